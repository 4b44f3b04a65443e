/*
 * Shows one of three paged search result lists in a grid: live courses, dubbing courses or student
 * works, chosen once by the "id" intent extra as "1", "2" or "3". The keyboard's search action,
 * pull-to-refresh and load-more all go through the same three fetch methods. Each fetch reads the
 * query from the search box and the inherited pageNum and pageSize. The shared isClear flag tells
 * a fetch whether its page replaces the list (new search or refresh, page 1) or is appended to it
 * (load-more). Each success stops both spinners, marks no more data on an empty page and shows or
 * hides the empty view by list size.
 */
package com.elvetra.barablah.activity.xuetang;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.GetAllEduLivecourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.MyVideoWorkListRequest;
import com.elvetra.barablah.bean.requestBean.QueryPageRequest;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudioCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.VideoWorkListByCatResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class XueTangSearchActivity extends BaseActivity {
    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.gv_search)
    GridView gvSearch;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Backing list for the live course adapter. It is kept in step with the adapter so that a row
     * click can read the course id at the row's position.
     */
    private ArrayList<GetAllEduLivecourseInfoResponse.ItemsBean> liveDatas = new ArrayList<>();
    private CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean> liveAdapter;
    /**
     * Backing list for the dubbing adapter. The row click reads the dubbing id from it by
     * position, so it must match the rows shown.
     */
    private ArrayList<GetAllEduAudioCourseInfoResponse.ItemsBean> dobbingList = new ArrayList<>();
    private CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean> dobbingAdapter;
    /**
     * Backing list for the student works adapter. Its rows get no click handler here, so the list
     * only drives the empty-view check.
     */
    private ArrayList<VideoWorkListByCatResponse.ItemsBean> data_new = new ArrayList<>();
    private CommonAdapter<VideoWorkListByCatResponse.ItemsBean> adapter_new;
    /**
     * Selects which list this screen searches. Every fetch path switches on it, and a value other
     * than "1", "2" or "3" sets no adapter and makes search, refresh and load-more do nothing.
     */
    private String type;


    /**
     * No presenter is used: requests go through the inherited apiServer and are registered with
     * addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_tang_search);
        ButterKnife.bind(this);
        setToolBar("搜索结果", "");
        // The empty view gets its message and icon once and stays hidden until a fetch leaves the
        // current list empty.
        emptyView.setInfo("抱歉，没有搜索到您想要的～", R.mipmap.icon_no_search);
        emptyView.hide();
        type = getIntent().getStringExtra("id");
        // Nothing in onCreate starts a fetch, so the grid stays empty until the user submits a
        // query with the keyboard's search action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
        liveAdapter = new CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean>(mActivity, R.layout.item_vedio, liveDatas) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetAllEduLivecourseInfoResponse.ItemsBean item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                helper.setText(R.id.tv_title, item.getCourseName());
                helper.setText(R.id.tv_content, item.getSubtitle());
                helper.setText(R.id.tv_price, item.getGradePrice());
                // The price and grade labels are filled but then hidden, so live course rows show
                // only the image, title and subtitle.
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.setText(R.id.tv_vip, item.getGradeName());
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                GlideUtil.load(mActivity, iv_img, item.getPlaybill(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the live course detail only when fastClick returns true, passing
                        // the id from liveDatas at this row's position.
                        if (BaseUtils.fastClick())
                            BaseUtils.toActivity(mActivity, LiveLessonDetailActivity.class, liveDatas.get(position).getId());
                    }
                });
            }
        };
        dobbingAdapter = new CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean>(mActivity, R.layout.item_vedio, dobbingList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetAllEduAudioCourseInfoResponse.ItemsBean item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubtitle());
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                GlideUtil.load(mActivity, iv_img, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id is turned into a String by concatenating it with an empty
                        // string before it is passed to the dubbing detail screen.
                        BaseUtils.toActivity(mActivity, DubbingDetailActivity.class, dobbingList.get(position).getId() + "");
                    }
                });
            }
        };
        // Student work rows bind the cover, student name, count, title and subtitle. Unlike the
        // other two adapters, no click listener is attached.
        adapter_new = new CommonAdapter<VideoWorkListByCatResponse.ItemsBean>(mActivity, R.layout.item_student_work, data_new) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, VideoWorkListByCatResponse.ItemsBean item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                GlideUtil.load(mContext, iv_img, item.getCoverUrl(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                helper.setText(R.id.tv_student_name, item.getStudentName());
                helper.setText(R.id.tv_zan_count, item.getNums());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubTitle());
            }
        };

        // The adapter is picked once here. Every later switch on type must use the same three
        // values so that each fetch fills the list that is actually on screen.
        switch (type) {
            case "1":
                gvSearch.setAdapter(liveAdapter);
                break;
            case "2":
                gvSearch.setAdapter(dobbingAdapter);
                break;
            case "3":
                gvSearch.setAdapter(adapter_new);
                break;
        }


        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before the request and appends the result. If the
                // request fails, onError steps pageNum back. For example, pageNum 2 becomes 3, the
                // request fails, and it returns to 2, so the next load-more asks for page 3 again.
                pageNum++;
                isClear = false;
                switch (type) {
                    case "1":
                        getLiveSearchData();
                        break;
                    case "2":
                        getHotVedio();
                        break;
                    case "3":
                        getAllWorks();
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the list with the first page of the
                // current query.
                isClear = true;
                pageNum = 1;
                switch (type) {
                    case "1":
                        getLiveSearchData();
                        break;
                    case "2":
                        getHotVedio();
                        break;
                    case "3":
                        getAllWorks();
                        break;
                }
            }
        });
    }

    private void searchData() {
        // Clears any no-more-data state that an earlier query's empty page set, so load-more works
        // again for the new query.
        srData.setNoMoreData(false);
        switch (type) {
            case "1":
                pageNum = 1;
                isClear = true;
                getLiveSearchData();
                break;
            case "2":
                pageNum = 1;
                isClear = true;
                getHotVedio();
                break;
            case "3":
                pageNum = 1;
                isClear = true;
                getAllWorks();
                break;
        }
    }

    /**
     * Searches live courses by course name, for the page in pageNum. On success the page either
     * replaces or extends liveDatas, depending on isClear.
     */
    private void getLiveSearchData() {
        GetAllEduLivecourseInfoRequest request = new GetAllEduLivecourseInfoRequest();
        request.setCourseName(etSearch.getText().toString());
        request.setSize(pageSize);
        request.setPageNo(pageNum);
        addDisposable(apiServer.getLiveCourseData(request), new BaseObserver<BaseModel<GetAllEduLivecourseInfoResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseInfoResponse> response) {
                // Both spinners are stopped on every reply, because the same callback serves
                // refresh, load-more and keyboard search.
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the end of the results and stops further load-more. This
                // also happens when the first page of a new search is empty.
                if (response.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // The backing list and the adapter are updated together, so the position-based
                // lookup in the row click reads the item that is actually displayed.
                if (isClear) {
                    liveDatas.clear();
                    liveDatas.addAll(response.getData().getItems());
                    liveAdapter.replaceAll(response.getData().getItems());
                } else {
                    liveDatas.addAll(response.getData().getItems());
                    liveAdapter.addAll(response.getData().getItems());
                }
                // The empty view follows the whole accumulated list, not the last page. For
                // example, after 10 results an empty load-more page leaves the empty view hidden.
                if (liveDatas.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // The step-back applies only to load-more. Refresh and search set pageNum to 1
                // before the request, so a failed first page leaves it at 1.
                if (!isClear) {
                    pageNum--;
                }
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Searches dubbing courses by title through QueryPageRequest, using the same page,
     * replace-or-append and empty-view rules as the live course search.
     */
    private void getHotVedio() {
        QueryPageRequest queryPageRequest = new QueryPageRequest();
        queryPageRequest.setPageNo(pageNum);
        queryPageRequest.setQueryTitle(etSearch.getText().toString());
        queryPageRequest.setSize(pageSize);
        addDisposable(apiServer.getDobbingList(queryPageRequest), new BaseObserver<BaseModel<GetAllEduAudioCourseInfoResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduAudioCourseInfoResponse> response) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page stops load-more, as in the live course search.
                if (response.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                if (isClear) {
                    dobbingList.clear();
                    dobbingList.addAll(response.getData().getItems());
                    dobbingAdapter.replaceAll(response.getData().getItems());
                } else {
                    dobbingList.addAll(response.getData().getItems());
                    dobbingAdapter.addAll(response.getData().getItems());
                }
                // Checks the whole dubbingList rather than the page just received.
                if (dobbingList.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Rolls back the page number that load-more advanced, so the failed page is
                // requested again.
                if (!isClear) {
                    pageNum--;
                }
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Searches student works by name, with both the time and count ordering flags sent as false.
     * Paging and list handling follow the other two searches.
     */
    private void getAllWorks() {
        MyVideoWorkListRequest request = new MyVideoWorkListRequest();
        request.setTimeOrder(false);
        request.setNumOrder(false);
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        request.setName(etSearch.getText().toString());
        addDisposable(apiServer.getAllStudentWorks(request), new BaseObserver<BaseModel<VideoWorkListByCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<VideoWorkListByCatResponse> response) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page stops load-more for the student works list.
                if (response.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                if (isClear) {
                    data_new.clear();
                    data_new.addAll(response.getData().getItems());
                    adapter_new.replaceAll(response.getData().getItems());
                } else {
                    data_new.addAll(response.getData().getItems());
                    adapter_new.addAll(response.getData().getItems());
                }
                // The empty view follows data_new as a whole, so an empty later page does not
                // bring it back.
                if (data_new.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String msg) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Only load-more rolls pageNum back. A failed refresh or search stays on page 1.
                if (!isClear) {
                    pageNum--;
                }
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

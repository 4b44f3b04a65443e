/*
 * Shows one category of courses as a paged grid, picking the row layout and the data source from
 * the "type" intent extra: "3" for audio items, "2" for on-demand courses, and anything else for
 * live courses. onCreate reads the extras, builds one CommonAdapter over the matching backing
 * list, and wires pull-to-refresh and load-more, then calls getPopularDubbingList for the first
 * page. That method sends a paged request for the category id. On success it either replaces or
 * appends to both the list and the adapter, depending on isClear, and shows the empty view from
 * the list size. The paging state pageNum, pageSize and isClear is not declared here; the refresh
 * listener sets it before each fetch.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.GetAllEduLivecourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseAllResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudioCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetDianBoCourseResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class KindListActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private String strTitle;
    private String type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Only the adapter matching type is created in onCreate, so the other two stay null for the
     * activity's lifetime.
     */
    private CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean> kindLsitAdapter;
    private CommonAdapter<GetDianBoCourseResponse.ItemsBean> kindLsit2Adapter;
    private CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean> kindLsitAdapter3;
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    /**
     * Backing lists that mirror what each adapter shows; every success handler adds the same page
     * to both the list and its adapter so they stay the same length.
     */
    private ArrayList<GetAllEduLivecourseInfoResponse.ItemsBean> kindList = new ArrayList<>();
    private ArrayList<GetDianBoCourseResponse.ItemsBean> kindList2 = new ArrayList<>();
    private ArrayList<GetAllEduAudioCourseInfoResponse.ItemsBean> kindList3 = new ArrayList<>();
    @BindView(R.id.dynamicRefreshLayout)
    SmartRefreshLayout dynamicRefreshLayout;
    /**
     * Category id sent with each request; it is 0 when the intent has no "id" extra.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kind_list);
        ButterKnife.bind(this);
        strTitle = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id", 0);
        setToolBar(strTitle, "");
        emptyView.setInfo("暂无相关数据", R.mipmap.icon_no_course);
        // The type string picks the adapter here and the request in getPopularDubbingList, so both
        // places must agree on the same codes.
        if ("3".equals(type)) {
            kindLsitAdapter3 = new CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean>(mActivity, R.layout.item_vedio, kindList3) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetAllEduAudioCourseInfoResponse.ItemsBean item, int position) {
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_content, item.getSubtitle());
                    helper.getView(R.id.tv_price).setVisibility(View.GONE);
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    GlideUtil.load(mActivity, ivImg, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // fastClick filters rapid repeated taps so only one detail screen
                            // opens.
                            if (BaseUtils.fastClick()) {
                                // The item is looked up by position in kindList3, which matches
                                // the adapter only because both grow together in the success
                                // handler.
                                BaseUtils.toActivity(mActivity, DubbingDetailActivity.class, kindList3.get(position).getId() + "");
                            }
                        }
                    });
                }
            };
            gvData.setAdapter(kindLsitAdapter3);
        } else if ("2".equals(type)) {
            kindLsit2Adapter = new CommonAdapter<GetDianBoCourseResponse.ItemsBean>(mActivity, R.layout.item_vedio, kindList2) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetDianBoCourseResponse.ItemsBean item, int position) {
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_content, item.getSubtitle());
                    // Price is shown with a ¥ prefix; the VIP line below joins grade name and
                    // grade price with a colon, e.g. "Gold:9.9".
                    helper.setText(R.id.tv_price, "¥" + item.getPrice());
                    helper.setText(R.id.tv_vip, item.getGradeName() + ":" + item.getGradePrice());
                    GlideUtil.load(mActivity, ivImg, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseUtils.toActivity(mActivity, OnLineCourseDetailActivity.class, item.getId() + "");
                        }
                    });
                }
            };
            gvData.setAdapter(kindLsit2Adapter);
        } else {
            kindLsitAdapter = new CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean>(mActivity, R.layout.item_vedio, kindList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetAllEduLivecourseInfoResponse.ItemsBean item, int position) {
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    helper.setText(R.id.tv_title, item.getCourseName());
                    helper.setText(R.id.tv_content, item.getSubtitle());
                    helper.setText(R.id.tv_price, "¥" + item.getPrice());
                    helper.setText(R.id.tv_vip, item.getGradeName() + ":" + item.getGradePrice());
                    // Live courses use getPlaybill for the image, where the other two types use
                    // getCover.
                    GlideUtil.load(mActivity, ivImg, item.getPlaybill(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (BaseUtils.fastClick()) {
                                Intent intent = new Intent(KindListActivity.this, LiveLessonDetailActivity.class);
                                intent.putExtra("id", item.getId() + "");
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            gvData.setAdapter(kindLsitAdapter);
        }
        // Both callbacks set the paging state first, because getPopularDubbingList reads pageNum
        // and isClear to build the request and to decide between replacing and appending.
        dynamicRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends; if it fails, onError undoes this
                // increment.
                pageNum++;
                isClear = false;
                getPopularDubbingList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more, which an earlier empty page
                // may have switched off with setNoMoreData(true).
                pageNum = 1;
                isClear = true;
                dynamicRefreshLayout.setNoMoreData(false);
                getPopularDubbingList();
            }
        });
        // The first fetch runs with whatever pageNum and isClear hold before either listener has
        // fired.
        getPopularDubbingList();
    }

    /**
     * No presenter is used; requests go straight through apiServer and addDisposable in
     * getPopularDubbingList.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fetches one page for the current type and category and merges it into the grid. Types "1"
     * and "2" share the request built below, and type "3" builds its own.
     */
    private void getPopularDubbingList() {
        final GetAllEduLivecourseInfoRequest request = new GetAllEduLivecourseInfoRequest();
        // The category id is sent as a string here, while the audio request below takes it as an
        // int.
        request.setCatIds(id + "");
        request.setSize(pageSize);
        request.setPageNo(pageNum);
        Log.e("kindlist","type："+type);
        if ("1".equals(type)) {
            addDisposable(apiServer.getLiveCourseData(request), new BaseObserver<BaseModel<GetAllEduLivecourseInfoResponse>>(this) {
                @Override
                public void onSuccess(BaseModel<GetAllEduLivecourseInfoResponse> kindLsit2Response) {
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    // An empty page turns load-more off until the next refresh resets it.
                    if (kindLsit2Response.getData().getItems().size() == 0) {
                        dynamicRefreshLayout.setNoMoreData(true);
                    }
                    // On refresh the list is rebuilt from this page, and on load-more the page is
                    // appended. For example, a refresh returning 10 items leaves 10, and a
                    // following load-more returning 10 more leaves 20.
                    if (isClear) {
                        kindList.clear();
                        kindList.addAll(kindLsit2Response.getData().getItems());
                        kindLsitAdapter.replaceAll(kindList);
                    } else {
                        kindList.addAll(kindLsit2Response.getData().getItems());
                        kindLsitAdapter.addAll(kindLsit2Response.getData().getItems());
                    }
                    // The empty view follows the accumulated list, not the page just received, so
                    // an empty later page keeps the earlier items visible.
                    if (kindList.size() == 0) {
                        emptyView.show();
                    } else {
                        emptyView.hide();
                    }
                }

                @Override
                public void onError(String msg) {
                    dynamicRefreshLayout.finishRefresh(false);
                    dynamicRefreshLayout.finishLoadMore(false);
                    // Only a failed load-more steps pageNum back, so the same page is requested
                    // again next time. For example, if page 3 fails, pageNum returns to 2 and the
                    // next load-more asks for 3 again. A failed refresh keeps pageNum at 1.
                    if (!isClear) {
                        pageNum--;
                    }
                }
            });
        } else if ("2".equals(type)) {
            addDisposable(apiServer.getPlayCourseAll(request), new BaseObserver<BaseModel<GetDianBoCourseResponse>>(this) {
                @Override
                public void onSuccess(BaseModel<GetDianBoCourseResponse> kindLsit2Response) {
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    if (kindLsit2Response.getData().getItems().size() == 0) {
                        dynamicRefreshLayout.setNoMoreData(true);
                    }
                    if (isClear) {
                        kindList2.clear();
                        kindList2.addAll(kindLsit2Response.getData().getItems());
                        kindLsit2Adapter.replaceAll(kindList2);
                    } else {
                        kindList2.addAll(kindLsit2Response.getData().getItems());
                        kindLsit2Adapter.addAll(kindLsit2Response.getData().getItems());
                    }
                    if (kindList2.size() == 0) {
                        emptyView.show();
                    } else {
                        emptyView.hide();
                    }
                }

                @Override
                public void onError(String msg) {
                    dynamicRefreshLayout.finishRefresh(false);
                    dynamicRefreshLayout.finishLoadMore(false);
                    if (!isClear) {
                        pageNum--;
                    }
                }
            });
        } else if ("3".equals(type)) {
            Log.i("gggg", id + "");

            // Audio courses use a separate request object with its own catId, pageNo and size
            // setters rather than the shared request above.
            GetAudioCourseAllResponse getAudioCourseAllResponse = new GetAudioCourseAllResponse();
            getAudioCourseAllResponse.setCatId(id);
            getAudioCourseAllResponse.setPageNo(pageNum);
            getAudioCourseAllResponse.setSize(pageSize);

            addDisposable(apiServer.getAudioCourseAll(getAudioCourseAllResponse), new BaseObserver<BaseModel<GetAllEduAudioCourseInfoResponse>>(this) {
                @Override
                public void onSuccess(BaseModel<GetAllEduAudioCourseInfoResponse> kindLsit3Response) {
                    if (kindLsit3Response == null) {
                        return;
                    }
                    dynamicRefreshLayout.finishRefresh();
                    dynamicRefreshLayout.finishLoadMore();
                    if (kindLsit3Response.getData().getItems().size() == 0) {
                        dynamicRefreshLayout.setNoMoreData(true);
                    }
                    if (isClear) {
                        kindList3.clear();
                        kindList3.addAll(kindLsit3Response.getData().getItems());
                        kindLsitAdapter3.replaceAll(kindList3);
                    } else {
                        kindList3.addAll(kindLsit3Response.getData().getItems());
                        // Appending to kindList3 and to the adapter together keeps position-based
                        // lookups in the click handler valid.
                        kindLsitAdapter3.addAll(kindLsit3Response.getData().getItems());
                    }
                    if (kindList3.size() == 0) {
                        emptyView.show();
                    } else {
                        emptyView.hide();
                    }
                }

                @Override
                public void onError(String msg) {
                    dynamicRefreshLayout.finishRefresh(false);
                    dynamicRefreshLayout.finishLoadMore(false);
                    if (!isClear) {
                        pageNum--;
                    }
                }
            });
        }
    }
}

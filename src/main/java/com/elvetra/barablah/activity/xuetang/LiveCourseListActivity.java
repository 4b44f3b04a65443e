/*
 * Shows a paged, pull-to-refresh grid of courses in one of two modes, chosen once in onCreate from
 * the "id" intent extra: -1 selects live courses, and any other value selects dianbo courses
 * filtered by that value as a tag id. onCreate binds the views, builds only the adapter for the
 * chosen mode, and wires refresh and load-more to getPopularDubbingList. getPopularDubbingList
 * requests ten items for the current pageNum. The refresh listener and the response callbacks
 * share pageNum and isClear: refresh resets to page 1 and replaces the data, while load-more
 * advances the page and appends. The id field must keep its onCreate value, because both onCreate
 * and each fetch branch on it.
 */
package com.elvetra.barablah.activity.xuetang;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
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
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.GetAllEduLivecourseInfoRequest;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.GetDianBoCourseResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class LiveCourseListActivity extends BaseActivity{
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.dynamicRefreshLayout)
    SmartRefreshLayout dynamicRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;

    /**
     * Built only when id is -1 and stays null otherwise, so only the live-course branch may touch
     * it.
     */
    private CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean> liveCourseAdapter;
    /**
     * Built only when id is not -1; the live-course branch never uses it.
     */
    private CommonAdapter<GetDianBoCourseResponse.ItemsBean> dianboCourseAdapter;
    /**
     * Backing list given to liveCourseAdapter; the success callback keeps it holding every loaded
     * live item so the empty check can read its size.
     */
    private ArrayList<GetAllEduLivecourseInfoResponse.ItemsBean> liveCourseList = new ArrayList<>();
    private ArrayList<GetDianBoCourseResponse.ItemsBean> dianboCourseList = new ArrayList<>();
    /**
     * Both the mode switch and the tag id; -1, the default when the extra is absent, means live
     * courses.
     */
    private int id;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing "id" extra yields -1, so the screen falls back to the live-course mode.
        id = getIntent().getIntExtra("id",-1);
        setToolBar(title,"");
        // Sets the message and icon in advance; the response callbacks only show or hide the view.
        emptyView.setInfo("暂无相关数据", R.mipmap.icon_no_course);

        // The mode chosen here must match the one in getPopularDubbingList, because each response
        // branch writes to the adapter created only in its own branch.
        if(id == -1){
            // Each cell fills item_vedio with title, subtitle, a struck-out price and a grade
            // line; for example, grade name "VIP" with grade price 99 renders "VIP ¥99".
            liveCourseAdapter = new CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean>(mActivity, R.layout.item_vedio, liveCourseList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetAllEduLivecourseInfoResponse.ItemsBean item, int position) {
                    ImageView image = helper.getView(R.id.iv_img);
                    helper.setText(R.id.tv_title, item.getCourseName());
                    helper.setText(R.id.tv_content, item.getSubtitle());
                    TextView textPrice  = helper.getView(R.id.tv_price);
                    textPrice.setText("¥" + item.getPrice());
                    // Strike-through is added to the paint's flags. The list price shows struck out
                    // beside the member price.
                    textPrice.setPaintFlags(textPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    helper.setText(R.id.tv_vip, item.getGradeName() + " ¥" + item.getGradePrice());
                    GlideUtil.load(mActivity, image, item.getPlaybill(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Navigation happens only when BaseUtils.fastClick() returns true.
                            if (BaseUtils.fastClick()) {
                                // This local id shadows the activity's id field, so the course's
                                // own id, not the tag id, is passed as a string to
                                // LiveLessonDetailActivity.
                                String id = item.getId();
                                BaseUtils.toActivity(mActivity, LiveLessonDetailActivity.class,id+"");
                            }
                        }
                    });
                }
            };
            gvData.setAdapter(liveCourseAdapter);
        }else {
            // Same cell layout as the live branch, but the title comes from getTitle and the image
            // from getCover.
            dianboCourseAdapter = new CommonAdapter<GetDianBoCourseResponse.ItemsBean>(mActivity, R.layout.item_vedio, dianboCourseList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetDianBoCourseResponse.ItemsBean item, int position) {
                    ImageView image = helper.getView(R.id.iv_img);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_content, item.getSubtitle());
                    TextView textPrice  = helper.getView(R.id.tv_price);
                    textPrice.setText("¥" + item.getPrice());
                    textPrice.setPaintFlags(textPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    helper.setText(R.id.tv_vip, item.getGradeName() + " ¥" + item.getGradePrice());
                    GlideUtil.load(mActivity, image, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                    helper.getView().setOnClickListener(new View.OnClickListener() {//课程详情
                        @Override
                        public void onClick(View v) {
                            if (BaseUtils.fastClick()) {
                                // String.valueOf turns the item id into the string argument handed
                                // to OnLineCourseDetailActivity.
                                BaseUtils.toActivity(mActivity, OnLineCourseDetailActivity.class,String.valueOf(item.getId()));
                            }
                        }
                    });
                }
            };
            gvData.setAdapter(dianboCourseAdapter);
        }
        dynamicRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page and marks the response for appending; onError steps
                // pageNum back if this request fails.
                pageNum++;
                isClear = false;
                getPopularDubbingList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and marks the response for replacement; clearing the
                // no-more-data flag lets load-more work again after an earlier empty page ended
                // it.
                pageNum = 1;
                isClear = true;
                dynamicRefreshLayout.setNoMoreData(false);
                getPopularDubbingList();
            }
        });
        // Initial load, using the pageNum and isClear values the activity already holds.
        getPopularDubbingList();
    }

    // Loads a page of live courses, or of on-demand courses for the given tag id
    private void getPopularDubbingList() {


        // One request object serves both modes; only the dianbo branch adds a tag id to it.
        GetAllEduLivecourseInfoRequest request = new GetAllEduLivecourseInfoRequest();
        // Page size is fixed at 10, and pageNum counts from 1, as refresh resets it to 1.
        request.setSize(10);
        request.setPageNo(pageNum);
        if(id == -1){

            addDisposable(
                    apiServer.getLiveCourseData(request),
                    new BaseObserver<BaseModel<GetAllEduLivecourseInfoResponse>>(this) {


                        @Override
                        public void onSuccess(BaseModel<GetAllEduLivecourseInfoResponse> baseModel) {

                            // Both indicators are stopped whichever gesture started the request,
                            // since the callback cannot tell which one did.
                            dynamicRefreshLayout.finishRefresh();
                            dynamicRefreshLayout.finishLoadMore();
                            // Only an empty page ends paging: a final page of 3 items still allows
                            // another load-more, which then returns 0 and sets no-more-data.
                            if (baseModel.getData().getItems().size() == 0) {
                                dynamicRefreshLayout.setNoMoreData(true);
                            }
                            // On refresh the list is rebuilt and the adapter's contents replaced.
                            // On load-more the same items are appended to both, keeping liveCourseList
                            // and the adapter equal.
                            if (isClear) {
                                liveCourseList.clear();
                                liveCourseList.addAll(baseModel.getData().getItems());
                                liveCourseAdapter.replaceAll(liveCourseList);
                            } else {
                                liveCourseList.addAll(baseModel.getData().getItems());
                                liveCourseAdapter.addAll(baseModel.getData().getItems());
                            }
                            // The check reads the accumulated list, so an empty load-more page
                            // after earlier pages keeps the grid visible.
                            if (liveCourseList.size() == 0) {
                                emptyView.show();
                            } else {
                                emptyView.hide();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            dynamicRefreshLayout.finishRefresh();
                            dynamicRefreshLayout.finishLoadMore();
                            // Undoes the increment from onLoadMore so the next load-more retries
                            // the same page: if page 3 fails, pageNum goes back to 2 and the next
                            // load-more asks for 3 again.
                            if (!isClear && pageNum > 1) {
                                pageNum--;
                            }
                            // The error text from the observer is shown as-is in a short toast.
                            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }else {
            // Only this branch sends the tag id, so dianbo courses are filtered by the id extra.
            request.setTagId(id);
            addDisposable(
                    apiServer.getPlayCourseAll(request),
                    new BaseObserver<BaseModel<GetDianBoCourseResponse>>(this) {


                        @Override
                        public void onSuccess(BaseModel<GetDianBoCourseResponse> baseModel) {

                            dynamicRefreshLayout.finishRefresh();
                            dynamicRefreshLayout.finishLoadMore();
                            if (baseModel.getData().getItems().size() == 0) {
                                // Reaching an empty dianbo page stops further load-more until the
                                // next refresh.
                                dynamicRefreshLayout.setNoMoreData(true);
                            }
                            // Same replace/append rule as the live-course branch, applied to
                            // dianboCourseList and dianboCourseAdapter.
                            if (isClear) {
                                dianboCourseList.clear();
                                dianboCourseList.addAll(baseModel.getData().getItems());
                                dianboCourseAdapter.replaceAll(dianboCourseList);
                            } else {
                                dianboCourseList.addAll(baseModel.getData().getItems());
                                dianboCourseAdapter.addAll(baseModel.getData().getItems());
                            }
                            // Empty view follows the accumulated dianbo list, not the size of the
                            // last page.
                            if (dianboCourseList.size() == 0) {
                                emptyView.show();
                            } else {
                                emptyView.hide();
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            dynamicRefreshLayout.finishRefresh();
                            dynamicRefreshLayout.finishLoadMore();
                            // Same rollback as the live branch: a failed load-more leaves pageNum
                            // pointing at the last page that loaded.
                            if (!isClear && pageNum > 1) {
                                pageNum--;
                            }
                            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }
    }
}

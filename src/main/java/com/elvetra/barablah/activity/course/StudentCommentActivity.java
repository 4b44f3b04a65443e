/*
 * Shows paged student comments for the "id" extra in a RecyclerView inside a SmartRefreshLayout.
 * onCreate sets up the empty view, requests a page, builds the adapter over commentList and
 * registers refresh and load-more handlers. Paging uses the inherited pageNum, pageSize and
 * isClear: refresh resets to page 1 and replaces the list, load-more moves to the next page and
 * appends. A failed load-more undoes its page increment.
 */
package com.elvetra.barablah.activity.course;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.StudentCommentRequest;
import com.elvetra.barablah.bean.responseBean.StudentCommentResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;

public class StudentCommentActivity extends BaseActivity {
    @BindView(R.id.rcy_data)
    RecyclerView rcyData;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.sr_data)
    SmartRefreshLayout srData;
    /**
     * Backing list handed to the adapter; onSuccess keeps it in step with the adapter and uses its
     * size to decide on the empty view.
     */
    private ArrayList<StudentCommentResponse.ItemsBean> commentList = new ArrayList<>();
    private CommonRecyclerAdapter<StudentCommentResponse.ItemsBean> commonRecyclerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_comment);
        ButterKnife.bind(this);

        topfinish("学员评论");
        emptyView.setInfo("暂时还没有学员评论哦～", R.mipmap.icon_no_comment);

        // Falls back to "0" when the extra is missing.
        String id = getIntent().getExtras().getString("id", "0");


        getStudentComment(id);

        setData();

        srData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 this requests page 3, and isClear false makes the
                // result append.
                pageNum++;
                isClear = false;
                getStudentComment(id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClear = true;
                // Clears the end-of-data state that an empty page set earlier, so load-more works
                // again after a refresh.
                srData.setNoMoreData(false);
                getStudentComment(id);
            }
        });

    }

    private void getStudentComment(String id) {
        StudentCommentRequest studentCommentRequest = new StudentCommentRequest();
        studentCommentRequest.setPageNo(pageNum);
        studentCommentRequest.setSize(pageSize);
        studentCommentRequest.setId(id);
        addDisposable(apiServer.studentComment(studentCommentRequest), new BaseObserver<BaseModel<StudentCommentResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<StudentCommentResponse> studentCommentResponseBaseModel) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // An empty page marks the end of data, so the layout stops offering load-more.
                if (studentCommentResponseBaseModel.getData().getItems().size() == 0) {
                    srData.setNoMoreData(true);
                }
                // On refresh the list is emptied and refilled and then handed over whole, so 10
                // new items give exactly 10 rows.
                if (isClear) {
                    commentList.clear();
                    commentList.addAll(studentCommentResponseBaseModel.getData().getItems());
                    commonRecyclerAdapter.replaceAll(commentList);
                } else {
                    // Appends the page both to the backing list and to the adapter.
                    commentList.addAll(studentCommentResponseBaseModel.getData().getItems());
                    commonRecyclerAdapter.addAll(studentCommentResponseBaseModel.getData().getItems());
                }

                // Decided by the total list size rather than this page, so an empty load-more page
                // keeps the rows already shown.
                if (commentList.size() == 0) {
                    emptyView.show();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(String e) {
                srData.finishRefresh();
                srData.finishLoadMore();
                // Rolls back the increment from onLoadMore: if page 3 fails, pageNum returns to 2
                // and the next load-more asks for 3 again; a failed refresh stays on page 1.
                if (!isClear) {
                    pageNum--;
                }
            }
        });
    }


    private void setData() {
        rcyData.setLayoutManager(new LinearLayoutManager(this));
        // Uses the inherited mActivity as context and item_student_comment for each row.
        commonRecyclerAdapter = new CommonRecyclerAdapter<StudentCommentResponse.ItemsBean>(mActivity, R.layout.item_student_comment, commentList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, StudentCommentResponse.ItemsBean item, int position) {
                //加载头像
                if(item.getHeadicon() != null){
                    GlideUtil.load(StudentCommentActivity.this,(ImageView) helper.getView(R.id.img_avatar),item.getHeadicon());
                }
                ((RatingBar)helper.getView(R.id.liveDifficultyRating)).setRating(Float.parseFloat(item.getScore()));
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_date, item.getCreatedAt());
                helper.setText(R.id.tv_course, item.getCourseName());
                helper.setText(R.id.tv_comment, item.getComment());
            }
        };
        rcyData.setAdapter(commonRecyclerAdapter);
    }

}

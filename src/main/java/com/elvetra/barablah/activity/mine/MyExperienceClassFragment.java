/*
 * Shows a paged, pull-to-refresh list of the user's online experience lessons. A tap either opens
 * a live classroom or plays a finished lesson's recording. getOnlineExperienceCourse asks for
 * pages of 10. The isRefreshing and isLoadingMore flags are set by onRefresh and onLoadMore before
 * each request, and the success callback reads them to decide whether a page replaces the list, is
 * appended to it, or is appended as the first load. currentPageNumber and totalCount carry paging
 * state between those callbacks. A tap on a running lesson stores its details in fields, then
 * userSign fetches an account and sign and starts the classroom activity with those stored
 * details.
 */
package com.elvetra.barablah.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.live.LiveActivity;
import com.elvetra.barablah.activity.live.demo.activities.TICClassMainActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.InteractiveSignResponse;
import com.elvetra.barablah.bean.responseBean.MineExperienceClassBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.MineExperienceListDataRequest;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.ArrayList;

import retrofit2.HttpException;

/**
 * The three RecyclerView item-touch methods do nothing and intercept nothing, so every touch
 * passes through to the list.
 */
public class MyExperienceClassFragment extends BaseFragment implements OnRefreshLoadMoreListener, RecyclerView.OnItemTouchListener, MyExperienceClassListItemClickListener {

    //直播服务的应用 id（占位值）
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.myExperienceClassRV)
    RecyclerView myExperienceClassRV;
    @BindView(R.id.myExperienceClassRefreshLayout)
    SmartRefreshLayout myExperienceClassRefreshLayout;
    Unbinder unbinder;
    private MyExperienceClassAdapter myExperienceClassAdapter;
    /**
     * The same list instance is handed to the adapter, so the adapter shows changes to it once
     * notifyDataSetChanged is called.
     */
    private ArrayList<MineExperienceClassBean.DataBean.ItemsBean> mineExperienceClassList = new ArrayList<>();
    //分页请求参数
    //默认页码
    private int currentPageNumber = 1;
    //正在刷新
    private boolean isRefreshing = false;
    //正在加载更多
    private boolean isLoadingMore = false;
    //总数据
    private int totalCount = 0;

    //线上体验课
    private final String state = "online";

    /**
     * These lesson fields are filled by OnItemClick and read later in the userSign callback, which
     * uses whatever the most recent tap stored.
     */
    private int liveRoomId = 0;
    private String strLessonTitle = "";
    private String strTeacherName = "";
    private String strLessonTime = "";
    private long interactiveTimeDuration = 0;
    private int lessonId = 0;
    private int classId=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.my_offline_experience_class_fragment_layout, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myExperienceClassRV.addOnItemTouchListener(this);
        myExperienceClassAdapter = new MyExperienceClassAdapter(this, R.layout.my_experience_class_item_layout, mineExperienceClassList);
        myExperienceClassRV.setAdapter(myExperienceClassAdapter);
        // With auto load-more off, onLoadMore runs only when the user pulls up.
        myExperienceClassRefreshLayout.setEnableAutoLoadMore(false);
        myExperienceClassRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both flags are still false here, so this response takes the plain append branch and
        // leaves currentPageNumber at 1.
        getOnlineExperienceCourse(1);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void lazyData() {
        // isFirstLoadData is cleared in onSuccess, so lazyData requests again only until the first
        // non-null response arrives.
        if (isFirstLoadData){
            getOnlineExperienceCourse(currentPageNumber);
        }
    }

    //网络请求
    private void getOnlineExperienceCourse(int pageNumber) {
        MineExperienceListDataRequest mineExperienceListDataRequest = new MineExperienceListDataRequest();
        // Fixed filters: "online" exception type, an empty teach mode, and 10 items per page.
        mineExperienceListDataRequest.setExceptionType("online");
        mineExperienceListDataRequest.setPageNo(pageNumber);
        mineExperienceListDataRequest.setSize(10);
        mineExperienceListDataRequest.setTeachMode("");
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getMyExperienceClassData(mineExperienceListDataRequest), this, new RxJavaCallBack<MineExperienceClassBean>() {
            @Override
            public void onSuccess(MineExperienceClassBean data) {
                // If data is null, the flags stay set and the refresh layout is not finished.
                if (data != null) {
                    isFirstLoadData = false;
                    // totalCount follows the latest response, so onLoadMore always compares
                    // against the newest total.
                    totalCount = data.getData().getTotal();
                    if (isRefreshing) {
                        mineExperienceClassList.clear();
                        mineExperienceClassList.addAll(data.getData().getItems());
                        myExperienceClassRefreshLayout.finishRefresh(true);
                        // The page resets to 1 only when the refreshed list is not empty. For
                        // example, a refresh that returns 10 items sets page 1, and the next
                        // pull-up asks for page 2.
                        if (mineExperienceClassList.size() > 0) {
                            currentPageNumber = 1;
                        }
                        isRefreshing = false;
                        myExperienceClassAdapter.notifyDataSetChanged();
                    } else if (isLoadingMore) {
                        mineExperienceClassList.addAll(data.getData().getItems());
                        myExperienceClassRefreshLayout.finishLoadMore(true);
                        // Example: page 1 holds 10 of 25 items. Load-more requests page 2 and
                        // success sets the page to 2. After page 3 the list holds 25, so the next
                        // pull-up stops at the totalCount check.
                        if (mineExperienceClassList.size() > 0) {
                            currentPageNumber++;
                        }
                        isLoadingMore = false;
                        myExperienceClassAdapter.notifyDataSetChanged();
                    } else {
                        mineExperienceClassList.addAll(data.getData().getItems());
                        myExperienceClassAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onRequestError(MineExperienceClassBean data) {
                Log.d("dddddddddddd", "onRequestError");
                // Each active indicator is finished as failed and its flag is cleared, so the next
                // response goes to the right branch.
                if (isRefreshing) {
                    isRefreshing = false;
                    myExperienceClassRefreshLayout.finishRefresh(false);
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    myExperienceClassRefreshLayout.finishLoadMore(false);
                }
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onErrorResponse(Throwable e) {
                // An HTTP error with a readable body has already gone through onRequestError.
                if (!(e instanceof HttpException)) {
                    // Other throwables reuse the same cleanup; onRequestError never reads its
                    // argument.
                    onRequestError(null);
                }
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    //刷新加载的监听上拉加载下拉刷新
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: 20 of 20 items are loaded, so the no-more-data state is shown and no request is
        // sent.
        if (mineExperienceClassList.size() >= totalCount) {
            ToastUtils.showShort("暂无更多数据");
            myExperienceClassRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            isLoadingMore = true;
            // currentPageNumber only advances on success, so after a failed load the next pull-up
            // asks for the same page again.
            int pageNumber = currentPageNumber + 1;
            getOnlineExperienceCourse(pageNumber);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag must be set before the request so that onSuccess clears the list instead of
        // appending to it.
        isRefreshing = true;
        getOnlineExperienceCourse(1);
    }

    @Override
    public void OnItemClick(int position) {
        MineExperienceClassBean.DataBean.ItemsBean item = mineExperienceClassList.get(position);
        // Only "interaction" or "enlarged" lessons with status "going" or "finish" do anything;
        // every other combination ignores the tap.
        if (item.getTeachingMode().equals("interaction") && item.getCourseStatus().equals("going")) {
            liveRoomId = (int) item.getLiveRoomId();
            strLessonTitle = item.getCourseName();
            strTeacherName = item.getTeacherName();
            // The raw start timestamp in milliseconds, passed on as text.
            strLessonTime = String.valueOf(item.getStartAt());
            // Milliseconds left until the lesson ends; this is negative if the end time has
            // already passed. Example: an end 30 minutes away gives 1,800,000.
            interactiveTimeDuration = item.getEndAt() - System.currentTimeMillis();
            lessonId = item.getId();
            // The mode string tells userSign which classroom activity to open.
            userSign("interaction");
        } else if (item.getTeachingMode().equals("enlarged") && item.getCourseStatus().equals("going")) {
            liveRoomId = (int) item.getLiveRoomId();
            strLessonTitle = item.getCourseName();
            strTeacherName = item.getTeacherName();
            strLessonTime = String.valueOf(item.getStartAt());
            interactiveTimeDuration = item.getEndAt() - System.currentTimeMillis();
            lessonId = item.getId();
            userSign("enlarged");
        } else if (item.getTeachingMode().equals("interaction") && item.getCourseStatus().equals("finish")) {
            // A finished lesson with no online URL does nothing.
            if (item.getOnlineUrl() != null) {
                String onlineUrl = item.getOnlineUrl();
                playUrl(onlineUrl);
            }
        } else if (item.getTeachingMode().equals("enlarged") && item.getCourseStatus().equals("finish")) {
            if (item.getOnlineUrl() != null) {
                String onlineUrl = item.getOnlineUrl();
                playUrl(onlineUrl);
            }
        }
    }

    private void playUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setDataAndType(content_url, "video/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法播放");
        }
    }
    private void userSign(final String strteachingMode) {
        // The sign response supplies the account and sign that become the userId and token extras.
        addDisposable(apiServer.InteractiveSignResult(new NoParamsBean()), new BaseObserver<BaseModel<InteractiveSignResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<InteractiveSignResponse> model) {
                if (model.getData() != null) {
                   String account  = model.getData().getAccount();
                   String sign = model.getData().getSign();
                    // Any mode other than these two launches nothing.
                    if (strteachingMode.equals("interaction")){
                        Intent startLive = new Intent(getActivity(), TICClassMainActivity.class);
                        startLive.putExtra("TITLE", "");
                        startLive.putExtra("TYPE", 0);
                        startLive.putExtra("userId", account);
                        startLive.putExtra("token", sign);
                        startLive.putExtra("roomId", liveRoomId);
                        startLive.putExtra("sdkAppId", SDK_APP_ID);
                        startLive.putExtra("lessonTitle", strLessonTitle);
                        startLive.putExtra("teacherName", strTeacherName);
                        startLive.putExtra("time", strLessonTime);
                        // Integer division turns milliseconds into whole minutes, dropping the
                        // remainder. For example, 1,799,999 ms becomes 29.
                        startLive.putExtra("duration", interactiveTimeDuration / 1000 / 60);
                        startLive.putExtra("lessonId", lessonId);
                        startLive.putExtra("classId", 123);
                        ActivityUtils.startActivity(startLive);

                    }else if (strteachingMode.equals("enlarged")){
                        Intent startLive = new Intent(getActivity(), LiveActivity.class);
                        startLive.putExtra("TITLE", "");
                        startLive.putExtra("TYPE", 0);
                        startLive.putExtra("userId", account);
                        startLive.putExtra("token", sign);
                        startLive.putExtra("roomId", liveRoomId);
                        startLive.putExtra("sdkAppId", SDK_APP_ID);
                        startLive.putExtra("lessonTitle", strLessonTitle);
                        // Only the enlarged path adds enterType.
                        startLive.putExtra("enterType", true);
                        startLive.putExtra("teacherName", strTeacherName);
                        startLive.putExtra("time", strLessonTime);
                        startLive.putExtra("duration", interactiveTimeDuration / 1000 / 60);
                        startLive.putExtra("lessonId", lessonId);
                        startLive.putExtra("classId", 123);

                        ActivityUtils.startActivity(startLive);
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }



}

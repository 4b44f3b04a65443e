/*
 * Lists the user's experience classes of the "offline" type, ten per page, with pull-to-refresh,
 * pull-up load-more, and sign-in on tap. Every fetch goes through getOfflineExperienceCourse. Its
 * callback reads the isRefreshing and isLoadingMore flags, set beforehand by onRefresh and
 * onLoadMore, to choose whether to replace the list, append a page, or on the first load append
 * without touching the refresh layout. The list is shared with the adapter, so each change is
 * followed by notifyDataSetChanged. A successful sign-in reuses the refresh path to reload page
 * one.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.ExperienceSighInRequest;
import com.elvetra.barablah.bean.responseBean.ExperienceSighInResponse;
import com.elvetra.barablah.bean.responseBean.MineExperienceClassBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.MineExperienceListDataRequest;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.ArrayList;

public class MyOfflineExperienceClassFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyExperienceClassListItemClickListener {
    @BindView(R.id.myExperienceClassRV)
    RecyclerView myExperienceClassRV;
    private MyExperienceOfflineClassAdapter myExperienceClassAdapter;
    Unbinder unbinder;
    @BindView(R.id.myExperienceClassRefreshLayout)
    SmartRefreshLayout myExperienceClassRefreshLayout;
    /**
     * Passed by reference to the adapter, so clearing or appending here changes what the
     * RecyclerView shows after the next notify.
     */
    private ArrayList<MineExperienceClassBean.DataBean.ItemsBean> mineExperienceClassList = new ArrayList<>();
    /**
     * Starts at 1 because the first load fetches page 1 and leaves the counter unchanged; a
     * refresh resets it to 1 and each successful load-more adds 1.
     */
    private int currentPageNumber = 1;
    /**
     * Set by onRefresh and by a successful sign-in, and cleared in the callback; it is checked
     * before isLoadingMore, so a refresh takes precedence if both are set.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Total reported by the server on the latest successful fetch; onLoadMore compares the list
     * size against it to decide whether another page exists.
     */
    private int totalCount = 0;
    private final String state ="offline";
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String error) {

    }

    public MyOfflineExperienceClassFragment() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.my_offline_experience_class_fragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myExperienceClassAdapter = new MyExperienceOfflineClassAdapter(this, R.layout.my_experience_class_item_layout,mineExperienceClassList);
        myExperienceClassRV.setAdapter(myExperienceClassAdapter);
        // Load-more then starts only from an explicit pull-up handled in onLoadMore, not merely
        // from scrolling to the end.
        myExperienceClassRefreshLayout.setEnableAutoLoadMore(false);
        myExperienceClassRefreshLayout.setOnRefreshLoadMoreListener(this);
        lazyData();
    }

    @Override
    public void lazyData() {
        // isFirstLoadData is cleared only after a non-null response, so a failed first load leaves
        // it true and a later call fetches page 1 again.
        if (isFirstLoadData){
            getOfflineExperienceCourse(currentPageNumber);
        }
    }

    /**
     * Requests one page of size 10 with the offline type and an empty teaching mode; callers set
     * isRefreshing or isLoadingMore first to tell the callback how to merge the result.
     */
    private void getOfflineExperienceCourse(int pageNo) {
        MineExperienceListDataRequest mineExperienceListDataRequest = new MineExperienceListDataRequest();
        mineExperienceListDataRequest.setExceptionType(state);
        mineExperienceListDataRequest.setPageNo(pageNo);
        mineExperienceListDataRequest.setSize(10);
        mineExperienceListDataRequest.setTeachMode("");

        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getMyExperienceClassData(mineExperienceListDataRequest), this, new RxJavaCallBack<MineExperienceClassBean>() {
            @Override
            public void onSuccess(MineExperienceClassBean bean) {
                // A null body is ignored without clearing flags or finishing the refresh layout.
                if (bean != null) {
                    isFirstLoadData = false;
                    totalCount = bean.getData().getTotal();
                    // Refresh replaces the list with page 1 and resets the page counter, which
                    // stays unchanged when page 1 comes back empty.
                    if (isRefreshing) {
                        mineExperienceClassList.clear();
                        Log.e("ooooo", new Gson().toJson(mineExperienceClassList));
                        mineExperienceClassList.addAll(bean.getData().getItems());
                        myExperienceClassRefreshLayout.finishRefresh(true);
                        if (mineExperienceClassList.size() > 0) {
                            currentPageNumber = 1;
                        }
                        isRefreshing = false;
                        myExperienceClassAdapter.notifyDataSetChanged();
                    } else if (isLoadingMore) {
                        mineExperienceClassList.addAll(bean.getData().getItems());
                        myExperienceClassRefreshLayout.finishLoadMore(true);
                        if (mineExperienceClassList.size() > 0) {
                            currentPageNumber = currentPageNumber + 1;
                        }
                        isLoadingMore = false;
                        myExperienceClassAdapter.notifyDataSetChanged();
                    } else {
                        mineExperienceClassList.addAll(bean.getData().getItems());
                        myExperienceClassAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Ends whichever gesture is pending with a failure state and clears its flag so the
            // next pull can start; a failed first load leaves everything unchanged.
            @Override
            public void onRequestError(MineExperienceClassBean bean) {
                if (isRefreshing) {
                    myExperienceClassRefreshLayout.finishRefresh(false);
                    isRefreshing = false;
                } else if (isLoadingMore) {
                    myExperienceClassRefreshLayout.finishLoadMore(false);
                    isLoadingMore = false;
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                onRequestError(null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continuing the example, once 25 of 25 items are loaded the next pull-up shows a short
        // toast and puts the layout into its no-more-data state instead of requesting page 4.
        if (mineExperienceClassList.size() >= totalCount) {
            ToastUtils.showShort("暂无更多数据");
            myExperienceClassRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            isLoadingMore = true;
            // currentPageNumber is the last page already loaded
            getOfflineExperienceCourse(currentPageNumber + 1);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefreshing = true;
        getOfflineExperienceCourse(1);
    }

    /**
     * Taps on classes whose status is "finish" or "expire" do nothing; any other status sends a
     * sign-in for that class.
     */
    @Override
    public void OnItemClick(int position) {
        Log.e("OnItemClick", position + "====courseStatus==" + mineExperienceClassList.get(position).getCourseStatus());
        if(!mineExperienceClassList.get(position).getCourseStatus().equals("finish")&&!mineExperienceClassList.get(position).getCourseStatus().equals("expire")){
            sign(position);
        }
    }

    private void sign(int position){
        ExperienceSighInRequest request = new ExperienceSighInRequest();
        request.setExperienceId(mineExperienceClassList.get(position).getId());
        addDisposable(apiServer.experienceSignin(request), new BaseObserver<BaseModel<ExperienceSighInResponse>>(this){
            @Override
            public void onSuccess(BaseModel<ExperienceSighInResponse> baseModel) {
                // Reloading page 1 as a refresh replaces the whole list, so the signed-in class
                // shows its new status.
                isRefreshing = true;
                getOfflineExperienceCourse(1);
            }

            @Override
            public void onError(String msg) {
                // The server message is shown with "onError" appended.
                ToastUtils.showLong(msg+"onError");
            }
        });
    }
}

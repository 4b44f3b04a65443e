/*
 * Paged list of audio courses for the category in loadType, with pull-to-refresh and load-more.
 * Every load goes through getAudioCourseAllByCat with the current loadType, pageNum and pageSize.
 * setData either replaces or extends testBeanList depending on isClear. Refresh sets isClear and
 * resets pageNum to 1; load-more clears isClear and advances pageNum. A failed load-more steps
 * pageNum back, so the same page is requested again next time.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.SelectedTextbookAdapter;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseAllByCatRequest;
import com.elvetra.barablah.bean.responseBean.GetAudioCourseAllByCatResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class TextbooksFragment extends BaseFragment {

    @BindView(R.id.textBookRV)
    RecyclerView textBookRV;
    Unbinder unbinder;
    @BindView(R.id.textBookRefreshLayout)
    SmartRefreshLayout textBookRefreshLayout;


    /**
     * Holds testBeanList itself, so setData changes that list and then calls notifyDataSetChanged
     * to redraw.
     */
    private SelectedTextbookAdapter selectedTextbookAdapter;

    private GetAudioCourseAllByCatResponse mResponseData;
    /**
     * Category id sent with each request; the hosting activity writes it before calling
     * getAudioCourseAllByCat.
     */
    public String loadType = "";

    List<TestBean> testBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_books_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        //设置内容不满一页时不能上拉加载
        textBookRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);


        selectedTextbookAdapter = new SelectedTextbookAdapter(R.layout.layout_textbook_information_item, testBeanList);
        selectedTextbookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Navigates only when BaseUtils.fastClick() returns true. The entry's c field
                    // is passed as the string extra "id".
                    if (BaseUtils.fastClick()) {
                        Intent intent = new Intent(getActivity(), AudioCourseDetailActivity.class);
                        intent.putExtra("id",testBeanList.get(position).c + "");
                        startActivity(intent);
                    }
            }
        });
        textBookRV.setAdapter(selectedTextbookAdapter);

        //刷新和加载更多
        textBookRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isClear = false;
                pageNum++;
                getAudioCourseAllByCat();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isClear = true;
                pageNum = 1;
                getAudioCourseAllByCat();

            }
        });


        // Loads once when the view is created, using whatever loadType was set before this point.
        getAudioCourseAllByCat();

        return view;
    }

    /**
     * Sends the current loadType and page; the caller sets pageNum and isClear first, as the
     * refresh and load-more listeners do.
     */
    public void getAudioCourseAllByCat() {
        Log.i("ttttt",loadType + "fff");
        GetAudioCourseAllByCatRequest request = new GetAudioCourseAllByCatRequest();
        request.setCatId(loadType);
        request.setPageNo(pageNum);
        request.setSize(pageSize);
        addDisposable(apiServer.getAudioCourseAllByCat(request),
                new BaseObserver<BaseModel<GetAudioCourseAllByCatResponse>>(this) {
                    @Override
                    public void onSuccess(BaseModel<GetAudioCourseAllByCatResponse> model) {
                        if (model != null) {
                            // Both the refresh and the load-more spinner are stopped, because this
                            // callback does not know which of the two started the request.
                            textBookRefreshLayout.finishRefresh();
                            textBookRefreshLayout.finishLoadMore();
                            mResponseData = model.getData();

                            setData();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        textBookRefreshLayout.finishRefresh();
                        textBookRefreshLayout.finishLoadMore();
                        // Undoes the increment made by load-more; for example, pageNum 3 fails and
                        // drops back to 2, so the next load-more asks for 3 again. A failed
                        // refresh leaves pageNum at 1.
                        if (!isClear && pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    private void setData() {
        // On refresh the old rows are dropped so page 1 replaces them; on load-more new rows are
        // appended after the existing ones.
        if (isClear) {
            testBeanList.clear();
        }
        for (int i = 0; i < mResponseData.getItems().size(); i++) {
            // Each item becomes a TestBean of cover, title and the id converted to a string.
            testBeanList.add(new TestBean(mResponseData.getItems().get(i).getCover(),
                    mResponseData.getItems().get(i).getTitle(),mResponseData.getItems().get(i).getId()+""));
        }
        selectedTextbookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is torn down.
        unbinder.unbind();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }




}

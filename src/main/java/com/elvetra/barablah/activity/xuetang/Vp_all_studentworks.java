/*
 * Shows two grids of student video works on one screen, one sorted newest first and one sorted by
 * count, each filled by its own request to the all-works endpoint. onCreateView binds the views,
 * builds both adapters and then fires both requests, and getAllWorks uses its flag to choose both
 * the sort order and which list and adapter receive the result. Each grid has its own backing
 * list, which the success callback clears and refills. Tapping a tile opens the dubbing detail
 * screen for that work's id.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.VpListActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.MyVideoWorkListRequest;
import com.elvetra.barablah.bean.responseBean.VideoWorkListByCatResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

import java.util.ArrayList;

public class Vp_all_studentworks extends BaseFragment {

    @BindView(R.id.gv_new_works)
    NoScrollGridView gvNewWorks;
    @BindView(R.id.gv_hot)
    NoScrollGridView gvHot;
    Unbinder unbinder;
    /**
     * Adapter for the newest-works grid; created in initRcyData over data_new and refreshed
     * through replaceAll when the time-ordered request succeeds.
     */
    private CommonAdapter<VideoWorkListByCatResponse.ItemsBean> adapter_new;
    
    /**
     * Backing list for the newest-works grid, shared by the adapter and the request callback; it
     * is created eagerly so the adapter can be built over it before any data arrives.
     */
    private ArrayList<VideoWorkListByCatResponse.ItemsBean> data_new = new ArrayList<>();

    private CommonAdapter<VideoWorkListByCatResponse.ItemsBean> adapter_hot;
    
    private ArrayList<VideoWorkListByCatResponse.ItemsBean> data_hot = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.vp_all_studentworks, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Adapters must exist before any response comes back, because onSuccess calls replaceAll
        // on them directly.
        initRcyData();
        // true asks for time order and false asks for count order; the two requests run
        // independently and may finish in either order, each touching only its own list.
        getAllWorks(true);
        getAllWorks(false);
        return inflate;
    }

    private void initRcyData() {
        // Each tile binds the cover image (drawable_bg is used both while loading and on failure),
        // the student name, the count, the title and the subtitle, and sets a fresh click listener
        // on every rebind so a recycled view opens its current item.
        adapter_new = new CommonAdapter<VideoWorkListByCatResponse.ItemsBean>(mActivity, R.layout.item_student_work, data_new) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final VideoWorkListByCatResponse.ItemsBean item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                GlideUtil.load(mContext, iv_img, item.getCoverUrl(), R.drawable.drawable_bg,R.drawable.drawable_bg);
                helper.setText(R.id.tv_student_name, item.getStudentName());
                helper.setText(R.id.tv_zan_count, item.getNums());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubTitle());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mActivity,MyDubbingDetailActivity.class);
                        // The id is passed as a Long extra under the key "id".
                        intent.putExtra("id",Long.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        gvNewWorks.setAdapter(adapter_new);
        // Same tile layout, binding and click target as the newest grid; only the backing list
        // differs.
        adapter_hot = new CommonAdapter<VideoWorkListByCatResponse.ItemsBean>(mActivity, R.layout.item_student_work, data_hot) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final VideoWorkListByCatResponse.ItemsBean item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                GlideUtil.load(mContext, iv_img, item.getCoverUrl(), R.drawable.drawable_bg,R.drawable.drawable_bg);
                helper.setText(R.id.tv_student_name, item.getStudentName());
                helper.setText(R.id.tv_zan_count, item.getNums());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubTitle());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mActivity,MyDubbingDetailActivity.class);
                        intent.putExtra("id",Long.valueOf(item.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        gvHot.setAdapter(adapter_hot);
    }

    /**
     * isNew=true sends timeOrder=true and numOrder=false, and isNew=false flips both, so each
     * request sets exactly one ordering; both ask for page 1 with 16 items.
     */
    private void getAllWorks(final boolean isNew) {
        MyVideoWorkListRequest request=new MyVideoWorkListRequest();
        request.setTimeOrder(isNew);
        request.setNumOrder(!isNew);
        request.setPageNo(1);
        request.setSize(16);
        addDisposable(apiServer.getAllStudentWorks(request), new BaseObserver<BaseModel<VideoWorkListByCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<VideoWorkListByCatResponse> baseModel) {
                // The captured isNew flag routes the result, so the two concurrent calls cannot
                // overwrite each other's grid.
                if (isNew){
                    // Clearing first makes a repeat call replace the grid contents instead of
                    // appending to them.
                    data_new.clear();
                    data_new.addAll(baseModel.getData().getItems());
                    adapter_new.replaceAll(data_new);
                }else {
                    data_hot.clear();
                    data_hot.addAll(baseModel.getData().getItems());
                    adapter_hot.replaceAll(data_hot);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound grid fields and the link listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_more_new, R.id.tv_more_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_new:
                // The newest-works link opens the list screen without any extras.
                startActivity(new Intent(getActivity(), VpListActivity.class));
                break;
            case R.id.tv_more_hot:
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the student works of one category in a two-column staggered grid. When the view is created
 * it reads the category id from the arguments, binds the views, builds the adapter over the shared
 * `data` list, and then requests that category's works. On success the list contents are replaced
 * and the adapter is refreshed. Tapping a card opens MyDubbingDetailActivity with that card's id.
 * The adapter must exist before the request is sent, because the success callback calls it.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.GridItemDecoration;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.VideoWorkListByCatRequest;
import com.elvetra.barablah.bean.responseBean.VideoWorkListByCatResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;

import java.util.ArrayList;

public class Vp_rcy extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.rcy_info)
    RecyclerView rcyInfo;
    private CommonRecyclerAdapter<VideoWorkListByCatResponse.ItemsBean> adapter;
    /**
     * One list instance is shared by the adapter and the click listener, so an adapter position
     * indexes straight into it.
     */
    private ArrayList<VideoWorkListByCatResponse.ItemsBean> data = new ArrayList<>();
    private int kind_id;

    /**
     * Fragments rebuilt by the framework go through this public no-argument constructor, so the
     * category reaches the fragment only through the arguments.
     */
    public Vp_rcy(){
    }

    /**
     * id becomes the request's catId. It is kept in the arguments, so a recreated fragment asks for
     * the same category.
     */
    public Vp_rcy(int id){
        this.kind_id = id;
        Bundle args = new Bundle();
        args.putInt("kind_id", id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment rebuilt through the no-argument constructor would leave the field at its
        // default of 0, so the value is always taken from the arguments here.
        kind_id = getArguments().getInt("kind_id");
        View inflate = View.inflate(getActivity(), R.layout.vp_rcy, null);
        // Binding fills rcyInfo, which initRcyData uses right after, so this call must come first.
        unbinder = ButterKnife.bind(this, inflate);
        initRcyData();
        getStudentWorksByKindId();
        return inflate;
    }

    private void getStudentWorksByKindId() {
        VideoWorkListByCatRequest request = new VideoWorkListByCatRequest();
        request.setCatId(kind_id);
        addDisposable(apiServer.getStudentWorksByKind(request),
                new BaseObserver<BaseModel<VideoWorkListByCatResponse>>(this) {

                    @Override
                    public void onSuccess(BaseModel<VideoWorkListByCatResponse> data) {
                        // Clearing and refilling keeps the same list object the click listener
                        // reads. For example, 3 old items and a 5-item response leave exactly
                        // those 5.
                        Vp_rcy.this.data.clear();
                        Vp_rcy.this.data.addAll(data.getData().getItems());
                        adapter.replaceAll(Vp_rcy.this.data);
                    }

                    // Failures are ignored, and the grid keeps whatever it showed before.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    private void initRcyData() {
        rcyInfo.setFocusable(false);
        // The adapter starts over the still-empty `data` list and is filled later by replaceAll.
        adapter = new CommonRecyclerAdapter<VideoWorkListByCatResponse.ItemsBean>(mActivity, R.layout.item_student_work, data) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, VideoWorkListByCatResponse.ItemsBean item, int position) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                GlideUtil.load(mContext,ivImg,item.getCoverUrl());

                helper.setText(R.id.tv_student_name,item.getStudentName());
                helper.setText(R.id.tv_zan_count,item.getNums());
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_content,item.getSubTitle());
            }
        };
        adapter.setOnItemClickListener((holder, view, position)->{
            // The detail screen opens only when BaseUtils.fastClick() returns true.
            if (BaseUtils.fastClick()) {
                Intent intent = new Intent(mActivity, MyDubbingDetailActivity.class);
                // The item id arrives as a string and is parsed to a long. A non-numeric id throws
                // NumberFormatException here.
                intent.putExtra("id", Long.parseLong(data.get(position).getId()));
                startActivity(intent);
            }
        });

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        rcyInfo.setLayoutManager(manager);
        // Sets 10 dp of spacing between cells, converted to pixels for the current screen density.
        rcyInfo.addItemDecoration(new GridItemDecoration(SmartUtil.dp2px(10.0F)));
        rcyInfo.setAdapter(adapter);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through apiServer via addDisposable.
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rcyInfo through the binding object, so a second call would throw.
        unbinder.unbind();
    }
}

/*
 * Shows a grid of course categories and opens KindListActivity for the one tapped. The "id" extra
 * picks the data set: "3" binds the dubbing categories from getAllEduAudiocourseDubcat, and any
 * other value, including null, binds the live course categories from getLiveCat. Only the adapter
 * and list for the chosen set are created and loaded, and the other adapter stays null. Each
 * success callback clears its backing list, refills it from the response items and calls
 * replaceAll on the adapter. The type value goes out with every tap so the next screen knows which
 * set the category came from.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudiocourseDubcatResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseCatResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class AllKindActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.gv_kind)
    GridView gvKind;

    /**
     * Adapter and list for live categories; created only when type is not "3".
     */
    private CommonAdapter<GetAllEduLivecourseCatResponse.ItemsBean> adapter;
    private List<GetAllEduLivecourseCatResponse.ItemsBean> list = new ArrayList<>();
    private String type;
    /**
     * Dubbing category list and adapter; created only when type is "3".
     */
    private List<GetAllEduAudiocourseDubcatResponse.ItemsBean> list3 = new ArrayList<>();
    private CommonAdapter<GetAllEduAudiocourseDubcatResponse.ItemsBean> adapter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_kind);
        // Binding runs after setContentView so titlebar and gvKind can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        topfinish("全部分类");
        type=getIntent().getStringExtra("id");
        // Constant-first equals, so a missing extra falls into the live branch instead of
        // throwing.
        if (("3").equals(type)){
            adapter3=new CommonAdapter<GetAllEduAudiocourseDubcatResponse.ItemsBean>(mActivity,R.layout.item_kind_rcy,list3) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetAllEduAudiocourseDubcatResponse.ItemsBean item, int position) {
                    QMUIRelativeLayout layoutItem = helper.getView(R.id.rl_bg);
                    ImageView ivIcon = helper.getView(R.id.iv_icon);
                    // Card colour and icon use the same helpers and placeholder image as the live
                    // branch, but the title here comes from getName rather than getTitle.
                    PlayCourseCatActivity.showCardColour(layoutItem, item.getRdbcolor());
                    GlideUtil.load(mActivity, ivIcon, item.getIcon(), R.mipmap.icon_qimeng, R.mipmap.icon_qimeng, true);
                    helper.setText(R.id.tv_title, item.getName());
                    helper.setText(R.id.tv_sub_title, item.getSubtitle());
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list opens only when BaseUtils.fastClick() returns true; the
                            // live branch below has no such check.
                            if (BaseUtils.fastClick()){
                                Intent intent = new Intent(mActivity,KindListActivity.class);
                                intent.putExtra("id",item.getId());
                                intent.putExtra("title",item.getName());
                                intent.putExtra("type",type);
                                startActivity(intent);
                            }
                        }
                    });
                }
            };
            gvKind.setAdapter(adapter3);
            // The request goes out after the adapter is attached, and its callback writes into
            // adapter3, which exists only in this branch.
            getAudioCatList();
        }else {
            adapter=new CommonAdapter<GetAllEduLivecourseCatResponse.ItemsBean>(mActivity,R.layout.item_kind_rcy,list) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, GetAllEduLivecourseCatResponse.ItemsBean item, int position) {
                    QMUIRelativeLayout layoutItem = helper.getView(R.id.rl_bg);
                    ImageView ivIcon = helper.getView(R.id.iv_icon);
                    PlayCourseCatActivity.showCardColour(layoutItem, item.getRdbcolor());
                    GlideUtil.load(mActivity, ivIcon, item.getIcon(), R.mipmap.icon_qimeng, R.mipmap.icon_qimeng, true);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_sub_title, item.getSubtitle());
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent intent = new Intent(mActivity,KindListActivity.class);
                                intent.putExtra("id",item.getId());
                                intent.putExtra("title",item.getTitle());
                                intent.putExtra("type",type);
                                startActivity(intent);
                        }
                    });
                }
            };
            gvKind.setAdapter(adapter);
            getLiveTypeList();
        }

    }

    /**
     * No presenter is supplied; this screen calls apiServer directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private void getLiveTypeList() {
        addDisposable(apiServer.getLiveCat(new NoParamsBean()), new BaseObserver<BaseModel<GetAllEduLivecourseCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseCatResponse> getAllEduLivecourseCatResponseBaseModel) {
                // Clearing first means a repeated response replaces the grid contents instead of
                // appending to them; an empty item list leaves the grid empty.
                list.clear();
                list.addAll(getAllEduLivecourseCatResponseBaseModel.getData().getItems());
                adapter.replaceAll(list);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //获取类型列表
    private void getPlayTypeList(){
        addDisposable(apiServer.getLiveCat(new NoParamsBean()), new BaseObserver<BaseModel<GetAllEduLivecourseCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseCatResponse> getAllEduLivecourseCatResponseBaseModel) {

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //配音类型
    private void getAudioCatList() {
        addDisposable(apiServer.getAllEduAudiocourseDubcat(new NoParamsBean()), new BaseObserver<BaseModel<GetAllEduAudiocourseDubcatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduAudiocourseDubcatResponse> getAllEduLivecourseCatResponseBaseModel) {
                // Same clear, refill and replace sequence as the live list, on list3 and adapter3.
                list3.clear();
                list3.addAll(getAllEduLivecourseCatResponseBaseModel.getData().getItems());
                adapter3.replaceAll(list3);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}

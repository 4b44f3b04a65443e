/*
 * Shows every category as a card in a grid. onCreate keeps the intent's "id" extra as type, binds
 * a CommonAdapter over a shared list, then fetches the categories with getPlayCat and refills that
 * list. Each card is painted from the category's colour string, and tapping it opens
 * KindListActivity with the category's id and title and the unchanged type.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Intent;
import android.graphics.Color;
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
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseCatResponse;
import com.elvetra.barablah.utils.GlideUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PlayCourseCatActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.gv_kind)
    GridView gvKind;

    private CommonAdapter<GetAllEduLivecourseCatResponse.ItemsBean> adapter;

    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful fetch.
     */
    private List<GetAllEduLivecourseCatResponse.ItemsBean> list = new ArrayList<>();
    private String type;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_kind);
        ButterKnife.bind(this);
        topfinish("全部分类");
        // Stored only so it can be passed on unchanged as the "type" extra of each card tap.
        type = getIntent().getStringExtra("id");
        adapter = new CommonAdapter<GetAllEduLivecourseCatResponse.ItemsBean>(mActivity, R.layout.item_kind_rcy, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final GetAllEduLivecourseCatResponse.ItemsBean item, int position) {
                QMUIRelativeLayout rl_bg = helper.getView(R.id.rl_bg);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                // Grid cells are recycled, so the colour is set again on every bind;
                // showCardColour resets to the default colour before applying the item's own.
                showCardColour(rl_bg, item.getRdbcolor());
                GlideUtil.load(mActivity, ivIcon, item.getIcon(), R.mipmap.icon_qimeng, R.mipmap.icon_qimeng, true);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_sub_title, item.getSubtitle());
                // Set again on every bind so that a recycled cell opens the category it currently
                // shows, not the one it showed before.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, KindListActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                });
            }
        };
        gvKind.setAdapter(adapter);
        getLiveTypeList();
    }

    /**
     * description:获取分类列表并刷新
     */
    private void getLiveTypeList() {
        addDisposable(apiServer.getPlayCat(new NoParamsBean()), new BaseObserver<BaseModel<GetAllEduLivecourseCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseCatResponse> getAllEduLivecourseCatResponseBaseModel) {
                // Replaces rather than appends, so a repeated fetch produces no duplicate cards;
                // on error the grid keeps its old contents.
                list.clear();
                list.addAll(getAllEduLivecourseCatResponseBaseModel.getData().getItems());
                adapter.replaceAll(list);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void getPlayTypeList() {
        addDisposable(apiServer.getLiveCat(new NoParamsBean()), new BaseObserver<BaseModel<GetAllEduLivecourseCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseCatResponse> getAllEduLivecourseCatResponseBaseModel) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void getAudioCatList() {
        addDisposable(apiServer.getLiveCat(new NoParamsBean()), new BaseObserver<BaseModel<GetAllEduLivecourseCatResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseCatResponse> getAllEduLivecourseCatResponseBaseModel) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Paints a category card in its colour. Only a 7-character value such as "#RRGGBB" is parsed;
     * other lengths, a null color, or a 7-character string in a format Color.parseColor does not
     * accept get the layout's default background, so a recycled card never keeps another's colour.
     */
    static void showCardColour(View card, String colour) {
        // For example, "#1E88E5" is parsed and applied, while "1E88E5A" also has 7 characters but
        // makes parseColor throw, so the default set here stays.
        card.setBackgroundColor(Color.parseColor("#E3F2FD"));
        if (colour != null && colour.length() == 7) {
            try {
                card.setBackgroundColor(Color.parseColor(colour));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}

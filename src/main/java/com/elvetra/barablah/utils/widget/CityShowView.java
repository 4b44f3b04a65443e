/*
 * Shows a bottom popup in which the user picks a province, then a city, then a district from one
 * shared ListView. Each level is fetched from the region API using a code taken from the previous
 * choice. showCityPicker rebuilds the popup, dims the activity and loads provinces. Each list tap
 * in selectedList stores the choice, clears the list, requests the next level, advances tabIndex,
 * and restyles and animates the tab row. A district tap hands all three choices to the registered
 * listener and closes the popup, and the dismiss listener restores the window alpha.
 */
package com.elvetra.barablah.utils.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Lifecycle;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.lljjcoder.utils.utils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.elvetra.barablah.R;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.bean.requestBean.AddRegionalRequest;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.ArrayList;
import java.util.List;

public class CityShowView {
    private BaseActivity mActivity;
    /**
     * 0 means the province step, 1 the city step and 2 the district step; both selectedList and
     * the posted indicator runnable branch on it.
     */
    private int tabIndex = 0;//当前选中的选项卡
    private View popview;
    private PopupWindow popwindow;
    private QMUIBottomSheet.BottomListSheetBuilder bottomDialog;
    private View mSelectedLine;
    private ListView mCityListView;
    private TextView mProTv, mCityTv, mAreaTv;
    private ImageView mCloseImg;
    private OnCityDataItemClickListener mBaseListener;
    /**
     * Each of the three lists is replaced by its response and bound directly to its adapter, so a
     * tapped position indexes the list currently shown.
     */
    private List<AddRegionalResponse.RegionsBean> provinceData = new ArrayList<>();
    private List<AddRegionalResponse.RegionsBean> cityData = new ArrayList<>();
    private List<AddRegionalResponse.RegionsBean> areaData = new ArrayList<>();
    /**
     * Passed as the lifecycle argument to every region request made through
     * RxJavaUtils.useInSupportFragment.
     */
    private RxFragment rxFragment = new RxFragment() {
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return super.getLifecycle();
        }
    };
    /**
     * The current choices, each overwritten by a later tap at its level and passed together to the
     * listener at the end.
     */
    AddRegionalResponse.RegionsBean province, city, area;
    /**
     * updateTabsStyle gives finished tabs colorSelected and the active tab colorAlert.
     */
    private String colorSelected = "#ff181c20";
    private String colorAlert = "#ffff4444";

    public CityShowView(BaseActivity baseActivity) {
        mActivity = baseActivity;
    }

    public void setOnCityItemClickListener(OnCityDataItemClickListener listener) {
        this.mBaseListener = listener;
    }

//-----------------------------------------京东PopupWindown(省市乡)-----------------------------------------//

    //pop初始化
    private void initJDCityPickerPop() {
        // Resetting here makes every reopening start again at the province step, since
        // selectedList only moves tabIndex forward.
        tabIndex = 0;
        popview = LayoutInflater.from(mActivity).inflate(R.layout.pop_jdcitypicker, null);
        mCityListView = popview.findViewById(R.id.city_listview);
        mProTv = popview.findViewById(R.id.province_tv);
        mCityTv = popview.findViewById(R.id.city_tv);
        mAreaTv = popview.findViewById(R.id.area_tv);
        mCloseImg = popview.findViewById(R.id.close_img);
        mSelectedLine = popview.findViewById(R.id.selected_line);

        // Full width and content height, shown at the bottom by showCityPicker.
        popwindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setAnimationStyle(R.style.AnimBottom);
        popwindow.setBackgroundDrawable(new ColorDrawable());
        popwindow.setTouchable(true);
        // Focusable so the popup takes key input, while touches outside it do not close it.
        popwindow.setOutsideTouchable(false);
        popwindow.setFocusable(true);
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha set during init, whichever path closes the popup: the close
                // image, the final pick or the back key.
                utils.setBackgroundAlpha(mActivity, 1f);
            }
        });

        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindow.dismiss();
            }
        });
        mProTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mAreaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is read against whichever level's list the adapter holds at that
                // moment.
                selectedList(position);
            }
        });

        //背景变暗
        utils.setBackgroundAlpha(mActivity, 0.5f);
        // The indicator runs after layout and slides to the province tab, and style -1 shows only
        // that tab, in the active colour.
        updateIndicator();
        updateTabsStyle(-1);
        setProvinceListData();
    }

    //获取省列表
    private void setProvinceListData() {
        AddRegionalRequest request = new AddRegionalRequest();
        // The fixed parent code requests the top level of the region tree.
        request.setParentCode("100000");
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse model) {
                provinceData = model.getRegions();
                CommonAdapter commonAdapter = new CommonAdapter<AddRegionalResponse.RegionsBean>(mActivity, R.layout.pop_jdcitypicker_item, provinceData) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, AddRegionalResponse.RegionsBean item, int position) {
                        helper.setText(R.id.name, item.getProvince());
                    }
                };
                mCityListView.setAdapter(commonAdapter);
            }

            @Override
            public void onRequestError(AddRegionalResponse model) {
            }
        });
    }

    //根据省获取城市列表
    private void getCityData() {
        AddRegionalRequest request = new AddRegionalRequest();
        // The chosen province's short name is sent as the parent code for its cities.
        request.setParentCode(String.valueOf(province.getShortName()));
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse model) {
                cityData = model.getRegions();
                CommonAdapter commonAdapter = new CommonAdapter<AddRegionalResponse.RegionsBean>(mActivity, R.layout.pop_jdcitypicker_item, cityData) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, AddRegionalResponse.RegionsBean item, int position) {
                        helper.setText(R.id.name, item.getCity());
                    }
                };
                // Replacing the adapter swaps the province rows for city rows in the same
                // ListView.
                mCityListView.setAdapter(commonAdapter);
            }

            @Override
            public void onRequestError(AddRegionalResponse model) {
            }
        });
    }

    //根据市获取地区列表
    private void getAreaData() {
        AddRegionalRequest request = new AddRegionalRequest();
        // The chosen city's id is sent as the parent code for its districts.
        request.setParentCode(String.valueOf(city.getId()));
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse model) {
                areaData = model.getRegions();
                CommonAdapter commonAdapter = new CommonAdapter<AddRegionalResponse.RegionsBean>(mActivity, R.layout.pop_jdcitypicker_item, areaData) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, AddRegionalResponse.RegionsBean item, int position) {
                        helper.setText(R.id.name, item.getDistrict());
                    }
                };
                mCityListView.setAdapter(commonAdapter);
            }

            @Override
            public void onRequestError(AddRegionalResponse model) {
            }
        });
    }

    //根据不同的选项卡选中 list item
    private void selectedList(int index) {
        // tabIndex must change before updateIndicator, whose posted runnable reads it to choose
        // the tab. Cities and districts arrive asynchronously, so the list stays empty until the
        // response lands.
        switch (tabIndex) {
            // A province tap resets the city tab text to the prompt and clears the list. Otherwise
            // a tap made before the cities arrive would index cityData with a position taken from
            // the province rows.
            case 0:
                province = provinceData.get(index);
                mProTv.setText("" + province.getProvince());
                mCityTv.setText("请选择");
                mCityListView.setAdapter(null);
                getCityData();
                tabIndex = 1;
                updateTabsStyle(1);
                updateIndicator();
                break;
            // The city step works the same way one level down: it stores the city, prompts on the
            // district tab and starts the district request.
            case 1:
                city = cityData.get(index);
                mCityTv.setText("" + city.getCity());
                mAreaTv.setText("请选择");
                mCityListView.setAdapter(null);
                getAreaData();
                tabIndex = 2;
                updateTabsStyle(2);
                updateIndicator();
                break;
            // tabIndex stays at 2, so the district tap only ends the flow and requests nothing.
            case 2:
                area = areaData.get(index);
                callback();
                break;
        }
    }

    //选择地点回调
    private void callback() {
        // The listener must be set through setOnCityItemClickListener before a district is tapped,
        // because it is called here without a null check.
        mBaseListener.onSelected(province, city, area);
        popwindow.dismiss();
    }

    //弹出省市区选择
    public void showCityPicker() {
        // The view, popup and listeners are built again on every call, so nothing from an earlier
        // session carries over.
        initJDCityPickerPop();
        popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
    }

    //更新标签
    private void updateIndicator() {
        // Posting defers the animation until after the view's layout pass, when the tab positions
        // and measured widths are known. tabIndex is read when the runnable runs, not when it is
        // posted.
        popview.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case 0:
                        tabSelectedIndicatorAnimation(mProTv).start();
                        break;
                    case 1:
                        tabSelectedIndicatorAnimation(mCityTv).start();
                        break;
                    case 2:
                        tabSelectedIndicatorAnimation(mAreaTv).start();
                        break;
                }
            }
        });
    }

    //更新标签动画
    private AnimatorSet tabSelectedIndicatorAnimation(final TextView view) {
        // Slides the underline from where it is now to the target tab's left edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSelectedLine, "X", mSelectedLine.getX(), view.getX());

        final ViewGroup.LayoutParams params = mSelectedLine.getLayoutParams();
        // The width animates from the current layout width to the tab's width, for example from 60
        // to 80 pixels while X moves from 0 to 120. Both animators run together under one
        // interpolator.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, view.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reassigning the mutated params on every frame makes the underline relayout at
                // its new width.
                params.width = (int) animation.getAnimatedValue();
                mSelectedLine.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());

        animatorSet.playTogether(animator, widthAnimator);

        return animatorSet;
    }

    //更新标签样式
    private void updateTabsStyle(int index) {
        // Cases -1 and 0 give the same result: only the province tab is visible, in the active
        // colour. Cases 1 and 2 reveal one more tab each and give the earlier tabs the finished
        // colour.
        switch (index) {
            case -1:
                mProTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.GONE);
                mAreaTv.setVisibility(View.GONE);
                break;

            case 0:
                mProTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.GONE);
                mAreaTv.setVisibility(View.GONE);
                break;
            case 1:
                mProTv.setTextColor(Color.parseColor(colorSelected));
                mCityTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                mAreaTv.setVisibility(View.GONE);
                break;
            case 2:
                mProTv.setTextColor(Color.parseColor(colorSelected));
                mCityTv.setTextColor(Color.parseColor(colorSelected));
                mAreaTv.setTextColor(Color.parseColor(colorAlert));
                mProTv.setVisibility(View.VISIBLE);
                mCityTv.setVisibility(View.VISIBLE);
                mAreaTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}

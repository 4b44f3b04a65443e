/*
 * Shows a dialog listing campuses for one city and lets the user open a campus or go to an
 * application screen. onCreate wires the buttons, starts a one-shot AMap location request and
 * binds a RecyclerView adapter to shoolList. A successful fix stores the user's coordinates and,
 * unless a city was already picked, looks up that city by name. A name match sets chooseCityInfo
 * and kindIds, then fetches campuses. Tapping the place label instead opens a province sheet, then
 * a city sheet, whose pick also sets chooseCityInfo and fetches campuses; getCitySchoolList needs
 * both fields set first.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.home.ExperienceCouserActivity;
import com.elvetra.barablah.activity.mine.ApplyOfSchoolActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.bean.CityInfoBean;
import com.elvetra.barablah.bean.requestBean.AddRegionalRequest;
import com.elvetra.barablah.bean.requestBean.HomeGetCampusInfoRequest;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;
import com.elvetra.barablah.bean.responseBean.HomeGetCampusInfoResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class HomeTiyanDialog extends Dialog {
    private TextView tv_place;
    private EmptyView emptyView;
    /**
     * Overwritten by whichever region response arrives last, then joined into the comma list sent
     * with the campus request.
     */
    private List<Integer> kindIds;
    private CommonRecyclerAdapter adapter1;
    /**
     * Backing list for adapter1; each campus response clears and refills it, and item clicks read
     * it by adapter position.
     */
    private ArrayList<HomeGetCampusInfoResponse.ItemsBean> shoolList = new ArrayList<>();
    private ArrayList<CityInfoBean.DataBean.ItemsBean> cityInfoList = new ArrayList<>();
    private ArrayList<String> cityNameList = new ArrayList<>();
    private QMUIBottomSheet.BottomListSheetBuilder bottomDialog;
    private ArrayAdapter<HomeGetCampusInfoResponse.ItemsBean> adapter;
    /**
     * Set only by the constructor that takes an RxFragment; it launches the next activities and is
     * passed with every network call.
     */
    private RxFragment rxFragment;

    public HomeTiyanDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public HomeTiyanDialog(Context context, RxFragment rxFragment) {
        super(context);
        this.rxFragment = rxFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_experence_course, null);
        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        LinearLayout llApply = contentView.findViewById(R.id.llApply);
        llApply.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ApplyOfSchoolActivity.class);
            // Starting through the fragment, then dismissing, also stops and releases the location
            // client.
            rxFragment.startActivity(intent);
            dismiss();
        });
        iv_close.setOnClickListener(v -> dismiss());
        tv_place = (TextView) contentView.findViewById(R.id.sp_1);
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode delivers a single result to mLocationListener, with an 8000 ms HTTP
        // timeout.
        option.setOnceLocation(true);
        option.setHttpTimeOut(8000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();

        tv_place.setOnClickListener(v -> {
            // The sheet opens only when BaseUtils.fastClick() returns true, so quick repeat taps
            // do not stack requests.
            if (BaseUtils.fastClick()) ShowBottomDialog();
        });

        RecyclerView rcy_show_tiyan = contentView.findViewById(R.id.rcy_school);
        emptyView = (EmptyView) contentView.findViewById(R.id.emptyView);
        adapter1 = new CommonRecyclerAdapter<HomeGetCampusInfoResponse.ItemsBean>(getContext(), R.layout.item_show_tiyan, shoolList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HomeGetCampusInfoResponse.ItemsBean item, int position) {
                ImageView iv_icon = helper.getView(R.id.iv_school_icon);
                helper.setText(R.id.tv_schoolName, item.getCampusName());
                helper.setText(R.id.tv_school_introduce, item.getRemark());
                helper.setText(R.id.tv_school_address, item.getAddress())
                        .setText(R.id.tvDistance, "");
                if (!TextUtils.isEmpty(item.getLocation())) {
                    // The string is read as "longitude,latitude"; anything that does not split
                    // into exactly two parts leaves the distance blank.
                    String[] location = item.getLocation().split(",");
                    if (location.length == 2) {
                        double lon = Double.parseDouble(location[0]);
                        double lat = Double.parseDouble(location[1]);
                        // Zero coordinates mean no location fix yet, so rows bound before the fix
                        // show no distance.
                        if (userLon != 0 && userLat != 0) {
                            double distance = BaseUtils.getDistance(lon, lat, userLon, userLat);
                            // Example: a distance of 2600 gives Math.round(2.6) = 3, shown as
                            // "3km"; anything under 500 shows "0km".
                            helper.setText(R.id.tvDistance, Math.round(distance / 1000) + "km");
                        } else {
                            helper.setText(R.id.tvDistance, "");
                        }
                    }
                }
                GlideUtil.load(getContext(), iv_icon, item.getIcon(), R.drawable.drawable_bg, R.drawable.drawable_bg);
            }

        };
        rcy_show_tiyan.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_show_tiyan.setAdapter(adapter1);
        adapter1.setOnItemClickListener((RecyclerView.ViewHolder holder, View v, int position) -> {
            Intent intent = new Intent(getContext(), ExperienceCouserActivity.class);
            intent.putExtra("school", shoolList.get(position));
            rxFragment.startActivity(intent);
            dismiss();
        });

        Window win = getWindow();
        win.setBackgroundDrawable(new ColorDrawable(0));
        // Android requires window features to be requested before the content view is set, which
        // is why this precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        win.setContentView(contentView);

        Display d = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Example: a 1080 x 1920 display gives width 1026 and height 1536.
        lp.width = (int) (d.getWidth() * 0.95);
        lp.height = (int) (d.getHeight() * 0.8);
    }

    /**
     * First level of the manual picker: lists each province under the fixed parent code, using the
     * region id as the item tag.
     */
    private void ShowBottomDialog() {

        AddRegionalRequest request = new AddRegionalRequest();
        request.setParentCode("100000");
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse s) {
                List<AddRegionalResponse.RegionsBean> list = s.getRegions();
                kindIds = s.getKindIds();
                bottomDialog = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
                for (int i = 0; i < list.size(); i++) {
                    bottomDialog.addItem(list.get(i).getProvince(), list.get(i).getId() + "");
                    // Each pass replaces the same listener, leaving one that maps the tapped
                    // position back into list and opens that province's cities.
                    bottomDialog.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        ShowBottomDialog(list.get(position).getId());
                    });
                }
                // Built and shown even when the response has no regions.
                bottomDialog.build().show();
            }

            @Override
            public void onRequestError(AddRegionalResponse response) {

            }
        });
    }


    /**
     * Created in onCreate and released and nulled in dismiss.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Stays 0 until a fix arrives; the adapter treats 0 as unknown.
     */
    private double userLat = 0;
    private double userLon = 0;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 marks a successful AMap fix.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    userLon = amapLocation.getLongitude();
                    userLat = amapLocation.getLatitude();
                    // A city the user picked by hand wins; a later fix only updates the
                    // coordinates used for distances.
                    if (chooseCityInfo != null) {
                        return;
                    }
                    tv_place.setText(amapLocation.getCity());
                    // The name lookup is posted to the UI thread through ViewUtils.
                    ViewUtils.runOnUiThread(() -> getCityByName(amapLocation.getCity()));
                } else {
                    //显示错误信息ErrInfo
                    ToastUtils.showShort("定位失败，请手动选择地址");
                    // On failure the label is made tappable so the city can be chosen manually.
                    tv_place.setClickable(true);
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Null until a name lookup matches or the user picks a city; getCitySchoolList reads its id.
     */
    private AddRegionalResponse.RegionsBean chooseCityInfo = null;

    /**
     * Queries regions by name and takes the first match; an empty result leaves chooseCityInfo and
     * the list unchanged.
     */
    private void getCityByName(String city) {
        AddRegionalRequest request = new AddRegionalRequest();
        request.setRegionName(city);
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse s) {
                Log.e("getCitySchoolList", "onSuccess:citybyName ");
                if (s.getRegions().size() > 0) {
                    chooseCityInfo = s.getRegions().get(0);
                    kindIds = s.getKindIds();
                    getCitySchoolList();
                }

            }

            @Override
            public void onRequestError(AddRegionalResponse response) {
                Log.e("getCitySchoolList", "onSuccess:Error ");
            }
        });
    }


    /**
     * Second level: lists the cities whose parent code is the chosen province id; a pick sets
     * chooseCityInfo, updates the label and reloads campuses.
     */
    private void ShowBottomDialog(int cituId) {
        AddRegionalRequest request = new AddRegionalRequest();
        request.setParentCode(cituId + "");
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse s) {
                List<AddRegionalResponse.RegionsBean> list = s.getRegions();
                kindIds = s.getKindIds();
                bottomDialog = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
                for (int i = 0; i < list.size(); i++) {
                    bottomDialog.addItem(list.get(i).getCity(), list.get(i).getId() + "");
                    // The tapped position indexes this response's list, not the province list from
                    // the first sheet.
                    bottomDialog.setOnSheetItemClickListener((dialog, itemView, location, tag) -> {
                        dialog.dismiss();
                        chooseCityInfo = list.get(location);
                        tv_place.setText(chooseCityInfo.getCity());
                        getCitySchoolList();
                    });
                }
                bottomDialog.build().show();
            }

            @Override
            public void onRequestError(AddRegionalResponse response) {

            }
        });
    }

    @Override
    public void dismiss() {
        // Nulling the client after release makes repeated dismiss calls skip the teardown.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.dismiss();
    }

    private void getCitySchoolList() {
        Log.e("getCitySchoolList", "onSuccess: in");
        HomeGetCampusInfoRequest request = new HomeGetCampusInfoRequest();
        String type = "";
        // Builds a comma list with no trailing comma: [3, 7, 9] gives "3,7,9", [4] gives "4", and
        // an empty list gives "".
        for (int i = 0; i < kindIds.size(); i++) {
            if (i == kindIds.size() - 1) {
                type += String.valueOf(kindIds.get(i));
            } else {
                type += String.valueOf(kindIds.get(i)) + ",";
            }
        }
        request.setCampusKindId(type);
        request.setRegionId(chooseCityInfo.getId());
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCitySchools(request), rxFragment, new RetrofitCallBack<BaseModel<HomeGetCampusInfoResponse>>() {
            @Override
            public void onSuccess(BaseModel<HomeGetCampusInfoResponse> s) {
                Log.e("getCitySchoolList", "onSuccess: ");
                // A non-null response replaces the whole list, and the empty view shows only when
                // the new list has no campuses.
                if (s != null) {
                    shoolList.clear();
                    shoolList.addAll(s.getData().getItems());
                    adapter1.replaceAll(shoolList);
                    if (shoolList.size() == 0) {
                        emptyView.show();
                    } else {
                        emptyView.hide();
                    }
                }

            }

            @Override
            public void onRequestError(BaseModel<HomeGetCampusInfoResponse> response) {
                Log.e("getCitySchoolList", "onRequestError: ");
            }
        });
    }
}

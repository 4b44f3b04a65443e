/*
 * Shows the campuses offered in one city and lets the user pick one, which opens a HomeTestDialog
 * for that campus. Opening the dialog starts a one-shot AMap location request. On a fix it stores
 * the user's coordinates and, unless a city has already been picked by hand, shows the located
 * city and looks it up by name, then loads its campuses. Tapping the place label instead opens a
 * province sheet and then a city sheet, and choosing a city loads its campuses. Each region
 * response also replaces kindIds, which become the campus-kind filter of the next campus request,
 * so the city in chooseCityInfo must be set before campuses are fetched.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeInTestChooseDialog extends Dialog {

    public HomeInTestChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private ArrayAdapter<HomeGetCampusInfoResponse.ItemsBean> adapter;
    private ArrayList<CityInfoBean.DataBean.ItemsBean> cityInfoList=new ArrayList<>();
    private ArrayList<String> cityNameList=new ArrayList<>();
    /**
     * Backing list for adapter1; it is cleared and refilled on each campus load, and item-click
     * positions index into it.
     */
    private ArrayList<HomeGetCampusInfoResponse.ItemsBean> shoolList=new ArrayList<>();
    private RxFragment rxFragment;
    private TextView tv_place;

    /**
     * rxFragment binds every network request to the fragment's lifecycle through RxJavaUtils, and
     * it starts the apply activity and provides the HomeTestDialog's context.
     */
    public HomeInTestChooseDialog(@NonNull Context context, RxFragment rxFragment) {
        super(context);
        this.rxFragment=rxFragment;
    }

    private EmptyView emptyView;
    /**
     * Created in onCreate; dismiss stops it, unregisters the listener, destroys it and sets it
     * back to null, so a second dismiss skips that block.
     */
    public AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象，定位发起端

    /**
     * A value of 0 means "not located yet"; rows show a distance only when both coordinates are
     * non-zero.
     */
    private double userLon = 0, userLat = 0;
    /**
     * Campus kind ids from the most recent region response; getCitySchoolList joins them into its
     * filter.
     */
    private List<Integer> kindIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_offline, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llApply = view.findViewById(R.id.llApply);
        llApply.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), ApplyOfSchoolActivity.class);
            rxFragment.startActivity(intent);
            dismiss();
        });


        ivClose.setOnClickListener(v->{
            dismiss();
        });

        tv_place= view.findViewById(R.id.sp_1);
        RecyclerView rcy_school = view.findViewById(R.id.rcy_school);
        emptyView= view.findViewById(R.id.emptyView);

        // The client is built and started on every onCreate, and its only listener is
        // mLocationListener.
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setHttpTimeOut(8000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        // Opens the province sheet only when BaseUtils.fastClick() returns true.
        tv_place.setOnClickListener(v->{
            if (BaseUtils.fastClick()){
                ShowBottomDialog();
            }

        });


        // Binds one campus row; the distance text is blanked first so a recycled row never keeps a
        // distance from another campus.
        adapter1=new CommonRecyclerAdapter<HomeGetCampusInfoResponse.ItemsBean>(getContext(),R.layout.item_show_tiyan,shoolList) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, HomeGetCampusInfoResponse.ItemsBean itemsBean, int i) {
                ImageView iv_school_icon = baseAdapterHelper.getView(R.id.iv_school_icon);
                baseAdapterHelper.setText(R.id.tv_schoolName, itemsBean.getCampusName());
                baseAdapterHelper.setText(R.id.tv_school_introduce,itemsBean.getRemark());
                baseAdapterHelper.setText(R.id.tv_school_address, itemsBean.getAddress())
                        .setText(R.id.tvDistance,"");
                if(!TextUtils.isEmpty(itemsBean.getLocation())){
                    // The location is read as "longitude,latitude"; any other number of parts
                    // leaves the distance blank.
                    String[] split = itemsBean.getLocation().split(",");
                    if(split.length==2){
                        double schoolLon =Double.parseDouble( split[0]);
                        double schoolLat = Double.parseDouble(split[1]);
                        if(userLon!=0&&userLat!=0){
                            double distance = BaseUtils.getDistance(schoolLon, schoolLat, userLon, userLat);
                            // getDistance's result is divided by 1000 and rounded to whole
                            // kilometres, e.g. 12600 becomes 12.6 and shows as "13km", and 400
                            // becomes 0.4 and shows as "0km".
                            long round = Math.round(distance / 1000);
                            baseAdapterHelper.setText(R.id.tvDistance, round+"km");
                        }else {
                            baseAdapterHelper.setText(R.id.tvDistance,"");
                        }
                    }

                }


                GlideUtil.load(getContext(),iv_school_icon,itemsBean.getIcon(),R.drawable.drawable_bg,R.drawable.drawable_bg);
            }
        };
        rcy_school.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_school.setAdapter(adapter1);
        // The position indexes shoolList, which mirrors the adapter's items; dismissing first also
        // releases the location client.
        adapter1.setOnItemClickListener((holder, target, position) -> {
            dismiss();
            new HomeTestDialog(getContext(),rxFragment,shoolList.get(position).getId()).show();
        });

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //取消标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(view);

        // The target size is 95% of the display width and 80% of its height, e.g. a
        // 1080-pixel-wide display gives 1026.
        Display d=window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= (int) (d.getWidth()*0.95);
        params.height=(int) (d.getHeight()*0.8);
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only code 0 counts as success; any other code shows a toast, logs the code and info,
            // and leaves the coordinates at their last values.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    userLon = aMapLocation.getLongitude();
                    userLat = aMapLocation.getLatitude();
                    // A city picked by hand wins: the coordinates are still stored, but the label
                    // and campus list are left alone.
                    if (chooseCityInfo != null) {
                        return;
                    }
                    tv_place.setText(aMapLocation.getCity());

                    // The region lookup is posted to the UI thread.
                    ViewUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getCityByName( aMapLocation.getCity());
                        }
                    });


                } else {
                        ToastUtils.showShort("定位失败，请手动选择地址");
                        // Keeps the place label clickable so the user can choose a city by hand.
                        tv_place.setClickable(true);
                  //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }

            }
        }
    };

    private Disposable disposable;
    private CommonRecyclerAdapter adapter1;
    /**
     * Stays null until a city is resolved by location or picked from the city sheet;
     * getCitySchoolList reads its id.
     */
    private AddRegionalResponse.RegionsBean chooseCityInfo =null;
    private QMUIBottomSheet.BottomListSheetBuilder bottomDialog;

    /**
     * Releases the location client on every dismiss, including the one before a campus's test
     * dialog opens.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * Loads the regions under a fixed parent code and lists their province names, each tagged with
     * its id; tapping one closes the sheet and opens the city sheet for that id.
     */
    private void ShowBottomDialog(){
        AddRegionalRequest addRegionalRequest=new AddRegionalRequest();
        addRegionalRequest.setParentCode("100000");
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(addRegionalRequest),rxFragment,new RetrofitCallBack<AddRegionalResponse>(){

            @Override
            public void onSuccess(AddRegionalResponse response) {
                kindIds= response.getKindIds();
                List<AddRegionalResponse.RegionsBean> regionsBeans = response.getRegions();
                 bottomDialog = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
                for (int i=0;i<regionsBeans.size();i++){
                    bottomDialog.addItem(regionsBeans.get(i).getProvince(),""+ regionsBeans.get(i).getId());
                    bottomDialog.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        ShowBottomDialog(regionsBeans.get(position).getId());
                    });
                }
                bottomDialog.build().show();
            }

            @Override
            public void onRequestError(AddRegionalResponse response) {

            }
        });
    }

    /**
     * Looks the region up by the located city name and takes the first match; an empty result
     * leaves chooseCityInfo null and no campuses loaded, and errors are only logged.
     */
    private void getCityByName(String cityName){
        AddRegionalRequest request=new AddRegionalRequest();
        request.setRegionName(cityName);
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(request), rxFragment, new RetrofitCallBack<AddRegionalResponse>() {
            @Override
            public void onSuccess(AddRegionalResponse response) {
                kindIds= response.getKindIds();
                if(response.getRegions().size()>0){
                    chooseCityInfo=response.getRegions().get(0);
                    getCitySchoolList();
                }
            }

            @Override
            public void onRequestError(AddRegionalResponse response) {
                Log.e("getCitySchoolList", "onSuccess:Error " );
            }
        });
    }
    /**
     * Lists the cities under the chosen province; tapping one stores it as chooseCityInfo, shows
     * its name on the label and loads its campuses.
     */
    private void ShowBottomDialog(int id){
        AddRegionalRequest addRegionalRequest=new AddRegionalRequest();
        addRegionalRequest.setParentCode(id+"");
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCityInfoList(addRegionalRequest),rxFragment,new RetrofitCallBack<AddRegionalResponse>(){

            @Override
            public void onSuccess(AddRegionalResponse response) {
                kindIds= response.getKindIds();
                List<AddRegionalResponse.RegionsBean> regionsBeans = response.getRegions();
                 bottomDialog = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
                for (int i=0;i<regionsBeans.size();i++){
                    bottomDialog.addItem(regionsBeans.get(i).getCity(),""+ regionsBeans.get(i).getId());
                    bottomDialog.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        chooseCityInfo=regionsBeans.get(position);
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

    /**
     * Requires kindIds and chooseCityInfo to be set by an earlier region response. The ids are
     * joined with commas and no trailing comma, e.g. [3, 5, 7] gives "3,5,7" and an empty list
     * gives "".
     */
    private void getCitySchoolList(){
        HomeGetCampusInfoRequest request=new HomeGetCampusInfoRequest();
        String selectSchoolKinds="";
        for (int i=0;i<kindIds.size();i++){
            if(i==kindIds.size()-1){
                selectSchoolKinds=selectSchoolKinds+String.valueOf(kindIds.get(i));
            }else {
                selectSchoolKinds=selectSchoolKinds+String.valueOf(kindIds.get(i))+",";
            }
        }
        request.setCampusKindId(selectSchoolKinds);
        request.setRegionId(chooseCityInfo.getId());
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().getCitySchools(request), rxFragment, new RetrofitCallBack<BaseModel<HomeGetCampusInfoResponse>>() {
            @Override
            public void onSuccess(BaseModel<HomeGetCampusInfoResponse> response) {
                if(response !=null){
                    // The list is replaced rather than appended, so switching cities never mixes
                    // campuses; the empty view is shown only when the new list has no items.
                    shoolList.clear();
                    shoolList.addAll(response.getData().getItems());
                    adapter1.replaceAll(shoolList);
                    if(shoolList.size()==0){
                        emptyView.show();
                    }else {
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

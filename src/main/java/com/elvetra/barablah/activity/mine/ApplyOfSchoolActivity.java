/*
 * Runs the screen where a school applies to cooperate or settle in: it shows a promotional HTML
 * block and picture, sends a phone verification code, lets the user pick a district and submits
 * the application. onCreate binds the views, sets up the WebView, wires the three clickable views
 * to onClick and starts the advert request. onClick sends each tap to the code request, the
 * submission or the city picker, and the picker's choice is kept in mDistrict, which submission
 * requires. Network calls go through RxJavaUtils.useInAppCompatActivity with an RxJavaCallBack,
 * and each of its four outcomes calls dissmissDialog. A successful code request starts a 60-second
 * countdown that keeps the code button disabled.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.bean.LocationListBean;
import com.elvetra.barablah.bean.SchoolSettledInBean;
import com.elvetra.barablah.bean.SchoolSettledInVerificationCodeBean;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.request_param_bean.OtherGetSettledVcodeRequest;
import com.elvetra.barablah.request_param_bean.OtherRegionListRequest;
import com.elvetra.barablah.request_param_bean.OtherSettledInRequest;
import com.elvetra.barablah.utils.StringUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.CityShowView;
import com.elvetra.barablah.utils.widget.OnCityDataItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Describe: 申请合作或入驻
 */
public class ApplyOfSchoolActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.editLinkPeopleName)
    EditText editLinkPeopleName;
    @BindView(R.id.editLinkPeoplePhoneNumber)
    EditText editLinkPeoplePhoneNumber;
    @BindView(R.id.btnGetVerificationCode)
    TextView btnGetVerificationCode;
    @BindView(R.id.editSchoolLocation)
    TextView editSchoolLocation;
    @BindView(R.id.editVerificationCode)
    EditText editVerificationCode;
    @BindView(R.id.editRecommendationCode)
    EditText editRecommendationCode;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.btnSubmitApplicationForResidence)
    QMUIButton btnSubmitApplicationForResidence;
    @BindView(R.id.wvApply)
    WebView wvApply;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Regions sorted by dealWithLocationInfo according to their grade: grade 1 goes here, grade 2
     * to cityList and grade 3 to areaList, and items with any other grade are dropped. The lists
     * are only ever appended to and are never cleared.
     */
    private List<LocationListBean.DataBean.ItemsBean> provinceList = new ArrayList<>();
    private List<LocationListBean.DataBean.ItemsBean> cityList = new ArrayList<>();
    private List<LocationListBean.DataBean.ItemsBean> areaList = new ArrayList<>();

    /**
     * District chosen in the city picker. It stays null until a selection is made, schoolSettledIn
     * refuses to submit while it is null, and its id is sent as the request's region id.
     */
    private AddRegionalResponse.RegionsBean mDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_of_school);
        // Must run before any code touches the annotated view fields, since they stay null until
        // bind assigns them.
        ButterKnife.bind(this);
        topfinish("申请合作或入驻");
        initWebView();
        btnGetVerificationCode.setOnClickListener(this);
        btnSubmitApplicationForResidence.setOnClickListener(this);
        editSchoolLocation.setOnClickListener(this);
        // The advert request is started without a showDialog call, although its callbacks still
        // call dissmissDialog.
        getAdvInfo();
    }

    /**
     * Some settings are set twice, and the later call wins, so the layout algorithm ends up
     * SINGLE_COLUMN and JavaScript is enabled. The default text encoding of UTF-8 matches the
     * charset that getAdvInfo passes to loadDataWithBaseURL.
     */
    private void initWebView() {
        WebSettings settings = wvApply.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen calls the API directly through RetrofitUtils, so there is no presenter.
        return null;
    }

    private void getAdvInfo() {
        // Only the first item returned for this request is used.
        HomeAdvertisingContentRequest advertisingContentRequest = new HomeAdvertisingContentRequest(6);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getAdvertisementData(advertisingContentRequest), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean advertisementBean) {
                dissmissDialog();
                // Needs a non-null response with at least one item. With an empty list, neither
                // the HTML nor the picture is loaded.
                if (advertisementBean != null && advertisementBean.getData().getItems().size() > 0) {
                    String adContent = advertisementBean.getData().getItems().get(0).getAdContent();
                    String picture = advertisementBean.getData().getItems().get(0).getPicture();
                    // The HTML is loaded only when it is non-empty, but the picture request below
                    // runs either way.
                    if (!TextUtils.isEmpty(adContent)) {
                        String content = StringUtil.handlerHtmlImgTag(adContent);
                        wvApply.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                    Glide.with(mContext).load(picture).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on and show the error drawable as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // FIT_XY stretches the picture to fill the view, so the height set
                            // below has to follow the picture's aspect ratio to keep it
                            // undistorted.
                            if (image.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                image.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            //按图片宽高比调整ImageView高度
                            ViewGroup.LayoutParams vl = image.getLayoutParams();
                            // Example: a view 1080 px wide with no padding and a 750x300 picture
                            // gives a scale of 1.44 and a height of 432. If the view has not been
                            // measured yet, its width is 0 and the height shrinks to just the
                            // vertical padding.
                            int vw = image.getWidth() - image.getPaddingLeft() - image.getPaddingRight();
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale) + image.getPaddingTop() + image.getPaddingBottom();
                            vl.height = vh;
                            image.setLayoutParams(vl);
                            // Returning false lets Glide go on to put the drawable into the view
                            // after this resize.
                            return false;
                        }
                    }).placeholder(R.drawable.drawable_bg).error(R.drawable.drawable_bg).into(image);
                }
            }

            @Override
            public void onRequestError(AdvertisementBean advertisementBean) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(AdvertisementBean advertisementBean) {
                super.onNextHappenError(advertisementBean);
                dissmissDialog();
            }
        });

    }

    /**
     * 获取学校入驻验证码
     */
    private void getSchoolSettledInVerificationCode() {

        // Checks run in order: an empty number first, then the exact mobile-number pattern from
        // RegexUtils. Only a number that passes both is sent.
        if (editLinkPeoplePhoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机号");
        } else if (!RegexUtils.isMobileExact(editLinkPeoplePhoneNumber.getText().toString().trim())) {
            ToastUtils.showShort("请输入合法手机号");
        } else {
            showDialog("正在获取验证码");
            // The second argument is a fixed purpose tag sent along with the trimmed number.
            OtherGetSettledVcodeRequest request = new OtherGetSettledVcodeRequest(editLinkPeoplePhoneNumber.getText().toString().trim(), "settledin");
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getSchoolSettledInVerificationCode(request),
                    this, new RxJavaCallBack<SchoolSettledInVerificationCodeBean>() {
                        @Override
                        public void onSuccess(SchoolSettledInVerificationCodeBean schoolSettledInVerificationCodeBean) {
                            dissmissDialog();
                            // The countdown starts only for a non-null body. The error callbacks
                            // leave the button as it was, so the user can retry at once.
                            if (schoolSettledInVerificationCodeBean != null) {
                                ToastUtils.showShort("验证码获取成功");
                                getVerificationCodeSuccess();
                            }
                        }

                        @Override
                        public void onRequestError(SchoolSettledInVerificationCodeBean schoolSettledInVerificationCodeBean) {
                            dissmissDialog();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            dissmissDialog();
                        }

                        @Override
                        public void onNextHappenError(SchoolSettledInVerificationCodeBean schoolSettledInVerificationCodeBean) {
                            super.onNextHappenError(schoolSettledInVerificationCodeBean);
                            dissmissDialog();
                        }
                    });
        }
    }

    /**
     * 获取验证码成功后的操作
     */
    private void getVerificationCodeSuccess() {
        // Disabled immediately, because the interval's first tick arrives only one second later.
        btnGetVerificationCode.setEnabled(false);
        // interval emits 0, 1, 2 and so on once a second, and take(61) stops after 60. The label
        // therefore counts from 60 down to 1, and the tick with value 60 restores the text, colour
        // and enabled state about 61 seconds after the code was sent. bindUntilEvent disposes the
        // timer on DESTROY, so it never updates the views of a destroyed activity.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if ((60 - aLong) == 0) {
                        btnGetVerificationCode.setText("获取验证码");
                        btnGetVerificationCode.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                        btnGetVerificationCode.setEnabled(true);
                    } else {
                        btnGetVerificationCode.setEnabled(false);
                        btnGetVerificationCode.setTextColor(ColorUtils.string2Int("#666666"));
                        btnGetVerificationCode.setText((60 - aLong) + "秒后重新发送");
                    }
                });
    }

    /**
     * 获取所在区域列表
     */
    private void getLocationList() {
        // Fetches the whole region list and hands the sorting to a new single-thread executor, so
        // the loop runs off the main thread.
        showDialog("正在获取所在区域列表");
        OtherRegionListRequest request = new OtherRegionListRequest();
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getLocationList(request), this, new RxJavaCallBack<LocationListBean>() {
            @Override
            public void onSuccess(LocationListBean locationListBean) {
                dissmissDialog();
                if (locationListBean != null) {
                    Executors.newSingleThreadExecutor().execute(() -> dealWithLocationInfo(locationListBean));
                }
            }

            @Override
            public void onRequestError(LocationListBean information) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(LocationListBean locationListBean) {
                super.onNextHappenError(locationListBean);
                dissmissDialog();
            }
        });
    }

    /**
     * 按级别整理区域信息
     */
    private void dealWithLocationInfo(LocationListBean information) {
        // Each item is checked against grades 1, 2 and 3 in turn and appended to the matching
        // list. The logs print the growing lists on every pass.
        List<LocationListBean.DataBean.ItemsBean> items = information.getData().getItems();
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                LocationListBean.DataBean.ItemsBean itemLocationBean = items.get(i);
                LogUtils.eTag("itemLocationBean", itemLocationBean);
                if (itemLocationBean.getGrade() == 1) {
                    provinceList.add(itemLocationBean);
                }
                LogUtils.dTag("provinceList", provinceList);
                if (itemLocationBean.getGrade() == 2) {
                    cityList.add(itemLocationBean);
                }
                LogUtils.eTag("cityList", cityList);
                if (itemLocationBean.getGrade() == 3) {
                    areaList.add(itemLocationBean);
                }
                LogUtils.iTag("areaList", areaList);
            }
        }
    }

    /**
     * 学校入驻
     */
    private void schoolSettledIn() {
        // The order of these checks decides which toast the user sees: district, contact name,
        // phone present, phone format, then code. The recommendation code and the remark are
        // optional and are sent trimmed even when empty.
        if (mDistrict == null) {
            ToastUtils.showShort("请选择学校区所在地");
        } else if (editLinkPeopleName.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入联系人名称");
        } else if (editLinkPeoplePhoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机号");
        } else if (!RegexUtils.isMobileExact(editLinkPeoplePhoneNumber.getText().toString().trim())) {
            ToastUtils.showShort("请输入合法手机号");
        } else if (editVerificationCode.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机验证码");
        } else {
            showDialog("正在申请入驻");
            OtherSettledInRequest request = new OtherSettledInRequest();
            request.setLinkerName(editLinkPeopleName.getText().toString().trim());                             //联系人姓名
            request.setLinkerTelephone(editLinkPeoplePhoneNumber.getText().toString().trim());                 //联系人电话
            request.setVcode(editVerificationCode.getText().toString().trim());                                 //验证码
            request.setReferralCode(editRecommendationCode.getText().toString().trim());                       //校园推荐码
            request.setRemark(editRemark.getText().toString().trim());                                         //备注
            request.setRegionId(mDistrict.getId());
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().schoolSettledIn(request),
                    this, new RxJavaCallBack<SchoolSettledInBean>() {
                        @Override
                        public void onSuccess(SchoolSettledInBean schoolSettledInBean) {
                            dissmissDialog();
                            // The screen closes only on a non-null result. On any error the form
                            // stays filled in for another attempt.
                            if (schoolSettledInBean != null) {
                                ToastUtils.showShort("入驻申请提交成功，请耐心等待审核");
                                ActivityUtils.finishActivity(ApplyOfSchoolActivity.this);
                            }
                        }

                        @Override
                        public void onRequestError(SchoolSettledInBean schoolSettledInBean) {
                            dissmissDialog();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            dissmissDialog();
                        }

                        @Override
                        public void onNextHappenError(SchoolSettledInBean schoolSettledInBean) {
                            super.onNextHappenError(schoolSettledInBean);
                            dissmissDialog();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the three views given this listener in onCreate. Any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.btnGetVerificationCode:
                //获取验证码
                getSchoolSettledInVerificationCode();
                break;
            case R.id.btnSubmitApplicationForResidence:
                //提交申请
                schoolSettledIn();
                break;
            case R.id.editSchoolLocation:
                //选择区域
                shouCityInfo();
                break;
        }
    }

    private void shouCityInfo() {
        // The picker is built on the host activity, cast to BaseActivity.
        CityShowView cityShowView = new CityShowView((BaseActivity) mActivity);
        cityShowView.setOnCityItemClickListener(new OnCityDataItemClickListener() {
            @Override
            public void onSelected(AddRegionalResponse.RegionsBean province, AddRegionalResponse.RegionsBean city, AddRegionalResponse.RegionsBean district) {
                editSchoolLocation.setText(district.getRegionName());
                mDistrict = district;
            }
        });
        cityShowView.showCityPicker();
    }

}

/*
 * Runs a course checkout. onCreate reads the course id, price, type, SVIP price and title from the
 * intent, fills the summary, and fetches coupons for that price into a spinner whose selection
 * sets couponId and finalPrice. The pay button creates a server order through Alipay or WeChat,
 * and a zero final price completes through the Alipay order call alone. Alipay's blocking payV2
 * runs on a worker thread and its result comes back through mHandler on the main thread; a
 * successful result, or an UPDATE_PAGE5 event from EventBus, runs updateOrFinsh, which posts
 * page-refresh events and finishes.
 */
package com.elvetra.barablah.activity.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.SvipActivity;
import com.elvetra.barablah.aliapi.AuthResult;
import com.elvetra.barablah.aliapi.H5PayDemoActivity;
import com.elvetra.barablah.aliapi.PayResult;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.CouponsRequest;
import com.elvetra.barablah.bean.requestBean.CourseOrderRequest;
import com.elvetra.barablah.bean.responseBean.AliCourseOrderResponse;
import com.elvetra.barablah.bean.responseBean.MineCouponsResponse;
import com.elvetra.barablah.bean.responseBean.WeiXinCourseOrderResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.utils.AppManager;
import com.elvetra.barablah.utils.WXPayUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.SmoothCheckBox;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseInfoActivity extends BaseActivity {

    /**
     * Message codes for mHandler: toAliPay sends SDK_PAY_FLAG, while SDK_AUTH_FLAG selects the
     * authorization branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_price)
    TextView tvPrive;
    @BindView(R.id.textVipCouponTip)
    TextView textVipCouponTip;
    @BindView(R.id.aliPayCheckBox)
    SmoothCheckBox aliPayCheckBox;
    @BindView(R.id.weChatPayCheckBox)
    SmoothCheckBox weChatPayCheckBox;
    @BindView(R.id.textAtOncePay)
    SuperTextView textAtOncePay;
    @BindView(R.id.text_minus)
    TextView tvMinus;
    @BindView(R.id.text_final_price)
    TextView tvfinalPrice;
    /**
     * Coupon page from getCouponList, null until that call returns data; its items are read at
     * spinner position minus one, because position 0 is the no-coupon entry.
     */
    private MineCouponsResponse.DataBean _MineCouponsResponse;
    @BindView(R.id.textPayWayLabel)
    TextView textPayWayLabel;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.view_e8e8e8_8dp)
    View view_e8e8e8_8dp;

    /**
     * Lets onRequestPermissionsResult tell this activity's permission request from any other.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    private String title;
    /**
     * Original price from the grade_prize extra; a missing extra gives 0, which hides the payment
     * section.
     */
    private double price;
    private double svipPrice;
    private long courseId;
    private String courseType;
    /**
     * Selected coupon id, where 0 means none; getAlipay leaves it out of the order when it is 0,
     * while getWXPay always sends it.
     */
    private long couponId;
    @BindView(R.id.spinner_coupon)
    Spinner spinnerCoupon;

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and can show dialogs; toAliPay posts its worker-thread result here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        showAlert(PurchaseInfoActivity.this, getString(R.string.pay_success) + payResult);
                        // Only a success status reaches updateOrFinsh; any other status just shows
                        // the alert and leaves the page open.
                        updateOrFinsh();
                    } else {
                        showAlert(PurchaseInfoActivity.this, getString(R.string.pay_failed) + payResult);
                    }
                    break;
                }
                // Authorization results only produce an alert and change no payment state.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(PurchaseInfoActivity.this,
                                getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(PurchaseInfoActivity.this,
                                getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Amount actually charged after the coupon, rounded to two decimals. It starts at 0, is set by
     * the spinner selection or by getCouponList when there are no coupons, and is read by the pay
     * button and both order calls.
     */
    private double finalPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_info);
        // Runs before the views are bound; the request does not block, so the rest of onCreate
        // continues while the system dialog is up.
        requestPermission();
        ButterKnife.bind(this);
        setToolBar("购买信息", "");
        // courseId arrives as a string extra; Long.valueOf throws NumberFormatException if the
        // extra is missing or not numeric, so callers must supply a numeric string.
        courseId = Long.valueOf(getIntent().getStringExtra("courseId"));
        price = getIntent().getDoubleExtra("grade_prize", 0);
        courseType = getIntent().getStringExtra("courseType");
        svipPrice = getIntent().getDoubleExtra("svip_price", 0);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The double is shown as Java prints it, so 99 appears as ￥99.0.
        tvPrive.setText("￥" + price);
        // A free course hides the payment section from the start; the spinner listener in initView
        // later shows or hides it again based on finalPrice.
        if (price == 0) {
            view_e8e8e8_8dp.setVisibility(View.GONE);
            textPayWayLabel.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
        } else {
            view_e8e8e8_8dp.setVisibility(View.VISIBLE);
            textPayWayLabel.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
        }
        // The SVIP tip appears only when the membership price is lower, e.g. price 199 against
        // svipPrice 99; a missing svip_price defaults to 0, so every paid course then shows the
        // tip.
        if (price > svipPrice) {
            textVipCouponTip.setVisibility(View.VISIBLE);
        } else {
            textVipCouponTip.setVisibility(View.GONE);
        }
        // Alipay starts selected, and each listener unchecks the other box when its own becomes
        // checked, so a check never leaves both selected.
        aliPayCheckBox.setChecked(true);
        aliPayCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                weChatPayCheckBox.setChecked(false);
            }
        });
        weChatPayCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    aliPayCheckBox.setChecked(false);
                }
            }
        });
        initView();
        initData();
        // The coupon request completes asynchronously; until it returns and the spinner reports a
        // selection, finalPrice stays 0.
        getCouponList();
    }

    /**
     * 动态权限申请
     */
    private void requestPermission() {
        int ReadPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int WriteExternalStorePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are requested together if either is missing; when both are already
        // granted, nothing is shown.
        if (ReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED
                || WriteExternalStorePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted, and it is reported the same
            // way as a rejection.
            if (grantResults.length == 0) {
                showToast(this, getString(R.string.permission_rejected));
            } else {
                // A single denial reports rejection and returns at once, so the granted toast
                // needs every result to be granted.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        showToast(this, getString(R.string.permission_rejected));
                        return;
                    }
                }
                showToast(this, getString(R.string.permission_granted));
            }
        }
    }


    private void initView() {
        spinnerCoupon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the no-coupon entry that getCouponList puts first, so each coupon
                // sits one position after its index in the items list.
                if (position == 0) {
                    tvMinus.setText("0");
                    finalPrice = price;
                    couponId = 0;
                } else {
                    tvMinus.setText("-" + _MineCouponsResponse.getItems().get(position - 1).getPrice());
                    // Example: price 99.9 with a 10 coupon gives 89.9 after rounding, while a 120
                    // coupon on a 99 course gives -21, which the next check clamps to 0.
                    finalPrice = price - _MineCouponsResponse.getItems().get(position - 1).getPrice();
                    couponId = _MineCouponsResponse.getItems().get(position - 1).getId();
                }

                // A coupon worth more than the price never produces a negative charge.
                if (finalPrice < 0) {
                    finalPrice = 0;
                    tvfinalPrice.setText("￥0");
                } else {
                    // Rounds to at most two decimals, dropping floating-point tails such as
                    // 89.90000000000001, and parses the result back so both order calls send the
                    // rounded amount.
                    DecimalFormat df = new DecimalFormat("#.##");
                    String d = df.format(finalPrice);
                    finalPrice = Double.valueOf(d);
                    tvfinalPrice.setText("￥" + finalPrice);
                }
                // Checked after rounding, so a remainder such as 0.004 becomes 0 and also hides
                // the payment section.
                if (finalPrice == 0) {
                    textPayWayLabel.setVisibility(View.GONE);
                    ll_pay.setVisibility(View.GONE);
                    view_e8e8e8_8dp.setVisibility(View.GONE);
                } else {
                    view_e8e8e8_8dp.setVisibility(View.VISIBLE);
                    textPayWayLabel.setVisibility(View.VISIBLE);
                    ll_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The tip reads as text, then the red VIP logo, then text with svipPrice; tapping it opens
        // SvipActivity.
        SpanUtils.with(textVipCouponTip)
                .append("开通")
                .appendImage(R.mipmap.vip_red_logo)
                .append("享受更多优惠  ￥" + svipPrice)
                .create();

        textVipCouponTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PurchaseInfoActivity.this, SvipActivity.class);
                startActivity(intent);

            }
        });
        // A zero final price always goes through getAlipay, whose zero-price branch completes the
        // purchase without calling a payment SDK; otherwise the checked box picks the channel, and
        // with neither box checked the tap does nothing.
        textAtOncePay.setOnClickListener(view -> {
            if (finalPrice == 0) {
                getAlipay();
            } else {
                if (aliPayCheckBox.isChecked()) {
                    getAlipay();
                } else if (weChatPayCheckBox.isChecked()) {
                    getWXPay();
                }
            }
        });
    }

    /**
     * Asks for up to 50 coupons that apply to this price, from page 1 only; later pages are never
     * loaded.
     */
    private void getCouponList() {
        CouponsRequest couponsRequest = new CouponsRequest();
        couponsRequest.setPrice(price);
        couponsRequest.setPageNo(1);
        couponsRequest.setSize(50);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().couponsList(
                couponsRequest
        ), this, new RxJavaCallBack<MineCouponsResponse>() {
            @Override
            public void onSuccess(MineCouponsResponse response) {
                // A response without data leaves the spinner, couponId and finalPrice unchanged.
                if (response.getData() != null) {
                    _MineCouponsResponse = response.getData();
                    Log.d("dddddddddddddddddddd", _MineCouponsResponse.getItems().size() + "");

                    // With no coupons the full price is charged and couponId is reset; the spinner
                    // is made INVISIBLE, so it still takes up its layout space.
                    if (_MineCouponsResponse.getItems().size() < 1) {
                        finalPrice = price;
                        couponId = 0;
                        tvfinalPrice.setText("￥" + finalPrice);
                        spinnerCoupon.setVisibility(View.INVISIBLE);
                        tvMinus.setText("没有可用优惠券");
                        return;
                    }
                    tvMinus.setText("");
                    spinnerCoupon.setVisibility(View.VISIBLE);
                    // The array has one extra slot for the no-coupon entry at index 0, so coupon i
                    // lands at index i + 1, matching the position - 1 lookup in initView.
                    String[] strings = new String[_MineCouponsResponse.getItems().size() + 1];
                    strings[0] = "不使用优惠券";
                    for (int i = 1; i < strings.length; i++) {
                        strings[i] = _MineCouponsResponse.getItems().get(i - 1).getCouponName();
                        Log.d("dddddddddddddddddddd", strings[i]);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(PurchaseInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, strings);
                    // Setting the adapter makes the spinner report its initial selection, position
                    // 0, so initView's listener sets finalPrice to the full price.
                    spinnerCoupon.setAdapter(adapter);
                }
            }

            @Override
            public void onRequestError(MineCouponsResponse response) {
                // Failures are only logged; the spinner stays empty and finalPrice is not set from
                // here.
                Log.d("dddddddddddddddddddd", " error");

            }

        });

    }

    //阿里支付
    private void getAlipay() {
        CourseOrderRequest courseOrderRequest = new CourseOrderRequest();
        courseOrderRequest.setCourseId(courseId);
        courseOrderRequest.setPay(finalPrice);
        // couponId 0 means no coupon, so the request's coupon field is left unset.
        if (couponId != 0) {
            courseOrderRequest.setCouponId(couponId);
        }

        courseOrderRequest.setCourseType(courseType);
        Log.d("sdafsdfasdfasdfasd", "courseId:" + courseId + "finalPrice:" + finalPrice + "couponId:" + couponId + "courseType:" + courseType);
        addDisposable(apiServer.getCourseOrderByAli(courseOrderRequest), new BaseObserver<BaseModel<AliCourseOrderResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<AliCourseOrderResponse> aliCourseOrderResponseBaseModel) {
                // finalPrice is read when the response arrives; at zero the order alone completes
                // the purchase, so the page reports success, opens PaySuccessActivity, then
                // refreshes and finishes.
                if (finalPrice != 0) {
                    // A missing body or data skips payment without any message.
                    if (aliCourseOrderResponseBaseModel != null && aliCourseOrderResponseBaseModel.getData() != null) {
                        toAliPay(aliCourseOrderResponseBaseModel.getData());
                    }
                } else {
                    Toast.makeText(PurchaseInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(PurchaseInfoActivity.this, PaySuccessActivity.class));
                    updateOrFinsh();
                }
                Log.d("sdafsdfasdfasdfasd", "sucess");

            }

            @Override
            public void onError(String errorMessage) {
                Log.d("sdafsdfasdfasdfasd", "error");
            }
        });

    }

    //微信支付
    private void getWXPay() {
        CourseOrderRequest courseOrderRequest = new CourseOrderRequest();
        // Unlike getAlipay, couponId is sent here even when it is 0.
        courseOrderRequest.setCouponId(couponId);
        courseOrderRequest.setPay(finalPrice);
        courseOrderRequest.setCourseId(courseId);
        courseOrderRequest.setCourseType(courseType);
        Log.d("sdafsdfasdfasdfasd", "couponId:" + couponId + "finalPrice:" + finalPrice + "courseType:" + courseType);

        addDisposable(apiServer.getCourseOrderByWx(courseOrderRequest), new BaseObserver<BaseModel<WeiXinCourseOrderResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<WeiXinCourseOrderResponse> weiXinCourseOrderResponseBaseModel) {
                WeiXinCourseOrderResponse data = weiXinCourseOrderResponseBaseModel.getData();
                // Nothing in this file reacts to the WeChat result; after this call the page
                // closes only through an UPDATE_PAGE5 event arriving in onEvent.
                toWxPay(weiXinCourseOrderResponseBaseModel.getData());
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    //调加用微信支付接口
    private void toWxPay(WeiXinCourseOrderResponse data) {

        Log.e(TAG, "toWxPay: "+GsonUtils.toJson(data));
        // Every field, the sign included, comes from the server's order response; only the
        // timestamp is converted, to a string, before toWXPayNotSign hands the request to
        // WXPayUtils with this activity.
        new WXPayUtils.WXPayBuilder()
                .setAppId(data.getAppId())
                .setPartnerId(data.getPartnerId())
                .setPrepayId(data.getPrepayId())
                .setPackageValue(data.getPackageValue())
                .setNonceStr(data.getNonceStr())
                .setTimeStamp(data.getTimeStamp() + "")
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(this);

    }

    //调加用阿里支付接口
    private void toAliPay(AliCourseOrderResponse aliCourseOrderResponse) {

        final String orderInfo = aliCourseOrderResponse.getOrderInfo();   // 订单信息
        // Only a null order string is rejected here; an empty one is still passed to the SDK.
        if (orderInfo == null) {
            showToast(this, "订单信息不能为空!");
            return;
        }
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PurchaseInfoActivity.this);
            // payV2 blocks until the payment flow ends, which is why it runs on its own thread
            // rather than the main thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            // The result map travels as msg.obj under SDK_PAY_FLAG, and handleMessage casts it
            // back and checks its status.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 支付宝支付业务示例
     */
    public void h5Pay(View v) {
        // Turns on WebView debugging for every WebView in the app process, then opens
        // H5PayDemoActivity with the page address in the url extra.
        WebView.setWebContentsDebuggingEnabled(true);
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();
        String url = "https://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Alert with a single confirm button and no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Long toast, used for permission results and for the null order message.
     */
    private static void showToast(final Context ctx, final String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts UPDATE_PAGE1 through UPDATE_PAGE4 to EventBus subscribers of MsgType, then finishes
     * through AppManager. It is reached after a successful Alipay result, a zero-price order, or
     * an UPDATE_PAGE5 event.
     */
    void updateOrFinsh() {
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE1));
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE2));
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE3));
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE4));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the page returns to the foreground, and EventBus throws if the
        // same object registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unregistering happens only in onDestroy, the page keeps receiving events while
        // it is stopped in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, an UPDATE_PAGE5 posted with postSticky before this page registered is still
     * delivered when it registers; delivery happens on the main thread, and any other event type
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType message) {
        if (message.getType() == BaseContent.UPDATE_PAGE5) {
            updateOrFinsh();
        }
    }

    private void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this activity makes its network calls itself.
        return null;
    }

}

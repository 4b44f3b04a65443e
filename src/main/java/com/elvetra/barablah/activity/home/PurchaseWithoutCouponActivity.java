/*
 * Buys a trial course. It reads the course id, price and title from the intent and lets the user
 * pick Alipay or WeChat Pay. It then asks the server to create an order for the chosen channel and
 * hands the returned order to that payment SDK. Alipay runs on a worker thread and reports back on
 * the main thread through mHandler. WeChat Pay reports back through a bus event. Every success
 * path ends in updateOrFinsh(). A zero price skips payment entirely: a successful Alipay order
 * request alone counts as the purchase.
 */
package com.elvetra.barablah.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.shop.PaySuccessActivity;
import com.elvetra.barablah.aliapi.PayResult;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.ExperienceOrderRequest;
import com.elvetra.barablah.bean.responseBean.AliExperienceOrderResponse;
import com.elvetra.barablah.bean.responseBean.WeiXinExperienceOrderResponse;
import com.elvetra.barablah.utils.WXPayUtils;
import com.elvetra.barablah.utils.widget.SmoothCheckBox;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体验课购买：没有优惠券，只选支付宝或微信支付。
 * 支付成功后发 UPDATE_PAGE11，体验课详情页据此提示报名成功并刷新。
 */
public class PurchaseWithoutCouponActivity extends BaseActivity {

    /**
     * Message code that tags Alipay results posted to mHandler. handleMessage ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_final_price)
    TextView tvfinalPrice;
    @BindView(R.id.aliPayCheckBox)
    SmoothCheckBox aliPayCheckBox;
    @BindView(R.id.weChatPayCheckBox)
    SmoothCheckBox weChatPayCheckBox;
    @BindView(R.id.textAtOncePay)
    SuperTextView textAtOncePay;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;

    /**
     * Parsed from a string extra, so a missing or non-numeric extra makes onCreate throw.
     */
    private long courseId;
    /**
     * Read as a double with 0 as the default, so a missing price is treated as a free course.
     */
    private double price;
    private String title;

    /**
     * Created while the activity is being built on the main thread, so the Alipay result posted
     * from the pay thread is handled where dialogs can be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showAlert(PurchaseWithoutCouponActivity.this, getString(R.string.pay_success) + payResult);
                    updateOrFinsh();
                } else {
                    showAlert(PurchaseWithoutCouponActivity.this, getString(R.string.pay_failed) + payResult);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_without_coupon);
        ButterKnife.bind(this);
        setToolBar("购买信息", "");
        // 体验课详情页传来：courseId（字符串）、price（double）、title
        courseId = Long.valueOf(getIntent().getStringExtra("courseId"));
        price = getIntent().getDoubleExtra("price", 0);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        tvfinalPrice.setText("￥" + price);
        // 免费的体验课不需要选择支付方式
        if (price == 0) {
            rl_pay.setVisibility(View.GONE);
        } else {
            rl_pay.setVisibility(View.VISIBLE);
        }
        // Alipay is preselected. The two listeners below keep the boxes exclusive by unchecking
        // the other box when one is checked. If neither box is checked, tapping pay with a
        // non-zero price sends no request.
        aliPayCheckBox.setChecked(true);
        aliPayCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                weChatPayCheckBox.setChecked(false);
            }
        });
        weChatPayCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                aliPayCheckBox.setChecked(false);
            }
        });
        textAtOncePay.setOnClickListener(view -> {
            // A free course always goes through the Alipay order request, whichever box is
            // checked, since the payment rows are hidden.
            if (price == 0) {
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

    //阿里支付
    private void getAlipay() {
        // For a paid course, the response's order info goes on to the Alipay SDK. For a free
        // course, a successful response alone counts as the purchase.
        ExperienceOrderRequest experienceOrderRequest = new ExperienceOrderRequest();
        experienceOrderRequest.setExperienceId(courseId);
        experienceOrderRequest.setPay(price);
        addDisposable(apiServer.getExperienceOrderForAli(experienceOrderRequest), new BaseObserver<BaseModel<AliExperienceOrderResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<AliExperienceOrderResponse> aliExperienceOrderResponseBaseModel) {
                if (price != 0) {
                    // A null body or null data ends the flow here: no payment starts and no
                    // message is shown.
                    if (aliExperienceOrderResponseBaseModel != null && aliExperienceOrderResponseBaseModel.getData() != null) {
                        toAliPay(aliExperienceOrderResponseBaseModel.getData());
                    }
                } else {
                    // 免费课程：服务器下单成功即报名成功
                    Toast.makeText(PurchaseWithoutCouponActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // The success screen opens while updateOrFinsh() posts UPDATE_PAGE11 and
                    // closes this screen.
                    startActivity(new Intent(PurchaseWithoutCouponActivity.this, PaySuccessActivity.class));
                    updateOrFinsh();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    //微信支付
    private void getWXPay() {
        ExperienceOrderRequest experienceOrderRequest = new ExperienceOrderRequest();
        experienceOrderRequest.setExperienceId(courseId);
        experienceOrderRequest.setPay(price);
        addDisposable(apiServer.getExperienceOrderForWx(experienceOrderRequest), new BaseObserver<BaseModel<WeiXinExperienceOrderResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<WeiXinExperienceOrderResponse> weiXinExperienceOrderResponseBaseModel) {
                // Null data stops here without starting WeChat Pay.
                if (weiXinExperienceOrderResponseBaseModel.getData() != null) {
                    toWxPay(weiXinExperienceOrderResponseBaseModel.getData());
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    //调用微信支付接口，结果回到 WXPayEntryActivity
    private void toWxPay(WeiXinExperienceOrderResponse data) {
        // Copies the server's prepared payment fields into the WeChat request unchanged, turning
        // the timestamp into a string. Completion comes back later through onEvent(), not as a
        // return value.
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

    //调用阿里支付接口
    private void toAliPay(AliExperienceOrderResponse aliExperienceOrderResponse) {
        final String orderInfo = aliExperienceOrderResponse.getOrderInfo();   // 订单信息
        // Without order info there is nothing to pay, so a toast is shown instead of the SDK call.
        if (orderInfo == null) {
            Toast.makeText(this, "订单信息不能为空!", Toast.LENGTH_LONG).show();
            return;
        }
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PurchaseWithoutCouponActivity.this);
            // payV2 blocks until the payment UI returns, which is why this runs on its own thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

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
     * Static, so it needs an explicit context. The message it shows is a status string followed by
     * the whole PayResult text.
     */
    private static void showAlert(Context ctx, String info) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * Shared exit for every successful purchase: it posts UPDATE_PAGE11 for the pages that refresh
     * on enrolment, then closes this screen.
     */
    void updateOrFinsh() {
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE11));
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 微信支付成功时 WXPayEntryActivity 发 UPDATE_PAGE10
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType message) {
        // Other message types are ignored. This one leads to the same exit as an Alipay success.
        if (message.getType() == BaseContent.UPDATE_PAGE10) {
            updateOrFinsh();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

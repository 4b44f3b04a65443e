/*
 * Runs a two-step account-cancellation screen. Step one shows an agreement, fetched as HTML into a
 * WebView, and requires the checkbox before it reveals step two, where the user requests an SMS
 * code and submits it. onCreate binds the views, reads the phone, configures the WebView and
 * starts the agreement request. Button clicks are routed through onViewClicked to sendCode or
 * accountDestroy. A successful code request starts a 60-second countdown on the code button, and a
 * successful destroy resets the stored register id and sends the user to the login screen.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AgreementDetailBean;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.requestBean.AccountDestroyRequest;
import com.elvetra.barablah.bean.requestBean.GetAgreementDetailRequest;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.utils.AppManager;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.DensityUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CancellationActivity extends BaseActivity {


    @BindView(R.id.cancell_wv)
    WebView cancellWv;
    @BindView(R.id.cancell_cb)
    CheckBox cancellCb;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.cancell_tv_phone)
    TextView cancellTvPhone;
    @BindView(R.id.cancell_et_code)
    EditText cancellEtCode;
    @BindView(R.id.cancell_tv_code)
    TextView cancellTvCode;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    /**
     * Read once in onCreate from BaseUtils.getUserPhone and sent with each code request; the
     * number shown on screen comes from the separate "mobileNo" data value instead.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        ButterKnife.bind(this);
        topfinish("注销账号");
        phone = BaseUtils.getUserPhone(this);
        // initView runs before getAgreementDetail, so the WebView settings are applied before any
        // agreement HTML can be loaded into it.
        initView();
        getAgreementDetail();
    }

    private void initView() {
        WebSettings mWebSettings = cancellWv.getSettings();
        // Wide viewport together with overview mode scales the loaded HTML to the view width, and
        // zoom is switched off below so the page keeps that fit.
        mWebSettings.setUseWideViewPort(true);
        // 将图片调整到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true);
        // 关闭内置缩放控件
        mWebSettings.setBuiltInZoomControls(false);
        // 不支持缩放
        mWebSettings.setSupportZoom(false);
        //页面文字显示大小
        mWebSettings.setDefaultFontSize(DensityUtils.dp2px(this, 13));
        // 渲染的模式
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏缩放工具
        cancellWv.getSettings().setDisplayZoomControls(false);
        // 支持js
        mWebSettings.setJavaScriptEnabled(true);
        // 设置默认字符编码
        mWebSettings.setDefaultTextEncodingName("UTF-8");

        cancellTvPhone.setText("手机号：" + BaseUtils.getDataValue(this, "mobileNo"));
    }


    /**
     * 注销账户
     */
    private void accountDestroy() {
        // The code is trimmed, so a field holding only spaces counts as empty, shows a toast and
        // sends nothing; any non-empty text goes to the server unchecked.
        String code = cancellEtCode.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        AccountDestroyRequest bean = new AccountDestroyRequest();
        bean.setCheckNo(code);

        // The request is tied to this activity through useInAppCompatActivity, and the server's
        // message is shown both on success and on a request error.
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().accountDestroy(bean), this, new RxJavaCallBack<ErrorBean>() {
            @Override
            public void onSuccess(ErrorBean content) {
                ToastUtils.showShort(content.getMessage());
                // On success the stored register id becomes -1, MainActivity is closed through
                // AppManager, LoginActivity is started and this screen finishes last.
                MMKVUtils.saveRegisterId(-1);
                AppManager.getAppManager().finishActivity(MainActivity.class);
                BaseUtils.toActivity(CancellationActivity.this, LoginActivity.class);
                CancellationActivity.this.finish();
            }

            @Override
            public void onRequestError(ErrorBean errorBean) {
                ToastUtils.showShort(errorBean.getMessage());
            }
        });

    }

    /**
     * 获取注销账号协议
     */
    private void getAgreementDetail() {
        GetAgreementDetailRequest getAgreementDetailRequest = new GetAgreementDetailRequest();
        // Requests the agreement record with id 7; on success its content is loaded as HTML with a
        // null base URL.
        getAgreementDetailRequest.setId(7);
        addDisposable(apiServer.getAgreementDetail(getAgreementDetailRequest), new BaseObserver<BaseModel<AgreementDetailBean>>(this) {
            @Override
            public void onSuccess(BaseModel<AgreementDetailBean> agreementDetailBeanBaseModel) {
                cancellWv.loadDataWithBaseURL(null, agreementDetailBeanBaseModel.getData().getContent(), "text/html", "utf-8", null);
            }

            // A failed request leaves the WebView empty, but the checkbox and next button still
            // work.
            @Override
            public void onError(String msg) {

            }
        });

    }


    /**
     * One handler serves four views: cancel closes the screen, next moves from the agreement panel
     * to the code panel only when the checkbox is ticked, ok submits the code, and the code label
     * requests a new SMS code.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ok, R.id.cancell_next, R.id.cancell_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                accountDestroy();
                break;
            case R.id.cancell_next:
                if (!cancellCb.isChecked()) {
                    ToastUtils.showShort("请阅读并同意协议");
                } else {
                    // Swapping the visibility of llOne and llTwo is the whole step change, and
                    // nothing in this class switches back to the agreement panel.
                    llOne.setVisibility(View.GONE);
                    llTwo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cancell_tv_code:
                sendCode();
                break;
        }
    }


    /**
     * 验证码
     */
    private void sendCode() {

        // The request carries the phone read in onCreate and the fixed type "common".
        AccountAuthGetVcodeRequest accountAuthGetVcodeRequest = new AccountAuthGetVcodeRequest(phone, "common");
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getVerificationCode(accountAuthGetVcodeRequest), this, new RxJavaCallBack<ErrorBean>() {
            @Override
            public void onSuccess(ErrorBean content) {
                // The countdown starts only on a non-null response. onRequestError only shows the message and
                // leaves the button enabled so the user can tap again.
                if (content != null) {
                    ToastUtils.showShort(content.getMessage());
                    getVerificationCodeSuccess();
                }
            }

            // This override and the next only call the parent, so those failure paths behave as
            // RxJavaCallBack does by default.
            @Override
            public void onNextHappenError(ErrorBean errorBean) {
                super.onNextHappenError(errorBean);
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
            }

            @Override
            public void onRequestError(ErrorBean errorBean) {
                ToastUtils.showShort(errorBean.getMessage());
            }
        });
    }


    private void getVerificationCodeSuccess() {
        // The button is disabled at once because interval waits one second before its first tick,
        // and a tap in that gap would otherwise request another code.
        cancellTvCode.setEnabled(false);
        //接着调用rxjava的方法，实现一个倒计时的操作
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61)//设置循环次数 61
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    //判断是否循环完了
                    if (60 - aLong == 0) {
                        cancellTvCode.setText("获取验证码");
                        cancellTvCode.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                        cancellTvCode.setEnabled(true);
                    } else {
                        cancellTvCode.setEnabled(false);
                        cancellTvCode.setTextColor(ColorUtils.string2Int("#666666"));
                        cancellTvCode.setText((60 - aLong) + "秒后重发");
                    }
                });
    }


    /**
     * No presenter is used; requests go straight through RetrofitUtils or the inherited apiServer.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

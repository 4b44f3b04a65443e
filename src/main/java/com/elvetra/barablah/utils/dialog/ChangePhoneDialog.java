/*
 * Lets the signed-in user move the account to a new phone number. The dialog shows the current
 * number, sends a verification code to the number typed in, and then submits the new number
 * together with the code. On success it posts a user-info update event and closes. Both network
 * calls run through RxJavaUtils bound to the host activity, whose callbacks report either success
 * or a server error. A successful code request starts a one-minute countdown that keeps the code
 * button disabled.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.requestBean.ModifyMobileRequest;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.EventBusUtil;
import com.elvetra.barablah.utils.StringUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePhoneDialog extends Dialog {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * The host activity, used to read stored user data and to tie the requests to its lifecycle.
     */
    private RxAppCompatActivity activity;
    private String phone;

    public ChangePhoneDialog(RxAppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_phone);
        // Binding has to follow setContentView, because it looks the views up in the dialog's
        // window.
        ButterKnife.bind(this);
        // Only the cancel button or back closes the dialog, so a stray tap outside does not lose
        // the typed input.
        setCanceledOnTouchOutside(false);
        phone = BaseUtils.getUserPhone(activity);
        tvPhone.setText("原手机号：" + BaseUtils.getDataValue(activity, "mobileNo"));
    }

    /**
     * Clears both inputs and leaves the countdown state of the code button as it is.
     */
    public void reSet() {
        etCode.setText("");
        etPhone.setText("");
    }

    /**
     * Validates the typed number first and sends nothing when StringUtil.isMobileNO rejects it.
     * The code is requested for the new number with the purpose "common".
     */
    private void sendCode() {
        String phoneNumber = etPhone.getText().toString().trim();
        if (!StringUtil.isMobileNO(phoneNumber)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        AccountAuthGetVcodeRequest verificationCode = new AccountAuthGetVcodeRequest(phoneNumber, "common");
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getVerificationCode(verificationCode), activity, new RxJavaCallBack<ErrorBean>() {
            @Override
            public void onSuccess(ErrorBean data) {
                // The countdown starts only when the server returned a body; a null body leaves
                // the button usable.
                if (data != null) {
                    ToastUtils.showShort(data.getMessage());
                    getVerificationCodeSuccess();
                }
            }

            @Override
            public void onNextHappenError(ErrorBean errorBean) {
                super.onNextHappenError(errorBean);
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
            }

            // Server-side failures are shown as a toast with the server's message, and the button
            // stays enabled for another try.
            @Override
            public void onRequestError(ErrorBean errorBean) {
                ToastUtils.showShort(errorBean.getMessage());
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                modifyMobile();
                break;
            case R.id.tv_code:
                sendCode();
                break;
        }
    }

    private void getVerificationCodeSuccess() {
        // take(61) emits ticks 0 to 60, one per second starting one second in. The label counts
        // 60秒后重发 down to 1秒后重发, and at tick 60 (about 61 s) the button is enabled again. The
        // button is disabled before the first tick.
        tvCode.setEnabled(false);
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (60 - aLong == 0) {
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                        tvCode.setEnabled(true);
                    } else {
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(ColorUtils.string2Int("#666666"));
                        tvCode.setText((60 - aLong) + "秒后重发");
                    }
                });
    }

    /**
     * Checks the number before the code, so when both inputs are bad only the number message
     * appears. Nothing is sent unless both checks pass.
     */
    private void modifyMobile() {
        String code = etCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (!StringUtil.isMobileNO(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
        } else {
            ModifyMobileRequest mobileRequest = new ModifyMobileRequest();
            mobileRequest.setMobileNo(phone);
            mobileRequest.setVsCode(code);
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().modifyMobile(mobileRequest), activity, new RxJavaCallBack<ErrorBean>() {
                @Override
                public void onSuccess(ErrorBean data) {
                    if (data != null) {
                        ToastUtils.showShort(data.getMessage());
                        // Posts a userInfoUpdate event for any subscriber and then closes. With a
                        // null body neither step happens and the dialog stays open.
                        EventBusUtil.sendEvent(new PostMessage("userInfoUpdate"));
                        ChangePhoneDialog.this.dismiss();
                    }
                }

                @Override
                public void onNextHappenError(ErrorBean errorBean) {
                    super.onNextHappenError(errorBean);
                }

                @Override
                public void onErrorResponse(Throwable e) {
                    super.onErrorResponse(e);
                }

                // Server errors from the update show no message here, and the dialog stays open
                // with its inputs.
                @Override
                public void onRequestError(ErrorBean errorBean) {

                }
            });
        }
    }
}

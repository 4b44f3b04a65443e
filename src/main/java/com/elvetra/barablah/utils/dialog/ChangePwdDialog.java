/*
 * Lets the signed-in user reset the password with a verification code sent to the account's stored
 * phone number. The code request goes to the server from here, but the new password does not.
 * updatePwd validates the inputs and passes the phone, code and password to the OnChangePwd
 * callback, which decides what to do and when to close. A successful code request starts the same
 * 61-tick countdown on the code button as in the phone-change dialog.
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
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePwdDialog extends Dialog {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private RxAppCompatActivity activity;
    /**
     * Read from BaseUtils.getUserPhone in onCreate. It is the target of the code request and is
     * also passed to the callback.
     */
    private String phone;
    /**
     * Optional; without it, a valid save does nothing beyond validation.
     */
    private OnChangePwd onChangePwd;

    public ChangePwdDialog(RxAppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_pwd);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        phone = BaseUtils.getUserPhone(activity);
        tvPhone.setText("手机账号：" + BaseUtils.getDataValue(activity, "mobileNo"));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save, R.id.tv_code})
    public void onViewClicked(View view) {
        // Every button, cancel included, is ignored whenever BaseUtils.fastClick returns false.
        if (!BaseUtils.fastClick())
            return;
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                updatePwd();
                break;
            case R.id.tv_code:
                sendCode();
                break;
        }
    }

    /**
     * Clears only the code and password inputs; the shown number and the button state are left
     * alone.
     */
    public void reSet() {
        etCode.setText("");
        etPwd.setText("");
    }

    private void sendCode() {
        // Unlike the phone change, there is no input to validate here: the code goes to the stored
        // number with the purpose "pwdreset".
        AccountAuthGetVcodeRequest verificationCode = new AccountAuthGetVcodeRequest(phone, "pwdreset");
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getVerificationCode(verificationCode), activity, new RxJavaCallBack<ErrorBean>() {
            @Override
            public void onSuccess(ErrorBean data) {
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

            @Override
            public void onRequestError(ErrorBean errorBean) {
                // Server failures are shown as a toast; the countdown does not start and the
                // button stays usable.
                ToastUtils.showShort(errorBean.getMessage());
            }
        });
    }

    private void updatePwd() {
        String vsCode = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The code is checked before the password, so only the first missing one is reported.
        if (TextUtils.isEmpty(vsCode)) {
            ToastUtils.showShort("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else {
            // The dialog does not close itself after a valid save; that is left to the owner of
            // the callback.
            if (onChangePwd != null)
                onChangePwd.updatePwd(phone, vsCode, pwd);
        }
    }

    public void setOnChangePwd(OnChangePwd onChangePwd) {
        this.onChangePwd = onChangePwd;
    }

    /**
     * Implemented by the host to carry out the actual password change.
     */
    public interface OnChangePwd {
        void updatePwd(String phone, String vsCode, String pwd);
    }

    /**
     * Mirrors the phone-change countdown. It labels 60 down to 1 once a second, then on the 61st
     * tick re-enables the button with its default text and color.
     */
    private void getVerificationCodeSuccess() {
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
}

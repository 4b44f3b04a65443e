/*
 * Lets a user reset a forgotten password. The phone number field is used to request a verification
 * code with the purpose string "pwdreset", and a successful reply starts a countdown that locks
 * the code button. The submit button then sends the number, code and new password to the reset
 * endpoint and closes the screen on success. The isShowPassword flag is the only state shared
 * between onCreate and the click handler, which keep the eye icon and the password field's masking
 * in step. The reset call goes through the base class's addDisposable with a BaseObserver, while
 * the code request uses RxJavaUtils with an RxJavaCallBack whose four callbacks each dismiss the
 * progress dialog.
 */
package com.elvetra.barablah.activity.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.LoginResponseData;
import com.elvetra.barablah.bean.requestBean.AccountAuthPasswordresetRequest;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implementing CustomAdapt makes AutoSize scale this screen by the values returned from
 * getSizeInDp and isBaseOnWidth instead of the app-wide setting.
 */
public class ForgetPasswordActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.editRegisterPhoneNumber)
    EditText editRegisterPhoneNumber;
    @BindView(R.id.editVerificationCodeContent)
    EditText editVerificationCodeContent;
    @BindView(R.id.btnGetVerificationCode)
    TextView btnGetVerificationCode;
    @BindView(R.id.editRegisterPassword)
    EditText editRegisterPassword;
    @BindView(R.id.imageShowOrHidePasswordLogo)
    ImageView imageShowOrHidePasswordLogo;//显示密码按钮
    /**
     * Starts false, so the password field opens masked. Only the eye icon's click handler flips
     * it.
     */
    private boolean isShowPassword = false;//是否显示密码
    //提交按钮
    @BindView(R.id.bt_submit)
    QMUIButton btSubmit;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; both network calls go straight through apiServer and
        // RetrofitUtils.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must come after setContentView, because ButterKnife looks the fields up in the
        // inflated layout; any earlier access to a bound view would hit null.
        ButterKnife.bind(this);
        // With the default false, this always takes the masked branch, so the closed-eye icon and
        // PasswordTransformationMethod are applied before the first click.
        if (isShowPassword) {
            imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye);
            editRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye_other);
            editRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * A single handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.bt_submit, R.id.btnGetVerificationCode, R.id.imageShowOrHidePasswordLogo, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                resetPassword();
                break;
            case R.id.btnGetVerificationCode:
                getVerificationCode();
                break;
            case R.id.imageShowOrHidePasswordLogo:
                // The icon, the flag and the transformation method are changed together so they
                // never disagree. HideReturnsTransformationMethod shows the text in plain form.
                if (isShowPassword) {
                    imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye_other);
                    isShowPassword = false;
                    editRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye);
                    isShowPassword = true;
                    editRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth returning false, this scales layouts against a design height
        // of 667dp rather than a width.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /*
     * 重置密码
     * */
    private void resetPassword() {
        // 验证数据
        if (editRegisterPhoneNumber.getText().toString().trim().equals("")) {
            // The checks run in order: phone, then code, then password. The first empty one shows
            // a toast and nothing is sent. Because of trim, a field holding only spaces counts as
            // empty.
            ToastUtils.showShort("请输入手机号");
        } else if (editVerificationCodeContent.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入验证码");
        } else if (editRegisterPassword.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入密码");
        } else {

            AccountAuthPasswordresetRequest request = new AccountAuthPasswordresetRequest();
            request.setMobileNo(editRegisterPhoneNumber.getText().toString().trim());
            request.setVcode(editVerificationCodeContent.getText().toString().trim());
            // All three values are trimmed before sending, so a password typed as " abc1 " is
            // stored as "abc1".
            request.setPwd(editRegisterPassword.getText().toString().trim());
            addDisposable(apiServer.resetPassword(request), new BaseObserver<BaseModel<LoginResponseData>>(this) {
                @Override
                public void onSuccess(BaseModel<LoginResponseData> model) {
                    // Only the reply's success matters here. The LoginResponseData in the model is
                    // not read, and no token is saved, so the user must still log in afterwards.
                    ToastUtils.showShort("密码重置成功");
                    finish();
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /*
     * 获取验证码
     * */
    private void getVerificationCode() {
        // Only the phone number is checked here. Its format is not validated on the client.
        if (editRegisterPhoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机号");
        } else {
            // The dialog is shown before the request starts, and every callback below dismisses
            // it, so it cannot stay on screen after the request ends.
            showDialog("正在获取手机验证码...");
            AccountAuthGetVcodeRequest request = new AccountAuthGetVcodeRequest(editRegisterPhoneNumber.getText().toString().trim(),
                    "pwdreset");
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getVerificationCode(request), this, new RxJavaCallBack<ErrorBean>() {
                @Override
                public void onSuccess(ErrorBean errorBean) {
                    dissmissDialog();
                    // The countdown starts only when a non-null body arrives. Its message is
                    // toasted whatever it says.
                    if (null != errorBean) {
                        ToastUtils.showShort(errorBean.getMessage());
                        getVerificationCodeSuccess();
                    }
                }

                @Override
                public void onRequestError(ErrorBean e) {
                    dissmissDialog();
                    ToastUtils.showShort(e.getMessage());
                }


                @Override
                public void onNextHappenError(ErrorBean errorBean) {
                    // The base handling runs first, then the dialog is closed. The countdown is
                    // not started on this path, so the button stays usable.
                    super.onNextHappenError(errorBean);
                    dissmissDialog();
                }

                @Override
                public void onErrorResponse(Throwable t) {
                    super.onErrorResponse(t);
                    dissmissDialog();
                }
            });
        }
    }

    /*
     * 获取验证码成功
     * */
    private void getVerificationCodeSuccess() {
        // interval emits 0, 1, 2… one second apart, starting one second after subscribe, and
        // take(61) stops after 60. At num=0 the label reads 60 seconds, at num=59 it reads 1, and
        // at num=60 the button is restored. The button is disabled before the first tick.
        // Binding to DESTROY stops the ticks so views are not touched after the activity is gone,
        // and the main-thread observer is needed because the button is updated.
        btnGetVerificationCode.setEnabled(false);
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long num) -> {
                    if ((60 - num) == 0) {
                        btnGetVerificationCode.setText("获取验证码");
                        btnGetVerificationCode.setTextColor(ColorUtils.string2Int("#2F4E8E"));
                        btnGetVerificationCode.setEnabled(true);
                    } else {
                        btnGetVerificationCode.setEnabled(false);
                        btnGetVerificationCode.setTextColor(ColorUtils.string2Int("#666666"));
                        btnGetVerificationCode.setText((60 - num) + "秒后重新发送");
                    }
                });
    }
}

/*
 * Registration screen for a new account: the user enters a phone number, an SMS code, a password
 * and a nickname, and must tick the terms box. The code button asks the server for a signup code.
 * Once it answers, a 60-second countdown keeps the button disabled. The submit button checks every
 * field, posts the signup request and, on success, stores the returned id and closes the screen.
 * Both requests show a loading dialog that every callback path dismisses. The isShowPassword flag
 * is shared by onCreate and the eye icon handler, so the icon and the masking stay in step.
 */
package com.elvetra.barablah.activity.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.UserAgreementActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.RegisterUserBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.request_param_bean.AccountAuthSignupRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @class: SubmitActivity.java
 * @description: 注册页面
 */
public class SubmitActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.editRegisterPhoneNumber)
    EditText editRegisterPhoneNumber;
    @BindView(R.id.editVerificationCodeContent)
    EditText editVerificationCodeContent;
    @BindView(R.id.btnGetVerificationCode)
    TextView btnGetVerificationCode;
    @BindView(R.id.editRegisterPassword)
    EditText editRegisterPassword;
    @BindView(R.id.imageShowOrHidePasswordLogo)
    ImageView imageShowOrHidePasswordLogo;
    @BindView(R.id.editNickName)
    EditText editNickName;
    @BindView(R.id.rl_toLogin)
    RelativeLayout rlToLogin;
    @BindView(R.id.bt_submit)
    QMUIButton btSubmit;
    @BindView(R.id.checkAgreeServiceAndClause)
    CheckBox checkAgreeServiceAndClause;

    //是否显示密码
    private boolean isShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);
        // ButterKnife.bind must run after setContentView, because it looks up the @BindView fields
        // in the inflated layout; until it runs those fields are null.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(mActivity);
        StatusBarUtils.setDarkMode(mActivity.getWindow());
        // Applies the starting value of isShowPassword, which is false, so the password opens
        // masked with the icon_eye_other image; the click handler then flips from this same state.
        if (isShowPassword) {
            imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye);
            editRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye_other);
            editRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * @description 点击事件
     */
    @OnClick({R.id.rl_back, R.id.btnGetVerificationCode, R.id.imageShowOrHidePasswordLogo, R.id.tvXieYi, R.id.rl_toLogin, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Dispatches by view id. Both the back button and the go-to-login row just finish this
        // screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_toLogin:
                finish();
                break;
            case R.id.btnGetVerificationCode:
                getVerificationCode();
                break;
            case R.id.imageShowOrHidePasswordLogo:
                // Toggles between masked text (PasswordTransformationMethod) and plain text
                // (HideReturnsTransformationMethod), and swaps the icon and the flag together so
                // the next tap goes the other way.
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
            case R.id.tvXieYi:
                BaseUtils.toActivity(mActivity, UserAgreementActivity.class);
                break;
            case R.id.bt_submit:
                registerUser();
                break;
            default:
                break;
        }
    }

    /**
     * @description 获取验证码成功执行计时工作
     */
    private void getVerificationCodeSuccess() {
        // Disabled at once so a second code request cannot be sent before the first tick arrives
        // one second later.
        btnGetVerificationCode.setEnabled(false);
        // interval emits 0, 1, 2… once per second and take(61) keeps 0 through 60. At tick 0 the
        // label reads 60秒后重新发送, at 59 it reads 1秒后重新发送, and at 60 the label, colour and enabled
        // state are restored. bindUntilEvent(DESTROY) ends the stream when the activity is
        // destroyed, so no tick touches the views afterwards.
        Observable
                .interval(1, TimeUnit.SECONDS)
                .take(61)//计时次数
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())  //子线程运行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中更新ui
                .subscribe(aLong -> {
                    //回调 参数：Long 类型，表示已经过去了多少秒
                    if (60 - aLong == 0) {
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
     * 获取验证码
     */
    private void getVerificationCode() {
        // An empty or all-space phone number stops here with a toast; the number's format is not
        // checked before the request.
        if (editRegisterPhoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机号");
        } else {
            showDialog("正在获取手机验证码...");
            //设置http参数
            AccountAuthGetVcodeRequest request = new AccountAuthGetVcodeRequest(editRegisterPhoneNumber.getText().toString().trim(), "signup");
            //发起http请求
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getVerificationCode(request), this, new RxJavaCallBack<ErrorBean>() {
                @Override
                public void onSuccess(ErrorBean errorBean) {
                    // Each of the four callbacks dismisses the loading dialog, so it closes
                    // whichever way the request ends.
                    dissmissDialog();
                    if (errorBean != null) {
                        ToastUtils.showShort(errorBean.getMessage());
                        //验证码获取成功处理业务
                        getVerificationCodeSuccess();
                    }

                }

                @Override
                public void onRequestError(ErrorBean errorBean) {
                    dissmissDialog();
                    ToastUtils.showShort(errorBean.getMessage());
                }

                @Override
                public void onNextHappenError(ErrorBean errorBean) {
                    // The base class handling runs first; this override only adds closing the
                    // dialog.
                    super.onNextHappenError(errorBean);
                    dissmissDialog();
                }

                @Override
                public void onErrorResponse(Throwable throwable) {
                    super.onErrorResponse(throwable);
                    dissmissDialog();
                }
            });
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen sends its requests directly through RxJavaUtils.
        return null;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // After the base handling, the model's message is shown as a toast.
        super.onErrorCode(model);
        ToastUtils.showShort(model.getMessage());
    }

    /**
     * 注册用户
     */
    private void registerUser() {
        // Fields are checked in order: phone, code, password, nickname, then agreement. Only the
        // first failure is reported, e.g. an empty code together with an empty password toasts
        // only 请输入验证码.
        if (editRegisterPhoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入手机号");
        } else if (editVerificationCodeContent.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入验证码");
        } else if (editRegisterPassword.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入密码");
        } else if (editNickName.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入用户昵称");
        } else if (!checkAgreeServiceAndClause.isChecked()) {
            ToastUtils.showShort("注册之前请先同意服务与条款");
        } else {
            //显示加载动画
            showDialog("正在注册，请稍等...");
            //设置http参数
            AccountAuthSignupRequest request = new AccountAuthSignupRequest(checkAgreeServiceAndClause.isChecked(),
                    editVerificationCodeContent.getText().toString().trim(), editRegisterPhoneNumber.getText().toString().trim(),
                    editNickName.getText().toString().trim(), editRegisterPassword.getText().toString().trim());
            //发起http请求
            RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().membershipRegistration(request), this, new RxJavaCallBack<RegisterUserBean>() {
                @Override
                public void onSuccess(RegisterUserBean registerUserBean) {
                    dissmissDialog();
                    // With a null body the dialog closes, but nothing is saved and the screen
                    // stays open. Otherwise the returned id is stored through MMKVUtils before the
                    // screen is finished.
                    if (registerUserBean != null) {
                        ToastUtils.showShort(registerUserBean.getMessage());
                        //保存用户id
                        MMKVUtils.saveRegisterId(registerUserBean.getId());
                        //关闭注册页面
                        ActivityUtils.finishActivity(SubmitActivity.this);
                    }

                }

                @Override
                public void onRequestError(RegisterUserBean registerUserBean) {
                    dissmissDialog();
                    ToastUtils.showShort("");
                }

                @Override
                public void onNextHappenError(RegisterUserBean registerUserBean) {
                    super.onNextHappenError(registerUserBean);
                    dissmissDialog();
                }

                @Override
                public void onErrorResponse(Throwable throwable) {
                    super.onErrorResponse(throwable);
                    // For transport-level failures this shows the shared
                    // RxJavaCallBack.strErrorMsg text.
                    ToastUtils.showShort(RxJavaCallBack.strErrorMsg);
                    dissmissDialog();
                }
            });
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AndroidAutoSize, false means sizes scale against the screen height, and getSizeInDp
        // gives that design height as 667 dp.
        return false;
    }


    @Override
    public float getSizeInDp() {
        return 667;
    }

}

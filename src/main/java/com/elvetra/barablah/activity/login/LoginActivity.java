/*
 * Signs a user in, either with account and password or through a third-party platform (WeChat
 * here) via the Umeng social SDK. On first launch it also shows the user agreement in a dialog.
 * Both login paths refuse to run until the agreement checkbox is ticked. A password login stores
 * the returned id, token, VIP info and grade data, puts the token into MyApplication.commonHeaders
 * as x-auth-token and opens MainActivity. The WeChat path reads the platform profile, posts the
 * openid, avatar URL and name to the server, then either opens WXBindActivity to bind a phone or
 * stores the id and token and opens MainActivity.
 */
package com.elvetra.barablah.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.mine.UserAgreementActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.request_param_bean.AccountAuthSigninRequest;
import com.elvetra.barablah.bean.LoginResponseData;
import com.elvetra.barablah.bean.UserAgreementBean;
import com.elvetra.barablah.bean.requestBean.WXCodeRequest;
import com.elvetra.barablah.bean.responseBean.WXLoginResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.OtherUserAgreementRequest;
import com.elvetra.barablah.utils.AppManager;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.DensityUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.LoginDialog;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.StarView.StringUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_toLogin)
    TextView tvToLogin;
    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.imageShowOrHidePasswordLogo)
    ImageView imageShowOrHidePasswordLogo;//显示密码的按钮
    /**
     * Starts false so the password opens masked. The eye icon's click handler is what flips it.
     */
    private boolean isShowPassword = false;//是否显示密码
    @BindView(R.id.bt_login)
    QMUIButton btLogin;//登录按钮
    //协议
    @BindView(R.id.checkAgreeServiceAndClause)
    CheckBox checkAgreeServiceAndClause;
    //微信登录
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // A translucent status bar is paired with dark status-bar text so the text stays readable
        // over the light layout behind it.
        QMUIStatusBarHelper.translucent(mActivity);//设置透明状态栏
        StatusBarUtils.setDarkMode(mActivity.getWindow());//设置文字颜色为深色字体

        if (isShowPassword) {
            imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye);
            etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye_other);
            etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // The preference defaults to true, so the agreement is fetched on first launch. It stays
        // true until showUserDialog clears it. If the request fails, the flag is unchanged and the
        // fetch is retried on the next launch.
        if (SPUtils.getInstance().getBoolean("showLoginDialog", true)) {
            getUserAgreementContent();
        }
    }

    private void showUserDialog(String content) {
        // The flag is cleared before the dialog appears, so the agreement is shown once no matter
        // how the user closes it.
        SPUtils.getInstance().put("showLoginDialog", false);
        final Dialog dialog = new LoginDialog(this, content);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        // The decor view gets 20dp of horizontal and 60dp of vertical padding, with MATCH_PARENT
        // width. For example, on a screen 360dp wide the dialog content is 360 - 2*20 = 320dp
        // wide.
        int paddingHeight = DensityUtils.dp2px(this, 60);
        int paddingWidth = DensityUtils.dp2px(this, 20);
        window.getDecorView().setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();

    }

    private void getUserAgreementContent() {
        OtherUserAgreementRequest request = new OtherUserAgreementRequest(1);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getUserAgreement(request), this, new RxJavaCallBack<UserAgreementBean>() {
            @Override
            public void onSuccess(UserAgreementBean userAgreementBean) {
                // The dialog opens only when a body arrives. The content string from its data is
                // handed to LoginDialog.
                if (null != userAgreementBean) {
                    showUserDialog(userAgreementBean.getData().getContent());
                }
            }

            @Override
            public void onRequestError(UserAgreementBean e) {

            }

            @Override
            public void onErrorResponse(Throwable t) {
                super.onErrorResponse(t);
            }

            @Override
            public void onNextHappenError(UserAgreementBean userAgreementBean) {
                super.onNextHappenError(userAgreementBean);
            }
        });
    }

    /*
     * 登录
     * */
    private void toLogin() {

        // The checkbox is checked first. Without it, neither field is read and no request is made.
        if (!checkAgreeServiceAndClause.isChecked()) {
            ToastUtils.showShort("注册之前请先同意服务与条款");
            return;
        }

        // Both fields must be non-empty. Unlike the reset screen, the values are not trimmed, so
        // they are sent exactly as typed.
        if (StringUtils.isNotEmpty(etAccount.getText().toString()) & StringUtils.isNotEmpty(etPsd.getText().toString())) {
            AccountAuthSigninRequest accountAuthSigninRequest = new AccountAuthSigninRequest(etAccount.getText().toString(),
                    etPsd.getText().toString());
            addDisposable(apiServer.login(accountAuthSigninRequest), new BaseObserver<BaseModel<LoginResponseData>>(this) {
                @Override
                public void onSuccess(BaseModel<LoginResponseData> model) {
                    // The id arrives as a string and is parsed to int before saving. A non-numeric
                    // id throws here, before any of the later values are stored.
                    MMKVUtils.saveRegisterId(Integer.parseInt(model.getData().getId()));
                    MMKVUtils.saveUserToken(model.getData().getXauthToken());
                    BaseUtils.savaData(LoginActivity.this,"vipinfo",model.getData().getVipinfo());
                    MMKVUtils.saveGradeName(model.getData().getGradeName());
                    MMKVUtils.saveGradeScoreId(model.getData().getGradeScoreId());
                    // Besides persisting the token through MMKVUtils, it is put into the shared
                    // commonHeaders map under x-auth-token for use in the running process.
                    MyApplication.commonHeaders.put("x-auth-token", model.getData().getXauthToken());
                    // MainActivity is started before finish(), so the login screen is removed from
                    // the back stack.
                    BaseUtils.toActivity(mActivity, MainActivity.class);
                    finish();
                    ToastUtils.showShort("登录成功");
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showShort(msg);
                }
            });
        } else {
            ToastUtils.showShort("账号或密码不能为空");
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // After the base handling, every error code reported to this activity shows the same
        // wrong-credentials toast.
        ToastUtils.showShort("密码或账号错误");
    }

    /**
     * iv_wechat is listed here but falls to the default case, so the WeChat login runs only from
     * wx_login.
     */
    @OnClick({R.id.bt_login, R.id.imageShowOrHidePasswordLogo, R.id.tvXieYi,
            R.id.iv_wechat, R.id.tv_toLogin})
    public void onViewClicked(View view) {
        // The click is acted on only when BaseUtils.fastClick() returns true. Otherwise it is
        // dropped.
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.bt_login://登录
                    toLogin();
                    break;
                case R.id.tv_toLogin://注册
                    BaseUtils.toActivity(mActivity, SubmitActivity.class);
                    break;
                case R.id.imageShowOrHidePasswordLogo:
                    if (isShowPassword) {
                        imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye_other);
                        isShowPassword = false;
                        etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        imageShowOrHidePasswordLogo.setImageResource(R.mipmap.icon_eye);
                        isShowPassword = true;
                        etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    break;
                case R.id.tvXieYi:
                    BaseUtils.toActivity(mActivity, UserAgreementActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The forgot-password link has its own no-argument handler, gated by the same fastClick check.
     */
    @OnClick({R.id.tv_forgetPsd})
    public void onViewClicked() {
        if (BaseUtils.fastClick()) {
            BaseUtils.toActivity(mActivity, ForgetPasswordActivity.class);
        }
    }

    /*
     * 微信登录
     * */
    @OnClick(R.id.iv_wechat)
    public void wx_login() {
        // The WeChat path checks the agreement box, like toLogin, but is not gated by fastClick.
        if (!checkAgreeServiceAndClause.isChecked()) {
            ToastUtils.showShort("注册之前请先同意服务与条款");
            return;
        }
        wxLogin();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void wxLogin() {
        doThirdLogin(SHARE_MEDIA.WEIXIN);
    }

    private void doThirdLogin(SHARE_MEDIA QQ) {

        UMShareAPI mShareAPI = UMShareAPI.get(this);
        // If the platform's app is missing, a toast names QQ or WeChat and the method returns. Any
        // other platform returns without a message.
        boolean isInstall = mShareAPI.isInstall(this, QQ);
        if (!isInstall) {
            if (QQ == SHARE_MEDIA.QQ) {
                ToastUtils.showShort("您还没有安装QQ");
            } else if (QQ == SHARE_MEDIA.WEIXIN) {
                ToastUtils.showShort("您还没有安装微信");
            }
            return;
        }
        // Any stored authorization for the platform is deleted first. getPlatformInfo is called
        // right after, without waiting for this listener, whose callbacks all do nothing.
        mShareAPI.deleteOauth(this, QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        mShareAPI.getPlatformInfo(LoginActivity.this, QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Loading is shown on start and hidden in onComplete, onError and onCancel.
                showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                hideLoading();
                // The values are read by the keys openid, iconurl and name. A missing key yields
                // null, which is passed on unchanged.
                String openId = data.get("openid");
                String headIcon = data.get("iconurl");
                String name = data.get("name");
                getWXUserInfo(openId, headIcon, name);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShort(t.getMessage());
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

                hideLoading();


            }
        });

    }

    private void getWXUserInfo(String openId, String headIcon, String name) {
        WXCodeRequest request = new WXCodeRequest();
        request.setOpenid(openId);
        request.setHeadicon(headIcon);
        request.setName(name);

        RxJavaUtils.useInActivity(RetrofitUtils.getApiServer().wxLogin(request), this, new RetrofitCallBack<WXLoginResponse>() {
            @Override
            public void onSuccess(WXLoginResponse wxLoginResponse) {
                // There are three outcomes. A false result closes the screen. The state "unbind"
                // opens WXBindActivity with the WeChat info. Any other state stores the id and
                // token, sets the x-auth-token and head-icon headers, and opens MainActivity.
                if (wxLoginResponse.isResult()) {//登录成功
                    if (wxLoginResponse.getState().equals("unbind")) {//返回去绑定手机号
                        BaseUtils.toActivity(mActivity, WXBindActivity.class, wxLoginResponse.getWeChatInfo());
                        finish();
                    } else {//已经绑定手机号
                        MMKVUtils.saveRegisterId(Integer.parseInt(wxLoginResponse.getStudentInfo().getId()));
                        MMKVUtils.saveUserToken(wxLoginResponse.getStudentInfo().getXauthToken());
                        MyApplication.commonHeaders.put("x-auth-token", wxLoginResponse.getStudentInfo().getXauthToken());
                        MyApplication.commonHeaders.put("head-icon", wxLoginResponse.getStudentInfo().getHeadicon());
                        BaseUtils.toActivity(mActivity, MainActivity.class);
                        finish();
                        // After MainActivity starts and this screen finishes, every other activity
                        // is closed so MainActivity is the only one left.
                        ActivityUtils.finishAllActivitiesExceptNewest();
                        ToastUtils.showShort("登录成功");
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onRequestError(WXLoginResponse e) {
                // A failed request shows a generic failure toast and closes the login screen.
                ToastUtils.showShort("登录失败");
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform's authorization result comes back through this method. Passing it on to
        // UMShareAPI is what lets the UMAuthListener callbacks in doThirdLogin fire.
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果转交给友盟分享SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this activity, AppExit is called, so pressing
        // back here leaves the app instead of returning to an earlier screen.
        AppManager.getAppManager().AppExit(this);
    }

}

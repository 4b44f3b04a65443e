/*
 * Runs the account security screen, where onViewClicked routes each tapped row to a password
 * dialog, a WeChat binding flow, a phone dialog, or the cancellation and permission screens. The
 * password dialog passes its input back into updateUserPwd, which sends a reset request through
 * the inherited apiServer. WeChat binding checks that the app is installed, clears any earlier
 * authorization, fetches the user's openid and posts it in bindWx. For that flow to finish,
 * onActivityResult has to keep forwarding results to the share SDK.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.LoginResponseData;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.requestBean.AccountAuthPasswordresetRequest;
import com.elvetra.barablah.bean.requestBean.WXModifyRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.EventBusUtil;
import com.elvetra.barablah.utils.dialog.ChangePhoneDialog;
import com.elvetra.barablah.utils.dialog.ChangePwdDialog;

import java.util.Map;

public class AccountActivity extends BaseActivity {


    /**
     * Created on first use and reused afterwards; the success handler in updateUserPwd dismisses
     * this same instance.
     */
    private ChangePwdDialog mChangePwdDialog;

    /**
     * Created lazily like the password dialog, but no callback is attached here, so any result is
     * handled inside the dialog itself.
     */
    private ChangePhoneDialog mChangePhoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        topfinish("账号安全");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used: requests go straight through apiServer and addDisposable.
        return null;
    }

    /**
     * All five clickable rows share this handler; an id missing from the switch does nothing.
     */
    @OnClick({R.id.ll_pwd, R.id.ll_wx, R.id.ll_phone, R.id.ll_zx,R.id.ll_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd:
                showChangePwdDialog();
                break;
            case R.id.ll_wx:
                doThirdLogin();
                break;
            case R.id.ll_phone:
                showChangePhoneDialog();
                break;
            case R.id.ll_zx:
                BaseUtils.toActivity(mActivity, CancellationActivity.class);
                break;
            case R.id.ll_permission:
                BaseUtils.toActivity(this, PermissionActivity.class);
                break;
        }
    }

    private void showChangePwdDialog() {
        if (mChangePwdDialog == null) {
            mChangePwdDialog = new ChangePwdDialog(this);
            // The listener is attached only once, at creation, so it stays in place each time the
            // reused dialog is shown again.
            mChangePwdDialog.setOnChangePwd((mobileNo, vcode, pwd) -> updateUserPwd(mobileNo, vcode, pwd));
        }
        mChangePwdDialog.show();
        // reSet is called on every opening, after show, not only when the dialog is first built.
        mChangePwdDialog.reSet();
    }

    private void showChangePhoneDialog() {
        if (mChangePhoneDialog == null) {
            mChangePhoneDialog = new ChangePhoneDialog(this);
        }
        mChangePhoneDialog.show();
        mChangePhoneDialog.reSet();
    }

    //修改密码
    private void updateUserPwd(String mobileNo, String vcode, String pwd) {
        AccountAuthPasswordresetRequest request = new AccountAuthPasswordresetRequest();
        request.setMobileNo(mobileNo);
        request.setVcode(vcode);
        request.setPwd(pwd);
        // On success the dialog is closed. On error it stays open with the message shown, so the
        // user can correct the input and submit again.
        addDisposable(apiServer.resetPassword(request), new BaseObserver<BaseModel<LoginResponseData>>(this) {
            @Override
            public void onSuccess(BaseModel<LoginResponseData> baseModel) {
                ToastUtils.showShort("密码重置成功");
                mChangePwdDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void doThirdLogin() {
        /**带授权的第三方登录，用于绑定微信*/

        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }

        // Drops any earlier WeChat authorization so the following request asks again. Its
        // callbacks are empty, and getPlatformInfo is started right after without waiting for this
        // to finish.
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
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

        // showLoading in onStart is matched by hideLoading in the complete, error and cancel
        // callbacks, so the indicator closes on every outcome.
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                hideLoading();
                // The openid is taken from the returned map and passed on unchanged, which is null
                // if the key is absent.
                String openid = map.get("openid");
                bindWx(openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();
            }
        });
    }

    private void bindWx(String openid) {
        WXModifyRequest wxModifyRequest = new WXModifyRequest();
        wxModifyRequest.setOpenid(openid);
        addDisposable(apiServer.wxModify(wxModifyRequest), new BaseObserver<BaseModel>(this) {
            @Override
            public void onSuccess(BaseModel wxModifyResponseBaseModel) {
                ToastUtils.showShort(wxModifyResponseBaseModel.getMessage());
                // Posts a userInfoUpdate event on the event bus only after a successful bind; a
                // failure shows the message and posts nothing.
                EventBusUtil.sendEvent(new PostMessage("userInfoUpdate"));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling so the share SDK can deliver the WeChat authorization
        // result to the listener set up in doThirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

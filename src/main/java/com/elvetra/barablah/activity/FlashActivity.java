/*
 * Splash screen that shows a one-time permission dialog on first launch, then requests camera,
 * phone, storage, microphone and location permissions. On every launch, whichever way the request
 * ends, a 1.2-second timer opens MainActivity or LoginActivity and closes this screen. The
 * "isFirstApp" flag in SPUtils defaults to true, so a fresh install takes the dialog path.
 */
package com.elvetra.barablah.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.utils.DensityUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.PermissionDialog;

/**
 * 闪屏页
 */
public class FlashActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        boolean isFirstApp = SPUtils.getInstance().getBoolean("isFirstApp", true);
        if (isFirstApp) {
            showPermissionDialog();
        } else {
            requestPermission();
        }

    }

    /**
     * 首次弹出权限对话框
     */
    private void showPermissionDialog() {
        // The flag is cleared before the dialog is shown, so if the app is killed while the dialog
        // is open, the next launch skips straight to the permission request.
        SPUtils.getInstance().put("isFirstApp", false);
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        int dp50 = DensityUtils.dp2px(this, 50);
        int dp30 = DensityUtils.dp2px(this, 30);
        // Decor padding insets the full-width dialog by 30dp on the left and right and 50dp on the
        // top and bottom.
        window.getDecorView().setPadding(dp30, dp50, dp30, dp50);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
        // The permission request starts only once the dialog is dismissed, so the two system
        // prompts never overlap it.
        dialog.setOnDismissListener(dialog1 -> requestPermission());
    }

    /**
     * 权限申请
     */
    private void requestPermission() {
        // Both callbacks continue to the countdown, so denying any permission never blocks
        // startup.
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.PHONE, PermissionConstants.STORAGE, PermissionConstants.MICROPHONE, PermissionConstants.LOCATION)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        beginCountDown();
                    }

                    @Override
                    public void onDenied() {
                        beginCountDown();
                    }
                }).request();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }


    /**
     * 开始倒计时
     */
    private void beginCountDown(){
        // onTick does nothing; only onFinish matters, and it runs about 1200 ms after start.
        new CountDownTimer(1200L, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                long registerId = MMKVUtils.getRegisterId();
                // -1 means no registration is stored, so any other id, even 0, goes to
                // MainActivity. Both branches call finish so Back does not return to the splash.
                if (registerId != -1) {
                    Intent intent = new Intent(FlashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(FlashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();
    }

}

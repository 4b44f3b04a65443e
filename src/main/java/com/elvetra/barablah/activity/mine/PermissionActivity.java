/*
 * Shows a privacy permission settings page whose five rows all act the same way. Each row opens
 * the system app-details settings screen for this app, where its permissions can be changed.
 */
package com.elvetra.barablah.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;

/**
 * 隐私权限设置
 */
public class PermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        topfinish("隐私权限设置");
    }

    /**
     * All five ids share one branch, so a tap on any row leads to toSetting.
     */
    @OnClick({R.id.rl_setting1, R.id.rl_setting2, R.id.rl_setting3, R.id.rl_setting4, R.id.rl_setting5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting1:
            case R.id.rl_setting2:
            case R.id.rl_setting3:
            case R.id.rl_setting4:
            case R.id.rl_setting5:
                toSetting();
                break;
        }
    }
    private void toSetting() {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" scheme URI carrying this app's package name tells the settings screen which
        // app to show.
        localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
        startActivity(localIntent);

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

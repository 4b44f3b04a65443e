/*
 * Drives FlashActivity through its two exits under Robolectric. On a first launch it shows
 * PermissionDialog, and agreeing leads through a permission request screen to LoginActivity. With
 * the first-launch flag cleared, a stored register id and permissions already granted, no dialog
 * appears and MainActivity follows. Both tests idle 1300 ms before expecting the next screen.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.elvetra.barablah.activity.FlashActivity;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.PermissionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start, FlashActivity's two ways on. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksPermissionsThenOpensLogin() throws Exception {
        Activity flash = launchApp();
        assertTrue(flash instanceof FlashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        // the permission request: the user allows them
        idle(0);
        Intent asked = shadowOf(flash).getNextStartedActivity();
        // The request goes through the utilcode library's transparent activity, so the test
        // launches that activity itself and answers on its behalf.
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", asked.getComponent().getClassName());
        Activity request = show(asked);
        String[] permissions = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        grantAllPermissions();
        // A new int array holds only zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as allowed.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, permissions, new int[permissions.length]);
        idle(1300);
        next(flash, LoginActivity.class);
    }

    @Test
    public void storedRegisterIdOpensMainWithoutTheDialog() throws Exception {
        // Both values are stored before launchApp so they are already in place when FlashActivity
        // is created.
        SPUtils.getInstance().put("isFirstApp", false);
        MMKVUtils.saveRegisterId(1);
        grantAllPermissions();
        Activity flash = launchApp();
        assertTrue(ShadowDialog.getLatestDialog() == null);
        idle(1300);
        next(flash, MainActivity.class);
    }
}

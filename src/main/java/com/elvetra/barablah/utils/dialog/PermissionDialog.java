/*
 * Shows the permission explanation from the layout in a dialog that neither the back key nor a tap
 * outside can close, so the agree button is the only way to dismiss it.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.elvetra.barablah.R;

/**
 * 首次启动时的权限说明弹窗：说明要申请的权限，点同意关闭；关闭后由 FlashActivity 申请权限
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // 只能点同意关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> dismiss());
    }
}

/*
 * Shows the agreement text passed to the constructor, rendered as HTML, in a dialog that a tap
 * outside cannot close; the agree button dismisses it.
 */
package com.elvetra.barablah.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvetra.barablah.R;

/**
 * 登录页首次打开时的用户协议弹窗：显示服务器返回的协议内容（HTML），点同意关闭
 */
public class LoginDialog extends Dialog {
    private String content;

    public LoginDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        setCanceledOnTouchOutside(false);
        TextView tvContent = findViewById(R.id.tv_content);
        // Null or empty content leaves whatever text the layout itself gives tv_content.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        }
        findViewById(R.id.tv_agree).setOnClickListener(v -> dismiss());
    }
}

/*
 * Receives WeChat payment results: each incoming intent goes to an IWXAPI built from app_id, which
 * calls back onResp. A successful pay response posts three page-refresh events, opens the
 * pay-success screen and closes; a failed one shows a toast and closes.
 */
package com.elvetra.barablah.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvetra.barablah.activity.shop.PaySuccessActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private String app_id = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed; this screen only relays the SDK result.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        api = WXAPIFactory.createWXAPI(this, app_id);
        // Dispatches the launching intent's payload to onReq or onResp.
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest delivery when this existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are ignored and leave this screen open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero means success; any nonzero code takes the failure branch.
            if (baseResp.errCode == 0) {
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE10));
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE5));
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE6));
                startActivity(new Intent(mActivity, PaySuccessActivity.class));
                finish();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}

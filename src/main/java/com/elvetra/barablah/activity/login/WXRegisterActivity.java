/*
 * Completes a WeChat sign-up for an id that is not yet linked. It takes the WeChat id, phone
 * number and SMS code passed by WXBindActivity and asks only for a password. All four are posted
 * with agreement set to true. On success it stores the returned student id and token, sets the
 * x-auth-token header, opens the main screen and finishes the other activities.
 */
package com.elvetra.barablah.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.WeChatRegisterRequest;
import com.elvetra.barablah.bean.responseBean.BindMobileResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

public class WXRegisterActivity extends BaseActivity {

    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.editRegisterPhoneNumber)
    EditText editRegisterPhoneNumber;
    @BindView(R.id.bt_submit)
    QMUIButton btSubmit;
    private String wxID;
    private String code;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxregister);
        ButterKnife.bind(this);
        // Reads the extras under the keys WXBindActivity writes: wxID, code and phone.
        wxID = getIntent().getStringExtra("wxID");
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.rl_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_submit:
                toWXRegoster();
                break;
        }

    }

    /**
     * 微信注册并登录
     */
    private void toWXRegoster() {
        WeChatRegisterRequest request = new WeChatRegisterRequest();
        request.setMobileNo(phone);
        request.setWx_id(wxID);
        request.setAgree(true);
        request.setCheckNo(code);
        // The text of the field named editRegisterPhoneNumber is sent as the password; the phone
        // and code come from the extras, not from this layout.
        request.setPassword(editRegisterPhoneNumber.getText().toString());
        RxJavaUtils.useInActivity(RetrofitUtils.getApiServer().wxRegister(request), this, new RetrofitCallBack<BaseModel<BindMobileResponse>>() {
            @Override
            public void onSuccess(BaseModel<BindMobileResponse> bindMobileResponseBaseModel) {
                // The response is used without a state check: the id string is parsed to int and
                // saved, and the token is stored and set in the shared header map.
                BindMobileResponse data = bindMobileResponseBaseModel.getData();
                MMKVUtils.saveRegisterId(Integer.parseInt(data.getStudentInfo().getId()));
                MMKVUtils.saveUserToken(data.getStudentInfo().getXauthToken());
                MyApplication.commonHeaders.put("x-auth-token", data.getStudentInfo().getXauthToken());
                ToastUtils.showShort("登录成功");
                BaseUtils.toActivity(mActivity, MainActivity.class);
                // Here the other activities are finished before this one, the reverse of the order
                // used in WXBindActivity.
                ActivityUtils.finishAllActivitiesExceptNewest();
                finish();
            }

            @Override
            public void onRequestError(BaseModel<BindMobileResponse> bindMobileResponseBaseModel) {
                // Any request error shows 登录失败 and leaves the password screen open for another
                // try.
                ToastUtils.showShort("登录失败");
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

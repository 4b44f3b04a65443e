/*
 * Links a WeChat id, received as the "id" extra, to a phone number verified by SMS code. The code
 * button requests a signup code and runs a 60-second countdown. The submit button checks the
 * number and the code, posts them with the WeChat id and branches on the returned state. An unbind
 * state forwards all three values to WXRegisterActivity. A success state stores the id and token
 * and opens the main screen. A bind state only reports that the number is already linked.
 */
package com.elvetra.barablah.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.ErrorBean;
import com.elvetra.barablah.bean.requestBean.BindMobileRequest;
import com.elvetra.barablah.bean.responseBean.BindMobileResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountAuthGetVcodeRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WXBindActivity extends BaseActivity {

    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.editRegisterPhoneNumber)
    EditText editRegisterPhoneNumber;
    @BindView(R.id.editVerificationCodeContent)
    EditText editVerificationCodeContent;
    @BindView(R.id.btnGetVerificationCode)
    TextView btnGetVerificationCode;
    @BindView(R.id.bt_submit)
    QMUIButton btSubmit;
    /**
     * Set once in onCreate. It is sent with the bind request and passed by intent to
     * WXRegisterActivity.
     */
    private String wxID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxbind);
        ButterKnife.bind(this);
        // Null if the starting intent carried no "id" extra; it is then sent as it is.
        wxID = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.bt_submit, R.id.btnGetVerificationCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // isMobileSimple checks the number's format and isEmpty rejects a blank code; the
                // bind request is sent only when both pass.
                if (RegexUtils.isMobileSimple(editRegisterPhoneNumber.getText().toString() ) && !StringUtils.isEmpty(editVerificationCodeContent.getText())){
                    getBindInfo();
                }else {
                    ToastUtils.showShort("请填写正确手机号和验证码");
                }

                break;
            case R.id.btnGetVerificationCode:
                getVerificationCode();
                break;
        }

    }

    /**
     * 获取微信登录信息
     */
    private void getBindInfo() {
        // Unlike the code request, the phone and code are sent untrimmed here and are passed on
        // untrimmed to the register screen.
        BindMobileRequest request = new BindMobileRequest();
        // Logs the WeChat id at error level on each bind attempt.
        Log.e("getBindInfo", "getBindInfo: "+wxID );
        request.setMobileNo(editRegisterPhoneNumber.getText().toString());
        request.setCheckNo(editVerificationCodeContent.getText().toString());
        request.setWx_id(wxID);
        RxJavaUtils.useInActivity(RetrofitUtils.getApiServer().wxBind(request), this, new RetrofitCallBack<BaseModel<BindMobileResponse>>() {
            @Override
            public void onSuccess(BaseModel<BindMobileResponse> bindMobileResponseBaseModel) {
                // Any exception while handling the response is printed and reported as a failed
                // login, and the user stays on this screen. This includes a null state, a missing
                // studentInfo, or an id that is not an integer.
                try {
                    // A response without data does nothing: no toast and no navigation.
                    if (bindMobileResponseBaseModel.getData() != null){
                        BindMobileResponse data = bindMobileResponseBaseModel.getData();
                        // unbind sends the user on to WXRegisterActivity to set a password; this
                        // screen is not finished and stays beneath it.
                        if (data.getState().equals("unbind")){
                            Intent intent = new Intent(mActivity, WXRegisterActivity.class);
                            intent.putExtra("wxID",wxID);
                            intent.putExtra("code",editVerificationCodeContent.getText().toString());
                            intent.putExtra("phone",editRegisterPhoneNumber.getText().toString());
                            startActivity(intent);
                        }else if (data.getState().equals("success")){
                            // The id arrives as a string and is parsed to int before it is stored.
                            // The token is saved through MMKVUtils and also placed under
                            // x-auth-token in MyApplication.commonHeaders.
                            MMKVUtils.saveRegisterId(Integer.parseInt(data.getStudentInfo().getId()));
                            MMKVUtils.saveUserToken(data.getStudentInfo().getXauthToken());
                            MyApplication.commonHeaders.put("x-auth-token", data.getStudentInfo().getXauthToken());
                            // MainActivity is started and this screen finished, then every tracked
                            // activity except the newest is finished.
                            BaseUtils.toActivity(mActivity, MainActivity.class);
                            finish();
                            ActivityUtils.finishAllActivitiesExceptNewest();
                            ToastUtils.showShort("登录成功");
                        }else if (data.getState().equals("bind")){
                            ToastUtils.showShort("手机号已绑定");
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("登录失败");
                }
            }

            @Override
            public void onRequestError(BaseModel<BindMobileResponse> bindMobileResponseBaseModel) {
                // A request-level error shows the same 登录失败 toast as an exception while handling
                // the response.
                ToastUtils.showShort("登录失败");
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Same flow as on the registration screen: a blank number gets a toast; otherwise a signup
        // code is requested and the countdown starts only on a non-null success body.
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
                    // Every callback closes the loading dialog, whichever way the request ends.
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

    /**
     * @description 获取验证码成功执行计时工作
     */
    private void getVerificationCodeSuccess() {
        btnGetVerificationCode.setEnabled(false);
        // Ticks run from 0 to 60, one per second, and 60 minus the tick gives the seconds left, so
        // tick 60 re-enables the button. The stream stops when the activity is destroyed.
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

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Back arrow binding, handled apart from the two-button click method above.
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; requests go straight through RxJavaUtils.
        return null;
    }
}

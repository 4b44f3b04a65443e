package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.UserAgreementBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.OtherUserAgreementRequest;
import com.elvetra.barablah.utils.WebViewSettingsUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.userAgreementWebView)
    WebView userAgreementWebView;
    @BindView(R.id.rootLinearLayout)
    LinearLayoutCompat rootLinearLayout;
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must come before initData, which uses userAgreementWebView.
        ButterKnife.bind(this);
        topfinish("用户协议和版权声明");
        initData();
    }

    private void initData() {
        // Shared setup runs before the request, and the success handler then sets some settings
        // again on top of it.
        WebViewSettingsUtils.initWebView(userAgreementWebView);
        //获取用户协议和版权声明内容
        getUserAgreementContent();
    }

    //获取用户协议和版权声明内容
    private void getUserAgreementContent() {
        showDialog("正在获取用户协议和版权声明");
        OtherUserAgreementRequest request=new OtherUserAgreementRequest(1);
        RxJavaUtils.useInAppCompatActivity(RetrofitUtils.getApiServer().getUserAgreement(request),this,new RxJavaCallBack<UserAgreementBean>(){
            @Override
            public void onSuccess(UserAgreementBean response) {
              dissmissDialog();
              // A null response leaves the WebView blank while the dialog still closes.
              if(response!=null){
                  WebSettings settings = userAgreementWebView.getSettings();
                  settings.setUseWideViewPort(true);
                  settings.setLoadWithOverviewMode(true);
                  settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                  //设置支持javascript脚本
                  settings.setJavaScriptEnabled(true);
                  // 13 dp converted to pixels through dp2px, giving 39 at density 3.
                  settings.setDefaultFontSize(dp2px(13));
                  settings.setDefaultTextEncodingName("UTF-8");
                  // Loads the HTML string directly; with a null base URL the page is treated as
                  // about:blank, so relative links in the content have no base to resolve against.
                  userAgreementWebView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);
              }
            }

            @Override
            public void onRequestError(UserAgreementBean response) {
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                // The base callback's handling runs first, then the dialog is closed.
                super.onErrorResponse(e);
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(UserAgreementBean response) {
                super.onNextHappenError(response);
                dissmissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the parent layout along with the WebView to the
        // helper.
        WebViewSettingsUtils.destroyWebView(userAgreementWebView, rootLinearLayout);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 13 at density 2.625 gives
     * 34.125 + 0.5 = 34.625, cast to 34.
     */
    protected int dp2px(float value) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the request goes through RxJavaUtils bound to this activity.
        return null;
    }
}

/*
 * Shows one lecturer's profile with a rating, a follow toggle and an HTML description. onCreate
 * reads the TITLE and "id" extras, sets up the WebView and then calls getTeacher. getTeacher's
 * response fills the header views, sets isAttention and loads the detail HTML. The id field is set
 * before any request and is shared by getTeacher, the attention request and the launch of
 * StudentCommentActivity. isAttention is shared between the first load and clickView, so the
 * server's value decides what the first tap sends.
 */
package com.elvetra.barablah.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.AttentionLecturerRequest;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.responseBean.AttentionLecturerResponse;
import com.elvetra.barablah.bean.responseBean.TeachResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.DensityUtils;
import com.elvetra.barablah.utils.StringUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IntroWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.textHeadImg)
    SuperTextView textHeadImg;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.renqi)
    TextView renqi;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.textTeacherNo)
    TextView teacherNo;
    @BindView(R.id.ratingTeacher)
    RatingBar ratingTeacher;
    @BindView(R.id.textScore)
    TextView textScore;
    @BindView(R.id.imageAttention)
    ImageView imageAttention;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    /**
     * Comes from the "id" extra and is an empty string when that key is absent; every request in
     * this class and the comment screen use this value.
     */
    private String id;
    /**
     * Starts false until getTeacher's response replaces it; clickView sends its negation and
     * changes it only after a successful reply with data.
     */
    private boolean isAttention=false;
    /**
     * Intent extra key that callers must use to pass the title-bar text.
     */
    private static final String TITLE = "TITLE";


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go through the inherited apiServer and addDisposable.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra(TITLE);

        topfinish(title);

        WebSettings ws = webView.getSettings();
        //自适应屏幕
        ws.setUseWideViewPort(true);
        // Together with the wide viewport above, this zooms the page out so that its full width
        // fits the WebView.
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setJavaScriptEnabled(true);
        // This size is replaced once getTeacher succeeds, so it only applies until then.
        ws.setDefaultFontSize(16);
        ws.setDefaultTextEncodingName("UTF-8");

        // The id is read before getTeacher runs, so the request carries it.
        id = getIntent().getExtras().getString("id", "");

        getTeacher();
    }

    /**
     * Both views route here; the binding class wraps each listener in a DebouncingOnClickListener,
     * and fastClick is checked again below.
     */
    @OnClick({R.id.imageAttention, R.id.lookComment})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.imageAttention:
                if (BaseUtils.fastClick()) {
                    final AttentionLecturerRequest attentionLecturerRequest = new AttentionLecturerRequest();
                    // Sends the wanted new state rather than a toggle: if the lecturer is not
                    // followed (false), the request carries true.
                    attentionLecturerRequest.setAttention(!isAttention);
                    attentionLecturerRequest.setId(id);
                    addDisposable(apiServer.attentionTeacher(attentionLecturerRequest), new BaseObserver<BaseModel<AttentionLecturerResponse>>(this) {
                        @Override
                        public void onSuccess(BaseModel<AttentionLecturerResponse> attentionLecturerResponseBaseModel) {
                            // The flag and icon change only when data is returned; null data or
                            // onError leaves both as they were, so the icon keeps matching the
                            // last known state.
                            if (attentionLecturerResponseBaseModel.getData() != null) {
                                // Same as isAttention = !isAttention, so the flag now equals the
                                // value that was just sent.
                                if (isAttention) {
                                    isAttention = false;
                                } else {
                                    isAttention = true;
                                }

                                if (isAttention) {
                                    imageAttention.setImageResource(R.mipmap.attention_y);
                                } else {
                                    imageAttention.setImageResource(R.mipmap.attention);
                                }
                            }
                        }

                        @Override
                        public void onError(String e) {
                        }
                    });
                }
                break;
            case R.id.lookComment:
                if (BaseUtils.fastClick()) {
                    // Passes the lecturer id under "id", which StudentCommentActivity reads with a
                    // default of "0".
                    startActivity(new Intent(IntroWebViewActivity.this, StudentCommentActivity.class).putExtra("id", id));
                }
                break;
        }
    }



    /**
     * Loads the lecturer by id and fills every profile view from one response; with null data or
     * an error the views keep their layout defaults.
     */
    private void getTeacher(){
        IdRequest idRequest=new IdRequest();
        idRequest.setId(id);
        addDisposable(apiServer.getTeacher(idRequest), new BaseObserver<BaseModel<TeachResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<TeachResponse> teachResponseBaseModel) {
                if (teachResponseBaseModel.getData()!=null){
                    textHeadImg.setUrlImage(teachResponseBaseModel.getData().getHeadicon());
                    // Shows a fixed label, the currency sign and the deposit exactly as the server
                    // returns it.
                    money.setText("已缴保证金："+"￥"+teachResponseBaseModel.getData().getDeposit());
                    renqi.setText("人气值："+teachResponseBaseModel.getData().getCount());
                    teacherName.setText(teachResponseBaseModel.getData().getNickname());
                    teacherNo.setText("ID:"+teachResponseBaseModel.getData().getId());
                    // The bar keeps the star count from the layout; a score such as "4.5" is
                    // shown as a partial rating.
                    ratingTeacher.setRating(Float.parseFloat(teachResponseBaseModel.getData().getScore()));
                    textScore.setText(teachResponseBaseModel.getData().getScore()+"分");
                    // The server's state replaces the initial false, so the first tap on the icon
                    // asks for the opposite of this value.
                    isAttention=teachResponseBaseModel.getData().isAttention();

                    if (isAttention) {
                        imageAttention.setImageResource(R.mipmap.attention_y);
                    } else {
                        imageAttention.setImageResource(R.mipmap.attention);
                    }

                    // Replaces the 16 set in onCreate with the pixel value DensityUtils.dp2px
                    // returns for 12.
                    webView.getSettings().setDefaultFontSize(DensityUtils.dp2px(IntroWebViewActivity.this,12));

                    // The detail HTML is passed through StringUtil.handlerHtmlImgTag before it is
                    // loaded.
                    String html =StringUtil.handlerHtmlImgTag(teachResponseBaseModel.getData().getDetail());

                    // The HTML is loaded as text with its charset, so a "#" or "%" in it is not read as part of a URL.
                    webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null);

                    // The client is attached after loading starts; returning super's result
                    // (false) keeps tapped links inside this WebView instead of handing them to
                    // another app.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }

                    });
                }
            }

            // Failures are ignored, so the screen stays in its layout defaults.
            @Override
            public void onError(String e) {

            }
        });
    }
}

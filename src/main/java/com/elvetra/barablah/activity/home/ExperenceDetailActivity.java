/*
 * Shows the details of one experience class looked up by id. onCreate configures the WebView,
 * reads the id extra and requests the details. The success callback fills the bound views, caches
 * the response in _experienceClassDetailsBean and stores the contact number. The cached response
 * drives the action button, which opens PurchaseWithoutCouponActivity with the course id, fee and
 * name unless the button already shows the enrolled label. The contact field drives the dial
 * click. A sticky MsgType event of type BaseContent.UPDATE_PAGE11, delivered while registered
 * between onStart and onDestroy, shows a success dialog and repeats the request for the same id.
 */
package com.elvetra.barablah.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.ExperienceDetailDataRequest;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.responseBean.ExperienceClassDetailsBean;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.utils.StringUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperenceDetailActivity extends BaseActivity {
    @BindView(R.id.imageExperienceClassLogo)
    SuperTextView imageExperienceClassLogo;
    @BindView(R.id.textExperienceClassName)
    AppCompatTextView textExperienceClassName;
    @BindView(R.id.textExperienceClassDesc)
    AppCompatTextView textExperienceClassDesc;
    @BindView(R.id.imageCurriculaTimeLogo)
    AppCompatImageView imageCurriculaTimeLogo;
    @BindView(R.id.imageInstructorLogo)
    AppCompatImageView imageInstructorLogo;
    @BindView(R.id.textInstructorName)
    AppCompatTextView textInstructorName;
    @BindView(R.id.imageTeachingTypeLogo)
    AppCompatImageView imageTeachingTypeLogo;
    @BindView(R.id.textTeachingTypeName)
    AppCompatTextView textTeachingTypeName;
    @BindView(R.id.imageTeachingMobileNumberLogo)
    AppCompatImageView imageTeachingMobileNumberLogo;
    @BindView(R.id.textTeacherMobileNumber)
    AppCompatTextView textTeacherMobileNumber;
    @BindView(R.id.imageTelephoneLogo)
    AppCompatImageView imageTelephoneLogo;
    @BindView(R.id.textClickToDial)
    AppCompatTextView textClickToDial;
    @BindView(R.id.imageTeachingAddressLogo)
    AppCompatImageView imageTeachingAddressLogo;
    @BindView(R.id.textTeachingAddress)
    AppCompatTextView textTeachingAddress;
    @BindView(R.id.experienceClassDetailsWebView)
    WebView experienceClassDetailsWebView;
    @BindView(R.id.textCurriculaTime)
    AppCompatTextView textCurriculaTime;
    @BindView(R.id.textExperienceClassFee)
    AppCompatTextView textExperienceClassFee;
    @BindView(R.id.textExperienceClassRemainingPeople)
    AppCompatTextView textExperienceClassRemainingPeople;
    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;
    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativeTeachingAddressContainer)
    RelativeLayout relativeTeachingAddressContainer;
    @BindView(R.id.btn_action)
    QMUIButton btnAction;

    /**
     * Extra key used by the static starter, which stores the id as a string under it; onCreate
     * reads it with getStringExtra.
     */
    private static final String ID = "id";
    /**
     * Course id read from the launching intent in onCreate; kept so the event handler can reload
     * the same course.
     */
    private String id;
    /**
     * Phone number from the last successful response; it starts empty, so a dial click before the
     * data arrives passes an empty string rather than null.
     */
    private String contact = "";
    /**
     * Last successful response, null until onSuccess stores one; the action button does nothing
     * while it is null.
     */
    private ExperienceClassDetailsBean _experienceClassDetailsBean;

    /**
     * @param id       课程id
     */
    public static void startExperenceDetailActivity(Context mContext, int id) {
        // The int id is stored as a string because onCreate reads the extra with getStringExtra,
        // which would return null for an int extra.
        Intent intent = new Intent(mContext, ExperenceDetailActivity.class);
        intent.putExtra(ID, String.valueOf(id));
        // ActivityUtils starts the intent on its own, so mContext is used only to build the
        // intent.
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network call is made directly in
        // getExperienceClassDetailsData.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experence_detail);
        // Binding must come before any use of the bound fields, such as the WebView settings
        // below.
        ButterKnife.bind(this);
        setToolBar("体验课详情", "");
        //WebView加载web资源
        WebSettings webSettings = experienceClassDetailsWebView.getSettings();
        // html, css, js等等自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //html中的宽默认全屏
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);

        // These calls repeat or override earlier ones; SINGLE_COLUMN is the layout algorithm in
        // effect because it is set last.
        webSettings.setLoadWithOverviewMode(true);
        //适应内容大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // Default encoding for the HTML string handed to loadDataWithBaseURL in the success
        // callback.
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Reads the key that ID holds; if the activity was started without it, id is null and is
        // still sent in the request.
        id = getIntent().getStringExtra("id");
        getExperienceClassDetailsData(id);
        // A tap before the response arrives does nothing because _experienceClassDetailsBean is
        // still null; after loading, the label chosen from isBuy decides whether the purchase
        // screen opens.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares the trimmed button text with the exact label set in onSuccess
                // when isBuy is true, so changing that label means changing this string too.
                if (_experienceClassDetailsBean != null && !"您已报名".equals(btnAction.getText().toString().trim())) {
                    Intent intentPhoneNum = new Intent(ExperenceDetailActivity.this, PurchaseWithoutCouponActivity.class);
                    intentPhoneNum.putExtra("courseId", String.valueOf(_experienceClassDetailsBean.getData().getId()));
                    // The fee travels as a Double extra, so the receiving screen must read it as a
                    // double.
                    intentPhoneNum.putExtra("price", Double.valueOf(_experienceClassDetailsBean.getData().getFee()));
                    intentPhoneNum.putExtra("title", String.valueOf(_experienceClassDetailsBean.getData().getCourseName()));
                    startActivity(intentPhoneNum);
                }

            }
        });
    }

    /**
     * 获取数据
     *
     * @param id    课程id
     */
    private void getExperienceClassDetailsData(String id) {
        // The progress dialog is closed in every callback below, but in onSuccess only when the
        // response is non-null.
        showDialog("正在获取体验课详情");
        ExperienceDetailDataRequest _experienceDetailDataRequest = new ExperienceDetailDataRequest(id);
        RxJavaUtils.useInAppCompatActivity(
                RetrofitUtils.getApiServer().getExperienceClassDetailsData(
                        _experienceDetailDataRequest), this, new RxJavaCallBack<ExperienceClassDetailsBean>() {
                    @Override
                    public void onSuccess(ExperienceClassDetailsBean experienceClassDetailsBean) {
                        // A null response leaves the progress dialog showing and every view
                        // unchanged.
                        if (experienceClassDetailsBean != null) {
                            _experienceClassDetailsBean = experienceClassDetailsBean;
                            dissmissDialog();
                            // Only a null address hides the whole address row; an empty string
                            // still shows the row with just its prefix.
                            if (experienceClassDetailsBean.getData().getClassroomAddress() == null) {
                                relativeTeachingAddressContainer.setVisibility(View.GONE);
                            } else {
                                textTeachingAddress.setText("授课地点：" + experienceClassDetailsBean.getData().getClassroomAddress());
                            }
                            imageExperienceClassLogo.setUrlImage(experienceClassDetailsBean.getData().getCourseImg());
                            textExperienceClassName.setText(experienceClassDetailsBean.getData().getCourseName());
                            // For example, minAge 3 and maxAge 6 produce "适合 3-6岁 学员".
                            textExperienceClassDesc.setText("适合 " + experienceClassDetailsBean.getData().getMinAge() + "-" + experienceClassDetailsBean.getData().getMaxAge() + "岁 学员");
                            // Builds one styled line: prefix, date as yyyy-MM-dd, time as HH:mm,
                            // weekday from getWeek and duration, treating getStartAt as epoch
                            // milliseconds; each setForegroundColor colours the segment appended
                            // just before it, and a time length of 45 becomes "(45分钟)".
                            SpanUtils.with(textCurriculaTime).append("开课时间：").append(TimeUtils.date2String(new Date(experienceClassDetailsBean.getData().getStartAt()), "yyyy-MM-dd") + " ").setForegroundColor(ColorUtils.string2Int("#666666")).append(TimeUtils.date2String(new Date(experienceClassDetailsBean.getData().getStartAt()), "HH:mm")).setForegroundColor(ColorUtils.string2Int("#F34F4F")).append(" " + getWeek(experienceClassDetailsBean.getData().getStartAt())).setForegroundColor(ColorUtils.string2Int("#F34F4F")).append("(" + experienceClassDetailsBean.getData().getTimeLength() + "分钟)").setForegroundColor(ColorUtils.string2Int("#F34F4F")).create();
                            textInstructorName.setText("授课老师：" + experienceClassDetailsBean.getData().getTeacherName());
                            textTeachingTypeName.setText("授课类型：" + experienceClassDetailsBean.getData().getTeachingMode());
                            // Shows consultant name and number together; only the number is kept
                            // in contact for dialing.
                            textTeacherMobileNumber.setText("联系电话：" + experienceClassDetailsBean.getData().getConsultantName() + " " + experienceClassDetailsBean.getData().getContact());
                            contact = experienceClassDetailsBean.getData().getContact();
                            // A fee equal to 0 shows the free label; any other value is shown
                            // after the yen sign.
                            textExperienceClassFee.setText((experienceClassDetailsBean.getData().getFee() == 0 ? "免费" : "￥" + experienceClassDetailsBean.getData().getFee()));
                            textExperienceClassRemainingPeople.setText("剩余名额：" + experienceClassDetailsBean.getData().getRemainNums() + "人");
                            //加载网页
                            String holeHtml = StringUtil.handlerHtmlImgTag(experienceClassDetailsBean.getData().getCourseDetail());
                            // With a null base URL and history URL the page comes only from this
                            // string, decoded as UTF-8 to match the default encoding set in
                            // onCreate.
                            experienceClassDetailsWebView.loadDataWithBaseURL(null, holeHtml, "text/html; charset=UTF-8", "UTF-8", null);
                            // isBuy picks the label that the action button's listener compares
                            // against.
                            if (experienceClassDetailsBean.getData().isBuy()) {
                                btnAction.setText("您已报名");
                            } else {
                                btnAction.setText("马上报名");
                            }

                        }
                    }

                    @Override
                    public void onRequestError(ExperienceClassDetailsBean experienceClassDetailsBean) {
                        dissmissDialog();
                        ToastUtils.showShort(experienceClassDetailsBean.getMessage());
                    }

                    @Override
                    public void onErrorResponse(Throwable th) {
                        // The base class handles the throwable first; the dialog is then closed
                        // without a toast.
                        super.onErrorResponse(th);
                        dissmissDialog();
                    }

                    @Override
                    public void onNextHappenError(ExperienceClassDetailsBean stringBaseResponse) {
                        super.onNextHappenError(stringBaseResponse);
                        dissmissDialog();
                        ToastUtils.showShort(stringBaseResponse.getMessage());
                    }
                });
    }

    @OnClick({R.id.textClickToDial})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textClickToDial:
                // If the data has not loaded yet, contact is still the empty initial value.
                LogUtils.eTag("contact", contact);
                // The dial intent opens the dialer with the number filled in; it does not place
                // the call.
                ActivityUtils.startActivity(IntentUtils.getDialIntent(contact));
                break;
        }
    }

    /**
     * 获取开课时间的星期
     */
    private String getWeek(long millis) {
        // Formats the millis and parses the text back with the same pattern, giving the instant
        // cut to whole seconds, then reads the weekday in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String curDateStr = sdf.format(new Date(millis));
        Date curDate;
        // Stays 0 if parsing fails, which maps to an empty string below.
        int resultDay = 0;
        try {
            curDate = sdf.parse(curDateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            resultDay = calendar.get(Calendar.DAY_OF_WEEK);// 获取指定日期转换成星期几

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so 1 maps to 周日 and 7 to 周六;
        // any other value, such as the 0 left by a parse failure, gives an empty string.
        return (resultDay == 1) ? "周日" :
                (resultDay == 2) ? "周一" :
                        (resultDay == 3) ? "周二" :
                                (resultDay == 4) ? "周三" :
                                        (resultDay == 5) ? "周四" :
                                                (resultDay == 6) ? "周五" :
                                                        (resultDay == 7) ? "周六" : "";
    }

    private void showDialogSuccess() {
        final Dialog dialog = new Dialog(ExperenceDetailActivity.this, R.style.TransDialogStyle);
        // Cancelable, so back press or an outside tap can also close it besides the close icon.
        dialog.setCancelable(true);
        View view = View.inflate(ExperenceDetailActivity.this, R.layout.dialog_baoming, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Sticky: an event posted before registration in onStart is still delivered once registration
     * happens, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MsgType msgType) {
        // Only this event type triggers the dialog and the reload; others are ignored.
        if (msgType.getType() == BaseContent.UPDATE_PAGE11) {
            showDialogSuccess();
            // Reloading refreshes isBuy and the remaining places, so the button label and counts
            // update.
            getExperienceClassDetailsData(id);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after the activity returns to
        // the foreground, since EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events keep arriving while the activity is stopped but not
        // yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

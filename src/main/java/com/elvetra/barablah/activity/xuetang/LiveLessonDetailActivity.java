/*
 * Shows the detail page of one live course, fetched by the id passed in the intent. Once it
 * arrives, a header and footer are built around a RecyclerView list of the course's sessions. A
 * bought course hides its prices and buy button, fetches its latest live session and counts down
 * to that session's start or end; entering the live room first fetches an account and sign, then
 * launches LiveActivity. The header also toggles the favourite state, opens the lecturer intro and
 * shares the course through Umeng. liveDetail, set only by the detail request, feeds the
 * view-building methods, so initView must run after it arrives; a sticky EventBus event of type
 * UPDATE_PAGE4 repeats the whole load.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.IntroWebViewActivity;
import com.elvetra.barablah.activity.live.LiveActivity;
import com.elvetra.barablah.activity.live.PlayBackActivity;
import com.elvetra.barablah.activity.shop.PurchaseInfoActivity;
import com.elvetra.barablah.adapter.LiveLessonInfoAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.requestBean.StoreUpRequest;
import com.elvetra.barablah.bean.requestBean.UnStoreUpRequest;
import com.elvetra.barablah.bean.responseBean.GetLiveCourseDetailResponse;
import com.elvetra.barablah.bean.responseBean.InteractiveSignResponse;
import com.elvetra.barablah.bean.responseBean.LastLiveCourseResponse;
import com.elvetra.barablah.bean.responseBean.ResultBolleanResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.DensityUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's child-click listener so taps on views inside session rows reach
 * onItemChildClick, registered on the adapter in initData.
 */
public class LiveLessonDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.lessonInfoRV)
    RecyclerView lessonInfoRV;

    /**
     * The course id read from the "id" extra; reused by the detail and last-live requests, the
     * share link, the favourite requests (parsed with Long.valueOf, so it must be numeric there)
     * and the purchase screen.
     */
    private String id;
    private View liveLessonDetailHeaderView, liveLessonDetailFootView;
    private WebView liveLessonDetailWebView;
    private SuperTextView textHeadImg;
    private TextView textTotalClassNumber;
    private LiveLessonInfoAdapter liveLessonInfoAdapter;

    @BindView(R.id.tv_down_time_day)
    SuperTextView timeDay;
    @BindView(R.id.tv_down_time_hour)
    SuperTextView timeHour;
    @BindView(R.id.tv_down_time_minute)
    SuperTextView timeMinute;
    @BindView(R.id.tv_down_time_second)
    SuperTextView timeSecond;
    @BindView(R.id.linearClassBeginTime)
    LinearLayout linearClassBeginTime;
    @BindView(R.id.textClassBeginTip)
    TextView textClassBeginTip;
    @BindView(R.id.textGoToLiveRoom)
    SuperTextView textGoToLiveRoom;
    @BindView(R.id.buy_course)
    SuperTextView buyCourse;
    @BindView(R.id.constraintAtOnceBuy)
    ConstraintLayout constraintAtOnceBuy;
    @BindView(R.id.textSVipPrice)
    TextView textSVipPrice;
    @BindView(R.id.textOriginPrice)
    TextView textOriginPrice;
    /**
     * Null until the detail request succeeds; share, collect and the buy click return early while
     * it is null.
     */
    private GetLiveCourseDetailResponse liveDetail;
    private final String LIVE_URL = "http://203.0.113.10:8800/hls/0/index.m3u8";
    private String strLessonTitle;
    private String strTeacherName;
    private String strLessonTime;
    /**
     * Session fields filled by getLastLiveData, which runs only for bought courses; the live-room
     * click reads them, so they stay at their defaults for courses not bought.
     */
    private int duration;
    private String liveRoomId = null;
    private String liveId = null;
    private String coverUrl;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    private ImageView iv_corver, iv_collect_state;

    /**
     * Shows a toast for success, failure and cancel of a share; a share that has only started
     * shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(LiveLessonDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(LiveLessonDetailActivity.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(LiveLessonDetailActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * No presenter is used; every request in this screen goes straight through apiServer and
     * addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_lesson_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        setToolBar("直播课详情", "");
        // The page stays empty until this request succeeds, because every view except the share
        // button is set up in initView from its result.
        getLiveCourseDetailById();
        ll_share.setOnClickListener(view -> {
            share();
        });

    }

    /**
     * Called from onCreate and again for each UPDATE_PAGE4 event. On success it keeps the title,
     * lecturer name, cover URL and the full response, then rebuilds the page; on error nothing
     * changes.
     */
    private void getLiveCourseDetailById() {
        IdRequest idRequest = new IdRequest();
        idRequest.setId(id);
        addDisposable(apiServer.getLiveCourseDetail(idRequest), new BaseObserver<BaseModel<GetLiveCourseDetailResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetLiveCourseDetailResponse> model) {
                strLessonTitle = model.getData().getCourseName();
                strTeacherName = model.getData().getLecturerName();
                liveDetail = model.getData();
                coverUrl = model.getData().getPlaybill();
                // Each success inflates a fresh header and footer and sets a new adapter, so a
                // reload replaces the list instead of patching it.
                initView();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Builds a web page link with the course id as the liveId parameter, the course name as title,
     * the subtitle as description and the cover as thumbnail, then opens a panel offering four
     * share targets. Results go to shareListener.
     */
    private void share() {
        if (liveDetail == null) return;
        String title = liveDetail.getCourseName();
        String description = liveDetail.getSubtitle();
        UMWeb web = new UMWeb("https://share.example/share/h5/index.html#" + "/pages/live/live?liveId=" + id);
        web.setTitle(title);
        web.setThumb(new UMImage(this, coverUrl));
        web.setDescription(description);
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng reports share results through the returning activity result, so it must be
        // forwarded here for shareListener to be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
   /**
    * Lets onFinish refetch the last session only once per activity instance; later timer finishes
    * only show zeros.
    */
   private  boolean isGetLastLive=true;
    /**
     * Holds at most one running timer: hanndleLiveData cancels the old one before starting a new
     * one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Picks the bought or not-bought look first, then inflates the header and footer and wires
     * their clicks. It ends with initWebView and initData, both of which read liveDetail, so it
     * needs a non-null liveDetail.
     */
    private void initView() {
        // INVISIBLE rather than GONE keeps each hidden view's space, so the bottom bar keeps its
        // layout in both cases.
        if (liveDetail.isBuy()) {
            linearClassBeginTime.setVisibility(View.VISIBLE);
            textGoToLiveRoom.setVisibility(View.VISIBLE);
            buyCourse.setVisibility(View.INVISIBLE);
            textSVipPrice.setVisibility(View.INVISIBLE);
            textOriginPrice.setVisibility(View.INVISIBLE);
            // Only bought courses ask for the latest session, so for others liveId stays null and
            // the live-room button stays hidden.
            getLastLiveData();

        } else {
            linearClassBeginTime.setVisibility(View.INVISIBLE);
            textGoToLiveRoom.setVisibility(View.INVISIBLE);
            buyCourse.setVisibility(View.VISIBLE);
            textSVipPrice.setVisibility(View.VISIBLE);
            textOriginPrice.setVisibility(View.VISIBLE);

        }

        // Inflated without a parent; it is attached to the list later as the adapter header in
        // initData.
        liveLessonDetailHeaderView = View.inflate(this, R.layout.layout_live_lesson_detail_header, null);
        iv_corver = liveLessonDetailHeaderView.findViewById(R.id.iv_corver);
        GlideUtil.load(mActivity,iv_corver,liveDetail.getPlaybill());
        TextView textTeacherName = liveLessonDetailHeaderView.findViewById(R.id.textTeacherName);
        textTeacherName.setText(liveDetail.getLecturerName());
        TextView textLiveLessonName = liveLessonDetailHeaderView.findViewById(R.id.liveLessonName);
        textLiveLessonName.setText(liveDetail.getCourseName());
        TextView textLiveLessonIntroduce = liveLessonDetailHeaderView.findViewById(R.id.textLiveLessonIntroduce);
        textLiveLessonIntroduce.setText(liveDetail.getSubtitle());
        RatingBar ratingTeacher = liveLessonDetailHeaderView.findViewById(R.id.ratingTeacher);
        // The layout's five stars are kept; the rating is the score, so "4.5" shows four and a
        // half stars.
        ratingTeacher.setRating(Float.parseFloat(liveDetail.getScore()));

        TextView textTeacherNo = liveLessonDetailHeaderView.findViewById(R.id.textTeacherNo);
        textTeacherNo.setText("ID:" + liveDetail.getLecturerId());
        TextView textPopularity = liveLessonDetailHeaderView.findViewById(R.id.textPopularity);
        textPopularity.setText("人气值:" + liveDetail.getPopularity());

        iv_collect_state = liveLessonDetailHeaderView.findViewById(R.id.iv_collect_state);
        // The same expression is reused after each favourite request succeeds to keep the icon
        // matching isStoreup.
        iv_collect_state.setImageResource(liveDetail.isStoreup() ? R.mipmap.icon_collect : R.mipmap.collection);
        iv_collect_state.setOnClickListener(view -> {
            collect();
        });
        RelativeLayout layout_info = liveLessonDetailHeaderView.findViewById(R.id.layout_info);
        layout_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, IntroWebViewActivity.class);
                // The lecturer id is passed as "id", and the title extra is a single space.
                intent.putExtra("id", liveDetail.getLecturerId());
                intent.putExtra("TITLE", " ");
                startActivity(intent);
            }
        });

        liveLessonDetailFootView = View.inflate(this, R.layout.layout_live_lesson_detail_foot, null);
        // Both views live in the header and are filled later in initData.
        textHeadImg = liveLessonDetailHeaderView.findViewById(R.id.textHeadImg);
        textTotalClassNumber = liveLessonDetailHeaderView.findViewById(R.id.textTotalClassNumber);
        liveLessonDetailWebView = liveLessonDetailFootView.findViewById(R.id.liveLessonDetailWebView);
        textGoToLiveRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id, "0" or the literal text "null" means there is no session to join,
                // so the tap is silently ignored; a session without a room id shows a "still
                // preparing" toast instead.
                if (TextUtils.isEmpty(liveId) || "0".equals(liveId) || "null".equals(liveId)) {
                    return;
                }
                Log.i("sdafsdfasdfasdfasd", liveRoomId + "fff");
                if (TextUtils.isEmpty(liveRoomId)) {
                    ToastUtils.showShort("课程还在准备中，请稍后再试...");
                } else {

                    // Fetches an account and sign for the live room on each tap; only a response
                    // carrying data starts LiveActivity. liveRoomId and liveId are passed through
                    // Integer.parseInt, so both must hold decimal digits.
                    addDisposable(apiServer.InteractiveSignResult(new NoParamsBean()), new BaseObserver<BaseModel<InteractiveSignResponse>>(LiveLessonDetailActivity.this) {
                        @Override
                        public void onSuccess(BaseModel<InteractiveSignResponse> model) {
                            if (model.getData() != null) {
                                String account = model.getData().getAccount();
                                String sign = model.getData().getSign();
                                Intent intent = new Intent(LiveLessonDetailActivity.this, LiveActivity.class);
                                intent.putExtra("TITLE", "");
                                intent.putExtra("TYPE", 0);

                                intent.putExtra("userId", account);
                                intent.putExtra("token", sign);
                                intent.putExtra("roomId", Integer.parseInt(liveRoomId));
                                // live SDK app id placeholder
                                intent.putExtra("sdkAppId", 0);
                                intent.putExtra("lessonTitle", strLessonTitle);
                                intent.putExtra("teacherName", strTeacherName);
                                intent.putExtra("time", strLessonTime);
                                intent.putExtra("duration", duration);

                                intent.putExtra("lessonId", Integer.parseInt(liveId));
                                intent.putExtra("classId", 256);
                                intent.putExtra("enterType", false);
                                ActivityUtils.startActivity(intent);
                            }

                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });


                }

            }
        });
        initWebView();
        initData();
    }

    /**
     * Requests the course's latest live session. Only status 0 is handled: it stores start time,
     * room id, duration and session id, then updates the countdown; any other status or an error
     * leaves the earlier values in place.
     */
    private void getLastLiveData() {
        IdRequest request = new IdRequest();
        request.setId(id);
        addDisposable(apiServer.getLastLiveCourseDetail(request), new BaseObserver<BaseModel<LastLiveCourseResponse>>(this) {

                    @Override
                    public void onSuccess(BaseModel<LastLiveCourseResponse> model) {
                        if (model.getStatus() == 0) {
                            strLessonTime = "" + model.getData().getStartTime();
                            liveRoomId = model.getData().getLiveRoomId();
                            duration = model.getData().getDuration();
                            liveId = model.getData().getId();
                            hanndleLiveData(model.getData());
                        }

                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }


    /**
     * An empty, "0" or "null" session id shows the ended state: grey tip text, the out background
     * on the button and blank grey cells. Otherwise the cells count down to the start while status
     * is "waiting", and to start plus duration in every other status.
     */
    private void hanndleLiveData(LastLiveCourseResponse obj) {
        if (TextUtils.isEmpty(obj.getId()) || "0".equals(obj.getId()) || "null".equals(obj.getId())) {
            textClassBeginTip.setText("课程已结束：");
            textClassBeginTip.setTextColor(Color.parseColor("#B4B4B4"));
            textGoToLiveRoom.setBackground(getResources().getDrawable(R.drawable.shape_live_out));
            timeHour.setText("");
            timeHour.setBackground(getResources().getDrawable(R.drawable.shape_course_close));
            timeDay.setText("");
            timeDay.setBackground(getResources().getDrawable(R.drawable.shape_course_close));
            timeMinute.setText("");
            timeMinute.setBackground(getResources().getDrawable(R.drawable.shape_course_close));
            timeSecond.setText("");
            timeSecond.setBackground(getResources().getDrawable(R.drawable.shape_course_close));

        } else {
            textGoToLiveRoom.setBackground(getResources().getDrawable(R.drawable.shape_live_in));
            long countDown = 0;
            if ("waiting".equals(obj.getStatus())) {
                textClassBeginTip.setText("开课倒计时：");
                // Times are treated as milliseconds and turned into whole seconds; a start of
                // 1,000,090,000 and a current time of 1,000,000,000 give 90 seconds.
                countDown = (obj.getStartTime() - obj.getCurrent()) / 1000;
            } else {
                textClassBeginTip.setText("结束倒计时：");
                // Duration is in minutes: 45 becomes 2,700,000 ms. With the current time 600,000
                // ms after start, (2,700,000 - 600,000) / 1000 leaves 2,100 seconds, which is 35
                // minutes.
                long time = obj.getDuration() * 60 * 1000;
                countDown = (obj.getStartTime() + time - obj.getCurrent()) / 1000;
            }
            // A negative result skips the first fill, so the cells keep their earlier text until
            // the timer below ends.
            if (countDown >= 0) {
                formatTime(countDown);
            }
            textClassBeginTip.setTextColor(Color.parseColor("#34B9F8"));
            timeDay.setBackground(getResources().getDrawable(R.drawable.shape_course_down));
            timeHour.setBackground(getResources().getDrawable(R.drawable.shape_course_down));
            timeMinute.setBackground(getResources().getDrawable(R.drawable.shape_course_down));
            timeSecond.setBackground(getResources().getDrawable(R.drawable.shape_course_down));

            // Each call cancels the previous timer and starts a new one. The first tick arrives
            // about a second later, so the formatTime call above fills the cells until then.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Converts the seconds back to milliseconds with one tick per second. A zero or
            // negative length makes CountDownTimer finish at once, which shows zeros and triggers
            // the single refetch.
            countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    formatTime(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    timeDay.setText("00");
                    timeHour.setText("00");
                    timeMinute.setText("00");
                    timeSecond.setText("00");
                    // The refetch can find a newer session and start a new countdown; because the
                    // flag is cleared first, that countdown will not refetch again.
                    if(isGetLastLive){
                        isGetLastLive=false;
                        getLastLiveData();
                    }

                }
            }.start();
        }

    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and writes each into its
     * cell padded to two digits. For 90,061 seconds: 90,061 / 86,400 gives 1 day, the remaining
     * 3,661 gives 1 hour, 90,061 % 3,600 is 61 giving 1 minute, and 90,061 % 60 gives 1 second, so
     * every cell shows "01".
     */
    private void formatTime(long timeSeconds) {
        long day = timeSeconds / (24 * 60 * 60);
        long hour = (timeSeconds % (24 * 60 * 60)) / (60 * 60);
        long minute = (timeSeconds % (60 * 60)) / 60;
        long second = timeSeconds % 60;
        // Padding goes by string length, so only 0 to 9 gain a leading zero; 100 days or more show
        // three digits.
        if (("" + day).length() == 1) {
            timeDay.setText("0" + day);
        } else {
            timeDay.setText("" + day);
        }
        if (("" + hour).length() == 1) {
            timeHour.setText("0" + hour);
        } else {
            timeHour.setText("" + hour);
        }
        if (("" + minute).length() == 1) {
            timeMinute.setText("0" + minute);
        } else {
            timeMinute.setText("" + minute);
        }
        if (("" + second).length() == 1) {
            timeSecond.setText("0" + second);
        } else {
            timeSecond.setText("" + second);
        }
    }


    /**
     * Toggles the favourite state by sending a remove or add request, depending on isStoreup. The
     * state and icon change only after the server answers: a remove counts only when the result
     * flag is true, while an add counts on any success.
     */
    private void collect() {
        if (liveDetail == null) return;
        if (liveDetail.isStoreup()) {
            UnStoreUpRequest idRequest = new UnStoreUpRequest();
            idRequest.setCourseId(Long.valueOf(id));
            idRequest.setType(liveDetail.getCourseType());
            addDisposable(apiServer.cancleCollect(idRequest), new BaseObserver<BaseModel<ResultBolleanResponse>>(this) {
                @Override
                public void onSuccess(BaseModel<ResultBolleanResponse> model) {
                    if(model.getData().isResult()){
                        liveDetail.setStoreup(false);
                        iv_collect_state.setImageResource(liveDetail.isStoreup() ? R.mipmap.icon_collect : R.mipmap.collection);

                    }


                }

                @Override
                public void onError(String msg) {

                }
            });
        } else {
            StoreUpRequest idRequest = new StoreUpRequest();
            idRequest.setCourseId(Long.valueOf(id));
            idRequest.setCourseType(liveDetail.getCourseType());
            addDisposable(apiServer.collect(idRequest), new BaseObserver<BaseModel<IdRequest>>(this) {
                @Override
                public void onSuccess(BaseModel<IdRequest> model) {
                    liveDetail.setStoreup(true);
                    iv_collect_state.setImageResource(liveDetail.isStoreup() ? R.mipmap.icon_collect : R.mipmap.collection);

                }

                @Override
                public void onError(String msg) {

                }
            });
        }

    }


    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destruction stops further ticks from writing to the views of a
        // finished activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        // Pairs with the registration in onStart; since nothing unregisters on stop, the
        // subscription lasts until destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets up the footer WebView that renders the course intro HTML. Returning false from
     * shouldOverrideUrlLoading lets links open inside this WebView, and the cache mode serves
     * cached content before trying the network.
     */
    private void initWebView() {
        liveLessonDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebSettings webSettings = liveLessonDetailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);   // 使能，Webview内部支持Script运行
        // The 12 dp default font size is converted to pixels for this device before it is set.
        webSettings.setDefaultFontSize(DensityUtils.dp2px(this, 12f));
        webSettings.setDefaultTextEncodingName("UTF-8");
        Log.e(TAG, "initWebView: " + liveDetail.getIntro());
        String spanHtml = StringUtil.handlerHtmlImgTag(liveDetail.getIntro());
        // The HTML is loaded as text with its charset, so a "#" or "%" in it is not read as part of a URL.
        liveLessonDetailWebView.loadDataWithBaseURL(null, spanHtml, "text/html; charset=UTF-8", "UTF-8", null);
    }

    /**
     * Fills the header's lecturer avatar, session count and price lines, then turns the response
     * items into one TestBean per session and builds an adapter with the bought or not-bought row
     * layout. The header and footer built in initView are attached before the adapter is set.
     */
    private void initData() {
        textHeadImg.setUrlImage(liveDetail.getHeadicon());
        SpanUtils.with(textTotalClassNumber)
                .append("课时数量总计：")
                .append("" + liveDetail.getLessonNums()).setForegroundColor(ColorUtils.string2Int("#2F4E8E"))
                .append("节")
                .create();

        SpanUtils.with(textSVipPrice)
                .append(liveDetail.getGradeName() + ":")
                .append(BaseUtils.getStringPrice("" + liveDetail.getSvipPrice()))
                .setForegroundColor(ColorUtils.string2Int("#ea2330"))
                .create();

        SpanUtils.with(textOriginPrice)
                .append("原价：" + BaseUtils.getStringPrice(liveDetail.getPrice()))
                .setStrikethrough()
                .create();
        // Cleared first so that a reload after an UPDATE_PAGE4 event does not append the sessions
        // a second time.
        testBeanList.clear();
        for (GetLiveCourseDetailResponse.ItemsBean bean : liveDetail.getItems()) {
            // Each row holds the start time formatted as year-month-day hour:minute, the duration
            // with a minutes suffix, the status and the playback URL; onItemChildClick reads that
            // URL back as field d.
            testBeanList.add(new TestBean(BaseUtils.getTimeFormat(bean.getStartTime() + "", "yyyy-MM-dd HH:mm"), bean.getDuration() + "分钟", bean.getStatus(), bean.getPlaybackUrl()));
        }
        if (liveDetail.isBuy()) {
            liveLessonInfoAdapter = new LiveLessonInfoAdapter(R.layout.layout_live_lesson_info_item_isbuy, testBeanList, 1);
        } else {
            liveLessonInfoAdapter = new LiveLessonInfoAdapter(R.layout.layout_live_lesson_info_item, testBeanList, 0);
        }

        liveLessonInfoAdapter.setOnItemChildClickListener(this);
        liveLessonInfoAdapter.setHeaderView(liveLessonDetailHeaderView);
        liveLessonInfoAdapter.setFooterView(liveLessonDetailFootView);
        lessonInfoRV.setAdapter(liveLessonInfoAdapter);
    }

    /**
     * Shared by initData, the adapter and onItemChildClick; as a field initializer it is set up
     * when the activity object is built, before any method runs.
     */
    List<TestBean> testBeanList = new ArrayList<>();


    /**
     * Ignored while the detail is missing or when BaseUtils.fastClick() returns false. Otherwise
     * it opens the purchase screen with the course id and type, title, and both prices from the
     * detail.
     */
    @OnClick({R.id.buy_course})
    public void onViewClicked() {
        if (liveDetail == null||!BaseUtils.fastClick()) return;
        Intent intent = new Intent(mActivity, PurchaseInfoActivity.class);
        intent.putExtra("courseId", id);
        intent.putExtra("courseType", liveDetail.getCourseType());
        intent.putExtra("svip_price", liveDetail.getSvipPrice());
        intent.putExtra("title", liveDetail.getCourseName());
        intent.putExtra("grade_prize", liveDetail.getGradePrice());
        startActivity(intent);
    }

    /**
     * Sticky, so an event posted before this activity registers is still delivered when onStart
     * registers it. Only UPDATE_PAGE4 is acted on, by reloading the whole page through
     * getLiveCourseDetailById.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType msgType) {
        if (msgType.getType() == BaseContent.UPDATE_PAGE4) {
            getLiveCourseDetailById();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice when the activity starts again after being stopped,
        // since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the textLessonState2 child of a session row is handled; it opens PlayBackActivity with
     * that row's playback URL taken from testBeanList at the given position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.textLessonState2:
                startActivity(new Intent(this, PlayBackActivity.class).putExtra("playUrl", testBeanList.get(position).d));
                break;

        }
    }

}

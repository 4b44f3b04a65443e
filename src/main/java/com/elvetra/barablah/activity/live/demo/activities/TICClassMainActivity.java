/*
 * Runs the in-class screen of a live lesson: a whiteboard from the board controller, local and
 * remote TRTC video in two view groups, a lesson countdown, and IM messages that control this
 * client remotely. onCreate reads the lesson data from the Intent, builds the views and starts the
 * local camera and microphone. It then logs in through the shared TICManager; a successful login
 * triggers joinClass, and a successful join is reported to the server. Remote video and audio
 * events send each user to mTrtcRootView or mTrtcRootViewTeacher depending on whether the user id
 * starts with mUserMode. Custom messages carry a JSON "type" field that toggles the microphone,
 * camera and drawing, swaps video positions or shows a score image with a sound. Leaving goes
 * through quitClass; once the activity is finishing, onStop logs out and reports the leave, and
 * onDestroy stops capture, detaches the board view and removes the listeners.
 */
package com.elvetra.barablah.activity.live.demo.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.activity.xuetang.TICVideoRootView;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.JoinClassRecordRequest;
import com.elvetra.barablah.bean.responseBean.JoinClassRecordResponse;
import com.elvetra.barablah.core.TICClassroomOption;
import com.elvetra.barablah.core.TICManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with TICManager as the IM status, message and event listener; the three registrations
 * made in onCreate are removed again in onDestroy.
 */
public class TICClassMainActivity extends BaseActivity implements View.OnClickListener, TICManager.TICIMStatusListener, TICManager.TICMessageListener, TICManager.TICEventListener {
    private static final String TAG = "TICClassMainActivity";

    /**
     * Obtained from the application object rather than created here, so the listeners this
     * activity adds to it must be removed when the screen is destroyed.
     */
    protected TICManager mTicManager;
    protected String mUserID;
    protected String mUserSig;
    /**
     * Classroom id from the Intent, 0 when the extra is absent; it is used both to join the
     * classroom and in the join record request.
     */
    protected int mRoomId;

    TICVideoRootView mTrtcRootView;
    TICVideoRootViewTeacher mTrtcRootViewTeacher;

    TICMenuDialog moreDlg;
    MySettingCallback mySettingCallback;

    FrameLayout boardViewContainer;
    FrameLayout mBoardContainer;
    TEduBoardController mBoard;
    MyBoardCallback mBoardCallback;

    RelativeLayout layoutTop;
    RelativeLayout layoutBottom;
    LinearLayout ll_main;

    private ImageView imgMarkView;

    private TextView tvCountDown;
    private TextView tvTeacherName;
    private TextView textView4;

    LinearLayout btnClose;
    LinearLayout btnColorPan;
    private View layoutColorPan;

    private ImageButton btnPen1 ;
    private ImageButton btnPen2 ;
    private ImageButton btnPen3 ;
    private ImageButton btnPen4 ;
    private ImageButton btnPen5 ;
    private ImageButton btnPen6 ;
    private ImageButton btnPen7 ;
    private ImageButton btnPen8 ;
    private ImageButton btnColor1 ;
    private ImageButton btnColor2 ;
    private ImageButton btnColor3 ;
    private ImageButton btnColor4 ;
    private ImageButton btnColor5 ;
    private ImageButton btnColor6 ;
    private ImageButton btnColor7 ;
    private ImageButton btnColor8 ;
    private ImageButton btnColor9 ;
    private ImageButton btnColor10 ;
    private ImageButton btnColor11 ;
    private ImageButton btnColor12 ;

    LinearLayout btnClear;
    LinearLayout btnReloadVideo;
    LinearLayout btnCamera;
    LinearLayout btnAudio;

    TRTCCloud mTrtcCloud;
    /**
     * Prefix that sorts user ids: in every video, audio and quit callback below, ids starting with
     * it go to the mTrtcRootView group and all other ids go to mTrtcRootViewTeacher.
     */
    private String mUserMode="88";

    /**
     * Local switches changed by the buttons, the menu callback and remote messages;
     * mEnableFrontCamera is passed to each startLocalPreview made through startLocalVideo.
     */
    boolean mEnableAudio = true;
    boolean mEnableCamera = true;
    boolean mEnableFrontCamera = true;
    boolean mEnableAudioRouteSpeaker = true;
    /**
     * Undo, redo and history-sync state are written only from the board callback.
     */
    boolean mCanRedo = false;
    boolean mCanUndo = false;
    boolean mHistroyDataSyncCompleted = false;

    private static final int CROP_CHOOSE = 10;

    private String mStrLessonTitle = "";
    /**
     * Lesson start time as a decimal string of epoch milliseconds, parsed in initView against
     * System.currentTimeMillis; mDuration is the lesson length in minutes.
     */
    private String mStrTime="";
    private int mDuration;
    private MediaPlayer mMediaPlayer = null;
    private CountDownTimer mCountDownTimer;
    private String mStrTeacherName = "";
    /**
     * Set when a remote aud or vid message turns the microphone or camera off. While the flag is
     * true, the matching local button ignores taps; a later message with value true clears it.
     */
    private Boolean teacherCamSetted = false;
    private Boolean teacherAudioSetted = false;
    private int mLessonId;

    private TextView tvClearBoard;
    private TextView tvAudioOnOff;
    private TextView tvCameraOnOff;
    private TextView tvColorPan;
    private TextView tvReload;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the join record call goes straight through the base activity's
        // apiServer and addDisposable.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ex);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mTicManager = ((MyApplication) getApplication()).getTICManager();
        mTicManager.addIMStatusListener(this);
        // Credentials from the Intent, used only for the login below and as the local user id for
        // video slots and the join record.
        mUserID = getIntent().getStringExtra("userId");
        mUserSig = getIntent().getStringExtra("token");

        // Integer extras that are missing default to 0.
        mRoomId = getIntent().getIntExtra("roomId", 0);
        mStrLessonTitle = getIntent().getStringExtra("lessonTitle");
        mStrTime = getIntent().getStringExtra("time");

        mDuration = getIntent().getIntExtra("duration", 0);
        mStrTeacherName = getIntent().getStringExtra("teacherName");
        mLessonId = getIntent().getIntExtra("lessonId", 0);


        // This call only opens the system permission dialog; onCreate carries on without waiting
        // for the user's answer.
        checkCameraAndMicPermission();
        mBoard = mTicManager.getBoardController();
        // Drawing stays off until a remote up message, the menu or exchangeUsers enables it;
        // addBoardView also switches it off when the board view is attached.
        mBoard.setDrawEnable(false);
        // initView parses mStrTime and starts the countdown, and initColorPan fills
        // layoutColorPan, which the ll_main tap handler set up in initView later hides.
        initView();
        initColorPan();

        // Local preview and audio are started here, before the classroom has been joined.
        initTrtc();
        // 先登录再进入课堂
        mTicManager.login(mUserID, mUserSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                joinClass();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
        // These listeners are added as soon as the login call is issued, not inside its callback,
        // so they are in place whatever the login outcome.
        mTicManager.addIMMessageListener(this);
        mTicManager.addEventListener(this);
    }

    /**
     * Binds the palette panel. The palette button toggles it between VISIBLE and GONE, and the
     * eight pen and twelve color buttons all share this activity's onClick, which applies the
     * choice and closes the panel.
     */
    private void initColorPan() {
        layoutColorPan = findViewById(R.id.layout_color_pan);
        btnColorPan =findViewById(R.id.btn_color_pan);
        btnColorPan.setOnClickListener(v -> {
            if (layoutColorPan.getVisibility() == View.VISIBLE) {
                layoutColorPan.setVisibility(View.GONE);
            } else {
                layoutColorPan.setVisibility(View.VISIBLE);
            }
        });
        // The buttons are looked up inside layoutColorPan, so their ids must exist in that panel's
        // layout.
        btnPen1 = layoutColorPan.findViewById(R.id.btn_pen_1);
        btnPen1.setOnClickListener(this);

        btnPen2 = layoutColorPan.findViewById(R.id.btn_pen_2);
        btnPen2.setOnClickListener(this);

        btnPen3 = layoutColorPan.findViewById(R.id.btn_pen_3);
        btnPen3.setOnClickListener(this);

        btnPen4 = layoutColorPan.findViewById(R.id.btn_pen_4);
        btnPen4.setOnClickListener(this);

        btnPen5 = layoutColorPan.findViewById(R.id.btn_pen_5);
        btnPen5.setOnClickListener(this);

        btnPen6 = layoutColorPan.findViewById(R.id.btn_pen_6);
        btnPen6.setOnClickListener(this);

        btnPen7 = layoutColorPan.findViewById(R.id.btn_pen_7);
        btnPen7.setOnClickListener(this);

        btnPen8 = layoutColorPan.findViewById(R.id.btn_pen_8);
        btnPen8.setOnClickListener(this);

        btnColor1 = layoutColorPan.findViewById(R.id.btn_color_1);
        btnColor1.setOnClickListener(this);

        btnColor2 = layoutColorPan.findViewById(R.id.btn_color_2);
        btnColor2.setOnClickListener(this);

        btnColor3 = layoutColorPan.findViewById(R.id.btn_color_3);
        btnColor3.setOnClickListener(this);

        btnColor4 = layoutColorPan.findViewById(R.id.btn_color_4);
        btnColor4.setOnClickListener(this);

        btnColor5 = layoutColorPan.findViewById(R.id.btn_color_5);
        btnColor5.setOnClickListener(this);

        btnColor6 = layoutColorPan.findViewById(R.id.btn_color_6);
        btnColor6.setOnClickListener(this);

        btnColor7 = layoutColorPan.findViewById(R.id.btn_color_7);
        btnColor7.setOnClickListener(this);

        btnColor8 = layoutColorPan.findViewById(R.id.btn_color_8);
        btnColor8.setOnClickListener(this);

        btnColor9 = layoutColorPan.findViewById(R.id.btn_color_9);
        btnColor9.setOnClickListener(this);

        btnColor10 = layoutColorPan.findViewById(R.id.btn_color_10);
        btnColor10.setOnClickListener(this);

        btnColor11 = layoutColorPan.findViewById(R.id.btn_color_11);
        btnColor11.setOnClickListener(this);

        btnColor12 = layoutColorPan.findViewById(R.id.btn_color_12);
        btnColor12.setOnClickListener(this);
    }

    /**
     * Cancels the countdown so it stops updating tvCountDown, releases any score sound player,
     * stops local capture, detaches the board render view and removes all three TICManager
     * listeners registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        unInitTrtc();
        removeBoardView();
        mTicManager.removeIMMessageListener(this);
        mTicManager.removeEventListener(this);
        mTicManager.removeIMStatusListener(this);
    }

    /**
     * Logs the message, then shows it as a short toast on the UI thread, so IM and TRTC callbacks
     * arriving on other threads can call it.
     */
    protected void postToast(final String msg) {
        TXLog.i(TAG, msg);
        runOnUiThread(() -> ToastUtils.showShort(msg));
    }

    Boolean changedUpUserMe = false;
    Boolean changedUpUserUser = false;
    String strCurrentUserInTeacherView = "";
    /**
     * Binds the header, countdown and control bars. The top and bottom bars start hidden, and a
     * tap on ll_main shows or hides both of them together.
     */
    private void initView(){
        findViewById(R.id.btn_close).setOnClickListener(this);

        TextView memus = findViewById(R.id.tv_memu);
        memus.setText(mStrLessonTitle);

        imgMarkView = (ImageView)findViewById(R.id.img_mark);
        imgMarkView.setVisibility(View.GONE);

        tvCountDown = findViewById(R.id.tv_room_id);
        tvTeacherName = findViewById(R.id.tv_teacher_name);
        tvTeacherName.setText("  "+mStrTeacherName);

        textView4 = findViewById(R.id.textView4);

        layoutTop = findViewById(R.id.layout_top);
        layoutTop.setVisibility(View.GONE);

        layoutBottom = findViewById(R.id.layout_bottom);
        layoutBottom.setVisibility(View.GONE);

        ll_main = findViewById(R.id.ll_main);
        // Both bars are treated as one unit: if both are visible they are hidden together with the
        // palette, otherwise both are shown; textView4 is relabelled in each case.
        ll_main.setOnClickListener(v -> {
            if (layoutTop.getVisibility()==View.VISIBLE&&layoutBottom.getVisibility()==View.VISIBLE){
                layoutTop.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                layoutColorPan.setVisibility(View.GONE);
                textView4.setText("显示弹框");


            }else {
                textView4.setText("关闭弹框");

                layoutTop.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);

            }

        });

        btnClear = findViewById(R.id.btn_clear);
        // Clearing happens only while drawing is enabled, so the button has no effect until
        // drawing has been granted.
        btnClear.setOnClickListener(v -> {
                if (mBoard.isDrawEnable())
                {
                    mBoard.clear(true);
                }
        });

        btnReloadVideo = findViewById(R.id.btn_reload_video);
        btnReloadVideo.setOnClickListener(v -> {
        });

        // Remaining time is the start time plus the duration minus now. Example: mDuration 45
        // gives 2,700,000 ms; if the lesson started 600,000 ms ago, diffL is 2,100,000 ms, about
        // 35 minutes. A lesson that is already over yields zero or a negative value.
        long starttimes = Long.valueOf(mStrTime);
        long diffL = mDuration * 60 * 1000 - System.currentTimeMillis() + starttimes;

        mCountDownTimer = new CountDownTimer(diffL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String strTime = "";
                int hours, minutes, seconds;
                // Converts milliseconds to whole seconds and splits them. Example: 2,100,000 ms
                // gives 2100 s, which is 0 h, 35 min and 0 s, so the label shows 00:35:00. Hours
                // are taken modulo 24.
                long temp = millisUntilFinished/1000;
                hours = (int)(temp/3600 % 24);
                minutes = (int)((temp%3600)/60);
                seconds = (int)(temp%60);
                strTime = String.format("%02d:%02d:%02d",hours, minutes,seconds);
                tvCountDown.setText("授课倒计时： "+strTime);
            }

            @Override
            public void onFinish() {
                // When the timer finishes, the label is replaced with plain zeros, without the
                // countdown prefix.
                tvCountDown.setText("00:00:00");
            }
        }.start();

        btnCamera = findViewById(R.id.btn_camera);
        // Ignored while a remote vid message has locked the camera. Otherwise it flips
        // mEnableCamera, swaps the icon and starts or stops the local preview to match.
        btnCamera.setOnClickListener(v -> {
            if (!teacherCamSetted){

            if(mEnableCamera) {
                mEnableCamera = false;
                ImageView imgCamera = findViewById(R.id.img_camera);
                imgCamera.setImageDrawable(getResources().getDrawable(R.drawable.vid_disable));

            }else {
                ImageView imgCamera = findViewById(R.id.img_camera);
                imgCamera.setImageDrawable(getResources().getDrawable(R.drawable.vid_enable));
                mEnableCamera = true;
            }
            startLocalVideo(mEnableCamera);
        } });
        btnAudio = findViewById(R.id.btn_audio);
        // Works the same way for the microphone: locked by a remote aud message, otherwise it
        // toggles mEnableAudio and local audio capture.
        btnAudio.setOnClickListener(v -> {
            if (!teacherAudioSetted){

            if(mEnableAudio) {
                mEnableAudio = false;
                ImageView imgAudio = findViewById(R.id.img_audio);
                imgAudio.setImageDrawable(getResources().getDrawable(R.drawable.mic_disable));
            }else {
                mEnableAudio = true;
                ImageView imgAudio = findViewById(R.id.img_audio);
                imgAudio.setImageDrawable(getResources().getDrawable(R.drawable.mic_enable));
            }
            enableAudioCapture(mEnableAudio);
        } });
    }

    /**
     * Takes the shared TRTC instance and labels the first slot of mTrtcRootView with the local
     * user id, so startLocalVideo can later find that slot by id. It then binds the second view
     * group and turns on the camera and microphone. The TRTC helpers below check mTrtcCloud for
     * null, so a null instance leaves them inactive.
     */
    private void initTrtc() {
        mTrtcCloud = TRTCCloud.sharedInstance(this);
        if (mTrtcCloud != null) {
            mTrtcRootView =  findViewById(R.id.trtc_root_view);
            mTrtcRootView.setUserId(mUserID);

            TXCloudVideoView localView = mTrtcRootView.getCloudVideoViewByIndex(0);
            localView.setUserId(mUserID);

            mTrtcRootViewTeacher =  findViewById(R.id.trtc_root_view_teacher);

            startLocalVideo(true);
            enableAudioCapture(true);
        }
    }

    /**
     * Stops the local camera preview and audio capture; leaving the TRTC room happens in this
     * class only in onTICForceOffline.
     */
    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalPreview();
            enableAudioCapture(false);
        }
    }

    /**
     * Looks up the local slot by user id, which relies on initTrtc having set that id on slot 0.
     * It makes the slot visible and starts or stops the preview using the current
     * mEnableFrontCamera choice; the view stays visible after the preview stops.
     */
    private void startLocalVideo(boolean ifOn) {
        if (mTrtcCloud != null) {
            String userId = mUserID;
            TXCloudVideoView localView = mTrtcRootView.getCloudVideoViewByUseId(userId);
            localView.setUserId(userId);
            localView.setVisibility(View.VISIBLE);
            if(ifOn) {
                mTrtcCloud.startLocalPreview(mEnableFrontCamera, localView);
            }else {
                mTrtcCloud.stopLocalPreview();
            }
        }
    }

    private void enableAudioCapture(boolean ifOn) {
        if (mTrtcCloud != null) {
            if (ifOn) {
                mTrtcCloud.startLocalAudio();
            } else {
                mTrtcCloud.stopLocalAudio();
            }
        }
    }

    /**
     * Main-stream video. Users matching mUserMode get a slot in mTrtcRootView and all others a
     * slot in mTrtcRootViewTeacher, rendered in fill mode; when onMemberEnter returns null,
     * nothing is started. When video becomes unavailable, the remote view is stopped and the slot
     * is released in the same group.
     */
    @Override
    public void onTICUserVideoAvailable(final String userId, boolean available) {
        if (available) {
            if (userId.startsWith(mUserMode)) {
                TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
                if (renderView != null) {
                    mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    mTrtcCloud.startRemoteView(userId, renderView);
                    renderView.setUserId(userId);
                }
            }else {
                TXCloudVideoView renderView = mTrtcRootViewTeacher.onMemberEnter(userId);
                if (renderView != null) {
                    mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    mTrtcCloud.startRemoteView(userId, renderView);
                    renderView.setUserId(userId);
                }

            }
        } else {
            if (userId.startsWith(mUserMode)) {
                mTrtcCloud.stopRemoteView(userId);
                mTrtcRootView.onMemberLeave(userId);
            }else {
                mTrtcCloud.stopRemoteView(userId);
                mTrtcRootViewTeacher.onMemberLeave(userId);
            }
        }
    }

    /**
     * The sub stream follows the same routing as the main video but renders in fit mode and uses
     * the sub-stream start and stop calls.
     */
    @Override
    public void onTICUserSubStreamAvailable(final String userId, boolean available) {
        if (available) {
            if (userId.startsWith(mUserMode)) {
                TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
                if (renderView != null) {
                    renderView.setUserId(userId);
                    mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                    mTrtcCloud.startRemoteSubStreamView(userId, renderView);
                }
            }else {
                TXCloudVideoView renderView = mTrtcRootViewTeacher.onMemberEnter(userId);
                if (renderView != null) {
                    renderView.setUserId(userId);
                    mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                    mTrtcCloud.startRemoteSubStreamView(userId, renderView);
                }
            }

        } else {
            if (userId.startsWith(mUserMode)) {
                mTrtcCloud.stopRemoteSubStreamView(userId);
                mTrtcRootView.onMemberLeave(userId);
            }else {
                mTrtcCloud.stopRemoteSubStreamView(userId);
                mTrtcRootViewTeacher.onMemberLeave(userId);
            }
        }
    }

    /**
     * Audio only reserves a slot and makes it visible, so a user with audio but no video still
     * gets a visible slot. No rendering starts, and the unavailable case is not handled here.
     */
    @Override
    public void onTICUserAudioAvailable(final String userId, boolean available) {
        if (available) {
            if (userId.startsWith(mUserMode)) {
                TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                }
            }else {
                TXCloudVideoView renderView = mTrtcRootViewTeacher.onMemberEnter(userId);
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Slots are created by the availability callbacks above, not when members join.
     */
    @Override
    public void onTICMemberJoin(List<String> userList) {
    }

    /**
     * For each departing user, stops main and sub-stream rendering in the group chosen by the
     * mUserMode prefix and releases the slot after each stop.
     */
    @Override
    public void onTICMemberQuit(List<String> userList) {
        for (String userId : userList) {
            if(userId.startsWith(mUserMode)){
                if (userId.equals(mUserID)) {
                    userId = mUserID;
                }
                mTrtcCloud.stopRemoteView(userId);
                mTrtcRootView.onMemberLeave(userId);

                if (userId.equals(mUserID)) {
                    userId = mUserID;
                }
                mTrtcCloud.stopRemoteSubStreamView(userId);
                mTrtcRootView.onMemberLeave(userId);
            }else {
                if (userId.equals(mUserID)) {
                    userId = mUserID;
                }
                mTrtcCloud.stopRemoteView(userId);
                mTrtcRootViewTeacher.onMemberLeave(userId);

                if (userId.equals(mUserID)) {
                    userId = mUserID;
                }
                mTrtcCloud.stopRemoteSubStreamView(userId);
                mTrtcRootViewTeacher.onMemberLeave(userId);
            }

        }
    }

    @Override
    public void onTICClassroomDestroy() {

    }

    /**
     * Called from the board callback's onTEBInit, so the render view is attached only once the
     * board is ready. The view fills board_view_container, and drawing is switched off again at
     * this point.
     */
    void addBoardView () {
        mBoardContainer = findViewById(R.id.board_view_container);
        View mWbView = mBoard.getBoardRenderView();
        mBoard.setDrawEnable(false);
        FrameLayout.LayoutParams containerParams = new
                FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardContainer.addView(mWbView, containerParams);
    }

    /**
     * The null checks cover the case where onDestroy runs before the board has initialised and
     * mBoardContainer was never set.
     */
    private void removeBoardView(){
        if (mBoard != null){
            View mWbView = mBoard.getBoardRenderView();
            if (mBoardContainer != null && mWbView != null)
                mBoardContainer.removeView(mWbView);
        }
    }

    /**
     * Static and holding only a weak reference, so the callback handed to the board does not by
     * itself keep the activity reachable. Each forwarding method drops the event when get()
     * returns null.
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        WeakReference<TICClassMainActivity> mActivityRef;

        MyBoardCallback(TICClassMainActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBError(int code, String msg) { }

        @Override
        public void onTEBWarning(int code, String msg) { }

        @Override
        public void onTEBInit() {
            TICClassMainActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.addBoardView();
            }
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            TICClassMainActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.onTEBHistroyDataSyncCompleted();
            }
        }

        @Override
        public void onTEBAddBoard(List<String> newBoardIds, String newBoardId) {
            TXLog.i(TAG, "onTEBAddBoard:" + newBoardId);
        }

        @Override
        public void onTEBDeleteBoard(List<String> newBoardIds, String newBoardId) { }

        @Override
        public void onTEBImageStatusChanged(String imageId, String currentUrl, int state) { }

        @Override
        public void onTEBSwitchFile(String newFileId) { }

        @Override
        public void onTEBAddImagesFile(String newFileId) { }

        @Override
        public void onTEBGotoBoard(String newBoardId, String fileId) { }

        @Override
        public void onTEBGotoStep(int newIndex, int currentTotal) { }

        @Override
        public void onTEBDeleteFile(String deleteFileId) { }

        /**
         * The undo and redo flags are copied onto the activity's fields so the outer class can
         * read them.
         */
        @Override
        public void onTEBUndoStatusChanged(boolean canUndo) {
            TICClassMainActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.mCanUndo = canUndo;
            }
        }

        @Override
        public void onTEBRedoStatusChanged(boolean canRedo) {
            TICClassMainActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.mCanRedo = canRedo;
            }
        }

        @Override
        public void onTEBFileUploadProgress(final String fileName, final int total, final int current, final int speed, final float progress) {
            TXLog.i(TAG, "onTEBFileUploadProgress:" + fileName + " percent:" + progress);
        }

        @Override
        public void onTEBFileUploadStatus(String fileName, int statusCode, int fileid, String filePath) {
            TXLog.i(TAG, "onTEBFileUploadStatus:" + fileName + " status:" + statusCode);
        }

        @Override
        public void onTEBFileTranscodeProgress(String preUrl, String boardName, String dstPresenter, TEduBoardController.TEduBoardTranscodeFileResult result) {

        }

        @Override
        public void onTEBAddTranscodeFile(String filename) { }

        @Override
        public void onTEBSetBackgroundImage(String url) {
            TXLog.i(TAG, "onTEBSetBackgroundImage:" + url);
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String h5FileId, String h5FileUrl, int statusCode) {
            TXLog.i(TAG, "onTEBBackgroundH5StatusChanged:" + h5FileId + " url:" + h5FileUrl + " status:" + statusCode);
        }

        @Override
        public void onTEBRectSelected() { }

        @Override
        public void onTEBVideoStatusChanged(String videoId, int videoAction, float videoTime, float videoLength) { }

        @Override
        public void onTEBSyncData(String data) { }

        @Override
        public void onTEBH5FileStatusChanged(String h5FileId, int statusCode) { }

        @Override
        public void onTEBAddImageElement(String url) { }
    }

    private void onTEBHistroyDataSyncCompleted() {
        mHistroyDataSyncCompleted = true;
    }

    /**
     * Handles the close button and the palette. Pens 1 to 4 set brush thickness 25, 50, 75 and
     * 100; pens 5 to 8 set board tool types 4, 5, 1 and 6. Each color button wraps a fixed integer
     * color value and sets it as the brush color. Every palette choice closes the panel
     * afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_close:
                quitClass();
                break;
            case R.id.btn_pen_1:
                mBoard.setBrushThin(25);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_2:
                mBoard.setBrushThin(50);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_3:
                mBoard.setBrushThin(75);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_4:
                mBoard.setBrushThin(100);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_5:
                mBoard.setToolType(4);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_6:
                mBoard.setToolType(5);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_7:
                mBoard.setToolType(1);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_pen_8:
                mBoard.setToolType(6);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_1:
                TEduBoardController.TEduBoardColor color11 = new TEduBoardController.TEduBoardColor(0xFFFFFFFF);
                mBoard.setBrushColor(color11);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_2:
                TEduBoardController.TEduBoardColor color22 = new TEduBoardController.TEduBoardColor(0xAAAAAAAA);

                mBoard.setBrushColor(color22);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_3:
                TEduBoardController.TEduBoardColor color33 = new TEduBoardController.TEduBoardColor(0x88888888);
                mBoard.setBrushColor(color33);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_4:
                TEduBoardController.TEduBoardColor color44 = new TEduBoardController.TEduBoardColor(0x00000000);
                mBoard.setBrushColor(color44);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_5:
                TEduBoardController.TEduBoardColor color55 = new TEduBoardController.TEduBoardColor(0xffff0000);
                mBoard.setBrushColor(color55);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_6:
                TEduBoardController.TEduBoardColor color66 = new TEduBoardController.TEduBoardColor(0xff22ff09);
                mBoard.setBrushColor(color66);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_7:
                TEduBoardController.TEduBoardColor color77 = new TEduBoardController.TEduBoardColor(0xffffeb3b);
                mBoard.setBrushColor(color77);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_8:
                TEduBoardController.TEduBoardColor color88 = new TEduBoardController.TEduBoardColor(0xffff5722);
                mBoard.setBrushColor(color88);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_9:
                TEduBoardController.TEduBoardColor color99 = new TEduBoardController.TEduBoardColor(0xff214dc0);
                mBoard.setBrushColor(color99);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_10:
                TEduBoardController.TEduBoardColor color1110 = new TEduBoardController.TEduBoardColor(0xff38d4e8);
                mBoard.setBrushColor(color1110);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_11:
                TEduBoardController.TEduBoardColor color1111 = new TEduBoardController.TEduBoardColor(0xff6e3aca);
                mBoard.setBrushColor(color1111);
                layoutColorPan.setVisibility(View.GONE);
                break;
            case R.id.btn_color_12:
                TEduBoardController.TEduBoardColor color1112 = new TEduBoardController.TEduBoardColor(0xffef7870);
                mBoard.setBrushColor(color1112);
                layoutColorPan.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Back goes through the same quit flow as the close button instead of finishing directly, so
     * the classroom is left first.
     */
    @Override
    public void onBackPressed() {
        quitClass();
    }

    /**
     * Runs only after login succeeds. Creates the weak board callback, sets the initial brush
     * color and a smoothing level of zero, and joins classroom mRoomId. On success the join is
     * reported to the server; on failure a toast shows the error and the screen stays open.
     */
    private void joinClass() {
        mBoardCallback = new MyBoardCallback(this);
        // 对白板进行初始化的配置
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.brushColor = new TEduBoardController.TEduBoardColor(0, 255, 0 ,255);// 设置画笔颜色
        param.smoothLevel = 0f;// 设置白板画笔平滑等级

        TICClassroomOption option = new TICClassroomOption();
        option.classId = mRoomId;

        option.boardCallback = mBoardCallback;
        option.boardInitPara = param;
        mTicManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                joinClassRecord(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("进入课堂失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
    }

    /**
     * Reports presence to the server for this account, lesson and room, using fixed course type
     * and teach mode strings. bJoin is true after joining and false from onStop when the screen is
     * finishing; both outcomes of the request are ignored.
     */
    private void joinClassRecord(Boolean bJoin) {
        JoinClassRecordRequest joinClassRecordRequest = new JoinClassRecordRequest();
        joinClassRecordRequest.setAccount(mUserID);
        joinClassRecordRequest.setCourseId(mLessonId);
        joinClassRecordRequest.setJoin(bJoin);
        joinClassRecordRequest.setRoomId(mRoomId);
        joinClassRecordRequest.setCourseType("classlesson");
        joinClassRecordRequest.setTeachMode("interaction");

        addDisposable(apiServer.joinClassRecord(joinClassRecordRequest), new BaseObserver<BaseModel<JoinClassRecordResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<JoinClassRecordResponse> result) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Asks TICManager to leave the classroom and finishes the activity whether that succeeds or
     * fails, so a failed quit still closes the screen. Logout and the leave report follow in
     * onStop.
     */
    private void quitClass() {
        mTicManager.quitClassroom(false, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                finish();
            }
        });
    }

    /**
     * Does the same as quitClass, with the View parameter that an onClick handler signature
     * requires.
     */
    public void onQuitClsssroomClick(View view) {
        quitClass();
    }


    @Override
    public void onTICRecvTextMessage(String fromUserId, String text) {
        postToast(String.format("[%s]（C2C）说: %s", fromUserId, text));
    }


    /**
     * Direct custom messages. The raw bytes, decoded with the platform default charset, are shown
     * as a toast before parsing, so even non-JSON data appears. The JSON type aud or vid with a
     * boolean value switches the microphone or camera, sets or clears the matching lock and
     * updates the icon; up sets whether drawing is enabled; baiban is matched with no effect.
     * Malformed JSON, a missing field or a non-boolean value throws JSONException, which is
     * printed and otherwise ignored.
     */
    @Override
    public void onTICRecvCustomMessage(String fromUserId, byte[] data) {
        postToast(String.format("[%s]（C2C:Custom）说: %s", fromUserId, new String(data)));
        String jsonString = new String(data);

        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonString);
            String type = obj.getString("type");
            // type:	aud-静音/取消静音  vid-开启摄像头/关闭摄像头   up-启用白板/禁用白板  baiban-全体清屏   upUser-上麦
            if (type.equals("aud")) {         //{"value":true,"type":"aud"}
                Boolean bVal = obj.getBoolean("value");
                // A value of true clears the lock and turns capture on; false sets the lock, so
                // the local button can no longer turn capture back on until a true message
                // arrives.
                if (bVal == true) {
                    teacherAudioSetted = false;
                    enableAudioCapture(true);
                    ImageView imgAudio = findViewById(R.id.img_audio);
                    imgAudio.setImageDrawable(getResources().getDrawable(R.drawable.mic_enable));
                } else {
                    teacherAudioSetted = true;
                    enableAudioCapture(false);
                    ImageView imgAudio = findViewById(R.id.img_audio);
                    imgAudio.setImageDrawable(getResources().getDrawable(R.drawable.mic_disable));
                }
            }
            if (type.equals("vid")) { //{"value":false,"type":"vid"}
                Boolean bVal = obj.getBoolean("value");
                if (bVal == true) {
                    teacherCamSetted = false;
                    startLocalVideo(true);
                    ImageView imgCamera = findViewById(R.id.img_camera);
                    imgCamera.setImageDrawable(getResources().getDrawable(R.drawable.vid_enable));
                } else {
                    teacherCamSetted = true;
                    startLocalVideo(false);
                    ImageView imgCamera = findViewById(R.id.img_camera);
                    imgCamera.setImageDrawable(getResources().getDrawable(R.drawable.vid_disable));
                }
            }
            if (type.equals("baiban")) {
            }
            // The board may not exist yet, hence the null check; the value switches drawing on or
            // off directly.
            if (type.equals("up")) {
                Boolean bVal = obj.getBoolean("value");
                if (mBoard != null)
                {
                    mBoard.setDrawEnable(bVal);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts dp to pixels with round-half-up. Example: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, which casts to 28.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 获取屏幕宽度
    private int getScreenWidth(Context context) {
        // A null context yields 0 instead of throwing; otherwise the result comes from the current
        // display metrics, and getScreenHeight below follows the same rule.
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    // 获取屏幕高度
    private int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The user currently shown in mTrtcRootViewTeacher, as tracked by exchangeUsers. It is empty
     * until the first swap, when it is read from that group's first slot.
     */
    String strCurrentUserId = "";
    @Override
    public void onTICRecvGroupTextMessage(String fromUserId, String text) {
        postToast(String.format("[%s]（Group:Custom）说: %s", fromUserId, text));
    }

    /**
     * Moves userID into mTrtcRootViewTeacher and moves the user shown there into userID's slot in
     * mTrtcRootView; both groups need at least one member. Drawing is enabled only when userID is
     * the local user. Example with remote users: the teacher view shows T and the grid shows S.
     * exchangeUsers(S) stops both remote views, relabels S's grid slot as T and T's teacher slot
     * as S, restarts T in the grid and S in the teacher view, and stores S as the current user.
     * Any exception, such as a missing slot, ends the swap silently.
     */
    private void exchangeUsers(String userID){  //切换老师用户大小窗口显示
        try {
            if ((mTrtcRootView == null) || (mTrtcRootViewTeacher == null))
                return;
            if (mTrtcRootView.getMemberSize() < 1)
                return;
            if (mTrtcRootViewTeacher.getMemberSize() < 1)
                return;
            if (userID.equals(mUserID)) {
                if (mBoard != null) {
                    mBoard.setDrawEnable(true);
                } else
                    mBoard.setDrawEnable(false);
            } else {
                mBoard.setDrawEnable(false);
            }

            // On the first swap, slot 0 of the teacher group is taken to hold the user currently
            // shown there.
            if (strCurrentUserId.equals("")) {
                strCurrentUserId = mTrtcRootViewTeacher.getCloudVideoViewByIndex(0).getUserId();
            }
            // 本地用户的画面走本地预览，其他用户走远端画面
            if (userID.equals(mUserID)) {
                mTrtcCloud.stopLocalPreview();
                mTrtcCloud.stopRemoteView(strCurrentUserId);
            } else {
                if (strCurrentUserId.equals(mUserID))
                {
                    mTrtcCloud.stopLocalPreview();
                    mTrtcCloud.stopRemoteView(userID);
                } else {
                    mTrtcCloud.stopRemoteView(strCurrentUserId);
                    mTrtcCloud.stopRemoteView(userID);
                }
            }
            mTrtcRootView.getCloudVideoViewByUseId(userID).setUserId(strCurrentUserId);  //切换大小画面对应的UserID
            mTrtcRootViewTeacher.getCloudVideoViewByUseId(strCurrentUserId).setUserId(userID);

            // Rendering restarts in the swapped positions. The local user is previewed with the
            // front camera here whatever mEnableFrontCamera holds.
            if (userID.equals(mUserID)) {
                mTrtcCloud.startLocalPreview(true, mTrtcRootViewTeacher.getCloudVideoViewByUseId(userID));
                mTrtcCloud.startRemoteView(strCurrentUserId, mTrtcRootView.getCloudVideoViewByUseId(strCurrentUserId));
            } else {
                if (strCurrentUserId.equals(mUserID))
                {
                    mTrtcCloud.startLocalPreview(true, mTrtcRootView.getCloudVideoViewByUseId(strCurrentUserId));
                    mTrtcCloud.startRemoteView(userID, mTrtcRootViewTeacher.getCloudVideoViewByUseId(userID));
                } else {
                    mTrtcCloud.startRemoteView(strCurrentUserId, mTrtcRootView.getCloudVideoViewByUseId(strCurrentUserId));
                    mTrtcCloud.startRemoteView(userID, mTrtcRootViewTeacher.getCloudVideoViewByUseId(userID));
                }
            }

            // Records the new occupant so the next swap knows which user to move back to the grid.
            strCurrentUserId = userID;
        } catch (Exception e) {
        }
    }

    /**
     * Group custom messages add two types to those handled for direct messages. upUser swaps the
     * named user into the teacher view, and score shows one of four score images with a matching
     * raw sound. aud and vid behave as in onTICRecvCustomMessage, but up is not handled here.
     * After any message that parses without error, the score image is hidden 3000 ms later, even
     * if none was shown.
     */
    @Override
    public void onTICRecvGroupCustomMessage(String fromUserId, byte[] data) {
        postToast(String.format("[%s]（Group:Custom）说: %s", fromUserId, new String(data)));
        String jsonString = new String(data);

        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonString);
            String type = obj.getString("type");
            // type:	aud-静音/取消静音  vid-开启摄像头/关闭摄像头   up-启用白板/禁用白板  baiban-全体清屏   upUser-上麦
            if(type.equals("upUser")) {
                // The value is passed to exchangeUsers as a user id and compared with the ids set
                // on the video slots.
                String userName = obj.getString("value");
                exchangeUsers(userName);
            }
            // Three named thing values select drawables and sounds 1 to 3; any other value falls
            // back to the fourth pair.
            if(type.equals("score")){       //thing
                String sMasssage = obj.getString("thing");
                Drawable d;
                int resId;
                if (sMasssage.equals("笑脸")){
                    d = getResources().getDrawable(R.drawable.score_1);
                    resId = R.raw.sound1;
                }else if(sMasssage.equals("点赞")){
                    d = getResources().getDrawable(R.drawable.score_2);
                    resId = R.raw.sound2;
                }else if(sMasssage.equals("奖杯")){
                    d = getResources().getDrawable(R.drawable.score_3);
                    resId = R.raw.sound3;
                }else {
                    d = getResources().getDrawable(R.drawable.score_4);
                    resId = R.raw.sound4;
                }
                imgMarkView.setImageDrawable(d);
                imgMarkView.setVisibility(View.VISIBLE);

                // A sound that is already playing is not interrupted, and the new sound is
                // skipped, although the image still changes. Otherwise the old player is released
                // before a new one is created, so at most one player is held at a time.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                } else {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    // From Lollipop on, the sound is created with explicit audio attributes; older
                    // versions use the plain create call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mMediaPlayer = MediaPlayer.create(this, resId, new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                                .build(), 1);
                    } else {
                        mMediaPlayer = MediaPlayer.create(this, resId);
                    }
                    mMediaPlayer.start();
                }

            }

            if(type.equals("aud")) {         //{"value":true,"type":"aud"}
                Boolean bVal = obj.getBoolean("value");
                if (bVal == true) {
                    teacherAudioSetted = false;
                    enableAudioCapture(true);
                    ImageView imgAudio = findViewById(R.id.img_audio);
                    imgAudio.setImageDrawable(getResources().getDrawable(R.drawable.mic_enable));
                }
                else {
                    teacherAudioSetted = true;
                    enableAudioCapture(false);
                    ImageView imgAudio = findViewById(R.id.img_audio);
                    imgAudio.setImageDrawable(getResources().getDrawable(R.drawable.mic_disable));
                }
            }
            if(type.equals("vid")) { //{"value":false,"type":"vid"}
                Boolean bVal = obj.getBoolean("value");
                if (bVal == true) {
                    teacherCamSetted = false;
                    startLocalVideo(true);
                    ImageView imgCamera = findViewById(R.id.img_camera);
                    imgCamera.setImageDrawable(getResources().getDrawable(R.drawable.vid_enable));
                }
                else {
                    teacherCamSetted = true;
                    startLocalVideo(false);
                    ImageView imgCamera = findViewById(R.id.img_camera);
                    imgCamera.setImageDrawable(getResources().getDrawable(R.drawable.vid_disable));
                }
            }
            if(type.equals("baiban")) {
            }
            // Each parsed message posts its own delayed hide task, so overlapping score messages
            // each schedule a separate hide.
            new Handler().postDelayed(
                    () -> imgMarkView.setVisibility(View.GONE),
                    3000
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTICRecvMessage(TIMMessage msgs) {
        handleTimElement(msgs);
    }


    /**
     * Walks every element of the message and toasts its type: Text, GroupTips and Custom are
     * named, and all other types share one message. Element content is not read.
     */
    private void handleTimElement(TIMMessage tim) {
        for(int i=0;i<tim.getElementCount();i++){
            TIMElem elem = tim.getElement(i);
            switch(elem.getType()){
                case Text:
                    postToast("This is Text message.");
                    break;
                case GroupTips:
                    postToast("This is GroupTips message.");
                    break;
                case Custom:
                    postToast("This is Custom message.");
                    break;
                default:
                    postToast("This is other message");
                    break;
            }
        }
    }

    /**
     * Sends group text through TICManager; both callbacks ignore the result.
     */
    private void sendGroupMessage(String text){
        mTicManager.sendGroupTextMessage(text, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Overload for raw bytes that sends them as a group custom message; the result is ignored.
     */
    private void sendGroupMessage(byte[] data){
        mTicManager.sendGroupCustomMessage(data, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Sends custom bytes to a single receiver; the result is ignored.
     */
    private void sendCustomMessage(String receiver, byte[] data){
        mTicManager.sendCustomMessage(receiver, data, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }
    /**
     * After being forced offline, leaves the TRTC room, then quits the classroom, and in either
     * outcome opens LoginActivity and finishes this screen.
     */
    @Override
    public void onTICForceOffline() {
        postToast("您已被踢下线，请检查后重新登录");

        // log out TRTC room.
        if (mTrtcCloud != null) {
            mTrtcCloud.exitRoom();
        }

        // log out classroom
        mTicManager.quitClassroom(false, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Intent intent = new Intent(TICClassMainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Intent intent = new Intent(TICClassMainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Logs out of TICManager. It is called from onStop only when the activity is finishing, and
     * its result is ignored.
     */
    public void doLogout() {
        mTicManager.logout(new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }
    /**
     * isFinishing separates a real exit from the screen merely going to the background, so logout
     * and the leave report are not sent each time the activity is hidden.
     */
    @Override
    protected void onStop() {
        if (isFinishing()) {
            doLogout();
            joinClassRecord(false);
        }
        super.onStop();
    }

    @Override
    public void onTICUserSigExpired() {
        postToast("用户签名已过期");
    }

    @Override
    public void onTICSendOfflineRecordInfo(int reportId, String userId) {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errInfo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

/**
 * Inner, non-static class that maps menu dialog actions onto the outer activity's board
 * controller, TRTC instance and local switches. It uses mBoard and mTrtcCloud directly, so both
 * must be set before any callback arrives.
 */
class MySettingCallback implements TICMenuDialog.IMoreListener {

    @Override
    public void onEnableAudio(boolean enabled) {
        mEnableAudio = enabled;
        enableAudioCapture(mEnableAudio);
    }

    /**
     * Stores the choice and routes audio to the speaker or the earpiece accordingly.
     */
    @Override
    public void onSwitchAudioRoute(boolean useSpeaker) {
        mEnableAudioRouteSpeaker = useSpeaker;
        mTrtcCloud.setAudioRoute(mEnableAudioRouteSpeaker ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public void onEnableCamera(boolean enabled) {
        mEnableCamera = enabled;
        startLocalVideo(mEnableCamera);
    }

    /**
     * switchCamera toggles the active camera, while mEnableFrontCamera records the requested side
     * for the next startLocalPreview.
     */
    @Override
    public void onSwitchCamera(boolean front) {
        mEnableFrontCamera = front;
        mTrtcCloud.switchCamera();
    }

    @Override
    public  void onSetDrawEnable(boolean enabled) {
        mBoard.setDrawEnable(enabled);
    }

    @Override
    public void onSyncDrawEnable(boolean enabled) {
        mBoard.setDataSyncEnable(enabled);
    }

    @Override
    public void onSetToolType(int toolType) {
        mBoard.setToolType(toolType);
    }

    @Override
    public void onBrushThin(int scale) {
        mBoard.setBrushThin(scale);
    }

    @Override
    public void onSetTextSize(int scale) {
        mBoard.setTextSize(scale);
    }

    /**
     * Integer colors from the menu are wrapped in board colors before use; text and background
     * colors are handled the same way.
     */
    @Override
    public void onSetBrushColor(int color) {
        TEduBoardController.TEduBoardColor tcolor;
        tcolor = new TEduBoardController.TEduBoardColor(color);
        mBoard.setBrushColor(tcolor);
    }

    @Override
    public void onSetTextColor(int color) {
        TEduBoardController.TEduBoardColor tcolor;
        tcolor = new TEduBoardController.TEduBoardColor(color);
        mBoard.setTextColor(tcolor);
    }

    @Override
    public void onSetTextStyle(int style) {
        mBoard.setTextStyle(style);
    }

    @Override
    public void onSetBackgroundColore(int color) {
        TEduBoardController.TEduBoardColor tcolor;
        tcolor = new TEduBoardController.TEduBoardColor(color);
        mBoard.setBackgroundColor(tcolor);
    }

    /**
     * Empty or null URLs are skipped rather than passed to the board; the H5 background below
     * follows the same rule.
     */
    @Override
    public void onSetBackgroundImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            mBoard.setBackgroundImage(url, 0);
        }
    }

    @Override
    public void onSetBackgroundH5(String url) {
        if (!TextUtils.isEmpty(url)) {
            mBoard.setBackgroundH5(url);
        }
    }

    @Override
    public void onUndo() {
        mBoard.undo();
    }

    @Override
    public void onRedo() {
        mBoard.redo();
    }

    @Override
    public void onClear() {
        mBoard.clear(true);
    }

    @Override
    public void onReset() {
        mBoard.reset();
    }

    @Override
    public void onAddBoard(String fileId) {
        mBoard.addBoard(fileId);
    }

    @Override
    public void onDeleteBoard(String boardId) {
        mBoard.deleteBoard(boardId);
    }

    @Override
    public void onGotoBoard(String boardId) {
        mBoard.gotoBoard(boardId);
    }

    @Override
    public void onPrevStep() {
        mBoard.prevStep();
    }

    @Override
    public void onNextStep() {
        mBoard.nextStep();
    }

    @Override
    public void onPrevBoard() {
        mBoard.prevBoard();
    }

    @Override
    public void onNextBoard() {
        mBoard.nextBoard();
    }

    @Override
    public void onScale(int scale) {
        mBoard.setBoardScale(scale);
    }

    @Override
    public void onSetRatio(String ratio) {
        mBoard.setBoardRatio(ratio);
    }

    @Override
    public void onSetFitMode(int fitMode) {
        mBoard.setBoardContentFitMode(fitMode);
    }

    @Override
    public void onTransCodeFile(String fileId) {
        mBoard.applyFileTranscode(fileId, null);
    }

    @Override
    public void onDeleteFile(String fileId) {
        mBoard.deleteFile(fileId);
    }

    @Override
    public void onGotoFile(String fileId) {
        mBoard.switchFile(fileId);
    }
}

    //申请录音、相机和存储权限
    protected void checkCameraAndMicPermission() {
        // Runtime permissions apply from Marshmallow on. Only the permissions not yet granted
        // among audio, camera and storage are collected, and no request is made when none are
        // missing. Request code 1 must match the case in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (!checkPermissionAudioRecorder()) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!checkPermissionCamera()) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!checkPermissionStorage()) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() < 1) {
                return;
            }

            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
        }
    }

    /*****************************************************************
     *                      部分权限查询
     ***************************************************************
     */
    private boolean checkPermissionAudioRecorder() {
        // Each of these checks returns true only when the permission equals PERMISSION_GRANTED.
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    private boolean checkPermissionCamera() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    private boolean checkPermissionStorage() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only request code 1 is handled. For each denied permission for which the system would show a
     * rationale, the permission name is matched, and the result is then passed to the superclass.
     * Other request codes never reach the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            switch (permissions[i]) {
                                case Manifest.permission.CAMERA:
                                    break;
                                case Manifest.permission.RECORD_AUDIO:
                                    break;
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    break;

                            }
                        }
                    }
                }

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

}

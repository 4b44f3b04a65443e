/*
 * Runs the student side of a live class. It reads the lesson parameters from the launching intent
 * and logs into the TICManager. Only after login succeeds does it fetch the whiteboard controller,
 * bind the local TRTC view and join the classroom; a successful join then records attendance and
 * loads the student's reward icons. Group custom messages drive the rest: "handUp" decides whether
 * the hand-raise button may send, "question" opens a true/false or multi-choice panel whose answer
 * is saved through the API and broadcast back, and "closeAnswer" hides the true/false panel.
 * onDestroy undoes what onCreate and the join set up.
 */
package com.elvetra.barablah.activity.live;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.TICVideoRootView;
import com.elvetra.barablah.adapter.LiveRoomTalkAdapter;
import com.elvetra.barablah.adapter.MyMilitaryExploitsAdapter;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.requestBean.GetLiveCourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.JoinClassRecordRequest;
import com.elvetra.barablah.bean.requestBean.LiveRecordRequest;
import com.elvetra.barablah.bean.requestBean.MyTeacherAnswerRequest;
import com.elvetra.barablah.bean.requestBean.StudentRewardRequest;
import com.elvetra.barablah.bean.responseBean.GetLiveCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.JoinClassRecordResponse;
import com.elvetra.barablah.bean.responseBean.MyTeacherAnswerResponse;
import com.elvetra.barablah.bean.responseBean.StudentRewardResponse;
import com.elvetra.barablah.core.TICClassroomOption;
import com.elvetra.barablah.core.TICManager;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.widget.SmoothCheckBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own IM status, message and event listener for TICManager; the SmoothCheckBox
 * callback is implemented with an empty body.
 */
public class LiveActivity extends BaseActivity implements
        SmoothCheckBox.OnCheckedChangeListener,
        TICManager.TICIMStatusListener,
        TICManager.TICMessageListener,
        TICManager.TICEventListener {



    private static final String TAG = "LiveActivity";

    /**
     * Taken from MyApplication in onCreate. Every send, listener registration and classroom call
     * goes through it, so it must be set before any of those run.
     */
    private TICManager mTicManager;

    /**
     * Set only in the login success callback, so it stays null if login fails; removeBoardView
     * checks for that.
     */
    TEduBoardController mBoard;
    /**
     * Filled in initTrtc from the TIC manager. startLocalVideo, unInitTrtc and enableAudioCapture
     * check it for null before use.
     */
    TRTCCloud mTrtcCloud;
    /**
     * Looked up in addBoardView once the board reports init; removeBoardView skips detaching while
     * it is still null.
     */
    FrameLayout mBoardContainer;

    @BindView(R.id.linearBack)
    LinearLayout linearBack;
    @BindView(R.id.tv_lesson_title)
    TextView tvLessonTitle;
    @BindView(R.id.imageBaLaBaLaLogo)
    ImageView imageBaLaBaLaLogo;
    @BindView(R.id.tv_lesson_time)
    TextView tvLessonTime;
    private String mStrLessonTitle;
    private String mStrTeacherName;
    private String mStrTime;
    /**
     * Lesson length in minutes; initView multiplies it by 60*1000 to turn it into milliseconds for
     * the countdown.
     */
    private int mDuration;
    /**
     * Used as the lesson id of the course-info request, the attendance record and the live record.
     */
    private int mLessonId;
    private long mClassId;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_log)
    TextView tvLog;
    /**
     * Only mEnableFrontCamera is read in this class, as the camera choice passed to
     * startLocalPreview.
     */
    boolean mEnableAudio = true;
    boolean mEnableCamera = true;
    boolean mEnableFrontCamera = true;
    boolean mEnableAudioRouteSpeaker = true;
    /**
     * Both undo/redo flags are written by the board callback whenever the board reports a change
     * in undo or redo status.
     */
    boolean mCanRedo = false;
    boolean mCanUndo = false;
    /**
     * Becomes true once the board reports that history data sync has finished.
     */
    boolean mHistroyDataSyncCompleted = false;
    @BindView(R.id.layout_video)
    FrameLayout layoutVideo;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTopBar;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layoutBottomBar;
    @BindView(R.id.llHandsUp)
    LinearLayout llHandsUp;
    private Button btnConfirmChoose;
    private MyMilitaryExploitsAdapter myMilitaryExploitsAdapter;

    private LiveRoomTalkAdapter liveRoomTalkAdapter;

    SuperTextView textAnswerHeadImg;

    /**
     * These defaults are overwritten in onCreate by the intent extras "userId", "token" and
     * "roomId" (roomId falls back to 0 when absent).
     */
    protected String mUserID = "123";
    protected String mUserSig = "123";
    /**
     * Stays empty until the course-info response supplies the account; the hand-raise click
     * refuses to send while it is empty.
     */
    private String teacherId = "";
    protected int mRoomId = 1142;
    /**
     * Written only by a "handUp" group custom message; while false the hand-raise click shows a
     * refusal toast.
     */
    private boolean handUpAllowed = false;
    /**
     * Set true after a successful hand-raise send. No code here resets it, so after the first
     * success every later click only shows the "already raised" toast.
     */
    boolean handRaised = false;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    @BindView(R.id.trtc_root_view)
    TICVideoRootView mTrtcRootView;
    private LinearLayout layoutMultiCheck;
    private Button btnConfirm;
    private LinearLayout layoutJudge;
    private ImageButton btnTrue;
    private ImageButton btnFalse;
    private LinearLayout layoutChoose;
    private LinearLayout layoutMyMark;
    /**
     * Plays the reward sound; it is released before a new sound is created and again in onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Countdown started in initView and cancelled in onDestroy so it stops ticking into a dead
     * view.
     */
    private CountDownTimer mLessonTimer;
    /**
     * Chooses which attendance endpoint joinClassRecord calls: true selects joinClassRecord, false
     * selects liveRecord.
     */
    private boolean enterType = false;
    private ImageView imgFade;

    /**
     * No presenter is used; requests go straight through apiServer and addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Keeps the screen awake for the whole lesson.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mUserID = getIntent().getStringExtra("userId");
        mUserSig = getIntent().getStringExtra("token");
        mRoomId = getIntent().getIntExtra("roomId", 0);
        mStrLessonTitle = getIntent().getStringExtra("lessonTitle");
        mStrTime = getIntent().getStringExtra("time");
        mStrTeacherName = getIntent().getStringExtra("teacherName");
        mDuration = getIntent().getIntExtra("duration", 0);
        mLessonId = getIntent().getIntExtra("lessonId", 0);
        // The class id is read as an int extra and widened to long.
        mClassId = getIntent().getIntExtra("classId", 0);
        // The course-info request is sent before the views are bound; its only effect is to fill
        // teacherId.
        getLiveCourseDetailById(mLessonId);
        enterType = getIntent().getBooleanExtra("enterType", false);

        // ButterKnife.bind must run before initView, because initView writes to the bound text
        // views and the back button.
        ButterKnife.bind(this);
        ScreenUtils.setFullScreen(this);
        initView();
        initData();
        // The IM status listener is added before login so that a forced-offline or
        // expired-signature event during login still reaches this activity.
        mTicManager = ((MyApplication) getApplication()).getTICManager();
        mTicManager.addIMStatusListener(this);
        // The success path keeps a fixed order: board controller first, then initTrtc so
        // mTrtcCloud exists, then joinClass, whose success calls enableAudioCapture on that TRTC
        // object.
        mTicManager.login(mUserID, mUserSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("登录成功");
                mBoard = mTicManager.getBoardController();
                initTrtc();
                joinClass();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Login failure only shows a toast; no board, video or classroom setup happens
                // afterwards.
                ToastUtils.showShort("登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });

        // Message and event listeners are registered right after the asynchronous login call, so
        // they are in place before the classroom is joined from the login callback.
        mTicManager.addIMMessageListener(this);
        mTicManager.addEventListener(this);

        // The click is ignored unless BaseUtils.fastClick() returns true. It then checks, in
        // order, that a teacher id is known, that the teacher has allowed hands up and that no
        // hand is already raised, and only then sends the fixed handUpToTeach payload to the
        // group.
        llHandsUp.setOnClickListener(v -> {
            if (BaseUtils.fastClick()) {
                if (TextUtils.isEmpty(teacherId)) {
                    ToastUtils.showShort("请稍后再试");
                    return;
                }
                Log.i("teacherId", teacherId + "");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject("{\"type\":\"handUpToTeach\",\"value\":true}");
                    // The bytes use the platform default charset; receivers in this class decode
                    // custom data with new String(bytes), which also uses the default.
                    byte[] bytes = (jsonObject.toString()).getBytes();
                    if (!handUpAllowed) {
                        ToastUtils.showShort("您暂时不能举手");
                        return;
                    }
                    if (handRaised) {
                        ToastUtils.showShort("您已举手");
                        return;
                    }
                    mTicManager.sendGroupCustomMessage(bytes, new TICManager.TICCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.showShort("举手成功");
                            handRaised = true;
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            ToastUtils.showShort("举手失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs after layout, so getWidth returns the laid-out width. The height is set to three
        // quarters of the width for a 4:3 box; for example, 1080 px wide gives 810 px tall. The
        // cast requires rl_video's parent to be a LinearLayout.
        rl_video.post(new Runnable() {
            @Override
            public void run() {
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                rl_video.measure(w, h);
                int width = rl_video.getWidth();
                LinearLayout.LayoutParams layoutParamsImg = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
                layoutParamsImg.width = width;
                layoutParamsImg.height = width * 3 / 4;
                rl_video.setLayoutParams(layoutParamsImg);
            }
        });
    }

    /**
     * Requests the lesson info with type "classlesson". On success it stores the response's
     * account as teacherId; on error nothing changes, so teacherId stays empty and hand-raising
     * keeps asking the user to retry.
     */
    private void getLiveCourseDetailById(int id) {
        GetLiveCourseInfoRequest getLiveCourseInfoRequest = new GetLiveCourseInfoRequest();
        getLiveCourseInfoRequest.setLessonId(id);
        getLiveCourseInfoRequest.setType("classlesson");
        addDisposable(apiServer.getLiveCourseInfo(getLiveCourseInfoRequest), new BaseObserver<BaseModel<GetLiveCourseInfoResponse>>(LiveActivity.this) {
            @Override
            public void onSuccess(BaseModel<GetLiveCourseInfoResponse> getLiveCourseInfoResponseBaseModel) {
                if (getLiveCourseInfoResponseBaseModel.getData() != null) {
                    teacherId = getLiveCourseInfoResponseBaseModel.getData().getAccount();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    // 初始化 TRTC 的视频视图
    private void initTrtc() {
        mTrtcCloud = mTicManager.getTRTCClound();
        // Binds the first cell of the root view to the local user with render mode 0, but only
        // when the manager supplied a TRTC object.
        if (mTrtcCloud != null) {
            mTrtcRootView = (TICVideoRootView) findViewById(R.id.trtc_root_view);
            mTrtcRootView.setUserId(mUserID);
            TXCloudVideoView localView = mTrtcRootView.getCloudVideoViewByIndex(0);
            localView.setRenderMode(0);
            localView.setUserId(mUserID);
        }
        // Tapping the video area shows the top and bottom bars and hides them 3000 ms later. Taps
        // while the top bar is visible return early, so repeated taps do not queue extra hide
        // timers.
        layoutVideo.setOnClickListener(view -> {
            if (layoutTopBar.getVisibility() == View.VISIBLE) {
                return;
            }
            layoutTopBar.setVisibility(View.VISIBLE);
            layoutBottomBar.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                layoutTopBar.setVisibility(View.GONE);
                layoutBottomBar.setVisibility(View.GONE);
            }, 3000);
        });
    }

    // 开启自己的视频
    private void startLocalVideo(boolean bEnable) {
        // Finds the cell already bound to the local user id and makes it visible. true starts the
        // preview with the camera chosen by mEnableFrontCamera; false stops the preview.
        if (mTrtcCloud != null) {
            String userId = mUserID;
            TXCloudVideoView localView = mTrtcRootView.getCloudVideoViewByUseId(userId);
            localView.setUserId(userId);
            localView.setVisibility(View.VISIBLE);
            if (bEnable) {
                mTrtcCloud.startLocalPreview(mEnableFrontCamera, localView);
            } else {
                mTrtcCloud.stopLocalPreview();
            }
        }
    }

    // 加入课堂
    private void joinClass() {
        // The board callback keeps only a weak reference to this activity, and every handler that
        // uses the activity checks whether it is still alive.
        mBoardCallback = new MyBoardCallback(this);

        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        // 画笔颜色
        initParam.brushColor = new TEduBoardController.TEduBoardColor(255, 0, 0, 255);
        initParam.smoothLevel = 0.0f;

        // config
        TICClassroomOption classroomOption = new TICClassroomOption();
        // The classroom joined is the room id taken from the intent, not the lesson id.
        classroomOption.classId = mRoomId;
        classroomOption.boardCallback = mBoardCallback;
        classroomOption.boardInitPara = initParam;
        mTicManager.joinClassroom(classroomOption, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // After joining, the microphone is kept off until an "aud" custom message turns it
                // on. The attendance record is then sent with join = true, which in turn loads the
                // reward icons.
                IsJoinedClass = true;
                postToast("[" + mUserID + "]: 加入成功");
                enableAudioCapture(false);
                joinClassRecord(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                IsJoinedClass = false;
                // Error code 10015 gets its own message naming the room; every other code gets the
                // generic join-failure text.
                if (errCode == 10015) {
                    postToast("课堂不存在:" + mRoomId + " err:" + errCode + " msg:" + errMsg);

                } else {
                    postToast("进入课堂失败:" + mRoomId + " err:" + errCode + " msg:" + errMsg);
                }
            }
        });
    }

    /**
     * Written only by the join callbacks.
     */
    private boolean IsJoinedClass = false;

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * With enterType true it posts a join record carrying the account, course, room, join flag and
     * the fixed course type and teach mode. Otherwise it posts a live record that carries only the
     * lesson id and ignores isJoin. In both branches, success and error alike reload the rewards
     * when isJoin is true, so the icon row loads whether or not the record is stored.
     */
    private void joinClassRecord(Boolean isJoin) {
        if (enterType) {
            final JoinClassRecordRequest joinClassRecordRequest = new JoinClassRecordRequest();
            joinClassRecordRequest.setAccount(mUserID);
            joinClassRecordRequest.setCourseId(mLessonId);
            joinClassRecordRequest.setJoin(isJoin);
            joinClassRecordRequest.setRoomId(mRoomId);
            joinClassRecordRequest.setCourseType("classlesson");
            joinClassRecordRequest.setTeachMode("interaction");
            addDisposable(apiServer.joinClassRecord(joinClassRecordRequest), new BaseObserver<BaseModel<JoinClassRecordResponse>>(LiveActivity.this) {
                @Override
                public void onSuccess(BaseModel<JoinClassRecordResponse> joinClassRecordResponseBaseModel) {
                    if (isJoin) {
                        getMyRewards();
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isJoin) {
                        getMyRewards();
                    }
                }
            });
        }
        else{
            final LiveRecordRequest liveRecordRequest=new LiveRecordRequest();
            liveRecordRequest.setLiveLessonId(mLessonId);
            addDisposable(apiServer.liveRecord(liveRecordRequest), new BaseObserver<BaseModel<JoinClassRecordResponse>>(LiveActivity.this) {
                @Override
                public void onSuccess(BaseModel<JoinClassRecordResponse> joinClassRecordResponseBaseModel) {
                    if (isJoin) {
                        getMyRewards();
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isJoin) {
                        getMyRewards();
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the reward row from the server list for this room: it clears the row, then adds one
     * 48×48 px icon per item, tagged with its index. smile maps to score_1, hand to score_2,
     * trophy to score_3 and cry to score_4. An unknown reward string still adds an icon, just with
     * no drawable. For example, the items [hand, smile] give score_2 followed by score_1.
     */
    private void getMyRewards() {
        layoutMyMark = findViewById(R.id.layout_my_mark);
        final StudentRewardRequest studentRewardRequest = new StudentRewardRequest();
        studentRewardRequest.setRoomId(mRoomId);
        addDisposable(apiServer.studentReward(studentRewardRequest), new BaseObserver<BaseModel<StudentRewardResponse>>(LiveActivity.this) {
            @Override
            public void onSuccess(BaseModel<StudentRewardResponse> baseModel) {
                if(baseModel.getData()!=null){
                    layoutMyMark.removeAllViews();
                    baseModel.getData().getType();
                    int cnt = baseModel.getData().getItems().size();
                    List<StudentRewardResponse.StudentRewardItem> resultData = baseModel.getData().getItems();
                    for (int ii = 0; ii < cnt; ii ++) {
                        resultData.get(ii).getExerciseId();
                        String rewardType = resultData.get(ii).getReward();
                        ImageView imgIcon = new ImageView(LiveActivity.this);
                        switch (rewardType) {
                            case "hand":
                                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.score_2));
                                break;
                            case "trophy":
                                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.score_3));
                                break;
                            case "cry":
                                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.score_4));
                                break;
                            case "smile":
                                imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.score_1));
                                break;
                        }
                        imgIcon.setTag(ii);
                        imgIcon.setLayoutParams(new ViewGroup.LayoutParams(48,48));
                        layoutMyMark.addView(imgIcon);
                    }
                }
            }
            @Override
            public void onError(String msg) {
            }
        });
    }

    // 加入课堂点击
    public void onJoinClsssroomClick() {
        // The room id is a fixed string, so the digit check always passes. The method only sets
        // mRoomId to 344 and shows a toast; the actual join happens in the login callback.
        String strRoomId = "344";
        if (TextUtils.isEmpty(strRoomId)
                || !TextUtils.isDigitsOnly(strRoomId)) {
            ToastUtils.showShort("创建课堂失败, 房间号为空或者非数字:");
            return;
        }
        mRoomId = Integer.valueOf(strRoomId);
        ToastUtils.showShort("正在进入课堂，请稍等。。。");
    }

    private void initView() {
        tvTeacherName.setText("  " + mStrTeacherName);
        tvLog.setMovementMethod(new ScrollingMovementMethod());
        tvLessonTitle.setText(mStrLessonTitle);
        // mStrTime must be a numeric string of epoch milliseconds; a null or non-numeric "time"
        // extra makes Long.valueOf throw NumberFormatException.
        long startTime= Long.valueOf(mStrTime);
        // Remaining time is the start plus the duration, minus now. For example, with a start 10
        // minutes ago and a 45-minute lesson, 35 minutes remain, which is 2,100,000 ms. The
        // duration product is computed in int, so it is exact only up to about 35,791 minutes. A
        // zero or negative result makes the timer finish at once.
        long endTime=startTime+mDuration*60*1000-System.currentTimeMillis();
        mLessonTimer = new CountDownTimer(endTime,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds; for example,
                // 3,725,000 ms becomes 3725 s and shows 01:02:05. Hours wrap modulo 24.
                long totalSeconds = millisUntilFinished / 1000; long hours = (totalSeconds / 3600) % 24; long minutes = (totalSeconds % 3600) / 60; long seconds = totalSeconds % 60; //对获取到的数据进行格式化
                String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                tvLessonTime.setText("授课倒计时： "+time);
            }
            @Override
            public void onFinish() {
                tvLessonTime.setText("00:00:00");
            }
        }.start();
        // The back button finishes this activity class through ActivityUtils, which leads to
        // onDestroy and its cleanup.
        linearBack.setOnClickListener(view -> {
                    // 返回退出
                    ActivityUtils.finishActivity(LiveActivity.class);
                }
        );
    }

    /**
     * Sends plain text to the group. On success it echoes the text into the log view as "Me: …"
     * and clears the input; failures are silent, so the text stays in the box.
     */
    private void sendGroupMessage(String msg) {
        mTicManager.sendGroupTextMessage(msg, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("Me: " + msg);
                tvMsg.setText("");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }


    /**
     * Shows a toast only; the activity stays open and keeps its classroom state.
     */
    @Override
    public void onTICForceOffline() {
        ToastUtils.showShort("您已被踢下线，请检查后重新登录");
    }

    @Override
    public void onTICUserSigExpired() {
        ToastUtils.showShort("用户签名已过期");
    }

    // 监听点击函数
    @OnClick({R.id.btnSend,})
    public void onViewClicked() {
        String msg = tvMsg.getText().toString();
        if (!msg.isEmpty()) {
            sendGroupMessage(msg);
        }
    }

    private void onTEBHistroyDataSyncCompleted() {
        mHistroyDataSyncCompleted = true;
    }

    MyBoardCallback mBoardCallback;

    /**
     * Most board events are only logged. Init, history sync and undo/redo status are forwarded to
     * the activity, after checking that it still exists.
     */
    class MyBoardCallback implements TEduBoardController.TEduBoardCallback {

        WeakReference<LiveActivity> mActivityRef;

        MyBoardCallback(LiveActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBError(int code, String msg) {
            TXLog.i("LiveActivity", "onTEBError:" + code + "|" + msg);
        }

        @Override
        public void onTEBWarning(int code, String msg) {
            TXLog.i("LiveActivity", "onTEBWarning:" + code + "|" + msg);
        }

        /**
         * The board's render view can only be attached after the board reports that it is
         * initialised, so the attachment is done here rather than in onCreate.
         */
        @Override
        public void onTEBInit() {
            LiveActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.addBoardView();
            }
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {
            LiveActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.onTEBHistroyDataSyncCompleted();
            }
        }

        @Override
        public void onTEBAddBoard(List<String> boardIds, String currBoardId) {
            TXLog.i("LiveActivity", "onTEBAddBoard:" + currBoardId);
        }

        @Override
        public void onTEBDeleteBoard(List<String> list, String curBoardId) {
            TXLog.i("LiveActivity", "onTEBDeleteBoard:" + curBoardId + "|" + list);
        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId) {
            TXLog.i("LiveActivity", "onTEBGotoBoard:" + fileId + "|" + boardId);
        }

        @Override
        public void onTEBGotoStep(int boardStep, int totalStep) {
            TXLog.i("LiveActivity", "onTEBGotoStep:" + boardStep + "|" + totalStep);

        }

        @Override
        public void onTEBRectSelected() {
            TXLog.i("LiveActivity", "onTEBRectSelected:");
        }

        @Override
        public void onTEBSwitchFile(String fileId) {
        }

        @Override
        public void onTEBAddTranscodeFile(String fileId) {
            TXLog.i("LiveActivity", "onTEBAddTranscodeFile:" + fileId);
        }

        @Override
        public void onTEBDeleteFile(String fileId) {
        }

        @Override
        public void onTEBUndoStatusChanged(boolean canUndo) {
            LiveActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.mCanUndo = canUndo;
            }
        }

        @Override
        public void onTEBRedoStatusChanged(boolean canRedo) {
            LiveActivity activity = mActivityRef.get();
            if (activity != null) {
                activity.mCanRedo = canRedo;
            }
        }

        @Override
        public void onTEBFileUploadProgress(String fileName, int startTime, int totalTime, int uploadStep, float progress) {

            TXLog.i("LiveActivity", "onTEBFileUploadProgress:" + fileName + " percent:" + progress);
        }

        @Override
        public void onTEBFileUploadStatus(String fileId, int status, int result, String errNo) {

            TXLog.i("LiveActivity", "onTEBFileUploadStatus:" + fileId + " status:" + status);
        }

        @Override
        public void onTEBFileTranscodeProgress(String fileName, String multiFileUrl, String sourceFileUrl, TEduBoardController.TEduBoardTranscodeFileResult fileResult) {

        }

        /**
         * Asks the board controller for info on the newly added image file.
         */
        @Override
        public void onTEBAddImagesFile(String fileId) {
            Log.i("LiveActivity", "onTEBAddImagesFile:" + fileId);
            LiveActivity activity = mActivityRef.get();
            activity.mBoard.getFileInfo(fileId);
        }


        @Override
        public void onTEBVideoStatusChanged(String videoId, int status, float playTime, float duration) {

            Log.i("LiveActivity", "onTEBVideoStatusChanged:" + videoId + " | " + status + "|" + playTime);
        }

        @Override
        public void onTEBImageStatusChanged(String imgId, String imgUrl, int errCode) {

            TXLog.i("LiveActivity", "onTEBImageStatusChanged:" + imgId + "|" + imgUrl + "|" + errCode);
        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String url, String h5Url, int errCode) {

            Log.i("LiveActivity", "onTEBBackgroundH5StatusChanged:" + url + " url:" + url + " status:" + errCode);
        }

        @Override
        public void onTEBH5FileStatusChanged(String url, int status) {
        }

        @Override
        public void onTEBSyncData(String data) {

        }

        @Override
        public void onTEBSetBackgroundImage(String url) {
            Log.i("LiveActivity", "onTEBSetBackgroundImage:" + url);
        }


        @Override
        public void onTEBAddImageElement(String url) {
            Log.i("LiveActivity", "onTEBAddImageElement:" + url);
        }
    }


    /**
     * Attaches the board's render view to fill its container. Drawing is disabled first so the
     * student can only watch the teacher's board.
     */
    void addBoardView() {
        mBoardContainer = findViewById(R.id.board_view_container);

        View renderView = mBoard.getBoardRenderView();

        // 画板设为不可绘制
        mBoard.setDrawEnable(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardContainer.addView(renderView, params);
    }

    /**
     * Teardown order: quit the classroom, stop the local preview and mic, detach the board view,
     * remove the three listeners added in onCreate, stop the countdown, then release any reward
     * sound player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTicManager.quitClassroom(false, null);
        unInitTrtc();
        removeBoardView();
        mTicManager.removeIMMessageListener(this);
        mTicManager.removeEventListener(this);
        mTicManager.removeIMStatusListener(this);
        if (mLessonTimer != null) {
            mLessonTimer.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Returns quietly when the board, its container or its render view was never created, for
     * example when login failed.
     */
    private void removeBoardView() {
        if (null == mBoard) {
            return;
        }
        View renderView = mBoard.getBoardRenderView();
        if (null == mBoardContainer || null == renderView) {
            return;
        }
        mBoardContainer.removeView(renderView);
    }

    // 关闭音视频
    private void unInitTrtc() {
        if (null != mTrtcCloud) {
            mTrtcCloud.stopLocalPreview();
            enableAudioCapture(false);
        }
    }

    /**
     * true starts local audio capture, false stops it. It is called from the join success (off),
     * from "aud" custom messages and from unInitTrtc (off).
     */
    private void enableAudioCapture(boolean bEnable) {
        if (null != mTrtcCloud) {
            if (bEnable) {
                mTrtcCloud.startLocalAudio();
            } else {
                mTrtcCloud.stopLocalAudio();
            }
        }
    }

    /**
     * Only user ids starting with "86" or "87" get a render cell and a remote stream in fit mode.
     * Other ids, and any stream that becomes unavailable, are stopped and their cell removed. If
     * onMemberEnter returns null, nothing is started.
     */
    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {
        android.util.Log.i(TAG, "onTICUserVideoAvailable:" + userId + "|" + available);
        if (available) {
            if (userId.startsWith("86") || userId.startsWith("87")) {
                TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
                if (renderView != null) {
                    mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                    mTrtcCloud.startRemoteView(userId, renderView);
                    renderView.setUserId(userId);
                }
            } else {
                mTrtcCloud.stopRemoteView(userId);
                mTrtcRootView.onMemberLeave(userId);
            }

        } else {
            mTrtcCloud.stopRemoteView(userId);
            mTrtcRootView.onMemberLeave(userId);
        }
    }

    /**
     * Same prefix rule as the main stream, but for the sub-stream. When onMemberEnter gives no
     * cell, the sub-stream is stopped and the member removed instead.
     */
    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {
        if (available && (userId.startsWith("86") || userId.startsWith("87"))) {
            TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
            if (renderView != null) {
                renderView.setUserId(userId);
                mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                mTrtcCloud.startRemoteSubStreamView(userId, renderView);
            } else {
                mTrtcCloud.stopRemoteSubStreamView(userId);
                mTrtcRootView.onMemberLeave(userId);
            }
        } else {
            mTrtcCloud.stopRemoteSubStreamView(userId);
            mTrtcRootView.onMemberLeave(userId);
        }
    }

    /**
     * Available audio only makes the member's cell visible, for the same two prefixes. Unavailable
     * audio stops that user's main video view and removes the cell.
     */
    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {
        if (available) {
            if (userId.startsWith("86") || userId.startsWith("87")) {
                TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mTrtcCloud.stopRemoteView(userId);
            mTrtcRootView.onMemberLeave(userId);
        }
    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    /**
     * Members whose ids lack the two prefixes are skipped; for the others a cell is created or
     * reused and made visible.
     */
    @Override
    public void onTICMemberJoin(List<String> userList) {
        for (String userId : userList) {
            if (!userId.startsWith("86") && !userId.startsWith("87")) {
                continue;
            }
            TXCloudVideoView renderView = mTrtcRootView.onMemberEnter(userId);
            if (renderView != null) {
                renderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For each leaving user, both the main stream and the sub-stream are stopped, and
     * onMemberLeave is called after each. realUserId ends up equal to tempUserId on either branch.
     */
    @Override
    public void onTICMemberQuit(List<String> userList) {
        for (String tempUserId : userList) {
            String realUserId = tempUserId;
            if (tempUserId.equals(mUserID)) {
                realUserId = mUserID;
            }
            mTrtcCloud.stopRemoteView(realUserId);
            mTrtcRootView.onMemberLeave(realUserId);

            if (tempUserId.equals(mUserID)) {
                realUserId = mUserID;
            }
            mTrtcCloud.stopRemoteSubStreamView(realUserId);
            mTrtcRootView.onMemberLeave(realUserId);
        }
    }

    /**
     * Peer text messages are written to the on-screen log with the sender id.
     */
    @Override
    public void onTICRecvTextMessage(String userId, String text) {
        android.util.Log.i("收到消息5", text);
        getGroupTextMsg(userId, text);
    }

    /**
     * Handles one-to-one custom data. Only type "aud" is acted on: its boolean "value" switches
     * local audio capture on or off. Other types are ignored, and malformed JSON or a missing key
     * raises JSONException, which is caught and printed.
     */
    @Override
    public void onTICRecvCustomMessage(String userId, byte[] customData) {
        String strRoomCustomData = new String(customData);
        android.util.Log.i("收到消息1", strRoomCustomData);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(strRoomCustomData);
            if (jsonObj.getString("type").equals("aud")) {
                Boolean enableAud = Boolean.valueOf(jsonObj.getBoolean("value"));
                if (enableAud) {
                    enableAudioCapture(true);
                } else {
                    enableAudioCapture(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getGroupTextMsg(String downStr, String msg) {
        postToast(String.format("[%s]: %s", downStr, msg));
    }

    @Override
    public void onTICRecvGroupTextMessage(String userId, String text) {
        getGroupTextMsg(userId, text);
    }

    /**
     * Dispatches group custom data on its "type". Any missing required key raises JSONException,
     * which abandons the whole message without partial UI changes for "question". Unknown types do
     * nothing.
     */
    @Override
    public void onTICRecvGroupCustomMessage(String userId, byte[] customData) {
        String strCustomData = new String(customData);
        android.util.Log.i("收到消息1", strCustomData);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(strCustomData);
            switch (jsonObj.getString("type")) {
                // Hides the true/false panel and clears its selection, but only if that panel
                // exists and is showing; an open multi-choice panel is left as it is.
                case "closeAnswer":
                    jsonObj.getString("questionId");
                    if (layoutJudge != null && layoutJudge.getVisibility() == View.VISIBLE) {
                        btnTrue.setBackgroundColor(Color.WHITE);
                        btnFalse.setBackgroundColor(Color.WHITE);
                        selectedVal = 0;
                        layoutJudge.setVisibility(View.GONE);
                    }
                    break;
                // "value" is itself a JSON string that is parsed again. For example,
                // {"type":"question","questionId":7,"selc":"A,B,C","value":"{\"type\":\"choose\",…}"}
                // opens the choice panel with options A, B and C. Every inner key read here must
                // be present even when it is not used.
                case "question":
                    long questionId = jsonObj.getLong("questionId");
                    String selc = jsonObj.getString("selc");
                    String value = jsonObj.getString("value");
                    JSONObject jsonObjVal = new JSONObject(value);
                    String answer = jsonObjVal.getString("answer");
                    jsonObjVal.getString("groupId");
                    String reward = jsonObjVal.getString("reward");
                    String scoreRight = jsonObjVal.getString("scoreRight");
                    String scoreWrong = jsonObjVal.getString("scoreWrong");
                    String objType = jsonObjVal.getString("type");
                    if (objType.equals("judge")) {
                        showJudgeDialog(questionId, reward, scoreRight, scoreWrong);
                    }
                    if (objType.equals("choose")) {
                        showChooseDialog(questionId, reward, selc, answer);
                    }
                    break;
                case "handUp":
                    // optBoolean yields false when "value" is missing or not a boolean, so such a
                    // message withdraws permission to raise a hand.
                    handUpAllowed = jsonObj.optBoolean("value");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the chosen options in click order; it is cleared whenever a new choice panel opens.
     */
    private ArrayList<String> strRsult = new ArrayList<>();
    /**
     * Builds one check unit per comma-separated option. Confirming joins the selections with
     * commas in click order, so clicking C then A sends "C,A", and confirming with nothing picked
     * sends an empty answer. An empty selc still yields one blank option, because splitting ""
     * gives one empty element.
     */
    private void showChooseDialog(long questionId, String reward, String selc, String answer) {
        strRsult.clear();
        layoutChoose = findViewById(R.id.layout_choose);
        layoutChoose.setVisibility(View.VISIBLE);
        layoutMultiCheck = findViewById(R.id.layout_multi_check);
        layoutMultiCheck.removeAllViews();
        btnConfirmChoose = findViewById(R.id.btn_confirm_choose);
        btnConfirmChoose.setOnClickListener(view -> {
            String strResult = "";
            for (int ii = 0; ii < strRsult.size(); ii++) {
                strResult += (ii == 0 ? "" : ",") + strRsult.get(ii);
            }
            saveTeacherAnswer(questionId, strResult, "choose");
        });
        LayoutInflater inflater = this.getLayoutInflater();
        String[] arrSelc = selc.split(",");
        int cnt = arrSelc.length;
        if (cnt > 0) {
            for (int ii = 0; ii < cnt; ii++) {
                final int idx = ii;
                View layoutUnitCheck = inflater.inflate(R.layout.layout_sub_check_unit, null, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margins are in raw pixels, not dp.
                params.rightMargin = 5; //右边距为5px
                params.leftMargin = 5; // 左边距为5px
                layoutUnitCheck.setLayoutParams(params);
                RadioButton radioCheck = layoutUnitCheck.findViewById(R.id.radio_check);
                TextView tvUnit = layoutUnitCheck.findViewById(R.id.tv_radio);
                tvUnit.setText(arrSelc[ii]);
                // Each click toggles the option: a checked unit is unchecked and removed from the
                // list, an unchecked one is checked and appended.
                layoutUnitCheck.setOnClickListener(view -> {
                    if (radioCheck.isChecked()) {
                        if (strRsult.contains(arrSelc[idx])) {
                            strRsult.remove(arrSelc[idx]);
                        }
                        radioCheck.setChecked(false);
                    } else {
                        strRsult.add(arrSelc[idx]);
                        radioCheck.setChecked(true);
                    }
                });
                layoutMultiCheck.addView(layoutUnitCheck);
            }
        }
    }

    /**
     * Value 0 means nothing is picked. It is reset to 0 after a save (successful or not) and on
     * "closeAnswer", and confirm does nothing while it is 0.
     */
    private int selectedVal = 0;
//正确，1；错误 2
    private void showJudgeDialog(long questionId, String reward, String scoreRight, String scoreWrong) {
        layoutJudge = findViewById(R.id.layout_judge);
        btnTrue = findViewById(R.id.btn_true);
        btnFalse = findViewById(R.id.btn_false);
        btnConfirm = findViewById(R.id.btn_confirm);
        layoutJudge.setVisibility(View.VISIBLE);
        btnTrue.setOnClickListener(view -> {
            btnTrue.setBackgroundColor(0xff2196F3);
            btnFalse.setBackgroundColor(Color.WHITE);
            selectedVal = 1;
        });
        btnFalse.setOnClickListener(view -> {
            btnTrue.setBackgroundColor(Color.WHITE);
            btnFalse.setBackgroundColor(0xff2196F3);
            selectedVal = 2;
        });
        btnConfirm.setOnClickListener(view -> {
            if (selectedVal != 0){
                saveTeacherAnswer(questionId, (selectedVal == 1 ? "true" : "false"), "judge");
            }
        });
    }

    /**
     * Sends raw bytes in the platform default charset; the outcome of the send is ignored.
     */
    private void sendGroupCustomMessage(String msg) {
        mTicManager.sendGroupCustomMessage(msg.getBytes(), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Saves the answer for the exercise. Success and error both hide the panel named by type and
     * reset its state. On success with data, the reward chooses an image and a sound. Then, even
     * without data, it broadcasts {"type":"anwserToTeach","value":status} to the group (the value
     * is empty when there is no data) and reloads the reward row.
     */
    private void saveTeacherAnswer(long questionId, String answer,String type) {
        imgFade = findViewById(R.id.img_fade);
        final MyTeacherAnswerRequest myTeacherAnswerRequest = new MyTeacherAnswerRequest();
        myTeacherAnswerRequest.setAnswer(answer);
        myTeacherAnswerRequest.setExerciseId(questionId);
        addDisposable(apiServer.saveTeacherAnswer(myTeacherAnswerRequest), new BaseObserver<BaseModel<MyTeacherAnswerResponse>>(LiveActivity.this) {
            @Override
            public void onSuccess(BaseModel<MyTeacherAnswerResponse> myTeacherAnswerResponseBaseModel) {
                if (type.equals("judge")){
                    layoutJudge.setVisibility(View.GONE);
                    btnTrue.setBackgroundColor(Color.WHITE);
                    btnFalse.setBackgroundColor(Color.WHITE);
                    selectedVal = 0;
                }
                if (type.equals("choose")){
                    layoutChoose.setVisibility(View.GONE);
                    layoutMultiCheck.removeAllViews();
                }
                String strVal = "";
                if (myTeacherAnswerResponseBaseModel.getData() != null) {
                    myTeacherAnswerResponseBaseModel.getData().getId();
                    String reward = myTeacherAnswerResponseBaseModel.getData().getReward();
                    myTeacherAnswerResponseBaseModel.getData().getScore();
                    String status = myTeacherAnswerResponseBaseModel.getData().getStatus();
                    strVal = status;
                    // sound1 is the default, used for smile and for any reward string not listed.
                    // For example, "trophy" shows score_3 and plays sound3.
                    int soundIds = R.raw.sound1;
                    if (reward.equals("smile")) {
                        imgFade.setImageDrawable(getResources().getDrawable(R.drawable.score_1));
                    }
                    if (reward.equals("hand")) {
                        imgFade.setImageDrawable(getResources().getDrawable(R.drawable.score_2));
                        soundIds = R.raw.sound2;
                    }
                    if (reward.equals("trophy")) {
                        imgFade.setImageDrawable(getResources().getDrawable(R.drawable.score_3));
                        soundIds = R.raw.sound3;
                    }
                    if (reward.equals("cry")) {
                        imgFade.setImageDrawable(getResources().getDrawable(R.drawable.score_4));
                        soundIds = R.raw.sound4;
                    }
                    int mediaIds = soundIds;
                    // A new sound is started only when no sound is currently playing; the reward
                    // image is shown either way. The old player is released before a new one
                    // replaces it.
                    if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
                        if (mMediaPlayer != null) {
                            mMediaPlayer.release();
                        }

                        // On API 21 and above the player is built with AudioAttributes (music
                        // content, voice-signalling usage) and audio session id 1.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){ //5.0 及以上用 setAudioAttributes 取代 setAudioStreamType

                            AudioAttributes attributes = new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                                    .build();

                            mMediaPlayer = MediaPlayer.create(LiveActivity.this, mediaIds,attributes,1);

                        }else{
                            mMediaPlayer = MediaPlayer.create(LiveActivity.this, mediaIds);
                        }
                        mMediaPlayer.start();
                    }
                    // The reward image is shown for 3000 ms and then hidden.
                    imgFade.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        imgFade.setVisibility(View.GONE);
                    }, 3000);
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "anwserToTeach");
                    jsonObject.put("value", strVal);
                    sendGroupCustomMessage(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getMyRewards();
            }
            @Override
            public void onError(String msg) {
                if (type.equals("judge")){
                    layoutJudge.setVisibility(View.GONE);
                    btnTrue.setBackgroundColor(Color.WHITE);
                    btnFalse.setBackgroundColor(Color.WHITE);
                    selectedVal = 0;
                }
                if (type.equals("choose")){
                    layoutChoose.setVisibility(View.GONE);
                    layoutMultiCheck.removeAllViews();
                }
            }
        });
    }
    @Override
    public void onTICRecvMessage(TIMMessage msg) {
        // Logs the message's custom string only.
        android.util.Log.i("收到消息4", msg.getCustomStr());
    }

    private void handleTimElement(TIMMessage msg) {
        for(int i =0;i<msg.getElementCount();i++){
            TIMElem elem = msg.getElement(i);
            elem.getType().ordinal();
        }
    }

    /**
     * Despite the name, nothing is shown as a toast: the text is logged and appended to the
     * on-screen log on the UI thread, and bLong is ignored.
     */
    protected void postToast(final String text) {
        postToast(text, false);
    }

    protected void postToast(final String text, boolean bLong) {
        Log.i(TAG, text);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                addLog(text);
            }
        });


    }

    /**
     * Appends a CRLF and the text to the accumulated log, then scrolls so the last line is
     * visible. For example, 20 lines at 40 px each give 800 px; in a 600 px view that scrolls by
     * 200 px. It does nothing until tvLog is bound.
     */
    protected void addLog(String text) {
        if (null == tvLog) {
            return;
        }
        logMsg += "\r\n" + text;
        tvLog.setText(logMsg + "\r\n");
        // 滚动
        int H = tvLog.getLineCount() * tvLog.getLineHeight();
        if (H > tvLog.getHeight()) {
            tvLog.scrollTo(0, H - tvLog.getHeight());
        }
    }

    /**
     * Holds the whole log text shown in tvLog; addLog only ever appends to it.
     */
    String logMsg = "";

    /**
     * Called from onCreate right after initView; it has no body.
     */
    private void initData() {
    }


    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

    }

    /**
     * The classroom-destroyed event is not handled; the activity stays open.
     */
    @Override
    public void onTICClassroomDestroy() {

    }

    @Override
    public void onTICSendOfflineRecordInfo(int errCode, String errMsg) {

    }
}

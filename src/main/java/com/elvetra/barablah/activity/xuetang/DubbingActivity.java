/*
 * Runs a sentence-by-sentence dubbing screen in which the row adapter does much of the driving:
 * binding a row rereads its take and score files from the takes folder, and in continuous mode
 * binding the row at recordPosition starts its recording. A take starts from onRecordClick, a
 * countdown, the audio permission callback or a continuous rebind. It runs under the one shared
 * CountDownTimer that setProgress creates and ends in finishRecord, which stops the camera
 * recorder or RecordManager. Audio takes then pass through onRecordResult and getEvaluation, whose
 * score file the next rebind reads. The activity's flags isRecord and isPlay, recordPosition and
 * the per-row maps are what the adapter and its listeners share, so the click handlers check
 * isRecord first. Finishing uploads the takes one after another in row order, composes them on the
 * server, polls until the task ends and opens the result screen, while the tip dialog's three
 * EventBus events continue, keep or delete the draft.
 */
package com.elvetra.barablah.activity.xuetang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.xuetangInfo.EnglishWordInfo;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.ComposeMediaRequest;
import com.elvetra.barablah.bean.requestBean.ComposeTaskProgressRequest;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.requestBean.LessonIdRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.requestBean.SetVideoEvaluateRequest;
import com.elvetra.barablah.bean.responseBean.ComposeMediaResponse;
import com.elvetra.barablah.bean.responseBean.ComposeTaskProgressResponse;
import com.elvetra.barablah.bean.responseBean.EvaluationSignResponse;
import com.elvetra.barablah.bean.responseBean.MediaUploadImgResponse;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.bean.responseBean.SetVideoEvaluateResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;
import com.elvetra.barablah.db.entity.DubbingRubbishBean;
import com.elvetra.barablah.db.helper.DubbingRubblishHelper;
import com.elvetra.barablah.event.ContinueToDubbingEvent;
import com.elvetra.barablah.event.DeleteDraftAndBackEvent;
import com.elvetra.barablah.event.SaveAndDubbingNextEvent;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.dialog.DubbingTipDialogFragment;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.ugc.TXUGCRecord;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zlw.main.recorderlib.RecordManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Dubbing screen: the source video is dubbed sentence by sentence. Audio dubbing records each
 * sentence and has it scored by the oral evaluation; video dubbing films each sentence. Every take
 * and score is a file named by material id, row, start and end time, so a draft
 * (DubbingRubblishHelper) only records the material and the takes are found again when the screen
 * reopens. When every row is dubbed, the takes are uploaded one by one and composed into a work,
 * and DubbingResultActivity opens.
 */
public class DubbingActivity extends BaseActivity {
    /**
     * Folder of the takes, covers and score files.
     */
    private static final String TXUGC_DIR = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC";
    /**
     * MsgType that makes Vp_myCreation reread the drafts.
     */
    public static final int UPDATE_DRAFTS = 166;

    /**
     * One row per sentence from getSections; scrolled to recordPosition when continuous dubbing
     * moves on to the next row.
     */
    @BindView(R.id.audioDubbingRecordRV)
    RecyclerView audioDubbingRecordRV;
    @BindView(R.id.relativeDubbing)
    RelativeLayout relativeDubbing;
    @BindView(R.id.textFinishWorks)
    SuperTextView textFinishWorks;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Finish bar holding textFinishWorks; initView hides it and onUpdate shows it once tagMap
     * holds a take for every row.
     */
    @BindView(R.id.constraintDubbing)
    ConstraintLayout constraintDubbing;
    /**
     * Plays back a video take in camera mode; player shows it and stopPlaying stops and hides it
     * again.
     */
    @BindView(R.id.vedio_record)
    VideoView vedioRecord;
    /**
     * Shows the whole seconds left of the pre-record countdown; hidden when the countdown ends or
     * is skipped.
     */
    @BindView(R.id.tvDownTime)
    TextView tvDownTime;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Plays or pauses the source video; its selected state follows isPlay and stopPlaying clears
     * it.
     */
    @BindView(R.id.mBtnPlay)
    ImageView mBtnPlay;
    @BindView(R.id.llPlay)
    LinearLayout llPlay;
    /**
     * Position in the source video, in seconds.
     */
    SeekBar seekBar;

    /**
     * Extras: material id (type 1 a textbook dubbing material, 2 a dubbing lesson), video or audio
     * dubbing, cover, title and homework exercise id.
     */
    String vedioSourceId;
    /**
     * Type 1 loads rows through duMaterialVideoSection and any other value through
     * getmineAudioExerciseSection; the type is also sent with the compose request and stored in
     * the draft as text.
     */
    private int type;
    /**
     * Fixed for the screen's life: true records with the camera recorder into .mp4 takes, uploads
     * through uploadFile and has no evaluation; false records with RecordManager into .wav takes,
     * evaluates each take and uploads through uploadAudio.
     */
    boolean hasCamera;
    private String cover;
    private String title;
    /**
     * Passed on unchanged in the compose request; null when the intent carries no such extra.
     */
    private String exerciseId;

    /**
     * A row's index in this list is the key of every per-row map and part of every take and score
     * file name, so a take is only found again when its row index, start and end all match.
     */
    List<MineAudioExerciseSectionResponse.ItemsBean> list = new ArrayList<>();
    DubbingSentenceAdapter adapter;

    /**
     * Source video player, muted while a take is recorded or played back and with sound when
     * listening or pressing play; every position this class passes to seek is in seconds.
     */
    TXVodPlayer mVodPlayer;
    /**
     * Created only when hasCamera is true, and each use of it sits behind a hasCamera check or in
     * a countdown that only camera mode creates.
     */
    TXUGCRecord mTXCameraRecord;
    /**
     * One evaluator for all takes; getEvaluation gives it a fresh listener for each take and
     * onDestroy clears it.
     */
    private final TAIOralEvaluation oral = new TAIOralEvaluation();
    /**
     * Evaluation credentials, fetched only in audio mode; until the reply arrives, getEvaluation
     * passes a null app id, secret id and key.
     */
    private EvaluationSignResponse evaluationSign;
    /**
     * Shown when the microphone permission is denied, or missing when continuous dubbing starts;
     * its only button closes it.
     */
    AlertDialog recordAudioPermissionTipDialog;
    private DubbingTipDialogFragment dubbingTipDialogFragment;
    /**
     * At most one audio take plays at a time: releaseAudioPlayer runs before a new one is created
     * and whenever playback stops.
     */
    private MediaPlayer audioPlayer;

    /**
     * Set when a take starts and cleared by finishRecord, a manual stop or onItemClick's delayed
     * reset; while it is true, playback, word lookups, finishing and continuous start are refused.
     */
    boolean isRecord = false;
    /**
     * True while the source video or a take plays; stopPlaying clears it, and so do the manual
     * stop and the start of a take over playback.
     */
    boolean isPlay = false;
    /**
     * Row of the current or next take; onUpdate compares it with the bound row both to start a
     * continuous take and to show the live bar.
     */
    int recordPosition = 0;
    /**
     * Continuous dubbing (checkbox): when a take ends, the next row starts recording.
     */
    boolean isStartLongPei = false;
    /**
     * Count down before a take starts.
     */
    boolean isShowRecordDialog = true;
    /**
     * Listening to the original sound (true) or playing the row (false); stopTime is where the
     * listening ends, in milliseconds.
     */
    boolean openListen = false;
    float stopTime;
    /**
     * Whether the take is kept when the recorder stops: a take stopped by hand is dropped.
     */
    boolean saveFile = true;
    /**
     * Milliseconds elapsed in the running take, updated on each 100 ms tick, so rebinding the
     * recording row shows its bar where the take stands.
     */
    float recordProgress;
    /**
     * File name, without folder, that onRecordResult gives the next audio take; set just before
     * RecordManager starts.
     */
    String strAudioFileName;
    /**
     * One timer serves recording, listening and take playback; each starter cancels the previous
     * one, so only the newest of these runs.
     */
    CountDownTimer countDownTimer;

    /**
     * By row: the take file, the score file and the four scores.
     */
    Map<Integer, String> tagMap = new HashMap<>();
    Map<Integer, String> scoreMap = new HashMap<>();
    Map<Integer, Double> mMyScorePronAccuracy = new HashMap<>();
    Map<Integer, Double> mMyScorePronCompletion = new HashMap<>();
    Map<Integer, Double> mMyScorePronFluency = new HashMap<>();
    Map<Integer, Double> mMyScoreSuggested = new HashMap<>();

    /**
     * The row being recorded, evaluated when the recorder hands its file over.
     */
    private String evalSentence;
    /**
     * Has the form id_row_start_end, for example 12_0_1.5_3.5; saveScore prefixes it with
     * iblahScore_ to name the score file that onUpdate looks for.
     */
    private String evalKey;
    private int evalPosition;

    /**
     * Carries the compose polling; onDestroy removes its callbacks so polling stops with the
     * screen.
     */
    private final Handler handler = new Handler();
    private String composeTaskId;
    /**
     * Filled by uploadTake in row order, since each upload starts only after the previous one
     * succeeded; cleared at the start of every finishWorks.
     */
    private final List<ComposeMediaRequest.SectionBean> sections = new ArrayList<>();

    /**
     * No presenter: requests go straight through apiServer and addDisposable inherited from
     * BaseActivity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing);
        ButterKnife.bind(this);
        // Extras are read before initRecorder and getSections, which depend on the camera flag, id
        // and type.
        this.vedioSourceId = getIntent().getStringExtra("id");
        this.type = getIntent().getIntExtra("type", 1);
        this.hasCamera = getIntent().getBooleanExtra("needCamera", false);
        this.cover = getIntent().getStringExtra("cover");
        this.title = getIntent().getStringExtra("title");
        this.exerciseId = getIntent().getStringExtra("exerciseId");
        // Falls back to a fixed title when the title extra is null or empty.
        setToolBar(TextUtils.isEmpty(this.title) ? "配音" : this.title, "");
        initView();
        initRecorder();
        getSections();
        // Only audio dubbing evaluates takes, so only it needs the evaluation credentials.
        if (!this.hasCamera) {
            getEvaluationSign();
        }
    }

    private void initView() {
        this.seekBar = findViewById(R.id.seekBar);
        // The source video renders into the TXCloudVideoView; the separate VideoView vedioRecord
        // is only for playing back video takes.
        this.mVodPlayer = new TXVodPlayer(this);
        this.mVodPlayer.setPlayerView((TXCloudVideoView) findViewById(R.id.videoView));
        // Finish bar and countdown stay hidden until onUpdate sees every row dubbed or a countdown
        // starts.
        this.constraintDubbing.setVisibility(View.GONE);
        this.tvDownTime.setVisibility(View.GONE);
        this.recordAudioPermissionTipDialog = new AlertDialog.Builder(this)
                .setTitle("权限说明")
                .setMessage("配音需要使用麦克风，请在系统设置中允许录音权限")
                .setPositiveButton("确定", null)
                .create();
        this.dubbingTipDialogFragment = DubbingTipDialogFragment.getInstance();
        // The adapter is built over the same list that getSections later refills.
        this.adapter = new DubbingSentenceAdapter(this, R.layout.dubbing_text_layout, this.list);
        this.audioDubbingRecordRV.setLayoutManager(new LinearLayoutManager(this));
        this.audioDubbingRecordRV.setAdapter(this.adapter);
        // Going back first asks whether to keep a draft.
        this.mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        this.mBtnPlay.setOnClickListener(v -> {
            // Play is refused during a take, because the source video then runs muted in step with
            // the recording.
            if (this.isRecord) {
                ToastUtils.showShort("请等待录音结束后在播放");
                return;
            }
            if (this.isPlay) {
                stopPlaying();
            } else {
                // Plays the source video with sound from where it stands.
                this.openListen = false;
                this.mVodPlayer.setMute(false);
                this.mVodPlayer.resume();
                this.isPlay = true;
            }
            this.mBtnPlay.setSelected(this.isPlay);
        });
        // A setChecked(false) elsewhere also lands here, so unchecking in code ends continuous
        // dubbing through startLongPei(false).
        this.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> startLongPei(isChecked));
        this.textFinishWorks.setOnClickListener(v -> finishWorks());
    }

    /**
     * The recorder writes into the takes folder and hands each file over when it stops.
     */
    private void initRecorder() {
        // Creates the takes folder before any recorder writes to it; an existing folder is left as
        // it is.
        new File(TXUGC_DIR).mkdirs();
        if (this.hasCamera) {
            this.mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        }
        RecordManager.getInstance().init(getApplication(), true);
        // RecordManager writes into the takes folder and hands each file to onRecordResult, which
        // renames it to the row's take name.
        RecordManager.getInstance().changeRecordDir(TXUGC_DIR);
        RecordManager.getInstance().setRecordResultListener(this::onRecordResult);
    }

    /**
     * Type 1 loads the sentences of a textbook dubbing material, any other type those of a dubbing
     * lesson; the answer also names the source video.
     */
    private void getSections() {
        Observable<BaseModel<MineAudioExerciseSectionResponse>> observable;
        if (this.type == 1) {
            IdRequest request = new IdRequest();
            request.setId(this.vedioSourceId);
            observable = this.apiServer.duMaterialVideoSection(request);
        } else {
            LessonIdRequest request = new LessonIdRequest();
            request.setLessionId(this.vedioSourceId);
            observable = this.apiServer.getmineAudioExerciseSection(request);
        }
        addDisposable(observable, new BaseObserver<BaseModel<MineAudioExerciseSectionResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineAudioExerciseSectionResponse> baseModel) {
                MineAudioExerciseSectionResponse data = baseModel.getData();
                // A reply without data or without items leaves the current rows and player
                // untouched.
                if (data == null || data.getItems() == null) {
                    return;
                }
                DubbingActivity.this.list.clear();
                DubbingActivity.this.list.addAll(data.getItems());
                if (!DubbingActivity.this.list.isEmpty()) {
                    // The seek bar spans up to the last row's end, rounded up to whole seconds: an
                    // end of 42.3 gives a maximum of 43.
                    MineAudioExerciseSectionResponse.ItemsBean last = DubbingActivity.this.list.get(DubbingActivity.this.list.size() - 1);
                    DubbingActivity.this.seekBar.setMax((int) Math.ceil(last.getEndtime()));
                }
                if (!TextUtils.isEmpty(data.getMaterial())) {
                    // The video is loaded paused; it only runs when a take, a listen or the play
                    // button calls resume.
                    DubbingActivity.this.mVodPlayer.setAutoPlay(false);
                    DubbingActivity.this.mVodPlayer.startPlay(data.getMaterial());
                }
                DubbingActivity.this.adapter.replaceAll(DubbingActivity.this.list);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void getEvaluationSign() {
        addDisposable(this.apiServer.getEvaluationSign(new NoParamsBean()), new BaseObserver<BaseModel<EvaluationSignResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<EvaluationSignResponse> baseModel) {
                DubbingActivity.this.evaluationSign = baseModel.getData();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * A translatable word was tapped: shows its phonetic and meanings.
     */
    void toTranslateWord(final String word) {
        // Builds one toast: the word, its phonetic in brackets when present, then each meaning on
        // its own line, so a word with a phonetic and two meanings gives three lines.
        addDisposable(this.apiServer.translateWord(word), new BaseObserver<EnglishWordInfo>(this) {
            @Override
            public void onSuccess(EnglishWordInfo englishWordInfo) {
                // No result or no basic block gives a short toast instead.
                if (englishWordInfo == null || englishWordInfo.getBasic() == null) {
                    ToastUtils.showShort("暂无释义");
                    return;
                }
                EnglishWordInfo.BasicBean basic = englishWordInfo.getBasic();
                StringBuilder builder = new StringBuilder(word);
                if (!TextUtils.isEmpty(basic.getUkphonetic())) {
                    builder.append(" [").append(basic.getUkphonetic()).append("]");
                }
                if (basic.getExplains() != null) {
                    for (String explain : basic.getExplains()) {
                        builder.append("\n").append(explain);
                    }
                }
                ToastUtils.showLong(builder.toString());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * A take has started: the muted source video runs along, the bar advances over the row's
     * duration and the take ends with it. path is the video path or the audio file name, key is
     * id_row_start_end.
     */
    void setProgress(String path, String sentence, String key, final long maxProgress, final NumberProgressBar numberProgressBar, final int position) {
        // Remembers sentence, key and row for the evaluation that onRecordResult starts later;
        // path is only logged.
        Log.i(TAG, "record " + path);
        this.evalSentence = sentence;
        this.evalKey = key;
        this.evalPosition = position;
        this.recordProgress = 0;
        // The caller has already muted the source video and moved it to the row start, so it now
        // runs along with the take.
        this.mVodPlayer.resume();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Ticks every 100 ms: with maxProgress 2000, a tick at 1500 ms left stores 500 ms elapsed;
        // onFinish ends the take exactly at the row's length.
        this.countDownTimer = new CountDownTimer(maxProgress, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                DubbingActivity.this.recordProgress = maxProgress - millisUntilFinished;
                numberProgressBar.setProgress(DubbingActivity.this.recordProgress);
            }

            @Override
            public void onFinish() {
                numberProgressBar.setProgress(maxProgress);
                finishRecord(position);
            }
        }.start();
    }

    /**
     * The take reached its length: the recorder stops and the take is kept. In continuous dubbing
     * recordPosition moves on first, so that rebinding starts the next row and not this one again.
     */
    private void finishRecord(int position) {
        // saveFile true keeps this take, unlike a manual stop in onRecordClick, which sets it
        // false.
        this.isRecord = false;
        this.saveFile = true;
        this.mVodPlayer.pause();
        int next = position + 1;
        // With three rows, finishing row 1 moves recordPosition to 2; finishing row 2 unchecks the
        // box, which through startLongPei(false) ends continuous dubbing.
        if (this.isStartLongPei) {
            if (next < this.list.size()) {
                this.recordPosition = next;
            } else {
                this.checkbox.setChecked(false);
            }
        }
        // Stopping the recorder is what hands the file over: the camera recorder writes the .mp4
        // named at start, RecordManager calls onRecordResult.
        if (this.hasCamera) {
            this.mTXCameraRecord.stopRecord();
        } else {
            RecordManager.getInstance().stop();
        }
        // Rebinding the finished row registers its take in tagMap when the file exists and resets
        // its bar, since isRecord is now false.
        this.adapter.notifyItemChanged(position);
        // An audio take starts the next row once the recorder has handed the take over.
        if (this.isStartLongPei && this.recordPosition == next && this.hasCamera) {
            this.audioDubbingRecordRV.scrollToPosition(next);
            this.adapter.notifyItemChanged(next);
        }
    }

    /**
     * The recorder handed over a take: it is renamed to the row's audio file and evaluated. A take
     * stopped by hand is dropped.
     */
    private void onRecordResult(File file) {
        // A manual stop (saveFile false) or a missing take name deletes the handed-over file
        // instead of keeping it.
        if (!this.saveFile || TextUtils.isEmpty(this.strAudioFileName)) {
            file.delete();
            return;
        }
        // For example strAudioFileName iblahRecAudio_12_0_1.5_3.5_.wav becomes that file in the
        // takes folder, the same path onUpdate checks.
        File take = new File(TXUGC_DIR, this.strAudioFileName);
        // An older take of the same row is deleted first so the new one takes its place.
        if (take.exists()) {
            take.delete();
        }
        // Evaluation runs only when the rename worked; sentence, key and row are the ones
        // setProgress stored for this take.
        if (!file.renameTo(take)) {
            ToastUtils.showShort("录音文件不存在");
        } else {
            getEvaluation(take.getAbsolutePath(), this.evalSentence, this.evalKey, this.evalPosition);
        }
        // On the main thread, continuous dubbing rebinds the row finishRecord chose, which starts
        // its take; the !isRecord test skips this when a take has already started.
        runOnUiThread(() -> {
            if (this.isStartLongPei && !this.isRecord) {
                this.audioDubbingRecordRV.scrollToPosition(this.recordPosition);
                this.adapter.notifyItemChanged(this.recordPosition);
            }
        });
    }

    /**
     * The whole take goes to the evaluation in one chunk. The scores are written to the row's score
     * file as "overall,accuracy,completion,fluency", which the row shows when it is rebound.
     */
    private void getEvaluation(String filePath, String refText, final String key, final int position) {
        // The listener is replaced on each call and captures this take's key and row.
        this.oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error) {
                // Scores are saved only with a result and an error whose code is 0; either way the
                // row is rebound so it shows whatever score file exists.
                if (ret != null && error != null && error.code == 0) {
                    saveScore(key, ret);
                } else {
                    Log.e(TAG, "evaluation " + error);
                }
                runOnUiThread(() -> DubbingActivity.this.adapter.notifyItemChanged(position));
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onVolumeChanged(int volume) {
            }
        });
        TAIOralEvaluationParam param = new TAIOralEvaluationParam();
        param.context = this;
        // Credentials come from evaluationSign and stay null while it has not arrived.
        param.appId = this.evaluationSign == null ? null : this.evaluationSign.getAppId();
        param.soeAppId = "default";
        param.sessionId = UUID.randomUUID().toString();
        param.workMode = 1;
        param.evalMode = 1;
        param.storageMode = 0;
        param.serverType = 0;
        param.fileType = 2;
        param.scoreCoeff = 1.0;
        param.refText = refText;
        param.secretId = this.evaluationSign == null ? null : this.evaluationSign.getSecretId();
        param.secretKey = this.evaluationSign == null ? null : this.evaluationSign.getSecretKey();
        // The whole file is read into one buffer sized by available() and sent as a single chunk,
        // seqId 1 with bEnd true; any failure here is only printed.
        try {
            InputStream is = new FileInputStream(filePath);
            byte[] audio = new byte[is.available()];
            is.read(audio);
            is.close();
            TAIOralEvaluationData entity = new TAIOralEvaluationData();
            entity.seqId = 1;
            entity.bEnd = true;
            entity.audio = audio;
            // This callback only logs; scores arrive through the listener set above.
            this.oral.oralEvaluation(param, entity, result -> Log.d(TAG, "evaluation " + result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the row's score file with one line such as 72.5,80.0,90.0,70.0, in the order
     * onUpdate splits it: overall, accuracy, completion, fluency. A write failure is printed and
     * the row then has no scores.
     */
    private void saveScore(String key, TAIOralEvaluationRet ret) {
        try {
            FileWriter writer = new FileWriter(new File(TXUGC_DIR, "iblahScore_" + key + ".txt"));
            writer.write(ret.suggestedScore + "," + ret.pronAccuracy + "," + ret.pronCompletion + "," + ret.pronFluency);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Original sound: plays length seconds from start (seconds) with sound; progressBar follows.
     */
    void playerforListTap(final ProgressBar progressBar, float start, float length) {
        // A length of 2.25 seconds gives 2250 ms, used both as the bar maximum and as the timer
        // length.
        final long duration = (long) (length * 1000.0f);
        this.isPlay = true;
        this.mVodPlayer.setMute(false);
        // start stays in seconds here, unlike the bar, which counts milliseconds.
        this.mVodPlayer.seek(start);
        this.mVodPlayer.resume();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax((int) duration);
        progressBar.setProgress(0);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress((int) (duration - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the span ends the bar hides and stopPlaying pauses the video, clears isPlay
                // and resets the play button.
                progressBar.setVisibility(View.GONE);
                DubbingActivity.this.openListen = false;
                stopPlaying();
            }
        }.start();
    }

    /**
     * Plays back a take with the source video from the row's start (muted when muteSource); the
     * bar runs over the row's duration.
     */
    void player(String path, final NumberProgressBar numberProgressBar, final long maxProgress, int start, final int position, boolean muteSource) {
        // A row without a take has no path in tagMap, and nothing plays then.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.isPlay = true;
        // The only caller passes true, so the take is heard over the silent source video.
        this.mVodPlayer.setMute(muteSource);
        // The row start arrives cut to whole seconds: a start of 3.7 seeks to 3.
        this.mVodPlayer.seek(start);
        this.mVodPlayer.resume();
        // Camera takes play in vedioRecord; audio takes play in a new MediaPlayer.
        if (this.hasCamera) {
            this.vedioRecord.setVisibility(View.VISIBLE);
            this.vedioRecord.setVideoPath(path);
            this.vedioRecord.start();
        } else {
            releaseAudioPlayer();
            try {
                this.audioPlayer = new MediaPlayer();
                this.audioPlayer.setDataSource(path);
                // prepare blocks until the file is ready, so start follows directly; a file that
                // fails is logged and the timer still runs.
                this.audioPlayer.prepare();
                this.audioPlayer.start();
            } catch (Exception e) {
                Log.e(TAG, "can't play " + path, e);
            }
        }
        numberProgressBar.setProgress(0.0f);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // The bar and timer follow the row's length, not the take's, and onFinish stops every
        // player and rebinds the row.
        this.countDownTimer = new CountDownTimer(maxProgress, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                numberProgressBar.setProgress(maxProgress - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                numberProgressBar.setProgress(maxProgress);
                stopPlaying();
                DubbingActivity.this.adapter.notifyItemChanged(position);
            }
        }.start();
    }

    /**
     * Stops all playback: the source video and a take being played back.
     */
    private void stopPlaying() {
        // Cancels the shared timer whatever started it, then stops the source video, a video take
        // and an audio take.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.mVodPlayer.pause();
        this.vedioRecord.stopPlayback();
        this.vedioRecord.setVisibility(View.GONE);
        releaseAudioPlayer();
        this.isPlay = false;
        this.mBtnPlay.setSelected(false);
    }

    /**
     * Releasing and nulling lets player and stopPlaying call this any number of times.
     */
    private void releaseAudioPlayer() {
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
    }

    /**
     * Moves the source video to second.
     */
    void seekTo(int second) {
        // Moves the source video and the seek bar together, both in seconds.
        this.mVodPlayer.seek(second);
        this.seekBar.setProgress(second);
    }

    /**
     * Continuous dubbing checked: recording starts at the first row without a take, and each take
     * that ends starts the next row.
     */
    private void startLongPei(boolean isChecked) {
        // Unchecking only clears the flag; a take already running still finishes, but finishRecord
        // then no longer moves recordPosition on.
        if (!isChecked) {
            this.isStartLongPei = false;
            return;
        }
        // Refused while recording, playing or before rows load; unchecking the box re-enters this
        // method with false.
        if (this.isRecord || this.isPlay || this.list.isEmpty()) {
            ToastUtils.showShort("请等待录音或播放结束后再开始连续配音");
            this.checkbox.setChecked(false);
            return;
        }
        // Audio mode needs the microphone permission up front, because continuous takes start from
        // a rebind without the request that a click makes.
        if (!this.hasCamera && !PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            this.recordAudioPermissionTipDialog.show();
            this.checkbox.setChecked(false);
            return;
        }
        // Finds the first row without a take but stops at the last row: with three rows and takes
        // in rows 0 and 1 it starts at 2, and with all three dubbed it also starts at 2, recording
        // the last row again.
        int start = 0;
        while (start < this.list.size() - 1 && this.tagMap.get(start) != null) {
            start++;
        }
        this.isStartLongPei = true;
        this.saveFile = true;
        this.recordPosition = start;
        this.audioDubbingRecordRV.scrollToPosition(start);
        // Rebinding the chosen row is what starts its take in onUpdate.
        this.adapter.notifyItemChanged(start);
    }

    /**
     * Finishing the work: uploads every take, then composes them.
     */
    private void finishWorks() {
        // Refused while recording or playing, so no take is still running when the upload starts.
        if (this.isRecord || this.isPlay) {
            ToastUtils.showShort("请等待录音或播放结束");
            return;
        }
        // Keys are row indexes, so tagMap holding as many entries as list means every row has a
        // take; tagMap only fills as rows are bound.
        if (this.list.isEmpty() || this.tagMap.size() < this.list.size()) {
            ToastUtils.showShort("请先完成全部配音");
            return;
        }
        showDialog("作品上传中...");
        this.sections.clear();
        // Uploads start at row 0; each success starts the next, and the last one starts
        // composeMedia.
        uploadTake(0);
    }

    /**
     * Uploads the take of row position: videos through the media upload, audio through the audio
     * upload.
     */
    private void uploadTake(final int position) {
        // Each take is sent as the multipart field file under its own file name.
        File file = new File(this.tagMap.get(position));
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Video takes use uploadFile and audio takes uploadAudio; both answer with the uploaded
        // url.
        Observable<BaseModel<MediaUploadImgResponse>> observable = this.hasCamera ? this.apiServer.uploadFile(part) : this.apiServer.uploadAudio(part);
        addDisposable(observable, new BaseObserver<BaseModel<MediaUploadImgResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MediaUploadImgResponse> baseModel) {
                MineAudioExerciseSectionResponse.ItemsBean bean = DubbingActivity.this.list.get(position);
                // Each section pairs the uploaded take's url with its row's start and end times.
                DubbingActivity.this.sections.add(new ComposeMediaRequest.SectionBean(baseModel.getData().getUrl(), bean.getStarttime(), bean.getEndtime()));
                // The next upload starts only after this one succeeded, which keeps sections in
                // row order; a failure hides the dialog and ends the chain.
                if (position + 1 < DubbingActivity.this.list.size()) {
                    uploadTake(position + 1);
                } else {
                    composeMedia();
                }
            }

            @Override
            public void onError(String msg) {
                dissmissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void composeMedia() {
        showDialog("作品合成中...");
        ComposeMediaRequest request = new ComposeMediaRequest();
        request.setSourceId(this.vedioSourceId);
        request.setType(this.type);
        request.setExerciseId(this.exerciseId);
        request.setNeedCamera(this.hasCamera);
        // The request gets a copy of sections, so clearing sections later doesn't change it.
        request.setSections(new ArrayList<>(this.sections));
        addDisposable(this.apiServer.composeMedia(request), new BaseObserver<BaseModel<ComposeMediaResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<ComposeMediaResponse> baseModel) {
                // The task id is kept for the polling that starts right away.
                DubbingActivity.this.composeTaskId = baseModel.getData().getTaskId();
                queryComposeProgress();
            }

            @Override
            public void onError(String msg) {
                dissmissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Asks for the compose task every second; when it is done the scores are saved and the result
     * screen opens.
     */
    private void queryComposeProgress() {
        ComposeTaskProgressRequest request = new ComposeTaskProgressRequest();
        request.setTaskId(this.composeTaskId);
        addDisposable(this.apiServer.composeMediaResult(request), new BaseObserver<BaseModel<ComposeTaskProgressResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<ComposeTaskProgressResponse> baseModel) {
                ComposeTaskProgressResponse data = baseModel.getData();
                // FINISH goes on to the scores and the result screen, FAIL ends with a toast, and
                // any other status polls again.
                if ("FINISH".equals(data.getStatus())) {
                    setVideoEvaluate(data);
                } else if ("FAIL".equals(data.getStatus())) {
                    dissmissDialog();
                    ToastUtils.showShort("作品合成失败，请重试");
                } else {
                    // Asks again after 1000 ms through handler, which onDestroy clears.
                    DubbingActivity.this.handler.postDelayed(DubbingActivity.this::queryComposeProgress, 1000);
                }
            }

            @Override
            public void onError(String msg) {
                dissmissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Audio dubbing records the average of the row scores on the work; video dubbing has none.
     */
    private void setVideoEvaluate(final ComposeTaskProgressResponse vedioInfo) {
        // Score maps fill only for audio rows whose score file held four values, so video works go
        // straight to the result.
        if (this.mMyScoreSuggested.isEmpty()) {
            toResult(vedioInfo);
            return;
        }
        SetVideoEvaluateRequest request = new SetVideoEvaluateRequest();
        request.setId(vedioInfo.getId());
        // Each value is the mean over the rows that have that score: rows scoring 80 and 90 send
        // 85.
        request.setScore(average(this.mMyScoreSuggested));
        request.setAccuracy(average(this.mMyScorePronAccuracy));
        request.setIntegrity(average(this.mMyScorePronCompletion));
        request.setFluency(average(this.mMyScorePronFluency));
        addDisposable(this.apiServer.setVideoEvaluate(request), new BaseObserver<BaseModel<SetVideoEvaluateResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SetVideoEvaluateResponse> baseModel) {
                toResult(vedioInfo);
            }

            @Override
            public void onError(String msg) {
                // The work exists, so the result screen opens even without its scores.
                toResult(vedioInfo);
            }
        });
    }

    /**
     * An empty map gives 0 rather than dividing by zero.
     */
    private static double average(Map<Integer, Double> scores) {
        if (scores.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Double score : scores.values()) {
            sum += score;
        }
        return sum / scores.size();
    }

    /**
     * The work is done: its draft is dropped and the result screen opens.
     */
    private void toResult(ComposeTaskProgressResponse vedioInfo) {
        dissmissDialog();
        // The finished work leaves the drafts list; its take files stay in the folder.
        DubbingRubblishHelper.getsInstance().deleteBook(this.vedioSourceId);
        // Posted sticky, so a drafts screen that subscribes later still gets the refresh.
        EventBus.getDefault().postSticky(new MsgType(UPDATE_DRAFTS));
        Intent intent = new Intent(this, DubbingResultActivity.class);
        // The compose result, whose id setVideoEvaluate used, goes to the result screen.
        intent.putExtra("vedioInfo", vedioInfo);
        startActivity(intent);
        finish();
    }

    /**
     * Once a row has a take, going back asks first: continue, keep a draft or delete it.
     */
    @Override
    public void onBackPressed() {
        // Back leaves directly only while no row has a take; the isAdded check keeps a second
        // press from showing the dialog twice.
        if (!this.tagMap.isEmpty()) {
            if (!this.dubbingTipDialogFragment.isAdded()) {
                this.dubbingTipDialogFragment.show(getSupportFragmentManager(), "");
            }
        } else {
            super.onBackPressed();
        }
    }

    private void dismissTipDialog() {
        if (this.dubbingTipDialogFragment.isAdded()) {
            this.dubbingTipDialogFragment.dismiss();
        }
    }

    /**
     * Continue only closes the dialog; dubbing goes on where it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueToDubbingEvent(ContinueToDubbingEvent event) {
        dismissTipDialog();
    }

    /**
     * Keeps a draft: the drafts list records the material and the takes stay on the device, so
     * dubbing goes on from them next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveAndDubbingNextEvent(SaveAndDubbingNextEvent event) {
        dismissTipDialog();
        // The draft entry stores id, title, cover, type as text and the camera flag, enough to
        // reopen this screen; the take files found by name supply the rest.
        DubbingRubblishHelper.getsInstance().insertBook(new DubbingRubbishBean(this.vedioSourceId, this.title, this.cover, this.type + "", this.hasCamera));
        EventBus.getDefault().postSticky(new MsgType(UPDATE_DRAFTS));
        finish();
    }

    /**
     * Deletes the draft: its entry in the drafts list and the takes on the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDraftAndBackEvent(DeleteDraftAndBackEvent event) {
        dismissTipDialog();
        DubbingRubblishHelper.getsInstance().deleteBook(this.vedioSourceId);
        deleteTakes();
        EventBus.getDefault().postSticky(new MsgType(UPDATE_DRAFTS));
        finish();
    }

    /**
     * Each prefix is joined with the id and an underscore, so deleting material 12 leaves files of
     * material 123; covers need their own prefix because iblahRecprdCover_12_ does not start with
     * iblahRecprd_12_.
     */
    private void deleteTakes() {
        File[] files = new File(TXUGC_DIR).listFiles();
        if (files == null) {
            return;
        }
        String[] prefixes = {"iblahRecAudio_", "iblahRecprd_", "iblahRecprdCover_", "iblahScore_"};
        for (File file : files) {
            for (String prefix : prefixes) {
                if (file.getName().startsWith(prefix + this.vedioSourceId + "_")) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the compose polling and the shared timer before the players are released.
        this.handler.removeCallbacksAndMessages(null);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // An unfinished take is dropped.
        if (this.isRecord) {
            this.saveFile = false;
            if (this.hasCamera) {
                this.mTXCameraRecord.stopRecord();
            } else {
                RecordManager.getInstance().stop();
            }
        }
        // Listeners are cleared so the recorder and the evaluator no longer point at this screen.
        RecordManager.getInstance().setRecordResultListener(null);
        this.oral.setListener(null);
        this.mVodPlayer.stopPlay(true);
        this.vedioRecord.stopPlayback();
        releaseAudioPlayer();
        super.onDestroy();
    }

    /**
     * Binds one sentence row; every bind rereads the row's take and score files, so notifying a
     * row is how a finished take, a score or the next continuous take shows up.
     */
    class DubbingSentenceAdapter extends CommonRecyclerAdapter<MineAudioExerciseSectionResponse.ItemsBean> {

        /**
         * The layout id and the item list go to the base adapter unchanged. All shared playback and
         * recording state lives in the activity: isRecord, isPlay, recordPosition and the per-position
         * maps.
         */
        DubbingSentenceAdapter(Context context, int layoutResId, List<MineAudioExerciseSectionResponse.ItemsBean> all) {
            super(context, layoutResId, all);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, MineAudioExerciseSectionResponse.ItemsBean bean, final int position) {
            bean.setSentence("");
            TextView tvFree = helper.getView(R.id.textVipTip);
            TagFlowLayout tagFlowLayout = helper.getView(R.id.textRecordContent);
            String str = "";
            for (int i = 0; i < bean.getContentList().size(); i++) {
                str = str + bean.getContentList().get(i).getWord() + " ";
            }
            bean.setSentence(str);
            // Each word becomes one tag; taps go to WordTagClickListener.
            tagFlowLayout.setAdapter(new WordTagAdapter(bean.getContentList()));
            tagFlowLayout.setOnTagClickListener(new WordTagClickListener(bean));
            if (DubbingActivity.this.hasCamera) {
                // Take name pattern iblahRecprd_id_row_start_end_.mp4, the same the recorder is
                // given; a file found registers the row in tagMap, and rows are not removed from
                // tagMap here.
                String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                File videoFile = new File(videoLoalPath);
                if (videoFile.exists()) {
                    DubbingActivity.this.tagMap.put(position, videoLoalPath);
                }
            } else {
                // Audio takes follow the same pattern with the iblahRecAudio_ prefix and .wav.
                String audioPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecAudio_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.wav";
                File audioFile = new File(audioPath);
                if (audioFile.exists()) {
                    DubbingActivity.this.tagMap.put(position, audioPath);
                }
                // Matches saveScore's name: iblahScore_, the key and .txt, with no underscore
                // before the extension.
                String scorePath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahScore_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + ".txt";
                ImageView imageEvaluate = helper.getView(R.id.imageEvaluate);
                TextView textScore = helper.getView(R.id.textScore);
                try {
                    File scoreFile = new File(scorePath);
                    // Without a score file the score views are hidden and the bean is marked
                    // unscored.
                    if (!scoreFile.exists()) {
                        bean.setSeted(false);
                        imageEvaluate.setVisibility(View.INVISIBLE);
                        textScore.setVisibility(View.INVISIBLE);
                    } else {
                        imageEvaluate.setVisibility(View.VISIBLE);
                        textScore.setVisibility(View.VISIBLE);
                        // The score file is remembered for the row before it is read.
                        DubbingActivity.this.scoreMap.put(position, scorePath);
                        FileInputStream inputStream = new FileInputStream(scoreFile);
                        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                        String[] lines;
                        try {
                            // Only the first line is read; an empty or malformed file ends in the
                            // empty catch below, leaving the views as they were set so far.
                            lines = br.readLine().split(",");
                        } finally {
                            br.close();
                        }
                        // The overall score is cut to an int before display: 72.9 gives 72, raised
                        // to 72 + 14 = 86; 61 gives 61 + 19 = 80 because the halving is integer
                        // division.
                        int number = (int) Double.valueOf(lines[0]).doubleValue();
                        // scores other than 0 and 100 are raised halfway toward 100
                        if (!(number == 0 || number == 100)) {
                            number += (100 - number) / 2;
                        }
                        textScore.setText(number + "分");
                        // Maps fill only when all four values are there, and they hold the raw
                        // scores, not the raised one, for setVideoEvaluate to average.
                        if (lines.length == 4) {
                            DubbingActivity.this.mMyScorePronAccuracy.put(position, Double.parseDouble(lines[1]));
                            DubbingActivity.this.mMyScorePronCompletion.put(position, Double.parseDouble(lines[2]));
                            DubbingActivity.this.mMyScorePronFluency.put(position, Double.parseDouble(lines[3]));
                            DubbingActivity.this.mMyScoreSuggested.put(position, Double.parseDouble(lines[0]));
                        }
                        // Badge by the raised score: 0 gives grade_3, 85 to 100 grade_1, 60 to 84
                        // grade_2, 1 to 59 grade_3; a raw 20 becomes 60 and shows grade_2.
                        if (number == 0) {
                            Glide.with(DubbingActivity.this.mActivity).load(R.drawable.grade_3).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                        } else if (number == 100) {
                            Glide.with(DubbingActivity.this.mActivity).load(R.drawable.grade_1).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                        } else if (number <= 0 || number >= 60) {
                            if (number >= 60 && number < 85) {
                                Glide.with(DubbingActivity.this.mActivity).load(R.drawable.grade_2).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                            } else if (number >= 85 && number < 100) {
                                Glide.with(DubbingActivity.this.mActivity).load(R.drawable.grade_1).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                            }
                        } else {
                            Glide.with(DubbingActivity.this.mActivity).load(R.drawable.grade_3).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                        }
                        bean.setSeted(true);
                    }
                } catch (Exception e) {
                }
            }
            // Checked on every bind, so once all rows are dubbed each rebind repeats the toast and
            // shows the finish bar.
            if (DubbingActivity.this.tagMap.size() == DubbingActivity.this.list.size()) {
                ToastUtils.showShort("配音完成，请预览后上传作品");
                DubbingActivity.this.constraintDubbing.setVisibility(View.VISIBLE);
            }
            SpanUtils.with(tvFree).append("开通").append("无限次评分").create();
            // Row label such as 2 / 5 for the second of five rows, next to the translation and the
            // row's length in seconds formatted by BaseUtils.getTwoEndOfFloat.
            helper.setText(R.id.textSort, (position + 1) + " / " + DubbingActivity.this.list.size()).setText(R.id.textTranslateContent, bean.getRemark()).setText(R.id.textCurrentRecordDuration, BaseUtils.getTwoEndOfFloat(bean.getEndtime() - bean.getStarttime()) + "s");
            final NumberProgressBar numberProgressBar = helper.getView(R.id.recordSeekBar);
            numberProgressBar.setEnabled(true);
            // Row length in milliseconds: a row from 1.5 to 3.5 seconds gives 2000.
            final long maxProgress = (long) ((bean.getEndtime() - bean.getStarttime()) * 1000.0f);
            // Continuous-dubbing mode. When this row is the current recordPosition, binding it starts
            // recording immediately, without a click; a row already recording is not started again.
            if (position == DubbingActivity.this.recordPosition && DubbingActivity.this.isStartLongPei && !DubbingActivity.this.isRecord) {
                if (DubbingActivity.this.hasCamera) {
                    DubbingActivity.this.recordPosition = position;
                    DubbingActivity.this.isRecord = true;
                    DubbingActivity.this.mVodPlayer.setMute(true);
                    DubbingActivity.this.mVodPlayer.seek(bean.getStarttime());
                    numberProgressBar.setMax((float) maxProgress);
                    // Parts left from an earlier camera recording are removed before the new one
                    // starts.
                    DubbingActivity.this.mTXCameraRecord.getPartsManager().deleteAllParts();
                    String videoLoalPath2 = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                    // The recorder gets the take path and a cover path built the same way; its
                    // result code is only logged.
                    int code = DubbingActivity.this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                    Log.e(DubbingActivity.this.TAG, "ComposeMediaResponse:start " + code);
                    DubbingActivity.this.setProgress(videoLoalPath2, bean.getSentence(), DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                } else {
                    // strAudioFileName is set before RecordManager starts, so onRecordResult names
                    // this take correctly.
                    DubbingActivity.this.isRecord = true;
                    DubbingActivity.this.strAudioFileName = "iblahRecAudio_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.wav";
                    DubbingActivity.this.mVodPlayer.setMute(true);
                    DubbingActivity.this.mVodPlayer.seek(bean.getStarttime());
                    RecordManager.getInstance().start();
                    numberProgressBar.setMax((float) maxProgress);
                    DubbingActivity.this.scoreMap.put(position, "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + ".txt");
                    // setProgress starts the row's timer, which ends the take through
                    // finishRecord.
                    DubbingActivity.this.setProgress(DubbingActivity.this.strAudioFileName, bean.getSentence(), DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                }
            }
            ImageView yuanyin = helper.getView(R.id.yuanyin);
            ImageView imageStartOrPauseRecord = helper.getView(R.id.imageStartOrPauseRecord);
            numberProgressBar.setMax((float) maxProgress);
            // The take-playback button shows only for rows with a take; the bar is set full for
            // them, though the block below sets it again.
            if (DubbingActivity.this.tagMap.get(position) == null || DubbingActivity.this.tagMap.get(position).equals("")) {
                imageStartOrPauseRecord.setVisibility(View.GONE);
                numberProgressBar.setProgress(0.0f);
            } else {
                imageStartOrPauseRecord.setVisibility(View.VISIBLE);
                numberProgressBar.setProgress((float) maxProgress);
            }
            // Original sound plays the row's span with sound through playerforListTap.
            yuanyin.setOnClickListener(new OriginalSoundClickListener(bean, helper, numberProgressBar));
            imageStartOrPauseRecord.setOnClickListener(v -> onPlayRecordClick(position, numberProgressBar, maxProgress, bean, v));
            ImageView imagePlayRecording = helper.getView(R.id.imagePlayRecording);
            // Runs after the block above, so its setProgress wins. The bar shows live recordProgress
            // only for the row being recorded; every other row is reset to 0.
            imagePlayRecording.setSelected(DubbingActivity.this.isRecord && DubbingActivity.this.recordPosition == position);
            if (DubbingActivity.this.isRecord && DubbingActivity.this.recordPosition == position) {
                numberProgressBar.setProgress(DubbingActivity.this.recordProgress);
            } else {
                numberProgressBar.setProgress(0.0f);
            }
            imagePlayRecording.setOnClickListener(v -> onRecordClick(imagePlayRecording, bean, maxProgress, numberProgressBar, position, v));
            helper.getView().setOnClickListener(new DubbingClickListener(this, position, numberProgressBar, maxProgress, bean));
        }

        public void onPlayRecordClick(int position, NumberProgressBar numberProgressBar, long maxProgress, MineAudioExerciseSectionResponse.ItemsBean bean, View view) {
            // Taps during playback do nothing; only an idle row plays its take, over the muted
            // source video.
            if (DubbingActivity.this.isRecord) {
                ToastUtils.showShort("请等待录音结束后在播放");
            } else if (!DubbingActivity.this.isPlay) {
                DubbingActivity.this.player(DubbingActivity.this.tagMap.get(position), numberProgressBar, maxProgress, (int) bean.getStarttime(), position, true);
            }
        }

        private void onRecordClick(ImageView imagePlayRecording, final MineAudioExerciseSectionResponse.ItemsBean bean, final long maxProgress, final NumberProgressBar numberProgressBar, final int position, View v) {
            // The record button is selected on the row being recorded, so a tap that stops a
            // running take sets saveFile false and onRecordResult drops that take.
            DubbingActivity.this.saveFile = !imagePlayRecording.isSelected();
            // In audio mode this is what stops a running take; a camera take is stopped in the
            // recording branch below.
            RecordManager.getInstance().stop();
            if (!DubbingActivity.this.isRecord) {
                if (!DubbingActivity.this.isPlay) {
                    if (DubbingActivity.this.hasCamera) {
                        if (DubbingActivity.this.isShowRecordDialog) {
                            DubbingActivity.this.tvDownTime.setVisibility(View.VISIBLE);
                            // Camera takes start after a 3000 ms countdown, or at once when
                            // isShowRecordDialog is false.
                            new VideoRecordCountDown(3000L, 1000L, position, bean, numberProgressBar, maxProgress).start();
                        } else {
                            DubbingActivity.this.tvDownTime.setVisibility(View.GONE);
                            DubbingActivity.this.recordPosition = position;
                            DubbingActivity.this.isRecord = true;
                            DubbingActivity.this.mVodPlayer.setMute(true);
                            DubbingActivity.this.mVodPlayer.seek(bean.getStarttime());
                            numberProgressBar.setMax((float) maxProgress);
                            DubbingActivity.this.mTXCameraRecord.getPartsManager().deleteAllParts();
                            String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                            int code = DubbingActivity.this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                            Log.e(DubbingActivity.this.TAG, "ComposeMediaResponse:start " + code);
                            DubbingActivity.this.setProgress(videoLoalPath, bean.getSentence(), DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                        }
                    } else {
                        // Audio takes go through the microphone permission request;
                        // AudioPermissionCallback then starts the countdown or the take.
                        PermissionUtils.permission(PermissionConstants.MICROPHONE).callback(new AudioPermissionCallback(position, bean, numberProgressBar, maxProgress)).request();
                    }
                } else {
                    // A tap during playback resets the bar and pauses the source video before
                    // recording; the camera countdown here is 2000 ms.
                    numberProgressBar.setProgress(0.0f);
                    DubbingActivity.this.isPlay = false;
                    DubbingActivity.this.mVodPlayer.pause();
                    if (DubbingActivity.this.hasCamera) {
                        if (DubbingActivity.this.isShowRecordDialog) {
                            DubbingActivity.this.tvDownTime.setVisibility(View.VISIBLE);
                            new VideoRecordCountDown(2000L, 1000L, position, bean, numberProgressBar, maxProgress).start();
                        } else {
                            DubbingActivity.this.tvDownTime.setVisibility(View.GONE);
                            DubbingActivity.this.recordPosition = position;
                            DubbingActivity.this.isRecord = true;
                            DubbingActivity.this.mVodPlayer.setMute(true);
                            DubbingActivity.this.mVodPlayer.seek(bean.getStarttime());
                            numberProgressBar.setMax((float) maxProgress);
                            DubbingActivity.this.mTXCameraRecord.getPartsManager().deleteAllParts();
                            String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                            int code = DubbingActivity.this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                            Log.e(DubbingActivity.this.TAG, "ComposeMediaResponse:start " + code);
                            DubbingActivity.this.setProgress(videoLoalPath, bean.getSentence(), DubbingActivity.this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                        }
                    } else {
                        PermissionUtils.permission(PermissionConstants.MICROPHONE).callback(new AudioPermissionCallback(position, bean, numberProgressBar, maxProgress)).request();
                    }
                }
            } else {
                // A tap while recording stops the take by hand: timer, flags and video stop here,
                // and the audio recorder was already stopped above.
                if (DubbingActivity.this.countDownTimer != null) {
                    DubbingActivity.this.countDownTimer.cancel();
                }
                numberProgressBar.setProgress(0.0f);
                DubbingActivity.this.isPlay = false;
                DubbingActivity.this.isRecord = false;
                DubbingActivity.this.mVodPlayer.pause();
                if (DubbingActivity.this.hasCamera) {
                    DubbingActivity.this.mTXCameraRecord.stopRecord();
                }
                // Stopping by hand also ends continuous dubbing, so the rebind below does not start
                // this row again.
                DubbingActivity.this.checkbox.setChecked(false);
            }
            // Rebinding shows the new state: a selected record button with live bar, or a reset
            // row.
            DubbingActivity.this.adapter.notifyItemChanged(position);
        }

        /**
         * Plays the source video for this segment with sound, then after the segment's duration
         * restores the row's views and seeks back to the segment start. It is refused while recording.
         * view is the clicked row (DubbingClickListener), which holds the row's progress_play.
         */
        void onItemClick(int position, final NumberProgressBar numberProgressBar, long duration, final MineAudioExerciseSectionResponse.ItemsBean bean, final View view) {
            if (DubbingActivity.this.isRecord) {
                ToastUtils.showShort("请等待录音结束后在播放");
                return;
            }
            // Sound on and openListen false: plain segment playback rather than the original-sound
            // mode.
            DubbingActivity.this.mVodPlayer.setMute(false);
            DubbingActivity.this.openListen = false;
            DubbingActivity.this.mVodPlayer.seek(bean.getStarttime());
            DubbingActivity.this.mVodPlayer.resume();
            numberProgressBar.setVisibility(View.GONE);
            ((ProgressBar) view.findViewById(R.id.progress_play)).setVisibility(View.VISIBLE);
            DubbingActivity.this.isPlay = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    numberProgressBar.setVisibility(View.VISIBLE);
                    ((ProgressBar) view.findViewById(R.id.progress_play)).setVisibility(View.GONE);
                    // A take started meanwhile keeps the video and its state.
                    if (DubbingActivity.this.isRecord) {
                        return;
                    }
                    DubbingActivity.this.mVodPlayer.pause();
                    DubbingActivity.this.isPlay = false;
                    DubbingActivity.this.isRecord = false;
                    // After the segment the video returns to the row start, and recordProgress
                    // takes the seek bar's value, which counts seconds.
                    DubbingActivity.this.seekTo((int) bean.getStarttime());
                    DubbingActivity.this.recordProgress = (float) DubbingActivity.this.seekBar.getProgress();
                    // Every row rebinds, which rereads all take and score files.
                    DubbingActivity.this.adapter.notifyDataSetChanged();
                }
            }, duration);
        }

        class WordTagAdapter extends TagAdapter<MineAudioExerciseSectionResponse.ItemsBean.ContentListBean> {
            WordTagAdapter(List<MineAudioExerciseSectionResponse.ItemsBean.ContentListBean> list) {
                super(list);
            }

            @Override
            public View getView(FlowLayout parent, int position, MineAudioExerciseSectionResponse.ItemsBean.ContentListBean word) {
                // Each word tag inflates item_word_fanyi and shows only the word's text.
                View itemView = View.inflate(DubbingActivity.this.mActivity, R.layout.item_word_fanyi, null);
                TextView txt = itemView.findViewById(R.id.tv_word);
                txt.setText(word.getWord());
                return itemView;
            }
        }

        class WordTagClickListener implements TagFlowLayout.OnTagClickListener {
            final MineAudioExerciseSectionResponse.ItemsBean item;
            WordTagClickListener(MineAudioExerciseSectionResponse.ItemsBean item) {
                this.item = item;
            }

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only words marked isIsTransfer react to a tap, and their lookup is refused while
                // a take records.
                if (item.getContentList().get(position).isIsTransfer()) {
                    if (!DubbingActivity.this.isRecord) {
                        DubbingActivity.this.toTranslateWord(item.getContentList().get(position).getWord());
                    } else {
                        ToastUtils.showShort("正在录音中,请稍后尝试");
                    }
                }
                return false;
            }
        }

        /**
         * Counts down before a camera take, then starts it with the same steps as the immediate
         * path in onRecordClick; time is the row's length in milliseconds.
         */
        class VideoRecordCountDown extends CountDownTimer {
            final int position;
            final MineAudioExerciseSectionResponse.ItemsBean item;
            final long time;
            final NumberProgressBar recordSeekBar;

            VideoRecordCountDown(long millisInFuture, long countDownInterval, int position, MineAudioExerciseSectionResponse.ItemsBean item, NumberProgressBar recordSeekBar, long time) {
                super(millisInFuture, countDownInterval);
                this.position = position;
                this.item = item;
                this.recordSeekBar = recordSeekBar;
                this.time = time;
            }

            @Override
            public void onFinish() {
                DubbingActivity.this.tvDownTime.setText("Go...");
                DubbingActivity.this.tvDownTime.setVisibility(View.GONE);
                DubbingActivity.this.recordPosition = position;
                DubbingActivity.this.isRecord = true;
                //录制视频
                DubbingActivity.this.mVodPlayer.setMute(true);
                DubbingActivity.this.mVodPlayer.seek(item.getStarttime());
                recordSeekBar.setMax(time);

                //删除之前的录制片段
                DubbingActivity.this.mTXCameraRecord.getPartsManager().deleteAllParts();


                String videopathstr = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + "iblahRecprd" + "_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + item.getStarttime() + "_" + item.getEndtime() + "_" + ".mp4";
                int result = DubbingActivity.this.mTXCameraRecord.startRecord(videopathstr,"/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/"+"iblahRecprdCover"+"_"+DubbingActivity.this.vedioSourceId+"_"+position+"_"+item.getStarttime()+"_"+item.getEndtime()+"_"+".jpg");
                Log.e(DubbingActivity.this.TAG, "ComposeMediaResponse:start " + result);
                DubbingActivity.this.setProgress(videopathstr, item.getSentence(), DubbingActivity.this.vedioSourceId+"_"+position+"_"+ item.getStarttime() + "_" + item.getEndtime(), time, recordSeekBar, position);

                DubbingActivity.this.adapter.notifyItemChanged(position);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down.
                DubbingActivity.this.tvDownTime.setText(millisUntilFinished / 1000L + "");
            }
        }

        /**
         * Result of the microphone request; holds the row, its bar and its length so the take can
         * start once the permission is granted.
         */
        class AudioPermissionCallback implements PermissionUtils.SimpleCallback {
            final int position;
            final MineAudioExerciseSectionResponse.ItemsBean item;
            final NumberProgressBar recordSeekBar;
            final long time;

            AudioPermissionCallback(int position, MineAudioExerciseSectionResponse.ItemsBean item, NumberProgressBar recordSeekBar, long time) {
                this.position = position;
                this.item = item;
                this.recordSeekBar = recordSeekBar;
                this.time = time;
            }

            @Override
            public void onDenied() {
                // The tip is shown only if it is not already on screen.
                if (!DubbingActivity.this.recordAudioPermissionTipDialog.isShowing()) {
                    DubbingActivity.this.recordAudioPermissionTipDialog.show();
                }
            }

            @Override
            public void onGranted() {

                if (!BaseUtils.fastClick()) return;

                // Audio countdown is 2000 ms; without it the take starts at once with the same
                // steps as AudioRecordCountDown.onFinish, except its rebind.
                if (DubbingActivity.this.isShowRecordDialog) {
                    // Countdown before recording starts
                    DubbingActivity.this.tvDownTime.setVisibility(View.VISIBLE);
                    new AudioRecordCountDown(this, 2000L, 1000L).start();
                } else {
                    DubbingActivity.this.tvDownTime.setVisibility(View.GONE);
                    DubbingActivity.this.recordPosition = position;
                    DubbingActivity.this.isRecord = true;
                    DubbingActivity.this.strAudioFileName = "iblahRecAudio_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + item.getStarttime() + "_" + item.getEndtime() + "_" + ".wav";
                    DubbingActivity.this.mVodPlayer.setMute(true);
                    DubbingActivity.this.mVodPlayer.seek(item.getStarttime());
                    RecordManager.getInstance().start();
                    recordSeekBar.setMax(time);

                    DubbingActivity.this.scoreMap.put(position,"/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + DubbingActivity.this.vedioSourceId + "_" +  position + "_" +  item.getStarttime() + "_" + item.getEndtime() + ".txt");
                    String audioPath =  "iblahRecAudio_" + DubbingActivity.this.vedioSourceId + "_" + position + "_" + item.getStarttime() + "_" + item.getEndtime() + "_" + ".wav";
                    DubbingActivity.this.setProgress(audioPath, item.getSentence(), DubbingActivity.this.vedioSourceId + "_" +  position + "_" +  item.getStarttime() + "_" + item.getEndtime(), time, recordSeekBar, position);
                }
            }
        }

        /**
         * Starts the audio take when the countdown ends, reading row, bar and length from the
         * callback that created it.
         */
        class AudioRecordCountDown extends CountDownTimer {
            final AudioPermissionCallback callback;
            AudioRecordCountDown(AudioPermissionCallback callback, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
                this.callback = callback;
            }

            @Override
            public void onFinish() {
                DubbingActivity.this.tvDownTime.setText("Go...");
                DubbingActivity.this.tvDownTime.setVisibility(View.GONE);
                DubbingActivity.this.recordPosition = callback.position;
                DubbingActivity.this.isRecord = true;
                DubbingActivity.this.strAudioFileName = "iblahRecAudio_" + DubbingActivity.this.vedioSourceId + "_" + callback.position + "_" + callback.item.getStarttime() + "_" + callback.item.getEndtime() + "_" + ".wav";
                DubbingActivity.this.mVodPlayer.setMute(true);
                DubbingActivity.this.mVodPlayer.seek(callback.item.getStarttime());
                RecordManager.getInstance().start();
                callback.recordSeekBar.setMax(callback.time);
                DubbingActivity.this.scoreMap.put(callback.position,"/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + DubbingActivity.this.vedioSourceId + "_" + callback.position + "_" +  callback.item.getStarttime() + "_" + callback.item.getEndtime() + ".txt");
                String audioPath =  "iblahRecAudio_" + DubbingActivity.this.vedioSourceId + "_" + callback.position + "_" + callback.item.getStarttime() + "_" + callback.item.getEndtime() + "_" + ".wav";
                DubbingActivity.this.setProgress(audioPath, callback.item.getSentence(), DubbingActivity.this.vedioSourceId + "_" + callback.position + "_" +  callback.item.getStarttime() + "_" + callback.item.getEndtime(), callback.time, callback.recordSeekBar,callback.position);
                // Rebinding marks the record button selected, so the next tap on it stops this
                // take.
                DubbingActivity.this.adapter.notifyItemChanged(callback.position);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                DubbingActivity.this.tvDownTime.setText(millisUntilFinished / 1000 + "");

            }
        }

        /**
         * Original-sound button: refused while recording, stops playback when something plays,
         * otherwise plays the row's span with sound.
         */
        class OriginalSoundClickListener implements View.OnClickListener {
            final BaseAdapterHelper helper;
            final MineAudioExerciseSectionResponse.ItemsBean item;
            final NumberProgressBar recordSeekBar;

            OriginalSoundClickListener(MineAudioExerciseSectionResponse.ItemsBean item, BaseAdapterHelper helper, NumberProgressBar recordSeekBar) {
                this.item = item;
                this.helper = helper;
                this.recordSeekBar = recordSeekBar;
            }

            @Override
            public void onClick(View v) {
                if (DubbingActivity.this.isRecord) {
                    ToastUtils.showShort("请等待录音结束后在播放");
                } else if (DubbingActivity.this.isPlay) {
                    // The tap stops whatever plays: the shared timer is cancelled, the bar reset
                    // and the source video paused.
                    if (DubbingActivity.this.countDownTimer != null) {
                        DubbingActivity.this.countDownTimer.cancel();
                    }
                    recordSeekBar.setProgress(0.0F);
                    DubbingActivity.this.isPlay = false;
                    DubbingActivity.this.mVodPlayer.pause();
                } else {
                    DubbingActivity.this.openListen = true;
                    // stopTime is in milliseconds: an end of 3.5 seconds gives 3500.
                    DubbingActivity.this.stopTime = item.getEndtime() * 1000.0F;
                    // Plays from the row start for end minus start seconds, so a row from 1.5 to
                    // 3.5 plays for 2 seconds.
                    DubbingActivity.this.playerforListTap((ProgressBar) helper.getView(R.id.progress_play), item.getStarttime(), item.getEndtime() - item.getStarttime());
                    Log.i("sssss", "starTime:" + item.getStarttime() + "endTime:" + item.getEndtime());
                }
            }
        }
    }
}

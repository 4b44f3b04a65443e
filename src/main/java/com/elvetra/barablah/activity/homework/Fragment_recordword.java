/*
 * Shows a spoken-word homework as a grid of picture items, each of which can be recorded, uploaded
 * and scored. onCreateView reads the CommonProblem back from the arguments and binds the views,
 * then setData sets up RecordManager and the grid adapter. Tapping an item's record card opens a
 * bottom sheet: a long press starts RecordManager, and releasing or the 30-second timer stops it.
 * The record result listener moves the file to localPath, then uploadMp3File stores the returned
 * URL as the item's answer and getEvaluation stores the suggested score as its assess value. Each
 * of these refreshes the adapter, whose onUpdate turns that state into icons and stars.
 */
package com.elvetra.barablah.activity.homework;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.bean.responseBean.MediaUploadImgResponse;
import com.elvetra.barablah.utils.RatingBar;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/***
 *
 *      口语录音作业
 *
 */

public class Fragment_recordword extends BaseFragment {
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    @BindView(R.id.progress_loading)
    ProgressBar progressLoading;
    Unbinder unbinder;

    private static final String LOG_TAG = "AudioRecording";
    /**
     * Checked by the play button before playback starts; while true, playback is refused with a
     * toast.
     */
    private static boolean mIsRecording = false;
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;
    private int mWinScore = 0;
    /**
     * Folder in which each recording's local path is built; setData points RecordManager at the
     * same folder.
     */
    private String mFileName = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC";

    private CommonProblem mProblems;
    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    private ArrayList<String> data = new ArrayList<>();
    private MediaPlayer player;
    private int selectPosition = -1;
    private Handler myHandler = new Handler();
    /**
     * Seconds shown by the UpdateTime runnable. It is static, so every instance shares one
     * counter, and each long press resets it to 0.
     */
    private static int recTime = 0;
    /**
     * Path of the current take, chosen anew each time the bottom sheet opens and shared by the
     * save, delete, timer and result handlers.
     */
    private String localPath;

    /**
     * A single evaluator is reused, and getEvaluation replaces its listener on every call.
     */
    private TAIOralEvaluation oral = new TAIOralEvaluation();
    /**
     * One slot per problem item, filled by the adapter's onUpdate with that row's RatingBar.
     */
    private RatingBar[] ratingBarArr;
    BottomSheetBehavior sheetBehavior;


    public Fragment_recordword() {
    }

    /**
     * Puts the problem into the arguments so that onCreateView can read it back, including after
     * the fragment is recreated through the no-argument constructor.
     */
    Fragment_recordword(CommonProblem problems, int position) {
        this.mProblems = problems;
        Bundle args = new Bundle();
        args.putSerializable("problem", problems);
        setArguments(args);
        if ((ratingBarArr != null) && (ratingBarArr.length > 0)) {
            for (int i = 0; i < ratingBarArr.length; i++) {
                ratingBarArr[i] = null;
            }
        }
        ratingBarArr = new RatingBar[mProblems.getProblems().size()];
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the "problem" argument that the two-argument constructor sets; without it this
        // line fails with a NullPointerException.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        ratingBarArr = new RatingBar[mProblems.getProblems().size()];
        View view = View.inflate(getActivity(), R.layout.homework_record_word, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run after bind, because setData writes into the bound tvName, tvWinScore and
        // gvData.
        setData();
        return view;
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Sends the file as a multipart part named "file". On success the returned URL becomes the
     * item's answer, and the refresh lets onUpdate show the play button and the selected check
     * icon. On error only the spinner is hidden, so the answer stays unchanged.
     */
    private void uploadMp3File(int position, String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        progressLoading.setVisibility(View.VISIBLE);
        addDisposable(apiServer.uploadAudio(part), new BaseObserver<BaseModel<MediaUploadImgResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MediaUploadImgResponse> baseModel) {
                progressLoading.setVisibility(View.GONE);
                mProblems.getProblems().get(position).setAnswer(baseModel.getData().getUrl());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                progressLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 删除按钮：删掉本次录音文件，计时归零，隐藏播放、保存和删除
     */
    private void onDeleteRecordClick(TextView tvSec, PlayMp3View playMp3, ImageView checkIcon, ImageButton btnDelete, ImageButton btnSave, View view) {
        // The views are reset only when the take exists on disk; with no file, the tap changes
        // nothing.
        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
            tvSec.setText("00s ");
            playMp3.setVisibility(View.INVISIBLE);
            playMp3.stopPlayMp3();
            checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
            btnDelete.setVisibility(View.INVISIBLE);
            btnSave.setVisibility(View.INVISIBLE);
        }
    }

    private void showBottomSheetDialog(ImageView recordIcon, ImageView checkIcon, int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        mProblems.getProblems().get(position).getProblem();
        // A new .wav path named by the current time in milliseconds, so every opening of the sheet
        // writes to a new file.
        localPath = mFileName + "/" + System.currentTimeMillis() + ".wav";
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_for_record_audio, null);
        ImageView btnrecord = view.findViewById(R.id.btn_record);
        PlayMp3View playMp3 = view.findViewById(R.id.mp3_play_view);playMp3.setVisibility(View.INVISIBLE);
        TextView tvSec = view.findViewById(R.id.tv_sec); tvSec.setText("00s ");
        btnrecord.setBackground(getResources().getDrawable(R.drawable.record_button_blue));
        // The item's record icon stays red while the sheet is open; the cancel and dismiss
        // listeners turn it grey again.
        recordIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.red));
        ImageButton btnSave = view.findViewById(R.id.btn_save); btnSave.setVisibility(View.INVISIBLE);
        ImageButton btnDelete = view.findViewById(R.id.btn_delete); btnDelete.setVisibility(View.INVISIBLE);
        // Save uploads the existing take and closes the sheet; this path does not request an
        // evaluation.
        btnSave.setOnClickListener(view1 -> {
            File f = new File(localPath);
            if (f.exists()) {
                uploadMp3File(position, localPath);
                dialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(view12 -> onDeleteRecordClick(tvSec, playMp3, checkIcon, btnDelete, btnSave, view12));
        // Each tick shows recTime and then increments it, re-posting itself every second. After it
        // shows "30s", recTime becomes 31, the loop ends and the recorder stops, so a take is
        // capped at about 30 seconds.
        Runnable UpdateTime = new Runnable() {
            public void run() {
                tvSec.setText(String.format("%02ds", recTime));
                recTime++;
                if (recTime > 30) {
                    myHandler.removeCallbacks(this);
                    btnrecord.setBackground(getResources().getDrawable(R.drawable.record_button_blue));
                    btnDelete.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.VISIBLE);
                    try {
                        // A RuntimeException from stop is ignored, so the player is still shown
                        // for the take.
                        RecordManager.getInstance().stop();
                    } catch (RuntimeException e) {
                    }
                    playMp3.setVisibility(View.VISIBLE);
                    playMp3.setData(localPath);
                } else {
                    myHandler.postDelayed(this, 1000);
                }
            }
        };
        btnrecord.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Any earlier take is deleted first, so a new long press replaces it instead of
                // adding to it.
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                    tvSec.setText("00s");
                    playMp3.setVisibility(View.INVISIBLE);
                    playMp3.stopPlayMp3();
                    checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
                    btnDelete.setVisibility(View.INVISIBLE);
                    btnSave.setVisibility(View.INVISIBLE);
                }
                recTime = 0;
                // The first tick runs 100 ms after the press and shows "00s".
                myHandler.postDelayed(UpdateTime, 100);
                btnrecord.setBackground(getResources().getDrawable(R.drawable.record_button_red));
                RecordManager.getInstance().start();
                return true;
            }
        });
        // The recorder has one result listener, which is set again on every opening of the sheet
        // so it uses this sheet's localPath, position and views. The library's output is renamed
        // onto localPath after any file there is deleted. If the file then exists, upload and
        // evaluation both start and the sheet closes; otherwise a toast reports that the file is
        // missing.
        RecordManager.getInstance().setRecordResultListener((file) -> {

            if (!TextUtils.isEmpty(localPath)) {
                File f = new File(localPath);
                if (f.exists()) {
                    f.delete();
                    Log.i("llll", "录音删除");
                }
                File file2 = new File(localPath);
                file.renameTo(file2);
                playMp3.setVisibility(View.VISIBLE);
                playMp3.setData(localPath);
                if (file2.exists()) {
                    uploadMp3File(position, localPath);
                    // The item's correct text is the reference against which the recording is
                    // scored.
                    getEvaluation(localPath, mProblems.getProblems().get(position).getCorrect(), position);
                    dialog.dismiss();
                } else {
                    ToastUtils.showShort("录音文件不存在");
                }
            }
        });
        // Returns false for every event, so the press still reaches the long-click listener that
        // starts recording, and a release before the long press cancels it. Releasing the finger
        // stops the timer and the recorder.
        btnrecord.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                myHandler.removeCallbacks(UpdateTime);
                btnrecord.setBackground(getResources().getDrawable(R.drawable.record_button_blue));
                btnDelete.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                // Stopping here makes RecordManager deliver the file to the result listener set
                // above.
                RecordManager.getInstance().stop();
            }
            return false;
        });
        dialog.setCancelable(true);
        // Cancelling also stops the recorder, while a plain dismiss, as after save or a finished
        // take, only stops playback.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            /** This method will be invoked when the dialog is canceled.
             * @param dialog The dialog that was canceled will be passed into the
             *               method.
             */
            @Override
            public void onCancel(DialogInterface dialog) {
                recordIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.picture_color_grey));
                RecordManager.getInstance().stop();
                playMp3.stopPlayMp3();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                recordIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.picture_color_grey));
                playMp3.stopPlayMp3();
            }
        });
        dialog.setContentView(view);
        // The parent of the content view is the sheet container, whose CoordinatorLayout params
        // carry the BottomSheetBehavior; it exists only after setContentView.
        View bottomSheetView = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheetView
                .getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        ((BottomSheetBehavior) behavior).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                switch (newState) {

                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    // Forcing the state back to expanded whenever a drag starts keeps the sheet
                    // from being dragged closed.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    private void setData() {
        // The recorder writes into the same folder as mFileName, so the renamed take stays in that
        // folder.
        RecordManager.getInstance().init(myApplication, true);
        RecordManager.getInstance().changeRecordDir("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC");
        tvName.setText(mProblems.getName());
        // With score 0 the header shows only the title. A score of 10 gives "识图读词: 本题(10分)".
        if (mProblems.getScore() == 0) {
            tvWinScore.setText("识图读词");
        } else {
            tvWinScore.setText("识图读词" + ": 本题(" + mProblems.getScore() + "分)");
        }
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_record_word, mProblems.getProblems()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, int position) {
                ImageView image = helper.getView(R.id.iv_image);
                ImageView checkIcon = helper.getView(R.id.iv_record1);
                ImageView recordIcon = helper.getView(R.id.iv_record);
                CardView cvRecord = helper.getView(R.id.cv_record);
                CardView cardview = helper.getView(R.id.cardview);
                RelativeLayout rlImage = helper.getView(R.id.rl_image);
                RatingBar ratingBar = helper.getView(R.id.rb);
                ratingBar.setClickable(false);
                recordIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.picture_color_grey));
                if (item.getAnswer() != null && !item.getAnswer().equals("")) {
                    checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.picture_icon_org_selected));
                }
                ImageView imgPlay = helper.getView(R.id.img_play);
                if (TextUtils.isEmpty(item.getAnswer())) {
                    imgPlay.setVisibility(View.INVISIBLE);
                } else {
                    imgPlay.setVisibility(View.VISIBLE);
                }
                // The rating is visible only when isCheck is non-empty and not "no" and assess is
                // non-empty; otherwise it is gone.
                if (!TextUtils.isEmpty(item.getIsCheck())) {
                    if (!item.getIsCheck().equals("no")) {
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingBar.setStar(0);
                        if (TextUtils.isEmpty(item.getAssess())) {
                            ratingBar.setVisibility(View.GONE);
                        } else {
                            // The assess value is divided by 10 and the result is mapped to stars.
                            // "85" gives 8.5 and 5 stars, "42" gives 4.2 and 2 stars, and "0"
                            // keeps 0 stars. Because of the overlapping bounds and the order of
                            // the tests, 5.0 gives 2 stars and 7.0 gives 3.
                            float grade = Float.parseFloat(item.getAssess()) / 10f;
                            Log.i("gradesss", grade + "");
                            if (grade < 3 && grade > 0) {
                                ratingBar.setStar(1);
                            } else if (grade < 5.01 && grade > 2.99) {
                                ratingBar.setStar(2);
                            } else if (grade < 7.01 && grade > 4.99) {
                                ratingBar.setStar(3);
                            } else if (grade < 8.01 && grade > 6.99) {
                                ratingBar.setStar(4);
                            } else if (grade < 10.01 && grade > 7.99) {
                                ratingBar.setStar(5);
                            }
                        }
                    } else {
                        ratingBar.setVisibility(View.GONE);
                    }
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
                ratingBarArr[position] = ratingBar;
                Glide.with(mActivity)
                        .asBitmap()
                        .load(item.getProblem())
                        .placeholder(R.drawable.drawable_bg)
                        .into(image);
                // A margin of 1 dp on every side of the picture.
                int width = ConvertUtils.dp2px(1f);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rlImage.getLayoutParams());
                layoutParams.setMargins(width, width, width, width);
                rlImage.setLayoutParams(layoutParams);
                cardview.setCardBackgroundColor(getResources().getColor(R.color.eee));
                // Recording is offered only while answerId is 0; otherwise the record card gets no
                // click listener.
                if (mProblems.getAnswerId() == 0) {
                    cvRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both storage and audio permissions are needed. When they are missing
                            // they are requested, and the user must tap again, because the
                            // permission result only shows a toast.
                            if (CheckPermissions()) {
                                showBottomSheetDialog(recordIcon, checkIcon, position);
                            } else {
                                //permissions is not granted
                                RequestPermissions();
                            }
                        }
                    });
                }
                imgPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while a clip plays; otherwise the old player is
                        // released before a new one is made.
                        if (player != null && player.isPlaying()) {
                            return;
                        }
                        if (mIsRecording) {
                            Toast.makeText(getActivity(), "现在正在录音，请停止录音播放", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (item.getAnswer() != null && !item.getAnswer().equals("")) {
                            if (player != null) {
                                player.release();
                            }
                            // Plays the uploaded answer URL rather than the local file. create can
                            // return null, so start is guarded.
                            player = MediaPlayer.create(getActivity(), Uri.parse(item.getAnswer()));
                            if (player != null) {
                                player.start();
                            }
                        }
                    }
                });
            }
        };
        gvData.setAdapter(adapter);
    }

    /**
     * Reads the whole file into memory and submits it as one final chunk in a single call. When
     * the listener gets a non-null result, it stores suggestedScore as the item's assess value,
     * sets isCheck to "yes" and refreshes the grid on the main thread; if the activity is gone,
     * the refresh is skipped.
     */
    private void getEvaluation(String filePath, String refString, int position) {
        String strAudioFile = filePath;
        String refText = refString;
        Log.d("dddddddddddddddddddddd", "strAudioFile:" + strAudioFile + "......refString:" + refString);
        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onVolumeChanged(int volume) {

            }

            @Override
            public void onEvaluationData(TAIOralEvaluationData evalData, TAIOralEvaluationRet ret, TAIError error) {

                Log.d("dddddddddddddddddddddd", error.desc + " code:" + error.code);
                if (ret != null) {
                    String grade = ret.suggestedScore + "";
                    Log.d("dddddddddddddddddddddd", "suggestedScore:" + grade);
                    mProblems.getProblems().get(position).setAssess(grade);
                    mProblems.getProblems().get(position).setIsCheck("yes");
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();

                            }
                        });
                    }
                }
            }

            @Override
            public void onEndOfSpeech() {

            }
        });
        TAIOralEvaluationParam param = new TAIOralEvaluationParam();
        param.context = getActivity();
        param.appId = "YOUR_APP_ID";
        param.soeAppId = "default";
        param.sessionId = UUID.randomUUID().toString();
        param.workMode = 1;
        param.evalMode = 1;
        param.storageMode = 0;
        param.serverType = 0;
        param.fileType = 2;
        param.scoreCoeff = 1.0;
        param.refText = refText;
        param.secretId = "YOUR_SECRET_ID";
        param.secretKey = "YOUR_SECRET_KEY";
        try {
            InputStream is = new FileInputStream(strAudioFile);
            // The buffer is sized by available() and filled by a single read call.
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();
            TAIOralEvaluationData entity = new TAIOralEvaluationData();
            entity.seqId = 1;
            entity.bEnd = true;
            entity.audio = data;
            oral.oralEvaluation(param, entity, new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError result) {
                    Log.d("dddddddddddddddddddddd1", result.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment stops answer playback; the recorder is not touched here.
        if (hidden) {
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // grantResults follows the order of the request in RequestPermissions: index 0 is
        // RECORD_AUDIO and index 1 is WRITE_EXTERNAL_STORAGE. The result only shows a toast and
        // does not open the sheet.
        if (requestCode == REQUEST_AUDIO_PERMISSION_CODE && grantResults.length > 0) {
            boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (permissionToRecord && permissionToStore) {
                Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when both storage and audio permissions are granted.
     */
    public boolean CheckPermissions() {
        // this method is used to check permission
        int result = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getActivity(), RECORD_AUDIO);

        return result == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;

    }

    private void RequestPermissions() {
        // this method is used to request the
        // permission if it is not available.
        requestPermissions(
                new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE}, REQUEST_AUDIO_PERMISSION_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and then frees the answer player; unbind must run only once per
        // bind.
        unbinder.unbind();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

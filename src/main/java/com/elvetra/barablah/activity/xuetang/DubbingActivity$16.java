package com.elvetra.barablah.activity.xuetang;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseSectionResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;
import com.elvetra.barablah.utils.BaseUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zlw.main.recorderlib.RecordManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Recycler adapter for the dubbing rows. Each row is one sentence of the source video. On every
 * bind it recomputes the local recording and score state from files on disk. It also wires record,
 * playback and original-sound clicks back into the activity.
 */
class DubbingActivity$16 extends CommonRecyclerAdapter<MineAudioExerciseSectionResponse.ItemsBean> {

    /**
     * Owning activity. All shared playback and recording state lives there: isRecord, isPlay,
     * recordPosition and the per-position maps.
     */
    final DubbingActivity m_this;

    /**
     * The layout id and the item list go to the base adapter unchanged.
     */
    DubbingActivity$16(DubbingActivity xuetangActivity, Context context, int i, List all) {
        super(context, i, all);
        this.m_this = xuetangActivity;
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
        tagFlowLayout.setAdapter(new TagAdapter<MineAudioExerciseSectionResponse.ItemsBean.ContentListBean>(bean.getContentList()) {

            @Override // com.zhy.view.flowlayout.TagAdapter
            public View getView(FlowLayout parent, int position, MineAudioExerciseSectionResponse.ItemsBean.ContentListBean s) {
                TextView tv = (TextView) LayoutInflater.from(m_this.mActivity).inflate(R.layout.dubbing_text_layout, (ViewGroup) parent, false);
                tv.setText(s.getWord() + " ");
                return tv;
            }
        });
        // The tag click listener captures this bean, so it must be replaced on every bind along
        // with the tag adapter.
        tagFlowLayout.setOnTagClickListener(new DubbingActivity$16$2(this, bean));
        // hasCamera chooses video mode (.mp4 takes) or audio mode (.wav takes plus a score file).
        // Only audio mode reads scores.
        if (m_this.hasCamera) {
            // A take is found purely by its file name: source id, row position, start time and end
            // time. This string must match exactly the one passed to startRecord below, including
            // the float formatting of the times.
            String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
            File audioFile = new File(videoLoalPath);
            if (audioFile.exists()) {
                // tagMap gets an entry only when a take file exists. Its size is what decides
                // below whether every row has been dubbed.
                m_this.tagMap.put(position, videoLoalPath);
            }
        } else {
            String audioPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecAudio_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.wav";
            File audioFile2 = new File(audioPath);
            if (audioFile2.exists()) {
                m_this.tagMap.put(position, audioPath);
            }
            // Score file names end in ".txt" with no trailing underscore, unlike the media files.
            String scorePath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahScore_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + ".txt";
            ImageView imageEvaluate = helper.getView(R.id.imageEvaluate);
            TextView textScore = helper.getView(R.id.textScore);
            // If the score file exists but its first line is missing or not numeric, the exception
            // is swallowed. setSeted(true) is then never reached, and both score views stay
            // visible.
            try {
                File scoreFile = new File(scorePath);
                if (!scoreFile.exists()) {
                    bean.setSeted(false);
                    imageEvaluate.setVisibility(4);
                    textScore.setVisibility(4);
                } else {
                    imageEvaluate.setVisibility(0);
                    textScore.setVisibility(0);
                    m_this.scoreMap.put(position, scorePath);
                    FileInputStream inputStream = new FileInputStream(scoreFile);
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    // First line is comma separated. Field 0 is the overall score. When exactly
                    // four fields are present they are overall, accuracy, completion and fluency.
                    String[] lines = br.readLine().split(",");
                    // Truncates toward zero: "87.6" becomes 87, and after the adjustment below 87
                    // + 6 = 93.
                    int number = (int) Double.valueOf(lines[0]).doubleValue();
                    // scores other than 0 and 100 are raised halfway toward 100
                    if (!(number == 0 || number == 100)) {
                        // Integer division rounds the half down: 61 gives 61 + 19 = 80, and 1
                        // gives 1 + 49 = 50.
                        number += (100 - number) / 2;
                    }
                    textScore.setText(number + "分");
                    if (lines.length == 4) {
                        // Per-position detail maps are filled only for four-field lines.
                        // mMyScoreSuggested keeps the raw field 0, not the adjusted score shown in
                        // the row.
                        m_this.mMyScorePronAccuracy.put(position, Double.parseDouble(lines[1]));
                        m_this.mMyScorePronCompletion.put(position, Double.parseDouble(lines[2]));
                        m_this.mMyScorePronFluency.put(position, Double.parseDouble(lines[3]));
                        m_this.mMyScoreSuggested.put(position, Double.parseDouble(lines[0]));
                    }
                    // Badges use the adjusted score. 0 shows grade_3, 100 and 85 to 99 show
                    // grade_1, 60 to 84 show grade_2, and 1 to 59 (the else branch) show grade_3.
                    if (number == 0) {
                        Glide.with((Activity) m_this.mActivity).load(Integer.valueOf(R.drawable.grade_3)).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                    } else if (number == 100) {
                        Glide.with((Activity) m_this.mActivity).load(Integer.valueOf(R.drawable.grade_1)).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                    } else if (number <= 0 || number >= 60) {
                        if (number >= 60 && number < 85) {
                            Glide.with((Activity) m_this.mActivity).load(Integer.valueOf(R.drawable.grade_2)).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                        } else if (number >= 85 && number < 100) {
                            Glide.with((Activity) m_this.mActivity).load(Integer.valueOf(R.drawable.grade_1)).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                        }
                    } else {
                        Glide.with((Activity) m_this.mActivity).load(Integer.valueOf(R.drawable.grade_3)).apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0f)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg)).into(imageEvaluate);
                    }
                    bean.setSeted(true);
                }
            } catch (Exception e) {
            }
        }
        // Compares counts, not positions. Once every row has a take, this toast is shown again on
        // every later bind.
        if (m_this.tagMap.size() == m_this.list.size()) {
            ToastUtils.showShort("配音完成，请预览后上传作品");
            m_this.constraintDubbing.setVisibility(View.VISIBLE);
        }
        SpanUtils.with(tvFree).append("开通").append("无限次评分").create();
        helper.setText(R.id.textSort, (position + 1) + " / " + m_this.list.size()).setText(R.id.textTranslateContent, bean.getRemark()).setText(R.id.textCurrentRecordDuration, BaseUtils.getTwoEndOfFloat(bean.getEndtime() - bean.getStarttime()) + "s");
        final NumberProgressBar numberProgressBar = helper.getView(R.id.recordSeekBar);
        numberProgressBar.setEnabled(true);
        // Segment length in milliseconds from times in seconds. For example, start 1.5 and end
        // 4.25 give 2750, which is the progress bar maximum.
        final long maxProgress = (long) ((bean.getEndtime() - bean.getStarttime()) * 1000.0f);
        // Continuous-dubbing mode. When this row is the current recordPosition, binding it starts
        // recording immediately, without a click.
        if (position == m_this.recordPosition && m_this.isStartLongPei) {
            if (m_this.hasCamera) {
                m_this.recordPosition = position;
                m_this.isRecord = true;
                m_this.mVodPlayer.setMute(true);
                m_this.mVodPlayer.seek(bean.getStarttime());
                numberProgressBar.setMax((float) maxProgress);
                String videoLoalPath2 = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                // Recording goes to the same path that the existence check above looks for. The
                // return code is only logged.
                int code = m_this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                Log.e(m_this.TAG, "ComposeMediaResponse:start " + code);
                m_this.setProgress(videoLoalPath2, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
            } else {
                m_this.isRecord = true;
                m_this.strAudioFileName = "iblahRecAudio_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.wav";
                m_this.mVodPlayer.setMute(true);
                m_this.mVodPlayer.seek(bean.getStarttime());
                RecordManager.getInstance().start();
                numberProgressBar.setMax((float) maxProgress);
                // Registers where this row's score file is expected to appear once recording is
                // evaluated.
                m_this.scoreMap.put(position, "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + ".txt");
                DubbingActivity xuetangActivity = m_this;
                xuetangActivity.setProgress(xuetangActivity.strAudioFileName, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
            }
        }
        ImageView yuanyin = helper.getView(R.id.yuanyin);
        ImageView imageStartOrPauseRecord = helper.getView(R.id.imageStartOrPauseRecord);
        numberProgressBar.setMax((float) maxProgress);
        // The playback button appears only when a take path is known for this row. A full bar
        // marks a finished take.
        if (m_this.tagMap.get(position) == null || m_this.tagMap.get(position).equals("")) {
            imageStartOrPauseRecord.setVisibility(8);
            numberProgressBar.setProgress(0.0f);
        } else {
            imageStartOrPauseRecord.setVisibility(0);
            numberProgressBar.setProgress((float) maxProgress);
        }
        yuanyin.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onOriginalSoundClick(bean, helper, view);
            }
        });
        imageStartOrPauseRecord.setOnClickListener(v -> onPlayRecordClick(position, numberProgressBar, maxProgress, bean, v));
        ImageView imagePlayRecording = helper.getView(R.id.imagePlayRecording);
        // Runs after the block above, so its setProgress wins. The bar shows live strEval_progress
        // only for the row being recorded; every other row is reset to 0.
        imagePlayRecording.setSelected(m_this.isRecord && m_this.recordPosition == position);
        if (m_this.isRecord && m_this.recordPosition == position) {
            numberProgressBar.setProgress((float) m_this.strEval_progress);
        } else {
            numberProgressBar.setProgress(0.0f);
        }
        imagePlayRecording.setOnClickListener(v -> onRecordClick(imagePlayRecording, bean, maxProgress, numberProgressBar, position, v));
        helper.getView().setOnClickListener(v -> onItemClick(numberProgressBar, helper, bean, v));
    }

    /**
     * Plays this row's own take. It is refused with a toast during recording and silently ignored
     * while something is already playing.
     */
    public void onPlayRecordClick(int position, NumberProgressBar numberProgressBar, long maxProgress, MineAudioExerciseSectionResponse.ItemsBean bean, View view) {
        if (m_this.isRecord) {
            ToastUtils.showShort("请等待录音结束后在播放");
        } else if (!m_this.isPlay) {
            DubbingActivity xuetangActivity = m_this;
            xuetangActivity.player(xuetangActivity.tagMap.get(position), numberProgressBar, maxProgress, (int) bean.getStarttime(), position, true);
        }
    }

    /**
     * Plays the original audio of this segment. stopTime is the segment end in milliseconds, with
     * openListen marking this as a listen-only play.
     */
    private void onOriginalSoundClick(MineAudioExerciseSectionResponse.ItemsBean bean, BaseAdapterHelper helper, View v) {
        if (m_this.isRecord) {
            ToastUtils.showShort("请等待录音结束后在播放");
        } else if (!m_this.isPlay) {
            m_this.openListen = true;
            m_this.stopTime = bean.getEndtime() * 1000.0f;
            m_this.playerforListTap((ProgressBar) helper.getView(R.id.progress_play), bean.getStarttime(), bean.getEndtime() - bean.getStarttime());
            Log.i("sssss", "starTime:" + bean.getStarttime() + "endTime:" + bean.getEndtime());
        }
    }

    /**
     * Toggles recording for this row. saveFile is taken from the button state before the toggle.
     * The recorder is stopped first on every click. The row is always rebound at the end so the
     * button and bar reflect the new flags.
     */
    private void onRecordClick(ImageView imagePlayRecording, final MineAudioExerciseSectionResponse.ItemsBean bean, final long maxProgress, final NumberProgressBar numberProgressBar, final int position, View v) {
        m_this.saveFile = !imagePlayRecording.isSelected();
        // Stopping before branching means a click during audio recording ends that take.
        RecordManager.getInstance().stop();
        if (!m_this.isRecord) {
            if (!m_this.isPlay) {
                if (m_this.hasCamera) {
                    if (m_this.isShowRecordDialog) {
                        m_this.tvDownTime.setVisibility(View.VISIBLE);
                        // Three-second countdown before a camera take. Tick values are truncated
                        // to whole seconds. Recording starts only in onFinish.
                        new CountDownTimer(3000, 1000) {

                            @Override
                            public void onTick(long l) {
                                m_this.tvDownTime.setText((l / 1000) + "");
                            }

                            @Override
                            public void onFinish() {
                                m_this.tvDownTime.setVisibility(View.GONE);
                                m_this.recordPosition = position;
                                m_this.isRecord = true;
                                m_this.mVodPlayer.setMute(true);
                                m_this.mVodPlayer.seek(bean.getStarttime());
                                numberProgressBar.setMax((float) maxProgress);
                                // Clears leftover recorded parts so the new take does not carry
                                // segments from an earlier one.
                                m_this.mTXCameraRecord.getPartsManager().deleteAllParts();
                                String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                                int code = m_this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                                Log.e(m_this.TAG, "ComposeMediaResponse:start " + code);
                                m_this.setProgress(videoLoalPath, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                            }
                        }.start();
                    } else {
                        m_this.tvDownTime.setVisibility(View.GONE);
                        m_this.recordPosition = position;
                        m_this.isRecord = true;
                        m_this.mVodPlayer.setMute(true);
                        m_this.mVodPlayer.seek(bean.getStarttime());
                        numberProgressBar.setMax((float) maxProgress);
                        m_this.mTXCameraRecord.getPartsManager().deleteAllParts();
                        String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                        int code = m_this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                        Log.e(m_this.TAG, "ComposeMediaResponse:start " + code);
                        m_this.setProgress(videoLoalPath, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                    }
                } else {
                    // Audio mode asks for the microphone permission group each time. Recording
                    // state is set only after it is granted.
                    PermissionUtils.permission("android.permission-group.MICROPHONE").callback(new PermissionUtils.SimpleCallback() {

                        @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
                        public void onGranted() {
                            m_this.isRecord = true;
                            m_this.mVodPlayer.setMute(true);
                            m_this.mVodPlayer.seek(bean.getStarttime());
                            m_this.scoreMap.put(position, "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + ".txt");
                            m_this.strAudioFileName = "iblahRecAudio_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.wav";
                            RecordManager.getInstance().start();
                            numberProgressBar.setMax((float) maxProgress);
                            m_this.setProgress(m_this.strAudioFileName, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                        }

                        @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
                        public void onDenied() {
                            ToastUtils.showShort("无相应权限");
                        }
                    }).request();
                }
            } else {
                // Clicking record while something is playing first stops playback and resets the
                // bar, then starts recording as above. The camera countdown here is two seconds
                // instead of three.
                numberProgressBar.setProgress(0.0f);
                m_this.isPlay = false;
                m_this.mVodPlayer.pause();
                if (m_this.hasCamera) {
                    if (m_this.isShowRecordDialog) {
                        m_this.tvDownTime.setVisibility(View.VISIBLE);
                        new CountDownTimer(2000, 1000) {

                            @Override
                            public void onTick(long l) {
                                m_this.tvDownTime.setText((l / 1000) + "");
                            }

                            @Override
                            public void onFinish() {
                                m_this.tvDownTime.setVisibility(View.GONE);
                                m_this.recordPosition = position;
                                m_this.isRecord = true;
                                m_this.mVodPlayer.setMute(true);
                                m_this.mVodPlayer.seek(bean.getStarttime());
                                numberProgressBar.setMax((float) maxProgress);
                                m_this.mTXCameraRecord.getPartsManager().deleteAllParts();
                                String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                                int code = m_this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                                Log.e(m_this.TAG, "ComposeMediaResponse:start " + code);
                                m_this.setProgress(videoLoalPath, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                            }
                        }.start();
                    } else {
                        m_this.tvDownTime.setVisibility(View.GONE);
                        m_this.recordPosition = position;
                        m_this.isRecord = true;
                        m_this.mVodPlayer.setMute(true);
                        m_this.mVodPlayer.seek(bean.getStarttime());
                        numberProgressBar.setMax((float) maxProgress);
                        m_this.mTXCameraRecord.getPartsManager().deleteAllParts();
                        String videoLoalPath = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4";
                        int code = m_this.mTXCameraRecord.startRecord("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprd_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.mp4", "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/iblahRecprdCover_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.jpg");
                        Log.e(m_this.TAG, "ComposeMediaResponse:start " + code);
                        m_this.setProgress(videoLoalPath, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                    }
                } else {
                    PermissionUtils.permission("android.permission-group.MICROPHONE").callback(new PermissionUtils.SimpleCallback() {

                        @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
                        public void onGranted() {
                            m_this.isRecord = true;
                            m_this.mVodPlayer.setMute(true);
                            m_this.mVodPlayer.seek(bean.getStarttime());
                            m_this.strAudioFileName = "iblahRecAudio_" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + "_.wav";
                            RecordManager.getInstance().start();
                            numberProgressBar.setMax((float) maxProgress);
                            m_this.scoreMap.put(position, "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC/" + m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime() + ".txt");
                            m_this.setProgress(m_this.strAudioFileName, bean.getSentence(), m_this.vedioSourceId + "_" + position + "_" + bean.getStarttime() + "_" + bean.getEndtime(), maxProgress, numberProgressBar, position);
                        }

                        @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
                        public void onDenied() {
                            ToastUtils.showShort("无相应权限");
                        }
                    }).request();
                }
            }
        } else {
            // Recording in progress: this click stops it. Any pending countdown is cancelled, so a
            // camera take cannot start after the user has stopped.
            if (m_this.countDownTimer != null) {
                m_this.countDownTimer.cancel();
            }
            numberProgressBar.setProgress(0.0f);
            m_this.isPlay = false;
            m_this.isRecord = false;
            m_this.mVodPlayer.pause();
        }
        m_this.adapter.notifyItemChanged(position);
    }

    /**
     * Plays the source video for this segment with sound, then after a delay restores the row's
     * views and seeks back to the segment start. It is refused while recording.
     */
    private void onItemClick(final NumberProgressBar numberProgressBar, final BaseAdapterHelper helper, final MineAudioExerciseSectionResponse.ItemsBean bean, View view) {
        if (m_this.isRecord) {
            ToastUtils.showShort("请等待录音结束后在播放");
            return;
        }
        m_this.mVodPlayer.setMute(false);
        m_this.openListen = false;
        m_this.mVodPlayer.resume();
        numberProgressBar.setVisibility(View.GONE);
        ((ProgressBar) helper.getView(R.id.progress_play)).setVisibility(View.VISIBLE);
        m_this.isPlay = true;
        // The Handler binds to the looper of the calling thread. Because clicks arrive on the main
        // thread, the runnable touches views there.
        new Handler().postDelayed(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                m_this.mVodPlayer.pause();
                numberProgressBar.setVisibility(0);
                ((ProgressBar) helper.getView(R.id.progress_play)).setVisibility(8);
                m_this.isPlay = false;
                m_this.isRecord = false;
                m_this.seekTo((int) bean.getStarttime());
                m_this.strEval_progress = (float) m_this.seekBar.getProgress();
                // Refreshes all rows, not just this one, because isPlay and isRecord affect every
                // row's bar and buttons.
                m_this.adapter.notifyDataSetChanged();
            }
        }, (long) (bean.getEndtime() - bean.getStarttime()));
    }
}

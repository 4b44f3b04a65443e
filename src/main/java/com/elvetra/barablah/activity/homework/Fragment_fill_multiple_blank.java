/*
 * Shows a fill-in-the-blank homework question with optional audio, video and a reference image,
 * all built from one question stored in the arguments. While answerId is 0, the first item's text
 * and saved answers go to SpansManager together with the text view and the shared input box. Each
 * edit then joins the manager's answers with "|" into that item's answer. Once answered, every
 * "#<>" marker is replaced by the given answer, colored by whether it equals the correct one with
 * the correct one in parentheses, and the result is rendered as HTML. Lifecycle callbacks pause,
 * resume and release the video and stop the audio.
 */
package com.elvetra.barablah.activity.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.utils.fillBlank.ReplaceSpan;
import com.elvetra.barablah.utils.fillBlank.SpansManager;
import com.elvetra.barablah.utils.photoview.DragPhotoActivity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment itself is passed to SpansManager as the click listener, and OnClick receives the
 * tapped span.
 */
public class Fragment_fill_multiple_blank extends BaseFragment implements ReplaceSpan.OnClickListener {

    private CommonProblem mProblems;


    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    Unbinder unbinder;
    SharedPreferences mPrefs;
    private SpansManager mSpansManager;

    @BindView(R.id.audioPlay)
    PlayMp3View audioPlay;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.live_player)
    VideoView videoView;

    private int mWinScore = 0;

    /**
     * Problem text of the first item, with its blank markers, as handed to the span manager.
     */
    private String mTestStr = "";

    public Fragment_fill_multiple_blank() {
    }

    Fragment_fill_multiple_blank(CommonProblem problems, int position) {
        this.mProblems = problems;
        Bundle args = new Bundle();
        args.putSerializable("problem", problems);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View mView = View.inflate(getActivity(), R.layout.homework_fill_blank, null);
        unbinder = ButterKnife.bind(this, mView);
        mPrefs = getActivity().getSharedPreferences("savedHomeWork", Context.MODE_PRIVATE);
        initUI();
        setData();
        return mView;
    }


    private void setData() {

        tvName.setText(mProblems.getName());

        if (!TextUtils.isEmpty(mProblems.getAudio())) {
            audioPlay.setVisibility(View.VISIBLE);
            audioPlay.setData(mProblems.getAudio());
        } else {
            audioPlay.setVisibility(View.GONE);
        }

        // The video starts as soon as it is set up; onPause and onHiddenChanged pause it and
        // onResume resumes it.
        if (!TextUtils.isEmpty(mProblems.getVideo())) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setUrl(mProblems.getVideo());
            StandardVideoController controller = new StandardVideoController(getActivity());
            controller.addDefaultControlComponent("", false);
            videoView.setVideoController(controller);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
        }

        if (mProblems.getScore() == 0) {
            tvWinScore.setText("应用填空题");
        } else {
            tvWinScore.setText("应用填空题: 本题(" + mProblems.getScore() + "分)");
        }


        if (TextUtils.isEmpty(mProblems.getReferenceImage())) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            RequestOptions rqOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)));
            RequestOptions options = new RequestOptions().apply(rqOptions).placeholder(R.drawable.drawable_bg)
                    .fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg);
            Glide.with(mActivity).load(mProblems.getReferenceImage())
                    .apply(options)
                    .into(ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mProblems.getReferenceImage())) {
                        lookBigImage(ivImage, mProblems.getReferenceImage());
                    }
                }
            });
        }

        // Only the first item is used, holding one text with several blanks. The answer is split
        // on a literal "|", which must be quoted because split takes a regex and a bare "|" would
        // split between every character. So "cat|dog" gives two answers.
        if (mProblems.getAnswerId() == 0) {
            mTestStr = mProblems.getProblems().get(0).getProblem();
            mSpansManager = new SpansManager(this, mTvContent, mEtInput);
            Log.i("mTestStr", mTestStr);
            String[] finalAnswer = mProblems.getProblems().get(0).getAnswer().split(Pattern.quote("|"));
            mSpansManager.doFillBlank(mTestStr, finalAnswer);
        } else {
            String[] correctAnswer = mProblems.getProblems().get(0).getCorrect().split(Pattern.quote("|"));
            String[] problemsAnswer = mProblems.getProblems().get(0).getAnswer().split(Pattern.quote("|"));
            String problem = mProblems.getProblems().get(0).getProblem();
            // Answers fill markers from left to right, since each replaceFirst consumes the
            // earliest remaining "#<>". With answer "4|7" and correct "4|8", the first marker
            // becomes 4 in the match color plus a grey "(4)", and the second becomes 7 in the
            // mismatch color plus "(8)". quoteReplacement keeps any $ or \ in an answer literal.
            for (int i = 0; i < problemsAnswer.length; i++) {
                String blank = problemsAnswer[i];
                if (blank.equals(correctAnswer[i])) {
                    blank = "<span style ='color:#72C7F2'> " + blank + "</span>" + "<span style ='color:#666666'>(" + correctAnswer[i] + ")" + "</span>";
                } else {
                    blank = "<span style ='color:#E60012'> " + blank + "</span>" + "<span style ='color:#666666'>(" + correctAnswer[i] + ")" + "</span>";
                }
                problem = problem.replaceFirst(Pattern.quote("#<>"),
                        Matcher.quoteReplacement(blank));
            }
            // Images in the HTML go through URLImageParser, which returns an empty drawable at
            // once and fills it when the bitmap arrives.
            Spanned spanned = Html.fromHtml(problem, new URLImageParser(mTvContent), null);
            mTvContent.setText(spanned);
        }


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Id of the blank being edited; watchers compare against it so only the current span takes the
     * input text.
     */
    private int mCurSpanId = 0;

    /**
     * Saves the box text into the previously edited span, moves the tapped span's text into the
     * box with the cursor at the end, moves the box over the span's rectangle and marks the span
     * checked.
     */
    @Override
    public void OnClick(TextView tv, final int spanId, final ReplaceSpan span) {
        mCurSpanId = spanId;

        //记住之前的答案
        mSpansManager.setData(mEtInput.getText().toString(), null, mSpansManager.mOldSpan);
        // Reassigned only after the save above, so the old text goes to the span that was being
        // edited, not the newly tapped one.
        mSpansManager.mOldSpan = spanId;

        //把被点击Span的文本放入输入框
        mEtInput.setText(TextUtils.isEmpty(span.mText) ? "" : span.mText);
        mEtInput.setSelection(span.mText.length());
        // The span's text now lives in the input box, and onTextChanged writes it back while this
        // span is current.
        span.mText = "";
        RectF r = mSpansManager.drawSpanRect(span);
        mSpansManager.setEtXY(r);
        mSpansManager.setSpanChecked(spanId);

        // A watcher is added on every tap; the id check keeps watchers from earlier taps from
        // writing into their spans once another span is current.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (span.id == mCurSpanId) {
                    span.mText = mEtInput.getText().toString();
                }
                // Joins the manager's answers with "|" and no trailing separator, so ["a","b","c"]
                // gives "a|b|c", the same format split apart when the question loads.
                String str = "";
                for (int i = 0; i < mSpansManager.getMyAnswer().size(); i++) {
                    if (i == mSpansManager.getMyAnswer().size() - 1) {
                        str += mSpansManager.getMyAnswer().get(i);
                    } else {
                        str += mSpansManager.getMyAnswer().get(i) + "|";
                    }
                }
                Log.d("ddddddddd:  ", str);
                mProblems.getProblems().get(0).setAnswer(str);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Returns an empty URLDrawable immediately and loads the bitmap with Glide; when it arrives
     * the drawable takes the bitmap's size as bounds.
     */
    class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {

            final URLDrawable urlDrawable = new URLDrawable();

            Glide.with(getActivity()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    urlDrawable.bitmap = resource;
                    urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again makes the view lay out the spans anew so the new
                    // bounds take effect; invalidate alone only redraws.
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }


    /**
     * Draws nothing until the bitmap is set, then draws it at the canvas origin at its own size.
     */
    class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is stopped before unbind, while the bound views are still reachable; onDestroy
        // repeats this behind the same null checks.
        if (videoView != null) {
            videoView.release();
        }
        if (audioPlay != null) {
            audioPlay.stopPlayMp3();
        }
        unbinder.unbind();
    }

    /**
     * @name lookBigImage 描述     放大查看图片
     */
    private void lookBigImage(ImageView imageView, String image) {
        Intent intent = new Intent(getActivity(), DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("pictureUrl", image);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    HashMap<Integer, String> map = new HashMap<>();


    @Override
    public void onPause() {
        super.onPause();
        // Video is paused and audio stopped whenever the fragment leaves the foreground; onResume
        // restarts only the video.
        if (videoView != null) {
            videoView.pause();
        }
        if (audioPlay != null) {
            audioPlay.stopPlayMp3();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (videoView != null) {
                videoView.pause();
            }
            if (audioPlay != null) {
                audioPlay.stopPlayMp3();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after release, so the null guards in the other callbacks skip them
        // from then on.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (audioPlay != null) {
            audioPlay.stopPlayMp3();
            audioPlay = null;
        }

    }

    private void initUI() {
    }

}

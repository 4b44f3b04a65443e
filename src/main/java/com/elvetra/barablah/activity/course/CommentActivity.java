/*
 * Reads the course, lesson, score and type extras in onCreate; a missing number defaults to 0 and
 * a missing type is null. initView makes the rating bar overwrite the score and the button call
 * submitFeedback. That method sends the request, posts two refresh events on success, and closes
 * the screen on both success and failure.
 */
package com.elvetra.barablah.activity.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.EditCommentRequest;
import com.elvetra.barablah.bean.responseBean.CommentResponse;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a text comment together with the course id, lesson id and type passed in the intent, and
 * the score chosen on the rating bar (the intent's score until one is chosen).
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.editFeedbackContent)
    EditText editFeedbackContent;
    @BindView(R.id.btnSubmitFeedback)
    QMUIButton btnSubmitFeedback;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar ratingBar;
    private int feedbackTypeId = -1;
    private String comment;
    private float mRating;
    private long courseId;
    private long lessonId;
    private int score;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        topfinish("反馈信息");
        courseId = getIntent().getLongExtra("courseId", 0);
        lessonId = getIntent().getLongExtra("lessonId", 0);
        score = getIntent().getIntExtra("score",0);
        type=getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                mRating = rating;
                // Rounds half up to whole stars: 3.5 becomes 4 and 2.4 becomes 2. Until the user
                // rates, the intent's score is sent.
                score = Math.round(rating);
            }
        });

        btnSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text returns without sending, but whitespace-only text is not empty and is
                // submitted.
                if (editFeedbackContent.getText().toString().equals("")) {
                    return;
                }
                comment = editFeedbackContent.getText().toString();
                submitFeedback();
            }
        });
    }

    private void submitFeedback() {
        EditCommentRequest editCommentRequest = new EditCommentRequest();
        editCommentRequest.setComment(comment);
        editCommentRequest.setCourseId(courseId);
        editCommentRequest.setLessonId(lessonId);
        editCommentRequest.setScore(score);
        editCommentRequest.setType(type);
        Log.d("xxxxeeee",comment+":"+courseId+":"+lessonId+":"+score+":"+type);
        // BaseObserver is given this activity; its onSuccess and onError below decide what the
        // screen does after the request.
        addDisposable(apiServer.comment(editCommentRequest), new BaseObserver<BaseModel<CommentResponse>>(CommentActivity.this) {
            @Override
            public void onSuccess(BaseModel<CommentResponse> commentResponseBaseModel) {
                Log.d("dfadferwerwfasdfsdfa","success");
                // Subscribers listening for UPDATE_PAGE7 and UPDATE_PAGE8 get these events to
                // reload their data.
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE7));
                EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE8));
                finish();
            }

            @Override
            public void onError(String msg) {
                Log.d("dfadferwerwfasdfsdfa","failed");
                // Failure also closes the screen without showing the error, so the typed comment
                // is discarded.
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Shows a picture-to-word matching question as a grid in which each row holds a picture and two
 * text slots, and lets the learner rearrange the words by drag and drop. The question arrives
 * through the fragment arguments; onCreateView binds the views, and setData fills the header and
 * builds the grid adapter. Each slot's draggable frame and its drop layout carry a tag of the form
 * position-column, where column 0 holds the item's answer and column 1 its randomCorrect. A drop
 * swaps the two values in problemItemList, whose elements are the same objects as the question's
 * item list, and the drag-ended event rebinds the grid so the swapped words appear. When
 * getAnswerId is nonzero no drag listeners are attached, and filled answers are checked against
 * getCorrect.
 */
package com.elvetra.barablah.activity.homework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Fragment_Matching extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.list_img)
    GridView listData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    private int mWinScore = 0;

    private Bitmap mImageBitmap;              //初始Bitmap图

    private Bitmap[] mTileBitmaps;            //切片后的Bitmap数组
    private TextView mTextField;
    private CountDownTimer mCountDownTimer;

    private final String TAG = "DRAG_DROP";

    private final static int DIALOG_ALERT = 1;

    private final long COUNT_DOWN_TIME_MILLIS = 120 * 1000;
    //计时器时间

    private final long MILLIS_IN_SECOND = 1000;
    //1秒对应的毫秒数

    private Bitmap mScaledBitmap;
    //显示区域的Bitmap

    private final int NUM_ROWS = 4;
    private final int NUM_COLS = 3;
    private final int NUM_IMAGES = 2;
    private final int NUM_TILES = NUM_ROWS * NUM_COLS;
    private final int IMAGE_WIDTH = 768;
    private final int IMAGE_HEIGHT = 1280;

    private long mTimeTaken;
    private boolean mIsTimeOut = false;
    private boolean mGameDone = false;
    private CommonProblem mProblems;

    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    private List<CommonProblem.CommonProblemItem> problemItemList = new ArrayList<>();

    /**
     * The empty constructor lets the system recreate the fragment; the question then comes only
     * from the restored arguments.
     */
    public Fragment_Matching() {
    }

    /**
     * Keeps the question in the field and also in the argument bundle, which survives recreation
     * through the empty constructor; onCreateView reads it back from the bundle under the key
     * "problem".
     */
    @SuppressLint("ValidFragment")
    Fragment_Matching(CommonProblem commonProblem, int position) {
        mProblems = commonProblem;
        Bundle args = new Bundle();
        args.putSerializable("problem", commonProblem);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reloaded from the arguments rather than relying on the field, so a recreated fragment
        // still has its question.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View view = View.inflate(getActivity(), R.layout.homework_match_rect, null);
        // Binding must come before setData, because setData writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    private void setData() {
        tvName.setText(mProblems.getName());
        // A score of 0 shows the plain title with no points suffix.
        if (mProblems.getScore() == 0) {
            tvWinScore.setText("图词对应");
        } else {
            tvWinScore.setText("图词对应: 本题(" + mProblems.getScore() + "分)");
        }
        // Only the item references are copied. The items are shared with mProblems, so an answer
        // set through either list lands on the same object.
        problemItemList.clear();
        problemItemList.addAll(mProblems.getProblems());
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_match_image_rect, problemItemList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, final int position) {
                ImageView ivImage1 = helper.getView(R.id.iv_image1);
                final LinearLayout layout_sub_2 = helper.getView(R.id.layout_sub_2);
                // Reset on every bind because grid cells are recycled, and a background set by a
                // drag on an earlier cell would otherwise stay.
                layout_sub_2.setBackground(getResources().getDrawable(R.drawable.checkbox_blue_border_shape));
                // With getAnswerId 0 the row is set up for dragging. Otherwise it is drawn as a
                // result, with no touch or drag listeners added here.
                if (mProblems.getAnswerId() == 0) {
                    ((TextView) helper.getView(R.id.tv_answer)).setText(item.getRandomCorrect());
                    ((TextView) helper.getView(R.id.tv_answer_center)).setText(item.getAnswer() != null ? item.getAnswer() : "");
                    FrameLayout layout_img_frame2 = helper.getView(R.id.layout_img_frame2);
                    FrameLayout layout_img_frame3 = helper.getView(R.id.layout_img_frame3);
                    // A frame and the drop layout of the same slot share one tag; for row 3 these
                    // are "3-0" and "3-1". The drop handler parses these tags to find the items to
                    // swap.
                    layout_img_frame3.setTag(position + "-1");
                    layout_img_frame2.setTag(position + "-0");
                    // Only a slot that holds text gets a touch listener and stays enabled, so an
                    // empty slot cannot start a drag.
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        layout_img_frame2.setOnTouchListener(new MyTouchListener());
                        layout_img_frame2.setEnabled(true);
                    } else {
                        layout_img_frame2.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(item.getRandomCorrect())) {
                        layout_img_frame3.setOnTouchListener(new MyTouchListener());
                        layout_img_frame3.setEnabled(true);
                    } else {
                        layout_img_frame3.setEnabled(false);
                    }
                    // Both slot layouts accept drops. Each bind creates new listener objects, and
                    // each of them loads its own shape drawable.
                    layout_sub_2.setOnDragListener(new MyDragListener());
                    final LinearLayout layout_sub_3 = helper.getView(R.id.layout_sub_3);
                    layout_sub_3.setOnDragListener(new MyDragListener());
                    layout_sub_2.setBackground(getResources().getDrawable(R.drawable.checkbox_blue_border_shape));
                    layout_sub_2.setTag(position + "-0");
                    layout_sub_3.setTag(position + "-1");
                    ImageView iv_image2 = helper.getView(R.id.iv_image2);
                    ImageView iv_image3 = helper.getView(R.id.iv_image3);
                    // The slot image shows whether each slot currently holds a word: one drawable
                    // for filled, another for empty.
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        iv_image2.setImageDrawable(getResources().getDrawable(R.drawable.bg_open_svip));
                    } else {
                        iv_image2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_blue_border_shape));
                    }
                    if (TextUtils.isEmpty(item.getRandomCorrect())) {
                        iv_image3.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
                    } else {
                        iv_image3.setImageDrawable(getResources().getDrawable(R.drawable.bg_open_svip));
                    }
                } else {
                    // A filled answer is compared with getCorrect by exact string equality, and a
                    // mismatch gets the error drawable.
                    if (item.getAnswer() != null && !item.getAnswer().equals("")) {
                        ImageView iv_image2 = helper.getView(R.id.iv_image2);
                        ImageView iv_image3 = helper.getView(R.id.iv_image3);
                        ((TextView) helper.getView(R.id.tv_answer)).setText("");
                        ((TextView) helper.getView(R.id.tv_answer_center)).setText(item.getAnswer() != null ? item.getAnswer() : "");
                        if (item.getAnswer().equals(item.getCorrect())) {
                            iv_image2.setImageDrawable(getResources().getDrawable(R.drawable.bg_open_svip));
                        } else {
                            iv_image2.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked_error));
                        }
                        iv_image3.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
                    } else {
                        // With no answer, the correct word is shown in the right-hand slot
                        // instead.
                        ImageView iv_image2 = helper.getView(R.id.iv_image2);
                        ImageView iv_image3 = helper.getView(R.id.iv_image3);
                        ((TextView) helper.getView(R.id.tv_answer)).setText(item.getCorrect());
                        ((TextView) helper.getView(R.id.tv_answer_center)).setText("");
                        iv_image2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_blue_border_shape));
                        iv_image3.setImageDrawable(getResources().getDrawable(R.drawable.bg_open_svip));
                    }
                }
                // Loads the item's picture with 8 dp rounded corners; the same background drawable
                // covers loading, a null source and a failed load.
                Glide.with(mActivity).load(item.getProblem())
                        .apply(new RequestOptions().apply(new RequestOptions().transforms(new RoundedCorners((int) SmartUtil.dp2px(8))))
                                .placeholder(R.drawable.drawable_bg)
                                .fallback(R.drawable.drawable_bg)
                                .error(R.drawable.drawable_bg))
                        .into(ivImage1);
            }
        };
        listData.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Linear search that returns the first index whose value equals val, or -1 when it is absent
     * or the array is empty.
     */
    private int findIndex(final int[] x, final int val) {
        for (int i = 0; i < x.length; i++) {
            if (x[i] == val) {
                return i;
            }
        }
        return -1;
    }

    /**
     * On finger down, starts a system drag that passes the touched frame itself as local state, so
     * the drop handler can read its tag and parent. The empty ClipData carries nothing. The frame
     * is dimmed to half opacity until a drop restores it. Other touch actions return false.
     */
    private final class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                view.setAlpha(0.5f);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Drop-target logic for the slot layouts. It highlights a slot while the drag hovers over it,
     * swaps the underlying strings on a drop, and refreshes the grid when the drag ends.
     */
    private final class MyDragListener implements View.OnDragListener {

        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // The local state is the dragged frame set by the touch listener; its parent is the
            // slot it was dragged from.
            View view = (View) event.getLocalState();
            ViewGroup owner = (ViewGroup) view.getParent();
            // The target slot's first child has its alpha restored on drop and on drag end.
            View targetaddView = ((ViewGroup) v).getChildAt(0);
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    // 被拖动的View进入目标View的区域
                    v.setAlpha(0.7f);
                    v.setBackground(normalShape);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // 被拖动的View离开目标View的区域
                    v.setAlpha(1.0f);
                    v.setBackground(normalShape);
                    break;
                case DragEvent.ACTION_DROP:
                    // 被拖动的View在目标内部释放，交换两处对应的数据
                    view.setAlpha(1.0f);
                    targetaddView.setAlpha(1.0f);
                    // Dropping a frame back onto its own slot changes no data.
                    if (owner != v) {
                        Log.e("dddddddddd1:", "" + targetaddView.getTag());
                        Log.e("dddddddddd2:", "" + view.getTag());
                        Log.e("dddddddddd3:", "" + owner.getTag());
                        Log.e("dddddddddd4:", "" + v.getTag());
                        // 标签格式为 "位置-列"，列 0 对应 answer，列 1 对应 randomCorrect
                        String[] sourceTag = view.getTag().toString().split("-");
                        String[] targetTag = v.getTag().toString().split("-");
                        int sourcePosition = Integer.parseInt(sourceTag[0]);
                        int sourceColumn = Integer.parseInt(sourceTag[1]);
                        int targetPosition = Integer.parseInt(targetTag[0]);
                        int targetColumn = Integer.parseInt(targetTag[1]);
                        // A drag that starts in the answer column also resets the target's
                        // background to the normal shape.
                        if (sourceColumn == 0) {
                            v.setBackgroundDrawable(normalShape);
                        }
                        // Same column: the two rows swap that field, answer with answer or
                        // randomCorrect with randomCorrect.
                        if (sourceColumn == targetColumn) {
                            if (targetColumn == 0) {
                                String answer = problemItemList.get(sourcePosition).getAnswer();
                                problemItemList.get(sourcePosition).setAnswer(problemItemList.get(targetPosition).getAnswer());
                                problemItemList.get(targetPosition).setAnswer(answer);
                            } else {
                                String randomCorrect = problemItemList.get(sourcePosition).getRandomCorrect();
                                problemItemList.get(sourcePosition).setRandomCorrect(problemItemList.get(targetPosition).getRandomCorrect());
                                problemItemList.get(targetPosition).setRandomCorrect(randomCorrect);
                            }
                        } else if (sourceColumn == 0) {
                            String answer = problemItemList.get(sourcePosition).getAnswer();
                            problemItemList.get(sourcePosition).setAnswer(problemItemList.get(targetPosition).getRandomCorrect());
                            problemItemList.get(targetPosition).setRandomCorrect(answer);
                        } else {
                            String randomCorrect = problemItemList.get(sourcePosition).getRandomCorrect();
                            problemItemList.get(sourcePosition).setRandomCorrect(problemItemList.get(targetPosition).getAnswer());
                            problemItemList.get(targetPosition).setAnswer(randomCorrect);
                            mProblems.getProblems().get(targetPosition).setAnswer(randomCorrect);
                        }
                    }
                    break;
                // Every slot that accepted the drag gets this event. The rebind here is what makes
                // the swapped words visible.
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖动结束，恢复显示并刷新列表
                    v.setAlpha(1.0f);
                    targetaddView.setAlpha(1.0f);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;

            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the drop and the end events of the drag.
            return true;
        }
    }

    private int selectPosition = -1;

}

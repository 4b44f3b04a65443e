/*
 * Shows one single-choice homework question with its name, a score label, an optional reference
 * attachment and a grid of options. The question is stored in the fragment arguments, and
 * onCreateView reads it back, binds the views and then calls setData to fill them. While the
 * question has no answerId, tapping an option rewrites every option's answer flag so that only the
 * tapped one holds "true", and the adapter redraws from those flags and selectPosition. With a
 * non-zero answerId the grid takes no taps and marks each option from its answer and correct
 * fields.
 */
package com.elvetra.barablah.activity.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.utils.photoview.DragPhotoActivity;

public class Fragment_Single_Rect extends BaseFragment {

    /**
     * Question model shared by setData, the adapter and the click listener; a tap writes the
     * selection straight into its items' answer fields.
     */
    private CommonProblem mProblems;
    @BindView(R.id.gv_data)
    GridView gvData;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;


    Unbinder unbinder;

    @BindView(R.id.mp3_play_view)
    PlayMp3View mp3PlayView;

    @BindView(R.id.iv_ref_image)
    ImageView ivRefImage;

    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    private int mWinScore = 0;

    /**
     * Grid index of the last tapped option, -1 until a tap; onUpdate highlights this index even
     * when its answer flag is not "true".
     */
    private int selectPosition = -1;

    public Fragment_Single_Rect() {
    }

    /**
     * Puts the question into the arguments under "problem", because onCreateView reads it from
     * there rather than from the field.
     */
    Fragment_Single_Rect(CommonProblem problems, int position) {
        this.mProblems = problems;
        Bundle args = new Bundle();
        args.putSerializable("problem", problems);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the arguments survive when the system recreates the fragment through the empty
        // constructor, so the field is refilled from them.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View mView = View.inflate(getActivity(), R.layout.homework_single_rect, null);
        // Binding must come before setData, which writes into every bound view.
        unbinder = ButterKnife.bind(this, mView);
        setData();
        return mView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stops reference audio as soon as the fragment is hidden, so it does not keep playing off
        // screen.
        if (hidden) {
            mp3PlayView.stopPlayMp3();
        }
        super.onHiddenChanged(hidden);
    }

    private void setData() {

        tvName.setText(mProblems.getName());

        // A score of 0 shows the type label alone; otherwise the score is appended, so a score of
        // 5 gives the label followed by "本题(5分)".
        if (mProblems.getScore() == 0) {
            tvWinScore.setText("单选题");
        } else {
            tvWinScore.setText("单选题: 本题(" + mProblems.getScore() + "分)");
        }

        // The attachment type comes from the text after the last dot, so "a/b.mp3" gives ".mp3"
        // and shows the audio player. Any other value, including one with no dot where type stays
        // "", is loaded as an image. A null or empty value hides both views.
        if (mProblems.getReferenceImage() != null) {
            if (!mProblems.getReferenceImage().equals("")) {
                String type = "";
                if (mProblems.getReferenceImage().contains(".")) {
                    type = mProblems.getReferenceImage().substring(mProblems.getReferenceImage().lastIndexOf("."));
                }
                if (type.equals(".mp3")) {
                    mp3PlayView.setVisibility(View.VISIBLE);
                    ivRefImage.setVisibility(View.GONE);
                    mp3PlayView.setData(mProblems.getReferenceImage());
                } else {
                    mp3PlayView.setVisibility(View.GONE);
                    ivRefImage.setVisibility(View.VISIBLE);
                    // Center-crops first, then rounds the corners with an 8 dp radius converted to
                    // pixels; the same background drawable is shown while loading, for a null
                    // model and on error.
                    RequestOptions rqOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)));
                    RequestOptions options = new RequestOptions().apply(rqOptions).placeholder(R.drawable.drawable_bg)
                            .fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg);
                    Glide.with(mActivity).load(mProblems.getReferenceImage())
                            .apply(options)
                            .into(ivRefImage);
                    ivRefImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The field is read again at tap time, not captured when the listener
                            // is set.
                            if (!TextUtils.isEmpty(mProblems.getReferenceImage())) {
                                lookBigImage(ivRefImage, mProblems.getReferenceImage());
                            }
                        }
                    });
                }
            } else {
                ivRefImage.setVisibility(View.GONE);
                mp3PlayView.setVisibility(View.GONE);
            }
        } else {
            ivRefImage.setVisibility(View.GONE);
            mp3PlayView.setVisibility(View.GONE);
        }
        // Each cell's colors are set on every branch, since the grid reuses cells and colors from
        // an earlier option would otherwise stay.
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_single_rect, mProblems.getProblems()) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, int position) {
                TextView tvText = helper.getView(R.id.tv_txt);
                tvText.setText(item.getProblem());
                ImageView ivCorrectAnswer = helper.getView(R.id.iv_corret_answer);
                QMUIRelativeLayout rlChoose = helper.getView(R.id.rl_choose);
                // An option whose answer is "true" and the tapped index both get the highlight;
                // every other cell is reset to the plain colors.
                if (item.getAnswer().equals("true")) {
                    rlChoose.setBackgroundColor(getResources().getColor(R.color.bt1));
                    tvText.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    if (position == selectPosition) {
                        rlChoose.setBackgroundColor(getResources().getColor(R.color.bt1));
                        tvText.setTextColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        rlChoose.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        tvText.setTextColor(getResources().getColor(R.color.blueselect));
                    }
                }

                // In review mode, a chosen option with an empty correct field is repainted with
                // price_red, and one with a correct value keeps the highlight. The check icon
                // shows for any option whose correct field is non-empty, whether chosen or not.
                if (mProblems.getAnswerId() != 0) {
                    if (item.getAnswer().equals("true")) {
                        if (TextUtils.isEmpty(item.getCorrect())) {
                            rlChoose.setBackgroundColor(getResources().getColor(R.color.price_red));
                            tvText.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            rlChoose.setBackgroundColor(getResources().getColor(R.color.bt1));
                            tvText.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    }
                    if (TextUtils.isEmpty(item.getCorrect())) {
                        ivCorrectAnswer.setVisibility(View.INVISIBLE);
                    } else {
                        ivCorrectAnswer.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        gvData.setAdapter(adapter);

        // The listener is attached only while unanswered, so a reviewed question cannot be
        // changed. A tap on index 2 of four options sets the answers to "", "", "true", "" and
        // stores 2 in selectPosition before redrawing.
        if (mProblems.getAnswerId() == 0) {
            gvData.setOnItemClickListener((parent, view, position, id) -> {
                for (int i = 0; i < mProblems.getProblems().size(); i++) {
                    if (i == position) {
                        mProblems.getProblems().get(i).setAnswer("true");
                    } else {
                        mProblems.getProblems().get(i).setAnswer("");
                    }
                }
                selectPosition = position;
                adapter.notifyDataSetChanged();
            });
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * @name lookBigImage 描述     放大查看图片
     */
    private void lookBigImage(ImageView imageView, String image) {
        // Sends the thumbnail's on-screen left and top, its width and height and the URL;
        // overridePendingTransition(0, 0) turns off the system window animation for this launch.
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
}

/*
 * Shows a single-choice picture question. The header shows the name and score, followed by an
 * optional reference image or mp3 player and a grid of option images. The options are the
 * CommonProblem's problem list, and the grid adapter and the click handler share that same list.
 * When no answer id exists, a tap sets the tapped item's answer to "true", clears the others, and
 * redraws. When an answer id exists, there is no tap handling; the grid shows the saved choice,
 * marks the correct options, and turns the chosen item red if it is not correct. Tapping the
 * reference image opens DragPhotoActivity with the thumbnail's screen position and size.
 */
package com.elvetra.barablah.activity.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.utils.photoview.DragPhotoActivity;

public class Fragment_Single extends BaseFragment {

    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_ref_image)
    ImageView ivRefImage;
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.mp3_play_view)
    PlayMp3View mp3PlayView;
    Unbinder unbinder;

    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    /**
     * Index of the last tapped option, or -1 before any tap.
     */
    private int selectPosition = -1;
    int screenWidth = 0;
    int screenHeight = 0;
    private CommonProblem mProblems;


    public Fragment_Single() {
    }

    /**
     * The problem is saved in the arguments for onCreateView to read back; index is not stored.
     */
    Fragment_Single(CommonProblem problems, int index) {
        mProblems = problems;
        Bundle args = new Bundle();
        args.putSerializable("problem", problems);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments with a "problem" entry; otherwise getArguments() returns null here.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View view = View.inflate(getActivity(), R.layout.homework_single, null);
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Playback is stopped whenever the fragment is hidden, before the superclass handles
            // the change.
            mp3PlayView.stopPlayMp3();
        }
        super.onHiddenChanged(hidden);

    }

    private void setData() {
        tvName.setText(mProblems.getName());

        // A score of 0 shows the bare label without a score.
        if (mProblems.getScore() == 0) {
            tvWinScore.setText("单选图");
        } else {
            tvWinScore.setText("单选图: 本题(" + mProblems.getScore() + "分)");
        }


        //展示问题图片
        if (!TextUtils.isEmpty(mProblems.getReferenceImage())) {
            String substring;
            if (mProblems.getReferenceImage().contains(".")) {
                substring = mProblems.getReferenceImage().substring(mProblems.getReferenceImage().lastIndexOf("."));
            } else {
                substring = "";
            }

            if (substring.equals(".mp3")) {
                mp3PlayView.setVisibility(View.VISIBLE);
                ivRefImage.setVisibility(View.GONE);
                mp3PlayView.setData(mProblems.getReferenceImage());
            } else {
                mp3PlayView.setVisibility(View.GONE);
                ivRefImage.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(mProblems.getReferenceImage()).placeholder(R.drawable.drawable_bg).into(ivRefImage);

                ivRefImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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


        // The adapter is built over the same list the click listener modifies, so
        // notifyDataSetChanged shows each new choice.
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_single, mProblems.getProblems()) {

            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, CommonProblem.CommonProblemItem item, int i) {
                CardView card = baseAdapterHelper.getView(R.id.cardview);
                ImageView ivImage = baseAdapterHelper.getView(R.id.iv_img);
                RelativeLayout rl = baseAdapterHelper.getView(R.id.rl_image);
                ImageView ivCorrectAnswer = baseAdapterHelper.getView(R.id.iv_corret_answer);
                Glide.with(mActivity).asBitmap().load(item.getProblem()).placeholder(R.drawable.drawable_bg).into(ivImage);

                // These set the inset of rl inside the card: 2dp for a chosen item and 1dp for the
                // others.
                int selectedMargin = ConvertUtils.dp2px(2);
                int normalMargin = ConvertUtils.dp2px(1);


                // An item counts as chosen if its stored answer is "true" or it is the last tapped
                // position; answer must be non-null. Every branch sets both margin and colour
                // because grid cells are reused for other items.
                if (item.getAnswer().equals("true")) {
                    FrameLayout.LayoutParams rlLayoutParams1 = new FrameLayout.LayoutParams(rl.getLayoutParams());
                    rlLayoutParams1.setMargins(selectedMargin, selectedMargin, selectedMargin, selectedMargin);
                    rl.setLayoutParams(rlLayoutParams1);
                    card.setCardBackgroundColor(getResources().getColor(R.color.blueselect));
                } else if (i == selectPosition) {
                    FrameLayout.LayoutParams rlLayoutParams1 = new FrameLayout.LayoutParams(rl.getLayoutParams());
                    rlLayoutParams1.setMargins(selectedMargin, selectedMargin, selectedMargin, selectedMargin);
                    rl.setLayoutParams(rlLayoutParams1);
                    card.setCardBackgroundColor(getResources().getColor(R.color.blueselect));
                } else {
                    FrameLayout.LayoutParams rlLayoutParams = new FrameLayout.LayoutParams(rl.getLayoutParams());
                    rlLayoutParams.setMargins(normalMargin, normalMargin, normalMargin, normalMargin);
                    rl.setLayoutParams(rlLayoutParams);
                    card.setCardBackgroundColor(getResources().getColor(R.color.eee));
                }
                // In review mode a chosen item turns red when its correct field is empty and blue
                // otherwise. The tick shows on every item with a non-empty correct field, and
                // INVISIBLE keeps its space. For example, choosing item 0 when only item 2 has
                // correct set gives item 0 red and a tick on item 2.
                if (mProblems.getAnswerId() != 0) {
                    if (item.getAnswer().equals("true")) {
                        FrameLayout.LayoutParams rlLayoutParams2 = new FrameLayout.LayoutParams(rl.getLayoutParams());
                        rlLayoutParams2.setMargins(selectedMargin, selectedMargin, selectedMargin, selectedMargin);
                        rl.setLayoutParams(rlLayoutParams2);
                        if (TextUtils.isEmpty(item.getCorrect())) {
                            card.setCardBackgroundColor(getResources().getColor(R.color.price_red));
                        } else {
                            card.setCardBackgroundColor(getResources().getColor(R.color.blueselect));
                        }
                    }

                    if (!TextUtils.isEmpty(item.getCorrect())) {
                        ivCorrectAnswer.setVisibility(View.VISIBLE);
                    } else {
                        ivCorrectAnswer.setVisibility(View.INVISIBLE);
                    }

                }
            }
        };
        gvData.setAdapter(adapter);

        // Only unanswered questions accept taps.
        if (mProblems.getAnswerId() == 0) {
            gvData.setOnItemClickListener((adapterView, view, i, l) -> {
                // Every item is rewritten, so at most the tapped one holds "true" afterwards.
                for (int j = 0; j < mProblems.getProblems().size(); j++) {
                    if (j == i) {
                        mProblems.getProblems().get(j).setAnswer("true");
                    } else {
                        mProblems.getProblems().get(j).setAnswer("");
                    }
                }
                selectPosition = i;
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
        unbinder.unbind();
    }

    /**
     * The thumbnail's on-screen left, top, width and height are passed with the URL to the viewer.
     * overridePendingTransition(0, 0) turns off the default activity transition.
     */
    private void lookBigImage(ImageView imageView, String url) {
        Intent intent = new Intent(getActivity(), DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("pictureUrl", url);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        startActivity(intent);
        //去除activity跳转动画
        getActivity().overridePendingTransition(0, 0);

    }
}

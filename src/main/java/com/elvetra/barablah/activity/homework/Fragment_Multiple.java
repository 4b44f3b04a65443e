/*
 * Shows a multiple-choice picture question: a header with the name and score, an optional
 * reference that is either an mp3 player or a tappable image, and a grid of picture options. An
 * option counts as chosen when its item's answer is the string "true". While getAnswerId is 0,
 * each grid click toggles that value, records the position in selectList and rebinds the grid.
 * With a nonzero getAnswerId no click handler is set, and chosen options are coloured by whether
 * getCorrect is empty, with a check icon where it is not. The question comes through the fragment
 * arguments and is read back in onCreateView before setData runs.
 */
package com.elvetra.barablah.activity.homework;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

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
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.utils.photoview.DragPhotoActivity;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class Fragment_Multiple extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;
    @BindView(R.id.gv_data)
    GridView gvData;
    private int mWinScore = 0;
    private CommonProblem mProblems;
    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    /**
     * Positions are stored as strings such as "3", so remove("" + position) removes by value
     * rather than by index.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    int screenWidth = 0;
    int screenHeight = 0;
    @BindView(R.id.iv_ref_image)
    ImageView ivRefImage;
    @BindView(R.id.mp3_play_view)
    PlayMp3View mp3PlayView;

    public Fragment_Multiple() {
    }

    /**
     * Stores the question in the arguments so onCreateView, which reads only the bundle, also
     * finds it after the fragment is recreated.
     */
    @SuppressLint("ValidFragment")
    Fragment_Multiple(CommonProblem commonProblem, int position) {
        mProblems = commonProblem;
        Bundle args = new Bundle();
        args.putSerializable("problem", commonProblem);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mProblems = (CommonProblem) getArguments().getSerializable("problem");
        View view = View.inflate(getActivity(), R.layout.homework_single, null);
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stops any playing reference audio when the fragment is hidden.
        if (hidden) {
            mp3PlayView.stopPlayMp3();
        }
        super.onHiddenChanged(hidden);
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

        if (mProblems.getScore() == 0) {
            tvWinScore.setText("多选图");
        } else {
            tvWinScore.setText("多选图: 本题(" + mProblems.getScore() + "分)");
        }
        // A null or empty reference hides both the image and the player.
        if (mProblems.getReferenceImage() != null && !mProblems.getReferenceImage().equals("")) {
            // Takes everything from the last dot on, so "a/b.mp3" gives ".mp3" and a name with no
            // dot gives "". The comparison is case-sensitive, so any other result, ".MP3"
            // included, is treated as an image.
            String sFileExt = mProblems.getReferenceImage().contains(".") ? mProblems.getReferenceImage().substring(mProblems.getReferenceImage().lastIndexOf(".")) : "";
            if (sFileExt.equals(".mp3")) {
                mp3PlayView.setVisibility(View.VISIBLE);
                ivRefImage.setVisibility(View.GONE);
                mp3PlayView.setData(mProblems.getReferenceImage());
            } else {
                mp3PlayView.setVisibility(View.GONE);
                ivRefImage.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(mProblems.getReferenceImage())
                        .apply(new RequestOptions().apply(
                                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8)))
                        ).placeholder(R.drawable.drawable_bg)
                                .fallback(R.drawable.drawable_bg)
                                .error(R.drawable.drawable_bg))
                        .into(ivRefImage);
                // Tapping the reference image opens it full size, as long as the reference string
                // is non-empty.
                ivRefImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // The adapter is backed directly by the question's item list, so answers set in the click
        // handler show on the next bind.
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_single, mProblems.getProblems()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, int position) {
                CardView cardView = helper.getView(R.id.cardview);
                ImageView iv_img = helper.getView(R.id.iv_img);
                RelativeLayout rl_image = helper.getView(R.id.rl_image);
                ImageView iv_corret_answer = helper.getView(R.id.iv_corret_answer);

                Glide.with(mActivity)
                        .asBitmap()
                        .load(item.getProblem())
                        .placeholder(R.drawable.drawable_bg)
                        .into(iv_img);
                // A chosen option gets a 2 dp inset and an unchosen one 1 dp, leaving a wider or
                // narrower rim of the card colour around the picture.
                int padding = ConvertUtils.dp2px(2);
                int padding1 = ConvertUtils.dp2px(1);

                if (item.getAnswer().equals("true")) {
                    // New layout params are copied from the current ones on every bind, so a
                    // recycled cell never keeps the margins of the option it showed before.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rl_image.getLayoutParams());
                    layoutParams.setMargins(padding, padding, padding, padding);// 4个参数按顺序分别是左上右下
                    rl_image.setLayoutParams(layoutParams);
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.blueselect));
                } else {
                    // An item whose answer is not "true" is still highlighted while its position
                    // is in selectList.
                    if (selectList.contains("" + position)) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rl_image.getLayoutParams());
                        layoutParams.setMargins(padding, padding, padding, padding);// 4个参数按顺序分别是左上右下
                        rl_image.setLayoutParams(layoutParams);
                        cardView.setCardBackgroundColor(getResources().getColor(R.color.blueselect));
                    } else {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rl_image.getLayoutParams());
                        layoutParams.setMargins(padding1, padding1, padding1, padding1);// 4个参数按顺序分别是左上右下
                        rl_image.setLayoutParams(layoutParams);
                        cardView.setCardBackgroundColor(getResources().getColor(R.color.eee));
                    }
                }
                // Hidden by default on every bind so a recycled cell does not keep the check icon.
                iv_corret_answer.setVisibility(View.INVISIBLE);
                // In result mode only chosen options are restyled: red when getCorrect is empty,
                // blue with the check icon otherwise.
                if (mProblems.getAnswerId() != 0) {
                    if (item.getAnswer().equals("true")) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rl_image.getLayoutParams());
                        layoutParams.setMargins(padding, padding, padding, padding);// 4个参数按顺序分别是左上右下
                        rl_image.setLayoutParams(layoutParams);
                        if (TextUtils.isEmpty(item.getCorrect())) {
                            cardView.setCardBackgroundColor(getResources().getColor(R.color.price_red));
                        } else {
                            cardView.setCardBackgroundColor(getResources().getColor(R.color.blueselect));
                        }
                        if (!TextUtils.isEmpty(item.getCorrect())) {
                            iv_corret_answer.setVisibility(View.VISIBLE);
                        } else {
                            iv_corret_answer.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        };
        gvData.setAdapter(adapter);
        if (mProblems.getAnswerId() == 0) {
            // Whether a click selects or clears an option is decided by selectList alone.
            // Selecting writes "true" into the shared item, and clearing writes "".
            gvData.setOnItemClickListener((parent, itemView, position, id) -> {
                if (selectList.contains("" + position)) {
                    mProblems.getProblems().get(position).setAnswer("");
                    selectList.remove("" + position);
                } else {
                    mProblems.getProblems().get(position).setAnswer("true");
                    selectList.add("" + position);
                }
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Passes the thumbnail's on-screen left and top, and its width and height, with the picture
     * URL to DragPhotoActivity.
     */
    private void lookBigImage(ImageView itemIv, String pictureUrl) {
        Intent intent = new Intent(getActivity(), DragPhotoActivity.class);
        int[] location = new int[2];
        itemIv.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("pictureUrl", pictureUrl);
        intent.putExtra("height", itemIv.getHeight());
        intent.putExtra("width", itemIv.getWidth());
        startActivity(intent);
        // Zero animation resources turn off the default window transition for this launch.
        getActivity().overridePendingTransition(0, 0);
    }
}

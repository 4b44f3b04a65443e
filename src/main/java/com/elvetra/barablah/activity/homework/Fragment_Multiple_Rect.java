/*
 * Shows one multiple-choice homework question: its name, a score label, an optional reference
 * image or MP3 clip, and a grid of options. The question travels in the argument bundle and is
 * read back in onCreateView, which binds the views and then calls setData to fill them. While
 * answerId is zero, tapping an option toggles its answer between "true" and "" and records the
 * position in selectList, and the grid is redrawn from that shared state. With a nonzero answerId
 * no click listener is set and each option's correct field drives a result view instead.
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

import java.util.ArrayList;

public class Fragment_Multiple_Rect extends BaseFragment {


    @BindView(R.id.iv_ref_image)
    ImageView ivRefImage;
    @BindView(R.id.mp3_play_view)
    PlayMp3View mp3PlayView;
    private int mWinScore = 0;
    /**
     * The question being shown; taps write each option's answer straight into its items, so the
     * object itself holds the choices.
     */
    private CommonProblem mProblems;
    private CommonAdapter<CommonProblem.CommonProblemItem> adapter;
    /**
     * Selected positions kept as decimal strings, e.g. position 2 is "2", so remove(position + "")
     * calls remove(Object) and drops that entry, not the element at index 2.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;


    public Fragment_Multiple_Rect() {
    }

    /**
     * Puts the problem in the arguments as well as the field, so a copy made with the no-arg
     * constructor can still read it back in onCreateView.
     */
    Fragment_Multiple_Rect(CommonProblem mProblems, int position) {
        this.mProblems = mProblems;
        Bundle args = new Bundle();
        args.putSerializable("problem", mProblems);
        setArguments(args);
    }

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Always reads the question from the arguments, so getArguments() must hold a "problem"
        // entry or this throws.
        mProblems = (CommonProblem) getArguments().getSerializable("problem");

        View view = View.inflate(getActivity(), R.layout.homework_single_rect, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because setData writes to the bound views.
        setData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stops any clip that is playing once the fragment is hidden.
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
    public void showError(String errorMsg) {

    }

    private void setData() {
        tvName.setText(mProblems.getName());
        // A score of 0 shows only the question type, with no points.
        if (mProblems.getScore() == 0) {
            tvWinScore.setText("多选题");
        } else {
            tvWinScore.setText("多选题: 本题(" + mProblems.getScore() + "分)");
        }


        if (mProblems.getReferenceImage() != null) {
            if (!mProblems.getReferenceImage().equals("")) {
                String imgType = "";
                // Takes the text from the last dot on: "a/b.mp3" gives ".mp3", "pic.jpg" gives
                // ".jpg", and a path with no dot leaves imgType empty and goes to the image
                // branch.
                if (mProblems.getReferenceImage().contains(".")) {
                    imgType = mProblems.getReferenceImage().substring(mProblems.getReferenceImage().lastIndexOf("."));
                }
                // Only a ".mp3" ending (case-sensitive) shows the player; every other value is
                // loaded as an image.
                if (imgType.equals(".mp3")) {
                    mp3PlayView.setVisibility(View.VISIBLE);
                    ivRefImage.setVisibility(View.GONE);
                    mp3PlayView.setData(mProblems.getReferenceImage());
                } else {
                    mp3PlayView.setVisibility(View.GONE);
                    ivRefImage.setVisibility(View.VISIBLE);
                    // Center-crops and rounds the corners by 8 dp, and shows drawable_bg while
                    // loading, for a null model, and on error.
                    Glide.with(mActivity).load(mProblems.getReferenceImage())
                            .apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8f))))
                                    .placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg)
                                    .error(R.drawable.drawable_bg)).into(ivRefImage);
                    ivRefImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(mProblems.getReferenceImage()))
                                lookBigImage(ivRefImage, mProblems.getReferenceImage());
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


        // Called for each option row; since rows are reused, every branch below sets both the
        // background and the text colour again.
        adapter = new CommonAdapter<CommonProblem.CommonProblemItem>(mActivity, R.layout.item_single_rect, mProblems.getProblems()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CommonProblem.CommonProblemItem item, int position) {
                TextView tvTxt = helper.getView(R.id.tv_txt);
                tvTxt.setText(item.getProblem());
                ImageView ivCorrectAnswer = helper.getView(R.id.iv_corret_answer);
                QMUIRelativeLayout rlChoose = helper.getView(R.id.rl_choose);

                // An option whose answer is "true" is highlighted whether or not it is in
                // selectList; otherwise selectList decides.
                if (item.getAnswer().equals("true")) {
                    rlChoose.setBackgroundColor(getResources().getColor(R.color.bt1));
                    tvTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    if (selectList.contains(position + "")) {
                        rlChoose.setBackgroundColor(getResources().getColor(R.color.bt1));
                        tvTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        rlChoose.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        tvTxt.setTextColor(getResources().getColor(R.color.blueselect));
                    }
                }

                // With a nonzero answerId, chosen options with no correct value turn red and those
                // with one stay highlighted.
                if (mProblems.getAnswerId() != 0) {
                    if (item.getAnswer().equals("true")) {
                        if (TextUtils.isEmpty(item.getCorrect())) {
                            rlChoose.setBackgroundColor(getResources().getColor(R.color.price_red));
                            tvTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            rlChoose.setBackgroundColor(getResources().getColor(R.color.bt1));
                            tvTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                        }
                    }
                    // The check icon follows the correct field for every option, chosen or not,
                    // and is kept INVISIBLE so the row layout doesn't shift.
                    if (TextUtils.isEmpty(item.getCorrect())) {
                        ivCorrectAnswer.setVisibility(View.INVISIBLE);
                    } else {
                        ivCorrectAnswer.setVisibility(View.VISIBLE);
                    }
                }


            }
        };

        gvData.setAdapter(adapter);

        // Clicks are wired only while answerId is 0, so in the result view the grid can't be
        // changed.
        if (mProblems.getAnswerId() == 0) {
            gvData.setOnItemClickListener((parent, view, position, id) -> {
                // Tapping a selected option clears its answer and removes it; tapping any other
                // sets "true" and adds it, e.g. tapping 1 twice leaves selectList empty again.
                if (selectList.contains(position + "")) {
                    mProblems.getProblems().get(position).setAnswer("");
                    selectList.remove(position + "");
                } else {
                    mProblems.getProblems().get(position).setAnswer("true");
                    selectList.add(position + "");
                }
                // Redraws every row so the colours match the updated answers.
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound fields; calling it twice throws.
        unbinder.unbind();
    }

    //看大图
    private void lookBigImage(ImageView view, String path) {
        Intent intent = new Intent(getActivity(), DragPhotoActivity.class);
        int[] location = new int[2];
        // Sends the thumbnail's on-screen x and y, its size and the image path to
        // DragPhotoActivity.
        view.getLocationOnScreen(location);
        intent.putExtra("left", location[0]); // 当前图片x坐标
        intent.putExtra("top", location[1]); // 当前图片y坐标
        intent.putExtra("pictureUrl", path); // 大图的url
        intent.putExtra("height", view.getHeight());    //图片的height
        intent.putExtra("width", view.getWidth());  //图片的width
        startActivity(intent);
        // Passing 0, 0 turns off the default window transition for the new activity.
        getActivity().overridePendingTransition(0, 0);
    }

}

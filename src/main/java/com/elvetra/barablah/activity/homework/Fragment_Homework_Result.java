/*
 * Shows the result of a finished homework from a FinishHomeworkResponse passed in the arguments:
 * the score, a coloured line with two counts, and either a grid of failed items or a success
 * picture. setData picks the branch by whether the response has any items. It swaps the images and
 * plays a matching sound from the assets through openAssetMusics. One MediaPlayer field is
 * replaced on each sound and released in onDestroy.
 */
package com.elvetra.barablah.activity.homework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.responseBean.FinishHomeworkResponse;

import java.io.IOException;

public class Fragment_Homework_Result extends BaseFragment {

    @BindView(R.id.img_info)
    ImageView ivImageInfo;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_failed_cnt)
    TextView tvFailedCnt;
    @BindView(R.id.tv_sucess)
    TextView tvSucess;
    @BindView(R.id.list_failed)
    GridView listFailed;
    @BindView(R.id.ivWorkBottom)
    ImageView ivWorkBottom;
    @BindView(R.id.textView7)
    TextView grade;
    Unbinder unbinder;
    FinishHomeworkResponse mResponse;
    private CommonAdapter<FinishHomeworkResponse.FinishHomeworkItem> adapter;
    private MediaPlayer mediaPlayer;
    public Fragment_Homework_Result(){
    }

    /**
     * The response is put into the arguments under "response", because onCreateView reads it from
     * there.
     */
    Fragment_Homework_Result(FinishHomeworkResponse response){
     mResponse=response;
     Bundle args = new Bundle();
     args.putSerializable("response", response);
     setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mResponse = (FinishHomeworkResponse) getArguments().getSerializable("response");
        View view = View.inflate(getActivity(), R.layout.homework_result, null);
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }
    private void setData(){
        mediaPlayer=new MediaPlayer();
        // Concatenating with "" turns the number into text, so setText gets a string and not a
        // number that an int overload would read as a resource id.
        tvMark.setText(""+mResponse.getScore());

        // Dark-blue fixed wording with the two counts in red; for example, errorNums 3 and
        // typeCount 2 appear as "(3)+(2)" in the middle of the line.
        Spanned  text = Html.fromHtml("<span style='color:#2F4E8E'>本次作业错题(</span>" + "<span style='color:#F22100'>" +mResponse.getErrorNums() + "</span>" +
                "<span style='color:#2F4E8E'>)+(</span>" +"<span style='color:#F22100'>" +mResponse.getTypeCount()+ "</span>"+
                "<span style='color:#2F4E8E'>)道由老师批改</span>");

        tvFailedCnt.setText(text);
        // Any failed item selects the failure layout: grid shown, failure images and the "not
        // good" sound.
        if(mResponse.getItems().size()>0){
            tvSucess.setVisibility(View.GONE);
            listFailed.setVisibility(View.VISIBLE);
            ivImageInfo.setImageDrawable(getResources().getDrawable(R.drawable.failed));
            adapter = new CommonAdapter<FinishHomeworkResponse.FinishHomeworkItem>(mActivity, R.layout.item_result, mResponse.getItems()) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, FinishHomeworkResponse.FinishHomeworkItem item, int position) {
                    TextView textView = helper.getView(R.id.tv_comment);
                    // Each row shows the item id and problem name joined with no separator.
                    textView.setText(item.getId()+item.getProblemName());
                }
            };
            ivWorkBottom.setImageResource(R.mipmap.ic_not_nice);
            listFailed.setAdapter(adapter);
            openAssetMusics("audio/audio_not_good.mp3");
        }else{
            openAssetMusics("audio/audio_good.mp3");
            // With no failed items and a score of 0, both the mark and its grade label are hidden.
            if(mResponse.getScore()==0){
                tvMark.setVisibility(View.GONE);
                grade.setVisibility(View.GONE);
            }
            ivWorkBottom.setImageResource(R.mipmap.ic_nice);
            ivImageInfo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_good_jod));

            tvSucess.setVisibility(View.GONE);
            listFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Plays one asset file once, replacing whatever player existed; an IOException from opening,
     * preparing or setting the source is only printed, and no sound plays.
     */
    private void openAssetMusics(String file) {
        try {
            AssetFileDescriptor fileDescriptor = getActivity().getAssets().openFd(file);
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                // An asset descriptor can point into a larger packed file, so the start offset and
                // length are passed to select only this asset's bytes.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // Closed in finally right after setDataSource; MediaPlayer permits the caller to
                // close the descriptor once that call returns.
                fileDescriptor.close();
            }
            // Prepared synchronously on the calling thread before start.
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * This runs after onDestroyView, so the player is released only when the fragment itself is
     * destroyed, not when its view is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped if it is still playing, then released and the reference cleared.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}

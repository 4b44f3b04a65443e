/*
 * Shows one dubbing work in detail: a header view holds its video player, scores, author info and
 * like count, and a RecyclerView below lists other works of the same category under that header.
 * onCreate reads the work id from the intent, prepares the header, then loads the detail; only
 * after the detail arrives does it load the related list, because that request needs the category
 * fields the detail sets. Tapping a listed work releases the player, replaces mId and runs the
 * whole load again, so the id, category, share fields and header view are state rewritten on every
 * load. A successful share sends a punch-clock request, and that request's success closes the
 * screen.
 */
package com.elvetra.barablah.activity.xuetang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.lzf.easyfloat.EasyFloat;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elvetra.barablah.R;
import com.elvetra.barablah.adapter.MyDubbingWorksAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.TestBean;
import com.elvetra.barablah.bean.requestBean.MineVideoWorkDetailRequest;
import com.elvetra.barablah.bean.requestBean.ThumbsUpRequest;
import com.elvetra.barablah.bean.requestBean.VideoWorkListByCatRequest;
import com.elvetra.barablah.bean.requestBean.WorkIdRequest;
import com.elvetra.barablah.bean.responseBean.EmptyResponse;
import com.elvetra.barablah.bean.responseBean.MineVideoWorkDetailResponse;
import com.elvetra.barablah.bean.responseBean.ThumbsUpResponse;
import com.elvetra.barablah.bean.responseBean.VideoWorkListByCatResponse;
import com.elvetra.barablah.custom_widget.NumberProgressBar;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 我的配音详情
 *
 */
public class MyDubbingDetailActivity extends BaseActivity {

    /**
     * Not bound by ButterKnife; it is looked up in the header on each successful detail load and
     * stays null before the first one, which is why the lifecycle and back handlers check it for
     * null.
     */
    VideoView videoView;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.textReleaseAndShare)
    SuperTextView textReleaseAndShare;
    @BindView(R.id.myDubbingWorksRV)
    RecyclerView myDubbingWorksRV;
    /**
     * Id of the source item; onViewClicked passes it as a string when catType is "audiocourse" or
     * any unrecognised type.
     */
    private long sourceId;
    private boolean isCam;
    /**
     * Work currently shown; it starts as the intent's "id" extra (0 if absent), is replaced when a
     * listed work is tapped, and is read again at click time by the like button.
     */
    private long mId;
    /**
     * Inflated once and reused across every reload; all header widgets are looked up inside it,
     * and it becomes the adapter header in initData.
     */
    private View myDubbingWorksHeaderView;
    private MyDubbingWorksAdapter myDubbingWorksAdapter;
    private TextView tvTitle;
    /**
     * Sent as the "id" extra only when catType is "dubmaterial".
     */
    private String materialCourseId = "0";
    /**
     * catId and catType come from the detail response and drive both the related-works request and
     * the routing in onViewClicked.
     */
    private long catId = 0;
    private String catType = "";
    /**
     * coverUrl, nickname and workId feed the share page; workId is also the key sent by daka.
     */
    private String coverUrl = "";
    private String nickname = "";
    private String title = "";
    private String workId = "";
    private TextView textBecomeVip;
    /**
     * description:完整度progress
     */
    private NumberProgressBar progressA;
    /**
     * description:流利度progress
     */
    private NumberProgressBar progressB;
    /**
     * description:准确度progress
     */
    private NumberProgressBar progressC;
    /**
     * description:我的配音评分视图
     */
    private RelativeLayout audioScoreView;
    /**
     * description:分享文案
     */
    private String randomTitle = "";
    /**
     * description:分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // daka() is asynchronous, so this toast appears first; the punch-clock success later
            // finishes the activity.
            daka();
            Toast.makeText(MyDubbingDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyDubbingDetailActivity.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyDubbingDetailActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen sends each request through apiServer and
        // addDisposable.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dubbing_detail);
        ButterKnife.bind(this);
        setToolBar("爱叭啦在线配音", "");
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A missing extra gives 0, which is still sent as the detail request id.
        mId = getIntent().getLongExtra("id", 0);
        isCam = getIntent().getBooleanExtra("isCam", false);
        // initView must run first, because the detail callback writes into header widgets and
        // fields that initView looks up.
        initView();
        getMyDubbingDetail();
    }

    private void initView() {
        // Inflated with no parent; it is only attached when initData sets it as the adapter
        // header.
        myDubbingWorksHeaderView = View.inflate(this, R.layout.layout_my_dubbing_works_header, null);
        textBecomeVip = myDubbingWorksHeaderView.findViewById(R.id.textBecomeVip);
        tvTitle = myDubbingWorksHeaderView.findViewById(R.id.title);
        progressA = (NumberProgressBar) myDubbingWorksHeaderView.findViewById(R.id.progress_a);
        progressB = (NumberProgressBar) myDubbingWorksHeaderView.findViewById(R.id.progress_b);
        progressC = (NumberProgressBar) myDubbingWorksHeaderView.findViewById(R.id.progress_c);
        audioScoreView = (RelativeLayout) myDubbingWorksHeaderView.findViewById(R.id.audio_score_view);
        // Builds the text as plain text, then an inline VIP image, then more text.
        SpanUtils.with(textBecomeVip).append("开通").appendImage(R.mipmap.vip_logo).append("无限次评分").create();
    }

    private void getMyDubbingDetail() {
        MineVideoWorkDetailRequest mineVideoWorkDetailRequest = new MineVideoWorkDetailRequest();
        mineVideoWorkDetailRequest.setId(mId);
        // Each call (the first load and every item tap) rebuilds all header content from the
        // response; an error is ignored, so the previous content stays on screen.
        addDisposable(apiServer.getPersonDubbingDetail(mineVideoWorkDetailRequest), new BaseObserver<BaseModel<MineVideoWorkDetailResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineVideoWorkDetailResponse> baseModel) {
                Log.e(TAG, "ComposeMediaResponse:start  ");
                randomTitle = baseModel.getData().getRandomTitle();
                catId = baseModel.getData().getCatId();
                workId = baseModel.getData().getId();
                coverUrl = baseModel.getData().getCoverUrl();
                nickname = baseModel.getData().getNickname();
                title = baseModel.getData().getTitle();
                tvTitle.setText(title);
                sourceId = baseModel.getData().getSourceId();
                materialCourseId = baseModel.getData().getMaterialCourseId();
                catType = baseModel.getData().getSourceType();
                // Looked up again on every load so the field always refers to the header's player;
                // a new controller replaces the old one each time.
                videoView = myDubbingWorksHeaderView.findViewById(R.id.liveContent);
                videoView.setUrl(baseModel.getData().getVideoUrl());
                StandardVideoController controller = new StandardVideoController(MyDubbingDetailActivity.this);
                controller.addDefaultControlComponent("直播课详情", false);
                videoView.setVideoController(controller);
                videoView.start();
                ImageView videoImg = myDubbingWorksHeaderView.findViewById(R.id.imageBigThump);
                /**
                 * description:评分
                 */
                TextView textScore = myDubbingWorksHeaderView.findViewById(R.id.textScore);
                // Score is a string: null or exactly "0" hides the breakdown view and shows "0";
                // any other string, such as "0.0", counts as a real score and shows the breakdown.
                if (baseModel.getData().getScore() == null || "0".equals(baseModel.getData().getScore())) {
                    audioScoreView.setVisibility(View.GONE);
                    textScore.setVisibility(View.VISIBLE);
                    textScore.setText("0");
                } else {
                    audioScoreView.setVisibility(View.VISIBLE);
                    textScore.setVisibility(View.VISIBLE);
                    textScore.setText(baseModel.getData().getScore());
                }
                /**
                 * description:能否开通vip，评分
                 */
                TextView textBecomeVip = myDubbingWorksHeaderView.findViewById(R.id.textBecomeVip);
                String integrity = baseModel.getData().getIntegrity(); //完整度
                String fluency = baseModel.getData().getFluency();     //流利度
                String accuracy = baseModel.getData().getAccuracy();
                // A null sub-score is parsed as "0", and Math.abs drops any sign before the value
                // is used.
                double poverty = Math.abs(Double.valueOf(integrity == null ? "0" : integrity));
                double affection = Math.abs(Double.valueOf(fluency == null ? "0" : fluency));
                double temptation = Math.abs(Double.valueOf(accuracy == null ? "0" : accuracy));
                // Each value is capped at 100 to match setMax(100) below; for example "-112.5"
                // becomes 112.5 and then 100.0, while "87" stays 87.0.
                float povertyF = (float) poverty;
                povertyF = povertyF > 100 ? 100 : povertyF;
                float affectionF = (float) affection;
                affectionF = affectionF > 100 ? 100 : affectionF;
                float temptationF = (float) temptation;
                temptationF = temptationF > 100 ? 100 : temptationF;
                progressA.setMax(100);
                progressA.setProgress(povertyF);
                progressB.setMax(100);
                progressB.setProgress(affectionF);
                progressC.setMax(100);
                progressC.setProgress(temptationF);
                SuperTextView textWanZhengDuScore = myDubbingWorksHeaderView.findViewById(R.id.textWanZhengDuScore);
                SuperTextView textLiuLiDuScore = myDubbingWorksHeaderView.findViewById(R.id.textLiuLiDuScore);
                SuperTextView textJingQueDuScore = myDubbingWorksHeaderView.findViewById(R.id.textJingQueDuScore);
                // Concatenating a float always prints a decimal part, so 87 shows as "87.0".
                textWanZhengDuScore.setText(povertyF + "");
                textLiuLiDuScore.setText(affectionF + "");
                textJingQueDuScore.setText(temptationF + "");
                /**
                 * description:头像,
                 */
                ImageView imageHead = myDubbingWorksHeaderView.findViewById(R.id.imageHeadImg);
                // Centre-crops, then rounds the corners by 8 dp; the same drawable is shown while
                // loading, when the URL is null (fallback) and when the load fails.
                Glide.with(mActivity)
                        .load(baseModel.getData().getHeadIcon())
                        .apply(new RequestOptions()
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))))
                                .placeholder(R.drawable.drawable_bg)
                                .fallback(R.drawable.drawable_bg)
                                .error(R.drawable.drawable_bg))
                        .into(imageHead);
                /**
                 * description:昵称
                 */
                SuperTextView textNickName = myDubbingWorksHeaderView.findViewById(R.id.textNickName);
                textNickName.setText(baseModel.getData().getNickname());
                /**
                 * description:来自，城市
                 *
                 */
                TextView tvInfo = myDubbingWorksHeaderView.findViewById(R.id.tv_info);
                // A null or empty city shows fixed placeholder text; the click count follows after
                // the spacing.
                tvInfo.setText("来自:"
                        + (TextUtils.isEmpty(baseModel.getData().getCity()) ? "未定位" : baseModel.getData().getCity())
                        + "     播放： "
                        + baseModel.getData().getClicks());

                TextView textPraiseNumber = myDubbingWorksHeaderView.findViewById(R.id.textPraiseNumber);
                textPraiseNumber.setText(baseModel.getData().getNums() + "");
                ImageView praiseImg = myDubbingWorksHeaderView.findViewById(R.id.praise_img);

                // A new listener is set on each load and replaces the old one; it reads mId when
                // clicked, so it always likes the work shown at that moment.
                praiseImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThumbsUpRequest thumbsUpRequest = new ThumbsUpRequest();
                        thumbsUpRequest.setWorkId(mId);
                        Log.d("ThumbsUpRequest", "id:" + mId);
                        addDisposable(apiServer.thumbsUp(thumbsUpRequest), new BaseObserver<BaseModel<ThumbsUpResponse>>(MyDubbingDetailActivity.this) {
                            @Override
                            public void onSuccess(BaseModel<ThumbsUpResponse> thumbsUpResponseBaseModel) {
                                Log.e("ThumbsUpRequest", "success");
                                textPraiseNumber.setText(thumbsUpResponseBaseModel.getData().getId() + "");
                            }

                            @Override
                            public void onError(String msg) {
                                Log.e("ThumbsUpRequest", "onError");

                            }
                        });
                    }
                });
                // Chained here because the request reads catId and catType, which are only set a
                // few lines above.
                getVideoWorksByCat();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only acts once a video has been loaded: it releases every Jzvd player, mutes and
        // releases this player, and dismisses the app floating window.
        if (videoView != null) {
            Jzvd.releaseAllVideos();
            videoView.setMute(true);
            videoView.release();
            EasyFloat.dismissAppFloat(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoView != null) {
            // The player is given the back press first; the activity goes back only when the
            // player returns false.
            if (!videoView.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void getVideoWorksByCat() {
        VideoWorkListByCatRequest videoWorkListByCatRequest = new VideoWorkListByCatRequest();
        // catId is narrowed to int, so a value above Integer.MAX_VALUE would wrap around.
        videoWorkListByCatRequest.setCatId((int) catId);
        videoWorkListByCatRequest.setCatType(catType);
        addDisposable(apiServer.getStudentWorksByKind(videoWorkListByCatRequest), new BaseObserver<BaseModel<VideoWorkListByCatResponse>>(this) {
            @Override
            public void onSuccess( BaseModel<VideoWorkListByCatResponse> baseModel) {
                Log.e(TAG, "ComposeMediaResponse:start  ");
                List<VideoWorkListByCatResponse.ItemsBean> bean = baseModel.getData().getItems();
                initData(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Copies each item's cover, title, subtitle and id into a TestBean and builds a new adapter on
     * every call, replacing the previous one on the RecyclerView.
     */
    private void initData(List<VideoWorkListByCatResponse.ItemsBean> bean) {
        List<TestBean> testBeanList = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            testBeanList.add(new TestBean(bean.get(i).getCoverUrl(), bean.get(i).getTitle(), bean.get(i).getSubTitle(), bean.get(i).getId()));
        }
        myDubbingWorksAdapter = new MyDubbingWorksAdapter(R.layout.layout_my_dubbing_works_item, testBeanList);
        // On a reload the header is still attached to the old adapter's list; it has to be
        // detached first, since Android throws IllegalStateException when a view that already has
        // a parent is added again.
        if (myDubbingWorksHeaderView.getParent() != null) {
            ((ViewGroup) myDubbingWorksHeaderView.getParent()).removeView(myDubbingWorksHeaderView);
        }
        myDubbingWorksAdapter.setHeaderView(myDubbingWorksHeaderView);
        myDubbingWorksRV.setAdapter(myDubbingWorksAdapter);
        myDubbingWorksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Frees the current player before the reload below builds a new controller and URL
                // on the same header player.
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                    videoView.release();
                }
                if (videoView != null) {
                    videoView.release();
                }
                // The tapped item's d value, parsed as a long, becomes the new mId, and the whole
                // screen is reloaded for it.
                mId = Long.parseLong(testBeanList.get(position).d);
                getMyDubbingDetail();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that replies from the share platforms' apps reach
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * textReleaseAndShare opens the source material; rl_sign and ll_share both open the same share
     * board.
     */
    @OnClick({R.id.textReleaseAndShare, R.id.rl_sign, R.id.ll_share})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.textReleaseAndShare:
                if (BaseUtils.fastClick()) {
                    Log.e("查看原创配音", "id===" + sourceId + "catType:" + catType);
                    // catType is "" until the detail loads, and like any unrecognised type it
                    // takes the default branch; "audiocourse" also uses DubbingDetailActivity with
                    // sourceId, and only "dubmaterial" goes to AudioCourseDetailActivity with
                    // materialCourseId.
                    if (catType.equals("audiocourse")) {
                        intent = new Intent(this, DubbingDetailActivity.class);
                        intent.putExtra("id", sourceId + "");
                    } else if (catType.equals("dubmaterial")) {
                        intent = new Intent(this, AudioCourseDetailActivity.class);
                        intent.putExtra("id", materialCourseId);
                    } else {
                        intent = new Intent(this, DubbingDetailActivity.class);
                        intent.putExtra("id", sourceId + "");
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_share:
            case R.id.rl_sign:
                share(randomTitle);
                break;
        }
    }


    private void share(String randomTitle) {
        // The shared page is keyed by workId; its title is the nickname followed by the random
        // title, and its thumbnail is built from coverUrl.
        UMWeb web = new UMWeb("https://share.example/share/h5/index.html#/?workId=" + workId);
        web.setTitle(nickname + randomTitle);//标题
        web.setThumb(new UMImage(this, coverUrl));  //缩略图
        web.setDescription("快来一起练习：不畏听说、发音准确，吐字清晰、思维敏捷，提高口才交际能力！");//描述

        // Limits the share board to four platforms and sends every outcome to shareListener.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }


    /**
     * Sends the punch-clock request for the current workId; on success it shows a toast and closes
     * the activity, and on error it does nothing, so the screen stays open.
     */
    private void daka() {
        WorkIdRequest workIdRequest = new WorkIdRequest();
        workIdRequest.setWorkId(workId);
        addDisposable(apiServer.punchClock(workIdRequest), new BaseObserver<BaseModel<EmptyResponse>>(MyDubbingDetailActivity.this) {
            @Override
            public void onSuccess(BaseModel<EmptyResponse> emptyResponseBaseModel) {
                ToastUtils.showShort("打卡成功");
                finish();
            }

            @Override
            public void onError(String msg) {


            }
        });
    }
}

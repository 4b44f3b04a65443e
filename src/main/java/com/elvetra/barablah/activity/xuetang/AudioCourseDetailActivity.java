/*
 * Shows one textbook dubbing course: its unit videos in a horizontal strip, the selected unit
 * playing in the embedded player, and a ranked list of student works for that unit. getDetail
 * loads the course, fills price, VIP and "my textbooks" state, then builds the unit strip, starts
 * the video and calls getSameStudentList for the unit at currentPosition. Tapping a unit cover
 * moves currentPosition and reloads the video and student list. The dubbing button opens a dialog
 * for bought or free units and a purchase screen otherwise. A sticky EventBus message reloads the
 * whole course.
 */
package com.elvetra.barablah.activity.xuetang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.SvipActivity;
import com.elvetra.barablah.activity.shop.PurchaseInfoActivity;
import com.elvetra.barablah.adapter.DubbingDetailAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.requestBean.AddMaterialRequest;
import com.elvetra.barablah.bean.requestBean.GetAudioCourseDetailRequest;
import com.elvetra.barablah.bean.requestBean.GetSameCatAudiosRequest;
import com.elvetra.barablah.bean.requestBean.RemoveMaterialRequest;
import com.elvetra.barablah.bean.responseBean.AddMaterialResponse;
import com.elvetra.barablah.bean.responseBean.GetAudioCourseDetailResponse;
import com.elvetra.barablah.bean.responseBean.GetStudentWorksByAudioIdResponse;
import com.elvetra.barablah.bean.responseBean.RemoveMaterialResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.dialog.BeginToDubbingDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind has run.
 */
public class AudioCourseDetailActivity extends BaseActivity {
    @BindView(R.id.list_main)
    RecyclerView mainRecyclerView;
    @BindView(R.id.list_sub)
    RecyclerView subRecyclerView;

    @BindView(R.id.live_player)
    VideoView videoView;

    @BindView(R.id.textLiveVideoName)
    TextView textLiveVideoName;


    @BindView(R.id.textLivePlayNumber)
    TextView textLivePlayNumber;
    @BindView(R.id.liveDifficultyRating)
    RatingBar liveDifficultyRating;
    @BindView(R.id.textLiveDesc)
    TextView textLiveDesc;
    @BindView(R.id.textLiveSource)
    TextView textLiveSource;
    @BindView(R.id.tv_main_list_info)
    TextView tvMainListInfo;
    @BindView(R.id.tv_price1)
    TextView textPrice1;
    @BindView(R.id.tv_price2)
    TextView textPrice2;
    @BindView(R.id.textVipCouponTip)
    TextView textVipCouponTip;
    @BindView(R.id.textBeginToDubbing)
    SuperTextView textBeginToDubbing;
    @BindView(R.id.tv_info)
    TextView textInfo;
    @BindView(R.id.tv_info2)
    TextView textInfo2;
    @BindView(R.id.layout_right_info)
    LinearLayout layoutRightInfo;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.layout_favour)
    LinearLayout layoutFavour;

    /**
     * Last course detail from the server; null until the first getDetail succeeds, which is why
     * the click handlers check it before indexing its items with currentPosition.
     */
    private GetAudioCourseDetailResponse audioCourseDetailList;
    /**
     * Student works for the selected unit, replaced on every getSameStudentList response and read
     * only by initSubList.
     */
    private GetStudentWorksByAudioIdResponse studentWorksItemList;
    private CommonRecyclerAdapter<GetAudioCourseDetailResponse.ItemsBean> mainListAdapter;
    private CommonRecyclerAdapter<GetStudentWorksByAudioIdResponse.ItemsBean> subListAdapter;
    private DubbingDetailAdapter dubbingDetailAdapter;
    private BeginToDubbingDialogFragment beginToDubbingDialogFragment;

    private final String LIVE_URL = "http://203.0.113.10:8800/hls/0/index.m3u8";

    /**
     * Course id taken from the "id" intent extra; it keys the detail request and is parsed with
     * Long.valueOf for the add and remove requests.
     */
    private String mId;
    /**
     * Id, title and cover of the selected unit, kept together so the dubbing dialog gets a
     * matching set; both getDetail and a unit click overwrite all three.
     */
    private String jcId = "";
    private String title = "";
    private String cover = "";

    /**
     * Index into the course items of the selected unit, starting at 0; getDetail does not reset
     * it, so a reload keeps the unit the user last picked.
     */
    private int currentPosition = 0;


    //******网络请求start*******
    private void getDetail() {
        // Requests the course by mId; the work done on success is ordered so that jcId is set
        // before the video and student list are built.
        GetAudioCourseDetailRequest getAudioCourseDetailRequest = new GetAudioCourseDetailRequest();
        getAudioCourseDetailRequest.setCourseId(mId);
        addDisposable(apiServer.getAudioCourseDetail(getAudioCourseDetailRequest), new BaseObserver<BaseModel<GetAudioCourseDetailResponse>>(this) {

            @Override
            public void onSuccess(BaseModel<GetAudioCourseDetailResponse> getAudioCourseDetailResponseBaseModel) {
                if (getAudioCourseDetailResponseBaseModel != null) {

                    audioCourseDetailList = getAudioCourseDetailResponseBaseModel.getData();

                    //保存信息
                    title = audioCourseDetailList.getItems().get(currentPosition).getTitle();
                    cover = audioCourseDetailList.getItems().get(currentPosition).getCover();

                    // The heading shows the unit count, e.g. a course with 12 items reads
                    // "(共计:12节)".
                    tvMainListInfo.setText("教材单元视频" + "(共计:" + audioCourseDetailList.getItems().size() + "节)");

                    // The VIP tip is hidden when the grade price equals the SVIP price; with 30
                    // and "30" it is hidden, with 30 and "20" it shows "￥20" and links to
                    // SvipActivity.
                    if (audioCourseDetailList.getGradePrice() == Double.valueOf(audioCourseDetailList.getSvipPrice())) {
                        textVipCouponTip.setVisibility(View.GONE);
                    } else {
                        textVipCouponTip.setVisibility(View.VISIBLE);

                        SpanUtils spanUtils = SpanUtils.with(textVipCouponTip)
                                .append("开通")
                                .appendImage(R.mipmap.vip_red_logo)
                                .append("享受更多优惠  ￥" + audioCourseDetailList.getSvipPrice());
                        // With SpanUtils.with bound to the TextView, create() writes the built
                        // span, logo image included, into textVipCouponTip.
                        spanUtils.create();

                        textVipCouponTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AudioCourseDetailActivity.this, SvipActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                    // 价格显示：已购、免费或年级价
                    if (audioCourseDetailList.isBuy()) {
                        textPrice1.setText("已购");
                        textPrice1.setTextColor(Color.parseColor("#D20000"));
                    } else if (audioCourseDetailList.getGradePrice() == 0) {
                        textPrice1.setText("免费");
                        textPrice1.setTextColor(Color.parseColor("#0CAD00"));
                    }
                    else if (audioCourseDetailList.getGradePrice()>0){
                        textPrice1.setText("¥ " + audioCourseDetailList.getGradePrice());
                        textPrice1.setTextColor(Color.parseColor("#D20000"));
                    }
                    // The list price is always shown beside the paid one; OR-ing the
                    // strike-through flag keeps the view's other paint flags.
                    textPrice2.setText("¥ " + audioCourseDetailList.getPrice());
                    textPrice2.setPaintFlags(textPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Sets the add or remove label and icon from the server flag; the favour click
                    // handler reads the same flag to pick which request to send.
                    if (audioCourseDetailList.isAdd()) {
                        textInfo.setText("移出");

                        textInfo2.setText("我的教材");
                        ivInfo.setBackgroundResource(R.mipmap.ic_move_out);

                    } else {
                        textInfo.setText("加入");

                        textInfo2.setText("我的教材");
                        ivInfo.setBackgroundResource(R.mipmap.ic_move_in);
                    }

                    // currentPosition can still point elsewhere after a refresh, so jcId, title,
                    // cover and the student list follow currentPosition.
                    jcId = "" + audioCourseDetailList.getItems().get(currentPosition).getId();
                    initMainList();
                    initVideoLayout();
                    getSameStudentList("" + audioCourseDetailList.getItems().get(currentPosition).getId());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * AudioCourseDetailList的item点击后刷新StudentWorks List
     */
    private void getSameStudentList(String id) {
        // Asks for the student works of one unit, with the unit id as the course id and the
        // material flag set; the result replaces studentWorksItemList and rebuilds the ranking
        // list.
        GetSameCatAudiosRequest getSameCatAudiosRequest = new GetSameCatAudiosRequest();
        getSameCatAudiosRequest.setCourseId(id);
        getSameCatAudiosRequest.setDuMaterial(true);

        addDisposable(apiServer.getStudentWorksByAudioId(getSameCatAudiosRequest), new BaseObserver<BaseModel<GetStudentWorksByAudioIdResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetStudentWorksByAudioIdResponse> getStudentWorksByAudioIdResponseBaseModel) {
                studentWorksItemList = getStudentWorksByAudioIdResponseBaseModel.getData();
                initSubList();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //*******网络请求end********

    //********初始化列表start**********
    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests go straight through apiServer and addDisposable in this activity.
        return null;
    }

    /**
     * 视频列表的初始化
     */
    private void initMainList() {
        // The manager is made vertical and then switched to horizontal, so the single span gives a
        // one-row sideways strip of units.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        mainRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter is made on each getDetail success, bound to that response's item list.
        mainListAdapter = new CommonRecyclerAdapter<GetAudioCourseDetailResponse.ItemsBean>(mActivity, R.layout.item_audio_course_detail_main_list_item, audioCourseDetailList.getItems()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetAudioCourseDetailResponse.ItemsBean item, final int position) {
                ((TextView) helper.getView(R.id.tvTitle)).setText(item.getTitle());
                ImageView imageView = helper.getView(R.id.iv_img);
                Glide.with(mActivity)
                        .load(item.getCover())
                        .apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(5)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg)
                        .error(R.drawable.drawable_bg))
                        .into(imageView);

                // The badge number is position + 1, added as an int before the text is joined, so
                // position 2 shows "3…"; free wins over bought, and only an unbought paid unit
                // shows "付费".
                TextView tvIsFree = helper.getView(R.id.tv_is_free);
                if (item.isBuy()) {
                    if (item.isFree()) {
                        tvIsFree.setText(position + 1 + "免费");
                        tvIsFree.setBackgroundColor(Color.GREEN);
                        tvIsFree.setTextColor(Color.WHITE);
                    } else {
                        tvIsFree.setText(position + 1 + "已购");
                        tvIsFree.setBackgroundColor(Color.YELLOW);
                        tvIsFree.setTextColor(Color.RED);
                    }
                } else {
                    if (item.isFree()) {
                        tvIsFree.setText(position + 1 + "免费");
                        tvIsFree.setBackgroundColor(Color.GREEN);
                        tvIsFree.setTextColor(Color.WHITE);
                    } else {
                        tvIsFree.setText(position + 1 + "付费");
                        tvIsFree.setBackgroundColor(Color.YELLOW);
                        tvIsFree.setTextColor(Color.RED);
                    }
                }

                // Only the cover image takes clicks; the adapter position is stored as
                // currentPosition and the unit's id, cover and title are copied before the list
                // and video are reloaded.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;

                        Log.i("mmmid", currentPosition + "....");
                        jcId = "" + item.getId() + "";
                        cover = item.getCover();
                        title = item.getTitle();

                        getSameStudentList("" + item.getId());
                        //视频的初始化
                        initVideoLayout();
                    }
                });
            }
        };

        mainRecyclerView.setAdapter(mainListAdapter);
    }

    /**
     * 跟该视频配音的同学的列表（排行榜）
     */
    private void initSubList() {
        // Vertical single-column list; it is rebuilt with a new adapter each time the student
        // works arrive.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        subRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        subListAdapter = new CommonRecyclerAdapter<GetStudentWorksByAudioIdResponse.ItemsBean>(mActivity, R.layout.item_peiyin_detail_paihang, studentWorksItemList.getItems()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetStudentWorksByAudioIdResponse.ItemsBean item, int position) {
                SuperTextView superTextView = helper.getView(R.id.textHeadImg);
                TextView tvImvMedal = helper.getView(R.id.tvMedal);
                superTextView.setUrlImage(item.getHeadicon());
                // Rows come in server order: the first two get medal icons and blank text, later
                // rows show their rank as text, e.g. position 4 shows "5".
                if (position == 0) {
                    tvImvMedal.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.first_rank, 0, 0, 0);
                    tvImvMedal.setText("");
                } else if (position == 1) {
                    tvImvMedal.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.second_rank, 0, 0, 0);
                    tvImvMedal.setText("");
                } else {
                    tvImvMedal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvImvMedal.setText("" + (position + 1));
                }
                helper.setText(R.id.textName, item.getStudentName())
                        .setText(R.id.textThumbsUpNumber, item.getNums())
                        .setText(R.id.textOnListTime, BaseUtils.getTimeFormat(item.getCreatedAt(), "yyyy-MM-dd HH:mm"));
            }
        };

        subRecyclerView.setAdapter(subListAdapter);
    }
    /**
     * 视频播放的初始化
     */
    private void initVideoLayout() {

        // The player is released before the new URL is set, whether or not it was playing, so the
        // previous unit's stream does not carry on.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoView.release();
        }

            if (videoView != null) {
                videoView.release();
            }

        // The button text uses the same bought-or-free test as its click handler, so the label
        // tells which of the two paths a tap will take.
        if (audioCourseDetailList.getItems().get(currentPosition).isBuy() || audioCourseDetailList.getItems().get(currentPosition).isFree()) {
            textBeginToDubbing.setText("开启配音");
        } else {
            textBeginToDubbing.setText("购买配音");
        }

        //创建空的播放控制器
        StandardVideoController controller = new StandardVideoController(this);
        //为播放器添加默认的控制器
        controller.addDefaultControlComponent("教材配音视频", false);
        //将控制器添加到videoView中
        videoView.setVideoController(controller);
        videoView.setUrl(audioCourseDetailList.getItems().get(currentPosition).getVideourl());

        // Playback starts at once; for a paid unbought unit the state listener added in onCreate
        // rewinds and pauses it.
        videoView.start();

        // The source line is shown only when the unit has an intro text.
        if(TextUtils.isEmpty(audioCourseDetailList.getItems().get(currentPosition).getIntro())){
            textLiveSource.setVisibility(View.GONE);
        }else{
            textLiveSource.setVisibility(View.VISIBLE);
        }
        textLiveVideoName.setText(audioCourseDetailList.getItems().get(currentPosition).getTitle());
        textLiveDesc.setText(audioCourseDetailList.getItems().get(currentPosition).getSubtitle());
        textLiveSource.setText(audioCourseDetailList.getItems().get(currentPosition).getIntro());
        textLivePlayNumber.setText("" + audioCourseDetailList.getItems().get(currentPosition).getPlayNums());
        // The difficulty stars take the unit's level value.
        liveDifficultyRating.setRating(audioCourseDetailList.getItems().get(currentPosition).getLevel());
    }
    //*******初始化列表end*********

    private void initView() {
        // Marquee scrolling runs only on a single-line, selected TextView; a repeat limit of -1
        // makes it scroll without end.
        textLiveVideoName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textLiveVideoName.setSingleLine(true);
        textLiveVideoName.setSelected(true);
        textLiveVideoName.setMarqueeRepeatLimit(-1);


        layoutFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first detail response are ignored, since the add/remove choice
                // needs the isAdd flag.
                if (audioCourseDetailList == null) {
                    return;
                }
                if (audioCourseDetailList.isAdd()) {
                    removeFavourMark();
                } else {
                    setFavourMark();
                }
            }
        });
        // One dialog instance is kept for the activity and reused on every tap.
        beginToDubbingDialogFragment = BeginToDubbingDialogFragment.getInstance();
        textBeginToDubbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioCourseDetailList == null) {
                    return;
                }
                // 未购买且非免费时跳至购买页面
                if ((audioCourseDetailList.getItems().get(currentPosition).isBuy() || audioCourseDetailList.getItems().get(currentPosition).isFree())) {
                    // The dialog gets the selected unit's id, cover and title, kept in step with
                    // currentPosition by getDetail and the unit click handler.
                    beginToDubbingDialogFragment.setIDInfo(jcId,1,cover,title);
                    beginToDubbingDialogFragment.show(getSupportFragmentManager().beginTransaction(), "");
                } else {
                    // A paid unbought unit opens the purchase screen for the whole course, keyed
                    // by mId, with both prices; the SVIP price is a string here and
                    // Double.parseDouble throws on non-numeric text.
                    Intent intent = new Intent(AudioCourseDetailActivity.this, PurchaseInfoActivity.class);
                    intent.putExtra("title", audioCourseDetailList.getTitle());
                    intent.putExtra("courseId", mId);
                    intent.putExtra("grade_prize", audioCourseDetailList.getGradePrice());
                    intent.putExtra("svip_price", Double.parseDouble(audioCourseDetailList.getSvipPrice()));
                    intent.putExtra("courseType", audioCourseDetailList.getCourseType());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Adds the course to "my textbooks"; the label, icon and local isAdd flag change only on
     * success, so the next tap sends the remove request, and a failure is only logged.
     */
    private void setFavourMark() {
        AddMaterialRequest addMaterialRequest = new AddMaterialRequest();
        addMaterialRequest.setMaterialCourseId(Long.valueOf(mId));
        addDisposable(apiServer.addMaterial(addMaterialRequest), new BaseObserver<BaseModel<AddMaterialResponse>>(this) {

            @Override
            public void onSuccess(BaseModel<AddMaterialResponse> addMaterialResponseBaseModel) {
                textInfo.setText("移出");
                textInfo2.setText("我的教材");
                ivInfo.setBackgroundResource(R.mipmap.ic_move_out);
                audioCourseDetailList.setAdd(true);
            }

            @Override
            public void onError(String msg) {
                Log.d("dddddddddddddddd", "setFavourMark error");
            }
        });
    }

    /**
     * Mirror of setFavourMark: removes the course and, on success, turns the label, icon and isAdd
     * flag back to the add state.
     */
    private void removeFavourMark() {
        RemoveMaterialRequest removeMaterialRequest = new RemoveMaterialRequest();
        removeMaterialRequest.setMaterialCourseId(Long.valueOf(mId));
        addDisposable(apiServer.removeMaterial(removeMaterialRequest), new BaseObserver<BaseModel<RemoveMaterialResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<RemoveMaterialResponse> removeMaterialResponseBaseModel) {

                textInfo.setText("加入");
                textInfo2.setText("我的教材");
                ivInfo.setBackgroundResource(R.mipmap.ic_move_in);

                audioCourseDetailList.setAdd(false);
            }

            @Override
            public void onError(String msg) {
                Log.d("dddddddddddddddd", " removeFavourMark error");
            }
        });
    }

    private void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView and the listener below use the views, and mId must
        // be read before getDetail sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_course_detail);
        ButterKnife.bind(this);
        setToolBar("教材配音详情", "");
        mId = getIntent().getStringExtra("id");

        initView();
        getDetail();
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            // On each play state change of a unit that is neither free nor bought, the player is
            // rewound to 0 and paused.
            @Override
            public void onPlayStateChanged(int playState) {
                // 未购买的付费视频不允许播放
                if (!audioCourseDetailList.getItems().get(currentPosition).isFree() &&
                        !audioCourseDetailList.getItems().get(currentPosition).isBuy()) {
                    videoView.seekTo(0);
                    videoView.pause();
                }
            }
        });

    }

    //暂停时间监听
    @Override
    protected void onPause() {
        // The player pauses with the activity and resumes with it.
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
    //继续播放时间监听
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }
   //结束播放时间监听
    @Override
    protected void onDestroy() {
        // The player is released and the EventBus subscription dropped when the activity is
        // destroyed.
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; when it handles the press itself, the activity
        // stays open.
        if (videoView != null) {
            boolean backPressHappened = videoView.onBackPressed();
            if (!backPressHappened) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart but is undone only in onDestroy, so the isRegistered
        // check keeps a restart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A sticky MAIN-thread subscriber: the last posted message is delivered on registration too,
     * and an UPDATE_PAGE2 type reloads the course while currentPosition keeps the current unit.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MsgType type) {
        if (type.getType() == BaseContent.UPDATE_PAGE2) {
            getDetail();
        }
    }
}

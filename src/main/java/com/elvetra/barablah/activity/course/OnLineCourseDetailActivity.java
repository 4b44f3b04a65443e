/*
 * Shows one on-demand course: it reads a course id from the launching Intent, fetches the course
 * detail, fills the header, lecturer row, prices and purchase bar, and starts playing the first
 * lesson. A three-tab ViewPager holds the lesson index, the introduction and the student comments.
 * The fetched response goes to the tab fragments as EventBus messages, and the index fragment
 * calls back into onItemclicked to switch lessons. responseData is the state nearly every listener
 * reads; collect and share do nothing while it is still null. EventBus registration runs from
 * onStart to onDestroy, and sticky MsgType events can reload the data or switch the playing
 * lesson.
 */
package com.elvetra.barablah.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.SvipActivity;
import com.elvetra.barablah.activity.shop.PurchaseInfoActivity;
import com.elvetra.barablah.adapter.FragmentPagerAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.BaseContent;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.MsgType;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.bean.requestBean.IdRequest;
import com.elvetra.barablah.bean.requestBean.StoreUpRequest;
import com.elvetra.barablah.bean.requestBean.UnStoreUpRequest;
import com.elvetra.barablah.bean.responseBean.GetLastLiveCourseResponse;
import com.elvetra.barablah.bean.responseBean.ResultBolleanResponse;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.EventBusUtil;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;
import com.elvetra.barablah.utils.widget.StarView.StarBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IndexListItemClickListener because the Vp_index fragment is built with this activity
 * and reports lesson taps through onItemclicked.
 */
public class OnLineCourseDetailActivity extends BaseActivity implements IndexListItemClickListener {

    /**
     * Course id taken from the "id" extra, falling back to "1" when absent. It is sent as a string
     * for the detail request and parsed with Long.valueOf for collect and comment requests, so
     * those need a numeric value.
     */
    private String id;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_tl_title)
    TextView tvTlTitle;

    @BindView(R.id.tv_tl_right)
    TextView tvTlRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    @BindView(R.id.iv_collect_state)
    ImageView ivCollectState;

    @BindView(R.id.live_player)
    VideoView livePlayer;

    @BindView(R.id.iv_audio_tag)
    View ivAudioTag;//音频标识

    @BindView(R.id.svip_tip)
    RelativeLayout svip_tip_ll;

    @BindView(R.id.svip_open_btn)
    LinearLayout svipOpenBtn;


    @BindView(R.id.rl_01)
    RelativeLayout rl01;

    @BindView(R.id.rl_02)
    RelativeLayout rl02;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;

    @BindView(R.id.tv_teacherId)
    TextView tvTeacherId;

    @BindView(R.id.sbv_starbar)
    StarBarView sbvStarbar;

    @BindView(R.id.tv_svip_price)
    TextView tvSvipPrice;

    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;

    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;

    @BindView(R.id.tv_popularCount)
    TextView tvPopularCount;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_grageName)
    TextView tvGradeName;
    
    
    
    @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.rl_purchase)
    RelativeLayout rlPurchase;


    @BindView(R.id.bt_buy)
    QMUIButton btBuy;

    //评论按钮
    @BindView(R.id.bt_comment)
    QMUIButton btComment;

    //收藏
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    //评论
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    /**
     * Tab titles and fragments are kept in the same order: 0 is the lesson list, 1 the
     * introduction, 2 the student comments. The visibility checks below rely on position 2 being
     * the comments page.
     */
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    private ArrayList<Fragment> mFragments2 = new ArrayList<Fragment>();

    /**
     * Course detail from the last successful getOnLineDetail call, null until the first response
     * arrives. A reload replaces it whole, while collect flips its storeup flag locally.
     */
    private GetLastLiveCourseResponse responseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_course_detail);
        ButterKnife.bind(this);
        setToolBar("在线视频课详情", "");
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "1";
        }

        // The player gets a standard controller whose default title is "on-demand course video";
        // onItemclicked and the lesson-switch event build an identical one each time a lesson
        // changes.
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("点播课视频", false);
        livePlayer.setVideoController(controller);

        livePlayer.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            // Runs on every play-state change. If the course is not bought and the current lesson
            // item is not free, it shows "please buy the course before playing", seeks to 0 and
            // pauses. A free item therefore plays, while a locked one is stopped as soon as the
            // player reports a state. It reads currentPosition, which is updated before each new
            // lesson starts.
            @Override
            public void onPlayStateChanged(int playState) {
                //判断目前是否购买再继续播放
                if (!responseData.getIsBuy() && !responseData.getItems().get(currentPosition).isFree()) {
                    Toast.makeText(OnLineCourseDetailActivity.this, "请先购买课程再播放", Toast.LENGTH_SHORT).show();
                    livePlayer.seekTo(0);
                    livePlayer.pause();
                }
            }
        });

        // Tab titles are "course catalog", "course introduction" and "student comments", in the
        // same order as the fragments.
        mTabEntities1.add(new TabEntity("课程目录"));
        mTabEntities1.add(new TabEntity("课程介绍"));
        mTabEntities1.add(new TabEntity("学员评论"));

        mFragments2.add(new Vp_index(this));
        mFragments2.add(new Vp_introduction());
        // The comments fragment receives the course id once, at construction, so it keeps the id
        // that was resolved in onCreate.
        mFragments2.add(new Vp_studentComment(id));
        tlTab.setTabData(mTabEntities1);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments2));
        // With three pages and an offscreen limit of 3, every page stays created while the user
        // swipes between tabs.
        vp.setOffscreenPageLimit(3);


        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The comment bar is shown only on tab 2, and only once data is loaded, a lecturer
                // id exists, the course is bought and no comment has been made yet. Every other
                // case hides it. Example: bought and not commented on tab 2 shows it; the same
                // data on tab 1 hides it.
                if (position == 2 && responseData != null) {
                    if (responseData.getLecturerId() == null) {
                        rlComment.setVisibility(View.GONE);
                    } else if (responseData.isBuy()) {
                        if (!responseData.isComment()) {
                            rlComment.setVisibility(View.VISIBLE);
                        } else {
                            rlComment.setVisibility(View.GONE);
                        }
                    } else {
                        rlComment.setVisibility(View.GONE);
                    }
                } else {
                    rlComment.setVisibility(View.GONE);
                }
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Applies the same rule as the tab listener while a swipe is in progress. During a
                // drag, ViewPager reports the left-most visible page, so dragging from page 2
                // toward page 1 reports 1 and hides the bar before the swipe settles.
                if (position == 2 && responseData != null) {
                    if (responseData.getLecturerId() == null) {
                        rlComment.setVisibility(View.GONE);
                        return;
                    }
                    if (responseData.isBuy()) {
                        if (!responseData.isComment()) {
                            rlComment.setVisibility(View.VISIBLE);
                        } else {
                            rlComment.setVisibility(View.GONE);
                        }
                    } else {
                        rlComment.setVisibility(View.GONE);
                    }
                } else {
                    rlComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                tlTab.setCurrentTab(position);
                vp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both the strip and the pager start on the lesson list.
        tlTab.setCurrentTab(0);
        vp.setCurrentItem(0);

        svipOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnLineCourseDetailActivity.this, SvipActivity.class);
                startActivity(intent);
            }
        });

        btBuy.setOnClickListener(v -> {
            // The purchase screen gets the course id plus the grade price, course type, SVIP price
            // and title from responseData. The price extra is keyed "grade_prize" exactly as
            // spelled here.
            Intent it1 = new Intent(this, PurchaseInfoActivity.class);
            it1.putExtra("courseId", id);
            it1.putExtra("grade_prize", responseData.getGradePrice());
            it1.putExtra("courseType", responseData.getCourseType());
            it1.putExtra("svip_price", responseData.getSvipPrice());
            it1.putExtra("title", responseData.getTitle());
            startActivity(it1);
        });

        //评价
        btComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入评论页
                if (!BaseUtils.fastClick()) {
                    return;
                }
                if (responseData.getLecturerId() == null) {
                    return;
                }
                Intent i = new Intent(OnLineCourseDetailActivity.this, CommentActivity.class);
                // courseId and lessonId are passed as Long, and the score is cast to int, which
                // drops any fractional part.
                i.putExtra("courseId", Long.valueOf(id));
                i.putExtra("lessonId", Long.valueOf(responseData.getLecturerId()));
                i.putExtra("score", (int) responseData.getScore());
                i.putExtra("type", responseData.getCourseType());
                startActivity(i);
            }
        });

        ivCollectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        // The detail request is sent after every listener is installed; the response arrives
        // asynchronously through the observer in getOnLineDetail.
        getOnLineDetail();
        ll_share.setOnClickListener(v -> {
            share();
        });
    }

    private void share() {
        // Returns when data is not loaded or currentPosition is past the end of the item list. The
        // share title joins the grade name and the current lesson title with no separator: "Grade
        // 3" and "Unit 1" give "Grade 3Unit 1". The description is the lesson subtitle, and the
        // page carries the course id as a query parameter.
        if (responseData == null || currentPosition >= responseData.getItems().size()) {
            return;
        }
        String title = responseData.getGradeName() +
                responseData.getItems().get(currentPosition).getTitle();
        String description = responseData.getItems().get(currentPosition).getSubtitle();
        UMWeb web = new UMWeb("https://student.app.example/share/h5/index.html#/pages/course/course?courseId=" + id);
        web.setTitle(title);
        web.setDescription(description);
        // The share panel offers only the four listed platforms, and the outcome is reported
        // through shareListener.
        new ShareAction(OnLineCourseDetailActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Shows a long toast for success, failure or cancel; the start of a share is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(OnLineCourseDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OnLineCourseDetailActivity.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OnLineCourseDetailActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the results of the
        // external screens it opened.
        UMShareAPI.get(OnLineCourseDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggles the favourite state. A stored course sends a cancel request, anything else sends a
     * collect request. The local flag and icon change only on success. The cancel branch also
     * needs the server result to be true, while the collect branch accepts any successful
     * response. Failures are ignored and leave the icon unchanged.
     */
    private void collect() {
        if (responseData != null) {
            if (responseData.isStoreup()) { //已收藏
                UnStoreUpRequest request = new UnStoreUpRequest();
                request.setCourseId(Long.valueOf(id));
                request.setType(responseData.getCourseType());
                addDisposable(apiServer.cancleCollect(request), new BaseObserver<BaseModel<ResultBolleanResponse>>(this) {
                    @Override
                    public void onSuccess(BaseModel<ResultBolleanResponse> response) {
                        Log.d("asfsdfasdfasdfasdfas", "is true...success");
                        if (response.getData().isResult()) {
                            responseData.setStoreup(false);
                            ivCollectState.setImageResource(responseData.isStoreup() ? R.mipmap.icon_collect : R.mipmap.collection);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            } else {
                StoreUpRequest request = new StoreUpRequest();
                request.setCourseId(Long.valueOf(id));
                request.setCourseType(responseData.getCourseType());
                addDisposable(apiServer.collect(request), new BaseObserver<BaseModel<IdRequest>>(this) {
                    @Override
                    public void onSuccess(BaseModel<IdRequest> response) {
                        Log.d("asfsdfasdfasdfasdfas", "is false  success");
                        responseData.setStoreup(true);
                        ivCollectState.setImageResource(responseData.isStoreup() ? R.mipmap.icon_collect : R.mipmap.collection);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }
        }
    }

    /**
     * No presenter is used; requests go straight to apiServer and are tracked by addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void getOnLineDetail() {
        IdRequest request = new IdRequest();
        request.setId(id);

        // Fetches the detail and fills the screen. Errors are swallowed, so a failed reload keeps
        // whatever the screen showed before.
        addDisposable(apiServer.getPlayCourseDetail(request), new BaseObserver<BaseModel<GetLastLiveCourseResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetLastLiveCourseResponse> response) {
                // Stored first so that the listeners and later fragment events see the new data.
                responseData = response.getData();

                // The course title and subtitle are shown only briefly; they are overwritten with
                // the first lesson's values below when the item list is not empty.
                tvTitle.setText(response.getData().getTitle());
                tvSubtitle.setText(response.getData().getSubtitle());

                ivCollectState.setImageResource(responseData.isStoreup() ? R.mipmap.icon_collect : R.mipmap.collection);

                GlideUtil.load(mActivity, ivHead, responseData.getHeadicon(), R.mipmap.head_default, R.mipmap.head_default, true);

                tvTeacherName.setText(responseData.getLecturerName());
                tvTeacherId.setText("ID:" + responseData.getLecturerId());
                sbvStarbar.setStarRating(responseData.getScore());
                // The SVIP price and the popularity go through BaseUtils.getStringPrice. The VIP
                // price is shown as a raw number, and the original price gets the "original
                // price:" prefix.
                tvSvipPrice.setText(BaseUtils.getStringPrice(responseData.getSvipPrice() + ""));
                tvVipPrice.setText(responseData.getGradePrice() + "");
                tvPopularCount.setText(BaseUtils.getStringPrice(responseData.getPopularity()));
                tvPrice.setText("原价：" + BaseUtils.getStringPrice(responseData.getGradePrice() + ""));
                tvGradeName.setText(responseData.getGradeName());
                // The lecturer row, and with it the link to the lecturer introduction, is hidden
                // when there is no lecturer id.
                if (responseData.getLecturerId() == null) {
                    rl02.setVisibility(View.GONE);
                } else {
                    rl02.setVisibility(View.VISIBLE);
                }

                /*购买状态 */
                if (responseData.getIsBuy()) {
                    //已购买不需要显示SVIP
                    svip_tip_ll.setVisibility(View.GONE);

                } else {
                    //判断原有的价格是否大于SVIP价格
                    if (responseData.getGradePrice() > responseData.getSvipPrice()) {
                        //可以去购买SVIP 去开通
                        svip_tip_ll.setVisibility(View.VISIBLE);
                    } else {
                        //隐藏，不需要展示SVIP提示
                        svip_tip_ll.setVisibility(View.GONE);
                    }
                }

                /* 设置第一节课为试听 */
                if (responseData.getItems().size() > 0) {
                    //判断是否已经购买了
                    if (!responseData.getIsBuy()) {
                        // The purchase bar appears only when lessons exist and the course is not
                        // bought. The SVIP tip above uses the same buy flag, and for unbought
                        // courses it shows only when the grade price exceeds the SVIP price: 199
                        // against 99 shows it, 99 against 99 hides it.
                        rlPurchase.setVisibility(View.VISIBLE);
                    } else {
                        rlPurchase.setVisibility(View.GONE);
                    }

                    // The first lesson fills the header and starts playing automatically. The
                    // audio tag is visible for any item type other than "video". Starting playback
                    // fires the play-state listener, which pauses a locked lesson at once.
                    tvTitle.setText(responseData.getItems().get(0).getTitle());
                    tvSubtitle.setText(responseData.getItems().get(0).getSubtitle());
                    ivAudioTag.setVisibility(responseData.getItems().get(0).getType().equals("video") ? View.GONE : View.VISIBLE);
                    livePlayer.setUrl(responseData.getItems().get(0).getMaterial());

                    livePlayer.start();

                }

                if (responseData.getIsBuy()) {
                    // Only the colour and label change, between "bought" and "buy now"; the click
                    // listener set in onCreate stays active either way.
                    btBuy.setBackgroundColor(getResources().getColor(R.color.coloreC));
                    btBuy.setText("已购买");
                } else {
                    btBuy.setBackgroundColor(getResources().getColor(R.color.bt1));
                    btBuy.setText("立即购买");
                }
                // Opens the lecturer introduction page with the lecturer id under "id" and the
                // title "teacher introduction". Each successful load installs a new listener in
                // place of the old one.
                rl02.setOnClickListener(v -> {
                    Intent i = new Intent(mActivity, IntroWebViewActivity.class);
                    i.putExtra("id", responseData.getLecturerId());
                    i.putExtra("id", responseData.getLecturerId());
                    i.putExtra("TITLE", "老师介绍");
                    startActivity(i);
                });

                //发送数据给Fragment
                EventBusUtil.sendEvent(new PostMessage("lessonIndex", responseData));
                // Both events carry the same responseData; the string key decides which fragment
                // reacts.
                EventBusUtil.sendEvent(new PostMessage("course_introduce", responseData));
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Index into the item list of the lesson being shown, starting at 0 to match the first lesson
     * that is played automatically. It is read by the play-state listener and by share.
     */
    private int currentPosition = 0;

    /**
     * Called by the index fragment when a lesson is tapped. It updates the audio tag, title and
     * subtitle, posts UPDATE_PAGE9 with the lesson id, then pauses and releases the player. A
     * fresh controller is attached before the new lesson's material is set and started.
     */
    @Override
    public void onItemclicked(int position) {
        //切换内容和播放视频
        currentPosition = position;
        ivAudioTag.setVisibility(responseData.getItems().get(currentPosition).getType().equals("video") ? View.GONE : View.VISIBLE);
        tvTitle.setText(responseData.getItems().get(currentPosition).getTitle());
        tvSubtitle.setText(responseData.getItems().get(currentPosition).getSubtitle());

        // This local id is the lesson id and hides the course id field inside this method.
        String id = responseData.getItems().get(currentPosition).getId();
        //通知当前课时已切换
        EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE9, id));

        if (livePlayer.isPlaying()) {
            livePlayer.pause();
        }
        livePlayer.release();

        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("点播课视频", false);
        livePlayer.setVideoController(controller);

        livePlayer.setUrl(responseData.getItems().get(position).getMaterial());
        livePlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and resumes in onResume.
        if (livePlayer != null) {
            livePlayer.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (livePlayer != null) {
            livePlayer.resume();
        }

    }

    /**
     * A sticky main-thread subscriber, so the last matching MsgType is also delivered when onStart
     * registers the activity. UPDATE_PAGE1 reloads the detail, and UPDATE_PAGE7 reloads it and
     * jumps to the comments page. CONTROLL_LIVE_COURSE switches lessons with the same steps as
     * onItemclicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MsgType message) {
        if (message.getType() == BaseContent.UPDATE_PAGE1) {
            getOnLineDetail();
        } else if (message.getType() == BaseContent.UPDATE_PAGE7) {
            getOnLineDetail();
            vp.setCurrentItem(2);
        } else if (message.getType() == BaseContent.CONTROLL_LIVE_COURSE) {
            // The message text is the lesson index as a decimal string: "2" selects the third
            // item.
            currentPosition = Integer.parseInt(message.getMsg());

            ivAudioTag.setVisibility(responseData.getItems().get(currentPosition).getType().equals("video") ? View.GONE : View.VISIBLE);
            tvTitle.setText(responseData.getItems().get(currentPosition).getTitle());
            tvSubtitle.setText(responseData.getItems().get(currentPosition).getSubtitle());

            String id = responseData.getItems().get(currentPosition).getId();
            //通知当前课时已切换
            EventBus.getDefault().post(new MsgType(BaseContent.UPDATE_PAGE9, id));

            if (livePlayer.isPlaying()) {
                livePlayer.pause();
            }
            livePlayer.release();

            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent("点播课视频", false);
            livePlayer.setVideoController(controller);

            livePlayer.setUrl(responseData.getItems().get(currentPosition).getMaterial());
            livePlayer.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, so the isRegistered
        // check stops a second registration. Unregistering happens only in onDestroy, so events
        // still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and the subscriber removed when the activity is destroyed.
        super.onDestroy();
        if (livePlayer != null) {
            livePlayer.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

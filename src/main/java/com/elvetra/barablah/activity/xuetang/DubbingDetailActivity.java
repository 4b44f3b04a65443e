/*
 * Shows one dubbing audio course, picked by the intent's "id" extra, and lets the user play it,
 * mark it as a favourite and start dubbing. onCreate makes two independent loads, and their
 * callbacks may finish in either order. getDetail fills the video player and info panel through
 * initData. getSameCat chains into getSameStudentList and then setRcyInfo to build the two-row
 * list below. mineAudioExerciseDetailResponse is shared state: the favour toggle reads its storeup
 * flag and changes it only after the server accepts the change. Tapping a same-category item swaps
 * mId and reruns the whole load sequence.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.FankuiActivity;
import com.elvetra.barablah.adapter.DubbingDetailAdapter;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.DubbingDetailBean;
import com.elvetra.barablah.bean.requestBean.GetSameCatAudiosRequest;
import com.elvetra.barablah.bean.requestBean.MineAudioExerciseDetailRequest;
import com.elvetra.barablah.bean.requestBean.StoreUpRequest;
import com.elvetra.barablah.bean.requestBean.UnStoreUpRequest;
import com.elvetra.barablah.bean.responseBean.GetSameCatAudiosResponse;
import com.elvetra.barablah.bean.responseBean.GetStudentWorksByAudioIdResponse;
import com.elvetra.barablah.bean.responseBean.MineAudioExerciseDetailResponse;
import com.elvetra.barablah.bean.responseBean.UnStoreUpResponse;
import com.elvetra.barablah.utils.dialog.BeginToDubbingDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * onItemClick receives an index into mData's items, so a tapped row must map to that list.
 */
public class DubbingDetailActivity extends BaseActivity implements RecyclerViewItemClickListener {
    private BeginToDubbingDialogFragment beginToDubbingDialogFragment;
    @BindView(R.id.constraintDubbingDetail)
    ConstraintLayout constraintDubbingDetail;
    /**
     * Null until getSameCat finds the item matching mId or an item is tapped; cover and title are
     * only forwarded to the dubbing dialog.
     */
    private String cover;
    private DubbingDetailAdapter dubbingDetailAdapter;
    /**
     * Comes from the intent once and is never changed, not even by onItemClick; it is only passed
     * to the dubbing dialog.
     */
    private String exerciseId;
    @BindView(R.id.imageCollection)
    ImageView imageCollection;
    @BindView(R.id.imageFeedback)
    ImageView imageFeedback;
    @BindView(R.id.layout_favour)
    LinearLayout layoutFavour;
    @BindView(R.id.layout_right_info)
    LinearLayout layoutRightInfo;
    @BindView(R.id.liveDifficultyRating)
    RatingBar liveDifficultyRating;
    /**
     * Set only in getSameCat's success callback; onItemClick reads the tapped item from it.
     */
    private GetSameCatAudiosResponse mData;
    /**
     * Course id kept as a string and sent as course id and lesson id. The favour requests parse it
     * with Long.valueOf, which throws NumberFormatException unless it is numeric.
     */
    private String mId;
    /**
     * Null until getDetail succeeds. Its storeup flag is the single source the favour toggle and
     * the icon in initData read.
     */
    private MineAudioExerciseDetailResponse mineAudioExerciseDetailResponse;
    @BindView(R.id.textBeginToDubbing)
    SuperTextView textBeginToDubbing;
    @BindView(R.id.textCollection)
    TextView textCollection;
    @BindView(R.id.textFeedback)
    TextView textFeedback;
    @BindView(R.id.textLiveDesc)
    TextView textLiveDesc;
    @BindView(R.id.textLivePlayNumber)
    TextView textLivePlayNumber;
    @BindView(R.id.textLiveSource)
    TextView textLiveSource;
    @BindView(R.id.textLiveVideoName)
    TextView textLiveVideoName;
    private String title;
    @BindView(R.id.tv_play_nums)
    TextView tvPlayNums;
    @BindView(R.id.live_player)
    VideoView videoView;
    @BindView(R.id.youLikedRecyclerView)
    RecyclerView youLikedRecyclerView;
    private final String LIVE_URL = "http://203.0.113.10:8800/hls/0/index.m3u8";
    /**
     * Index into mData's items of the last tapped entry. It starts at 0 and changes only in
     * onItemClick.
     */
    private int position = 0;

    /**
     * No presenter; every request goes straight through apiServer and is registered with
     * addDisposable.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, because initView attaches listeners to
        // the bound views.
        setContentView(R.layout.activity_dubbing_detail);
        ButterKnife.bind(this);
        setToolBar("配音详情", "");
        // The extras are read before any request, since all three loads send mId.
        this.mId = getIntent().getStringExtra("id");
        this.exerciseId = getIntent().getStringExtra("exerciseId");
        initView();
        getDetail();
        getSameCat();
    }

    /**
     * Loads audios of the same category as mId and keeps the title and cover of the item whose id
     * matches mId. It then chains the student-works request so the list is built only when both
     * responses are in.
     */
    private void getSameCat() {
        GetSameCatAudiosRequest request = new GetSameCatAudiosRequest();
        request.setCourseId(this.mId);
        addDisposable(this.apiServer.getSameCatAudios(request), new BaseObserver<BaseModel<GetSameCatAudiosResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetSameCatAudiosResponse> baseModel) {
                DubbingDetailActivity.this.mData = baseModel.getData();
                // The listed audio whose id matches mId supplies the title and cover; if none
                // matches they keep their previous values.
                for (GetSameCatAudiosResponse.ItemsBean item : DubbingDetailActivity.this.mData.getItems()) {
                    if (String.valueOf(item.getId()).equals(DubbingDetailActivity.this.mId)) {
                        DubbingDetailActivity.this.title = item.getTitle();
                        DubbingDetailActivity.this.cover = item.getCover();
                        break;
                    }
                }
                DubbingDetailActivity.this.getSameStudentList(baseModel.getData());
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Gets the same-category response passed in so that setRcyInfo receives both lists together.
     * If this request fails, onError does nothing and the list is never built.
     */
    private void getSameStudentList(final GetSameCatAudiosResponse sameCatAudiosResponse) {
        GetSameCatAudiosRequest request = new GetSameCatAudiosRequest();
        request.setCourseId(this.mId);
        request.setDuMaterial(false);
        addDisposable(this.apiServer.getStudentWorksByAudioId(request), new BaseObserver<BaseModel<GetStudentWorksByAudioIdResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetStudentWorksByAudioIdResponse> baseModel) {
                DubbingDetailActivity.this.setRcyInfo(sameCatAudiosResponse, baseModel.getData());
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Sends mId as lesson id. On success it stores the response and calls initData; a null
     * BaseModel or an error leaves the screen unfilled.
     */
    private void getDetail() {
        MineAudioExerciseDetailRequest request = new MineAudioExerciseDetailRequest();
        request.setLessonId(this.mId);
        addDisposable(this.apiServer.getDobbingDetail(request), new BaseObserver<BaseModel<MineAudioExerciseDetailResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<MineAudioExerciseDetailResponse> baseModel) {
                if (baseModel != null) {
                    DubbingDetailActivity.this.mineAudioExerciseDetailResponse = baseModel.getData();
                    DubbingDetailActivity.this.initData();
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Safe to call again from onItemClick, because setOnClickListener replaces any earlier
     * listener rather than adding one.
     */
    private void initView() {
        this.layoutFavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until getDetail has succeeded; mineAudioExerciseDetailResponse is
                // null until then.
                if (DubbingDetailActivity.this.mineAudioExerciseDetailResponse == null) {
                    return;
                }
                // The branch uses the cached flag, which flips only in a request's success
                // callback. A second tap before that response arrives sends the same request
                // again.
                if (DubbingDetailActivity.this.mineAudioExerciseDetailResponse.isStoreup()) {
                    DubbingDetailActivity.this.removeFavourMark();
                } else {
                    DubbingDetailActivity.this.setFavourMark();
                }
            }
        });
        // Opens the feedback screen with no extras, so it carries nothing about the current
        // course.
        this.layoutRightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DubbingDetailActivity.this, FankuiActivity.class);
                DubbingDetailActivity.this.startActivity(intent);
            }
        });
        this.beginToDubbingDialogFragment = BeginToDubbingDialogFragment.getInstance();
        this.textBeginToDubbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and then given the current mId, exerciseId, the
                // constant 2, cover and title. cover and title can still be null if no
                // same-category item has matched yet.
                DubbingDetailActivity.this.beginToDubbingDialogFragment.show(DubbingDetailActivity.this.getSupportFragmentManager().beginTransaction(), "");
                DubbingDetailActivity.this.beginToDubbingDialogFragment.setIDInfo(DubbingDetailActivity.this.mId, DubbingDetailActivity.this.exerciseId, 2, DubbingDetailActivity.this.cover, DubbingDetailActivity.this.title);
            }
        });
    }

    /**
     * Marks the course as stored with type "audiocourse". Only a successful reply flips the flag
     * and the icon; on failure both stay as they were.
     */
    private void setFavourMark() {
        StoreUpRequest request = new StoreUpRequest();
        request.setCourseId(Long.valueOf(this.mId));
        request.setCourseType("audiocourse");
        addDisposable(this.apiServer.markFavour(request), new BaseObserver<BaseModel<StoreUpRequest>>(this) {
            @Override
            public void onSuccess(BaseModel<StoreUpRequest> baseModel) {
                DubbingDetailActivity.this.mineAudioExerciseDetailResponse.setStoreup(true);
                DubbingDetailActivity.this.imageCollection.setImageResource(R.mipmap.icon_collect);
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Mirror of setFavourMark; the type goes through setType here, not setCourseType.
     */
    private void removeFavourMark() {
        UnStoreUpRequest request = new UnStoreUpRequest();
        request.setCourseId(Long.valueOf(this.mId));
        request.setType("audiocourse");
        addDisposable(this.apiServer.cancelMarkFavour(request), new BaseObserver<BaseModel<UnStoreUpResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<UnStoreUpResponse> baseModel) {
                DubbingDetailActivity.this.mineAudioExerciseDetailResponse.setStoreup(false);
                DubbingDetailActivity.this.imageCollection.setImageResource(R.mipmap.collection);
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Checks the Wi-Fi network through the connectivity service. It is true only when Wi-Fi is
     * connected, not merely switched on.
     */
    public boolean isWifiEnabled() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    private void initData() {
        // The URL and controller are set before start(), so playback begins with the standard
        // controls attached.
        this.videoView.setUrl(this.mineAudioExerciseDetailResponse.getMaterial());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("配音视频", false);
        this.videoView.setVideoController(controller);
        this.videoView.start();
        if (!isWifiEnabled()) {
            // Without Wi-Fi, pause playback shortly after it has started
            CountDownTimer myTimer = new CountDownTimer(1500, 700) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Toast.makeText(DubbingDetailActivity.this, "没有WIFI", Toast.LENGTH_LONG).show();
                    DubbingDetailActivity.this.videoView.pause();
                }
            };
            myTimer.start();
        }
        this.textLiveVideoName.setText(this.mineAudioExerciseDetailResponse.getTitle());
        // A marquee scrolls only when the view is single-line and selected; a repeat limit of -1
        // keeps it scrolling forever.
        this.textLiveVideoName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.textLiveVideoName.setSingleLine(true);
        this.textLiveVideoName.setSelected(true);
        this.textLiveVideoName.setMarqueeRepeatLimit(-1);
        this.textLiveDesc.setText(this.mineAudioExerciseDetailResponse.getSubtitle());
        // The play count appears twice: with a label in tvPlayNums and bare in textLivePlayNumber.
        this.tvPlayNums.setText("点播量: " + this.mineAudioExerciseDetailResponse.getPlayNums());
        this.textLiveSource.setText("制作者：" + this.mineAudioExerciseDetailResponse.getAuthorName());
        this.textLivePlayNumber.setText(this.mineAudioExerciseDetailResponse.getPlayNums());
        // The level is cast to float because RatingBar.setRating takes a float.
        this.liveDifficultyRating.setRating((float) this.mineAudioExerciseDetailResponse.getLevel());
        if (this.mineAudioExerciseDetailResponse.isStoreup()) {
            this.imageCollection.setImageResource(R.mipmap.icon_collect);
        } else {
            this.imageCollection.setImageResource(R.mipmap.collection);
        }
    }

    /**
     * Builds a new layout manager, list and adapter on every call, so each item tap replaces the
     * list. Row type 2 holds the same-category audios and row type 3 the student works.
     */
    private void setRcyInfo(GetSameCatAudiosResponse sameCatAudiosResponse, GetStudentWorksByAudioIdResponse workList) {
        this.youLikedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<DubbingDetailBean> mListData = new ArrayList<>();
        mListData.add(new DubbingDetailBean(2, sameCatAudiosResponse));
        mListData.add(new DubbingDetailBean(3, workList));
        this.dubbingDetailAdapter = new DubbingDetailAdapter(this, this, mListData);
        this.youLikedRecyclerView.setAdapter(this.dubbingDetailAdapter);
    }

    /**
     * Switches the screen to the tapped same-category audio. position is stored, and the tapped
     * item's title and cover are kept for the dubbing dialog.
     */
    @Override
    public void onItemClick(int position) {
        // The old video is released before the new detail loads; initData later gives videoView
        // the new URL and starts it.
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
            this.videoView.release();
        }
        if (videoView != null) {
            videoView.release();
        }
        this.position = position;
        this.title = this.mData.getItems().get(position).getTitle();
        this.cover = this.mData.getItems().get(position).getCover();
        // From here on, getDetail, getSameCat and the favour requests all use the tapped item's
        // id. An index outside mData's items throws IndexOutOfBoundsException.
        this.mId = String.valueOf(this.mData.getItems().get(position).getId());
        // Re-attaches the listeners and takes a fresh dialog reference from getInstance before the
        // reload.
        initView();
        getDetail();
        getSameCat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView is null only before binding or after the bindings are cleared, so the checks
        // here and below guard those states.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases the player when the activity ends so it stops holding playback resources.
            videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoView != null) {
            // When videoView.onBackPressed returns true, the press counts as handled and the
            // activity stays open; otherwise the normal back handling runs.
            if (!videoView.onBackPressed()) {
                super.onBackPressed();
                return;
            }
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Builds the app's home screen: a rotating banner, a latest-news row, two horizontal lists of
 * popular dubbing items and textbooks, and a list of recommended-course tags, each tag holding a
 * two-column grid of courses. onCreateView binds the views, starts seven independent network
 * requests through intiData, then creates the three list adapters. Each response callback fills
 * one part of the screen. Each list keeps a backing ArrayList next to its adapter so that click
 * handlers can look items up by position. The grade chosen in GradeDialog is sent to the server,
 * saved through MMKVUtils and added to the shared request headers, and then every request runs
 * again.
 */
package com.elvetra.barablah.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.activity.xuetang.AudioCourseDetailActivity;
import com.elvetra.barablah.activity.xuetang.DubbingDetailActivity;
import com.elvetra.barablah.activity.xuetang.SelectedTextbooksActivity;
import com.elvetra.barablah.apiUtils.RetrofitCallBack;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.bean.HotTextbookBean;
import com.elvetra.barablah.bean.PersonalInformationBean;
import com.elvetra.barablah.bean.PopularDubbingBean;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.RecommendedCourseBean;
import com.elvetra.barablah.bean.StudentGradeBean;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.ResultBolleanResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.AccountGradeRequest;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.request_param_bean.HomePopularDubbingListRequest;
import com.elvetra.barablah.request_param_bean.HomeTagListRequest;
import com.elvetra.barablah.request_param_bean.HomeTeachingMaterialDubbingListRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.EventBusUtil;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.GradeDialog;
import com.elvetra.barablah.utils.dialog.HomeExchangeDialog;
import com.elvetra.barablah.utils.dialog.HomeInTestChooseDialog;
import com.elvetra.barablah.utils.dialog.HomeTiyanDialog;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home tab fragment. It has no presenter, so it calls RetrofitUtils directly and handles each
 * response in its own callback.
 */
public class HomeFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rcy_hot_peiyin)
    RecyclerView rcyHotPeiyin;
    @BindView(R.id.rcy_hot_jiaocai)
    RecyclerView rcyHotJiaocai;
    @BindView(R.id.rcy_tuijian)
    RecyclerView rcyTuijian;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.textDongTaiTime)
    TextView textDongTaiTime;
    @BindView(R.id.tv_dongtai_desc)
    TextView tvDongtaiDesc;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_dongtai_item)
    RelativeLayout rlDongtaiItem;
    /**
     * Created on first use by showGradeDialog and reused afterwards, so its selection listener is
     * registered only once.
     */
    GradeDialog gradeDialog;
    @BindView(R.id.textWelcomeLabel)
    TextView textWelcomeLabel;

    /**
     * Label prefix shown before each course's grade price, in the form "name:price". It stays
     * empty until getStudentGrade succeeds.
     */
    private String studentGradeName = "";
    private float discount = 1f;
    private ArrayList<AdvertisementBean.DataBean.ItemsBean> images = new ArrayList<>();

    /**
     * Holds the same items as hotPeiAdaoter. The item click listener reads ids from it by adapter
     * position, so it must be refilled whenever the adapter is.
     */
    private ArrayList<PopularDubbingBean.DataBean.ItemsBean> hotPeiList = new ArrayList<>();
    private CommonRecyclerAdapter<PopularDubbingBean.DataBean.ItemsBean> hotPeiAdaoter;

    /**
     * Holds the same items as hotBookAdaoter. Row click handlers take the textbook id from it
     * using the position captured at bind time.
     */
    private ArrayList<HotTextbookBean.DataBean.ItemsBean> hotBookList = new ArrayList<>();
    private CommonRecyclerAdapter<HotTextbookBean.DataBean.ItemsBean> hotBookAdaoter;

    /**
     * Holds the same recommended-tag items as cousrTuijianAdaoter, refilled in
     * getRecommendedCourseList.
     */
    private ArrayList<RecommendedCourseBean.DataBean.ItemsBeanX> cousrTuijianList = new ArrayList<>();
    private CommonRecyclerAdapter<RecommendedCourseBean.DataBean.ItemsBeanX> cousrTuijianAdaoter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. ButterKnife must bind this view before any @BindView field is
        // touched in the lines below.
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        // Starts the requests before the adapters exist. Their callbacks use hotPeiAdaoter,
        // hotBookAdaoter and cousrTuijianAdaoter, so the init calls below must finish before any
        // response is handled.
        intiData();
        // The grade label is filled from the stored grade name, not from the server, so it is
        // empty when no grade has been saved yet.
        tvGrade.setText(MMKVUtils.getGradeName());
        rcyHotPeiyin.setFocusable(false);
        intiHotPeiyin();
        initHotJiaocai();
        initTuijian();
        // An empty stored grade name means the user has never picked a grade, so the grade picker
        // opens immediately.
        if (TextUtils.isEmpty(tvGrade.getText().toString())) {
            showGradeDialog();
        }
        return view;
    }

    /**
     * Opens the grade picker. A selection is passed to updateGrade, which updates the label only
     * after the server accepts it.
     */
    private void showGradeDialog() {
        if (gradeDialog == null) {
            gradeDialog = new GradeDialog(getActivity(), this);
            gradeDialog.setGradeItemSelect(new GradeDialog.GradeItemSelect() {
                @Override
                public void onSelect(int id, String name) {
                    updateGrade(id, name);
                }
            });
        }
        gradeDialog.show();
    }

    private void updateGrade(int id, String name) {
        // The JSON body is built by string concatenation. For example, id 3 gives {"gradeId":3}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"gradeId\":" + id + "}");
        RxJavaUtils.useInSupportFragment(RetrofitUtils.getApiServer().editGrade(body), this, new RetrofitCallBack<BaseModel<ResultBolleanResponse>>() {
            @Override
            public void onSuccess(BaseModel<ResultBolleanResponse> model) {
                // These steps run only after the server confirms the change. Name and id are
                // stored locally, and the "grade-id" header is updated so that later requests
                // carry the new grade. On error nothing changes and the label keeps the old grade.
                MMKVUtils.saveGradeName(name);
                MMKVUtils.saveGradeScoreId(id);
                MyApplication.commonHeaders.put("grade-id", id + "");
                tvGrade.setText(MMKVUtils.getGradeName());
                // Reloads every section, because the banner, lists and grade pricing are all
                // requested again under the new grade header.
                intiData();
            }

            @Override
            public void onRequestError(BaseModel<ResultBolleanResponse> model) {
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-scrolls only while the fragment is resumed. onStop halts it again, so it
        // does not run while the screen is hidden.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 学生的年级信息
     */
    private void getStudentGrade() {
        // Fetches the student's grade. The response supplies the course price label, the discount
        // value and the "grade-id" header.
        AccountGradeRequest mRequest = new AccountGradeRequest();
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getStudentGrade(mRequest), this, new RxJavaCallBack<StudentGradeBean>() {
            @Override
            public void onSuccess(StudentGradeBean bean) {
                if (bean != null) {
                    // Only the first grade item is used. studentGradeName starts as "", so course
                    // price labels bound before this response are bound again once it arrives.
                    studentGradeName = bean.getData().getItems().get(0).getGradeName();
                    // The course list is redrawn at once so the nested price labels pick up the
                    // new grade name.
                    cousrTuijianAdaoter.notifyDataSetChanged();
                    discount = (float) (bean.getData().getItems().get(0).getDiscount() / 100);
                    // Overwrites the shared "grade-id" header with the server's grade id, which
                    // can differ from the one stored locally.
                    MyApplication.commonHeaders.put("grade-id", bean.getData().getItems().get(0).getGradeId() + "");
                }
            }

            @Override
            public void onRequestError(StudentGradeBean bean) {
            }
        });
    }

    /**
     * 初始化推荐列表
     */
    private void initTuijian() {
        // Nested scrolling is turned off for this list, so it does not scroll on its own.
        rcyTuijian.setNestedScrollingEnabled(false);
        rcyTuijian.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each outer row is one recommendation tag: a name, an icon and an inner grid of that
        // tag's courses, bound in onUpdate.
        cousrTuijianAdaoter = new CommonRecyclerAdapter<RecommendedCourseBean.DataBean.ItemsBeanX>(mActivity, R.layout.item_home_lable_page, cousrTuijianList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, RecommendedCourseBean.DataBean.ItemsBeanX item, int position) {
                TextView textLableName = helper.getView(R.id.tv_lable_name);
                ImageView imageLogo = helper.getView(R.id.imageLogo);
                textLableName.setText(item.getName());
                GlideUtil.load(mActivity, imageLogo, item.getIcon(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                RecyclerView rcyCourses = helper.getView(R.id.rcy_courses);
                // A new GridLayoutManager and a new inner adapter are created on every bind of the
                // outer row. The inner grid therefore always shows the current item's courses,
                // even when a row view is recycled.
                rcyCourses.setLayoutManager(new GridLayoutManager(mActivity, 2));
                rcyCourses.setAdapter(new CommonRecyclerAdapter<RecommendedCourseBean.DataBean.ItemsBeanX.ItemsBean>(mActivity, R.layout.item_home_tuijian, item.getItems()) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, RecommendedCourseBean.DataBean.ItemsBeanX.ItemsBean item, int position) {
                        ImageView ivCover = helper.getView(R.id.iv_img);
                        TextView tvPrice = helper.getView(R.id.tv_price);
                        // A course counts as paid only when its price is present and not zero. A
                        // paid course shows the list price struck through, plus a second label
                        // "gradeName:gradePrice". Otherwise it shows "免费" and hides the grade
                        // label.
                        if (item.getPrice() != null && item.getPrice().doubleValue() != 0) {
                            tvPrice.setText("￥" + item.getPrice());
                            // The strike flag is OR-ed in here and masked out in the free branch.
                            // Recycled views may carry the flag from an earlier paid item, so both
                            // branches must set it.
                            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            helper.setVisible(R.id.textVipPrice, View.VISIBLE);
                            helper.setText(R.id.textVipPrice, studentGradeName + ":" + item.getGradePrice());
                        } else {
                            tvPrice.setText("免费");
                            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            helper.setVisible(R.id.textVipPrice, View.GONE)
                                    .setText(R.id.textVipPrice, "");
                        }
                        GlideUtil.load(mActivity, ivCover, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                        helper.setText(R.id.textCourseMainTitle, item.getTitle())
                                .setText(R.id.textCourseSubTitle, item.getSubtitle());
                        helper.getView().setOnClickListener(new View.OnClickListener() {//推荐课程的点击事件
                            @Override
                            public void onClick(View v) {
                                // Courses of type "audio" open DubbingDetailActivity with the id
                                // as an extra. Every other type opens OnLineCourseDetailActivity
                                // through BaseUtils.toActivity. Both branches act only when
                                // BaseUtils.fastClick() returns true.
                                if (item.getType().equals("audio")) {
                                    if (BaseUtils.fastClick()) {
                                        Intent intent = new Intent(mActivity, DubbingDetailActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    }
                                } else {
                                    if (BaseUtils.fastClick()) {
                                        BaseUtils.toActivity(mActivity,OnLineCourseDetailActivity.class,item.getId());
                                    }
                                }

                            }
                        });

                    }
                });
            }

        };
        rcyTuijian.setAdapter(cousrTuijianAdaoter);

    }

    /**
     * 获取个人信息
     */
    private void getPersonalInformation() {
        // Loads the user's profile. On success it hides the loading dialog and greets the user by
        // nickname in textWelcomeLabel.
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getPersonalInformation(new NoParamsBean()), this, new RxJavaCallBack<PersonalInformationBean>() {
            @Override
            public void onSuccess(PersonalInformationBean bean) {
                dissmissDialog();
                if (bean != null) {
                    textWelcomeLabel.setText("欢迎您，" + bean.getData().getNickname());
                }
            }

            @Override
            public void onRequestError(PersonalInformationBean bean) {
            }
        });
    }


    /**
     * 初始化热门教材列表
     */
    private void initHotJiaocai() {
        // A staggered grid with one span, switched to horizontal, lays the textbooks out as a
        // single scrolling row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        rcyHotJiaocai.setLayoutManager(layoutManager);
        hotBookAdaoter = new CommonRecyclerAdapter<HotTextbookBean.DataBean.ItemsBean>(mActivity, R.layout.item_home_hot_book, hotBookList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HotTextbookBean.DataBean.ItemsBean item, int position) {
                ImageView ivBook = helper.getView(R.id.iv_book);
                TextView textTextbookName = helper.getView(R.id.textTextbookName);
                textTextbookName.setText(item.getTitle());
                // The cover is center-cropped with 5dp rounded corners. The same drawable is shown
                // while loading, for a null URL and on error.
                Glide.with((mActivity)).load(item.getCover())
                        .apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(5)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg))
                        .into(ivBook);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseUtils.fastClick()) {
                            Intent intent = new Intent(mActivity, AudioCourseDetailActivity.class);
                            // The id comes from hotBookList at the position captured when the row
                            // was bound. The title is read back from the row's own text view.
                            intent.putExtra("id", hotBookList.get(position).getId() + "");
                            intent.putExtra("title", textTextbookName.getText().toString());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        rcyHotJiaocai.setAdapter(hotBookAdaoter);

    }

    /**
     * Sets up the popular-dubbing row the same way as the textbooks row: one horizontal span, with
     * rounded covers showing title and subtitle.
     */
    private void intiHotPeiyin() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        rcyHotPeiyin.setLayoutManager(layoutManager);
        hotPeiAdaoter = new CommonRecyclerAdapter<PopularDubbingBean.DataBean.ItemsBean>(mActivity, R.layout.item_home_hot_peiyin, hotPeiList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, PopularDubbingBean.DataBean.ItemsBean item, int position) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                TextView textMainTitle = helper.getView(R.id.textMainTitle);
                TextView textSubTitle = helper.getView(R.id.textSubTitle);
                textMainTitle.setText(item.getTitle());
                textSubTitle.setText(item.getSubtitle());
                Glide.with((mActivity)).load(item.getCover())
                        .apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(5)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg))
                        .into(ivImg);
            }
        };
        // Clicks are handled on the adapter, not on each row. The position is resolved against
        // hotPeiList, and the id is passed as a string to DubbingDetailActivity.
        hotPeiAdaoter.setOnItemClickListener((holder, view, position) -> {
            if (BaseUtils.fastClick()) {
                BaseUtils.toActivity(mActivity, DubbingDetailActivity.class, hotPeiList.get(position).getId() + "");
            }
        });
        rcyHotPeiyin.setAdapter(hotPeiAdaoter);

    }

    /**
     * Fires all seven home-screen requests at once. They do not depend on each other, and their
     * responses may arrive in any order. This runs both from onCreateView and after a grade
     * change.
     */
    private void intiData() {
        getHomePageAdvertisementData();
        getPopularDubbingList();
        getHotTextbooksList();
        getRecommendedCourseList();
        getStudentGrade();
        getNewestDynamic();
        getPersonalInformation();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used. Every request is made directly from this fragment.
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Bound views must not be used after this call.
        unbinder.unbind();
    }


    /**
     * Routes the three header taps. The test and trial entries each open a new dialog on every
     * tap, while the grade label reuses gradeDialog through showGradeDialog.
     */
    @OnClick({R.id.rl_tiyan, R.id.rl_testData, R.id.tv_grade})
    public void openDialog(View view) {
        // Each click handler here proceeds only when BaseUtils.fastClick() returns true.
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.rl_testData:
                    HomeInTestChooseDialog homeInTestChooseDialog = new HomeInTestChooseDialog(mActivity, this);
                    homeInTestChooseDialog.show();
                    break;
                case R.id.rl_tiyan:
                    HomeTiyanDialog homeTiyanDialog = new HomeTiyanDialog(mActivity, this);
                    homeTiyanDialog.show();
                    break;
                case R.id.tv_grade:
                    showGradeDialog();
                    break;
            }
        }
    }

    /**
     * Three shortcuts post a PostMessage holding only a string tag ("OnlineCourse", "PeiYin",
     * "KeTangWork"), so a subscriber must match these exact strings. The shop shortcut opens an
     * exchange dialog instead.
     */
    @OnClick({R.id.ll_online, R.id.ll_work, R.id.ll_shop, R.id.ll_peiyin})
    public void quickIn(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.ll_online:
                    EventBusUtil.sendEvent(new PostMessage("OnlineCourse"));
                    break;
                case R.id.ll_peiyin:
                    EventBusUtil.sendEvent(new PostMessage("PeiYin"));
                    break;
                case R.id.ll_shop:
                    HomeExchangeDialog exchangeDialog = new HomeExchangeDialog(mActivity, this);
                    exchangeDialog.show();
                    break;
                case R.id.ll_work:
                    EventBusUtil.sendEvent(new PostMessage("KeTangWork"));
                    break;
            }
        }
    }

    /**
     * 最新动态
     */

    private void getNewestDynamic() {
        // Uses the same advertisement endpoint as the banner, but with argument 5 instead of 1.
        // Only the first returned item is shown as the latest-news row.
        HomeAdvertisingContentRequest mRequest = new HomeAdvertisingContentRequest(5);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getAdvertisementData(mRequest), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean bean) {
                if (bean != null) {
                    if (bean.getData().getItems().size() > 0) {
                        AdvertisementBean.DataBean.ItemsBean itemBean = bean.getData().getItems().get(0);
                        tvDongtaiDesc.setText(itemBean.getTitle());
                        // updatedAt is passed to new Date(long), so it is read as epoch
                        // milliseconds and formatted as "yyyy-MM-dd HH:mm:ss".
                        textDongTaiTime.setText(TimeUtils.date2String(new Date(itemBean.getUpdatedAt()), "yyyy-MM-dd HH:mm:ss"));
                        Glide.with((mActivity)).load(itemBean.getPicture())
                                .apply(new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(5)))).placeholder(R.drawable.drawable_bg).fallback(R.drawable.drawable_bg).error(R.drawable.drawable_bg))
                                .into(ivImg);

                        // The row gets a click action only when at least one item came back. With
                        // an empty result it keeps whatever text and listener it had before.
                        rlDongtaiItem.setOnClickListener(v -> {
                            if (BaseUtils.fastClick()) {
                                Intent intent = new Intent(getActivity(), DongtaiDetailActivity.class);
                                // The whole bean is passed as an intent extra, so its type must be
                                // Serializable or Parcelable for this putExtra call to compile.
                                intent.putExtra("itemBean", itemBean);
                                getActivity().startActivity(intent);
                            }

                        });
                    }
                }
            }

            @Override
            public void onRequestError(AdvertisementBean bean) {
            }
        });
    }

    /**
     * 获取轮播图
     */
    private void getHomePageAdvertisementData() {
        // Loads the banner through the advertisement endpoint with argument 1. A success response
        // also hides the loading dialog.
        HomeAdvertisingContentRequest mRequest = new HomeAdvertisingContentRequest(1);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getAdvertisementData(mRequest), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean bean) {
                dissmissDialog();
                if (bean != null) {
                    List<AdvertisementBean.DataBean.ItemsBean> items = bean.getData().getItems();
                    // Each page is inflated from corner_5dp_super_text_layout. The image loader
                    // and the click listener below both index into the captured items list by
                    // position.
                    banner.setBannerData(R.layout.corner_5dp_super_text_layout, items);
                    banner.loadImage((banner, data, view, position) -> {
                        SuperTextView imageAd = view.findViewById(R.id.imageAd);
                        imageAd.setUrlImage(items.get(position).getPicture());
                    });
                    banner.setOnItemClickListener((banner, data, view, position) -> {
                        AdvertisementBean.DataBean.ItemsBean itemsBean = items.get(position);
                        // BaseUtils.toActivity receives the whole banner item and chooses where to
                        // navigate from it.
                        BaseUtils.toActivity(mActivity, itemsBean);
                    });
                }
            }

            @Override
            public void onRequestError(AdvertisementBean bean) {
            }
        });
    }

    /**
     * 获取热门配音列表
     */
    private void getPopularDubbingList() {
        HomePopularDubbingListRequest mRequest = new HomePopularDubbingListRequest(1, 10);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getPopularDubbingList(mRequest), this, new RxJavaCallBack<PopularDubbingBean>() {
            @Override
            public void onSuccess(PopularDubbingBean bean) {
                dissmissDialog();
                if (bean != null) {
                    // The adapter and hotPeiList are refilled from the same response, which keeps
                    // click positions in step with what is shown.
                    hotPeiAdaoter.replaceAll(bean.getData().getItems());
                    hotPeiList.clear();
                    hotPeiList.addAll(bean.getData().getItems());
                }
            }

            @Override
            public void onRequestError(PopularDubbingBean bean) {
            }
        });
    }

    /**
     * 获取推荐列表
     */

    private void getRecommendedCourseList() {
        // Loads the recommendation tags. Each tag carries its own course list for the nested grid.
        HomeTagListRequest mRequest = new HomeTagListRequest();
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getRecommendedCourseList(mRequest), this, new RxJavaCallBack<RecommendedCourseBean>() {
            @Override
            public void onSuccess(RecommendedCourseBean bean) {
                if (bean != null) {
                    // Unlike the other loaders, this callback never calls dissmissDialog.
                    cousrTuijianAdaoter.replaceAll(bean.getData().getItems());
                    cousrTuijianList.clear();
                    cousrTuijianList.addAll(bean.getData().getItems());
                }
            }

            @Override
            public void onRequestError(RecommendedCourseBean bean) {
            }
        });
    }

    /**
     * 热门教材
     */

    private void getHotTextbooksList() {
        HomeTeachingMaterialDubbingListRequest mRequest = new HomeTeachingMaterialDubbingListRequest(1, 10);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getHotTextbooksList(mRequest), this, new RxJavaCallBack<HotTextbookBean>() {
            @Override
            public void onSuccess(HotTextbookBean bean) {
                // The loading dialog is hidden on success and on all three failure callbacks here.
                // The other loaders hide it only on success.
                dissmissDialog();
                if (bean != null) {
                    hotBookAdaoter.replaceAll(bean.getData().getItems());
                    hotBookList.clear();
                    hotBookList.addAll(bean.getData().getItems());
                }
            }

            @Override
            public void onRequestError(HotTextbookBean bean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(HotTextbookBean hotTextbookBean) {
                // The super calls run before the dialog is hidden, so any shared error handling in
                // RxJavaCallBack still happens.
                super.onNextHappenError(hotTextbookBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                dissmissDialog();
            }
        });
    }


    /**
     * Opens the full news list from the "more" link next to the latest-news row.
     */
    @OnClick({R.id.tv_dongtai_more})
    public void dongtai(View view) {

        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.tv_dongtai_more:
                    BaseUtils.toActivity(mActivity, MoreDongtaiListActivity.class);
                    break;
            }
        }
    }

    /**
     * The "more" links beside the two horizontal lists open the full dubbing list and the
     * selected-textbooks screen.
     */
    @OnClick({R.id.tv_hot_pei, R.id.tv_hot_book})
    public void onViewClicked(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.tv_hot_pei:
                    BaseUtils.toActivity(mActivity, MoreDobbingListActivity.class);
                    break;
                case R.id.tv_hot_book:
                    BaseUtils.toActivity(mActivity, SelectedTextbooksActivity.class);
                    break;
            }
        }
    }
}

/*
 * Builds the online-course tab: an ad banner, a grid of up to four live courses, and a vertical
 * list of course categories in which each row holds its own grid of courses. onCreateView binds
 * the views, wires the header link, creates the adapters and then calls initData. initData starts
 * three independent requests, for ads, live courses and categories, and onRrefreshData repeats all
 * of them. The live-course and category data each have a backing list that the success callback
 * clears and refills before calling replaceAll. Taps on shortcuts, grid items, category links and
 * search open other screens, passing ids or fixed codes.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyJiaocaiActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.PurchasedActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.bean.requestBean.GetAllEduLivecourseInfoRequest;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.GetAllEduLivecourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.HomeSchoolCourseTagListResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

import java.util.ArrayList;

public class Vp_online extends BaseFragment {
    @BindView(R.id.ll_liveCourse)
    LinearLayout llLiveCourse;
    @BindView(R.id.ll_playCourse)
    LinearLayout llPlayCourse;

    @BindView(R.id.gv_online)
    NoScrollGridView gvOnline;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.ll_mineCourse)
    LinearLayout llMineCourse;
    @BindView(R.id.ll_myBook)
    LinearLayout llMyBook;
    Unbinder unbinder;
    @BindView(R.id.rcy_xuetang)
    RecyclerView rcyXuetang;
    /**
     * Adapter for the live-course grid, built over liveDatas; the click handler indexes liveDatas
     * by grid position, so the two must stay the same list.
     */
    private CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean> liveAdapter;
    private ArrayList<GetAllEduLivecourseInfoResponse.ItemsBean> liveDatas = new ArrayList<>();
    /**
     * Adapter for the category list; each row builds its own inner grid adapter from that
     * category's items.
     */
    private CommonRecyclerAdapter<HomeSchoolCourseTagListResponse.ItemsBeanX> labelAdapter;
    private ArrayList<HomeSchoolCourseTagListResponse.ItemsBeanX> labelData = new ArrayList<>();
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_online_course_list)
    TextView tv_online_course_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.vp_online, null);
        unbinder = ButterKnife.bind(this, inflate);
        // The header link opens the live course list with only a fixed title, unlike the
        // per-category links, which pass both a name and an id.
        tv_online_course_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LiveCourseListActivity.class);
                intent.putExtra("title", "直播大课");
                startActivity(intent);
            }
        });
        // Adapters are created before any request starts, because the success callbacks call
        // replaceAll on them.
        initRcyData();
        initData();
        return inflate;
    }

    private void getXueTangAdvertisementData() {
        // Asks for advertising content, passing the constructor argument 2, through a helper that
        // takes this fragment along with the request and the callback.
        HomeAdvertisingContentRequest request = new HomeAdvertisingContentRequest(2);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getAdvertisementData(request), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean netBeanBase) {
                // Each path out of this callback dismisses the dialog: success, request error,
                // onNext error and transport error.
                dissmissDialog();
                if (netBeanBase != null) {
                    // 广告
                    banner.setBannerData(R.layout.corner_5dp_super_text_layout, netBeanBase.getData().getItems());
                    banner.loadImage((banner, model, view, position) -> {
                        SuperTextView superTextView = view.findViewById(R.id.imageAd);
                        superTextView.setUrlImage(netBeanBase.getData().getItems().get(position).getPicture());
                    });

                    //轮播广告点击事件监听
                    banner.setOnItemClickListener((banner, model, view, position) -> {
                        // The tapped item is cast to the ad item type, and BaseUtils.toActivity
                        // decides where it leads.
                        AdvertisementBean.DataBean.ItemsBean item = (AdvertisementBean.DataBean.ItemsBean) netBeanBase.getData().getItems().get(position);
                        BaseUtils.toActivity(mActivity, item);
                    });
                }
            }

            @Override
            public void onRequestError(AdvertisementBean responseBean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(AdvertisementBean responseBean) {
                super.onNextHappenError(responseBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                dissmissDialog();
            }
        });
    }

    private void initRcyData() {
        gvOnline.setFocusable(false);
        liveAdapter = new CommonAdapter<GetAllEduLivecourseInfoResponse.ItemsBean>(mActivity, R.layout.item_gv_online, liveDatas) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetAllEduLivecourseInfoResponse.ItemsBean item, int position) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                TextView tv_price = helper.getView(R.id.tv_price);
                // OR-ing the strike-through flag onto the existing paint flags keeps the other
                // flags and is harmless when repeated on a recycled view, so the list price always
                // shows crossed out.
                tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_title, item.getCourseName());
                helper.setText(R.id.tv_desc, item.getSubtitle());
                // A null price is shown as "0" passed through getPriceShow.
                helper.setText(R.id.tv_price, BaseUtils.getPriceShow(item.getPrice() == null ? "0" : item.getPrice()));
                String gradePrice = item.getGradePrice();
                // An empty or zero gradePrice shows the grade name with a fixed label in place of
                // a price; otherwise the raw string is appended with no currency sign, so "12.5"
                // shows as "Name:12.5".
                if (TextUtils.isEmpty(gradePrice) || (Double.parseDouble(gradePrice) == 0)) {
                    helper.setText(R.id.tv_vip, item.getGradeName() + ":" + "免费");
                } else {
                    helper.setText(R.id.tv_vip, item.getGradeName() + ":" + item.getGradePrice());
                }
                GlideUtil.load(mContext, iv_img, item.getPlaybill(), R.drawable.drawable_bg, R.drawable.drawable_bg);
            }
        };
        gvOnline.setAdapter(liveAdapter);
        gvOnline.setOnItemClickListener((parent, view, position, id) -> {
            // Navigation happens only when fastClick returns true, which gates repeated taps.
            if (BaseUtils.fastClick()) {
                BaseUtils.toActivity(mActivity, LiveLessonDetailActivity.class, liveDatas.get(position).getId());
            }
        });
        rcyXuetang.setFocusable(false);
        labelAdapter = new CommonRecyclerAdapter<HomeSchoolCourseTagListResponse.ItemsBeanX>(mActivity, R.layout.item_vp_online, labelData) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HomeSchoolCourseTagListResponse.ItemsBeanX item, int position) {
                NoScrollGridView gv_online = helper.getView(R.id.gv_online);
                ImageView iv_lable_icon = helper.getView(R.id.iv_lable_icon);
                TextView tv_first_lable_name = helper.getView(R.id.tv_first_lable_name);
                GlideUtil.load(mActivity, iv_lable_icon, item.getIcon(), R.mipmap.live, R.mipmap.live);
                tv_first_lable_name.setText(item.getName());
                // A new inner adapter is built on every row bind, over that category's own item
                // list, so a recycled row always shows the current category's courses.
                gv_online.setAdapter(new CommonAdapter<HomeSchoolCourseTagListResponse.ItemsBeanX.ItemsBean>(mActivity, R.layout.item_gv_online, item.getItems()) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, HomeSchoolCourseTagListResponse.ItemsBeanX.ItemsBean item, int position) {
                        ImageView iv_img = helper.getView(R.id.iv_img);
                        TextView tv_price = helper.getView(R.id.tv_price);
                        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        helper.setText(R.id.tv_title, item.getTitle());
                        helper.setText(R.id.tv_desc, item.getSubtitle());
                        // Here the price gets a "¥" prefix directly instead of going through
                        // getPriceShow, and gradePrice is compared as a number, not parsed from a
                        // string as in the live grid.
                        helper.setText(R.id.tv_price, "¥" + item.getPrice());
                        if (item.getGradePrice() == 0) {
                            helper.setText(R.id.tv_vip, item.getGradeName() + ":" + "免费");
                        } else {
                            helper.setText(R.id.tv_vip, item.getGradeName() + ":" + "¥" + item.getGradePrice());
                        }
                        GlideUtil.load(mActivity, iv_img, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                    }
                });
                // position1 indexes the category's items; item here is the outer category captured
                // from onUpdate, not a course.
                gv_online.setOnItemClickListener((parent, view, position1, id) -> {
                    if (BaseUtils.fastClick()) {
                        BaseUtils.toActivity(mActivity, OnLineCourseDetailActivity.class, item.getItems().get(position1).getId());
                    }
                });
                // Each row's own list link passes that category's name as the title and its id.
                helper.setOnClickListener(R.id.tv_online_course_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LiveCourseListActivity.class);
                        intent.putExtra("title", item.getName());
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        // Vertical linear layout: one category per row.
        rcyXuetang.setLayoutManager(new LinearLayoutManager(mActivity));
        rcyXuetang.setAdapter(labelAdapter);
    }

    /**
     * The three requests have no ordering between them, and each fills only its own view.
     */
    private void initData() {
        getXueTangAdvertisementData();
        getLiveData();
        getOtherData();
    }

    private void getOtherData() {
        addDisposable(apiServer.getOnlineCourseOtherList(new NoParamsBean()), new BaseObserver<BaseModel<HomeSchoolCourseTagListResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<HomeSchoolCourseTagListResponse> baseModel) {
                labelData.clear();
                // Replacing the whole list means categories missing from a refreshed response
                // disappear from the screen.
                labelData.addAll(baseModel.getData().getItems());
                labelAdapter.replaceAll(labelData);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private void getLiveData() {
        GetAllEduLivecourseInfoRequest request = new GetAllEduLivecourseInfoRequest();
        // Only the first page of four live courses is requested, which sets the size of the live
        // grid.
        request.setSize(4);
        request.setPageNo(1);
        addDisposable(apiServer.getLiveCourseData(request), new BaseObserver<BaseModel<GetAllEduLivecourseInfoResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduLivecourseInfoResponse> baseModel) {
                liveDatas.clear();
                liveDatas.addAll(baseModel.getData().getItems());
                liveAdapter.replaceAll(liveDatas);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Public entry point for reloading; it reruns all three requests, and the adapters are reused.
     */
    public void onRrefreshData() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_liveCourse, R.id.ll_mineCourse, R.id.ll_playCourse, R.id.ll_myBook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the category screen with the fixed code "1", while the play-course shortcut
            // below passes "2"; the other two shortcuts pass no extra.
            case R.id.ll_liveCourse://直播大课
                BaseUtils.toActivity(mActivity, AllKindActivity.class, "1");
                break;
            case R.id.ll_mineCourse:
                BaseUtils.toActivity(mActivity, PurchasedActivity.class);
                break;
            case R.id.ll_playCourse:
                BaseUtils.toActivity(mActivity, PlayCourseCatActivity.class, "2");
                break;
            case R.id.ll_myBook:
                BaseUtils.toActivity(mActivity, MyJiaocaiActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Search uses the same fastClick gate and passes the fixed code "1".
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        if (BaseUtils.fastClick()) {
            BaseUtils.toActivity(mActivity, XueTangSearchActivity.class, "1");
        }
    }
}

/*
 * Builds a dubbing page fragment with a banner, a three-column category grid, a hot-video grid, a
 * horizontal textbook strip and a vertical list of tag sections, each with its own inner video
 * grid. onCreateView binds the views, builds every adapter in initRcyData, and only then calls
 * initData, which sends five independent requests. Each success callback refills a backing list
 * and its adapter. Click handlers later look items up in those same lists by position, so the
 * lists must stay in step with what the adapters show. onRrefreshData re-sends all five requests.
 */
package com.elvetra.barablah.activity.xuetang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.classic.adapter.CommonRecyclerAdapter;
import com.coorchice.library.SuperTextView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.AdvertisementBean;
import com.elvetra.barablah.bean.HotTextbookBean;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.requestBean.QueryPageRequest;
import com.elvetra.barablah.bean.responseBean.AudioCatListResponse;
import com.elvetra.barablah.bean.responseBean.GetAllEduAudioCourseInfoResponse;
import com.elvetra.barablah.bean.responseBean.HomeSchoolAudioTagListResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.request_param_bean.HomeAdvertisingContentRequest;
import com.elvetra.barablah.request_param_bean.HomeTeachingMaterialDubbingListRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.GlideUtil;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配音Fragment
 */
public class Vp_peiyin extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rcy_py)
    RecyclerView rcyPy;
    @BindView(R.id.linearTextBooksClass)
    LinearLayout linearTextBooksClass;
    @BindView(R.id.ll_all_kind)
    LinearLayout llAllKind;
    @BindView(R.id.gv_online)
    NoScrollGridView gvOnline;
    @BindView(R.id.rcy_jiaocai)
    RecyclerView rcyJiaocai;
    @BindView(R.id.tv_first_lable_name)
    TextView tvFirstLableName;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rcy_type)
    RecyclerView rcyType;
    /**
     * Adapter for the three-column category grid. It is created over typeList and refilled by
     * getAllEduAudiocourseDubcat.
     */
    private CommonRecyclerAdapter<AudioCatListResponse.ItemsBean>  adapter;
    private CommonRecyclerAdapter<HotTextbookBean.DataBean.ItemsBean> hotBookAdaoter;
    Unbinder unbinder;
    /**
     * Backs liveAdapter and is also read by index in the hot-video grid's item click, so it is
     * cleared and refilled together with the adapter.
     */
    private ArrayList<GetAllEduAudioCourseInfoResponse.ItemsBean> vedioList = new ArrayList<>();
    private ArrayList<HotTextbookBean.DataBean.ItemsBean> hotbookList = new ArrayList<>();
    /**
     * Tag sections for rcyPy; each entry carries its own list of videos, shown in that row's inner
     * grid.
     */
    private ArrayList<HomeSchoolAudioTagListResponse.ItemsBeanX> lableList = new ArrayList<>();
    private List<AudioCatListResponse.ItemsBean> typeList = new ArrayList<>();
    private CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean> liveAdapter;
    private MultipleLayoutAdapter multipleLayoutAdapter;


    /**
     * Returns no presenter; requests go through the inherited apiServer and addDisposable, or
     * through RetrofitUtils.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so no parent layout params are applied to the root.
        View view = View.inflate(getActivity(), R.layout.vp_peiyin, null);

        // Must run before any field use below; until binding, the @BindView fields are null.
        unbinder = ButterKnife.bind(this, view);
        linearTextBooksClass.setOnClickListener(this);
        tvFirstLableName.setText("热门视频");
        // Adapters are created here before initData sends requests, because every success callback
        // calls replaceAll on one of them.
        initRcyData();
        initData();
        return view;
    }

    /**
     * Requests page 1 with size 4 of the dubbing list for the hot-video grid.
     */
    private void getHotVedio() {
        QueryPageRequest request = new QueryPageRequest();
        request.setPageNo(1);
        request.setSize(4);
        addDisposable(apiServer.getDobbingList(request), new BaseObserver<BaseModel<GetAllEduAudioCourseInfoResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetAllEduAudioCourseInfoResponse> model) {
                // The list is refilled first because the grid's click handler reads vedioList by
                // index, not the adapter.
                vedioList.clear();
                vedioList.addAll(model.getData().getItems());
                liveAdapter.replaceAll(model.getData().getItems());
            }

            @Override
            public void onError(String msg) {


            }
        });
    }


    private void initRcyData() {
        // Three columns, so for example seven categories lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rcyType.setLayoutManager(manager);
        adapter = new CommonRecyclerAdapter<AudioCatListResponse.ItemsBean>(mActivity, R.layout.item_type_data, typeList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, AudioCatListResponse.ItemsBean item, int position) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvTitle = helper.getView(R.id.tv_title);
                GlideUtil.load(mActivity, ivIcon, item.getIcon(), R.mipmap.py_01, R.mipmap.py_01, true);
                tvTitle.setText(item.getName());
                // A new listener is attached on every bind. The id comes from typeList at the
                // bound position, and the fixed type "3" is passed along with it.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, KindListActivity.class);
                        intent.putExtra("id", typeList.get(position).getId());
                        intent.putExtra("title", item.getName());
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    }
                });
            }
        };
        rcyType.setAdapter(adapter);

        gvOnline.setFocusable(false);
        liveAdapter = new CommonAdapter<GetAllEduAudioCourseInfoResponse.ItemsBean>(mActivity, R.layout.item_vedio, vedioList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, GetAllEduAudioCourseInfoResponse.ItemsBean item, int position) {

                ImageView iv_img = helper.getView(R.id.iv_img);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubtitle());
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                GlideUtil.load(mActivity, iv_img, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
            }
        };
        gvOnline.setAdapter(liveAdapter);

        // Index i in the grid maps straight to vedioList; the id is concatenated with "" so it is
        // passed as a String.
        gvOnline.setOnItemClickListener((adapterView, view, i, l) -> {
            BaseUtils.toActivity(mActivity, DubbingDetailActivity.class, vedioList.get(i).getId() + "");
        });

        rcyJiaocai.setFocusable(false);
        // The manager is built vertical and then switched to horizontal, so with one span the
        // textbooks form a single horizontally scrolling row.
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager3.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        rcyJiaocai.setLayoutManager(layoutManager3);
        hotBookAdaoter = new CommonRecyclerAdapter<HotTextbookBean.DataBean.ItemsBean>(mActivity, R.layout.item_home_hot_book, hotbookList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, HotTextbookBean.DataBean.ItemsBean item, int position) {
                ImageView ivBook = helper.getView(R.id.iv_book);
                TextView textTextbookName = helper.getView(R.id.textTextbookName);
                textTextbookName.setText(item.getTitle());
                GlideUtil.load(mActivity, ivBook, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
            }
        };
        // Opens the textbook detail only when BaseUtils.fastClick() returns true. The id is read
        // from hotbookList, so that list must match the adapter's contents.
        hotBookAdaoter.setOnItemClickListener((holder, itemView, position) -> {
            if (BaseUtils.fastClick()) {
                Intent intent = new Intent(getActivity(), AudioCourseDetailActivity.class);
                intent.putExtra("id", hotbookList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        rcyJiaocai.setAdapter(hotBookAdaoter);


        rcyPy.setNestedScrollingEnabled(false);
        rcyPy.setItemAnimator(null);
        rcyPy.setLayoutManager(new LinearLayoutManager(mActivity));
        // The layout id given here matches the one getLayoutResId always returns.
        multipleLayoutAdapter = new MultipleLayoutAdapter(mActivity, R.layout.item_vp_online, lableList);
        rcyPy.setAdapter(multipleLayoutAdapter);
    }

    /**
     * Adapter for the tag sections. Each row shows a tag icon and name, a nested grid of the tag's
     * videos, and a per-tag "more" link.
     */
    class MultipleLayoutAdapter extends CommonRecyclerAdapter<HomeSchoolAudioTagListResponse.ItemsBeanX> {

        public MultipleLayoutAdapter(Context context, int layoutResId, List<HomeSchoolAudioTagListResponse.ItemsBeanX> data) {
            super(context, layoutResId, data);
        }

        /**
         * Returns one layout for every position, so all rows share a single view type.
         */
        @Override
        public int getLayoutResId(HomeSchoolAudioTagListResponse.ItemsBeanX item, int position) {
            return R.layout.item_vp_online;
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, HomeSchoolAudioTagListResponse.ItemsBeanX item, int position) {
            NoScrollGridView gvOnline = helper.getView(R.id.gv_online);
            ImageView ivLableIcon = helper.getView(R.id.iv_lable_icon);
            TextView tvFirstLableName = helper.getView(R.id.tv_first_lable_name);
            GlideUtil.load(mActivity, ivLableIcon, item.getIcon(), R.mipmap.live, R.mipmap.live);
            tvFirstLableName.setText(item.getName());

            gvOnline.setFocusable(false);
            // A fresh inner adapter is built each time the row is bound, backed by this tag's
            // item.getItems().
            CommonAdapter adapter = new CommonAdapter<HomeSchoolAudioTagListResponse.ItemsBeanX.ItemsBean>(mActivity, R.layout.item_vedio, item.getItems()) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, HomeSchoolAudioTagListResponse.ItemsBeanX.ItemsBean item, int position) {
                    ImageView iv_img = helper.getView(R.id.iv_img);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_content, item.getSubtitle());
                    helper.getView(R.id.tv_price).setVisibility(View.GONE);
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    GlideUtil.load(mActivity, iv_img, item.getCover(), R.drawable.drawable_bg, R.drawable.drawable_bg);
                }
            };
            gvOnline.setAdapter(adapter);
            // Uses the item captured in this bind, so position1 indexes the current tag's videos,
            // not vedioList.
            gvOnline.setOnItemClickListener((catAdapter, view, position1, id) -> {
                if (BaseUtils.fastClick()) {
                    BaseUtils.toActivity(mActivity, DubbingDetailActivity.class, item.getItems().get(position1).getId() + "");
                }

            });
            // The row's own "more" link opens KindList2Activity with this tag's id and name.
            helper.setOnClickListener(R.id.tv_online_course_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, KindList2Activity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getName());
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Sends the five requests back to back without waiting. Responses may arrive in any order, and
     * each one fills only its own section.
     */
    private void initData() {
        getAllEduAudiocourseDubcat();
        getXueTangAdvertisementData();
        getHotVedio();
        getHotTextbooksList();
        getLabelList();
    }


    /**
     * Loads the categories for rcyType. It clears typeList first, so a refresh replaces the
     * entries instead of appending.
     */
    private void getAllEduAudiocourseDubcat() {
        addDisposable(apiServer.getAudioCatList(new NoParamsBean()), new BaseObserver<BaseModel<AudioCatListResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<AudioCatListResponse> model) {
                typeList.clear();
                typeList.addAll(model.getData().getItems());
                adapter.replaceAll(typeList);
            }

            @Override
            public void onError(String msg) {


            }
        });
    }


    /**
     * Clears lableList, hands the new items to the adapter, then refills lableList, so the list
     * holds exactly the last response.
     */
    private void getLabelList() {
        addDisposable(apiServer.getDobbingOtherList(new NoParamsBean()), new BaseObserver<BaseModel<HomeSchoolAudioTagListResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<HomeSchoolAudioTagListResponse> model) {
                lableList.clear();
                multipleLayoutAdapter.replaceAll(model.getData().getItems());
                lableList.addAll(model.getData().getItems());
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Every callback path calls dissmissDialog, whether it succeeds, fails, or throws while
     * handling the result.
     */
    private void getHotTextbooksList() {
        HomeTeachingMaterialDubbingListRequest request = new HomeTeachingMaterialDubbingListRequest(1, 10);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getHotTextbooksList(request), this, new RxJavaCallBack<HotTextbookBean>() {
            @Override
            public void onSuccess(HotTextbookBean hotTextbookBean) {
                dissmissDialog();
                // Only the whole response is checked for null; getData() is used directly.
                if (hotTextbookBean != null) {


                    hotbookList.clear();
                    // The adapter is refilled before hotbookList, and the item click later reads
                    // hotbookList by position.
                    hotBookAdaoter.replaceAll(hotTextbookBean.getData().getItems());
                    hotbookList.addAll(hotTextbookBean.getData().getItems());

                }
            }

            @Override
            public void onRequestError(HotTextbookBean hotTextbookBean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(HotTextbookBean hotTextbookBean) {
                super.onNextHappenError(hotTextbookBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                dissmissDialog();
            }
        });
    }


    /**
     * 获取广告位数据
     */
    private void getXueTangAdvertisementData() {
        // Fetches the banner entries and wires their image loading and click handling to the
        // returned item list.
        HomeAdvertisingContentRequest request = new HomeAdvertisingContentRequest(2);
        RxJavaUtils.useInSupportFragmentOnDestroyView(RetrofitUtils.getApiServer().getAdvertisementData(request), this, new RxJavaCallBack<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean advertisementBean) {
                dissmissDialog();
                if (advertisementBean != null) {
                    banner.setBannerData(R.layout.corner_5dp_super_text_layout, advertisementBean.getData().getItems());
                    // Each page's picture is taken from the captured response's item list at the
                    // page position, not from the model argument.
                    banner.loadImage((banner, model, view, position) -> {
                        SuperTextView imageAd = view.findViewById(R.id.imageAd);
                        imageAd.setUrlImage(advertisementBean.getData().getItems().get(position).getPicture());
                    });


                    // A click resolves the same item by position and lets BaseUtils.toActivity
                    // decide where it leads.
                    banner.setOnItemClickListener((banner, model, view, position) -> {
                        AdvertisementBean.DataBean.ItemsBean item = advertisementBean.getData().getItems().get(position);
                        BaseUtils.toActivity(mActivity, item);
                    });
                }
            }

            @Override
            public void onRequestError(AdvertisementBean advertisementBean) {
                dissmissDialog();
            }

            @Override
            public void onNextHappenError(AdvertisementBean advertisementBean) {
                super.onNextHappenError(advertisementBean);
                dissmissDialog();
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                dissmissDialog();
            }
        });

    }


    /**
     * Handles only linearTextBooksClass, which is registered by hand in onCreateView; unlike the
     * other handlers, it is not gated by fastClick.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearTextBooksClass:
                ActivityUtils.startActivity(SelectedTextbooksActivity.class);
                break;

        }
    }

    /**
     * The tv_online_course_list handled here is the one in the fragment's own layout. It opens
     * KindList2Activity with a fixed title and no id, unlike the per-row links.
     */
    @OnClick({R.id.py_tv_more, R.id.ll_all_kind, R.id.tv_online_course_list})
    public void onViewClicked(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.py_tv_more:
                    BaseUtils.toActivity(mActivity, SelectedTextbooksActivity.class);
                    break;
                case R.id.ll_all_kind:
                    BaseUtils.toActivity(mActivity, AllKindActivity.class, "3");
                    break;
                case R.id.tv_online_course_list:
                    Intent intent = new Intent(mActivity, KindList2Activity.class);
                    intent.putExtra("title", "热门配音");
                    startActivity(intent);
                    break;
            }
        }
    }


    /**
     * Opens the search screen with the argument "2", and only when fastClick() allows it.
     */
    @OnClick(R.id.rl_search)
    public void search() {
        if (BaseUtils.fastClick()) {
            BaseUtils.toActivity(mActivity, XueTangSearchActivity.class,"2");
        }
    }

    /**
     * Re-sends all five requests. Since each callback clears before it refills, repeated refreshes
     * replace the data rather than duplicating it.
     */
    public void onRrefreshData() {
        initData();
    }


    /**
     * Releases the ButterKnife bindings. Calling unbind a second time on the same binder throws,
     * so this must run once per onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

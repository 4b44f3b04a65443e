/*
 * Renders a profile page that fetches personal information and a coupon check from the server,
 * fills the header views from the results and sends taps on its many entries to other activities
 * or dialogs. The profile and coupon requests run on several triggers: the first resumes until a
 * profile load succeeds, a one-second timer when the static settings flag is set, an EventBus
 * user-update event, a "userInfoUpdate" post message, and the fragment being un-hidden. A scroll
 * listener fades the title bar in as the page scrolls. Each callback only touches views bound by
 * ButterKnife, which are unbound in onDestroyView.
 */
package com.elvetra.barablah.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.login.TeacherSubmitActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.EnglishWordActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyCollectionActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyJiaocaiActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyPublishActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.PurchasedActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.RecentPracticeActivity;
import com.elvetra.barablah.activity.order.ReceivingAddressActivity;
import com.elvetra.barablah.activity.order.ReplacementOfGoodsListActivity;
import com.elvetra.barablah.base.BaseFragment;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CollectCouponsBean;
import com.elvetra.barablah.bean.HaveCouponBean;
import com.elvetra.barablah.bean.PersonalInformationBean;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.requestBean.NoParamsBean;
import com.elvetra.barablah.bean.responseBean.LessonCampusResponse;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.event.UpdateUserInforEvent;
import com.elvetra.barablah.request_param_bean.MineDrawcouponsRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.elvetra.barablah.utils.net.RxJavaUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bound views are injected by ButterKnife.bind in onCreateView, so none of them may be used before
 * that call or after unbinder.unbind in onDestroyView.
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_head)
    SuperTextView ivHead;
    @BindView(R.id.textNickName)
    TextView textNickName;
    @BindView(R.id.textStudentNo)
    TextView textStudentNo;
    @BindView(R.id.textMobileNumber)
    TextView textMobileNumber;
    @BindView(R.id.textVipGradeName)
    SuperTextView textVipGradeName;
    @BindView(R.id.tv_unused_num)
    TextView tvUnusedNum;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.ll_order1)
    LinearLayout llOrder1;
    @BindView(R.id.ll_order2)
    LinearLayout llOrder2;
    @BindView(R.id.ll_order3)
    LinearLayout llOrder3;
    @BindView(R.id.ll_order4)
    LinearLayout llOrder4;
    @BindView(R.id.ll_order5)
    LinearLayout llOrder5;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.ll_c1)
    LinearLayout llC1;
    @BindView(R.id.ll_c2)
    LinearLayout llC2;
    @BindView(R.id.ll_c3)
    LinearLayout llC3;
    @BindView(R.id.ll_c4)
    LinearLayout llC4;
    @BindView(R.id.ll_py1)
    LinearLayout llPy1;
    @BindView(R.id.ll_py2)
    LinearLayout llPy2;
    @BindView(R.id.ll_py3)
    LinearLayout llPy3;
    @BindView(R.id.ll_py4)
    LinearLayout llPy4;

    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.ll_xuefen)
    LinearLayout llXuefen;
    @BindView(R.id.ll_chongzhi)
    LinearLayout llChongzhi;
    @BindView(R.id.ll_mingxi)
    LinearLayout llMingxi;
    @BindView(R.id.iv_getSvip)
    ImageView ivGetSvip;
    @BindView(R.id.textStudentBirthday)
    TextView textStudentBirthday;
    @BindView(R.id.rl_myClass)
    RelativeLayout rlMyClass;
    @BindView(R.id.rl_exchangeList)
    RelativeLayout rlExchangeList;
    @BindView(R.id.rl_myComment)
    RelativeLayout rlMyComment;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_myCouseList)
    RelativeLayout rlMyCouseList;
    @BindView(R.id.rl_fankui)
    RelativeLayout rlFankui;
    @BindView(R.id.textVersionCode)
    TextView textVersionCode;
    @BindView(R.id.relativeUserAgreementContainer)
    RelativeLayout relativeUserAgreementContainer;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_head_img_hide)
    SuperTextView ivHeadImgHide;
    @BindView(R.id.relativeReceiveAddress)
    RelativeLayout relativeReceiveAddress;
    @BindView(R.id.imageCollectCouponsLogo)
    ImageView imageCollectCouponsLogo;
    @BindView(R.id.rl_teacher_apply)
    RelativeLayout rlTeacherApply;
    @BindView(R.id.rl_school_apply)
    RelativeLayout rlSchoolApply;

    /**
     * Kept empty until the first successful profile load; the comment and sign-in entries pass it
     * as an extra, so tapping them before that sends an empty string.
     */
    private String imgAvatar = "";
    /**
     * Filled from the same profile response as imgAvatar and also starts empty.
     */
    private String mNickName = "";
    /**
     * Static, so it is shared by every instance of this fragment; onResume reads it and the
     * timer's onFinish resets it to false.
     */
    public static boolean isChangedSetting = false;
    /**
     * Holds the campus dialog; each showMyCampusDlg call replaces it with a new dialog.
     */
    AlertDialog alertDialog;
    /**
     * Kept so a pending delayed refresh can be cancelled, either by a newer one in onResume or
     * when the view is destroyed.
     */
    private CountDownTimer settingRefreshTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Binding must come before initAlpha, because initAlpha reads the title bar, hidden avatar
        // and scroll view fields.
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        initAlpha();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstLoadData comes from BaseFragment and is cleared only inside the profile onSuccess
        // with a non-null response, so every resume retries the load until one succeeds.
        if (isFirstLoadData) {
            textVersionCode.setText(AppUtils.getAppVersionName(AppUtils.getAppPackageName()) + "");
            getPersonalInformation();

            isThereACoupon();
        }
        // Instead of reloading at once, the refresh runs in the timer's onFinish after 1000 ms;
        // onTick, every 500 ms, does nothing.
        if (isChangedSetting) {
            // Cancelling the older timer first keeps two quick resumes from queuing two delayed
            // refreshes.
            if (settingRefreshTimer != null) {
                settingRefreshTimer.cancel();
            }
            settingRefreshTimer = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Clearing the flag here, not in onResume, means a resume during the second
                    // that has passed still restarts the countdown rather than dropping the
                    // refresh.
                    isChangedSetting = false;
                    textVersionCode.setText(AppUtils.getAppVersionName(AppUtils.getAppPackageName()) + "");
                    getPersonalInformation();

                    isThereACoupon();

                }
            }.start();
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so getPersonalInformation can show its dialog and later update
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateUserInforEvent(UpdateUserInforEvent event) {
        getPersonalInformation();

    }

    @Override
    protected void receiveEvent(PostMessage postMessage) {
        // Only this key triggers a reload; every other PostMessage is ignored.
        if (postMessage.getKey().equals("userInfoUpdate")) {
            getPersonalInformation();
        }
    }

    /**
     * Starts with a fully transparent title bar and no small avatar, matching scroll position 0;
     * every scroll event then passes its vertical offset to titleAnima.
     */
    private void initAlpha() {
        //初始化titlebar
        llTitlebar.getBackground().setAlpha(0);
        ivHeadImgHide.setVisibility(View.GONE);
        myScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> titleAnima(scrollY));

    }
    //更新标题栏
    public void titleAnima(int scrollY) {
        //changeH就是一个控制渐变快慢的参数
        int changeH = ConvertUtils.dp2px(400) / 2;
        //当滑动总距离scrollY小于这个距离时则跟随变化
        if (scrollY >= 0 && scrollY <= changeH){
            //算出需要改变的accountAlpha，因为最大值是255，所以是要255*percent
            float percent = (float)scrollY / changeH;
            //设置透明度
            llTitlebar.getBackground().setAlpha((int) (255 * percent));
            // The threshold is a fixed pixel value, independent of changeH, so the avatar switch
            // happens halfway through the fade.
            if(scrollY<ConvertUtils.dp2px(200)/2) {
                tvTitle.setTextColor(Color.argb((int) (percent * 255), 255, 255,255));
                ivHeadImgHide.setVisibility(View.GONE);
            }else {
                tvTitle.setTextColor(Color.argb(255,255, 255, 255));
                ivHeadImgHide.setVisibility(View.VISIBLE);
            }
            //否则设置一次最大值
        }else {
            llTitlebar.getBackground().setAlpha(255);
            tvTitle.setTextColor(Color.argb(255, 255, 255,255));
            ivHeadImgHide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onFinish from writing to textVersionCode and starting requests after
        // unbind has cleared the bound fields.
        if (settingRefreshTimer != null) {
            settingRefreshTimer.cancel();
            settingRefreshTimer = null;
        }
        unbinder.unbind();
    }

    /**
     * The settings icon and both avatars, the large one and the one shown in the title bar, all
     * lead to the same settings screen.
     */
    @OnClick({R.id.iv_set, R.id.iv_head, R.id.iv_head_img_hide})
    public void onViewClicked(View view) {
        // Every click handler in this fragment goes through BaseUtils.fastClick first and does
        // nothing when it returns false.
        if (BaseUtils.fastClick()) {
            BaseUtils.toActivity(mActivity, SettingActivity.class);
        }

    }

    @OnClick({R.id.ll_mingxi, R.id.ll_chongzhi, R.id.ll_youhui, R.id.ll_xuefen, R.id.iv_getSvip, R.id.imageCollectCouponsLogo})
    public void mineData(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                // The coupon logo does not open a screen; it claims the coupon through
                // collectCoupons.
                case R.id.imageCollectCouponsLogo:
                    collectCoupons();
                    break;
                case R.id.iv_getSvip:
                    BaseUtils.toActivity(mActivity, SvipActivity.class);
                    break;
                case R.id.ll_xuefen:
                    BaseUtils.toActivity(mActivity, XuefenDetailActivity.class);
                    break;
                case R.id.ll_chongzhi:
                    BaseUtils.toActivity(mActivity, YueDetailActivity.class);
                    break;

                case R.id.ll_youhui:
                    BaseUtils.toActivity(mActivity, YouHuiListActivity.class);
                    break;
                case R.id.ll_mingxi:
                    BaseUtils.toActivity(mActivity, MyExperienceClassActivity.class);
                    break;
            }
        }
    }


    /**
     * Shows a blocking dialog and then fetches the profile; each of the four callbacks dismisses
     * that dialog, so an added callback path must also dismiss it.
     */
    private void getPersonalInformation() {
        showDialog("正在获取个人信息");
        // The fragment is passed along with the call so the helper can bind the request to this
        // fragment's view lifecycle.
        RxJavaUtils.useInSupportFragmentOnDestroyView(
                RetrofitUtils.getApiServer().getPersonalInformation(new NoParamsBean()),
                this, new RxJavaCallBack<PersonalInformationBean>() {

                    @Override
                    public void onSuccess(PersonalInformationBean o) {
                        dissmissDialog();
                        // A null response leaves every view unchanged and keeps isFirstLoadData
                        // true, so the next resume tries again.
                        if (o != null) {
                            isFirstLoadData = false;
                            imgAvatar = o.getData().getHeadicon();
                            mNickName = o.getData().getNickname();
                            ivHead.setUrlImage(o.getData().getHeadicon());
                            ivHeadImgHide.setUrlImage(o.getData().getHeadicon());
                            textNickName.setText(o.getData().getNickname());
                            textStudentNo.setText("学号： " + o.getData().getStudentNo());
                            // Keeps the first three and last characters from index 7 and masks the
                            // middle: an 11-character number shows 3 characters, four asterisks,
                            // then its last 4. The code expects at least seven characters.
                            String mobileNo = o.getData().getMobileNo();
                            String prefix = mobileNo.substring(0, 3);
                            String suffix = mobileNo.substring(7);
                            textMobileNumber.setText(prefix + "****" + suffix);
                            textStudentBirthday.setText(o.getData().getAge() + "岁");
                            textVipGradeName.setText(o.getData().getGradeName());
                            tvUnusedNum.setText(o.getData().getUnusedNum() + "");
                            tvScore.setText(o.getData().getScore() + "");
                            // The match ignores case and looks for "vip" anywhere in the grade
                            // name, so names like "SVIP" also count. The result is stored under
                            // "vipinfo" for other screens and decides whether the get-SVIP image
                            // shows; INVISIBLE keeps its layout space.
                            if (o.getData().getGradeName().toLowerCase().contains("vip")) {
                                ivGetSvip.setVisibility(View.INVISIBLE);
                                BaseUtils.savaData(getActivity(), "vipinfo", "svip");
                            } else {
                                ivGetSvip.setVisibility(View.VISIBLE);
                                BaseUtils.savaData(getActivity(), "vipinfo", "");
                            }
                        }
                    }

                    @Override
                    public void onRequestError(PersonalInformationBean o) {
                        // Only the loading dialog is dismissed here; the views keep whatever they
                        // showed before.
                        dissmissDialog();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        dissmissDialog();
                    }

                    @Override
                    public void onNextHappenError(PersonalInformationBean responseBean) {
                        super.onNextHappenError(responseBean);
                        dissmissDialog();
                    }
                });


    }


    /**
     * The campus entry has no bound field; it is wired only through this annotation and loads its
     * data before showing anything.
     */
    @OnClick({R.id.rl_mine_xiaoqu, R.id.rl_myClass, R.id.rl_exchangeList,
            R.id.rl_myComment, R.id.rl_report, R.id.rl_myCouseList})
    public void mine(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.rl_mine_xiaoqu:

                    getMyCampusList();
                    break;
                case R.id.rl_myClass:
                    BaseUtils.toActivity(mActivity, MyClassActivity.class);
                    break;
                case R.id.rl_exchangeList:
                    BaseUtils.toActivity(mActivity, ExchangeListActivity.class);
                    break;
                case R.id.rl_myComment:
                    // The comment screen gets the cached avatar URL as "img_url" instead of
                    // fetching it again.
                    Intent intent = new Intent(getActivity(), TeacherCommentActivity.class);
                    intent.putExtra("img_url", imgAvatar);
                    startActivity(intent);
                    break;
                case R.id.rl_report:
                    BaseUtils.toActivity(mActivity, MineSchoolLearnReportActivity.class);
                    break;
                case R.id.rl_myCouseList:
                    BaseUtils.toActivity(mActivity, MyCourseListActivity.class);
                    break;
            }
        }
    }

    /**
     * Uses the base fragment's addDisposable and BaseObserver path instead of RxJavaUtils.
     * Failures are ignored silently, and no loading dialog is shown.
     */
    private void getMyCampusList() {
        addDisposable(apiServer.getStudentSchool(new NoParamsBean()),
                new BaseObserver<BaseModel<LessonCampusResponse>>(this) {
                    @Override
                    public void onSuccess(BaseModel<LessonCampusResponse> o) {
                        // Only a null item list is skipped; an empty list still opens the dialog
                        // with no rows.
                        if (o.getData().getItems() != null) {
                            List<LessonCampusResponse.ItemsBean> items = o.getData().getItems();
                            showMyCampusDlg(items);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Builds the campus list dialog from a fresh inflated layout each call: a vertical
     * RecyclerView with dividers, filled by MyCampusListAdapter.
     */
    private void showMyCampusDlg(List<LessonCampusResponse.ItemsBean> itemsBeans) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.layout_my_campus, null);
        RecyclerView list_campus = v.findViewById(R.id.list_campus);
        list_campus.addItemDecoration(new DividerItemDecoration(list_campus.getContext(), DividerItemDecoration.VERTICAL)); // 分割线
        list_campus.setLayoutManager(new LinearLayoutManager(getActivity()));
        MyCampusListAdapter adapter = new MyCampusListAdapter(getActivity(), itemsBeans);
        list_campus.setAdapter(adapter);

        builder.setView(v);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The first entry passes both the avatar URL and the nickname. The last two open the same
     * publish screen, told apart only by the "index" extra, 0 or 1.
     */
    @OnClick({R.id.ll_py1, R.id.ll_py2, R.id.ll_py3, R.id.ll_py4})
    public void peiyin(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.ll_py1:
                    Intent intent = new Intent(getActivity(), SignInfoActivity.class);
                    intent.putExtra("img_url", imgAvatar);
                    intent.putExtra("nick_name", mNickName);
                    startActivity(intent);
                    break;
                case R.id.ll_py2:
                    BaseUtils.toActivity(mActivity, EnglishWordActivity.class);
                    break;
                case R.id.ll_py3:
                    startActivity(new Intent(getActivity(), MyPublishActivity.class).putExtra("index", 0));
                    break;
                case R.id.ll_py4:
                    startActivity(new Intent(getActivity(), MyPublishActivity.class).putExtra("index", 1));
                    break;
            }
        }
    }


    @OnClick({R.id.ll_c1, R.id.ll_c2, R.id.ll_c3, R.id.ll_c4})
    public void course(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.ll_c1:
                    BaseUtils.toActivity(mActivity, RecentPracticeActivity.class);
                    break;
                case R.id.ll_c2:
                    BaseUtils.toActivity(mActivity, PurchasedActivity.class);
                    break;
                case R.id.ll_c3:
                    BaseUtils.toActivity(mActivity, MyJiaocaiActivity.class);
                    break;
                case R.id.ll_c4:
                    BaseUtils.toActivity(mActivity, MyCollectionActivity.class);
                    break;
            }
        }
    }


    /**
     * The receiving-address entry starts through ActivityUtils, which needs no context argument,
     * while the other entries go through mActivity.
     */
    @OnClick({R.id.rl_fankui, R.id.rl_clear, R.id.relativeReceiveAddress,
            R.id.relativeUserAgreementContainer,R.id.rl_teacher_apply,R.id.rl_school_apply})
    public void other(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.relativeReceiveAddress:
                    ActivityUtils.startActivity(ReceivingAddressActivity.class);
                    break;
                case R.id.rl_fankui:
                    BaseUtils.toActivity(mActivity, FankuiActivity.class);
                    break;
                case R.id.rl_clear:
                    // Clears the default disk cache and then always shows the success toast,
                    // without checking any result.
                    CacheDiskStaticUtils.clear();
                    ToastUtils.showShort("缓存清除成功");
                    break;
                case R.id.relativeUserAgreementContainer:
                    BaseUtils.toActivity(mActivity, UserAgreementActivity.class);
                    break;
                case R.id.rl_teacher_apply:
                    BaseUtils.toActivity(mActivity, TeacherSubmitActivity.class);
                    break;
                case R.id.rl_school_apply:
                    BaseUtils.toActivity(mActivity, ApplyOfSchoolActivity.class);
                    break;
            }
        }
    }


    /**
     * The first four order entries all open the same order list screen with no extras, so they
     * behave the same; only the fifth opens the goods replacement list.
     */
    @OnClick({R.id.ll_order1, R.id.ll_order2, R.id.ll_order3, R.id.ll_order4, R.id.ll_order5})
    public void order(View view) {
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.ll_order1:
                    BaseUtils.toActivity(mActivity, MyOrderListActivity.class);
                    break;
                case R.id.ll_order2:
                    BaseUtils.toActivity(mActivity, MyOrderListActivity.class);
                    break;
                case R.id.ll_order3:
                    BaseUtils.toActivity(mActivity, MyOrderListActivity.class);
                    break;
                case R.id.ll_order4:
                    BaseUtils.toActivity(mActivity, MyOrderListActivity.class);
                    break;
                case R.id.ll_order5:
                    ActivityUtils.startActivity(ReplacementOfGoodsListActivity.class);
                    break;
            }
        }
    }

    /**
     * Asks whether a coupon can be claimed and shows the coupon logo only when the returned id is
     * above zero. A null response and every error callback leave the logo's current visibility
     * unchanged, and no dialog is shown.
     */
    private void isThereACoupon() {
        MineDrawcouponsRequest request = new MineDrawcouponsRequest();
        RxJavaUtils.useInSupportFragmentOnDestroyView(
                RetrofitUtils.getApiServer().isThereACoupon(request),
                this, new RxJavaCallBack<HaveCouponBean>() {
                    @Override
                    public void onSuccess(HaveCouponBean bean) {
                        if (bean != null) {
                            if (bean.getData().getId() > 0) {
                                imageCollectCouponsLogo.setVisibility(View.VISIBLE);
                            } else {
                                imageCollectCouponsLogo.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onRequestError(HaveCouponBean responseBean) {
                    }

                    @Override
                    public void onNextHappenError(HaveCouponBean responseBean) {
                        super.onNextHappenError(responseBean);
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                    }
                });
    }


    /**
     * Claims the coupon behind a loading dialog. On a non-null result it shows the coupon popup
     * and then checks again, so the logo is hidden once nothing is left to claim.
     */
    private void collectCoupons() {
        showDialog("正在领取优惠券");
        MineDrawcouponsRequest request = new MineDrawcouponsRequest();
        RxJavaUtils.useInSupportFragmentOnDestroyView(
                RetrofitUtils.getApiServer().collectCoupons(request),
                this, new RxJavaCallBack<CollectCouponsBean>() {
                    @Override
                    public void onSuccess(CollectCouponsBean bean) {
                        dissmissDialog();
                        // A null result only dismisses the dialog: no popup appears and the logo
                        // stays as it was.
                        if (bean != null) {

                            initDialog();
                            isThereACoupon();
                        }
                    }

                    @Override
                    public void onRequestError(CollectCouponsBean responseBean) {
                        dissmissDialog();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        dissmissDialog();
                    }

                    @Override
                    public void onNextHappenError(CollectCouponsBean responseBean) {
                        super.onNextHappenError(responseBean);
                        dissmissDialog();
                    }
                });
    }

    /**
     * Replaced by a new Dialog on every initDialog call, so it always points to the latest popup
     * only.
     */
    Dialog couponDialog;

    /**
     * Builds the coupon popup. requestWindowFeature has to run before show because window features
     * can't be changed once the content is in place, while setContentView comes after show.
     * ColorDrawable(0) is fully transparent, which removes the default frame.
     */
    private void initDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_coupon, null);
        couponDialog = new Dialog(mActivity);
        //去掉dialog的边框
        couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        couponDialog.show();
        couponDialog.getWindow().setContentView(view);
        ImageView closeImage = view.findViewById(R.id.iv_close);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        // The details text opens the coupon list without dismissing the popup; only the close
        // image dismisses it.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.toActivity(mActivity, YouHuiListActivity.class);
            }
        });
        closeImage.setOnClickListener(view1 -> {
            couponDialog.dismiss();
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getPersonalInformation();
            isThereACoupon();

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }


}

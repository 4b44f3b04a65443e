/*
 * Hosts the five-tab bottom navigation screen. onCreate binds the views, builds three tip dialogs,
 * creates the tab fragments and tab entries, shows the home fragment and asks the server for the
 * latest app version. Tab taps, the center image and EventBus messages all go through
 * switchfragment, which hides the other added fragments and then shows the target or adds it into
 * frame_blank. The fourth tab opens Shop2Activity instead and moves the highlight back to the
 * fragment still visible. A forced update can only be declined by closing the activity, and Back
 * has to be pressed twice within two seconds to finish.
 */
package com.elvetra.barablah.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.course.CoureseFragment;
import com.elvetra.barablah.activity.home.HomeFragment;
import com.elvetra.barablah.activity.mine.MineFragment;
import com.elvetra.barablah.activity.shop.ShopFragment;
import com.elvetra.barablah.activity.shop2.Shop2Activity;
import com.elvetra.barablah.activity.update.model.UpdateBean;
import com.elvetra.barablah.activity.update.service.UpdateService;
import com.elvetra.barablah.activity.xuetang.XuetangFragment;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.bean.TabEntity;
import com.elvetra.barablah.bean.requestBean.UpdateRequest;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Tab entries in display order; index i here matches index i in fragments, which onTabSelect
     * relies on.
     */
    private ArrayList<CustomTabEntity> mTabEntities1 = new ArrayList<>();
    @BindView(R.id.tl_main1)
    CommonTabLayout tlMain1;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    /**
     * Time of the last Back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private HomeFragment homeFragment;
    private CoureseFragment coureseFragment;
    private XuetangFragment xuetangFragment;
    private ShopFragment shopFragment;
    private MineFragment mineFragment;
    private View jobNotCompletedTipDialogView;
    private AlertDialog jobNotCompletedTipDialog;
    private AlertDialog liveClassInProgressTipDialog;
    private AlertDialog oralPracticeNotCompletedTipDialog;
    private View liveClassInProgressTipDialogView;
    private View oralPracticeNotCompletedTipDialogView;

    /**
     * Ordered home, course, xuetang, shop, mine, the same order as the tab positions 0 to 4.
     */
    private Fragment[] fragments;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initFragment, which calls tlMain1 and would otherwise hit a
        // null field.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initFragment();
        // initFragment must run first, because switchfragment loops over the fragments array.
        switchfragment(homeFragment);
        checkVersion();
    }

    /**
     * Sends type "android" and compares the installed version name with the server's. It only
     * prompts when compareVersion reports a newer version, and failures are ignored without any
     * message.
     */
    public void checkVersion() {
        UpdateRequest request = new UpdateRequest();
        request.setType("android");
        addDisposable(apiServer.getVersion(request), new BaseObserver<BaseModel<UpdateBean>>(this) {
            @Override
            public void onSuccess(BaseModel<UpdateBean> baseModel) {
                if (baseModel.getData() != null) {
                    String version = BaseUtils.getAppVersionName(MainActivity.this);
                    String apiVersion = baseModel.getData().getVersion();
                    boolean isUpdate = baseModel.getData().isIsUpdate();
                    boolean result = BaseUtils.compareVersion(version, apiVersion);//true为有新版本 false为无新版本
                    if (result) {
                        // The content's literal backslash-n sequences become real line breaks, so
                        // server text "a\nb" shows on two lines.
                        updateApp(baseModel.getData().getUrl(), isUpdate, "发现新版本" + apiVersion, baseModel.getData().getContent().replace("\\n", "\n"));
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * When update is true the update is forced: the dialog cannot be cancelled, and declining it
     * closes this activity.
     */
    private void updateApp(String apk_url, boolean update, String title, String content) {
        Dialog dialog = new Dialog(this, R.style.TransDialogStyle);
        // For a forced update, Back and touches outside the dialog cannot dismiss it.
        dialog.setCancelable(!update);
        View view = View.inflate(this, R.layout.update_dialog, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_content.setText(content);
        Button btn_sure = view.findViewById(R.id.btn_confirm);
        Button btn_cancle = view.findViewById(R.id.btn_cancle);
        dialog.setContentView(view);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                // On a forced update the dialog stays open while downloading, which keeps the rest
                // of the app unreachable.
                if (!update) {
                    dialog.cancel();
                }
                Intent intent = new Intent(MainActivity.this, UpdateService.class);
                // The download URL goes to UpdateService under the extra key "apk_url".
                intent.putExtra("apk_url", apk_url);
                startService(intent);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Declining a forced update finishes the activity after showing the toast.
                if (update) {
                    Toast.makeText(MainActivity.this, "请您更新后再使用", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        dialog.show();
    }

    //eventbus
    @Override
    protected void receiveEvent(PostMessage pm) {
        // Each key sets the highlighted tab and the shown fragment together so they stay in
        // agreement. Unknown keys do nothing.
        switch (pm.getKey()) {
            case "KeTangWork":
                tlMain1.setCurrentTab(1);
                switchfragment(coureseFragment);
                break;
            case "OnlineCourse":
                tlMain1.setCurrentTab(2);
                switchfragment(xuetangFragment);
                // This must come after switchfragment, because switchfragment sets Xuetang to
                // position 1. Calling it afterwards leaves position 0 for OnlineCourse.
                xuetangFragment.setPosition(0);
                break;
            case "PeiYin":
                tlMain1.setCurrentTab(2);
                switchfragment(xuetangFragment);
                xuetangFragment.setPosition(1);
                break;
            case "LearnZuoPing":
                tlMain1.setCurrentTab(3);
                // Unlike a tab tap on position 3, this event shows shopFragment inside this
                // activity.
                switchfragment(shopFragment);
                break;
            case "toHome":
                tlMain1.setCurrentTab(0);
                switchfragment(homeFragment);
                break;
        }
    }

    /**
     * Inflates the three tip layouts and wraps each one in an AlertDialog; none of them is shown
     * here.
     */
    private void initView() {
        jobNotCompletedTipDialogView = View.inflate(this, R.layout.job_not_completed_tip_dialog_layout, null);
        liveClassInProgressTipDialogView = View.inflate(this, R.layout.live_class_in_progress_tip_dialog_layout, null);
        oralPracticeNotCompletedTipDialogView = View.inflate(this, R.layout.oral_practice_not_completed_tip_dialog_layout, null);
        initJobNotCompletedTipDialog();
        initLiveClassInProgressTipDialog();
        initOralPracticeNotCompletedTipDialog();
        oralPracticeNotCompletedTipDialog.isShowing();

    }

    private void initJobNotCompletedTipDialog() {
        jobNotCompletedTipDialog = new AlertDialog.Builder(this)
                .setView(jobNotCompletedTipDialogView).create();
    }

    private void initLiveClassInProgressTipDialog() {
        liveClassInProgressTipDialog = new AlertDialog.Builder(this)
                .setView(liveClassInProgressTipDialogView).create();
    }

    private void initOralPracticeNotCompletedTipDialog() {
        oralPracticeNotCompletedTipDialog = new AlertDialog.Builder(this)
                .setView(oralPracticeNotCompletedTipDialogView).create();
    }

    private void initFragment() {
        //1.首先创建fragment的实例
        homeFragment = new HomeFragment();
        coureseFragment = new CoureseFragment();
        xuetangFragment = new XuetangFragment();
        shopFragment = new ShopFragment();
        mineFragment = new MineFragment();
        //2.创建Fragment数组

        fragments = new Fragment[]{homeFragment, coureseFragment, xuetangFragment, shopFragment, mineFragment};
        //3.底部导航栏
        mTabEntities1.add(new TabEntity("首页", R.mipmap.t1_s, R.mipmap.t1));
        mTabEntities1.add(new TabEntity("校园课堂", R.mipmap.t2_s, R.mipmap.t2));
        mTabEntities1.add(new TabEntity("自学学堂", R.mipmap.dian, R.mipmap.dian));
        mTabEntities1.add(new TabEntity("文创宝盒", R.mipmap.t4_s, R.mipmap.t4));
        mTabEntities1.add(new TabEntity("我的中心", R.mipmap.t5_s, R.mipmap.t5));

        // Tab data is set only after all five entries are added, so the strip gets every tab.
        tlMain1.setTabData(mTabEntities1);
        tlMain1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 3 opens Shop2Activity and shows no fragment here. The loop then puts
                // the highlight back on the first added, visible fragment. For example, tapping
                // tab 3 while home is shown resets the tab to 0. If no fragment is visible, the
                // highlight stays on 3.
                if (position == 3) {
                    Intent intent = new Intent(MainActivity.this, Shop2Activity.class);
                    startActivity(intent);//不在这个页面展示任何fragment
                    for (int i = 0; i < fragments.length; i++) {
                        if (fragments[i].isAdded() && !fragments[i].isHidden()) {
                            tlMain1.setCurrentTab(i);
                            break;
                        }
                    }
                } else {
                    // Positions 0, 1, 2 and 4 index the fragments array directly.
                    switchfragment(fragments[position]);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 切换fragment
     */
    private void switchfragment(Fragment targetFragment) {
        // A null target falls back to the home fragment.
        if (targetFragment == null) {
            targetFragment = homeFragment;
        }
        // The transaction is committed with commitAllowingStateLoss, so a switch that arrives
        // after the state has been saved, such as an EventBus event, does not throw. The change
        // may be lost if the state is restored.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //1.开启事务
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        //2.隐藏所有的Fragment
        for (Fragment fragment : fragments) {
            if (fragment != targetFragment) {
                // Only fragments that are non-null, added and visible get hidden; ones not yet
                // added are skipped.
                if (fragment != null && fragment.isHidden() == false && fragment.isAdded()) {
                    beginTransaction.hide(fragment);
                }
            }
        }
        //3.显示targetFragment
        if (targetFragment.isAdded() && targetFragment.isHidden()) {
            beginTransaction.show(targetFragment);
        } else if (!targetFragment.isAdded()) {
            // Fragments are added lazily on their first selection, so only the home fragment
            // exists after onCreate.
            beginTransaction.add(R.id.frame_blank, targetFragment);
        }
        //4.提交事务
        beginTransaction.commitAllowingStateLoss();

        // Every switch to Xuetang resets it to position 1. A caller that needs a different
        // position must call setPosition after this method returns.
        if (targetFragment instanceof XuetangFragment) {
            ((XuetangFragment) targetFragment).setPosition(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at 0 ms and 1500 ms finish the activity. Presses at 0 ms and 2500 ms show
            // the toast again and restart the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes Back, so the default handling never finishes the activity on
            // the first press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; requests go through the base class's apiServer and addDisposable,
        // as in checkVersion.
        return null;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @OnClick({R.id.iv_center})
    public void onViewClicked() {
        // This jumps to tab 2, and switchfragment then sets Xuetang to position 1.
        tlMain1.setCurrentTab(2);
        switchfragment(fragments[2]);
    }


}

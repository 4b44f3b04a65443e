/*
 * Base for the app's activities. onCreate builds the subclass's presenter, registers the page with
 * AppManager and, when asked, with EventBus; onDestroy undoes each of these, cancels pending
 * requests and closes the loading dialog. Requests go through addDisposable, which subscribes on
 * an io thread, delivers on the main thread and collects every subscription in one
 * CompositeDisposable per page. The BaseView callbacks map loading to one shared ProgressDialog
 * and errors to a toast. Subclasses choose features by overriding createPresenter,
 * isRegisterEventBus and receiveEvent, and call topfinish or setToolBar once their layout is set.
 */
package com.elvetra.barablah.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;
import com.elvetra.barablah.R;
import com.elvetra.barablah.apiUtils.ApiServer;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.base.mvp.BaseView;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.utils.AppManager;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity 基类：创建 Presenter，管理请求、加载框、标题栏、EventBus 注册和分页状态，并登记到 AppManager
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    protected P presenter;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Fetched from RetrofitUtils each time an activity instance is constructed.
     */
    protected ApiServer apiServer = RetrofitUtils.getApiServer();

    /**
     * 分页：页码、每页条数、下次返回的数据是否替换现有列表
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    /**
     * Starts true, so the first page of results replaces the list.
     */
    protected boolean isClear = true;

    private CompositeDisposable compositeDisposable;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The presenter is set once super.onCreate returns in the subclass, and it may be null.
        presenter = createPresenter();
        AppManager.getAppManager().addActivity(this);
        // isRegisterEventBus is asked again in onDestroy, so it must give the same answer both
        // times or registration and unregistration will not pair up.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 不使用 Presenter 的页面返回 null
     */
    protected abstract P createPresenter();

    /**
     * io 线程请求，主线程回调，页面销毁时取消
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created on first use, so a page that never makes a request never allocates one.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, and that observer is the Disposable stored in
        // the container.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            // Cancels every request added so far.
            compositeDisposable.dispose();
        }
    }

    /**
     * 标题栏（R.id.titlebar）左侧点击关闭页面
     */
    protected void topfinish() {
        // Does nothing if the current layout has no R.id.titlebar, so call it after
        // setContentView.
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.setListener((v, action, extra) -> {
                // Only the left button or left text closes the page; other title bar actions are
                // ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置标题，左侧点击关闭页面
     */
    protected void topfinish(String title) {
        // Reuses the close-on-left wiring, then sets the centre text if the bar has a centre view.
        topfinish();
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        if (titleBar != null) {
            TextView centerTextView = titleBar.getCenterTextView();
            if (centerTextView != null) {
                centerTextView.setText(title);
            }
        }
    }

    /**
     * 设置 Toolbar（R.id.toolbar）的标题（R.id.tv_tl_title）和右侧文字（R.id.tv_tl_right），返回键关闭页面
     */
    protected void setToolBar(String title, String rightText) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.tv_tl_title);
        TextView tvRight = findViewById(R.id.tv_tl_right);
        if (toolbar != null) {
            // The action bar's own title is hidden so the layout's tv_tl_title shows the title
            // instead.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // The navigation (up) icon enabled above closes the page.
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvRight != null) {
            tvRight.setText(rightText);
        }
    }

    /**
     * 需要接收 EventBus 消息（PostMessage）的页面返回 true
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Delivered on the main thread, and only while the page is registered, that is, when
     * isRegisterEventBus returned true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(PostMessage event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * 收到 PostMessage，需要的页面重写
     */
    protected void receiveEvent(PostMessage event) {
    }

    /**
     * 显示带文字的加载框
     */
    public void showDialog(String msg) {
        // A finishing activity cannot show a new window, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused; later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Touching outside does not close the dialog. The back key still can, because
            // cancelable keeps the Dialog default.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dissmissDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        dissmissDialog();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    /**
     * 服务器返回错误码，需要的页面重写
     */
    @Override
    public void onErrorCode(BaseModel model) {
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the presenter is detached, requests are cancelled so their
        // callbacks stop reaching a dead page, and the dialog is closed so its window does not
        // outlive the activity.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        removeDisposable();
        dissmissDialog();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }
}

/*
 * Base for the app's fragments, parallel to BaseActivity. onAttach caches the context, host
 * activity and MyApplication. onCreate builds the presenter and registers with EventBus when
 * asked, and onDestroy detaches the presenter, cancels requests, closes the dialog and
 * unregisters. Requests subscribe on an io thread and deliver on the main thread, collected in one
 * CompositeDisposable per fragment. Unlike BaseActivity, it has no title bar helpers and no
 * AppManager registration, and it leaves showError to subclasses; lazy loading is also left to
 * subclasses, through lazyData and isFirstLoadData.
 */
package com.elvetra.barablah.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvetra.barablah.apiUtils.ApiServer;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.base.mvp.BaseView;
import com.elvetra.barablah.bean.PostMessage;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fragment 基类：创建 Presenter，管理请求、加载框、EventBus 注册和分页状态
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    protected P presenter;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * The cast succeeds only when the app's Application class is MyApplication; otherwise onAttach
     * throws ClassCastException.
     */
    protected MyApplication myApplication;
    protected ApiServer apiServer = RetrofitUtils.getApiServer();

    /**
     * 分页：页码、每页条数、下次返回的数据是否替换现有列表
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected boolean isClear = true;

    /**
     * 数据还没有加载成功过（子类加载成功后置为 false）
     */
    protected boolean isFirstLoadData = true;

    private CompositeDisposable compositeDisposable;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before onCreate, so createPresenter and later lifecycle code can use these values.
        mContext = context;
        mActivity = getActivity();
        myApplication = (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so it lasts as long as the fragment instance
        // even when its view is recreated.
        presenter = createPresenter();
        // isRegisterEventBus must give the same answer in onDestroy, or registration and
        // unregistration will not pair up.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 不使用 Presenter 的页面返回 null
     */
    protected abstract P createPresenter();

    /**
     * 懒加载数据，子类需要时重写并自行调用
     */
    public void lazyData() {
    }

    /**
     * 需要接收 EventBus 消息（PostMessage）的页面返回 true
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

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
     * io 线程请求，主线程回调，Fragment 销毁时取消
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 显示带文字的加载框
     */
    public void showDialog(String msg) {
        // Uses the host activity rather than mContext. With no attached activity, or a finishing
        // one, nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Created once, against the activity attached at that moment, and reused afterwards.
            progressDialog = new ProgressDialog(getActivity());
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

    /**
     * 服务器返回错误码，需要的页面重写
     */
    @Override
    public void onErrorCode(BaseModel model) {
    }

    @Override
    public void onDestroy() {
        // Cleanup is tied to the fragment's own destruction, not its view's, so requests keep
        // running while the view is destroyed and recreated.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        removeDisposable();
        dissmissDialog();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}

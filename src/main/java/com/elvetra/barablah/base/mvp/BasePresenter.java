/*
 * Ties a view to the requests it starts. addDisposable runs each Observable on the io scheduler,
 * delivers results on the Android main thread, and keeps the returned observer in one
 * CompositeDisposable. detachView drops the view and disposes every request held there.
 */
package com.elvetra.barablah.base.mvp;

import com.elvetra.barablah.apiUtils.ApiServer;
import com.elvetra.barablah.utils.net.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：持有 View 的引用，并管理自己发起的请求
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    protected V baseView;
    /**
     * The server interface is fetched once per presenter, when the field is initialised.
     */
    protected ApiServer apiServer = RetrofitUtils.getApiServer();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        // Clearing the view first means code that checks getBaseView() sees null before the
        // requests are cancelled.
        baseView = null;
        removeDisposable();
    }

    /**
     * 返回 view
     */
    public V getBaseView() {
        return baseView;
    }

    /**
     * 在 io 线程请求，主线程回调
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // The container is created on the first request, so a presenter that never sends one holds
        // none.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 取消所有请求
     */
    public void removeDisposable() {
        // A disposed CompositeDisposable disposes at once anything added later, so requests added
        // after detachView are dropped.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}

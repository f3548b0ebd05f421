/*
 * Base for presenters: it holds the attached view and a lazily created model, and gathers
 * subscriptions made through bindLifecycle so detachView() can dispose them together. Loading
 * calls reach the view on the main thread and are dropped when no view is attached.
 */
package com.jieyuebook.common.base.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieyuebook.common.base.BaseApplication;

import io.reactivex.ObservableConverter;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private M module;
    private V view;
    /**
     * Subscriptions made through bindLifecycle; cleared when the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract M createModule();

    public abstract void start();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // clear() disposes the subscriptions but keeps the container usable for a later attach.
        disposables.clear();
        view = null;
    }

    protected M getModule() {
        if (module == null) {
            module = createModule();
        }
        return module;
    }

    protected V getView() {
        return view;
    }

    protected Context getContext() {
        // Falls back to the application while detached, so callers still get a context.
        return view != null ? view.getContext() : BaseApplication.getApplication();
    }

    protected void showLoading() {
        onMain(() -> {
            // Checked when the task runs, since the view may be detached between posting and
            // running.
            if (view != null) view.showLoading();
        });
    }

    protected void dismissLoading() {
        onMain(() -> {
            if (view != null) view.dismissLoading();
        });
    }

    /**
     * Ties a request to the attached view: it is disposed, without further callbacks, on detach.
     */
    protected <T> ObservableConverter<T, io.reactivex.Observable<T>> bindLifecycle() {
        // Each subscription is added to disposables as it starts.
        return upstream -> upstream.doOnSubscribe(disposables::add);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}

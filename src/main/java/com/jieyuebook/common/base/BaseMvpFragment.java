/*
 * Base for pages driven by a presenter. onCreateView wraps the inflated layout in a FrameLayout so
 * an EmptyView can sit over it, binds views, creates the presenter once per fragment and attaches
 * it, registers for EventBus when asked, then calls initView(). onDestroyView undoes registration,
 * attachment and binding, so the presenter outlives view recreation but holds no view in between.
 * Loading calls go to the host activity and toasts to the application context.
 */
package com.jieyuebook.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.jieyuebook.common.bean.Event;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page with a presenter. Its layout is inflated into a frame that also holds the empty
 * placeholder; views are bound, the presenter attached and events registered before initView().
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected P presenter;
    /**
     * The context passed to onAttach.
     */
    protected Context mContext;

    private Unbinder unbinder;
    private EmptyView emptyView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract P createPresenter();

    protected boolean regEvent() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bindings and the returned view are rooted at this extra frame; the EmptyView adds its
        // text view on top of the inflated layout.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        emptyView = new EmptyView(root);
        unbinder = ButterKnife.bind(this, root);
        // Kept across view recreations: only the first onCreateView creates it, and later ones
        // re-attach the same one.
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView(this);
        if (regEvent()) {
            EventBus.getDefault().register(this);
        }
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        if (regEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Detaching disposes the presenter's bound subscriptions, so no callbacks reach a
        // destroyed view.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Pages that handle app events override this with @Subscribe.
     */
    public void onEventBus(Event event) {
    }

    @Override
    public void showToast(int resId) {
        // The application context lets the toast show even after the page is detached from its
        // activity.
        Toast.makeText(BaseApplication.getApplication(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Does nothing when the host is not a BaseActivity or the page is detached, since
        // getActivity() is then null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Pages that show an empty state override this.
     */
    @Override
    public void onEmpty(Object tag) {
    }

    @Override
    public void onError(String code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    public void showEmptyView() {
        // Works only once onCreateView has run; before that emptyView is null.
        emptyView.show();
    }

    public void hideEmptyView() {
        emptyView.hide();
    }

    public void showEmptyOrErrorView(String text, int iconResId) {
        emptyView.show(text, iconResId);
    }
}

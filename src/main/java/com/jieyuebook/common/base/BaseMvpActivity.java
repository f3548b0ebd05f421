package com.jieyuebook.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.jieyuebook.common.base.mvp.IBaseView;

/**
 * A screen with a presenter: the presenter is made and attached before initView() and detached
 * in onDestroy. The screen calls presenter.start() itself where it needs it.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P presenter;

    private EmptyView emptyView;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    void beforeInitView() {
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Screens that show an empty state override this.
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

    public void showEmptyOrErrorView(String text, int iconResId) {
        emptyView().show(text, iconResId);
    }

    public void hideEmptyView() {
        emptyView().hide();
    }

    /**
     * Dims the window, e.g. behind a popup.
     */
    protected void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private EmptyView emptyView() {
        if (emptyView == null) {
            emptyView = new EmptyView((FrameLayout) findViewById(android.R.id.content));
        }
        return emptyView;
    }
}

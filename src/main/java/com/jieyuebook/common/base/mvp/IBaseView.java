/*
 * The calls a presenter may make on its screen: toasts, the loading indicator, empty and error
 * states, and a context.
 */
package com.jieyuebook.common.base.mvp;

import android.content.Context;

public interface IBaseView {

    void showToast(int resId);

    void showToast(String msg);

    void showLoading();

    void dismissLoading();

    void onEmpty(Object tag);

    void onError(String code, String msg);

    Context getContext();
}

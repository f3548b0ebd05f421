/*
 * Loads the category list and passes the result to the view. The model's request runs on the io
 * scheduler, and its result is delivered on the main thread. The subscription is tied to the
 * view's lifecycle. Errors become toasts. A non-empty JSON array goes to showData, and every other
 * response becomes an empty state.
 */
package com.sollaro.zjzgcloud.main.fragment2_category.mvp;

import android.text.TextUtils;

import com.jieyuebook.common.base.mvp.BasePresenter;
import com.zhouyou.http.exception.ApiException;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.main.fragment2_category.model.CategoryBean;
import com.sollaro.zjzgcloud.utils.BaseTokenCheckSubscriber;
import com.sollaro.zjzgcloud.utils.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Fragment2Presenter extends BasePresenter<Fragment2Contract.Model, Fragment2Contract.View> implements Fragment2Contract.Presenter {
	@Override protected Fragment2Contract.Model createModule() {
		return new Fragment2Model();
	}
	
	@Override public void start() {
	}
	
	@Override public void loadData() {
		try {
			// bindLifecycle is applied after observeOn, so emissions stop once the bound lifecycle
			// ends and no callback reaches a destroyed view.
			getModule().getCategory()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(this.<String>bindLifecycle())
					.subscribe(new BaseTokenCheckSubscriber<String>() {
						@Override public void onError(ApiException e) {
							// Error code 1005 gets a timeout message, and every other ApiException
							// gets a generic request-error message.
							if (e.getCode() == 1005) {
								getView().showToast(R.string.get_online_resourse_timeout);
							} else {
								getView().showToast(R.string.request_error);
							}
						}
						
						@Override public void onNext(String json) {
							// The superclass runs its token check on the raw response before it is
							// parsed here.
							super.onNext(json);
							// Only a body that starts with "[" is parsed, so an object or error
							// payload skips parsing. For example, "[]" parses to an empty list and
							// falls through to onEmpty.
							if (!TextUtils.isEmpty(json) && json.startsWith("[")) {
								List<CategoryBean> categoryBeans = JsonUtil.toObjectList(json, CategoryBean.class);
								if (categoryBeans != null && categoryBeans.size() > 0) {
									getView().showData(categoryBeans);
									return;
								}
							}
							// This is reached for an empty body, a non-array body, a null parse
							// result or an empty list.
							getView().onEmpty("");
						}
					});
		} catch (Exception e) {
			// An exception thrown while building the chain is only printed, so the view gets
			// neither data nor an empty state.
			e.printStackTrace();
		}
	}
}

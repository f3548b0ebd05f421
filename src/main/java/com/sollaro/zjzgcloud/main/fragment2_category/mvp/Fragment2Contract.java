/*
 * Declares the view, model and presenter roles for the category screen. The model returns raw
 * JSON, the presenter parses it, and the view receives typed beans.
 */
package com.sollaro.zjzgcloud.main.fragment2_category.mvp;

import com.jieyuebook.common.base.mvp.IBaseModel;
import com.jieyuebook.common.base.mvp.IBaseView;
import com.sollaro.zjzgcloud.main.fragment2_category.model.CategoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface Fragment2Contract {
	interface View extends IBaseView {
		void showData(List<CategoryBean> categoryBean);
	}
	
	interface Model extends IBaseModel {
		/**
		 * Emits the response body as an unparsed String, and the presenter turns it into a list.
		 */
		Observable<String> getCategory();
	}
	
	interface Presenter {
		void loadData();
	}
	
}

package com.sollaro.zjzgcloud.main.fragment2_category.mvp;

import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.HttpUtils;
import com.sollaro.zjzgcloud.utils.ServerUtil;

import io.reactivex.Observable;

public class Fragment2Model implements Fragment2Contract.Model {
	@Override public Observable<String> getCategory() {
		try {
			// Posts to "/mobi/classify" on ServerUtil's server with no parameters and returns the
			// body as a String. Returns an error Observable if building the request throws.
			return HttpUtils.getInstance().customPostRequest("/mobi/classify", ServerUtil.getServer(),
					null, true, new CallClazzProxy<String, String>(String.class) {
					});
		} catch (Exception e) {
			e.printStackTrace();
			return Observable.error(e);
		}
	}
}

/*
 * Keeps the current LoginResult in memory, backed by the login result table, and derives session
 * values from it. putLoginResult writes to both the cache and the table. getLoginResult reads the
 * table only while the cache is empty, so later getters reuse one object. Both logout methods
 * clear the table and the cache and can show a toast. logout also posts a "logout" event first.
 */
package com.obnerio.database.service;

import android.widget.Toast;

import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.bean.Event;
import com.jieyuebook.common.utils.EventBusUtils;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.R;
import com.obnerio.database.entities.LoginResult;

/**
 * @Description 登录服务
 */
public class LoginService {

    private static volatile LoginService INSTANCE;

    private LoginResult mLoginResult;

    public static LoginService getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginService();
                }
            }
        }
        return INSTANCE;
    }

    public void putLoginResult(LoginResult result) {
        // A null result is ignored, so an existing session is not overwritten.
        if (result == null) return;
        mLoginResult = result;
        DatabaseHelper.getInstance().loginResultDao().insert(mLoginResult);
    }

    public LoginResult getLoginResult() {
        if(mLoginResult != null)return mLoginResult;
        // If the table has no row, the cache stays null and the next call queries the table again.
        mLoginResult = DatabaseHelper.getInstance().loginResultDao().getLoginResult();
        return mLoginResult;
    }

    public void logoutUser(boolean showMsg) {
        DatabaseHelper.getInstance().loginResultDao().deleteAllLoginResult();
        if(mLoginResult != null){
            mLoginResult = null;
        }
        if(showMsg)Toast.makeText(BaseApplication.getApplication(),R.string.logout_success, Toast.LENGTH_SHORT).show();
    }

    public void logout(boolean showMsg){
        // The event is posted before the stored login row is deleted.
        EventBusUtils.sendEvent(new Event<>("logout"));
        DatabaseHelper.getInstance().loginResultDao().deleteAllLoginResult();
        if(mLoginResult != null){
            mLoginResult = null;
        }
        if(showMsg)Toast.makeText(BaseApplication.getApplication(),R.string.logout_success, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin(){
        return getLoginResult() != null;
    }

    /**
     * A missing login gives defaults instead of null: 0 here, and an empty string for the name and
     * token getters.
     */
    public int getAgencyId(){
        if(getLoginResult() == null)return 0;
        return getLoginResult().getAgencyId();
    }

    public String getAgencyName(){
        if(getLoginResult() == null)return "";
        return getLoginResult().getAgencyName();
    }


    public String getAccessToken(){
        if(getLoginResult() == null)return "";
        // Formats the token as a cookie pair. For example, token abc gives "sessionid=abc".
        return "sessionid=" + getLoginResult().getAccess_token();
    }


    public int getIsGeneralAccount(){
        if(getLoginResult() == null)return 0;
        return getLoginResult().getIs_GeneralAccount();
    }

}

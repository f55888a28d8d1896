package com.pelrarel.www;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.pelrarel.www.bean.LoginBean;
import com.pelrarel.www.constant.SpConstants;

/**
 * Process singleton holding the session: login flag, uid, LoginBean, first-use flag and cookie.
 * Every setter also writes the value to the default preferences under the SpConstants keys, and
 * onCreate reads them back, so the session survives a restart.
 */
public class ChargingApplication extends Application {

    private static ChargingApplication sInstance;

    /**
     * Public because TopUpActivity reads the field directly; getUid() returns the same value.
     */
    public int uid = SpConstants.UID_DEFAULT;
    private boolean login;
    private boolean notFirstUse;
    private LoginBean loginBean;
    private String cookie = "";
    private SharedPreferences mSp;

    public static ChargingApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        login = mSp.getBoolean(SpConstants.IS_LOGIN, false);
        notFirstUse = mSp.getBoolean(SpConstants.IS_NOT_FIRST_USE, false);
        uid = mSp.getInt(SpConstants.UID, SpConstants.UID_DEFAULT);
        cookie = mSp.getString(SpConstants.SET_COOKIE, "");
        String loginJson = mSp.getString(SpConstants.LOGIN_BEAN, null);
        loginBean = loginJson == null ? null : new Gson().fromJson(loginJson, LoginBean.class);

        // Picker defaults: crop on, circular frame. ComplaintActivity and CarInfoActivity change
        // them for a while and restore these values.
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        mSp.edit().putBoolean(SpConstants.IS_LOGIN, login).apply();
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
        mSp.edit().putInt(SpConstants.UID, uid).apply();
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
        mSp.edit().putString(SpConstants.LOGIN_BEAN, loginBean == null ? null : new Gson().toJson(loginBean)).apply();
    }

    public boolean isNotFirstUse() {
        return notFirstUse;
    }

    public void setNotFirstUse(boolean notFirstUse) {
        this.notFirstUse = notFirstUse;
        mSp.edit().putBoolean(SpConstants.IS_NOT_FIRST_USE, notFirstUse).apply();
    }

    /**
     * Never null: AddCookiesInterceptor sends it as a header value on every request.
     */
    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie == null ? "" : cookie;
        mSp.edit().putString(SpConstants.SET_COOKIE, this.cookie).apply();
    }
}

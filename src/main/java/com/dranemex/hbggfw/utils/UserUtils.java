/*
 * Reads and writes the signed-in user's fields as strings in the application's private user_info
 * SharedPreferences file. Every getter returns an empty string for a missing key, and every setter
 * stores null as an empty string, so callers test for empty instead of null.
 */
package com.dranemex.hbggfw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranemex.hbggfw.app.MyApplication;

/**
 * 登录用户信息，保存在SharedPreferences中
 */
public class UserUtils {

    private static final String SP_NAME = "user_info";

    private static final String KEY_TOKEN = "userToken";
    private static final String KEY_NAME = "userName";
    private static final String KEY_GUID = "userGuid";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_AREA = "area";

    private UserUtils() {
    }

    private static SharedPreferences getSp() {
        // The preferences are fetched through the application context on each call; Android caches
        // the instance, so this stays cheap.
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return getSp().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getter called right after a setter sees the new value.
        getSp().edit().putString(key, value == null ? "" : value).apply();
    }

    public static String getUserToken() {
        return get(KEY_TOKEN);
    }

    public static void setUserToken(String token) {
        put(KEY_TOKEN, token);
    }

    public static String getUserName() {
        return get(KEY_NAME);
    }

    public static void setUserName(String userName) {
        put(KEY_NAME, userName);
    }

    public static void setUserGuid(String guid) {
        put(KEY_GUID, guid);
    }

    /**
     * @return 1 市场主体用户，2 管理员，未登录为""
     */
    public static String getLoginType() {
        return get(KEY_LOGIN_TYPE);
    }

    public static void setLoginType(String loginType) {
        put(KEY_LOGIN_TYPE, loginType);
    }

    /**
     * @return "名称,编码"，未选择时为""
     */
    public static String getArea() {
        return get(KEY_AREA);
    }

    /**
     * @param area "名称,编码"
     */
    public static void setArea(String area) {
        put(KEY_AREA, area);
    }
}

/*
 * Login response: an integer code and a message, a token string, and a nested user object with a
 * name and an id.
 */
package com.dranemex.hbggfw.beans.responsebeans;

/**
 * 登录的返回
 */
public class LoginBean {

    /**
     * code : 200
     * msg : 登录成功
     * token : ...
     * userInfo : {"userName":"...","guid":"..."}
     */
    private int code;
    private String msg;
    private String token;
    /**
     * Has no initialiser, unlike the list fields in other beans, so it stays null until it is set.
     */
    private UserInfoBean userInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The logged-in user's name and guid.
     */
    public static class UserInfoBean {
        private String userName;
        private String guid;

        public String getUserName() {
            return userName;
        }

        public String getGuid() {
            return guid;
        }
    }
}

/*
 * Registration response with an integer code and a message.
 */
package com.dranemex.hbggfw.beans.responsebeans;

/**
 * 注册的返回
 */
public class RegistBean {

    /**
     * code : 200
     * msg : 注册成功
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

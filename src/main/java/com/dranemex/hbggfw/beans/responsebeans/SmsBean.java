package com.dranemex.hbggfw.beans.responsebeans;

/**
 * 发送短信验证码的返回
 */
public class SmsBean {

    /**
     * code : 200
     * msg : 发送成功
     */
    private int code;
    /**
     * code is an int here; neither field has a getter.
     */
    private String msg;
}

/*
 * Response for adding a favourite or a browsing record. It holds a string code, which starts as an
 * empty string, and a message.
 */
package com.dranemex.hbggfw.beans.responsebeans;

/**
 * 添加收藏、添加浏览记录的返回
 */
public class HistoryBean {

    /**
     * code : 200
     * msg : 操作成功
     */
    private String code = "";
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

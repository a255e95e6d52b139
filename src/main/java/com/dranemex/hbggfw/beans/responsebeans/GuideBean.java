/*
 * Models the usage guide list response: string status and message, and entries each holding a
 * title, a long publish time and an id.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用指南列表的返回
 */
public class GuideBean {

    /**
     * status : 200
     * message : 查询成功
     * list : [{"title":"...","publishTime":1546272000000,"guid":"..."}]
     */
    private String status = "";
    private String message;
    /**
     * Starts as an empty list, not null.
     */
    private List<ListBean> list = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * A long number, not a date string.
         */
        private long publishTime;
        private String guid;

        public String getTitle() {
            return title;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getGuid() {
            return guid;
        }
    }
}

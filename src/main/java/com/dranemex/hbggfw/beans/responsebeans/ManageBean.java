/*
 * Models the user management list response: an integer code, a total count, and users each with a
 * name, a mobile number and a long creation time.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理列表的返回
 */
public class ManageBean {

    /**
     * code : 200
     * totalCount : 10
     * data : [{"userName":"...","mobile":"...","createTime":1546272000000}]
     */
    private int code;
    /**
     * A total count, not a page count like the totalPage fields in other list beans.
     */
    private int totalCount;
    /**
     * Starts as an empty list, not null.
     */
    private List<DataBean> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String mobile;
        /**
         * A long number, not a formatted date.
         */
        private long createTime;

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}

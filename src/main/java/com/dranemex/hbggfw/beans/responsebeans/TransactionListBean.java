/*
 * Models the trading information list response: string status and message, a total page count, and
 * project entries each with an id, a project name, a platform name, a creation time string and a
 * project type.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易信息列表的返回
 */
public class TransactionListBean {

    /**
     * status : 200
     * message : 查询成功
     * totalPage : 5
     * data : [{"guid":"...","projectName":"...","platformName":"...","createTime":"2019-01-01","projectType":"..."}]
     */
    private String status = "";
    private String message;
    /**
     * A count of pages, not of entries. For example, 5 means five pages exist.
     */
    private int totalPage;
    /**
     * Starts as an empty list, not null.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole entry can be put into an Intent or Bundle extra. The fixed
     * serialVersionUID keeps stored copies readable after compatible changes.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String guid;
        private String projectName;
        private String platformName;
        /**
         * A date string here, while the other list beans hold their times as longs.
         */
        private String createTime;
        private String projectType;

        public String getGuid() {
            return guid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPlatformName() {
            return platformName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProjectType() {
            return projectType;
        }
    }
}

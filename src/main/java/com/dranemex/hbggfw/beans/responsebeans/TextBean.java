/*
 * Models the sample text list response: string status and message, and entries each with a title,
 * a long publish time, an id, and the guid and name of an attached file.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 示范文本列表的返回
 */
public class TextBean {

    /**
     * status : 200
     * message : 查询成功
     * data : [{"title":"...","publishTime":1546272000000,"guid":"...","fuJianGuid":"文件id","fuJianName":"文件名"}]
     */
    private String status = "";
    private String message;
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

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * A long number, not a date string.
         */
        private long publishTime;
        private String guid;
        /**
         * Together with fuJianName, this names the attached file for the entry.
         */
        private String fuJianGuid;
        private String fuJianName;

        public String getTitle() {
            return title;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getGuid() {
            return guid;
        }

        public String getFuJianGuid() {
            return fuJianGuid;
        }

        public String getFuJianName() {
            return fuJianName;
        }
    }
}

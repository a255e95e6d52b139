/*
 * Models the download list response with status, message and list keys, not code, msg and data.
 * Each entry has a title, a numeric publish time and an id, plus the guid and name of its attached
 * file.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载专区列表的返回
 */
public class DownLoadBean {

    /**
     * status : 200
     * message : 查询成功
     * list : [{"downloadTitle":"...","publishTime":1546272000000,"guid":"...","fuJianGuid":"文件id","fuJianName":"文件名"}]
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
        private String downloadTitle;
        /**
         * A long number, not a formatted date string.
         */
        private long publishTime;
        private String guid;
        /**
         * Together with fuJianName, this names the file attached to the entry.
         */
        private String fuJianGuid;
        private String fuJianName;

        public String getDownloadTitle() {
            return downloadTitle;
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

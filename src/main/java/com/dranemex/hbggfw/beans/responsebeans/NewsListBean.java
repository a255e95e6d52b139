/*
 * Models the news list response: string status and message, and items each with a title, a long
 * publish time, a picture field and an id.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻公告列表的返回
 */
public class NewsListBean {

    /**
     * status : 200
     * message : 查询成功
     * data : [{"title":"...","publishTime":1546272000000,"pictureUrl":"文件id","guid":"..."}]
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
        /**
         * A string used for the item's picture.
         */
        private String pictureUrl;
        private String guid;

        public String getTitle() {
            return title;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getGuid() {
            return guid;
        }
    }
}

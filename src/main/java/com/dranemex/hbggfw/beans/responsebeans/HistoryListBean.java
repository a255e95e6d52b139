package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录列表的返回
 */
public class HistoryListBean {

    /**
     * code : 200
     * msg : 查询成功
     * totalPage : 1
     * data : [{"guid":"...","ggName":"...","publishTime":"2019-01-01","detailUrl":"..."}]
     */
    private String code = "";
    private String msg;
    private int totalPage;
    private List<DataBean> data = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * guid : 浏览记录的id
         * ggName : 公告名称
         * publishTime : 发布时间（保存时的字符串）
         * detailUrl : 详情地址
         */
        private String guid;
        private String ggName;
        private String publishTime;
        private String detailUrl;

        public String getGuid() {
            return guid;
        }

        public String getGgName() {
            return ggName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}

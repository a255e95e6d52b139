/*
 * Models the home search response. It returns mixed results whose projectType names the section
 * each entry came from. Each entry carries a title, a long publish time, an id, and an attached
 * file guid and name.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索的返回
 */
public class HomeSearchBean {

    /**
     * status : 200
     * message : 查询成功
     * data : [{"title":"...","projectType":"tpxw","publishTime":1546272000000,"guid":"...","fuJianGuid":"...","fuJianName":"..."}]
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

    /**
     * One search hit. Which fields matter depends on its projectType.
     */
    public static class DataBean {
        /**
         * projectType : tpxw 图片新闻, zhxw 综合新闻, sfwb 示范文本, xzzq 下载专区, syzn 使用指南, zcfg 政策法规
         */
        private String title;
        /**
         * Starts as an empty string rather than null, so it matches none of the section codes
         * listed above.
         */
        private String projectType = "";
        /**
         * A long number, not a date string.
         */
        private long publishTime;
        private String guid;
        /**
         * Together with fuJianName, this names a file attached to the hit.
         */
        private String fuJianGuid;
        private String fuJianName;

        public String getTitle() {
            return title;
        }

        public String getProjectType() {
            return projectType;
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

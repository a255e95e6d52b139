/*
 * Models the today's trades response: an integer status and a list of bulletins, each with a name,
 * a type code, an issue time string and an id.
 */
package com.dranemex.hbggfw.beans.responsebeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日交易的返回
 */
public class HomeBean {

    /**
     * status : 200
     * data : [{"bulletinName":"...","type":"1","bulletinIssuetime":"20190101093000","guid":"..."}]
     */
    private int status;
    /**
     * Starts as an empty list, not null.
     */
    private List<DataBean> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * type : 1 建设工程，2 政府采购
         * bulletinIssuetime : yyyyMMddHHmmss
         */
        private String bulletinName;
        /**
         * A string code, so compare it with equals, not as a number.
         */
        private String type;
        /**
         * The digits of the time in yyyyMMddHHmmss order, kept as a string. Parse it with that
         * pattern, not as epoch milliseconds.
         */
        private String bulletinIssuetime;
        private String guid;

        public String getBulletinName() {
            return bulletinName;
        }

        public String getType() {
            return type;
        }

        public String getBulletinIssuetime() {
            return bulletinIssuetime;
        }

        public String getGuid() {
            return guid;
        }
    }
}

/*
 * Holds one notice row for the home list: a title, a category label, a formatted date and a guid,
 * plus the view type returned by getType.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import com.dranemex.hbggfw.beans.BaseBean;

public class HomeItemBean implements BaseBean {

    /**
     * HomeModel sets this to 1 for every notice; the adapter picks holders by position, not by
     * this value.
     */
    protected int type;

    public void setType(int type) {
        this.type=type;
    }

    private String guid;


    private String btext;
    private String btype;
    private String btime;

    public void setBtext(String btext) {
        this.btext=btext;
    }
    public void setBtype(String btype) {
        this.btype=btype;
    }
    public void setBtime(String btime) {
        this.btime=btime;
    }

    public String getBtext() {
        return btext;
    }

    public String getBtype() {
        return btype;
    }

    public String getBtime() {
        return btime;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}

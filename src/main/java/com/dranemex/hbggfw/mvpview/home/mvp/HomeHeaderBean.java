/*
 * Holds the data for the home list's header row: an integer view type and an optional piece of
 * text, both readable and replaceable after construction.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import com.dranemex.hbggfw.beans.BaseBean;

/**
 * 首页列表头部（轮播图、地区、功能入口）的数据。
 * 类型 0 是头部视图类型（见 HomeRecylerAdapter），text 是头部附带的文字（目前为空）。
 */
public class HomeHeaderBean implements BaseBean {

    private int type;
    private String text;

    public HomeHeaderBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * The type can be changed after construction; getType always returns the value that was set
     * last, not a fixed constant.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

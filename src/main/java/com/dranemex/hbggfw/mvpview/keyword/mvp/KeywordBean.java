/*
 * Models one selectable option in the keyword filter: a title plus a selected flag. Its row type
 * is fixed at TYPE_ITEM, so each instance shares one view type no matter what its title or
 * selection state is.
 */
package com.dranemex.hbggfw.mvpview.keyword.mvp;

import com.dranemex.hbggfw.beans.BaseBean;

/**
 * 关键字筛选中的一个可选项（时间段或来源平台），带选中状态。
 */
public class KeywordBean implements BaseBean {

    /** 筛选项（分组标题由 SectionBean 的 header 表示，不是 KeywordBean） */
    public static final int TYPE_ITEM = 1;

    private String title;
    private boolean select;

    /**
     * A new option always starts unselected; only setSelect turns it on.
     */
    public KeywordBean(String title) {
        this.title = title;
        this.select = false;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Every KeywordBean reports TYPE_ITEM, so selecting or renaming an item never changes which
     * row layout it uses.
     */
    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}

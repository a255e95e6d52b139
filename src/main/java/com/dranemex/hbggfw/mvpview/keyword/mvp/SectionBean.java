/*
 * One grid row: either a header carrying its text or an option wrapping a bean, which the adapter
 * treats as a KeywordBean.
 */
package com.dranemex.hbggfw.mvpview.keyword.mvp;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dranemex.hbggfw.beans.BaseBean;

public class SectionBean extends SectionEntity<BaseBean> {

    public SectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public SectionBean(BaseBean bean) {
        super(bean);
    }
}

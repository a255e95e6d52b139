/*
 * Callbacks used by the text list presenter and model: a page result or a failure, a chosen
 * category index, and a collection result.
 */
package com.dranemex.hbggfw.mvpview.text.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TextBean;

public interface TextView extends BaseView {
    void onTextList(TextBean textBean);
    void onTextListError();

    void onBackTypeCode(int position);

    void onCollect(HistoryBean historyBean);
}

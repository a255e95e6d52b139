/*
 * Callbacks the presenter uses to hand list results, list failures and delete results back to the
 * history screen.
 */
package com.dranemex.hbggfw.mvpview.history.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.DeleteCollectBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryListBean;

public interface HistoryView extends BaseView {
    void onHistoryList(HistoryListBean bean);
    void onHistoryListError();
    void onDeleteHistory(DeleteCollectBean bean);
}

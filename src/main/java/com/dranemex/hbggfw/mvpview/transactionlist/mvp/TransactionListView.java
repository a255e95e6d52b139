/*
 * Callbacks the transaction list screen implements: chosen business and message filter codes, a
 * loaded or failed transaction list, and a bookmark result.
 */
package com.dranemex.hbggfw.mvpview.transactionlist.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;

public interface TransactionListView extends BaseView {
    void onBackBusinessCode(int backBusinessCode);

    void onBackMessageCode(int backMessageCode);

    void onTransactionList(TransactionListBean transactionListBean);
    void onTransactionListError();

    void onCollect(HistoryBean historyBean);
}

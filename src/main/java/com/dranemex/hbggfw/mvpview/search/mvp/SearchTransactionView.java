/*
 * Declares the callbacks through which SearchTransactionPresenter and its model send filter codes,
 * list results, list errors and collect results back to the search screen.
 */
package com.dranemex.hbggfw.mvpview.search.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;

public interface SearchTransactionView extends BaseView {
    void onBackBusinessCode(int businessCode);

    void onBackMessageCode(int messageCode);

    /**
     * onTransactionList always gets a non-null bean, and onTransactionListError follows a failed
     * request.
     */
    void onTransactionList(TransactionListBean bean);
    void onTransactionListError();

    void onCollect(HistoryBean bean);
}

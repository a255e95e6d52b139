/*
 * Callbacks the search screen implements: one receives a parsed result page, the other a failed
 * request.
 */
package com.dranemex.hbggfw.mvpview.search.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HomeSearchBean;

public interface HomeSearchView extends BaseView {
    void onSearchList(HomeSearchBean bean);
    void onSearchListError();
}

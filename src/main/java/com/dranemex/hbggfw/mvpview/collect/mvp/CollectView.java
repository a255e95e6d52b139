/*
 * Callbacks the presenter invokes with a parsed list page, a failed list request, or a parsed
 * delete result.
 */
package com.dranemex.hbggfw.mvpview.collect.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.CollectListBean;
import com.dranemex.hbggfw.beans.responsebeans.DeleteCollectBean;

public interface CollectView extends BaseView {
    void onCollectList(CollectListBean bean);
    void onCollectListError();

    void onDeleteCollect(DeleteCollectBean bean);
}

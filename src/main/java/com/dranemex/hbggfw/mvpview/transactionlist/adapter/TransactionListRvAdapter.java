/*
 * Binds each transaction DataBean to a row of the given item layout, filling the title, platform
 * and time texts from the project name, platform name and creation time. It also registers the
 * collection view as a child-click target, so the host's OnItemChildClickListener fires when that
 * view is tapped.
 */
package com.dranemex.hbggfw.mvpview.transactionlist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;

public class TransactionListRvAdapter extends BaseQuickAdapter<TransactionListBean.DataBean,BaseViewHolder> {

    public TransactionListRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionListBean.DataBean item) {
        helper.setText(R.id.transaction_item_title,item.getProjectName())
                .setText(R.id.transaction_item_from,item.getPlatformName())
                .setText(R.id.transaction_item_time,item.getCreateTime())
                .addOnClickListener(R.id.transaction_item_llCollection);
    }
}

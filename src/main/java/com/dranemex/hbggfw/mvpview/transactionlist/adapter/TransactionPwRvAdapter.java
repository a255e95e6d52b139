/*
 * Binds a list of plain strings to rows whose layout the caller supplies; each row shows its
 * string in item_pw_policy_tv.
 */
package com.dranemex.hbggfw.mvpview.transactionlist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;

/**
 * 交易信息筛选弹窗（pw_policy_list）中的选项列表，每项一个文字（item_pw_policy_rv）。
 */
public class TransactionPwRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TransactionPwRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_pw_policy_tv, item);
    }
}

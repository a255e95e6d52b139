/*
 * Binds each manager entry from the list response to one row of a RecyclerView through
 * BaseQuickAdapter, which calls convert once per item with that row's holder.
 */
package com.dranemex.hbggfw.mvpview.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.ManageBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class ManageRvAdapter extends BaseQuickAdapter<ManageBean.DataBean, BaseViewHolder> {

    /**
     * The layout resource must contain the three text views that convert writes to.
     */
    public ManageRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageBean.DataBean item) {
        helper.setText(R.id.manege_rv_tvTitle, item.getUserName())
                .setText(R.id.manege_rv_tvPhone, item.getMobile())
                .setText(R.id.manege_rv_tvDate, "注册时间: " + DateUtil.getDateToPatternString(item.getCreateTime(), "yyyy-MM-dd"));
    }
}

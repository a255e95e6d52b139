/*
 * Binds each TextBean.DataBean row in a BaseQuickAdapter list: it shows the title, shows the
 * publish time formatted as a yyyy-MM-dd date, and registers a click on the collection area.
 */
package com.dranemex.hbggfw.mvpview.text.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.TextBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class TextRvAdapter extends BaseQuickAdapter<TextBean.DataBean, BaseViewHolder> {

    public TextRvAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TextBean.DataBean item) {
        // The child click registered here goes to whatever OnItemChildClickListener the owner sets
        // on this adapter.
        helper.setText(R.id.policy_rv_tvTitle, item.getTitle())
                .setText(R.id.policy_rv_tvDate, DateUtil.getDateToPatternString(item.getPublishTime(),"yyyy-MM-dd"))
                .addOnClickListener(R.id.policy_rv_llCollection);
    }
}

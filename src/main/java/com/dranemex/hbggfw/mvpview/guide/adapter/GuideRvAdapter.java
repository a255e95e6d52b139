/*
 * Binds each guide entry to a row showing its title and publish date, and registers the collection
 * view so taps on it reach the activity's item-child-click handler.
 */
package com.dranemex.hbggfw.mvpview.guide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.GuideBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class GuideRvAdapter extends BaseQuickAdapter<GuideBean.ListBean, BaseViewHolder> {

    public GuideRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideBean.ListBean item) {
        // Without addOnClickListener, onItemChildClick would never fire for the collection view.
        helper.setText(R.id.policy_rv_tvTitle, item.getTitle())
                .setText(R.id.policy_rv_tvDate, DateUtil.getDateToPatternString(item.getPublishTime(), "yyyy-MM-dd"))
                .addOnClickListener(R.id.policy_rv_llCollection);
    }
}

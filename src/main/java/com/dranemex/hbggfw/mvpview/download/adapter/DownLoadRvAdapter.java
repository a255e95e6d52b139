/*
 * Binds each download row's title and yyyy-MM-dd publish date to the item layout, and makes its
 * collect button report clicks as child clicks.
 */
package com.dranemex.hbggfw.mvpview.download.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.DownLoadBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class DownLoadRvAdapter extends BaseQuickAdapter<DownLoadBean.ListBean,BaseViewHolder> {
    public DownLoadRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DownLoadBean.ListBean s) {
        // addOnClickListener is what sends taps on the collect button to the activity's
        // onItemChildClick instead of onItemClick.
        baseViewHolder
                .setText(R.id.policy_rv_tvTitle,s.getDownloadTitle())
                .setText(R.id.policy_rv_tvDate,DateUtil.getDateToPatternString(s.getPublishTime(),"yyyy-MM-dd"))
                .addOnClickListener(R.id.policy_rv_llCollection);
    }
}

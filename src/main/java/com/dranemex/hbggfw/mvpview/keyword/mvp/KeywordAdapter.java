/*
 * Draws section rows for the keyword grid. Header rows show their text, and option rows show a
 * title whose background reflects the bean's selection flag. It starts with no data, and rows
 * arrive later through addData.
 */
package com.dranemex.hbggfw.mvpview.keyword.mvp;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;

public class KeywordAdapter extends BaseSectionQuickAdapter<SectionBean, BaseViewHolder> {


    public KeywordAdapter(int layoutResId, int sectionHeadResId) {
        super(layoutResId, sectionHeadResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBean item) {
        // Non-header rows are expected to wrap a KeywordBean; any other bean type fails at this
        // cast.
        KeywordBean bean = (KeywordBean) item.t;
        helper.setText(R.id.keyword_item_title, bean.getTitle())
                .setBackgroundRes(R.id.keyword_item_title,bean.getSelect() ? R.drawable.keyword_select_shape : R.drawable.keyword_nun_shape);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionBean item) {
        helper.setText(R.id.keyword_header_title, item.header);
    }
}

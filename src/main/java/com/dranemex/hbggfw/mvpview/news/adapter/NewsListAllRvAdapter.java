/*
 * Binds one news item per row for the full-text list: the title, the publish time shown as a day,
 * and a collection button.
 */
package com.dranemex.hbggfw.mvpview.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.NewsListBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class NewsListAllRvAdapter extends BaseQuickAdapter<NewsListBean.DataBean,BaseViewHolder>{

    public NewsListAllRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean item) {
        // Registering the collection layout as a child-click view routes its taps to the
        // fragment's onItemChildClick instead of the row's item click.
        helper.setText(R.id.allNewsList_rv_tvTitle,item.getTitle())
                .setText(R.id.allNewsList_rv_tvDate, DateUtil.getDateToPatternString(item.getPublishTime(),"yyyy-MM-dd"))
                .addOnClickListener(R.id.allNewsList_rv_llCollection);        //收藏按钮
    }
}

/*
 * Binds one news row with a picture: the same title, date and collection button as the full-text
 * rows, plus an image loaded with Glide.
 */
package com.dranemex.hbggfw.mvpview.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.NewsListBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class NewsListIconRvAdapter extends BaseQuickAdapter<NewsListBean.DataBean, BaseViewHolder>{

    public NewsListIconRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean item) {
        // The publish time is shown in yyyy-MM-dd form, and the collection layout is registered as
        // a child-click view so its taps reach onItemChildClick.
        helper.setText(R.id.iconNewsList_rv_tvTitle,item.getTitle())
                .setText(R.id.iconNewsList_rv_tvDate, DateUtil.getDateToPatternString(item.getPublishTime(),"yyyy-MM-dd"))
                .addOnClickListener(R.id.iconNewsList_rv_llCollection);        //收藏按钮
        // The image address is the item's picture id appended to a fixed download prefix, loaded
        // into the row's icon view with the adapter's context.
        Glide.with(mContext)
                .load("https://file.hbggzyfwpt.cn/common/downloadFile?fileId="+item.getPictureUrl())
                .into((ImageView) helper.getView(R.id.iconNewsList_rv_iconNews));
    }
}

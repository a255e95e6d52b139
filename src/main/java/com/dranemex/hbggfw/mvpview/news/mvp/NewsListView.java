/*
 * Callbacks the news list presenter makes on its view: a parsed list reply, a failed list request,
 * and a collect reply.
 */
package com.dranemex.hbggfw.mvpview.news.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.NewsListBean;

public interface NewsListView extends BaseView {

    void onNewsList(NewsListBean bean);        //返回数据
    void onNewsListError();        //请求失败
    void onCollect(HistoryBean bean);        //收藏返回
}

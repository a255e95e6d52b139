/*
 * View callback that receives the index of the current page.
 */
package com.dranemex.hbggfw.mvpview.news.mvp;

import com.dranemex.hbggfw.base.BaseView;

public interface NewsView extends BaseView {
    void onCurrentItem(int i);      //返回当前页面
}

package com.dranemex.hbggfw.beans.responsebeans;

/**
 * 浏览记录列表的返回：与收藏列表相同（guid 为浏览记录的id）
 */
public class HistoryListBean extends CollectListBean {
}

/*
 * Binds each search result to a list row: the row shows its title, a source label chosen from its
 * project-type code, and its publish time formatted as a date.
 */
package com.dranemex.hbggfw.mvpview.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.responsebeans.HomeSearchBean;
import com.dranemex.hbggfw.utils.DateUtil;

public class HomeSearchRvAdapter extends BaseQuickAdapter<HomeSearchBean.DataBean,BaseViewHolder>{

    public HomeSearchRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.DataBean item) {
        // The three setText calls chain on the same holder, and the date is formatted through
        // DateUtil with the pattern yyyy-MM-dd, so the row shows no time of day.
        helper.setText(R.id.homeSearch_rv_tvTitle,item.getTitle())
                .setText(R.id.homeSearch_rv_tvType,setType(item.getProjectType()))
                .setText(R.id.homeSearch_rv_tvDate, DateUtil.getDateToPatternString(item.getPublishTime(),"yyyy-MM-dd"));
    }

    /**
     * 设置类型
     */
    private String setType(String type){
        // Starts empty, so a code matching none of the six cases gives an empty label; type must
        // not be null, since a switch on a null String throws NullPointerException.
        String msgType = "";
        switch (type){
            case "tpxw":
                msgType = "信息来源: 图片新闻";
                break;
            case "zhxw":
                msgType = "信息来源: 综合新闻";
                break;
            case "sfwb":
                msgType = "信息来源: 示范文本";
                break;
            case "xzzq":
                msgType = "信息来源: 下载专区";
                break;
            case "syzn":
                msgType = "信息来源: 使用指南";
                break;
            case "zcfg":
                msgType = "信息来源: 政策法规";
                break;
        }
        return msgType;
    }
}

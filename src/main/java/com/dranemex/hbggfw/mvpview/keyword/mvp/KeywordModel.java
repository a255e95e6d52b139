/*
 * Does the work for the keyword screen. It has paged POST helpers and list-result handling in the
 * style of a list screen, the fixed list of filter options, and the conversion of picked positions
 * into the result sent back to the caller. loadTempDatas and finishAct depend on the same row
 * numbering: headers at 0 and 5, the first section's options at 1–4 and the second's at 6–23.
 * Reordering or adding rows changes both the preselection and the codes produced.
 */
package com.dranemex.hbggfw.mvpview.keyword.mvp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.ResponseBean;
import com.dranemex.hbggfw.mvpview.keyword.activity.KeywordActivity;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeywordModel {
    /**
     * Target path for the two overloads without a url; nothing here sets it, so callers must
     * assign it before using them.
     */
    public String url;

    public void post(int page, Map<String, String> params, ProgressDialogCallBack callBack) {
        post(url,page, params, callBack);
    }

    public void post(int page, ProgressDialogCallBack callBack) {
        post(url,page, null, callBack);
    }

    public void post(String url,int page, Map<String, String> params, ProgressDialogCallBack callBack) {
        // Every request sends currentPage and a fixed pageSize of 10 along with the caller's
        // params; the page-only overload passes null for those params.
        EasyHttp.post(url).baseUrl(Constant.BASE_URL)
                .params("currentPage", String.valueOf(page))
                .params("pageSize", "10")
                .params(params)
                .execute(callBack);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView, OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void handle(ResponseBean responseBean, boolean isRefresh, RefreshLayout refreshLayout, BaseQuickAdapter adapter, RecyclerView recyclerView) {
        // On any status other than success, only the server's message is shown and the adapter is
        // left untouched.
        if (responseBean.getStatus().equals(Constant.REQUEST_SUCCESS)) {
            //容错0条数据处理
            if (responseBean.getData().size() != 0) {
                adapter.addData(responseBean.getData());
                adapter.notifyDataSetChanged();
                if (isRefresh)
                    recyclerView.smoothScrollToPosition(0);
            } else {
                ToastUtils.getInstance().showToast("没有数据");
                // Finishes load-more with no delay, as successful and with no more data, so the
                // footer stops offering further pages.
                refreshLayout.finishLoadMore(0,true,true);
            }
        } else {
            ToastUtils.getInstance().showToast(responseBean.getMessage());
        }
        // Both finish calls run on every path, so the refresh and load-more indicators stop
        // whatever the outcome.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 加载筛选项数据
     */
    public int loadTempDatas(KeywordAdapter adapter) {
        // The insertion order fixes the positions used elsewhere: 24 rows, made up of 1 header, 4
        // options, 1 header and 18 options.
        List<SectionBean> datas = new ArrayList<>();
        datas.add(new SectionBean(true, "时间段"));
        datas.add(new SectionBean(new KeywordBean("当日")));
        datas.add(new SectionBean(new KeywordBean("近三天")));
        datas.add(new SectionBean(new KeywordBean("近一周")));
        datas.add(new SectionBean(new KeywordBean("当月")));
        datas.add(new SectionBean(true, "来源平台"));
        datas.add(new SectionBean(new KeywordBean("省级")));
        datas.add(new SectionBean(new KeywordBean("武汉")));
        datas.add(new SectionBean(new KeywordBean("黄石")));
        datas.add(new SectionBean(new KeywordBean("十堰")));
        datas.add(new SectionBean(new KeywordBean("荆州")));
        datas.add(new SectionBean(new KeywordBean("宜昌")));
        datas.add(new SectionBean(new KeywordBean("襄阳")));
        datas.add(new SectionBean(new KeywordBean("鄂州")));
        datas.add(new SectionBean(new KeywordBean("荆门")));
        datas.add(new SectionBean(new KeywordBean("黄冈")));
        datas.add(new SectionBean(new KeywordBean("孝感")));
        datas.add(new SectionBean(new KeywordBean("咸宁")));
        datas.add(new SectionBean(new KeywordBean("随州")));
        datas.add(new SectionBean(new KeywordBean("恩施")));
        datas.add(new SectionBean(new KeywordBean("仙桃")));
        datas.add(new SectionBean(new KeywordBean("天门")));
        datas.add(new SectionBean(new KeywordBean("潜江")));
        datas.add(new SectionBean(new KeywordBean("神农架")));
        adapter.addData(datas);

        // The stored area is split on commas, and its second field counts the second section's
        // options from 1. Example: "x,3" gives po 3 and position 8, the third option after the
        // header at 5. A value of 0 lands on the header and is skipped, so nothing is preselected.
        String area = UserUtils.getArea();
        int selected = -1;
        if (null != area && !area.equals("")) {
            String[] split = area.split(",");
            int po = Integer.valueOf(split[1]);
            int position = po + 5;
            if (position != 5) {
                SectionBean mySection = (SectionBean) adapter.getData().get(position);
                KeywordBean bean = (KeywordBean) mySection.t;
                bean.setSelect(true);
                selected = position;
            }
        }

        // The refresh makes the preselected row draw with its selected background.
        adapter.notifyDataSetChanged();
        return selected;
    }

    public void finishAct(int section1, int section2, Context mContext) {
        // Both codes stay "-1" when nothing in their section was picked; for dates, any position
        // outside 1–4 also keeps "-1".
        String dateCode = "-1", sourceCode = "-1";
        switch (section1) {
            case 1:
                dateCode = "1";
                break;
            case 2:
                dateCode = "2";
                break;
            case 3:
                dateCode = "5";
                break;
            case 4:
                dateCode = "3";
                break;
        }

        // This reverses the +5 offset from loadTempDatas and pads the result to three digits.
        // Example: section2 8 gives 3 and "003", and section2 17 gives 12 and "012".
        int position = section2 == -1 ? -1 : section2 - 5;
        if (position >= 0 && position <= 9) {
            sourceCode = "00" + position;
        } else if (position > 9) {
            sourceCode = "0" + position;
        }

        // mContext must be the KeywordActivity itself, since it is cast to set the result and
        // finish.
        Intent intent = new Intent();
        intent.putExtra("dateCode", dateCode);
        intent.putExtra("sourceCode", sourceCode);
        ((KeywordActivity) mContext).setResult(Constant.TRANSACTION_RESULTCODE, intent);
        ((KeywordActivity) mContext).finish();
    }

}

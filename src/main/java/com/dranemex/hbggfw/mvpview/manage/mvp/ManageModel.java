/*
 * Holds the request and screen logic for a paged, searchable list of managers, with
 * ManagePresenter forwarding each call here. postManageList sends one page request.
 * setRecyclerView wires the pull-to-refresh layout and starts the first refresh. handleManageList
 * takes the parsed reply and either appends rows, ends paging or reports failure, then closes the
 * refresh layout's loading states.
 */
package com.dranemex.hbggfw.mvpview.manage.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.ManageBean;
import com.dranemex.hbggfw.mvpview.manage.adapter.ManageRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

public class ManageModel {

    /**
     * 获取管理人员
     * @param pageNo
     * @param searchContent
     * @param callBack
     */
    public void postManageList(int pageNo, String searchContent, ProgressDialogCallBack callBack) {
        // currentPage is sent as text, and the caller decides which page to ask for.
        EasyHttp.post("mobile/a/admin/list")
                .params("token", UserUtils.getUserToken())
                .params("currentPage", String.valueOf(pageNo))
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .params("content", searchContent)
                .execute(callBack);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView){
        refreshLayout.autoRefresh();
        // The Context must implement both OnRefreshListener and OnLoadMoreListener, or these casts
        // throw ClassCastException.
        refreshLayout.setOnRefreshListener((OnRefreshListener)mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener)mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    public void handleManageList(ManageBean bean,
                                 TextView tvCount,
                                 boolean reFresh,
                                 int pageNo,
                                 RefreshLayout refreshLayout,
                                 RecyclerView recyclerView,
                                 ManageRvAdapter adapter){
        if (bean.getCode() == 200){
            tvCount.setText(String.valueOf(bean.getTotalCount()));

            if (!reFresh) {
                // Ceiling division: with totalCount 25 there are (25 + 11) / 12 = 3 pages, so a
                // load-more for page 4 marks no more data and returns. With totalCount 0, any page
                // above 0 ends here.
                if (pageNo > (bean.getTotalCount() + 11) / 12) { // totalCount counts users: pages of 12
                    refreshLayout.finishLoadMore(0, true, true);
                    // Returning skips the shared finish calls at the end, which the call above
                    // already covers for load-more.
                    return;
                }
            }

            // addData appends to the rows already shown, and only a refresh scrolls back to the
            // first row.
            if (bean.getData().size() != 0){
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
                if (reFresh){
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                // An empty page shows a toast, and addData with the empty list leaves the rows
                // unchanged.
                ToastUtils.getInstance().showToast("没有数据");
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 code shows a failure toast and leaves the rows and the count as they were.
            ToastUtils.getInstance().showToast("请求失败");
        }
        // Both states are closed whichever gesture started the request, including when the reply
        // carries a failure code.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}

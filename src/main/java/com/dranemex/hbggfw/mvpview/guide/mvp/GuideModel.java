/*
 * Holds the network and list work for the guide screen and keeps no state of its own.
 * postGuideList and postCollect build form POST requests and pass the response to the caller's
 * callback. setRecyclerView wires the refresh layout and list once, and handleGuideList merges a
 * parsed page into the adapter and closes the refresh indicators. Whether a page replaces or
 * extends the list comes in as a parameter.
 */
package com.dranemex.hbggfw.mvpview.guide.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.GuideBean;
import com.dranemex.hbggfw.mvpview.guide.adapter.GuideRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;

public class GuideModel {
    public void postGuideList(int pageNo, ProgressDialogCallBack callBack) {
        // Paging is by 1-based currentPage with the page size from Constant; type is fixed, so no
        // filter from the caller reaches the server.
        PostRequest request = EasyHttp.post("mobile/api/getJyzk");
        request.params("currentPage", String.valueOf(pageNo));
        request.params("pageSize", Constant.REQUEST_PAGESIZE);
        request.params("type", "3");
        request.execute(callBack);
    }
    public void postCollect(String token, String guid, String name, String date , String url, ProgressDialogCallBack callBack) {
        // Every field comes from the caller except the fixed type.
        PostRequest request = EasyHttp.post("mobile/a/collection/save");
        request.params("token",token);
        request.params("ggGuid",guid);
        request.params("ggName", name);
        request.params("publishTime",date);
        request.params("type","6");
        request.params("detailUrl",url);
        request.execute(callBack);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        // mContext must implement both listener interfaces, or these casts throw
        // ClassCastException; GuideActivity does.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void handleGuideList(GuideBean bean, GuideRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        // On any other status only the server's message is shown and the adapter is left
        // unchanged.
        if (bean.getStatus().equals(Constant.REQUEST_SUCCESS)) {
            if (bean.getList().size() != 0) {
                // Rows are always appended; a refresh starts from an empty list only because
                // onRefresh cleared the adapter first.
                adapter.addData(bean.getList());
                adapter.notifyDataSetChanged();
                if (reFresh) {
                    // A refresh scrolls back to the first row, while a load-more keeps the user's
                    // position.
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                ToastUtils.getInstance().showToast("没有数据");
                // An empty page ends load-more with noMoreData set to true, so the layout stops
                // offering further loads.
                refreshLayout.finishLoadMore(0, true, true);
            }
        } else {
            ToastUtils.getInstance().showToast(bean.getMessage());
        }
        // Both indicators are finished on every path, whichever of them started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}

/*
 * Does the network and view-setup work behind the policy screen. It posts list and bookmark
 * requests through EasyHttp, configures the list and the refresh widget, applies list results to
 * the adapter, and builds the two filter popups. It keeps no state of its own; callers pass in
 * every view, the adapter and the callback. A filter choice goes from a popup through the
 * presenter's attached view, which then requests page 1 again.
 */
package com.dranemex.hbggfw.mvpview.policy.mvp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.PolicyBean;
import com.dranemex.hbggfw.mvpview.policy.adapter.PolicyPwRvAdapter;
import com.dranemex.hbggfw.mvpview.policy.adapter.PolicyRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyModel {

    /**
     * Maps filter code 0 to an empty parameter and any other code to its decimal string, e.g.
     * typeCode 3 with rankCode 0 sends zcfgType "3" and lawsType ""; the type parameter is fixed
     * for this list and the page size comes from Constant.
     */
    public  void postPolicyList(int pageNo,int typeCode,int rankCode, ProgressDialogCallBack progressDialogCallBack) {
        String type;
        if (typeCode == 0) {
            //全部
            type = "";
        } else {
            type = String.valueOf(typeCode);
        }
        String rank;
        if (rankCode == 0) {
            //全部
            rank = "";
        } else {
            rank = String.valueOf(rankCode);
        }

        EasyHttp.post("mobile/api/getJyzk")
                .params("currentPage", String.valueOf(pageNo))
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .params("type", "4")
                .params("zcfgType", type)
                .params("lawsType", rank)
                .execute(progressDialogCallBack);
    }

    /**
     * Saves a bookmark for one entry with a fixed type parameter; the caller supplies the already
     * formatted date and the detail link.
     */
    public void postCollect(String token,String ggGuid,String ggName,String publishTime,String detailUrl,ProgressDialogCallBack progressDialogCallBack) {
        EasyHttp.post("mobile/a/collection/save")
                .params("token", token)
                .params("ggGuid", ggGuid)
                .params("ggName", ggName)
                .params("publishTime", publishTime)
                .params("type", "5")
                .params("detailUrl", detailUrl)
                .execute(progressDialogCallBack);

    }

    /**
     * The context is cast to both listener interfaces, so it must implement them, as
     * PolicyActivity does; autoRefresh asks the widget to start a refresh, and the listeners set
     * right after turn that refresh into a list request.
     */
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public  void handlePolicyList(PolicyBean bean, PolicyRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        // Only a success status changes the list; a non-empty page is appended and never replaces
        // rows, because callers empty the adapter before a page-1 request.
        if (bean.getStatus().equals(Constant.REQUEST_SUCCESS)) {
            if (bean.getData().size() != 0) {
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
                // The list scrolls to the top only for refresh-type results, so a load-more keeps
                // the user's position.
                if (reFresh) {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                ToastUtils.getInstance().showToast("没有数据");
                // An empty page ends loading with the no-more-data flag set, which blocks further
                // load-more until something clears it, as the filter callbacks do.
                refreshLayout.finishLoadMore(0, true, true);
            }
        } else {
            ToastUtils.getInstance().showToast(bean.getMessage());
        }
        // Both indicators are finished on each path here, a failure status included, so the widget
        // does not keep spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds a new dropdown on each call, anchored below llType and closed by touches outside it.
     * The tapped position itself becomes the type code, with position 0 meaning all, so reordering
     * the list changes the codes sent.
     */
    public void setType(Context mContext, LinearLayout llType, TextView type,PolicyPresenter mPresenter) {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("综合类");
        data.add("货物类");
        data.add("工程类");
        data.add("政府采购类");
        data.add("药械采购类");
        data.add("土地矿权类");
        data.add("产权交易类");
        data.add("其他");
        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        // A background drawable is set so that the outside-touch setting can take effect.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llType);
        RecyclerView recyclerView = view.findViewById(R.id.policy_pw_recyclerView);
        //准备recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        PolicyPwRvAdapter adapter = new PolicyPwRvAdapter(R.layout.item_pw_policy_rv);
        recyclerView.setAdapter(adapter);
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 3, for example, makes the activity reload page 1 with zcfgType
                // "3", and the label then shows the chosen item's text.
                mPresenter.getView().onBackTypeCode(position);
                type.setText(adapter.getData().get(position).toString());
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Same dropdown as setType with three choices, also anchored below the llType passed in;
     * position 0 means all, while 1 and 2 are sent as lawsType "1" and "2".
     */
    public void setRank(Context mContext, LinearLayout llType, TextView rank,PolicyPresenter mPresenter) {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("国家级");
        data.add("省级");
        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llType);
        RecyclerView recyclerView = view.findViewById(R.id.policy_pw_recyclerView);
        //准备recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        PolicyPwRvAdapter adapter = new PolicyPwRvAdapter(R.layout.item_pw_policy_rv);
        recyclerView.setAdapter(adapter);
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取到条目，传递给V 修改UI
                mPresenter.getView().onBackRankCode(position);
                rank.setText(adapter.getData().get(position).toString());
                //popuwindow消失
                popupWindow.dismiss();
            }
        });
    }

}

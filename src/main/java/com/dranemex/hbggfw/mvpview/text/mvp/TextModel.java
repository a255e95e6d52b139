/*
 * Holds the request and UI-setup logic for the text list screen, reached through TextPresenter.
 * Two methods post form requests through EasyHttp and hand the raw string response to the caller's
 * ProgressDialogCallBack. handleTextList then merges a parsed page into the adapter and closes the
 * refresh layout's refresh and load-more states. setRecyclerView wires the refresh layout to the
 * context, so that context must implement both listener interfaces. setType shows a drop-down of
 * seven categories and reports the chosen index back through the presenter's view, and
 * getPermissions opens the detail screen only once storage permissions are granted.
 */
package com.dranemex.hbggfw.mvpview.text.mvp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.TextBean;
import com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity;
import com.dranemex.hbggfw.mvpview.policy.adapter.PolicyPwRvAdapter;
import com.dranemex.hbggfw.mvpview.text.activity.TextActivity;
import com.dranemex.hbggfw.mvpview.text.adapter.TextRvAdapter;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TextModel {
    /**
     * Maps the screen's type index to the tradeType parameter: 0 sends an empty string, 6 sends
     * "100", and any other value is sent as its decimal text, e.g. 3 becomes "3". The separate
     * type parameter is always "1".
     */
    public void postTextList(int pageNo,int type,ProgressDialogCallBack<String> progressDialogCallBack) {
       String typeNum;
       if(type==0){
           typeNum = "";
       }else if(type==6){
           typeNum = "100";
       }else{
           typeNum = String.valueOf(type);
       }
        EasyHttp.post("mobile/api/getJyzk")
                .params("currentPage", String.valueOf(pageNo))
                .params("pageSize",Constant.REQUEST_PAGESIZE)
                .params("type","1")
                .params("tradeType",typeNum)
                .execute(progressDialogCallBack);
    }

    /**
     * Saves a collection entry from the token and item fields the caller supplies; the type
     * parameter is fixed at "2".
     */
    public void postCollect(String token, String ggGuid, String ggName, String date,String url, ProgressDialogCallBack<String> progressDialogCallBack) {
        EasyHttp.post("mobile/a/collection/save")
                .params("token", token)
                .params("ggGuid", ggGuid)
                .params("ggName", ggName)
                .params("publishTime", date)
                .params("type", "2")
                .params("detailUrl", url)
                .execute(progressDialogCallBack);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        // autoRefresh starts an initial refresh. The two casts below throw ClassCastException
        // unless mContext implements both OnRefreshListener and OnLoadMoreListener.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Appends rather than replaces, so a refresh must clear the adapter before it requests page 1.
     * reFresh only controls whether the list scrolls back to the top after new rows arrive.
     */
    public void handleTextList(TextBean textBean, TextRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        if(textBean.getStatus().equals(Constant.REQUEST_SUCCESS)) {
            if (textBean.getData().size() != 0) {
                adapter.addData(textBean.getData());
                adapter.notifyDataSetChanged();
                if (reFresh) {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                // An empty page shows a toast and marks the layout as having no more data, so
                // further load-more attempts stop until that flag is reset.
                ToastUtils.getInstance().showToast("没有数据");
                refreshLayout.finishLoadMore(0,true,true);
            }

        }else{
            ToastUtils.getInstance().showToast(textBean.getMessage());
        }
        // Runs on every path, success or not, so neither the refresh spinner nor the load-more
        // spinner is left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds a new popup on every call. The order of this list fixes the index reported to the
     * view, from 0 for the first entry to 6 for the last.
     */
    public void setType(Context mContext, LinearLayout llType, android.widget.TextView type, TextPresenter mPresenter) {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("建设工程");
        data.add("政府采购");
        data.add("土地矿权");
        data.add("机械采购");
        data.add("产权交易");
        data.add("其他交易");
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touches allowed, focus on, and a background set, a tap outside the popup or
        // the back key dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llType);


        RecyclerView recyclerView = view.findViewById(R.id.policy_pw_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        PolicyPwRvAdapter adapter = new PolicyPwRvAdapter(R.layout.item_pw_policy_rv);
        recyclerView.setAdapter(adapter);
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the index first, then updates the label and dismisses the popup;
                // getView() must not be null here.
                mPresenter.getView().onBackTypeCode(position);
                type.setText(adapter.getData().get(position).toString());
                popupWindow.dismiss();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getPermissions(TextActivity textActivity, Context mContext, String url, String fileName) {
        // RxPermissions emits true only when both storage permissions are granted. The detail
        // screen then opens in COMMON_DETAIL4 state with the url and file name; otherwise a toast
        // asks the user to grant them.
        new RxPermissions(textActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.COMMON_DETAIL4);
                    bundle.putString("url", url);
                    bundle.putString("fileName", fileName);
                    ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class, bundle);
                } else {
                    ToastUtils.getInstance().showToast("请打开权限后进入");
                }
            }
        });
    }
}

/*
 * Performs the download screen's work for the presenter: it posts the paged list and collect
 * requests, sets up the refresh layout and list, turns a parsed response into adapter rows, and
 * asks for storage permissions before opening a file. Network results go to the
 * ProgressDialogCallBack passed in by the presenter. The refresh and list methods act directly on
 * the views they receive.
 */
package com.dranemex.hbggfw.mvpview.download.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.DownLoadBean;
import com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity;
import com.dranemex.hbggfw.mvpview.download.activity.DownLoadActivity;
import com.dranemex.hbggfw.mvpview.download.adapter.DownLoadRvAdapter;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class DownLoadModel {
    public void postDownLoadList(int pageNo, ProgressDialogCallBack progressDialogCallBack) {
        // The page number is sent as a string and the request type is fixed at "2", so every call
        // fetches the same list type.
        EasyHttp.post("mobile/api/getJyzk")
                .params("currentPage", pageNo + "")
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .params("type","2")
                .execute(progressDialogCallBack);
    }

    public void postCollect(String userToken, String guid, String downloadTitle, String publishTime, String detailUrl, ProgressDialogCallBack progressDialogCallBack) {
        // Saves a collection entry with a fixed type of "3".
        EasyHttp.post("mobile/a/collection/save")
                .params("token", userToken)
                .params("ggGuid", guid)
                .params("ggName", downloadTitle)
                .params("publishTime", publishTime)
                .params("type", "3")
                .params("detailUrl",detailUrl)
                .execute(progressDialogCallBack);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        refreshLayout.autoRefresh();
        // The context is cast to both listener interfaces, so it must be an activity that
        // implements them, as DownLoadActivity does.
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    public void handleDownLoadList(DownLoadBean bean, DownLoadRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        if (bean.getStatus().equals(Constant.REQUEST_SUCCESS)){
            // A non-empty page is appended. An empty page shows a toast and finishes load-more
            // with no more data, which stops further load-more.
            if (bean.getList().size()!=0){
                adapter.addData(bean.getList());
                adapter.notifyDataSetChanged();
                if (reFresh) {
                    //刷新到第一条
                    recyclerView.smoothScrollToPosition(0);
                }
            }else {
                ToastUtils.getInstance().showToast("没有数据");
                refreshLayout.finishLoadMore(0,true,true);
            }
        }else {
            ToastUtils.getInstance().showToast(bean.getMessage());
        }
        // Both indicators are finished on every path, including a failed status.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void getPermissions(DownLoadActivity downLoadActivity, Context mContext, String url, String fuJianName) {
        // RxPermissions emits true only when both storage permissions are granted.
        new RxPermissions(downLoadActivity)
                .request("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            Bundle bundle = new Bundle();
                            // The detail screen reads the state code to show a file, with url and
                            // fileName naming it.
                            bundle.putInt("state",Constant.COMMON_DETAIL6);
                            bundle.putString("url",url);
                            bundle.putString("fileName",fuJianName);
                            ActivityUtil.goNextActivity(mContext,CommonDetailActivity.class,bundle);
                        }else {
                            ToastUtils.getInstance().showToast("请打开权限后进入");
                        }
                    }
                });
    }
}

/*
 * Holds the search screen's work that the presenter hands off: it posts a paged title search,
 * wires the refresh layout to a vertical list, appends each returned page to the adapter, and
 * opens the detail screen for a tapped row. The response reaches the callback given to
 * postSearchList, and the caller then passes the parsed bean to handleSearchList, which also ends
 * the refresh or load-more spinner. goDetail picks the detail mode from the row's project-type
 * code, the same codes the adapter labels.
 */
package com.dranemex.hbggfw.mvpview.search.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.HomeSearchBean;
import com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity;
import com.dranemex.hbggfw.mvpview.search.activity.HomeSearchActivity;
import com.dranemex.hbggfw.mvpview.search.adapter.HomeSearchRvAdapter;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class HomeSearchModel {
    //发起搜索请求
    public void postSearchList(int pageNo, EditText edtSearch, ProgressDialogCallBack progressDialogCallBack) {
        // Posts the page number as a string, the fixed page size and the current text of the
        // search box as the title filter, so an empty box sends an empty title; the response goes
        // straight to the given callback.
        EasyHttp.post("mobile/api/getXwggAndJyzk")
                .params("currentPage", String.valueOf(pageNo))
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .params("title",edtSearch.getText().toString())
                .execute(progressDialogCallBack);
    }

    //上拉刷新/下拉加载配置
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView mRecyclerView){
        // Both casts require the context to implement OnRefreshListener and OnLoadMoreListener, or
        // a ClassCastException is thrown here; the screen itself then handles pull-to-refresh and
        // load-more.
        refreshLayout.setOnRefreshListener((OnRefreshListener)mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener)mContext);
        //设置线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    //处理数据
    public void handleSearchList(HomeSearchBean bean, HomeSearchRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        // Only a status equal to Constant.REQUEST_SUCCESS touches the list; any other status shows
        // the server's message and leaves the adapter as it is.
        if(Constant.REQUEST_SUCCESS.equals(bean.getStatus())) {
            if(bean.getData().size() != 0) {
                // addData appends, so page 2 follows page 1 in the list; this method clears
                // nothing on refresh, and reFresh only scrolls back to the first row.
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
                if(reFresh) {
                    recyclerView.smoothScrollToPosition(0);
                }
            }else {
                ToastUtils.getInstance().showToast("没有数据");
                adapter.notifyDataSetChanged();
                // An empty page ends load-more at once, marked as successful and with no more data
                // remaining.
                refreshLayout.finishLoadMore(0,true,true);
            }
        }else {
            ToastUtils.getInstance().showToast(bean.getMessage());
        }
        // Both spinners are stopped on every path, whether the page had data, was empty or had a
        // failed status, so the layout is not left loading after a response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //跳转详情
    public void goDetail(BaseQuickAdapter baseQuickAdapter, int position, Context mContext, HomeSearchActivity homeSearchActivity) {
        Bundle mBundle;
        // The row is looked up by its adapter position, and its project-type code decides the
        // target: four codes open the detail screen with their own state constant and the row's
        // guid, two build a download address from the attachment guid, and a code matching no case
        // does nothing.
        switch (((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getProjectType()){
            case "tpxw":
                mBundle = new Bundle();
                mBundle.putInt("state", Constant.COMMON_DETAIL1);
                mBundle.putString("guid", ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid());
                ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class,mBundle);
                break;
            case "zhxw":
                mBundle = new Bundle();
                mBundle.putInt("state", Constant.COMMON_DETAIL2);
                mBundle.putString("guid", ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid());
                ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class,mBundle);
                break;
            case "sfwb": {
                    String url = "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=" + ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getFuJianGuid();
                    // Storage read and write permissions are requested first; the detail screen
                    // opens in file mode only if all of them are granted, otherwise a toast asks
                    // the user to enable them.
                    new RxPermissions(homeSearchActivity)
                            .request("android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if(aBoolean) {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putInt("state", Constant.COMMON_DETAIL4);
                                        mBundle.putString("url", url);
                                        // The row is read again at the same position when the
                                        // permission result arrives, so the file name comes from
                                        // whatever the adapter holds at that time.
                                        mBundle.putString("fileName", ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getFuJianName());
                                        ActivityUtil.goNextActivity(mContext,CommonDetailActivity.class,mBundle);
                                    }else {
                                        ToastUtils.getInstance().showToast("请打开权限后进入");
                                    }
                                }
                            });
                }
                break;
            case "xzzq": {
                    String url = "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=" + ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getFuJianGuid();
                    // Same permission flow as the previous case, differing only in the state
                    // constant passed to the detail screen.
                    new RxPermissions(homeSearchActivity)
                            .request("android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if(aBoolean) {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putInt("state", Constant.COMMON_DETAIL6);
                                        mBundle.putString("url", url);
                                        mBundle.putString("fileName", ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getFuJianName());
                                        ActivityUtil.goNextActivity(mContext,CommonDetailActivity.class,mBundle);
                                    }else {
                                        ToastUtils.getInstance().showToast("请打开权限后进入");
                                    }
                                }
                            });
                }
                break;
            case "syzn":
                mBundle = new Bundle();
                mBundle.putInt("state", Constant.COMMON_DETAIL5);
                mBundle.putString("guid", ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid());
                ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class,mBundle);
                break;
            case "zcfg":
                mBundle = new Bundle();
                mBundle.putInt("state", Constant.COMMON_DETAIL3);
                mBundle.putString("guid", ((HomeSearchBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid());
                ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class,mBundle);
                break;
        }
    }
}

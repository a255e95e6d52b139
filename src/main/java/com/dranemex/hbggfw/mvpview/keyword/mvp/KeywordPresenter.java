/*
 * Connects the keyword view to a single KeywordModel: list, setup and filter calls are forwarded
 * unchanged, and post adds response handling. A successful string body is parsed into a
 * ResponseBean and passed to the view's onHandle. Other outcomes only show a toast. The view must
 * be attached when a response arrives, because the callback reaches it through getView.
 */
package com.dranemex.hbggfw.mvpview.keyword.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.BaseBean;
import com.dranemex.hbggfw.beans.responsebeans.ResponseBean;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

import java.util.Map;

public class KeywordPresenter extends BasePresenter<KeywordView> {

    private KeywordModel model = new KeywordModel();

    public <T extends BaseBean> void post(int page, Map<String, String> params,
                                          final Class<T> classzz, Context mContext) {
        // The callback shows a wait dialog built for this context while the request runs.
        model.post(page, params, new ProgressDialogCallBack<Object>
                (NetWaitUtil.createDialog(mContext)) {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof String) {
                    // classzz only gates parsing; the body is always parsed as a plain
                    // ResponseBean whatever class is passed.
                    if (classzz != null) {
                        ResponseBean<T> mResponseBean = JsonUtil.jsonToBean((String) object, ResponseBean.class);
                        getView().onHandle(mResponseBean);
                    } else {
                        ToastUtils.getInstance().showToast("返回格式错误");
                    }
                } else {
                    ToastUtils.getInstance().showToast("请求数据错误");
                }
            }

            @Override
            public void onError(ApiException e) {
                // The base handling runs first and the generic error toast is shown after it.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView, OnRefreshLoadMoreListener listener) {
        model.setRecyclerView(refreshLayout, mContext, recyclerView, listener);
    }

    public void handle(ResponseBean responseBean, boolean isRefresh,
                       RefreshLayout refreshLayout, int mState,
                       BaseQuickAdapter adapter, RecyclerView recyclerView) {
        model.handle(responseBean, isRefresh, refreshLayout, adapter, recyclerView);
    }

    public int loadTempDatas(KeywordAdapter adapter) { return model.loadTempDatas(adapter); }

    public void finishAct(int section1, int section2, Context mContext) {
        model.finishAct(section1, section2, mContext);
    }
}

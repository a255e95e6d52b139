/*
 * Holds the network calls and view wiring for a transaction-information search screen.
 * postTransactionList sends one page of search results, and handleTransactionList feeds the
 * response into the list adapter and closes the refresh or load-more state. Two dropdowns share
 * one code scheme: setBusiness picks a business type and setMessage picks a message type under it,
 * each reporting a 1-based code through the presenter's view. setBusMsg turns those codes back
 * into labels. collect builds a detail link from the same two codes and passes the collect request
 * to the presenter, which ends in postCollect.
 */
package com.dranemex.hbggfw.mvpview.search.mvp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionPwRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields; every method works only on the views, adapters and presenter handed in, so one
 * instance can serve any number of calls.
 */
public class SearchTransactionModel {

    /**
     * 交易信息网络请求接口
     */
    public void postTransactionList(int currentPage, int businessCode, int messageCode,
                                    EditText edtSearch,
                                    ProgressDialogCallBack progressDialogCallBack) {
        // All values are sent as strings: currentPage and the two codes are joined with "" (page 3
        // becomes "3"). area and publishTimeType are always sent empty, so those filters are never
        // narrowed from here.
        PostRequest postRequest = EasyHttp.post("mobile/api/getJyxx")
                .params("currentPage", currentPage + "")
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .params("area", "")
                .params("publishTimeType", "")
                .params("ywType", businessCode + "")
                .params("xxType", messageCode + "");
        // Both branches send searchTitle, so the server always gets the key; an empty search box
        // simply sends an empty title.
        if (!edtSearch.getText().toString().equals("")) {
            postRequest.params("searchTitle", edtSearch.getText().toString());
        } else{
            postRequest.params("searchTitle", "");
        }
        // The call is asynchronous; results and failures reach the caller only through
        // progressDialogCallBack.
        postRequest.execute(progressDialogCallBack);
    }

    /**
     * 收藏
     */
    public void postCollect(String token, String guid, String name, String date, String url, ProgressDialogCallBack progressDialogCallBack) {
        // The record type is fixed at "1" for every collect made from this screen; the guid, name,
        // time and link come from the chosen list row via collect.
        EasyHttp.post("mobile/a/collection/save")
                .params("token", token)
                .params("ggGuid", guid)
                .params("ggName", name)
                .params("publishTime", date)
                .params("type", "1")
                .params("detailUrl", url)
                .execute(progressDialogCallBack);
    }


    /**
     * 设置业务和信息类型
     */
    public void setBusMsg(int businessCode, int messageCode, TextView tvBusiness, TextView tvMessage) {
        // Maps the 1-based codes back to the labels the dropdowns show. A businessCode outside 1
        // to 9 leaves both views untouched. A messageCode with no case under a known business
        // updates tvBusiness but leaves tvMessage as it was; for example (3, 5) shows the
        // land-transfer label and keeps the old message text.
        switch (businessCode) {
            case 1:
                tvBusiness.setText("工程建设");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("项目注册");
                        break;
                    case 2:
                        tvMessage.setText("招标预审");
                        break;
                    case 3:
                        tvMessage.setText("开标记录");
                        break;
                    case 4:
                        tvMessage.setText("中标候选人");
                        break;
                    case 5:
                        tvMessage.setText("中标结果");
                        break;
                    case 6:
                        tvMessage.setText("主体信息");
                        break;
                }
                break;
            case 2:
                tvBusiness.setText("政府采购");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("采购公告");
                        break;
                    case 2:
                        tvMessage.setText("更正事项");
                        break;
                    case 3:
                        tvMessage.setText("采购结果");
                        break;
                    case 4:
                        tvMessage.setText("采购合同");
                        break;
                    case 5:
                        tvMessage.setText("监督处罚");
                        break;
                }
                break;
            case 3:
                tvBusiness.setText("土地出让");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("成交公示");
                        break;
                    case 2:
                        tvMessage.setText("出让公告");
                        break;
                    case 3:
                        tvMessage.setText("土地供应");
                        break;
                }
                break;
            case 4:
                tvBusiness.setText("药品器械");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("采购公告");
                        break;
                    case 2:
                        tvMessage.setText("采购结果");
                        break;
                    case 3:
                        tvMessage.setText("采购目录");
                        break;
                    case 4:
                        tvMessage.setText("机构目录");
                        break;
                }
                break;
            case 5:
                tvBusiness.setText("国有产权");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("交易公告");
                        break;
                    case 2:
                        tvMessage.setText("交易结果");
                        break;
                }
                break;
            case 6:
                tvBusiness.setText("排污权");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("交易公告");
                        break;
                    case 2:
                        tvMessage.setText("交易结果");
                        break;
                }
                break;
            case 7:
                tvBusiness.setText("矿业权");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("出让公告");
                        break;
                    case 2:
                        tvMessage.setText("成交结果");
                        break;
                    case 3:
                        tvMessage.setText("审批结果");
                        break;
                }
                break;
            case 8:
                tvBusiness.setText("补充耕地");
                switch (messageCode) {
                    case 1:
                        tvMessage.setText("交易公告");
                        break;
                    case 2:
                        tvMessage.setText("交易结果");
                        break;
                }
                break;
            // This business has a single "all" message type, so messageCode is ignored and the
            // label is set directly.
            case 9:
                tvBusiness.setText("住房保障");
                tvMessage.setText("全部");
                break;
        }
    }

    /**
     * 交易信息业务popWindow
     */
    public void setBusiness(Context mContext, LinearLayout llCondition,
                            TextView tvBusiness, TextView tvMessage, SearchTransactionPresenter mPresenter) {

        // The order of this list defines the business codes: position p reports code p + 1, so the
        // list must stay aligned with the cases in setBusMsg and collect.
        List<String> data = new ArrayList<>();
        data.add("工程建设");
        data.add("政府采购");
        data.add("土地出让");
        data.add("药品器械");
        data.add("国有产权");
        data.add("排污权");
        data.add("矿业权");
        data.add("补充耕地");
        data.add("住房保障");

        // Each call builds a new popup and adapter; nothing is cached between openings.
        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup appears below the condition bar and spans the screen width, sized to its
        // content's height.
        popupWindow.showAsDropDown(llCondition);
        RecyclerView rv = view.findViewById(R.id.policy_pw_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(layoutManager);
        // addData followed by notifyDataSetChanged fills the adapter once with the nine fixed
        // labels before the click listener is attached.
        TransactionPwRvAdapter mAdapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
        rv.setAdapter(mAdapter);
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the new business code first; tapping the third row (position 2) reports
                // code 3, matching the land-transfer case in setBusMsg.
                mPresenter.getView().onBackBusinessCode(position + 1);
                // Resets the message label to the first entry of the newly chosen business's list,
                // so the two labels never show a stale combination.
                setMsg(position, tvMessage);
                // The business label is set from the adapter's data rather than from the local
                // list, so it always shows the exact row text that was tapped.
                tvBusiness.setText(adapter.getData().get(position).toString());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Returns the label of the first message option for the business at this 0-based position; it
     * mirrors the first entry of each list in getData. Positions outside 0 to 8 leave the label
     * unchanged.
     */
    private void setMsg(int position, TextView tvMessage) {
        switch (position) {
            case 0:
                tvMessage.setText("项目注册");
                break;
            case 1:
                tvMessage.setText("采购公告");
                break;
            case 2:
                tvMessage.setText("出让公告");
                break;
            case 3:
                tvMessage.setText("采购公告");
                break;
            case 4:
                tvMessage.setText("交易公告");
                break;
            case 5:
                tvMessage.setText("交易公告");
                break;
            case 6:
                tvMessage.setText("出让公告");
                break;
            case 7:
                tvMessage.setText("交易公告");
                break;
            case 8:
                tvMessage.setText("全部");
                break;
        }
    }

    /**
     * 交易信息popWindow
     */
    public void setMessage(Context mContext, LinearLayout llCondition, TextView tvBusiness,
                           TextView tvMessage, SearchTransactionPresenter mPresenter) {

        // The options depend on the business label currently on screen, so tvBusiness must already
        // hold one of the nine business labels. Any other text gives an empty list and an empty
        // popup.
        List<String> data = getData(tvBusiness);
        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llCondition);
        RecyclerView rv = view.findViewById(R.id.policy_pw_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(layoutManager);
        TransactionPwRvAdapter mAdapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
        rv.setAdapter(mAdapter);
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 土地出让的前两项与信息类型编号顺序相反
                if (tvBusiness.getText().toString().equals("土地出让")) {
                    // For example, the first row reads the transfer-notice label and reports code
                    // 2, which is the code setBusMsg and collect use for that type; the second row
                    // reports 1.
                    if (position == 0) {
                        mPresenter.getView().onBackMessageCode(2);
                    } else if (position == 1) {
                        mPresenter.getView().onBackMessageCode(1);
                    } else {
                        // Rows after the first two keep the usual mapping, so the third row
                        // reports 3.
                        mPresenter.getView().onBackMessageCode(position + 1);
                    }
                } else {
                    // For every other business, row p reports message code p + 1, in the same
                    // order as the cases in setBusMsg.
                    mPresenter.getView().onBackMessageCode(position + 1);
                }
                // As in setBusiness, the label comes from the adapter row itself, so the text
                // shown is exactly the option that was tapped.
                tvMessage.setText(adapter.getData().get(position).toString());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置交易信息popWindow显示数据
     */
    private List<String> getData(TextView tvBusiness) {
        List<String> data = new ArrayList<>();
        // Switches on the displayed label text, so these case strings must match the labels set by
        // setBusiness and setBusMsg character for character; an unmatched label falls through and
        // returns an empty list.
        switch (tvBusiness.getText().toString()) {
            case "工程建设":
                data.add("项目注册");
                data.add("招标预审");
                data.add("开标记录");
                data.add("中标候选人");
                data.add("中标结果");
                data.add("主体信息");
                break;
            case "政府采购":
                data.add("采购公告");
                data.add("更正事项");
                data.add("采购结果");
                data.add("采购合同");
                data.add("监管处罚");
                break;
            // This list puts the transfer notice first; the click handler in setMessage converts
            // positions 0 and 1 into codes 2 and 1 to match.
            case "土地出让":
                data.add("出让公告");
                data.add("成交公示");
                data.add("土地供应");
                break;
            case "药品器械":
                data.add("采购公告");
                data.add("采购结果");
                data.add("采购目录");
                data.add("机构名录");
                break;
            case "国有产权":
                data.add("交易公告");
                data.add("交易结果");
                break;
            case "排污权":
                data.add("交易公告");
                data.add("交易结果");
                break;
            case "矿业权":
                data.add("出让公告");
                data.add("成交结果");
                data.add("审批结果");
                break;
            case "补充耕地":
                data.add("交易公告");
                data.add("交易结果");
                break;
            case "住房保障":
                data.add("全部");
                break;
        }
        return data;
    }

    /**
     * 设置RecyclerView
     */
    public void setRecyclerView(RefreshLayout smartRefresh, Context mContext, RecyclerView rv) {
        // The context is cast to both listener types, so the caller must pass an object that
        // implements OnRefreshListener and OnLoadMoreListener; otherwise these casts throw
        // ClassCastException.
        smartRefresh.setOnRefreshListener((OnRefreshListener) mContext);
        smartRefresh.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    /**
     * 交易信息网络请求回调处理
     */
    public void handleTransactionList(TransactionListBean transactionBean, boolean isFresh, int currentPage,
                                      RefreshLayout smartRefresh, TransactionListRvAdapter mAdapter,
                                      RecyclerView rv) {
        // A status other than the success constant skips all list updates and shows the server's
        // message, then still falls through to end both spinners.
        if (transactionBean.getStatus().equals(Constant.REQUEST_SUCCESS)) {
            // The page-limit check applies only to load-more. A pull-to-refresh always continues
            // to the data branch even if currentPage is beyond totalPage.
            if (!isFresh) {
                if (currentPage > transactionBean.getTotalPage()) {
                    // finishLoadMore with no delay, success set and the no-more-data flag raised;
                    // returning here skips the finishRefresh and finishLoadMore calls at the end.
                    // For example, requesting page 4 of 3 stops here and adds nothing.
                    smartRefresh.finishLoadMore(0, true, true);
                    return;
                }
            }
            // Rows are only appended here, never replaced, so any clearing needed before a refresh
            // must happen before this method is called. After a refresh the list scrolls back to
            // the top.
            if (transactionBean.getData().size() != 0) {
                mAdapter.addData(transactionBean.getData());
                mAdapter.notifyDataSetChanged();
                if (isFresh) {
                    rv.smoothScrollToPosition(0);
                }
            } else {
                // An empty page shows a notice. The empty list is still handed to the adapter,
                // which leaves the existing rows as they are.
                ToastUtils.getInstance().showToast("没有数据");
                mAdapter.addData(transactionBean.getData());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.getInstance().showToast(transactionBean.getMessage());
        }
        // Both finish calls run on every path except the page-limit return, so whichever spinner
        // is active is stopped.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * 收藏
     */
    public void collect(int businessCode, int messageCode, BaseQuickAdapter adapter, int i,
                        Context mContext, SearchTransactionPresenter mPresenter) {
        // A null or empty token means no user is logged in: only a prompt is shown and no request
        // is made.
        if (UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")) {
            ToastUtils.getInstance().showToast("请登录后收藏");
        } else {
            // The link is chosen by the business and message codes. Combinations with no case
            // below, such as business 9 or land code 3, leave it empty, and the collect request is
            // still sent with the empty link.
            String url = "";
            // Row i is cast to TransactionListBean.DataBean, so the adapter must hold those beans
            // and i must be a valid row index.
            switch (businessCode) {
                case 1:
                    if (messageCode == 1){
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcXmxxDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 2){
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbggDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 3) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcKbjlDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 4) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcpbjggsDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 5) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbjggsDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 6) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZtxxDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    }
                    break;
                case 2:
                    if (messageCode == 1) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/cgggDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 2) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/gzsxDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 3) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/zbjggsDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 4) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/cghtDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 5) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/jgcfDetail?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    }
                    break;
                case 3:
                    // Land codes follow setBusMsg: code 2 is the transfer notice and code 1 the
                    // deal notice, which is why 2 is tested first here.
                    if (messageCode == 2) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/crgg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 1) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/cjgs?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    }
                    break;
                case 4:
                    // Business 4 uses one detail path whatever its messageCode is.
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/ypyx/cggg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    break;
                case 5:
                    if (messageCode == 1) {
                        // State-owned property links, and the mining-rights links below, carry the
                        // row's projectType as a second query parameter next to guid.
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jygg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid()
                                + "&projectType=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getProjectType();
                    } else if (messageCode == 2) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jyjg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid()
                                + "&projectType=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getProjectType();
                    }
                    break;
                case 6:
                    if (messageCode == 1) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jygg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 2) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jyjg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    }
                    break;
                case 7:
                    if (messageCode == 1) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/crgg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid()
                                + "&projectType=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getProjectType();
                    } else if (messageCode == 2) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/cjjg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid()
                                + "&projectType=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getProjectType();
                    }
                    break;
                case 8:
                    if (messageCode == 1) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jygg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    } else if (messageCode == 2) {
                        url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jyjg?guid=" + ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid();
                    }
                    break;
            }
            // Goes through the presenter rather than calling postCollect directly; the row's guid,
            // project name and creation time become the collected record's id, name and publish
            // time.
            mPresenter.postCollect(UserUtils.getUserToken(),
                    ((TransactionListBean.DataBean) adapter.getData().get(i)).getGuid(),
                    ((TransactionListBean.DataBean) adapter.getData().get(i)).getProjectName(),
                    ((TransactionListBean.DataBean) adapter.getData().get(i)).getCreateTime(),
                    url, mContext);
        }
    }
}

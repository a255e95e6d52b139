/*
 * Builds the transaction-list screen's network requests and its filter drop-downs, and applies
 * list responses to the adapter. It posts paged list queries and favorite saves through EasyHttp.
 * It shows two popups, one for the business type and one for the message type, and reports each
 * choice to the presenter's view as a 1-based code. postTransactionList and collect later take
 * those codes back as arguments. The message popup builds its items from the business label
 * currently shown in tvBusiness, so setBusMsg or the business popup must set that label before
 * setMessage runs. The class keeps no fields; all state lives in the views, adapters and presenter
 * passed in.
 */
package com.dranemex.hbggfw.mvpview.transactionlist.mvp;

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
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionPwRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helper for the list screen; every method works only on its arguments, so one instance
 * can be shared or recreated freely.
 */
public class TransactionListModel {
    /**
     * 交易信息
     *
     * @param pageNo
     * @param numCode
     * @param areaCode
     * @param businessCode
     * @param messageCode
     * @param progressDialogCallBack
     */
    public void postTransactionList(int pageNo, String numCode, String areaCode, int businessCode, int messageCode,
                                    ProgressDialogCallBack progressDialogCallBack) {
        // A numCode of "-1" means no date filter and is sent as an empty publishTimeType; any
        // other value passes through unchanged, e.g. "3" stays "3".
        String dateCode;
        String regesterSource;
        if (numCode.equals("-1")) {
            dateCode = "";
        } else {
            dateCode = numCode;
        }
        // An areaCode of "-1" is replaced by "000" before being sent as the area parameter; other
        // codes pass through as given.
        if (areaCode.equals("-1")) {
            regesterSource = "000";
        } else {
            regesterSource = areaCode;
        }
        // The page number and both codes are sent as strings, and the page size comes from
        // Constant, so paging on the caller's side must use the same size; the callback receives
        // the response.
        EasyHttp.post("mobile/api/getJyxx")
                .params("currentPage", String.valueOf(pageNo))
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .params("area", regesterSource)
                .params("publishTimeType", dateCode)
                .params("ywType", String.valueOf(businessCode))
                .params("xxType", String.valueOf(messageCode))
                .execute(progressDialogCallBack);
    }

    /**
     * 收藏
     *
     * @param token
     * @param ggGuid
     * @param ggName
     * @param publishTime
     * @param detailUrl
     * @param progressDialogCallBack
     */
    public void postCollect(String token, String ggGuid, String ggName, String publishTime, String detailUrl,
                            ProgressDialogCallBack progressDialogCallBack) {
        // The type parameter is the fixed value "1" for every favorite saved from this screen.
        EasyHttp.post("mobile/a/collection/save")
                .params("token", token)
                .params("ggGuid", ggGuid)
                .params("ggName", ggName)
                .params("publishTime", publishTime)
                .params("type", "1")
                .params("detailUrl", detailUrl)
                .execute(progressDialogCallBack);
    }

    /**
     * Maps a business constant to the business label and that business's first message label, then
     * reports the matching code 1 to 9 to the view. A businessCode matching no case changes no
     * label and reports nothing. Each message label here equals the first item getData returns for
     * that business, and each business label must equal a getData case string exactly.
     */
    public void setBusMsg(int businessCode, TextView tvBusiness, TextView tvMessage, TransactionListPresenter mPresenter){
        switch (businessCode) {
            case Constant.TRANSACTION_STATE1:
                tvBusiness.setText("工程建设");
                tvMessage.setText("项目注册");
                mPresenter.getView().onBackBusinessCode(1);
                break;
            case Constant.TRANSACTION_STATE2:
                tvBusiness.setText("政府采购");
                tvMessage.setText("采购公告");
                mPresenter.getView().onBackBusinessCode(2);
                break;
            case Constant.TRANSACTION_STATE3:
                tvBusiness.setText("土地出让");
                tvMessage.setText("出让公告");
                mPresenter.getView().onBackBusinessCode(3);
                break;
            case Constant.TRANSACTION_STATE4:
                tvBusiness.setText("药品器械");
                tvMessage.setText("采购公告");
                mPresenter.getView().onBackBusinessCode(4);
                break;
            case Constant.TRANSACTION_STATE5:
                tvBusiness.setText("国有产权");
                tvMessage.setText("交易公告");
                mPresenter.getView().onBackBusinessCode(5);
                break;
            case Constant.TRANSACTION_STATE6:
                tvBusiness.setText("排污权");
                tvMessage.setText("交易公告");
                mPresenter.getView().onBackBusinessCode(6);
                break;
            case Constant.TRANSACTION_STATE7:
                tvBusiness.setText("矿业权");
                tvMessage.setText("出让公告");
                mPresenter.getView().onBackBusinessCode(7);
                break;
            case Constant.TRANSACTION_STATE8:
                tvBusiness.setText("补充耕地");
                tvMessage.setText("交易公告");
                mPresenter.getView().onBackBusinessCode(8);
                break;
            case Constant.TRANSACTION_STATE9:
                tvBusiness.setText("住房保障");
                tvMessage.setText("全部");
                mPresenter.getView().onBackBusinessCode(9);
                break;
        }
    }

    /**
     * 业务类型
     *
     * @param mContext
     * @param llBusiness
     * @param tvBusiness
     * @param tvMessage
     * @param mPresenter
     */
    public void setBusiness(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage, TransactionListPresenter mPresenter) {
        // List order defines the business code: position 0 becomes code 1. The labels must match
        // the strings getData switches on, because setMessage reads them back from tvBusiness.
        final List<String> data = new ArrayList<>();
        data.add("工程建设");
        data.add("政府采购");
        data.add("土地出让");
        data.add("药品器械");
        data.add("国有产权");
        data.add("排污权");
        data.add("矿业权");
        data.add("补充耕地");
        data.add("住房保障");
        // A transparent background with outside touch and focus enabled lets a tap outside the
        // popup close it.
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the popup's own width and height settings decide its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is shown before its list is filled; the adapter is attached to the already
        // shown view below.
        popupWindow.showAsDropDown(llBusiness);

        RecyclerView recyclerView = view.findViewById(R.id.policy_pw_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is created every time the popup opens, so no selection state carries over
        // between openings.
        TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
        recyclerView.setAdapter(adapter);
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position plus one is the business code, e.g. the third item (position
                // 2) reports 3, the same value setBusMsg reports for that business.
                mPresenter.getView().onBackBusinessCode(position + 1);

                // Resets the message label to the new business's first message type, since the old
                // message label may not exist under the new business.
                setMsg(position, tvMessage);

                // The business label is taken from the tapped item's text; setMessage later reads
                // this text to choose its items.
                tvBusiness.setText(adapter.getData().get(position).toString());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Maps a business position 0 to 8 to that business's first message label, the same pairs
     * setBusMsg uses; any other position leaves the label unchanged.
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
            default:
                break;
        }
    }

    /**
     * 信息类型
     *
     * @param mContext
     * @param llBusiness
     * @param tvBusiness
     * @param tvMessage
     * @param mPresenter
     */
    public void setMessage(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage, TransactionListPresenter mPresenter) {
        // Items depend on the business label currently shown; a label that getData does not know
        // yields an empty list and an empty popup.
        List<String> data = getData(tvBusiness);

        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llBusiness);

        RecyclerView recyclerView = view.findViewById(R.id.policy_pw_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
        recyclerView.setAdapter(adapter);
        adapter.addData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For the land-transfer business, the first two positions report swapped codes:
                // position 0 reports 2, position 1 reports 1, and position 2 reports 3. Every
                // other business reports position plus one, e.g. the fourth procurement item
                // reports 4. collect's business-3 branch uses these codes, building the first
                // item's detail path for code 2.
                if (tvBusiness.getText().toString().equals("土地出让")) {
                    if(position == 0){
                        mPresenter.getView().onBackMessageCode(2);
                    }else if(position == 1){
                        mPresenter.getView().onBackMessageCode(1);
                    }else{
                        mPresenter.getView().onBackMessageCode(position+1);
                    }
                } else {
                    mPresenter.getView().onBackMessageCode(position + 1);
                }
                // The message label is set from the tapped item's text, and the popup closes right
                // after the code is reported.
                tvMessage.setText(adapter.getData().get(position).toString());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 获取数据
     */
    private List<String> getData(TextView tvBusiness) {
        // Builds the message items by switching on the business label text; each list's order is
        // the position order that setMessage turns into codes.
        List<String> data = new ArrayList<>();
        switch (tvBusiness.getText().toString()) {
            case "工程建设":
                data.add("项目注册");
                data.add("招标公告");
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
     * 设置RV
     *
     * @param refreshLayout
     * @param mContext
     * @param recyclerView
     */
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        // The context is cast to both refresh listener types, so the caller's Context must
        // implement OnRefreshListener and OnLoadMoreListener or this throws ClassCastException.
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 处理获取的数据
     *
     * @param bean
     * @param reFresh
     * @param pageNo
     * @param refreshLayout
     * @param adapter
     * @param recyclerView
     */
    public void handleTransactionList(TransactionListBean bean, boolean reFresh, int pageNo,
                                      RefreshLayout refreshLayout, TransactionListRvAdapter adapter, RecyclerView recyclerView) {
        // Only a status equal to Constant.REQUEST_SUCCESS updates the list; any other status only
        // shows the server message.
        if (bean.getStatus().equals(Constant.REQUEST_SUCCESS)) {
            // On load-more (reFresh false), a page past the last one ends loading with the
            // no-more-data flag: with totalPage 3 and pageNo 4, finishLoadMore(0, true, true) runs
            // and the method returns, skipping the finish calls at the end.
            if (!reFresh && (pageNo > bean.getTotalPage())) {
                refreshLayout.finishLoadMore(0, true, true);
                return;
            }
            // New items are appended to the adapter's data, not swapped in; after a refresh the
            // list also scrolls back to the top.
            if (bean.getData().size() != 0) {
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
                if (reFresh) {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                // An empty page shows a toast, then still adds the empty list and notifies, so the
                // adapter's content stays the same.
                ToastUtils.getInstance().showToast("没有数据");
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // On failure the server's message is shown and the adapter is not touched.
            ToastUtils.getInstance().showToast(bean.getMessage());
        }
        // Both finish calls run on every path except the early return, so whichever gesture
        // (refresh or load-more) started this request is ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 收藏
     *
     * @param businessCode
     * @param messageCode
     * @param baseQuickAdapter
     * @param i
     * @param mContext
     * @param mPresenter
     */
    public void collect(int businessCode, int messageCode, BaseQuickAdapter baseQuickAdapter, int i, Context mContext, TransactionListPresenter mPresenter) {
        // A null or empty token stops here with a login prompt, and no request is sent.
        if(UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")){
            ToastUtils.getInstance().showToast("请登录后收藏");
            return;
        }
        // url stays empty when no branch matches, e.g. business 9 or a message code with no case,
        // and the empty string is then passed to postCollect.
        String url = "";
        // businessCode and messageCode are the 1-based codes reported by the popups; each pair
        // selects a detail page path, and the item's guid is appended as a query parameter.
        switch (businessCode) {
            case 1:
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcXmxxDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbggDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 3) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcKbjlDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 4) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcpbjggsDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 5) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbjggsDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 6) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZtxxDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                }
                break;
            case 2:
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/cgggDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gzsxDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 3) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/zbjggsDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 4) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/cghtDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 5) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jgcfDetail?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                }
                break;
            case 3:
                // The land-transfer codes follow setMessage's swap: code 2 builds the path for the
                // first message item and code 1 builds the path for the second.
                if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/crgg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/cjgs?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                }
                break;
            case 4:
                // Business 4 ignores messageCode and uses the same detail path for every message
                // type.
                url = "https://www.hbggzyfwpt.cn/mobile/detail/ypyx/cggg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                break;
            case 5:
                if (messageCode == 1) {
                    // State property rights, like mining rights below, also append the item's
                    // projectType as a second query parameter.
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jygg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid() +
                            "&projectType=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getProjectType();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jyjg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid() +
                            "&projectType=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getProjectType();
                }
                break;
            case 6:
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jygg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jyjg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                }
                break;
            case 7:
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/crgg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid() +
                            "&projectType=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getProjectType();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/cjjg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid() +
                            "&projectType=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getProjectType();
                }
                break;
            case 8:
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jygg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jyjg?guid=" + ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid();
                }
                break;
        }

        // Guid, project name and creation time all come from item i, so i must be a valid index
        // into the adapter data and the item must be a TransactionListBean.DataBean; the presenter
        // sends the request with the built url and the user's token.
        mPresenter.postCollect(UserUtils.getUserToken(), ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getGuid(),
                ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getProjectName(),
                ((TransactionListBean.DataBean) baseQuickAdapter.getData().get(i)).getCreateTime(),
                url, mContext);
    }
}

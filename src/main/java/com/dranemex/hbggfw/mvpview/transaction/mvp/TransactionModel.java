/*
 * Model layer for the transaction-information screen: it sends the list and collect POST requests
 * through EasyHttp, runs the business and message selector popups, and applies list responses to
 * the RecyclerView adapter. Selections go back through mPresenter.getView() as a business code
 * (1–9) and a message code, and the caller later passes these as busId and msgId to
 * postTransactionList and collect. The business label in tvBusiness is shared state: setMessage
 * and getData read its text to choose the message options and to map a picked row to a code, so
 * setBusMsg or setBusiness must set it first. handleTransactionList appends a page of results and
 * ends the refresh or load-more state.
 */
package com.dranemex.hbggfw.mvpview.transaction.mvp;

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
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.transaction.fragment.TransactionFragment;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionPwRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionModel {
  /**获取业务信息列表*/
  public void postTransactionList(int pageNum, String timeType, String areaId, int busId, int msgId, ProgressDialogCallBack callBack){
    //地区
    String area = areaId;
    //时间
    String time = timeType;
    // A time type of "-1" means no time filter and is sent as an empty publishTimeType; calling
    // equals here requires timeType and areaId to be non-null.
    if (time.equals("-1")){
      time = "";
    }
    // An area of "-1" is sent as "000", so areaId "-1" gives area=000, while any other areaId is
    // sent unchanged.
    if (area.equals("-1")){
      area = "000";
    }
    // The page number goes as a string and the page size comes from Constant, so paging depends on
    // both the caller's counter and that constant.
    PostRequest postRequest = EasyHttp.post("mobile/api/getJyxx")
        .params("currentPage",String.valueOf(pageNum))
        .params("pageSize",Constant.REQUEST_PAGESIZE)
        .params("area", area)
        .params("publishTimeType", time);
    // busId and msgId are the codes reported earlier through onBackBusinessCode and
    // onBackMessageCode; they are sent as ywType and xxType.
    postRequest.params("ywType", String.valueOf(busId));
    postRequest.params("xxType", String.valueOf(msgId));
    // The call returns at once and the response or error is delivered later to callBack.
    postRequest.execute(callBack);
  }

  /**收藏*/
  public void postCollect(String token, String id, String name, String time, String url, ProgressDialogCallBack callBack){
    // The collect type is always "1", and the row's id goes as ggGuid together with its name, time
    // and detail URL.
    EasyHttp.post("mobile/a/collection/save")
        .params("token", token)
        .params("ggGuid", id)
        .params("ggName", name)
        .params("publishTime", time)
        .params("type", "1")
        .params("detailUrl",url)
        .execute(callBack);
  }

  /**根据入口状态设置业务和信息*/
  public void setBusMsg(int state, TextView tvBusiness, TextView tvMessage, TransactionPresenter mPresenter){
    // Sets the labels for an entry state and reports its business code; the message label is the
    // first entry getData gives for that business, the same default setMsg sets, so entry and
    // manual selection agree. A state that matches no case changes nothing and reports no code.
    switch (state){
      case Constant.TRANSACTION_STATE1:
        tvBusiness.setText("工程建设");
        tvMessage.setText("项目注册");
        // Codes follow the order of the business list in setBusiness, so code n here is the same
        // as popup row n-1 there.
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
      default:
        break;
    }
  }

  /**设置请求参数*/
  public void setBusiness(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage, TransactionPresenter mPresenter){
    //业务数据
    List<String> businessList = new ArrayList<>();
    // This order is significant: a row's position plus one becomes the business code, and setMsg
    // indexes the same order.
    businessList.add("工程建设");
    businessList.add("政府采购");
    businessList.add("土地出让");
    businessList.add("药品器械");
    businessList.add("国有产权");
    businessList.add("排污权");
    businessList.add("矿业权");
    businessList.add("补充耕地");
    businessList.add("住房保障");
    // A new popup and adapter are built on each call, and no reference is kept beyond this method
    // and its click listener.
    PopupWindow pw = new PopupWindow(mContext);
    //弹出窗口大小
    pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    View pwView = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list,null);
    //利用布局文件view为PopWindow设置布局
    pw.setContentView(pwView);
    //设置PopWindow的背景
    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    //设置点击PopWindow以外的部分，PopWindow消失
    pw.setOutsideTouchable(true);
    // Focusable together with outside-touchable lets a touch outside the popup dismiss it, as the
    // comment above says.
    pw.setFocusable(true);
    //设置PopupWindow在指定控件下方显示
    pw.showAsDropDown(llBusiness);
    // The popup is already showing, but the list is filled below and the notify call makes the
    // rows appear.
    RecyclerView recyclerView = pwView.findViewById(R.id.policy_pw_recyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
    recyclerView.setLayoutManager(layoutManager);
    TransactionPwRvAdapter pwAdapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
    recyclerView.setAdapter(pwAdapter);
    pwAdapter.addData(businessList);
    pwAdapter.notifyDataSetChanged();
    pwAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the third row (position 2) reports business code 3.
        mPresenter.getView().onBackBusinessCode(position + 1);
        //信息
        setMsg(position, tvMessage);
        // The label takes the tapped row's text, which later setMessage and getData calls match
        // against.
        tvBusiness.setText(adapter.getData().get(position).toString());
        pw.dismiss();
      }
    });
  }

  /**
   * Takes the business index 0–8 from the popup; any other value leaves the label unchanged.
   */
  private void setMsg(int position, TextView tvMessage){
    switch (position){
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
   * The options offered depend on the current tvBusiness text, so this popup reflects whichever
   * business was last chosen.
   */
  public void setMessage(Context mContext, LinearLayout llMessage, TextView tvBusiness, TextView tvMessage, TransactionPresenter mPresenter) {
    //信息
    List<String> msgList = getData(tvBusiness);
    PopupWindow pw = new PopupWindow(mContext);
    //弹出窗口大小
    pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    View pwView = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list,null);
    //利用布局文件view为PopWindow设置布局
    pw.setContentView(pwView);
    //设置PopWindow的背景
    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    //设置点击PopWindow以外的部分，PopWindow消失
    pw.setOutsideTouchable(true);
    pw.setFocusable(true);
    //设置PopupWindow在指定控件下方显示
    pw.showAsDropDown(llMessage);
    RecyclerView recyclerView = pwView.findViewById(R.id.policy_pw_recyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
    recyclerView.setLayoutManager(layoutManager);
    TransactionPwRvAdapter pwAdapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
    recyclerView.setAdapter(pwAdapter);
    pwAdapter.addData(msgList);
    pwAdapter.notifyDataSetChanged();
    pwAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For land transfer the first two rows are swapped: row 0 reports code 2, row 1 reports
        // code 1, and row 2 reports code 3; collect's business 3 branch uses the same mapping.
        if (tvBusiness.getText().toString().equals("土地出让")){
          if (position == 0) {
            //公告
            mPresenter.getView().onBackMessageCode(2);
          }else if (position == 1){
            //结果
            mPresenter.getView().onBackMessageCode(1);
          }else {
            mPresenter.getView().onBackMessageCode(position + 1);
          }
        }else {
          // Every other business uses position plus one, so its fourth row (position 3) reports
          // message code 4.
          mPresenter.getView().onBackMessageCode(position + 1);
        }
        // The label is updated after the code is reported, from the adapter's own data.
        tvMessage.setText(adapter.getData().get(position).toString());
        pw.dismiss();
      }
    });
  }

  /**设置信息数据*/
  private List<String> getData(TextView tvBusiness){
    List<String> list = new ArrayList<>();
    // Matches on display text, so the label must equal one of these strings exactly; any other
    // text returns an empty list and the popup shows no rows.
    switch (tvBusiness.getText().toString()){
      case "工程建设":
        list.add("项目注册");
        list.add("招标公告");
        list.add("开标记录");
        list.add("中标候选人");
        list.add("中标结果");
        list.add("主体信息");
        break;
      case "政府采购":
        list.add("采购公告");
        list.add("更正事项");
        list.add("采购结果");
        list.add("采购合同");
        list.add("监管处罚");
        break;
      case "土地出让":
        list.add("出让公告");
        list.add("成交公示");
        list.add("土地供应");
        break;
      case "药品器械":
        list.add("采购公告");
        list.add("采购结果");
        list.add("采购目录");
        list.add("机构名录");
        break;
      case "国有产权":
        list.add("交易公告");
        list.add("交易结果");
        break;
      case "排污权":
        list.add("交易公告");
        list.add("交易结果");
        break;
      case "矿业权":
        list.add("出让公告");
        list.add("成交结果");
        list.add("审批结果");
        break;
      case "补充耕地":
        list.add("交易公告");
        list.add("交易结果");
        break;
      case "住房保障":
        list.add("全部");
        break;
    }
    return list;
  }

  /**设置RecyclerView*/
  public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, TransactionFragment fragment, RecyclerView recyclerView){
    // autoRefresh starts the first load; the fragment, registered as both refresh and load-more
    // listener, is what reacts to these gestures.
    refreshLayout.autoRefresh();
    refreshLayout.setOnRefreshListener(fragment);
    refreshLayout.setOnLoadMoreListener(fragment);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
  }

  /**处理业务信息列表请求到的数据*/
  public void handleTransactionList(TransactionListBean bean, boolean isPullDown, int pageNum, RefreshLayout refreshLayout, TransactionListRvAdapter adapter, RecyclerView recyclerView){
    // A non-success status only shows the server message and leaves the adapter untouched.
    if (bean.getStatus().equals(Constant.REQUEST_SUCCESS)){
      if (!isPullDown){
        // On load-more, a page past the end stops early: with totalPage 3 and pageNum 4,
        // finishLoadMore(0, true, true) marks no more data and returns, skipping the finish calls
        // at the end.
        if (pageNum > bean.getTotalPage()){
          refreshLayout.finishLoadMore(0,true,true);
          return;
        }
      }
      // Results are appended, not replaced; after a pull-down the list also scrolls back to the
      // first item.
      if (bean.getData().size() != 0){
        adapter.addData(bean.getData());
        adapter.notifyDataSetChanged();
        if (isPullDown){
          recyclerView.smoothScrollToPosition(0);
        }
      }else {
        // An empty page shows a toast, and adding the empty list leaves the existing rows as they
        // were.
        ToastUtils.getInstance().showToast("没有数据");
        adapter.addData(bean.getData());
        adapter.notifyDataSetChanged();
      }
    }else {
      ToastUtils.getInstance().showToast(bean.getMessage());
    }
    // Every path that reaches here ends both states, so whichever gesture started the request
    // stops its indicator.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  /**拼接详情页地址并收藏*/
  public void collect(int busId, int msgId, BaseQuickAdapter adapter, int position, Context mContext, TransactionPresenter mPresenter){
    // A null or empty token shows a login prompt and returns before any URL is built or request
    // sent.
    if (UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")){
      ToastUtils.getInstance().showToast("请登录后收藏");
      return;
    }
    // A busId and msgId pair that matches no branch below leaves url empty, and the collect
    // request is still sent with that empty detailUrl.
    String url = "";
    // busId picks the business and msgId the message type; each branch adds the clicked row's guid
    // to a detail path for that pair.
    switch (busId){
      case 1:
        if (msgId == 1){
          //项目注册
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcXmxxDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 2){
          //招标公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbggDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 3){
          //开标记录
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcKbjlDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 4){
          //中标候选人
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcpbjggsDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 5){
          //中标结果
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbjggsDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 6){
          //主体信息
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZtxxDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }
        break;
      case 2:
        if (msgId == 1){
          //采购公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/cgggDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 2){
          //更正事项
          url = "https://www.hbggzyfwpt.cn/mobile/detail/gzsxDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 3){
          //采购结果
          url = "https://www.hbggzyfwpt.cn/mobile/detail/zbjggsDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 4){
          //采购合同
          url = "https://www.hbggzyfwpt.cn/mobile/detail/cghtDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 5){
          //监管处罚
          url = "https://www.hbggzyfwpt.cn/mobile/detail/jgcfDetail?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }
        break;
      case 3:
        // Land codes follow setMessage's swapped mapping: msgId 2 is the transfer announcement and
        // msgId 1 is the deal publicity.
        if (msgId == 2){
          //出让公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/crgg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 1){
          //成交公示
          url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/cjgs?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }
        break;
      // Business 4 does not check msgId, so every message type gets the same announcement detail
      // path.
      case 4:
        //采购公告
        url = "https://www.hbggzyfwpt.cn/mobile/detail/ypyx/cggg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        break;
      case 5:
        // Businesses 5 and 7 also append the row's projectType after the guid.
        if (msgId == 1){
          //交易公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jygg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid() +"&projectType=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getProjectType();
        }else if (msgId == 2){
          //交易结果
          url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jyjg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid() +"&projectType=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getProjectType();
        }
        break;
      case 6:
        if (msgId == 1){
          //交易公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jygg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 2){
          //交易结果
          url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jyjg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }
        break;
      case 7:
        if (msgId == 1){
          //出让公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/crgg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid()+"&projectType=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getProjectType();
        }else if (msgId == 2){
          //成交结果
          url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/cjjg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid()+"&projectType=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getProjectType();
        }
        break;
      case 8:
        if (msgId == 1){
          //交易公告
          url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jygg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }else if (msgId == 2){
          //交易结果
          url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jyjg?guid=" + ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid();
        }
        break;
    }
    // The row at position must be a TransactionListBean.DataBean; its guid, project name and
    // creation time go to the presenter together with the built URL and the stored token.
    mPresenter.postCollect(UserUtils.getUserToken(),
        ((TransactionListBean.DataBean)adapter.getData().get(position)).getGuid(),
        ((TransactionListBean.DataBean)adapter.getData().get(position)).getProjectName(),
        ((TransactionListBean.DataBean)adapter.getData().get(position)).getCreateTime(),
        url,
        mContext);
  }
}

/*
 * Binds the header row of the home list: a banner of three bundled images, an area picker, a
 * search entry, five shortcut tiles and a 3x3 grid of transaction tiles. The chosen area is kept
 * as a three-digit code in a field. It is read back from UserUtils in the constructor, changed by
 * the popup picker and saved again in "name,code" form. Each grid tile opens
 * TransactionListActivity with its own state constant and the current area code, and the other
 * tiles open fixed activities.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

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
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.BaseBean;
import com.dranemex.hbggfw.mvpview.download.activity.DownLoadActivity;
import com.dranemex.hbggfw.mvpview.guide.activity.GuideActivity;
import com.dranemex.hbggfw.mvpview.news.activity.NewsActivity;
import com.dranemex.hbggfw.mvpview.policy.activity.PolicyActivity;
import com.dranemex.hbggfw.mvpview.search.activity.HomeSearchActivity;
import com.dranemex.hbggfw.mvpview.text.activity.TextActivity;
import com.dranemex.hbggfw.mvpview.transactionlist.activity.TransactionListActivity;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionPwRvAdapter;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderHolder extends TypeViewHolder implements View.OnClickListener {

    private BGABanner bannerView;
    private Context mContext;

    private LinearLayout llArea;
    private TextView tvArea;

    /**
     * Area code sent with every transaction-list request; "000" matches index 0 of the picker
     * list, its first entry.
     */
    private String area = "000";

    private BannerModel model;

    /**
     * Every clickable view in the header routes to this holder's onClick, which tells them apart
     * by view id.
     */
    public HomeHeaderHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        bannerView = itemView.findViewById(R.id.home_banner_view);
        llArea = itemView.findViewById(R.id.fragment_home_llArea);
        tvArea = itemView.findViewById(R.id.fragment_home_tvArea);
        llArea.setOnClickListener(this);
        itemView.findViewById(R.id.fragment_home_search).setOnClickListener(this);
        itemView.findViewById(R.id.item_01).setOnClickListener(this);
        itemView.findViewById(R.id.item_02).setOnClickListener(this);
        itemView.findViewById(R.id.item_03).setOnClickListener(this);
        itemView.findViewById(R.id.item_04).setOnClickListener(this);
        itemView.findViewById(R.id.item_05).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_11).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_12).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_13).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_21).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_22).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_23).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_31).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_32).setOnClickListener(this);
        itemView.findViewById(R.id.home_msg_33).setOnClickListener(this);

        // saved value has the form "name,code"
        String saveArea = UserUtils.getArea();
        if (saveArea != null) {
            if (!saveArea.equals("")) {
                // A saved value needs a comma; the part before it is shown as the label and the
                // part after it becomes the area code.
                String[] split = saveArea.split(",");
                tvArea.setText(split[0]);
                area = split[1];
            }
        }

        // Created after the views are looked up because it configures the banner view found above.
        model = new BannerModel(bannerView);
    }

    public void loadURLImages(List<String> images){
        model.loadURLImages(images);
    }

    public void loadLocalImages(List<Integer> images){
        model.loadLocalImages(images);
    }

    @Override
    public void bindHolder(BaseBean bean) {
        // The bean's fields are not read: any HomeHeaderBean rebinds the same three local banner
        // images.
        if (bean instanceof HomeHeaderBean) {
            List<Integer> list = new ArrayList<>();
            list.add(R.mipmap.home_banner_1);
            list.add(R.mipmap.home_banner_2);
            list.add(R.mipmap.home_banner_3);
            model.loadLocalImages(list);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Opens the area picker popup, which may change the area used by the grid tiles below.
            case R.id.fragment_home_llArea:
                setArea();
                break;

            case R.id.fragment_home_search:
                ActivityUtil.goNextActivity(mContext, HomeSearchActivity.class);

                break;

            // The nine grid tiles differ only in the state constant, from TRANSACTION_STATE1 to
            // TRANSACTION_STATE9, and all of them pass the area code current at the moment of the
            // click.
            case R.id.home_msg_11: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE1);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_12: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE2);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_13: {

                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE3);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);

                }
                break;

            case R.id.home_msg_21: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE4);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_22: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE5);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_23: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE6);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_31: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE7);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_32: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE8);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            case R.id.home_msg_33: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", Constant.TRANSACTION_STATE9);
                    bundle.putString("area", area);
                    ActivityUtil.goNextActivity(mContext, TransactionListActivity.class, bundle);
                }
                break;

            // The five shortcut tiles open their activities with no extras.
            case R.id.item_01:
                ActivityUtil.goNextActivity(mContext, NewsActivity.class);
                break;
            case R.id.item_02:
                ActivityUtil.goNextActivity(mContext, PolicyActivity.class);
                break;

            case R.id.item_03:
                ActivityUtil.goNextActivity(mContext, TextActivity.class);
                break;

            case R.id.item_04:
                ActivityUtil.goNextActivity(mContext, GuideActivity.class);
                break;

            case R.id.item_05:
                ActivityUtil.goNextActivity(mContext, DownLoadActivity.class);
                break;
        }
    }

    /**
     * Shows the area list in a drop-down below the area row. A tap on an entry sets the label, the
     * code and the saved value together and then closes the popup.
     */
    private void setArea() {

        // Declared final so the click listener below can read it to map a tapped position to its
        // name.
        final List<String> data = getAreaList();

        final PopupWindow popupWindow = new PopupWindow(mContext);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = LayoutInflater.from(mContext).inflate(R.layout.pw_policy_list, null);
        popupWindow.setContentView(v);
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 控件初始化
        popupWindow.showAsDropDown(llArea);
        RecyclerView recyclerView = v.findViewById(R.id.policy_pw_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the area names in list order, so a tapped position is the index
        // into getAreaList.
        TransactionPwRvAdapter adapter = new TransactionPwRvAdapter(R.layout.item_pw_policy_rv);
        recyclerView.setAdapter(adapter);
        // The data is added after the adapter is attached to the RecyclerView, and
        // notifyDataSetChanged then forces the list to draw it.
        adapter.addData(data);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // area code is the list index padded to three digits
                if (position < 10) {
                    // Position 3 becomes "003".
                    area = "00" + position;
                } else {
                    // Position 12 becomes "012"; the list has 19 entries, so the largest code is
                    // "018".
                    area = "0" + position;
                }
                tvArea.setText(data.get(position));
                // Saved as "name,code", the form the constructor splits on the comma when the
                // holder is created again.
                UserUtils.setArea(data.get(position) + "," + area);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * The order of this list is the area code: each entry's index becomes its code, so adding,
     * removing or reordering entries changes the codes sent.
     */
    private List<String> getAreaList() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("省级");
        data.add("武汉");
        data.add("黄石");
        data.add("十堰");
        data.add("荆州");
        data.add("宜昌");
        data.add("襄阳");
        data.add("鄂州");
        data.add("荆门");
        data.add("黄冈");
        data.add("孝感");
        data.add("咸宁");
        data.add("随州");
        data.add("恩施");
        data.add("仙桃");
        data.add("天门");
        data.add("潜江");
        data.add("神农架");
        return data;
    }
}

/*
 * Binds one notice row: it shows the bean's title, category label and date. A tap opens
 * TodayDetailActivity with a detail URL built from the category and the guid.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.beans.BaseBean;
import com.dranemex.hbggfw.mvpview.detail.activity.TodayDetailActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;

public class HomeItemHolder extends TypeViewHolder {

    private TextView textView,typeView,timeView;
    private RelativeLayout rlItem;

    private Context mContext;

    public HomeItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        rlItem=itemView.findViewById(R.id.home_item_rlItem);
        textView=itemView.findViewById(R.id.home_item_title);
        typeView=itemView.findViewById(R.id.home_item_type);
        timeView=itemView.findViewById(R.id.home_item_time);
    }

    /**
     * Beans that are not HomeItemBean leave the row's views as they were.
     */
    @Override
    public void bindHolder(BaseBean bean) {
        if(bean instanceof HomeItemBean){
            final HomeItemBean ibean=(HomeItemBean)bean;
            textView.setText(ibean.getBtext());
            typeView.setText(ibean.getBtype());
            timeView.setText(ibean.getBtime());
            // A new listener is set on every bind, so a reused holder always opens the notice it
            // currently shows.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();

                    // The category label, set by HomeModel, picks the detail path, and the guid is
                    // appended as a query value.
                    if ("建设工程".equals(ibean.getBtype())) {
                        bundle.putString("detailUrl", "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbggDetail?guid=" + ibean.getGuid());
                    } else if ("政府采购".equals(ibean.getBtype())) {
                        bundle.putString("detailUrl", "https://www.hbggzyfwpt.cn/mobile/detail/cgggDetail?guid=" + ibean.getGuid());
                    }
                    // If the label matches neither category, the activity is still started, with
                    // no detailUrl in the bundle.
                    ActivityUtil.goNextActivity(mContext, TodayDetailActivity.class, bundle);

                }
            });
        }
    }
}

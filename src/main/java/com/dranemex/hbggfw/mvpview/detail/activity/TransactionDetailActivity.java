/*
 * Opens a transaction detail by handing the serialized DataBean and two integer codes from the
 * intent to the presenter. It also passes the title view, the context and the LinearLayout, and
 * the presenter works out what to show and which title to set from those values. The back button
 * finishes the activity.
 */
package com.dranemex.hbggfw.mvpview.detail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.detail.mvp.TransactionDetailPresenter;
import com.dranemex.hbggfw.mvpview.detail.mvp.TransactionDetailView;

public class TransactionDetailActivity extends BaseActivity<TransactionDetailPresenter>
        implements TransactionDetailView {
    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_commonDetail_ll)
    LinearLayout linearLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_commondetail;
    }

    @Override
    protected TransactionDetailPresenter createPresenter() {
        return new TransactionDetailPresenter();
    }

    @Override
    protected void initData() {
        // getInt yields 0 for either code when its key is missing, and that 0 reaches the
        // presenter as a real code.
        int businessCode = getIntent().getExtras().getInt("businessCode");
        int messageCode = getIntent().getExtras().getInt("messageCode");
        // The sender must have put a TransactionListBean.DataBean under "dataBean"; if the key is
        // absent the extra is null and null is passed on.
        TransactionListBean.DataBean dataBean = (TransactionListBean.DataBean) getIntent().getSerializableExtra("dataBean");

        // The views are passed in so the presenter can set the title and fill the layout itself.
        mPresenter.getUrl(dataBean, businessCode, messageCode, content, mContext, linearLayout);
    }


    @OnClick(R.id.header_title_left)
    public void onViewClick(View view) {
        if (view.getId() == R.id.header_title_left) {
            this.finish();
        }
    }

    @Override
    public void onHistory(HistoryBean bean) {

    }
}

/*
 * Loads a page from the "detailUrl" extra into the LinearLayout through the presenter, under a
 * fixed header title. The back button finishes the activity.
 */
package com.dranemex.hbggfw.mvpview.detail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.mvpview.detail.mvp.TodayDetailPresenter;
import com.dranemex.hbggfw.mvpview.detail.mvp.TodayDetailView;

public class TodayDetailActivity extends BaseActivity<TodayDetailPresenter>
        implements TodayDetailView {
    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_commonDetail_ll)
    LinearLayout linearLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_commondetail;
    }

    @Override
    protected TodayDetailPresenter createPresenter() {
        return new TodayDetailPresenter();
    }

    @Override
    protected void initData() {
        // The title is fixed and does not depend on any extra.
        content.setText("今日公告");

        String url = getIntent().getExtras().getString("detailUrl");

        // The value is passed on unchanged. Unlike ColHisDetailActivity there is no file branch,
        // so a comma-separated value is treated as a page address.
        mPresenter.loadWeb(mContext, linearLayout, url);
    }

    @OnClick(R.id.header_title_left)
    public void onViewClick(View view) {
        if (view.getId() == R.id.header_title_left) {
            this.finish();
        }
    }
}

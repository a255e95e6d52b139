/*
 * Shows a four-column grid of filter options in two sections, keeps at most one pick per section,
 * and on save hands both picks to the presenter, which turns them into result codes. The presenter
 * builds the rows in a fixed order: header at 0, the first section's options at 1–4, header at 5,
 * and the second section's options from 6 on. The activity tracks each pick as an adapter
 * position. The selection flags on the row beans decide what is drawn. Every change must update
 * both, or the highlighted row and the saved result will differ.
 */
package com.dranemex.hbggfw.mvpview.keyword.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.ResponseBean;
import com.dranemex.hbggfw.mvpview.keyword.mvp.KeywordAdapter;
import com.dranemex.hbggfw.mvpview.keyword.mvp.KeywordBean;
import com.dranemex.hbggfw.mvpview.keyword.mvp.KeywordPresenter;
import com.dranemex.hbggfw.mvpview.keyword.mvp.KeywordView;
import com.dranemex.hbggfw.mvpview.keyword.mvp.SectionBean;

/**
 * 关键字筛选
 */

public class KeywordActivity extends BaseActivity<KeywordPresenter> implements KeywordView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.header_title_content)
    TextView titleView;
    @BindView(R.id.header_title_left)
    RelativeLayout leftView;
    @BindView(R.id.header_title_icon_right)
    ImageView closeView;
    @BindView(R.id.keyword_recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in initData and passed to the presenter, which fills it with rows; it is the only
     * source of row data for clicks and saving.
     */
    KeywordAdapter adapter;

    /**
     * Adapter position of the picked option in the first section (1 to 4), or -1 when none is
     * picked.
     */
    private int section1 = -1;
    /**
     * Adapter position of the picked option in the second section, or -1; initData and reset
     * overwrite it with the position preselected from the stored area.
     */
    private int section2 = -1;

    @Override
    protected int getLayout() {
        return R.layout.transaction_keyword;
    }

    @Override
    protected KeywordPresenter createPresenter() {
        return new KeywordPresenter();
    }

    @Override
    protected void initData() {
        titleView.setText("筛选");
        leftView.setVisibility(View.INVISIBLE);
        closeView.setImageResource(R.mipmap.close_icon);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        adapter = new KeywordAdapter(R.layout.keyword_item, R.layout.keyword_header);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The returned position is the row the model already marked as selected, or -1, so the
        // tracked pick matches the highlighted row from the start.
        section2 = mPresenter.loadTempDatas(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onHandle(ResponseBean responseBean) {
    }

    @OnClick({R.id.header_title_right, R.id.keyword_reset, R.id.keyword_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_right:
                finish();
                break;
            case R.id.keyword_reset:
                section1 = -1;
                section2 = -1;
                // Clearing first is required because loadTempDatas appends its 24 rows with
                // addData; without it the list would double and every position would shift past
                // the ranges the click logic expects.
                adapter.getData().clear();
                section2 = mPresenter.loadTempDatas(adapter);
                break;
            case R.id.keyword_save:
                // Raw adapter positions are passed on; the model maps them to codes, sets the
                // result and finishes this activity.
                mPresenter.finishAct(section1, section2, mContext);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row is a SectionBean; header rows carry no KeywordBean, so they are filtered out
        // before the cast below.
        SectionBean mySection = (SectionBean) adapter.getData().get(position);
        if (mySection.isHeader) {
            Logger.e("点击 header");
        } else {
            KeywordBean bean = (KeywordBean) mySection.t;
            // Position 0 is a header and is handled above, so this branch only sees the first
            // section's options 1–4. Higher positions belong to the second section.
            if (position < 5) {
                if (section1 == -1) {
                    bean.setSelect(true);
                } else {
                    // Tapping the already-picked option leaves it selected; there is no
                    // toggle-off. Example: section1 is 2 and the user taps 4, so row 2 is cleared,
                    // row 4 is set and section1 becomes 4.
                    if (section1 != position) {
                        SectionBean first_Section = (SectionBean) adapter.getData().get(section1);
                        KeywordBean first_bean = (KeywordBean) first_Section.t;
                        first_bean.setSelect(false);
                        bean.setSelect(true);
                    }
                }
                section1 = position;
            } else {
                if (section2 == -1) {
                    bean.setSelect(true);
                } else {
                    // Same single-choice rule for the second section: the previous row's flag is
                    // cleared before the new one is set.
                    if (section2 != position) {
                        SectionBean first_Section = (SectionBean) adapter.getData().get(section2);
                        KeywordBean first_bean = (KeywordBean) first_Section.t;
                        first_bean.setSelect(false);
                        bean.setSelect(true);
                    }
                }
                section2 = position;
            }
            // A full refresh is used because two rows change, the old pick losing its highlight
            // and the new one gaining it.
            adapter.notifyDataSetChanged();
            Logger.e("点击 item , " + position);
        }
    }
}

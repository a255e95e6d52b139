/*
 * Shows one of six content categories, chosen by the "state" extra, under a title that matches it.
 * Four categories build a detail address from the "guid" extra and have the presenter load it as a
 * web page into the LinearLayout. The other two read a file address and name from the extras and
 * ask the presenter to download the file. The presenter then reports the local copy through
 * onBackPdfPath, which feeds it to the ReadFileView and shows it. onDestroy stops the viewer.
 */
package com.dranemex.hbggfw.mvpview.detail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.mvpview.detail.mvp.CommonDetailPresenter;
import com.dranemex.hbggfw.mvpview.detail.mvp.CommonDetailView;
import com.dranemex.hbggfw.view.ReadFileView;

import java.io.File;

public class CommonDetailActivity extends BaseActivity<CommonDetailPresenter>
        implements CommonDetailView {
    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_commonDetail_ll)
    LinearLayout linearLayout;

    /**
     * Assigned by findViewById in initData and null before then, which is why onDestroy checks it.
     */
    private ReadFileView readFileView;

    @Override
    public void onBackPdfPath(final String path) {
        readFileView.setOnGetFilePathListener(new ReadFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(ReadFileView view) {
                view.displayFile(new File(path));
            }
        });
        readFileView.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commondetail;
    }

    @Override
    protected CommonDetailPresenter createPresenter() {
        return new CommonDetailPresenter();
    }

    @Override
    protected void initData() {
        readFileView = (ReadFileView) findViewById(R.id.activity_commonDetail_readFileView);
        //初始化Views

        int state = getIntent().getExtras().getInt("state");

        // Used only by the web categories; the file categories ignore it and read "url" and
        // "fileName" instead.
        String guid = getIntent().getExtras().getString("guid");

        // An unmatched state falls to default, which leaves the title unset and loads nothing.
        switch (state) {
            case Constant.COMMON_DETAIL1://图片新闻
                content.setText("图片新闻");

                // The guid is appended as-is to the query, so guid "abc" ends the address with
                // "guid=abc". The first two cases share one request path and differ only in type
                // (1 and 2).
                String url = "https://www.hbggzyfwpt.cn/mobile/detail/getXwggDetail?type=1&guid=" + guid;

                mPresenter.loadWeb(mContext, linearLayout, url);

                break;
            case Constant.COMMON_DETAIL2://综合新闻
                content.setText("综合新闻");

                String url2 = "https://www.hbggzyfwpt.cn/mobile/detail/getXwggDetail?type=2&guid=" + guid;

                mPresenter.loadWeb(mContext, linearLayout, url2);

                break;
            case Constant.COMMON_DETAIL3://政策法规
                content.setText("政策法规");

                // This case and the fifth share a second request path, with type 4 here and 3
                // there.
                String url3 = "https://www.hbggzyfwpt.cn/mobile/detail/getJyzkDetail?type=4&guid=" + guid;

                mPresenter.loadWeb(mContext, linearLayout, url3);

                break;
            case Constant.COMMON_DETAIL4://示范文本
                content.setText("示范文本");

                String urlFile1 = getIntent().getExtras().getString("url");

                String fileName1 = getIntent().getExtras().getString("fileName");

                Logger.e("文件地址: " + urlFile1 + " , " + "文件名称: " + fileName1);

                // The viewer becomes visible only for the two file categories.
                readFileView.setVisibility(View.VISIBLE);
                mPresenter.downloadPDF(mContext, urlFile1, fileName1);

                break;
            case Constant.COMMON_DETAIL5://使用指南
                content.setText("使用指南");

                String url5 = "https://www.hbggzyfwpt.cn/mobile/detail/getJyzkDetail?type=3&guid=" + guid;

                mPresenter.loadWeb(mContext, linearLayout, url5);

                break;
            case Constant.COMMON_DETAIL6://下载专区
                content.setText("下载专区");

                // Same extras and download steps as the fourth case; only the title differs.
                String urlFile = getIntent().getExtras().getString("url");

                String fileName = getIntent().getExtras().getString("fileName");

                Logger.e("文件地址: " + urlFile + " , " + "文件名称: " + fileName);

                readFileView.setVisibility(View.VISIBLE);
                mPresenter.downloadPDF(mContext, urlFile, fileName);

                break;

            default:
                break;
        }
    }

    @OnClick(R.id.header_title_left)
    public void onViewClick(View view) {
        // The id check keeps the handler tied to the back button even if more views are routed to
        // it later.
        if (view.getId() == R.id.header_title_left) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against an activity destroyed before initData ran.
        if (readFileView != null)
            readFileView.onStopDisplay();
    }
}

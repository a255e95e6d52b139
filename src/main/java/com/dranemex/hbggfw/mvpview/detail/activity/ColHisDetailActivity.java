/*
 * Shows one detail item, either as a downloaded file in a ReadFileView or as a web page in the
 * layout's LinearLayout, depending on the "detailUrl" extra. initData reads the extras and picks
 * the branch, then hands the "state" code to the presenter to set the header title. When the
 * download is done, the presenter calls onBackPdfPath with a local path, which gives that path to
 * the viewer and shows it. onDestroy stops the viewer's display.
 */
package com.dranemex.hbggfw.mvpview.detail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.mvpview.detail.mvp.ColHisDetailPresenter;
import com.dranemex.hbggfw.mvpview.detail.mvp.ColHisDetailView;
import com.dranemex.hbggfw.view.ReadFileView;

import java.io.File;

public class ColHisDetailActivity extends BaseActivity<ColHisDetailPresenter>
        implements ColHisDetailView {
    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_commonDetail_ll)
    LinearLayout linearLayout;

    /**
     * Looked up by hand in initData rather than bound by annotation, so it stays null until
     * initData has run.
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
    protected ColHisDetailPresenter createPresenter() {
        return new ColHisDetailPresenter();
    }

    @Override
    protected void initData() {
        readFileView = (ReadFileView) findViewById(R.id.activity_commonDetail_readFileView);
        //初始化Views

        int state = getIntent().getExtras().getInt("state");

        String url = getIntent().getExtras().getString("detailUrl");

        // "fileUrl,fileName" opens the file viewer, anything else is loaded as a web page
        if (url.contains(",")) {
            Logger.e("连接: " + url);
            // Splits on every comma: "a/b.pdf,b.pdf" gives news[0] = "a/b.pdf" as the address and
            // news[1] = "b.pdf" as the name; any later parts are ignored.
            String[] news = url.split(",");
            Logger.e("文件地址: " + news[0] + " , " + "文件名称: " + news[1]);

            // Only the file branch makes the viewer visible; the web branch leaves it as the
            // layout declares it.
            readFileView.setVisibility(View.VISIBLE);
            mPresenter.downloadPDF(mContext, news[0], news[1]);
        } else {
            mPresenter.loadWeb(mContext, linearLayout, url);
        }

        // The title comes from the state code alone, whichever branch was taken.
        mPresenter.setTitle(state, content);
    }

    @OnClick(R.id.header_title_left)
    public void onViewClick(View view) {
        if (view.getId() == R.id.header_title_left) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData assigned the viewer.
        if (readFileView != null)
            readFileView.onStopDisplay();
    }
}

/*
 * Shows a file name and hands the file to another app for viewing. The caller sets a listener and
 * calls show, and the listener replies by passing a File to displayFile. displayFile labels the
 * view and starts an ACTION_VIEW intent through a FileProvider content URI. onStopDisplay drops
 * the listener, so later show calls do nothing.
 */
package com.dranemex.hbggfw.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranemex.hbggfw.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * 显示下载好的文件：列出文件名，并交给系统中能打开该类型文件的应用查看
 */
public class ReadFileView extends LinearLayout {

    /**
     * Must equal the authority under which a FileProvider is declared; getUriForFile throws for an
     * unknown authority.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.dranemex.hbggfw.fileprovider";

    private final TextView tvFileName;

    private OnGetFilePathListener mOnGetFilePathListener;

    public ReadFileView(Context context) {
        this(context, null);
    }

    public ReadFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tvFileName = new TextView(context);
        tvFileName.setGravity(Gravity.CENTER);
        // 16dp converted to pixels, for example 48 at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        tvFileName.setPadding(padding, padding, padding, padding);
        addView(tvFileName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.mOnGetFilePathListener = listener;
    }

    /**
     * 向调用方索取文件，调用方通过 {@link #displayFile(File)} 交回
     */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        tvFileName.setText(file.getName());
        openFile(file);
    }

    public void onStopDisplay() {
        mOnGetFilePathListener = null;
        tvFileName.setText("");
    }

    private void openFile(File file) {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file must lie in a directory configured for this provider, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // The read grant lets the viewing app open the content URI, and NEW_TASK allows the start
        // from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance().showToast("没有可以打开该文件的应用");
        }
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null) {
                return mimeType;
            }
        }
        return "*/*";
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(ReadFileView readFileView);
    }
}

/*
 * Drives a TextView as a countdown: while running it is disabled and shows the seconds left, and
 * when finished it returns to the text it had at construction.
 */
package com.dranemex.hbggfw.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中不可点击并显示剩余秒数，结束后恢复原文字
 */
public class CountDownTimerView extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public CountDownTimerView(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms left shows 60s and 59000 ms shows 59s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
    }
}

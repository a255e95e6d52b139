/*
 * Decides from a touch event whether the soft keyboard should be hidden.
 */
package com.dranemex.hbggfw.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 软键盘相关
 */
public class ToolUtils {

    private ToolUtils() {
    }

    /**
     * 点击位置不在当前获得焦点的输入框内时，需要隐藏软键盘
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            float x = event.getRawX();
            float y = event.getRawY();
            // The bounds are strict, so a touch on the edge counts as outside: with left 100 and
            // width 200, an x of 300 returns true. Views other than EditText always give false.
            return !(x > left && x < right && y > top && y < bottom);
        }
        return false;
    }
}

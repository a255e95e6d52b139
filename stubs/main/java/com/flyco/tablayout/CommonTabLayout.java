// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), not served by any registry here:
// a row of tabs (title + icon above) that each show one fragment in a container, hiding the others.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    /**
     * Fixed colours, unlike the library, which reads the selected and unselected text colours from
     * layout attributes.
     */
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int currentTab = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragmentList) {
        // No check on empty or null input, unlike the library, which throws IllegalStateException
        // when the tab entities are null or empty.
        tabs.clear();
        tabs.addAll(tabEntities);
        fragments.clear();
        fragments.addAll(fragmentList);
        fragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) transaction.add(containerViewId, fragment);
            if (i == 0) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();

        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = -1;
        updateTabs(0);
    }

    /** Shows the fragment of the tab and hides the others. */
    private void select(int index) {
        // Tab taps reach no listener in this stub, unlike the library, which calls an
        // OnTabSelectListener with onTabSelect, or onTabReselect when the current tab is tapped
        // again.
        if (index == currentTab || fragmentManager == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
        updateTabs(index);
    }

    private void updateTabs(int selected) {
        currentTab = selected;
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean isSelected = i == selected;
            CustomTabEntity entity = tabs.get(i);
            int iconRes = isSelected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}

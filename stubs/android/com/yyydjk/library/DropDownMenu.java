/*
 * Stand-in for DropDownMenu (com.yyydjk.library), which no registry serves: only the members the
 * app calls. A row of tabs over the content; a tab opens its popup view over the content, tapping
 * it again, the shade below the popup, or closeMenu() hides it; setTabText names the open tab.
 */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout container;
    private final FrameLayout popups;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        // The library's own attributes, such as tab and shade colours, are not read; those colours
        // are fixed here.
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // the shade over the content while a popup is open; a tap on it closes the popup
        popups = new FrameLayout(context);
        popups.setBackgroundColor(0x88000000);
        popups.setVisibility(GONE);
        popups.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    /** One tab per text, opening the popup view at the same index; the content fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(popups, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // There is no size check, unlike the library's IllegalArgumentException: a shorter
        // popupViews fails in get, and extra popup views are never added.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.BLACK);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popup.setClickable(true);
            popups.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Sets the text of the open tab. */
    public void setTabText(String text) {
        if (current != -1) {
            ((TextView) tabs.getChildAt(current)).setText(text);
        }
    }

    public void closeMenu() {
        if (current != -1) {
            popups.getChildAt(current).setVisibility(GONE);
            ((TextView) tabs.getChildAt(current)).setTextColor(Color.BLACK);
            popups.setVisibility(GONE);
            current = -1;
        }
    }

    private void switchMenu(int index) {
        if (current == index) {
            closeMenu();
            return;
        }
        closeMenu();
        current = index;
        // The popup and shade appear at once; the library animates them.
        popups.getChildAt(index).setVisibility(VISIBLE);
        ((TextView) tabs.getChildAt(index)).setTextColor(0xFFE65100);
        popups.setVisibility(VISIBLE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}

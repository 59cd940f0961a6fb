package com.pririvik.androidapp.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Turns touch handling of a whole view tree on or off (e.g. while a panel is open above it).
 */
public class ViewTouch {

    public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        if (viewGroup == null) return;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }
}

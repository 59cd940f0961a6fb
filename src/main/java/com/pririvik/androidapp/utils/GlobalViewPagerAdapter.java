package com.pririvik.androidapp.utils;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter of the sign-up wizard: one page per added fragment, in the order added.
 */
public class GlobalViewPagerAdapter extends BaseViewPagerAdapter {

    public GlobalViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}

package com.pririvik.androidapp.utils;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the fragments added with addFragment, in the order added; each title is the
 * page title of its fragment (shown by a TabLayout set up with the pager).
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();
    private final FragmentManager manager;

    public BaseViewPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.manager = manager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * The fragment manager keeps pages under their item id: each fragment gets its own, so a new
     * adapter set on the same pager shows its own fragments rather than the earlier adapter's.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    /**
     * Pages kept for this pager under ids that are not this adapter's (an earlier adapter's, or
     * those a recreated activity restores) are removed, so they do not stay active behind its own.
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        String pagerTag = "android:switcher:" + container.getId() + ":";
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith(pagerTag) && !fragmentList.contains(fragment)) {
                manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }
}

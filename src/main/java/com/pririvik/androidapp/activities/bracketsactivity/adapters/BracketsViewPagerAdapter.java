package com.pririvik.androidapp.activities.bracketsactivity.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData;

import java.util.ArrayList;

/**
 * One page per bracket round: page i is a BracketsColomnFragment of column i with section number i,
 * titled with the round's title (shown by the TabLayout set up with the pager).
 */
public class BracketsViewPagerAdapter extends FragmentStatePagerAdapter {
    protected final ArrayList<BracketsColumnData> columns;

    public BracketsViewPagerAdapter(FragmentManager fragmentManager, ArrayList<BracketsColumnData> columns) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return BracketsColomnFragment.newInstance(position, columns.get(position).getMatches());
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        ArrayList<BracketsCustomDataSet> matches = columns.get(position).getMatches();
        return matches == null || matches.isEmpty() ? "" : matches.get(0).getRoundTitle();
    }
}

/*
 * Turns each round column into a team page: it inherits the column list, page count and round
 * titles and replaces only page creation.
 */
package com.pririvik.androidapp.activities.bracketsactivity.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pririvik.androidapp.activities.bracketsactivity.Fragment.TeamsBracketsColomnFragment;
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData;

import java.util.ArrayList;

/**
 * The rounds pager of BracketsViewPagerAdapter for a team bracket: page i is a TeamsBracketsColomnFragment.
 */
public class TeamsBracketsViewPagerAdapter extends BracketsViewPagerAdapter {

    public TeamsBracketsViewPagerAdapter(FragmentManager fragmentManager, ArrayList<BracketsColumnData> columns) {
        super(fragmentManager, columns);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is always below getCount, because the pager asks only for positions in that
        // range, so the column lookup stays inside the list.
        return TeamsBracketsColomnFragment.newInstance(position, columns.get(position).getMatches());
    }
}

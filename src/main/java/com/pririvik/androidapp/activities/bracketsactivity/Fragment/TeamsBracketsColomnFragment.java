package com.pririvik.androidapp.activities.bracketsactivity.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsCellRecyclerAdapter;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;

import java.util.ArrayList;

/**
 * One round of a team bracket: the column of BracketsColomnFragment with team cells, one page of the
 * rounds pager of the TeamsDrawsFragment that hosts it (child fragment).
 */
public class TeamsBracketsColomnFragment extends BracketsColomnFragment {

    public static TeamsBracketsColomnFragment newInstance(int sectionNumber, ArrayList<BracketsCustomDataSet> colomnList) {
        return withArguments(new TeamsBracketsColomnFragment(), sectionNumber, colomnList);
    }

    @Override
    protected RecyclerView.Adapter<?> cellAdapter(ArrayList<BracketsCustomDataSet> cells) {
        TeamsBracketsCellRecyclerAdapter adapter = new TeamsBracketsCellRecyclerAdapter(this, requireContext(), cells);
        adapter.setList(cells);
        return adapter;
    }
}

package com.pririvik.androidapp.activities.bracketsactivity.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.bracketsactivity.BracketsActivity;
import com.pririvik.androidapp.activities.bracketsactivity.DrawsFragment;
import com.pririvik.androidapp.activities.bracketsactivity.TeamsDrawsFragment;
import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsCellRecyclerAdapter;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One round of a bracket: a vertical list of cells, one page of the rounds pager. The host is the
 * DrawsFragment or TeamsDrawsFragment that owns the pager (child fragment) or the BracketsActivity.
 * The column shown is compact (shrink height) and the next one expanded, so each of its matches
 * lines up with two of the current round; scrolling the shown column scrolls its neighbours through
 * the host.
 */
public class BracketsColomnFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "sectionNumber";
    private static final String ARG_COLOMN_LIST = "colomnList";

    private int sectionNumber;
    private ArrayList<BracketsCustomDataSet> colomnList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> cellAdapter;
    private int currentBracketSize;
    private int previousBracketSize;

    public static BracketsColomnFragment newInstance(int sectionNumber, ArrayList<BracketsCustomDataSet> colomnList) {
        return withArguments(new BracketsColomnFragment(), sectionNumber, colomnList);
    }

    protected static <F extends BracketsColomnFragment> F withArguments(F fragment, int sectionNumber, ArrayList<BracketsCustomDataSet> colomnList) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_SECTION_NUMBER, sectionNumber);
        arguments.putSerializable(ARG_COLOMN_LIST, colomnList);
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sectionNumber = arguments.getInt(ARG_SECTION_NUMBER);
            if (arguments.getSerializable(ARG_COLOMN_LIST) != null) {
                colomnList = (ArrayList<BracketsCustomDataSet>) arguments.getSerializable(ARG_COLOMN_LIST);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brackets_colomn, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isDouble = isDoubleRequest();
        int shrinkValue = (int) getResources().getDimension(isDouble ? R.dimen.shrink_value_double : R.dimen.shrink_value);
        int expandValue = (int) getResources().getDimension(isDouble ? R.dimen.expand_value_double : R.dimen.expand_value);
        // The first round opens compact; the later ones wait expanded until they are swiped in.
        setRowSizes(sectionNumber == 0 ? shrinkValue : expandValue);

        recyclerView = view.findViewById(R.id.rvBracketsColomn);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        cellAdapter = cellAdapter(colomnList);
        recyclerView.setAdapter(cellAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                sendScrollToHost(dx, dy);
            }
        });
    }

    /** The adapter of the column's cells, holding them. */
    protected RecyclerView.Adapter<?> cellAdapter(ArrayList<BracketsCustomDataSet> cells) {
        BracketsCellRecyclerAdapter adapter = new BracketsCellRecyclerAdapter(this, requireContext(), cells);
        adapter.setList(cells);
        return adapter;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public List getColomnList() {
        return colomnList;
    }

    public int getCurrentBracketSize() {
        return currentBracketSize;
    }

    public int getPreviousBracketSize() {
        return previousBracketSize;
    }

    /**
     * Gives every cell of the column the height of a compact round. reduced marks the further
     * shrink of the column left behind by a swipe; the cells take the given height either way.
     */
    public void shrinkView(int height, boolean reduced) {
        resize(height);
    }

    /**
     * Gives every cell the height of the round next to the one shown.
     */
    public void expandHeight(int height) {
        resize(height);
    }

    /**
     * Scrolls this column by the amount the shown column moved, when the host addresses it by its
     * own section number.
     */
    public void scrollOtherFragmentsViews(int xScroll, int yScroll, int sectionNumber) {
        if (sectionNumber == this.sectionNumber && recyclerView != null) {
            recyclerView.scrollBy(xScroll, yScroll);
        }
    }

    private void resize(int height) {
        previousBracketSize = currentBracketSize;
        setRowSizes(height);
        if (cellAdapter != null) {
            cellAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each match block of a cell takes the height; the connector between the two matches runs from
     * the middle of the first to the middle of the second.
     */
    private void setRowSizes(int height) {
        currentBracketSize = height;
        for (BracketsCustomDataSet row : colomnList) {
            row.setHeight(height);
            row.setTopMargin(height / 2);
            row.setBottomMargin(height / 2);
        }
    }

    private boolean isDoubleRequest() {
        Fragment parent = getParentFragment();
        if (parent instanceof DrawsFragment) {
            return Boolean.TRUE.equals(((DrawsFragment) parent).getIsDoubleRequestInProgress());
        }
        if (parent instanceof TeamsDrawsFragment) {
            return Boolean.TRUE.equals(((TeamsDrawsFragment) parent).getIsDoubleRequestInProgress());
        }
        if (getActivity() instanceof BracketsActivity) {
            return Boolean.TRUE.equals(((BracketsActivity) getActivity()).getIsDoubleRequestInProgress());
        }
        return false;
    }

    /**
     * Only the column the user is looking at drives the others.
     */
    private void sendScrollToHost(int dx, int dy) {
        Fragment parent = getParentFragment();
        if (parent instanceof DrawsFragment) {
            DrawsFragment host = (DrawsFragment) parent;
            if (host.getCurrentFragmentNumber() == sectionNumber) {
                host.sendScrollDataToActivity(dx, dy);
            }
        } else if (parent instanceof TeamsDrawsFragment) {
            TeamsDrawsFragment host = (TeamsDrawsFragment) parent;
            if (host.getCurrentFragmentNumber() == sectionNumber) {
                host.sendScrollDataToActivity(dx, dy);
            }
        } else if (getActivity() instanceof BracketsActivity) {
            BracketsActivity host = (BracketsActivity) getActivity();
            if (host.getCurrentFragmentNumber() == sectionNumber) {
                host.sendScrollDataToActivity(dx, dy);
            }
        }
    }
}

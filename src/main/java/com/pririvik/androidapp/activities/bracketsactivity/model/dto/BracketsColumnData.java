/*
 * Wraps one list of BracketsCustomDataSet entries in a Serializable holder; the constructor and
 * setMatches store the given list reference without copying, so changes made through getMatches
 * reach the caller's list too.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model.dto;

import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;

import java.io.Serializable;
import java.util.ArrayList;

public class BracketsColumnData implements Serializable {
    public ArrayList<BracketsCustomDataSet> matches;

    public BracketsColumnData(ArrayList<BracketsCustomDataSet> matches) {
        this.matches = matches;
    }

    public ArrayList<BracketsCustomDataSet> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<BracketsCustomDataSet> matches) {
        this.matches = matches;
    }
}

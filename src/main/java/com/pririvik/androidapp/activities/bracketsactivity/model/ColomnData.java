/*
 * Wraps one bracket column as a list of MatchData; as it is Serializable, MatchData and
 * CompetitorData must stay serializable for it to be written out.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ColomnData implements Serializable {

    public ArrayList<MatchData> matches;

    public ColomnData(ArrayList<MatchData> matches) {
        this.matches = matches;
    }

    public ArrayList<MatchData> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<MatchData> matches) {
        this.matches = matches;
    }
}

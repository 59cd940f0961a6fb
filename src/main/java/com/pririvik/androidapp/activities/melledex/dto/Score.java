/*
 * Holds one score record as Gson reads it from JSON: each annotated field comes from the key named
 * in its @SerializedName and stays null when the key is missing. Counts and points are Integer
 * objects, while rank, games won and the per-game scoreList are strings that nothing here parses.
 * Lists of these sort by compareTo, which reads sortIndex only; sortOrder is carried along but
 * takes no part in ordering.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Score implements Comparable<Score> {

    @SerializedName("irm")
    @Expose
    private String irm;
    @SerializedName("matchWon")
    @Expose
    private Integer matchWon;
    @SerializedName("matchLost")
    @Expose
    private Integer matchLost;
    @SerializedName("rank")
    @Expose
    private String rank;
    @SerializedName("matchPlayed")
    @Expose
    private Integer matchPlayed;
    @SerializedName("sortOrder")
    @Expose
    private Integer sortOrder;
    @SerializedName("qualificationMark")
    @Expose
    private String qualificationMark;
    @SerializedName("teamId")
    @Expose
    private String teamId;
    @SerializedName("teamName")
    @Expose
    private String teamName;
    @SerializedName("organization")
    @Expose
    private String organization;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    /**
     * Stored as text, so any arithmetic on it needs a parse by the caller.
     */
    @SerializedName("gamesWon")
    @Expose
    private String gamesWon;
    @SerializedName("points")
    @Expose
    private Integer points;

    public String getGamesWon() {
        return gamesWon;
    }

    @SerializedName("sortIndex")
    @Expose
    private Integer sortIndex;

    public String getGroupName() {
        return groupName;
    }

    /**
     * Starts as null rather than empty, so a record without this key returns null from
     * getScoreList.
     */
    @SerializedName("scoreList")
    @Expose
    private List<String> scoreList = null;

    public String getIrm() {
        return irm;
    }

    public Integer getMatchLost() {
        return matchLost;
    }

    public Integer getMatchPlayed() {
        return matchPlayed;
    }

    public Integer getMatchWon() {
        return matchWon;
    }

    public String getOrganization() {
        return organization;
    }

    public Integer getPoints() {
        return points;
    }

    public String getQualificationMark() {
        return qualificationMark;
    }

    public String getRank() {
        return rank;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setGamesWon(String gamesWon) {
        this.gamesWon = gamesWon;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIrm(String irm) {
        this.irm = irm;
    }

    public void setMatchLost(Integer matchLost) {
        this.matchLost = matchLost;
    }

    public void setMatchPlayed(Integer matchPlayed) {
        this.matchPlayed = matchPlayed;
    }

    public void setMatchWon(Integer matchWon) {
        this.matchWon = matchWon;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setQualificationMark(String qualificationMark) {
        this.qualificationMark = qualificationMark;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    // Orders by sort index; a missing index sorts first.
    @Override
    public int compareTo(Score o) {
        // The -1 start is the result for the one case no branch below handles: this index null and
        // the other set, which puts this record first.
        int i = -1;
        if (o.getSortIndex() != null && getSortIndex() != null) {
            // When both indexes are set, Integer order applies: 3 against 1 returns a positive
            // value, so this record goes after.
            i = getSortIndex().compareTo(o.getSortIndex());
        } else if (getSortIndex() != null) {
            // This index set and the other null: this record sorts after the one with no index.
            i = 1;
        } else if (o.getSortIndex() == null) {
            // Both indexes null: the two records are treated as equal.
            i = 0;
        }
        return i;
    }
}

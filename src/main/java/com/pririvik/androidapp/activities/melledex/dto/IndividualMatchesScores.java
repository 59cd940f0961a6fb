/*
 * Models one score row for individual matches: match counts, points, a games-won text, a
 * win-loss-tie text, a rank and a list of score strings, plus team and group names. Gson fills
 * each field from its serialized name, with "id" going into teamId. compareTo orders rows by
 * sortOrder ascending, and rows without one come first, the opposite of how
 * IndividualMatchesParticipant places its nulls. Several number-like values are kept as text, so
 * they compare as strings unless parsed.
 */
package com.pririvik.androidapp.activities.melledex.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ordering uses sortOrder alone; with a stable Collections.sort, rows with equal or missing
 * sortOrder keep their input order.
 */
public class IndividualMatchesScores implements Comparable<IndividualMatchesScores> {

    @Expose
    @SerializedName("irm")
    private String irm;
    @Expose
    @SerializedName("matchWon")
    private Integer matchWon;
    @Expose
    @SerializedName("matchLost")
    private Integer matchLost;
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("matchPlayed")
    private Integer matchPlayed;
    /**
     * The only sort key; it may be null when the reply omits it.
     */
    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;
    @Expose
    @SerializedName("qualificationMark")
    private String qualificationMark;
    /**
     * Filled from the JSON key "id".
     */
    @Expose
    @SerializedName("id")
    private String teamId;
    @Expose
    @SerializedName("teamName")
    private String teamName;
    @Expose
    @SerializedName("organization")
    private String organization;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    /**
     * Text, unlike the Integer match counts, so summing or comparing it numerically needs a parse
     * with a null guard.
     */
    @Expose
    @SerializedName("gamesWon")
    private String gamesWon;
    @Expose
    @SerializedName("points")
    private Integer points;
    @Expose
    @SerializedName("wlt")
    private String wlt;
    @Expose
    @SerializedName("order")
    private String order;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Null when "scoreList" is absent, which is not the same as an empty list; guard before
     * iterating.
     */
    @Expose
    @SerializedName("scoreList")
    private List<String> scoreList = null;

    public String getGamesWon() {
        return gamesWon;
    }

    public String getGroupName() {
        return groupName;
    }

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

    public String getOrder() {
        return order;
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

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getType() {
        return type;
    }

    public String getWlt() {
        return wlt;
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

    public void setOrder(String order) {
        this.order = order;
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

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWlt(String wlt) {
        this.wlt = wlt;
    }

    /**
     * Example: sortOrder values null, 2 and 1 sort as null, 1, 2.
     */
    @Override
    public int compareTo(IndividualMatchesScores individualMatchesScores) {
        // A null sortOrder sorts before any non-null value, and two null values compare equal.
        if(individualMatchesScores.getSortOrder() == null || this.getSortOrder() == null){
            // Two missing values tie at 0.
            if(this.getSortOrder() == null && individualMatchesScores.getSortOrder() == null){
                return 0;
            }
            // Exactly one value is null here. If it is this row's, it returns -1 so this row moves
            // ahead; otherwise it returns 1.
            return this.getSortOrder() == null ? -1 : 1;
        }
        // Both values are set, so this is a plain ascending Integer comparison with no risk of
        // overflow.
        return this.getSortOrder().compareTo(individualMatchesScores.getSortOrder());
    }
}

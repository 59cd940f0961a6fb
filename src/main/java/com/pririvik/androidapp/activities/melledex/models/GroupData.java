/*
 * Mutable view-model for one row of a grouped list. Boolean flags mark which kind of row it is,
 * such as header, footer, match header, participant, score component or match table. The other
 * fields carry the data that kind of row needs. Nothing in the class enforces that only one kind
 * flag is true. A new instance has every boolean false and every reference null, so it matches no
 * kind until a setter marks it. Fields are public and also have accessors, so code may read and
 * write either way.
 */
package com.pririvik.androidapp.activities.melledex.models;

import com.pririvik.androidapp.activities.melledex.dto.Participant;
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel;
import com.pririvik.androidapp.activities.playerprofile.models.ScoreComponentModel;

import java.util.ArrayList;

public class GroupData {

    public String headerText;
    public String groupCode;
    /**
     * Both country ranks are held as text, so no numeric ordering, range or format is applied
     * here.
     */
    public String countryOneRank;
    public String countryTwoRank;
    public Participant participant;
    /**
     * Only stored here; setting and clearing it around a request is left to the caller.
     */
    public boolean singleRequestInProgress;
    public String eventId;
    /**
     * The hidden flags here and below default to false, so the result buttons and the rank count
     * as shown until a caller hides them.
     */
    public boolean matchResultButtonHidden;
    public String matchId;
    public String tableNumber;
    /**
     * tableDateTime and date are separate strings, and nothing here keeps them consistent with
     * each other.
     */
    public String tableDateTime;
    public String date;
    public boolean tableComponentForTeam;
    /**
     * setScoresRowsList stores the list object passed in without copying it. Later changes the
     * caller makes to that list show through this row, and the same applies to scoresArrayList.
     */
    public ArrayList<ScoreComponentModel> scoresRowsList;
    public String matchNumber;
    public boolean rankHidden;
    public boolean tableResultButtonHidden;
    public String labelText;
    public boolean doubleMatchTable;
    public boolean singleParticipantItem;
    /**
     * Two independent flags declared on one line, each with its own accessor pair. Setting one
     * does not clear the other.
     */
    public boolean doubleDifferentCountryParticipantItem, doubleSameCountryParticipantItem;
    public boolean headerItem;
    /**
     * matchHeaderItem's accessors are spelled isMatchHeaderitem and setMatchHeaderitem, with a
     * lower-case i.
     */
    public boolean footerItem, matchHeaderItem;
    public boolean singleMatchTable;
    /**
     * Holds GameScoreModel entries, a different element type from the ScoreComponentModel rows in
     * scoresRowsList.
     */
    public ArrayList<GameScoreModel> scoresArrayList;
    /**
     * A single ScoreComponentModel kept apart from the rows in scoresRowsList; nothing links the
     * two.
     */
    public ScoreComponentModel playerDataModel;
    /**
     * Four score-component kind flags that are independent of one another; the class allows any
     * combination of them to be true.
     */
    public boolean scoreComponent, doubleSameCountryScoreComponent, doubleDifferentCountryScoreComponent,
            teamMatchesScoreComponent;

    public boolean matchComponent;
    /**
     * Colour kept as plain text; its format is neither parsed nor checked here.
     */
    public String colorCode;


    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public boolean isMatchComponent() {
        return matchComponent;
    }

    public void setMatchComponent(boolean matchComponent) {
        this.matchComponent = matchComponent;
    }

    /**
     * Leaves every flag false and every reference null, so a caller must set a kind flag before
     * the row is meaningful.
     */
    public GroupData() {
    }


    public boolean isHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(boolean headerItem) {
        this.headerItem = headerItem;
    }


    public boolean isScoreComponent() {
        return scoreComponent;
    }

    public void setScoreComponent(boolean scoreComponent) {
        this.scoreComponent = scoreComponent;
    }


    public boolean isSingleRequestInProgress() {
        return singleRequestInProgress;
    }

    public void setSingleRequestInProgress(boolean singleRequestInProgress) {
        this.singleRequestInProgress = singleRequestInProgress;
    }

    public String getCountryTwoRank() {
        return countryTwoRank;
    }

    public void setCountryTwoRank(String countryTwoRank) {
        this.countryTwoRank = countryTwoRank;
    }


    public boolean isDoubleSameCountryParticipantItem() {
        return doubleSameCountryParticipantItem;
    }

    public void setDoubleSameCountryParticipantItem(boolean doubleSameCountryParticipantItem) {
        this.doubleSameCountryParticipantItem = doubleSameCountryParticipantItem;
    }

    public boolean isSingleParticipantItem() {
        return singleParticipantItem;
    }

    public void setSingleParticipantItem(boolean singleParticipantItem) {
        this.singleParticipantItem = singleParticipantItem;
    }

    public boolean isMatchHeaderitem() {
        return matchHeaderItem;
    }

    public void setMatchHeaderitem(boolean matchHeaderItem) {
        this.matchHeaderItem = matchHeaderItem;
    }

    public ScoreComponentModel getPlayerDataModel() {
        return playerDataModel;
    }

    public void setPlayerDataModel(ScoreComponentModel playerDataModel) {
        this.playerDataModel = playerDataModel;
    }

    public boolean isFooterItem() {
        return footerItem;
    }

    public void setFooterItem(boolean footerItem) {
        this.footerItem = footerItem;
    }

    public boolean isDoubleDifferentCountryParticipantItem() {
        return doubleDifferentCountryParticipantItem;
    }

    public void setDoubleDifferentCountryParticipantItem(boolean doubleDifferentCountryParticipantItem) {
        this.doubleDifferentCountryParticipantItem = doubleDifferentCountryParticipantItem;
    }


    public ArrayList<ScoreComponentModel> getScoresRowsList() {
        return scoresRowsList;
    }

    public void setScoresRowsList(ArrayList<ScoreComponentModel> scoresRowsList) {
        this.scoresRowsList = scoresRowsList;
    }

    public boolean isDoubleSameCountryScoreComponent() {
        return doubleSameCountryScoreComponent;
    }

    public void setDoubleSameCountryScoreComponent(boolean doubleSameCountryScoreComponent) {
        this.doubleSameCountryScoreComponent = doubleSameCountryScoreComponent;
    }

    public boolean isDoubleDifferentCountryScoreComponent() {
        return doubleDifferentCountryScoreComponent;
    }

    public void setDoubleDifferentCountryScoreComponent(boolean doubleDifferentCountryScoreComponent) {
        this.doubleDifferentCountryScoreComponent = doubleDifferentCountryScoreComponent;
    }

    public boolean isSingleMatchTable() {
        return singleMatchTable;
    }

    public void setSingleMatchTable(boolean singleMatchTable) {
        this.singleMatchTable = singleMatchTable;
    }

    public boolean isDoubleMatchTable() {
        return doubleMatchTable;
    }

    public void setDoubleMatchTable(boolean doubleMatchTable) {
        this.doubleMatchTable = doubleMatchTable;
    }

    public ArrayList<GameScoreModel> getScoresArrayList() {
        return scoresArrayList;
    }

    public void setScoresArrayList(ArrayList<GameScoreModel> scoresArrayList) {
        this.scoresArrayList = scoresArrayList;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }


    public boolean isTableResultButtonHidden() {
        return tableResultButtonHidden;
    }

    public void setTableResultButtonHidden(boolean tableResultButtonHidden) {
        this.tableResultButtonHidden = tableResultButtonHidden;
    }


    public boolean isRankHidden() {
        return rankHidden;
    }

    public void setRankHidden(boolean rankHidden) {
        this.rankHidden = rankHidden;
    }

    public String getTableDateTime() {
        return tableDateTime;
    }

    public void setTableDateTime(String tableDateTime) {
        this.tableDateTime = tableDateTime;
    }


    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }


    /**
     * The accessor is spelled with ID while the field is matchId, so searches by field name miss
     * this pair. getEventID has the same spelling.
     */
    public String getMatchID() {
        return matchId;
    }

    public void setMatchID(String matchId) {
        this.matchId = matchId;
    }


    public boolean isMatchResultButtonHidden() {
        return matchResultButtonHidden;
    }

    public void setMatchResultButtonHidden(boolean matchResultButtonHidden) {
        this.matchResultButtonHidden = matchResultButtonHidden;
    }

    public boolean isTeamMatchesScoreComponent() {
        return teamMatchesScoreComponent;
    }

    public void setTeamMatchesScoreComponent(boolean teamMatchesScoreComponent) {
        this.teamMatchesScoreComponent = teamMatchesScoreComponent;
    }

    public String getEventID() {
        return eventId;
    }

    public void setEventID(String eventId) {
        this.eventId = eventId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isTableComponentForTeam() {
        return tableComponentForTeam;
    }

    public void setTableComponentForTeam(boolean tableComponentForTeam) {
        this.tableComponentForTeam = tableComponentForTeam;
    }


    public String getCountryOneRank() {
        return countryOneRank;
    }

    public void setCountryOneRank(String countryOneRank) {
        this.countryOneRank = countryOneRank;
    }


    public Participant getParticipant() {
        return participant;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }


    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }


    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }


}

/*
 * Describes one row of a match or event list. Boolean flags say which kind of row it is (main or
 * sub header, score component, more-results link, event table, sponsor block and others), and the
 * string, list and Detail fields carry what that row shows. Everything is a public field, with
 * getters and setters that only read or assign, so callers may use either route. Nothing ties the
 * flags together, so the code that builds a row must set the flags and fill the fields that kind
 * needs. Unset strings and lists stay null and booleans false.
 */
package com.pririvik.androidapp.activities.playerprofile.models;

import com.pririvik.androidapp.activities.eventmatchactivity.dto.Detail;

import java.io.Serializable;
import java.util.ArrayList;

public class RecentMatchesModel implements Serializable {



    /**
     * Data for a two-sided match row: first player or team fields, the same with a second prefix,
     * points, games won and match IDs. All start null. matchIDForScoreComponent is a separate
     * field from matchID, and setting one leaves the other unchanged.
     */
    public String competitionType,playerRank, playerFirstName, playerLastName, playerCountryCode, totalPoints,
            colorCode,completeFlagURL,secondPlayerRank, secondPlayerFirstName,gamesWon, secondTeamGamesWon,
            secondPlayerLastName, secondPlayerCountryCode,secondPlayerCompleteFlagURL, firstTeamTotalPoints, secondTeamTotalPoints,matchID,matchIDForScoreComponent;

    /**
     * Unlike the other flags this is a boxed Boolean, so it is null until setIsWinner runs.
     */
    public Boolean winner;

    public String tableGameTime;

    /**
     * Row-kind flags start here. Each is independent and defaults to false, so two can be true at
     * once unless the builder avoids it.
     */
    public boolean mainHeaderItem;

    public String mainHeaderText;
    public boolean subHeaderItem;

    public String subHeaderText;

    public boolean moreResultComponent;

    public boolean scoreComponent,matchCancelled;

    /**
     * The live score flag is kept apart from scoreComponent, so a live row is not also a score
     * component unless both are set.
     */
    public boolean liveGameScoreItemForAppSync,doublesScoreComponent;


    public boolean tableEventComponent;

    public String eventTableButtonLabel;

    public boolean eventHeaderItem;

    public boolean rankRowItemWithoutSubHeader;

    /**
     * Event table details. The Irm fields belong to the first and second player respectively and,
     * like the rest, are strings stored exactly as given.
     */
    public String tableName,tablePlace, tableCity, tableCountry, firstPlayerIrm, secondPlayerIrm;

    public boolean doubleMatchTable,liveGameTable;

    /**
     * Reads a field declared further down. Java lets methods use fields declared after them, so
     * member order has no effect here.
     */
    public boolean isShouldSponsorTake3ColumnWidth() {
        return shouldSponsorTake3ColumnWidth;
    }

    public void setShouldSponsorTake3ColumnWidth(boolean shouldSponsorTake3ColumnWidth) {
        this.shouldSponsorTake3ColumnWidth = shouldSponsorTake3ColumnWidth;
    }

    public boolean isShouldSponsorTake2ColumnWidth() {
        return shouldSponsorTake2ColumnWidth;
    }

    public void setShouldSponsorTake2ColumnWidth(boolean shouldSponsorTake2ColumnWidth) {
        this.shouldSponsorTake2ColumnWidth = shouldSponsorTake2ColumnWidth;
    }

    public boolean isShouldSponsorTake1ColumnWidth() {
        return shouldSponsorTake1ColumnWidth;
    }

    public void setShouldSponsorTake1ColumnWidth(boolean shouldSponsorTake1ColumnWidth) {
        this.shouldSponsorTake1ColumnWidth = shouldSponsorTake1ColumnWidth;
    }

    public String getSponsorURL() {
        return sponsorURL;
    }

    public void setSponsorURL(String sponsorURL) {
        this.sponsorURL = sponsorURL;
    }



    /**
     * sponsorURLAvailable is stored apart from sponsorURL, and neither setter touches the other. A
     * caller that sets a URL must also set this flag for the two to agree.
     */
    public boolean isSponsorURLAvailable() {
        return sponsorURLAvailable;
    }

    public void setSponsorURLAvailable(boolean sponsorURLAvailable) {
        this.sponsorURLAvailable = sponsorURLAvailable;
    }

    /**
     * Three sponsor width flags with no rule that only one is true. Whoever builds a sponsor row
     * sets the one wanted and leaves the others false.
     */
    public boolean shouldSponsorTake3ColumnWidth,shouldSponsorTake2ColumnWidth,shouldSponsorTake1ColumnWidth;

    public String sponsorImage,sponsorHeadingText;

    public boolean sponsorURLAvailable;
    public String sponsorURL;


    public String getSponsorImage() {
        return sponsorImage;
    }

    public void setTableGameTime(String tableGameTime) {
        this.tableGameTime = tableGameTime;
    }

    public void setSponsorImage(String sponsorImage) {
        this.sponsorImage = sponsorImage;
    }

    public String getSponsorHeadingText() {
        return sponsorHeadingText;
    }



    public void setSponsorHeadingText(String sponsorHeadingText) {
        this.sponsorHeadingText = sponsorHeadingText;
    }



    /**
     * Match detail from the event match package. Since the class is Serializable, serializing a
     * row with this set works only if the Detail instance is serializable too. The same applies to
     * elements of the two score lists.
     */
    public Detail detailObjectForMatch;

    public String getTableCity() {
        return tableCity;
    }

    public void setTableCity(String tableCity) {
        this.tableCity = tableCity;
    }

    public String getTableCountry() {
        return tableCountry;
    }

    public void setTableCountry(String tableCountry) {
        this.tableCountry = tableCountry;
    }

    public String getFirstPlayerIrm() {
        return firstPlayerIrm;
    }

    public void setFirstPlayerIrm(String firstPlayerIrm) {
        this.firstPlayerIrm = firstPlayerIrm;
    }

    public String getSecondPlayerIrm() {
        return secondPlayerIrm;
    }

    public void setSecondPlayerIrm(String secondPlayerIrm) {
        this.secondPlayerIrm = secondPlayerIrm;
    }

    /**
     * doubleMatchTable and liveGameTable are independent of each other and of
     * doublesScoreComponent, so a row can have both table flags true.
     */
    public boolean isDoubleMatchTable() {
        return doubleMatchTable;
    }

    public boolean isLiveGameTable() {
        return liveGameTable;
    }

    public void setLiveGameTable(boolean liveGameTable) {
        this.liveGameTable = liveGameTable;
    }

    public void setDoubleMatchTable(boolean doubleMatchTable) {
        this.doubleMatchTable = doubleMatchTable;
    }

    public void setTablePlace(String tablePlace) {
        this.tablePlace = tablePlace;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isRankRowItemWithoutSubHeader() {
        return rankRowItemWithoutSubHeader;
    }

    public void setRankRowItemWithoutSubHeader(boolean rankRowItemWithoutSubHeader) {
        this.rankRowItemWithoutSubHeader = rankRowItemWithoutSubHeader;
    }

    public boolean isEventHeaderItem() {
        return eventHeaderItem;
    }

    public void setEventHeaderItem(boolean eventHeaderItem) {
        this.eventHeaderItem = eventHeaderItem;
    }

    public String getEventTableButtonLabel() {
        return eventTableButtonLabel;
    }

    public void setEventTableButtonLabel(String eventTableButtonLabel) {
        this.eventTableButtonLabel = eventTableButtonLabel;
    }

    public boolean isTableEventComponent() {
        return tableEventComponent;
    }

    public void setTableEventComponent(boolean tableEventComponent) {
        this.tableEventComponent = tableEventComponent;
    }

    /**
     * tableButtonVisible reads false until setTableButtonVisible(true) is called.
     * tablePlayersComponent is another row-kind flag alongside tableEventComponent.
     */
    public boolean tableButtonVisible,tablePlayersComponent;

    public boolean isTablePlayersComponent() {
        return tablePlayersComponent;
    }

    public void setTablePlayersComponent(boolean tablePlayersComponent) {
        this.tablePlayersComponent = tablePlayersComponent;
    }

    public boolean isDoublesScoreComponent() {
        return doublesScoreComponent;
    }

    public void setDoublesScoreComponent(boolean doublesScoreComponent) {
        this.doublesScoreComponent = doublesScoreComponent;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this row.
     */
    public ArrayList<GameScoreModel> getScoresArrayList() {
        return scoresArrayList;
    }

    public boolean isMatchCancelled() {
        return matchCancelled;
    }

    public void setMatchCancelled(boolean matchCancelled) {
        this.matchCancelled = matchCancelled;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible here. Passing null clears it.
     */
    public void setScoresArrayList(ArrayList<GameScoreModel> scoresArrayList) {
        this.scoresArrayList = scoresArrayList;
    }

    /**
     * Per-game scores as GameScoreModel items. This list is separate from scoresRowsList below,
     * which holds ScoreComponentModel rows, and the two are set independently.
     */
    public ArrayList<GameScoreModel> scoresArrayList;


    public ArrayList<ScoreComponentModel> getScoresRowsList() {
        return scoresRowsList;
    }

    public void setScoresRowsList(ArrayList<ScoreComponentModel> scoresRowsList) {
        this.scoresRowsList = scoresRowsList;
    }

    public ArrayList<ScoreComponentModel> scoresRowsList;



    public boolean isLiveGameScoreItemForAppSync() {
        return liveGameScoreItemForAppSync;
    }

    public void setLiveGameScoreItemForAppSync(boolean liveGameScoreItemForAppSync) {
        this.liveGameScoreItemForAppSync = liveGameScoreItemForAppSync;
    }

    public String getPlayerFirstName() {
        return playerFirstName;
    }

    public String getPlayerLastName() {
        return playerLastName;
    }

    public String getMatchIDForScoreComponent() {
        return matchIDForScoreComponent;
    }

    public void setMatchIDForScoreComponent(String matchIDForScoreComponent) {
        this.matchIDForScoreComponent = matchIDForScoreComponent;
    }

    public void setPlayerFirstName(String playerFirstName) {
        this.playerFirstName = playerFirstName;
    }

    public void setPlayerLastName(String playerLastName) {
        this.playerLastName = playerLastName;
    }

    public boolean isMoreResultComponent() {
        return moreResultComponent;
    }

    public void setMoreResultComponent(boolean moreResultComponent) {
        this.moreResultComponent = moreResultComponent;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public void setSubHeaderText(String subHeaderText) {
        this.subHeaderText = subHeaderText;
    }

    public boolean isSubHeaderItem() {
        return subHeaderItem;
    }

    public void setSubHeaderItem(boolean subHeaderItem) {
        this.subHeaderItem = subHeaderItem;
    }

    public boolean isMainHeaderItem() {
        return mainHeaderItem;
    }

    public void setMainHeaderItem(boolean mainHeaderItem) {
        this.mainHeaderItem = mainHeaderItem;
    }

    public boolean isScoreComponent() {
        return scoreComponent;
    }

    public void setScoreComponent(boolean scoreComponent) {
        this.scoreComponent = scoreComponent;
    }

    public String getMainHeaderText() {
        return mainHeaderText;
    }

    public void setMainHeaderText(String mainHeaderText) {
        this.mainHeaderText = mainHeaderText;
    }

    public String getGamesWon() {
        return gamesWon;
    }

    public void setGamesWon(String gamesWon) {
        this.gamesWon = gamesWon;
    }

    /**
     * Returns the stored Detail reference, which is null until setDetailObjectForMatch or a direct
     * assignment.
     */
    public Detail getDetailObjectForMatch() {
        return detailObjectForMatch;
    }

    public void setDetailObjectForMatch(Detail detailObjectForMatch) {
        this.detailObjectForMatch = detailObjectForMatch;
    }

    public boolean isTableButtonVisible() {
        return tableButtonVisible;
    }

    public void setTableButtonVisible(boolean tableButtonVisible) {
        this.tableButtonVisible = tableButtonVisible;
    }


    public String getFirstTeamTotalPoints() {
        return firstTeamTotalPoints;
    }

    public void setFirstTeamTotalPoints(String firstTeamTotalPoints) {
        this.firstTeamTotalPoints = firstTeamTotalPoints;
    }

    public String getSecondTeamTotalPoints() {
        return secondTeamTotalPoints;
    }

    public void setSecondTeamTotalPoints(String secondTeamTotalPoints) {
        this.secondTeamTotalPoints = secondTeamTotalPoints;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTablePlace() {
        return tablePlace;
    }

    public String getSecondTeamGamesWon() {
        // Reads secondTeamGamesWon, which is written only by the one-argument
        // getSecondTeamGamesWon overload further down or by direct field access.
        return secondTeamGamesWon;

    }

    public String getPlayerRank() {
        return playerRank;
    }

    public String getPlayerCountryCode() {
        return playerCountryCode;
    }

    /**
     * Unboxes winner, so a caller must run setIsWinner (or assign winner) first. While winner is
     * null this throws NullPointerException.
     */
    public boolean getIsWinner() {
        return winner;
    }

    public String getTotalPoints() {
        return totalPoints;
    }


    public String getSecondPlayerRank() {
        return secondPlayerRank;
    }

    public String getSecondPlayerFirstName() {
        return secondPlayerFirstName;
    }

    public String getSecondPlayerLastName() {
        return secondPlayerLastName;
    }

    public String getSecondPlayerCountryCode() {
        return secondPlayerCountryCode;
    }

    /**
     * Game time for table rows. Its setter sits near the sponsor setters higher up rather than
     * with the other table fields.
     */
    public String getTableGameTime() {
        return tableGameTime;
    }

    public void setSecondPlayerRank(String secondPlayerRank) {
        this.secondPlayerRank = secondPlayerRank;
    }

    public void setSecondPlayerFirstName(String secondPlayerFirstName) {
        this.secondPlayerFirstName = secondPlayerFirstName;
    }

    public void setSecondPlayerLastName(String secondPlayerLastName) {
        this.secondPlayerLastName = secondPlayerLastName;
    }

    public void setSecondPlayerCountryCode(String secondPlayerCountryCode) {
        this.secondPlayerCountryCode = secondPlayerCountryCode;
    }

    public void setPlayerRank(String playerRank) {
        this.playerRank = playerRank;
    }

    public void setPlayerCountryCode(String playerCountryCode) {
        this.playerCountryCode = playerCountryCode;
    }

    /**
     * Autoboxes the primitive into winner, so after any call getIsWinner returns normally.
     */
    public void setIsWinner(boolean winner) {
        this.winner = winner;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }


    public String getColorCode() {
        return colorCode;
    }

    public String getCompleteFlagURL() {
        return completeFlagURL;
    }

    public String getCompetitionType() {
        return competitionType;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCompleteFlagURL(String completeFlagURL) {
        this.completeFlagURL = completeFlagURL;
    }

    public void setCompetitionType(String competitionType) {
        this.competitionType = competitionType;
    }

    /**
     * Despite the get prefix, this overload takes a value and assigns it to secondTeamGamesWon. No
     * setSecondTeamGamesWon exists, so this is the method that stores it.
     */
    public void getSecondTeamGamesWon(String secondTeamGamesWon) {
        this.secondTeamGamesWon= secondTeamGamesWon;
    }

    /**
     * Flag URL for the second side, paired with completeFlagURL for the first. Both are kept as
     * full strings, with no assembly from the country code.
     */
    public String getSecondPlayerCompleteFlagURL() {
        return secondPlayerCompleteFlagURL;
    }
    public void setSecondPlayerCompleteFlagURL(String secondPlayerCompleteFlagURL) {
        this.secondPlayerCompleteFlagURL = secondPlayerCompleteFlagURL;
    }
}

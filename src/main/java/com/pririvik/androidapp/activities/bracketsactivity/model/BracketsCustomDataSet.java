/*
 * Stores a large, flat set of values for one displayed item: match and event identifiers, flags
 * that say what kind of row it is, header and table text, layout sizes, and two matches' worth of
 * team, player, score, date and table data. The fields are public and paired with getters and
 * setters that only read or assign, with no checks, conversions or derived values, so reading a
 * field directly and calling its accessor give the same result. No call order is needed, since a
 * new instance starts with null references, false flags and zero sizes. Object and list fields
 * keep the references passed in, so the caller and this instance share them. One boolean is
 * reachable under two accessor names.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model;

import com.pririvik.androidapp.activities.eventmatchactivity.dto.Detail;
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.HeadToHeadTableComponent;
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchParticipantsObject;
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Has no declared constructor, so the implicit no-argument one leaves every field at its Java
 * default. Java serialization writes each non-null field's object too, so it throws
 * NotSerializableException if any referenced object's class is not Serializable. No
 * serialVersionUID is declared, so the JVM derives one from the class's members. Adding, removing
 * or retyping a member therefore changes that value, and bytes written before the change no longer
 * read back.
 */
public class BracketsCustomDataSet implements Serializable {
    /**
     * Kept apart from firstMatchMatchID and secondMatchMatchID; setting any one of the three
     * leaves the other two unchanged.
     */
    public String matchID;
    /**
     * A String, so no sum is computed here; it is independent of secondGame_totalPoints and of the
     * per-player total points fields.
     */
    public String totalPoints;
    /**
     * The setter stores the caller's list itself and the getter hands back that same list, so an
     * add or remove through either one shows up in both; it is null until set.
     */
    public ArrayList<MatchParticipantsObject> matchParticipantsArrayList;

    /**
     * Plain stored flag, false on a new instance; nothing here works out list position, so whoever
     * builds the items must set it.
     */
    public boolean lastItemInTheList;

    /**
     * These six match-state flags are independent booleans: nothing here keeps exactly one true
     * per match, and all six are false until set, so a reader testing them in some order decides
     * which wins when several are true.
     */
    public boolean secondMatch_LiveGame;
    public boolean firstMatch_LiveGame;
    public boolean secondMatch_InCompleteGame;
    public boolean firstMatch_InCompleteGame;
    public boolean secondMatch_PastGame;
    public boolean firstMatch_PastGame;

    /** Common **/
    public String eventID;
    /**
     * Stored as given, null until set.
     */
    public String roundTitle;
    /**
     * These describe a table directly on this item and are separate from the TableData objects in
     * firstMatchTable and secondMatchTable. Setting tableCity here does not change either of
     * those, and tablePlace has no matching field in TableData.
     */
    public String tableName, tableCity, tableCountry, tablePlace;
    /**
     * Kept as a raw String; nothing here parses or checks it as a color, so a malformed value only
     * surfaces where it is used.
     */
    public String colorCode;
    /** Also backs the head-to-head header component accessors. **/
    public boolean headToHeadComponent;
    /**
     * Independent of headToHeadComponent: setting the single-player or doubles variant does not
     * turn the plain head-to-head flag on, and nothing stops both variants being true.
     */
    public boolean headToHeadComponentWithSinglePlayersData;
    public boolean headToHeadComponentWithDoublesPlayersData;
    /**
     * These two size flags are not tied to the headToHeadTableComponent object. Setting a flag
     * does not create or replace that object, and setting the object does not change the flags.
     */
    public boolean headToHead17dpTableComponent;
    public boolean headToHead14dpTableComponent;
    public HeadToHeadTableComponent headToHeadTableComponent; /** Either 17dp Or 14dp**/
    /**
     * Like the other row-kind flags, these start false and are set one by one. No setter clears
     * the others, so an instance can carry several row kinds at once if the builder sets more than
     * one.
     */
    public boolean rankRowItemWithoutSubHeader;
    public boolean moreResultComponent;
    public boolean tableEventComponent;
    public boolean tablePlayersComponent;
    public boolean scoreHeaderComponent;
    public boolean scoreComponent;
    public boolean doublesScoreComponent;
    public boolean matchHeaderItem;
    public boolean matchDoublesHeaderItem;
    /**
     * Two fields declared together, each with its own is-getter and setter.
     */
    public boolean mainHeaderItem, subHeaderItem;
    /**
     * The header text is stored whether or not mainHeaderItem or subHeaderItem is true; the flags
     * and the text are set separately.
     */
    public String mainHeaderText;
    public String subHeaderText;
    public boolean eventHeaderItem;
    /**
     * The label and tableButtonVisible are independent, so a label can be stored while the button
     * flag is false.
     */
    public String eventTableButtonLabel;
    public boolean tableButtonVisible;
    /**
     * Both are plain flags that start false; no method here sets them as a side effect of any
     * other change.
     */
    public boolean swipedLeft;
    public boolean success;
    /**
     * Held by reference, so later changes to the Detail object are seen through this item; it is
     * null until set.
     */
    public Detail detailObjectForMatch;
    /**
     * Three ints that default to 0; their setters accept any int, including negatives, with no
     * range check.
     */
    public int topMargin, bottomMargin,height;
    /**
     * doubleItem and doubleMatchTable are separate flags with separate accessors; setting one
     * leaves the other as it was.
     */
    public boolean doubleItem;
    public boolean doubleMatchTable;

    /** Match Date And TableData Data**/
    public TableData firstMatchTable;
    public String firstMatchDate;
    public TableData secondMatchTable;
    public String secondMatchDate;

    /** Player Related Data related to score model starts**/
    public String firstMatch_firstTeamPlayerRank;
    public String firstMatch_firstTeam_firstPlayerFirstName;
    public String firstMatch_firstTeam_firstPlayerLastName;
    public String firstMatch_firstTeam_firstPlayerTotalPoints;
    public String firstMatch_firstTeam_FirstPlayerCompleteFlagURL;
    public String firstMatch_firstTeam_firstPlayerCountryCode;
    public String firstMatch_firstTeam_firstPlayerID;
    public String firstMatch_firstTeam_secondPlayerFirstName;
    public String firstMatch_firstTeam_secondPlayerLastName;
    public String firstMatch_firstTeam_secondPlayerTotalPoints;
    public String firstMatch_firstTeam_secondPlayerCompleteFlagURL;
    public String firstMatch_firstTeam_secondPlayerCountryCode;
    public String firstMatch_firstTeam_secondPlayerID;
    /**
     * Score lists are stored and returned as the same list objects the caller supplied, with no
     * copy.
     */
    public ArrayList<GameScoreModel> firstMatch_firstTeamScoreArrayList;
    /**
     * Win counts are Strings, so the two teams' totals cannot be compared numerically without
     * parsing first.
     */
    public String firstMatch_firstTeam_totalWins;

    /** Player Related Data related to score model starts**/
    public String firstMatch_secondTeamPlayerRank;
    public String firstMatch_secondTeam_firstPlayerFirstName;
    public String firstMatch_secondTeam_firstPlayerLastName;
    public String firstMatch_secondTeam_firstPlayerCompleteFlagURL;
    public String firstMatch_secondTeam_firstPlayerCountryCode;
    public String firstMatch_secondTeam_firstPlayerID;
    public String firstMatch_secondTeam_secondPlayerFirstName;
    public String firstMatch_secondTeam_secondPlayerLastName;
    public String firstMatch_secondTeam_secondPlayerCompleteFlagURL;
    public String firstMatch_secondTeam_secondPlayerCountryCode;
    public String firstMatch_secondTeam_secondPlayerID;
    public ArrayList<GameScoreModel> firstMatch_secondTeamScoreArrayList;
    public String firstMatch_secondTeam_totalWins;
    public String firstMatch_secondTeam_secondPlayerTotalPoints;
    /**
     * Read and written through getFirstMatch_matchID and setFirstMatch_matchID, whose names differ
     * from this field's.
     */
    public String firstMatchMatchID;

    /**Second Game **/
    public String secondMatchMatchID;

    /** Player Related Data related to score model starts**/
    public String secondGame_firstTeamPlayerRank;
    public String secondGame_firstTeam_firstPlayerFirstName;
    public String secondGame_firstTeam_firstPlayerLastName;
    public String secondGame_firstTeam_firstPlayerTotalPoints;
    public String secondGame_firstTeam_FirstPlayerCompleteFlagURL;
    public String secondGame_firstTeam_firstPlayerCountryCode;
    public String secondGame_firstTeam_firstPlayerID;
    public String secondGame_firstTeam_secondPlayerFirstName;
    public String secondGame_firstTeam_secondPlayerLastName;
    public String secondGame_firstTeam_secondPlayerTotalPoints;
    public String secondGame_firstTeam_secondPlayerCompleteFlagURL;
    public String secondGame_firstTeam_secondPlayerCountryCode;
    public String secondGame_firstTeam_secondPlayerID;
    /**
     * Same sharing rule as the first match's lists: the stored object is the caller's list.
     */
    public ArrayList<GameScoreModel> secondMatch_firstTeamScoreArrayList;
    public String secondMatch_firstTeam_totalWins;

    /** Player Related Data related to score model starts**/
    public String secondGame_secondTeamPlayerRank;
    public String secondGame_secondTeam_firstPlayerFirstName;
    public String secondGame_secondTeam_firstPlayerLastName;
    public String secondGame_secondTeam_firstPlayerCompleteFlagURL;
    public String secondGame_secondTeam_firstPlayerCountryCode;
    public String secondGame_secondTeam_firstPlayerID;
    public String secondGame_secondTeam_secondPlayerFirstName;
    public String secondGame_secondTeam_secondPlayerLastName;
    public String secondGame_secondTeam_secondPlayerCompleteFlagURL;
    public String secondGame_secondTeam_secondPlayerCountryCode;
    public String secondGame_secondTeam_secondPlayerID;
    public ArrayList<GameScoreModel> secondMatch_secondTeamScoreArrayList;
    public String secondMatch_secondTeam_totalWins;
    public String secondGame_secondTeam_secondPlayerTotalPoints;
    /**
     * Separate from totalPoints; the two totals are set and read through different accessors.
     */
    public String secondGame_totalPoints;

    /**
     * A fifth score list, independent of the four per-team lists above.
     */
    public ArrayList<GameScoreModel> scoresArrayList;

    /**
     * The accessors below come in three blocks, get-methods, then is-methods for booleans, then
     * setters, each block in name order. Each get- and is-method only returns its field.
     */
    public int getBottomMargin() {
        return bottomMargin;
    }

    public String getColorCode() {
        return colorCode;
    }

    public Detail getDetailObjectForMatch() {
        return detailObjectForMatch;
    }

    public String getEventID() {
        return eventID;
    }

    public String getEventTableButtonLabel() {
        return eventTableButtonLabel;
    }

    public String getFirstMatchDate() {
        return firstMatchDate;
    }

    public String getFirstMatch_firstTeamPlayerRank() {
        return firstMatch_firstTeamPlayerRank;
    }

    public ArrayList<GameScoreModel> getFirstMatch_firstTeamScoreArrayList() {
        return firstMatch_firstTeamScoreArrayList;
    }

    public String getFirstMatch_firstTeam_FirstPlayerCompleteFlagURL() {
        return firstMatch_firstTeam_FirstPlayerCompleteFlagURL;
    }

    /**
     * The getter name has a capital F, but it returns firstMatch_firstTeam_firstPlayerCountryCode.
     */
    public String getFirstMatch_firstTeam_FirstPlayerCountryCode() {
        return firstMatch_firstTeam_firstPlayerCountryCode;
    }

    public String getFirstMatch_firstTeam_firstPlayerFirstName() {
        return firstMatch_firstTeam_firstPlayerFirstName;
    }

    public String getFirstMatch_firstTeam_firstPlayerID() {
        return firstMatch_firstTeam_firstPlayerID;
    }

    public String getFirstMatch_firstTeam_firstPlayerLastName() {
        return firstMatch_firstTeam_firstPlayerLastName;
    }

    public String getFirstMatch_firstTeam_firstPlayerTotalPoints() {
        return firstMatch_firstTeam_firstPlayerTotalPoints;
    }

    public String getFirstMatch_firstTeam_secondPlayerCompleteFlagURL() {
        return firstMatch_firstTeam_secondPlayerCompleteFlagURL;
    }

    public String getFirstMatch_firstTeam_secondPlayerCountryCode() {
        return firstMatch_firstTeam_secondPlayerCountryCode;
    }

    public String getFirstMatch_firstTeam_secondPlayerFirstName() {
        return firstMatch_firstTeam_secondPlayerFirstName;
    }

    public String getFirstMatch_firstTeam_secondPlayerID() {
        return firstMatch_firstTeam_secondPlayerID;
    }

    public String getFirstMatch_firstTeam_secondPlayerLastName() {
        return firstMatch_firstTeam_secondPlayerLastName;
    }

    public String getFirstMatch_firstTeam_secondPlayerTotalPoints() {
        return firstMatch_firstTeam_secondPlayerTotalPoints;
    }

    public String getFirstMatch_firstTeam_totalWins() {
        return firstMatch_firstTeam_totalWins;
    }

    /**
     * Returns firstMatchMatchID, not matchID.
     */
    public String getFirstMatch_matchID() {
        return firstMatchMatchID;
    }

    public String getFirstMatch_secondTeamPlayerRank() {
        return firstMatch_secondTeamPlayerRank;
    }

    public ArrayList<GameScoreModel> getFirstMatch_secondTeamScoreArrayList() {
        return firstMatch_secondTeamScoreArrayList;
    }

    public String getFirstMatch_secondTeam_firstPlayerCompleteFlagURL() {
        return firstMatch_secondTeam_firstPlayerCompleteFlagURL;
    }

    public String getFirstMatch_secondTeam_firstPlayerCountryCode() {
        return firstMatch_secondTeam_firstPlayerCountryCode;
    }

    public String getFirstMatch_secondTeam_firstPlayerFirstName() {
        return firstMatch_secondTeam_firstPlayerFirstName;
    }

    public String getFirstMatch_secondTeam_firstPlayerID() {
        return firstMatch_secondTeam_firstPlayerID;
    }

    public String getFirstMatch_secondTeam_firstPlayerLastName() {
        return firstMatch_secondTeam_firstPlayerLastName;
    }

    public String getFirstMatch_secondTeam_secondPlayerCompleteFlagURL() {
        return firstMatch_secondTeam_secondPlayerCompleteFlagURL;
    }

    public String getFirstMatch_secondTeam_secondPlayerCountryCode() {
        return firstMatch_secondTeam_secondPlayerCountryCode;
    }

    public String getFirstMatch_secondTeam_secondPlayerFirstName() {
        return firstMatch_secondTeam_secondPlayerFirstName;
    }

    public String getFirstMatch_secondTeam_secondPlayerID() {
        return firstMatch_secondTeam_secondPlayerID;
    }

    public String getFirstMatch_secondTeam_secondPlayerLastName() {
        return firstMatch_secondTeam_secondPlayerLastName;
    }

    public String getFirstMatch_secondTeam_secondPlayerTotalPoints() {
        return firstMatch_secondTeam_secondPlayerTotalPoints;
    }

    public String getFirstMatch_secondTeam_totalWins() {
        return firstMatch_secondTeam_totalWins;
    }

    /**
     * Returns the stored TableData itself, so changing it through the result changes this item's
     * first-match table.
     */
    public TableData getFirstMatch_table() {
        return firstMatchTable;
    }

    public HeadToHeadTableComponent getHeadToHeadTableComponent() {
        return headToHeadTableComponent;
    }

    public int getHeight() {
        return height;
    }

    public String getMainHeaderText() {
        return mainHeaderText;
    }

    public String getMatchID() {
        return matchID;
    }

    /**
     * Returns the live list rather than a copy, so calling clear() on the result empties this
     * item's participants.
     */
    public ArrayList<MatchParticipantsObject> getMatchParticipantsArrayList() {
        return matchParticipantsArrayList;
    }

    public String getRoundTitle() {
        return roundTitle;
    }

    public ArrayList<GameScoreModel> getScoresArrayList() {
        return scoresArrayList;
    }

    public String getSecondGame_firstTeamPlayerRank() {
        return secondGame_firstTeamPlayerRank;
    }

    public String getSecondGame_firstTeam_FirstPlayerCompleteFlagURL() {
        return secondGame_firstTeam_FirstPlayerCompleteFlagURL;
    }

    /**
     * Capital F in the method name, lowercase f in the field it returns.
     */
    public String getSecondGame_firstTeam_FirstPlayerCountryCode() {
        return secondGame_firstTeam_firstPlayerCountryCode;
    }

    public String getSecondGame_firstTeam_firstPlayerFirstName() {
        return secondGame_firstTeam_firstPlayerFirstName;
    }

    public String getSecondGame_firstTeam_firstPlayerID() {
        return secondGame_firstTeam_firstPlayerID;
    }

    public String getSecondGame_firstTeam_firstPlayerLastName() {
        return secondGame_firstTeam_firstPlayerLastName;
    }

    public String getSecondGame_firstTeam_firstPlayerTotalPoints() {
        return secondGame_firstTeam_firstPlayerTotalPoints;
    }

    public String getSecondGame_firstTeam_secondPlayerCompleteFlagURL() {
        return secondGame_firstTeam_secondPlayerCompleteFlagURL;
    }

    public String getSecondGame_firstTeam_secondPlayerCountryCode() {
        return secondGame_firstTeam_secondPlayerCountryCode;
    }

    public String getSecondGame_firstTeam_secondPlayerFirstName() {
        return secondGame_firstTeam_secondPlayerFirstName;
    }

    public String getSecondGame_firstTeam_secondPlayerID() {
        return secondGame_firstTeam_secondPlayerID;
    }

    public String getSecondGame_firstTeam_secondPlayerLastName() {
        return secondGame_firstTeam_secondPlayerLastName;
    }

    public String getSecondGame_firstTeam_secondPlayerTotalPoints() {
        return secondGame_firstTeam_secondPlayerTotalPoints;
    }

    public String getSecondGame_secondTeamPlayerRank() {
        return secondGame_secondTeamPlayerRank;
    }

    public String getSecondGame_secondTeam_firstPlayerCompleteFlagURL() {
        return secondGame_secondTeam_firstPlayerCompleteFlagURL;
    }

    public String getSecondGame_secondTeam_firstPlayerCountryCode() {
        return secondGame_secondTeam_firstPlayerCountryCode;
    }

    public String getSecondGame_secondTeam_firstPlayerFirstName() {
        return secondGame_secondTeam_firstPlayerFirstName;
    }

    public String getSecondGame_secondTeam_firstPlayerID() {
        return secondGame_secondTeam_firstPlayerID;
    }

    public String getSecondGame_secondTeam_firstPlayerLastName() {
        return secondGame_secondTeam_firstPlayerLastName;
    }

    public String getSecondGame_secondTeam_secondPlayerCompleteFlagURL() {
        return secondGame_secondTeam_secondPlayerCompleteFlagURL;
    }

    public String getSecondGame_secondTeam_secondPlayerCountryCode() {
        return secondGame_secondTeam_secondPlayerCountryCode;
    }

    public String getSecondGame_secondTeam_secondPlayerFirstName() {
        return secondGame_secondTeam_secondPlayerFirstName;
    }

    public String getSecondGame_secondTeam_secondPlayerID() {
        return secondGame_secondTeam_secondPlayerID;
    }

    public String getSecondGame_secondTeam_secondPlayerLastName() {
        return secondGame_secondTeam_secondPlayerLastName;
    }

    public String getSecondGame_secondTeam_secondPlayerTotalPoints() {
        return secondGame_secondTeam_secondPlayerTotalPoints;
    }

    public String getSecondGame_totalPoints() {
        return secondGame_totalPoints;
    }

    public String getSecondMatchDate() {
        return secondMatchDate;
    }

    public ArrayList<GameScoreModel> getSecondMatch_firstTeamScoreArrayList() {
        return secondMatch_firstTeamScoreArrayList;
    }

    public String getSecondMatch_firstTeam_totalWins() {
        return secondMatch_firstTeam_totalWins;
    }

    /**
     * Returns secondMatchMatchID.
     */
    public String getSecondMatch_matchID() {
        return secondMatchMatchID;
    }

    public ArrayList<GameScoreModel> getSecondMatch_secondTeamScoreArrayList() {
        return secondMatch_secondTeamScoreArrayList;
    }

    public String getSecondMatch_secondTeam_totalWins() {
        return secondMatch_secondTeam_totalWins;
    }

    /**
     * Returns the stored secondMatchTable object itself.
     */
    public TableData getSecondMatch_table() {
        return secondMatchTable;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public String getTableCity() {
        return tableCity;
    }

    public String getTableCountry() {
        return tableCountry;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTablePlace() {
        return tablePlace;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public boolean isDoubleItem() {
        return doubleItem;
    }

    public boolean isDoubleMatchTable() {
        return doubleMatchTable;
    }

    public boolean isDoublesScoreComponent() {
        return doublesScoreComponent;
    }

    public boolean isEventHeaderItem() {
        return eventHeaderItem;
    }

    public boolean isFirstMatch_InCompleteGame() {
        return firstMatch_InCompleteGame;
    }

    public boolean isFirstMatch_LiveGame() {
        return firstMatch_LiveGame;
    }

    public boolean isFirstMatch_PastGame() {
        return firstMatch_PastGame;
    }

    public boolean isHeadToHead14dpTableComponent() {
        return headToHead14dpTableComponent;
    }

    public boolean isHeadToHead17dpTableComponent() {
        return headToHead17dpTableComponent;
    }

    /**
     * Reads the same field as isHeadToHeadHeaderComponent, so the two always return the same
     * value.
     */
    public boolean isHeadToHeadComponent() {
        return headToHeadComponent;
    }

    public boolean isHeadToHeadComponentWithDoublesPlayersData() {
        return headToHeadComponentWithDoublesPlayersData;
    }

    public boolean isHeadToHeadComponentWithSinglePlayersData() {
        return headToHeadComponentWithSinglePlayersData;
    }

    /**
     * Another name for headToHeadComponent, so its value follows whichever of the two setters ran
     * last.
     */
    public boolean isHeadToHeadHeaderComponent() {
        return headToHeadComponent;
    }

    public boolean isLastItemInTheList() {
        return lastItemInTheList;
    }

    public boolean isMainHeaderItem() {
        return mainHeaderItem;
    }

    public boolean isMatchDoublesHeaderItem() {
        return matchDoublesHeaderItem;
    }

    public boolean isMatchHeaderItem() {
        return matchHeaderItem;
    }

    public boolean isMoreResultComponent() {
        return moreResultComponent;
    }

    public boolean isRankRowItemWithoutSubHeader() {
        return rankRowItemWithoutSubHeader;
    }

    public boolean isScoreComponent() {
        return scoreComponent;
    }

    public boolean isScoreHeaderComponent() {
        return scoreHeaderComponent;
    }

    public boolean isSecondMatch_InCompleteGame() {
        return secondMatch_InCompleteGame;
    }

    public boolean isSecondMatch_LiveGame() {
        return secondMatch_LiveGame;
    }

    public boolean isSecondMatch_PastGame() {
        return secondMatch_PastGame;
    }

    public boolean isSubHeaderItem() {
        return subHeaderItem;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSwipedLeft() {
        return swipedLeft;
    }

    public boolean isTableButtonVisible() {
        return tableButtonVisible;
    }

    public boolean isTableEventComponent() {
        return tableEventComponent;
    }

    public boolean isTablePlayersComponent() {
        return tablePlayersComponent;
    }

    /**
     * Setters from here on assign their argument directly: null and any int are accepted, and no
     * setter touches another field.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDetailObjectForMatch(Detail detailObjectForMatch) {
        this.detailObjectForMatch = detailObjectForMatch;
    }

    public void setDoubleItem(boolean doubleItem) {
        this.doubleItem = doubleItem;
    }

    public void setDoubleMatchTable(boolean doubleMatchTable) {
        this.doubleMatchTable = doubleMatchTable;
    }

    public void setDoublesScoreComponent(boolean doublesScoreComponent) {
        this.doublesScoreComponent = doublesScoreComponent;
    }

    public void setEventHeaderItem(boolean eventHeaderItem) {
        this.eventHeaderItem = eventHeaderItem;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setEventTableButtonLabel(String eventTableButtonLabel) {
        this.eventTableButtonLabel = eventTableButtonLabel;
    }

    public void setFirstMatchDate(String firstMatchDate) {
        this.firstMatchDate = firstMatchDate;
    }

    public void setFirstMatch_InCompleteGame(boolean firstMatch_InCompleteGame) {
        this.firstMatch_InCompleteGame = firstMatch_InCompleteGame;
    }

    public void setFirstMatch_LiveGame(boolean firstMatch_LiveGame) {
        this.firstMatch_LiveGame = firstMatch_LiveGame;
    }

    public void setFirstMatch_PastGame(boolean firstMatch_PastGame) {
        this.firstMatch_PastGame = firstMatch_PastGame;
    }

    public void setFirstMatch_firstTeamPlayerRank(String firstMatch_firstTeamPlayerRank) {
        this.firstMatch_firstTeamPlayerRank = firstMatch_firstTeamPlayerRank;
    }

    /**
     * Stores the caller's list object, so later edits the caller makes to it change this item.
     */
    public void setFirstMatch_firstTeamScoreArrayList(ArrayList<GameScoreModel> firstMatch_firstTeamScoreArrayList) {
        this.firstMatch_firstTeamScoreArrayList = firstMatch_firstTeamScoreArrayList;
    }

    public void setFirstMatch_firstTeam_FirstPlayerCompleteFlagURL(String firstMatch_firstTeam_FirstPlayerCompleteFlagURL) {
        this.firstMatch_firstTeam_FirstPlayerCompleteFlagURL = firstMatch_firstTeam_FirstPlayerCompleteFlagURL;
    }

    /**
     * The parameter name uses a capital F, but the value lands in
     * firstMatch_firstTeam_firstPlayerCountryCode.
     */
    public void setFirstMatch_firstTeam_FirstPlayerCountryCode(String firstMatch_firstTeam_FirstPlayerCountryCode) {
        this.firstMatch_firstTeam_firstPlayerCountryCode = firstMatch_firstTeam_FirstPlayerCountryCode;
    }

    public void setFirstMatch_firstTeam_firstPlayerFirstName(String firstMatch_firstTeam_firstPlayerFirstName) {
        this.firstMatch_firstTeam_firstPlayerFirstName = firstMatch_firstTeam_firstPlayerFirstName;
    }

    public void setFirstMatch_firstTeam_firstPlayerID(String firstMatch_firstTeam_firstPlayerID) {
        this.firstMatch_firstTeam_firstPlayerID = firstMatch_firstTeam_firstPlayerID;
    }

    public void setFirstMatch_firstTeam_firstPlayerLastName(String firstMatch_firstTeam_firstPlayerLastName) {
        this.firstMatch_firstTeam_firstPlayerLastName = firstMatch_firstTeam_firstPlayerLastName;
    }

    public void setFirstMatch_firstTeam_firstPlayerTotalPoints(String firstMatch_firstTeam_firstPlayerTotalPoints) {
        this.firstMatch_firstTeam_firstPlayerTotalPoints = firstMatch_firstTeam_firstPlayerTotalPoints;
    }

    public void setFirstMatch_firstTeam_secondPlayerCompleteFlagURL(String firstMatch_firstTeam_secondPlayerCompleteFlagURL) {
        this.firstMatch_firstTeam_secondPlayerCompleteFlagURL = firstMatch_firstTeam_secondPlayerCompleteFlagURL;
    }

    public void setFirstMatch_firstTeam_secondPlayerCountryCode(String firstMatch_firstTeam_secondPlayerCountryCode) {
        this.firstMatch_firstTeam_secondPlayerCountryCode = firstMatch_firstTeam_secondPlayerCountryCode;
    }

    public void setFirstMatch_firstTeam_secondPlayerFirstName(String firstMatch_firstTeam_secondPlayerFirstName) {
        this.firstMatch_firstTeam_secondPlayerFirstName = firstMatch_firstTeam_secondPlayerFirstName;
    }

    public void setFirstMatch_firstTeam_secondPlayerID(String firstMatch_firstTeam_secondPlayerID) {
        this.firstMatch_firstTeam_secondPlayerID = firstMatch_firstTeam_secondPlayerID;
    }

    public void setFirstMatch_firstTeam_secondPlayerLastName(String firstMatch_firstTeam_secondPlayerLastName) {
        this.firstMatch_firstTeam_secondPlayerLastName = firstMatch_firstTeam_secondPlayerLastName;
    }

    public void setFirstMatch_firstTeam_secondPlayerTotalPoints(String firstMatch_firstTeam_secondPlayerTotalPoints) {
        this.firstMatch_firstTeam_secondPlayerTotalPoints = firstMatch_firstTeam_secondPlayerTotalPoints;
    }

    public void setFirstMatch_firstTeam_totalWins(String firstMatch_firstTeam_totalWins) {
        this.firstMatch_firstTeam_totalWins = firstMatch_firstTeam_totalWins;
    }

    /**
     * Writes firstMatchMatchID; matchID stays as it was.
     */
    public void setFirstMatch_matchID(String firstMatch_matchID) {
        this.firstMatchMatchID = firstMatch_matchID;
    }

    public void setFirstMatch_secondTeamPlayerRank(String firstMatch_secondTeamPlayerRank) {
        this.firstMatch_secondTeamPlayerRank = firstMatch_secondTeamPlayerRank;
    }

    public void setFirstMatch_secondTeamScoreArrayList(ArrayList<GameScoreModel> firstMatch_secondTeamScoreArrayList) {
        this.firstMatch_secondTeamScoreArrayList = firstMatch_secondTeamScoreArrayList;
    }

    public void setFirstMatch_secondTeam_firstPlayerCompleteFlagURL(String firstMatch_secondTeam_firstPlayerCompleteFlagURL) {
        this.firstMatch_secondTeam_firstPlayerCompleteFlagURL = firstMatch_secondTeam_firstPlayerCompleteFlagURL;
    }

    public void setFirstMatch_secondTeam_firstPlayerCountryCode(String firstMatch_secondTeam_firstPlayerCountryCode) {
        this.firstMatch_secondTeam_firstPlayerCountryCode = firstMatch_secondTeam_firstPlayerCountryCode;
    }

    public void setFirstMatch_secondTeam_firstPlayerFirstName(String firstMatch_secondTeam_firstPlayerFirstName) {
        this.firstMatch_secondTeam_firstPlayerFirstName = firstMatch_secondTeam_firstPlayerFirstName;
    }

    public void setFirstMatch_secondTeam_firstPlayerID(String firstMatch_secondTeam_firstPlayerID) {
        this.firstMatch_secondTeam_firstPlayerID = firstMatch_secondTeam_firstPlayerID;
    }

    public void setFirstMatch_secondTeam_firstPlayerLastName(String firstMatch_secondTeam_firstPlayerLastName) {
        this.firstMatch_secondTeam_firstPlayerLastName = firstMatch_secondTeam_firstPlayerLastName;
    }

    public void setFirstMatch_secondTeam_secondPlayerCompleteFlagURL(String firstMatch_secondTeam_secondPlayerCompleteFlagURL) {
        this.firstMatch_secondTeam_secondPlayerCompleteFlagURL = firstMatch_secondTeam_secondPlayerCompleteFlagURL;
    }

    public void setFirstMatch_secondTeam_secondPlayerCountryCode(String firstMatch_secondTeam_secondPlayerCountryCode) {
        this.firstMatch_secondTeam_secondPlayerCountryCode = firstMatch_secondTeam_secondPlayerCountryCode;
    }

    public void setFirstMatch_secondTeam_secondPlayerFirstName(String firstMatch_secondTeam_secondPlayerFirstName) {
        this.firstMatch_secondTeam_secondPlayerFirstName = firstMatch_secondTeam_secondPlayerFirstName;
    }

    public void setFirstMatch_secondTeam_secondPlayerID(String firstMatch_secondTeam_secondPlayerID) {
        this.firstMatch_secondTeam_secondPlayerID = firstMatch_secondTeam_secondPlayerID;
    }

    public void setFirstMatch_secondTeam_secondPlayerLastName(String firstMatch_secondTeam_secondPlayerLastName) {
        this.firstMatch_secondTeam_secondPlayerLastName = firstMatch_secondTeam_secondPlayerLastName;
    }

    public void setFirstMatch_secondTeam_secondPlayerTotalPoints(String firstMatch_secondTeam_secondPlayerTotalPoints) {
        this.firstMatch_secondTeam_secondPlayerTotalPoints = firstMatch_secondTeam_secondPlayerTotalPoints;
    }

    public void setFirstMatch_secondTeam_totalWins(String firstMatch_secondTeam_totalWins) {
        this.firstMatch_secondTeam_totalWins = firstMatch_secondTeam_totalWins;
    }

    /**
     * Keeps the given TableData by reference in firstMatchTable.
     */
    public void setFirstMatch_table(TableData firstMatch_table) {
        this.firstMatchTable = firstMatch_table;
    }

    public void setHeadToHead14dpTableComponent(boolean headToHead14dpTableComponent) {
        this.headToHead14dpTableComponent = headToHead14dpTableComponent;
    }

    public void setHeadToHead17dpTableComponent(boolean headToHead17dpTableComponent) {
        this.headToHead17dpTableComponent = headToHead17dpTableComponent;
    }

    /**
     * Shares its field with setHeadToHeadHeaderComponent. Calling setHeadToHeadComponent(true) and
     * then setHeadToHeadHeaderComponent(false) leaves both isHeadToHeadComponent() and
     * isHeadToHeadHeaderComponent() returning false.
     */
    public void setHeadToHeadComponent(boolean headToHeadComponent) {
        this.headToHeadComponent = headToHeadComponent;
    }

    public void setHeadToHeadComponentWithDoublesPlayersData(boolean headToHeadComponentWithDoublesPlayersData) {
        this.headToHeadComponentWithDoublesPlayersData = headToHeadComponentWithDoublesPlayersData;
    }

    public void setHeadToHeadComponentWithSinglePlayersData(boolean headToHeadComponentWithSinglePlayersData) {
        this.headToHeadComponentWithSinglePlayersData = headToHeadComponentWithSinglePlayersData;
    }

    /**
     * Writes headToHeadComponent, the same field as setHeadToHeadComponent, so whichever of the
     * two runs last decides the value.
     */
    public void setHeadToHeadHeaderComponent(boolean headToHeadHeaderComponent) {
        this.headToHeadComponent = headToHeadHeaderComponent;
    }

    /**
     * Stores the object only; it does not set headToHead17dpTableComponent or
     * headToHead14dpTableComponent.
     */
    public void setHeadToHeadTableComponent(HeadToHeadTableComponent headToHeadTableComponent) {
        this.headToHeadTableComponent = headToHeadTableComponent;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLastItemInTheList(boolean lastItemInTheList) {
        this.lastItemInTheList = lastItemInTheList;
    }

    public void setMainHeaderItem(boolean mainHeaderItem) {
        this.mainHeaderItem = mainHeaderItem;
    }

    public void setMainHeaderText(String mainHeaderText) {
        this.mainHeaderText = mainHeaderText;
    }

    public void setMatchDoublesHeaderItem(boolean matchDoublesHeaderItem) {
        this.matchDoublesHeaderItem = matchDoublesHeaderItem;
    }

    public void setMatchHeaderItem(boolean matchHeaderItem) {
        this.matchHeaderItem = matchHeaderItem;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    /**
     * Stores the given list itself; passing null makes getMatchParticipantsArrayList return null.
     */
    public void setMatchParticipantsArrayList(ArrayList<MatchParticipantsObject> matchParticipantsArrayList) {
        this.matchParticipantsArrayList = matchParticipantsArrayList;
    }

    public void setMoreResultComponent(boolean moreResultComponent) {
        this.moreResultComponent = moreResultComponent;
    }

    public void setRankRowItemWithoutSubHeader(boolean rankRowItemWithoutSubHeader) {
        this.rankRowItemWithoutSubHeader = rankRowItemWithoutSubHeader;
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    public void setScoreComponent(boolean scoreComponent) {
        this.scoreComponent = scoreComponent;
    }

    public void setScoreHeaderComponent(boolean scoreHeaderComponent) {
        this.scoreHeaderComponent = scoreHeaderComponent;
    }

    /**
     * Stores the caller's list as is, separate from the per-team score lists.
     */
    public void setScoresArrayList(ArrayList<GameScoreModel> scoresArrayList) {
        this.scoresArrayList = scoresArrayList;
    }

    public void setSecondGame_firstTeamPlayerRank(String secondGame_firstTeamPlayerRank) {
        this.secondGame_firstTeamPlayerRank = secondGame_firstTeamPlayerRank;
    }

    public void setSecondGame_firstTeam_FirstPlayerCompleteFlagURL(String secondGame_firstTeam_FirstPlayerCompleteFlagURL) {
        this.secondGame_firstTeam_FirstPlayerCompleteFlagURL = secondGame_firstTeam_FirstPlayerCompleteFlagURL;
    }

    /**
     * Capital F in the method name, lowercase f in secondGame_firstTeam_firstPlayerCountryCode,
     * which it writes.
     */
    public void setSecondGame_firstTeam_FirstPlayerCountryCode(String secondGame_firstTeam_FirstPlayerCountryCode) {
        this.secondGame_firstTeam_firstPlayerCountryCode = secondGame_firstTeam_FirstPlayerCountryCode;
    }

    public void setSecondGame_firstTeam_firstPlayerFirstName(String secondGame_firstTeam_firstPlayerFirstName) {
        this.secondGame_firstTeam_firstPlayerFirstName = secondGame_firstTeam_firstPlayerFirstName;
    }

    public void setSecondGame_firstTeam_firstPlayerID(String secondGame_firstTeam_firstPlayerID) {
        this.secondGame_firstTeam_firstPlayerID = secondGame_firstTeam_firstPlayerID;
    }

    public void setSecondGame_firstTeam_firstPlayerLastName(String secondGame_firstTeam_firstPlayerLastName) {
        this.secondGame_firstTeam_firstPlayerLastName = secondGame_firstTeam_firstPlayerLastName;
    }

    public void setSecondGame_firstTeam_firstPlayerTotalPoints(String secondGame_firstTeam_firstPlayerTotalPoints) {
        this.secondGame_firstTeam_firstPlayerTotalPoints = secondGame_firstTeam_firstPlayerTotalPoints;
    }

    public void setSecondGame_firstTeam_secondPlayerCompleteFlagURL(String secondGame_firstTeam_secondPlayerCompleteFlagURL) {
        this.secondGame_firstTeam_secondPlayerCompleteFlagURL = secondGame_firstTeam_secondPlayerCompleteFlagURL;
    }

    public void setSecondGame_firstTeam_secondPlayerCountryCode(String secondGame_firstTeam_secondPlayerCountryCode) {
        this.secondGame_firstTeam_secondPlayerCountryCode = secondGame_firstTeam_secondPlayerCountryCode;
    }

    public void setSecondGame_firstTeam_secondPlayerFirstName(String secondGame_firstTeam_secondPlayerFirstName) {
        this.secondGame_firstTeam_secondPlayerFirstName = secondGame_firstTeam_secondPlayerFirstName;
    }

    public void setSecondGame_firstTeam_secondPlayerID(String secondGame_firstTeam_secondPlayerID) {
        this.secondGame_firstTeam_secondPlayerID = secondGame_firstTeam_secondPlayerID;
    }

    public void setSecondGame_firstTeam_secondPlayerLastName(String secondGame_firstTeam_secondPlayerLastName) {
        this.secondGame_firstTeam_secondPlayerLastName = secondGame_firstTeam_secondPlayerLastName;
    }

    public void setSecondGame_firstTeam_secondPlayerTotalPoints(String secondGame_firstTeam_secondPlayerTotalPoints) {
        this.secondGame_firstTeam_secondPlayerTotalPoints = secondGame_firstTeam_secondPlayerTotalPoints;
    }

    public void setSecondGame_secondTeamPlayerRank(String secondGame_secondTeamPlayerRank) {
        this.secondGame_secondTeamPlayerRank = secondGame_secondTeamPlayerRank;
    }

    public void setSecondGame_secondTeam_firstPlayerCompleteFlagURL(String secondGame_secondTeam_firstPlayerCompleteFlagURL) {
        this.secondGame_secondTeam_firstPlayerCompleteFlagURL = secondGame_secondTeam_firstPlayerCompleteFlagURL;
    }

    public void setSecondGame_secondTeam_firstPlayerCountryCode(String secondGame_secondTeam_firstPlayerCountryCode) {
        this.secondGame_secondTeam_firstPlayerCountryCode = secondGame_secondTeam_firstPlayerCountryCode;
    }

    public void setSecondGame_secondTeam_firstPlayerFirstName(String secondGame_secondTeam_firstPlayerFirstName) {
        this.secondGame_secondTeam_firstPlayerFirstName = secondGame_secondTeam_firstPlayerFirstName;
    }

    public void setSecondGame_secondTeam_firstPlayerID(String secondGame_secondTeam_firstPlayerID) {
        this.secondGame_secondTeam_firstPlayerID = secondGame_secondTeam_firstPlayerID;
    }

    public void setSecondGame_secondTeam_firstPlayerLastName(String secondGame_secondTeam_firstPlayerLastName) {
        this.secondGame_secondTeam_firstPlayerLastName = secondGame_secondTeam_firstPlayerLastName;
    }

    public void setSecondGame_secondTeam_secondPlayerCompleteFlagURL(String secondGame_secondTeam_secondPlayerCompleteFlagURL) {
        this.secondGame_secondTeam_secondPlayerCompleteFlagURL = secondGame_secondTeam_secondPlayerCompleteFlagURL;
    }

    public void setSecondGame_secondTeam_secondPlayerCountryCode(String secondGame_secondTeam_secondPlayerCountryCode) {
        this.secondGame_secondTeam_secondPlayerCountryCode = secondGame_secondTeam_secondPlayerCountryCode;
    }

    public void setSecondGame_secondTeam_secondPlayerFirstName(String secondGame_secondTeam_secondPlayerFirstName) {
        this.secondGame_secondTeam_secondPlayerFirstName = secondGame_secondTeam_secondPlayerFirstName;
    }

    public void setSecondGame_secondTeam_secondPlayerID(String secondGame_secondTeam_secondPlayerID) {
        this.secondGame_secondTeam_secondPlayerID = secondGame_secondTeam_secondPlayerID;
    }

    public void setSecondGame_secondTeam_secondPlayerLastName(String secondGame_secondTeam_secondPlayerLastName) {
        this.secondGame_secondTeam_secondPlayerLastName = secondGame_secondTeam_secondPlayerLastName;
    }

    public void setSecondGame_secondTeam_secondPlayerTotalPoints(String secondGame_secondTeam_secondPlayerTotalPoints) {
        this.secondGame_secondTeam_secondPlayerTotalPoints = secondGame_secondTeam_secondPlayerTotalPoints;
    }

    public void setSecondGame_totalPoints(String secondGame_totalPoints) {
        this.secondGame_totalPoints = secondGame_totalPoints;
    }

    public void setSecondMatchDate(String secondMatchDate) {
        this.secondMatchDate = secondMatchDate;
    }

    public void setSecondMatch_InCompleteGame(boolean secondMatch_InCompleteGame) {
        this.secondMatch_InCompleteGame = secondMatch_InCompleteGame;
    }

    public void setSecondMatch_LiveGame(boolean secondMatch_LiveGame) {
        this.secondMatch_LiveGame = secondMatch_LiveGame;
    }

    public void setSecondMatch_PastGame(boolean secondMatch_PastGame) {
        this.secondMatch_PastGame = secondMatch_PastGame;
    }

    public void setSecondMatch_firstTeamScoreArrayList(ArrayList<GameScoreModel> secondMatch_firstTeamScoreArrayList) {
        this.secondMatch_firstTeamScoreArrayList = secondMatch_firstTeamScoreArrayList;
    }

    public void setSecondMatch_firstTeam_totalWins(String secondMatch_firstTeam_totalWins) {
        this.secondMatch_firstTeam_totalWins = secondMatch_firstTeam_totalWins;
    }

    /**
     * Writes secondMatchMatchID; matchID and firstMatchMatchID are untouched.
     */
    public void setSecondMatch_matchID(String secondMatch_matchID) {
        this.secondMatchMatchID = secondMatch_matchID;
    }

    public void setSecondMatch_secondTeamScoreArrayList(ArrayList<GameScoreModel> secondMatch_secondTeamScoreArrayList) {
        this.secondMatch_secondTeamScoreArrayList = secondMatch_secondTeamScoreArrayList;
    }

    public void setSecondMatch_secondTeam_totalWins(String secondMatch_secondTeam_totalWins) {
        this.secondMatch_secondTeam_totalWins = secondMatch_secondTeam_totalWins;
    }

    /**
     * Keeps the given TableData by reference in secondMatchTable.
     */
    public void setSecondMatch_table(TableData secondMatch_table) {
        this.secondMatchTable = secondMatch_table;
    }

    public void setSubHeaderItem(boolean subHeaderItem) {
        this.subHeaderItem = subHeaderItem;
    }

    public void setSubHeaderText(String subHeaderText) {
        this.subHeaderText = subHeaderText;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSwipedLeft(boolean swipedLeft) {
        this.swipedLeft = swipedLeft;
    }

    public void setTableButtonVisible(boolean tableButtonVisible) {
        this.tableButtonVisible = tableButtonVisible;
    }

    /**
     * Changes only this item's own tableCity; the TableData objects for either match keep their
     * cities.
     */
    public void setTableCity(String tableCity) {
        this.tableCity = tableCity;
    }

    public void setTableCountry(String tableCountry) {
        this.tableCountry = tableCountry;
    }

    public void setTableEventComponent(boolean tableEventComponent) {
        this.tableEventComponent = tableEventComponent;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTablePlace(String tablePlace) {
        this.tablePlace = tablePlace;
    }

    public void setTablePlayersComponent(boolean tablePlayersComponent) {
        this.tablePlayersComponent = tablePlayersComponent;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Writes totalPoints only; secondGame_totalPoints and the per-player totals stay as they were.
     */
    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }
}

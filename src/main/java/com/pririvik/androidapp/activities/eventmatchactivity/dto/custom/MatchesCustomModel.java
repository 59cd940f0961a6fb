/*
 * Holds the data for one item of a match screen in a single flat, Serializable object. A set of
 * boolean flags marks which kind of item it is, and the string, list and nested-object fields
 * carry that item's content. Nothing in the class ties a flag to the fields it needs or stops
 * several flags from being true at once, so whoever builds an instance must set the flag and fill
 * the matching fields together, and a reader should check flags before trusting the data. Every
 * field is public and also has a plain getter and setter over the same storage. With only the
 * implicit constructor, every boolean starts false and every reference starts null.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.dto.custom;

import com.pririvik.androidapp.activities.eventmatchactivity.dto.Detail;
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel;
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable with no explicit serialVersionUID, so Java computes one from the class
 * shape. Adding, removing or retyping a field changes that value, and copies serialized before the
 * change no longer read back. Serialization also walks every non-null reference field, so the
 * lists' elements and the Detail and HeadToHeadTableComponent objects must themselves be
 * serializable when the item is written, or writing throws NotSerializableException.
 */
public class MatchesCustomModel implements Serializable {

    //for main header
    public boolean mainHeaderItem;
    /**
     * Stored independently of mainHeaderItem; setting either one leaves the other as it was.
     */
    public boolean doubleItem;
    /**
     * Null until written, so any code that shows this text must handle the null case for items
     * that never set it.
     */
    public String mainHeaderText;
    /**
     * The table name, place, city and country are four separate strings with no link between them.
     * Filling one does not fill or check the others.
     */
    public String tableName;
    public String tablePlace;
    public String tableCity;
    public String tableCountry;
    /**
     * False by default, so an item built without touching this flag reads as a non-double table.
     */
    public boolean doubleMatchTable;
    /**
     * Only meaningful alongside subHeaderItem, but the two are set separately. A text with the
     * flag false, or the flag true with null text, are both possible states.
     */
    public String subHeaderText;
    public boolean subHeaderItem;

    //for match header
    public boolean matchHeaderItem;
    /**
     * Independent of matchHeaderItem: setting one does not clear the other. An instance that is
     * reused for a different row kind must have the old flag reset by hand.
     */
    public boolean matchDoublesHeaderItem;
    /**
     * Held by reference. The setter keeps the caller's list and the getter hands the same list
     * back, so adding to the returned list changes this item in place. It stays null until set,
     * which is not the same as an empty list for a reader.
     */
    public ArrayList<VideosDataModel> videosDataModelArrayList;
    /**
     * Flag that goes with the videos list above; nothing here checks that the list is set when
     * this is true.
     */
    public boolean typeVideos;

    /**
     * Plain stored value; nothing in this class derives it from the other fields or reads it.
     */
    public boolean success;
    /**
     * Kept as text and never parsed here, so IDs with leading zeros or non-digit characters
     * survive unchanged.
     */
    public String matchID;
    /**
     * The single and doubles head-to-head flags are separate fields and can both be true; choosing
     * between them is left to the reader.
     */
    public boolean headToHeadComponentWithSinglePlayersData;
    public boolean headToHeadComponentWithDoublesPlayersData;
    /**
     * Stored as given with no format check, so any parsing into a colour must cope with null or
     * malformed text.
     */
    public String colorCode;

    // MATCH PARTICIPANTS
    public ArrayList<MatchParticipantsObject> matchParticipantsArrayList;


    /**
     * Start of the first team's fields. The team ID comes first, then per-player slots for the
     * first and second player (IDs, first, last and display names, flag URL, country code, points
     * and image), plus one rank string for the whole team.
     */
    public String firstTeamID;
    public String firstTeam_firstPlayerID;
    /**
     * The second-player slots stay null for an item that only fills the first player, so readers
     * of these fields must handle null.
     */
    public String firstTeam_secondPlayerID;

    public String firstTeam_firstPlayerFirstName;
    public String firstTeam_secondPlayerFirstName;

    public String firstTeam_firstPlayerLastName;
    public String firstTeam_secondPlayerLastName;

    /**
     * Display names are stored apart from first and last names and are not built from them, so
     * changing a first or last name leaves the display name as it was.
     */
    public String firstTeam_firstPlayerDisplayName;
    public String firstTeam_secondPlayerDisplayName;
    /**
     * One rank per team, not per player. It is kept as text, so ordering by it compares strings:
     * "10" sorts before "9" unless the value is parsed to a number first.
     */
    public String firstTeamPlayerRank;
    public String firstTeam_FirstPlayerCompleteFlagURL;
    public String firstTeam_FirstPlayerCountryCode;
    public String firstTeam_secondPlayerCompleteFlagURL;
    public String firstTeam_secondPlayerCountryCode;
    /**
     * Points are strings too, so adding the two players' points requires parsing; "3" + "4" as
     * strings gives "34", not 7.
     */
    public String firstTeam_firstPlayerTotalPoints;
    public String firstTeam_secondPlayerTotalPoints;
    public String firstTeam_playerImage;
    public String firstTeam_secondPlayerImage;
    /**
     * Start of the second team's fields: team ID, per-player IDs, names, flag URLs, country codes,
     * images, one team rank and the second player's total points.
     */
    public String secondTeamID;
    public String secondTeam_firstPlayerID;
    public String secondTeam_secondPlayerID;

    public String secondTeam_firstPlayerFirstName;
    public String secondTeam_secondPlayerFirstName;

    public String secondTeam_firstPlayerLastName;
    public String secondTeam_secondPlayerLastName;

    public String secondTeam_firstPlayerDisplayName;
    public String secondTeam_secondPlayerDisplayName;
    /**
     * Same text-only rule as the first team's rank; compare numerically only after parsing.
     */
    public String secondTeamPlayerRank;
    public String secondTeam_firstPlayerCompleteFlagURL;
    public String secondTeam_firstPlayerCountryCode;
    public String secondTeam_secondPlayerCompleteFlagURL;
    public String secondTeam_secondPlayerCountryCode;
    public String secondTeam_secondPlayerTotalPoints;
    public String secondTeam_playerImage;
    public String secondTeam_secondPlayerImage;

    //header for score table
    public boolean scoreHeaderComponent;

    /**
     * Kept separate from the doubles score flag; both default to false and neither setter touches
     * the other.
     */
    public boolean scoreComponent;
    public boolean doublesScoreComponent;
    /**
     * Stored and returned by reference like the other lists. Null until set, and the order of its
     * entries is whatever order the caller built it in.
     */
    public ArrayList<GameScoreModel> scoresArrayList;

    /**
     * Per-item flags with no rule linking them. An item may be marked both winner and serving, or
     * neither.
     */
    public boolean winner;
    public boolean serving;

    /**
     * Held as a string like the per-player points. It is not computed from scoresArrayList, so it
     * can disagree with the list if only one of them is updated.
     */
    public String totalPoints;

    public boolean moreResultComponent;

    /**
     * The doubles and past-game score header flags are independent of scoreHeaderComponent;
     * setting one leaves the others unchanged.
     */
    public boolean scoreHeaderComponentForDoubles;
    public boolean scoreHeaderComponentForPastGame;

    //for new past game (static layout)
    public boolean staticPastGameHeader;

    /**
     * Label text only; no count is derived from the scores list to fill it.
     */
    public String totalGamesLabel;

    //main component showing tables
    public boolean tableEventComponent;

    //for header for table
    public boolean tablePlayersComponent;
    /**
     * The label and its visibility flag are separate fields, so a visible button can carry a null
     * label unless the builder fills both.
     */
    public String eventTableButtonLabel;
    public boolean tableButtonVisible;

    //main component for displaying head to head, also used as its header flag
    public boolean headToHeadComponent;

    //header for event
    public boolean eventHeaderItem;

    /**
     * Row flag with no text of its own; any rank data it shows comes from the team fields above.
     */
    public boolean rankRowItemWithoutSubHeader;

    //table view for head to head data
    public boolean headToHead17dpTableComponent;
    /**
     * The two head-to-head table flags are independent and can both be true.
     */
    public boolean headToHead14dpTableComponent;

    /**
     * Nested object kept by reference. The getter returns the same instance, so changes made
     * through it show in this item.
     */
    public HeadToHeadTableComponent headToHeadTableComponent;


    //for header for past match
    public boolean pastGameHeaderObject;
    /**
     * Null until set; it goes with pastGameHeaderObject and staticPastGameHeader, but no code here
     * links them.
     */
    public String staticPastHeaderText;

    //past game score data component
    public boolean pastScoreObject;

    /**
     * Nested object stored by reference with no copy, so a Detail shared between items changes for
     * all of them at once.
     */
    public Detail detailObjectForMatch;

    //for live video
    public boolean liveVideoComponent;
    /**
     * Kept as the raw string with no check; a reader that opens it must handle null or malformed
     * values.
     */
    public String liveVideoURL;


    /**
     * The getters and setters below only read and write the public fields directly. They add no
     * checks, defaults or copying, so a field assignment and a setter call have the same effect.
     */
    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public Detail getDetailObjectForMatch() {
        return detailObjectForMatch;
    }

    public void setDetailObjectForMatch(Detail detailObjectForMatch) {
        this.detailObjectForMatch = detailObjectForMatch;
    }

    public String getEventTableButtonLabel() {
        return eventTableButtonLabel;
    }

    public void setEventTableButtonLabel(String eventTableButtonLabel) {
        this.eventTableButtonLabel = eventTableButtonLabel;
    }

    /**
     * The accessors for the first team's fields come next; they follow the same field naming,
     * including its capital and underscore forms, so accessor names match the fields exactly.
     */
    public String getFirstTeamID() {
        return firstTeamID;
    }

    public void setFirstTeamID(String firstTeamID) {
        this.firstTeamID = firstTeamID;
    }

    public String getFirstTeamPlayerRank() {
        return firstTeamPlayerRank;
    }

    public void setFirstTeamPlayerRank(String firstTeamPlayerRank) {
        this.firstTeamPlayerRank = firstTeamPlayerRank;
    }

    public String getFirstTeam_FirstPlayerCompleteFlagURL() {
        return firstTeam_FirstPlayerCompleteFlagURL;
    }

    public void setFirstTeam_FirstPlayerCompleteFlagURL(String firstTeam_FirstPlayerCompleteFlagURL) {
        this.firstTeam_FirstPlayerCompleteFlagURL = firstTeam_FirstPlayerCompleteFlagURL;
    }

    public String getFirstTeam_FirstPlayerCountryCode() {
        return firstTeam_FirstPlayerCountryCode;
    }

    public void setFirstTeam_FirstPlayerCountryCode(String firstTeam_FirstPlayerCountryCode) {
        this.firstTeam_FirstPlayerCountryCode = firstTeam_FirstPlayerCountryCode;
    }

    public String getFirstTeam_firstPlayerDisplayName() {
        return firstTeam_firstPlayerDisplayName;
    }

    public void setFirstTeam_firstPlayerDisplayName(String firstTeam_firstPlayerDisplayName) {
        this.firstTeam_firstPlayerDisplayName = firstTeam_firstPlayerDisplayName;
    }

    public String getFirstTeam_firstPlayerFirstName() {
        return firstTeam_firstPlayerFirstName;
    }

    public void setFirstTeam_firstPlayerFirstName(String firstTeam_firstPlayerFirstName) {
        this.firstTeam_firstPlayerFirstName = firstTeam_firstPlayerFirstName;
    }

    public String getFirstTeam_firstPlayerID() {
        return firstTeam_firstPlayerID;
    }

    public void setFirstTeam_firstPlayerID(String firstTeam_firstPlayerID) {
        this.firstTeam_firstPlayerID = firstTeam_firstPlayerID;
    }

    public String getFirstTeam_firstPlayerLastName() {
        return firstTeam_firstPlayerLastName;
    }

    public void setFirstTeam_firstPlayerLastName(String firstTeam_firstPlayerLastName) {
        this.firstTeam_firstPlayerLastName = firstTeam_firstPlayerLastName;
    }

    public String getFirstTeam_firstPlayerTotalPoints() {
        return firstTeam_firstPlayerTotalPoints;
    }

    public void setFirstTeam_firstPlayerTotalPoints(String firstTeam_firstPlayerTotalPoints) {
        this.firstTeam_firstPlayerTotalPoints = firstTeam_firstPlayerTotalPoints;
    }

    public String getFirstTeam_playerImage() {
        return firstTeam_playerImage;
    }

    public void setFirstTeam_playerImage(String firstTeam_playerImage) {
        this.firstTeam_playerImage = firstTeam_playerImage;
    }

    public String getFirstTeam_secondPlayerCompleteFlagURL() {
        return firstTeam_secondPlayerCompleteFlagURL;
    }

    public void setFirstTeam_secondPlayerCompleteFlagURL(String firstTeam_secondPlayerCompleteFlagURL) {
        this.firstTeam_secondPlayerCompleteFlagURL = firstTeam_secondPlayerCompleteFlagURL;
    }

    public String getFirstTeam_secondPlayerCountryCode() {
        return firstTeam_secondPlayerCountryCode;
    }

    public void setFirstTeam_secondPlayerCountryCode(String firstTeam_secondPlayerCountryCode) {
        this.firstTeam_secondPlayerCountryCode = firstTeam_secondPlayerCountryCode;
    }

    public String getFirstTeam_secondPlayerDisplayName() {
        return firstTeam_secondPlayerDisplayName;
    }

    public void setFirstTeam_secondPlayerDisplayName(String firstTeam_secondPlayerDisplayName) {
        this.firstTeam_secondPlayerDisplayName = firstTeam_secondPlayerDisplayName;
    }

    public String getFirstTeam_secondPlayerFirstName() {
        return firstTeam_secondPlayerFirstName;
    }

    public void setFirstTeam_secondPlayerFirstName(String firstTeam_secondPlayerFirstName) {
        this.firstTeam_secondPlayerFirstName = firstTeam_secondPlayerFirstName;
    }

    public String getFirstTeam_secondPlayerID() {
        return firstTeam_secondPlayerID;
    }

    public void setFirstTeam_secondPlayerID(String firstTeam_secondPlayerID) {
        this.firstTeam_secondPlayerID = firstTeam_secondPlayerID;
    }

    public String getFirstTeam_secondPlayerImage() {
        return firstTeam_secondPlayerImage;
    }

    public void setFirstTeam_secondPlayerImage(String firstTeam_secondPlayerImage) {
        this.firstTeam_secondPlayerImage = firstTeam_secondPlayerImage;
    }

    public String getFirstTeam_secondPlayerLastName() {
        return firstTeam_secondPlayerLastName;
    }

    public void setFirstTeam_secondPlayerLastName(String firstTeam_secondPlayerLastName) {
        this.firstTeam_secondPlayerLastName = firstTeam_secondPlayerLastName;
    }

    public String getFirstTeam_secondPlayerTotalPoints() {
        return firstTeam_secondPlayerTotalPoints;
    }

    public void setFirstTeam_secondPlayerTotalPoints(String firstTeam_secondPlayerTotalPoints) {
        this.firstTeam_secondPlayerTotalPoints = firstTeam_secondPlayerTotalPoints;
    }

    /**
     * Returns the stored instance itself rather than a copy.
     */
    public HeadToHeadTableComponent getHeadToHeadTableComponent() {
        return headToHeadTableComponent;
    }

    public void setHeadToHeadTableComponent(HeadToHeadTableComponent headToHeadTableComponent) {
        this.headToHeadTableComponent = headToHeadTableComponent;
    }

    public String getLiveVideoURL() {
        return liveVideoURL;
    }

    public void setLiveVideoURL(String liveVideoURL) {
        this.liveVideoURL = liveVideoURL;
    }

    public String getMainHeaderText() {
        return mainHeaderText;
    }

    public void setMainHeaderText(String mainHeaderText) {
        this.mainHeaderText = mainHeaderText;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    /**
     * The setter stores the caller's list without copying, so later changes to that list outside
     * this class show through the getter.
     */
    public ArrayList<MatchParticipantsObject> getMatchParticipantsArrayList() {
        return matchParticipantsArrayList;
    }

    public void setMatchParticipantsArrayList(ArrayList<MatchParticipantsObject> matchParticipantsArrayList) {
        this.matchParticipantsArrayList = matchParticipantsArrayList;
    }

    /**
     * Same by-reference rule as the other list accessors; a null passed in is stored as null.
     */
    public ArrayList<GameScoreModel> getScoresArrayList() {
        return scoresArrayList;
    }

    public void setScoresArrayList(ArrayList<GameScoreModel> scoresArrayList) {
        this.scoresArrayList = scoresArrayList;
    }

    /**
     * The accessors for the second team's fields, shaped the same way as the first team's.
     */
    public String getSecondTeamID() {
        return secondTeamID;
    }

    public void setSecondTeamID(String secondTeamID) {
        this.secondTeamID = secondTeamID;
    }

    public String getSecondTeamPlayerRank() {
        return secondTeamPlayerRank;
    }

    public void setSecondTeamPlayerRank(String secondTeamPlayerRank) {
        this.secondTeamPlayerRank = secondTeamPlayerRank;
    }

    public String getSecondTeam_firstPlayerCompleteFlagURL() {
        return secondTeam_firstPlayerCompleteFlagURL;
    }

    public void setSecondTeam_firstPlayerCompleteFlagURL(String secondTeam_firstPlayerCompleteFlagURL) {
        this.secondTeam_firstPlayerCompleteFlagURL = secondTeam_firstPlayerCompleteFlagURL;
    }

    public String getSecondTeam_firstPlayerCountryCode() {
        return secondTeam_firstPlayerCountryCode;
    }

    public void setSecondTeam_firstPlayerCountryCode(String secondTeam_firstPlayerCountryCode) {
        this.secondTeam_firstPlayerCountryCode = secondTeam_firstPlayerCountryCode;
    }

    public String getSecondTeam_firstPlayerDisplayName() {
        return secondTeam_firstPlayerDisplayName;
    }

    public void setSecondTeam_firstPlayerDisplayName(String secondTeam_firstPlayerDisplayName) {
        this.secondTeam_firstPlayerDisplayName = secondTeam_firstPlayerDisplayName;
    }

    public String getSecondTeam_firstPlayerFirstName() {
        return secondTeam_firstPlayerFirstName;
    }

    public void setSecondTeam_firstPlayerFirstName(String secondTeam_firstPlayerFirstName) {
        this.secondTeam_firstPlayerFirstName = secondTeam_firstPlayerFirstName;
    }

    public String getSecondTeam_firstPlayerID() {
        return secondTeam_firstPlayerID;
    }

    public void setSecondTeam_firstPlayerID(String secondTeam_firstPlayerID) {
        this.secondTeam_firstPlayerID = secondTeam_firstPlayerID;
    }

    public String getSecondTeam_firstPlayerLastName() {
        return secondTeam_firstPlayerLastName;
    }

    public void setSecondTeam_firstPlayerLastName(String secondTeam_firstPlayerLastName) {
        this.secondTeam_firstPlayerLastName = secondTeam_firstPlayerLastName;
    }

    public String getSecondTeam_playerImage() {
        return secondTeam_playerImage;
    }

    public void setSecondTeam_playerImage(String secondTeam_playerImage) {
        this.secondTeam_playerImage = secondTeam_playerImage;
    }

    public String getSecondTeam_secondPlayerCompleteFlagURL() {
        return secondTeam_secondPlayerCompleteFlagURL;
    }

    public void setSecondTeam_secondPlayerCompleteFlagURL(String secondTeam_secondPlayerCompleteFlagURL) {
        this.secondTeam_secondPlayerCompleteFlagURL = secondTeam_secondPlayerCompleteFlagURL;
    }

    public String getSecondTeam_secondPlayerCountryCode() {
        return secondTeam_secondPlayerCountryCode;
    }

    public void setSecondTeam_secondPlayerCountryCode(String secondTeam_secondPlayerCountryCode) {
        this.secondTeam_secondPlayerCountryCode = secondTeam_secondPlayerCountryCode;
    }

    public String getSecondTeam_secondPlayerDisplayName() {
        return secondTeam_secondPlayerDisplayName;
    }

    public void setSecondTeam_secondPlayerDisplayName(String secondTeam_secondPlayerDisplayName) {
        this.secondTeam_secondPlayerDisplayName = secondTeam_secondPlayerDisplayName;
    }

    public String getSecondTeam_secondPlayerFirstName() {
        return secondTeam_secondPlayerFirstName;
    }

    public void setSecondTeam_secondPlayerFirstName(String secondTeam_secondPlayerFirstName) {
        this.secondTeam_secondPlayerFirstName = secondTeam_secondPlayerFirstName;
    }

    public String getSecondTeam_secondPlayerID() {
        return secondTeam_secondPlayerID;
    }

    public void setSecondTeam_secondPlayerID(String secondTeam_secondPlayerID) {
        this.secondTeam_secondPlayerID = secondTeam_secondPlayerID;
    }

    public String getSecondTeam_secondPlayerImage() {
        return secondTeam_secondPlayerImage;
    }

    public void setSecondTeam_secondPlayerImage(String secondTeam_secondPlayerImage) {
        this.secondTeam_secondPlayerImage = secondTeam_secondPlayerImage;
    }

    public String getSecondTeam_secondPlayerLastName() {
        return secondTeam_secondPlayerLastName;
    }

    public void setSecondTeam_secondPlayerLastName(String secondTeam_secondPlayerLastName) {
        this.secondTeam_secondPlayerLastName = secondTeam_secondPlayerLastName;
    }

    public String getSecondTeam_secondPlayerTotalPoints() {
        return secondTeam_secondPlayerTotalPoints;
    }

    public void setSecondTeam_secondPlayerTotalPoints(String secondTeam_secondPlayerTotalPoints) {
        this.secondTeam_secondPlayerTotalPoints = secondTeam_secondPlayerTotalPoints;
    }

    public String getStaticPastHeaderText() {
        return staticPastHeaderText;
    }

    public void setStaticPastHeaderText(String staticPastHeaderText) {
        this.staticPastHeaderText = staticPastHeaderText;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public void setSubHeaderText(String subHeaderText) {
        this.subHeaderText = subHeaderText;
    }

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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTablePlace() {
        return tablePlace;
    }

    public void setTablePlace(String tablePlace) {
        this.tablePlace = tablePlace;
    }

    public String getTotalGamesLabel() {
        return totalGamesLabel;
    }

    public void setTotalGamesLabel(String totalGamesLabel) {
        this.totalGamesLabel = totalGamesLabel;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Returns the list stored by the setter or by direct field access, whichever wrote last.
     */
    public ArrayList<VideosDataModel> getVideosDataModelArrayList() {
        return videosDataModelArrayList;
    }

    public void setVideosDataModelArrayList(ArrayList<VideosDataModel> videosDataModelArrayList) {
        this.videosDataModelArrayList = videosDataModelArrayList;
    }

    /**
     * The boolean accessors use the is-prefix for reads. Each maps to one field, except the
     * head-to-head header pair below.
     */
    public boolean isDoubleItem() {
        return doubleItem;
    }

    public void setDoubleItem(boolean doubleItem) {
        this.doubleItem = doubleItem;
    }

    public boolean isDoubleMatchTable() {
        return doubleMatchTable;
    }

    public void setDoubleMatchTable(boolean doubleMatchTable) {
        this.doubleMatchTable = doubleMatchTable;
    }

    public boolean isDoublesScoreComponent() {
        return doublesScoreComponent;
    }

    public void setDoublesScoreComponent(boolean doublesScoreComponent) {
        this.doublesScoreComponent = doublesScoreComponent;
    }

    public boolean isEventHeaderItem() {
        return eventHeaderItem;
    }

    public void setEventHeaderItem(boolean eventHeaderItem) {
        this.eventHeaderItem = eventHeaderItem;
    }

    public boolean isHeadToHead14dpTableComponent() {
        return headToHead14dpTableComponent;
    }

    public void setHeadToHead14dpTableComponent(boolean headToHead14dpTableComponent) {
        this.headToHead14dpTableComponent = headToHead14dpTableComponent;
    }

    public boolean isHeadToHead17dpTableComponent() {
        return headToHead17dpTableComponent;
    }

    public void setHeadToHead17dpTableComponent(boolean headToHead17dpTableComponent) {
        this.headToHead17dpTableComponent = headToHead17dpTableComponent;
    }

    /**
     * Reads the same headToHeadComponent field that the header getter further down reads.
     */
    public boolean isHeadToHeadComponent() {
        return headToHeadComponent;
    }

    /**
     * Writes headToHeadComponent, which is also the value isHeadToHeadHeaderComponent returns.
     * Setting this flag therefore changes the header flag too.
     */
    public void setHeadToHeadComponent(boolean headToHeadComponent) {
        this.headToHeadComponent = headToHeadComponent;
    }

    public boolean isHeadToHeadComponentWithDoublesPlayersData() {
        return headToHeadComponentWithDoublesPlayersData;
    }

    public void setHeadToHeadComponentWithDoublesPlayersData(boolean headToHeadComponentWithDoublesPlayersData) {
        this.headToHeadComponentWithDoublesPlayersData = headToHeadComponentWithDoublesPlayersData;
    }

    public boolean isHeadToHeadComponentWithSinglePlayersData() {
        return headToHeadComponentWithSinglePlayersData;
    }

    public void setHeadToHeadComponentWithSinglePlayersData(boolean headToHeadComponentWithSinglePlayersData) {
        this.headToHeadComponentWithSinglePlayersData = headToHeadComponentWithSinglePlayersData;
    }

    /**
     * Backed by headToHeadComponent, not a field of its own, so it always returns the same value
     * as isHeadToHeadComponent.
     */
    public boolean isHeadToHeadHeaderComponent() {
        return headToHeadComponent;
    }

    /**
     * Shares its field with setHeadToHeadComponent, so the last write wins. Calling
     * setHeadToHeadComponent(true) then setHeadToHeadHeaderComponent(false) leaves both getters
     * returning false.
     */
    public void setHeadToHeadHeaderComponent(boolean headToHeadComponent) {
        this.headToHeadComponent = headToHeadComponent;
    }

    public boolean isLiveVideoComponent() {
        return liveVideoComponent;
    }

    public void setLiveVideoComponent(boolean liveVideoComponent) {
        this.liveVideoComponent = liveVideoComponent;
    }

    public boolean isMainHeaderItem() {
        return mainHeaderItem;
    }

    public void setMainHeaderItem(boolean mainHeaderItem) {
        this.mainHeaderItem = mainHeaderItem;
    }

    /**
     * The match and match-doubles header accessors act on separate fields, so turning one on does
     * not turn the other off.
     */
    public boolean isMatchDoublesHeaderItem() {
        return matchDoublesHeaderItem;
    }

    public void setMatchDoublesHeaderItem(boolean matchDoublesHeaderItem) {
        this.matchDoublesHeaderItem = matchDoublesHeaderItem;
    }

    public boolean isMatchHeaderItem() {
        return matchHeaderItem;
    }

    public void setMatchHeaderItem(boolean matchHeaderItem) {
        this.matchHeaderItem = matchHeaderItem;
    }

    public boolean isMoreResultComponent() {
        return moreResultComponent;
    }

    public void setMoreResultComponent(boolean moreResultComponent) {
        this.moreResultComponent = moreResultComponent;
    }

    public boolean isPastGameHeaderObject() {
        return pastGameHeaderObject;
    }

    public void setPastGameHeaderObject(boolean pastGameHeaderObject) {
        this.pastGameHeaderObject = pastGameHeaderObject;
    }

    public boolean isPastScoreObject() {
        return pastScoreObject;
    }

    public void setPastScoreObject(boolean pastScoreObject) {
        this.pastScoreObject = pastScoreObject;
    }

    public boolean isRankRowItemWithoutSubHeader() {
        return rankRowItemWithoutSubHeader;
    }

    public void setRankRowItemWithoutSubHeader(boolean rankRowItemWithoutSubHeader) {
        this.rankRowItemWithoutSubHeader = rankRowItemWithoutSubHeader;
    }

    /**
     * The score and score-header accessors each map to their own field, so marking an item as a
     * score row does not clear any header flag that was set on it earlier.
     */
    public boolean isScoreComponent() {
        return scoreComponent;
    }

    public void setScoreComponent(boolean scoreComponent) {
        this.scoreComponent = scoreComponent;
    }

    public boolean isScoreHeaderComponent() {
        return scoreHeaderComponent;
    }

    public void setScoreHeaderComponent(boolean scoreHeaderComponent) {
        this.scoreHeaderComponent = scoreHeaderComponent;
    }

    public boolean isScoreHeaderComponentForDoubles() {
        return scoreHeaderComponentForDoubles;
    }

    public void setScoreHeaderComponentForDoubles(boolean scoreHeaderComponentForDoubles) {
        this.scoreHeaderComponentForDoubles = scoreHeaderComponentForDoubles;
    }

    public boolean isScoreHeaderComponentForPastGame() {
        return scoreHeaderComponentForPastGame;
    }

    public void setScoreHeaderComponentForPastGame(boolean scoreHeaderComponentForPastGame) {
        this.scoreHeaderComponentForPastGame = scoreHeaderComponentForPastGame;
    }

    /**
     * Plain read and write of the serving flag; nothing here clears it on other items, so keeping
     * only one server marked is up to the caller.
     */
    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }

    public boolean isStaticPastGameHeader() {
        return staticPastGameHeader;
    }

    public void setStaticPastGameHeader(boolean staticPastGameHeader) {
        this.staticPastGameHeader = staticPastGameHeader;
    }

    public boolean isSubHeaderItem() {
        return subHeaderItem;
    }

    public void setSubHeaderItem(boolean subHeaderItem) {
        this.subHeaderItem = subHeaderItem;
    }

    /**
     * Reads the stored flag only; it reflects whatever the last setter call or field write left
     * there.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Visibility is not derived from whether the button label is set; both must be set by the
     * caller.
     */
    public boolean isTableButtonVisible() {
        return tableButtonVisible;
    }

    public void setTableButtonVisible(boolean tableButtonVisible) {
        this.tableButtonVisible = tableButtonVisible;
    }

    public boolean isTableEventComponent() {
        return tableEventComponent;
    }

    public void setTableEventComponent(boolean tableEventComponent) {
        this.tableEventComponent = tableEventComponent;
    }

    public boolean isTablePlayersComponent() {
        return tablePlayersComponent;
    }

    public void setTablePlayersComponent(boolean tablePlayersComponent) {
        this.tablePlayersComponent = tablePlayersComponent;
    }

    /**
     * Returns the stored flag even when the videos list is null or empty.
     */
    public boolean isTypeVideos() {
        return typeVideos;
    }

    public void setTypeVideos(boolean typeVideos) {
        this.typeVideos = typeVideos;
    }

    /**
     * Plain flag accessors: false until set, with no link to the scores list or the points fields.
     */
    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }
}

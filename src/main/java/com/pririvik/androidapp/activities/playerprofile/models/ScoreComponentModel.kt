/*
 * Holds the score and team details for one match entry as mutable fields that all start as null,
 * so readers must null-check each one. Numeric values such as ranks, points and games won are kept
 * as Strings. Per-game scores sit in GameScoreModel lists: one for each team, plus scoreArrayList.
 * Each team has two player slots, and each slot has its own rank, country, flag, name and
 * display-name fields.
 */
package com.pririvik.androidapp.activities.playerprofile.models

class ScoreComponentModel {

    var gameID: String? = null
    var eventID: String? = null

    var firstTeamScoresArrayList: ArrayList<GameScoreModel>? = null
    var secondTeamScoresArrayList: ArrayList<GameScoreModel>? = null

    var firstTeamScoreID: String? = null
    var secondTeamScoreID: String? = null
    var totalPoints: String? = null
    var matchWon: String? = null
    var scoreArrayList: ArrayList<GameScoreModel>? = null
    /**
     * isWinner is a nullable Boolean, so a missing result stays null rather than reading as false.
     */
    var isWinner: Boolean? = null
    var teamName: String? = null
    var teamRank: String? = null
    var teamCountryCode: String? = null
    var teamCountryName: String? = null
    var teamID: String? = null
    var gamesWon: String? = null

    //single first team details
    var firstTeam_firstPlayerRank: String? = null
    var firstTeam_firstPlayerCountryCode: String? = null
    var firstTeam_firstPlayerCountryFlagURL: String? = null
    var firstTeam_firstPlayerFirstName: String? = null
    var firstTeam_firstPlayerLastName: String? = null
    var fistTeam_firstPlayerCompleteFlagURL: String? = null
    var firstTeam_secondPlayerRank: String? = null
    var firstTeam_secondPlayerCountryCode: String? = null
    var firstTeam_secondPlayerCountryFlagURL: String? = null
    var firstTeam_secondPlayerFirstName: String? = null
    var firstTeam_secondPlayerLastName: String? = null

    var fistTeam_secondPlayerCompleteFlagURL: String? = null

    var firstTeam_totalPoints: String? = null


    var firstTeam_firstPlayerDisplayName: String? = null
    var firstTeam_secondPlayerDisplayName: String? = null

//------------------------------------------------------------------------------

    //single second team details
    var secondTeam_firstPlayerRank: String? = null
    var secondTeam_firstPlayerCountryCode: String? = null
    var secondTeam_firstPlayerCountryFlagURL: String? = null
    var secondTeam_firstPlayerFirstName: String? = null
    var secondTeam_firstPlayerLastName: String? = null
    var secondTeam_firstPlayerCompleteFlagURL: String? = null
    var secondTeam_secondPlayerRank: String? = null
    var secondTeam_secondPlayerCountryCode: String? = null
    var secondTeam_secondPlayerCountryFlagURL: String? = null
    var secondTeam_secondPlayerFirstName: String? = null
    var secondTeam_secondPlayerLastName: String? = null
    var secondTeam_secondPlayerCompleteFlagURL: String? = null

    /**
     * secondTeam_totalPoints pairs with firstTeam_totalPoints and is kept apart from the
     * entry-level totalPoints above.
     */
    var secondTeam_totalPoints: String? = null
    /**
     * colorCode is also a plain String, and nothing here checks its format.
     */
    var colorCode: String? = null


}

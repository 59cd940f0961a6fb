package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel

import java.util.ArrayList

/**
 * Holds bracket cell data plus a title and subtitle. dataSets, title and subtitle stay null until
 * assigned after construction.
 */
class BracketsCellRecyclerAdapter(val bracketType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null is tolerated by the bind code: the total-wins text is cleared and the score block is
     * skipped rather than failing.
     */
    var dataSets: ArrayList<BracketsCustomDataSet>? = null
    var title: String? = null
    var subtitle: String? = null

    // Binds the first match's second-team score views and styles each score as winner or loser.
    fun bindCellViewHolder(
        doublesBracketsCellViewHolder: DoublesBracketsCellViewHolder?,
        i: Int
    ) {
        // If dataSets is null, the safe-call chain yields null and the total-wins view shows empty
        // text. An index outside dataSets throws from get.
        doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_totalWin?.text =
            dataSets?.get(i)?.firstMatch_secondTeam_totalWins
        var secondTeamScores = dataSets?.get(i)?.firstMatch_secondTeamScoreArrayList
        // A null score list leaves all seven score views untouched, so a recycled holder keeps the
        // text and styling of the cell it showed before.
        secondTeamScores?.let {
            // An empty list skips the block as well, with the same carry-over of earlier text and
            // styling.
            if (it.size >= 1) {    // Could be 0
                // List slot n feeds score view n+1, e.g. index 0 goes to score1 and index 6 to
                // score7. A null entry gives empty text through the safe call.
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score1?.text =
                    secondTeamScores!![0]?.score
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score2?.text =
                    secondTeamScores!![1]?.score
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score3?.text =
                    secondTeamScores!![2]?.score
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score4?.text =
                    secondTeamScores!![3]?.score
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score5?.text =
                    secondTeamScores!![4]?.score
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score6?.text =
                    secondTeamScores!![5]?.score
                doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score7?.text =
                    secondTeamScores!![6]?.score
                // Both branches set colour and typeface together, because a view reused from a
                // winning score would otherwise keep the white ringside look. A winner needs
                // isWinner to be exactly true. A null entry falls to the dimmed medium style.
                if (secondTeamScores!![0]?.isWinner == true) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score1?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score1?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score1?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score1?.setTypeface(
                        getMediumTypeface()
                    )
                }
                if (secondTeamScores!![1]?.isWinner == true) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score2?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score2?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score2?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score2?.setTypeface(
                        getMediumTypeface()
                    )
                }
                if (secondTeamScores!![2]!!.isWinner) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score3?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score3?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score3?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score3?.setTypeface(
                        getMediumTypeface()
                    )
                }
                if (secondTeamScores!![3]!!.isWinner) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score4?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score4?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score4?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score4?.setTypeface(
                        getMediumTypeface()
                    )
                }
                // Same styling rule as score1: a null entry counts as not winning.
                if (secondTeamScores!![4]?.isWinner == true) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score5?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score5?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score5?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score5?.setTypeface(
                        getMediumTypeface()
                    )
                }
                if (secondTeamScores!![5]?.isWinner == true) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score6?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score6?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score6?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score6?.setTypeface(
                        getMediumTypeface()
                    )
                }
                if (secondTeamScores!![6]?.isWinner == true) {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score7?.setTextColor(
                        getWhiteColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score7?.setTypeface(
                        getRingsideTypeface()
                    )
                } else {
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score7?.setTextColor(
                        getDimmedTextColor()
                    )
                    doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_score7?.setTypeface(
                        getMediumTypeface()
                    )
                }
            }
        }
    }

}

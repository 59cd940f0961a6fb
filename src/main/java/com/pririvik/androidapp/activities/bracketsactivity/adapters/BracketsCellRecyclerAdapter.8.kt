package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder

/**
 * Adapter over a nullable list of BracketsCustomDataSet rows; title and subtitle are only held
 * here. Every read of dataSets goes through safe calls, so a null list yields null values rather
 * than an exception.
 */
class BracketsCellRecyclerAdapter(
    var dataSets: ArrayList<BracketsCustomDataSet>?,
    var title: String?,
    var subtitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Binds the second team's total and game scores of the second match and styles winners and losers.
    fun bindCell3(holder: BracketsCellViewHolder?, position: Int) {
        // This list is read once here and reused by the game-score branch below.
        val secondTeamScores = dataSets?.get(position)?.secondMatch_secondTeamScoreArrayList
        holder?.tvSecondMatch_secondTeam_totalWin?.let {
            val totalWins = dataSets?.get(position)?.secondMatch_secondTeam_totalWins
            it.text = totalWins
        }
        val firstTeamTotalWins = dataSets?.get(position)?.secondMatch_firstTeam_totalWins
        val secondTeamTotalWins = dataSets?.get(position)?.secondMatch_secondTeam_totalWins
        if (((!firstTeamTotalWins.isNullOrEmpty()) || (!secondTeamTotalWins.isNullOrEmpty())) &&
            ((firstTeamTotalWins!!.toIntOrNull() != null) || (secondTeamTotalWins!!.toIntOrNull() != null))
        ) {
            val x = firstTeamTotalWins.toInt()
            val y = secondTeamTotalWins!!.toInt()
            // This cell shows the second team, so its total is dimmed only when the first team won
            // more. With totals 3 and 1 it is dimmed; with 1 and 3, or a 2 and 2 tie, it stays
            // white with the Ringside typeface. Both branches set colour and typeface so a
            // recycled view does not keep the previous row's style.
            if (x > y) {
                holder?.tvSecondMatch_secondTeam_totalWin?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_totalWin?.setTypeface(getMediumTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_totalWin?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_totalWin?.setTypeface(getRingsideTypeface())
            }
        }

        // Team matches show only the total, so the game scores are hidden.
        if (dataSets?.get(position)?.secondMatch_matchID?.contains("TEAM", true) == true) {
            // A width of 0 in ConstraintLayout means match constraints. The total therefore
            // stretches from the second-player guideline, and end alignment keeps the number at
            // its right edge.
            var params1 = holder?.tvSecondMatch_secondTeam_totalWin?.layoutParams as
                    ConstraintLayout.LayoutParams
            params1.startToStart = holder.guidelineSecondTeamSecondPlayer.id
            params1.width = 0
            holder.tvSecondMatch_secondTeam_totalWin!!.layoutParams = params1
            holder.tvSecondMatch_secondTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            holder.tvSecondMatch_secondTeam_score1?.visibility = View.GONE
            holder.tvSecondMatch_secondTeam_score2?.visibility = View.GONE
            holder.tvSecondMatch_secondTeam_score3?.visibility = View.GONE
            holder.tvSecondMatch_secondTeam_score4?.visibility = View.GONE
            holder.tvSecondMatch_secondTeam_score5?.visibility = View.GONE
            holder.tvSecondMatch_secondTeam_score6?.visibility = View.GONE
            holder.tvSecondMatch_secondTeam_score7?.visibility = View.GONE

        } else if ((secondTeamScores != null) && secondTeamScores.size >= 1) {
            // Slot n shows the score at index n-1. A null entry sets that slot's text to null,
            // which clears it.
            holder?.tvSecondMatch_secondTeam_score1?.text = secondTeamScores[0]?.score
            holder?.tvSecondMatch_secondTeam_score2?.text = secondTeamScores[1]?.score
            holder?.tvSecondMatch_secondTeam_score3?.text = secondTeamScores[2]?.score
            holder?.tvSecondMatch_secondTeam_score4?.text = secondTeamScores[3]?.score
            holder?.tvSecondMatch_secondTeam_score5?.text = secondTeamScores[4]?.score
            holder?.tvSecondMatch_secondTeam_score6?.text = secondTeamScores[5]?.score
            holder?.tvSecondMatch_secondTeam_score7?.text = secondTeamScores[6]?.score
            // Each game is styled from its own isWinner flag. A won game is white with the
            // Ringside typeface, and anything else, including a null entry, is dimmed with the
            // medium typeface.
            if (secondTeamScores[0]?.isWinner == true) {
                holder?.tvSecondMatch_secondTeam_score1?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score1?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score1?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score1?.setTypeface(getMediumTypeface())
            }

            if (secondTeamScores[1]?.isWinner == true) {
                holder?.tvSecondMatch_secondTeam_score2?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score2?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score2?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score2?.setTypeface(getMediumTypeface())
            }
            if (secondTeamScores[2].isWinner) {
                holder?.tvSecondMatch_secondTeam_score3?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score3?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score3?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score3?.setTypeface(getMediumTypeface())
            }
            if (secondTeamScores[3].isWinner) {
                holder?.tvSecondMatch_secondTeam_score4?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score4?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score4?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score4?.setTypeface(getMediumTypeface())
            }
            if (secondTeamScores[4]?.isWinner == true) {
                holder?.tvSecondMatch_secondTeam_score5?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score5?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score5?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score5?.setTypeface(getMediumTypeface())
            }
            if (secondTeamScores[5]?.isWinner == true) {
                holder?.tvSecondMatch_secondTeam_score6?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score6?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score6?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score6?.setTypeface(getMediumTypeface())
            }
            if (secondTeamScores[6]?.isWinner == true) {
                holder?.tvSecondMatch_secondTeam_score7?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_secondTeam_score7?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_secondTeam_score7?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_secondTeam_score7?.setTypeface(getMediumTypeface())
            }

        }
    }
}

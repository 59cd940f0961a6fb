package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import java.util.ArrayList

class BracketsCellRecyclerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var dataSets: ArrayList<BracketsCustomDataSet>? = null
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null

    /**
     * Binds one row. A null holder makes every view write a no-op, and so does a null dataSets.
     */
    fun bindCell(holder: BracketsCellViewHolder?, position: Int) {

        // The list is read once here and only used by the non-team branch.
        val firstTeamScoreArrayList = dataSets?.get(position)?.firstMatch_firstTeamScoreArrayList

        holder?.tvFirstMatch_firstTeam_totalWin?.text =
            dataSets?.get(position)?.firstMatch_firstTeam_totalWins

        val firstTeamFirstMatchWINS =
            dataSets?.get(position)?.firstMatch_firstTeam_totalWins
        val secondTeamFirstMatchWINS =
            dataSets?.get(position)?.firstMatch_secondTeam_totalWins
        if (!firstTeamFirstMatchWINS.isNullOrEmpty() || !secondTeamFirstMatchWINS.isNullOrEmpty()) {
            if (firstTeamFirstMatchWINS!!.toIntOrNull() != null || secondTeamFirstMatchWINS!!.toIntOrNull() != null) {
                // Only a strictly greater total is highlighted. For example, 3 against 2 gets
                // white and the ringside face, while 2 against 2 is dimmed with the medium face,
                // so a tie never marks the first team as winner.
                if (Integer.parseInt(firstTeamFirstMatchWINS) > Integer.parseInt(
                        secondTeamFirstMatchWINS!!
                    )
                ) {
                    holder?.tvFirstMatch_firstTeam_totalWin?.setTextColor(whiteColor())
                    holder?.tvFirstMatch_firstTeam_totalWin?.typeface = ringsideTypeface()
                } else {
                    holder?.tvFirstMatch_firstTeam_totalWin?.setTextColor(
                        dimmedTextColor()
                    )
                    holder?.tvFirstMatch_firstTeam_totalWin?.typeface = mediumTypeface()
                }
            }
        }

        // A match is treated as a team match when its ID contains "TEAM" in any letter case. Such
        // rows never read the per-game score list.
        if (dataSets?.get(position)?.firstMatch_matchID?.contains("TEAM", ignoreCase = true) == true) {
            // Team matches show only the total, stretched over the hidden game score columns
            val layoutParams =
                holder?.tvFirstMatch_firstTeam_totalWin?.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams.startToStart = holder.guidelineFirstTeamFirstPlayer.id
            // A width of 0 means match constraints in ConstraintLayout, so the total fills the
            // space from the guideline to its end constraint instead of wrapping its text.
            layoutParams.width = 0
            holder.tvFirstMatch_firstTeam_totalWin!!.layoutParams = layoutParams
            // End alignment keeps the stretched total against the same edge it sat on before
            // stretching.
            holder.tvFirstMatch_firstTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            holder.tvFirstMatch_firstTeam_score1?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score2?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score3?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score4?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score5?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score6?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score7?.visibility = View.GONE
        } else if (firstTeamScoreArrayList != null && firstTeamScoreArrayList.size >= 1) {
            holder?.tvFirstMatch_firstTeam_score1?.text =
                firstTeamScoreArrayList[0]?.score
            holder?.tvFirstMatch_firstTeam_score2?.text =
                firstTeamScoreArrayList[1]?.score
            holder?.tvFirstMatch_firstTeam_score3?.text =
                firstTeamScoreArrayList[2]?.score
            holder?.tvFirstMatch_firstTeam_score4?.text =
                firstTeamScoreArrayList[3]?.score
            holder?.tvFirstMatch_firstTeam_score5?.text =
                firstTeamScoreArrayList[4]?.score
            holder?.tvFirstMatch_firstTeam_score6?.text =
                firstTeamScoreArrayList[5]?.score
            holder?.tvFirstMatch_firstTeam_score7?.text =
                firstTeamScoreArrayList[6]?.score

            // Each game column i shows entry i and its own winner flag. A null entry, or a flag
            // that is not true, falls to the dimmed medium style, so a game without a known winner
            // never looks won.
            if (firstTeamScoreArrayList[0]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score1?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score1?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score1?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score1?.typeface = mediumTypeface()
            }

            if (firstTeamScoreArrayList[1]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score2?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score2?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score2?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score2?.typeface = mediumTypeface()
            }

            if (firstTeamScoreArrayList[2].isWinner) {
                holder?.tvFirstMatch_firstTeam_score3?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score3?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score3?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score3?.typeface = mediumTypeface()
            }

            if (firstTeamScoreArrayList[3].isWinner) {
                holder?.tvFirstMatch_firstTeam_score4?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score4?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score4?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score4?.typeface = mediumTypeface()
            }

            if (firstTeamScoreArrayList[4]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score5?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score5?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score5?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score5?.typeface = mediumTypeface()
            }
            if (firstTeamScoreArrayList[5]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score6?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score6?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score6?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score6?.typeface = mediumTypeface()
            }

            if (firstTeamScoreArrayList[6]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score7?.setTextColor(whiteColor())
                holder?.tvFirstMatch_firstTeam_score7?.typeface = ringsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score7?.setTextColor(
                    dimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score7?.typeface = mediumTypeface()
            }
        }
    }

}

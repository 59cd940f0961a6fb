package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder

class BracketsCellRecyclerAdapter(

    private val activity: AppCompatActivity,
    private val onBracketClick: (competitionId: String?, teamGame: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var dataSets: ArrayList<BracketsCustomDataSet>? = null

    var title: String? = null
    var subtitle: String? = null

    var fifthLabel: String? = null




    /****************************************Set Second match of the cell******************************************/
    fun bindCell2(holder: BracketsCellViewHolder?, itemPosition: Int) {
        // Binds the second match of the cell at itemPosition: total wins, then either up to seven
        // game scores for an individual match or a single widened total for a team match.
        val secondMatch_firstTeamScoreArrayList = dataSets?.get(itemPosition)?.secondMatch_firstTeamScoreArrayList
        // The total is shown as received, before any numeric check, so a null or non-numeric value
        // still appears as text and its colour and typeface are not touched.
        holder?.tvSecondMatch_firstTeam_totalWin?.text = dataSets?.get(itemPosition)?.secondMatch_firstTeam_totalWins
        val secondMatch_firstTeam_totalWins = dataSets?.get(itemPosition)?.secondMatch_firstTeam_totalWins
        val secondMatch_secondTeam_totalWins = dataSets?.get(itemPosition)?.secondMatch_secondTeam_totalWins
        // Only a strictly higher total for the first team is highlighted; a tie dims it too (3 vs
        // 3 is dimmed, 4 vs 2 is white in the ringside typeface).
        if ((!secondMatch_firstTeam_totalWins.isNullOrEmpty() || !secondMatch_secondTeam_totalWins.isNullOrEmpty()) && (secondMatch_firstTeam_totalWins!!.toIntOrNull() != null || secondMatch_secondTeam_totalWins!!.toIntOrNull() != null)) {
            if (secondMatch_firstTeam_totalWins.toInt() > secondMatch_secondTeam_totalWins!!.toInt()) {
                holder?.tvSecondMatch_firstTeam_totalWin?.setTextColor(whiteColor);
                holder?.tvSecondMatch_firstTeam_totalWin?.typeface = ringsideTypeface

            } else {
                holder?.tvSecondMatch_firstTeam_totalWin?.setTextColor(dimmedTextColor);
                holder?.tvSecondMatch_firstTeam_totalWin?.typeface = mediumTypeface
            }
        }
        // A match ID containing "TEAM" in any letter case selects the team layout; a null ID fails
        // the check and takes the per-game score path.
        if (dataSets?.get(itemPosition)?.secondMatch_matchID?.contains("TEAM", true) != true) {
            // Game scores of the first team in the second match
            if (secondMatch_firstTeamScoreArrayList != null && secondMatch_firstTeamScoreArrayList.size >= 1) {
            // The seven score views map in order to list indices 0 through 6, one per game.
            holder?.tvSecondMatch_firstTeam_score1?.text =
                secondMatch_firstTeamScoreArrayList[0]?.score
            holder?.tvSecondMatch_firstTeam_score2?.text =
                secondMatch_firstTeamScoreArrayList[1]?.score
            holder?.tvSecondMatch_firstTeam_score3?.text =
                secondMatch_firstTeamScoreArrayList[2]?.score
            holder?.tvSecondMatch_firstTeam_score4?.text =
                secondMatch_firstTeamScoreArrayList[3]?.score
            holder?.tvSecondMatch_firstTeam_score5?.text =
                secondMatch_firstTeamScoreArrayList[4]?.score
            holder?.tvSecondMatch_firstTeam_score6?.text =
                secondMatch_firstTeamScoreArrayList[5]?.score
            holder?.tvSecondMatch_firstTeam_score7?.text =
                secondMatch_firstTeamScoreArrayList[6]?.score


            // Set score colors: highlighted if winner, dimmed if not
            if (secondMatch_firstTeamScoreArrayList[0]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score1?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score1?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score1?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score1?.typeface = mediumTypeface
            }

            // Each game is styled only by its own isWinner flag, independent of the total; where
            // the entry is read with ?., a null entry is styled as not won.
            if (secondMatch_firstTeamScoreArrayList[1]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score2?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score2?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score2?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score2?.typeface = mediumTypeface
            }

            if (secondMatch_firstTeamScoreArrayList[2].isWinner) {
                holder?.tvSecondMatch_firstTeam_score3?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score3?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score3?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score3?.typeface = mediumTypeface
            }

            if (secondMatch_firstTeamScoreArrayList[3].isWinner) {
                holder?.tvSecondMatch_firstTeam_score4?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score4?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score4?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score4?.typeface = mediumTypeface
            }

            if (secondMatch_firstTeamScoreArrayList[4]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score5?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score5?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score5?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score5?.typeface = mediumTypeface
            }

            if (secondMatch_firstTeamScoreArrayList[5]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score6?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score6?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score6?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score6?.typeface = mediumTypeface
            }

            if (secondMatch_firstTeamScoreArrayList[6]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score7?.setTextColor(whiteColor)
                holder?.tvSecondMatch_firstTeam_score7?.typeface = ringsideTypeface
            } else {
                holder?.tvSecondMatch_firstTeam_score7?.setTextColor(dimmedTextColor)
                holder?.tvSecondMatch_firstTeam_score7?.typeface = mediumTypeface
            }
        }}
        else{
            //team
            val lp = holder?.tvSecondMatch_firstTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
            // In a team match the total stretches from the second-team guideline to its end
            // constraint and is end-aligned, taking the room of the hidden score columns.
            lp.startToStart = holder.guidelineSecondTeamFirstPlayer.id
            // A width of 0 in ConstraintLayout means match constraints, so the view fills the span
            // between its start and end anchors.
            lp.width = 0
            holder.tvSecondMatch_firstTeam_totalWin!!.layoutParams = lp
            holder.tvSecondMatch_firstTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

            // GONE rather than INVISIBLE, so the hidden score views take no space beside the
            // widened total.
            holder.tvSecondMatch_firstTeam_score1?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score2?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score3?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score4?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score5?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score6?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score7?.visibility=View.GONE

        }
    }


}

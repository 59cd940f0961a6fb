package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder

/**
 * Feeds bracket cells from a list of BracketsCustomDataSet and reports cell taps through
 * ItemClickListener.
 */
class BracketsCellRecyclerAdapter(
    private val context: Context,
    private var dataSets: ArrayList<BracketsCustomDataSet>?,
    private var itemClickListener: ItemClickListener,
    private var title: String?,
    private var subtitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var glideOptions: RequestOptions? = null
    override fun getItemCount(): Int {
        // An unset list shows no rows rather than failing.
        return dataSets?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is taken from each data set's own type field.
        return dataSets!![position].type
    }

    interface ItemClickListener {
        /**
         * Receives the opponent, event and round of the tapped cell.
         */
        fun onCellItemClick(opponent: String, eventName: String, roundName: String)
    }

    // Binds the second team of the first match: total wins, game scores and winner highlighting.
    fun bindFirstMatch(
        holder: BracketsCellViewHolder?,
        pos: Int
    ) {
        val teamScores = dataSets?.get(pos)?.firstMatch_secondTeamScoreArrayList

        holder?.tvFirstMatch_secondTeam_totalWin?.text =
            dataSets?.get(pos)?.firstMatch_secondTeam_totalWins

        // Compares both teams' totals to pick the style of the second team's total; its text is
        // already set above.
        run {
            val first = dataSets?.get(pos)?.firstMatch_firstTeam_totalWins
            val second = dataSets?.get(pos)?.firstMatch_secondTeam_totalWins
            if (!first.isNullOrEmpty() || !second.isNullOrEmpty()) {
                if ((first!!.toIntOrNull() != null) || (second!!.toIntOrNull() != null)) {
                    val first1 = first.toInt()
                    // The second team's total is dimmed only when the first team won strictly
                    // more, e.g. "3" against "1"; a tie such as "2" against "2" keeps it white
                    // with the Ringside typeface.
                    if (first1 > second!!.toInt()) {
                        holder?.tvFirstMatch_secondTeam_totalWin?.setTextColor(getDimmedTextColor())
                        holder?.tvFirstMatch_secondTeam_totalWin?.typeface = getMediumTypeface()
                    }
                    else {
                        holder?.tvFirstMatch_secondTeam_totalWin?.setTextColor(getWhiteColor())
                        holder?.tvFirstMatch_secondTeam_totalWin?.typeface = getRingsideTypeface()
                    }
                }
            }
        }
        // A "TEAM" match id, in any letter case, takes this branch even when game scores are
        // present.
        if (dataSets?.get(pos)?.firstMatch_matchID?.contains("TEAM", true) == true) {
            // Team matches show only the total, stretched over the score columns
            val params: ConstraintLayout.LayoutParams =
                holder?.tvFirstMatch_secondTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
            // Anchoring the start to the guideline moves the total's left edge over the area the
            // score columns would use.
            params.startToStart = holder.guidelineFirstTeamSecondPlayer.id
            // Width 0 lets the ConstraintLayout stretch the view between its constraints, so the
            // total fills the space from the guideline onward.
            params.width = 0
            // Assigning the params back is what makes the view lay itself out again with the new
            // constraints.
            holder.tvFirstMatch_secondTeam_totalWin!!.layoutParams = params
            holder.tvFirstMatch_secondTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            // GONE rather than INVISIBLE, so the hidden columns take no space next to the
            // stretched total.
            holder.tvFirstMatch_secondTeam_score1?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score2?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score3?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score4?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score5?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score6?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score7?.visibility = View.GONE
        } else if (teamScores != null && teamScores.size >= 1) {
            // Entries 0 to 6 fill columns score1 to score7 in order.
            holder?.tvFirstMatch_secondTeam_score1?.text = teamScores[0]?.score
            holder?.tvFirstMatch_secondTeam_score2?.text = teamScores[1]?.score
            holder?.tvFirstMatch_secondTeam_score3?.text = teamScores[2]?.score
            holder?.tvFirstMatch_secondTeam_score4?.text = teamScores[3]?.score
            holder?.tvFirstMatch_secondTeam_score5?.text = teamScores[4]?.score
            holder?.tvFirstMatch_secondTeam_score6?.text = teamScores[5]?.score
            holder?.tvFirstMatch_secondTeam_score7?.text =
                teamScores[6]?.score

            // A game the second team won is drawn white with the Ringside typeface; a lost game or
            // a null entry is dimmed with the medium typeface.
            if (teamScores[0]?.isWinner == true) {
                holder?.tvFirstMatch_secondTeam_score1?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score1?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score1?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score1?.typeface = getMediumTypeface()
            }

            if (teamScores[1]?.isWinner == true) {
                holder?.tvFirstMatch_secondTeam_score2?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score2?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score2?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score2?.typeface = getMediumTypeface()
            }

            if (teamScores[2].isWinner) {
                holder?.tvFirstMatch_secondTeam_score3?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score3?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score3?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score3?.typeface = getMediumTypeface()
            }

            if (teamScores[3].isWinner) {
                holder?.tvFirstMatch_secondTeam_score4?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score4?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score4?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score4?.typeface = getMediumTypeface()
            }

            if (teamScores[4]?.isWinner == true) {
                holder?.tvFirstMatch_secondTeam_score5?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score5?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score5?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score5?.typeface = getMediumTypeface()
            }

            if (teamScores[5]?.isWinner == true) {
                holder?.tvFirstMatch_secondTeam_score6?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score6?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score6?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score6?.typeface = getMediumTypeface()
            }

            if (teamScores[6]?.isWinner == true) {
                holder?.tvFirstMatch_secondTeam_score7?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_secondTeam_score7?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_secondTeam_score7?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_secondTeam_score7?.typeface = getMediumTypeface()
            }
        }
    }

}

package com.pririvik.androidapp.activities.bracketsactivity.adapters

import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder

class BracketsCellRecyclerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataSets: ArrayList<BracketsCustomDataSet?>? = null
    var title: String? = null
    var subtitle: String? = null
    var bracketSubtitle: String? = null

    // Binds the second team's score cells of the second match; won games are
    // drawn in the highlight colour and typeface, the others in the dimmed ones.
    fun bindSecondMatchSecondTeam(holder: DoublesBracketsCellViewHolder?, position: Int) {

        // A null dataSets or a null entry at this position gives a null list, so no score cells
        // are written for this row.
        val scoreArrayList = if(this.dataSets?.get(position) != null) {
            this.dataSets!![position]?.secondMatch_secondTeamScoreArrayList
        }else{
            null
        }

        // The total-wins text is set to null when the entry is missing, which clears any value
        // left from an earlier row.
        holder?.tvSecondMatch_secondTeam_totalWin?.text = if(this.dataSets?.get(position) != null) {
            this.dataSets!![position]?.secondMatch_secondTeam_totalWins
        }else{
            null
        }

        if(scoreArrayList != null){
            if(scoreArrayList.size >= 1){
                // List index i fills the score(i+1) cell, so the list order must match game order.
                holder?.tvSecondMatch_secondTeam_score1?.text = scoreArrayList[0]?.score
                holder?.tvSecondMatch_secondTeam_score2?.text = scoreArrayList[1]?.score
                holder?.tvSecondMatch_secondTeam_score3?.text = scoreArrayList[2]?.score
                holder?.tvSecondMatch_secondTeam_score4?.text = scoreArrayList[3]?.score
                holder?.tvSecondMatch_secondTeam_score5?.text = scoreArrayList[4]?.score
                holder?.tvSecondMatch_secondTeam_score6?.text = scoreArrayList[5]?.score
                holder?.tvSecondMatch_secondTeam_score7?.text = scoreArrayList[6]?.score

                // Comparing with true sends a null entry or a null flag to the dimmed branch, the
                // same as a lost game.
                if(scoreArrayList[0]?.isWinner == true){
                    holder?.tvSecondMatch_secondTeam_score1?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score1?.typeface = this.getRingsideTypeface()
                }else{
                    // Both branches set colour and typeface, so a view reused from a winning cell
                    // is fully reset.
                    holder?.tvSecondMatch_secondTeam_score1?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score1?.typeface = this.getMediumTypeface()
                }

                if(scoreArrayList[1]?.isWinner == true){
                    holder?.tvSecondMatch_secondTeam_score2?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score2?.typeface = this.getRingsideTypeface()
                }else{
                    holder?.tvSecondMatch_secondTeam_score2?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score2?.typeface = this.getMediumTypeface()
                }

                if(scoreArrayList[2]!!.isWinner){
                    holder?.tvSecondMatch_secondTeam_score3?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score3?.typeface = this.getRingsideTypeface()
                }else{
                    holder?.tvSecondMatch_secondTeam_score3?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score3?.typeface = this.getMediumTypeface()
                }

                if(scoreArrayList[3]!!.isWinner){
                    holder?.tvSecondMatch_secondTeam_score4?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score4?.typeface = this.getRingsideTypeface()
                }else{
                    holder?.tvSecondMatch_secondTeam_score4?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score4?.typeface = this.getMediumTypeface()
                }

                if(scoreArrayList[4]?.isWinner == true){
                    holder?.tvSecondMatch_secondTeam_score5?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score5?.typeface = this.getRingsideTypeface()
                }else{
                    holder?.tvSecondMatch_secondTeam_score5?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score5?.typeface = this.getMediumTypeface()
                }

                if(scoreArrayList[5]?.isWinner == true){
                    holder?.tvSecondMatch_secondTeam_score6?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score6?.typeface = this.getRingsideTypeface()
                }else{
                    holder?.tvSecondMatch_secondTeam_score6?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score6?.typeface = this.getMediumTypeface()
                }

                if(scoreArrayList[6]?.isWinner == true){
                    holder?.tvSecondMatch_secondTeam_score7?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score7?.typeface = this.getRingsideTypeface()
                }else{
                    holder?.tvSecondMatch_secondTeam_score7?.setTextColor(this.getDimmedTextColor())
                    holder?.tvSecondMatch_secondTeam_score7?.typeface = this.getMediumTypeface()
                }
            }
        }
    }
}

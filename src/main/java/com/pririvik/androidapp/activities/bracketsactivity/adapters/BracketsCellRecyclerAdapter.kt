package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder

/**
 * Adapter that drives the bracket cells in the brackets screen.
 */
class BracketsCellRecyclerAdapter(fragmentItem: BracketsColomnFragment,
                                  val context: Context,
                                  var dataSets: ArrayList<BracketsCustomDataSet>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val cellViewType: Int = 1
    /**
     * Captions start as empty text rather than null, though the nullable type still lets callers
     * clear them.
     */
    var firstCaption: String? = ""
    var secondCaption: String? = ""
    var thirdCaption: String? = ""
    var fourthCaption: String? = ""
    var fifthCaption: String? = ""
    var sixthCaption: String? = ""
    /**
     * Glide scales images to fit within the bounds, keeping their aspect ratio, and decodes them
     * at a 100 by 100 pixel target.
     */
    var requestOptions: RequestOptions? = RequestOptions().fitCenter().override(100, 100)

    /**
     * Binds the first team's scores of the first match and styles the games that team won.
     */
    fun bindHolder(holder: DoublesBracketsCellViewHolder?, position: Int) {
        // The list is read once into a local; later checks and lookups in this method all use this
        // same reference.
        val firstMatchFirstTeamScoreList = dataSets?.get(position)?.firstMatch_firstTeamScoreArrayList
        // The total-wins text is bound even when the score list is missing, so a row without game
        // scores still shows its total.
        holder?.tvFirstMatch_firstTeam_totalWin?.text = dataSets?.get(position)?.firstMatch_firstTeam_totalWins

        // When the list is null or empty, the score views keep whatever text and styling they had
        // from an earlier bind.
        if (firstMatchFirstTeamScoreList != null && firstMatchFirstTeamScoreList.size >= 1) {

            // Score view n shows list entry n - 1, so views 1 to 7 map to indexes 0 to 6, one per
            // game.
            holder?.tvFirstMatch_firstTeam_score1?.text = firstMatchFirstTeamScoreList[0]?.score
            holder?.tvFirstMatch_firstTeam_score2?.text = firstMatchFirstTeamScoreList[1]?.score
            holder?.tvFirstMatch_firstTeam_score3?.text = firstMatchFirstTeamScoreList[2]?.score
            holder?.tvFirstMatch_firstTeam_score4?.text = firstMatchFirstTeamScoreList[3]?.score
            holder?.tvFirstMatch_firstTeam_score5?.text = firstMatchFirstTeamScoreList[4]?.score
            holder?.tvFirstMatch_firstTeam_score6?.text = firstMatchFirstTeamScoreList[5]?.score
            holder?.tvFirstMatch_firstTeam_score7?.text = firstMatchFirstTeamScoreList[6]?.score


            // Both branches set colour and typeface because RecyclerView reuses holders; without
            // the else, a recycled view would keep the winner styling from an earlier row.
            if(firstMatchFirstTeamScoreList[0]?.isWinner == true){
                holder?.tvFirstMatch_firstTeam_score1?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score1?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score1?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score1?.typeface = getMediumTypeface()
            }
            if(firstMatchFirstTeamScoreList[1]?.isWinner == true){
                holder?.tvFirstMatch_firstTeam_score2?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score2?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score2?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score2?.typeface = getMediumTypeface()
            }
            if(firstMatchFirstTeamScoreList[2].isWinner){
                holder?.tvFirstMatch_firstTeam_score3?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score3?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score3?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score3?.typeface = getMediumTypeface()
            }
            if(firstMatchFirstTeamScoreList[3].isWinner){
                holder?.tvFirstMatch_firstTeam_score4?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score4?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score4?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score4?.typeface = getMediumTypeface()
            }
            if(firstMatchFirstTeamScoreList[4]?.isWinner == true){
                holder?.tvFirstMatch_firstTeam_score5?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score5?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score5?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score5?.typeface = getMediumTypeface()
            }
            if(firstMatchFirstTeamScoreList[5]?.isWinner == true){
                holder?.tvFirstMatch_firstTeam_score6?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score6?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score6?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score6?.typeface = getMediumTypeface()
            }
            if(firstMatchFirstTeamScoreList[6]?.isWinner == true){
                holder?.tvFirstMatch_firstTeam_score7?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score7?.typeface = getRingsideTypeface()
            }else{
                holder?.tvFirstMatch_firstTeam_score7?.setTextColor(getDimmedTextColor())
                holder?.tvFirstMatch_firstTeam_score7?.typeface = getMediumTypeface()
            }
        }
    }

}

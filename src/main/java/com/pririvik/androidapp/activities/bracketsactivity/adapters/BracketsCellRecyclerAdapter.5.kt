package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.utils.CountriesModel

/**
 * Adapter for bracket cells. Each item's view type comes from its isDoubleItem flag, and the
 * doubles binding lives in bindDoublesViewHolder.
 */
class BracketsCellRecyclerAdapter(
    val context: Context,
    val bracketType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the adapter is asked for its size, because getItemCount reads it
     * with !!.
     */
    var dataSets: ArrayList<BracketsCustomDataSet?>? = null

    var eventFilter: String? = null
    var title: String? = ""
    var subtitle: String? = ""
    var bracketTitle: String? = ""

    var glideOptions: RequestOptions? = null

    override fun getItemCount(): Int {
        return dataSets!!.size
    }

    /**
     * Doubles items report the bracketType passed in and every other item reports 0. That includes
     * a null dataSets or a null entry. If bracketType is itself 0, both kinds of item share one
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        val double =
            if (dataSets != null && dataSets!![position]?.isDoubleItem == true) {
                true
            } else {
                false
            }
        if (double) {
            return bracketType
        } else {
            return 0
        }
    }

    fun getRequestOptions(): RequestOptions? {
        return glideOptions
    }

    /**
     * Falls back to "-" when the country list is null or the matched entry has no country code.
     */
    fun getCountryCodeFromName(countryName: String): String {
        val countryIndex = CountriesModel.getCountryIndexFromCountryName(countryName)
        var countryCode: String? = CountriesModel.countryDataList?.get(countryIndex)?.countryCode
        if (countryCode == null) {
            countryCode = "-"
        }
        return countryCode
    }

    // Text colour for scores of games that were not won
    fun getDimmedTextColor(): Int = ContextCompat.getColor(context, R.color.White_70percent)

    /**
     * Declared nullable, so callers pass the result straight to setTypeface without assuming a
     * font was loaded.
     */
    fun getMediumTypeface(): Typeface? = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)

    /**
     * Binds only the first team's side of the second match: its total wins, then seven game-score
     * cells.
     */
    fun bindDoublesViewHolder(holder: DoublesBracketsCellViewHolder?, position: Int) {
        val secondMatch_firstTeamScoreArrayList: ArrayList<GameScoreModel?>? =
            dataSets?.get(position)?.secondMatch_firstTeamScoreArrayList


        // Sits outside the score-list check, so the total-wins text updates even when the score
        // list is null or empty.
        holder?.tvSecondMatch_firstTeam_totalWin?.text = dataSets?.get(position)?.secondMatch_firstTeam_totalWins


        if (secondMatch_firstTeamScoreArrayList != null && secondMatch_firstTeamScoreArrayList.size >= 1) {
            holder?.tvSecondMatch_firstTeam_score1?.text = secondMatch_firstTeamScoreArrayList[0]?.score
            holder?.tvSecondMatch_firstTeam_score2?.text = secondMatch_firstTeamScoreArrayList[1]?.score
            holder?.tvSecondMatch_firstTeam_score3?.text = secondMatch_firstTeamScoreArrayList[2]?.score
            holder?.tvSecondMatch_firstTeam_score4?.text = secondMatch_firstTeamScoreArrayList[3]?.score
            holder?.tvSecondMatch_firstTeam_score5?.text = secondMatch_firstTeamScoreArrayList[4]?.score
            holder?.tvSecondMatch_firstTeam_score6?.text = secondMatch_firstTeamScoreArrayList[5]?.score
            holder?.tvSecondMatch_firstTeam_score7?.text = secondMatch_firstTeamScoreArrayList[6]?.score

            // Every cell sets both text colour and typeface in both branches. This way a recycled
            // holder never keeps the winner styling from an earlier item. Won games get white with
            // the Ringside typeface, and the other games get the dimmed colour with the medium
            // typeface.
            if (secondMatch_firstTeamScoreArrayList[0]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score1?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score1?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score1?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score1?.setTypeface(getMediumTypeface())
            }

            if (secondMatch_firstTeamScoreArrayList[1]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score2?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score2?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score2?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score2?.setTypeface(getMediumTypeface())
            }

            if (secondMatch_firstTeamScoreArrayList[2]!!.isWinner) {
                holder?.tvSecondMatch_firstTeam_score3?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score3?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score3?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score3?.setTypeface(getMediumTypeface())
            }
            if (secondMatch_firstTeamScoreArrayList[3]!!.isWinner) {
                holder?.tvSecondMatch_firstTeam_score4?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score4?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score4?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score4?.setTypeface(getMediumTypeface())
            }
            if (secondMatch_firstTeamScoreArrayList[4]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score5?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score5?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score5?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score5?.setTypeface(getMediumTypeface())
            }
            if (secondMatch_firstTeamScoreArrayList[5]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score6?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score6?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score6?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score6?.setTypeface(getMediumTypeface())
            }
            if (secondMatch_firstTeamScoreArrayList[6]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score7?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score7?.setTypeface(getRingsideTypeface())
            } else {
                holder?.tvSecondMatch_firstTeam_score7?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score7?.setTypeface(getMediumTypeface())
            }

        }
    }
}

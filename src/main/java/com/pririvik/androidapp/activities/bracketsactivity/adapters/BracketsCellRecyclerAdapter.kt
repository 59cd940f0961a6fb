/*
 * Turns a list of BracketsCustomDataSet entries into bracket rows, each pairing two matches.
 * onCreateViewHolder picks the doubles or singles layout from the view type. onBindViewHolder then
 * sizes and tints the connector line and hands the row to bindCellViews or bind, which fill names,
 * ranks and flags and call one score binder per team and match; afterwards it sets the match
 * buttons from the live, past and bye state. Each score binder writes only its own total and
 * game-score views, so the binders do not overwrite one another. Every binder reads dataSets at
 * the same position, so new data reaches the rows only through setList or another rebind. Flag
 * images load through Glide with glideOptions, falling back to requestOptions.
 */
package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder
import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import android.widget.TextView
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pririvik.androidapp.R
import com.pririvik.androidapp.utils.CountriesModel
import android.annotation.SuppressLint
import android.graphics.Color
import com.bumptech.glide.Glide
import android.content.Intent
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import androidx.core.graphics.drawable.DrawableCompat
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.utils.GlobalObjects
import app.brackets.cell.callbacks.CellAnimationRunnable
import app.brackets.cell.callbacks.DoublesCellAnimationRunnable
import app.brackets.cell.callbacks.FirstMatchClickListener
import app.brackets.cell.callbacks.FirstMatchDateClickListener
import app.brackets.cell.callbacks.SecondMatchClickListener
import app.brackets.cell.callbacks.SecondMatchDateClickListener
import app.common.EntriesKeyBuilder

/**
 * Adapter that drives the bracket cells in the brackets screen: one column of cells, each showing
 * two matches. Each position is bound as a doubles cell or a singles cell, depending on its data
 * set's isDoubleItem flag. A view type equal to bracketType inflates the doubles layout. The
 * context supplies the placeholder strings, the Glide loads and the activity launches.
 */
class BracketsCellRecyclerAdapter(fragmentItem: BracketsColomnFragment,
                                  @JvmField val context: Context,
                                  @JvmField var dataSets: ArrayList<BracketsCustomDataSet>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only bracketType reads this value in the shown code. getItemViewType returns bracketType +
     * 1, which is 2, for team cells, so 0, 1 and 2 are the three view types the adapter produces.
     */
    val cellViewType: Int = 1
    /**
     * View type of the doubles cells (getItemViewType gives 0 for singles), so it must not be 0.
     */
    val bracketType: Int = cellViewType
    var firstCaption: String? = ""
    var secondCaption: String? = ""
    var thirdCaption: String? = ""
    var fourthCaption: String? = ""
    var fifthCaption: String? = ""
    var sixthCaption: String? = ""
    /**
     * Fallback Glide options for every flag load, used whenever glideOptions is null. fitCenter
     * scales the flag to fit inside the ImageView without cropping, and override(100, 100) makes
     * Glide decode a 100 by 100 pixel target instead of waiting for the view's measured size.
     */
    @JvmField
    var requestOptions: RequestOptions? = RequestOptions().fitCenter().override(100, 100)
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    var eventFilter: String? = null
    var bracketTitle: String? = ""
    var bracketSubtitle: String? = null
    var fifthLabel: String? = null
    /**
     * openTeamMatchInfo passes this value on unchanged as an extra. No method in this class
     * assigns it, so it holds whatever the owner last set, or null.
     */
    @JvmField
    var firstTeamGamesWon: String? = null
    @JvmField
    var secondTeamGamesWon: String? = null
    /**
     * openTeamMatchInfo turns this name into firstPlayerCountryCode through getCountryCodeFromName
     * each time it runs, so the name must be set before a team match is opened.
     */
    @JvmField
    var firstPlayerCountryName: String? = null
    @JvmField
    var secondPlayerCountryName: String? = null
    /**
     * Overwritten on every openTeamMatchInfo call with the code derived from
     * firstPlayerCountryName, so a value set from outside does not survive that call.
     */
    @JvmField
    var firstPlayerCountryCode: String? = null
    @JvmField
    var secondPlayerCountryCode: String? = null
    /**
     * Written by setRequestOptions and returned by getRequestOptions. While it is null, every flag
     * load in bind and bindCellViews uses requestOptions instead, and if both are null it uses a
     * default RequestOptions.
     */
    @JvmField
    var glideOptions: RequestOptions? = null

    /**
     * Binds the first team's scores of the first match and styles the games that team won.
     */
    fun bindHolder(holder: DoublesBracketsCellViewHolder?, position: Int) {
        // Doubles-only binder for the first team of the first match, called from bindCellViews.
        // Unlike bindCell it has no TEAM branch and never colours the total, so the total view
        // keeps the colour and font from the layout or from the row this holder showed before.
        val firstMatchFirstTeamScoreList = dataSets?.get(position)?.firstMatch_firstTeamScoreArrayList
        holder?.tvFirstMatch_firstTeam_totalWin?.text = dataSets?.get(position)?.firstMatch_firstTeam_totalWins

        // A null or empty list skips the block, so the seven score views keep the text and style
        // of the recycled holder. Once the list holds one entry, indices 0 to 6 are all read, so a
        // list reaching this point must hold at least seven entries.
        if (firstMatchFirstTeamScoreList != null && firstMatchFirstTeamScoreList.size >= 1) {

            holder?.tvFirstMatch_firstTeam_score1?.text = firstMatchFirstTeamScoreList[0]?.score
            holder?.tvFirstMatch_firstTeam_score2?.text = firstMatchFirstTeamScoreList[1]?.score
            holder?.tvFirstMatch_firstTeam_score3?.text = firstMatchFirstTeamScoreList[2]?.score
            holder?.tvFirstMatch_firstTeam_score4?.text = firstMatchFirstTeamScoreList[3]?.score
            holder?.tvFirstMatch_firstTeam_score5?.text = firstMatchFirstTeamScoreList[4]?.score
            holder?.tvFirstMatch_firstTeam_score6?.text = firstMatchFirstTeamScoreList[5]?.score
            holder?.tvFirstMatch_firstTeam_score7?.text = firstMatchFirstTeamScoreList[6]?.score


            // Each game is styled only from its own isWinner flag. When the flag is true, the
            // score gets getWhiteColor with the bold ringside face; otherwise it gets the
            // White_70percent colour with the medium face. For entries read with a safe call, a
            // null entry or flag falls to the dimmed style.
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
            // Entries 2 and 3 are read without a safe call, so those two entries must be present
            // and non-null whenever this block runs.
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


    /**
     * Singles binder for the first team of the first match, called by bind just before
     * bindFirstMatch, which handles the second team of the same match. Both compare the same two
     * totals, so together they mark one side as the winner and the other as the loser.
     */
    fun bindCell(holder: BracketsCellViewHolder?, position: Int) {

        val firstTeamScoreArrayList = dataSets?.get(position)?.firstMatch_firstTeamScoreArrayList

        holder?.tvFirstMatch_firstTeam_totalWin?.text =
            dataSets?.get(position)?.firstMatch_firstTeam_totalWins

        val firstTeamFirstMatchWINS =
            dataSets?.get(position)?.firstMatch_firstTeam_totalWins
        val secondTeamFirstMatchWINS =
            dataSets?.get(position)?.firstMatch_secondTeam_totalWins
        // The total is only restyled when both totals are non-empty and parse as integers. A dash,
        // a blank or any other non-numeric text leaves the colour and font the holder already had.
        if (!firstTeamFirstMatchWINS.isNullOrEmpty() && !secondTeamFirstMatchWINS.isNullOrEmpty()) {
            if (firstTeamFirstMatchWINS!!.toIntOrNull() != null && secondTeamFirstMatchWINS!!.toIntOrNull() != null) {
                // Only a strict greater-than counts as a win. For "3" against "1" the first team's
                // total turns white and bold. For "2" against "2" it is dimmed, and bindFirstMatch
                // then highlights the second team, so a tie shows the second team as the winner.
                if (Integer.parseInt(firstTeamFirstMatchWINS) > Integer.parseInt(
                        secondTeamFirstMatchWINS!!
                    )
                ) {
                    holder?.tvFirstMatch_firstTeam_totalWin?.setTextColor(getWhiteColor())
                    holder?.tvFirstMatch_firstTeam_totalWin?.typeface = getRingsideTypeface()
                } else {
                    holder?.tvFirstMatch_firstTeam_totalWin?.setTextColor(
                        getDimmedTextColor()
                    )
                    holder?.tvFirstMatch_firstTeam_totalWin?.typeface = getMediumTypeface()
                }
            }
        }

        // The TEAM check ignores case, so any match id containing "team" in any letter case takes
        // this branch. It takes priority over the score list: scores are neither written nor
        // styled for team matches even when a list is present.
        if (dataSets?.get(position)?.firstMatch_matchID?.contains("TEAM", ignoreCase = true) == true) {
            // Team matches show only the total, stretched over the hidden game score columns
            val layoutParams =
                holder?.tvFirstMatch_firstTeam_totalWin?.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            // Anchoring the total's start edge to the first team's guideline and setting width 0
            // (match constraints in ConstraintLayout) lets the total stretch from the guideline to
            // its end constraint. End alignment then keeps the number at the right edge where the
            // scores would have been.
            layoutParams.startToStart = holder.guidelineFirstTeamFirstPlayer.id
            layoutParams.width = 0
            // Assigning layoutParams back is what asks the view to lay out again with the changed
            // constraints; changing fields on the object alone does not request a new layout.
            holder.tvFirstMatch_firstTeam_totalWin!!.layoutParams = layoutParams
            holder.tvFirstMatch_firstTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            // GONE, unlike INVISIBLE, takes the seven score columns out of the layout, so they
            // hold no space next to the stretched total.
            holder.tvFirstMatch_firstTeam_score1?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score2?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score3?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score4?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score5?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score6?.visibility = View.GONE
            holder.tvFirstMatch_firstTeam_score7?.visibility = View.GONE
        } else if (firstTeamScoreArrayList != null && firstTeamScoreArrayList.size >= 1) {
            // A null score sets null text, which a TextView shows as empty, so an unplayed game
            // shows as a blank column, not a stale number.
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

            // The same winner and loser styling as the doubles binder: white and bold for a game
            // this team won, dimmed and medium otherwise, with a null entry or flag counting as
            // not won for the safe-call indices.
            if (firstTeamScoreArrayList[0]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score1?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score1?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score1?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score1?.typeface = getMediumTypeface()
            }

            if (firstTeamScoreArrayList[1]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score2?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score2?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score2?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score2?.typeface = getMediumTypeface()
            }

            // Indices 2 and 3 are read without a safe call here too, so those entries must be
            // non-null.
            if (firstTeamScoreArrayList[2].isWinner) {
                holder?.tvFirstMatch_firstTeam_score3?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score3?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score3?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score3?.typeface = getMediumTypeface()
            }

            if (firstTeamScoreArrayList[3].isWinner) {
                holder?.tvFirstMatch_firstTeam_score4?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score4?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score4?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score4?.typeface = getMediumTypeface()
            }

            if (firstTeamScoreArrayList[4]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score5?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score5?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score5?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score5?.typeface = getMediumTypeface()
            }
            if (firstTeamScoreArrayList[5]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score6?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score6?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score6?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score6?.typeface = getMediumTypeface()
            }

            if (firstTeamScoreArrayList[6]?.isWinner == true) {
                holder?.tvFirstMatch_firstTeam_score7?.setTextColor(getWhiteColor())
                holder?.tvFirstMatch_firstTeam_score7?.typeface = getRingsideTypeface()
            } else {
                holder?.tvFirstMatch_firstTeam_score7?.setTextColor(
                    getDimmedTextColor()
                )
                holder?.tvFirstMatch_firstTeam_score7?.typeface = getMediumTypeface()
            }
        }
    }


    // Binds the first match's second-team score views and styles each score as winner or loser.
    fun bindCellViewHolder(
        doublesBracketsCellViewHolder: DoublesBracketsCellViewHolder?,
        i: Int
    ) {
        // Doubles-only binder for the second team of the first match, called from bindCellViews
        // right after bindHolder. Like the other doubles binders it writes the total text but
        // never colours it, and it has no TEAM branch.
        doublesBracketsCellViewHolder?.tvFirstMatch_secondTeam_totalWin?.text =
            dataSets?.get(i)?.firstMatch_secondTeam_totalWins
        // The list is read once into a local, so all seven indices come from the same list even if
        // the data set's field is reassigned during the bind.
        var secondTeamScores = dataSets?.get(i)?.firstMatch_secondTeamScoreArrayList
        secondTeamScores?.let {
            if (it.size >= 1) {    // Could be 0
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
                // The score styling uses the same rule as the other binders, keyed only on each
                // entry's own isWinner flag, never on a comparison between the two teams' scores.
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
                // Entries 2 and 3 are dereferenced with !!, so a null entry at either index throws
                // during the bind.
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

    /**
     * A null dataSets counts as zero rows, so RecyclerView never asks for a view type or a bind
     * while the list is unset.
     */
    override fun getItemCount(): Int {
        return dataSets?.size ?: 0
    }


    /**
     * Callback with opponent, event and round names. The adapter holds no instance of this
     * interface and calls it nowhere in its own code.
     */
    interface ItemClickListener {
        fun onCellItemClick(opponent: String, eventName: String, roundName: String)
    }

    // Binds the second team of the first match: total wins, game scores and winner highlighting.
    fun bindFirstMatch(
        holder: BracketsCellViewHolder?,
        pos: Int
    ) {
        // Singles binder for the second team of the first match, called by bind right after
        // bindCell. Its total styling is the mirror of bindCell's, so the two calls decide one
        // winner from the same pair of totals.
        val teamScores = dataSets?.get(pos)?.firstMatch_secondTeamScoreArrayList

        holder?.tvFirstMatch_secondTeam_totalWin?.text =
            dataSets?.get(pos)?.firstMatch_secondTeam_totalWins

        // run only scopes the two locals. With totals "1" and "3", first is not greater, so the
        // second team's total turns white and bold. With "4" and "2" it is dimmed. A tie also
        // highlights the second team, matching bindCell, which dims the first.
        run {
            val first = dataSets?.get(pos)?.firstMatch_firstTeam_totalWins
            val second = dataSets?.get(pos)?.firstMatch_secondTeam_totalWins
            if (!first.isNullOrEmpty() && !second.isNullOrEmpty()) {
                if ((first!!.toIntOrNull() != null) && (second!!.toIntOrNull() != null)) {
                    val first1 = first.toInt()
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
        // Matches the TEAM marker the same way as bindCell, ignoring case, so the two halves of
        // the first match always both take the team layout or both do not.
        if (dataSets?.get(pos)?.firstMatch_matchID?.contains("TEAM", true) == true) {
            // Team matches show only the total, stretched over the score columns
            val params: ConstraintLayout.LayoutParams =
                holder?.tvFirstMatch_secondTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
            // The second team uses its own guideline, so both totals line up under the same column
            // edges within their own rows.
            params.startToStart = holder.guidelineFirstTeamSecondPlayer.id
            params.width = 0
            holder.tvFirstMatch_secondTeam_totalWin!!.layoutParams = params
            holder.tvFirstMatch_secondTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            holder.tvFirstMatch_secondTeam_score1?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score2?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score3?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score4?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score5?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score6?.visibility = View.GONE
            holder.tvFirstMatch_secondTeam_score7?.visibility = View.GONE
        } else if (teamScores != null && teamScores.size >= 1) {
            holder?.tvFirstMatch_secondTeam_score1?.text = teamScores[0]?.score
            holder?.tvFirstMatch_secondTeam_score2?.text = teamScores[1]?.score
            holder?.tvFirstMatch_secondTeam_score3?.text = teamScores[2]?.score
            holder?.tvFirstMatch_secondTeam_score4?.text = teamScores[3]?.score
            holder?.tvFirstMatch_secondTeam_score5?.text = teamScores[4]?.score
            holder?.tvFirstMatch_secondTeam_score6?.text = teamScores[5]?.score
            holder?.tvFirstMatch_secondTeam_score7?.text =
                teamScores[6]?.score

            // Styled from the entry's own isWinner flag, independent of how the totals compared
            // above.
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



    /**
     * Doubles items report the bracketType passed in, team cells bracketType + 1 and every other
     * item reports 0. That includes a null dataSets or a null entry. If bracketType is itself 0,
     * doubles and other items share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        // The isDoubleItem flag must not change between this call and onBindViewHolder, because
        // the bind casts the holder on the same flag and would fail if the row had been created
        // with the other layout.
        val double = dataSets != null && dataSets!![position]?.isDoubleItem == true
        if (double) {
            return bracketType
        } else if (dataSets!![position].firstMatch_matchID?.contains("TEAM", true) == true) {
            // Team cells keep holders of their own: the team layout (totals only, no ranks) is
            // never undone for another cell.
            return bracketType + 1
        } else {
            return 0
        }
    }

    /**
     * Returns only what setRequestOptions stored, never the requestOptions fallback; the Glide
     * calls apply the fallback themselves through the elvis chain.
     */
    fun getRequestOptions(): RequestOptions? {
        return glideOptions
    }

    /**
     * The code is found by position: the name is mapped to an index, and that index picks an entry
     * of CountriesModel's list. getOrNull turns an index outside the list, such as -1, into null,
     * and a null list or a null code also ends as the dash.
     */
    fun getCountryCodeFromName(countryName: String?): String {
        val countryIndex = CountriesModel.getCountryIndexFromCountryName(countryName)
        var countryCode: String? = CountriesModel.getCountryDataList()?.getOrNull(countryIndex)?.countryCode
        if (countryCode == null) {
            countryCode = "-"
        }
        return countryCode
    }

    // Text colour for scores of games that were not won
    fun getDimmedTextColor(): Int = ContextCompat.getColor(context, R.color.White_70percent)

    /**
     * Medium face of the narrow font family, paired with getDimmedTextColor for scores and totals
     * that were not won. Each call loads the font through ResourcesCompat, and assigning it
     * replaces any bold face a recycled view still carried.
     */
    fun getMediumTypeface(): Typeface? = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)

    fun bindDoublesViewHolder(holder: DoublesBracketsCellViewHolder?, position: Int) {
        // Doubles-only binder for the first team of the second match, called from bindCellViews.
        // It mirrors bindCell2's score handling but has no TEAM branch and does not colour the
        // total.
        val secondMatch_firstTeamScoreArrayList: ArrayList<GameScoreModel?>? =
            dataSets?.get(position)?.secondMatch_firstTeamScoreArrayList


        holder?.tvSecondMatch_firstTeam_totalWin?.text = dataSets?.get(position)?.secondMatch_firstTeam_totalWins


        // The same rule as the other score binders: a null or empty list leaves the recycled views
        // as they were, and a non-empty list is read at indices 0 to 6.
        if (secondMatch_firstTeamScoreArrayList != null && secondMatch_firstTeamScoreArrayList.size >= 1) {
            holder?.tvSecondMatch_firstTeam_score1?.text = secondMatch_firstTeamScoreArrayList[0]?.score
            holder?.tvSecondMatch_firstTeam_score2?.text = secondMatch_firstTeamScoreArrayList[1]?.score
            holder?.tvSecondMatch_firstTeam_score3?.text = secondMatch_firstTeamScoreArrayList[2]?.score
            holder?.tvSecondMatch_firstTeam_score4?.text = secondMatch_firstTeamScoreArrayList[3]?.score
            holder?.tvSecondMatch_firstTeam_score5?.text = secondMatch_firstTeamScoreArrayList[4]?.score
            holder?.tvSecondMatch_firstTeam_score6?.text = secondMatch_firstTeamScoreArrayList[5]?.score
            holder?.tvSecondMatch_firstTeam_score7?.text = secondMatch_firstTeamScoreArrayList[6]?.score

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

            // Entries 2 and 3 are dereferenced with !!, so a null entry at either index stops the
            // bind with an exception.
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




    /****************************************Set Second match of the cell******************************************/
    fun bindCell2(holder: BracketsCellViewHolder?, itemPosition: Int) {
        // Singles binder for the first team of the second match, called by bind after the
        // first-match binders. The checks are in the opposite order from bindCell: the total is
        // styled first, then the TEAM test picks between scores and the team layout.
        val secondMatch_firstTeamScoreArrayList = dataSets?.get(itemPosition)?.secondMatch_firstTeamScoreArrayList
        holder?.tvSecondMatch_firstTeam_totalWin?.text = dataSets?.get(itemPosition)?.secondMatch_firstTeam_totalWins
        val secondMatch_firstTeam_totalWins = dataSets?.get(itemPosition)?.secondMatch_firstTeam_totalWins
        val secondMatch_secondTeam_totalWins = dataSets?.get(itemPosition)?.secondMatch_secondTeam_totalWins
        // Both totals must be non-empty and numeric before any styling happens. Once the null
        // checks pass, the !! and the later toInt calls cannot fail. Example: "2" against "0"
        // gives the first team white and bold; "0" against "0" dims it.
        if ((!secondMatch_firstTeam_totalWins.isNullOrEmpty() && !secondMatch_secondTeam_totalWins.isNullOrEmpty()) && (secondMatch_firstTeam_totalWins!!.toIntOrNull() != null && secondMatch_secondTeam_totalWins!!.toIntOrNull() != null)) {
            if (secondMatch_firstTeam_totalWins.toInt() > secondMatch_secondTeam_totalWins!!.toInt()) {
                holder?.tvSecondMatch_firstTeam_totalWin?.setTextColor(getWhiteColor());
                holder?.tvSecondMatch_firstTeam_totalWin?.typeface = getRingsideTypeface()

            } else {
                holder?.tvSecondMatch_firstTeam_totalWin?.setTextColor(getDimmedTextColor());
                holder?.tvSecondMatch_firstTeam_totalWin?.typeface = getMediumTypeface()
            }
        }
        // A check that is not true also covers a null entry or a null match id, so those rows go
        // to the score branch instead of the team layout.
        if (dataSets?.get(itemPosition)?.secondMatch_matchID?.contains("TEAM", true) != true) {
            // Game scores of the first team in the second match
            if (secondMatch_firstTeamScoreArrayList != null && secondMatch_firstTeamScoreArrayList.size >= 1) {
            // Written only for non-team second matches with at least one score entry; the seven
            // indices 0 to 6 must then all exist.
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
                holder?.tvSecondMatch_firstTeam_score1?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score1?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score1?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score1?.typeface = getMediumTypeface()
            }

            if (secondMatch_firstTeamScoreArrayList[1]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score2?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score2?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score2?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score2?.typeface = getMediumTypeface()
            }

            if (secondMatch_firstTeamScoreArrayList[2].isWinner) {
                holder?.tvSecondMatch_firstTeam_score3?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score3?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score3?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score3?.typeface = getMediumTypeface()
            }

            if (secondMatch_firstTeamScoreArrayList[3].isWinner) {
                holder?.tvSecondMatch_firstTeam_score4?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score4?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score4?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score4?.typeface = getMediumTypeface()
            }

            if (secondMatch_firstTeamScoreArrayList[4]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score5?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score5?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score5?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score5?.typeface = getMediumTypeface()
            }

            if (secondMatch_firstTeamScoreArrayList[5]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score6?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score6?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score6?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score6?.typeface = getMediumTypeface()
            }

            if (secondMatch_firstTeamScoreArrayList[6]?.isWinner == true) {
                holder?.tvSecondMatch_firstTeam_score7?.setTextColor(getWhiteColor())
                holder?.tvSecondMatch_firstTeam_score7?.typeface = getRingsideTypeface()
            } else {
                holder?.tvSecondMatch_firstTeam_score7?.setTextColor(getDimmedTextColor())
                holder?.tvSecondMatch_firstTeam_score7?.typeface = getMediumTypeface()
            }
        }}
        else{
            //team
            val lp = holder?.tvSecondMatch_firstTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
            // The team layout for the second match anchors to its own guideline, separate from the
            // first match's, so each match's stretched total starts where that match's score
            // columns begin.
            lp.startToStart = holder.guidelineSecondTeamFirstPlayer.id
            lp.width = 0
            holder.tvSecondMatch_firstTeam_totalWin!!.layoutParams = lp
            holder.tvSecondMatch_firstTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

            // The scores are hidden, not emptied, so their old text stays in the views; only
            // visibility keeps it off screen.
            holder.tvSecondMatch_firstTeam_score1?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score2?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score3?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score4?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score5?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score6?.visibility=View.GONE
            holder.tvSecondMatch_firstTeam_score7?.visibility=View.GONE

        }
    }



    // Binds the second team's score cells of the second match; won games are
    // drawn in the highlight colour and typeface, the others in the dimmed ones.
    fun bindSecondMatchSecondTeam(holder: DoublesBracketsCellViewHolder?, position: Int) {

        // Evaluates to the score list when the entry at position exists, and to null when dataSets
        // or that entry is null; out-of-range positions still throw from get.
        val scoreArrayList = if(this.dataSets?.get(position) != null) {
            this.dataSets!![position]?.secondMatch_secondTeamScoreArrayList
        }else{
            null
        }

        // The same null fallback for the total: when the entry is missing, the total view is given
        // null text, which a TextView shows as empty.
        holder?.tvSecondMatch_secondTeam_totalWin?.text = if(this.dataSets?.get(position) != null) {
            this.dataSets!![position]?.secondMatch_secondTeam_totalWins
        }else{
            null
        }

        // Nested checks do what the other binders do in one condition: no list or an empty list
        // leaves the score views as the recycled holder had them.
        if(scoreArrayList != null){
            if(scoreArrayList.size >= 1){
                holder?.tvSecondMatch_secondTeam_score1?.text = scoreArrayList[0]?.score
                holder?.tvSecondMatch_secondTeam_score2?.text = scoreArrayList[1]?.score
                holder?.tvSecondMatch_secondTeam_score3?.text = scoreArrayList[2]?.score
                holder?.tvSecondMatch_secondTeam_score4?.text = scoreArrayList[3]?.score
                holder?.tvSecondMatch_secondTeam_score5?.text = scoreArrayList[4]?.score
                holder?.tvSecondMatch_secondTeam_score6?.text = scoreArrayList[5]?.score
                holder?.tvSecondMatch_secondTeam_score7?.text = scoreArrayList[6]?.score

                if(scoreArrayList[0]?.isWinner == true){
                    holder?.tvSecondMatch_secondTeam_score1?.setTextColor(this.getWhiteColor())
                    holder?.tvSecondMatch_secondTeam_score1?.typeface = this.getRingsideTypeface()
                }else{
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

                // Entries 2 and 3 use !!, so they must be non-null, while the other five indices
                // tolerate a null entry and show it as a lost, empty game.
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

    // Binds the second team's total and game scores of the second match and styles winners and losers.
    fun bindCell3(holder: BracketsCellViewHolder?, position: Int) {
        // Singles binder for the second team of the second match and the last score binder bind
        // calls. Its total styling mirrors bindCell2, so one pair of totals decides both sides of
        // the second match.
        val secondTeamScores = dataSets?.get(position)?.secondMatch_secondTeamScoreArrayList
        // let only runs the write when the holder and its total view are non-null; the text is the
        // raw total string, styled separately below.
        holder?.tvSecondMatch_secondTeam_totalWin?.let {
            val totalWins = dataSets?.get(position)?.secondMatch_secondTeam_totalWins
            it.text = totalWins
        }
        val firstTeamTotalWins = dataSets?.get(position)?.secondMatch_firstTeam_totalWins
        val secondTeamTotalWins = dataSets?.get(position)?.secondMatch_secondTeam_totalWins
        // Styling needs both totals to be non-empty and to parse as integers; otherwise the
        // previous colour and font stay.
        if (((!firstTeamTotalWins.isNullOrEmpty()) && (!secondTeamTotalWins.isNullOrEmpty())) &&
            ((firstTeamTotalWins!!.toIntOrNull() != null) && (secondTeamTotalWins!!.toIntOrNull() != null))
        ) {
            val x = firstTeamTotalWins.toInt()
            val y = secondTeamTotalWins!!.toInt()
            // x > y dims this team and anything else highlights it, so with x = 2 and y = 2 this
            // second team is shown as the winner while bindCell2 dims the first team.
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
            // Same stretched-total layout as the first match's second team, anchored to the second
            // match's own second-team guideline.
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
            holder?.tvSecondMatch_secondTeam_score1?.text = secondTeamScores[0]?.score
            holder?.tvSecondMatch_secondTeam_score2?.text = secondTeamScores[1]?.score
            holder?.tvSecondMatch_secondTeam_score3?.text = secondTeamScores[2]?.score
            holder?.tvSecondMatch_secondTeam_score4?.text = secondTeamScores[3]?.score
            holder?.tvSecondMatch_secondTeam_score5?.text = secondTeamScores[4]?.score
            holder?.tvSecondMatch_secondTeam_score6?.text = secondTeamScores[5]?.score
            holder?.tvSecondMatch_secondTeam_score7?.text = secondTeamScores[6]?.score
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
            // Indices 2 and 3 are read without a safe call, so those entries must not be null
            // here.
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


    /**
     * Doubles bind: writes the four player name lines and two rank lines per match, delegates all
     * totals and scores to the four doubles binders, loads up to eight flags, and only then
     * applies the TBD, qualifier and bye placeholders that override some of the earlier writes.
     */
    @SuppressLint("SetTextI18n")
    fun bindCellViews(holder: DoublesBracketsCellViewHolder, i: Int) {
        // The four first names are read up front because the placeholder checks at the end of the
        // method compare them against the localized TBD, qualifier and bye strings.
        val firstMatch_firstTeam_firstPlayerFirstName = dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName
        val firstMatch_secondTeam_firstPlayerFirstName = dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName
        val secondGame_firstTeam_firstPlayerFirstName = dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName
        val secondGame_secondTeam_firstPlayerFirstName = dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName

//first match first team
        if (dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName.equals("null")
        ) {
            (holder.firstMatch_firstTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_firstTeam_firstPlayerLastName
            ))

        } else {
            holder.firstMatch_firstTeam_firstPlayerLastName?.setText("-")
        }


        if (dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerFirstName.equals("null")
        ) {
            (holder.firstMatch_firstTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_firstTeam_secondPlayerLastName
            ))
        } else {
            holder.firstMatch_firstTeam_secondPlayerLastName?.setText("-")

        }

        // An empty or null rank shows a dash, so a recycled holder never keeps the previous row's
        // rank.
        if (dataSets?.get(i)?.firstMatch_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.firstMatch_firstTeam_firstPlayerRank?.setText("-")
        } else {
            holder.firstMatch_firstTeam_firstPlayerRank?.setText(dataSets?.get(i)?.firstMatch_firstTeamPlayerRank)
        }
        // colorCode must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
        // anything else makes parseColor throw and aborts the bind.
        holder.firstMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))


//first match second team
        if (dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName.equals("null")
        ) {
            holder.firstMatch_secondTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_secondTeam_firstPlayerLastName
            )
        } else {
            holder.firstMatch_secondTeam_firstPlayerLastName?.setText("-")
        }



        // The second player of each team is handled exactly like the first, but its name line has
        // no placeholder override at the end of the method.
        if (dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerFirstName.equals("null")
        ) {
            holder.firstMatch_secondTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_secondTeam_secondPlayerLastName
            )

        } else {
            holder.firstMatch_secondTeam_secondPlayerLastName?.setText("-")
        }


        if (dataSets?.get(i)?.firstMatch_secondTeamPlayerRank.isNullOrEmpty()) {
            holder.firstMatch_secondTeam_firstPlayerRank?.setText("-")
        } else {
            holder.firstMatch_secondTeam_firstPlayerRank?.setText(dataSets?.get(i)?.firstMatch_secondTeamPlayerRank)
        }

        holder.firstMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))


//second match first team

        if (dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName.equals("null")
        ) {
            (holder.secondMatch_firstTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_firstTeam_firstPlayerLastName
            ))
        } else {
            holder.secondMatch_firstTeam_firstPlayerLastName?.setText("-")

        }


        if (dataSets?.get(i)?.secondGame_firstTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_firstTeam_secondPlayerFirstName.equals("null")
        ) {

            holder.secondMatch_firstTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_firstTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_firstTeam_secondPlayerLastName
            )
        } else {
            holder.secondMatch_firstTeam_secondPlayerLastName?.setText("-")
        }

        // The rank colour is set before the rank text here; order does not matter since colour and
        // text are independent.
        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))

        if (dataSets?.get(i)?.secondGame_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText("-")
        } else {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText(dataSets?.get(i)?.secondGame_firstTeamPlayerRank)
        }

//second match second team
        holder.secondMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))

        if (dataSets?.get(i)?.secondGame_secondTeamPlayerRank.isNullOrEmpty()) {

            holder.secondMatch_secondTeam_firstPlayerRank?.setText("-")
        } else {
            holder.secondMatch_secondTeam_firstPlayerRank?.setText(dataSets?.get(i)?.secondGame_secondTeamPlayerRank)
        }

        if (dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName.equals("null")
        ) {
            (holder.secondMatch_secondTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_secondTeam_firstPlayerLastName
            ))
        } else {
            holder.secondMatch_secondTeam_firstPlayerLastName?.setText("-")
        }


        if (dataSets?.get(i)?.secondGame_secondTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_secondTeam_secondPlayerFirstName.equals("null")
        ) {
            (holder.secondMatch_secondTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_secondTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_secondTeam_secondPlayerLastName
            ))
        } else {
            holder.secondMatch_secondTeam_secondPlayerLastName?.setText("-")
        }

        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))

        if (dataSets?.get(i)?.secondGame_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText("-")
        } else {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText(dataSets?.get(i)?.secondGame_firstTeamPlayerRank)
        }

        // The four score binders run after the names. Each writes a disjoint set of total and
        // score views, first match first team, first match second team, second match first team,
        // second match second team, so their order among themselves does not change the result.
        bindHolder(holder, i)

        bindCellViewHolder(holder, i)

        bindDoublesViewHolder(holder, i)

        bindSecondMatchSecondTeam(holder, i)



        // The options from getRequestOptions(), or requestOptions when none were set, apply to each load
        if (!dataSets?.get(i)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            // into() on an ImageView clears any request Glide still had for that view, so a flag
            // load started for the row this holder showed before cannot land on this row once a
            // new load starts.
            Glide.with(context)
                .load(dataSets?.get(i)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.firstMatch_firstTeam_firstPlayerCountry)
        }

        if (!dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.firstMatch_firstTeam_secondPlayerCountry)
        }


        if (!dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.firstMatch_secondTeam_firstPlayerCountry)
        }


        if (!dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.firstMatch_secondTeam_secondPlayerCountry)
        }

        if (!dataSets?.get(i)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.secondMatch_firstTeam_firstPlayerCountry)
        }



        if (!dataSets?.get(i)?.secondGame_firstTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.secondGame_firstTeam_secondPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.secondMatch_firstTeam_secondPlayerCountry)
        }

        if (!dataSets?.get(i)?.secondGame_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.secondGame_secondTeam_firstPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.secondMatch_secondTeam_firstPlayerCountry)
        }

        if (!dataSets?.get(i)?.secondGame_secondTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .load(dataSets?.get(i)?.secondGame_secondTeam_secondPlayerCompleteFlagURL)
                .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                .into(holder.secondMatch_secondTeam_secondPlayerCountry)
        }

        // When a team's first name equals the localized TBD, qualifier or bye text, the name line
        // is cleared, the placeholder text moves into the tvTBD view and both flags of that team
        // are hidden. This runs after the Glide calls, so it decides the flags' final visibility
        // even when a load was started.
        if (!firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            // Emptying the placeholder view matters for recycled holders that showed a TBD or bye
            // label for an earlier row.
            holder.tvTBD_Qualifier_firstTeam_firstPlayer?.setText("")
            holder.firstMatch_firstTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.firstMatch_firstTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            // Only the first player's name line is cleared; the second player's line keeps what
            // was written above.
            holder.firstMatch_firstTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_firstTeam_firstPlayer?.setText(firstMatch_firstTeam_firstPlayerFirstName)
            holder.firstMatch_firstTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.firstMatch_firstTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }


        // Example: if the first match's second-team first name equals the bye string, that team's
        // two flags become GONE and tvTBD_Qualifier_firstTeam_secondPlayer shows the bye text.
        if (!firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            holder.tvTBD_Qualifier_firstTeam_secondPlayer?.setText("")
            holder.firstMatch_secondTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.firstMatch_secondTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            holder.firstMatch_secondTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_firstTeam_secondPlayer?.setText(firstMatch_secondTeam_firstPlayerFirstName)
            holder.firstMatch_secondTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.firstMatch_secondTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }


        if (!secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            holder.tvTBD_Qualifier_secondTeam_firstPlayer?.setText("")
            holder.secondMatch_firstTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.secondMatch_firstTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            holder.secondMatch_firstTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_secondTeam_firstPlayer?.setText(secondGame_firstTeam_firstPlayerFirstName)
            holder.secondMatch_firstTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.secondMatch_firstTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }


        if (!secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            holder.tvTBD_Qualifier_secondTeam_secondPlayer?.setText("")
            holder.secondMatch_secondTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.secondMatch_secondTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            holder.secondMatch_secondTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_secondTeam_secondPlayer?.setText(secondGame_secondTeam_firstPlayerFirstName)
            holder.secondMatch_secondTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.secondMatch_secondTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }
    }



    /**
     * Starts EventMatchActivity from the adapter's context with the match id, event id, colour
     * code and doubles flag as extras. The keys are plain strings, so any change here must match
     * where the activity reads them.
     */
    fun openEventMatch(eventID: String?, matchID: String?, isDoubleItem: Boolean, colorCode: String?) {
        val intent = Intent(context, EventMatchActivity::class.java)
        intent.putExtra("MATCH_ID", matchID)
        intent.putExtra("EVENT_ID", eventID)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("IS_DOUBLE_ITEM", isDoubleItem)
        context.startActivity(intent)
    }

    /**
     * Starts TeamsGroupMatchInfoActivity. isQualifier is fixed to false, the games-won values come
     * from the adapter fields, and both country codes are recomputed from the name fields just
     * before they are put, writing them back into the adapter's code fields.
     */
    fun openTeamMatchInfo(eventID: String?, matchDate: String?, teamMatchID: String?, colorCode: String?) {
        val intent = Intent(context, TeamsGroupMatchInfoActivity::class.java)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("eventID", eventID)
        intent.putExtra("matchDate", matchDate)
        intent.putExtra("teamMatchID", teamMatchID)
        intent.putExtra("isQualifier", false)
        intent.putExtra("firstTeamGamesWon", firstTeamGamesWon)
        intent.putExtra("secondTeamGamesWon", secondTeamGamesWon)
        // An unknown or null country name ends up as "-" through getCountryCodeFromName, so the
        // extras always carry a non-null code.
        firstPlayerCountryCode = getCountryCodeFromName(firstPlayerCountryName)
        secondPlayerCountryCode = getCountryCodeFromName(secondPlayerCountryName)
        // The extra keys are plain strings matched by the receiving activity, so this one must
        // stay exactly as written unless the reader changes with it.
        intent.putExtra("firsPlayerCountryCode", firstPlayerCountryCode)
        intent.putExtra("secondPlayerCountryCode", secondPlayerCountryCode)
        context?.startActivity(intent)
    }

    /**
     * Singles bind: flag visibility for placeholder names, name and rank lines, the four score
     * binders in a fixed order, and then up to four flag loads. onBindViewHolder calls it after
     * setting the row's line, tint and layout visibility.
     */
    @SuppressLint("SetTextI18n")
    fun bind(holder: BracketsCellViewHolder, itemPosition: Int) {

        // Hides only the first player's flag when the name equals the localized bye, qualifier or
        // TBD text. A null name compares as not equal to these non-null strings, so its flag stays
        // visible.
        if (dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.firstMatch_firstTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.firstMatch_firstTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.firstMatch_secondTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.firstMatch_secondTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.secondMatch_firstTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.secondMatch_firstTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.secondMatch_secondTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.secondMatch_secondTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        // A null name or the literal text "null" shows "-", so a reused holder does not keep its
        // previous text.
        if (dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName != null && !dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals("null")) {
            holder.firstMatch_firstTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerLastName).toString()
            }
        } else {
            holder.firstMatch_firstTeam_firstPlayerLastName?.text = "-"
        }

        // A non-empty rank is shown as given; empty or null shows a dash so no old rank survives
        // recycling.
        if (!dataSets?.get(itemPosition)?.firstMatch_firstTeamPlayerRank.isNullOrEmpty())
            holder.firstMatch_firstTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.firstMatch_firstTeamPlayerRank
        else holder.firstMatch_firstTeam_firstPlayerRank?.text = "-"

        // colorCode must parse with Color.parseColor for the bind to complete; the same value also
        // tints the row in onBindViewHolder.
        holder.firstMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        if (dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName != null && !dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals("null")) {
            holder.firstMatch_secondTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerLastName).toString()
            }
        } else {
            holder.firstMatch_secondTeam_firstPlayerLastName?.text = "-"
        }

        if (!dataSets?.get(itemPosition)?.firstMatch_secondTeamPlayerRank.isNullOrEmpty())
            holder.firstMatch_secondTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.firstMatch_secondTeamPlayerRank
        else holder.firstMatch_secondTeam_firstPlayerRank?.text = "-"

        holder.firstMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        if (dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName != null
                && !dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals("null")) {
            holder.secondMatch_firstTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerLastName).toString()
            }
        } else {
            // Unlike the other name lines, a missing first name for the second match hides the
            // whole second match layout. onBindViewHolder sets that layout visible just before
            // calling bind, so this hide is the row's final state.
            holder.secondMatchLayout?.visibility = View.GONE
        }

        if (!dataSets?.get(itemPosition)?.secondGame_firstTeamPlayerRank.isNullOrEmpty())
            holder.secondMatch_firstTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.secondGame_firstTeamPlayerRank
        else holder.secondMatch_firstTeam_firstPlayerRank?.text = "-"

        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        if (dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName != null
                && !dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals("null")) {
            holder.secondMatch_secondTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerLastName).toString()
            }
        } else {
            holder.secondMatch_secondTeam_firstPlayerLastName?.text = "-"
        }

        if (!dataSets?.get(itemPosition)?.secondGame_secondTeamPlayerRank.isNullOrEmpty())
            holder.secondMatch_secondTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.secondGame_secondTeamPlayerRank
        else holder.secondMatch_secondTeam_firstPlayerRank?.text = "-"

        holder.secondMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        // bindCell and bindFirstMatch cover the first match, bindCell2 and bindCell3 the second.
        // Each pair compares the same two totals, so one side ends up highlighted and the other
        // dimmed whenever both totals are numeric.
        bindCell(holder, itemPosition)
        bindFirstMatch(holder, itemPosition)

        bindCell2(holder, itemPosition)
        bindCell3(holder, itemPosition)

        // The options from getRequestOptions(), or requestOptions when none were set, apply to each load
        if (!dataSets?.get(itemPosition)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            // The !! requires the singles layout to provide each flag view; a null ImageView here
            // throws before Glide is asked to load.
            Glide.with(context)
                    .load(dataSets?.get(itemPosition)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL)
                    .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                    .into(holder.firstMatch_firstTeam_firstPlayerCountry!!)
        }

        if (!dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                    .load(dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL)
                    .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                    .into(holder.firstMatch_secondTeam_firstPlayerCountry!!)
        }

        if (!dataSets?.get(itemPosition)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                    .load(dataSets?.get(itemPosition)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL)
                    .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                    .into(holder.secondMatch_firstTeam_firstPlayerCountry!!)
        }

        if (!dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                    .load(dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerCompleteFlagURL)
                    .apply(getRequestOptions() ?: requestOptions ?: RequestOptions())
                    .into(holder.secondMatch_secondTeam_firstPlayerCountry!!)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This branch must agree with getItemViewType: a doubles entry was given a
        // DoublesBracketsCellViewHolder by onCreateViewHolder, which is what makes the cast on the
        // next line succeed.
        if(dataSets?.get(position)?.isDoubleItem == true){
            val holder = holder as DoublesBracketsCellViewHolder
            // Handler() binds to the calling thread's Looper, the main thread during a bind. The
            // runnable receives the holder, this adapter and the position, and it cannot run
            // before this bind returns, since it waits behind the current message for at least 10
            // ms.
            Handler().postDelayed(DoublesCellAnimationRunnable(holder,this,position),10)
            val lp=holder.ivLine.layoutParams as ConstraintLayout.LayoutParams
            lp.apply {
                this.topMargin=dataSets!![position].topMargin
                this.leftMargin=0
                this.rightMargin=0
                this.bottomMargin=dataSets!![position].bottomMargin

            }
            // Assigning the params back requests a new layout so the changed margins take effect.
            holder.ivLine.layoutParams=lp



            // The backgrounds of the four connector views are tinted in the row's colour. The
            // local names differ from the views they hold and are used as they stand.
            val backgroundIvLine=holder.ivLine.background
            val backgroundImgview5=holder.lastline.background
            val backgroundImgview9=holder.imageView5.background
            val backgroundImgview11=holder.imageView9.background

            // DrawableCompat.wrap returns a drawable that accepts DrawableCompat tinting on older
            // API levels too; EntriesKeyBuilder.applyTint then receives the entry's colorCode in
            // both colour arguments along with the wrapped drawable.
            val wrappeDrawable=DrawableCompat.wrap(backgroundIvLine)
            val wrappeDrawableImgv5=DrawableCompat.wrap(backgroundImgview5)
            val wrappeDrawableImgv9=DrawableCompat.wrap(backgroundImgview9)
            val wrappeDrawableImgv11=DrawableCompat.wrap(backgroundImgview11)

            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawable)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv5)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv9)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv11)

            // Both branches set both layouts, so a recycled holder never keeps the hidden or shown
            // state of the row it displayed before.
            if(dataSets?.get(position)?.isLastItemInTheList == true){
                holder.secondMatchLayout.visibility=View.GONE
                holder.bracketCompleteLayout.visibility=View.GONE
            }else{
                holder.secondMatchLayout.visibility=View.VISIBLE
                holder.bracketCompleteLayout.visibility=View.VISIBLE

            }

            // Names, scores and flags are bound after the line and visibility setup, so the
            // placeholder overrides inside bindCellViews are final for those views.
            bindCellViews(holder, position)


            // A new listener object replaces the one from the previous row on each bind, so each
            // button always carries the current position. These doubles listeners get no match
            // date, unlike the singles ones.
            holder.firstMatch_tableButton.setOnClickListener(FirstMatchClickListener(this,position))

            holder.secondMatch_tableButton.setOnClickListener(SecondMatchClickListener(this,position))


            // The live video map is read fresh on every bind, so a row only shows the watch label
            // if the key was present when the row was bound; a later change appears after a
            // rebind.
            val liveVideosHashMap: LinkedHashMap<String, LiveVideosData>? = GlobalObjects.liveVideosHashMap

            // The button state is chosen in priority order: live first, then past, otherwise
            // hidden. A match flagged as both live and past shows the live label.
            if(dataSets?.get(position)?.isFirstMatch_LiveGame == true){
                holder.firstMatch_tableButton?.text="LIVE"
                holder.firstMatch_tableButton?.visibility=View.VISIBLE


                if(liveVideosHashMap!=null && liveVideosHashMap.size>=1){

                    // The key joins event id and match id with no separator. For eventID "E1" and
                    // match id "M7" the key is "E1M7"; a null part becomes the text "null" inside
                    // the key.
                    if (liveVideosHashMap.containsKey("${dataSets?.get(position)?.eventID}${dataSets?.get(position)?.firstMatch_matchID}")) {
                        holder.firstMatch_tableButton?.text=context.getString(R.string.watch_live)

                    }
                }

                // The button background is tinted with the row colour in both the live and the
                // past state, so a reused button always ends in the current row's colour when
                // visible.
                val wrappedDrawable = holder.firstMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)


            }else if(dataSets?.get(position)?.isFirstMatch_PastGame == true){
                // The label "Match Info" is a literal string here and in the singles branch,
                // unlike the doubles watch label, which comes from R.string.watch_live.
                holder.firstMatch_tableButton?.visibility=View.VISIBLE
                holder.firstMatch_tableButton?.text="Match Info"

                val wrappedDrawable = holder.firstMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)


            }else{
                holder.firstMatch_tableButton?.visibility=View.GONE
            }

            // The second match's button follows the same live, past, hidden order, using the
            // second match's id for the live map lookup.
            if(dataSets?.get(position)?.isSecondMatch_LiveGame == true){

                holder.secondMatch_tableButton?.visibility=View.VISIBLE

                holder.secondMatch_tableButton?.text="LIVE"
                if(liveVideosHashMap!=null && liveVideosHashMap.size>=1){

                    if (liveVideosHashMap.containsKey("${dataSets?.get(position)?.eventID}${dataSets?.get(position)?.secondMatch_matchID}")) {
                        holder.secondMatch_tableButton?.text=context.getString(R.string.watch_live)

                    }
                }
                val wrappedDrawable = holder.secondMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)


            }else if(dataSets?.get(position)?.isSecondMatch_PastGame == true){
                holder.secondMatch_tableButton?.visibility=View.VISIBLE
                holder.secondMatch_tableButton?.text="Match Info"

                val wrappedDrawable = holder.secondMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)

            }else{
                holder.secondMatch_tableButton?.visibility=View.GONE
            }

            // A match against a bye has nothing to open
            if(dataSets?.get(position)?.firstMatch_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.firstMatch_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.firstMatch_tableButton?.visibility=View.GONE

            }

            // These bye checks run after the live and past blocks so that a match involving a bye
            // hides its button even when it is flagged live or past.
            if(dataSets?.get(position)?.secondGame_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.secondGame_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.secondMatch_tableButton?.visibility=View.GONE

            }


            // roundName holds a Boolean, not a name: true when roundTitle equals "Final" in any
            // letter case, such as "FINAL", and false when roundTitle is null.
            var roundName=dataSets?.get(position)?.roundTitle.equals("Final", true)

            // A comparison with false excludes both true and null. Hiding bracketCompleteLayout
            // here overrides the VISIBLE set earlier in this same bind, so the final row shows the
            // gold and bronze titles instead.
            if(roundName && dataSets?.get(position)?.isLastItemInTheList == false){
                holder.tvOlympicTitleTextGold.visibility=View.VISIBLE
                holder.tvOlympicTitleTextBronze.visibility=View.VISIBLE

                holder.bracketCompleteLayout.visibility=View.GONE

            }
        }else {

            // The cast relies on getItemViewType having returned 0 or bracketType + 1 for this
            // entry, both of which onCreateViewHolder builds as a BracketsCellViewHolder.
            var holder = holder as BracketsCellViewHolder

        // Same deferred start as the doubles branch, but with a 20 ms delay, and the singles
        // runnable class receives the holder, adapter and position.
        Handler().postDelayed(CellAnimationRunnable(holder,this,position),20)


            // Logs each singles bind position under the ANIMATION_FOR_ITEM tag.
            Log.d("ANIMATION_FOR_ITEM",position.toString())

            // Same connector sizing as the doubles branch: top and bottom margins from the entry,
            // left and right forced to 0.
            var lp=holder.ivLine.layoutParams as ConstraintLayout.LayoutParams
                lp.apply {
                    this.topMargin=dataSets!![position].topMargin
                    this.leftMargin=0
                    this.rightMargin=0
                    this.bottomMargin=dataSets!![position].bottomMargin

                }
                holder.ivLine.layoutParams=lp



            // Tints the same four connector backgrounds as the doubles branch, with the entry's
            // colorCode passed twice to applyTint.
            val backgroundIvLine=holder.ivLine.background
            val backgroundImgview5=holder.lastline.background
            val backgroundImgview9=holder.imageView5.background
            val backgroundImgview11=holder.imageView9.background

            val wrappeDrawable=DrawableCompat.wrap(backgroundIvLine)
            val wrappeDrawableImgv5=DrawableCompat.wrap(backgroundImgview5)
            val wrappeDrawableImgv9=DrawableCompat.wrap(backgroundImgview9)
            val wrappeDrawableImgv11=DrawableCompat.wrap(backgroundImgview11)

            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawable)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv5)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv9)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv11)

            // Visibility is set before bind runs, because bind may hide secondMatchLayout again
            // when the second match has no first-team name.
            if(dataSets?.get(position)?.isLastItemInTheList == true){
                holder.secondMatchLayout.visibility=View.GONE
                holder.bracketCompleteLayout.visibility=View.GONE
            }else{
                holder.secondMatchLayout.visibility=View.VISIBLE
                holder.bracketCompleteLayout.visibility=View.VISIBLE

            }

            // After bind returns, the names, ranks, scores and flags are in place; everything
            // below only touches rank visibility and the two match buttons.
            bind(holder, position)
            // Keep only the date part before the 'T' of the timestamp
            var firstMatchDate = ""
            // indexOf('T') must find a separator for substring to work, so a non-empty date must
            // contain a 'T'. A value shaped like YYYY-MM-DDThh:mm:ss becomes YYYY-MM-DD; a null or
            // empty date leaves the empty string, which the click listener then receives.
            dataSets?.get(position)?.firstMatchDate?.let {
                if (!(it.isNullOrEmpty())) {
                    firstMatchDate = it
                    firstMatchDate = firstMatchDate.substring(0, firstMatchDate.indexOf('T'))
                }
            }


            // The second match date is trimmed the same way and has the same 'T' requirement.
            var secondMatchDate = ""
            dataSets?.get(position)?.secondMatchDate?.let {
                if (!(it.isNullOrEmpty())) {
                    secondMatchDate = it
                    secondMatchDate = secondMatchDate.substring(0, secondMatchDate.indexOf('T'))
                }
            }

            // A TEAM first match hides both title texts and all four rank views. Only the first
            // match id is checked here, while the score binders test each match's own id.
            if(dataSets?.get(position)?.firstMatch_matchID?.contains("TEAM",true) == true){
                holder.wrTitleText_textview.visibility = View.GONE
                holder.wrTitleText_secondteam_textview.visibility = View.GONE
                holder.firstMatch_firstTeam_firstPlayerRank.visibility = View.GONE
                holder.firstMatch_secondTeam_firstPlayerRank.visibility = View.GONE
                holder.secondMatch_firstTeam_firstPlayerRank.visibility = View.GONE
                holder.secondMatch_secondTeam_firstPlayerRank.visibility = View.GONE

            }

        // The date click listeners carry the trimmed date strings along with the adapter and
        // position, and they replace any listener a recycled holder still had.
        holder.firstMatch_tableButton.setOnClickListener(FirstMatchDateClickListener(this,position,firstMatchDate))
        holder.secondMatch_tableButton.setOnClickListener(SecondMatchDateClickListener(this,position,secondMatchDate))



            // The live map is read again for the singles branch, with the same event id plus match
            // id key as the doubles branch.
            val liveVideosHashMap: LinkedHashMap<String, LiveVideosData>? = GlobalObjects.liveVideosHashMap

            if(dataSets?.get(position)?.isFirstMatch_LiveGame == true){
                holder.firstMatch_tableButton?.visibility=View.VISIBLE

                holder.firstMatch_tableButton?.text="LIVE"
                if(liveVideosHashMap!=null && liveVideosHashMap.size>=1){

                    if (liveVideosHashMap.containsKey("${dataSets?.get(position)?.eventID}${dataSets?.get(position)?.firstMatch_matchID}")) {
                        // The singles branch uses the literal "WATCH LIVE", while the doubles
                        // branch takes its label from R.string.watch_live, so a change to this
                        // label must be made in both places.
                        holder.firstMatch_tableButton?.text="WATCH LIVE"

                    }
                }
                val wrappedDrawable = holder.firstMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)


            }else if(dataSets?.get(position)?.isFirstMatch_PastGame == true){
                holder.firstMatch_tableButton?.visibility=View.VISIBLE

                holder.firstMatch_tableButton?.text="Match Info"

                val wrappedDrawable = holder.firstMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)


            }else{
                holder.firstMatch_tableButton?.visibility=View.GONE
            }

            // Second-match button: live first, then past, otherwise hidden; the bye checks below
            // can still hide it afterwards.
            if(dataSets?.get(position)?.isSecondMatch_LiveGame == true){
                holder.secondMatch_tableButton?.visibility=View.VISIBLE

                holder.secondMatch_tableButton?.text="LIVE"
                if(liveVideosHashMap!=null && liveVideosHashMap.size>=1){

                    if (liveVideosHashMap.containsKey("${dataSets?.get(position)?.eventID}${dataSets?.get(position)?.secondMatch_matchID}")) {
                        holder.secondMatch_tableButton?.text="WATCH LIVE"

                    }
                }
                val wrappedDrawable = holder.secondMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)


            }else if(dataSets?.get(position)?.isSecondMatch_PastGame == true){
                holder.secondMatch_tableButton?.visibility=View.VISIBLE

                holder.secondMatch_tableButton?.text="Match Info"

                val wrappedDrawable = holder.secondMatch_tableButton.background

                val drawable = DrawableCompat.wrap(wrappedDrawable)

                EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, drawable)

            }else{
                holder.secondMatch_tableButton?.visibility=View.GONE
            }

            // Runs after the button states, so a bye on either side of the first match hides its
            // button regardless of the live or past flags.
            if(dataSets?.get(position)?.firstMatch_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.firstMatch_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.firstMatch_tableButton?.visibility=View.GONE

            }

            if(dataSets?.get(position)?.secondGame_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.secondGame_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.secondMatch_tableButton?.visibility=View.GONE

            }

            // As in the doubles branch, a case-insensitive "Final" title on a row that is not the
            // last item shows both medal titles and hides bracketCompleteLayout.
            var roundName=dataSets?.get(position)?.roundTitle.equals("Final", true)

            if(roundName && dataSets?.get(position)?.isLastItemInTheList == false){
                holder.tvOlympicTitleTextGold.visibility=View.VISIBLE
                holder.tvOlympicTitleTextBronze.visibility=View.VISIBLE

                holder.bracketCompleteLayout.visibility=View.GONE

            }


        }
        // Logged once per bind, for both doubles and singles rows.
        Log.d("BRACKETS_RV","drawn")
    }

    /**
     * Only a view type equal to bracketType gets the doubles layout; 0 and bracketType + 1 both
     * inflate the singles layout but stay in separate recycle pools. Passing parent with
     * attachToRoot false gives the root its layout params while leaving the adding of the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == bracketType) {
            return DoublesBracketsCellViewHolder(layoutInflater.inflate(R.layout.merged_doubles_both_team_layout, parent, false))

        } else {
            return BracketsCellViewHolder(layoutInflater.inflate(R.layout.merged_both_team_layout, parent, false))

        }
    }

    /**
     * Highlight colour for won games and winning totals, always set together with
     * getRingsideTypeface. ContextCompat.getColor resolves the colour resource against the
     * adapter's context on each call.
     */
    fun getWhiteColor(): Int {
        return ContextCompat.getColor(context, R.color.White_Color)
    }

    /**
     * Bold face of the narrow font family, used for every highlighted score and total; it is
     * loaded through ResourcesCompat each time a winner is styled.
     */
    fun getRingsideTypeface(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)
    }

    /**
     * Replaces the list reference itself, so changes made later through another reference to
     * colomnList show up on the next bind. notifyDataSetChanged makes RecyclerView query the view
     * types again and rebind every visible row.
     */
    fun setList(colomnList: ArrayList<BracketsCustomDataSet>) {
        dataSets = colomnList

        notifyDataSetChanged()
    }

    /**
     * Passing null puts later flag loads back on the requestOptions fallback. Rows already on
     * screen keep their loaded flags until they are bound again.
     */
    fun setRequestOptions(requestOptions: RequestOptions?) {
        this.glideOptions=requestOptions
    }

}

/*
 * Binds bracket cells in a RecyclerView, where each BracketsCustomDataSet item fills one cell
 * holding two matches between two teams, each team shown by its first player. onBindViewHolder
 * sets the connector line margins and colour tints from the item's colorCode and hides the lower
 * match for the last item. It then calls bindCellContents, which calls bindSecondMatchFirstTeam
 * and bindSecondMatchSecondTeam for the lower match's totals. It also sets up the two table
 * buttons: it attaches click listeners that carry the adapter, the position and the date part of
 * each match date, and it sets their labels and visibility. openMatchInfo starts
 * TeamsGroupMatchInfoActivity using the adapter's mutable games-won and country-name fields, so
 * those must be set before it runs.
 */
package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.TeamsBracketsColomnFragment
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.utils.CountriesModel
import app.brackets.cell.callbacks.TeamBracketCellClickListener
import app.brackets.cell.callbacks.TeamsCellAnimationRunnable
import app.brackets.cell.callbacks.TeamsFirstMatchDateClickListener

/**
 * dataList is nullable, but getItemCount and onBindViewHolder dereference it with !!, so it must
 * be set through the constructor or setList before the RecyclerView asks for items.
 */
class TeamsBracketsCellRecyclerAdapter(
    fragment: TeamsBracketsColomnFragment,
    val context: Context,
    var dataList: ArrayList<BracketsCustomDataSet>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type that getItemViewType returns for items whose isDoubleItem is true; every other
     * item gets type 0.
     */
    private val doubleWidthItemType = 1
    /**
     * The six public fields below are the state that openMatchInfo reads. The games-won strings go
     * into the intent unchanged, while the country names are turned into codes there. All six
     * start as empty strings, not null.
     */
    var firstTeamGamesWon: String? = ""
    var secondTeamGamesWon: String? = ""
    var firstPlayerCountryName: String? = ""
    var secondPlayerCountryName: String? = ""
    /**
     * openMatchInfo overwrites both code fields from the matching country name each time it runs,
     * so any value assigned from outside is replaced before it is sent.
     */
    var firstPlayerCountryCode: String? = ""
    var secondPlayerCountryCode: String? = ""
    /**
     * Finds the country's index by name through CountriesModel and returns that entry's
     * countryCode. getOrNull turns an index outside the list, such as a negative one, into null. A
     * missing list, a missing entry or a null code all fall back to "-".
     */
    private fun getCountryCodeByName(countryName: String?): String {
        val index =
            CountriesModel.getCountryIndexFromCountryName(countryName)
        return CountriesModel.getCountryDataList()?.getOrNull(index)?.countryCode ?:
        "-"
    }

    /**
     * Glide options that fit-centre an image at an override size of 100 by 100 pixels.
     */
    var requestOptions: RequestOptions? =
        RequestOptions().fitCenter().override(100, 100)

    fun setMargin(view: TextView, left: Int, right: Int, top: Int, bottom: Int) {
    }

    /**
     * Fills the names, ranks, flags and total-win styling of one cell from dataList[index]. Each
     * view is written on every bind, including resets to "-" or GONE, because holders are recycled
     * and would otherwise keep the previous item's values. Item fields named secondGame_* feed the
     * lower match's names, ranks and flags, while secondMatch_* fields feed its totals.
     */
    private fun bindCellContents(holder: BracketsCellViewHolder, index: Int) {
        holder.wrTitleText_textview?.visibility=View.GONE
        /* COUNTRY FLAG VISIBILITY */
        val bye = context.getString(R.string._bye_)
        val qualifier = context.getString(R.string.qualifier)
        val tbd = context.getString(R.string.tbd)
        // Hides the upper match's top flag for a placeholder entry and shows it otherwise. The
        // else branch is needed so that a recycled view becomes visible again.
        if (dataList?.get(index)?.firstMatch_firstTeam_firstPlayerFirstName == bye ||
            dataList?.get(index)?.firstMatch_firstTeam_firstPlayerFirstName == qualifier ||
            dataList?.get(index)?.firstMatch_firstTeam_firstPlayerFirstName == tbd
        ) {
            holder.firstMatch_firstTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.firstMatch_firstTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        // The next three checks apply the same rule to the upper match's bottom team and to both
        // teams of the lower match.
        if (dataList?.get(index)?.firstMatch_secondTeam_firstPlayerFirstName == bye ||
            dataList?.get(index)?.firstMatch_secondTeam_firstPlayerFirstName == qualifier ||
            dataList?.get(index)?.firstMatch_secondTeam_firstPlayerFirstName == tbd
        ) {
             holder.firstMatch_secondTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.firstMatch_secondTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataList?.get(index)?.secondGame_firstTeam_firstPlayerFirstName == bye ||
            dataList?.get(index)?.secondGame_firstTeam_firstPlayerFirstName == qualifier ||
            dataList?.get(index)?.secondGame_firstTeam_firstPlayerFirstName == tbd
        ) {
              holder.secondMatch_firstTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.secondMatch_firstTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataList?.get(index)?.secondGame_secondTeam_firstPlayerFirstName == bye ||
            dataList?.get(index)?.secondGame_secondTeam_firstPlayerFirstName == qualifier ||
            dataList?.get(index)?.secondGame_secondTeam_firstPlayerFirstName == tbd
        ) {
            holder.secondMatch_secondTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.secondMatch_secondTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        /* FIRST MATCH FIRST TEAM */
        // A first name that is null or the literal text "null" shows "-", not the last name the
        // reused cell showed.
        holder.firstMatch_firstTeam_firstPlayerLastName?.text = "-"
        // The view named for the last name receives "first last" joined by a space; for example,
        // first name "A" and last name "B" gives "A B". It is written only when the first name is
        // neither null nor the text "null".
        if (dataList?.get(index)?.firstMatch_firstTeam_firstPlayerFirstName != null) {
            if (dataList?.get(index)?.firstMatch_firstTeam_firstPlayerFirstName != "null") {
                holder.firstMatch_firstTeam_firstPlayerLastName?.text =
                    "${dataList?.get(index)?.firstMatch_firstTeam_firstPlayerFirstName} ${dataList?.get(index)?.firstMatch_firstTeam_firstPlayerLastName}"
            }
        }
        // isNullOrEmpty treats a null rank and an empty string the same way; both show "-".
        if (dataList?.get(index)?.firstMatch_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.firstMatch_firstTeam_firstPlayerRank?.text ="-"
        } else {
            holder.firstMatch_firstTeam_firstPlayerRank?.text =
                dataList?.get(index)?.firstMatch_firstTeamPlayerRank
        }
        // The rank text takes the item's colorCode through Color.parseColor, which expects a form
        // such as "#RRGGBB". All four rank views use this same colour.
        holder.firstMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataList?.get(index)?.colorCode))


        /* FIRST MATCH SECOND TEAM */
        holder.firstMatch_secondTeam_firstPlayerLastName?.text = "-"
        // The remaining three slots repeat the same "-" default and name composition, each reading
        // its own fields.
        if (dataList?.get(index)?.firstMatch_secondTeam_firstPlayerFirstName != null) {
            if (dataList?.get(index)?.firstMatch_secondTeam_firstPlayerFirstName != "null") {
                holder.firstMatch_secondTeam_firstPlayerLastName?.text =
                    "${dataList?.get(index)?.firstMatch_secondTeam_firstPlayerFirstName} ${dataList?.get(index)?.firstMatch_secondTeam_firstPlayerLastName}"
            }
        }
        if (dataList?.get(index)?.firstMatch_secondTeamPlayerRank.isNullOrEmpty()) {
            holder.firstMatch_secondTeam_firstPlayerRank?.text = "-"
        } else {
            holder.firstMatch_secondTeam_firstPlayerRank?.text =
                dataList?.get(index)?.firstMatch_secondTeamPlayerRank
        }

        holder.firstMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataList?.get(index)?.colorCode))



        /* SECOND MATCH FIRST TEAM */
        holder.secondMatch_firstTeam_firstPlayerLastName?.text = "-"
        if (dataList?.get(index)?.secondGame_firstTeam_firstPlayerFirstName != null) {
            if (dataList?.get(index)?.secondGame_firstTeam_firstPlayerFirstName != "null") {

                holder.secondMatch_firstTeam_firstPlayerLastName?.text =
                    "${dataList?.get(index)?.secondGame_firstTeam_firstPlayerFirstName} ${dataList?.get(index)?.secondGame_firstTeam_firstPlayerLastName}"
            }
        }
        if (dataList?.get(index)?.secondGame_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.secondMatch_firstTeam_firstPlayerRank?.text = "-"
        } else {
            holder.secondMatch_firstTeam_firstPlayerRank?.text =
                dataList?.get(index)?.secondGame_firstTeamPlayerRank
        }
        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataList?.get(index)?.colorCode))



        /* SECOND MATCH SECOND TEAM */
        holder.secondMatch_secondTeam_firstPlayerLastName?.text = "-"
        if (dataList?.get(index)?.secondGame_secondTeam_firstPlayerFirstName != null) {
            if (dataList?.get(index)?.secondGame_secondTeam_firstPlayerFirstName != "null") {
                holder.secondMatch_secondTeam_firstPlayerLastName?.text =
                    "${dataList?.get(index)?.secondGame_secondTeam_firstPlayerFirstName} ${dataList?.get(index)?.secondGame_secondTeam_firstPlayerLastName}"
            }
        }
        if (dataList?.get(index)?.secondGame_secondTeamPlayerRank.isNullOrEmpty()) {
            holder.secondMatch_secondTeam_firstPlayerRank?.text = "-"
        } else {
            holder.secondMatch_secondTeam_firstPlayerRank?.text =
                dataList?.get(index)?.secondGame_secondTeamPlayerRank
        }
        holder.secondMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataList?.get(index)?.colorCode))




        holder.wrTitleText_textview?.visibility=View.GONE


        // The total-wins text comes straight from the item, so a null total leaves the view empty.
        holder.tvFirstMatch_firstTeam_totalWin?.text =
            dataList?.get(index)?.firstMatch_firstTeam_totalWins

        // The cast assumes the total-wins view's parent is a ConstraintLayout. Pinning the view's
        // start to the guideline with width 0 (match constraint) stretches it from the guideline
        // to the end constraint that the layout gives it. End alignment then puts the number flush
        // at that end.
        val lp = holder.tvFirstMatch_firstTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams

        lp.startToStart = holder.guidelineFirstTeamFirstPlayer.id

        lp.width = 0
        // Assigning the params back is what applies the changed constraints to the view.
        holder.tvFirstMatch_firstTeam_totalWin!!.layoutParams = lp

        holder.tvFirstMatch_firstTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        // Enable bolding for the winning team and un-bolding for losing one
        val homeScore: String? = dataList?.get(index)?.firstMatch_firstTeam_totalWins
        val awayScore: String? = dataList?.get(index)?.firstMatch_secondTeam_totalWins
        if (!homeScore.isNullOrEmpty() && !awayScore.isNullOrEmpty()) {
            if (homeScore!!.toIntOrNull() != null && awayScore!!.toIntOrNull() != null) {
                if (homeScore.toInt() > awayScore!!.toInt()) {
                    holder.tvFirstMatch_firstTeam_totalWin?.setTextColor(whiteColor)
                    holder.tvFirstMatch_firstTeam_totalWin?.typeface = boldFont
                } else {
                    holder.tvFirstMatch_firstTeam_totalWin?.setTextColor(dimmedWhiteColor)
                    holder.tvFirstMatch_firstTeam_totalWin?.typeface = regularFont
                }
            }
        }
        // All seven per-set score views of this team are hidden on every bind, so only the total
        // is shown.
        holder.tvFirstMatch_firstTeam_score1?.visibility = View.GONE
        holder.tvFirstMatch_firstTeam_score2?.visibility = View.GONE
        holder.tvFirstMatch_firstTeam_score3?.visibility = View.GONE
        holder.tvFirstMatch_firstTeam_score4?.visibility = View.GONE
        holder.tvFirstMatch_firstTeam_score5?.visibility = View.GONE
        holder.tvFirstMatch_firstTeam_score6?.visibility = View.GONE
        holder.tvFirstMatch_firstTeam_score7?.visibility = View.GONE


        // Same layout steps as the top team, pinned instead to the guideline for the bottom slot.
        holder.tvFirstMatch_secondTeam_totalWin?.text =
            dataList?.get(index)?.firstMatch_secondTeam_totalWins
        val lp3 = holder.tvFirstMatch_secondTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
        lp3.startToStart = holder.guidelineFirstTeamSecondPlayer.id
        lp3.width = 0
        holder.tvFirstMatch_secondTeam_totalWin!!.layoutParams = lp3

        holder.tvFirstMatch_secondTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        // Enable bolding for the winning team and un-bolding for losing one
        val firstTeamTotalScore: String? = dataList?.get(index)?.firstMatch_firstTeam_totalWins
        val secondTeamTotalScore: String? = dataList?.get(index)?.firstMatch_secondTeam_totalWins

        if (!firstTeamTotalScore.isNullOrEmpty() && !secondTeamTotalScore.isNullOrEmpty()) {
            if (firstTeamTotalScore!!.toIntOrNull() != null && secondTeamTotalScore!!.toIntOrNull() != null) {
                if (firstTeamTotalScore.toInt() > secondTeamTotalScore!!.toInt()) {
                    holder.tvFirstMatch_secondTeam_totalWin?.setTextColor(dimmedWhiteColor)
                    holder.tvFirstMatch_secondTeam_totalWin?.typeface = regularFont
                } else {
                    holder.tvFirstMatch_secondTeam_totalWin?.setTextColor(whiteColor)
                    holder.tvFirstMatch_secondTeam_totalWin?.typeface = boldFont
                }
            }
        }
        holder.tvFirstMatch_secondTeam_score1?.visibility = View.GONE
        holder.tvFirstMatch_secondTeam_score2?.visibility = View.GONE
        holder.tvFirstMatch_secondTeam_score3?.visibility = View.GONE
        holder.tvFirstMatch_secondTeam_score4?.visibility = View.GONE
        holder.tvFirstMatch_secondTeam_score5?.visibility = View.GONE
        holder.tvFirstMatch_secondTeam_score6?.visibility = View.GONE
        holder.tvFirstMatch_secondTeam_score7?.visibility = View.GONE



        // The lower match's totals are styled by two helpers, after the upper match and before the
        // flag images load.
        bindSecondMatchFirstTeam(holder, index)
        bindSecondMatchSecondTeam(holder, index)

        // A flag image loads only for a non-empty URL. Otherwise Glide's clear cancels any pending
        // load and removes the image that a recycled view may still hold.
        if ((dataList?.get(index)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL)?.isNotEmpty() == true) {
            Glide.with(context)
                .load((dataList?.get(index)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL))
                .into(holder.firstMatch_firstTeam_firstPlayerCountry)
        } else {
            Glide.with(context).clear(holder.firstMatch_firstTeam_firstPlayerCountry)
        }

        if ((dataList?.get(index)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL)?.isNotEmpty() == true) {
            Glide.with(context)
                .load((dataList?.get(index)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL))
                .into(holder.firstMatch_secondTeam_firstPlayerCountry)
        } else {
            Glide.with(context).clear(holder.firstMatch_secondTeam_firstPlayerCountry)
        }

        if ((dataList?.get(index)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL)?.isNotEmpty() == true) {
            Glide.with(context)
                .load((dataList?.get(index)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL))
                .into(holder.secondMatch_firstTeam_firstPlayerCountry)
        } else {
            Glide.with(context).clear(holder.secondMatch_firstTeam_firstPlayerCountry)
        }

        if ((dataList?.get(index)?.secondGame_secondTeam_firstPlayerCompleteFlagURL)?.isNotEmpty() == true) {
            Glide.with(context)
                .load((dataList?.get(index)?.secondGame_secondTeam_firstPlayerCompleteFlagURL))
                .into(holder.secondMatch_secondTeam_firstPlayerCountry)
        } else {
            Glide.with(context).clear(holder.secondMatch_secondTeam_firstPlayerCountry)
        }


    }

    /**
     * Resolved from the context's resources on each access, not cached, so each winner check reads
     * the colour again.
     */
    private val whiteColor: Int
        get() = ContextCompat.getColor(context, R.color.White_Color)

    private val dimmedWhiteColor: Int
        get() = ContextCompat.getColor(context, R.color.White_70percent)

    /**
     * Fonts are looked up on each access through ResourcesCompat.getFont, whose result type is
     * nullable.
     */
    private val boldFont: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)

    private val regularFont: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)

    /**
     * Styles the lower match's top-team total in the same way as the upper match. A strictly
     * greater integer total than the bottom team's, such as "3" against "1", gives white and bold;
     * anything else, including a tie, gives dimmed and medium. Empty or non-numeric totals leave
     * the style unchanged. The text, constraints and alignment are set first, as in
     * bindCellContents.
     */
    private fun bindSecondMatchFirstTeam(holder: BracketsCellViewHolder, index: Int) {
        holder.tvSecondMatch_firstTeam_totalWin?.text =
            dataList?.get(index)?.secondMatch_firstTeam_totalWins

        val lp = holder.tvSecondMatch_firstTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
        lp.startToStart = holder.guidelineSecondTeamFirstPlayer.id
        lp.width = 0
        holder.tvSecondMatch_firstTeam_totalWin!!.layoutParams = lp
        holder.tvSecondMatch_firstTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

        // Enable bolding for the winning team and un-bolding for losing one
        val homeScore: String? = dataList?.get(index)?.secondMatch_firstTeam_totalWins
        val awayScore: String? = dataList?.get(index)?.secondMatch_secondTeam_totalWins
        if (!homeScore.isNullOrEmpty() && !awayScore.isNullOrEmpty()) {
            if (homeScore!!.toIntOrNull() != null && awayScore!!.toIntOrNull() != null) {
                if (homeScore.toInt() > awayScore!!.toInt()) {
                    holder.tvSecondMatch_firstTeam_totalWin?.setTextColor(whiteColor)
                    holder.tvSecondMatch_firstTeam_totalWin?.typeface = boldFont
                } else {
                    holder.tvSecondMatch_firstTeam_totalWin?.setTextColor(dimmedWhiteColor)
                    holder.tvSecondMatch_firstTeam_totalWin?.typeface = regularFont
                }
            }
        }

        holder.tvSecondMatch_firstTeam_score1?.visibility = View.GONE
        holder.tvSecondMatch_firstTeam_score2?.visibility = View.GONE
        holder.tvSecondMatch_firstTeam_score3?.visibility = View.GONE
        holder.tvSecondMatch_firstTeam_score4?.visibility = View.GONE
        holder.tvSecondMatch_firstTeam_score5?.visibility = View.GONE
        holder.tvSecondMatch_firstTeam_score6?.visibility = View.GONE
        holder.tvSecondMatch_firstTeam_score7?.visibility = View.GONE
    }

    /**
     * Counterpart for the lower match's bottom team. It is dimmed only when the top team's total
     * is strictly greater, so a tie such as "2" and "2" shows this team in white and bold while
     * the top team is dimmed. Its seven per-set score views are hidden as well.
     */
    private fun bindSecondMatchSecondTeam(holder: BracketsCellViewHolder, index: Int) {
        dataList?.get(index)?.secondMatch_secondTeamScoreArrayList
        holder.tvSecondMatch_secondTeam_totalWin?.text =
            dataList?.get(index)?.secondMatch_secondTeam_totalWins
        val lp = holder.tvSecondMatch_secondTeam_totalWin?.layoutParams as ConstraintLayout.LayoutParams
        lp.startToStart = holder.guidelineSecondTeamSecondPlayer.id
        lp.width = 0
        holder.tvSecondMatch_secondTeam_totalWin!!.layoutParams = lp
        holder.tvSecondMatch_secondTeam_totalWin.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

        // Enable bolding for the winning team and un-bolding for losing one
        val firstTeamScore: String? = dataList?.get(index)?.secondMatch_firstTeam_totalWins
        val secondTeamScore: String? = dataList?.get(index)?.secondMatch_secondTeam_totalWins
        if (!firstTeamScore.isNullOrEmpty() && !secondTeamScore.isNullOrEmpty()) {
            if (firstTeamScore!!.toIntOrNull() != null && secondTeamScore!!.toIntOrNull() != null) {
                if (firstTeamScore.toInt() > secondTeamScore!!.toInt()) {
                    holder.tvSecondMatch_secondTeam_totalWin?.setTextColor(dimmedWhiteColor)
                    holder.tvSecondMatch_secondTeam_totalWin?.typeface = regularFont
                } else {
                    holder.tvSecondMatch_secondTeam_totalWin?.setTextColor(whiteColor)
                    holder.tvSecondMatch_secondTeam_totalWin?.typeface = boldFont
                }
            }
        }

        holder.tvSecondMatch_secondTeam_score1?.visibility = View.GONE
        holder.tvSecondMatch_secondTeam_score2?.visibility = View.GONE
        holder.tvSecondMatch_secondTeam_score3?.visibility = View.GONE
        holder.tvSecondMatch_secondTeam_score4?.visibility = View.GONE
        holder.tvSecondMatch_secondTeam_score5?.visibility = View.GONE
        holder.tvSecondMatch_secondTeam_score6?.visibility = View.GONE
        holder.tvSecondMatch_secondTeam_score7?.visibility = View.GONE
    }

    /**
     * Stores the given list reference itself, not a copy, and calls notifyDataSetChanged. That
     * rebinds every visible cell and so posts their delayed animation runnables again.
     */
    fun setList(colomnList: ArrayList<BracketsCustomDataSet>) {
        this.dataList = colomnList
        notifyDataSetChanged()
    }

    /**
     * Starts TeamsGroupMatchInfoActivity with the match identifiers and colour, isQualifier set to
     * false, and the adapter's current games-won values. The two country codes are recomputed from
     * the country-name fields just before they are put, so the names must be set first; an unknown
     * name sends "-". Extra keys are matched by exact string, so renaming one, including
     * "firsPlayerCountryCode", needs the same change wherever the extras are read.
     */
    fun openMatchInfo(
        eventID: String?,
        matchTime: String?,
        matchID: String?,
        matchColorCode: String?
    ) {
        val intent = Intent(context, TeamsGroupMatchInfoActivity::class.java)
        intent.putExtra("colorCode", matchColorCode)
        intent.putExtra("eventID", eventID)
        intent.putExtra("matchDate", matchTime)
        intent.putExtra("teamMatchID", matchID)
        intent.putExtra("isQualifier", false)
        intent.putExtra("firstTeamGamesWon", firstTeamGamesWon)
        intent.putExtra("secondTeamGamesWon", secondTeamGamesWon)

        firstPlayerCountryCode = getCountryCodeByName(firstPlayerCountryName)
        secondPlayerCountryCode = getCountryCodeByName(secondPlayerCountryName)

        intent.putExtra("firsPlayerCountryCode", firstPlayerCountryCode)
        intent.putExtra("secondPlayerCountryCode", secondPlayerCountryCode)
        context.startActivity(intent)
    }

    /**
     * Throws when dataList is null, so the list must exist before the adapter is attached.
     */
    override fun getItemCount(): Int {
        return dataList!!.size
    }

    /**
     * Returns 1 for items flagged isDoubleItem and 0 for all others, including a null entry.
     */
    override fun getItemViewType(position: Int): Int {

        // Double items use their own view type
        val complexItem: Boolean = dataList?.get(position)?.isDoubleItem == true

        return if (complexItem) {
            doubleWidthItemType
        } else {
            0
        }
    }

    /**
     * Binds one cell in a fixed order: line margins and tints, lower-match visibility for the last
     * item, cell contents through bindCellContents, and then the table buttons. The buttons'
     * listeners, labels and visibility depend on the live and past flags and on byes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bracketsCellViewHolder: BracketsCellViewHolder = holder as BracketsCellViewHolder
        bracketsCellViewHolder.wrTitleText_textview.visibility=View.GONE
        // Posts TeamsCellAnimationRunnable on a Handler tied to the current thread's looper, 20 ms
        // later. It receives the holder, this adapter and the position, and it runs only after
        // this bind has returned. The log line records each position that schedules one.
        Handler().postDelayed(TeamsCellAnimationRunnable(bracketsCellViewHolder, this, position), 20)
        Log.d("ANIMATION_FOR_ITEM", "" + position)

        // Add margins for bottom lines
        val lineLayoutParams: ConstraintLayout.LayoutParams =
            bracketsCellViewHolder.ivLine.layoutParams as ConstraintLayout.LayoutParams
        // The connector line's top and bottom margins come from the item, so each column can space
        // its lines; the left and right margins are reset to 0.
        lineLayoutParams.topMargin = dataList!![position].topMargin
        lineLayoutParams.leftMargin = 0
        lineLayoutParams.rightMargin = 0
        lineLayoutParams.bottomMargin = dataList!![position].bottomMargin
        bracketsCellViewHolder.ivLine.layoutParams = lineLayoutParams
        // Four line backgrounds are tinted with the item's colorCode through DrawableCompat
        // wrapping.
        val drawable = bracketsCellViewHolder.ivLine.background
        val drawable1 = bracketsCellViewHolder.lastline.background
        val drawable2 = bracketsCellViewHolder.imageView5.background
        val drawable3 = bracketsCellViewHolder.imageView9.background
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        val wrappedDrawable1 = DrawableCompat.wrap(drawable1)
        val wrappedDrawable2 = DrawableCompat.wrap(drawable2)
        val wrappedDrawable3 = DrawableCompat.wrap(drawable3)
        DrawableCompat.setTint(
            wrappedDrawable,
            Color.parseColor(dataList?.get(position)?.colorCode)
        )
        DrawableCompat.setTint(
            wrappedDrawable1,
            Color.parseColor(dataList?.get(position)?.colorCode)
        )
        DrawableCompat.setTint(
            wrappedDrawable2,
            Color.parseColor(dataList?.get(position)?.colorCode)
        )
        DrawableCompat.setTint(
            wrappedDrawable3,
            Color.parseColor(dataList?.get(position)?.colorCode)
        )
        // The last item in the list hides its lower match and the bracket connector layout. Other
        // items must set both to VISIBLE again, because holders are reused.
        if (dataList?.get(position)?.isLastItemInTheList == true) {
            bracketsCellViewHolder.secondMatchLayout.visibility = View.GONE
            bracketsCellViewHolder.bracketCompleteLayout.visibility = View.GONE
        } else {
            bracketsCellViewHolder.secondMatchLayout.visibility = View.VISIBLE
            bracketsCellViewHolder.bracketCompleteLayout.visibility = View.VISIBLE
        }

        // POPULATE DATA HERE
        bindCellContents(bracketsCellViewHolder, position)

        // Match dates passed to the table button handlers
        val firstMatchDate: String? = dataList?.get(position)?.firstMatchDate
        // Each date is cut at its first 'T', so a value of the form date, 'T', time keeps only the
        // text before the 'T'. A null or empty date leaves the result null, and that null is
        // passed to the listener.
        var firstMatchDateOnly: String? = null
        if (!firstMatchDate.isNullOrEmpty()) {
            // Keep only the date part before 'T'
            val dateIndex: Int = firstMatchDate.indexOf('T')
            firstMatchDateOnly = firstMatchDate.substring(0, dateIndex)
        }

        val secondMatchDate: String? = dataList?.get(position)?.secondMatchDate
        var secondMatchDateOnly: String? = null
        if (!secondMatchDate.isNullOrEmpty()) {
            // Keep only the date part before 'T'
            val dateIndex: Int = secondMatchDate.indexOf('T')
            secondMatchDateOnly = secondMatchDate.substring(0, dateIndex)
        }

        // First Match Live Game Cell Handler
        bracketsCellViewHolder.firstMatch_tableButton.setOnClickListener(
            TeamsFirstMatchDateClickListener(
                this@TeamsBracketsCellRecyclerAdapter,
                position,
                firstMatchDateOnly
            )
        )

        // Second Match Live Game Cell Handler
        bracketsCellViewHolder.secondMatch_tableButton.setOnClickListener(
            TeamBracketCellClickListener(
                this@TeamsBracketsCellRecyclerAdapter,
                position,
                secondMatchDateOnly
            )
        )
        // The button for a live match shows "LIVE"; otherwise a past match shows "Match Info", and
        // a match that is neither hides its button. Live wins if both flags are set. Both visible
        // cases tint the button background with the item's colour. The click listeners above are
        // attached on every bind, whatever the button's visibility.
        if (dataList?.get(position)?.isFirstMatch_LiveGame == true) {
            bracketsCellViewHolder.firstMatch_tableButton?.visibility = View.VISIBLE
            bracketsCellViewHolder.firstMatch_tableButton?.text = "LIVE"
            val drawable4 =
                DrawableCompat.wrap(bracketsCellViewHolder.firstMatch_tableButton.background)
            DrawableCompat.setTint(
                drawable4,
                Color.parseColor(dataList?.get(position)?.colorCode)
            )
        } else if (dataList?.get(position)?.isFirstMatch_PastGame == true) {
            bracketsCellViewHolder.firstMatch_tableButton?.visibility = View.VISIBLE
            bracketsCellViewHolder.firstMatch_tableButton?.text = "Match Info"
            val drawable5 =
                DrawableCompat.wrap(bracketsCellViewHolder.firstMatch_tableButton.background)
            DrawableCompat.setTint(
                drawable5,
                Color.parseColor(dataList?.get(position)?.colorCode)
            )
        } else {
            bracketsCellViewHolder.firstMatch_tableButton?.visibility = View.GONE
        }
        if (dataList?.get(position)?.isSecondMatch_LiveGame == true) {
            bracketsCellViewHolder.secondMatch_tableButton?.visibility = View.VISIBLE
            bracketsCellViewHolder.secondMatch_tableButton?.text = "LIVE"
            val drawable4 =
                DrawableCompat.wrap(bracketsCellViewHolder.secondMatch_tableButton.background)
            DrawableCompat.setTint(
                drawable4,
                Color.parseColor(dataList?.get(position)?.colorCode)
            )
        } else if (dataList?.get(position)?.isSecondMatch_PastGame == true) {
            bracketsCellViewHolder.secondMatch_tableButton?.visibility = View.VISIBLE
            bracketsCellViewHolder.secondMatch_tableButton?.text = "Match Info"
            val drawable5 =
                DrawableCompat.wrap(bracketsCellViewHolder.secondMatch_tableButton.background)
            DrawableCompat.setTint(
                drawable5,
                Color.parseColor(dataList?.get(position)?.colorCode)
            )
        } else {
            bracketsCellViewHolder.secondMatch_tableButton?.visibility = View.GONE
        }
        // The bye checks run after the live and past branches and override them. If either team of
        // a match has the bye string as its first name, that match's button is hidden even when
        // the match is live or past.
        val bye: String = context.getString(R.string._bye_)

        // if first match bye - do not show game button
        if (dataList?.get(position)?.firstMatch_firstTeam_firstPlayerFirstName == bye || dataList?.get(position)?.firstMatch_secondTeam_firstPlayerFirstName == bye) {
            bracketsCellViewHolder.firstMatch_tableButton?.visibility = View.GONE
        }

        // if second match bye - do not show game button
        if (dataList?.get(position)?.secondGame_firstTeam_firstPlayerFirstName == bye || dataList?.get(position)?.secondGame_secondTeam_firstPlayerFirstName == bye) {
            bracketsCellViewHolder.secondMatch_tableButton?.visibility = View.GONE
        }
        Log.d("BRACKETS_RV", "drawn")
    }

    /**
     * Both view types inflate merged_both_team_layout with attachToRoot false, because
     * RecyclerView adds the view itself. Every holder is therefore a BracketsCellViewHolder, which
     * the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        var contactView: View
        if (viewType == 0) {
            contactView =
                inflater.inflate(R.layout.merged_both_team_layout, parent, false)
        } else {
            contactView = inflater.inflate(R.layout.merged_both_team_layout, parent, false)
        }
        return BracketsCellViewHolder(contactView)
    }

}

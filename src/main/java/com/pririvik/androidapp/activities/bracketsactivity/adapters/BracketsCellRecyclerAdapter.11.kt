package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder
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
 * Adapter for one column of bracket cells. Each position is bound as a doubles cell or a singles
 * cell, depending on its data set's isDoubleItem flag. A view type equal to bracketType inflates
 * the doubles layout.
 */
class BracketsCellRecyclerAdapter(
    val context: Context,
    val bracketType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position N of this list is bound at adapter position N. It stays null until setList() is
     * called, and binding before then fails at the dataSets!! reads.
     */
    var dataSets: ArrayList<BracketsCustomDataSet>? = null

    var eventFilter: String? = null
    var title: String? = null

    var glideOptions: RequestOptions?=null


    /**
     * The holder cast in each branch depends on isDoubleItem. onCreateViewHolder must have made
     * the matching holder class for that position, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(dataSets?.get(position)?.isDoubleItem == true){
            val holder = holder as DoublesBracketsCellViewHolder
            // The runnable captures the holder and the position as they are at bind time, and it
            // runs 10 ms after this bind returns.
            Handler().postDelayed(DoublesCellAnimationRunnable(holder,this,position),10)
            val lp=holder.ivLine.layoutParams as ConstraintLayout.LayoutParams
            // Only the top and bottom margins come from the data set. The left and right margins
            // are forced to 0, so leftover values from a recycled holder are cleared.
            lp.apply {
                this.topMargin=dataSets!![position].topMargin
                this.leftMargin=0
                this.rightMargin=0
                this.bottomMargin=dataSets!![position].bottomMargin

            }
            // Writing the params back through the setter is what requests a new layout. Mutating
            // lp alone does not.
            holder.ivLine.layoutParams=lp



            val backgroundIvLine=holder.ivLine.background
            val backgroundImgview5=holder.lastline.background
            val backgroundImgview9=holder.imageView5.background
            val backgroundImgview11=holder.imageView9.background

            val wrappeDrawable=DrawableCompat.wrap(backgroundIvLine)
            val wrappeDrawableImgv5=DrawableCompat.wrap(backgroundImgview5)
            val wrappeDrawableImgv9=DrawableCompat.wrap(backgroundImgview9)
            val wrappeDrawableImgv11=DrawableCompat.wrap(backgroundImgview11)

            // All four connector lines get the same colorCode as the match buttons, so a cell is
            // drawn in one colour.
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawable)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv5)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv9)
            EntriesKeyBuilder.applyTint(dataSets?.get(position)?.colorCode,dataSets?.get(position)?.colorCode, wrappeDrawableImgv11)

            // Both branches set visibility because holders are recycled. A cell reused from the
            // last item would otherwise keep its second match hidden.
            if(dataSets?.get(position)?.isLastItemInTheList == true){
                holder.secondMatchLayout.visibility=View.GONE
                holder.bracketCompleteLayout.visibility=View.GONE
            }else{
                holder.secondMatchLayout.visibility=View.VISIBLE
                holder.bracketCompleteLayout.visibility=View.VISIBLE

            }

            bindCellViews(holder, position)


            holder.firstMatch_tableButton.setOnClickListener(FirstMatchClickListener(this,position))

            holder.secondMatch_tableButton.setOnClickListener(SecondMatchClickListener(this,position))


            val liveVideosHashMap: LinkedHashMap<String, LiveVideosData>? = GlobalObjects.liveVideosHashMap

            // The branches run in this order: live, then past, then hidden. Any other combination
            // of flags hides the button.
            if(dataSets?.get(position)?.isFirstMatch_LiveGame == true){
                holder.firstMatch_tableButton?.text="LIVE"
                holder.firstMatch_tableButton?.visibility=View.VISIBLE


                // The key has no separator between the two IDs. For example, eventID "12" and
                // matchID "34" give "1234", and a null ID is inserted as the text "null". The text
                // becomes the watch label only when that exact key is in the map.
                if(liveVideosHashMap!=null && liveVideosHashMap.size>=1){

                    if (liveVideosHashMap.containsKey("${dataSets?.get(position)?.eventID}${dataSets?.get(position)?.firstMatch_matchID}")) {
                        holder.firstMatch_tableButton?.text=context.getString(R.string.watch_live)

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

            if(dataSets?.get(position)?.secondGame_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.secondGame_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.secondMatch_tableButton?.visibility=View.GONE

            }


            // A null roundTitle compares as false here, so only a case-insensitive "Final" passes.
            var roundName=dataSets?.get(position)?.roundTitle.equals("Final", true)

            // A null isLastItemInTheList is not equal to false, so only an explicit false reaches
            // this block. The block runs after the visibility set above, so it hides
            // bracketCompleteLayout even though that step just made it visible.
            if(roundName && dataSets?.get(position)?.isLastItemInTheList == false){
                holder.tvOlympicTitleTextGold.visibility=View.VISIBLE
                holder.tvOlympicTitleTextBronze.visibility=View.VISIBLE

                holder.bracketCompleteLayout.visibility=View.GONE

            }
        }else {

            var holder = holder as BracketsCellViewHolder

        // Same capture as the doubles branch, but the delay here is 20 ms.
        Handler().postDelayed(CellAnimationRunnable(holder,this,position),20)


            Log.d("ANIMATION_FOR_ITEM",position.toString())

            var lp=holder.ivLine.layoutParams as ConstraintLayout.LayoutParams
                lp.apply {
                    this.topMargin=dataSets!![position].topMargin
                    this.leftMargin=0
                    this.rightMargin=0
                    this.bottomMargin=dataSets!![position].bottomMargin

                }
                holder.ivLine.layoutParams=lp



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

            if(dataSets?.get(position)?.isLastItemInTheList == true){
                holder.secondMatchLayout.visibility=View.GONE
                holder.bracketCompleteLayout.visibility=View.GONE
            }else{
                holder.secondMatchLayout.visibility=View.VISIBLE
                holder.bracketCompleteLayout.visibility=View.VISIBLE

            }

            bind(holder, position)
            // Keep only the date part before the 'T' of the timestamp
            var firstMatchDate = ""
            dataSets?.get(position)?.firstMatchDate?.let {
                if (!(it.isNullOrEmpty())) {
                    firstMatchDate = it
                    // The value is expected to contain a 'T'. With no 'T', indexOf returns -1 and
                    // substring throws StringIndexOutOfBoundsException. For "xxxxTyyyy", the
                    // result is "xxxx".
                    firstMatchDate = firstMatchDate.substring(0, firstMatchDate.indexOf('T'))
                }
            }


            var secondMatchDate = ""
            dataSets?.get(position)?.secondMatchDate?.let {
                if (!(it.isNullOrEmpty())) {
                    secondMatchDate = it
                    secondMatchDate = secondMatchDate.substring(0, secondMatchDate.indexOf('T'))
                }
            }

            // A matchID containing "TEAM" in any case marks a team match. For those, the WR titles
            // and all four rank labels are hidden.
            if(dataSets?.get(position)?.firstMatch_matchID?.contains("TEAM",true) == true){
                holder.wrTitleText_textview.visibility = View.GONE
                holder.wrTitleText_secondteam_textview.visibility = View.GONE
                holder.firstMatch_firstTeam_firstPlayerRank.visibility = View.GONE
                holder.firstMatch_secondTeam_firstPlayerRank.visibility = View.GONE
                holder.secondMatch_firstTeam_firstPlayerRank.visibility = View.GONE
                holder.secondMatch_secondTeam_firstPlayerRank.visibility = View.GONE

            }

        // Unlike the doubles listeners, these also receive the trimmed date, which is "" when the
        // source date is null or empty.
        holder.firstMatch_tableButton.setOnClickListener(FirstMatchDateClickListener(this,position,firstMatchDate))
        holder.secondMatch_tableButton.setOnClickListener(SecondMatchDateClickListener(this,position,secondMatchDate))



            // The map is read from GlobalObjects again on every bind. Labels therefore follow its
            // contents at bind time, and a later change is not reflected until the cell is
            // rebound.
            val liveVideosHashMap: LinkedHashMap<String, LiveVideosData>? = GlobalObjects.liveVideosHashMap

            if(dataSets?.get(position)?.isFirstMatch_LiveGame == true){
                holder.firstMatch_tableButton?.visibility=View.VISIBLE

                holder.firstMatch_tableButton?.text="LIVE"
                // The key is built as in the doubles branch: eventID followed directly by matchID.
                if(liveVideosHashMap!=null && liveVideosHashMap.size>=1){

                    if (liveVideosHashMap.containsKey("${dataSets?.get(position)?.eventID}${dataSets?.get(position)?.firstMatch_matchID}")) {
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

            // This check runs after the live/past branches so it can hide a button they just made
            // visible. Reversing the order would show a button for a bye.
            if(dataSets?.get(position)?.firstMatch_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.firstMatch_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.firstMatch_tableButton?.visibility=View.GONE

            }

            if(dataSets?.get(position)?.secondGame_firstTeam_firstPlayerFirstName==context.getString(R.string._bye_) || dataSets?.get(position)?.secondGame_secondTeam_firstPlayerFirstName==context.getString(R.string._bye_)){
                holder.secondMatch_tableButton?.visibility=View.GONE

            }

            var roundName=dataSets?.get(position)?.roundTitle.equals("Final", true)

            // Same rule as the doubles branch: only an explicit false for isLastItemInTheList
            // shows the gold and bronze titles and hides bracketCompleteLayout.
            if(roundName && dataSets?.get(position)?.isLastItemInTheList == false){
                holder.tvOlympicTitleTextGold.visibility=View.VISIBLE
                holder.tvOlympicTitleTextBronze.visibility=View.VISIBLE

                holder.bracketCompleteLayout.visibility=View.GONE

            }


        }
        Log.d("BRACKETS_RV","drawn")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == bracketType) {
            return DoublesBracketsCellViewHolder(layoutInflater.inflate(R.layout.merged_doubles_both_team_layout, parent, false))

        } else {
            return BracketsCellViewHolder(layoutInflater.inflate(R.layout.merged_both_team_layout, parent, false))

        }
    }

    /**
     * Resolved from the adapter's context on each call, so the colour follows that context's theme
     * and configuration.
     */
    fun whiteColor(): Int {
        return ContextCompat.getColor(context, R.color.White_Color)
    }

    /**
     * The result is nullable. The font is loaded from resources on each call.
     */
    fun ringsideTypeface(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)
    }

    /**
     * The list is kept by reference, not copied. Later changes made by the caller show up on the
     * next bind without any notify call. notifyDataSetChanged() rebinds every visible cell, which
     * reposts each cell's animation runnable.
     */
    fun setList(colomnList: ArrayList<BracketsCustomDataSet>) {
        dataSets = colomnList

        notifyDataSetChanged()
    }

    fun setRequestOptions(requestOptions: RequestOptions?) {
        this.glideOptions=requestOptions
    }

}

/*
 * Binds ScoreBugListModel items into score_bug_item rows for a RecyclerView, with event name and
 * flag, side names with per-player flags, a status line, a score or rank column and a tinted
 * action button. dataList has to be set through setData before the RecyclerView asks for a count,
 * because getItemCount dereferences it with !!. onBindViewHolder picks a one-flag or two-flag
 * layout from the sub-event code and one of three states from the match status, and takes every
 * accent color from the item's eventType colorCode. Taps on the button and on the more-matches
 * area go to ScoreBugItemClickListener, which gets this adapter and the bound position.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.homeactivity.dto.ScoreBugListModel
import com.pririvik.androidapp.activities.homeactivity.dto.scoremodel.ScoreBugCustomModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IScoreBugAdapter
import com.pririvik.androidapp.utils.CircularTextView
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.WTTDateUtils
import app.adapter.listeners.ScoreBugItemClickListener

/**
 * context serves for string resources, for the Glide requests in onBindViewHolder, for inflating
 * rows and for starting EventMatchActivity in openEventMatch.
 */
class ScoreBugAdapter(
    val context: Context,
    val iAdapterClicked: IScoreBugAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first onCreateViewHolder call, which sets it to the same object as
     * context.
     */
    var viewContext: Context? = null

    /**
     * A code equal to "rtt" in any letter case gets the flag URL from a string resource. Every
     * other code, null included, is looked up through CountriesModel, and an index of -1 gives an
     * empty string. If the list or its URL is null, toString turns it into the text "null".
     */
    fun getCountryFlagUrl(code: String?): String {
        var url = ""
        if (code != null && code.equals("rtt", ignoreCase = true)) {
            url = context.getString(R.string.rtt_flag)
            return url
        }
        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(code)
        if (countryIndex != -1) {
            url = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL
                .toString()
        }
        return url
    }

    /**
     * getItemCount reads this with !!, so it must be non-null before the adapter is attached.
     */
    var dataList: List<ScoreBugListModel?>? = null
    /**
     * Starts EventMatchActivity from the adapter's context, with the ids and the double flag under
     * the extra keys shown below. The receiving activity must read these exact key strings.
     */
    fun openEventMatch(
        eventId: String?,
        matchId: String?,
        isDoubleMatch: Boolean?,
        colorCode: String?
    ) {
        val eventMatchesIntent = Intent(context, EventMatchActivity::class.java)
        eventMatchesIntent.putExtra("MATCH_ID", matchId)
        eventMatchesIntent.putExtra("EVENT_ID", eventId)
        eventMatchesIntent.putExtra("IS_DOUBLE_ITEM", isDoubleMatch)
        eventMatchesIntent.putExtra("colorCode", colorCode)
        context.startActivity(eventMatchesIntent)
    }

    var placeholderText1: String? = ""
    var placeholderText2: String? = ""
    var placeholderText3: String? = ""
    var placeholderText4: String? = ""

    /**
     * Throws a NullPointerException when setData was never called or was given null.
     */
    override fun getItemCount(): Int {
        return dataList!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ScoreBugViewHolder instances, one
        // view type for all rows.
        val viewHolder = holder as ScoreBugViewHolder
        var player1: String?
        var player2: String?
        val model = dataList?.get(position)
        val scoreBugCustomModel: ScoreBugCustomModel? = model?.scoreBugCustomModel
        val eventName = model?.eventDetails?.eventName
        if (viewHolder.eventName != null) viewHolder.eventName!!.text = eventName
        // An empty URL from getCountryFlagUrl is still handed to Glide. ivCountryFlag must exist
        // in the layout, because !! throws otherwise.
        Glide.with(context)
            .load(getCountryFlagUrl(model?.eventDetails?.countryCode))
            .into(viewHolder.ivCountryFlag!!)
        val subEventCode = model?.matchDetails?.subEventCode
        // The codes MS, WS, MT and WT show one name and one flag per side. Every other code, null
        // included, takes the two-player branch.
        if (subEventCode == "MS" || subEventCode == "WS" || subEventCode == "MT" || subEventCode == "WT") {
            player1 = scoreBugCustomModel?.firstTeam_firstPlayerName
            player2 = scoreBugCustomModel?.secondTeam_firstPlayerName
            viewHolder.countryFlag_firstTeam_flag_b?.visibility = View.GONE
            viewHolder.countryFlag_secondTeam_flag_b?.visibility = View.GONE
            Glide.with(context)
                .load(getCountryFlagUrl(scoreBugCustomModel?.firstTeam_firstPlayerCountryCode))
                .into(viewHolder.countryFlag_firstTeam_flag_a!!)
            Glide.with(context)
                .load(getCountryFlagUrl(scoreBugCustomModel?.secondTeam_firstPlayerCountryCode))
                .into(viewHolder.countryFlag_secondTeam_flag_a!!)
        } else {
            // The names are joined with "/", so "Lee" and "Kim" give "Lee/Kim". A null name turns
            // into the text "null", as in "Lee/null".
            player1 =
                scoreBugCustomModel?.firstTeam_firstPlayerName + "/" + scoreBugCustomModel?.firstTeam_secondPlayerName
            player2 =
                scoreBugCustomModel?.secondTeam_firstPlayerName + "/" + scoreBugCustomModel?.secondTeam_secondPlayerName
            // Visibility is set again on every bind because holders are recycled: a holder last
            // bound to a singles row would otherwise keep its second flags hidden.
            viewHolder.countryFlag_firstTeam_flag_b?.visibility = View.VISIBLE
            viewHolder.countryFlag_secondTeam_flag_b?.visibility = View.VISIBLE
            Glide.with(context)
                .load(getCountryFlagUrl(scoreBugCustomModel?.firstTeam_firstPlayerCountryCode))
                .into(viewHolder.countryFlag_firstTeam_flag_a!!)
            Glide.with(context)
                .load(getCountryFlagUrl(scoreBugCustomModel?.secondTeam_firstPlayerCountryCode))
                .into(viewHolder.countryFlag_secondTeam_flag_a!!)
            Glide.with(context)
                .load(getCountryFlagUrl(scoreBugCustomModel?.firstTeam_secondPlayerCountryCode))
                .into(viewHolder.countryFlag_firstTeam_flag_b!!)
            Glide.with(context)
                .load(getCountryFlagUrl(scoreBugCustomModel?.secondTeam_secondPlayerCountryCode))
                .into(viewHolder.countryFlag_secondTeam_flag_b!!)
        }
        viewHolder.first_playername_live?.text = player1
        viewHolder.second_player_namelive?.text = player2
        viewHolder.match_type_live?.text = model?.matchDetails?.matchTitleToRender
        // colorCode must be a string that Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // parseColor throws and the bind fails. The same holds for each parseColor call on
        // colorCode below.
        viewHolder.match_type_live?.setTextColor(Color.parseColor(model?.eventType?.colorCode))
        viewHolder.div?.setBackgroundColor(Color.parseColor(model?.eventType?.colorCode))
        val status = model?.matchDetails?.status
        // A null status compares unequal to both words, so it falls through to the upcoming
        // branch.
        if (status.equals("live", ignoreCase = true) || status.equals("completed", ignoreCase = true)) {
            if (status.equals("live", ignoreCase = true)) {
                viewHolder.time_live?.text = "LIVE"
                viewHolder.time_live?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.live,
                    0,
                    0,
                    0
                )
                viewHolder.matchBtnLive?.text = model?.watchLiveLabel
            } else {
                // The live icon is cleared on purpose, because a recycled holder may still carry
                // it from a live row.
                viewHolder.time_live?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                viewHolder.time_live?.setText(
                    "Today " + WTTDateUtils.getTimeFromDate(model?.matchDetails?.matchDate)
                )
                viewHolder.matchBtnLive?.text = "Highlights"
            }
            // mutate() gives this button its own drawable state, so the tint below does not spread
            // to other views that share the same background.
            val drawable = DrawableCompat.wrap(viewHolder.matchBtnLive!!.background.mutate())
            val liveVideosHashMap = GlobalObjects.liveVideosHashMap
            // The key joins eventId and matchId as plain text, so event "12" and match "5" give
            // "125". A null part becomes "null". A matching entry gives the fixed red tint, and
            // any other case gives the event color.
            if (liveVideosHashMap != null &&
                liveVideosHashMap.containsKey(
                    model?.eventDetails?.eventId + "" + model?.matchDetails?.matchId
                )
            ) {
                DrawableCompat.setTint(drawable, Color.parseColor("#dc0336"))
            } else {
                DrawableCompat.setTint(drawable, Color.parseColor(model?.eventType?.colorCode))
            }
            // Live and completed rows show games won in opaque white. The upcoming branch below
            // uses translucent white and ranks instead.
            viewHolder.score_firstplayer_live?.text = scoreBugCustomModel?.firstTeamGamesWon
            viewHolder.score_secondplayer_live?.text = scoreBugCustomModel?.secondTeamGamesWon
            viewHolder.score_firstplayer_live?.setTextColor(Color.parseColor("#FFFFFF"))
            viewHolder.score_secondplayer_live?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            // Every status other than live or completed, null included, counts as upcoming. The
            // time line loses its icon and the button shows "Match-Up".
            viewHolder.time_live?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewHolder.time_live?.setText(
                "Today " + WTTDateUtils.getTimeFromDate(model?.matchDetails?.matchDate)
            )
            viewHolder.matchBtnLive?.text = "Match-Up"
            val drawable = DrawableCompat.wrap(viewHolder.matchBtnLive!!.background.mutate())
            // "#66FFFFFF" is white with alpha 0x66, about 40% opacity.
            DrawableCompat.setTint(drawable, Color.parseColor("#66FFFFFF"))
            // A missing rank leaves the field empty; the "#" prefix gives e.g. "#12".
            viewHolder.score_firstplayer_live?.text = if (null != scoreBugCustomModel?.firstTeam_firstPlayerRank)
                "#" + scoreBugCustomModel.firstTeam_firstPlayerRank else ""
            viewHolder.score_secondplayer_live?.text = if (null != scoreBugCustomModel?.secondTeam_firstPlayerRank)
                "#" + scoreBugCustomModel.secondTeam_firstPlayerRank else ""
            viewHolder.score_firstplayer_live?.setTextColor(Color.parseColor("#66FFFFFF"))
            viewHolder.score_secondplayer_live?.setTextColor(Color.parseColor("#66FFFFFF"))
        }
        // A null matchCount anywhere along the chain shows as the text "null". A count of 3 shows
        // as "3".
        viewHolder.matchCount?.text = model?.eventDetails?.matchCount.toString() + ""
        // The circle's stroke and fill both take the event color string, so the badge is drawn in
        // a single color.
        viewHolder.matchCount?.setStrokeWidth(1)
        viewHolder.matchCount?.setStrokeColor(model?.eventType?.colorCode)
        viewHolder.matchCount?.setSolidColor(model?.eventType?.colorCode)
        viewHolder.matches?.setTextColor(Color.parseColor(model?.eventType?.colorCode))
        viewHolder.chevronRight?.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(model?.eventType?.colorCode))
        // Singles and team matches show one player per side, everything else is a doubles item
        val isDoubleMatch =
            subEventCode != "MS" && subEventCode != "WS" && subEventCode != "MT" && subEventCode != "WT"
        // The item is read again from dataList at click time using the position captured at bind;
        // the listener asks for a login before a streamed match and opens team matches apart.
        viewHolder.moreMatchesLayout?.setOnClickListener(ScoreBugItemClickListener(this, position))
        // A new listener is attached on every bind, replacing the one from the holder's earlier
        // position.
        viewHolder.matchBtnLive?.setOnClickListener(ScoreBugItemClickListener(this, position))
    }

    /**
     * viewType is not read, because all rows share one layout. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inFlater = LayoutInflater.from(context)
        viewContext = context
        val mView = inFlater.inflate(R.layout.score_bug_item, parent, false)
        return ScoreBugViewHolder(mView)
    }

    /**
     * Only the reference is replaced here. The rows change after the caller notifies the adapter,
     * and a null list makes getItemCount throw.
     */
    fun setData(dataList: List<ScoreBugListModel?>?) {
        this.dataList = dataList
    }

    /**
     * Looks up each view once per inflated row. Every field is nullable, so an id missing from the
     * layout leaves that field null. onBindViewHolder uses ivCountryFlag, the two "a" team flags
     * and matchBtnLive with !!, so those four must exist in score_bug_item.
     */
    class ScoreBugViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val ivCountryFlag: ImageView? = view.findViewById(R.id.country_flag)
        val eventName: TextView? = view.findViewById(R.id.event_name)
        val dateTime: TextView? = view.findViewById(R.id.time)
        val event: TextView? = view.findViewById(R.id.event)
        val firstPlayerName: TextView? = view.findViewById(R.id.first_playername)
        val secondPlayerName: TextView? = view.findViewById(R.id.second_playername)
        val countryFlag_Firstplayer: ImageView? =
            view.findViewById(R.id.ivCountryFlag_firstplayer)
        val countryFlag_Secondsplayer: ImageView? =
            view.findViewById(R.id.ivCountryFlag_secondplayer)
        val rankFirstPlayer: TextView? = view.findViewById(R.id.rank_firstplayer)
        val rankSecondPlayer: TextView? = view.findViewById(R.id.rank_secondplayer)
        val matchCount: CircularTextView? = view.findViewById(R.id.match_count)
        val matches: TextView? = view.findViewById(R.id.matches)
        val chevronRight: ImageView? = view.findViewById(R.id.ivLabelChevron)
        val moreMatchesLayout: View? = view.findViewById(R.id.more_match_layout)
        val time_live: TextView? = view.findViewById(R.id.time_live)
        val match_type_live: TextView? = view.findViewById(R.id.match_type_live)
        val countryFlag_firstTeam_flag_a: ImageView? =
            view.findViewById(R.id.ivCountryFlag_firstTeam_flag_a)
        val countryFlag_firstTeam_flag_b: ImageView? =
            view.findViewById(R.id.ivCountryFlag_firstTeam_flag_b)
        val countryFlag_secondTeam_flag_a: ImageView? =
            view.findViewById(R.id.ivCountryFlag_secondTeam_flag_a)
        val countryFlag_secondTeam_flag_b: ImageView? =
            view.findViewById(R.id.ivCountryFlag_secondTeam_flag_b)
        val first_playername_live: TextView? = view.findViewById(R.id.first_playername_live)
        val second_player_namelive: TextView? =
            view.findViewById(R.id.second_playername_live)
        val score_firstplayer_live: TextView? =
            view.findViewById(R.id.score_firstplayer_live)
        val score_secondplayer_live: TextView? =
            view.findViewById(R.id.score_secondplayer_live)
        val matchBtnLive: Button? = view.findViewById(R.id.match_btn_live)
        val upcomingLayout: View? = view.findViewById(R.id.match_upcoming)
        val liveCompleteLayout: View? = view.findViewById(R.id.match_scorecomponent)
        val div: View? = view.findViewById(R.id.div)

    }
}

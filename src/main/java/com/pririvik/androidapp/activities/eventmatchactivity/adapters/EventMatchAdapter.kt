/*
 * Turns a list of MatchesCustomModel items into the rows of one match screen: headers, score rows,
 * table info, head-to-head rows, a live video row and a nested video list. getItemViewType runs
 * each item through a chain of is...() predicates and the first one that is true picks an integer
 * view type. onCreateViewHolder maps that integer to a layout and holder class, and
 * onBindViewHolder runs a similar chain to fill the holder. setData must be called before the list
 * is shown. Some bind helpers write normalised score strings back into the models, so the list
 * passed to setData is changed while rows are bound.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchesCustomModel
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.H2HPlayerNameViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.H2HViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.HEADTOHEAD_14ViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.HEADTOHEAD_17_ViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.HeadToHeadDoublesPlayerHeaderViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.MatchDoublesHeaderViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.MatchHeaderViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.MatchLiveVideoViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.MatchScoreHeaderViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.PastHeaderViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.PastStaticHeaderViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.ScoreDoublesViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.ScoresPlayerViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.TablesViewHolder
import com.pririvik.androidapp.activities.homeactivity.adapters.VideosRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.utils.GlobalObjects
import app.eventmatch.listeners.FirstTeamClickListener
import app.eventmatch.listeners.FirstTeamFirstPlayerClickListener
import app.eventmatch.listeners.LiveVideoResizeClickListener
import app.eventmatch.listeners.ScoreDoublesNameWidthUpdater
import app.eventmatch.listeners.ScoresPlayerNameWidthUpdater
import app.eventmatch.listeners.SecondTeamClickListener
import app.eventmatch.listeners.SecondTeamFirstPlayerClickListener
import app.common.EntriesKeyBuilder

/**
 * context is used to inflate rows, load images with Glide, read fonts and colours, and start
 * PlayerProfileActivity. eventId and matchId are read only when a nested VideosRecyclerAdapter is
 * built. The adapter also registers as a Player.Listener, but the listener methods shown do
 * nothing.
 */
class EventMatchAdapter(
    val context: Context,
    val iAdapterClicked: IAdapterClicked,
    val eventId:String?,
    val matchId:String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Player.Listener {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. The match
     * header uses the literal 0 instead of a field, so none of these may be 0, and every id must
     * be distinct or two row kinds would share one holder class.
     */
    private val scoreHeaderType = 1
    private val scorePlayerType = 4
    private val tableType = 5
    private val h2hHeaderType = 6
    private val h2hSinglesType = 7
    private val h2h17Type = 8
    private val h2h14Type = 9
    /**
     * Returned when no predicate matches. onCreateViewHolder has no branch of its own for it and
     * reaches it through its else case.
     */
    private val defaultType = 11
    private val h2hDoublesType = 12
    private val matchDoublesType = 13
    private val scoreDoublesType = 14
    /**
     * Unlike the other types, rows of this kind get a holder and a fullscreen click listener, but
     * no item fields are written into the holder.
     */
    private val liveVideoType = 15
    private val staticPastType = 16
    private val pastHeaderType = 17
    private val scorePastGameType = 18
    private val scoreDoublesHeaderType =20
    private val videosType=21
    /**
     * Colour for the whole adapter, set through setColorCode. It is read only when a nested video
     * adapter is built. Rows that apply colour use each item's own colorCode instead.
     */
    private var colorCode: String? = null
    /**
     * Appended to an item's liveVideoURL in the live-video branch of onBindViewHolder.
     */
    private val liveVideoSuffix = "(format=mpd-time-csf)"
    /**
     * Public, so callers can set it directly as well as through setData. Every bind reads from it
     * by position and some binds write back into its items.
     */
    var dataList: ArrayList<MatchesCustomModel>? = null
    /**
     * Copy of the constructor context, used for the LayoutInflater and for nested video adapters.
     * The other calls in this class use context directly.
     */
    private var currentContext: Context? = context
    private var currentIAdapterClicked: IAdapterClicked? = iAdapterClicked

    /**
     * Each viewType gets its own layout, except that the match-score header and the doubles score
     * header share the MatchScoreHeaderViewHolder class with different layouts. This works because
     * neither header has any field written in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var v: View?
        val inflater = LayoutInflater.from(currentContext)
        return when (viewType) {
            0 -> {
                v = inflater.inflate(R.layout.adapter_match_header_layout, parent, false)
                MatchHeaderViewHolder(v)
            }
            matchDoublesType -> {
                v = inflater.inflate(R.layout.adapter_match_doubles, parent, false)
                MatchDoublesHeaderViewHolder(v)
            }
            liveVideoType -> {
                v = inflater.inflate(R.layout.adapter_live_video_player, parent, false)
                MatchLiveVideoViewHolder(v)
            }
            scoreHeaderType -> {
                v = inflater.inflate(R.layout.adapter_games_points_header, parent, false)
                MatchScoreHeaderViewHolder(v)
            }
            scoreDoublesHeaderType ->{
                v = inflater.inflate(R.layout.adapter_game_header_for_doubles, parent, false)
                MatchScoreHeaderViewHolder(v)
            }
            scorePlayerType -> {
                v = inflater.inflate(
                    R.layout.adapter_live_ranking_player_score,
                    parent, false
                )
                ScoresPlayerViewHolder(v)
            }
            scoreDoublesType -> {
                v = inflater.inflate(R.layout.adapter_live_doubles_player_score, parent, false)
                ScoreDoublesViewHolder(v)
            }
            tableType -> {
                v = inflater.inflate(R.layout.adapter_live_player_table, parent, false)
                TablesViewHolder(v)
            }
            h2hHeaderType -> {
                v = inflater.inflate(R.layout.adapter_live_head_to_head, parent, false)
                H2HViewHolder(v)
            }
            h2hSinglesType -> {
                v = inflater.inflate(
                    R.layout.adapter_live_singles_player_names_top,
                    parent,
                    false
                )
                H2HPlayerNameViewHolder(v)
            }
            h2hDoublesType -> {
                v = inflater.inflate(
                    R.layout.adapter_live_doubles_player_names_top,
                    parent,
                    false
                )
                HeadToHeadDoublesPlayerHeaderViewHolder(v)
            }
            h2h17Type -> {
                v = inflater.inflate(R.layout.adapter_live_main_header_17dp, parent, false)
                HEADTOHEAD_17_ViewHolder(v)
            }
            h2h14Type -> {
                v = inflater.inflate(R.layout.adapter_live_main_header_14dp, parent, false)
                HEADTOHEAD_14ViewHolder(v)
            }
            staticPastType -> {
                v = inflater.inflate(R.layout.adapter_past_matches_static_header, parent, false)
                PastStaticHeaderViewHolder(v)
            }
            pastHeaderType -> {
                v = inflater.inflate(R.layout.matches_past_game_header_adapter, parent, false)
                PastHeaderViewHolder(v)
            }
            // VideosViewHolder is the nested class defined at the end of this adapter. It holds
            // only the inner RecyclerView that bindVideos fills.
            videosType->{
                v=inflater.inflate(R.layout.videos_section_layout,parent,false)
                VideosViewHolder(v)
            }
            else -> {
                // Reached by defaultType, scorePastGameType and any unknown id. Each of these is
                // inflated as the latest_blank layout with a DefaultViewHolder.
                v = inflater.inflate(R.layout.latest_blank, parent, false)
                DefaultViewHolder(v)
            }
        }

    }

    /**
     * The order of these checks decides which view type an item gets when more than one predicate
     * is true. Example: an item with isScoreComponent true and no earlier predicate true returns
     * 4, and onCreateViewHolder turns that into a ScoresPlayerViewHolder. A new row kind needs an
     * entry here, a branch in onCreateViewHolder and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataList?.get(position)?.isMatchHeaderItem()==true -> 0
            dataList?.get(position)?.isMatchDoublesHeaderItem()==true -> matchDoublesType
            dataList?.get(position)?.isScoreHeaderComponent()==true -> scoreHeaderType
            dataList?.get(position)?.isScoreHeaderComponentForDoubles()==true -> scoreDoublesHeaderType
            dataList?.get(position)?.isScoreComponent()==true -> scorePlayerType
            dataList?.get(position)?.isDoublesScoreComponent()==true -> scoreDoublesType
            dataList?.get(position)?.isTableEventComponent()==true -> tableType
            dataList?.get(position)?.isHeadToHeadHeaderComponent()==true -> h2hHeaderType
            dataList?.get(position)?.isHeadToHeadComponentWithSinglePlayersData()==true -> h2hSinglesType
            dataList?.get(position)?.isHeadToHeadComponentWithDoublesPlayersData()==true -> h2hDoublesType
            dataList?.get(position)?.isHeadToHead17dpTableComponent()==true -> h2h17Type
            dataList?.get(position)?.isHeadToHead14dpTableComponent()==true -> h2h14Type
            dataList?.get(position)?.isLiveVideoComponent()==true -> liveVideoType
            dataList?.get(position)?.isStaticPastGameHeader()==true -> staticPastType
            dataList?.get(position)?.isPastGameHeaderObject()==true -> pastHeaderType
            // This type has no branch of its own in onCreateViewHolder, so these rows get the
            // blank default layout.
            dataList?.get(position)?.isScoreHeaderComponentForPastGame()==true -> scorePastGameType
            dataList?.get(position)?.isTypeVideos()==true ->videosType
            else -> defaultType
        }
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException if dataList was never set or was set to null. A caller must
        // call setData with a list before the RecyclerView asks for its item count.
        return dataList!!.size
    }

    /**
     * Runs the predicates again and casts the holder to the class that onCreateViewHolder made for
     * that type. If an item's predicates resolve to different kinds here and in getItemViewType,
     * the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            dataList?.get(position)?.isMatchHeaderItem()==true -> {
                (holder as MatchHeaderViewHolder).tvTitle.text = dataList?.get(position)?.detailObjectForMatch?.name
                holder.tvSubTitle.text = dataList?.get(position)?.detailObjectForMatch?.matchTitleToRender
                // Colour is applied only when the item has a colorCode. The same value is passed
                // for both colour arguments of applyColorCode.
                if (dataList?.get(position)?.colorCode != null) {
                    EntriesKeyBuilder.applyColorCode(dataList?.get(position)?.colorCode, dataList?.get(position)?.colorCode, holder.tvSubTitle)
                }

                // A rank is shown with a "#" prefix. Example: "12" becomes "#12", while null,
                // "null" or "NULL" become "#-" because the check ignores case. Every path sets the
                // text, so a recycled row never keeps an old rank.
                if(dataList?.get(position)?.firstTeamPlayerRank == null){
                    holder.tvFirstTeamRank.text = "#-"
                }else{
                    if(!dataList?.get(position)?.firstTeamPlayerRank.equals("null",true)) {
                        holder.tvFirstTeamRank.text="#"+dataList?.get(position)?.firstTeamPlayerRank
                    }else {
                        holder.tvFirstTeamRank.text = "#-"
                    }
                }

                if (dataList?.get(position)?.colorCode != null) {
                    EntriesKeyBuilder.applyColorCode(dataList?.get(position)?.colorCode, dataList?.get(position)?.colorCode, holder.tvFirstTeamRank)
                }

                if(dataList?.get(position)?.secondTeamPlayerRank == null){
                    holder.tvSecondTeamRank.text = "#-"
                }else{
                    if(!dataList?.get(position)?.secondTeamPlayerRank.equals("null",true)) {
                        holder.tvSecondTeamRank.text="#"+dataList?.get(position)?.secondTeamPlayerRank
                    }else {
                        holder.tvSecondTeamRank.text = "#-"
                    }
                }
                if (dataList?.get(position)?.colorCode != null) {
                    EntriesKeyBuilder.applyColorCode(dataList?.get(position)?.colorCode, dataList?.get(position)?.colorCode, holder.tvSecondTeamRank)
                }

                // The country text views show the players' country codes, and the flags are loaded
                // as images further down.
                holder.tvFirstTeamCountryName.text = dataList?.get(position)?.firstTeam_FirstPlayerCountryCode
                holder.tvSecondPlayerCountryName.text = dataList?.get(position)?.secondTeam_firstPlayerCountryCode
                holder.tvFirstTeamPlayerFirstName.text = dataList?.get(position)?.firstTeam_firstPlayerFirstName
                holder.tvFirstTeamPlayerLastName.text = dataList?.get(position)?.firstTeam_firstPlayerLastName
                holder.tvSecondTeamFirstName.text = dataList?.get(position)?.secondTeam_firstPlayerFirstName
                holder.tvSecondTeamLastName.text = dataList?.get(position)?.secondTeam_firstPlayerLastName
                // Glide replaces any earlier request on the same ImageView, so a recycled row gets
                // the new image rather than the old one. A null URL passed to load leaves the
                // image to Glide's own null handling.
                Glide.with(context).load(dataList?.get(position)?.firstTeam_playerImage).into(holder.ivFirstTeamImage)
                Glide.with(context).load(dataList?.get(position)?.secondTeam_playerImage).into(holder.ivSecondTeamImage)
                // The position is captured when the row is bound. If items are inserted or removed
                // and this row is not rebound, the listener still holds the old index.
                holder.ivFirstTeamImage.setOnClickListener(FirstTeamFirstPlayerClickListener(this,position))
                holder.ivSecondTeamImage.setOnClickListener(SecondTeamFirstPlayerClickListener(this,position))
                Glide.with(context).load(dataList?.get(position)?.firstTeam_FirstPlayerCompleteFlagURL).into(holder.ivFirstTeamFirstPlayerCountryFlag)
                Glide.with(context).load(dataList?.get(position)?.secondTeam_firstPlayerCompleteFlagURL).into(holder.ivSecondTeamFirstPlayerCountryFlag)
            }
            // Same rank and colour rules as the singles header, but for two players per team.
            dataList?.get(position)?.isMatchDoublesHeaderItem()==true -> {
                (holder as MatchDoublesHeaderViewHolder).tvTitle.text = dataList?.get(position)?.detailObjectForMatch?.name
                holder.tvSubTitle.text = dataList?.get(position)?.detailObjectForMatch?.matchTitleToRender
                if (dataList?.get(position)?.colorCode != null) {
                    EntriesKeyBuilder.applyColorCode(dataList?.get(position)?.colorCode, dataList?.get(position)?.colorCode, holder.tvSubTitle)
                }

                if(dataList?.get(position)?.firstTeamPlayerRank == null){
                    holder.tvFirstTeamRank.text = "#-"
                }else{
                    if(!dataList?.get(position)?.firstTeamPlayerRank.equals("null",true)) {
                        holder.tvFirstTeamRank.text="#"+dataList?.get(position)?.firstTeamPlayerRank
                    }else {
                        holder.tvFirstTeamRank.text = "#-"
                    }
                }
                if (dataList?.get(position)?.colorCode != null) {
                    if (holder.tvFirstTeamRank != null) {
                        EntriesKeyBuilder.applyColorCode(dataList?.get(position)?.colorCode, dataList?.get(position)?.colorCode, holder.tvFirstTeamRank)
                    }
                }

                if(dataList?.get(position)?.secondTeamPlayerRank == null){
                    holder.tvSecondTeamRank.text = "#-"
                }else{
                    if(!dataList?.get(position)?.secondTeamPlayerRank.equals("null",true)) {
                        holder.tvSecondTeamRank.text="#"+dataList?.get(position)?.secondTeamPlayerRank
                    }else {
                        holder.tvSecondTeamRank.text = "#-"
                    }
                }

                if (dataList?.get(position)?.colorCode != null) {
                    EntriesKeyBuilder.applyColorCode(dataList?.get(position)?.colorCode, dataList?.get(position)?.colorCode, holder.tvSecondTeamRank)
                }
                // Doubles rows show first names only. Every last-name view is set to an empty
                // string here.
                holder.tvFirstTeamPlayerFirstName.text = dataList?.get(position)?.firstTeam_firstPlayerFirstName
                holder.tvFirstTeamPlayerLastName.text = ""
                holder.tvFirstTeamSecondPlayerFirstName.text = dataList?.get(position)?.firstTeam_secondPlayerFirstName
                holder.tvFirstTeamSecondPlayerLastName.text = ""
                holder.tvSecondTeamFirstName.text = dataList?.get(position)?.secondTeam_firstPlayerFirstName
                holder.tvSecondTeamLastName.text = ""
                holder.tvSecondTeamSecondPlayerFirstName.text = dataList?.get(position)?.secondTeam_secondPlayerFirstName
                holder.tvSecondTeamSecondPlayerLastName.text = ""
                Glide.with(context).load(dataList?.get(position)?.firstTeam_FirstPlayerCompleteFlagURL).into(holder.ivFirstTeamFirstPlayerCountryFlag)
                Glide.with(context).load(dataList?.get(position)?.firstTeam_secondPlayerCompleteFlagURL).into(holder.ivFirstTeamSecondPlayerCountryFlag)
                Glide.with(context).load(dataList?.get(position)?.secondTeam_firstPlayerCompleteFlagURL).into(holder.ivSecondTeamFirstPlayerCountryFlag)
                Glide.with(context).load(dataList?.get(position)?.secondTeam_secondPlayerCompleteFlagURL).into(holder.ivSecondTeamSecondPlayerCountryFlag)
                Glide.with(context).load(dataList?.get(position)?.firstTeam_playerImage).into(holder.ivFirstTeam_firstPlayerImage)
                Glide.with(context).load(dataList?.get(position)?.firstTeam_secondPlayerImage).into(holder.ivFirstTeam_secondPlayerImage)
                Glide.with(context).load(dataList?.get(position)?.secondTeam_playerImage).into(holder.ivSecondTeam_firstPlayerImage)
                Glide.with(context).load(dataList?.get(position)?.secondTeam_secondPlayerImage).into(holder.ivSecondTeam_secondPlayerImage)
                // The team click listeners are attached to ivFirstTeamImage and ivSecondTeamImage.
                // The per-player images loaded above get no listeners in this branch.
                holder.ivFirstTeamImage.setOnClickListener(FirstTeamClickListener(this,position))
                holder.ivSecondTeamImage.setOnClickListener(SecondTeamClickListener(this,position))
            }
            // Only the fullscreen click listener is wired here, and it receives the holder. The
            // string built from liveVideoURL and liveVideoSuffix is not stored or passed on.
            dataList?.get(position)?.isLiveVideoComponent()==true -> {
                (holder as MatchLiveVideoViewHolder).ivFullScreen.setOnClickListener(LiveVideoResizeClickListener(holder))
                ""+dataList?.get(position)?.liveVideoURL+liveVideoSuffix
            }
            // Score header rows have nothing bound from the item. The cast only checks the holder
            // class.
            dataList?.get(position)?.isScoreHeaderComponent()==true -> {
                (holder as MatchScoreHeaderViewHolder)

            }
            // The doubles score header row is left as its inflated layout.
            dataList?.get(position)?.isScoreHeaderComponentForDoubles()==true ->{
            }
            dataList?.get(position)?.isScoreComponent()==true -> {
                (holder as ScoresPlayerViewHolder).apply {
                    bindScoresPlayer(holder,position)
                }
            }
            dataList?.get(position)?.isDoublesScoreComponent()==true -> {
                (holder as ScoreDoublesViewHolder).apply {
                    bindDoublesScore(holder,position)
                }
            }
            // Name, place, city and country each become "" when null or exactly "null". The check
            // is case-sensitive, so "NULL" is shown as text. The city gets ", " appended. The
            // first argument is buildTableText's result with a space and the country appended. The
            // second argument skips the name. Example: place "Hall", city "Rome", country "Italy"
            // give the second argument "•Hall • Rome,  Italy", with two spaces because the
            // template adds a space after the city's ", ".
            dataList?.get(position)?.isTableEventComponent() == true -> {
                (holder as TablesViewHolder).tvTable.text = GlobalObjects.formatText(EntriesKeyBuilder.buildTableText(if (dataList?.get(position)?.tableName != null && !dataList?.get(position)?.tableName.equals("null",false)) dataList?.get(position)?.tableName.toString() else "", " \u2022 ", if (dataList?.get(position)?.tablePlace != null && !dataList?.get(position)?.tablePlace.equals("null",false)) dataList?.get(position)?.tablePlace.toString() else "", " \u2022 ", if (dataList?.get(position)?.tableCity != null && !dataList?.get(position)?.tableCity.equals("null",false)) "${dataList?.get(position)?.tableCity}, " else "").append(' ').append( if (dataList?.get(position)?.tableCountry != null && !dataList?.get(position)?.tableCountry.equals("null",false)) dataList?.get(position)?.tableCountry.toString() else "").toString(), "\u2022${if (dataList?.get(position)?.tablePlace != null && !dataList?.get(position)?.tablePlace.equals("null",false)) dataList?.get(position)?.tablePlace.toString() else ""} \u2022 ${if (dataList?.get(position)?.tableCity != null && !dataList?.get(position)?.tableCity.equals("null",false)) "${dataList?.get(position)?.tableCity}, " else ""} ${if (dataList?.get(position)?.tableCountry != null && !dataList?.get(position)?.tableCountry.equals("null",false)) dataList?.get(position)?.tableCountry.toString() else ""}")

            }
            dataList?.get(position)?.isHeadToHeadHeaderComponent()==true -> {
                (holder as H2HViewHolder).apply {
                    // Both branches set visibility, so a recycled row that hid the label shows it
                    // again when the next item has one. A null or empty label hides the view
                    // without clearing its text.
                    if ((dataList?.get(position)?.totalGamesLabel == null || dataList?.get(position)?.totalGamesLabel?.length == 0)) {
                        this.tvTotalGames.visibility = View.GONE
                    } else {
                        this.tvTotalGames.text = dataList?.get(position)?.totalGamesLabel
                        this.tvTotalGames.visibility = View.VISIBLE
                    }
                }
            }
            // Singles rows show last names and flags only.
            dataList?.get(position)?.isHeadToHeadComponentWithSinglePlayersData()==true -> {
                (holder as H2HPlayerNameViewHolder).apply {
                    this.tvFirstPlayerName.text=dataList?.get(position)?.firstTeam_firstPlayerLastName
                    this.tvSecondPlayerName.text=dataList?.get(position)?.secondTeam_firstPlayerLastName
                    Glide.with(context).load(dataList?.get(position)?.firstTeam_FirstPlayerCompleteFlagURL).into(this.ivFirstPlayerCountry)
                    Glide.with(context).load(dataList?.get(position)?.secondTeam_firstPlayerCompleteFlagURL).into(this.ivSecondPlayerCountry)
                }

            }
            // Doubles rows show the last names and flags of all four players, two per team.
            dataList?.get(position)?.isHeadToHeadComponentWithDoublesPlayersData()==true -> {
                (holder as HeadToHeadDoublesPlayerHeaderViewHolder).apply {
                    this.tvFirstTeamFirstPlayerName.text=dataList?.get(position)?.firstTeam_firstPlayerLastName
                    this.tvFistTeamSecondPlayerName.text=dataList?.get(position)?.firstTeam_secondPlayerLastName
                    this.tvSecondTeamFirstPlayerName.text=dataList?.get(position)?.secondTeam_firstPlayerLastName
                    this.tvSecondTeamSecondPlayerName.text=dataList?.get(position)?.secondTeam_secondPlayerLastName
                    Glide.with(context).load(dataList?.get(position)?.firstTeam_FirstPlayerCompleteFlagURL).into(this.ivFirstTeamFirstPlayerCountry)
                    Glide.with(context).load(dataList?.get(position)?.firstTeam_secondPlayerCompleteFlagURL).into(this.ivFirstTeamSecondPlayerCountry)
                    Glide.with(context).load(dataList?.get(position)?.secondTeam_firstPlayerCompleteFlagURL).into(this.ivSecondTeamFirstPlayerCountry)
                    Glide.with(context).load(dataList?.get(position)?.secondTeam_secondPlayerCompleteFlagURL).into(this.ivSecondTeamSecondPlayerCountry)
                }
            }
            // Rows of the 17 and 14 kinds show the same three fields. Only the 17 kind highlights
            // the higher score, inside bindHeadToHead17.
            dataList?.get(position)?.isHeadToHead17dpTableComponent()==true -> {
                bindHeadToHead17(holder as HEADTOHEAD_17_ViewHolder,position)
            }
            dataList?.get(position)?.isHeadToHead14dpTableComponent()==true -> {
                bindHeadToHead14(holder as HEADTOHEAD_14ViewHolder,position)
            }
            dataList?.get(position)?.isStaticPastGameHeader()==true -> {
                (holder as PastStaticHeaderViewHolder).tvTitle.text=dataList?.get(position)?.staticPastHeaderText
            }
            // Past-match header rows get the main header and subheader text from the item.
            dataList?.get(position)?.isPastGameHeaderObject() == true ->{
                (holder as PastHeaderViewHolder).apply {
                    bindPastHeader(holder,position)
                }
            }
            // Past-game score header rows get the blank default holder and have nothing bound.
            dataList?.get(position)?.isScoreHeaderComponentForPastGame() == true -> {
            }
            dataList?.get(position)?.isTypeVideos() == true -> {
                (holder as VideosViewHolder).apply {
                    bindVideos(holder,position)
                }
            }
            else -> {
                (holder as DefaultViewHolder).apply {

                }
            }
        }
    }

    /**
     * Builds a new VideosRecyclerAdapter on every bind. The tag "Matches", this adapter's eventId,
     * matchId and colorCode, and the tag "VIDEO_FRAGMENT" are passed in before the item's video
     * list is set. LinearLayoutManager with no orientation argument lays the videos out
     * vertically.
     */
    fun bindVideos(holder: VideosViewHolder, position: Int) {
        // When the item's video list is null or empty, the nested RecyclerView is not touched, so
        // its adapter and layout manager stay as they were.
        if (dataList?.get(position)?.videosDataModelArrayList!=null && dataList?.get(position)?.videosDataModelArrayList?.size!! > 0) {
            val videoAdapter = VideosRecyclerAdapter(currentContext, "Matches", eventId, matchId)
            videoAdapter.setColorCode(colorCode)
            videoAdapter.setFragmentName("VIDEO_FRAGMENT")
            videoAdapter.setData(dataList?.get(position)?.videosDataModelArrayList)
            val linearLayoutManager = LinearLayoutManager(currentContext)
            holder.allVideos.layoutManager = linearLayoutManager
            holder.allVideos.adapter = videoAdapter
        }
    }

    /**
     * Copies the two team scores and the label as they are, with no styling and no normalisation.
     */
    fun bindHeadToHead14(holder: HEADTOHEAD_14ViewHolder, position: Int) {
        holder.apply {
            this.tvFirstPlayerScore.text=dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore
            this.tvSecondPlayerScore.text=dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore
            this.tvComponentScore.text=dataList?.get(position)?.headToHeadTableComponent?.label
        }
    }

    /**
     * Shows the raw scores first, then normalises them in the model and bolds and colours the
     * higher one. The scores written to the text views are read before the normalisation below, so
     * a "" or "null" score is shown as it is on this bind. The stored "0" only shows when the row
     * is bound again.
     */
    fun bindHeadToHead17(holder: HEADTOHEAD_17_ViewHolder, position: Int) {
        holder.apply {
            tvFirstPlayerScore.text=dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore
            tvSecondPlayerScore.text=dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore
            tvComponentScore.text=dataList?.get(position)?.headToHeadTableComponent?.label

            // These start from white text and a medium face on both scores, so a highlight
            // from a recycled row is cleared before the comparison below.
            tvFirstPlayerScore.typeface=mediumFont()
            tvSecondPlayerScore.typeface=mediumFont()
            tvSecondPlayerScore.setTextColor(context.getColor(R.color.White_Color))
            tvFirstPlayerScore.setTextColor(context.getColor(R.color.White_Color))

            // An empty string or an exact, case-sensitive "null" is replaced by "0" in the model.
            // This lets the toInt comparison below parse both scores. Example: first "" and second
            // "2" become "0" and "2", so the second score is highlighted.
            if(dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore?.length == 0)
                dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore = "0"

            if(dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore?.length == 0)
                dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore = "0"

            if(dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore.equals("null")) {
                dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore = "0"
            }
            if(dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore.equals("null")) {
                dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore = "0"
            }

            // A "-" on either side skips highlighting, and both scores keep the white, medium
            // style set above. Any other score must be a whole-number string and
            // headToHeadTableComponent must be non-null. Otherwise the !! or toInt below throws.
            if (dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore!="-" && dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore!="-") {
                // Example: "3" against "1" colours and bolds the first score. "2" against "2"
                // matches neither branch, so neither score is highlighted.
                if(dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore!!.toInt()
                    > dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore!!.toInt()) {
                    // An item without a colorCode keeps the text colour. Otherwise it must be in a
                    // form Color.parseColor accepts, such as "#RRGGBB", or this throws.
                    dataList?.get(position)?.colorCode?.let { tvFirstPlayerScore.setTextColor(Color.parseColor(it)) }
                    tvFirstPlayerScore.typeface=boldFont()
                } else if (dataList?.get(position)?.headToHeadTableComponent?.firstTeamScore!!.toInt()
                    < dataList?.get(position)?.headToHeadTableComponent?.secondTeamScore!!.toInt()) {
                    dataList?.get(position)?.colorCode?.let { tvSecondPlayerScore.setTextColor(Color.parseColor(it)) }
                    tvSecondPlayerScore.typeface=boldFont()
                }
            }

        }
    }

    /**
     * Fills the past-match header from the item's mainHeaderText and subHeaderText.
     */
    fun bindPastHeader(holder: PastHeaderViewHolder, position: Int) {
        holder.apply {
            this.tvTitle.text=dataList?.get(position)?.mainHeaderText
            this.tvSubtitle.text=dataList?.get(position)?.subHeaderText

        }
    }


    /**
     * Binds one singles score row. A past score shows the display name and country flag. A live
     * score shows the last name and hides the flag. The ranking view is hidden in both cases. The
     * total uses the ringsideregular fonts, while the seven game cells use the ringsidenarrow
     * fonts from mediumFont and boldFont. Finally, a width update for the name is queued on the
     * row's layout.
     */
    fun bindScoresPlayer(holder: ScoresPlayerViewHolder, position: Int) {
        // Both branches set the ranking and flag visibility, so a recycled row from the other kind
        // is reset.
        if (dataList?.get(position)?.isPastScoreObject() == true) {
            holder.tvRanking.visibility = View.GONE
            holder.ivPlayerCountry.visibility = View.VISIBLE
            holder.playerLastname.text = dataList?.get(position)?.firstTeam_firstPlayerDisplayName
            Glide.with(context).load(dataList?.get(position)?.firstTeam_FirstPlayerCompleteFlagURL).into(holder.ivPlayerCountry)
        } else {
            holder.tvRanking.visibility = View.GONE
            holder.ivPlayerCountry.visibility = View.GONE
            holder.playerLastname.text = dataList?.get(position)?.firstTeam_firstPlayerLastName
        }

        // The serve indicator is shown only while isServing is true, and it is hidden in every
        // other case, null included.
        if (dataList?.get(position)?.isServing() == true) {
            holder.indicator.visibility = View.VISIBLE
        } else {
            holder.indicator.visibility = View.GONE
        }

        // A null or exactly "null" total shows empty text.
        if(dataList?.get(position)?.totalPoints!=null && !dataList?.get(position)?.totalPoints.equals("null",false)) {
                holder.playerTotalGame.text = dataList?.get(position)?.totalPoints
        } else {
            holder.playerTotalGame.text = ""
        }

        // A winning row shows its total in the ultra face, and all other rows use the medium face.
        // The !! throws NullPointerException if getFont returns null for either font.
        holder.playerTotalGame.typeface=if (dataList?.get(position)?.isWinner()==true)    ResourcesCompat.getFont(context, R.font.ringsideregular_ultra)!!  else    ResourcesCompat.getFont(context, R.font.ringsideregular_medium)!!

        // The size check only rules out an empty list. The loop and the seven reads below use
        // indexes 0 through 6, so the list must hold at least seven scores.
        if (dataList?.get(position)?.scoresArrayList != null && dataList?.get(position)?.scoresArrayList?.size!! >= 1) {
            // A "-" game score is shown as an empty cell
            for(i in 0 until 7) {
                // This changes the shared model in place, so a rebind finds "" where there was
                // "-". A null score becomes the text "null" through toString and is left as it is.
                if(dataList?.get(position)?.scoresArrayList?.get(i)?.score.toString()=="-") {
                    dataList?.get(position)?.scoresArrayList?.get(i)?.score = ""
                }
            }
            holder.playerGame1.text = dataList?.get(position)?.scoresArrayList?.get(0)?.score
            holder.playerGame2.text = dataList?.get(position)?.scoresArrayList?.get(1)?.score
            holder.playerGame3.text = dataList?.get(position)?.scoresArrayList?.get(2)?.score
            holder.playerGame4.text = dataList?.get(position)?.scoresArrayList?.get(3)?.score
            holder.playerGame5.text = dataList?.get(position)?.scoresArrayList?.get(4)?.score
            holder.playerGame6.text = dataList?.get(position)?.scoresArrayList?.get(5)?.score
            holder.playerGame7.text = dataList?.get(position)?.scoresArrayList?.get(6)?.score

            // Each game cell gets full white and the bold face when its score isWinner is true.
            // Otherwise it gets 70% white and the medium face. Both branches set colour and face,
            // so a recycled cell never keeps an earlier highlight.
            if(dataList?.get(position)?.scoresArrayList?.get(0)?.isWinner()==true){
                holder.playerGame1.setTextColor(whiteColor())
                holder.playerGame1.typeface=boldFont()
            }else{
                holder.playerGame1.setTextColor(whiteColor70())
                holder.playerGame1.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(1)?.isWinner()==true){
                holder.playerGame2.setTextColor(whiteColor())
                holder.playerGame2.typeface=boldFont()
            }else{
                holder.playerGame2.setTextColor(whiteColor70())
                holder.playerGame2.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(2)?.isWinner()==true){
                holder.playerGame3.setTextColor(whiteColor())
                holder.playerGame3.typeface=boldFont()
            }else{
                holder.playerGame3.setTextColor(whiteColor70())
                holder.playerGame3.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(3)?.isWinner()==true){
                holder.playerGame4.setTextColor(whiteColor())
                holder.playerGame4.typeface=boldFont()
            }else{
                holder.playerGame4.setTextColor(whiteColor70())
                holder.playerGame4.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(4)?.isWinner()==true){
                holder.playerGame5.setTextColor(whiteColor())
                holder.playerGame5.typeface=boldFont()
            }else{
                holder.playerGame5.setTextColor(whiteColor70())
                holder.playerGame5.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(5)?.isWinner()==true){
                holder.playerGame6.setTextColor(whiteColor())
                holder.playerGame6.typeface=boldFont()
            }else{
                holder.playerGame6.setTextColor(whiteColor70())
                holder.playerGame6.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(6)?.isWinner()==true){
                holder.playerGame7.setTextColor(whiteColor())
                holder.playerGame7.typeface=boldFont()
            }else{
                holder.playerGame7.setTextColor(whiteColor70())
                holder.playerGame7.typeface=mediumFont()
            }

        }

        // Requires the name view's direct parent to be a ConstraintLayout, or the cast throws. The
        // updater is posted to run on the UI thread after this bind returns, and it receives the
        // parent and the holder.
        val parent = holder.playerLastname.parent as ConstraintLayout
        parent.post(ScoresPlayerNameWidthUpdater(parent,holder))


    }

    /**
     * Binds the doubles score row, which follows the same flow as bindScoresPlayer but shows two
     * names from the first team. Only the first player's flag is loaded, into the view named
     * tvPlayerCountry. Unlike the singles row, "-" game scores are shown as they are and are not
     * turned into "".
     */
    fun bindDoublesScore(holder: ScoreDoublesViewHolder, position: Int) {
        // A past score shows both players' display names. A live score shows both last names and
        // hides the flag.
        if (dataList?.get(position)?.isPastScoreObject() == true) {
            holder.tvRanking.visibility = View.GONE
            holder.tvPlayerCountry.visibility = View.VISIBLE

            holder.tvfirstPlayerName.text = dataList?.get(position)?.firstTeam_firstPlayerDisplayName
            holder.tvSecondPlayerName.text = dataList?.get(position)?.firstTeam_secondPlayerDisplayName
            Glide.with(context).load(dataList?.get(position)?.firstTeam_FirstPlayerCompleteFlagURL).into(holder.tvPlayerCountry)
        } else {
            holder.tvRanking.visibility = View.GONE
            holder.tvPlayerCountry.visibility = View.GONE

            holder.tvfirstPlayerName.text = dataList?.get(position)?.firstTeam_firstPlayerLastName
            holder.tvSecondPlayerName.text = dataList?.get(position)?.firstTeam_secondPlayerLastName

        }

        // Uses indicator_a for the serve marker. It is shown only when isServing is true.
        if (dataList?.get(position)?.isServing() == true) {
            holder.indicator_a.visibility = View.VISIBLE
        } else {
            holder.indicator_a.visibility = View.GONE
        }

        // A null or exactly "null" total shows empty text.
        if(dataList?.get(position)?.totalPoints!=null && !dataList?.get(position)?.totalPoints.equals("null",false)) {
                holder.playerTotalGame.text = dataList?.get(position)?.totalPoints
        } else {
            holder.playerTotalGame.text = ""
        }

        // Same face rule as the singles total: ultra for the winner and medium otherwise.
        if(dataList?.get(position)?.isWinner() == true) {
            holder.playerTotalGame.typeface=ResourcesCompat.getFont(context, R.font.ringsideregular_ultra)!!
        }else{
            holder.playerTotalGame.typeface=ResourcesCompat.getFont(context, R.font.ringsideregular_medium)!!
        }


        // As in bindScoresPlayer, a non-empty list must still hold at least seven entries for
        // reads 0 through 6.
        if (dataList?.get(position)?.scoresArrayList != null && dataList?.get(position)?.scoresArrayList?.size!! >= 1) {
            holder.playerGame1.text = dataList?.get(position)?.scoresArrayList?.get(0)?.score
            holder.playerGame2.text = dataList?.get(position)?.scoresArrayList?.get(1)?.score
            holder.playerGame3.text = dataList?.get(position)?.scoresArrayList?.get(2)?.score
            holder.playerGame4.text = dataList?.get(position)?.scoresArrayList?.get(3)?.score
            holder.playerGame5.text = dataList?.get(position)?.scoresArrayList?.get(4)?.score
            holder.playerGame6.text = dataList?.get(position)?.scoresArrayList?.get(5)?.score
            holder.playerGame7.text = dataList?.get(position)?.scoresArrayList?.get(6)?.score

            // Winning games get white and bold. Other games get 70% white and medium, and both
            // paths reset recycled cells.
            if(dataList?.get(position)?.scoresArrayList?.get(0)?.isWinner()==true){
                holder.playerGame1.setTextColor(whiteColor())
                holder.playerGame1.typeface=boldFont()
            }else{
                holder.playerGame1.setTextColor(whiteColor70())
                holder.playerGame1.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(1)?.isWinner()==true){
                holder.playerGame2.setTextColor(whiteColor())
                holder.playerGame2.typeface=boldFont()
            }else{
                holder.playerGame2.setTextColor(whiteColor70())
                holder.playerGame2.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(2)?.isWinner()==true){
                holder.playerGame3.setTextColor(whiteColor())
                holder.playerGame3.typeface=boldFont()
            }else{
                holder.playerGame3.setTextColor(whiteColor70())
                holder.playerGame3.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(3)?.isWinner()==true){
                holder.playerGame4.setTextColor(whiteColor())
                holder.playerGame4.typeface=boldFont()
            }else{
                holder.playerGame4.setTextColor(whiteColor70())
                holder.playerGame4.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(4)?.isWinner()==true){
                holder.playerGame5.setTextColor(whiteColor())
                holder.playerGame5.typeface=boldFont()
            }else{
                holder.playerGame5.setTextColor(whiteColor70())
                holder.playerGame5.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(5)?.isWinner()==true){
                holder.playerGame6.setTextColor(whiteColor())
                holder.playerGame6.typeface=boldFont()
            }else{
                holder.playerGame6.setTextColor(whiteColor70())
                holder.playerGame6.typeface=mediumFont()
            }
            if(dataList?.get(position)?.scoresArrayList?.get(6)?.isWinner()==true){
                holder.playerGame7.setTextColor(whiteColor())
                holder.playerGame7.typeface=boldFont()
            }else{
                holder.playerGame7.setTextColor(whiteColor70())
                holder.playerGame7.typeface=mediumFont()
            }

        }

        // The cast needs the first name view's grandparent, not its parent, to be a
        // ConstraintLayout. The name views here sit one level deeper than in the singles layout.
        val parent = holder.tvfirstPlayerName.parent.parent as ConstraintLayout
        parent.post(ScoreDoublesNameWidthUpdater(parent,holder))


    }

    // Opens the player profile of a player, or of a doubles team when isDoubleType is true.
    fun openPlayerProfile(isDoubleType: Boolean, playerId:String?) {
        val intent = Intent(context, PlayerProfileActivity::class.java)
        val bundle = Bundle()
        // The player id and doubles flag go in as top-level extras, and an empty Bundle is added
        // under the "bundle" key. PlayerProfileActivity has to read these exact key names.
        intent.putExtra("PLAYER_ID", playerId)
        intent.putExtra("IS_DOUBLE_TYPE", isDoubleType)
        intent.putExtra("bundle", bundle)
        context.startActivity(intent)

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    fun stopExoPlayer() {
    }

    /**
     * Loads the ringsidenarrow medium font on each call. The !! turns a null from getFont into a
     * NullPointerException. Score cells use this face when they are not highlighted.
     */
    fun mediumFont():Typeface {
        val typeface = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)
        return typeface!!
    }

    /**
     * Bold face of the ringsidenarrow family, used for highlighted game cells and the higher
     * head-to-head score.
     */
    fun boldFont():Typeface{
        return ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)!!
    }

    /**
     * Colour for score cells that did not win the game, resolved through ContextCompat for the
     * current theme.
     */
    fun whiteColor70():Int{
        return ContextCompat.getColor(context,R.color.White_70percent)
    }

    /**
     * Colour for winning game cells. Without the winner's highlight colour, it is also the reset
     * colour for head-to-head scores.
     */
    fun whiteColor():Int{
        return ContextCompat.getColor(context,R.color.White_Color)
    }

    /**
     * Only stores the reference and does not notify the RecyclerView. The caller must call a
     * notify method after replacing the list. The bind helpers may change the score strings of
     * items in this list.
     */
    fun setData(dataList: ArrayList<MatchesCustomModel>?) {
        this.dataList = dataList
    }

    /**
     * Affects only video adapters created in later binds. Rows already bound keep the colour they
     * were built with until they are bound again.
     */
    fun setColorCode(colorCode: String?) {
        this.colorCode = colorCode
    }



    /**
     * Holder for the video section row. It keeps only the nested RecyclerView found by the
     * allVideoList id in videos_section_layout.
     */
    class VideosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val allVideos=view.findViewById<RecyclerView>(R.id.allVideoList)
    }
}

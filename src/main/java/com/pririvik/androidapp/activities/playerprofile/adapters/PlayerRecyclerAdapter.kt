/*
 * Turns a list of PlayerProfileDTO rows into a player profile screen inside a RecyclerView. Each
 * row's boolean flags choose a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires click listeners that receive this adapter. setData must run
 * before the list is laid out, because getItemCount and the header image heights dereference the
 * list and deviceHeight with !!. Stats and recent-match rows build new tab fragments and a new
 * BaseViewPagerAdapter on every bind, keeping the latest ones in shared fields. openPlayerProfile
 * and openEventMatch start other screens from context.
 */
package com.pririvik.androidapp.activities.playerprofile.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.dto.LastMatch
import com.pririvik.androidapp.activities.playerprofile.dto.NextMatch
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerProfileDTO
import com.pririvik.androidapp.activities.playerprofile.fragments.SingleDoubleTabFragment
import com.pririvik.androidapp.activities.playerprofile.fragments.TabLayoutFragment
import com.pririvik.androidapp.activities.playerprofile.viewholders.DefaultHeaderViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.MatchesViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.MoreMatchResultsViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.PlayerBioViewHolder
import com.pririvik.androidapp.activities.playerprofile.viewholders.StatsViewHolder
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.UserSessionPreference
import app.playerprofile.listeners.FavoriteClickListener
import app.playerprofile.listeners.FinishClickListener
import app.playerprofile.listeners.FirstPlayerClickListener
import app.playerprofile.listeners.LastMatchClickListener
import app.playerprofile.listeners.NextMatchClickListener
import app.playerprofile.listeners.PlayerIttfClickListener
import app.playerprofile.listeners.ScrollToSecondClickListener
import app.playerprofile.listeners.SecondPlayerAltClickListener
import app.playerprofile.listeners.SecondPlayerClickListener
import app.playerprofile.listeners.ShareClickListener

class PlayerRecyclerAdapter(
    val context: Context, val activity: Activity,
    val iAdapterClicked: IAdapterClicked,
    val onMelvoZoButtonTapped: OnMelvoZoButtonTapped
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setData; getItemCount uses !! on it, so the adapter must not be measured
     * before setData has run.
     */
    private var playerProfiles: ArrayList<PlayerProfileDTO>? = null
    /**
     * Used as the full header image height before the margin is taken off: each header picture
     * gets deviceHeight minus GlobalUtils.dpToPx(imageMarginDp). For example, 2000 with a margin
     * result of 150 gives 1850.
     */
    private var deviceHeight: Int? = null
    /**
     * Overwritten each time a stats or recent-matches row is bound, so it always refers to the
     * adapter of the most recently bound pager row.
     */
    private var viewPagerAdapter: BaseViewPagerAdapter? = null
    /**
     * Set to true when a header is bound for a player that UserSessionPreference reports through
     * isThisMelvoZo; nothing in this adapter sets it back to false.
     */
    var favoriteChanged: Boolean = false
    /**
     * These four fragment fields are replaced by new instances on every bind of their row, so they
     * hold only the latest fragments given to a pager.
     */
    var careerFragment: TabLayoutFragment? = null
    var yearTODateFragment: TabLayoutFragment? = null
    var singlesFragment: SingleDoubleTabFragment? = null
    var doublesFragment: SingleDoubleTabFragment? = null
    /**
     * View type codes. The header uses a literal 0 in both getItemViewType and onCreateViewHolder,
     * so these values must stay distinct from 0 and from each other.
     */
    private val descriptionViewType = 1
    private val statsViewType = 2
    private val matchesViewType = 3
    private val moreViewType = 5
    private val blankViewType = 6
    /**
     * Margin passed to GlobalUtils.dpToPx and subtracted from deviceHeight for every header image
     * height.
     */
    private val imageMarginDp = 50
    var playerId: String = ""
    /**
     * Context used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private var layoutContext: Context? = context

    var hostActivity: Activity? = activity
    private var adapterClickedListener: IAdapterClicked? = iAdapterClicked
    /**
     * The constructor casts context to AppCompatActivity, so passing any other Context throws
     * ClassCastException on construction. Its fragment manager backs every pager adapter this
     * class builds.
     */
    private var fragmentManager: FragmentManager? = (context as AppCompatActivity).supportFragmentManager

    /**
     * Throws a NullPointerException if setData has not supplied a list. An empty list gives zero
     * rows.
     */
    override fun getItemCount(): Int = playerProfiles!!.size

    /**
     * Flags are tested in a fixed order and the first true one wins. A row flagged both header and
     * description gets type 0. A row with no flag set gets blankViewType. This order must match
     * onBindViewHolder so each holder cast there matches the holder created for the type.
     */
    override fun getItemViewType(position: Int): Int {
        val playerProfileDTO = playerProfiles?.get(position)
        return if (playerProfileDTO?.isHeaderItem == true) {
            0
        } else if (playerProfileDTO?.isDescriptionItem == true) {
            descriptionViewType
        } else if (playerProfileDTO?.isStatsTabItem == true) {
            statsViewType
        } else if (playerProfileDTO?.isRecentMatchTabItem == true) {
            matchesViewType
        } else if (playerProfileDTO?.isMoreMatchResultsItem == true) {
            moreViewType
        } else {
            blankViewType
        }
    }

    /**
     * Uses the same flag order as getItemViewType to cast the holder. Rows of moreViewType and
     * blank rows fall through every branch and are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playerProfileDTO = playerProfiles?.get(position)
        if (playerProfileDTO?.isHeaderItem == true) {
            val headerViewHolder = holder as DefaultHeaderViewHolder
            val playerProfile = playerProfileDTO.data
            // The doubles header shows the two-player layout and both pictures and hides the
            // favorite and share buttons. The singles branch below reverses each of these
            // visibilities.
            if (playerProfileDTO.isDoublesItem == true) {
                headerViewHolder.layoutDoublesPlayer.visibility = View.VISIBLE
                headerViewHolder.layoutSinglePlayer.visibility = View.GONE
                headerViewHolder.tvFavorite.visibility = View.GONE
                headerViewHolder.shareBtn.visibility = View.GONE
                headerViewHolder.layoutSinglePicture.visibility = View.GONE
                headerViewHolder.layoutDoublesPicture.visibility = View.VISIBLE
                val playerProfileDTO1: PlayerData? = playerProfileDTO.data
                playerProfileDTO1?.playerDetails?.get(0)?.playerGivenName
                playerProfileDTO1?.playerDetails?.get(0)?.playerFamilyName
                // The first-name view is cleared and the full playerName goes into the last-name
                // view.
                headerViewHolder.doubles_firstPlayerFirstName.text =""
                headerViewHolder.doubles_firstPlayerLastName.text = playerProfileDTO1?.playerDetails?.get(0)?.playerName
                headerViewHolder.doubles_firstPlayerCountryCode.text=playerProfileDTO1?.playerDetails?.get(0)?.countryCode
                // Prefers headShotL and falls back to headShot when it is null or empty.
                var completeURLImagePlayer = playerProfileDTO1?.playerDetails?.get(0)?.headShotL
                if(completeURLImagePlayer.isNullOrEmpty()){
                    completeURLImagePlayer = playerProfileDTO1?.playerDetails?.get(0)?.headShot
                }
                Glide.with(context)
                    .load(completeURLImagePlayer)
                    .into(headerViewHolder.doublesIVFirstPlayerImage_)
                // Load CountryURL doubles
                Glide.with(context)
                    .load(playerProfileDTO1?.playerDetails?.get(0)?.completeCountryURL)
                    .into(headerViewHolder.doubles_firstPlayerCountry)


                // The name views open different listeners. Each listener receives this adapter and
                // the doubles PlayerData.
                headerViewHolder.doubles_firstPlayerFirstName?.setOnClickListener(
                    FirstPlayerClickListener(
                        this,
                        playerProfileDTO1
                    )
                )
                headerViewHolder.doubles_firstPlayerLastName?.setOnClickListener(
                    PlayerIttfClickListener(
                        this,
                        playerProfileDTO1
                    )
                )


                // Player 2
                if (playerProfileDTO1?.playerDetails?.size!! > 1) {
                    // Set Player Name
                    playerProfileDTO1.playerDetails?.get(1)?.playerGivenName
                    playerProfileDTO1.playerDetails?.get(1)?.playerFamilyName
                    // This block runs only when playerDetails has more than one entry. The !! on
                    // size throws if data or playerDetails is null.
                    headerViewHolder.doubles_secondPlayerFirstName.text=""
                    headerViewHolder.doubles_secondPlayerLastName.text = playerProfileDTO1.playerDetails?.get(
                        1
                    )?.playerName

                    headerViewHolder.doubles_secondPlayerCountryCode.text =playerProfileDTO1.playerDetails?.get(
                        1
                    )?.countryCode
                    // Load CountryURL
                    Glide.with(context)
                        .load(playerProfileDTO1.playerDetails?.get(1)?.secondPlayerCompleteURL)
                        .into(headerViewHolder.doubles_secondPlayerCountry)
                    // The second player's image is loaded from headShot only, with no headShotL
                    // fallback.
                    Glide.with(context)
                        .load(playerProfileDTO1.playerDetails?.get(1)?.headShot)
                        .into(headerViewHolder.doublesIVSecondPlayerImage)

                    headerViewHolder.doubles_secondPlayerFirstName?.setOnClickListener(
                        SecondPlayerAltClickListener(
                            this,
                            playerProfileDTO1
                        )
                    )
                    headerViewHolder.doubles_secondPlayerLastName?.setOnClickListener(
                        SecondPlayerClickListener(
                            this,
                            playerProfileDTO1
                        )
                    )
                }

                /***** MANAGE HEIGHTS  */
                val layoutParams = headerViewHolder.doublesIVFirstPlayerImage_.layoutParams
                // Both doubles images get the same height of deviceHeight minus the margin.
                // deviceHeight!! throws if setData was given null.
                layoutParams.height = (deviceHeight!!-GlobalUtils.dpToPx(imageMarginDp))
                headerViewHolder.doublesIVFirstPlayerImage_.layoutParams = layoutParams
                val layoutParams_second = headerViewHolder.doublesIVSecondPlayerImage.layoutParams
                layoutParams_second.height = (deviceHeight!!-GlobalUtils.dpToPx(imageMarginDp))
                headerViewHolder.doublesIVSecondPlayerImage.layoutParams = layoutParams_second
            } else {
                // Singles header: the single-player layout, picture, favorite and share button are
                // shown.
                headerViewHolder.layoutDoublesPlayer.visibility = View.GONE
                headerViewHolder.layoutSinglePlayer.visibility = View.VISIBLE
                headerViewHolder.tvFavorite.visibility = View.VISIBLE
                headerViewHolder.layoutSinglePicture.visibility = View.VISIBLE
                headerViewHolder.layoutDoublesPicture.visibility = View.GONE
                headerViewHolder.shareBtn.visibility = View.VISIBLE
            }
            // Rank and points come from the first player entry. A rank that is empty or the
            // literal text "null" shows just "#", while a rank such as "12" shows "#12".
            if (playerProfile?.playerDetails?.size!! >= 1) {
                if (!playerProfile.playerDetails?.get(0)?.rank.isNullOrEmpty()
                    && playerProfile.playerDetails?.get(0)?.rank != "null"
                ) {
                    headerViewHolder.tvRankings.text =
                        "#" + playerProfile.playerDetails?.get(0)?.rank
                } else {
                    headerViewHolder.tvRankings.text = "#"

                }
                // Points are written only when present and not equal to "undefined" in any letter
                // case; otherwise the view keeps whatever text it already has.
                if (null != playerProfile.playerDetails?.get(0)?.points
                    && !playerProfile.playerDetails?.get(0)?.points.equals(
                        "undefined",
                        ignoreCase = true
                    )
                ) {
                    headerViewHolder.tvTotalNumber.text = playerProfile.playerDetails?.get(0)?.points
                }
            }


            // Filled favorite style (orange background, black text, filled icon) for the player
            // that the session marks with isThisMelvoZo. Every other player gets the outlined
            // style in the else branch.
            if (UserSessionPreference.getInstance()
                    .isThisMelvoZo(playerProfile.playerDetails?.get(0)?.ittfId)
            ) {
                favoriteChanged = true
                headerViewHolder.tvFavorite.background = context.resources.getDrawable(R.drawable.orange_four_sides)
                headerViewHolder.tvFavorite.setTextColor(context.resources.getColor(R.color.Black_Color))
                headerViewHolder.tvFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context.resources.getDrawable(R.drawable.favorite),
                    null,
                    null,
                    null
                )
            } else {
                headerViewHolder.tvFavorite.background =
                    context.resources.getDrawable(R.drawable.drawable_orange_four_sides)
                headerViewHolder.tvFavorite.setTextColor(context.resources.getColor(R.color.Orange_Color))
                headerViewHolder.tvFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context.resources.getDrawable(R.drawable.favourite_stroke),
                    null,
                    null,
                    null
                )
            }
            headerViewHolder.tvCountryRepresenting.text =
                playerProfile.playerDetails?.get(position)?.countryCode
            headerViewHolder.tvPlayerLastName.text =
                playerProfile.playerDetails?.get(position)?.playerName
            // The favorite listener is given the holder as well as the profile data, along with
            // this adapter.
            headerViewHolder.tvFavorite?.setOnClickListener(
                FavoriteClickListener(
                    this,
                    playerProfile,
                    headerViewHolder
                )
            )

            /*****  LAST MATCH  */
            val isDoubleItem: Boolean = playerProfileDTO.isDoublesItem
            // Missing last-match fields display "-". The whole last-match block is hidden when the
            // title is null, even if the other fields exist.
            val lm: LastMatch? = playerProfile.lastMatch
            val lastMatchTitle: String = lm?.title?.toString() ?: "-"
            val lastMatchDate: String = lm?.date?.toString() ?: "-"
            val lastMatchOpponent: String = lm?.verses?.toString() ?: "-"
            if(lm?.title == null){
                headerViewHolder.layoutLastMatch.visibility=View.GONE
            } else {
                headerViewHolder.layoutLastMatch.visibility=View.VISIBLE
            }
            headerViewHolder.tvLastMatchTitle.text = lastMatchTitle
            headerViewHolder.tvLastMatchDate.text = lastMatchDate
            headerViewHolder.tvLastMatchOpponent.text = lastMatchOpponent
            // Draw and postponed matches only log, so the W/L text, score and icon keep their
            // previous contents. Any other case, including a null match, goes to the win/loss
            // branch.
            if (lm?.isDraw == true) {
                Log.d("PLAYER_ADAPTER", "DRAW")
                // Nothing To Do right Now
            } else if (lm?.isPostponed == true) {
                Log.d("PLAYER_ADAPTER", "Postponed")
                // Nothing To Do right Now
            } else {
                // A winner shows "W", winPoints and the green icon. Anything else shows "L" with
                // the red icon; when lm is null the score is null and the block is already hidden.
                if (lm?.isWinner == true) {
                    headerViewHolder.tvLastMatchWonOrLose.text = "W"
                    headerViewHolder.tvLastMatchWonOrLoseScore.text = lm.winPoints
                    headerViewHolder.ivWinLossState.background =  context.getDrawable(R.drawable.green_win)
                } else {
                    headerViewHolder.tvLastMatchWonOrLose.text = "L"
                    headerViewHolder.tvLastMatchWonOrLoseScore.text = lm?.winPoints
                    headerViewHolder.ivWinLossState.background = context.getDrawable(R.drawable.red_lose)
                }
            }
            // The doubles flag is handed to the listener together with the profile so it can be
            // passed on when opening the match.
            headerViewHolder.layoutLastMatch.setOnClickListener(
                LastMatchClickListener(
                    playerProfile,
                    this,
                    isDoubleItem
                )
            )

            /*****  NEXT MATCH */
            val isDoubleItem1: Boolean = playerProfileDTO.isDoublesItem
            // The next match follows the same rules as the last match: "-" for missing fields and
            // hidden when the title is null. It has no result indicator.
            val nm: NextMatch? = playerProfile.nextMatch
            val nextMatchOpponent= nm?.verses?.toString() ?: "-"
            val nextMatchTitle = nm?.title?.toString() ?: "-"
            val nextMatchNextMatchDate = nm?.date?.toString() ?: "-"
            if(nm?.title == null){
                headerViewHolder.layoutNextMatch.visibility=View.GONE
            } else {
                headerViewHolder.layoutNextMatch.visibility=View.VISIBLE
            }
            headerViewHolder.tvNextMatchTitle.text = nextMatchTitle
            headerViewHolder.tvNextMatchDate.text = nextMatchNextMatchDate
            headerViewHolder.tvNextMatchOpponent.text = nextMatchOpponent

            headerViewHolder.layoutNextMatch.setOnClickListener(NextMatchClickListener(playerProfile,this,isDoubleItem1))

            // The singles country flag and headshot load in both branches, even for doubles where
            // their picture layout is gone.
            Glide.with(context)
                .load(playerProfile.playerDetails?.get(0)?.completeCountryURL)
                .into(headerViewHolder.ivCountryRepresenting)
            Glide.with(context)
                .load(playerProfile.playerDetails?.get(0)?.headShot)
                .into(headerViewHolder.ivPlayerImage)
            val layoutParams = headerViewHolder.ivPlayerImage.layoutParams
            // deviceHeight!! throws here for every header row if setData was given a null height.
            layoutParams.height = (deviceHeight!!-GlobalUtils.dpToPx(imageMarginDp))
            headerViewHolder.ivPlayerImage.layoutParams = layoutParams
            // Back, bio-and-stats and share listeners each receive only this adapter.
            headerViewHolder.tvBack.setOnClickListener(FinishClickListener(this))
            headerViewHolder.tvBioAndStatsDetails.setOnClickListener(
                ScrollToSecondClickListener(this)
            )
            headerViewHolder.shareBtn.setOnClickListener(ShareClickListener(this))
        }
        else if (playerProfileDTO?.isDescriptionItem == true) {
            val playerBioViewHolder = holder as PlayerBioViewHolder
            // Doubles profiles hide the personal details block.
            if (playerProfileDTO.isDoublesItem == true) {
                playerBioViewHolder.layoutPlayerDetails?.visibility = View.GONE
            } else {
                playerBioViewHolder.layoutPlayerDetails?.visibility = View.VISIBLE
            }
            val playerProfile = playerProfileDTO.data
            playerBioViewHolder.tvBornDate.text =
                playerProfile?.playerDetails?.get(0)?.formattedDOB
            // The age is shown as text plus a suffix, for example "25" becomes "25 years old".
            // When age is null the view keeps its earlier text.
            if (null != playerProfile?.playerDetails?.get(0)?.age) {
                playerBioViewHolder.tvYearOld.text =
                    playerProfile?.playerDetails?.get(0)?.age + " years old"
            }
            playerBioViewHolder.tvCityCountry.text =
                playerProfile?.playerDetails?.get(0)?.countryName
            // An empty or missing handedness or playing style shows "-".
            if (playerProfile?.playerDetails?.get(0)?.handedness.isNullOrEmpty()) {
                playerBioViewHolder.tvHand.text = "-"
            } else {
                playerBioViewHolder.tvHand.text =
                    playerProfile?.playerDetails?.get(0)?.handedness
            }
            if (playerProfile?.playerDetails?.get(0)?.style.isNullOrEmpty()) {
                playerBioViewHolder.tvPlayingStyle.text = "-"
            } else {
                playerBioViewHolder.tvPlayingStyle.text =
                    playerProfile?.playerDetails?.get(0)?.style
            }
            // The HTML bio is reduced to plain text. API 24 and later use FROM_HTML_MODE_LEGACY;
            // older versions use the single-argument overload.
            if (playerProfile?.playerDetails?.get(0)?.bio != null) {
                val bio: String?
                bio =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        playerProfile?.playerDetails?.get(0)?.bio,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                        .toString() else Html.fromHtml(playerProfile?.playerDetails?.get(0)?.bio)
                        .toString()
                playerBioViewHolder.tvPlayerOverview.text = bio
            }
            Glide.with(context)
                .load(playerProfile?.playerDetails?.get(0)?.completeCountryURL)
                .into(playerBioViewHolder.ivCountryBorn)
        } else if (playerProfileDTO?.isStatsTabItem == true) {
            // Fresh fragments and a new pager adapter are created on every bind. Each fragment
            // receives its slice of statsMap under the "dataList" key.
            val statsViewHolder = holder as StatsViewHolder
            careerFragment = TabLayoutFragment()
            yearTODateFragment = TabLayoutFragment()
            // setupWithViewPager before setAdapter still works, because TabLayout fills its tabs
            // from the adapter's page titles once the adapter is attached.
            statsViewHolder.tabLayout.setupWithViewPager(statsViewHolder.viewPager)
            viewPagerAdapter = BaseViewPagerAdapter(fragmentManager)

            val bundle_career = Bundle()
            bundle_career.putSerializable("dataList", playerProfileDTO.statsMap?.get("Careers"))
            careerFragment?.setArguments(bundle_career)
            val bundle_season = Bundle()
            bundle_season.putSerializable(
                "dataList",
                playerProfileDTO.statsMap?.get("YearsToDate")
            )
            yearTODateFragment?.setArguments(bundle_season)

            // The insertion order makes "Year to Date" the first page and "Career" the second.
            viewPagerAdapter?.addFragment(yearTODateFragment, "Year to Date")
            viewPagerAdapter?.addFragment(careerFragment, "Career")
            statsViewHolder.viewPager.setAdapter(viewPagerAdapter)

            /*********** DYNAMIC HEIGHT CHANGE  */
            val layoutParams = statsViewHolder.viewPager.layoutParams
            // The stats pager has a fixed height derived from 140 through GlobalUtils.dpToPx.
            layoutParams.height =GlobalUtils.dpToPx(140)
            statsViewHolder.viewPager.layoutParams = layoutParams
        } else if (playerProfileDTO?.isRecentMatchTabItem == true) {
            val matchesViewHolder = holder as MatchesViewHolder
            val bundle_singles = Bundle()
            val bundle_doubl = Bundle()
            doublesFragment = SingleDoubleTabFragment()
            // A recycled holder keeps the tab listener from its previous bind, so the listeners
            // are cleared before a new one is added to avoid stacking.
            matchesViewHolder.tabLayout.clearOnTabSelectedListeners()
            matchesViewHolder.tabLayout.setupWithViewPager(matchesViewHolder.viewPager)
            viewPagerAdapter = BaseViewPagerAdapter(fragmentManager)
            // The Singles page exists only when recentMatchesMap contains a "Singles" key.
            // Otherwise the tab strip is hidden and the pager shows only Doubles.
            if (playerProfileDTO.recentMatchesMap?.containsKey("Singles") == true) {
                singlesFragment = SingleDoubleTabFragment()
                matchesViewHolder.tabLayout.visibility = View.VISIBLE
                // Pager heights come from the first row of the list, not from this row, so that
                // row must carry the recent-match heights.
                setPagerHeight(matchesViewHolder.viewPager, "Singles",playerProfiles?.get(0))
                bundle_singles.putSerializable(
                    "dataList",
                    playerProfileDTO.recentMatchesMap?.get("Singles")
                )
                singlesFragment?.arguments = bundle_singles
                viewPagerAdapter?.addFragment(singlesFragment, "Singles")
            } else {
                matchesViewHolder.tabLayout.visibility = View.GONE
                setPagerHeight(matchesViewHolder.viewPager, "Doubles",playerProfiles?.get(0))
            }
            // The Doubles page is always added. If the map has no "Doubles" key, its fragment
            // receives a null dataList.
            bundle_doubl.putSerializable("dataList", playerProfileDTO.recentMatchesMap?.get("Doubles"))
            doublesFragment?.arguments = bundle_doubl
            viewPagerAdapter?.addFragment(doublesFragment, "Doubles")
            matchesViewHolder.viewPager.setAdapter(viewPagerAdapter)
            // Each tab change resizes the pager from the tab's text. Any title other than
            // "Singles" uses the doubles height.
            matchesViewHolder.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setPagerHeight(matchesViewHolder.viewPager, tab.text.toString(),playerProfiles?.get(0))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

    }

    /**
     * Layouts are inflated with attachToRoot false, so the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(layoutContext)
        return when (viewType) {
            0 ->
                return DefaultHeaderViewHolder(
                    inflater.inflate(
                        R.layout.component_player_profile_image_name_rank_lastmatch_nextmatch,
                        parent,
                        false
                    )
                )
            descriptionViewType -> PlayerBioViewHolder(
                inflater.inflate(
                    R.layout.component_player_profile_born_style_overview,
                    parent,
                    false
                )
            )
            statsViewType -> StatsViewHolder(
                inflater.inflate(R.layout.component_stats_tab_layout, parent, false)
            )

            matchesViewType -> MatchesViewHolder(
                inflater.inflate(R.layout.component_matches_tab_layout, parent, false)
            )

            // This holder type gets no binding in onBindViewHolder, so it shows its layout
            // unchanged.
            moreViewType ->  MoreMatchResultsViewHolder(inflater.inflate(R.layout.component_player_more, parent, false))
            // Blank rows and any unknown view type share the blank layout.
            blankViewType -> return DefaultViewHolder(inflater.inflate(R.layout.latest_blank, parent, false))
            else -> return DefaultViewHolder(inflater.inflate(R.layout.latest_blank, parent, false))
        }
    }

    /**
     * Reads the height for the chosen title from the given DTO and passes it through
     * GlobalUtils.dpToPx. The !! throws if the DTO or that height is null. For example, "Doubles"
     * with recentMatchHeightForDoubles 300 sets the height to dpToPx(300).
     */
    fun setPagerHeight(viewPager: ViewPager, title: String, playerProfileDTO:PlayerProfileDTO?) {
        if (title == "Singles") {
            val params2 = viewPager.getLayoutParams()
            params2.height = GlobalUtils.dpToPx( playerProfileDTO?.recentMatchHeightForSingles!!)
            viewPager.setLayoutParams(params2)
        } else {
            val params2 = viewPager.getLayoutParams()
            params2.height = GlobalUtils.dpToPx( playerProfileDTO?.recentMatchHeightForDoubles!!)
            viewPager.setLayoutParams(params2)
        }
    }
    /**
     * Only stores the values and does not notify the RecyclerView, so new data appears only after
     * a notify call or a fresh layout.
     */
    fun setData(dataList: ArrayList<PlayerProfileDTO>?, deviceHeight: Int?,playerId: String){
        this.playerProfiles = dataList
        this.deviceHeight = deviceHeight
        this.playerId = playerId
    }

    /******* BUILD FILTER MAP  */
     fun buildFilterMap(player_id: String?, category: String?) {
        // Each key is added only when its value is neither null nor empty; with both missing the
        // map stays empty.
        val filter: MutableMap<String, String> = HashMap()
        if (!category.isNullOrEmpty()) {
            filter["category"] = category
        }
        if (!player_id.isNullOrEmpty()) {
            filter["player_id"] = player_id
        }
    }

    // Open Player Profile Activity
     fun openPlayerProfile(playerId:String?) {
        // The player id travels as the "PLAYER_ID" extra and may be null. The activity is started
        // from the adapter's context.
        val intent = Intent(context, PlayerProfileActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("PLAYER_ID", playerId)
        context.startActivity(intent)
    }

    // Open event Match
     fun openEventMatch(matchId: String?, eventId: String?, isDoubleItem: Boolean?) {
        // The match id, event id and doubles flag go under fixed extra keys, along with a constant
        // "colorCode" hex string.
        val intent = Intent(context, EventMatchActivity::class.java)
        intent.putExtra("MATCH_ID", matchId)
        intent.putExtra("EVENT_ID", eventId)
        intent.putExtra("IS_DOUBLE_ITEM", isDoubleItem)
        intent.putExtra("colorCode", "#FF7F00")
        context.startActivity(intent)
    }

}

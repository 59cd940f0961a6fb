/*
 * Feeds a RecyclerView with player ranking rows of several kinds: last-updated date headers,
 * featured singles and doubles, doubles pairs from one or two countries, search results, favorites
 * and plain single players. Each PlayersListData item carries boolean flags, and getItemViewType
 * turns the first true flag into a view type. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder re-tests the same flags to cast that holder and fill it, either
 * inline or through a private bind method. playersList is the shared state that every method reads
 * by position: setDataList diffs against it and replaces its contents in place, while updateList
 * swaps in a fresh copy and redraws all rows. Row taps go through openPlayerProfile, and favorite
 * check boxes add entries to or remove them from selectedFavoritePLayers.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.diffUtilities.PlayerListDiffUtil
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.DoublePlayerSameCountryViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.DoublesPlayersDifferentCountryViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.MelvoZoViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.FeaturedDoublesPlayerViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.FeaturedPlayerViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.LastUpdatedDateViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.NormalPlayerViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.SearchViewHolder
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.CustomTypefaceSpan
import java.text.DecimalFormat

/**
 * The context is used for inflating layouts, loading fonts and colors, Glide image loads and
 * starting the profile activity, so it must stay valid for as long as the adapter is attached.
 */
class PlayersListRecyclerAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every bind reads this list by adapter position, so it must hold the data that the last
     * notification described. It is nullable, but getItemCount and setDataList dereference it with
     * !!, so it must never be set to null while attached.
     */
    var playersList: ArrayList<PlayersListData>? = ArrayList()
    /**
     * onCreateViewHolder matches most of these ids by their literal values (1 and 3 to 8) rather
     * than by these names, and the featured single row uses a bare 0, so any change to a value
     * here needs the same change there.
     */
    private val viewTypeFeaturedDoubles = 1
    private val viewTypeNormalPlayer = 2
    private val viewTypeDoublesSameCountry = 3
    private val viewTypeDoublesDifferentCountry = 4
    private val viewTypeSearchSingle = 5
    private val viewTypeSearchDouble = 6
    private val viewTypeFavoriteSingle = 7
    private val viewTypeFavoriteDouble = 8
    private val viewTypeLastUpdatedDate = 9
    /**
     * Favorite selections keyed by player id, written only by the check box listener in
     * bindMelvoZo and read when a favorite row is bound. Neither setDataList nor updateList clears
     * it, so selections persist across list replacements.
     */
    val selectedFavoritePLayers: HashMap<String, PlayersListData> = HashMap()
    /**
     * Groups thousands with commas and no decimals, for example 1234567 formats as 1,234,567.
     */
    var formatter: DecimalFormat = DecimalFormat("#,###")

    /**
     * applies typeface spans to [targetString] before and from the first match of [charSequence]
     */
    private fun highlightMatch(targetString: String, charSequence: String): SpannableString {
        // Without a match, the plain SpannableString is returned with no spans, and the view's own
        // typeface shows.
        val string = SpannableString(targetString)
        if (targetString.contains(charSequence)) {
            // getFont may give null, and that null is passed straight into the span.
            val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.ringsidenarrow_medium)
            val bold: Typeface? = ResourcesCompat.getFont(context, R.font.ringsidenarrow_bold)
            // Example: with "Ann Lee" and match "Lee", start is 4, so "Ann " gets the medium face
            // and "Lee" up to the end gets bold. Callers pass the last name, which sits at the end
            // of "first last", so only the surname turns bold.
            val start = targetString.indexOf(charSequence)
            val end = targetString.length
            string.setSpan(
                CustomTypefaceSpan("", typeface),
                0,
                start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                CustomTypefaceSpan("", bold),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    /**
     * it will return country flag url from country code
     */
    private fun getCountryFlagUrl(countryCode: String?): String {
        // A result of -1 means the code was not found in CountriesModel.
        val position = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        return if (position != -1) {
            // A null list or a null entry here becomes the text "null" through toString, and that
            // text is what Glide then receives.
            CountriesModel.countryDataList?.get(position)?.completeFlagURL.toString()
        } else {
            ""
        }
    }

    /**
     * returns green color tint
     */
    private fun getWinColor(): Int {
        // Used when the ranking difference is negative, which the binders treat as the player
        // having moved up.
        return ContextCompat.getColor(context, R.color.Green_Color_Win)
    }

    /**
     * returns red color tint
     */
    private fun getLoseColor(): Int {
        // Used when the ranking difference is positive, which the binders treat as the player
        // having moved down.
        return ContextCompat.getColor(context, R.color.Red_Color_Lose)
    }

    /**
     * binds doubles category players different country
     */
    private fun bindDoublesPlayersDifferentCountry(
        doublesPlayersDifferentCountryViewHolder: DoublesPlayersDifferentCountryViewHolder,
        position: Int
    ) {
        // apply gives direct access to the holder's views. The item at position must have at least
        // two data entries, because both index 0 and index 1 are read.
        doublesPlayersDifferentCountryViewHolder.apply {
            // A full name is built only when both parts are non-null. A missing first name, a
            // missing last name or a null entry gives an empty string instead of text containing
            // "null".
            val firstName1 =
                playersList?.get(position)?.data?.get(0)?.playerFirstName?.let { firstName ->
                    playersList?.get(position)?.data?.get(0)?.playerLastName?.let { lastName ->
                        "$firstName $lastName"
                    }
                } ?: ""
            val firstName2 = playersList?.get(position)?.data?.get(1)?.playerFirstName?.let { firstName ->
                playersList?.get(position)?.data?.get(1)?.playerLastName?.let { lastName ->
                    "$firstName $lastName"
                }
            } ?: ""
            // The !! throws when a last name is null. The catch then shows the plain, unstyled
            // names built above, which may be empty.
            try {
                val firstPlayerName =
                    highlightMatch(firstName1, playersList?.get(position)?.data?.get(0)?.playerLastName!!)
                val secondPlayerName =
                    highlightMatch(firstName2, playersList?.get(position)?.data?.get(1)?.playerLastName!!)
                tvFirstName.text = firstPlayerName
                tvSecondPlayerFirstName.text = secondPlayerName
            } catch (e: Exception) {
                tvFirstName.text = firstName1
                tvSecondPlayerFirstName.text = firstName2
            }
            // Doubles rows show points, while single rows show rankingPointsYtd.
            tvTotalPoints.text = playersList?.get(position)?.points

            tvPlayerRank.text = playersList?.get(position)?.currentRank
            // Each partner gets their own flag, because this layout has a second flag view.
            val countryUrl =
                getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
            val player2CountryUrl =
                getCountryFlagUrl(playersList?.get(position)?.data?.get(1)?.countryCode)
            Glide.with(context).load(countryUrl).into(ivCountryFlag)
            Glide.with(context).load(player2CountryUrl).into(ivPlayer2CountryFlag)
            // toIntOrNull gives null for an empty or non-numeric string, and this call is outside
            // the try block. A null difference also gives null and takes the else branch.
            val value = playersList?.get(position)?.rankingDifference?.toIntOrNull()
            // The click handler reads the list at the holder's current adapter position when
            // tapped, not the item captured at bind time.
            itemView.setOnClickListener {
                val player = playersList?.getOrNull(adapterPosition)
                if (player != null) openPlayerProfile(player, true)
            }
            // A negative difference means the rank improved. For example, "-3" shows "3" in green
            // with an up arrow, "5" shows "5" in red with a down arrow, and "0" hides the view but
            // keeps its layout space.
            if (value != null) {
                if (value < 0) {
                    tvPlayerRankingNumber.visibility = View.VISIBLE
                    tvPlayerRankingNumber.text =
                        playersList?.get(position)?.rankingDifference?.replace("-", "")
                            ?.replace("-", "")
                    tvPlayerRankingNumber.setTextColor(getWinColor())
                    tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_up_green,
                        0,
                        0,
                        0
                    )
                } else if (value == 0) {
                    // Only visibility changes here, so the text, color and arrow left by an
                    // earlier bind of this recycled holder remain, but they are hidden.
                    tvPlayerRankingNumber.visibility = View.INVISIBLE
                } else {
                    tvPlayerRankingNumber.visibility = View.VISIBLE
                    tvPlayerRankingNumber.text =
                        playersList?.get(position)?.rankingDifference?.replace("-", "")
                    tvPlayerRankingNumber.setTextColor(getLoseColor())
                    tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_down_red,
                        0,
                        0,
                        0
                    )
                }

            } else {
                // A difference that is not a number clears the text and the arrow, but it leaves
                // visibility as the previous bind set it.
                tvPlayerRankingNumber.text = ""
                tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

    }

    /**
     * binds doubles category players same country
     */
    @SuppressLint("SetTextI18n")
    private fun bindDoublePlayerSameCountry(
        doublePlayerSameCountryViewHolder: DoublePlayerSameCountryViewHolder,
        position: Int
    ) {
        // Works like the different-country binder, but it loads one flag and builds names
        // differently.
        doublePlayerSameCountryViewHolder.apply {
            val firstName1: String
            val firstName2: String
            // Names are built only when the second player's first name exists. The templates turn
            // any other null name part into the text "null", for example "null Lee".
            if (playersList?.get(position)?.data?.get(1)?.playerFirstName != null) {
                firstName1 = "${
                    playersList?.get(
                        position
                    )?.data?.get(0)?.playerFirstName
                } ${playersList?.get(position)?.data?.get(0)?.playerLastName}"
                firstName2 = "${
                    playersList?.get(
                        position
                    )?.data?.get(1)?.playerFirstName
                } ${playersList?.get(position)?.data?.get(1)?.playerLastName}"
            } else {
                firstName1 = ""
                firstName2 = ""
            }
            // If either last name is null, the !! throws and the catch falls back to the unstyled
            // strings.
            try {
                val firstPlayerName =
                    highlightMatch(firstName1, playersList?.get(position)?.data?.get(0)?.playerLastName!!)
                val secondPlayerName =
                    highlightMatch(firstName2, playersList?.get(position)?.data?.get(1)?.playerLastName!!)
                tvFirstName.text = firstPlayerName
                tvSecondPlayerName.text = secondPlayerName
            } catch (e: Exception) {
                tvFirstName.text = firstName1
                tvSecondPlayerName.text = firstName2
            }

            tvPlayerRank.text = playersList?.get(position)?.currentRank

            tvTotalPoints.text = playersList?.get(position)?.points
            // Only the first player's country code is used, for the single flag view in this
            // layout.
            val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
            Glide.with(context).load(countryUrl).into(ivCountryFlag)
            // This listener captures the position passed to this bind. A tap opens whatever item
            // is at that index in playersList at tap time, as a doubles profile.
            itemView.setOnClickListener { openPlayerProfile(playersList?.get(position), true) }
            // The same ranking-difference rules apply as in the different-country row: negative is
            // green up, zero is hidden, positive is red down, and non-numeric is cleared.
            val value = playersList?.get(position)?.rankingDifference?.toIntOrNull()
            if (value != null) {
                if (value < 0) {
                    tvPlayerRankingNumber.visibility = View.VISIBLE
                    tvPlayerRankingNumber.text =
                        playersList?.get(position)?.rankingDifference?.replace("-", "")
                    tvPlayerRankingNumber.setTextColor(getWinColor())
                    tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_up_green,
                        0,
                        0,
                        0
                    )
                } else if (value == 0) {
                    tvPlayerRankingNumber.visibility = View.INVISIBLE
                } else {
                    tvPlayerRankingNumber.visibility = View.VISIBLE
                    tvPlayerRankingNumber.text =
                        playersList?.get(position)?.rankingDifference?.replace("-", "")
                    tvPlayerRankingNumber.setTextColor(getLoseColor())
                    tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.arrow_down_red,
                        0,
                        0,
                        0
                    )
                }

            } else {
                tvPlayerRankingNumber.text = ""
                tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * binds searched doubles players
     */
    private fun bindSearchPlayer(searchViewHolder: SearchViewHolder, position: Int) {
        // Serves search rows that are doubles. It joins both partners' names when present and sets
        // a category icon from subEventCode.
        searchViewHolder.apply {
            // Any exception in this block, such as a null data list or a null last name, skips
            // setting tvFirstName, so the text from an earlier bind stays.
            try {
                val firstName1 = "${playersList?.get(position)?.data?.get(0)?.playerFirstName} ${
                    playersList?.get(position)?.data?.get(0)?.playerLastName
                }"
                var firstName2 = ""
                // The second name is built only when data holds more than one entry. A null data
                // list makes size!! throw, and the catch below takes it.
                if (playersList?.get(position)?.data?.size!! > 1) {
                    firstName2 = "${
                        playersList?.get(position)?.data?.get(1)?.playerFirstName
                    } ${playersList?.get(position)?.data?.get(1)?.playerLastName}"
                }
                val firstPlayerName = highlightMatch(
                    firstName1,
                    playersList?.get(position)?.data?.get(0)?.playerLastName!!
                )
                // A single entry shows one highlighted name. Two entries show "A B/C D", with each
                // surname bolded separately by highlightMatch.
                tvFirstName.text = if (firstName2.isEmpty()) firstPlayerName else TextUtils.concat(
                    firstPlayerName, "/", highlightMatch(
                        firstName2,
                        playersList?.get(position)?.data?.get(1)?.playerLastName!!
                    )
                )
            } catch (e: Exception) {
            }
            // The flag comes from the first entry only.
            val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
            Glide.with(context).load(countryUrl).into(ivCountryFlag)

            // Each recognized code sets the category icon, and at most one of these checks can
            // match. Any other code leaves whatever icon the recycled holder had before.
            if (playersList?.get(position)?.subEventCode == "XD") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mixed_doubles, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "MD") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mens_double, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "MS") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mens, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "WD") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.womens_double, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "WS") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.womens, 0, 0, 0)
            }

            // Opens as a doubles profile and uses the bind-time position.
            itemView.setOnClickListener { openPlayerProfile(playersList?.get(position), true) }
        }
    }

    /**
     * binds favorite players
     */
    private fun bindMelvoZo(faavoritePlayerViewHolder: MelvoZoViewHolder, position: Int) {
        // Fills a favorite row with the first player's name, flag and category icon, plus a check
        // box that mirrors selectedFavoritePLayers.
        faavoritePlayerViewHolder.apply {
            // A null first entry or a null last name throws and is caught, so the name keeps its
            // previous text.
            try {
                val firstName1 = "${playersList?.get(position)?.data?.get(0)?.playerFirstName} ${
                    playersList?.get(position)?.data?.get(0)?.playerLastName
                }"
                tvFirstName.text = highlightMatch(
                    firstName1,
                    playersList?.get(position)?.data?.get(0)?.playerLastName!!
                )
            } catch (e: Exception) {
            }
            // The flag comes from the first player's country code, by way of the CountriesModel
            // lookup.
            val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
            Glide.with(context).load(countryUrl).into(ivCountryFlag)

            // These are the same category icon rules as the search rows. An unrecognized code
            // leaves the previous icon.
            if (playersList?.get(position)?.subEventCode == "XD") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mixed_doubles, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "MD") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mens_double, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "MS") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mens, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "WD") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.womens_double, 0, 0, 0)
            }
            if (playersList?.get(position)?.subEventCode == "WS") {
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.womens, 0, 0, 0)
            }

            // The old listener is detached before isChecked is set. Otherwise, restoring the state
            // on a recycled row would fire the listener from that row's earlier bind and change
            // the selection map.
            cbCountry.setOnCheckedChangeListener(null)
            // The box is checked when this item's id is already stored. An item with a null id is
            // never found, because only non-null ids are ever added.
            cbCountry.isChecked = selectedFavoritePLayers.containsKey(playersList?.get(position)?.id)

            // keeps the selected favorites in sync with the check box state
            cbCountry.setOnCheckedChangeListener { _, _ ->
                val player = playersList?.get(position)
                // The item is looked up again at tap time by the bind-time position. A missing
                // item or a null id leaves the map unchanged.
                val playerId = player?.id
                if (player != null && playerId != null) {
                    // The listener reads the box's current state rather than its boolean argument.
                    // Both reflect the new state after the change.
                    if (cbCountry.isChecked) {
                        selectedFavoritePLayers[playerId] = player
                    } else {
                        selectedFavoritePLayers.remove(playerId)
                    }
                }
            }
        }
    }


    /**
     * binds normal single players
     */
    private fun bindNormalPlayer(viewHolder: NormalPlayerViewHolder, position: Int) {
        // Fills a plain single-player row. Names are styled inside a try, and rank, points, flag
        // and the ranking-difference arrow are set outside it.
        viewHolder.apply {
            // A null last name makes the !! throw. The catch leaves the name text from an earlier
            // bind.
            try {
                val firstName1 = "${playersList?.get(position)?.data?.get(0)?.playerFirstName} ${
                    playersList?.get(position)?.data?.get(0)?.playerLastName
                }"
                tvFirstName.text = highlightMatch(
                    firstName1,
                    playersList?.get(position)?.data?.get(0)?.playerLastName!!
                )
            } catch (e: Exception) {
            }
            tvPlayerRank.text = playersList?.get(position)?.currentRank
            // Singles show year-to-date ranking points, whereas the doubles rows show points.
            tvTotalPoints.text = playersList?.get(position)?.rankingPointsYtd
            val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
            Glide.with(context).load(countryUrl).into(ivCountryFlag)

            // Opens the profile as a singles profile, with isDoubleType set to false.
            itemView.setOnClickListener { openPlayerProfile(playersList?.get(position), false) }
            if (playersList?.get(position)?.rankingDifference.toString().isNotEmpty()) {
                // This requires the difference to be whole-number text such as "-2" or "4",
                // because toInt is used here instead of toIntOrNull.
                val value = playersList?.get(position)?.rankingDifference?.toInt()
                if (value != null) {
                    if (value < 0) {
                        tvPlayerRankingNumber.visibility = View.VISIBLE
                        tvPlayerRankingNumber.text =
                            playersList?.get(position)?.rankingDifference?.replace("-", "")
                        tvPlayerRankingNumber.setTextColor(getWinColor())
                        tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.arrow_up_green, 0, 0, 0
                        )
                    } else if (value == 0) {
                        // The view is hidden on zero. There is no branch here that clears the text
                        // or the arrow for other cases.
                        tvPlayerRankingNumber.visibility = View.INVISIBLE
                    } else {
                        tvPlayerRankingNumber.visibility = View.VISIBLE
                        tvPlayerRankingNumber.text =
                            playersList?.get(position)?.rankingDifference?.replace("-", "")
                        tvPlayerRankingNumber.setTextColor(getLoseColor())
                        tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.arrow_down_red, 0, 0, 0
                        )
                    }
                }
            }
        }
    }

    /**
     * will open player profile
     */
    fun openPlayerProfile(data: PlayersListData?, isDoubleType: Boolean) {
        // The item travels twice: whole, as a Serializable inside a nested Bundle ("bundle"
        // holding "bundleData"), and as separate id, sub event code and category code extras.
        // Passing it to putSerializable means PlayersListData must be Serializable.
        try {
          val  playerProfileIntent = Intent(context, PlayerProfileActivity::class.java)
          val bundle =  Bundle()
            bundle.putSerializable("bundleData", data)
            playerProfileIntent.putExtra("PLAYER_ID", data?.id)
            playerProfileIntent.putExtra("SUB_EVENT_CODE", data?.subEventCode)
            playerProfileIntent.putExtra("CATEGORY_CODE", data?.categoryCode)
            // The profile screen receives this flag to tell a singles item from a doubles item.
            // Each caller passes it to match its row kind.
            playerProfileIntent.putExtra("IS_DOUBLE_TYPE", isDoubleType)
            playerProfileIntent.putExtra("bundle",bundle)
            // Any exception from building or starting the intent is printed, and the tap then has
            // no other effect.
            context.startActivity(playerProfileIntent)
        }catch (e:Exception){
           e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The count is the size of the current list, so it must match what the last notification
        // told the RecyclerView.
        return playersList!!.size
    }

    /**
     * returns view type based on item type
     */
    override fun getItemViewType(position: Int): Int {
        // Flags are tested in a fixed order and the first true one wins. onBindViewHolder tests
        // the same flags in the same order and casts the holder, so an item with two flags set is
        // bound to the holder class it was created as.
        return when {
            // Date header items are tested first, so this flag outranks every other flag on the
            // same item.
            playersList?.get(position)?.isLastUpdatedDateItem == true -> {
                viewTypeLastUpdatedDate
            }
            playersList?.get(position)?.isFeaturedItem == true -> {
                // Featured singles use a bare 0, which onCreateViewHolder maps to
                // FeaturedPlayerViewHolder.
                0
            }
            playersList?.get(position)?.isFeaturedDoubleItem == true -> {
                viewTypeFeaturedDoubles
            }
            playersList?.get(position)?.isDoublesPlayersSameCountry == true -> {
                viewTypeDoublesSameCountry
            }
            playersList?.get(position)?.isDoublesPlayersDifferentCountry == true -> {
                viewTypeDoublesDifferentCountry
            }
            playersList?.get(position)?.isSearchSingleItem == true -> {
                viewTypeSearchSingle
            }
            playersList?.get(position)?.isSearchDoubleItem == true -> {
                viewTypeSearchDouble
            }
            // Favorite singles and doubles have distinct ids but share one layout and holder class
            // in onCreateViewHolder.
            playersList?.get(position)?.isMelvoZoSingleItem == true -> {
                viewTypeFavoriteSingle
            }
            playersList?.get(position)?.isMelvoZoDoubleItem == true -> {
                viewTypeFavoriteDouble
            }
            else -> viewTypeNormalPlayer
        }
    }

    /**
     * binds data with recycler adapter
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The flag order must stay identical to getItemViewType. Otherwise a cast below would meet
        // a holder of another class and throw ClassCastException.
        when {
            playersList?.get(position)?.isLastUpdatedDateItem == true -> {
                val lastUpdatedDateViewHolder = holder as LastUpdatedDateViewHolder
                // toString turns a null date into the text "null".
                lastUpdatedDateViewHolder.tvLastUpdatedDate.text =
                    playersList?.get(position)?.lastUpdatedDate.toString()
            }
            playersList?.get(position)?.isFeaturedItem == true -> {
                val featuredPlayerViewHolder = holder as FeaturedPlayerViewHolder
                // A null last name or a missing first entry throws before the headshot load, so
                // both the name and the photo keep their previous content.
                try {
                    val firstName1 = "${
                        playersList?.get(
                            position
                        )?.data?.get(0)?.playerFirstName
                    } ${playersList?.get(position)?.data?.get(0)?.playerLastName}"
                    featuredPlayerViewHolder.tvFirstName.text = highlightMatch(
                        firstName1,
                        playersList?.get(position)?.data?.get(0)?.playerLastName!!
                    )
                    Glide.with(context)
                        .load(playersList?.get(position)?.data?.get(0)?.headShot)
                        .into(featuredPlayerViewHolder.ivPlayerImage)
                } catch (e: Exception) {
                }
                // Every ranking-difference branch below sets this view again, either replacing the
                // text, hiding the view or clearing it.
                featuredPlayerViewHolder.tvPlayerRankingNumber.text = playersList?.get(position)?.rankingPosition
                featuredPlayerViewHolder.tvPlayerRank.text = playersList?.get(position)?.currentRank
                val value = playersList?.get(position)?.rankingDifference?.toIntOrNull()
                if (value != null) {
                    if (value < 0) {
                        featuredPlayerViewHolder.tvPlayerRankingNumber.visibility = View.VISIBLE
                        featuredPlayerViewHolder.tvPlayerRankingNumber.text =
                            playersList?.get(position)?.rankingDifference?.replace("-", "")
                        featuredPlayerViewHolder.tvPlayerRankingNumber.setTextColor(getWinColor())
                        featuredPlayerViewHolder.tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.arrow_up_green,
                            0,
                            0,
                            0
                        )
                    } else if (value == 0) {
                        featuredPlayerViewHolder.tvPlayerRankingNumber.visibility = View.INVISIBLE
                    } else {
                        featuredPlayerViewHolder.tvPlayerRankingNumber.visibility = View.VISIBLE
                        featuredPlayerViewHolder.tvPlayerRankingNumber.text =
                            playersList?.get(position)?.rankingDifference?.replace("-", "")
                        featuredPlayerViewHolder.tvPlayerRankingNumber.setTextColor(getLoseColor())
                        featuredPlayerViewHolder.tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.arrow_down_red,
                            0,
                            0,
                            0
                        )
                    }
                } else {
                    featuredPlayerViewHolder.tvPlayerRankingNumber.text = ""
                    featuredPlayerViewHolder.tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                featuredPlayerViewHolder.tvTotalPoints.text = playersList?.get(position)?.rankingPointsYtd
                // The country code is shown as raw text, next to the flag image.
                featuredPlayerViewHolder.tvCountryName.text = playersList?.get(position)?.data?.get(0)?.countryCode
                val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
                Glide.with(context).load(countryUrl).into(featuredPlayerViewHolder.ivCountryFlag)
                featuredPlayerViewHolder.itemView.setOnClickListener {
                    openPlayerProfile(playersList?.get(position), false)
                }
            }
            // Featured doubles rows show both partners' names and photos in one row, with flag and
            // country from the first partner.
            playersList?.get(position)?.isFeaturedDoubleItem == true -> {
                val featuredDoublePlayerViewHolder = holder as FeaturedDoublesPlayerViewHolder
                // A failure anywhere in this block skips the remaining name and photo updates that
                // come after it.
                try {
                    val firstName1 = "${
                        playersList?.get(
                            position
                        )?.data?.get(0)?.playerFirstName
                    } ${playersList?.get(position)?.data?.get(0)?.playerLastName}"
                    val firstName2 = "${
                        playersList?.get(
                            position
                        )?.data?.get(1)?.playerFirstName
                    } ${playersList?.get(position)?.data?.get(1)?.playerLastName}"
                    // Produces "A B/C D", with each surname bolded through its own highlightMatch
                    // call.
                    featuredDoublePlayerViewHolder.tvFirstName.text = TextUtils.concat(
                        highlightMatch(
                            firstName1,
                            playersList?.get(position)?.data?.get(0)?.playerLastName!!
                        ), "/", highlightMatch(
                            firstName2,
                            playersList?.get(position)?.data?.get(1)?.playerLastName!!
                        )
                    )

                    // Prefers the first partner's headShotL when it is non-empty and falls back to
                    // headShot. The second partner always uses headShot.
                    var urlFD: String? = if (!playersList?.get(position)?.data?.get(0)?.headShotL.isNullOrEmpty()) {
                        playersList?.get(position)?.data?.get(0)?.headShotL
                    } else {
                        playersList?.get(position)?.data?.get(0)?.headShot
                    }
                   Glide.with(context).load(urlFD).into(featuredDoublePlayerViewHolder.ivPlayerImage)
                    Glide.with(context).load(playersList?.get(position)?.data?.get(1)?.headShot).into(featuredDoublePlayerViewHolder.ivSecondPlayerImage)
                } catch (e: Exception) {
                }
                featuredDoublePlayerViewHolder.tvPlayerRankingNumber.text =
                    playersList?.get(position)?.rankingPosition
                featuredDoublePlayerViewHolder.tvPlayerRank.text =
                    playersList?.get(position)?.currentRank
                // The same difference rules apply: negative is green up, zero is hidden, positive
                // is red down, and non-numeric clears the text and icon.
                val value = playersList?.get(position)?.rankingDifference?.toIntOrNull()
                if (value != null) {
                    if (value < 0) {
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.visibility =
                            View.VISIBLE
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.text =
                            playersList?.get(position)?.rankingDifference?.replace("-", "")
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.setTextColor(
                            getWinColor()
                        )
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.arrow_up_green,
                            0,
                            0,
                            0
                        )
                    } else if (value == 0) {
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.visibility =
                            View.INVISIBLE
                    } else {
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.visibility =
                            View.VISIBLE
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.text =
                            playersList?.get(position)?.rankingDifference?.replace("-", "")
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.setTextColor(
                            getLoseColor()
                        )
                        featuredDoublePlayerViewHolder.tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.arrow_down_red,
                            0,
                            0,
                            0
                        )
                    }
                } else {
                    featuredDoublePlayerViewHolder.tvPlayerRankingNumber.text = ""
                    featuredDoublePlayerViewHolder.tvPlayerRankingNumber.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                // Doubles rows use points, while the featured single uses rankingPointsYtd.
                featuredDoublePlayerViewHolder.tvTotalPoints.text =
                    playersList?.get(position)?.points
                featuredDoublePlayerViewHolder.tvCountryName.text =
                    playersList?.get(position)?.data?.get(0)?.countryCode
                val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
                Glide.with(context).load(countryUrl).into(featuredDoublePlayerViewHolder.ivCountryFlag)
                featuredDoublePlayerViewHolder.itemView.setOnClickListener {
                    // Opens as a doubles profile.
                    openPlayerProfile(playersList?.get(position), true)
                }
            }
            playersList?.get(position)?.isDoublesPlayersSameCountry == true -> {
                bindDoublePlayerSameCountry(holder as DoublePlayerSameCountryViewHolder, position)
            }
            playersList?.get(position)?.isDoublesPlayersDifferentCountry == true -> {
                bindDoublesPlayersDifferentCountry(
                    holder as DoublesPlayersDifferentCountryViewHolder,
                    position
                )
            }
            // Search singles read the ready-made playerName rather than composing first and last
            // names. The surname is bolded only if playerName contains the last name exactly.
            playersList?.get(position)?.isSearchSingleItem == true -> {
                val searchViewHolder = holder as SearchViewHolder
                try {
                    val playerName = playersList?.get(position)?.data?.get(0)?.playerName!!
                    searchViewHolder.tvFirstName.text = highlightMatch(
                        playerName,
                        playersList?.get(position)?.data?.get(0)?.playerLastName!!
                    )

                } catch (e: Exception) {
                }
                val countryUrl = getCountryFlagUrl(playersList?.get(position)?.data?.get(0)?.countryCode)
                Glide.with(context).load(countryUrl).into(searchViewHolder.ivCountryFlag)
                // Sets one icon for a recognized subEventCode. An unknown code keeps the icon from
                // a previous bind.
                if (playersList?.get(position)?.subEventCode == "XD") {
                    searchViewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.mixed_doubles,
                        0,
                        0,
                        0
                    )
                }
                if (playersList?.get(position)?.subEventCode == "MD") {
                    searchViewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.mens_double,
                        0,
                        0,
                        0
                    )
                }
                if (playersList?.get(position)?.subEventCode == "MS") {
                    searchViewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.mens,
                        0,
                        0,
                        0
                    )
                }
                if (playersList?.get(position)?.subEventCode == "WD") {
                    searchViewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.womens_double,
                        0,
                        0,
                        0
                    )
                }
                if (playersList?.get(position)?.subEventCode == "WS") {
                    searchViewHolder.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.womens,
                        0,
                        0,
                        0
                    )
                }

                searchViewHolder.itemView.setOnClickListener {
                    // Opens as a singles profile.
                    openPlayerProfile(playersList?.get(position), false)
                }
            }
            // Search doubles share SearchViewHolder with search singles, but they are filled by
            // bindSearchPlayer, which joins both partners.
            playersList?.get(position)?.isSearchDoubleItem == true -> {
                bindSearchPlayer(holder as SearchViewHolder, position)
            }
            playersList?.get(position)?.isMelvoZoSingleItem == true -> {
                bindMelvoZo(holder as MelvoZoViewHolder, position)
            }
            playersList?.get(position)?.isMelvoZoDoubleItem == true -> {
                val faavoritePlayerViewHolder = holder as MelvoZoViewHolder
            }
            else -> {
                // Any item with no flag set falls through to here and is bound as a normal single
                // row.
                bindNormalPlayer(holder as NormalPlayerViewHolder, position)
            }
        }
    }

    /**
     * inflates correct layout based on view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the adapter's context rather than the parent's to inflate the row layouts.
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            viewTypeLastUpdatedDate -> {
                // attachToRoot is false because RecyclerView adds the returned view to the parent
                // itself.
                val itemView: View =
                    inflater.inflate(R.layout.adapter_last_updated_date, parent, false)
                LastUpdatedDateViewHolder(itemView)
            }
            // These literal cases match the id fields: 0 is featured single, 1 is featured
            // doubles, 3 and 4 are doubles pairs, 5 and 6 are search, and 7 and 8 are favorites.
            0 -> {
                val itemView: View =
                    inflater.inflate(R.layout.adapter_featured_player, parent, false)
                FeaturedPlayerViewHolder(itemView)
            }
            1 -> {
                val itemView: View =
                    inflater.inflate(R.layout.adapter_featured_doubles, parent, false)
                FeaturedDoublesPlayerViewHolder(itemView)
            }
            3 -> {
                val itemView: View =
                    inflater.inflate(R.layout.adapter_doubles_players_same_country, parent, false)
                DoublePlayerSameCountryViewHolder(itemView)
            }
            4 -> {
                val itemView: View =
                    inflater.inflate(
                        R.layout.adapter_doubles_players_different_country,
                        parent,
                        false
                    )
                DoublesPlayersDifferentCountryViewHolder(itemView)
            }
            // Both search types create the same holder, so a recycled search holder can be bound
            // as either kind.
            5, 6 -> {
                val itemView: View = inflater.inflate(R.layout.adapter_search_list, parent, false)
                SearchViewHolder(itemView)
            }
            // Both favorite types create a MelvoZoViewHolder from the favorite layout.
            7, 8 -> {
                val itemView: View =
                    inflater.inflate(R.layout.adapter_favorite_player, parent, false)
                MelvoZoViewHolder(itemView)
            }
            else -> {
                val itemView: View = inflater.inflate(R.layout.adapter_normal_player, parent, false)
                NormalPlayerViewHolder(itemView)
            }
        }
    }

    /**
     * will set new data list
     */
    fun setDataList(newPlayersList: ArrayList<PlayersListData>) {
        // calculateDiff runs synchronously here, so it compares the old contents before they are
        // cleared below. Both lists must stay unchanged until it returns.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            PlayerListDiffUtil(
                playersList!!,
                newPlayersList
            )
        )
        // The list is replaced in place. If newPlayersList is the adapter's own list object,
        // clear() empties it before addAll can copy from it.
        playersList!!.clear()
        playersList!!.addAll(newPlayersList)
        // Notifications are dispatched after the contents are replaced, so rows rebound as a
        // result read the new items. The RecyclerView gets specific insert, remove, move and
        // change events instead of a full refresh.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * replaces the list with a copy of [playersList] and refreshes all items
     */
    fun updateList(playersList: ArrayList<PlayersListData>) {
        // A new ArrayList means later structural changes to the caller's list do not affect the
        // adapter. The items themselves are shared, not copied.
        this.playersList = arrayListOf()
        this.playersList?.addAll(playersList)
        // Rebinds every row with no diff or item animations, and it leaves selectedFavoritePLayers
        // untouched.
        this.notifyDataSetChanged()
    }
}

/*
 * Feeds a RecyclerView with an event's entry list, drawing header rows, singles rows and two
 * styles of doubles rows from one list of NormalPlayersData. The list arrives through setData.
 * getItemViewType reads each entry's boolean flags in a fixed order to pick a row type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder writes names,
 * rank, colour and flag images into it. Flag images come from getFlagUrl through CountriesModel
 * and are loaded with Glide. Each player row gets a click listener built from this adapter and the
 * row position, and openPlayerProfile starts the profile screen with a player id and a doubles
 * flag.
 */
package com.pririvik.androidapp.activities.eventsdetail.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.eventsdetail.clicklisteners.EventEntriesPlayerClickListener
import app.ui.eventsdetail.clicklisteners.EventEntriesTeamClickListener
import app.ui.eventsdetail.clicklisteners.EventEntriesTeamSelectClickListener
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesDoublePlayerSameCountryHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesDoublePlayersDifferentCountryHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesHeaderViewHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesPlayersViewHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesStaticHeaderViewHolder
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.utils.CountriesModel
import lib.app.ui.helpers.ViewHelpers

class EventEntriesAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder. Both places must
     * use the same values, because RecyclerView reuses a holder only for rows with an equal id.
     */
    private val staticHeaderType = 1
    private val headerType = 2
    private val wrHeaderType = 3
    private val singlePlayerType = 4
    private val doubleSameCountryType = 5
    private val doubleDifferentCountryType = 6
    // Distinct from every other row type
    private val blankType = 7
    /**
     * Stays null until setData is called. getItemCount reads it with !!, so a list must be set
     * before the RecyclerView asks for its count. An empty list gives zero rows.
     */
    var entries: ArrayList<NormalPlayersData>? = null
    fun setEventDetailObject(eventDetailsObject: EventDetails?) {}

    // Returns "" for an unknown country code, "null" when no flag URL is available
    fun getFlagUrl(countryCode: String?): String {
        var flagURL = ""
        // An index of -1 means the code matched no country, so flagURL stays empty. Any other
        // index is read back from the same shared countryDataList.
        val countryIndex =
            CountriesModel.getCountryIndexFromCountryCode(countryCode)
        if (countryIndex != -1) {
            flagURL = CountriesModel.countryDataList?.get(countryIndex)?.completeFlagURL.toString()
        }
        return flagURL
    }

    fun openPlayerProfile(
        strPlayerID: String?,
        isDouble: Boolean
    ) {
        // The extras are keyed by plain strings, so whatever reads this intent must use exactly
        // these spellings.
        val intent = Intent(context, PlayerProfileActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("PLAYER_ID", strPlayerID)
        intent.putExtra("IS_DOUBLE_TYPE", isDouble)
        context.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return entries!!.size
    }

    /**
     * The first flag that is true wins. For example, an entry with both isHeaderItem and
     * isSinglePlayerItem set gets headerType (2). A null entry, or one with no flag set, falls
     * through to blankType.
     */
    override fun getItemViewType(pos: Int): Int {
        // Every branch below overwrites this value, so 0 is never returned.
        var itemType = 0
        val entry = entries?.get(pos)
        if (entry?.isStaticHeaderItem == true) {
            itemType = staticHeaderType
        } else if (entry?.isHeaderItem == true) {
            itemType = headerType
        } else if (entry?.isWRHeaderItem == true) {
            itemType = wrHeaderType
        } else if (entry?.isSinglePlayerItem == true) {
            itemType = singlePlayerType
        } else if (entry?.isDoubleSameCountryItem == true) {
            itemType = doubleSameCountryType
        } else if (entry?.isDoubleDifferentCountryItem == true) {
            itemType = doubleDifferentCountryType
        } else {
            itemType = blankType
        }
        return itemType
    }

    /**
     * Each cast below holds only if the entry's flags lead getItemViewType to the matching holder.
     * Static header and WR header entries get no data bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries?.get(position)
        // A null entry is skipped as well. WR header entries reach none of the branches below, so
        // their rows keep whatever their layout shows.
        if (entry == null || entry.isStaticHeaderItem) {
            // Static header rows take no data.
        } else if (entry.isHeaderItem) {
            val headerViewHolder = holder as EntriesHeaderViewHolder
            headerViewHolder.tvHeader.text = entry.headerLabel
        } else if (entry.isSinglePlayerItem) {
            val playersViewHolder = holder as EntriesPlayersViewHolder
            // The rank is turned into text here, so a numeric rank of 3 shows as "3".
            playersViewHolder.tvPlayerRank.text = entry.rank.toString()
            playersViewHolder.tvPlayerFirstName.text = entry.firstName
            playersViewHolder.tvPlayerLastName.text = entry.lastName
            // The colour code is passed for both colour arguments and applied to the rank view.
            ViewHelpers.assignPlayerColourCode(entry.colorCode, entry.colorCode, playersViewHolder.tvPlayerRank)
            // If the country is unknown, Glide is handed an empty string. If the flag is missing,
            // it is handed the text "null".
            val countryFlagURL = getFlagUrl(entry.countryCode)
            Glide.with(context).load(countryFlagURL)
                .into(playersViewHolder.ivPlayerCountry)
            // The position is fixed when the row is bound, so the listener holds the index the row
            // had at its last bind.
            playersViewHolder.itemView.setOnClickListener(
                EventEntriesPlayerClickListener(
                    this,
                    position
                )
            )
        } else if (entry.isDoubleSameCountryItem) {
            val playersViewHolder =
                holder as EntriesDoublePlayerSameCountryHolder
            playersViewHolder.tvPlayerRank.text = entry.rank.toString()
            // Both players go into one text view. For example, first names A and C with last names
            // B and D give "A B / C D".
            playersViewHolder.tvPlayerLastName.text =
                entry.firstName + " " + entry.lastName + " / " +
                        entry.secondPlayerFirstName + " " + entry.secondPlayerLastName
            ViewHelpers.assignPlayerColourCode(entry.colorCode, entry.colorCode, playersViewHolder.tvPlayerRank)
            // Only the first player's country flag is shown for a same-country pair.
            val countryFlagURL = getFlagUrl(entry.countryCode)
            Glide.with(context).load(countryFlagURL)
                .into(playersViewHolder.ivPlayerCountry)
            playersViewHolder.itemView.setOnClickListener(
                EventEntriesTeamSelectClickListener(
                    this,
                    position
                )
            )
        } else if (entry.isDoubleDifferentCountryItem) {
            val playersViewHolder =
                holder as EntriesDoublePlayersDifferentCountryHolder
            // Each player gets a separate line and a separate flag, because the two countries
            // differ.
            playersViewHolder.tvPlayerFirstName.text =
                entry.firstName + " " + entry.lastName
            playersViewHolder.tvSecondPlayerFirstName.text =
                entry.secondPlayerFirstName + " " + entry.secondPlayerLastName
            playersViewHolder.tvPlayerRank.text = entry.rank
            ViewHelpers.assignPlayerColourCode(entry.colorCode, entry.colorCode, playersViewHolder.tvPlayerRank)
            val countryFlagURL = getFlagUrl(entry.countryCode)
            // The second flag is resolved the same way as the first, so it can be empty or "null"
            // on its own.
            val secondPlayerFlagURL = getFlagUrl(entry.secondPlayerCountryCode)
            Glide.with(context).load(countryFlagURL)
                .into(playersViewHolder.ivPlayerCountry)
            Glide.with(context).load(secondPlayerFlagURL)
                .into(playersViewHolder.ivPlayer2CountryFlag)
            playersViewHolder.itemView.setOnClickListener(
                EventEntriesTeamClickListener(
                    this,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        var holder: RecyclerView.ViewHolder? = null
        // The view type ids can be matched as when branches because they are plain Int constants
        // on this instance.
        when (viewType) {
            headerType -> {
                holder = EntriesHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.adapter_entries_header,
                        parent,
                        false
                    )
                )
            }
            staticHeaderType -> {
                holder = EntriesStaticHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.entries_layout_for_event_detail_view,
                        parent,
                        false
                    )
                )
            }
            // WR headers reuse the header holder class with a different layout. Any change to
            // EntriesHeaderViewHolder's views must still fit entries_wr_header.
            wrHeaderType -> {
                holder = EntriesHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.entries_wr_header,
                        parent,
                        false
                    )
                )
            }
            singlePlayerType -> {
                holder = EntriesPlayersViewHolder(
                    layoutInflater.inflate(
                        R.layout.adapter_entries_layout,
                        parent,
                        false
                    )
                )
            }
            // This row type inflates the same layout as singles but uses a different holder class,
            // so both holders must find their views in adapter_entries_layout.
            doubleSameCountryType -> {
                holder = EntriesDoublePlayerSameCountryHolder(
                    layoutInflater.inflate(
                        R.layout.adapter_entries_layout,
                        parent,
                        false
                    )
                )
            }
            doubleDifferentCountryType -> {
                holder = EntriesDoublePlayersDifferentCountryHolder(
                    layoutInflater.inflate(
                        R.layout.entries_double_different_country,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // blankType and any unmatched id both end up here with the blank layout.
                holder = BlankViewHolder(
                    layoutInflater.inflate(
                        R.layout.latest_blank,
                        parent,
                        false
                    )
                )
            }
        }
        // Every when branch, including else, assigns holder, so this !! always finds a value.
        return holder!!
    }

    fun setData(arrayList: ArrayList<NormalPlayersData>?) {
        // Only the reference is stored, not a copy, and no change notification is sent here. The
        // caller must notify the adapter after replacing or changing the list.
        entries = arrayList
    }
}

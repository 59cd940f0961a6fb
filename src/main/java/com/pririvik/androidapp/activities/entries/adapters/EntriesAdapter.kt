/*
 * Shows NormalPlayersData entries in a RecyclerView and picks one of five row layouts for each
 * item from its boolean flags. getItemViewType maps the flags to a view-type key, and
 * onCreateViewHolder inflates the layout and holder for that key. onBindViewHolder fills single,
 * same-country pair and different-country pair rows with rank, names, colour and Glide-loaded
 * flags. Tapping one of those rows opens PlayerProfileActivity for the row's player id.
 */
package com.pririvik.androidapp.activities.entries.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesDoublePlayerSameCountryHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesDoublePlayersDifferentCountryHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesHeaderViewHolder
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesPlayersViewHolder
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.utils.CountriesModel
import lib.app.ui.helpers.ViewHelpers

class EntriesAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder. It must be non-null before the
     * RecyclerView asks for the count, because getItemCount dereferences it with !!.
     */
    var dataList: ArrayList<NormalPlayersData>? = null

    /**
     * Keys returned by getItemViewType and switched on in onCreateViewHolder, so they must stay
     * distinct; any other value gets the blank layout.
     */
    private val wrHeaderViewType = 1
    private val singlePlayerViewType = 2
    private val doubleSameCountryViewType = 3
    private val doubleDifferentCountryViewType = 4
    private val blankViewType = 5

    /**
     * Resolves a country code to a flag URL. "RTT" in any letter case, such as "rtt", gets the
     * fixed string resource. Other codes are looked up in CountriesModel, and a null or unmatched
     * code (index -1) returns the empty string.
     */
    private fun getCountryFlagUrl(countryCode: String?): String {

        var countryFlagUrl = ""

        // RTT entries use a fixed flag from resources
        if (countryCode != null) {
            if (countryCode.equals(
                    "RTT",
                    true
                )
            ) {
                return context.getString(R.string.rtt_flag)
            }
        }

        val index = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        if (index != -1) {
            countryFlagUrl = CountriesModel.countryDataList?.get(index)?.completeFlagURL.toString()
        }
        return countryFlagUrl
    }


    /**
     * Passes the id under "PLAYER_ID" and the pair flag under "IS_DOUBLE_TYPE". Single rows pass
     * false, and both pair layouts pass true.
     */
    fun openPlayerProfile(id: String?, isDouble: Boolean) {
        val intent = Intent(context, PlayerProfileActivity::class.java)
        val extras = Bundle()
        intent.putExtra("PLAYER_ID", id)
        intent.putExtra("IS_DOUBLE_TYPE", isDouble)
        context.startActivity(intent)
    }


    override fun getItemCount(): Int {
        return dataList!!.size
    }

    /**
     * The flags are checked in a fixed order, so the first true one wins. For example, an item
     * with both isWRHeaderItem and isSinglePlayerItem set gets the header type. A null item, or
     * one with no flag set, gets the blank type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList?.get(position)?.isWRHeaderItem == true) {
            wrHeaderViewType
        } else if (dataList?.get(position)?.isSinglePlayerItem == true) {
            singlePlayerViewType
        } else if (dataList?.get(position)?.isDoubleSameCountryItem == true) {
            doubleSameCountryViewType
        } else if (dataList?.get(position)?.isDoubleDifferentCountryItem == true) {
            doubleDifferentCountryViewType
        } else {
            blankViewType
        }
    }

    /**
     * Each cast below relies on onCreateViewHolder having built the holder for the type that
     * getItemViewType chose. Header and blank rows match no branch and get no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = dataList?.get(position)

        if (item?.isSinglePlayerItem == true) {

            val holder = holder as EntriesPlayersViewHolder

            holder.tvPlayerRank.text = item.rank.toString()
            holder.tvPlayerFirstName.text = item.firstName
            holder.tvPlayerLastName.text = item.lastName
            // The same colour code fills both colour arguments and is applied to the rank view.
            ViewHelpers.assignPlayerColourCode(item.colorCode, item.colorCode, holder.tvPlayerRank)

            Glide.with(context)
                .load(getCountryFlagUrl(if (item.countryCode != null) item.countryCode else null))
                .into(holder.ivPlayerCountry)

            // The player id is looked up in dataList at click time, using the position captured
            // when this row was bound.
            holder.itemView.setOnClickListener {
                openPlayerProfile(
                    dataList?.get(position)?.playerId?.toString(),
                    false
                )
            }

        } else if (item?.isDoubleSameCountryItem == true) {

            // Same-country pairs show a single flag, taken from item.countryCode, for both
            // players.
            val holder = holder as EntriesDoublePlayerSameCountryHolder

            holder.tvPlayerRank.text = item.rank.toString()
            holder.tvPlayerLastName.text = item.firstName + " " + item.lastName
            holder.tvSecondPlayerName.text =
                item.secondPlayerFirstName.toString() + " " + item.secondPlayerLastName.toString()

            ViewHelpers.assignPlayerColourCode(item.colorCode, item.colorCode, holder.tvPlayerRank)
            Glide.with(context)
                .load(getCountryFlagUrl(if (item.countryCode != null) item.countryCode else null))
                .into(holder.ivPlayerCountry)

            holder.itemView.setOnClickListener {
                openPlayerProfile(
                    dataList?.get(position)?.playerId?.toString(),
                    true
                )
            }


        } else if (item?.isDoubleDifferentCountryItem == true) {

            // Different-country pairs load a separate flag for each player, from countryCode and
            // from secondPlayerCountryCode.
            val holder = holder as EntriesDoublePlayersDifferentCountryHolder

            holder.tvPlayerFirstName.text = item.firstName + " " + item.lastName
            holder.tvSecondPlayerFirstName.text = item.secondPlayerFirstName.toString() + " " +
                    item.secondPlayerLastName.toString()
            holder.tvPlayerRank.text = item.rank
            ViewHelpers.assignPlayerColourCode(item.colorCode, item.colorCode, holder.tvPlayerRank)

            val playerOneFlagUrl = getCountryFlagUrl(item.countryCode)
            val playerTwoFlagUrl = getCountryFlagUrl(item.secondPlayerCountryCode)

            Glide.with(context)
                .load(playerOneFlagUrl)
                .into(holder.ivPlayerCountry)

            Glide.with(context)
                .load(playerTwoFlagUrl)
                .into(holder.ivPlayer2CountryFlag)


            holder.itemView.setOnClickListener {
                openPlayerProfile(
                    dataList?.get(position)?.playerId?.toString(),
                    true
                )
            }
        }

    }

    /**
     * Rows are inflated without attaching to parent, so the RecyclerView adds them itself. Unknown
     * keys and blankViewType get latest_blank with a BlankViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            wrHeaderViewType -> {

                val single = inflater.inflate(R.layout.entries_wr_header, parent, false)
                EntriesHeaderViewHolder(single)

            }
            singlePlayerViewType -> {

                val firstPlayerSingle = inflater.inflate(R.layout.adapter_entries_single, parent, false)
                EntriesPlayersViewHolder(firstPlayerSingle)

            }
            doubleSameCountryViewType -> {

                val secondPlayerDouble = inflater.inflate(R.layout.adapter_entries_layout, parent, false)
                EntriesDoublePlayerSameCountryHolder(secondPlayerDouble)

            }
            doubleDifferentCountryViewType -> {

                val secondPlayerDouble =
                    inflater.inflate(R.layout.entries_double_different_country, parent, false)
                EntriesDoublePlayersDifferentCountryHolder(secondPlayerDouble)

            }
            else -> {

                val blankView = inflater.inflate(R.layout.latest_blank, parent, false)
                BlankViewHolder(blankView)

            }
        }

    }

    /**
     * This only replaces the reference and sends no change notification, so the caller must
     * trigger a refresh afterwards.
     */
    fun setData(dataList: ArrayList<NormalPlayersData>?) {
        this.dataList = dataList
    }
}

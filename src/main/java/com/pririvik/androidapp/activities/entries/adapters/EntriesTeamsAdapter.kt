/*
 * Shows a list of team entries in which only single-player rows get a full layout with seed rank,
 * name and country flag; header and other rows inflate a blank view and are left unbound. setData
 * supplies the list and setEventId the event, and a non-null list must be set before the
 * RecyclerView counts rows. The rank colour falls back to an app colour resource when a row has
 * none, and the flag comes from a string resource or a country table lookup.
 */
package com.pririvik.androidapp.activities.entries.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.entries.click.EntriesTeamOpenListener
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsDatum
import com.pririvik.androidapp.activities.eventsdetail.viewholder.EntriesPlayersViewHolder
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import com.pririvik.androidapp.utils.CountriesModel

class EntriesTeamsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount reads this without a null check, yet setData accepts null, so a null list must
     * not reach the RecyclerView.
     */
    var teamsData: ArrayList<TeamsDatum>? = null
    private val headerViewType = 1
    private val singlePlayerViewType = 2
    private val blankViewType = 5
    /**
     * Kept on the adapter, which each row's EntriesTeamOpenListener receives.
     */
    internal var eventId: String = ""

    override fun getItemCount(): Int {
        return teamsData!!.size
    }

    /**
     * Header rows get type 1, single-player rows 2 and everything else 5; onCreateViewHolder only
     * singles out 2, so types 1 and 5 both get the blank layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (teamsData?.get(position)?.isWRHeaderItem == true) {
            headerViewType
        } else if (teamsData?.get(position)?.isSinglePlayerItem == true) {
            singlePlayerViewType
        } else {
            blankViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (teamsData?.get(position)?.isSinglePlayerItem == true) {
            val playersViewHolder = holder as EntriesPlayersViewHolder

            // rank must be non-null on single-player rows; values of 0 or below show as empty
            // text, so rank 4 shows "4" and rank 0 shows nothing.
            val teamRank = teamsData?.get(position)?.rank!!
            var seedRank = ""
            if (teamRank > 0) {
                seedRank = teamRank.toString()
            }

            val colorCode = teamsData?.get(position)?.colorCode
            // Rows without a colour code use the Orange_Color resource; otherwise the string must
            // parse as a colour.
            if (colorCode.isNullOrEmpty()) {
                playersViewHolder.tvPlayerRank.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.Orange_Color
                    )
                )
            } else {
                playersViewHolder.tvPlayerRank.setTextColor(Color.parseColor(colorCode))
            }

            playersViewHolder.tvPlayerRank.text = seedRank
            playersViewHolder.tvPlayerLastName.text = teamsData?.get(position)?.name

            val countryCode = teamsData?.get(position)?.countryCode
            var finalFlagUrl = ""
            // The code "rtt", in any letter case, maps to a fixed flag string resource; other
            // codes are looked up by index in the CountriesModel list, and an index of -1 leaves
            // the URL empty.
            if (countryCode != null && countryCode.equals("rtt", ignoreCase = true)) {
                finalFlagUrl = context.getString(R.string.rtt_flag)
            } else {
                val countryId =
                    CountriesModel.getCountryIndexFromCountryCode(countryCode)
                if (countryId != -1) {
                    val countryModel = CountriesModel.getCountryDataList()?.get(countryId)
                    finalFlagUrl = countryModel?.completeFlagURL.toString()
                }
            }

            Glide.with(context).load(finalFlagUrl)
                .into(playersViewHolder.ivPlayerCountry)

            playersViewHolder.itemView.setOnClickListener(
                EntriesTeamOpenListener(
                    this, position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == singlePlayerViewType) {
            val singlePlayerLayoutView: View =
                inflater.inflate(R.layout.adapter_entries_single, parent, false)
            EntriesPlayersViewHolder(singlePlayerLayoutView)
        } else {
            val blankView: View = inflater.inflate(R.layout.latest_blank, parent, false)
            BlankViewHolder(blankView)
        }
    }

    /**
     * Swaps the list reference without notifying the RecyclerView.
     */
    fun setData(dataList: ArrayList<TeamsDatum>?) {
        teamsData = dataList
    }

    fun setEventId(eventId: String) {
        this.eventId = eventId
    }
}

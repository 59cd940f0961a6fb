/*
 * Shows a list of team players in a RecyclerView, using a full player row for items whose
 * singlePlayerItem is true and a blank row for every other item. Callers must call setData with
 * the list and a color string before rows are bound, because the rank and points text colors are
 * parsed from that string. getItemViewType and onCreateViewHolder share the same view type
 * numbers, and onBindViewHolder fills only the player rows. Tapping a player row hands this
 * adapter and the row position to EntriesPlayerProfileListener.
 */
package com.pririvik.androidapp.activities.entries.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsPlayersDatum
import com.pririvik.androidapp.activities.entries.viewholders.EntriesTeamsPlayerViewHolder
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import app.entries.click.EntriesPlayerProfileListener

class EntriesTeamsPlayersRecyclerAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type code for player rows; onCreateViewHolder sends any other code to the blank layout.
     */
    private val singlePlayerViewType = 2


    /**
     * setData replaces this as a whole, and the adapter then reads items from it by position.
     */
    var teamsPlayers: ArrayList<TeamsPlayersDatum>? = ArrayList()

    /**
     * Must be a string that Color.parseColor accepts, such as "#FF0000"; it colors both the rank
     * and the points text.
     */
    var colorCode: String? = null

    private val blankViewType = 5

    override fun getItemCount(): Int {
        return teamsPlayers!!.size

    }

    override fun getItemViewType(position: Int): Int {
        // A flag that is false or null gives the blank type, so flags [true, null, false] give
        // view types 2, 5, 5.
        if (teamsPlayers?.get(position)?.singlePlayerItem == true) {
            return singlePlayerViewType
        } else {
            return blankViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Blank rows have nothing to bind, so only player rows are filled.
        if (teamsPlayers?.get(position)?.singlePlayerItem == true) {
            holder as EntriesTeamsPlayerViewHolder
            holder.tvPlayerName.text = teamsPlayers?.get(position)?.name ?: "-"

            // Glide loads the image only when a headshot value is present.
            if (teamsPlayers?.get(position)?.headShot != null) {
                Glide
                    .with(context)
                    .load(teamsPlayers?.get(position)?.headShot)
                    .into(holder.ivPlayerImage);
            }

            val rank = teamsPlayers?.get(position)?.rank
            // A missing, zero or negative rank shows "-", so rank 0 shows "-" and rank 3 shows
            // "3"; points follow the same rule.
            holder.tvPlayerRank.text =  if(rank!=null && rank > 0) rank.toString() else "-"
            holder.tvPlayerRank.setTextColor(Color.parseColor(colorCode!!))

            val rankPoints = teamsPlayers?.get(position)?.rankPoints
            holder.tvTotalPoints.text =  if(rankPoints!=null && rankPoints > 0) rankPoints.toString() else "-"
            holder.tvTotalPoints.setTextColor(Color.parseColor(colorCode!!))

            // A new listener is set on every bind so that each click carries the position
            // currently shown by this holder.
            holder.itemView.setOnClickListener(EntriesPlayerProfileListener(this, position))

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(this.context)

        when (viewType) {
            singlePlayerViewType -> {
                val v1: View = inflater.inflate(R.layout.adapter_teams_player, parent, false)
                return EntriesTeamsPlayerViewHolder(v1)

            }
            else -> {
                val v1: View = inflater.inflate(R.layout.latest_blank, parent, false)
                return BlankViewHolder(v1)
            }
        }

    }


    /**
     * This also stores the color that onBindViewHolder uses; it does not notify the RecyclerView,
     * so callers refresh the list after calling it.
     */
    fun setData(dataList: ArrayList<TeamsPlayersDatum>?, colorCode: String) {
        teamsPlayers = dataList
        this.colorCode = colorCode

    }


}

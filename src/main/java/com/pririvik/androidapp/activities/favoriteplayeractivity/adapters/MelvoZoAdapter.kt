/*
 * Binds each MelvoZo in dataList to a MelvoZoHeaderViewHolder, showing the player's full name, a
 * gender icon on the category text, a country flag loaded with Glide and a per-row click listener.
 * setData must run before the RecyclerView asks for the item count, because dataList has no value
 * until then.
 */
package com.pririvik.androidapp.activities.favoriteplayeractivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.MelvoZoHeaderViewHolder
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo
import com.pririvik.androidapp.utils.CountriesModel
import app.melvozo.listeners.adapters.PlayerItemClickListener

/**
 * Shows the user's favorite players with their country flag and category.
 */
class MelvoZoAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any read before setData throws UninitializedPropertyAccessException; setData stores the
     * caller's list itself, not a copy.
     */
    lateinit var dataList : ArrayList<MelvoZo>

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only ever creates
        // MelvoZoHeaderViewHolder.
        val results =
            holder as MelvoZoHeaderViewHolder

        // The position comes from RecyclerView and stays below getItemCount, so indexing dataList
        // directly is within range.
        val playerDetails = dataList[position]

        results.tvFirstName.text = playerDetails?.fullName

        if(playerDetails?.gender == "M") {
            results.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.mens,
                0,
                0,
                0
            )
        }
        if(playerDetails?.gender == "F") {
            results.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.womens,
                0,
                0,
                0
            )
        }

        val playerNationality = playerDetails?.nationality
        val index: Int =
            CountriesModel.getCountryIndexFromCountryCode(
                playerNationality
            )
        var url = ""
        // An index of -1 means no country matched the nationality, so url stays empty.
        if (index != -1) {
            url = CountriesModel.countryDataList?.get(index)?.completeFlagURL.toString()
        }
        Glide.with(context).load(url).into(results.ivCountryFlag)
        // A new listener is built on each bind and captures the position at bind time.
        val playerDataClickListener: View.OnClickListener =
            PlayerItemClickListener(this, position)
        results.itemView.setOnClickListener(playerDataClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view =
            inflater.inflate(R.layout.adapter_favourite_player, parent, false)
        return MelvoZoHeaderViewHolder(
            view
        )
    }

    fun setData(dataList: ArrayList<MelvoZo>)
    {
        // No notify call is made here, so rows already on screen are not refreshed by this
        // assignment.
        this.dataList = dataList
    }

}

package com.pririvik.androidapp.activities.favoriteplayeractivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoData
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.MelvoZoViewHolder
import com.pririvik.androidapp.utils.CountriesModel
import app.melvozo.listeners.adapters.PlayerCheckChangeListener

public class FavoritePlayersListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set through setData or updateList before the list is shown, because getItemCount
     * dereferences it with !!.
     */
    var players: ArrayList<MelvoZoData>? = null
    var melvoZoMap: HashMap<String, String>? = null
    /**
     * Keyed by player id and kept across binds, so a row's checked state survives recycling and
     * scrolling.
     */
    val selectedFavoritePLayers = HashMap<String, MelvoZoData>()
    private val appliedFavoriteIds = HashSet<String>()

    override fun getItemCount(): Int {
        return players!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val results = holder as MelvoZoViewHolder

        val playerDetails = players?.get(position)
        results.tvFirstName.text = playerDetails?.name

        val playerCountryCode = playerDetails?.countryCode

        val index: Int = CountriesModel.getCountryIndexFromCountryCode(playerCountryCode)
        var url = ""
        if (index != -1) {
            url = CountriesModel.countryDataList?.get(index)?.completeFlagURL.toString()
        }
        Glide.with(context).load(url).into(results.ivCountryFlag)

        results.tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        if(playerDetails?.subEvent == "MS")
        {
            results.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.mens,
                0,
                0,
                0
            )
        }
        if(playerDetails?.subEvent == "WS")
        {
            results.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.womens,
                0,
                0,
                0
            )
        }

        //Add those players to the selected list from melvoZoMap which are already added to favorite list
        if(melvoZoMap != null)
        {
            // The in check on a HashMap tests its keys, so melvoZoMap must be keyed by
            // player id.
            if((playerDetails?.id)in(melvoZoMap as HashMap<String, String> ) && appliedFavoriteIds.add(playerDetails?.id!!))
            {
                playerDetails?.isItemCheckedOnRecyclerView = true
                selectedFavoritePLayers.put(playerDetails?.id!!, playerDetails!!)
            }
        }

        if (playerDetails?.isItemCheckedOnRecyclerView == true)
        {
            playerDetails?.isItemCheckedOnRecyclerView = true
            selectedFavoritePLayers.put(playerDetails?.id!!, playerDetails!!)
        }
        // The checkbox is derived from the selection map on every bind, not from the recycled
        // view's old state: an unticked player stays in the map, marked unchecked.
        results.cbCountry.setOnCheckedChangeListener(null)
        results.cbCountry.isChecked = selectedFavoritePLayers[playerDetails?.id]?.isItemCheckedOnRecyclerView == true

        val playerDataChangeListener : CompoundButton.OnCheckedChangeListener
        = PlayerCheckChangeListener(results,this,position)
        results.cbCountry.setOnCheckedChangeListener(playerDataChangeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.adapter_favorite_player, parent, false)
        return MelvoZoViewHolder(view)
    }

    fun setData(dataList: ArrayList<MelvoZoData>?, melvoZoMap: HashMap<String, String>?) {
        this.players = dataList

        this.melvoZoMap = melvoZoMap

        //if item is already added as favorite player then show in selected item with tick.
        if (this.melvoZoMap != null) {
            for ((key,value) in this.melvoZoMap!!) {
                // A player already in the selection keeps the user's tick or untick.
                if (key in selectedFavoritePLayers) continue
                val playerData = dataList?.firstOrNull { it.id == key } ?: MelvoZoData()
                //marking that item has been checked
                playerData.isItemCheckedOnRecyclerView = true
                // Entries are keyed by player id and hold the matching player from dataList.
                // Earlier entries are never cleared here.
                selectedFavoritePLayers.put(key,playerData)
            }
        }
    }

    fun updateList(playersList: ArrayList<MelvoZoData>) {
        // The list is a fresh copy, so later changes to playersList's structure do not affect the
        // adapter. The selection and melvoZoMap are left unchanged.
        players = ArrayList()
        players?.addAll(playersList)
        notifyDataSetChanged()
    }

}

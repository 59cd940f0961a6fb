/*
 * Caches the views of a player biography row: birth date, age, birth country flag, city and
 * country, hand, playing style and an overview text. Each lookup runs once when the holder is
 * built, and the fields are var, so they can be replaced after that.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class PlayerBioViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    var tvBornDate = view.findViewById<TextView>(R.id.playerProfile_tvBornDate)
    var tvYearOld = view.findViewById<TextView>(R.id.playerProfile_tvYearOld)
    var ivCountryBorn = view.findViewById<ImageView>(R.id.playerProfile_ivCountryBorn)
    var tvCityCountry = view.findViewById<TextView>(R.id.playerProfile_tvCityCountry)
    var tvHand = view.findViewById<TextView>(R.id.playerProfile_tvHand)
    var tvPlayingStyle = view.findViewById<TextView>(R.id.playerProfile_tvPlayingStyle)
    var tvPlayerOverview = view.findViewById<TextView>(R.id.playerProfile_tvPlayerOverview)
    var layoutPlayerDetails = view.findViewById<View>(R.id.layoutPlayerDetails)
}

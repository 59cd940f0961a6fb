/*
 * Holds a team standing row: a flag, a country name, five letter-named point views and a qualifier
 * marker. Each is looked up once at construction, so a recycled row is only rebound. The ids use
 * their own teamsGroupStanding prefix.
 */
package com.pririvik.androidapp.activities.melledex.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class GroupParticipantTeamsViewHolder(view : View) : RecyclerView.ViewHolder(view){

    var ivCountryFlag = view.findViewById<ImageView>(R.id.iv_teamsGroupStanding_flag)
    var tvCountryName = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_country_name)
    var tvMPoints = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_M_points)
    var tvWPoints = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_W_points)
    var tvLPoints = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_L_points)
    var tvPPoints = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_P_points)
    var tvSPoints = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_S_points)
    /**
     * Despite its name this is a TextView, so the marker is set as text.
     */
    var tvQualifierFlag = view.findViewById<TextView>(R.id.tv_teamsGroupStanding_qualifier_flag)


}

/*
 * Shows a list of participants as rows with first and last name, country flag and head shot,
 * fetching both images through Glide. setData must store a list before the RecyclerView asks for a
 * count, since getItemCount dereferences participants with !!. getItemViewType returns 0 for every
 * row, so onCreateViewHolder only builds PlayersViewHolder, and onBindViewHolder relies on that
 * when it casts. The adapter also implements IAdapterClicked with empty bodies and hands itself to
 * each row's PlayerNameClickListener.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import app.adapter.listeners.PlayerNameClickListener
import com.pririvik.androidapp.activities.homeactivity.dto.Participant
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked

class PlayersNamesRecyclerAdapter(val context: Context, val iAdapterClicked : IAdapterClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), IAdapterClicked {
    var layoutContext: Context? = context
    /**
     * Stays null until setData runs; every bind reads it by position.
     */
    var participants: List<Participant>? = null
    private var itemClickListener : IAdapterClicked? = iAdapterClicked
    override fun getItemCount(): Int {
        // Throws NullPointerException if setData has not stored a list yet.
        return participants!!.size
    }

    /**
     * This and the next three interface methods have empty bodies, so calls made on this adapter
     * through IAdapterClicked do nothing.
     */
    override fun itemPosition(position: Int) {
    }

    override fun onBackButtonTapped() {
    }

    override fun scrollToSecondPosition() {
    }

    override fun displayAlertDialog(position: Int) {
    }

    /**
     * Looks up its child views once, when the holder is created, so binding a recycled row does
     * not search the view tree again.
     */
    class PlayersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val profileImage = view.findViewById<ImageView>(R.id.latest_ivProfileImage)
        private val countryFlag = view.findViewById<ImageView>(R.id.latest_ivCountryFlag)
        private val firstName = view.findViewById<TextView>(R.id.latest_tvFirstName)
        private val lastName = view.findViewById<TextView>(R.id.latest_tvLastName)
        private val chevron = view.findViewById<ImageView>(R.id.latest_ivLabelChevron)
        fun getTvFirstName(): TextView? {
            return firstName
        }

        fun getTvLastName(): TextView? {
            return lastName
        }

        fun getIvPlayer(): ImageView {
            return profileImage
        }

        fun getIvCountry(): ImageView {
            return countryFlag
        }

        /**
         * The chevron exists only in this holder; the bold holder has no chevron field.
         */
        fun getIvChevron(): ImageView? {
            return chevron
        }
    }

    class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Uses the latest_bold_ ids and has no chevron; onCreateViewHolder builds it for any view type
     * other than 0.
     */
    class PlayersLastNameBoldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val profileImage = view.findViewById<ImageView>(R.id.latest_bold_ivProfileImage)
        private val countryFlag = view.findViewById<ImageView>(R.id.latest_bold_ivCountryFlag)
        private val firstName = view.findViewById<TextView>(R.id.latest_bold_tvFirstName)
        private val lastName = view.findViewById<TextView>(R.id.latest_bold_tvLastName)

        fun getTvFirstName(): TextView {
            return firstName
        }

        fun getTvLastName(): TextView {
            return lastName
        }

        fun getIvPlayer(): ImageView {
            return profileImage
        }
        fun getIvCountry(): ImageView {
            return countryFlag
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast succeeds because getItemViewType always returns 0; a holder of any other type
        // would raise ClassCastException here.
        val viewHolder: PlayersViewHolder = holder as PlayersViewHolder
        // A null name becomes an empty string so a recycled row does not keep the previous
        // participant's text.
        if(participants?.get(position)?.firstName!=null){
            viewHolder.getTvFirstName()?.text = participants?.get(position)?.firstName
        } else {
            viewHolder.getTvFirstName()?.text = ""
        }
        if(participants?.get(position)?.lastName!=null){
            viewHolder.getTvLastName()?.text = participants?.get(position)?.lastName
        } else {
            viewHolder.getTvLastName()?.text = ""
        }
        // INVISIBLE keeps the flag's space in the layout, so rows stay aligned when countryName is
        // null.
        if(participants?.get(position)?.countryName==null){
            viewHolder.getIvCountry().visibility = View.INVISIBLE
        } else {
            viewHolder.getIvCountry().visibility = View.VISIBLE
        }

        val chevronColor: Int = Color.parseColor("#FF7F00")
        // The safe call skips tinting when the chevron lookup returned null.
        viewHolder.getIvChevron()?.backgroundTintList = ColorStateList.valueOf(chevronColor)

        // The flag is loaded from countryFlagURL whether or not the view was hidden above.
        Glide.with(context)
            .load(participants?.get(position)?.countryFlagURL)
            .into(viewHolder.getIvCountry())

        Glide.with(context)
            .load(participants?.get(position)?.data?.headShot)
            .into(viewHolder.getIvPlayer())

        // The listener captures the position at bind time and opens that player's profile.
        viewHolder.itemView.setOnClickListener(PlayerNameClickListener(this, position))
    }

    /**
     * View type 0 inflates the regular layout; any other value inflates the bold layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(layoutContext)
        when(viewType){
            0 -> {
                val view: View = inflater.inflate(R.layout.latest_oneplayer_profile, parent, false)
                return PlayersViewHolder(view)
            }

            else -> {
                val view: View = inflater.inflate(R.layout.latest_oneplayer_bold_layout, parent, false)
                return PlayersLastNameBoldViewHolder(view)
            }
        }
    }

    // Every row uses the regular player layout.
    override fun getItemViewType(position: Int): Int {
        return 0
    }


    /**
     * Only swaps the list reference and makes no notify call, so rows already on screen change
     * only when the caller triggers a refresh.
     */
    fun setData(dataList: List<Participant>) {
        this.participants = dataList
    }

}

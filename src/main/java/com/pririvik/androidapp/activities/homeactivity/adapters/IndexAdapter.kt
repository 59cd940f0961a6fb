/*
 * Shows the alphabet index as one letter_item row per IndexModel, each displaying its alpha text.
 * displayedIndexList drives both the count and the binding. It starts as the constructor's
 * indexList, so assigning another list changes what is shown.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import app.adapter.listeners.IndexItemClickListener
import com.pririvik.androidapp.activities.homeactivity.listeners.OnIndexTapped
import com.pririvik.androidapp.activities.homeactivity.models.IndexModel
import com.pririvik.androidapp.activities.homeactivity.viewholders.IndexViewHolder

class IndexAdapter(val activity: Activity, val indexList: List<IndexModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the same list object as indexList. Setting it to null makes getItemCount throw.
     */
    var displayedIndexList: List<IndexModel>? = indexList

    override fun getItemCount(): Int {
        return displayedIndexList!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val indexViewHolder = holder as IndexViewHolder
        val alphabetView = indexViewHolder.alphabetView
        // The letter shown comes from displayedIndexList, not from indexList.
        alphabetView.text = displayedIndexList!![position].alpha
        // A tap scrolls the activity's country list to the tapped letter.
        indexViewHolder.itemView.setOnClickListener(IndexItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent's context and leaves attaching to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.letter_item, parent, false)
        return IndexViewHolder(view)
    }
}

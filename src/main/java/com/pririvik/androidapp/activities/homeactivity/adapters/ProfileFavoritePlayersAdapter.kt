/*
 * Builds rows for a list of strings, choosing the row type from the position alone: position 1 is
 * header, 2 is search, 3 is searchList, and all others, including 0, are normal. Search and
 * searchList rows inflate the same search layout into SearchViewHolder, while header and normal
 * rows get the normal player layout as BlankViewHolder. Binding only casts the holder and sets no
 * data, so the strings matter only through their count.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.SearchViewHolder

class ProfileFavoritePlayersAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only its size is read, through getItemCount.
     */
    var melvoZoNames: ArrayList<String>? = null
    private val viewTypeHeader = 1
    private val viewTypeSearch = 2
    private val viewTypeSearchList = 3
    private val viewTypeNormal = 4

    override fun getItemCount(): Int {
        // Throws NullPointerException until setData stores a non-null list.
        return melvoZoNames!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position maps first to a label and then to a constant, e.g. position 0 gives
        // "normal" and so 4, position 3 gives "searchList" and so 3.
        var type = ""
        when (position) {
            1 -> type = "header"
            2 -> type = "search"
            3 -> type = "searchList"
            else -> type = "normal"
        }
        return when (type) {
            "header" -> {
                viewTypeHeader
            }
            "search" -> {
                viewTypeSearch
            }
            "searchList" -> {
                viewTypeSearchList
            }
            else -> {
                viewTypeNormal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            viewTypeHeader -> {
                // The header cast holds because onCreateViewHolder's else branch builds a
                // BlankViewHolder for the header type.
                val viewHolder: BlankViewHolder = holder as BlankViewHolder
            }
            viewTypeSearch -> {
                val viewHolder: SearchViewHolder = holder as SearchViewHolder
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(context)
        when (viewType) {
            viewTypeSearch -> {
                val view: View = inflater.inflate(R.layout.adapter_search_list, parent, false)
                return SearchViewHolder(view)
            }
            viewTypeSearchList -> {
                val view: View = inflater.inflate(R.layout.adapter_search_list, parent, false)
                return SearchViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.adapter_normal_player, parent, false)
                return BlankViewHolder(view)
            }
        }

    }

    /**
     * Accepts null, which makes the next getItemCount call throw.
     */
    fun setData(dataList: ArrayList<String>?) {
        this.melvoZoNames = dataList
    }


}

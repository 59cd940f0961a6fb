/*
 * RecyclerView adapter over a string list given through setData that picks one of three row kinds
 * purely by adapter position. getItemViewType maps a position to a type, onCreateViewHolder
 * inflates a layout and wraps it in the matching holder, and onBindViewHolder casts the holder
 * without filling any views.
 */
package com.pririvik.androidapp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.BlankViewHolder
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.MelvoZoHeaderViewHolder
import com.pririvik.androidapp.activities.favoriteplayeractivity.viewholders.MelvoZoNormalViewHolder

class TempRecyclerAdapter (val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType = 1
    private val normalViewType = 2
    private val blankViewType = 3
    /**
     * Stays null until setData is called; getItemCount dereferences it with !!, so a null list
     * throws NullPointerException.
     */
    private var dataList:ArrayList<String>? = null

    override fun getItemCount(): Int {
        return dataList!!.size
    }

    /**
     * Only position 1 gets the header type and position 2 the normal type; position 0 and every
     * position from 3 on are blank, so a five-item list yields blank, header, normal, blank,
     * blank.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = blankViewType
        when (position) {
            1 -> {
                viewType = headerViewType
            }
            2 ->{
                viewType = normalViewType
            }
            else -> {
                viewType = blankViewType
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            headerViewType -> {
                val holder = holder as MelvoZoHeaderViewHolder?
            }
           normalViewType -> {
               val holder = holder as MelvoZoNormalViewHolder?
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Header and normal rows share the featured-player layout and differ only in holder class;
        // blank rows use the normal-player layout.
        return if (viewType == headerViewType) {
            val view = inflater.inflate(R.layout.adapter_featured_player, parent, false)
            MelvoZoHeaderViewHolder(view)
        } else if (viewType == normalViewType) {
            val view = inflater.inflate(R.layout.adapter_featured_player, parent, false)
            MelvoZoNormalViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.adapter_normal_player, parent, false)
            BlankViewHolder(view)
        }
    }

    fun setData(dataList: ArrayList<String>?) {
        this.dataList = dataList
    }

}

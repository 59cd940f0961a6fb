/*
 * Binds a mixed list of letter-header rows and country rows to a RecyclerView. getItemViewType
 * picks the row type from isHeaderType. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder on the same flag. Country rows get a Glide-loaded flag and a
 * click listener built from this adapter and the row position. setData must run before the
 * RecyclerView asks for getItemCount; updateList swaps in a copy and redraws.
 */
package com.pririvik.androidapp.activities.countriesactivity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.countries.clicklisteners.CountriesItemClickListener
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.interfaces.ICountriesAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO

class CountriesRecyclerAdapter(val context: Context, val iAdapterClicked: ICountriesAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
  /**
   * Null until setData or updateList; getItemCount dereferences it with !!.
   */
  var items: ArrayList<CountriesDTO>? = null

  /**
   * Every non-header row uses view type 0.
   */
  private val HEADER_VIEWTYPE = 1

  override fun getItemViewType(position: Int): Int
  {
    return if (items?.get(position)?.isHeaderType == true)
    {
      HEADER_VIEWTYPE
    }
    else
    {
      0
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
  {
    val inflater = LayoutInflater.from(context)
    val viewHolder: RecyclerView.ViewHolder
    if (viewType == HEADER_VIEWTYPE)
    {
      val holder: View = inflater.inflate(R.layout.countries_header_view_holder, parent, false)
      viewHolder = HeaderViewHolder(holder)
    }
    else
    {
      val countryComponent: View = inflater.inflate(R.layout.country_component, parent, false)
      viewHolder = CountryViewHolder(countryComponent)
    }

    return viewHolder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
  {
    val item = items?.get(position)
    if (item != null && item.isHeaderType)
    {
      // This cast holds because getItemViewType tests the same isHeaderType flag for the same
      // position.
      val viewHolder = holder as HeaderViewHolder
      viewHolder.tvCategory.text = items?.get(position)?.headerText
    }
    else
    {
      val viewHolder = holder as CountryViewHolder
      // Glide loads asynchronously, and each bind replaces any earlier request for this recycled
      // ImageView.
      Glide.with(context).load(items?.get(position)?.completeFlagURL).into(viewHolder.ivFlag)
      viewHolder.label.text = items?.get(position)?.countryName
      viewHolder.phoneExtension.text = items?.get(position)?.telCode
      // The captured position belongs to the current, possibly filtered list.
      viewHolder.itemView.setOnClickListener(CountriesItemClickListener(this, position))
    }
  }

  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
  {
    val tvCategory: TextView

    init
    {
      tvCategory = view.findViewById(R.id.tvCategory)
    }
  }

  class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view)
  {
    val ivFlag: ImageView

    val label: TextView

    val phoneExtension: TextView

    init
    {
      label = view.findViewById(R.id.tvCountry)
      phoneExtension = view.findViewById(R.id.tvCountryNumber)
      ivFlag = view.findViewById(R.id.ivCountryFlag)
    }
  }

  /**
   * Stores the caller's list itself, not a copy.
   */
  fun setData(dataList: ArrayList<CountriesDTO>)
  {
    items = dataList
  }

  override fun getItemCount(): Int
  {
    return items!!.size
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateList(newList: ArrayList<CountriesDTO>)
  {
    // A fresh list keeps updateList from clearing the activity's countries list, which setData
    // shared.
    items = ArrayList()
    items!!.addAll(newList)
    // Redraws every row, with no per-item diff.
    notifyDataSetChanged()
  }
}

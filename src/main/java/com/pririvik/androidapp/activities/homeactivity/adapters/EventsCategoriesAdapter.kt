/*
 * Lists event categories with a tick beside the one the user chose, and tints the text, the tick
 * and the code badge with a color given by setData. setData must run first, because it supplies
 * the list, the event id and qualifier flag used to look up the stored choice, and the color. Each
 * bind rereads the stored category name for that event, so the tick follows preference changes
 * whenever rows rebind. Taps go to a click listener that receives the adapter and the row
 * position.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import app.adapter.listeners.EventsCategoriesClickListener
import com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto.EventCategoriesData
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.PlayersCategoriesViewHolder
import com.pririvik.androidapp.utils.PreferenceUtils

class EventsCategoriesAdapter(
    val context: Context,
    val onCategoriesTapped: OnCategoriesTapped,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewContext: Context? = context
    private var eventCategories: ArrayList<EventCategoriesData>? = null
    /**
     * init fills this from the players preference, but each bind replaces it with the events
     * preference for the current eventId and isQualifier.
     */
    private var selectedCategoryName: String? = ""
    private var eventId: String? = ""
    private var isQualifier = ""
    private var colorCode = ""

    init {
        selectedCategoryName = PreferenceUtils.getUserPreferredPlayersCategoryName(context)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // Throws if setData has not supplied a list yet.
        return eventCategories!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose isLabelItem is null are left unbound.
        if (eventCategories?.get(position)?.isLabelItem != null) {
            selectedCategoryName = PreferenceUtils.getUserPreferredEventsCategoryName(viewContext, eventId, isQualifier)
            val categoriesViewHolder: PlayersCategoriesViewHolder = holder as PlayersCategoriesViewHolder
            categoriesViewHolder.tvFilterTitle.text = eventCategories?.get(position)?.label
            // colorCode is parsed on every bind, and setData sets it to #FF7F00 when no color is
            // passed.
            categoriesViewHolder.tvFilterTitle.setTextColor(Color.parseColor(colorCode))
            // String equals on nullable values means a null label matches only a null stored name,
            // so the tick also shows in that case.
            if (eventCategories?.get(position)?.label.equals(selectedCategoryName)) {
                categoriesViewHolder.ivTick.visibility = View.VISIBLE
            } else {
                categoriesViewHolder.ivTick.visibility = View.GONE
            }
            categoriesViewHolder.ivTick.setColorFilter(Color.parseColor(colorCode))
            categoriesViewHolder.tvFilterCode.text = eventCategories?.get(position)?.code
            // Tints the code badge's background drawable to match the text color.
            val unwrappedDrawable: Drawable = categoriesViewHolder.tvFilterCode.background
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode))
            categoriesViewHolder.itemView.setOnClickListener(EventsCategoriesClickListener(this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(viewContext)
        // getItemViewType always returns 0, so every row gets this holder.
        if (viewType == 0) {
            val layout = inflater.inflate(R.layout.adapter_players_categories, parent, false)
            return PlayersCategoriesViewHolder(layout)
        }
        val layout = inflater.inflate(R.layout.latest_blank, parent, false)
        return DefaultViewHolder(layout)
    }

    /**
     * Generates a Java overload without colorCode, so Java callers also get the default color.
     */
    @JvmOverloads
    fun setData(dataList: ArrayList<EventCategoriesData>,eventId :String, isQualifierData:String, colorCode:String = "#FF7F00") {
        eventCategories = dataList
        this.eventId = eventId
        this.isQualifier = isQualifierData
        this.colorCode = colorCode
    }

}

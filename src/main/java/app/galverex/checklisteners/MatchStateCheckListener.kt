/*
 * Handles checking a match-state row. It swaps the checkbox's left drawable to show the state,
 * tinted with the adapter's colorCode. Only for presses by the user, it also updates the adapter's
 * selectedFilters map, keyed by label, and the row item's itemCheckedOnRecyclerView flag, keeping
 * the two in step.
 */
package app.galverex.checklisteners

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.CompoundButton
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.adapters.GalveRexAdapter
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders.GalveRexMatchStateViewHolder

class MatchStateCheckListener(private val viewHolder: GalveRexMatchStateViewHolder, private val adapter: GalveRexAdapter, private val position: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) { //CHECKED
            viewHolder.cbGalveRex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.random ,0 ,0 ,0)
            // R.drawable.random must be a LayerDrawable whose back_layer is a GradientDrawable, or
            // the casts below throw. Index 0 is the left drawable.
            val drawable = viewHolder.cbGalveRex.compoundDrawables.get(0)
            if (drawable != null && adapter.colorCode != null) {
                val gradient: GradientDrawable = (drawable as LayerDrawable).findDrawableByLayerId(R.id.back_layer) as GradientDrawable
                gradient.setTint(Color.parseColor(adapter.colorCode))
            }
        } else { //UNCHECKED
            // With no colorCode the previous drawable stays in place.
            if (adapter.colorCode != null) {
                viewHolder.cbGalveRex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselected ,0 ,0 ,0)
                viewHolder.cbGalveRex.compoundDrawables.get(0).setTint(Color.parseColor(adapter.colorCode))
            }
        }

        // isPressed holds only during a touch by the user, so a programmatic setChecked restyles
        // the row without changing the selection.
        if (viewHolder.cbGalveRex.isPressed) {
            // A checked press toggles by label: an existing key is removed and the item unflagged,
            // otherwise the item is stored under its label and flagged.
            if (isChecked){
                //DATA SEEDING TO THE LIST
                if (adapter.selectedFilters.containsKey(adapter.dataList?.get(position)?.label)) {
                    adapter.selectedFilters.remove(adapter.dataList?.get(position)?.label)

                    adapter.dataList?.get(position)?.itemCheckedOnRecyclerView = false
                } else {
                    adapter.selectedFilters.put(adapter.dataList?.get(position)?.label, adapter.dataList?.get(position))

                    adapter.dataList?.get(position)?.itemCheckedOnRecyclerView = true
                }

            } else {
                adapter.selectedFilters.remove(adapter.dataList?.get(position)?.label)

                adapter.dataList?.get(position)?.itemCheckedOnRecyclerView = false
            }
        }
    }

}

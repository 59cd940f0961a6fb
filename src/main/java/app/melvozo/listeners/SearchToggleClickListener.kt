/*
 * Shows categoriesLayout and hides userPreferenceTextView on click; nothing here reverses this, so
 * repeated clicks leave the same state.
 */
package app.melvozo.listeners

import android.view.View
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity

class SearchToggleClickListener(private val activity: MelvoZoActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.categoriesLayout?.visibility = View.VISIBLE
        activity.userPreferenceTextView?.visibility = View.GONE
    }
}

/*
 * Resets the profile fragment's profilePictureChanged flag whenever a profile attributes value
 * arrives; the value must be a PJProfileAttributes or the cast throws.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment

class ProfileAttributesObserver(private val fragment: ProfileFragment) : Observer<Any?> {
    
    override fun onChanged(t: Any?) {
        val pjProfileAttributes = t as PJProfileAttributes
        fragment!!.profilePictureChanged = false
    }
}

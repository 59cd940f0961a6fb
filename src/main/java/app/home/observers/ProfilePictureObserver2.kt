/*
 * After a successful step, sends the stored profile's residing country as "region", with its
 * access token, to homeViewModel's profile picture update. Otherwise the fragment resets.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment
import com.pririvik.androidapp.utils.UserSessionPreference

class ProfilePictureObserver2(private val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        val isSuccess = response as Boolean?
        // A failed sign-in step hides the spinner and lets the user try again.
        if (isSuccess != true) {
            fragment.hideProgressAndResetButtons()
            return
        }
        
        val jsonObject = JsonObject()
        // Both values come from the first stored profile. Any null in the chain gives null, which
        // Gson adds as a JSON null.
        val region = UserSessionPreference.getInstance()?.profileObject?.get(0)?.residingCountry
        jsonObject.addProperty("region", region)
        
        val accessToken = UserSessionPreference.getInstance()?.profileObject?.get(0)?.accessToken
        fragment.homeViewModel.callPJDUpdateProfilePictureService(jsonObject, accessToken)
    }
}

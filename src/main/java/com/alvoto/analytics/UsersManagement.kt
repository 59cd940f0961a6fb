/*
 * Keeps one user record in the PJDSDK_USERS_PREF shared preferences. saveUsersObject stores a
 * caller-supplied JSON string under USERS_DATA, getUsersObject parses it back into a PJDSDKUser
 * with Gson, and clearUserObject wipes the whole file.
 */
package com.alvoto.analytics

import android.content.Context
import com.google.gson.GsonBuilder
import com.alvoto.analytics.models.PJGlobalContext
import com.alvoto.analytics.models.pjusersmodel.PJDSDKUser

@SuppressWarnings(value = ["all"])
internal object UsersManagement {

    /**
     * Read once when this object is first used. If PJGlobalContext holds no context by then, this
     * stays null for the whole process and every method throws at the !! access.
     */
    private val appContext: Context? = PJGlobalContext.getContext()

    fun clearUserObject() {
        val sharedPreferences =
            appContext!!.getSharedPreferences(
                "PJDSDK_USERS_PREF",
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    fun getUsersObject(): PJDSDKUser? {
        val sharedPref =
            appContext!!.getSharedPreferences(
                "PJDSDK_USERS_PREF",
                Context.MODE_PRIVATE
            )
        val userObjectFromPrefs = sharedPref.getString("USERS_DATA", "")
        // The empty default makes a missing key return null. Malformed stored JSON makes Gson
        // throw instead of returning null.
        if (userObjectFromPrefs != null && userObjectFromPrefs.isNotEmpty()) {
            val gson = GsonBuilder().create()
            val userObject: PJDSDKUser =
                gson.fromJson(
                    userObjectFromPrefs,
                    PJDSDKUser::class.java
                )

            return userObject
        }
        return null
    }

    /** @param usersObject user object sent from the developer's side that will be saved in the shared preference for future reference */
    fun saveUsersObject(usersObject: String) {
        val sharedPref =
            appContext!!.getSharedPreferences(
                "PJDSDK_USERS_PREF",
                Context.MODE_PRIVATE
            )
        with(sharedPref.edit()) {
            putString("USERS_DATA", usersObject)
            apply()
        }
    }
}

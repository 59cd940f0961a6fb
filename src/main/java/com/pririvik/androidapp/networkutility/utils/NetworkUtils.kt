/*
 * Returns the stored registration token, read fresh from shared preferences on every access; a
 * null application context or a missing key gives "".
 */
package com.pririvik.androidapp.networkutility.utils

import android.content.Context
import com.pririvik.androidapp.GlobalApplication

object NetworkUtils {

    @JvmStatic
    val JWTToken: String
        get() {
            val preferences = GlobalApplication.appContext?.getSharedPreferences(
                "JWT_TOKEN_PREFERENCE_V2",
                Context.MODE_PRIVATE
            )
            val token = preferences?.getString("TOKEN_PREF_KEY", "")
            return token.orEmpty()
        }
}

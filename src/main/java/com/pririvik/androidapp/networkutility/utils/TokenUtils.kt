/*
 * Writes the token under the file and key that RegisterUser and NetworkUtils read; apply() saves
 * asynchronously, and a null application context skips the write.
 */
package com.pririvik.androidapp.networkutility.utils

import android.content.Context
import com.pririvik.androidapp.GlobalApplication

object TokenUtils {

    fun saveJWTToken(token: String) {
        val preferences = GlobalApplication.appContext?.getSharedPreferences("JWT_TOKEN_PREFERENCE_V2", Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putString("TOKEN_PREF_KEY", token)
        editor?.apply()
    }
}

/*
 * Hilt-enabled Application that, on startup, publishes itself as a static context, initializes the
 * PhoneNumberUtil singleton and turns Crashlytics collection on; screenHeight is shared mutable
 * state.
 */
package com.pririvik.androidapp

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.PhoneNumberUtil

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class GlobalApplication : Hilt_GlobalApplication() {


    companion object {
        var appContext: Context? = null
            private set
        var screenHeight = 0
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        PhoneNumberUtil.getInstance()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}

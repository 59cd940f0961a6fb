package com.alvoto.analytics

import android.content.Context
import com.alvoto.analytics.models.PJGlobalContext

/**
 * The SDK keeps the first context it is given for the whole process, as on a device, and so do its
 * helper objects. Each test starts from empty SDK preferences in that context.
 */
object PjdPrefs {
    fun clear(app: Context): Context {
        val sdk = PJGlobalContext.getContext() ?: app.also { PJGlobalContext.setContext(it) }
        for (name in listOf("EVENTS_PREF", "TEMP_EVENTS_PREF", "PJDSDK_USERS_PREF", "PROJECT_SETTINGS_PREF",
                "SESSION_PREF", "SESSION_DISPATCHED_PREF")) {
            sdk.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
        }
        Utils.isPostEventRequestInProgress = false
        return sdk
    }
}

package com.pririvik.androidapp.testing

import com.pririvik.androidapp.utils.UserSessionPreference

/**
 * The signed-in user of the tests (the registered user of the stand-in server's seed), put in place
 * through the app's own session class, as a finished sign-in leaves it.
 */
object Session {
    const val AD_ID = "ad-0001"

    fun signIn() {
        UserSessionPreference.getInstance().saveProfileData(
            """{"AD_ID":"$AD_ID","userId":"u-0001","email":"player.one@example.com","firstName":"Player","lastName":"One"}"""
        )
    }

    fun signOut() {
        UserSessionPreference.getInstance().clearSessionData()
    }
}

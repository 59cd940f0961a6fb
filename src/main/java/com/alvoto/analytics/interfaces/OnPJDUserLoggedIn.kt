package com.alvoto.analytics.interfaces

import com.alvoto.analytics.PJDException

/**
 * Told by the SDK whether the user passed to PJDSDK.setCurrentUser could be added or updated on
 * the server.
 */
interface OnPJDUserLoggedIn {
    @Throws(PJDException::class)
    fun onSuccessfulLogin()

    fun onLoginFailure()
}

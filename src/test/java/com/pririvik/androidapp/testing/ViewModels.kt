package com.pririvik.androidapp.testing

import androidx.lifecycle.ViewModelProvider

/**
 * Robolectric gives each test a new application, but AndroidX keeps the first one it saw in a static
 * factory: the view models of later tests would run on the first test's application (its preferences
 * and caches). Forgetting that factory lets each test's view models get the test's own application.
 */
object ViewModels {
    fun useTheTestsApplication() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}

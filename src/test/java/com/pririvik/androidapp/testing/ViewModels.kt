package com.pririvik.androidapp.testing

import androidx.lifecycle.ViewModelProvider
import org.robolectric.util.ReflectionHelpers

/**
 * ViewModelProviders.of(..) takes the process-wide AndroidViewModelFactory, which keeps the
 * Application of the first test that asked for it: later tests' view models would read that
 * application's preferences (the response caches among them). Call [fresh] before a test starts
 * its screens, so that the factory is made again for this test's application.
 */
object ViewModels {
    fun fresh() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    }
}

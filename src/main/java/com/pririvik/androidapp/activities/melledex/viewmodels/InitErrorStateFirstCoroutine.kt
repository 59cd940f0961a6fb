/*
 * Suspend function object that delegates to the view model's error-state initializer.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class InitErrorStateFirstCoroutine(private val viewModel: TeamsMelleDexViewModel) {

    suspend operator fun invoke() {
        viewModel.initErrorObjectForGroupStandingSubEvents()
    }
}

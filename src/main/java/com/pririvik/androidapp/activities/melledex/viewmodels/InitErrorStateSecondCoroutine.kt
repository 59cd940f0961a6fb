/*
 * Suspend function object that returns the view model's error-state initializer's result.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class InitErrorStateSecondCoroutine(private val viewModel: TeamsMelleDexViewModel) {

    suspend operator fun invoke() = viewModel.initErrorObjectForGroupStandingSubEvents()
}

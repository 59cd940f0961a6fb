package com.pririvik.androidapp.activities.melledex.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson

/**
 * Base of the team group standings view model. Subclasses build the group-details rows off the
 * main thread in loadStandings and report a failed load through setLoadingCoroutine; both hand
 * their result to the main thread themselves.
 */
abstract class MelleDexBaseViewModel(application: Application) : AndroidViewModel(application) {

    abstract suspend fun setLoadingCoroutine(isLoading: Boolean)

    /**
     * Parses response and publishes the rows; isWheelChair picks which LiveData receives them.
     */
    abstract suspend fun loadStandings(gson: Gson, response: String?, isWheelChair: Boolean)
}

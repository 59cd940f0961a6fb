/*
 * Gives ViewModelProvider an EntriesViewModel built from the application. create accepts only a
 * requested class that EntriesViewModel is assignable to, meaning that class or a supertype. Any
 * other class throws IllegalArgumentException.
 */
package com.pririvik.androidapp.activities.entries

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EntriesViewModelFactory(private val application: Application): ViewModelProvider.AndroidViewModelFactory(application) {


        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(EntriesViewModel::class.java)) {
                return EntriesViewModel(application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

}

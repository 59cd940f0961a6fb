/*
 * Emits the group-details error with the given flag when JSON parsing fails.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ApplyLoadingStateCoroutine(private val model: MelleDexViewModel, private val flag: Boolean) {
    suspend fun run() {
        model.emitGroupDetailsError(flag)
    }
}

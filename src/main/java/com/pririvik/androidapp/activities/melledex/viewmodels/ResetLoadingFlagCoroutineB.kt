/*
 * Emits the group-details error with its flag argument fixed at false.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ResetLoadingFlagCoroutineB(private val model: MelleDexViewModel) {
    suspend fun run() {
        model.emitGroupDetailsError(false)
    }
}

/*
 * Emits the group-details error, always passing false rather than a caller's flag.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ResetLoadingFlagCoroutineA(private val model: MelleDexViewModel) {
    suspend fun run() {
        model.emitGroupDetailsError(false)
    }
}

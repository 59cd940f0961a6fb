/*
 * Takes no flag, and calls emitGroupDetailsError on the model with false.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ResetLoadingFlagCoroutineC(private val model: MelleDexViewModel) {
    suspend fun run() {
        model.emitGroupDetailsError(false)
    }
}

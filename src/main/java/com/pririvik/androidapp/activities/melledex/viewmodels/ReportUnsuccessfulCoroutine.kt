/*
 * Emits the group-details error with the flag when the response reports success false.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ReportUnsuccessfulCoroutine(private val model: MelleDexViewModel, private val flag: Boolean) {
    suspend fun run() {
        model.emitGroupDetailsError(flag)
    }
}

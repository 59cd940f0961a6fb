/*
 * Emits the group-details error with the flag when the response lacks data.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ReportNullDataCoroutine(private val model: MelleDexViewModel, private val flag: Boolean) {
    suspend fun run() {
        model.emitGroupDetailsError(flag)
    }
}

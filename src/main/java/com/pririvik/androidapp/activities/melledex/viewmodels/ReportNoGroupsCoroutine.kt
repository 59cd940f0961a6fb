/*
 * Emits the group-details error with the flag when the event lists no groups.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class ReportNoGroupsCoroutine(private val model: MelleDexViewModel, private val flag: Boolean) {
    suspend fun run() {
        model.emitGroupDetailsError(flag)
    }
}

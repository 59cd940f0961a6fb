/*
 * A single callback asking the implementer to show a bracket alert dialog.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners

interface IEventsAdapter {
    fun displayBracketAlertDialog()
}

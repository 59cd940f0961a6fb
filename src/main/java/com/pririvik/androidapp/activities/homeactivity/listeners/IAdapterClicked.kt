/*
 * Callbacks for item taps, scrolling to the second item, back taps and per-position dialogs.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners

interface IAdapterClicked {
    fun itemPosition(position:Int)
    fun scrollToSecondPosition()

    fun onBackButtonTapped()

    fun displayAlertDialog(position:Int)

}

/*
 * Callbacks through which an implementer hears of pause, resume and destroy.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners

interface OnActivityStateChanged {

    fun onPaused()
    fun onResumed()


    fun onDestroy()
}

package com.pririvik.androidapp.activities.homeactivity.listeners

interface OnIndexTapped {
    /**
     * position is the index of the tapped letter in the A-Z index.
     */
    fun onIndexTapped(position: Int)
}

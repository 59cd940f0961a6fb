/*
 * Callback that reports a tapped categories row by its integer position.
 */
package com.pririvik.androidapp.activities.melledex.interfaces

interface OnCategoriesTapped {
    fun onStandingsCategoriesTapped(position: Int)
}

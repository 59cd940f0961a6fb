/*
 * A single callback passing the position of a tapped player category.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners

interface OnCategoriesTapped {
    fun onPlayerCategoryTapped(position:Int)
}

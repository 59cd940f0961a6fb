/*
 * Callback reporting which entries category position the user tapped.
 */
package com.pririvik.androidapp.activities.entries.interfaces

interface OnCategoriesTapped {
    fun onEntriesCategoriesTapped(position: Int)
}

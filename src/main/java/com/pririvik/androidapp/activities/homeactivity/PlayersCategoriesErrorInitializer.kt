/*
 * Passes the players-categories error setup on to the given HomeViewModel.
 */
package com.pririvik.androidapp.activities.homeactivity

fun playersCategoriesErrorInitializer(homeViewModel: HomeViewModel) {
	homeViewModel.initErrorObjectForPlayersCategories()
}

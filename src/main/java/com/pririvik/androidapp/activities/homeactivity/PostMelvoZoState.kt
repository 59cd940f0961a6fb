/*
 * Same first-page or later-page routing, for a possibly null MelvoZoDTO, set directly and
 * therefore only from the main thread.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoDTO

fun PostMelvoZoState(
    firstPage: Boolean,
    homeViewModel: HomeViewModel,
    melvoZoDTO: MelvoZoDTO?
) {
    if (firstPage) {
        homeViewModel.melvoZoLiveData.value = melvoZoDTO
    } else {
        homeViewModel.melvoZoPage2LiveData.value = melvoZoDTO
    }
}

/*
 * Callbacks that pass a player id with its favourite flag, and that request two alert dialogs.
 */
package com.pririvik.androidapp.activities.playerprofile.adapters;

public interface OnMelvoZoButtonTapped {
    void getMelvoZoId(String playerId, boolean isFavorite);
    void displayLoginAlertDialogFromPlayerProfile();
    void displayAlertWhenMelvoZoLimitReached();
}

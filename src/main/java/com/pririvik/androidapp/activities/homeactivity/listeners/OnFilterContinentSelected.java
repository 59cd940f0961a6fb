/*
 * Callback that receives the selected continent as an int position.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners;

public interface OnFilterContinentSelected {
    void onContinentSelected(int continentPosition);
}

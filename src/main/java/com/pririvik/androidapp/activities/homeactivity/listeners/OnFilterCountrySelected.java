/*
 * Callback that receives the selected country as an int position.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners;

public interface OnFilterCountrySelected {
    void onCountrySelected(int countryPosition);
}

/*
 * Callback contract that reports a chosen list position together with its country name and short
 * name.
 */
package com.pririvik.androidapp.activities.countriesactivity.interfaces

interface ICountriesAdapter {
    fun itemPosition(position:Int,countryName:String,countryShortName:String)
}

/*
 * Reports a tapped live video item with its position, ids, color code and stream URL.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners

interface IOnLiveVideoTapped {
    fun onLiveVideoItemTapped(position:Int,matchId:String?,isDoubleItem:Boolean,colorCode:String?,eventId:String?,streamingUrl:String?)
}

/*
 * Callback receiving the int position of a tapped calendar item.
 */
package com.pririvik.androidapp.activities.eventsdetail.listeners;

public interface OnCalendarItemSelected{
    void onCalendarItemTapped(int pos);
}

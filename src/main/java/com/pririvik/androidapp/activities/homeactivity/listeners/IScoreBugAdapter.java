/*
 * Callback contract for showing the score bug login alert with a heading and message.
 */
package com.pririvik.androidapp.activities.homeactivity.listeners;

public interface IScoreBugAdapter {
    void displayScoreBugLoginAlertDialog(int await, String type, boolean connectionAlertEnabled, String heading, String message);
}

package com.pririvik.androidapp.activities.homeactivity.models;

import com.pririvik.androidapp.utils.UserSessionPreference;

import java.util.List;

/**
 * Access to the users kept in the session.
 */
public class DataModel {

    /**
     * The stored user at the given position (a UsersModel), or null when no user is signed in.
     */
    public static Object getUserDetails(int position) {
        List<UsersModel> users = UserSessionPreference.getInstance().getProfileObject();
        if (users == null || position < 0 || position >= users.size()) {
            return null;
        }
        return users.get(position);
    }
}

/*
 * Keeps the signed-in user's session as one shared instance: the account application, profile
 * data, extra profile attributes, favourite players and a temporary photo URI. Most values are
 * stored as JSON strings in the "USER_LOGIN_PREFERENCE" preferences file, with in-memory list
 * caches in front of them. Save methods write the new value and then null the matching cache, so
 * the next getter parses the stored string again. A second preferences file holds only the profile
 * refresh time. clearSessionData wipes the main file but not that second file.
 */
package com.pririvik.androidapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.pririvik.androidapp.GlobalApplication;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes;
import com.pririvik.androidapp.activities.homeactivity.models.B2CUser;
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel;
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.session.auth.callbacks.AccountsCallback;
import app.session.auth.callbacks.SignOutCallback;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public class UserSessionPreference {
    /**
     * Stays null until the asynchronous creation in initABB2C succeeds, and it is passed as-is to
     * the sign-out in clearSessionData.
     */
    public IMultipleAccountPublicClientApplication accountApplication;
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static UserSessionPreference sharedInstance = new UserSessionPreference();
    public List<B2CUser> b2cUsers;
    /**
     * Cache for getProfileObject; it holds a one-element list parsed from RS_PROFILE_OBJECT and is
     * nulled by every profile save, by isSessionRefreshRequired and by clearSessionData.
     */
    public List<UsersModel> profileModels;
    public List<PJProfileAttributes> additionalAttributes;
    public List<MelvoZo> favoritePlayers;

    public static UserSessionPreference getInstance() {
        return sharedInstance;
    }

    /**
     * Returns at once; the application arrives later in onCreated, so callers must not expect
     * accountApplication to be set when this call returns.
     */
    public void initABB2C() {
        // Creates a multi-account application asynchronously
        PublicClientApplication.createMultipleAccountPublicClientApplication(GlobalApplication.Companion.getAppContext(), R.raw.auth_config_b2c,
                new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(IMultipleAccountPublicClientApplication iMultipleAccountPublicClientApplication) {
                        UserSessionPreference.this.accountApplication = iMultipleAccountPublicClientApplication;
                        // The field is assigned before this check, so a null result also
                        // overwrites any earlier application with null.
                        if (iMultipleAccountPublicClientApplication != null) {
                            iMultipleAccountPublicClientApplication.getAccounts(new AccountsCallback(UserSessionPreference.this));
                        }
                    } // end of onCreated

                    // Errors are ignored, so accountApplication keeps whatever value it had
                    // before.
                    @Override
                    public void onError(MsalException exception) {
                    }
                });
    }

    public void clearSessionData() {
        // Only the first cached user is signed out, and only when the list exists and has at least
        // one entry.
        if (b2cUsers != null && b2cUsers.size() >= 1)
            b2cUsers.get(0).signOutAsync(accountApplication, new SignOutCallback(this));
        // RS Data..
        additionalAttributes=null;
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
        // clear removes every key in this file, including the user ID, profile, attributes,
        // timestamp, favourites and photo URI; the refresh time in PROFILE_REFRESH_TIME_PREF is
        // kept.
        editor.clear();
        // commit writes to disk synchronously, unlike the apply calls elsewhere in this class.
        editor.commit();
        profileModels=null;
        GlobalObjects.INSTANCE.clearFavoriteVideosHashMap();
    }

    // Token and UserID.
    public void saveAppUserID(String userId) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
        editor.putString("APP_USER_ID", userId);
        editor.apply();
    }

    public String getAppUserID() {
        // Returns an empty string when no ID has been saved.
        return GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("APP_USER_ID", "");
    }

    //AB login/RS
    public void saveProfileData(String profileResponse) {
        // The raw response string is stored unparsed, and TIMESTAMP is stamped with the save time
        // for isSessionRefreshRequired.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
        editor.putString("RS_PROFILE_OBJECT", profileResponse);
        editor.putLong("TIMESTAMP", System.currentTimeMillis());
        editor.apply();
        // apply updates the in-memory preferences map at once, so after the cache is dropped the
        // next getProfileObject reads the new string.
        profileModels=null;
    }

    /**
     * Always parses the stored string again and replaces the cache, unlike getProfileObject, which
     * returns the cache when it is set.
     */
    public List<UsersModel> getRefreshProfileObject() {
        String value = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("RS_PROFILE_OBJECT", "");
        if (!value.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            // The stored JSON is one object, so the list always has exactly one element and is
            // fixed-size: adding or removing elements throws.
            profileModels = Arrays.asList(gson.fromJson(value, UsersModel.class));
            return profileModels;
        } else {
            return null;
        }
    }

    public List<UsersModel> getProfileObject() {
        // A non-null cache is returned without reading preferences, so a change written straight
        // to the file is seen only after the cache is nulled.
        if(profileModels!=null)return profileModels;
        String value = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("RS_PROFILE_OBJECT", "");
        if (!value.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            profileModels = Arrays.asList(gson.fromJson(value, UsersModel.class));
            return profileModels;
        } else {
            return null;
        }
    }

    //PJ AdditionalAttributes
    public void updateAdditionalAttributes(@Nullable PJProfileAttributes aditionalAttib) {
        Gson gson = new Gson();
        // A null argument is serialised as the JSON text "null"; reading that back gives a
        // one-element list whose element is null.
        String json = gson.toJson(aditionalAttib);
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
        editor.putString("PJ_ADDITIONAL_ATTRIBUTES_OBJECT", json);
        editor.putLong("TIMESTAMP", System.currentTimeMillis());
        editor.apply();
        // The save also refreshes both TIMESTAMP and the separate refresh time.
        setProfileRefreshTime();
        additionalAttributes = null;
    }

    //PJ AdditionalAttributes
    public List<PJProfileAttributes> getAdditionalProfileAttributes() {
        // Same cache rule as getProfileObject: the cache is used until updateAdditionalAttributes
        // or clearSessionData nulls it.
        if (additionalAttributes != null) return additionalAttributes;
        String value = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("PJ_ADDITIONAL_ATTRIBUTES_OBJECT", "");
        if (!value.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            additionalAttributes = Arrays.asList(gson.fromJson(value, PJProfileAttributes.class));
            return additionalAttributes;
        } else {
            return null;
        }
    }

    public boolean isSessionActive() {
        String value = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("RS_PROFILE_OBJECT", "");
        // A session counts as active only while a non-empty profile string is stored; the user ID
        // is not checked.
        if (value != null && !value.isEmpty())
            return true;
        else
        return false;
    }

    public boolean isSessionRefreshRequired(String timeInSeconds) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text; nothing here
        // catches it.
        int expiryTime = Integer.valueOf(timeInSeconds);
        long timeStamp = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getLong("TIMESTAMP", -1);
        // With no TIMESTAMP stored (never saved, or after clearSessionData), no refresh is
        // reported and the cache is kept.
        if (timeStamp != -1) {
            Date date1 = new Date();
            Date date2 = new Date(timeStamp);
            long diffdateinmilli = Math.abs(date1.getTime() - date2.getTime());
            // Any call with a stored timestamp drops the profile cache, so the next
            // getProfileObject parses the stored string again.
            profileModels=null;
            // Compares elapsed milliseconds with the parsed number: for "60000" and a timestamp
            // 90000 ms old, 90000 > 60000 gives true.
            return diffdateinmilli > expiryTime;
        }
        return false;
    }

    public void setProfileRefreshTime() {
        // Kept in its own preferences file, so clearing the session does not reset it.
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("PROFILE_REFRESH_TIME_PREF", Context.MODE_PRIVATE).edit();
        editor.putLong("REFRESH_TIME", System.currentTimeMillis());
        editor.apply();
    }

    public long getLastRefreshTime() {
        // Returns 0 when no refresh time has been recorded.
        long timeStamp = GlobalApplication.Companion.getAppContext().getSharedPreferences("PROFILE_REFRESH_TIME_PREF", Context.MODE_PRIVATE).getLong("REFRESH_TIME", 0);
        return timeStamp;
    }

    public void saveUserFavoritePlayers(ArrayList<MelvoZo> favouriteList) {
        Gson gson = new Gson();
        try {
            // A null list serialises to "null", which JSONArray rejects with JSONException, so
            // nothing is written and the previously stored list stays.
            JSONArray jsonArray = new JSONArray(gson.toJson(favouriteList));
            String response = jsonArray.toString();
            SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
            editor.putString("USER_FAVORITE_PLAYERS_LIST", response);
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<MelvoZo> getUsersFavoritePlayers() {
        // The field is reset and refilled from storage on every call, so it never serves as a
        // cache; the result is null when nothing is stored.
        favoritePlayers = null;
        String response = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("USER_FAVORITE_PLAYERS_LIST", "");
        if (!response.isEmpty()) {
            Gson gson = new GsonBuilder().create();
            java.lang.reflect.Type userType = new TypeToken<List<MelvoZo>>() {
            }.getType();
            List<MelvoZo> objects = gson.fromJson(response, userType);
            favoritePlayers= objects;
        }
        return favoritePlayers;
    }

    public void setFavoritePlayersList(List<MelvoZo> favouriteList) {
        // The copy gives saveUserFavoritePlayers the ArrayList it requires; null passes through
        // and leaves the stored list unchanged.
        saveUserFavoritePlayers(favouriteList != null ? new ArrayList<>(favouriteList) : null);
    }

    public void clearFavoritePlayersData() {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
        // Only the favourites key is removed; the rest of the session stays.
        editor.remove("USER_FAVORITE_PLAYERS_LIST");
        editor.apply();
        favoritePlayers = null;
    }

    public void setAdditionalProfileAttributes(@Nullable PJProfileAttributes attributes) {
        updateAdditionalAttributes(attributes);
    }

    /** Stores the country of residence on the saved profile. */
    public void setResidingCountry(String residingCountry) {
        // May return the cached list, so the change below edits the cached object in place before
        // it is saved.
        List<UsersModel> profiles = getProfileObject();
        if (profiles == null || profiles.isEmpty()) return;
        // Only the first profile is changed, which matches the single-element list produced by the
        // getters.
        profiles.get(0).setResidingCountry(residingCountry);
        // Re-serialising through saveProfileData also stamps a new TIMESTAMP and drops the cache.
        setProfileDetails(profiles);
    }

    /** Saves the first profile of the list as the session's profile. */
    public void setProfileDetails(List<UsersModel> profiles) {
        if (profiles == null || profiles.isEmpty()) return;
        // Any further profiles in the list are dropped; only the first one is stored.
        saveProfileData(new Gson().toJson(profiles.get(0)));
    }

    public boolean isThisMelvoZo(String ittfid) {
        // Reads the stored favourites again on each call, so a check inside a loop parses the JSON
        // every time.
        List<MelvoZo> favoritePlayers = getUsersFavoritePlayers();
        if (favoritePlayers != null && favoritePlayers.size() >= 1) {
            for (int i = 0; i < favoritePlayers.size(); i++) {
                // The ID is compared as text, ignoring case; a null argument never matches,
                // because equalsIgnoreCase(null) returns false.
                if (String.valueOf(favoritePlayers.get(i).getIttfid()).equalsIgnoreCase(ittfid)) return true;
            }
        }
        return false;
    }

    /*This method is to Save temp photo uri*/
    public void saveTempPhotoURI(String code) {
        SharedPreferences.Editor editor = GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).edit();
        editor.putString("PHOTO_URI", code);
        editor.apply();
    }

    /*This method is to get temp photo uri*/
    public String getTempPhotoURI() {
        // Returns an empty string when no URI has been saved; clearSessionData removes it too.
        return GlobalApplication.Companion.getAppContext().getSharedPreferences("USER_LOGIN_PREFERENCE", Context.MODE_PRIVATE).getString("PHOTO_URI", "");
    }
}

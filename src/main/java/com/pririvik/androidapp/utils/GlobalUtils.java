package com.pririvik.androidapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.provider.Settings;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.util.Locale;

/**
 * App-wide helpers: unit conversion, device identity, locale, photo orientation and the small
 * version/state flags read by the home screen.
 */
public class GlobalUtils {

    private static final String APP_UPDATE_PREF = "APP_UPDATE_PREF";
    private static final String ANALYTICS_VERSION_KEY = "ANALYTICS_APP_UPDATE_NUMBER";
    private static final String PN_TOKEN_VERSION_KEY = "PN_TOKEN_APP_UPDATE_NUMBER";

    /** Score bug cache windows in milliseconds, kept as strings like the view models' windows. */
    private static final String GAME_DAY_SCORE_BUG_CACHE = "60000";
    private static final String SCORE_BUG_CACHE = "600000";

    /** Set by the score bug observer: true while the score bug has matches to show. */
    public static boolean isGameDay = false;

    /** Adapter position of the latest feed to return to. */
    public static int homeScrolledPosition = 0;

    /** Last profile loaded from the profile service. */
    public static Object appHubObject;

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The locale of the device, not the one the app's resources may have been switched to.
     */
    public static Locale getDeviceLocale(Context context) {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!Resources.getSystem().getConfiguration().getLocales().isEmpty()) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            }
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        if (locale == null && context != null) {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale != null ? locale : Locale.getDefault();
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            agent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        }
        return agent;
    }

    /** The device id sent on registration: the device's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    public static String getUdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    /**
     * Turns the bitmap upright according to the EXIF orientation stored in the file at path. A
     * missing path or unreadable file returns the bitmap as it is.
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String imageAbsolutePath) {
        if (imageAbsolutePath == null) return bitmap;
        int orientation;
        try {
            ExifInterface exif = new ExifInterface(imageAbsolutePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(bitmap, 270);
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flip(bitmap, true, false);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flip(bitmap, false, true);
            default:
                return bitmap;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The app version recorded for analytics, or 0 when none was recorded for the installed
     * version (first run after install or update).
     */
    public static int getAppUpdateNumberForAnalytics(Context context) {
        if (context == null) return 0;
        int stored = context.getSharedPreferences(APP_UPDATE_PREF, Context.MODE_PRIVATE).getInt(ANALYTICS_VERSION_KEY, 0);
        return stored == getVersionCode(context) ? stored : 0;
    }

    public static void setAppUpdateNumberForAnalytics(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_UPDATE_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(ANALYTICS_VERSION_KEY, getVersionCode(context));
        editor.apply();
    }

    /**
     * True once per installed version: the first call after an install or update records the
     * version, so the push token is sent again for it.
     */
    public static boolean isAppUpdatedForPNToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(APP_UPDATE_PREF, Context.MODE_PRIVATE);
        int versionCode = getVersionCode(context);
        if (preferences.contains(PN_TOKEN_VERSION_KEY) && preferences.getInt(PN_TOKEN_VERSION_KEY, 0) == versionCode) {
            return false;
        }
        preferences.edit().putInt(PN_TOKEN_VERSION_KEY, versionCode).apply();
        return true;
    }

    public static void setHomeScrolledPosition(int position) {
        homeScrolledPosition = position;
    }

    public static void setAppHubObject(Object profileLoadedResponse) {
        appHubObject = profileLoadedResponse;
    }

    /** The score bug refreshes every minute on a game day, else every ten minutes. */
    public static String getScoreBugAPICacheValue() {
        return isGameDay ? GAME_DAY_SCORE_BUG_CACHE : SCORE_BUG_CACHE;
    }
}

/*
 * Static helpers that keep session and app state in shared preferences. startSession stores a
 * fresh id from the shared analytics instance under SESSION_INFO; getSessionId reads it back, and
 * EventDatabase uses it to tag and clear rows. Other helpers record the app version name and the
 * last dispatch time, and build a key from the device's Android id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.alvoto.tixanalytics.TixAnalytics;

public abstract class SessionHelper {

    public static void startSession(Context context)
    {
        // start a new session and store its id
        TixAnalytics analytics = TixAnalytics.sharedInstance();
        String sessionId = analytics.generateSessionId();
        SharedPreferences.Editor edit = context.getSharedPreferences("SESSION_INFO",Context.MODE_PRIVATE).edit();
        edit.putString("SESSION_ID",sessionId);
        edit.apply();
        // apply updates the in-memory preferences at once, so getSessionId already returns the new
        // id when addSession runs.
        analytics.addSession();
    }

    public static String getSessionId(Context context)
    {
        SharedPreferences edit = context.getSharedPreferences("SESSION_INFO",Context.MODE_PRIVATE);
        return edit.getString("SESSION_ID","");
    }

    public static void saveAppVersion(Context context)
    {
        try
        {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            SharedPreferences.Editor edit = context.getSharedPreferences("APP_VERSION",Context.MODE_PRIVATE).edit();
            edit.putString("VERSION_CODE",version.toString());
            // IS_VERSION_ADDED is reset to the string false on each call.
            edit.putString("IS_VERSION_ADDED","false");
            edit.apply();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    public static String generateSessionKey(Context context){
        String android_id = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The key is E, then the first eight characters of the Android id, then the current time
        // in milliseconds; an Android id shorter than eight characters makes substring throw.
        StringBuilder b = new StringBuilder().append("E").append(android_id.substring(0, 8))
                .append(System.currentTimeMillis());
        return b.toString();
    }

    public static void saveDispatchedTime(long currentTime, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SESSION_DISPATCHED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("DISPATCHED_TIME", currentTime);
        editor.apply();
    }
}

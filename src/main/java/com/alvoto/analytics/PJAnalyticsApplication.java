/*
 * Registers an activity lifecycle tracker when the application is created. The tracker counts
 * started activities. When the count leaves zero it calls the static foreground hook with true.
 * When the count falls back to zero it calls the hook with false and asks the PJDSDK singleton to
 * upload.
 */
package com.alvoto.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class PJAnalyticsApplication extends Application{


    @Override
    public void onCreate() {
        super.onCreate();
        // Registering in onCreate, before any activity starts, keeps the counter in step from the
        // very first onActivityStarted.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    public static void setAppForegroundStatus(boolean isColdBoot){
    }
    
    // Counts started activities to detect when the app moves between foreground and background
    public class ForegroundTracker implements ActivityLifecycleCallbacks {
        public int startedCount = 0;
        public void onActivityCreated(Activity activity, Bundle savedInstanceState){}
        public void onActivityStarted(Activity activity){
            if(startedCount==0){
                setAppForegroundStatus(true);
            }
            startedCount++;
        }
        public void onActivityResumed(Activity activity){}
        public void onActivityPaused(Activity activity){}
        public void onActivityStopped(Activity activity){
            // The decrement comes before the zero check, so only the last activity to stop
            // triggers the upload; for example, one started then one stopped gives 1 then 0.
            startedCount--;
            if(startedCount==0){
                setAppForegroundStatus(false);
                PJDSDK.INSTANCE.upload();
                // the app went to background
                Log.d("APP_LIFECYCLER","BACKGROUNDDD!!");
            }
        }
        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState){}
        public void onActivityDestroyed(Activity activity){}
    }


}

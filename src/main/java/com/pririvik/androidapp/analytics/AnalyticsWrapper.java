/*
 * Eager singleton that initialises TixAnalytics and then forwards each screen or tap event to
 * PJDSDK.INSTANCE.reportEvent, logging it under a debug tag. The report methods differ only in
 * which reportEvent overload they reach and which arguments they add. Every report method is
 * synchronized on the instance, so concurrent calls run one at a time.
 */
package com.pririvik.androidapp.analytics;

import android.content.Context;
import android.util.Log;

import com.alvoto.analytics.PJDSDK;
import com.alvoto.analytics.constants.PJDEvent;
import com.alvoto.tixanalytics.TixAnalytics;
import com.pririvik.androidapp.GlobalApplication;

import java.util.HashMap;

public class AnalyticsWrapper{

    /**
     * The static initializer runs the constructor, and so the TixAnalytics init, on first use of
     * the class. GlobalApplication's context must therefore already exist at that point.
     */
    public static AnalyticsWrapper instance = new AnalyticsWrapper();

    public static AnalyticsWrapper getInstance(){
        return instance;
    }

    public AnalyticsWrapper() {
        TixAnalytics.sharedInstance().init(GlobalApplication.Companion.getAppContext(), "EE-AND-1", 0);
    }

    /**
     * The result of getAnalyticViewName is discarded, and the same shared instance is returned.
     */
    public static AnalyticsWrapper getInstance(IAnalytics iAnalytics) {
        iAnalytics.getAnalyticViewName();
        return instance;
    }

    public synchronized void reportPJDView(Context context, PJDEvent eventType, String view, String label) {
        PJDSDK.INSTANCE.reportEvent(context, eventType, view, label);
        Log.d("TIX_ANALYTICS_VIEW::", "eventType=>" + eventType + "    - View=> " + view);
    }
    /**
     * Same as reportPJDView, except that it passes an extra category argument to reportEvent.
     */
    public synchronized void reportPJDViewWithLabel(Context context, PJDEvent eventType, String view, String label, String category) {
        PJDSDK.INSTANCE.reportEvent(context, eventType, view, label, category);
        Log.d("TIX_ANALYTICS_VIEW::", "eventType=>" + eventType + "Label::: " + label + "    - View=> " + view);
    }
    public synchronized void reportPJDViewWithLabelAndMetaData(Context context, PJDEvent eventType, String view, String label, HashMap<String, String> metaData) {
        // Passes "" as the category argument for callers that have none.
        PJDSDK.INSTANCE.reportEvent(context, eventType, view, label, metaData, "");
        Log.d("TIX_ANALYTICS_TAP::", "eventType=>" + eventType + "    - View=> " + view + "    - Event=> " + metaData);
    }
    public synchronized void reportPJDViewWithLabelAndMetaDataCategory(Context context, PJDEvent eventType, String view, String label, HashMap<String, String> metaData, String category) {
        PJDSDK.INSTANCE.reportEvent(context, eventType, view, label, metaData, category);
        Log.d("TIX_ANALYTICS_TAP::", "eventType=>" + eventType + "    - View=> " + view + "    - Event=> " + metaData);
    }
    /**
     * This is the only variant that passes no label, and it sends "" as the category.
     */
    public synchronized void reportPJDViewWithMetaData(Context context, PJDEvent eventType, String view, HashMap<String, String> metaData) {
        PJDSDK.INSTANCE.reportEvent(context, eventType, view, metaData, "");
        Log.d("TIX_ANALYTICS_TAP::", "eventType=>" + eventType + "    - View=> " + view + "    - Event=> " + metaData);
    }
}

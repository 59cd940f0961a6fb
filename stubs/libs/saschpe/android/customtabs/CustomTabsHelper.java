// Stand-in for saschpe android-customtabs (not served by Maven Central): opens a URL in a browser
// that offers custom tabs, or hands it to the fallback when none is installed.
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.List;

public final class CustomTabsHelper {
    /** Action of the service that browsers supporting custom tabs declare. */
    private static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";

    private CustomTabsHelper() {
    }

    /** What to do with the URL when no browser supports custom tabs. */
    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }

    /**
     * Opens uri in a custom tab of the first browser that supports them; without one, the fallback
     * (if any) opens it.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        String packageName = getPackageNameToUse(context, uri);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    /** The package of a browser able to show uri in a custom tab, or null. */
    public static String getPackageNameToUse(Context context, Uri uri) {
        PackageManager pm = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> handlers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : handlers) {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }
}

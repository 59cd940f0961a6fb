/*
 * Volley JSON request whose headers come from the given SessionUploader. On each call, getHeaders
 * reads the tracker id and auth token from the uploader and the app's version name from the
 * package manager.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsRequest extends JsonObjectRequest
{
    public final SessionUploader uploader;

    public AnalyticsRequest(SessionUploader uploader, int method, String url, JSONObject object, Response.Listener listener, Response.ErrorListener failureListener)
    {
        super(method, url, object, listener, failureListener);

        this.uploader = uploader;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        Map<String, String> header = new HashMap<String, String>();
        // If the package lookup fails, the exception is printed and the map is returned empty,
        // because the version is read before any header is put.
        try
        {
            String version = uploader.context.getPackageManager().getPackageInfo(uploader.context.getPackageName(), 0).versionName;
            header.put("trackerId", uploader.trackerId);
            header.put("Authorization", uploader.authToken);
            header.put("x-appversion",version);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return header;
    }
}

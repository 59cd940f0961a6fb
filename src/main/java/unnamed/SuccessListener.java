/*
 * Volley success callback for the upload. It reads the success field of the JSON response and
 * records the dispatch time when that field equals true, ignoring case. In both cases the rows of
 * non-current sessions are deleted, as on failure.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessListener implements Response.Listener
{
    public final SessionUploader uploader;
    public final EventDatabase database;

    public SuccessListener(SessionUploader uploader, EventDatabase eventDatabase)
    {
        this.uploader = uploader;
        this.database = eventDatabase;
    }

    @Override
    public void onResponse(Object response)
    {
        JSONObject responseObject = (JSONObject)response;
        Log.d("tixSuccess","tixSuccess");
        String success = "";
        try
        {
            success = responseObject.getString("success");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // A missing success field leaves the empty string, which takes this first branch.
        if (success == null || !success.equalsIgnoreCase("true"))
        {
            database.clearOtherSessions();
        }
        else
        {
            SessionHelper.saveDispatchedTime(System.currentTimeMillis(), uploader.context);
            // the events of the completed sessions were uploaded, so clear them
            database.clearOtherSessions();
        }
    }
}

/*
 * Uploads the events of finished sessions. sendCompletedSessions reads the JSON of each row
 * outside the current session and joins it into a JSON array. It posts the array with the user id
 * and a timestamp through one Volley queue shared by all instances. AnalyticsRequest takes its
 * headers from this object's fields, and the success and failure listeners clear those rows once
 * the request ends. If the database file has grown past the configured limit, the rows are deleted
 * without being sent.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.alvoto.TixEnvironment;
import com.alvoto.tixacm.ACM;
import com.alvoto.tixanalytics.R;
import com.pririvik.androidapp.networkutility.ServiceHost;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionUploader
{
    public int environment;
    public String authToken;
    public String trackerId;

    public Context context;
    public String appUserId;

    private static RequestQueue requestQueue;

    /**
     * Lazily builds the queue from the application context so it does not hold the caller's
     * context; the method is synchronized so concurrent first calls create only one queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context)
    {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    public SessionUploader(Context context,String trackerId,String authToken,String appUserId,int environment)
    {
        this.environment = environment;
        this.context = context;
        this.trackerId = trackerId;
        this.authToken = authToken;
        this.appUserId = appUserId;
    }

    public synchronized void sendCompletedSessions()
    {
        Log.d("completedSessionData","completedSessionData");

        JSONObject data = new JSONObject();
        EventDatabase database;
        // get all the complete sessions from the database and their events
        database = new EventDatabase(context);

        String events = "";

        synchronized (database)
        {
            SQLiteDatabase db = database.getReadableDatabase();
            String selectQuery = "select JSON_OBJECT from TIX_EVENTS where SESSION_ID != ?";
            StringBuffer jsonData = new StringBuffer();

            // Selects rows of every session except the one getSessionId currently returns,
            // matching the rows clearOtherSessions later deletes.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{SessionHelper.getSessionId(database.context)});

            if (cursor != null)
            {
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false)
                {
                    jsonData.append(cursor.getString(0).toString());
                    cursor.moveToNext();
                }
            }
            // clean up
            cursor.close();
            db.close();

            events = jsonData.toString();
            // With nothing to send, the method returns before reading the size limit or building a
            // request.
            if (events.length() == 0)
                return;
        }

        ACM instance = ACM.getInstance();
        instance.setContext(context);

        // The limit, in megabytes, comes from the config key ANALYTICS_FILE_SIZE_LIMIT, with the
        // packaged FILE_SIZE_LIMIT string as the default.
        float LOG_FILE_SIZE_LIMIT = Float.valueOf(instance.getStringKeyValue("ANALYTICS_FILE_SIZE_LIMIT",context.getString(R.string.FILE_SIZE_LIMIT)));
        // check if the file size of the database is greater than the allowed size
        boolean enoughSpace = context.getDatabasePath("TIX_ANALYTICS_DB").length()/1000000F > LOG_FILE_SIZE_LIMIT;

        if (enoughSpace)
        {
            database.clearOtherSessions();
            return;
        }

        // remove dangling comma from our json data
        events = events.substring(0, events.length()-1);
        events = "["+events+"]";

        JSONArray eventsArray;
        try
        {
            eventsArray = new JSONArray(events);
            data.put("appUserId", appUserId);
            data.put("recordTimestamp", System.currentTimeMillis());
            data.put("events", eventsArray);


        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        Log.d("sendDataToServer",data.toString());
        // Send data to server
        Log.d("sendDataToServer","sendDataToServer");
        database = new EventDatabase(context);
        final EventDatabase eventDatabase = database;

        String url;
        // check if we are in dev or prod environment
        if (environment == TixEnvironment.DEV)
        {
            url = ServiceHost.resolve(context.getResources().getString(R.string.devAnalyticsURL));
        }else
        {
            url = ServiceHost.resolve(context.getResources().getString(R.string.prodAnalyticsURL));
        }

        Request request = new AnalyticsRequest(this,Request.Method.POST, url, data, new SuccessListener(this,eventDatabase), new FailureListener(this,eventDatabase));
        // time out after 10 seconds, with no retries
        int MTimeOut = (int) TimeUnit.SECONDS.toMillis(10);
        // Ten seconds is 10000 ms; zero retries means one attempt per call.
        request.setRetryPolicy(new DefaultRetryPolicy(MTimeOut,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue is shared by all calls.
        getRequestQueue(context).add(request);
    }
}

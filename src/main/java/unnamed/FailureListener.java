package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FailureListener implements Response.ErrorListener
{
    public final EventDatabase database;

    public FailureListener(SessionUploader uploader, EventDatabase database)
    {
        this.database = database;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Earlier sessions' events are dropped on error too, so they are never resent.
        Log.d("tixFailure",error.toString());

        // clear the events of all sessions other than the current one
        database.clearOtherSessions();
    }
}

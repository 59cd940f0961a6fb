package app.shared.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pririvik.androidapp.networkutility.NetworkUtility;

/**
 * The renewal itself failed: the stored token is cleared and the caller gets its error.
 */
public class TokenRenewErrorListener implements Response.ErrorListener {

    private final NetworkUtility networkUtility;

    public TokenRenewErrorListener(NetworkUtility networkUtility) {
        this.networkUtility = networkUtility;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        networkUtility.removeTokenFromPreference();
        networkUtility.serviceListener.onServiceError(networkUtility.tag);
    }
}

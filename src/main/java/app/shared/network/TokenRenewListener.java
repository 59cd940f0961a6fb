package app.shared.network;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririvik.androidapp.networkutility.NetworkUtility;
import com.pririvik.androidapp.networkutility.utils.TokenUtils;

/**
 * Stores the renewed JWT and replays the request that got the 401. A reply without a token (or
 * with "success" not reading true) counts as a failed renewal: the token is cleared and the
 * caller gets its error.
 */
public class TokenRenewListener implements Response.Listener<String> {

    private final NetworkUtility networkUtility;

    public TokenRenewListener(NetworkUtility networkUtility) {
        this.networkUtility = networkUtility;
    }

    @Override
    public void onResponse(String response) {
        String token = "";
        String success = "";
        try {
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            if (jsonObject.has("token")) token = jsonObject.get("token").getAsString();
            if (jsonObject.has("success")) success = jsonObject.get("success").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (success.equalsIgnoreCase("true") && !token.isEmpty()) {
            TokenUtils.INSTANCE.saveJWTToken(token);
            networkUtility.hitService(networkUtility.url, networkUtility.requestBody, networkUtility.requestType);
        } else {
            networkUtility.removeTokenFromPreference();
            networkUtility.serviceListener.onServiceError(networkUtility.tag);
        }
    }
}

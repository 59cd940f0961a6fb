/*
 * Builds the renewal request for the NetworkUtility whose call got a 401; that utility's context
 * supplies the x-dsn header. Volley hands a reply body to the TokenRenewListener through
 * deliverResponse, and routes failures to the TokenRenewErrorListener given to the base Request.
 * Both listeners act on the same NetworkUtility, so a replay reuses its url, body and request
 * type.
 */
package app.shared.network;

import android.os.Build;
import com.pririvik.androidapp.networkutility.ServiceHost;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.networkutility.NetworkUtility;
import com.pririvik.androidapp.networkutility.utils.NetworkUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that asks the backend for a new JWT after a 401. It sends the current token and
 * the same app headers as NetworkUtility, and hands the response body on as text.
 */
public class TokenRenewRequest extends Request<String> {

    private final NetworkUtility networkUtility;
    private final Response.Listener<String> listener;

    public TokenRenewRequest(NetworkUtility networkUtility, int method, String url,
                             TokenRenewListener listener, TokenRenewErrorListener errorListener) {
        // The url passes through ServiceHost.resolve before Volley sees it.
        super(method, ServiceHost.resolve(url), errorListener);
        this.networkUtility = networkUtility;
        this.listener = listener;
        // A renewal reply is never served from Volley's cache, so each renewal reaches the server.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The stored token is read each time Volley asks for headers, so the token being replaced
        // is the one sent.
        headers.put("Authorization", NetworkUtils.getJWTToken());
        headers.put("x-dsn", networkUtility.context.getString(R.string.x_dsn));
        headers.put("x-appversion", "6.1.21");
        headers.put("platform", "ANDROID");
        headers.put("osVersion", Build.VERSION.RELEASE);
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Charset charset;
        try {
            // The charset comes from the Content-Type header, defaulting to UTF-8; an unknown
            // charset name makes Charset.forName throw, which also falls back to UTF-8.
            charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (Exception e) {
            charset = StandardCharsets.UTF_8;
        }
        String body = new String(response.data, charset);
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // The body goes unparsed to the TokenRenewListener, which reads the token and "success"
        // fields.
        listener.onResponse(response);
    }
}

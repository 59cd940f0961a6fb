/*
 * Sends GET or POST requests through Retrofit and reports results to an IServiceResponse listener
 * under this instance's tag. When no JWT exists it registers the user once and, through
 * userRegistered, replays the stored url, body and type. A 401 for a JWT-authenticated call starts
 * one token renewal through a Volley queue shared by all instances. A second 401 clears the stored
 * token and reports an error. The counters renewCount and registerAttempts live per instance, so
 * each limit applies to one NetworkUtility object, not per app.
 */
package com.pririvik.androidapp.networkutility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.pririvik.androidapp.GlobalApplication;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.homeactivity.models.DataModel;
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel;
import com.pririvik.androidapp.backgroundservices.registeruser.RegisterUser;
import com.pririvik.androidapp.backgroundservices.registeruser.interfaces.IRegisterUser;
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse;
import com.pririvik.androidapp.networkutility.utils.NetworkUtils;
import com.pririvik.androidapp.retrofit.API;
import com.pririvik.androidapp.utils.GlobalUtils;

import java.util.concurrent.TimeUnit;

import app.shared.network.TokenRenewErrorListener;
import app.shared.network.TokenRenewListener;
import app.shared.network.TokenRenewRequest;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Utility to hit webservices. Handles success and failure cases, token renewal and user registration retries.
 */
public class NetworkUtility implements IRegisterUser {

    /**
     * url, requestType and requestBody keep the last request so userRegistered can replay it.
     */
    public String url;
    public int requestType;
    public Context context;
    public JsonObject requestBody;
    public IServiceResponse serviceListener;
    /**
     * successFlag and responseToken are instance fields, so a parse failure leaves the values from
     * an earlier response on this instance.
     */
    public String successFlag;
    public String responseToken;

    public String prefsName = "JWT_TOKEN_PREFERENCE_V2";

    public String tokenPrefKey = "TOKEN_PREF_KEY";
    /**
     * Counts renewals started by this instance; one is allowed.
     */
    public int renewCount = 0;

    /**
     * When set, the user's access token replaces the JWT, and a 401 gets no renewal.
     */
    public boolean isPJAzureService = false;

    public NetworkUtility(IServiceResponse serviceListener, String tag) {
        this.serviceListener = serviceListener;
        this.tag = tag;
    }

    public Call<JsonObject> serviceCall;

    public String tag = "";

    public int registerAttempts = 0;

    /**
     * Shared by all instances and created once on the application context, so no activity context
     * is held.
     */
    private static RequestQueue tokenRenewQueue;

    private static synchronized RequestQueue getTokenRenewQueue(Context context) {
        if (tokenRenewQueue == null) {
            tokenRenewQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return tokenRenewQueue;
    }

    /**
     * Leaves tag as "", so every callback from this instance reports an empty tag.
     */
    public NetworkUtility(IServiceResponse serviceListener) {
        this.serviceListener = serviceListener;
    }
    /**
     * The type argument is not stored.
     */
    public NetworkUtility(IServiceResponse serviceListener, int type) {
        this.serviceListener = serviceListener;

    }

    /**
     * Has no effect.
     */
    public void setIsFormURLEncodedService(boolean isFormURLEncodedService) {

    }

    /**
     * Method to hit a webservice.
     * Registers the user first when no JWT token exists.
     *
     * @param url         url for the service
     * @param requestBody request payload
     * @param requestType type of request
     */
    public void hitService(String url, JsonObject requestBody, int requestType) {
        // Stored first so userRegistered can replay this exact request after registration.
        this.url = url;
        this.requestType = requestType;
        this.requestBody = requestBody;
        this.context = GlobalApplication.Companion.getAppContext();

        if (requestType == 0) Log.d("NU_REQUEST_TYPE", "GET");
        else if (requestType == 1) Log.d("NU_REQUEST_TYPE", "POST");

        if ((url != null)) Log.d("NU_URL", url);
        if (requestBody != null) Log.d("NU_REQUEST", requestBody.toString());

        if (RegisterUser.Companion.isJWTTokenExists(GlobalApplication.Companion.getAppContext())) {
            // Connect, read and write each wait up to 60 s.
            OkHttpClient client = new OkHttpClient
                    .Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().
                    addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ServiceHost.resolve("https://dev2.api.example/api/services/v1/")).
                            client(client).
                            build();
            API apiInterface = retrofit.create(API.class);

            Log.d("NU_TOKEN", "JWT token attached");


            // Reset so a request type other than 0 or 1 leaves it null and is caught below.
            serviceCall = null;
            if (isPJAzureService) {

                // The access token comes from the user details at index 0.
                String pjUserToken = ((UsersModel) DataModel.getUserDetails(0)).getAccessToken();

                if (requestType == 1) {
                    // Besides the bearer token, each call carries the x_dsn string, the fixed
                    // "6.1.21", "ANDROID" and the OS release.
                    serviceCall = apiInterface.networkUtilityPostCall(url, requestBody, "Bearer " + pjUserToken, context.getString(R.string.x_dsn), "6.1.21", "ANDROID", Build.VERSION.RELEASE);
                } else if (requestType == 0) {
                    serviceCall = apiInterface.networkUtilityGetCall(url, "Bearer " + pjUserToken, context.getString(R.string.x_dsn), "6.1.21", "ANDROID", Build.VERSION.RELEASE);

                }
            } else {
                if (requestType == 1) {
                    serviceCall = apiInterface.networkUtilityPostCall(url, requestBody, NetworkUtils.getJWTToken(), context.getString(R.string.x_dsn), "6.1.21", "ANDROID", Build.VERSION.RELEASE);
                } else if (requestType == 0) {
                    serviceCall = apiInterface.networkUtilityGetCall(url, NetworkUtils.getJWTToken(), context.getString(R.string.x_dsn), "6.1.21", "ANDROID", Build.VERSION.RELEASE);

                }
            }
            // For example, requestType 2 (PUT) is not handled here and is reported as an error
            // without any network call.
            if (serviceCall == null) {
                serviceListener.onServiceError(tag);
                return;
            }
            serviceCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        try {
                            // A body like {"success":"true"} leads to onServiceResponse, and
                            // {"success":false} reads as "false" and leads to onServiceError. A
                            // missing "success" key throws inside the try, is caught, and leaves
                            // successFlag as it was.
                            successFlag = jsonObject.get("success").getAsString();
                            if (jsonObject.has("token")) {
                                responseToken = jsonObject.get("token").getAsString();
                            } else {
                                responseToken = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (serviceListener != null && successFlag != null && successFlag.equalsIgnoreCase("true")) {
                            serviceListener.onServiceResponse(jsonObject.toString(), tag);
                        } else {
                            // Both branches report the same error; the token value changes nothing
                            // here.
                            if (responseToken != null && responseToken.isEmpty()) {
                                serviceListener.onServiceError(tag);
                            } else {
                                serviceListener.onServiceError(tag);
                            }

                        }

                        Log.d("NU_RESPONSE", response.body().toString());
                    } else {
                        if (!isPJAzureService) {
                            if (response.code() == 401) {
                                // Only one token renewal attempt per utility instance
                                if (renewCount < 1 && !NetworkUtils.getJWTToken().isEmpty())
                                {

                                    String url = context.getString(R.string.token_renew);

                                    // The renewal request and its listeners receive this instance;
                                    // the caller's listener is not called on this path.
                                    Request<String> volleyResTokenRequest = new TokenRenewRequest(NetworkUtility.this, 0, url, new TokenRenewListener(NetworkUtility.this), new TokenRenewErrorListener(NetworkUtility.this));

                                    // The request waits 10 s and retries once. With backoff
                                    // multiplier 1, Volley doubles the timeout to 20 s for the
                                    // retry.
                                    volleyResTokenRequest.setRetryPolicy((new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(10), 1, 1f)));
                                    getTokenRenewQueue(context).add(volleyResTokenRequest);

                                    // Counted after the request is queued, so the next 401 on this
                                    // instance takes the else branch.
                                    renewCount++;

                                } else {
                                    // Runs on the second 401, or on the first when no token is
                                    // stored.
                                    Log.d("RemoveToken", "TokenDeleted");
                                    removeTokenFromPreference();
                                    serviceListener.onServiceError(tag);
                                }
                            } else {
                                serviceListener.onServiceError(tag);
                                Log.d("NU_RESPONSE", "Failure_" + tag);
                                Log.d("NU_API_RESPONSE >>>>>> ", response.toString());
                            }
                        } else {
                            serviceListener.onServiceError(tag);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    serviceListener.onServiceError(tag);
                    Log.d("NU_RESPONSE", "Failure_" + tag);
                    Log.d("NU_RESPONSE >>>>> ", String.valueOf(t.getMessage()));

                }
            });

        } else {

            // One registration per instance. RegisterUser gets this object as its IRegisterUser,
            // and a second pass without a token reports an error instead of registering again.
            if (registerAttempts < 1) {
                registerAttempts++;
                new RegisterUser(this.context, GlobalUtils.getUdid(context), this).register();
            } else {
                serviceListener.onServiceError(tag);
            }

        }
    }

    /**
     * Writes "" rather than removing the key; the file is opened in private mode (0).
     */
    public void removeTokenFromPreference() {
        SharedPreferences mPrefs = context.getApplicationContext().getSharedPreferences(
                prefsName, 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(tokenPrefKey, "");
        editor.apply();
    }

    /**
     * Must be called before hitService, which reads the flag while choosing the token.
     */
    public void setIsPJAzureService(boolean isPJAzureService) {
        this.isPJAzureService = isPJAzureService;
    }

    @Override
    public void userRegistered() {
        // Replays the stored request. registerAttempts is already 1, so a pass that still finds no
        // token ends in onServiceError instead of looping.
        hitService(url, requestBody, requestType);
    }

    @Override
    public void onTokenRenew() {

    }
}

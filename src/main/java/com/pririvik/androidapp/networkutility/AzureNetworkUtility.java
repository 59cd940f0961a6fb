/*
 * Sends Retrofit requests and reports each outcome to an IAzureServiceResponse listener under the
 * request tag given at construction. Callers set the response-shape flags and tokenRequired, then
 * call hitService with a RequestMethods code. hitService first builds a call into one of four call
 * fields, then enqueues the one matching the request type and flags. Responses with status 200 go
 * to onAzureServiceResponse as JSON text, and other statuses and network failures go to
 * onAzureServiceError.
 */
package com.pririvik.androidapp.networkutility;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse;
import com.pririvik.androidapp.retrofit.API;

import java.util.concurrent.TimeUnit;

import app.shared.network.DeleteCallback;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AzureNetworkUtility {

    /**
     * Passed back with every listener callback so one listener can tell its requests apart.
     */
    public String requestTag;
    /**
     * Read while hitService builds its call; when false no call is built.
     */
    public boolean tokenRequired = true;
    /**
     * Set through isJSONArrayType before hitService; affects GET only.
     */
    public boolean jsonArrayType = false;
    /**
     * Set through isStringTypeResponse before hitService; affects POST only.
     */
    public boolean stringType = false;
    public IAzureServiceResponse listener;

    /**
     * Each hitService call overwrites these fields, so they describe the latest request only.
     */
    public Call<JsonObject> jsonObjectCall;
    public Call<JsonArray> jsonArrayCall;
    public Call<Integer> deleteCall;

    public Call<JsonPrimitive> primitiveCall;

    public AzureNetworkUtility(IAzureServiceResponse listener, String requestTag) {
        this.listener = listener;
        this.requestTag = requestTag;
    }


    public void isTokenRequired(boolean flag) {
        tokenRequired = flag;
    }

    /**
     * A 204 is reported as an error like any other non-200 status, so empty successes never reach
     * onAzureServiceResponse.
     */
    public static void handleResponse(AzureNetworkUtility azureNetworkUtility,Response<JsonObject> response){
        if (response.code()==200){
            azureNetworkUtility.listener.onAzureServiceResponse(response.body().toString(), azureNetworkUtility.requestTag);
        }else if (response.code()==204){
            azureNetworkUtility.listener.onAzureServiceError(azureNetworkUtility.requestTag);
        }else {
            azureNetworkUtility.listener.onAzureServiceError(azureNetworkUtility.requestTag);

        }

    }
    /**
     * Builds a new client for each call. Request and response bodies are logged only where the
     * tag is loggable at DEBUG, and connect, write and read each time out after 30 s.
     */
    public void hitService(String url, JsonObject data, int requestType) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(Log.isLoggable("AzureNetworkUtility", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor).connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();

        // The base URL goes through ServiceHost.resolve before Retrofit uses it.
        Retrofit retrofit = new Retrofit.Builder().
                addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServiceHost.resolve("https://dev2.api.example/api/services/v1/")).
                        client(client).
                        build();

        API api = retrofit.create(API.class);
        // Calls are built only when tokenRequired is true. jsonArrayType is honoured only for GET
        // and stringType only for POST. The enqueue step below applies each flag only to the
        // request type that honours it.
        if (tokenRequired) {
            if (requestType == RequestMethods.POST) {
                if (stringType) {
                    primitiveCall = api.azurePOSTCallStringType("application/json", data, url);
                } else {
                    jsonObjectCall = api.azurePOSTCallWithAuth("Bearer ", url, data);
                }
            } else if (requestType == RequestMethods.GET) {
                if (jsonArrayType) {
                    jsonArrayCall = api.azureGETCallJSONArrayType("Bearer ", url);
                } else {
                    jsonObjectCall = api.azureGETCallWithAuth("Bearer ", url);
                }
            } else if (requestType == RequestMethods.PUT) {
                Log.d("AZURE UTILITY", "URL: " + url.toString() + "\n DATA:\n" + data.toString());
                jsonObjectCall = api.azurePUTCallWithAuth("Bearer ", url, data);
            } else if (requestType == RequestMethods.DELETE)//Delete
            {
                deleteCall = api.azureDELETECall(url);
            }
        }

        // The order of these checks chooses the call to enqueue. PUT and DELETE are tested first,
        // regardless of flags. GET with stringType set, or POST with jsonArrayType set, falls
        // through to the last branch and enqueues jsonObjectCall, which the build step filled for
        // exactly those cases.
        if (requestType == RequestMethods.PUT) {
            jsonObjectCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    handleResponse(AzureNetworkUtility.this,response);

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (listener != null) {
                        try {
                            listener.onAzureServiceError(requestTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else if (requestType == RequestMethods.DELETE)//Delete
        {

            // DeleteCallback receives this instance and handles the Integer response.
            deleteCall.enqueue(new DeleteCallback(this));

        } else if (jsonArrayType && requestType == RequestMethods.GET) {
            jsonArrayCall.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    JsonArray jsonArray = response.body();
                    // Retrofit leaves the body null on non-2xx codes, so only status 200 reads it
                    // here.
                    if (response.code()==200){
                        listener.onAzureServiceResponse(response.body().toString(), requestTag);
                    }else if (response.code()==204){
                        listener.onAzureServiceError(requestTag);
                    }else {
                        listener.onAzureServiceError(requestTag);
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    if (listener != null) {
                        try {
                            listener.onAzureServiceError(requestTag);
                            Log.d("MSDP_ERROR", "ERROR");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (stringType && requestType == RequestMethods.POST) {
            primitiveCall.enqueue(new Callback<JsonPrimitive>() {
                @Override
                public void onResponse(Call<JsonPrimitive> call, Response<JsonPrimitive> response) {
                    // Retrofit's body() is null for unsuccessful statuses and empty responses, so
                    // those become errors; any non-null body counts as success whatever its
                    // status.
                    if (response.body() != null) {
                        listener.onAzureServiceResponse(response.body().toString(), requestTag);
                    } else {
                        listener.onAzureServiceError(requestTag);
                    }
                    if (response.body() != null) {
                        Log.d("MSDP_RESPONSE", response.body().toString());
                    }
                }

                @Override
                public void onFailure(Call<JsonPrimitive> call, Throwable t) {
                    // The failure paths check listener for null and catch exceptions it throws;
                    // the response paths do neither.
                    if (listener != null) {
                        try {
                            listener.onAzureServiceError(requestTag);
                            Log.d("MSDP_ERROR", requestTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            jsonObjectCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    handleResponse(AzureNetworkUtility.this,response);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (listener != null) {
                        try {
                            listener.onAzureServiceError(requestTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

        // 1 is RequestMethods.POST, the request kind whose body is logged.
        if (requestType == 1) {
            Log.d("MSDP_REQUEST", data.toString());
        }
        Log.d("MSDP_URL", url);
    }

    /**
     * Must be called before hitService, since the flag is read while the call is built.
     */
    public void isJSONArrayType(boolean isJsonArray) {
        jsonArrayType = isJsonArray;
    }

    public void isStringTypeResponse(boolean isStringReturnType) {
        stringType = isStringReturnType;
    }

    /**
     * Sets nothing, so it has no effect on the next request.
     */
    public void isIntegerReturnType(boolean isIntegerReturnType) {

    }


}

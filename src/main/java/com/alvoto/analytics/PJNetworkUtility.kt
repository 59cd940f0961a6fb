/*
 * Sends one HTTP request through Retrofit and OkHttp and reports the outcome to an
 * IServiceResponse listener, together with the tag given at construction. hitService builds the
 * client and API, picks networkUtilityGetCall, networkUtilityPostCall or networkUtilityPUTCall
 * from the action code, and enqueues the call. Each reply leads to at most one listener call:
 * success only for HTTP 200 with a body status of 200, and error for everything else, including
 * network failures. Callers create a new instance per request, so call and serviceTag belong to
 * that one request.
 */
package com.alvoto.analytics

import android.util.Log
import com.pririvik.androidapp.networkutility.ServiceHost
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The listener may be null; the request still runs, but no result is delivered.
 */
class PJNetworkUtility(private val listener: IServiceResponse?, serviceTag: String) {

    private val logTag = "NU_NETWORK"
    /**
     * Stays null when action is not 0, 1 or 2; then nothing is sent and no callback fires.
     */
    var call: Call<JsonObject?>? = null
    private val unauthorizedCode = 401
    private val successCode = 200
    private var serviceTag = ""

    init {
        this.serviceTag = serviceTag
    }

    fun hitService(
        url: String?, parameter: JsonObject?, projectId: String?, action: Int
    ) {
        // A new client is built on every call. Full request and response bodies are logged only
        // where this tag is loggable at DEBUG.
        val logging = HttpLoggingInterceptor()
        logging.level = if (Log.isLoggable(logTag, Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE
        val client: OkHttpClient =
            OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).addInterceptor(logging)
                .writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

        // The URL and body are logged at debug level whatever level the interceptor has.
        url?.let { Log.d(logTag, it) }
        parameter?.let { Log.d(logTag, parameter.toString()) }
        // GsonConverterFactory converts the JsonObject request body and reply; the base URL comes
        // from ServiceHost.resolve.
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ServiceHost.resolve("https://api.analytics.example/api/services/v1/")).client(client).build().create(
            API::class.java
        )
        // Action 1 passes parameter to the post call, 0 sends no body, and 2 passes parameter to
        // the PUT call. Each call also gets projectId, an empty string and "1.3".
        if (action == 1) {
            call = api.networkUtilityPostCall(
                url,
                parameter,
                projectId,
                "",
                "1.3"
            )
        } else if (action == 0) {
            call = api.networkUtilityGetCall(url, projectId, "", "1.3")
        } else if (action == 2) {
            call = api.networkUtilityPUTCall(url, parameter, projectId, "", "1.3")
        }

        //Hit Service
        if (call != null) {
            call?.enqueue(object : Callback<JsonObject?> {
                // Network failures pass only the throwable's message, which may be null.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    if (listener != null) {
                        listener.onServiceError(t.message, serviceTag)
                    }
                    Log.d("NU_RESPONSE_ERROR", "Failure")
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: retrofit2.Response<JsonObject?>
                ) {
                    if (response.code() == successCode) {
                        //Now Check for response body
                        val jsonObject = response.body()
                        // HTTP 200 with a missing or non-200 body status counts as an error. The
                        // whole body text is passed so onServiceError can read body.error from it.
                        if (jsonObject != null && jsonObject.has("status")) {
                            val status: JsonElement = jsonObject.get("status")
                            if (listener != null && status.asInt == 200) {
                                listener.onServiceResponse(jsonObject.toString(), serviceTag)
                            } else if (listener != null) {
                                listener.onServiceError(response.body().toString(), serviceTag)
                            }
                        } else {
                            if (listener != null) {
                                listener.onServiceError(response.body().toString(), serviceTag)
                            }
                        }
                    } else if (response.code() == unauthorizedCode) {
                        if (listener != null) {
                            listener.onServiceError(response.toString(), serviceTag)
                        }
                        Log.d("NU_RESPONSE_ERROR", response.toString())
                    } else {
                        if (listener != null) {
                            listener.onServiceError(response.toString(), serviceTag)
                        }
                        Log.d("NU_RESPONSE_ERROR", response.toString())
                    }
                }
            })
        }
    }
}

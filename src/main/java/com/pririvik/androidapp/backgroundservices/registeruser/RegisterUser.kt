/*
 * Registers the device with a backend and keeps the returned token in shared preferences.
 * register() posts the udid, platform and OS release through Retrofit. The asynchronous response
 * goes to parseResponse, which either saves the token through TokenUtils and notifies the optional
 * listener, or starts registration again up to maxRetryCount times. getToken and isJWTTokenExists
 * read the same preference file and key that TokenUtils writes, so a token saved by registration
 * is visible to them. The companion check does the same read without needing an instance.
 */
package com.pririvik.androidapp.backgroundservices.registeruser

import android.content.Context
import com.pririvik.androidapp.networkutility.ServiceHost
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonObject
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.backgroundservices.registeruser.interfaces.IRegisterUser
import com.pririvik.androidapp.networkutility.utils.TokenUtils
import com.pririvik.androidapp.retrofit.API
import com.pririvik.androidapp.utils.GlobalUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RegisterUser {
    private var context: Context
    /**
     * Holds the last token read from preferences or from a response; getToken, isJWTTokenExists
     * and parseResponse all overwrite it.
     */
    private var jwtToken: String? = null
    private var registerSuccess: String? = null
    /**
     * These two strings must match the literals in TokenUtils, NetworkUtils and the companion
     * check, or reads and writes would hit different storage.
     */
    private val preferenceName: String = "JWT_TOKEN_PREFERENCE_V2"
    private val tokenPrefKey: String = "TOKEN_PREF_KEY"
    private var udid: String
    private var listener: IRegisterUser? = null
    /**
     * Counts retries across responses on this instance and is reset to zero only by a successful
     * registration.
     */
    private var retryCount: Int = 0
    private val maxRetryCount: Int = 3

    constructor(context: Context, udid: String) {
        this.udid = udid
        this.context = context
    }

    constructor(context: Context, udid: String, listener: IRegisterUser?) {
        this.udid = udid
        this.context = context
        this.listener = listener
    }

    fun getToken(): String {
        val preferences =
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        jwtToken = preferences.getString(tokenPrefKey, "")
        // A missing key yields the default "", so both a null and an empty stored value return an
        // empty string.
        return if (jwtToken.isNullOrEmpty()) "" else jwtToken!!
    }

    fun isJWTTokenExists(): Boolean {
        val preferences =
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        jwtToken = preferences.getString(tokenPrefKey, "")
        return (jwtToken != null && jwtToken!!.length > 0)
    }

    fun parseResponse(response: Response<JsonObject>?) {
        try {
            // A null response or body, or a missing token or success field, throws here and lands
            // in the catch, which shows a toast and does not retry.
            val jsonObject: JsonObject = response!!.body()!!
            jwtToken = jsonObject.get("token").asString
            registerSuccess = jsonObject.get("success").asString
            // The flag is compared as text ignoring case, so a JSON boolean true (asString "true")
            // or "TRUE" both count as success.
            if (registerSuccess.equals("true", true) && jwtToken!!.isNotEmpty()) {
                TokenUtils.saveJWTToken(jwtToken!!)
                retryCount = 0
                listener?.userRegistered()
            } else if (retryCount < maxRetryCount) {
                // An unsuccessful flag or an empty token starts another registration request, at
                // most maxRetryCount times.
                register()
                // With counts 0, 1 and 2 a retry is sent, so the first request plus three retries
                // can run; a fourth unsuccessful response stops.
                retryCount += 1
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(GlobalApplication.appContext, "Something went wrong", Toast.LENGTH_LONG)
                .show()
        }
    }

    fun register() {
        val platform = "ANDROID"
        val osVersion: String = Build.VERSION.RELEASE
        val body = JsonObject()
        body.addProperty("udid", udid)
        body.addProperty("platform", platform)
        body.addProperty("osVersion", osVersion)
        // A new Retrofit instance is built on every call, including each retry.
        val retrofit = Retrofit.Builder()
            .baseUrl(ServiceHost.resolve("https://dev.services.example/api/services/v1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiService = retrofit.create(API::class.java).getRegisterUserData(
            context.getString(R.string.tix_user_register), GlobalUtils.getUserAgent(),
            context.getString(R.string.x_dsn), "6.1.21", body)
        Log.d("NU_JWT_CALL","Register User")
        // onResponse also fires for HTTP error statuses; their null body makes parseResponse throw
        // into its catch.
        apiService.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                parseResponse(response)
            }

            // Transport failures are only logged: there is no retry and no listener call.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.d("Failure", t.message.toString())
            }
        })
    }

    companion object {
        /**
         * Static form usable before an instance exists; it reads the same file and key through
         * literals.
         */
        fun isJWTTokenExists(context: Context): Boolean {
            val preferences = context.getSharedPreferences("JWT_TOKEN_PREFERENCE_V2", Context.MODE_PRIVATE)
            return preferences.getString("TOKEN_PREF_KEY", "").toString().isNotEmpty()
        }
    }
}

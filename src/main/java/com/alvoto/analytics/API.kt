package com.alvoto.analytics

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The SDK's service calls. The url is relative to PJNetworkUtility's base url (or absolute); every
 * call carries the project id, the authorization and the SDK version as headers.
 */
interface API {
    @POST
    fun networkUtilityPostCall(
        @Url url: String?,
        @Body body: JsonObject?,
        @Header("projectId") projectId: String?,
        @Header("Authorization") authorization: String,
        @Header("sdkVersion") sdkVersion: String
    ): Call<JsonObject?>

    @GET
    fun networkUtilityGetCall(
        @Url url: String?,
        @Header("projectId") projectId: String?,
        @Header("Authorization") authorization: String,
        @Header("sdkVersion") sdkVersion: String
    ): Call<JsonObject?>

    @PUT
    fun networkUtilityPUTCall(
        @Url url: String?,
        @Body body: JsonObject?,
        @Header("projectId") projectId: String?,
        @Header("Authorization") authorization: String,
        @Header("sdkVersion") sdkVersion: String
    ): Call<JsonObject?>
}

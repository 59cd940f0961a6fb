/*
 * Declares the Retrofit endpoints for the app's backend and Azure calls. Each method takes its
 * target through @Url, which Retrofit resolves against the client's base URL when relative and
 * uses as is when absolute. Callers get back an unexecuted Call and either run it synchronously or
 * enqueue it. The declared body type (JsonObject, JsonArray, JsonPrimitive, String or Integer)
 * decides how the converter parses each reply.
 */
package com.pririvik.androidapp.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface API {
    String BASE_URL = "https://dev2.backend.example/api/services/v1/";
    /**
     * The fixed platform header is sent alongside the per-call ones; this registration call
     * carries no Authorization header, unlike the other backend calls.
     */
    @Headers("platform: Android")
    @POST
    Call<JsonObject> getRegisterUserData(@Url String url,
                                         @Header("User-Agent") String userAgent,
                                         @Header("x-dsn") String dsn,
                                         @Header("x-appversion") String versionNumber,
                                         @Body JsonObject postParams);

    /**
     * Backend calls pass every identifying header per call; Retrofit leaves out a header whose
     * argument is null rather than sending it empty.
     */
    @GET
    Call<JsonObject> networkUtilityGetCall(@Url String url,
                                           @Header("Authorization") String token,
                                           @Header("x-dsn") String dsn,
                                           @Header("x-appversion") String versionNumber,
                                           @Header("platform") String platform,
                                           @Header("osVersion") String osVersion);

    @POST
    Call<JsonObject> networkUtilityPostCall(@Url String url, @Body JsonObject jsonObject
            , @Header("Authorization") String token
            , @Header("x-dsn") String dsn
            , @Header("x-appversion") String versionNumber,
            @Header("platform") String platform,
            @Header("osVersion") String osVersion);

    /**
     * Sends the title as a form-encoded field instead of a JSON body.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject>
    formURLEncodedCall(@Url String url, @Field("title") String title,
                       @Header("Authorization") String token
            , @Header("x-dsn") String dsn
            , @Header("x-appversion") String versionNumber);


    @GET
    Call<String> azureGETCallStringType(@Header("Authorization") String token, @Url String url);

    @GET
    Call<JsonObject> azureGETCallWithAuth(@Header("Authorization") String token, @Url String url);

    @GET
    Call<JsonObject> azureGETCall(@Url String url);

    @GET
    Call<JsonArray> azureGETCallJSONArrayType(@Header("Authorization") String token,
                                              @Url String url);

    /**
     * The caller supplies Content-Type, and the reply is read as a single JSON primitive rather
     * than an object.
     */
    @POST
    Call<JsonPrimitive> azurePOSTCallStringType(@Header("Content-Type") String contentType,
                                                @Body JsonObject jsonObject,
                                                @Url String url);

    @POST
    Call<JsonObject> azurePOSTCallWithAuth( @Header("Authorization") String token,
                                            @Url String url, @Body JsonObject jsonObject);

    @POST
    Call<JsonObject> azurePOSTCall(@Url String url, @Body JsonObject jsonObject);

    @PUT
    Call<String> azurePUTCall(@Url String url, @Body JsonObject jsonObject);

    @PUT
    Call<JsonObject> azurePUTCallWithAuth(@Header("Authorization") String token,
                                          @Url String url, @Body JsonObject jsonObject);


    @DELETE
    Call<Integer> azureDELETECall(@Url String url);

}

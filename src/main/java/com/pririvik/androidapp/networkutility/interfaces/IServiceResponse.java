/*
 * Receives a service call's result string with its type, or an error.
 */
package com.pririvik.androidapp.networkutility.interfaces;

public interface IServiceResponse {
    void onServiceResponse(String result,String type);
    void onServiceError(String error);
}

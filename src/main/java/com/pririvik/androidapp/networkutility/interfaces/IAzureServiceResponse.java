/*
 * Receives an Azure call's result string with its type, or an error.
 */
package com.pririvik.androidapp.networkutility.interfaces;

public interface IAzureServiceResponse {
    void onAzureServiceResponse(String result,String type);
    void onAzureServiceError(String error);
}

/*
 * Integer codes passed as requestType to choose the kind of HTTP request.
 */
package com.pririvik.androidapp.networkutility;

public interface RequestMethods {

    int GET = 0;
    int POST = 1;
    int PUT = 2;

    int DELETE = 3;

    int PJ_ACCESS_TOKEN = 3;
}

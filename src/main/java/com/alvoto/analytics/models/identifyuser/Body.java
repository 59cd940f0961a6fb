/*
 * Holds the body part of the identify-user structure: a text message plus a Data payload, which
 * Gson fills from the message and data JSON keys.
 */
package com.alvoto.analytics.models.identifyuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Body() {
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

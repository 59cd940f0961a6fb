/*
 * Carries the reply to a MelvoZo request as a boxed resp flag plus a statusMessage.
 */
package com.pririvik.androidapp.activities.playerprofile.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MelvoZoResponse {

    /**
     * Boxed, so it is null when the key is missing, and unboxing it into a boolean then throws
     * NullPointerException.
     */
    @SerializedName("resp")
    @Expose
    public Boolean resp;
    @SerializedName("statusMessage")
    @Expose
    public String statusMessage;

    public Boolean getResp() {
        return resp;
    }

    public void setResp(Boolean resp) {
        this.resp = resp;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}

/*
 * Wraps an integer status and a Body, which in turn carries the message and data, so Gson maps a
 * JSON object with status and body keys onto these nested classes.
 */
package com.alvoto.analytics.models.identifyuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentifyUserDTO {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("body")
    @Expose
    private Body body;

    public IdentifyUserDTO() {
    }

    public Body getBody() {
        return body;
    }

    public Integer getStatus() {
        return status;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}

/*
 * Holds the single isIdentified flag for Gson, and @Expose keeps it included even when Gson
 * serializes only exposed fields.
 */
package com.alvoto.analytics.models.identifyuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("isIdentified")
    @Expose
    private Boolean isIdentified;

    public Boolean getIsIdentified() {
        return isIdentified;
    }

    public void setIsIdentified(Boolean isIdentified) {
        this.isIdentified = isIdentified;
    }

}

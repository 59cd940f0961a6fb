/*
 * Maps one sub-event: a key string, a code string, and a data object parsed into Data__1 with its
 * wild cards and players.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubEvent {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private Data__1 data;

    public String getCode() {
        return code;
    }

    public Data__1 getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data__1 data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

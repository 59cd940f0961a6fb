/*
 * Maps one JSON object with "key", "code" and a nested "data" object onto fields through Gson,
 * exposed by plain getters and setters.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsSubEvent {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Gson builds a Data__2 from the nested object and leaves this null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private Data__2 data;

    public String getCode() {
        return code;
    }

    public Data__2 getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data__2 data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

}

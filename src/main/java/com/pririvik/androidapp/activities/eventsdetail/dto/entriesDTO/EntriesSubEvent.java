/*
 * Describes one sub-event of the entries response as a key, a code and an EntriesSubEventData
 * holding its wild cards and players. Gson binds all of these to JSON keys.
 */
package com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntriesSubEvent {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Filled from the JSON key data; it stays null if that key is missing.
     */
    @Expose
    @SerializedName("data")
    private EntriesSubEventData data;

    public String getCode() {
        return code;
    }

    public EntriesSubEventData getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(EntriesSubEventData data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

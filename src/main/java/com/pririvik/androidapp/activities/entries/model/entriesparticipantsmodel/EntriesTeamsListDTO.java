/*
 * Maps the top-level teams response the same way as EntriesParticipantsDTO, except that data is
 * parsed into DataTeams, whose sub-events are TeamsSubEvent objects.
 */
package com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntriesTeamsListDTO {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private DataTeams data;

    public DataTeams getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(DataTeams data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}

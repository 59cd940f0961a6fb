/*
 * Gson model for one entry of the draws response, holding a type string and a list of
 * BracketsData; the getters and setters read and write the public fields directly.
 */
package com.pririvik.androidapp.activities.draws.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsData;

import java.util.List;

public class Data {

    @SerializedName("drawsData")
    public List<BracketsData> drawsData;
    @Expose
    @SerializedName("type")
    public String type;

    public List<BracketsData> getDrawsData() {
        return drawsData;
    }

    public void setDrawsData(List<BracketsData> drawsData) {
        this.drawsData = drawsData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

/*
 * Maps the JSON object whose MAIN and QUAL keys each hold an array into lists of Main and Qual
 * entries.
 */
package com.pririvik.androidapp.activities.entries.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("MAIN")
    private List<Main> main = null;
    @Expose
    @SerializedName("QUAL")
    private List<Qual> qual = null;

    public List<Main> getMain() {
        return main;
    }

    public List<Qual> getQual() {
        return qual;
    }

    public void setMain(List<Main> main) {
        this.main = main;
    }

    public void setQual(List<Qual> qual) {
        this.qual = qual;
    }
}

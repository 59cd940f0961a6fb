/*
 * Serializable Gson model for an author; the id and name fields map to the JSON keys "id" and
 * "name", and @Expose keeps them when Gson is set to honour only exposed fields.
 */
package com.pririvik.androidapp.activities.articledetailactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * contains author related data
 */

public class Author implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

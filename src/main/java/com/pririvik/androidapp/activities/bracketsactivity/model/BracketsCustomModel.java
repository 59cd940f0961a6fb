/*
 * Holds bracket columns for display, split into a combined list, a main-draw list and a
 * qualification list, together with a type string and a success flag. Fields are public and also
 * reachable through plain getters and setters, so callers may read or replace them either way.
 * Nothing here builds, copies or checks the lists, so any of them stays null until a setter or
 * direct assignment fills it.
 */
package com.pririvik.androidapp.activities.bracketsactivity.model;

import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData;

import java.util.ArrayList;

public class BracketsCustomModel {

    public ArrayList<BracketsColumnData> bracketsArrayList;
    public ArrayList<BracketsColumnData> mainDrawList;
    public ArrayList<BracketsColumnData> qualificationList;
    /**
     * Free-form string; no set of allowed values is checked here.
     */
    public String type;
    /**
     * Primitive boolean, so it reads false until set.
     */
    public boolean success;

    public ArrayList<BracketsColumnData> getBracketsArrayList() {
        return bracketsArrayList;
    }

    public ArrayList<BracketsColumnData> getMainDrawList() {
        return mainDrawList;
    }

    public ArrayList<BracketsColumnData> getQualificationList() {
        return qualificationList;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBracketsArrayList(ArrayList<BracketsColumnData> bracketsArrayList) {
        this.bracketsArrayList = bracketsArrayList;
    }

    public void setMainDrawList(ArrayList<BracketsColumnData> mainDrawList) {
        this.mainDrawList = mainDrawList;
    }

    public void setQualificationList(ArrayList<BracketsColumnData> qualificationList) {
        this.qualificationList = qualificationList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }

}

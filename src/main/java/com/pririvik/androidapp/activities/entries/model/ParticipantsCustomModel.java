/*
 * Carries a success flag, a header label and two lists of NormalPlayersData, one for the
 * qualifying draw and one for the main draw, in public fields with pass-through accessors. The
 * dataAvailableOnBothDraws flag is stored on its own and is not computed from the lists, so
 * whoever fills the lists must set it to match them.
 */
package com.pririvik.androidapp.activities.entries.model;

import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData;

import java.util.ArrayList;

public class ParticipantsCustomModel {
    public boolean success;
    public String headerLabel;
    /**
     * Both lists start null until a setter or a direct field write assigns them. Setters keep the
     * given reference, not a copy.
     */
    public ArrayList<NormalPlayersData> qualifyingDrawDataList;
    public ArrayList<NormalPlayersData> mainDrawDataList;
    public boolean dataAvailableOnBothDraws;

    public String getHeaderLabel() {
        return headerLabel;
    }

    public ArrayList<NormalPlayersData> getMainDrawDataList() {
        return mainDrawDataList;
    }

    public ArrayList<NormalPlayersData> getQualifyingDrawDataList() {
        return qualifyingDrawDataList;
    }

    public boolean isDataAvailableOnBothDraws() {
        return dataAvailableOnBothDraws;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDataAvailableOnBothDraws(boolean dataAvailableOnBothDraws) {
        this.dataAvailableOnBothDraws = dataAvailableOnBothDraws;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public void setMainDrawDataList(ArrayList<NormalPlayersData> mainDrawDataList) {
        this.mainDrawDataList = mainDrawDataList;
    }

    public void setQualifyingDrawDataList(ArrayList<NormalPlayersData> qualifyingDrawDataList) {
        this.qualifyingDrawDataList = qualifyingDrawDataList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

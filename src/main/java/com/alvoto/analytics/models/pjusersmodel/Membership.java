/*
 * Gson model of five membership and ticket flags, each bound to an is_-prefixed JSON key by
 * @SerializedName. It is read and written only through plain getters and setters.
 */
package com.alvoto.analytics.models.pjusersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Membership {

    @SerializedName("is_club_member")
    @Expose
    private Boolean isClubMember;
    @SerializedName("is_loyalty_program_member")
    @Expose
    private Boolean isLoyaltyProgramMember;
    @SerializedName("is_season_ticket_holder")
    @Expose
    private Boolean isSeasonTicketHolder;
    @SerializedName("is_single_game_ticket_buyer")
    @Expose
    private Boolean isSingleGameTicketBuyer;
    @SerializedName("is_ticket_package_buyer")
    @Expose
    private Boolean isTicketPackageBuyer;

    public Boolean getIsClubMember() {
        return isClubMember;
    }

    public Boolean getIsLoyaltyProgramMember() {
        return isLoyaltyProgramMember;
    }

    public Boolean getIsSeasonTicketHolder() {
        return isSeasonTicketHolder;
    }

    public Boolean getIsSingleGameTicketBuyer() {
        return isSingleGameTicketBuyer;
    }

    public Boolean getIsTicketPackageBuyer() {
        return isTicketPackageBuyer;
    }

    /**
     * Setters assign the value as given, null included. Nothing ties the flags to one another, so
     * a holder can be both a season ticket holder and a single game buyer.
     */
    public void setIsClubMember(Boolean isClubMember) {
        this.isClubMember = isClubMember;
    }

    public void setIsLoyaltyProgramMember(Boolean isLoyaltyProgramMember) {
        this.isLoyaltyProgramMember = isLoyaltyProgramMember;
    }

    public void setIsSeasonTicketHolder(Boolean isSeasonTicketHolder) {
        this.isSeasonTicketHolder = isSeasonTicketHolder;
    }

    public void setIsSingleGameTicketBuyer(Boolean isSingleGameTicketBuyer) {
        this.isSingleGameTicketBuyer = isSingleGameTicketBuyer;
    }

    public void setIsTicketPackageBuyer(Boolean isTicketPackageBuyer) {
        this.isTicketPackageBuyer = isTicketPackageBuyer;
    }

}

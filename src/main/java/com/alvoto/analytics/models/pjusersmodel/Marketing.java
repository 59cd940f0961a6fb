/*
 * Gson model of marketing consent that Permissions holds under its "marketing" key. It maps
 * snake_case JSON keys onto camelCase fields through @SerializedName, and its getters and setters
 * only read and write those fields.
 */
package com.alvoto.analytics.models.pjusersmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Marketing {

    @SerializedName("marketing_allowed")
    @Expose
    private String marketingAllowed;
    @SerializedName("call_marketing_allowed")
    @Expose
    private Boolean callMarketingAllowed;
    @SerializedName("email_marketing_allowed")
    @Expose
    private Boolean emailMarketingAllowed;
    @SerializedName("mail_marketing_allowed")
    @Expose
    private Boolean mailMarketingAllowed;
    @SerializedName("push_notification_marketing_allowed")
    @Expose
    private Boolean pushNotificationMarketingAllowed;
    @SerializedName("sms_marketing_allowed")
    @Expose
    private Boolean smsMarketingAllowed;

    public Boolean getCallMarketingAllowed() {
        return callMarketingAllowed;
    }

    public Boolean getEmailMarketingAllowed() {
        return emailMarketingAllowed;
    }

    public Boolean getMailMarketingAllowed() {
        return mailMarketingAllowed;
    }

    public String getMarketingAllowed() {
        return marketingAllowed;
    }

    public Boolean getPushNotificationMarketingAllowed() {
        return pushNotificationMarketingAllowed;
    }

    public Boolean getSmsMarketingAllowed() {
        return smsMarketingAllowed;
    }

    /**
     * Setters store the value exactly as given, null included, with no checks and no link between
     * the overall value and the channel flags.
     */
    public void setCallMarketingAllowed(Boolean callMarketingAllowed) {
        this.callMarketingAllowed = callMarketingAllowed;
    }

    public void setEmailMarketingAllowed(Boolean emailMarketingAllowed) {
        this.emailMarketingAllowed = emailMarketingAllowed;
    }

    public void setMailMarketingAllowed(Boolean mailMarketingAllowed) {
        this.mailMarketingAllowed = mailMarketingAllowed;
    }

    public void setMarketingAllowed(String marketingAllowed) {
        this.marketingAllowed = marketingAllowed;
    }

    public void setPushNotificationMarketingAllowed(Boolean pushNotificationMarketingAllowed) {
        this.pushNotificationMarketingAllowed = pushNotificationMarketingAllowed;
    }

    public void setSmsMarketingAllowed(Boolean smsMarketingAllowed) {
        this.smsMarketingAllowed = smsMarketingAllowed;
    }

}

package com.pririvik.androidapp.activities.notificationinbox.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the notification inbox service: the user's notifications, newest first as the server
 * sends them.
 */
class NotificationInboxModel {
    @SerializedName("data")
    var data: List<InboxData>? = null
}

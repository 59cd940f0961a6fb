package com.pririvik.androidapp.activities.notificationinbox.model

import com.google.gson.annotations.SerializedName

/**
 * One notification of the inbox. createdAt is the ISO time the message was sent; link, when
 * present, is opened when the row is tapped.
 */
class InboxData {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("createdAt")
    var createdAt: String? = null
    @SerializedName("link")
    var link: String? = null
}

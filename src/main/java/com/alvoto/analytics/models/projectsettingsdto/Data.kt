/*
 * Holds two float settings that Gson fills from the JSON "data" object nested in
 * ProjectSettingsBody.
 */
package com.alvoto.analytics.models.projectsettingsdto

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("session_report_interval")
    val session_report_interval: Float,
    @SerializedName("container_refresh_duration")
    val container_refresh_duration: Float
)

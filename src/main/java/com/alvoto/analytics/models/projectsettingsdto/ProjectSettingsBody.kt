/*
 * Gson mapping of the response body: a message string plus the nested Data settings.
 */
package com.alvoto.analytics.models.projectsettingsdto

import com.google.gson.annotations.SerializedName

data class ProjectSettingsBody(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
)

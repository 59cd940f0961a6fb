/*
 * Top-level Gson mapping: an integer status with the ProjectSettingsBody read from the "body" key.
 */
package com.alvoto.analytics.models.projectsettingsdto

import com.google.gson.annotations.SerializedName

data class ProjectSettingsDTO(
    @SerializedName("status")
    val status: Int,
    @SerializedName("body")
    val body: ProjectSettingsBody
)

/*
 * Mutable result holder whose three fields stay null until a caller assigns them.
 */
package com.alvoto.analytics.models.projectsettingsdto

class ProjectSettingsModel {
    var isSuccess: Boolean? = null
    var projectSettingsDTO: ProjectSettingsDTO? = null
    var errorMessage: String? = null
}

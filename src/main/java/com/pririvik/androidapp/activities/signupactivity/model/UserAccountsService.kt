package com.pririvik.androidapp.activities.signupactivity.model

/**
 * What the sign-up wizard collected, page by page; SignUpActivity copies it into the create-user
 * request.
 */
class UserAccountsService {
    var nameFormat: String? = null
    var gender: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var dob: String? = null
    var telCode: String? = null
    var phoneNumber: String? = null
    var residency: String? = null
    var postalCode: String? = null
    var firstNationality: String? = null
    var secondNationality: String? = null
    var emailAddress: String? = null
    var password: String? = null
    var telCodeCountry: String? = null
    var notificationEnabled: Boolean? = null
    var emailNotificationEnabled: Boolean? = null
}

/*
 * Mutable user record whose fields all start null: plain string profile fields, a string map, and
 * nested cookie, permission, address and membership objects.
 */
package com.alvoto.analytics.models.pjusersmodel

import java.util.HashMap

class PJDSDKUser {

    var id: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var email: String? = null
    var phone: String? = null
    var nationality: String? = null
    var secondary_nationality: String? = null
    var residence: String? = null
    var phone_country_code: String? = null
    var gender: String? = null
    var dob: String? = null
    /**
     * Extra string key-value pairs; the map is null until assigned, and its keys and values are
     * non-null strings.
     */
    var meta: HashMap<String, String>? = null
    var cookies: Cookies? = null
    var permissions: Permissions? = null
    var address: Address? = null
    var membership: Membership? = null
}

/*
 * Supplies Azure AD B2C sign-in settings: the authority string for a given policy and a fixed list
 * of API scopes.
 */
package com.pririvik.androidapp.adb2c;

import java.util.Arrays;
import java.util.List;

public class B2CConfiguration {

    public static String getAuthorityFromPolicyName(final String policyName) {
        // Concatenates without escaping: policy name P gives the tenant prefix, then P, then a
        // slash. A null policy name yields the text null.
        return "https://sso-tenant.b2clogin.example/tfp/sso-tenant.onmicrosoft.example/" + policyName + "/";
    }

    public static List<String> getScopes() {
        // Arrays.asList gives a new fixed-size list on each call, and add or remove on it throw
        // UnsupportedOperationException.
        return Arrays.asList(
                "https://sso-tenant.onmicrosoft.example/sso-apps/openid",
                "https://sso-tenant.onmicrosoft.example/sso-apps/profile",
                "https://sso-tenant.onmicrosoft.example/sso-apps/user_impersonation",
                "https://sso-tenant.onmicrosoft.example/sso-apps/write",
                "https://sso-tenant.onmicrosoft.example/sso-apps/read",
                "https://sso-tenant.onmicrosoft.example/sso-apps/readapi"


                );
    }

}

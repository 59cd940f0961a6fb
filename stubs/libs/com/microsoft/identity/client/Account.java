// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Account kept by the stand-in: the claims of its ID token (json-smart objects, so array claims
 * such as "emails" are JSONArray) and the authority it signed in with.
 */
class Account implements IAccount {

    private final JSONObject claims;
    private final String authority;
    private final String idToken;

    Account(JSONObject claims, String authority, String idToken) {
        this.claims = claims;
        this.authority = authority;
        this.idToken = idToken;
    }

    @Override
    public String getId() {
        Object id = claims.containsKey("oid") ? claims.get("oid") : claims.get("sub");
        return id != null ? id.toString() : "";
    }

    @Override
    public String getUsername() {
        Object emails = claims.get("emails");
        if (emails instanceof JSONArray && !((JSONArray) emails).isEmpty()) {
            return String.valueOf(((JSONArray) emails).get(0));
        }
        Object name = claims.containsKey("preferred_username") ? claims.get("preferred_username") : claims.get("name");
        return name != null ? name.toString() : "";
    }

    @Override
    public String getTenantId() {
        Object tid = claims.get("tid");
        if (tid != null) return tid.toString();
        // ".../tfp/<tenant>/<policy>/" names the tenant before the policy
        String[] parts = authority != null ? authority.split("/") : new String[0];
        for (int i = 0; i < parts.length - 1; i++) {
            if (parts[i].equals("tfp")) return parts[i + 1];
        }
        return "";
    }

    @Override
    public String getAuthority() {
        return authority;
    }

    @Override
    public String getIdToken() {
        return idToken;
    }

    @Override
    public Map<String, ?> getClaims() {
        return Collections.unmodifiableMap(claims);
    }
}

// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import java.util.Map;

/**
 * A signed-in account: its id, user name, tenant, the authority it signed in with and the claims
 * of its ID token.
 */
public interface IAccount {

    String getId();

    String getUsername();

    String getTenantId();

    String getAuthority();

    String getIdToken();

    Map<String, ?> getClaims();
}

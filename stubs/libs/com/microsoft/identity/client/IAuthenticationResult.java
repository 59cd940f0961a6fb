// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import java.util.Date;

/**
 * Result of a successful sign-in: the access token and the account it belongs to.
 */
public interface IAuthenticationResult {

    String getAccessToken();

    String getAuthorizationHeader();

    IAccount getAccount();

    String[] getScope();

    Date getExpiresOn();

    String getTenantId();
}

// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import java.util.Date;
import java.util.List;

class AuthenticationResult implements IAuthenticationResult {

    private final String accessToken;
    private final IAccount account;
    private final List<String> scopes;
    private final Date expiresOn;

    AuthenticationResult(String accessToken, IAccount account, List<String> scopes, Date expiresOn) {
        this.accessToken = accessToken;
        this.account = account;
        this.scopes = scopes;
        this.expiresOn = expiresOn;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getAuthorizationHeader() {
        return "Bearer " + accessToken;
    }

    @Override
    public IAccount getAccount() {
        return account;
    }

    @Override
    public String[] getScope() {
        return scopes.toArray(new String[0]);
    }

    @Override
    public Date getExpiresOn() {
        return expiresOn;
    }

    @Override
    public String getTenantId() {
        return account.getTenantId();
    }
}

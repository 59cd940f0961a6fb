// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client.exception;

/**
 * Error reported by the sign-in service (e.g. a policy error code such as AADB2C90118 in the
 * message).
 */
public class MsalServiceException extends MsalException {

    public MsalServiceException(String errorCode, String message) {
        super(errorCode, message);
    }
}

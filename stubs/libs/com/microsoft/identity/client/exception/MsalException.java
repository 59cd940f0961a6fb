// Stand-in for MSAL Android (com.microsoft.identity.client): the sign-in service is not reachable
// here, so the library is replaced by a local one (see PublicClientApplication).
package com.microsoft.identity.client.exception;

/**
 * Error of a sign-in operation, with a short error code.
 */
public class MsalException extends Exception {

    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public MsalException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + errorCode + ": " + getMessage();
    }
}

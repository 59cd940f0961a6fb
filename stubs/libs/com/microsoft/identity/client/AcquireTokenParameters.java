// Stand-in for MSAL Android (com.microsoft.identity.client): see PublicClientApplication.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * What an interactive sign-in asks for: the activity it starts from, the authority (B2C policy),
 * the scopes, the prompt and the callback of the outcome.
 */
public class AcquireTokenParameters {

    private final Activity activity;
    private final String authority;
    private final List<String> scopes;
    /**
     * Kept but never read by this stub's acquireToken, so every prompt acts alike. MSAL sends the
     * prompt on to the sign-in page.
     */
    private final Prompt prompt;
    private final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        authority = builder.authority;
        scopes = builder.scopes;
        prompt = builder.prompt;
        callback = builder.callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAuthority() {
        return authority;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public Prompt getPrompt() {
        return prompt;
    }

    public AuthenticationCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private Activity activity;
        private String authority;
        private List<String> scopes = new ArrayList<>();
        private Prompt prompt = Prompt.WHEN_REQUIRED;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes != null ? new ArrayList<>(scopes) : new ArrayList<String>();
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}

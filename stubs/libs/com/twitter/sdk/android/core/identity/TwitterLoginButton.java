// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served by any registry reachable
// here): a sign-in service, replaced by a local one. TwitterLoginButton signs in the account given
// by the system property "twitter.standin.session" ("userId:userName:token:secret").
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Button that signs in on click and reports the session (made active) or the failure to its
 * callback.
 */
public class TwitterLoginButton extends Button {

    public static final String SESSION_PROPERTY = "twitter.standin.session";

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public Callback<TwitterSession> getCallback() {
        return callback;
    }

    private void signIn() {
        if (callback == null) return;
        if (!Twitter.isInitialized()) {
            callback.failure(new TwitterException("Must initialize Twitter before using the login button"));
            return;
        }
        String configured = System.getProperty(SESSION_PROPERTY);
        String[] parts = configured != null ? configured.split(":", 4) : new String[0];
        if (parts.length < 4) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        long userId;
        try {
            userId = Long.parseLong(parts[0]);
        } catch (NumberFormatException e) {
            callback.failure(new TwitterException("Invalid user id " + parts[0], e));
            return;
        }
        TwitterSession session = new TwitterSession(new TwitterAuthToken(parts[2], parts[3]), userId, parts[1]);
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }
}

/*
 * Maps a provider code to a new SSO account instance: 0 gives TixFacebook, 1 TixGmail, 2
 * TixTwitter, and any other value null, so callers must check the result. The codes are non-final
 * statics, so reassigning one changes which input matches.
 */
package com.pririvik.androidapp.sso;

import com.pririvik.androidapp.sso.concrete.TixFacebook;
import com.pririvik.androidapp.sso.concrete.TixGmail;
import com.pririvik.androidapp.sso.concrete.TixTwitter;
import com.pririvik.androidapp.sso.interfaces.ISSOAccounts;

public class TixSSOFactory {
    public static int FACEBOOK = 0;
    public static int GMAIL = 1;
    public static int TWITTER = 2;
    public static ISSOAccounts<?, ?>
    getSSOAccount(int mediaType) {
        if (mediaType == FACEBOOK) {
            return new TixFacebook();
        } else if (mediaType == GMAIL) {
            return new TixGmail();
        } else if (mediaType == TWITTER) {
            return new TixTwitter();
        }
        return null;
    }
}

/*
 * Abstract callback that logs each failure under the "TweetUi" tag, then forwards it to an
 * optional wrapped callback; subclasses supply success handling.
 */
package app.tweetui.callbacks;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Logger;
import com.twitter.sdk.android.core.TwitterException;

public abstract class LoggingCallback<T> extends Callback<T> {
    public final Callback<T> callback;
    public final Logger logger;
    public LoggingCallback(final Callback<T> callback, Logger logger) {
        this.callback = callback;
        this.logger = logger;
    }
    @Override
    public void failure(TwitterException e) {
        logger.e("TweetUi", e.getMessage(), e);
        // The wrapped callback may be null; the failure is then only logged.
        if (null != callback)
            callback.failure(e);
    }
}

/*
 * Declares no methods, so implementing it adds only a type marker.
 */
package app.tweetui.callbacks;

public interface DelayedRefreshRunnable {
}

/*
 * Callback ACM invokes when the container is ready, fetched or cached.
 */
package com.alvoto.tixacm;

public interface ITixContainer {
    void onContainerLoaded();
}

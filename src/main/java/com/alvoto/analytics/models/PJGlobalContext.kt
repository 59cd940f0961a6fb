/*
 * Holds one process-wide Context, which is null until setContext runs; other objects read it
 * through getContext.
 */
package com.alvoto.analytics.models

import android.content.Context

@SuppressWarnings(value = ["All"])
object PJGlobalContext {

    private var context: Context? = null

    fun getContext(): Context? {
        return context
    }

    fun setContext(context: Context) {
        this.context = context
    }

}

package com.pririvik.androidapp.activities.homeactivity.dto.eventsdto

/**
 * A countdown runnable posted for one row of a list, kept so the adapter can remove it from its
 * handler when the row is bound again or the screen goes away.
 */
class RunnableDTO {
    var position: Int? = null
    var runnable: Runnable? = null
}

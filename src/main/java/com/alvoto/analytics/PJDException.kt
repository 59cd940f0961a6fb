/*
 * Exception that takes an optional message and cause, and keeps the message in its own settable
 * property.
 */
package com.alvoto.analytics

class PJDException: Exception {
    constructor(): super()
    constructor(message: String?, cause: Throwable?) : super(message, cause) {
        this.message = message
    }
    override var message: String? = null
}

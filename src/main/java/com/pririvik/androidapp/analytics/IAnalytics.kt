/*
 * Declares a nullable, settable view name for analytics implementers to expose.
 */
package com.pririvik.androidapp.analytics

public interface IAnalytics {

    public var analyticViewName : String?
}

package com.alvoto.analytics.constants

/**
 * Kind of a reported event. Its name is sent as the event's "type".
 */
enum class PJDEvent {
    WATCHED,
    VIEWED,
    CLICKED
}

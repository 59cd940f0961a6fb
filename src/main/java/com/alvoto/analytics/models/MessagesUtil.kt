/*
 * Supplies the fixed text the SDK shows for invalid input, missing setup and server outcomes. Each
 * property is a getter that returns the same literal every time.
 */
package com.alvoto.analytics.models

@SuppressWarnings(value= ["all"])
internal object MessagesUtil {

    val EXCEPTION_SCREEN_NAME: String
        get() = "PJDSDK Exception : Empty string passed to {viewName / inView} in reportEvent(:)"

    val VIEW_EVENT_RECORDED: String
        get() = "View event recorded."

    val BACKGROUND_EVENT_RECORDED: String
        get() = "Background event recorded."

    /**
     * These are project setup messages: a missing or null project id, a null expiry duration, a
     * project not yet initialized, and a successful initialization.
     */
    val ERROR_EMPTY_PROJECT_ID: String
        get() = "Please provide a valid project id to start reporting."

    val SERVER_PROJECT_INTIALIZED_SUCCESSFULLY: String
        get() = "Project initialized successfully."

    val ERROR_PROJECT_INITIALIZATION: String
        get() = "Project is not initialized yet. Please initialize the project to start reporting."

    val ERROR_PROJECT_ID_IS_NULL: String
        get() = "ProjectId is null"

    val ERROR_EXPIRY_DURATION_NULL: String
        get() = "Expiry Duration is null. Please contact support team"


    /**
     * Transaction messages follow: missing required fields, an empty object, and a successful
     * post.
     */
    val EXCEPTION_TRANSACTION: String
        get() = "PJDSDK Exception : Tax, Total, UserId, Subtotal & Products data is mandatory to report transaction"

    val SERVER_TRANSACTION_SUCCESS: String
        get() = "Transaction posted to the server successfully."

    val ERROR_EMPTY_TRANSACTION_OBJECT: String
        get() = "Transaction object is empty. Please provide a valid object."

    val EXCEPTION_INVALID_BACKGROUND_EVENT: String
        get() = "Only BACKGROUNDED and FOREGROUNDED events can be recorded from this method."

    /**
     * User messages follow: missing id or name fields, a badly formatted date of birth, and a
     * successful send.
     */
    val EXCEPTION_REPORT_USER: String
        get() = "PJDSDK Exception : User Id, First name & Last name are required to add user."

    val SERVER_USER_CREATE_SUCCESS: String
        get() = "User data send to the server successfully."

    /**
     * The expected date format is only stated in this text; nothing in this object checks dates.
     */
    val ERROR_DOB: String
        get() = "Invlaid 'dob' passed to PJDSDKUser object, 'dob' must be in yyyy-MM-dd format"

    /**
     * Event-post outcomes follow: success, failure, and no events to send.
     */
    val SERVER_EVENT_SUCCESS: String
        get() = "Events posted to the server successfully."

    val SERVER_EVENT_REPORT_FAILED: String
        get() = "Events reporting failed. Error."

    val ERROR_EMPTY_EVENTS_OBJECT: String
        get() = "No events data available to post on server."


}

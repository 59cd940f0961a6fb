package com.alvoto.analytics

/**
 * Replies of PJNetworkUtility. Both callbacks carry the tag the request was made with.
 */
interface IServiceResponse {
    fun onServiceResponse(response: String?, serviceTag: String?)

    fun onServiceError(response: String?, serviceTag: String?)
}

package com.alvoto.analytics.constants

/**
 * Kind of a reported transaction. Gson writes its name as the transaction's "type".
 */
enum class TransactionType {
    TICKET
}

package com.alvoto.analytics

import com.alvoto.analytics.models.MessagesUtil
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat

object PJDateUtils{
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * parse the dob of the user and if something goes wrong with the value
     * log a message informing the user and return false
     */
    fun parseDOB(date: String): Boolean {
        var isDOBCorrect: Boolean = false
        // Non-lenient, so month 13 or day 30 of February is rejected instead of rolled over.
        dateFormat.isLenient = false
        try {
            // The whole string must be consumed, so trailing text after a valid date prefix is rejected.
            val position = ParsePosition(0)
            if (dateFormat.parse(date, position) == null || position.index != date.length) {
                throw ParseException(date, position.index)
            }
            isDOBCorrect = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Utils.displayVerboseLogMessage(MessagesUtil.ERROR_DOB)
            isDOBCorrect = false
        }
        return isDOBCorrect
    }
}

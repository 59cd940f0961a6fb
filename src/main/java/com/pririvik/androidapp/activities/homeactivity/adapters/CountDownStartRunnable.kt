/*
 * A Runnable whose run only builds a local millisecond-precision date-time format and then
 * returns.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import java.text.SimpleDateFormat

class CountDownStartRunnable : Runnable {
    override fun run() {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    }
}

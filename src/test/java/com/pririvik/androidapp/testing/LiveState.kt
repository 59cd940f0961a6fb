package com.pririvik.androidapp.testing

import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** Live scores in tests: a fresh start for each test, and match updates sent the way the scoring system sends them. */
object LiveState {

    /** The 30-second live-video cache outlives a test: it starts afresh (AppHost renews the AppSync client). */
    fun reset() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LIVE_VIDEO_PREF", 0).edit().clear().commit()
    }

    /** Publishes a match update (JSON) through the stand-in AppSync server; returns how many subscribers it reached. */
    fun publish(server: StandInServer, update: String): Int {
        val connection = URL(server.host() + "/appsync/publish").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(update.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject.get("delivered").asInt
    }
}

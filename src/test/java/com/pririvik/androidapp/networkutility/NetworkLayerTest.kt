/*
 * Runs the app's two HTTP helpers against a StandInServer started per test. NetworkUtility
 * registers the device on first use and keeps the issued JWT in shared preferences. It sends that
 * token with app headers, renews it once on a 401 and replays the request, and clears it when
 * renewal or the replay fails. AzureNetworkUtility is checked for each method and response mode.
 * One listener turns every callback into a string in results, which awaitResult takes from oldest
 * first.
 */
package com.pririvik.androidapp.networkutility

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.testing.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import standin.server.StandInServer.Reply

/** Device registration, token renewal and the two network utilities against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private lateinit var server: StandInServer
    /**
     * Callbacks append here after the call returns, and awaitResult removes the oldest, so each
     * hitService is awaited before the next is issued.
     */
    private val results = mutableListOf<String>()

    /**
     * Success and error read alike; the error text these utilities pass is their type string, so a
     * failure reads as error echo.
     */
    private val listener = object : IServiceResponse, IAzureServiceResponse {
        override fun onServiceResponse(result: String, type: String) { results += "ok $type $result" }
        override fun onServiceError(error: String) { results += "error $error" }
        override fun onAzureServiceResponse(result: String, type: String) { results += "ok $type $result" }
        override fun onAzureServiceError(error: String) { results += "error $error" }
    }

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // a NetworkUtility endpoint that echoes the headers the app sent, and one whose answer a test chooses
        server.jwtRoute("GET", "test/echo") { r, _ ->
            val o = Reply.ok()
            // Each listed header is copied into the reply so the test can see what the app
            // actually sent.
            for (h in listOf("Authorization", "x-dsn", "x-appversion", "platform", "osVersion")) o.addProperty(h, r.header(h))
            Reply.of(o)
        }
        server.jwtRoute("POST", "test/answer") { r, _ -> answer(r.body()) }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A body with status makes the route answer with that bare HTTP code; otherwise it answers 200
     * with success copied over, so a body with success "TRUE" comes back unchanged.
     */
    private fun answer(body: JsonObject): Reply =
        if (body.has("status")) Reply.status(body["status"].asInt)
        else Reply.of(JsonObject().apply { add("success", body["success"]) })

    private fun storedToken(): String =
        RuntimeEnvironment.getApplication().getSharedPreferences("JWT_TOKEN_PREFERENCE_V2", Context.MODE_PRIVATE)
            .getString("TOKEN_PREF_KEY", "")!!

    private fun awaitResult(): String {
        // The helpers answer asynchronously, so idleUntil is polled until a callback lands, and
        // the assertion names the case where none does.
        assertTrue("no callback", AppHost.idleUntil { results.isNotEmpty() })
        return results.removeAt(0)
    }

    @Test
    fun freshInstallRegistersTheDeviceThenSendsTheRequestWithItsToken() {
        assertEquals("", storedToken())
        NetworkUtility(listener, "echo").hitService("test/echo", null, RequestMethods.GET)
        val reply = awaitResult()
        val token = storedToken()
        assertTrue(token.startsWith("jwt-"))
        assertTrue(reply, reply.startsWith("ok echo "))
        val echoed = com.google.gson.JsonParser.parseString(reply.removePrefix("ok echo ")).asJsonObject
        assertEquals(token, echoed["Authorization"].asString)
        assertEquals("6.1.21", echoed["x-appversion"].asString)
        assertEquals("ANDROID", echoed["platform"].asString)
        assertEquals(RuntimeEnvironment.getApplication().getString(com.pririvik.androidapp.R.string.x_dsn), echoed["x-dsn"].asString)
        val registrations = server.requests().filter { it.startsWith("POST users/register") }
        assertEquals(1, registrations.size)
        assertTrue(registrations[0].contains("\"udid\":\"device-1\""))
    }

    @Test
    fun onlyHttp200WithSuccessTrueReachesTheListener() {
        fun post(body: JsonObject): String {
            NetworkUtility(listener, "answer").hitService("test/answer", body, RequestMethods.POST)
            return awaitResult()
        }
        assertEquals("ok answer {\"success\":true}", post(JsonObject().apply { addProperty("success", true) }))
        assertEquals("ok answer {\"success\":\"TRUE\"}", post(JsonObject().apply { addProperty("success", "TRUE") }))
        // The string false and a 500 both reach onServiceError, while true and the string TRUE
        // pass, so the success check ignores case.
        assertEquals("error answer", post(JsonObject().apply { addProperty("success", "false") }))
        assertEquals("error answer", post(JsonObject().apply { addProperty("status", 500) }))
    }

    @Test
    fun a401RenewsTheTokenOnceAndReplays() {
        NetworkUtility(listener, "echo").hitService("test/echo", null, RequestMethods.GET)
        awaitResult()
        val first = storedToken()
        // expireTokens makes the server reject the stored token, so this call first gets a 401.
        server.expireTokens()
        NetworkUtility(listener, "echo").hitService("test/echo", null, RequestMethods.GET)
        val reply = awaitResult()
        val renewed = storedToken()
        assertNotEquals(first, renewed)
        assertTrue(reply, reply.startsWith("ok echo ") && reply.contains(renewed))
        // Only one renewal happens: the replay with the new token succeeds, so no second renewal
        // is tried.
        assertEquals(1, server.requests().count { it.startsWith("GET users/token/renew") })
    }

    @Test
    fun a401AfterTheRenewalClearsTheTokenAndReportsTheError() {
        NetworkUtility(listener, "echo").hitService("test/echo", null, RequestMethods.GET)
        awaitResult()
        // every request of this endpoint now answers 401, renewed token or not
        server.jwtRoute("GET", "test/echo/always401") { _, _ -> Reply.status(401) }
        NetworkUtility(listener, "echo").hitService("test/echo/always401", null, RequestMethods.GET)
        assertEquals("error echo", awaitResult())
        // A 401 on the replay clears the token instead of renewing again, which the single renewal
        // count confirms.
        assertEquals("", storedToken())
        assertEquals(1, server.requests().count { it.startsWith("GET users/token/renew") })
    }

    @Test
    fun aRefusedRenewalClearsTheTokenAndReportsTheError() {
        NetworkUtility(listener, "echo").hitService("test/echo", null, RequestMethods.GET)
        awaitResult()
        server.expireTokens()
        // With renewals refused, the 401 cannot be recovered, so the stored token is dropped.
        server.refuseRenewals(true)
        NetworkUtility(listener, "echo").hitService("test/echo", null, RequestMethods.GET)
        assertEquals("error echo", awaitResult())
        assertEquals("", storedToken())
    }

    @Test
    fun azureUtilityHandsOnTheBodyOfEachMethodFor200Only() {
        server.route("GET", "test/object") { _, srv -> Reply.of(srv.`object`("test_profile")) }
        server.route("POST", "test/code") { r, _ -> Reply.of(JsonPrimitive(r.field("Email")!!.length)) }
        server.route("PUT", "test/object") { r, srv -> srv.`object`("test_profile").addProperty("name", r.query["name"]); Reply.of(srv.`object`("test_profile")) }
        server.route("DELETE", "test/object") { _, srv -> srv.`object`("test_profile").remove("name"); Reply.of(JsonPrimitive(1)) }
        server.route("GET", "test/missing") { _, _ -> Reply.status(204) }

        fun call(url: String, method: Int, body: JsonObject? = JsonObject(), configure: AzureNetworkUtility.() -> Unit = {}): String {
            AzureNetworkUtility(listener, "az").apply(configure).hitService(url, body, method)
            return awaitResult()
        }
        // Order matters: PUT sets name on the shared test_profile object, GET reads it back,
        // DELETE removes it and the last GET sees {}.
        assertEquals("ok az {\"name\":\"Ma\"}", call("test/object?name=Ma", RequestMethods.PUT))
        assertEquals("ok az {\"name\":\"Ma\"}", call("test/object", RequestMethods.GET))
        // countries is not a route added here; in array mode only the start of its list is
        // checked.
        assertTrue(call("countries", RequestMethods.GET) { isJSONArrayType(true) }.startsWith("ok az [{\"countryId\":1"))
        assertEquals("ok az 11", call("test/code", RequestMethods.POST, JsonObject().apply { addProperty("Email", "a@b.example") }) { isStringTypeResponse(true) })
        assertEquals("ok az 1", call("test/object", RequestMethods.DELETE, null))
        assertEquals("ok az {}", call("test/object", RequestMethods.GET))
        // A 204 counts as an error even though it is not a failure code, and so does an unknown
        // path in array mode.
        assertEquals("error az", call("test/missing", RequestMethods.GET))
        assertEquals("error az", call("test/nowhere", RequestMethods.GET) { isJSONArrayType(true) })
    }
}

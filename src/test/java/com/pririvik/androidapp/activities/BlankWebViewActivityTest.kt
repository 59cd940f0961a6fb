/*
 * Robolectric test that BlankWebViewActivity loads the URL from its "url" intent extra into its
 * WebView with JavaScript enabled; the shadow's lastLoadedUrl reports the last URL the WebView was
 * asked to load.
 */
package com.pririvik.androidapp.activities

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlankWebViewActivityTest {

    @Test
    fun loadsTheUrlOfItsIntent() {
        val url = "https://pririvik.com/eventInfo?eventId=2751"
        val activity = Robolectric.buildActivity(BlankWebViewActivity::class.java, Intent().putExtra("url", url)).setup().get()
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
        assertTrue(activity.webView.settings.javaScriptEnabled)
    }
}

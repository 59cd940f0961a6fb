package com.pririvik.androidapp.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.WTTSplashActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.testing.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): the host's part only. Starts the stand-in server with the seed data, points the
 * app at it, launches the MAIN/LAUNCHER activity of the manifest as the launcher does, lets the splash hand
 * over, waits until the home screen has loaded, prints the texts on the screen and saves a PNG of it
 * (target/start-screen.png). Not a test: run it with  mvn -B -ntp test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val server = AppHost.startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(WTTSplashActivity::class.java, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            val next = shadowOf(splash).nextStartedActivity
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get()
            val decor = home.window.decorView
            // the score strip's rows come first, the feed's after them
            AppHost.idleUntil(60) { listOf(R.id.scoreBugLayout, R.id.rvLatestItems).all { (decor.findViewById<RecyclerView>(it)?.adapter?.itemCount ?: 0) > 0 } }
            AppHost.idleUntil(2) { false }
            println("---- screen: " + home.javaClass.simpleName + " ----")
            texts(decor).forEach { println(it) }
            println("---- requests the app sent ----")
            server.requests().forEach { println(it) }
            val file = snap(decor, File("target/start-screen.png"))
            println("screenshot: " + file.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun snap(decor: View, out: File): File {
        val w = decor.width.takeIf { it > 0 } ?: decor.resources.displayMetrics.widthPixels
        val h = decor.height.takeIf { it > 0 } ?: decor.resources.displayMetrics.heightPixels
        if (decor.width == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, w, h)
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}

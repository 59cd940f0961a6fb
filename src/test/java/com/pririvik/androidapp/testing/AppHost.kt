package com.pririvik.androidapp.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.networkutility.ServiceHost
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalObjects
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * The host's part of a run under Robolectric: the stand-in server in-process, the app's host setting
 * pointing at it, a device id, and Retrofit delivering its callbacks on the main looper as on a device.
 * Used by the tests and by the start runner.
 */
object AppHost {

    /** Starts a fresh stand-in server with the seed data and points the app at it. */
    fun startServer(): StandInServer {
        val server = StandInServer.start(0, Paths.get("stubs/server/data"))
        System.setProperty(ServiceHost.PROPERTY, server.host())
        retrofitOnMainLooper()
        // state the process keeps between tests: the view-model factory (with the first test's application),
        // the AppSync client (with the first test's server), the countries loaded, the live and favourite videos
        ViewModels.fresh()
        ClientFactory.client = null
        CountriesModel.countryList = null
        GlobalObjects.liveVideosHashMap = null
        GlobalObjects.favoriteVideosHashMap = null
        val context: Context = RuntimeEnvironment.getApplication()
        online(context, true)
        // the splash reads the id from the System table, the registration from the Secure one
        Settings.System.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        return server
    }

    /** Whether the active network has internet, as the app's WTTNetworkState reads it (Robolectric's has none). */
    fun online(context: Context, internet: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: "Dalvik" gives the Android platform, whose
     * callbacks run on the main looper. Robolectric's JVM is not Dalvik, so the platform is picked here
     * with that name, before the app builds its first Retrofit.
     */
    fun retrofitOnMainLooper() {
        val vmName = System.getProperty("java.vm.name")
        try {
            System.setProperty("java.vm.name", "Dalvik")
            Class.forName("retrofit2.Platform", true, AppHost::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
    }

    /** Loads the countries (flags, names, codes) through the app's HomeViewModel, as the start does. */
    fun loadCountries() {
        HomeViewModel(RuntimeEnvironment.getApplication()).callAzureCountryListService()
        idleUntil { CountriesModel.getCountryDataList() != null }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads first). */
    fun idleUntil(timeoutSeconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds)
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }
}

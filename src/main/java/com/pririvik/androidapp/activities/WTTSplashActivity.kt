/*
 * Launch screen. It installs the splash screen, switches to plain English for en_SG and en_GB
 * devices, starts user registration keyed on the device's ANDROID_ID, and posts
 * SplashLaunchRunnable to run after splashDelayMillis. The optional urlToOpen and messageGuid
 * extras are copied into public fields, with hasPendingLink raised, on this activity, which is the
 * object passed to the runnable.
 */
package com.pririvik.androidapp.activities

import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.startup.SplashLaunchRunnable
import com.pririvik.androidapp.R
import com.pririvik.androidapp.backgroundservices.registeruser.RegisterUser
import com.pririvik.androidapp.backgroundservices.registeruser.interfaces.IRegisterUser
import com.pririvik.androidapp.language.LocaleHelper
import com.pririvik.androidapp.utils.GlobalUtils

class WTTSplashActivity : AppCompatActivity(), IRegisterUser {
    companion object {
        const val ZERO = 0
    }

    private val splashDelayMillis: Int = 1000
    var androidId: String? = null
    var urlToOpen: String? = null
    var messageGuid: String? = null
    var resolvedUrl: String? = null
    var hasPendingLink: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(R.layout.activity_affl_splash)
        // The locale's string form is compared, so for example a device set to en_SG gets the "en"
        // locale, while en_US is left as it is.
        if (GlobalUtils.getDeviceLocale(this).toString() == "en_SG"
            || GlobalUtils.getDeviceLocale(this).toString() == "en_GB"
        ) {
            LocaleHelper.setLocale(applicationContext, "en")
        }
        androidId = Settings.System.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // This activity is passed both as the first argument and as the IRegisterUser callback.
        RegisterUser(this, androidId!!, this)
        // A Handler created without a Looper uses the current thread's Looper. The runnable
        // therefore fires about 1000 ms later on this thread, after onCreate has finished filling
        // in the link fields below.
        Handler().postDelayed(
            SplashLaunchRunnable(this),
            splashDelayMillis.toLong()
        )
        val bundle: Bundle? = getIntent().getExtras()
        if (bundle != null) {
            if (bundle.getString("urlToOpen") != null) {
                urlToOpen = bundle.getString("urlToOpen")
                if (urlToOpen != null && urlToOpen!!.contains("http://")) {
                    resolvedUrl = urlToOpen
                } else if (!(urlToOpen!!.contains("https://"))) {
                    resolvedUrl = "http://$urlToOpen"
                } else {
                    resolvedUrl = urlToOpen
                }
                hasPendingLink = true
                Log.d("BRANCH_SDK_FROM_HOME", "urlToOpen Exists")
            }
            // A messageGuid on its own also marks a pending link.
            if (bundle.getString("messageGuid") != null) {
                messageGuid = bundle.getString("messageGuid")
                hasPendingLink = true
            }
        }
        setStatusBarColor()
    }

    fun setStatusBarColor() {
        val window = window
        // This flag is required for the status bar and navigation bar colours below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    /**
     * Both registration callbacks are empty, so this screen doesn't act on their results.
     */
    override fun onTokenRenew() {
    }

    override fun userRegistered() {
    }
}

/*
 * Shows the sign-in splash screen, which can open registration, close itself, or run an
 * interactive Azure AD B2C sign-in through MSAL. onCreate wires the three clickable views, binds
 * observer classes to the two view models, and asynchronously creates a multiple-account MSAL
 * client. A sign-in click clears stored session data and calls acquireToken with a forced login
 * prompt. On success it reloads all cached accounts, stores them as B2C users, and passes either
 * an email or the users to AppHubProfileViewModel along with the access token. Cancellation and
 * account-loading failures return the screen to idle.
 */
package com.pririvik.androidapp.activities.signinsplashactivity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.prineren.observers.HomeNavigationObserver
import app.prineren.observers.ProfileAttributesObserver
import app.prineren.observers.SignInResultObserver
import app.prineren.observers.PrineRenFinishObserver
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.AppHubProfileViewModel
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.models.B2CUser
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.adb2c.B2CConfiguration
import com.pririvik.androidapp.utils.UserSessionPreference
import net.minidev.json.JSONArray

/**
 * Acts as its own View.OnClickListener, so one onClick dispatches by view id for the sign-in,
 * register and later views.
 */
class PrineRenActivity : AppCompatActivity(), View.OnClickListener {
    var tvClose: TextView? = null
    var tvLabelEveryoneWelcome: TextView? = null
    var btnRegisterNow: Button? = null
    var btnSignIn: Button? = null
    var tvMayBeLater: TextView? = null
    var progressBar: ProgressBar? = null
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var appHubProfileViewModel: AppHubProfileViewModel
    /**
     * Null until the MSAL creation callback in onCreate assigns it; sign-in clicks before then
     * only reset the screen.
     */
    private var multipleAccountApp: IMultipleAccountPublicClientApplication? = null
    private val policyName = "B2C_1_Wtt_Web_SignIn"
    private val tag: String? = PrineRenActivity::class.java.simpleName
    /**
     * Users built from every account MSAL returns after a successful token acquisition; the same
     * list is also written to UserSessionPreference.
     */
    private var b2cUsers: List<B2CUser>? = null
    /**
     * Idle state: progress hidden and both auth buttons enabled. Reached from onCreate, from
     * cancellation, from account-loading errors and from clicks made before the client exists.
     */
    fun resetLoginState() {
        progressBar?.visibility = View.GONE
        btnRegisterNow?.isEnabled = true
        btnSignIn?.isEnabled = true
        enableDisableButtons(true)
    }
    private fun enableDisableButtons(isEnable: Boolean) {
        btnSignIn?.isEnabled = isEnable
        btnRegisterNow?.isEnabled = isEnable

    }
    override fun onBackPressed() {
        finish()
    }

    override fun onClick(clickedView: View) {
        when (clickedView.id) {
            R.id.btnSignIn -> {
                // Runs before every sign-in attempt, including the path where the client is not
                // ready yet.
                UserSessionPreference.getInstance().clearSessionData()
                if (multipleAccountApp == null) {
                    // The client application is not created yet, so only restore the idle state
                    resetLoginState()
                } else {
                    // Declared outside both callbacks because onSuccess writes it and the nested
                    // accounts callback reads it later.
                    var accessToken = ""
                    // Prompt.LOGIN asks for credentials even when an account is already cached.
                    // The authority comes from policyName.
                    val acquireTokenParameters = AcquireTokenParameters.Builder()
                        .startAuthorizationFromActivity(this)
                        .fromAuthority(B2CConfiguration.getAuthorityFromPolicyName(policyName))
                        .withScopes(B2CConfiguration.getScopes()).withPrompt(Prompt.LOGIN)
                        .withCallback(object : AuthenticationCallback {
                            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                Log.d(tag, "Successfully authenticated")
                                accessToken = authenticationResult.accessToken
                                // Kept so the email lookup below can pick the user holding this
                                // account when several users are cached.
                                val signedInId = authenticationResult.account.id

                                /* Load the account object */
                                multipleAccountApp!!.getAccounts(object :
                                    IPublicClientApplication.LoadAccountsCallback {
                                    override fun onTaskCompleted(result: List<IAccount>) {
                                        b2cUsers =
                                            B2CUser.getB2CUsersFromAccountList(result)
                                        // kept in the session store, whose clearSessionData signs them out
                                        UserSessionPreference.getInstance().b2cUsers = b2cUsers
                                        // Progress is shown and the buttons disabled only once
                                        // accounts are loaded. They stay that way until
                                        // resetLoginState runs again.
                                        progressBar?.visibility = View.VISIBLE
                                        enableDisableButtons(false)
                                        // With several users, the email comes from the user
                                        // holding the signed-in account; with one, from the first
                                        // user. In both cases it is the first "emails" claim of
                                        // that user's first account, or "" without one.
                                        var email = (if (b2cUsers!!.size > 1) {
                                            b2cUsers?.firstOrNull { user -> user.accounts?.any { it.id == signedInId } == true }
                                                ?.accounts?.get(0)?.claims?.get("emails") as? JSONArray
                                        } else
                                            b2cUsers?.get(0)?.accounts?.get(0)?.claims
                                                ?.get("emails") as? JSONArray)?.get(0)?.toString() ?: ""
                                        // Without an email the profile lookup is skipped and a
                                        // session object is built directly from the token and
                                        // users. Otherwise the profile is fetched by email, with
                                        // false as the third argument. Results reach the observers
                                        // bound in onCreate.
                                        if (email.isEmpty()) {
                                            appHubProfileViewModel.createUserSessionObjectFromADB2C(
                                                accessToken,
                                                b2cUsers
                                            )
                                        }
                                        else
                                            appHubProfileViewModel.callGetProfileByEmail(
                                                email, accessToken, false)

                                    }

                                    // If the accounts cannot be loaded, the screen returns to idle
                                    // and no profile call is made.
                                    override fun onError(exception: MsalException) {
                                        resetLoginState()
                                    }
                                })

                            }

                            // Except for messages containing the matched code, the raw MSAL
                            // message is logged and shown as a long toast.
                            override fun onError(exception: MsalException) {
                                val error = exception.message!!
                                if (error.contains("AADB2C90118")) { //  forgot password
                                } else {
                                    Log.d(tag, "Authentication failed: $exception")
                                    Log.d(tag, exception.toString())
                                    Toast.makeText(this@PrineRenActivity, error, Toast.LENGTH_LONG).show()
                                    if (exception is MsalClientException) { /* Exception inside MSAL */
                                    } else if (exception is MsalServiceException) { /* Exception when communicating with the STS */
                                    }
                                }
                            }

                            // Cancellation only restores the idle state; stored session data stays
                            // cleared.
                            override fun onCancel() {
                                /* User cancelled the authentication */
                                Log.d(tag, "User cancelled login.")
                                resetLoginState()
                            }
                        }).build()
                    // Starts the interactive flow from this activity; every outcome arrives
                    // through the callback built above.
                    multipleAccountApp!!.acquireToken(acquireTokenParameters)
                }
            }
            R.id.btnRegister -> {
                // Registration replaces this screen, because finish removes it from the back
                // stack.
                startActivity(Intent(this, SignUpActivity::class.java))
                finish()
            }
            R.id.tvMayBeLater -> {
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_initial)
        // Both view models are scoped to this activity. The observers on AppHubProfileViewModel
        // receive the results of the calls made after sign-in.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        appHubProfileViewModel = ViewModelProviders.of(this).get(AppHubProfileViewModel::class.java)
        tvMayBeLater = findViewById(R.id.tvMayBeLater)
        tvMayBeLater?.visibility = View.VISIBLE

        btnRegisterNow = findViewById(R.id.btnRegister)
        btnSignIn = findViewById(R.id.btnSignIn)
        progressBar = findViewById(R.id.progressBar)
        btnRegisterNow?.setOnClickListener(this)
        btnSignIn?.setOnClickListener(this)
        tvMayBeLater?.setOnClickListener(this)
        // Each observer is built with this activity and bound to its lifecycle, so it gets updates
        // only while the activity is active and is removed when the activity is destroyed.
        appHubProfileViewModel.observeADB2CLogin().observe(this, HomeNavigationObserver(this))
        homeViewModel.observePJUpdateProfileService()
            .observe(this, ProfileAttributesObserver(this))
        appHubProfileViewModel.observeGetProfileByEmail()
            .observe(this, SignInResultObserver(this))
        appHubProfileViewModel.observeAppHubAddProfilePicture()
            .observe(this, PrineRenFinishObserver(this))
        /*Initialise application*/
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            this,
            R.raw.auth_config_b2c,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                // Creation finishes asynchronously; until this callback runs, multipleAccountApp
                // stays null.
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    multipleAccountApp = application
                }

                override fun onError(exception: MsalException) {}
            })
        progressBar?.progressDrawable?.setColorFilter(-0x100, PorterDuff.Mode.SRC_IN)
        // The screen always starts idle, whatever state the views were inflated with.
        resetLoginState()

        /** Remember that the login splash screen has been shown */
        val firstLoginPref =
            getSharedPreferences("FIRST_LOGIN_PREF", Context.MODE_PRIVATE).edit()
        // Both flags go into the same editor and are written together by the single asynchronous
        // apply on the next line.
        firstLoginPref.putBoolean("SplashScreenShowed", true)
        firstLoginPref.putBoolean("loginSplashScreenV2", true).apply()
        setStatusBarColor();
    }

    /**
     * Uses one Slide for both enter and exit, so the window moves in and out at the bottom edge
     * over 400 ms, slowing as it ends.
     */
    fun setAnimation() {
        val slide = Slide()
        slide.slideEdge = Gravity.BOTTOM
        slide.duration = 400
        slide.interpolator = DecelerateInterpolator()
        window.exitTransition = slide
        window.enterTransition = slide
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint its own bar backgrounds; without it,
     * the status and navigation bar colors set below would not be drawn. Both use colorPrimary.
     */
    fun setStatusBarColor() {
        val w = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = resources.getColor(R.color.colorPrimary)
        w.navigationBarColor = resources.getColor(R.color.colorPrimary)

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

/*
 * Drives sign-in and registration from the home screen: Register opens SignUpActivity, while Sign
 * In clears the stored session and starts an interactive MSAL B2C token request. On success, the
 * fragment loads the cached accounts and either looks up the profile by email or builds a session
 * from the accounts, both through AppHubProfileViewModel. Results come back through LiveData
 * observers registered in onCreateView, each handed this fragment. handlePendingNavigation resumes
 * a match, favorite-video or live-stream destination held in GlobalConstants. The MSAL app is
 * created asynchronously, so a sign-in before creation finishes only resets the buttons, and
 * isForcedLoginEnable starts sign-in once it is ready.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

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
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.activities.homeactivity.AppHubProfileViewModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.models.B2CUser
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.adb2c.B2CConfiguration
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.UserSessionPreference

import app.home.observers.LoginProfileObserver
import app.home.observers.LoginResultObserver
import app.home.observers.LoginStateObserver
import app.home.observers.ProfilePictureObserver2
import app.home.observers.VideoLaunchObserver

import net.minidev.json.JSONArray

/*
    This fragment is used to register or log in to wtt app
 */
class LoginFragment : Fragment(), View.OnClickListener {

    /**
     * Log tag taken from the runtime class's simple name.
     */
    private val tag = this::class.java.simpleName
    private lateinit var btnSignIn: Button
    private lateinit var btnRegister: Button
    /**
     * Null until the asynchronous creation in onCreateView succeeds; startB2cSignIn returns early
     * while it is null.
     */
    private var msalApp: IMultipleAccountPublicClientApplication? = null
    /**
     * Users built from the MSAL account list after a successful token request.
     */
    private var b2cUser: List<B2CUser>? = null
    var progress_bar: ProgressBar? = null
    /**
     * Set in onAttach; it is the activity for the interactive MSAL prompt, Toasts and navigation.
     */
    var homeActivity: HomeActivity? = null
    lateinit var homeViewModel: HomeViewModel
    private lateinit var appHubProfileViewModel: AppHubProfileViewModel
    /**
     * Reset to false on cancellation, account-load errors and the password-reset redirect.
     */
    private var serviceRequestInProgress: Boolean = false
    /**
     * When true, sign-in starts automatically as soon as MSAL app creation finishes.
     */
    var isForcedLoginEnable: Boolean = false
    var videosViewModel:VideosViewModel?=null
    /**
     * Re-enables both buttons that onSignIn disables while a request is running.
     */
    fun resetSignInButtons() {
        btnSignIn.isEnabled = true
        btnRegister.isEnabled = true
    }

    fun hideProgressAndResetButtons() {
        progress_bar?.visibility = View.GONE
        resetSignInButtons()
    }

    /**
     * Requests a token with Prompt.LOGIN, so credentials are asked for each time, using the
     * authority built from policyName and the scopes from B2CConfiguration. If msalApp is still
     * null because creation is pending or failed, only the UI is restored. Each failure path ends
     * in hideProgressAndResetButtons. On success the progress bar stays visible until the profile
     * observers react.
     */
    private fun startB2cSignIn() {
        if (msalApp == null) {
            hideProgressAndResetButtons()
            return
        }
        // Captured by the callback, filled with the access token on success, then passed to both
        // profile calls.
        var tokenRef = ""
        msalApp!!.acquireToken(AcquireTokenParameters.Builder().startAuthorizationFromActivity(homeActivity)
                .fromAuthority(B2CConfiguration.getAuthorityFromPolicyName(policyName))
                .withScopes(B2CConfiguration.getScopes())
                .withPrompt(Prompt.LOGIN)
                .withCallback(object : AuthenticationCallback {
                    override fun onSuccess(authenticationResult: IAuthenticationResult) {
                        progress_bar?.visibility = View.VISIBLE
                        Log.d(tag, "Successfully authenticated")
                        tokenRef = authenticationResult!!.accessToken
                        // Id of the account just authenticated, used to pick the matching user
                        // when several are cached.
                        val signedInId = authenticationResult.account.id
                        // getAccounts returns every account the multi-account app has cached, not
                        // only the one that just signed in.
                        msalApp!!.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
                            override fun onTaskCompleted(result: List<IAccount>) {
                                b2cUser = B2CUser.getB2CUsersFromAccountList(result)
                                // kept in the session store, whose clearSessionData signs them out
                                UserSessionPreference.getInstance().b2cUsers = b2cUser
                                progress_bar?.visibility = View.VISIBLE
                                var emailId: String
                                // The email is the first element of the "emails" claim, which is
                                // read as a JSONArray. With more than one cached B2C user, the
                                // entry holding the signed-in account is read.
                                emailId = if (b2cUser!!.size > 1) {
                                    // Example: with two cached users where only the second owns an
                                    // account whose id equals signedInId, the claims of that
                                    // user's first account are read. If no user matches, the chain
                                    // yields null and emailId becomes empty.
                                    b2cUser?.firstOrNull { user -> user.accounts?.any { it.id == signedInId } == true }?.accounts?.get(0)?.claims?.get("emails") as? JSONArray
                                } else {
                                    // Otherwise the first account of the first user is read
                                    // directly.
                                    b2cUser?.get(0)?.accounts?.get(0)?.claims?.get("emails") as? JSONArray
                                }?.get(0)?.toString() ?: ""
                                // An empty email covers a missing claim or one that is not a
                                // JSONArray. It falls back to building the session straight from
                                // the B2C accounts instead of looking up the profile.
                                if (emailId.isNullOrEmpty()) {

                                    appHubProfileViewModel.createUserSessionObjectFromADB2C(tokenRef, b2cUser)
                                } else {

                                    appHubProfileViewModel.callGetProfileByEmail(emailId, tokenRef, false)
                                }

                            }

                            // Account loading failed after a token was obtained; the message is
                            // shown and the UI returns to idle.
                            override fun onError(exception: MsalException) {
                                Log.d(tag, exception.toString())
                                Toast.makeText(homeActivity, exception.message.toString(), Toast.LENGTH_LONG).show()
                                hideProgressAndResetButtons()
                                serviceRequestInProgress = false
                            }
                        })
                    }

                    // Errors other than the password-reset case show their message in a Toast
                    // before the UI is restored.
                    override fun onError(exception: MsalException) {
                        // AADB2C90118: the user chose the password reset link
                        if (exception.message!!.contains("AADB2C90118")) {
                            serviceRequestInProgress = false
                            hideProgressAndResetButtons()
                            return
                        }
                        Log.d(tag, "Authentication failed: $exception")
                        Log.d(tag, exception.toString())
                        Toast.makeText(homeActivity, exception.message.toString(), Toast.LENGTH_LONG).show()
                        // The exception type is checked but not handled separately
                        if (exception is MsalClientException) {
                        } else if (exception is MsalServiceException) {
                        }
                        hideProgressAndResetButtons()
                    }

                    // Cancelling the prompt returns the UI to idle with no message shown.
                    override fun onCancel() {
                        Log.d(tag, "User cancelled login.")
                        serviceRequestInProgress = false
                        hideProgressAndResetButtons()
                    }
                })
                .build())
    }

    /**
     * Policy whose authority startB2cSignIn requests; it is initialized at construction, before
     * any click can run sign-in.
     */
    private val policyName = "B2C_1_Wtt_Web_SignIn"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a HomeActivity, or absent, for this cast to succeed.
        homeActivity = activity as HomeActivity?
    }

    /**
     * Checks pending destinations in priority order: a match id wins over a video id, which wins
     * over a live-stream URL. With none pending, it just returns to the login or profile fragment.
     * Example: with both a match id and a stream URL set, EventMatchActivity opens and the stream
     * URL stays set.
     */
    fun handlePendingNavigation() {
        if (!GlobalConstants.LOGIN_MATCH_ID.isNullOrEmpty()) {
            val eventId = GlobalConstants.LOGIN_EVENT_ID
            val matchId = GlobalConstants.LOGIN_MATCH_ID
            val isDoubleItem = GlobalConstants.IS_DOUBLE_ITEM

            val intent = Intent(homeActivity, EventMatchActivity::class.java)
            intent.putExtra("MATCH_ID",matchId)
            intent.putExtra("EVENT_ID",eventId)
            intent.putExtra("IS_DOUBLE_ITEM",isDoubleItem)
            intent.putExtra("colorCode", "#FF7F00")
            context?.startActivity(intent)
            // Clears the match and video keys so this destination is not resumed again; the stream
            // URL is left as it is.
            clearPendingLoginData()
            homeActivity?.navigateToLoginOrProfileFragment()
        }else if(!GlobalConstants.VIDEO_ID_FOR_CALL.isNullOrEmpty()){
            // Only requests the favorites list; the VideoLaunchObserver registered in onCreateView
            // receives the response. No navigation or clearing happens here.
            videosViewModel?.callGetFavoriteVideosList()

        }else if(!GlobalConstants.LIVE_VIDEO_STREAMING_URL.isNullOrEmpty()){
            val streaming_url = GlobalConstants.LIVE_VIDEO_STREAMING_URL
            val event_id = GlobalConstants.LOGIN_EVENT_ID
            var i_live = Intent(context, FullScreenLiveVideoExoPlayer::class.java)
            i_live.putExtra("STREAMING_URL",streaming_url)
            i_live.putExtra("EVENT_ID_VIDEO",event_id)
            context?.startActivity(i_live)
            // Cleared after launch so the stream is not opened again after a later login.
            GlobalConstants.LIVE_VIDEO_STREAMING_URL=""
            GlobalConstants.LOGIN_EVENT_ID =""
            homeActivity?.navigateToLoginOrProfileFragment()
        }
        else {
            homeActivity?.navigateToLoginOrProfileFragment()
        }
    }

    /**
     * LIVE_VIDEO_STREAMING_URL is not touched here; handlePendingNavigation and onDestroy clear
     * it.
     */
    fun clearPendingLoginData() {
        GlobalConstants.LOGIN_EVENT_ID = ""
        GlobalConstants.LOGIN_MATCH_ID = ""
        GlobalConstants.IS_DOUBLE_ITEM = false

        GlobalConstants.VIDEO_URL = ""
        GlobalConstants.VIDEO_TITLE_TEXT = ""
        GlobalConstants.VIDEO_ID_FOR_CALL = ""
        GlobalConstants.VIDEO_DATE_TIME = ""
        GlobalConstants.VIDEO_DESCRIPTION = ""

    }

    /**
     * Routes the two button clicks by view id; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRegister -> onRegister()
            R.id.btnSignIn -> onSignIn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped ViewModels, created here so they exist before onCreateView registers
        // observers on them.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        appHubProfileViewModel = ViewModelProviders.of(this).get(AppHubProfileViewModel::class.java)
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.activity_account_initial, container, false)
        btnRegister = rootView.findViewById(R.id.btnRegister)
        btnSignIn = rootView.findViewById(R.id.btnSignIn)
        progress_bar = rootView.findViewById(R.id.progressBar)
        val scrollView: ScrollView = rootView.findViewById(R.id.scrollView2)
        val constraintLayout: ConstraintLayout = rootView.findViewById(R.id.constraintlayout)
        btnRegister.setOnClickListener(this)
        btnSignIn.setOnClickListener(this)


        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and
        // registrations from an earlier view do not pile up.
        videosViewModel?.observeFavoriteVideosListResponse()?.observe(viewLifecycleOwner, VideoLaunchObserver(this))
        appHubProfileViewModel.observeADB2CLogin().observe(viewLifecycleOwner, ProfilePictureObserver2(this))
        homeViewModel.observePJUpdateProfileService().observe(viewLifecycleOwner, LoginProfileObserver(this))
        appHubProfileViewModel.observeGetProfileByEmail().observe(viewLifecycleOwner, LoginResultObserver(this))
        appHubProfileViewModel.observeAppHubAddProfilePicture().observe(viewLifecycleOwner, LoginStateObserver(this))


        // Creates a MSAL IMultipleAccountPublicClientApplication using the auth_config_b2c raw resource
        PublicClientApplication.createMultipleAccountPublicClientApplication(requireContext(), R.raw.auth_config_b2c,
                object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                    // May run after onCreateView has returned; a forced login starts here because
                    // msalApp is only usable from this point.
                    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                        msalApp = application
                        if (isForcedLoginEnable) {
                            startB2cSignIn()
                        }
                    }

                    // Creation failed, so msalApp stays null and any later sign-in only resets the
                    // UI.
                    override fun onError(exception: MsalException) {
                        hideProgressAndResetButtons()
                    }
                })
        // Leaves the view idle, with the progress bar hidden and the buttons enabled, while MSAL
        // creation runs in the background.
        hideProgressAndResetButtons()
        return rootView
    }

    /**
     * Clears the event id and stream URL so a pending live stream does not outlive the fragment;
     * the match and video keys are kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalConstants.LOGIN_EVENT_ID = ""
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = ""
    }

    /**
     * Registration runs entirely in SignUpActivity; the buttons and progress bar are left
     * unchanged.
     */
    private fun onRegister() {
        val i = Intent(homeActivity, SignUpActivity::class.java)
        startActivity(i)
    }

    private fun onSignIn() {
        Log.d(tag, "------------ > USER SIGN IN.  <-------------")
        // The previous session is cleared before the new interactive sign-in starts.
        UserSessionPreference.getInstance().clearSessionData()
        progress_bar?.visibility = View.VISIBLE
        // Both buttons are disabled so another tap cannot start a second request while one is
        // pending.
        btnSignIn.isEnabled = false
        btnRegister.isEnabled = false
        startB2cSignIn()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}

/*
 * Runs the app's main screen, where a bottom navigation bar swaps a single frame container between
 * the latest, events, video, rankings and profile-or-login fragments, each put in by a replace
 * transaction under its own tag. Startup takes one of two paths. A launch URI with a vid query
 * parameter hides the bar, shows a progress bar and asks the video view model for data, and
 * observers built from this activity handle the responses. Any other launch runs initHomeScreen,
 * which creates the fragments, wires the bar, syncs the notification flag, routes on intent extras
 * and forwards deep links to detail activities. The lateinit fragment fields are set only in
 * initHomeScreen, so the navigation, back and permission handlers depend on that path having run.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.BottomNavigationViewEx
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity
import com.pririvik.androidapp.activities.base.BaseActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.signinsplashactivity.PrineRenActivity
import com.pririvik.androidapp.activities.welcomevideoactivity.BranoTecActivity
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.PreferenceUtils
import com.pririvik.androidapp.utils.UserSessionPreference

import app.async.DeepLinkObserver
import app.async.FcmTokenListener
import app.async.HomeCancelListener
import app.async.PlayStoreListener
import app.async.VideoLaunchObserver

/**
 * Registers itself as the bar's selection listener in initHomeScreen, so every tap on a bar item
 * arrives in onNavigationItemSelected.
 */
class HomeActivity : BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Stays null until one of the two startup paths looks it up; selectBottomNavigationItem and
     * onBackPressed dereference it with !!, so they need that lookup to have happened.
     */
    private var bottomNavigationView: BottomNavigationViewEx? = null

    //data
    internal lateinit var homeViewModel: HomeViewModel
    /**
     * Both view models come from ViewModelProviders scoped to this activity, so they outlive
     * configuration changes and keep their data.
     */
    internal lateinit var videoViewModel: VideosViewModel


    //fragments
    internal var latestFragment: LatestFragment? = null
    /**
     * Each lateinit fragment is assigned only in initHomeScreen, so on the vid deep-link path
     * reading any of them throws UninitializedPropertyAccessException.
     */
    private lateinit var eventFragment: EventsFragment
    private lateinit var videoFragment: VideoFragment
    private lateinit var rankingsListFragment: PlayersListFragment
    private lateinit var profileFragment: ProfileFragment
    private lateinit var loginFragment: LoginFragment

    /**
     * Looked up and shown only on the vid deep-link path, while the first response is awaited.
     */
    internal var progressBar: ProgressBar? = null
    /**
     * onRequestPermissionsResult compares the returned request code with these three values to
     * pick the follow-up action, so a caller of getPermissions must pass one of them for a grant
     * to be acted on.
     */
    private val locationRequestCode = 8001
    internal val appPackageName = "com.pririvik.androidapp"
    private val cameraRequestCode = 8002
    private val galleryRequestCode = 8003
    /**
     * Set to the full launch URI as text whenever the intent carries data, on either startup path;
     * until then it is an empty string, not null.
     */
    internal var deepLinkUrl: String? = ""
    /**
     * Each show method passes one of these tags with its replace transaction; onBackPressed looks
     * up the latest fragment by its tag to decide whether to finish.
     */
    private val latestFragmentTag = "LATEST_FRAGMENT_TAG"
    private val eventsFragmentTag = "EVENTS_FRAGMENT_TAG"
    private val videoFragmentTag = "VIDEO_FRAGMENT_TAG"
    private val rankingsFragmentTag = "RANKINGS_FRAGMENT_TAG"
    private val profileFragmentTag = "PROFILE_FRAGMENT_TAG"
    private val loginFragmentTag = "LOGIN_FRAGMENT_TAG"
    private lateinit var liveVideosCount: View
    /**
     * loadVideo passes this address to BranoTecActivity as the videoURL extra.
     */
    private var liveStreamUrl: String =
        "https://livestream.example/testevent.ism/manifest"

    override fun getContentViewId(): Int {
        return R.layout.activity_affl_main
    }

    //onCreateFromParent() is a callback of BaseActivity
    override fun onCreateFromParent(savedInstanceState: Bundle?) {
        // Both view models must be fetched before the observers below are attached and before the
        // deep-link branch calls into videoViewModel.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        videoViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)

        // Both observers are tied to this activity's lifecycle and are registered before the
        // branch below starts the calls whose results they receive.
        videoViewModel.observeFavoriteVideosListResponse()
            .observe(this, DeepLinkObserver(this))
        videoViewModel.observeVideoDetails()
            .observe(this, VideoLaunchObserver(this))

        // Only a launch URI with a vid query parameter takes this path; a URI that carries only
        // artId, playerId or eventId falls through to initHomeScreen, which forwards it to a
        // detail activity.
        if (intent.data != null && intent.data?.getQueryParameter("vid") != null) {
            deepLinkUrl =
                intent.data.toString()
            bottomNavigationView = findViewById(R.id.navigation)
            // Hiding the bar and showing the progress bar is all the UI set up here; no fragment
            // is created on this path.
            bottomNavigationView?.visibility = View.GONE
            progressBar = findViewById(R.id.progress_bar)
            progressBar?.visibility = View.VISIBLE
            // A signed-in user gets the favorites list fetched first, handled by DeepLinkObserver;
            // otherwise the video id goes straight to the detail call. The !! below cannot fail
            // because the outer condition already found the vid parameter non-null.
            if (UserSessionPreference.getInstance().isSessionActive()) {
                videoViewModel.callGetFavoriteVideosList()
            } else {
                val vidId = intent.data?.getQueryParameter("vid")
                videoViewModel.callVideoDetail(vidId!!)
            }
        } else {
            initHomeScreen()
        }
    }

    /**
     * Marks notifications as enabled and then asks Firebase for the current messaging token; the
     * request finishes asynchronously and FcmTokenListener receives the completed task.
     */
    fun enableNotifications() {
        // The flag is stored as the string "true" or "false", not a boolean, and initHomeScreen
        // compares it ignoring case.
        val sharedPreferences : SharedPreferences? = getSharedPreferences("com.pririvik.androidapp.fcm", Context.MODE_PRIVATE)
        var editor: SharedPreferences.Editor? = sharedPreferences?.edit()
        editor?.putString("NOTIFICATION_ENABLED_FLAG", "true")
        editor?.apply()
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
    }

    /**
     * Each show method replaces whatever occupies the frame container, so only one of these
     * fragments sits there at a time. commit() schedules the transaction instead of running it at
     * once, and committing after the state is saved throws.
     */
    fun showEventsFragment(eventsFragment: EventsFragment) {

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame, eventsFragment, eventsFragmentTag)
        fragmentTransaction.commit()
    }

    /**
     * Opens PrineRenActivity with a slide animation whenever SplashScreenShowed in
     * FIRST_LOGIN_PREF is false or missing; this method only reads the flag and never writes it.
     */
    fun configureFirshLaunch() {
        val pref: SharedPreferences = getSharedPreferences("FIRST_LOGIN_PREF", Context.MODE_PRIVATE)
        if (!pref.getBoolean("SplashScreenShowed", false)) {
            val intent = Intent(this, PrineRenActivity::class.java)
            startActivity(intent)
            overridePendingTransition(
                R.anim.slide_up,
                R.anim.slide_down
            )
        }
    }

    fun showLatestFragment(latestFragment: LatestFragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame, latestFragment, latestFragmentTag)
        fragmentTransaction.commit()
    }

    /**
     * Hides the soft keyboard when a touch lands outside the focused EditText, then always passes
     * the event on, so the touch still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = this.currentFocus

        // Only UP and MOVE actions are checked, and only when the focused view is an EditText
        // whose class is not in the android.webkit package.
        if (v != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && v is EditText && !v.javaClass.name.startsWith("android.webkit.")) {
            val scrcoords = IntArray(2)
            v.getLocationOnScreen(scrcoords)
            // Moves the raw screen point into the parent's coordinates so it can be compared with
            // left, right, top and bottom. For example, a view at screen x 100 with left 20 and a
            // touch at rawX 150 gives 150 + 20 - 100 = 70, which lies inside when right is at
            // least 70.
            val x = ev.rawX + v.left - scrcoords[0]
            val y = ev.rawY + v.top - scrcoords[1]

            if (x < v.left || x > v.right || y < v.top || y > v.bottom)
                hideKeyboard(this@HomeActivity)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds a dialog that cannot be cancelled, so back or a tap outside does not close it; only
     * OK (PlayStoreListener) or Later (HomeCancelListener) dismisses it. onResume calls this each
     * time isAdviceUpgradeRequired is true, so the dialog can appear again on every resume.
     */
    fun displayAdviceUpgradeAlert() {

        val msgId = R.string.advice_upgrade_message

        val alertDialogBuilder = AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        val msg = this.getString(msgId)
        alertDialogBuilder.setMessage(msg).setTitle(getString(R.string.thank_you)).setCancelable(false)
            .setPositiveButton(
                this.getString(R.string.ok),
                PlayStoreListener(this)
            )

        alertDialogBuilder.setNegativeButton(" Later ", HomeCancelListener.INSTANCE)

        alertDialogBuilder.create().show()
    }

    /**
     * hideBackNavigation is copied to isForcedLoginEnable before commit, so the flag is already
     * set when the fragment starts. ROUTE_TO_LOGIN_ADB2C passes true; the other callers in this
     * class pass false.
     */
    fun showLoginFragment(loginFragment: LoginFragment, hideBackNavigation:Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame, loginFragment, loginFragmentTag)
        loginFragment.isForcedLoginEnable = hideBackNavigation
        fragmentTransaction.commit()
    }

    fun showPlayersListFragment(playersListFragment: PlayersListFragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame, playersListFragment, rankingsFragmentTag)
        fragmentTransaction.commit()
    }

    fun showVideoFragment(videoFragment: VideoFragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame, videoFragment, videoFragmentTag)
        fragmentTransaction.commit()
    }

    /**
     * Returns true at once if the permission is already granted. Otherwise it starts the system
     * request and returns false, and the answer arrives later in onRequestPermissionsResult under
     * permissionId.
     */
    fun getPermissions(permission: String, permissionId: Int): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), permissionId)
            return false
        }
        return true
    }

    /**
     * Method to set selected item based on ID from Bottom navigation bar.
     */
    fun selectBottomNavigationItem(id: Int) {
        // Checks the item whose id matches without firing the selection listener, so the frame is
        // not changed here; callers replace the fragment themselves. An id that matches nothing
        // changes nothing.
        val menuView: Menu = bottomNavigationView!!.menu
        val size: Int = bottomNavigationView!!.menu.size()
        for (i in 0 until size) {
            val item: MenuItem = menuView.getItem(i)
            if (item.itemId == id)
                item.isChecked = true
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view has focus; a
     * null activity or window does nothing.
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity != null) {
            if (activity.window != null && activity.window.decorView != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            }
        }
    }

    /**
     * Runs normal startup in a fixed order. It starts the first service call, fills defaults,
     * syncs notifications, builds the fragments and the bar, shows the fragment named by
     * NAVIGATION_ROUTE, handles the tracking and URL extras, forwards deep links and then
     * refreshes the badge. The fragments must exist before the routing switch, because each branch
     * passes one of them.
     */
    fun initHomeScreen() {
        homeViewModel.callMelvoZoService(false, GlobalConstants.melvozoItems, 1, true);
        UserSessionPreference.getInstance().initABB2C()
        val country = PreferenceUtils.getCountryName(this)
        // A missing or empty saved country is replaced with USA.
        if (country == null || country.isEmpty()) {
            PreferenceUtils.saveUserCountry("USA")
        }
        // Runs only for a signed-in user while getAppUpdateNumberForAnalytics returns 0, and ends
        // by calling setAppUpdateNumberForAnalytics.
        if(UserSessionPreference.getInstance().isSessionActive() && GlobalUtils.getAppUpdateNumberForAnalytics(GlobalApplication.appContext) == 0) {
            val profileModel = UserSessionPreference.getInstance().getProfileObject();
            if(profileModel != null){
                var user = profileModel.get(0)
            }
            GlobalUtils.setAppUpdateNumberForAnalytics(this)
        }
        val localeList = GlobalUtils.getDeviceLocale(this)
        val countryPrefix = localeList.getISO3Country()

        val areNotificationsEnabled = NotificationManagerCompat
            .from(this)
            .areNotificationsEnabled()

        // Brings the stored flag in line with the system setting. If the system setting is off and
        // the flag is true, the flag becomes false. If the setting is on and the flag is false,
        // enableNotifications sets it to true and requests a token. A missing or empty flag
        // matches neither branch.
        val sharedPreferences = getSharedPreferences("com.pririvik.androidapp.fcm", Context.MODE_PRIVATE)
        val fcmNotificationFlag = sharedPreferences?.getString("NOTIFICATION_ENABLED_FLAG", "")
        if (!areNotificationsEnabled && fcmNotificationFlag.equals(
                "true",
                true
            )
        ) {
            var editor: SharedPreferences.Editor? = sharedPreferences?.edit()
            editor?.putString("NOTIFICATION_ENABLED_FLAG", "false")
            editor?.apply()
        } else if (areNotificationsEnabled && fcmNotificationFlag.equals(
                "false",
                true
            )
        ) {
            enableNotifications()
        }
        // The setting and the flag are read again because the block above may have just changed
        // the flag. A missing, empty or true flag requests the token when isAppUpdatedForPNToken
        // holds and the system allows notifications.
        val areNotificationsEnabled1 = NotificationManagerCompat
            .from(this)
            .areNotificationsEnabled()

        val fcmNotificationFlag1 =
            sharedPreferences?.getString("NOTIFICATION_ENABLED_FLAG", "")
        if ((fcmNotificationFlag1.isNullOrEmpty()
            || fcmNotificationFlag1.equals(
                "true",
                true
            ))
            && (GlobalUtils.isAppUpdatedForPNToken(this))
            && areNotificationsEnabled1
        ) {
            enableNotifications()
        }

        // Fresh fragment instances are created on every call, replacing any held from an earlier
        // call.
        latestFragment = LatestFragment()
        eventFragment = EventsFragment()
        videoFragment = VideoFragment()
        rankingsListFragment = PlayersListFragment()
        profileFragment = ProfileFragment()
        loginFragment = LoginFragment()

        bottomNavigationView = findViewById(R.id.navigation)

        bottomNavigationView?.enableAnimation(false)
        bottomNavigationView?.enableShiftingMode(false)
        bottomNavigationView?.enableItemShiftingMode(false)
        bottomNavigationView?.setTextSize(11F)
        bottomNavigationView?.setOnNavigationItemSelectedListener(this)
        bottomNavigationView?.itemIconTintList = null

        //Live video badge View
        liveVideosCount =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.live_video_badge_text,
                    bottomNavigationView?.getChildAt(2) as? BottomNavigationItemView,
                    true
                )
        bottomNavigationView?.addView(liveVideosCount)
        // The badge starts hidden; updateLiveVideosCount at the end of this method shows it when
        // live videos exist.
        liveVideosCount.setVisibility(View.GONE)
        val intent = intent
        // NAVIGATION_ROUTE picks the first fragment and checks the matching bar item. For example,
        // startLoginFlow sends ROUTE_TO_LOGIN, which shows the login fragment under the profile
        // item. An unknown value or a missing extra shows the latest fragment and checks no item
        // here.
        val message = intent.getStringExtra("NAVIGATION_ROUTE")
        if (message != null) {
            when (message) {
                "ROUTE_TO_EVENTS" -> {
                    showEventsFragment(eventFragment)
                    selectBottomNavigationItem(R.id.bottom_navigation_events)
                }
                "ROUTE_TO_LOGIN" -> {
                    showLoginFragment(loginFragment,false)
                    selectBottomNavigationItem(R.id.bottom_navigation_profile)
                }
                "ROUTE_TO_PLAYERS" -> {
                    showPlayersListFragment(rankingsListFragment)
                    selectBottomNavigationItem(R.id.bottom_navigation_rankings)
                }

                "ROUTE_TO_PROFILE" -> {
                    navigateToLoginOrProfileFragment()
                    selectBottomNavigationItem(R.id.bottom_navigation_profile)
                }

                "ROUTE_TO_LOGIN_ADB2C" -> {
                    showLoginFragment(loginFragment,true)
                    selectBottomNavigationItem(R.id.bottom_navigation_profile)
                }

                "ROUTE_TO_VIDEOS" -> {
                    showVideoFragment(videoFragment)
                    selectBottomNavigationItem(R.id.bottom_navigation_video)
                }
                else -> {
                    showLatestFragment(latestFragment!!)
                }
            }
        } else {
            showLatestFragment(latestFragment!!)
        }

        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A launch with a messageGuid extra is reported through callNotificationTrackService, with
        // userId sent as an empty string.
        if (intent.getStringExtra("messageGuid") != null) {
            val messageGuid =
                getIntent().getStringExtra("messageGuid")
            val inputJson = JsonObject()
            inputJson.addProperty("messageGuid", messageGuid)
            inputJson.addProperty("userId", "")
            homeViewModel.callNotificationTrackService(inputJson)
        }


        // Opens the URL in a Custom Tab in a new task. Any exception while building or starting
        // it, such as no app that can handle the URI, is printed and ignored, so startup goes on.
        if (intent.getStringExtra("urlToOpen") != null) {
            val urlToOpen =
                intent.getStringExtra("urlToOpen")
            try {
                val customTabsIntent =
                    CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(getResources().getColor(R.color.light_black))
                        .setShowTitle(true)
                        .setStartAnimations(this, R.anim.slide_in_left, R.anim.no_change_animation)
                        .setExitAnimations(this, R.anim.no_change_animation, R.anim.slide_in_right)
                        .build()
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                customTabsIntent.intent.data = Uri.parse(urlToOpen!!)
                startActivity(customTabsIntent.intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Query parameters are checked in the order artId, playerId, eventId, and only the first
        // one present forwards the whole URI. For example, ?playerId=7&eventId=3 opens only the
        // player profile. When this runs from onCreateFromParent, a vid URI never reaches this
        // point.
        if (intent.data != null) {
            deepLinkUrl = intent.data.toString()
            if (intent.data?.getQueryParameter("artId") != null) {
                val uri = intent
                // The new local intent hides the activity's intent inside this block, so the
                // original is read through uri.
                val intent = Intent(this, ArticleDetailActivity::class.java).apply {
                    data = uri?.data
                }
                startActivity(intent)
            } else if (intent.data?.getQueryParameter("playerId") != null) {
                val uri = intent
                val intent = Intent(this, PlayerProfileActivity::class.java).apply {
                    data = uri?.data
                }
                startActivity(intent)
            } else if (intent.data?.getQueryParameter("eventId") != null) {
                val uri = intent
                val intent = Intent(this, EventDetailIntermediateActivity::class.java).apply {
                    data = uri?.data
                }
                startActivity(intent)
            }
        }
        // Runs last so that liveVideosCount, read inside it, is already inflated.
        updateLiveVideosCount()
    }

    /**
     * Clears the three GlobalConstants fields that startLoginFlow sets.
     */
    fun removeStaticData() {
        GlobalConstants.LOGIN_EVENT_ID = ""
        GlobalConstants.LOGIN_MATCH_ID = ""
        GlobalConstants.IS_DOUBLE_ITEM = false
    }

    fun loadVideo(){
        val intentVideo = Intent(this, BranoTecActivity::class.java)
        intentVideo.putExtra("videoURL",liveStreamUrl)
        startActivity(intentVideo)
    }

    /**
     * Decides by the session state at the moment of the call: the profile fragment when signed in,
     * otherwise the login fragment without forced login.
     */
    fun navigateToLoginOrProfileFragment() {
        val isSessionActive = UserSessionPreference.getInstance().isSessionActive()
        if(isSessionActive){
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame, profileFragment, profileFragmentTag)
            fragmentTransaction.commit()
        }else{
            showLoginFragment(loginFragment,false)
        }
    }
    //Forwards activity results to the profile fragment
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An unset profileFragment throws here and the exception is swallowed, so that result is
        // not forwarded.
        try {
            profileFragment.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }

    /**
     * Finishes only when the latest fragment is found and visible. From any other tab it selects
     * the latest bar item instead, and the bar's listener then puts the latest fragment back. No
     * transaction here adds to the back stack.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager;
        val latestFragment = fragmentManager?.findFragmentByTag(latestFragmentTag);
        if (latestFragment != null && latestFragment.isVisible()) {
           this.finish()
        } else {
            bottomNavigationView!!.setSelectedItemId(R.id.bottom_navigation_latest)
             ProfileFragment();
        }
    }

    /**
     * Stores the login context in GlobalConstants for other screens and launches HomeActivity
     * again with CLEAR_TOP, NEW_TASK and ROUTE_TO_LOGIN. initHomeScreen routes on that
     * NAVIGATION_ROUTE extra.
     */
    fun startLoginFlow(position:Int, matchId:String?, isDoubleItem:Boolean, colorCode:String?, eventId:String?){
        GlobalConstants.IS_DOUBLE_ITEM = isDoubleItem
        GlobalConstants.LOGIN_EVENT_ID = eventId
        GlobalConstants.LOGIN_MATCH_ID = matchId
        val intent = Intent(this , HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN")
        startActivity(intent)
    }


    /**
     * Only the first result is read, since getPermissions asks for one permission at a time. An
     * empty result array, which the system sends when a request is interrupted, counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val locationManager: LocationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
            } else {
                Toast.makeText(applicationContext, "Permission Denied", Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == cameraRequestCode) {
            // A granted camera or gallery request calls into profileFragment, which must already
            // have been created by initHomeScreen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                profileFragment.openCamera()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.Permission_Denied),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (requestCode == galleryRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                profileFragment.openGallary()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.Permission_Denied),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Returning true makes the bar show the tapped item as selected, and false for an unknown id
     * leaves the selection as it was. The latest branch needs latestFragment, so initHomeScreen
     * must have run first.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.bottom_navigation_latest -> {
                showLatestFragment(latestFragment!!)
                item.isChecked = true
                true
            }
            else ->
                when (item.itemId) {
                    R.id.bottom_navigation_rankings -> {
                        showPlayersListFragment(rankingsListFragment)
                        item.isChecked = true
                        true
                    }
                    R.id.bottom_navigation_events -> {
                        showEventsFragment(eventFragment)
                        item.isChecked = true
                        true
                    }

                    R.id.bottom_navigation_video ->{
                        showVideoFragment(videoFragment)
                        item.isChecked = true
                        true
                    }
                    R.id.bottom_navigation_profile -> {
                        navigateToLoginOrProfileFragment()
                        item.isChecked = true
                        true
                    }

                    else -> false
                }
        }
    }

    /**
     * isAdviceUpgradeRequired is checked on every resume, not only at creation, so the upgrade
     * dialog can appear each time the activity comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        if (homeViewModel.isAdviceUpgradeRequired()) {
            displayAdviceUpgradeAlert()
        }
        if(latestFragment != null){
            // Set to true on every resume once initHomeScreen has created the fragment, including
            // the first resume after creation.
            latestFragment?.isFragmentReCreated = true
        }

    }

    /**
     * Shows the badge with the number of entries in GlobalObjects.liveVideosHashMap, so 3 entries
     * display "3". An empty map hides the badge, and a null map leaves its visibility as it was.
     */
    fun  updateLiveVideosCount(){
        val isVideo = "true".equals(
            "true",true)
        if(isVideo){
            // Fails fast when the badge view has not been inflated yet
            liveVideosCount
            val videosInHashMap = GlobalObjects.liveVideosHashMap?.size
            if(videosInHashMap != null){
                if(videosInHashMap >= 1){
                    val textView = liveVideosCount.findViewById(R.id.liveVideosCount) as TextView
                    textView.text = videosInHashMap.toString()
                    liveVideosCount.visibility = View.VISIBLE
                }else{
                    liveVideosCount.visibility = View.GONE
                }
            }
        }else{
            liveVideosCount.visibility = View.GONE
        }
    }

    companion object {
        const val defaultValue = 0
    }
}

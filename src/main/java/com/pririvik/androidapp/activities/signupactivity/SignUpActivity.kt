/*
 * Runs a multi-step sign-up flow in which one activity hosts a pager of eleven pages and keeps
 * each step's answers in a shared userAccountsService through its setter methods. Pages are moved
 * by index: navigateToViewPagerFromFragment jumps to a page and onBackPressed steps back one. Two
 * network calls, the one-time-code request and the create-user request, report back through
 * onAzureServiceResponse and onAzureServiceError, which tell them apart by the tag each request
 * was built with. The pager is only built once a country list is available, either from the
 * CountriesModel cache right away or after a country-list request answered through the observer
 * registered in onCreate. After the user is created, the returned userId is used to request the
 * profile, whose result goes to SignUpResultObserver.
 */
package com.pririvik.androidapp.activities.signupactivity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.AppHubProfileViewModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.signupactivity.fragments.FirstDOBFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCodeFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCompleteProcessFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpEmailFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpGenderFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNameFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNationalityFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPasswordFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPhoneNumberFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpResidenceFragment
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpWelcomeFragment
import com.pririvik.androidapp.activities.signupactivity.model.UserAccountsService
import com.pririvik.androidapp.activities.welcomevideoactivity.BranoTecActivity
import com.pririvik.androidapp.networkutility.AzureNetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.CustomViewPager
import com.pririvik.androidapp.utils.GlobalViewPagerAdapter

import app.signup.observers.CountriesLoadedObserver
import app.signup.observers.SignUpResultObserver

import org.json.JSONObject

class SignUpActivity : AppCompatActivity(), IAzureServiceResponse {
    /**
     * Filled from the CountriesModel cache in getCountriesData; stays null while the list is still
     * being fetched.
     */
    var countriesDataList: ArrayList<CountriesDTO>? = null
    /**
     * Collects every answer given during sign-up; createRequestObjectForSignUp reads it to build
     * the create-user body. Setters use safe calls, so nothing is stored while it is null.
     */
    var userAccountsService: UserAccountsService? = null
    var homeViewModel: HomeViewModel? = null
    private var viewPager: CustomViewPager? = null
    private lateinit var welcomeFragment: SignUpWelcomeFragment
    private lateinit var dobFragment: FirstDOBFragment
    private lateinit var emailFragment: SignUpEmailFragment
    private lateinit var codeFragment: SignUpCodeFragment
    private lateinit var phoneNumberFragment: SignUpPhoneNumberFragment
    private lateinit var passwordFragment: SignUpPasswordFragment
    private lateinit var nameFragment: SignUpNameFragment
    private lateinit var genderFragment: SignUpGenderFragment
    private lateinit var residenceFragment: SignUpResidenceFragment
    private lateinit var nationalityFragment: SignUpNationalityFragment
    private lateinit var completeProcessFragment: SignUpCompleteProcessFragment
    private lateinit var azureNetworkUtility: AzureNetworkUtility
    private lateinit var appHubProfileViewModel: AppHubProfileViewModel
    private var progressBar: ProgressBar? = null
    /**
     * Tag used with Log.d when the one-time-code response arrives.
     */
    private var logTag = "SIGNUP_ACTIVITY"
    /**
     * Holds the raw body of the last one-time-code response; empty until that response arrives.
     */
    private var otpCode =""
    /**
     * Each tag is passed to a new AzureNetworkUtility and compared against serviceTag in both
     * callbacks to decide which step's result arrived.
     */
    private val signUpCallbackTag = "SIGN_UP_CALLBACK"
    private val generateOtpCallbackTag = "GENERATE_OTP_CALLBACK"
    var VALIDATION_LENGTH = 2
    var PASSWORD_VALIDATION_LENGTH = 8
    var emailAddress: String = ""
        /**
         * Only setEmailAddress writes this; onAzureServiceResponse passes it to codeFragment when
         * the code response arrives.
         */
        private set
    /**
     * Page indices for navigateToViewPagerFromFragment. Each one equals the position at which
     * setupViewPager adds its page; for example, NAVIGATE_TO_OTP = 3 is codeFragment, the fourth
     * page added. Reordering the addFragment calls means updating these values too.
     */
    val NAVIGATE_TO_SPLASH: Int = 0

    val NAVIGATE_TO_DOB = 1
    val NAVIGATE_TO_EMAIL = 2
    val NAVIGATE_TO_OTP = 3
    val NAVIGATE_TO_PHONE_NUMBER = 4
    val NAVIGATE_TO_PASSWORD = 5
    val NAVIGATE_TO_PERSONAL_INFO = 6
    val NAVIGATE_TO_GENDER = 7
    val NAVIGATE_TO_RESIDENCY = 8
    val NAVIGATE_TO_NATIONALITY = 9
    val NAVIGATE_TO_LAST_SCREEN = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        appHubProfileViewModel = ViewModelProviders.of(this).get(AppHubProfileViewModel::class.java)
        viewPager = findViewById(R.id.view_pager)
        progressBar = findViewById(R.id.progressBar)
        // Observers are attached before getCountriesData may issue the country request that feeds
        // the first one.
        homeViewModel?.observeCountriesFeed()?.observe(this, CountriesLoadedObserver(this))
        appHubProfileViewModel.observeGetProfileByID().observe(
            this,
            SignUpResultObserver(this)
        )
        getCountriesData()
        setStatusBarColor()
        // Created last, so any setter call made before this point is dropped by its safe call.
        userAccountsService = UserAccountsService()
    }

    /**
     * All lateinit page fields are assigned here. setEmailAddress and both network callbacks use
     * codeFragment or completeProcessFragment, so they throw UninitializedPropertyAccessException
     * if they run before this method.
     */
    fun setupViewPager() {
        welcomeFragment = SignUpWelcomeFragment()
        dobFragment = FirstDOBFragment()
        emailFragment = SignUpEmailFragment()
        codeFragment = SignUpCodeFragment()
        phoneNumberFragment = SignUpPhoneNumberFragment()
        passwordFragment = SignUpPasswordFragment()
        nameFragment = SignUpNameFragment()
        genderFragment = SignUpGenderFragment()
        residenceFragment = SignUpResidenceFragment()
        nationalityFragment = SignUpNationalityFragment()
        completeProcessFragment = SignUpCompleteProcessFragment()

        val adapter = GlobalViewPagerAdapter(supportFragmentManager)
        // The order of these calls fixes the page indices that the NAVIGATE_TO_ constants rely on.
        adapter.addFragment(welcomeFragment, "Welcome Fragment")
        adapter.addFragment(dobFragment, "DOB Fragment")
        adapter.addFragment(emailFragment, "Email Fragment")
        adapter.addFragment(codeFragment, "Code Fragment")
        adapter.addFragment(phoneNumberFragment, "Phone Fragment")
        adapter.addFragment(passwordFragment, "Password Fragment")
        adapter.addFragment(nameFragment, "Name Fragment")
        adapter.addFragment(genderFragment, "Gender Fragment")
        adapter.addFragment(residenceFragment, "Residence Fragment")
        adapter.addFragment(nationalityFragment, "Nationality Fragment")
        adapter.addFragment(completeProcessFragment, "Last Screen Fragment")

        viewPager?.adapter = adapter
        viewPager?.disableScroll(true)
        viewPager?.offscreenPageLimit = 0
        // The progress bar is hidden once the pages exist.
        progressBar?.visibility = View.GONE
    }

    /**
     * Sends the email to the code-generation path. The progress bar stays visible until one of the
     * two callbacks hides it.
     */
    fun callOTPService(emailAddress: String?) {
        val apiPath = getString(R.string.azure_generate_code)
        val requestBody = JsonObject()
        requestBody.addProperty("Email", emailAddress)
        azureNetworkUtility = AzureNetworkUtility(this, generateOtpCallbackTag)
        // Marks the response as plain text; onAzureServiceResponse stores it as-is in otpCode and
        // compares it with "-1".
        azureNetworkUtility.isStringTypeResponse(true)
        azureNetworkUtility.hitService(apiPath, requestBody, 1)
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Sends the create-user request built from every stored answer. Gson's addProperty turns a
     * null value into a JSON null, so any unanswered step is sent as null.
     */
    fun createRequestObjectForSignUp() {
        val data = JsonObject()

        data.addProperty("NameFormat", userAccountsService?.nameFormat)
        data.addProperty("Gender", userAccountsService?.gender)
        data.addProperty("FirstName", userAccountsService?.firstName)
        data.addProperty("LastName", userAccountsService?.lastName)
        data.addProperty("BirthDate", userAccountsService?.dob)
        data.addProperty("TelCode", userAccountsService?.telCode)
        data.addProperty("Phone", userAccountsService?.phoneNumber)
        data.addProperty("ResidingCountry", userAccountsService?.residency)
        // Unlike the other fields, an empty postal code is also sent as null. For example, ""
        // gives "PostalCode": null, while "10115" gives "PostalCode": "10115".
        if (userAccountsService?.postalCode.isNullOrEmpty()) {
            data.add("PostalCode", null)
        } else {
            data.addProperty("PostalCode", userAccountsService?.postalCode)
        }
        data.addProperty("Nationality", userAccountsService?.firstNationality)
        data.addProperty("SecondNationality", userAccountsService?.secondNationality)
        data.addProperty("Email", userAccountsService?.emailAddress)
        data.addProperty("Password", userAccountsService?.password)
        data.addProperty("TelCodeCountry", userAccountsService?.telCodeCountry)
        // Both agreement flags are always sent as true.
        data.addProperty("terms_agreed", true)
        data.addProperty("privacypolicy_agreed", true)
        val apiPath = getString(R.string.azure_create_user)
        // Replaces the previous utility. The response is routed by signUpCallbackTag, not by which
        // instance sent it.
        azureNetworkUtility = AzureNetworkUtility(this, signUpCallbackTag)
        azureNetworkUtility.hitService(apiPath, data, 1)
        progressBar?.visibility = View.VISIBLE
    }

    // On touching outside the focused text field, hide the keyboard
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) && view is EditText && !view.javaClass.name.startsWith(
                "android.webkit."
            )
        ) {
            // Turns the raw screen position of the touch into the field's parent coordinates. For
            // a field at screen x 100 with left 20, a touch at rawX 50 gives x = 50 + 20 - 100 =
            // -30, which is less than 20, so the touch is outside and the keyboard is hidden.
            val scrcoords = IntArray(2)
            view.getLocationOnScreen(scrcoords)
            val x: Float = event.rawX + view.getLeft() - scrcoords.get(0)
            val y: Float = event.rawY + view.getTop() - scrcoords.get(1)
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) hideKeyboard(this)
        }
        // The event is always passed on, so touches still reach their views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event)
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity != null && activity.window != null && activity.window.decorView != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever view holds
            // focus.
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }

    fun displaySnackbar(message: String) {
        // Anchored to the activity's content root, so it works on any page.
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    fun setPushNotificationAndEmailNotificationFlag(pushNotificationFlag: Boolean?, emailNotificationFlag: Boolean?) {
        userAccountsService?.notificationEnabled = pushNotificationFlag
        userAccountsService?.emailNotificationEnabled = emailNotificationFlag
    }

    /**
     * Overwrites only the push flag and leaves emailNotificationEnabled as it was.
     */
    fun isNotificationEnabled(isNotificationEnabled: Boolean?) {
        userAccountsService?.notificationEnabled = isNotificationEnabled
    }

    fun setDOB(dob: String?) {
        userAccountsService?.dob = dob
    }

    fun setFirstAndLastName(firstName: String?, lastName: String?, nameFormat: String?) {
        userAccountsService?.firstName = firstName
        userAccountsService?.lastName = lastName
        userAccountsService?.nameFormat = nameFormat
    }

    /**
     * The argument must not be null, because the non-null assertion below throws on null. The
     * email is also handed to codeFragment, ready for the code step.
     */
    fun setEmailAddress(emailAddressFromFragment: String?) {
        userAccountsService?.emailAddress = emailAddressFromFragment
        emailAddress = emailAddressFromFragment!!
        codeFragment.setEmailAddress(emailAddressFromFragment)
    }

    fun setNationality(nationalityFirst: String?, nationalitySecond: String?) {
        userAccountsService?.firstNationality = nationalityFirst
        userAccountsService?.secondNationality = nationalitySecond
    }

    fun setResidency(residency: String?, postalCode: String?) {
        userAccountsService?.residency = residency
        userAccountsService?.postalCode = postalCode
    }

    fun setPhoneNumber(phoneNumber: String?, telCode: String?, telCodeCountry: String?) {
        userAccountsService?.phoneNumber = phoneNumber
        userAccountsService?.telCode = telCode
        userAccountsService?.telCodeCountry = telCodeCountry
    }

    fun setGender(gender: String?) {
        userAccountsService?.gender = gender
    }

    fun setPassword(password: String?) {
        userAccountsService?.password = password
    }

    /**
     * The jump is made without smooth scrolling. pagerNumber is expected to be one of the
     * NAVIGATE_TO_ constants.
     */
    fun navigateToViewPagerFromFragment(pagerNumber: Int) {
        viewPager?.setCurrentItem(pagerNumber,false)
    }

    /**
     * Back goes to the previous page, for example from page 3 to page 2. Only on page 0 does it
     * close the activity, and super is never called.
     */
    override fun onBackPressed() {
        if(viewPager?.currentItem != 0 ) {
            viewPager?.setCurrentItem(viewPager!!.currentItem -1, false);
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun getOTPCodeFromServer(): String {
        return otpCode
    }

    override fun onAzureServiceResponse(response: String?, serviceTag: String?) {
        // For the sign-up call the response carries the new user's id, used to load the profile
        if(serviceTag == signUpCallbackTag) {
            if(response != null) {
                // JSONObject throws JSONException if the body is not a JSON object holding userId.
                // The id is passed on as a string, and the profile result reaches
                // SignUpResultObserver.
                val userLocalId =  JSONObject(response).get("userId").toString()
                appHubProfileViewModel.callGetProfileByID(userLocalId)
            }
        } else if (serviceTag == generateOtpCallbackTag) {
            Log.d(logTag, "OTP callback")
            if (response != null) {
                // A "-1" body is treated as an email that is already registered and shows a
                // dialog. It cannot be dismissed by tapping outside, and its OK button only closes
                // it.
                if (response == "-1") {
                    val alertDialog = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    alertDialog.apply {
                        setMessage("Email address already registered.")
                            .setTitle("Error")
                        setCancelable(false)
                        setPositiveButton(
                            resources.getString(R.string.ok)
                        ) { dialog, id ->
                        }
                    }
                    // Create the AlertDialog object and show it
                    alertDialog.create().show()
                }
                // Any non-null body is kept for getOTPCodeFromServer, and codeFragment is told
                // using the email saved by setEmailAddress.
                otpCode = response
                codeFragment.onServiceResponse(emailAddress)
            }
        }
        // The progress bar is hidden for every tag, and also when the response is null.
        progressBar?.visibility = View.GONE
      }

    /**
     * The failure goes to the page that started the call. After that, the progress bar is hidden
     * and a toast is shown for any tag.
     */
    override fun onAzureServiceError(serviceTag: String?) {
        Log.d("ERROR", "ERROR")
        if(serviceTag == signUpCallbackTag) {
            completeProcessFragment.onServiceError()
        } else if (serviceTag == generateOtpCallbackTag) {
            codeFragment.onServiceError()
        }
        progressBar?.visibility = View.GONE
        Toast.makeText(
            applicationContext,
            getString(R.string.something_went_wrong),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * On a cache hit the pager is built at once. Otherwise a country request is made and the
     * result arrives through the countries feed observed in onCreate.
     */
    fun getCountriesData() {
        if (CountriesModel.getCountryDataList() == null) {
            homeViewModel?.callAzureCountryListService()
        } else {
            countriesDataList = CountriesModel.getCountryDataList()
            progressBar?.visibility = View.GONE
            setupViewPager()
        }
    }

    fun setStatusBarColor() {
        val window = window
        // This flag is needed for the status and navigation bar colours set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    /**
     * CLEAR_TOP with NEW_TASK, followed by finish, takes the sign-up activity off the back stack
     * once the home screen opens.
     */
    fun launchAccountScreen() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun launchCustomTab(url: String) {
        // Any exception from building or starting the tab intent is caught and printed, so a
        // failure leaves the user on the current page.
        try {
            val builder = CustomTabsIntent.Builder()
            builder.addDefaultShareMenuItem()
            builder.setToolbarColor(resources.getColor(R.color.light_black))
            builder.setShowTitle(true)
            builder.setStartAnimations(this, R.anim.slide_in_left, R.anim.no_change_animation)
            builder.setExitAnimations(this, R.anim.no_change_animation, R.anim.slide_in_right)
            val customTabsIntent = builder.build()
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.data = Uri.parse(url)
            startActivity(customTabsIntent.intent)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Leaves sign-up with the same flags and finish call as launchAccountScreen, so back does not
     * return here.
     */
    fun launchWelcomeScreen() {
        val intent = Intent(this, BranoTecActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}

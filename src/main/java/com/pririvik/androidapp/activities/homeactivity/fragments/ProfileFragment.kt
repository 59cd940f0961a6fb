/*
 * Shows the signed-in user's profile screen: names, gender, age, residence and flag images,
 * profile picture and favourite players, all read from UserSessionPreference in onResume, which
 * also requests refreshes through HomeViewModel and AppHubProfileViewModel. onCreateView binds the
 * views, sends every listed click to the single onClick, and attaches LiveData observers that
 * receive this fragment. A new picture goes from showImageSourceDialog to the camera or gallery,
 * through onActivityResult to a UCrop crop, then to handleCropResult, which scales, passes through
 * GlobalUtils.modifyOrientation and Base64-encodes the bitmap before uploadProfilePicture sends
 * it. pendingImageSource, currentPhotoPath, cameraPhotoUri and profilePictureChanged carry state
 * between these steps, and while profilePictureChanged is true onResume skips its whole refresh.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.favoriteplayeractivity.adapters.MelvoZoAdapter
import com.pririvik.androidapp.activities.homeactivity.AppHubProfileViewModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.activities.notificationinbox.NotificationInboxActivity
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.UserSessionPreference
import com.pririvik.androidapp.utils.WTTDateUtils
import com.pririvik.androidapp.R
import com.yalantis.ucrop.UCrop
import app.home.observers.FavoritePlayersObserver
import app.home.observers.GalleryPermissionClickListener
import app.home.observers.ProfileAttributesObserver
import app.home.observers.ProfileCameraClickListener
import app.home.observers.ProfileHideProgressRunnable
import app.home.observers.ProfileImageObserver
import app.home.observers.ProfileListObserver
import app.home.observers.ProfileLoadedObserver
import app.home.observers.ProfilePictureObserver

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Needed because startCrop declares a local tempCropImageName with the same name as the field it
 * is built from.
 */
@Suppress("NAME_SHADOWING")
class ProfileFragment : Fragment(), View.OnClickListener {

    /**
     * Passed to requestPermissions through getPermissions; because that request goes through the
     * activity, the answer for this code arrives at the activity, not at this fragment.
     */
    private val cameraPermissionRequestCode = 8002
    val storagePermissionRequestCode = 8003
    /**
     * onActivityResult tells results apart only by request code, so this must stay different from
     * defaultRequestCode (0) and from UCrop.REQUEST_CROP.
     */
    private val cameraCaptureRequestCode = 1
    /**
     * FileProvider URI of the capture file, set in openCamera before the camera starts and read
     * back in onActivityResult as the crop source.
     */
    private var cameraPhotoUri: Uri? = null
    /**
     * Absolute path of the camera file, or for gallery picks the path from getPath; the encode
     * step hands it to GlobalUtils.modifyOrientation.
     */
    private var currentPhotoPath: String? = null
    private var melvoZoNotSelectedLayout: ConstraintLayout? = null
    private var melvoZoSelectedLayout: ConstraintLayout? = null
    private var melvoZoAdapter: MelvoZoAdapter? = null
    /**
     * Filled asynchronously by the MSAL creation callback in onCreateView; it stays null until
     * that callback runs and after an error.
     */
    private var msalApplication: IMultipleAccountPublicClientApplication? = null
    /**
     * Gender codes compared against UsersModel.gender in onResume to pick the displayed label.
     */
    private val genderMaleCode = "M"
    private val genderFemaleCode = "F"
    private val genderNonBinaryCode = "non_binary"
    private val genderNotPreferredCode = "not_preferred_to_say"

    private var userProfiles: List<UsersModel>? = null
    /**
     * Reloaded from the session on every onResume that is not skipped.
     */
    var additionalProfileAttributes: List<PJProfileAttributes>? = null
    /**
     * True only when the stored nameFormat equals lastNameFirstFormat; it decides which pair of
     * name views is shown.
     */
    private var isLastNameFirst: Boolean = false
    /**
     * Set to true by uploadProfilePicture once an upload has been requested.
     */
    var profilePicUploaded: Boolean = false
    private val lastNameFirstFormat = "LastNameFirst"
    /**
     * Base name of the crop output; startCrop appends ".png" and writes it into the cache
     * directory, so each crop reuses one file.
     */
    private val tempCropImageName = "TempCropImage"
    /**
     * Records which picker started the flow ("Camera" or "Gallery") so handleCropResult knows how
     * to decode the crop; with any other value that method does nothing.
     */
    private var pendingImageSource: String = ""

    private var firstNameDetailView: TextView? = null
    private var lastNameDetailView: TextView? = null
    private var firstNameLastNameFirstView: TextView? = null
    private var lastNameLastNameFirstView: TextView? = null
    private var ageView: TextView? = null
    private var genderView: TextView? = null
    private var residenceView: TextView? = null
    private var residenceFlagView: ImageView? = null
    private var nationalityFlagView: ImageView? = null
    private var secondNationalityFlagView: ImageView? = null
    private lateinit var homeViewModel: HomeViewModel
    lateinit var appHubProfileViewModel: AppHubProfileViewModel
    var profileImageView: ImageView? = null
    var progressBar: ProgressBar? = null
    private var favoritePlayersRecyclerView: RecyclerView? = null
    private var favoritePlayersLayoutManager: LinearLayoutManager? = null
    var addProfilePictureButton: Button? = null
    /**
     * Base64 text of the last encoded picture, filled by one of the two onProfilePicAdded methods
     * and read by uploadProfilePicture.
     */
    private var avatarBase64: String = ""
    /**
     * Set after a camera capture or a finished crop and cleared by uploadProfilePicture; while it
     * is true onResume leaves the screen untouched, so a pending picture is not overwritten by the
     * stored photo.
     */
    var profilePictureChanged: Boolean = false
    private var logoutView: TextView? = null
    private var editView: TextView? = null
    private var chooseFavoritePlayersView: TextView? = null
    private var notificationHistoryView: TextView? = null
    private var editMelvoZoView: TextView? = null
    private var privacyPolicyView: TextView? = null
    private var termsOfUseView: TextView? = null
    private var notificationSettingsView: TextView? = null
    var profilePicPlaceholderView: ImageView? = null
    /**
     * Set to true by uploadProfilePicture together with profilePicUploaded.
     */
    var profilePicEditable: Boolean = false
    private var labelView: TextView? = null
    private var melvoZoEditView: TextView? = null
    private var chooseMelvoZoEditView: TextView? = null

    companion object {
        /**
         * Request code for the gallery pick started in openGallary.
         */
        const val defaultRequestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Providers keyed on this fragment keep both view models across configuration changes and
        // scope them to this fragment only.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        appHubProfileViewModel = ViewModelProviders.of(this).get(AppHubProfileViewModel::class.java)
        // Requested once per fragment creation, before any view is built.
        homeViewModel.callAzureCountryListService()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.activity_user_profile, container, false)
        // A missing id yields null through the nullable cast, and later safe calls then skip that
        // view; a view of a different type would throw here.
        firstNameDetailView = view.findViewById<View>(R.id.tvDetailsFirstName) as TextView?
        lastNameDetailView = view.findViewById<View>(R.id.tvDetailsLastName) as TextView?
        firstNameLastNameFirstView = view.findViewById<View>(R.id.tvFirstName_lastNameFirstCondition) as TextView?
        lastNameLastNameFirstView = view.findViewById<View>(R.id.tvLastName_lastNameFirstCondition) as TextView?
        ageView = view.findViewById<View>(R.id.tvAge) as TextView?
        genderView = view.findViewById<View>(R.id.tvGender) as TextView?
        residenceView = view.findViewById<View>(R.id.tvResidence) as TextView?
        residenceFlagView = view.findViewById<View>(R.id.ivResidence) as ImageView?
        nationalityFlagView = view.findViewById<View>(R.id.ivNationality) as ImageView?
        secondNationalityFlagView = view.findViewById<View>(R.id.ivSecondNationality) as ImageView?
        chooseFavoritePlayersView = view.findViewById<View>(R.id.tvChooseFavoritePlayers) as TextView?
        favoritePlayersRecyclerView = view.findViewById<View>(R.id.rvFavoritePlayers) as RecyclerView?
        profileImageView = view.findViewById<View>(R.id.ivProfilePicture) as ImageView?
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar?
        notificationHistoryView = view.findViewById<View>(R.id.tvNotificationHistory) as TextView?
        melvoZoSelectedLayout = view.findViewById<View>(R.id.layoutMelvoZoSelected) as ConstraintLayout?
        melvoZoNotSelectedLayout = view.findViewById<View>(R.id.layoutMelvoZoNotSelected) as ConstraintLayout?
        editMelvoZoView = view.findViewById<View>(R.id.tvEditMelvoZo) as TextView?
        addProfilePictureButton = view.findViewById<View>(R.id.btnAddProfilePicture) as Button?
        privacyPolicyView = view.findViewById<View>(R.id.tvPrivacyPolicy) as TextView?
        termsOfUseView = view.findViewById<View>(R.id.tvTermsofUse) as TextView?
        notificationSettingsView = view.findViewById<View>(R.id.tvNotificationSettings) as TextView?
        profilePicPlaceholderView = view.findViewById<View>(R.id.ivProfilePicPlaceHolder) as ImageView?
        labelView = view.findViewById<View>(R.id.tvLabel) as TextView?
        editView = view.findViewById<View>(R.id.tvEdit) as TextView?
        logoutView = view.findViewById<View>(R.id.tvLogout) as TextView?
        melvoZoEditView = view.findViewById<View>(R.id.melvoZoEditLayout) as TextView?
        chooseMelvoZoEditView = view.findViewById<View>(R.id.chooseMelvoZoEditLayout) as TextView?
        logoutView?.setOnClickListener(this)
        // All click listeners are this fragment, so adding a clickable view also needs a matching
        // branch in onClick.
        editView?.setOnClickListener(this)
        chooseFavoritePlayersView?.setOnClickListener(this)
        profileImageView?.setOnClickListener(this)
        notificationHistoryView?.setOnClickListener(this)
        editMelvoZoView?.setOnClickListener(this)
        termsOfUseView?.setOnClickListener(this)
        privacyPolicyView?.setOnClickListener(this)
        notificationSettingsView?.setOnClickListener(this)
        addProfilePictureButton?.setOnClickListener(this)
        melvoZoEditView?.setOnClickListener(this)
        chooseMelvoZoEditView?.setOnClickListener(this)

        // Hidden at first; onResume shows it while the profile refresh runs.
        progressBar?.visibility = View.GONE

        val currentLocale = resources.configuration.locale

        val countryCode: String = currentLocale.country
        // Client creation is asynchronous and reads its settings from the raw auth_config_b2c
        // resource; msalApplication is only set once onCreated fires.
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            requireContext(),
            R.raw.auth_config_b2c,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener{
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    msalApplication = application
                }

                override fun onError(exception: MsalException) {
                }

            })

        // Bound to viewLifecycleOwner, so each observer is removed when the view is destroyed and
        // a later onCreateView registers fresh ones without duplicates.
        homeViewModel.observePJUpdateProfileService().observe(viewLifecycleOwner, FavoritePlayersObserver(this))
        homeViewModel.observeFavoritePlayersList().observe(viewLifecycleOwner, ProfileListObserver(this))
        appHubProfileViewModel.observeGetProfileByID().observe(viewLifecycleOwner, ProfileAttributesObserver(this))
        appHubProfileViewModel.observeGetProfileByEmail().observe(viewLifecycleOwner, ProfileLoadedObserver(this))
        homeViewModel.observePJDProfilePictureResponse().observe(viewLifecycleOwner, ProfilePictureObserver(this))
        appHubProfileViewModel.observeAppHubAddProfilePicture().observe(viewLifecycleOwner, ProfileImageObserver(this))

        return view
    }

     /**
      * Sets pendingImageSource before launching so the later crop result is decoded as a camera
      * picture. If no app handles the capture intent, or the file cannot be created, nothing is
      * launched and no message is shown.
      */
     fun openCamera() {
        pendingImageSource = "Camera"

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null

            try {
                // An IOException leaves photoFile null, which skips the launch below.
                photoFile = createImageFile()
            } catch (ex: IOException) {
            }

            // Continue only if the File was successfully created

            if (photoFile != null) {
                // The authority must match a FileProvider declared as the package name plus
                // ".fileprovider", otherwise getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    requireActivity(),
                    requireActivity().packageName + ".fileprovider",
                    photoFile
                )
                // Kept in a field because with EXTRA_OUTPUT set the camera may return no data, so
                // onActivityResult needs this URI to find the photo.
                cameraPhotoUri = photoURI
                try {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(intent, cameraCaptureRequestCode)
                }
                catch (e: Exception)
                {
                    // Any failure to start the camera, such as a security exception when camera
                    // permission is missing, is reported with the permission-denied toast.
                    Toast.makeText(activity,getString(R.string.Permission_Denied),Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Names the file with a yyyyMMdd_HHmmss stamp; createTempFile adds random characters before
     * ".jpg", so two captures in the same second still get different files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // App-specific external directory; if it is unavailable and null is returned,
        // createTempFile falls back to the default temporary directory.
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        // Remembered so the camera branch of handleCropResult can hand the path to the orientation
        // step.
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Offers Gallery, Camera and Cancel. Because the dialog is not cancelable, Back or an outside
     * touch does not close it; only one of the three buttons does.
     */
    private fun showImageSourceDialog()
    {
        val alertDialogBuilder = AlertDialog.Builder(
            activity,
            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
        )
        // set message of alert dialog
        alertDialogBuilder.setMessage(getString(R.string.Choose_option))
            // if the dialog is cancelable
            .setCancelable(false) // positive button text and action
            .setPositiveButton(getString(R.string.Gallery), GalleryPermissionClickListener(this))
        // The camera and gallery listeners receive this fragment so they can call back into its
        // public methods.
        alertDialogBuilder.setNeutralButton(getString(R.string.Camera), ProfileCameraClickListener(
            this
        ))

        // Cancel only dismisses; no picker starts and pendingImageSource keeps its previous value.
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), CancelOptionListener)
        // create dialog box
        val alert = alertDialogBuilder.create()
        // show alert dialog
        alert.show()

    }

    /**
     * Stateless, so a single object instance is shared by every dialog.
     */
    private object CancelOptionListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

     /**
      * Marks the flow as gallery and opens the system picker on external images; the chosen URI
      * comes back in onActivityResult under defaultRequestCode.
      */
     fun openGallary() {
        pendingImageSource = "Gallery"
        val pickPhoto = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(pickPhoto, defaultRequestCode)
    }


    /**
     * Shows the empty-state layout and hides the list layout.
     */
    fun showNoFavoritePlayersLayout(){
        melvoZoNotSelectedLayout?.visibility = View.VISIBLE
        melvoZoSelectedLayout?.visibility = View.GONE
    }

    /**
     * Rebuilds the adapter and layout manager on each call from the session's favourite list.
     */
    fun showFavoritePlayersLayout(){
        melvoZoSelectedLayout?.visibility = View.VISIBLE
        melvoZoNotSelectedLayout?.visibility = View.GONE
        // More than one favourite gives the plural label and edit text; one favourite gives the
        // singular wording, for example two players shows the plural label.
        if(UserSessionPreference.getInstance().usersFavoritePlayers.size > 1){
            labelView?.text = resources.getString(R.string.AccProfile_Favorite_Players)
            editMelvoZoView?.text = resources.getString(R.string.edit_favorite_players)
        }
        else{
            labelView?.text = resources.getString(R.string.AccProfile_Favorite_Player)
            editMelvoZoView?.text = resources.getString(R.string.edit_single_favorite_player)
        }
        val favoriteList = UserSessionPreference.getInstance().usersFavoritePlayers
        melvoZoAdapter = MelvoZoAdapter(requireActivity())
        favoritePlayersLayoutManager = LinearLayoutManager(requireActivity())
        // setData takes an ArrayList, so the session list is cast to that type.
        melvoZoAdapter?.setData(favoriteList as ArrayList<MelvoZo>)
        favoritePlayersRecyclerView?.layoutManager = favoritePlayersLayoutManager
        favoritePlayersRecyclerView?.adapter = melvoZoAdapter
    }

    /**
     * Refreshes every view from the session on each resume unless a new picture is still pending.
     */
    override fun onResume() {
        // Logs each resume.
        Log.e("onResume","Hit")
        super.onResume()
        // Skipping everything while profilePictureChanged is true keeps the freshly chosen image
        // on screen and sends no fetch.
        if (!profilePictureChanged) {
            userProfiles = UserSessionPreference.getInstance().getProfileObject()
            additionalProfileAttributes = UserSessionPreference.getInstance()?.getAdditionalProfileAttributes()
            // The null-safe equals gives false when nameFormat or the profile is null, so that
            // case falls back to the first-name-first layout.
            isLastNameFirst = userProfiles?.get(0)?.nameFormat.equals(lastNameFirstFormat)
            if (isLastNameFirst) {
                // INVISIBLE rather than GONE keeps both pairs' space in the layout, so switching
                // pairs does not shift the surrounding views.
                firstNameDetailView?.visibility = View.INVISIBLE
                lastNameDetailView?.visibility = View.INVISIBLE
                firstNameLastNameFirstView?.visibility = View.VISIBLE
                lastNameLastNameFirstView?.visibility = View.VISIBLE
                firstNameLastNameFirstView?.setText(userProfiles?.get(0)?.firstName)
                lastNameLastNameFirstView?.setText(userProfiles?.get(0)?.lastName)
            } else {
                firstNameDetailView?.visibility = View.VISIBLE
                lastNameDetailView?.visibility = View.VISIBLE
                firstNameLastNameFirstView?.visibility = View.INVISIBLE
                lastNameLastNameFirstView?.visibility = View.INVISIBLE
                firstNameDetailView?.setText(userProfiles?.get(0)?.firstName)
                lastNameDetailView?.setText(userProfiles?.get(0)?.lastName)
            }
            // set gender
            if (userProfiles?.get(0)?.gender.equals(genderNotPreferredCode)) {
                genderView?.setText("-")
            } else {
                genderView?.setText(
                    when (userProfiles?.get(0)?.gender.toString()) {
                        genderMaleCode -> getString(R.string.AccRegistration_Male)
                        genderFemaleCode -> getString(R.string.AccRegistration_Female)
                        genderNonBinaryCode -> getString(R.string.AccRegistration_Non_binary)
                        genderNotPreferredCode -> getString(R.string.AccRegistration_Prefer_not_to_say)
                        else -> "-"
                    }
                )
            }
            // The raw birthCode is shown first and replaced by the computed age further down; the
            // literal text "null" counts as missing and shows "-".
            var anyAdded: Boolean = false
            if (userProfiles?.get(0)?.birthCode != null && userProfiles?.get(0)?.birthCode != "null") {
                anyAdded =true
                ageView?.setText(userProfiles?.get(0)?.birthCode)
            }
            if(!anyAdded)
            {
                ageView?.setText("-")
            }
            // An index of -1 means the code is unknown, and then residenceView keeps whatever text
            // it already had.
            val country = CountriesModel.getCountryIndexFromCountryCode(userProfiles?.get(0)?.residingCountry)
            if(country !=-1)
            {
                residenceView?.setText(CountriesModel.getCountryDataList()?.get(country)?.countryName)
            }

            // Flag URLs come from the same country lookup for nationality, residence and second
            // nationality.
            val completeFlagURL = getCountryFlagUrl(userProfiles?.get(0)?.nationality)
            val completeResidenceFlagURL = getCountryFlagUrl(userProfiles?.get(0)?.residingCountry)
            val completeSecondNationalityFlagURL = getCountryFlagUrl(userProfiles?.get(0)?.secondNationality)


            // The non-null assertions rely on onCreateView having bound these views before
            // onResume runs.
            Glide.with(this).load(completeFlagURL).into(nationalityFlagView!!)
            Glide.with(this).load(completeResidenceFlagURL).into(residenceFlagView!!)
            Glide.with(this).load(completeSecondNationalityFlagURL).into(secondNationalityFlagView!!)
            // Repeats the missing-date test with a case-insensitive "null" comparison and an
            // emptiness check before the date is parsed.
            if (userProfiles?.get(0)?.birthCode != null && !userProfiles?.get(0)?.birthCode.equals("null",true)) {
                if (!userProfiles?.get(0)?.birthCode.isNullOrEmpty()) {
                    val date: Date = WTTDateUtils.getRawDateOfBirth(userProfiles?.get(0)?.birthCode)

                    if (ageView != null) {
                        // Age is the year difference, minus one if today's day of year is before
                        // the birth day of year. For example, born on day 200 and today on day
                        // 150, twenty-four years later, gives 24 − 1 = 23.
                        val c = Calendar.getInstance()
                        c.time = date
                        val dob_year = c[Calendar.YEAR]
                        val dob_month = c[Calendar.MONTH]
                        val dob_day = c[Calendar.DAY_OF_MONTH]
                        val dob = Calendar.getInstance()
                        val today = Calendar.getInstance()
                        // Only year, month and day are set on dob; its time of day stays at the
                        // current time.
                        dob[dob_year, dob_month] = dob_day
                        var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
                        if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
                            age--
                        }
                        ageView!!.text = age.toString()
                    }
                }

            }
            // A stored photo URL hides the add button and placeholder and loads the URL; with no
            // URL a gradient drawable fills the image and the add controls are shown.
            if(!userProfiles?.get(0)?.photo.isNullOrEmpty()) {
                addProfilePictureButton?.visibility = View.GONE
                profilePicPlaceholderView?.visibility = View.GONE
                if (!profilePictureChanged) {
                    Glide.with(this)
                        .load(userProfiles?.get(0)?.photo)
                        .apply(RequestOptions.fitCenterTransform()).into(profileImageView!!)
                }
            }
            else
            {
                if (!profilePictureChanged) {
                    addProfilePictureButton?.visibility = View.VISIBLE
                    profilePicPlaceholderView?.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(resources.getDrawable(R.drawable.gradient_for_profile))
                        .apply(RequestOptions.fitCenterTransform()).into(profileImageView!!)
                }
            }
            // The null check comes first so size is never read on a null list.
            if (UserSessionPreference.getInstance().usersFavoritePlayers != null && UserSessionPreference.getInstance().usersFavoritePlayers.size >= 1) {
                showFavoritePlayersLayout()
            }
            else{
                showNoFavoritePlayersLayout()
            }
            // Shown while the refresh runs; ProfileHideProgressRunnable is posted to run 5000 ms
            // later on every resume that gets this far, whether or not a fetch was made.
            progressBar?.visibility = View.VISIBLE
            // Reads the first stored profile without a check, so the session must hold at least
            // one profile here.
            val email=UserSessionPreference.getInstance().profileObject.get(0).email
            val accessToken=UserSessionPreference.getInstance().getProfileObject().get(0).accessToken
            var millis = System.currentTimeMillis();
            var profileRefreshTime: Long = "5000".toLong()
            // Profile and favourites are fetched at most once per 5000 ms. For example, with the
            // last refresh at 10000 ms and now at 13000 ms, the gap of 3000 is too small and
            // nothing is fetched.
            if (millis - UserSessionPreference.getInstance().lastRefreshTime > profileRefreshTime) {
                // The refresh time is stamped before the calls, so a second resume inside the
                // window sends no duplicate requests.
                Log.e("onResumeCalls","running")
                UserSessionPreference.getInstance().setProfileRefreshTime()
                appHubProfileViewModel.callGetProfileByEmail(email,accessToken,true)
                homeViewModel.callGetUpdatedFavoritePlayersList()
            }
            // A Handler built without a looper uses the calling thread's looper, which is the main
            // thread in onResume.
            Handler().postDelayed( ProfileHideProgressRunnable(this),5000)

        }
    }
    /**
     * Resolves a country code through CountriesModel; an unknown code returns the initial value,
     * while a known code whose list or URL is null makes the non-null assertion throw.
     */
    private fun getCountryFlagUrl(nationalityCode: String?): String
    {
        var completeFlagURL: String = ""
        val country = CountriesModel.getCountryIndexFromCountryCode(nationalityCode)
        if(country !=-1)
        {
            completeFlagURL =CountriesModel.getCountryDataList()?.get(country)?.completeFlagURL!!
        }
        return completeFlagURL
    }

    /**
     * Dispatches on request code: 1 is a camera capture, 0 a gallery pick, UCrop.REQUEST_CROP a
     * finished crop. Camera success sets profilePictureChanged at once, while a gallery pick sets
     * it only when its crop comes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraCaptureRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera photo was written to cameraPhotoUri, which becomes the crop source.
                startCrop(cameraPhotoUri);
                profilePictureChanged = true
            }
        } else if (requestCode == defaultRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val imageUri = data?.data;
                // Records the file path of the picked image for the orientation step; it becomes
                // "Not found" when the provider gives none.
                currentPhotoPath = getPath(getActivity()!!,imageUri);
                startCrop(imageUri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        handleCropResult(data);
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data!!)
            }

        }
    }

    /**
     * Deletes any earlier crop output so UCrop writes a fresh file, then crops into the fixed
     * cache file, capped at 1200 by 1200 pixels.
     */
    private fun startCrop(myUri: Uri?) {
        val tempCropImageName = tempCropImageName+".png"
        val fromFile = File(activity?.cacheDir, tempCropImageName)
        if(fromFile.exists()){
            File(activity?.cacheDir, tempCropImageName).delete()
        }
        val myDestinationUri = Uri.fromFile(File(getActivity()!!.cacheDir, tempCropImageName));
        val uCrop = UCrop.of(myUri!!, myDestinationUri);
        uCrop.withMaxResultSize(1200, 1200);
        // Started from the activity, so the REQUEST_CROP result reaches the activity's
        // onActivityResult, and the crop branch here runs only if the activity passes that result
        // on to this fragment.
        uCrop.start(getActivity()!!)
    }


    /**
     * Gallery crops are decoded to a bitmap here, while camera crops pass the URI and capture path
     * onward; both set profilePictureChanged.
     */
    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result);
        if (pendingImageSource == "Gallery") {
            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(getActivity()!!.getContentResolver(), resultUri)
            onProfilePicAddedFromGallery(bitmap);
            profilePictureChanged = true

        } else if (pendingImageSource == "Camera") {
            onProfilePicAddedFromCamera(resultUri,currentPhotoPath)
            profilePictureChanged = true
        }
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns "Not found" when there is no
     * cursor, no row or no value; a null URI throws.
     */
    fun getPath(context: Context, uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        val cursor = context.contentResolver.query(uri!!, projection, null, null, null)
        var path: String? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
            }
            // Closed on every path that opened a cursor.
            cursor.close()
        }

        return if (path == null) {
            "Not found"
        } else path
    }

    /**
     * Ids not listed here are ignored; four different views all open the favourite players screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvLogout -> {
                // Session data is cleared before HomeActivity restarts with CLEAR_TOP and
                // NEW_TASK, and this activity is finished so Back cannot return to the profile.
                UserSessionPreference.getInstance().clearSessionData()
                val intent = Intent(activity, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                requireActivity().finish()
            }
            R.id.tvEdit -> {
                startActivity(Intent(activity, EditProfileActivity::class.java))
            }
            R.id.tvChooseFavoritePlayers -> {
                openFavoritePlayers()
            }
            R.id.ivProfilePicture -> {
                showImageSourceDialog()
            }
            R.id.btnAddProfilePicture -> {
                showImageSourceDialog()
            }
            R.id.tvEditMelvoZo -> {
                openFavoritePlayers()
            }
            R.id.tvNotificationHistory -> {
                startActivity(Intent(activity, NotificationInboxActivity::class.java))
            }
            R.id.tvNotificationSettings -> {
                val intent = Intent()
                // API 26 and later use the official action and EXTRA_APP_PACKAGE; older versions
                // use the literal action with "app_package" and "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity?.packageName)
                    intent.putExtra("app_uid", activity?.applicationInfo?.uid)
                }
                startActivity(intent)
            }
            R.id.tvTermsofUse -> {
                launchCustomTab(getString(R.string.terms_of_use_url))
            }
            R.id.tvPrivacyPolicy -> {
                launchCustomTab(getString(R.string.privacy_policy_url))
            }
            R.id.melvoZoEditLayout -> {
                openFavoritePlayers()
            }
            R.id.chooseMelvoZoEditLayout -> {
                openFavoritePlayers()
            }
        }
    }

    /**
     * Builds a Custom Tab with share item, title, toolbar colour and slide animations, then starts
     * its intent directly with the URL set as data; any failure, such as no browser, is only
     * printed.
     */
    fun launchCustomTab(URI: String) {
        try {
            val builder = CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(resources.getColor(R.color.light_black))
                .setShowTitle(true)
                .setStartAnimations(
                    requireActivity(),
                    R.anim.slide_in_left,
                    R.anim.no_change_animation
                )
                .setExitAnimations(
                    requireActivity(), R.anim.no_change_animation,
                    R.anim.slide_in_right
                )
            val customTabsIntent = builder.build()
            // NEW_TASK is added because the intent is started with startActivity rather than
            // through launchUrl.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.data = Uri.parse(URI)
            startActivity(customTabsIntent.intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens the favourite players activity; the list here is rebuilt on the next onResume.
     */
    private fun openFavoritePlayers() {
        startActivity(
            Intent(
                activity,
                MelvoZoActivity::class.java
            )
        )
    }

    /**
     * On API 23 and later the camera opens only if permission is already granted; otherwise
     * permission is requested and the user must choose Camera again after granting it.
     */
    fun launchCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            if(getPermissions(Manifest.permission.CAMERA,cameraPermissionRequestCode)) {
                openCamera()
            }
        }
        else{
            openCamera()
        }

    }


    /**
     * Shows the cropped URI at once, then decodes it, halves both sides, runs the orientation
     * step, PNG-encodes and Base64-encodes it before uploading. Since the crop is capped at 1200
     * pixels, a 1200 by 900 crop becomes 600 by 450.
     */
    fun onProfilePicAddedFromCamera(photoURI: Uri?, mCurrentPhotoPath: String?) {

        Glide.with(requireActivity()!!)
            .load(photoURI)
            .apply(RequestOptions.fitCenterTransform()).into(profileImageView!!)

        // Throws if the crop gave no output URI.
        val imageUri: Uri = photoURI!!

        // With no capture path, or a photo that cannot be read, no avatar is encoded and nothing
        // is uploaded: only the error toast is shown.
        if (mCurrentPhotoPath != null) {
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver,imageUri)
                bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width)/2, (bitmap.height)/2, true)
                bitmap = GlobalUtils.modifyOrientation(bitmap, mCurrentPhotoPath)
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 50 is ignored by compress.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
                val image = stream.toByteArray()
                avatarBase64 = Base64.encodeToString(image, Base64.DEFAULT)
                Glide.with(requireActivity()!!)
                    .load(bitmap)
                    .apply(RequestOptions.fitCenterTransform()).into(profileImageView!!)
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(
                    activity,
                    getString(R.string.Something_went_wrong_please_try_again_later),
                    Toast.LENGTH_LONG
                ).show()
                // Returning here skips the upload and keeps the add controls as they were.
                return
            }

        } else {
            Toast.makeText(
                activity,
                getString(R.string.Something_went_wrong_please_try_again_later),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Reached only after avatarBase64 has been filled.
        uploadProfilePicture()
        addProfilePictureButton?.visibility = View.GONE
        profilePicPlaceholderView?.visibility = View.GONE

    }

    /**
     * Same pipeline as the camera path but starts from an already decoded bitmap and uses the
     * gallery path from getPath for the orientation step; a null bitmap throws at once.
     */
    fun onProfilePicAddedFromGallery(bitmap: Bitmap?) {

        val sourceBitmap: Bitmap = bitmap!!
        var scaledBitmap: Bitmap? = null
        try {
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, (sourceBitmap.width)/2, (sourceBitmap.height)/2, true)
            scaledBitmap = GlobalUtils.modifyOrientation(scaledBitmap, currentPhotoPath)
            val stream = ByteArrayOutputStream()
            // The quality of 30 is likewise ignored for PNG output.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 30, stream)
            val image = stream.toByteArray()
            avatarBase64 = Base64.encodeToString(image, Base64.DEFAULT)
            Glide.with(requireActivity()!!)
                .load(scaledBitmap)
                .apply(RequestOptions.fitCenterTransform()).into(profileImageView!!)
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(
                activity,
                getString(R.string.Something_went_wrong_please_try_again_later),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        uploadProfilePicture()
        addProfilePictureButton?.visibility = View.GONE
        profilePicPlaceholderView?.visibility = View.GONE

    }

    /**
     * Sends a JSON body with the user's AD_ID as adb2cUserId and the Base64 avatar, then resets
     * profilePictureChanged so the next onResume refreshes normally.
     */
    private fun uploadProfilePicture() {
        progressBar?.visibility = View.VISIBLE
        val accessToken=UserSessionPreference.getInstance()?.getProfileObject()?.get(0)?.accessToken
        val obj = JsonObject()
        obj.addProperty("adb2cUserId", UserSessionPreference.getInstance()?.profileObject?.get(0)?.AD_ID)
        obj.addProperty("avatar", avatarBase64)
        homeViewModel.callPJDUpdateProfilePictureService(obj,accessToken)
        addProfilePictureButton?.visibility = View.GONE
        profilePicPlaceholderView?.visibility = View.GONE
        profilePictureChanged = false
        profilePicEditable =true
        profilePicUploaded =true
        // The progress bar is shown and hidden again within this same call, so it does not cover
        // the time until the service answers.
        progressBar?.visibility = View.GONE
    }

    /**
     * Returns true when the permission is already granted; otherwise it asks through the activity
     * with the given request code and returns false without waiting for the answer.
     */
    fun getPermissions(permission: String, code: Int): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), permission)
        return if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), code)
            false
        } else {
            true
        }
    }
}

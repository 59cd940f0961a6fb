/*
 * Lets the signed-in user edit their profile. onResume fills the form from the first cached
 * profile in UserSessionPreference, and country pickers and the photo flow update private state.
 * saveProfile then posts the whole form as JSON through AzureNetworkUtility, which reports back
 * through onAzureServiceError or onAzureServiceResponse. A photo goes from camera or gallery to a
 * UCrop crop, then is halved, rotated and Base64-encoded before uploadProfilePicture sends it
 * through a view model. Flags tie the steps together: profileLoaded and countrySelected decide
 * whether onResume repopulates the form, saving blocks Back during a save, and photoChanged
 * decides what follows a save. The listeners and observers built in onCreate receive this activity
 * and call its public members.
 */
package com.pririvik.androidapp.activities.editprofileactivity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.AppHubProfileViewModel
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.networkutility.AzureNetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.UserSessionPreference
import com.pririvik.androidapp.utils.WTTDateUtils
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import app.common.EntriesKeyBuilder
import app.editprofile.AccountDeletedObserver
import app.editprofile.AzureLoginClickListener
import app.editprofile.CloseActivityClickListener
import app.editprofile.CountriesPickerClickListener
import app.editprofile.CountryPickerClickListener
import app.editprofile.CountryPickerClickListener2
import app.editprofile.CountryPickerClickListener3
import app.editprofile.DateSetListener
import app.editprofile.DatePickerClickListener
import app.editprofile.DeleteAccountClickListener
import app.editprofile.DeleteAccountObserver
import app.editprofile.LoginRequiredObserver
import app.editprofile.PhoneFormatFocusListener
import app.editprofile.PhotoChooserClickListener
import app.editprofile.ProfilePictureObserver
import app.editprofile.ProfileRefreshObserver
import app.editprofile.ProfileSavedObserver
import app.editprofile.SaveProfileClickListener
import app.editprofile.SilhouetteResetClickListener

/**
 * Acts as IAzureServiceResponse, so the save request started in saveProfile reports back to
 * onAzureServiceError or onAzureServiceResponse.
 */
class EditProfileActivity : AppCompatActivity(), RadioGroup.OnCheckedChangeListener,
    IAzureServiceResponse {

    /**
     * Tag given to AzureNetworkUtility for the save request. It comes back as serviceTag, but
     * neither callback here checks it.
     */
    private val callbackTag = "EDIT_PROFILE_CALLBACK"

    /**
     * Stored nameFormat value that selects the first-name-first radio button. Any other non-null
     * value selects last-name-first.
     */
    private val nameFormatFirstName = "FirstNameFirst"

    /**
     * Codes for the four country pickers. onActivityResult compares the returned result code, not
     * the request code, against these to decide which row the chosen country fills.
     */
    val residenceRequestCode = 1006
    val firstNationalityRequestCode = 1007
    val secondNationalityRequestCode = 1008
    val phoneCountryRequestCode = 1009

    companion object {
        /**
         * Index into grantResults. Each permission request here asks for a single permission, so
         * only entry 0 is read.
         */
        const val defaultCode = 0
    }

    val passwordResetPolicy = "B2C_1_WTT_Email_PasswordReset"

    /**
     * Gender codes as stored in the cached profile. onResume maps each one to its radio button,
     * and a value that matches none leaves the group unchecked.
     */
    val genderMale = "M"
    val genderFemale = "F"
    val genderNonBinary = "non_binary"
    val genderNoneOfThese = "none_of_these"
    val genderPreferNotToSay = "not_preferred_to_say"
    /**
     * Country codes of the current selections (telCodeCountry is the phone prefix country).
     * onResume seeds them from the profile, onCountrySelected replaces them, and saveProfile sends
     * them unchanged. A nationality or residence code missing from the country list leaves null
     * here.
     */
    private var nationalityCode: String? = ""
    private var secondNationalityCode: String? = ""
    private var residingCountryCode: String? = ""
    private var telCodeCountry: String? = ""
    /**
     * Values sent by saveProfile. onResume does not assign them, because it reads the profile into
     * local variables with the same names.
     */
    var gender: String = ""

    var nameFormat: String = ""

    /**
     * Country list from CountriesModel, loaded in onCreate. onCountrySelected indexes it with the
     * picker's position.
     */
    private var countries: ArrayList<CountriesDTO>? = null
    private var countryCodePicker: CountryCodePicker? = null
    var phoneTextWatcher: TextWatcher? = null
    lateinit var homeViewModel: HomeViewModel
    lateinit var appHubProfileViewModel: AppHubProfileViewModel
    /**
     * Profiles and extra attributes read from UserSessionPreference in onResume. Only the first
     * profile is used, both to fill the form and for the ids sent on save.
     */
    private var userProfiles: List<UsersModel>? = null
    private var additionalAttributes: List<PJProfileAttributes>? = null
    lateinit var azureUtility: AzureNetworkUtility


    private var firstNationalityText: TextView? = null
    private var secondNationalityText: TextView? = null
    private var residenceText: TextView? = null
    private var phoneCountryText: TextView? = null
    private var firstNationalityFlag: ImageView? = null
    private var secondNationalityFlag: ImageView? = null
    private var residenceFlag: ImageView? = null
    private var phoneCountryFlag: ImageView? = null

    private var firstNameField: EditText? = null
    private var lastNameField: EditText? = null
    var countryCodeField: EditText? = null
    private var postalCodeField: EditText? = null
    var dobField: EditText? = null
    private var emailField: EditText? = null
    var phoneNumberField: EditText? = null
    private var updatePhotoButton: TextView? = null
    private var removePhotoButton: TextView? = null
    var profileImageView: ImageView? = null
    private var cancelButton: TextView? = null
    private var saveButton: TextView? = null
    private var updatePasswordLabel: TextView? = null
    private var deleteAccountButton: TextView? = null

    var genderGroup: RadioGroup? = null
    var nameFormatGroup: RadioGroup? = null

    private var layoutSpinner: ConstraintLayout? = null
    private var layoutFirstNationality: ConstraintLayout? = null
    private var layoutSecondNationality: ConstraintLayout? = null

    var progressBar: ProgressBar? = null
    private var profilePicProgressBar: ProgressBar? = null
    /**
     * Raw birth code of the profile, seeded in onResume and sent unformatted as birthDate by
     * saveProfile.
     */
    var birthDate: String? = null
    /**
     * Set by saveProfile and cleared by onAzureServiceError. While it is true, onBackPressed does
     * nothing.
     */
    var saving = false

    /**
     * Codes for the camera and gallery permission prompts and for the camera and gallery
     * activities, matched in onRequestPermissionsResult and onActivityResult.
     */
    private val cameraPermissionRequest = 8002
    val galleryPermissionRequest = 8003
    private val galleryRequest = 1001
    private val cameraRequest = 1002
    /**
     * When true, uploadProfilePicture sends an empty picture for the account instead of the
     * encoded photo. A completed crop resets it to false.
     */
    var appHubPhotoPending = false
    /**
     * Once a photo has been picked, stops onResume from loading the stored profile photo over it.
     */
    private var photoSelected = false
    /**
     * Base64 text of the last processed photo. uploadProfilePicture sends no photo request while
     * it is empty.
     */
    private var encodedPhoto: String = ""
    /**
     * Base name of the crop output in cacheDir. startCrop deletes any earlier file with this name
     * before cropping.
     */
    private val cropFileName = "TempCropImage"
    /**
     * Absolute path of the camera temp file, or the gallery image path from getPath. Either is
     * passed to GlobalUtils.modifyOrientation.
     */
    var currentPhotoPath: String? = null


    /**
     * Content URI of the camera output file, kept so that onActivityResult can crop the camera
     * result.
     */
    private var photoUri: Uri? = null
    /**
     * Holds "Camera" or "Gallery" and is set when a picker opens. handleCropResult chooses its
     * decoding path from it and does nothing for any other value.
     */
    private var pickerSource: String = ""
    /**
     * Guards onResume so the form is filled only once. saveProfile sets it back to false, so the
     * next resume reloads the form from the session.
     */
    private var profileLoaded: Boolean = false
    /**
     * Set after a country picker returns, so the next reloading onResume skips the prefill that
     * would overwrite the new pick. onResume clears it afterwards.
     */
    private var countrySelected = false
    /**
     * When true, onAzureServiceResponse skips the profile refetch and onAzureServiceError sends
     * the picture upload again.
     */
    var photoChanged = false

    /**
     * Multi-account MSAL client. It stays null until the asynchronous creation in onCreate
     * succeeds, and AuthInteractiveCallback reads it on success.
     */
    var authClient: IMultipleAccountPublicClientApplication? = null

    /**
     * Callback of the interactive password reset started from this screen.
     */
    fun getAuthInteractiveCallback(): AuthInteractiveCallback {
        // Returns a new callback bound to this activity on each call.
        return AuthInteractiveCallback(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        // ViewModelProviders.of(this) scopes both view models to this activity, so they outlive
        // configuration changes.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        appHubProfileViewModel = ViewModelProviders.of(this).get(AppHubProfileViewModel::class.java)

        firstNameField = findViewById(R.id.etFirstName)
        lastNameField = findViewById(R.id.etLastName)
        dobField = findViewById(R.id.etDOB)
        postalCodeField = findViewById(R.id.etPostalCode)
        emailField = findViewById(R.id.etEmailAddress)
        genderGroup = findViewById(R.id.radioGroup_gender)
        nameFormatGroup = findViewById(R.id.radioGroup_nameFormat)
        countryCodeField = findViewById(R.id.etCountryCode)
        phoneNumberField = findViewById(R.id.etPhoneNumber)
        progressBar = findViewById(R.id.progressBar)
        profilePicProgressBar = findViewById(R.id.progressBar_ivProfilePic)
        profileImageView = findViewById(R.id.ivPhoto)
        updatePhotoButton = findViewById(R.id.tvUpdatePhoto)
        deleteAccountButton = findViewById(R.id.tvDeleteAccount)
        removePhotoButton = findViewById(R.id.tvRemovePhoto)
        updatePasswordLabel = findViewById(R.id.tvLabelUpdatePassword)
        cancelButton = findViewById(R.id.tvCancel)
        saveButton = findViewById(R.id.tvSave)
        phoneCountryText = findViewById(R.id.tvCountryFlag)
        firstNationalityText = findViewById(R.id.tvFirstNationality)
        secondNationalityText = findViewById(R.id.tvSecondNationalityCountry)
        residenceText = findViewById(R.id.tvResidence)
        phoneCountryFlag = findViewById(R.id.ivPhoneCountry)
        firstNationalityFlag = findViewById(R.id.ivFirstNationalityCountryFlag)
        secondNationalityFlag = findViewById(R.id.ivSecondNationalityCountryFlag)
        residenceFlag = findViewById(R.id.ivResidence)
        secondNationalityText = findViewById(R.id.tvSecondNationalityCountry)

        layoutFirstNationality = findViewById(R.id.layoutFirstNationality)
        layoutSecondNationality = findViewById(R.id.layoutSecondNationality)
        layoutSpinner = findViewById(R.id.layoutSpinner)
        countryCodePicker = findViewById(R.id.ccp)
        // With the hint disabled, the picker is bound to the phone field, so validatePhoneNumber
        // can ask it whether the typed number is valid for the selected calling code.
        countryCodePicker?.enableHint(false)
        countryCodePicker?.registerPhoneNumberTextView(phoneNumberField!!)

        // Each edit reruns validateNames(true). That mode works out validity without setting any
        // error text on the fields.
        firstNameField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateNames(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        lastNameField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateNames(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Kept in a field rather than attached here. It reruns validatePhoneNumber(true), which
        // can clear an error but never sets one.
        phoneTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validatePhoneNumber(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        // Builds the MSAL client from the raw auth_config_b2c resource. Creation completes
        // asynchronously, so authClient is null until onCreated runs.
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            this,
            R.raw.auth_config_b2c,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    authClient = application
                }

                override fun onError(exception: MsalException) {}
            })

        // Every observer receives this activity and is bound to its lifecycle, so results are
        // delivered only while the activity is at least started.
        homeViewModel.observePJUpdateProfileService().observe(this, LoginRequiredObserver(this))

        appHubProfileViewModel.observeGetProfileByEmail().observe(this, ProfileSavedObserver(this))

        homeViewModel.observeDeleteAccountAPI().observe(this, DeleteAccountObserver(this))

        appHubProfileViewModel.observePJDeleteAccountAPI().observe(this, AccountDeletedObserver(this))

        homeViewModel.observePJDProfilePictureResponse().observe(this, ProfilePictureObserver(this))

        appHubProfileViewModel.observeAppHubAddProfilePicture().observe(this, ProfileRefreshObserver(this))

        // Both spinners start hidden. saveProfile and uploadProfilePicture show progressBar, and
        // the stored-photo load in onResume shows profilePicProgressBar.
        progressBar?.visibility = View.GONE
        profilePicProgressBar?.visibility = View.GONE
        val dateSetListener = DateSetListener(this)

        dobField?.setOnClickListener(DatePickerClickListener(this, dateSetListener))

        // Loaded before any picker result can arrive, because onCountrySelected indexes this list.
        countries = CountriesModel.getCountryDataList()

        saveButton?.setOnClickListener(SaveProfileClickListener(this))

        deleteAccountButton?.setOnClickListener(DeleteAccountClickListener(this))

        layoutSpinner?.setOnClickListener(CountryPickerClickListener2(this))

        layoutFirstNationality?.setOnClickListener(CountryPickerClickListener3(this))

        layoutSecondNationality?.setOnClickListener(CountriesPickerClickListener(this))

        phoneCountryText?.setOnClickListener(CountryPickerClickListener(this))

        cancelButton?.setOnClickListener(CloseActivityClickListener(this))

        updatePhotoButton?.setOnClickListener(PhotoChooserClickListener(this))

        removePhotoButton?.setOnClickListener(SilhouetteResetClickListener(this))

        updatePasswordLabel?.setOnClickListener(AzureLoginClickListener(this))

        setStatusBarColor()

        phoneNumberField?.onFocusChangeListener = PhoneFormatFocusListener(this)

    }

    /**
     * Sends one of two requests. With appHubPhotoPending set, it passes an empty picture and the
     * first cached profile's AD_ID to the profile view model. Otherwise, if encodedPhoto is
     * non-empty, it posts avatar, a JSON null photo and adb2cUserId with the session access token.
     * The observers registered in onCreate receive the outcome.
     */
    fun uploadProfilePicture() {
        progressBar?.visibility = View.VISIBLE

        // Access token of the first session profile. It is still passed on if it is null.
        val accessToken: String? = UserSessionPreference.getInstance()?.profileObject?.get(0)?.accessToken

        val body = JsonObject()

        if (appHubPhotoPending) {
            val accountId = (EntriesKeyBuilder.getUserProfileAt(0)).AD_ID

            appHubProfileViewModel.callAddProfilePictureOnAppHub("", accountId)

        } else {

            if (!encodedPhoto.isEmpty()) {

                body.addProperty("avatar", encodedPhoto)

                // photo is sent as an explicit JSON null alongside the new avatar.
                body.add("photo", JsonNull.INSTANCE)

                val adb2cUserId: String? = UserSessionPreference.getInstance()?.profileObject?.get(0)?.AD_ID
                body.addProperty("adb2cUserId", adb2cUserId)

                homeViewModel.callPJDUpdateProfilePictureService(body, accessToken)
            }
        }

        progressBar?.visibility = View.GONE
    }

    /**
     * Creates an empty, uniquely named .jpg file in the app's external Pictures directory for the
     * camera to write into. The prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an
     * underscore. createTempFile adds its own digits before ".jpg", so two shots in the same
     * second still get different files. The path is kept in currentPhotoPath for the later
     * orientation step.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName, ".jpg", storageDir
        )

        currentPhotoPath = image.absolutePath
        return image
    }


    /**
     * Re-enables the buttons that saveProfile disables. onAzureServiceError calls it after a
     * failed save.
     */
    fun enableActionButtons() {
        updatePhotoButton?.isEnabled = true
        cancelButton?.isEnabled = true
        removePhotoButton?.isEnabled = true
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked. An empty grantResults, as when the prompt is
        // interrupted, counts as denied and shows the toast.
        if (requestCode == cameraPermissionRequest) {
            if (grantResults.isNotEmpty() && grantResults[defaultCode] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.Permission_Denied),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        if (requestCode == galleryPermissionRequest) {
            if (grantResults.isNotEmpty() && grantResults[defaultCode] == PackageManager.PERMISSION_GRANTED) {
                openGallary()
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
     * Fills the form from the first session profile whenever profileLoaded is false. That happens
     * on the first resume and after each saveProfile, except right after a country picker returns
     * (countrySelected), when a reload would overwrite the new pick. A value that is missing,
     * empty or the literal text "null" leaves its field untouched or shows "-" or "None".
     */
    public override fun onResume() {
        super.onResume()
        if (!profileLoaded) {

            additionalAttributes = UserSessionPreference.getInstance()?.getAdditionalProfileAttributes()

            userProfiles = UserSessionPreference.getInstance().getProfileObject()

            if (!countrySelected) {

                // WTTDateUtils formats the birth code for display, while birthDate keeps the raw
                // code that saveProfile sends back.
                val birthCode: String? = userProfiles?.get(0)?.birthCode

                val dob: String? = WTTDateUtils.getFormattedDOB(birthCode)
                birthDate = userProfiles?.get(0)?.birthCode
                firstNameField?.setText(userProfiles?.get(0)?.firstName)
                lastNameField?.setText(userProfiles?.get(0)?.lastName)

                // A null or empty date, or the literal string "null", is shown as "-".
                if (dob.isNullOrEmpty() || dob == "null") {
                    dobField?.setText("-")
                } else {
                    dobField?.setText(dob)
                }
                emailField?.setText(userProfiles?.get(0)?.email)

                if (userProfiles?.get(0)?.postalCode == null || userProfiles?.get(0)?.postalCode.equals("null", ignoreCase = true)) {

                } else {
                    postalCodeField?.setText(userProfiles?.get(0)?.postalCode)
                }
                // This local value hides the gender field and only picks the radio button.
                val gender = userProfiles?.get(0)?.gender

                if (gender != null) {
                    if (gender == genderMale) {
                        genderGroup?.check(R.id.rbMale)
                    } else if (gender == genderFemale) {
                        genderGroup?.check(R.id.rbFemale)
                    } else if (gender == genderNonBinary) {
                        genderGroup?.check(R.id.rbNonBinary)
                    } else if (gender == genderNoneOfThese) {
                        genderGroup?.check(R.id.rbNoneOfThese)
                    } else if (gender == genderPreferNotToSay) {
                        genderGroup?.check(R.id.rvPreferNotToSay)
                    }
                }

                val nameFormat = userProfiles?.get(0)?.nameFormat

                if (nameFormat != null) {
                    if (nameFormat == nameFormatFirstName) {
                        nameFormatGroup?.check(R.id.rbFirstNameFirst)
                    } else {
                        nameFormatGroup?.check(R.id.rbLastNameFirst)
                    }
                }

                // With no usable nationality, the row shows None and hides the flag. Otherwise the
                // name and code come from the country list, so a code not in that list shows an
                // empty name, leaves nationalityCode null, and gives Glide an empty URL from
                // getFlagUrl.
                if (userProfiles?.get(0)?.nationality.isNullOrEmpty() || userProfiles?.get(0)?.nationality.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    firstNationalityText?.text = "None"
                    firstNationalityFlag?.visibility = View.GONE
                } else {
                    val flagUrl = getFlagUrl(userProfiles?.get(0)?.nationality)

                    val country = findCountryByCode(userProfiles?.get(0)?.nationality)
                    firstNationalityText?.text = country?.countryName
                    nationalityCode = country?.countryCode

                    Glide.with(this).load(flagUrl).into(firstNationalityFlag!!)
                }

                if (userProfiles?.get(0)?.secondNationality.isNullOrEmpty() || userProfiles?.get(0)?.secondNationality.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    secondNationalityText?.text = "None"
                    secondNationalityFlag?.visibility = View.GONE
                } else {
                    val flagUrl = getFlagUrl(userProfiles?.get(0)?.secondNationality)

                    val country = findCountryByCode(userProfiles?.get(0)?.secondNationality)
                    secondNationalityText?.text = country?.countryName
                    secondNationalityCode = country?.countryCode

                    Glide.with(this).load(flagUrl).into(secondNationalityFlag!!)
                }

                // Only a non-null residence code is shown. Unlike the nationality rows, this one
                // never changes the flag's visibility.
                userProfiles?.get(0)?.residingCountry?.let {

                    val flagUrl = getFlagUrl(it)

                    val country = findCountryByCode(it)
                    residenceText?.text = country?.countryName
                    residingCountryCode = country?.countryCode

                    Glide.with(this).load(flagUrl).into(residenceFlag!!)
                }

                // A phone number that is null, "null" or empty shows "-". validatePhoneNumber
                // accepts "-", and saveProfile's dash stripping turns it into an empty string.
                if (userProfiles?.get(0)?.phoneNumber == null || userProfiles?.get(0)?.phoneNumber.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    phoneNumberField?.setText("-")
                } else {
                    if (userProfiles?.get(0)?.phoneNumber?.isEmpty()!!) {
                        phoneNumberField?.setText("-")
                    } else {
                        phoneNumberField?.setText(userProfiles?.get(0)?.phoneNumber)
                    }
                }

                // telCode fills the code field only when present. telCodeCountry sets both the
                // flag and the code that saveProfile sends.
                if (userProfiles?.get(0)?.telCode == null || userProfiles?.get(0)?.telCode.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                } else {
                    countryCodeField?.setText(userProfiles?.get(0)?.telCode)
                }

                if (userProfiles?.get(0)?.telCodeCountry == null || userProfiles?.get(0)?.telCodeCountry.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                } else {
                    val flagUrl = getFlagUrl(userProfiles?.get(0)?.telCodeCountry)
                    telCodeCountry = userProfiles?.get(0)?.telCodeCountry

                    Glide.with(this).load(flagUrl).into(phoneCountryFlag!!)
                }
                // The stored photo loads only when no photo has been picked in this session, so a
                // newly cropped image stays on screen through a reload.
                val photo = EntriesKeyBuilder.getUserProfileAt(0).photo
                if (!photo.isNullOrEmpty()) {
                    if (!photoSelected) {

                        profilePicProgressBar?.visibility = View.VISIBLE

                        Glide.with(this).load(EntriesKeyBuilder.getUserProfileAt(0).photo)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    profilePicProgressBar?.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    profilePicProgressBar?.visibility = View.GONE
                                    return false
                                }
                            })
                            .apply(RequestOptions().centerInside()).into(profileImageView!!)
                    }
                }
            }

            // This reload uses up the flag, so the next reloading resume fills the form again.
            countrySelected = false
        }
        profileLoaded = true
    }

    /**
     * Saves profile data by collecting all the field data and submitting it to Azure.
     */
    fun saveProfile() {
        // Formatting characters are stripped: "(555) 123-4567" becomes "5551234567", and the "-"
        // placeholder becomes an empty string.
        var phoneNumber: String = phoneNumberField?.text.toString()

        phoneNumber = phoneNumber.replace("(", "")
        phoneNumber = phoneNumber.replace(")", "")
        phoneNumber = phoneNumber.replace("-", "")
        phoneNumber = phoneNumber.replace(" ", "")

        val body = JsonObject()
        body.addProperty("email", emailField?.text?.toString())
        body.addProperty("nameFormat", nameFormat)
        body.addProperty("gender", gender)
        body.addProperty("firstName", firstNameField?.text?.toString())

        // A blank last name leaves lastName out of the body instead of sending it empty.
        val lastNameTxt = lastNameField?.text?.toString()
        if (!lastNameTxt.isNullOrEmpty()) {
            body.addProperty("lastName", lastNameTxt)
        }
        body.addProperty("birthDate", birthDate)

        // telCode, telCodeCountry and phone follow one rule. If the stored profile had no value
        // (null or "null") and the field is empty, an explicit JSON null is sent. In every other
        // case the current value goes out as it is, even when empty. Example: stored phone null
        // with "-" in the field is not empty, so phone is sent as "".
        if (userProfiles?.get(0)?.telCode == null || userProfiles?.get(0)?.telCode.equals(
                "null",
                ignoreCase = true
            )
        ) {
            if (countryCodeField?.text?.toString().isNullOrEmpty()) {
                body.add("telCode", null)
            } else {
                body.addProperty("telCode", countryCodeField?.text?.toString())
            }

        } else {
            body.addProperty("telCode", countryCodeField?.text?.toString())
        }
        if (userProfiles?.get(0)?.telCodeCountry == null || userProfiles?.get(0)?.telCodeCountry.equals(
                "null",
                ignoreCase = true
            )
        ) {
            if (telCodeCountry.isNullOrEmpty()) {
                body.add("telCodeCountry", null)
            } else {
                body.addProperty("telCodeCountry", telCodeCountry)
            }
        } else {
            body.addProperty("telCodeCountry", telCodeCountry)
        }

        if (userProfiles?.get(0)?.phoneNumber == null || userProfiles?.get(0)?.phoneNumber.equals(
                "null",
                ignoreCase = true
            )
        ) {
            if (phoneNumberField?.text.isNullOrEmpty()) {
                body.add("phone", null)
            } else {
                body.addProperty("phone", phoneNumber)
            }

        } else {
            body.addProperty("phone", phoneNumber)
        }

        // An empty postal code is always sent as JSON null, whatever the stored value was.
        if (postalCodeField?.text?.toString().isNullOrEmpty()) {
            body.add("postalCode", null)

        } else {
            body.addProperty("postalCode", postalCodeField?.text?.toString())
        }
        // The codes are sent as held, and Gson's addProperty writes a null code as JSON null.
        body.addProperty("nationality", nationalityCode)
        body.addProperty("secondNationality", secondNationalityCode)
        body.addProperty("residingCountry", residingCountryCode)
        body.addProperty("userId", userProfiles?.get(0)?.userId)
        body.addProperty("aD_ID", userProfiles?.get(0)?.AD_ID)

        // Each save creates a new AzureNetworkUtility that reads string-typed responses and posts
        // to the azure_edit_profile endpoint. The result arrives in onAzureServiceResponse or
        // onAzureServiceError.
        azureUtility = AzureNetworkUtility(this, callbackTag)
        azureUtility.isStringTypeResponse(true)
        azureUtility.hitService(getString(R.string.azure_edit_profile), body, 1)

        // The buttons stay disabled and saving stays set until the error callback resets them.
        // Setting profileLoaded to false makes the next onResume re-read the session profile.
        progressBar?.visibility = View.VISIBLE
        updatePhotoButton?.isEnabled = false
        cancelButton?.isEnabled = false
        removePhotoButton?.isEnabled = false
        saving = true
        profileLoaded = false

    }

    /**
     * Applies a picker result to one row. It turns the position into a country name and back into
     * an index with CountriesModel.getCountryIndex, shows that country's name and flag, then
     * stores its code in the field chosen by requestCode. A position of -1, the default when the
     * picker sent none, returns without changing anything.
     */
    fun onCountrySelected(
        countryTextView: TextView?,
        countryFlag: ImageView?,
        position: Int?,
        requestCode: Int?
    ) {

        if (position != null && position == -1) {
            return
        }

        val countryName: String? = countries?.get(position!!)?.countryName
        val countryIndex: Int = CountriesModel.getCountryIndex(countryName)

        val countryCode = countries?.get(countryIndex)?.countryCode
        countryTextView?.text = countries?.get(countryIndex)?.countryName


        Glide.with(this).load(countries?.get(countryIndex)?.completeFlagURL)
            .into(countryFlag!!)


        // The phone row also fills the calling-code field and telCodeCountry. The nationality rows
        // show their flags again, which onResume hides in the None case. Residence only stores the
        // code.
        if (requestCode != null && requestCode == phoneCountryRequestCode) {
            countryCodeField?.setText(CountriesModel.getCountryDataList()?.get(countryIndex)?.telCode)
            telCodeCountry = CountriesModel.getCountryDataList()?.get(countryIndex)?.countryCode
        } else if (requestCode != null && requestCode == firstNationalityRequestCode) {
            nationalityCode = countryCode
            firstNationalityFlag?.visibility = View.VISIBLE
        } else if (requestCode != null && requestCode == secondNationalityRequestCode) {
            secondNationalityCode = countryCode
            secondNationalityFlag?.visibility = View.VISIBLE
        } else if (requestCode != null && requestCode == residenceRequestCode) {
            residingCountryCode = countryCode
        }
    }

    /**
     * Verifies if the values provided for the names are valid, and populates the invalid fields
     */
    fun validateNames(skipBlankValues: Boolean): Boolean {
        // Each name needs at least two characters, so "A" fails and "Al" passes. With
        // skipBlankValues true the result is worked out, but no error text is set.
        var firstNameValid = true
        var lastNameValid = true
        if (firstNameField?.text.toString().length < 2) {
            if (!skipBlankValues) {
                firstNameField?.error = getString(R.string.validation_first_name)
            }
            firstNameValid = false
        }
        if (lastNameField?.text.toString().length < 2) {
            if (!skipBlankValues) {
                lastNameField?.error = getString(R.string.validation_last_name)
            }
            lastNameValid = false
        }
        return firstNameValid && lastNameValid
    }


    /**
     * An empty number or the "-" placeholder is valid. Otherwise the calling code is taken from
     * the code field, or else from the stored profile, and set on the country code picker, whose
     * isValid judges the registered phone field. With no calling code at all, the number is
     * invalid. A valid result clears the error, and an invalid one sets it only when
     * skipBlankValue is false.
     */
    fun validatePhoneNumber(skipBlankValue: Boolean): Boolean {
        val telCode: String? = if (countryCodeField?.text?.toString().isNullOrEmpty()) {
            if (userProfiles?.get(0)?.telCode == null || userProfiles?.get(0)?.telCode.equals(
                    "null",
                    ignoreCase = true
                )
            ) {
                ""
            } else {
                userProfiles?.get(0)?.telCode
            }
        } else {
            countryCodeField?.text?.toString()
        }

        var valid: Boolean
        val phoneNumber = phoneNumberField?.text?.toString()!!
        valid = if (phoneNumber.isNullOrEmpty() || phoneNumber == "-") {
            true
        } else if (!telCode.isNullOrEmpty()) {
            // The calling code is parsed as a plain integer, so "44" becomes 44, and the picker
            // checks the registered number against that country.
            countryCodePicker?.setCountryForPhoneCode(telCode.toInt())
            countryCodePicker!!.isValid
        } else {
            false
        }
        if (valid) {
            phoneNumberField?.error = null
        } else {
            if (!skipBlankValue) {
                phoneNumberField?.error = "Invalid phone number"
            }
        }
        return valid
    }

    /**
     * Exposes nationalityCode as a property for the listeners that receive this activity.
     */
    var selectedNationalityCountryCode: String?
        get() {
            return nationalityCode
        }
        set(countryCode) {
            nationalityCode = countryCode
        }
    fun getSelectedResidency(): String? {
        return residingCountryCode
    }

    fun setSelectedResidency(countryCode: String?) {
        this.residingCountryCode = countryCode
    }

    var selectedSecondNationalityCountryCode: String?
        get() {
            return secondNationalityCode
        }
        set(countryCode) {
            secondNationalityCode = countryCode
        }

    /**
     * Returns null when CountriesModel reports index -1 for the code, otherwise that country's
     * entry.
     */
    fun findCountryByCode(countryCode: String?): CountriesDTO? {
        val position: Int = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        return if (position == -1) {
            null
        } else CountriesModel.getCountryDataList()?.get(position)
    }

    /**
     * Returns "" for an unknown code, and callers pass that straight to Glide.
     */
    fun getFlagUrl(countryCode: String?): String {
        val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        if (countryIndex == -1) {
            return ""
        }
        val flagUrl: String? =
            CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL
        return flagUrl!!
    }

    /**
     * Below Android M, permissions are granted at install, so the camera opens directly. From M
     * on, a missing permission starts a prompt, and the camera opens later from
     * onRequestPermissionsResult.
     */
    fun launchCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = getPermissions(
                Manifest.permission.CAMERA,
                cameraPermissionRequest
            )
            if (permission) openCamera()
        } else {
            openCamera()
        }
    }


    /**
     * Generates a permissions request for the requested permission
     * @param permission The permission that is to be requested
     * @param requestCode The request code used to identify the permission that is being handled
     * @return True if the permission is granted, false otherwise
     *
     */
    fun getPermissions(permission: String, requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returning false only means the prompt was started. The answer arrives later in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
            return false
        }
        return true
    }

    /**
     * Gets the file path for the uri provided
     */
    @SuppressLint("Recycle")
    fun getPath(context: Context, uri: Uri?): String? {
        // Reads the MediaStore DATA column for the URI. When there is no cursor, no row or a null
        // value, the result is the literal "Not found", never null.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(uri!!, projection, null, null, null)
        var filePath: String? = null
        cursor?.let {
            if (it.moveToFirst()) {
                val columnIndex: Int = it.getColumnIndexOrThrow(projection[0])
                filePath = it.getString(columnIndex)
            }
            it.close()
        }
        return filePath ?: "Not found"
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    }

    /**
     * Launches the camera only when some activity handles ACTION_IMAGE_CAPTURE. The photo is
     * written through EXTRA_OUTPUT into a file from createImageFile, shared via this app's
     * FileProvider (authority packageName + ".fileprovider") so the camera app can write to it.
     * photoUri keeps that URI for cropping. If the file cannot be created nothing is launched, and
     * a failure to start the camera shows the Permission_Denied toast.
     */
    fun openCamera() {
        pickerSource = "Camera"
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        takePictureIntent.resolveActivity(packageManager)?.also {

            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            photoFile?.also {
                photoUri = FileProvider.getUriForFile(
                    this@EditProfileActivity,
                    packageName + ".fileprovider",
                    it
                )
                try {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(takePictureIntent, cameraRequest)
                } catch (anfe: Exception) {
                    Toast.makeText(
                        this@EditProfileActivity,
                        getString(R.string.Permission_Denied), Toast.LENGTH_LONG
                    ).show()
                    anfe.printStackTrace()
                }


            }
        }
    }

    /**
     * Opens the system picker over external images. The chosen URI comes back to onActivityResult
     * under galleryRequest.
     */
    fun openGallary() {
        pickerSource = "Gallery"
        val galIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galIntent, galleryRequest)
    }

    /**
     * Handles three kinds of result. A country picker result is recognised by the
     * COUNTRY_SELECTED_POSITION extra, routed by resultCode, and sets countrySelected. Camera and
     * gallery results start a UCrop crop, and a successful crop goes to handleCropResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null && data.hasExtra("COUNTRY_SELECTED_POSITION")) {
            val position = data.getIntExtra("COUNTRY_SELECTED_POSITION", -1)
            // resultCode names the picker that answered. For example, 1007 sends the position to
            // the first-nationality row.
            if (resultCode == firstNationalityRequestCode) {
                onCountrySelected(
                    firstNationalityText,
                    firstNationalityFlag,
                    position,
                    firstNationalityRequestCode
                )
            } else if (resultCode == secondNationalityRequestCode) {
                onCountrySelected(
                    secondNationalityText,
                    secondNationalityFlag,
                    position,
                    secondNationalityRequestCode
                )
            } else if (resultCode == residenceRequestCode) {
                onCountrySelected(residenceText, residenceFlag, position, residenceRequestCode)

            } else if (resultCode == phoneCountryRequestCode) {
                onCountrySelected(
                    phoneCountryText,
                    phoneCountryFlag,
                    position,
                    phoneCountryRequestCode
                )
            }
            countrySelected = true
        }
        if (requestCode == cameraRequest) {

            if (resultCode == Activity.RESULT_OK) {

                // The camera output at photoUri goes to the cropper, and both photo flags are set
                // before the crop completes.
                startCrop(photoUri)
                photoSelected = true
                photoChanged = true

            }

        } else if (requestCode == galleryRequest) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedImage: Uri? = data?.data
                // The gallery file path is kept in currentPhotoPath for the later orientation
                // step.
                currentPhotoPath = getPath(this@EditProfileActivity, selectedImage)
                startCrop(selectedImage)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        handleCropResult(data)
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
     * Takes the crop output URI and processes it according to pickerSource. The gallery path
     * decodes it to a bitmap first, while the camera path passes the URI together with the camera
     * file path. In both cases the photo flags are set and appHubPhotoPending is cleared, so
     * uploadProfilePicture sends the encoded photo.
     */
    @Throws(IOException::class)
    fun handleCropResult(result: Intent) {
        val resultUri: Uri? = UCrop.getOutput(result)
        if (pickerSource == "Gallery") {
            var bitmap: Bitmap? = null
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
            onProfilePicAddedFromGallery(bitmap)
            photoSelected = true
            photoChanged = true
            appHubPhotoPending = false
        } else if (pickerSource == "Camera") {
            onProfilePicAddedFromCamera(resultUri, currentPhotoPath)
            photoSelected = true
            photoChanged = true
            appHubPhotoPending = false
        }

    }

    /**
     * Shows the cropped image at once, then halves it and adjusts it with
     * GlobalUtils.modifyOrientation using the camera file path. It PNG-compresses and
     * Base64-encodes the result into encodedPhoto, shows the adjusted bitmap and uploads. Halving
     * uses integer division, so a 1201×900 crop becomes 600×450. If decoding throws, a toast
     * appears and the upload is skipped.
     */
    fun onProfilePicAddedFromCamera(photoURI: Uri?, mCurrentPhotoPath: String?) {

        Glide.with(this).load(photoURI)
            .apply(RequestOptions().centerInside()).into(profileImageView!!)

        photoURI!!

        if (mCurrentPhotoPath != null) {

            try {
                val bitmap =
                    MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        photoURI
                    )
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    bitmap.width / 2,
                    bitmap.height / 2,
                    true
                )
                val rotatedBitmap: Bitmap = GlobalUtils.modifyOrientation(scaledBitmap, mCurrentPhotoPath)
                val byteArrayOutputStream = ByteArrayOutputStream()

                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream)
                // Base64.DEFAULT wraps the output with line breaks, and this text is what the
                // avatar property carries.
                val encodedPhoto = Base64.encodeToString(
                    byteArrayOutputStream.toByteArray(),
                    Base64.DEFAULT
                )
                this.encodedPhoto = encodedPhoto

                Glide.with(this).load(rotatedBitmap)
                    .apply(RequestOptions().centerInside()).into(profileImageView!!)
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(
                    this,
                    getString(R.string.Something_went_wrong_please_try_again_later),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        } else {
            // Without a path nothing is uploaded; only the error toast is shown.
            Toast.makeText(
                this,
                getString(R.string.Something_went_wrong_please_try_again_later),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        uploadProfilePicture()
    }

    /**
     * Runs the same steps as the camera path on a bitmap already decoded from the crop output. It
     * halves the bitmap, adjusts it with currentPhotoPath, PNG-compresses it, Base64-encodes it
     * into encodedPhoto, shows it and uploads. An IOException shows a toast and skips the upload.
     */
    fun onProfilePicAddedFromGallery(bitmap: Bitmap?) {
        bitmap!!
        try {

            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width / 2,
                bitmap.height / 2,
                true
            )
            val rotatedBitmap: Bitmap = GlobalUtils.modifyOrientation(scaledBitmap, currentPhotoPath)
            val stream = ByteArrayOutputStream()

            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 30, stream)

            val encodedPhoto = Base64.encodeToString(
                stream.toByteArray(),
                Base64.DEFAULT
            )

            this.encodedPhoto = encodedPhoto

            Glide.with(this).load(rotatedBitmap)
                .apply(RequestOptions().centerInside()).into(profileImageView!!)
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(
                this,
                getString(R.string.Something_went_wrong_please_try_again_later),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        uploadProfilePicture()
    }

    /**
     * Starts UCrop from imageUri into TempCropImage.png in cacheDir, deleting any earlier file
     * with that name first. The output is capped at 1200×1200 pixels and returns to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    fun startCrop(imageUri: Uri?) {
        val destinationFileName = "$cropFileName.png"
        val destination: Uri
        if (File(cacheDir, destinationFileName).exists()) {
            File(cacheDir, destinationFileName).delete()
        }
        destination = Uri.fromFile(File(cacheDir, destinationFileName))

        val uCrop = UCrop.of(imageUri!!, destination)
            .withMaxResultSize(1200, 1200)

        uCrop.start(this@EditProfileActivity)
    }

    /**
     * A failed save hides the spinner, clears saving and re-enables the buttons. If the photo
     * changed, the picture upload is sent again first.
     */
    override fun onAzureServiceError(serviceTag: String?) {
        if (photoChanged) {
            uploadProfilePicture()
        }
        progressBar?.visibility = View.GONE
        saving = false
        Toast.makeText(this, "Something went wrong. Please try again", Toast.LENGTH_LONG).show()
        enableActionButtons()

    }

    /**
     * After a successful save, the profile is fetched again by email with the cached access token,
     * but only when photoChanged is false. The ProfileSavedObserver registered in onCreate
     * receives that result.
     */
    override fun onAzureServiceResponse(response: String?, serviceTag: String?) {

        if (!photoChanged) {
            val userProfileObj: UsersModel? = EntriesKeyBuilder.getUserProfileAt(0)
            val email: String? = userProfileObj?.email
            val accessToken: String? = userProfileObj?.accessToken
            appHubProfileViewModel.callGetProfileByEmail(email, accessToken, true)
        }

    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar and navigation bar colours
     * below to take effect.
     */
    fun setStatusBarColor() {
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    /**
     * While saving is true, Back does nothing, and the activity stays open until the flag is
     * cleared.
     */
    override fun onBackPressed() {
        if (!saving) {
            super.onBackPressed()
        }
    }



}

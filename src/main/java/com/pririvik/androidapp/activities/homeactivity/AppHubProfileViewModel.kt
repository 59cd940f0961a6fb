/*
 * Fetches, parses and stores the signed-in user's profile, profile picture and account data, and
 * reports each outcome to the UI through LiveData. Requests go out through NetworkUtility (PJ
 * service) or AzureNetworkUtility, each tagged with a string. The answers come back through the
 * two callback interfaces and are routed by comparing that tag. Profile and ADB2C data are mapped
 * into a UsersModel on a background coroutine, saved through UserSessionPreference on the main
 * thread, and then signalled. accessToken, isFromEditProfile and lastServiceTag are shared between
 * a request and its later callback, so they must be set before the matching call goes out.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.models.B2CUser
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.networkutility.AzureNetworkUtility
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.UserSessionPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.minidev.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both callback interfaces so every request can pass this instance as its listener.
 * Each response or error arrives with the tag it was sent with.
 */
class AppHubProfileViewModel(application: Application) : AndroidViewModel(application),
    IServiceResponse, IAzureServiceResponse {

    /**
     * Written by callGetProfileByEmail each time and read only there to build the request URL.
     */
    private var profileByEmailBaseUrl: String? = null
    /**
     * Holds getProfileTag or getProfileByEmailTag while a picture fetch started by
     * parseAzureGetProfileResponse is pending, and null otherwise.
     */
    private var lastServiceTag: String? = null
    /**
     * Each tag is handed to a network utility and compared with equals in the callbacks, so every
     * value must stay distinct from the others.
     */
    private val getProfileByEmailTag = "GET_PROFILE_BY_EMAIL_CALLBACK"
    private val getProfileTag = "GET_PROFILE_CALLBACK"
    private val deleteAccountTag = "PJ_DELETE_ACCOUNT_API`"
    private val additionalInfoTag = "PJ_GET_ADDITIONAL_INFO_CALLBACK"
    private val addProfilePicTag = "ADD_PROFILE_PIC_CALLBACK"
    private val getProfilePicTag = "GET_PROFILE_PIC_CALLBACK"
    private val updateFavoriteTag = "UPDATE_FAVORITE_PLAYER_CALLBACK"

    /**
     * All of these are written through value, which must happen on the main thread. That is why
     * the background coroutines switch to Dispatchers.Main before posting.
     */
    private val adb2cLoginLiveData = MutableLiveData<Boolean>()
    private val profileByEmailLiveData = MutableLiveData<Boolean>()
    internal val profileByIdLiveData = MutableLiveData<Boolean>()
    private val additionalInfoLiveData = MutableLiveData<PJProfileAttributes>()
    private val deleteAccountLiveData = MutableLiveData<Boolean>()
    private val addProfilePicLiveData = MutableLiveData<Boolean>()
    /**
     * Only callGetProfileByEmail sets this. A later callGetProfileByID therefore sees whatever the
     * last email request left here.
     */
    private var isFromEditProfile: Boolean = false
    /**
     * Starts as an empty string. parseAzureGetProfileResponse copies it into the model only when
     * it is non-empty.
     */
    private var accessToken: String? = ""
    /**
     * Holds the application context rather than an Activity, so keeping it for the ViewModel's
     * lifetime does not hold on to a screen.
     */
    private var context: Context? = null

    init {
        CacheManager(getApplication())
        // Set here so the call methods can read their URLs from string resources. Some use
        // context!! and others use context?.
        context = application.applicationContext
    }

    /**
     * To observe response of PJ DeleteAccountAPI in Activity
     */
    fun observePJDeleteAccountAPI(): MutableLiveData<Boolean> {
        return deleteAccountLiveData
    }

    fun observeGetProfileByEmail(): MutableLiveData<Boolean> {
        return profileByEmailLiveData
    }

    fun observeGetProfileByID(): MutableLiveData<Boolean> {
        return profileByIdLiveData
    }

    fun observeAppHubAddProfilePicture(): MutableLiveData<Boolean> {
        return addProfilePicLiveData
    }

    /**
     * Despite the name, this only stores the token for the next profile parse.
     * callGetProfileByEmail overwrites it with its own argument.
     */
    fun getAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    /**
     * To observe response of PJGetAdditionalInfo service
     */
    fun observePJGetAdditionalInfoService(): MutableLiveData<PJProfileAttributes> {
        return additionalInfoLiveData
    }

    /**
     * To observe the result of the ADB2C login in Activity
     */
    fun observeADB2CLogin(): MutableLiveData<Boolean> {
        return adb2cLoginLiveData
    }

    /**
     * API to hit PJ delete account api
     */
    fun callPJDeleteAccountAPI() {
        // The PJ calls pass no body and mode 0, as do the Azure GET-style calls below.
        // callAddProfilePictureOnAppHub is the only one that passes a body with 1.
        val url = context!!.getString(R.string.pj_delete_account_url)
        var mNetworkUtility = NetworkUtility(this@AppHubProfileViewModel, deleteAccountTag);
        mNetworkUtility.setIsPJAzureService(true)
        mNetworkUtility.hitService(url, null, 0);
    }

    /**
     * API to hit get additional info
     */
    fun callPJGetProfile() {
        // Holds the additional-info URL, not a token. The reply arrives in onServiceResponse under
        // additionalInfoTag and is turned into PJProfileAttributes.
        val rcToken = context!!.getString (R.string.pj_get_additional_info_url)

        var mNetworkUtility = NetworkUtility(this@AppHubProfileViewModel, additionalInfoTag);
        mNetworkUtility.setIsPJAzureService(true)
        mNetworkUtility.hitService(rcToken, null, 0);
    }

    fun callGetProfileByEmail(
        emailAddress: String?,
        accessToken: String?,
        isRequestInitiatedFromEditProfile: Boolean
    ) {
        this.accessToken = accessToken
        this.isFromEditProfile = isRequestInitiatedFromEditProfile
        profileByEmailBaseUrl = context?.getString(R.string.azure_get_profile_by_email)
        // The email becomes the last path segment after a slash, giving a URL of the form
        // base/email.
        val url: String = profileByEmailBaseUrl + "/" + emailAddress
        var networkUtility: AzureNetworkUtility =
            AzureNetworkUtility(this@AppHubProfileViewModel, getProfileByEmailTag)
        networkUtility.hitService(url, null, 0)
    }

    fun callGetProfileByID(userID: String?) {
        // Builds a URL of the form base/userID/Details, and the reply is parsed under
        // getProfileTag.
        val url = context?.getString(R.string.azure_get_profile).toString() + "/" + userID + "/Details"
        var networkUtility: AzureNetworkUtility =
            AzureNetworkUtility(this@AppHubProfileViewModel, getProfileTag)
        networkUtility.hitService(url, null, 0)
    }

    fun callGetProfilePictureFromAppHub(adID: String?) {
        // adID is appended with no separator, so the resource value has to end exactly where the
        // id belongs.
        val url =
            context?.getString(R.string.get_profile_pic_url) + adID
        var networkUtility: AzureNetworkUtility =
            AzureNetworkUtility(this@AppHubProfileViewModel, getProfilePicTag)
        networkUtility.hitService(url, null, 0)
    }

    fun callAddProfilePictureOnAppHub(
        pictureURL: String?, adID: String?
    ) {
        // The picture URL goes inside a query parameter, so Uri.encode escapes it. For example, "a
        // b/c" becomes "a%20b%2Fc". adID is appended raw before "&photo_path=".
        val url =
            context!!.getString(R.string.add_profile_pic_url) + adID + "&photo_path=" + Uri.encode(pictureURL)
        // The body is an empty JSON object sent with mode 1, because every parameter already
        // travels in the URL.
        val mServiceBody = JsonObject()
        val networkUtility = AzureNetworkUtility(this@AppHubProfileViewModel, addProfilePicTag)
        networkUtility.hitService(url, mServiceBody, 1)
    }

    /**
     * Handles replies to both the add-picture and the get-picture requests. A null or empty
     * response posts nothing. A reply without a photo key posts false, and so does an empty or
     * missing stored profile. Only the first stored profile entry is changed.
     */
    fun handleProfilePhotoResponse(response: String?) {
        if (!response.isNullOrEmpty()) {
            val jsonObjectRes = JSONObject(response)
            if (jsonObjectRes.has("photo")) {
                val photoURL = jsonObjectRes.getString("photo")
                val usersModelArray = UserSessionPreference.getInstance().profileObject
                if (usersModelArray != null && usersModelArray.isNotEmpty()) {
                    // A blank photo value is stored as an empty string rather than kept as it
                    // came.
                    if (TextUtils.isEmpty(photoURL)) {
                        usersModelArray[0].photo = ""
                    } else {
                        usersModelArray[0].photo = photoURL
                    }
                    val gson = Gson()
                    val usersModel: UsersModel = usersModelArray.get(0)
                    try {
                        // The model is serialised with Gson and checked by parsing it as a
                        // JSONObject before saving. A JSONException here is only printed.
                        val objUserModelJSONObject = JSONObject(gson.toJson(usersModel))
                        UserSessionPreference.getInstance().saveProfileData(objUserModelJSONObject.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Posted after the try, so true is reported even when the save step above
                    // threw.
                    addProfilePicLiveData.value = true
                } else {
                    addProfilePicLiveData.value = false
                }
            } else {
                addProfilePicLiveData.value = false
            }
        }
    }

    /**
     * Tags that match no branch are ignored. Errors for these tags come through
     * onAzureServiceError instead.
     */
    override fun onAzureServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag.equals(getProfileByEmailTag) ||
            serviceTag.equals(getProfileTag)
        ) {
            // Both profile tags share one parser. The tag is passed on so the parser can signal
            // the LiveData that belongs to the request.
            parseAzureGetProfileResponse(response, serviceTag)
        } else if (serviceTag.equals(addProfilePicTag)) {
            handleProfilePhotoResponse(response)
        } else if (serviceTag.equals(getProfilePicTag)) {
            handleProfilePhotoResponse(response)
            // The picture result completes the sign-in, so the profile result is not posted too.
            lastServiceTag = null
        } else if (serviceTag.equals(updateFavoriteTag)) {

        }
    }

    /**
     * To handle on azure service error
     */
    override fun onAzureServiceError(serviceTag: String?) {
        // The two profile tags report Azure errors. A failed picture fetch still posts the
        // profile result, since the profile was already saved.
        if (serviceTag.equals(getProfileTag)) {
            profileByIdLiveData.value = false
        } else if (serviceTag.equals(getProfileByEmailTag)) {
            profileByEmailLiveData.value = false
        } else if (serviceTag.equals(getProfilePicTag)) {
            postLastProfileResult()
        }
    }

    // lastServiceTag is set after a profile fetch that went on to a picture fetch. It picks
    // which profile LiveData is signalled, and is then cleared.
    private fun postLastProfileResult() {
        // Kotlin's equals on a null String? receiver returns false. So with no pending tag,
        // neither LiveData is posted and the field is just reset.
        if (lastServiceTag.equals(getProfileTag)) {
            profileByIdLiveData.value = true
        } else if (lastServiceTag.equals(getProfileByEmailTag)) {
            profileByEmailLiveData.value = true
        }
        lastServiceTag = null
    }

    /**
     * To handle service error
     */
    override fun onServiceError(serviceTag: String?) {
        // For errors from NetworkUtility, both profile tags report false on
        // profileByEmailLiveData, including a by-ID request.
        if (serviceTag.equals(getProfileByEmailTag) ||
            serviceTag.equals(getProfileTag)
        ) {
            profileByEmailLiveData.value = false
        }

        // A delete-account error posts true, the same value as success, so the observer only
        // learns that the call finished.
        if (serviceTag.equals(deleteAccountTag)) {
            deleteAccountLiveData.value = true
        }
    }

    /**
     * To handle service response
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        // Gson parses on Dispatchers.Default and the result is posted on the main thread. Gson
        // returns null for a null string, so a null response posts null.
        if (serviceTag.equals(additionalInfoTag)) {
            // A standalone CoroutineScope is not tied to viewModelScope, so this work is not
            // cancelled when the ViewModel is cleared.
            CoroutineScope(Dispatchers.Default).launch {

                val attributes = Gson().fromJson(response, PJProfileAttributes::class.java)
                withContext(Dispatchers.Main) {
                    additionalInfoLiveData.value = attributes
                }

            }


        } else if (serviceTag.equals(deleteAccountTag)) {
            deleteAccountLiveData.value = true
        }
    }

    /**
     * Builds a new UsersModel from the Azure profile JSON on Dispatchers.Default. Each field is
     * copied only when its key is present, so absent keys leave the model's defaults. The result
     * is saved and signalled on the main thread.
     */
    fun parseAzureGetProfileResponse(response: String?, serviceTag: String?) {
        CoroutineScope(Dispatchers.Default).launch {
            var jsonObjectRes = JSONObject(response)

            val usersModel = UsersModel()
            if (!accessToken.isNullOrEmpty()) {
                usersModel.setAccessToken(accessToken)
            }
            if (jsonObjectRes.has("email")) {
                usersModel.setEmail(jsonObjectRes.getString("email"))
            }
            if (jsonObjectRes.has("userId")) {
                usersModel.setUserId(jsonObjectRes.getString("userId").toString())
            }
            if (jsonObjectRes.has("phone")) {
                usersModel.setPhoneNumber(jsonObjectRes.getString("phone").toString())
            }
            if (jsonObjectRes.has("firstName")) {
                usersModel.setFirstName(jsonObjectRes.getString("firstName").toString())
            }
            if (jsonObjectRes.has("lastName")) {
                usersModel.setLastName(jsonObjectRes.getString("lastName").toString())
            }
            if (jsonObjectRes.has("nameFormat")) {
                usersModel.setNameFormat(jsonObjectRes.getString("nameFormat").toString())
            }
            if (jsonObjectRes.has("aD_ID")) {
                usersModel.setAD_ID(jsonObjectRes.getString("aD_ID").toString())
            }
            if (jsonObjectRes.has("telCode")) {
                usersModel.setTelCode(jsonObjectRes.getString("telCode").toString())
            }
            if (jsonObjectRes.has("birthDate")) {
                usersModel.setBirthCode(jsonObjectRes.getString("birthDate").toString())
            }
            if (jsonObjectRes.has("gender")) {
                usersModel.setGender(jsonObjectRes.getString("gender").toString())
            }
            if (jsonObjectRes.has("nationality")) {
                usersModel.setNationality(jsonObjectRes.getString("nationality").toString())
            }
            if (jsonObjectRes.has("secondNationality")) {
                usersModel.setSecondNationality(jsonObjectRes.getString("secondNationality").toString())
            }
            if (jsonObjectRes.has("residingCountry")) {
                usersModel.setResidingCountry(jsonObjectRes.getString("residingCountry").toString())
            }
            if (jsonObjectRes.has("postalCode")) {
                usersModel.setPostalCode(jsonObjectRes.getString("postalCode").toString())
            }
            if (jsonObjectRes.has("telCodeCountry")) {
                usersModel.setTelCodeCountry(jsonObjectRes.getString("telCodeCountry").toString())
            }
            if (jsonObjectRes.has("enable_push_notifications")) {
                // org.json getBoolean accepts a boolean or the strings "true"/"false" in any case,
                // and throws JSONException for anything else.
                usersModel.setPushNotificationFlag(jsonObjectRes.getBoolean("enable_push_notifications"))
            }

            // No photo is read from this response. A non-empty photo already stored for the first
            // profile entry is copied into the new model.
            if (UserSessionPreference.getInstance().profileObject!=null &&
                UserSessionPreference.getInstance().profileObject.size >= 1 &&
                !UserSessionPreference.getInstance().profileObject[0].photo.isNullOrEmpty()
            ) {
                usersModel.setPhoto(UserSessionPreference.getInstance().profileObject[0].photo)
            }


                // After the save, profileObject[0] used below is this newly saved model, so its
                // accessToken comes from the field checked above.
                withContext(Dispatchers.Main){
                    val gson = Gson()
                    val profileDataJsonObj = gson.toJson(usersModel)
                    UserSessionPreference.getInstance().saveProfileData(profileDataJsonObj.toString())

                    // Without edit-profile mode and with a stored token, the picture is fetched
                    // first. That result goes to addProfilePicLiveData through
                    // handleProfilePhotoResponse, and the profile LiveData is signalled only if
                    // that fetch fails. lastServiceTag keeps which profile request led to it.
                    if (!isFromEditProfile && UserSessionPreference.getInstance().profileObject[0].accessToken != null) {
                        callGetProfilePictureFromAppHub(UserSessionPreference.getInstance().profileObject[0].getAD_ID())
                        // Example: a sign-in email lookup with a stored token stores
                        // getProfileByEmailTag here. If the picture fetch fails,
                        // onAzureServiceError posts profileByEmailLiveData true. If it succeeds,
                        // only addProfilePicLiveData is posted.
                        lastServiceTag = serviceTag
                    } else if (serviceTag.equals(getProfileTag)) {
                        profileByIdLiveData.value = true
                    } else if (serviceTag.equals(getProfileByEmailTag)) {
                        profileByEmailLiveData.value = true
                    }
                }

        }
    }

    /**
     * Function will parse the user json object from ADB2C and converts into app's user json object
     *
     * #accessToken = accessToken of current user logged with ADB2C
     * */
    fun createUserSessionObjectFromADB2C(accessToken: String, user: List<B2CUser>?) {
            // Reads claims only from the first account of the first user. A null user list skips
            // every branch and saves a model holding just the token, then posts true. An empty
            // list throws at get(0) and posts false.
            CoroutineScope(Dispatchers.Default).launch {
        try {

            val userModel = UsersModel()
                // The stored token is prefixed for authorization headers, so "abc" is stored as
                // "Bearer abc".
                userModel.accessToken = "Bearer $accessToken"

                // If a claim key is present with a null value, toString() stores the text "null".
                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("at_hash") == true) {
                    userModel.at_hash =
                        user.get(0)?.accounts?.get(0)?.claims?.get("at_hash").toString()
                }

                // The country claim is written both here and to residingCountry further down.
                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("country") == true) {
                    userModel.country =
                        user.get(0)?.accounts?.get(0)?.claims?.get("country").toString()
                }

                // The sub claim fills both AD_ID and oid. AD_ID is the id later used to build the
                // profile picture URL.
                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("sub") == true) {
                    userModel.setAD_ID(user.get(0)?.accounts?.get(0)?.claims?.get("sub").toString())
                    userModel.oid = user.get(0)?.accounts?.get(0)?.claims?.get("sub").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("given_name") == true) {
                    userModel.firstName =
                        user.get(0)?.accounts?.get(0)?.claims?.get("given_name").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("family_name") == true) {
                    userModel.familyName =
                        user.get(0)?.accounts?.get(0)?.claims?.get("family_name").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("name") == true) {
                    userModel.fullName = user.get(0)?.accounts?.get(0)?.claims?.get("name").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("country") == true) {
                    userModel.residingCountry =
                        user.get(0)?.accounts?.get(0)?.claims?.get("country").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_NameFormat") == true) {
                    userModel.nameFormat =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_NameFormat").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_Nationality") == true) {
                    userModel.nationality =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_Nationality").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_SecondNationality") == true) {
                    userModel.secondNationality =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_SecondNationality")
                            .toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("exp") == true) {
                    userModel.expirationTime =
                        user.get(0)?.accounts?.get(0)?.claims?.get("exp").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("postalCode") == true) {
                    userModel.postalCode =
                        user.get(0)?.accounts?.get(0)?.claims?.get("postalCode").toString()
                }

                // The emails claim must be a net.minidev JSONArray, and only its first entry is
                // kept. Any other type throws ClassCastException, which lands in the catch and
                // posts false.
                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("emails") == true) {
                    userModel.email =
                        (user.get(0)?.accounts?.get(0)?.claims?.get("emails") as JSONArray)[0].toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_phone_number_countrycode") == true) {
                    userModel.countryCode =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_phone_number_countrycode")
                            .toString()
                }
                // The claim must already be a Boolean. A string value such as "true" fails the
                // cast and makes the whole login post false.
                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_enable_push_notifications") == true) {
                    userModel.pushNotificationFlag =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_enable_push_notifications") as Boolean
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_Gender") == true) {
                    userModel.gender =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_Gender").toString()
                }

                if (user?.get(0)?.accounts?.get(0)?.claims?.containsKey("extension_dob") == true) {
                    userModel.birthCode =
                        user.get(0)?.accounts?.get(0)?.claims?.get("extension_dob").toString()
                }
                val gson = Gson()
                val profileDataJsonObj = gson.toJson(userModel)
                // The profile is saved before true is posted, so observers can read it from
                // UserSessionPreference as soon as they are signalled.
                UserSessionPreference.getInstance().saveProfileData(profileDataJsonObj.toString())

                withContext(Dispatchers.Main){
                    adb2cLoginLiveData.value = true
                }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            withContext(Dispatchers.Main) {
                adb2cLoginLiveData.value = false
            }
        }
            }
    }
}

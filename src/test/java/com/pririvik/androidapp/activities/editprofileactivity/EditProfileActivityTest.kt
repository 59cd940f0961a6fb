/*
 * Robolectric tests of EditProfileActivity, run against a server that AppHost starts for each
 * test. setUp signs in through SignIn, taps Edit on the home screen's profile and builds the
 * activity from the intent that tap started, then waits for its authClient. Tests fill fields
 * through the form, the date and country pickers, the camera-and-crop flow and the dialogs. They
 * then check what the server recorded and stored and what UserSessionPreference holds.
 * SignIn.reset runs both before and after each test, so no signed-in session carries over.
 */
package com.pririvik.androidapp.activities.editprofileactivity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.SignIn
import com.pririvik.androidapp.utils.UserSessionPreference
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    private lateinit var server: StandInServer
    /**
     * Built in setUp from the intent that the Edit tap started.
     */
    private lateinit var edit: EditProfileActivity

    /** Signed in, Profile tab, Edit. */
    @Before
    fun setUp() {
        server = AppHost.startServer()
        SignIn.reset()
        val home = SignIn.asUser(server).get()
        home.findViewById<View>(R.id.tvEdit).performClick()
        val started = shadowOf(home).nextStartedActivity
        edit = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup().get()
        // The first argument is the limit of the wait.
        AppHost.idleUntil(1) { edit.authClient != null }
    }

    @After
    fun tearDown() {
        SignIn.reset()
        server.stop()
    }

    private fun text(id: Int) = edit.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        edit.findViewById<View>(id).performClick()
        // Idling the main looper lets work posted by the click handler run before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The stored user with aD_ID "ad-0001", or null once it has been removed from the collection.
     */
    private fun user() = server.find("users", "aD_ID", "ad-0001")

    /**
     * Takes the last "POST users/edit " request and parses the JSON body that follows the method
     * and path.
     */
    private fun saved() = JsonParser.parseString(server.requests().last { it.startsWith("POST users/edit ") }
        .substringAfter(" ").substringAfter(" ")).asJsonObject

    /** Picks a country in CountriesActivity, started by a tap on the view, and hands its result back. */
    private fun pickCountry(id: Int, code: String) {
        click(id)
        val started = shadowOf(edit).nextStartedActivity
        assertEquals(CountriesActivity::class.java.name, started.component!!.className)
        val countries = Robolectric.buildActivity(CountriesActivity::class.java, started).setup().get()
        // itemPosition is called on the picker activity to choose the code, and the result the
        // picker sets is then handed back.
        countries.itemPosition(0, "", code)
        // receiveResult delivers that result to the edit screen as the answer to the intent it
        // started.
        shadowOf(edit).receiveResult(started, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formIsFilledFromTheStoredProfileAndPasswordResetReturnsToIt() {
        assertEquals("Ann", text(R.id.etFirstName))
        assertEquals("Player", text(R.id.etLastName))
        assertEquals("April 12, 1995", text(R.id.etDOB))
        assertEquals("player.one@example.com", text(R.id.etEmailAddress))
        assertEquals("018956", text(R.id.etPostalCode))
        assertTrue(edit.findViewById<RadioButton>(R.id.rbFemale).isChecked)
        assertTrue(edit.findViewById<RadioButton>(R.id.rbFirstNameFirst).isChecked)
        assertEquals("Singapore", text(R.id.tvFirstNationality))
        assertEquals("Japan", text(R.id.tvSecondNationalityCountry))
        assertEquals("Singapore", text(R.id.tvResidence))
        assertEquals("+65", text(R.id.etCountryCode))
        assertEquals("81234567", text(R.id.etPhoneNumber))

        // update password: the MSAL password-reset policy, then back on the form
        click(R.id.tvLabelUpdatePassword)
        AppHost.idleUntil(1) { false }
        val accounts = edit.getSharedPreferences("com.microsoft.identity.client.standin.accounts", Context.MODE_PRIVATE)
        // The check is whether a stored account key ends with the password-reset policy path.
        assertTrue(accounts.all.keys.any { it.endsWith("/B2C_1_WTT_Email_PasswordReset/") })
        assertFalse(edit.isFinishing)
        assertEquals("Ann", text(R.id.etFirstName))
    }

    @Test
    fun pickersFillTheirFieldsAndSaveSendsThemThenCloses() {
        click(R.id.etDOB)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The latest allowed birth date is today minus 16 years, compared by year and by day of
        // year.
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -16) }
        val latest = Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }
        assertEquals(limit.get(Calendar.YEAR), latest.get(Calendar.YEAR))
        assertEquals(limit.get(Calendar.DAY_OF_YEAR), latest.get(Calendar.DAY_OF_YEAR))
        // Months are 0-based here, so 2 is March.
        picker.updateDate(1990, 2, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("March 7, 1990", text(R.id.etDOB))

        // Each picker is opened from its own view. The flag view sets both the dialling code and
        // the telCodeCountry that is sent.
        pickCountry(R.id.layoutSpinner, "GER")
        pickCountry(R.id.layoutFirstNationality, "SWE")
        pickCountry(R.id.layoutSecondNationality, "FRA")
        pickCountry(R.id.tvCountryFlag, "GER")
        assertEquals("Germany", text(R.id.tvResidence))
        assertEquals("Sweden", text(R.id.tvFirstNationality))
        assertEquals("France", text(R.id.tvSecondNationalityCountry))
        assertEquals("+49", text(R.id.etCountryCode))

        edit.findViewById<EditText>(R.id.etFirstName).setText("Anna")
        edit.findViewById<EditText>(R.id.etPhoneNumber).setText("15123456789")
        edit.findViewById<RadioButton>(R.id.rbMale).isChecked = true
        edit.findViewById<RadioButton>(R.id.rbLastNameFirst).isChecked = true
        click(R.id.tvSave)
        // back is ignored while saving
        edit.onBackPressed()
        assertFalse(edit.isFinishing)

        assertTrue(AppHost.idleUntil { server.requests().any { it.startsWith("POST users/edit ") } })
        val body = saved()
        // The body has to carry the picked and typed values. Gender "M" comes from rbMale, and
        // birthDate is the picked date in yyyy-MM-dd form. The email and postal code stay as they
        // were stored.
        mapOf("email" to "player.one@example.com", "firstName" to "Anna", "lastName" to "Player", "gender" to "M",
            "nameFormat" to "LastNameFirst", "birthDate" to "1990-03-07", "residingCountry" to "GER",
            "nationality" to "SWE", "secondNationality" to "FRA", "telCode" to "+49", "telCodeCountry" to "GER",
            "phone" to "15123456789", "postalCode" to "018956", "userId" to "u-0001", "aD_ID" to "ad-0001").forEach { (field, value) ->
            assertEquals(field, value, body.get(field).asString)
        }
        // The server's stored user is updated.
        assertEquals("Anna", StandInServer.text(user(), "firstName"))

        // the profile is fetched again, then the screen closes
        assertTrue(AppHost.idleUntil { UserSessionPreference.getInstance().profileObject[0].firstName == "Anna" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(edit.isFinishing)
        assertEquals("SWE", UserSessionPreference.getInstance().profileObject[0].nationality)
    }

    @Test
    fun saveChecksNamesAndPhoneAndReportsAServerError() {
        edit.findViewById<EditText>(R.id.etFirstName).setText("A")
        click(R.id.tvSave)
        // A one-letter first name is rejected on the field itself.
        assertEquals(edit.getString(R.string.validation_first_name), edit.findViewById<EditText>(R.id.etFirstName).error.toString())

        // a number that is no Singapore number
        edit.findViewById<EditText>(R.id.etFirstName).setText("Anna")
        // An eight-digit number passes this check and five digits do not. No edit request is sent.
        edit.findViewById<EditText>(R.id.etPhoneNumber).setText("12345")
        click(R.id.tvSave)
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast())
        AppHost.idleUntil(1) { false }
        assertFalse(server.requests().any { it.startsWith("POST users/edit ") })

        // the server fails: the error toast, the buttons come back and back works again
        edit.findViewById<EditText>(R.id.etPhoneNumber).setText("81234567")
        // With the user removed, the server cannot apply the edit and the save fails.
        server.collection("users").remove(user())
        click(R.id.tvSave)
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again" })
        // After the failure, Cancel is enabled again and back finishes the screen.
        assertTrue(edit.findViewById<View>(R.id.tvCancel).isEnabled)
        edit.onBackPressed()
        assertTrue(edit.isFinishing)
    }

    @Test
    fun cameraPhotoIsUploadedAndStoredAndRemovedAgain() {
        // Camera permission and an app that answers ACTION_IMAGE_CAPTURE are both needed before
        // the capture intent is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(edit.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        click(R.id.tvUpdatePhoto)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(edit).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // the camera writes into the file the app's FileProvider hands out
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.pririvik.androidapp.fileprovider", output.authority)
        // Stands in for the camera by writing a 40x30 JPEG into that Uri.
        edit.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result has no data, so the photo is read from the file the app handed out.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null)
        val crop = shadowOf(edit).nextStartedActivity
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        // The crop screen, built from the intent, finishes with RESULT_OK, and that result is
        // passed back to the edit screen.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        assertTrue(AppHost.idleUntil { StandInServer.text(user(), "photo").isNotEmpty() })
        val url = StandInServer.text(user(), "photo")
        // The stored photo URL points at the server's avatar path.
        assertTrue(url.startsWith(server.host() + "/api/services/v1/profile/avatar/"))
        assertTrue(server.requests().any { it.startsWith("POST profile/avatar ") && it.contains("\"adb2cUserId\":\"ad-0001\"") })
        // the profile reloads with the new photo
        assertTrue(AppHost.idleUntil { UserSessionPreference.getInstance().profileObject[0].photo == url })
        // Only requests after the last users/picture/add count. A by-email fetch among them is the
        // profile reload.
        val picked = server.requests().indexOfLast { it.startsWith("POST users/picture/add") }
        assertTrue(AppHost.idleUntil { server.requests().drop(picked).contains("GET users/by-email/player.one@example.com") })

        click(R.id.tvRemovePhoto)
        assertTrue(AppHost.idleUntil { StandInServer.text(user(), "photo").isEmpty() })
        assertTrue(AppHost.idleUntil { UserSessionPreference.getInstance().profileObject[0].photo.isNullOrEmpty() })
    }

    @Test
    fun deletedAccountCannotSignInAgain() {
        // The first dialog asks for confirmation, and its positive button deletes the account.
        click(R.id.tvDeleteAccount)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.idleUntil {
            (ShadowDialog.getLatestDialog() as AlertDialog?)?.let { shadowOf(it).message?.toString() } == "Your account deleted successfully."
        })
        // Deletion sends both the DELETE and the profile/delete requests.
        assertTrue(server.requests().contains("DELETE users/delete/ad-0001"))
        assertTrue(server.requests().contains("GET profile/delete"))
        assertEquals(null, user())
        assertFalse(UserSessionPreference.getInstance().isSessionActive())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the success dialog starts HomeActivity and finishes the edit screen.
        assertEquals(HomeActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        assertTrue(edit.isFinishing)

        // the next sign-in with that e-mail fails
        val home = SignIn.homeOnLoginTab().get()
        home.findViewById<View>(R.id.btnSignIn).performClick()
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong, Please try again." })
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame) is LoginFragment)
        assertFalse(UserSessionPreference.getInstance().isSessionActive())
    }

    @Test
    fun failedDeletionShowsTheErrorDialog() {
        // the account is gone on the server already: it answers 0
        server.collection("users").remove(user())
        click(R.id.tvDeleteAccount)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.idleUntil {
            (ShadowDialog.getLatestDialog() as AlertDialog?)?.let { shadowOf(it).message?.toString() } == "Something went wrong. Please try again later."
        })
        // The error dialog only closes when confirmed. The screen stays open and the session stays
        // active.
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(error.isShowing)
        assertFalse(edit.isFinishing)
        assertTrue(UserSessionPreference.getInstance().isSessionActive())
    }
}

/*
 * Robolectric tests for the SignUpActivity wizard, a ViewPager of fragments. The tests step
 * through the pages by tapping each page's Next control and checking pager().currentItem after
 * every step. setUp waits for the pager's adapter, because the activity loads the countries before
 * it builds the pages. The helpers keep the tests short. click taps a view and then idles the main
 * looper, type only sets the text, page finds the one fragment of a given type, and pickCountry
 * goes through CountriesActivity and hands its result back. code reads the verification code that
 * the server stored for an address, so tests can type the real code without knowing it in advance.
 * The full run then checks both the users/create request and the user record on the server.
 */
package com.pririvik.androidapp.activities.signupactivity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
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
import com.pririvik.androidapp.activities.welcomevideoactivity.BranoTecActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.SignIn
import com.pririvik.androidapp.utils.GlobalViewPagerAdapter
import com.pririvik.androidapp.utils.UserSessionPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    private lateinit var server: StandInServer
    /**
     * Built again for every test in setUp, so the wizard always starts on page 0.
     */
    private lateinit var signUp: SignUpActivity

    @Before
    fun setUp() {
        server = AppHost.startServer()
        SignIn.reset()
        signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // the countries come first, then the pager
        assertTrue(AppHost.idleUntil { pager().adapter != null })
    }

    @After
    fun tearDown() {
        SignIn.reset()
        server.stop()
    }

    private fun pager(): ViewPager = signUp.findViewById(R.id.view_pager)

    /**
     * Returns the first fragment of type T; this is only sound while the manager holds one
     * fragment per page, which aRecreatedWizardHoldsOnlyItsOwnPages checks.
     */
    private inline fun <reified T : Fragment> page(): T =
        signUp.supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // Idling after the tap runs any posted work, such as page changes, before the caller
        // checks currentItem.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id).setText(text)
    }

    /**
     * Reads the "code" field of the verification_codes record for this e-mail; tests wait until it
     * has six characters.
     */
    private fun code(email: String) = StandInServer.text(server.find("verification_codes", "email", email), "code")

    /** Picks a country in CountriesActivity, started by a tap on the view, and hands its result back. */
    private fun Fragment.pickCountry(id: Int, code: String) {
        requireView().findViewById<View>(id).performClick()
        val started = shadowOf(signUp).nextStartedActivity
        assertEquals(CountriesActivity::class.java.name, started.component!!.className)
        val countries = Robolectric.buildActivity(CountriesActivity::class.java, started).setup().get()
        // itemPosition chooses the country with the given code and sets CountriesActivity's
        // result.
        countries.itemPosition(0, "", code)
        // The result is delivered for the intent that signUp started, using the result code and
        // intent that CountriesActivity set, just as the framework would.
        shadowOf(signUp).receiveResult(started, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when no snackbar is showing, so comparing it with a message fails clearly in
     * that case.
     */
    private fun snackbar(): String? =
        signUp.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun wizardRegistersEveryFieldAndOpensTheWelcomeVideo() {
        page<SignUpWelcomeFragment>().click(R.id.signupWelcome_tvNext)
        assertEquals(1, pager().currentItem)

        val dob = page<FirstDOBFragment>()
        dob.click(R.id.etDOB)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so month 1 is February; the next check confirms the
        // shown text for this leap day.
        picker.updateDate(2000, 1, 29)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("February 29, 2000", dob.requireView().findViewById<TextView>(R.id.etDOB).text.toString())
        dob.click(R.id.signupBorn_tvNext)
        assertEquals(2, pager().currentItem)

        page<SignUpEmailFragment>().type(R.id.etEmailAddress, "new.player@example.com")
        page<SignUpEmailFragment>().click(R.id.signupEmailAddress_tvNext)
        assertEquals(3, pager().currentItem)
        // Leaving the e-mail page asks the server for a code, and the test waits until that code
        // is stored.
        assertTrue(AppHost.idleUntil { code("new.player@example.com").length == 6 })

        val code = page<SignUpCodeFragment>()
        // One digit goes into each of the six boxes, in order.
        code("new.player@example.com").forEachIndexed { i, digit ->
            code.type(listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6)[i], digit.toString())
        }
        // On this page, login_btnResendConfirmationCode submits the typed code, and a correct code
        // moves the pager to 4.
        code.click(R.id.login_btnResendConfirmationCode)
        assertEquals(4, pager().currentItem)

        val phone = page<SignUpPhoneNumberFragment>()
        phone.pickCountry(R.id.tvCountryFlag, "SGP")
        assertEquals("+65", phone.requireView().findViewById<EditText>(R.id.etCountryCode).text.toString())
        phone.type(R.id.etPhoneNumber, "81234567")
        phone.click(R.id.signupPhoneNumber_tvNext)
        assertEquals(5, pager().currentItem)

        page<SignUpPasswordFragment>().type(R.id.etPassword, "Table#Tennis1")
        page<SignUpPasswordFragment>().click(R.id.signupChoosePassword_tvNext)
        assertEquals(6, pager().currentItem)

        val name = page<SignUpNameFragment>()
        name.type(R.id.etFirstName, "Lin")
        name.type(R.id.etLastName, "Chen")
        name.requireView().findViewById<RadioGroup>(R.id.radioGroup_nameFormat).check(R.id.rbLastNameFirst)
        name.click(R.id.signupPersonalInfo_tvNext)
        assertEquals(7, pager().currentItem)

        page<SignUpGenderFragment>().requireView().findViewById<RadioGroup>(R.id.radioGroup_gender).check(R.id.rbMale)
        page<SignUpGenderFragment>().click(R.id.signupChooseGender_tvNext)
        assertEquals(8, pager().currentItem)

        val residence = page<SignUpResidenceFragment>()
        // The residence country is chosen through layoutSpinner, which opens CountriesActivity.
        residence.pickCountry(R.id.layoutSpinner, "SGP")
        residence.type(R.id.etPostalCode, "018956")
        residence.click(R.id.signupSelectResidence_tvNext)
        assertEquals(9, pager().currentItem)

        val nationality = page<SignUpNationalityFragment>()
        nationality.pickCountry(R.id.layoutFirstNationality, "CHN")
        nationality.pickCountry(R.id.layoutSecondNationality, "JPN")
        // A second nationality is optional; choosing JPN shows the country's name, not its code.
        assertEquals("Japan", nationality.requireView().findViewById<TextView>(R.id.tvSecondNationalityCountry).text.toString())
        nationality.click(R.id.signupSelectNationality_tvNext)
        assertEquals(10, pager().currentItem)

        val complete = page<SignUpCompleteProcessFragment>()
        val register = complete.requireView().findViewById<View>(R.id.signupCompleteProcess_btnRegisterNow)
        // Register stays disabled until both the terms switch and the privacy switch are on; the
        // notification switch has no effect on it.
        assertFalse(register.isEnabled)
        complete.requireView().findViewById<Switch>(R.id.switch_TermsOfUse).isChecked = true
        complete.requireView().findViewById<Switch>(R.id.switch_PrivacyPolicy).isChecked = true
        // Notifications are turned off, which is why the push token record ends up with a null
        // pnToken below.
        complete.requireView().findViewById<Switch>(R.id.switch_EnableNotification).isChecked = false
        assertTrue(register.isEnabled)
        complete.click(R.id.signupCompleteProcess_btnRegisterNow)

        // Registration finishes asynchronously, so the test waits for the next started activity to
        // appear before it reads it.
        assertTrue(AppHost.idleUntil { shadowOf(signUp).peekNextStartedActivity() != null })
        val welcome = shadowOf(signUp).nextStartedActivity
        assertEquals(BranoTecActivity::class.java.name, welcome.component!!.className)
        assertTrue(signUp.isFinishing)

        // the request held every field, and the server stored them
        val sent = JsonParser.parseString(server.requests().first { it.startsWith("POST users/create ") }
            .substringAfter(" ").substringAfter(" ")).asJsonObject
        assertEquals("new.player@example.com", sent.get("Email").asString)
        // Only the digits are compared, so separators make no difference, but the body must not
        // carry the country code's digits.
        assertEquals("81234567", sent.get("Phone").asString.filter { it.isDigit() })
        val user = server.find("users", "email", "new.player@example.com")
        // Each field is checked against the stored user record, with the values read back as text,
        // so booleans compare as "true".
        mapOf("nameFormat" to "LastNameFirst", "gender" to "M", "firstName" to "Lin", "lastName" to "Chen",
            "birthDate" to "2000-02-29", "telCode" to "+65", "telCodeCountry" to "SGP", "residingCountry" to "SGP",
            "postalCode" to "018956", "nationality" to "CHN", "secondNationality" to "JPN", "password" to "Table#Tennis1",
            "terms_agreed" to "true", "privacypolicy_agreed" to "true").forEach { (field, value) ->
            assertEquals(field, value, StandInServer.text(user, field))
        }
        // the session holds the new user's profile; the push token was cleared (notifications off)
        assertEquals(StandInServer.text(user, "userId"), UserSessionPreference.getInstance().profileObject[0].userId)
        // Push tokens are cleared asynchronously after registration, hence the wait.
        assertTrue(AppHost.idleUntil { server.collection("push_tokens").any { it.asJsonObject.get("pnToken").isJsonNull } })
    }

    @Test
    fun birthDateMustBe16YearsAgoAndBackWalksOnePage() {
        page<SignUpWelcomeFragment>().click(R.id.signupWelcome_tvNext)
        val dob = page<FirstDOBFragment>()
        // Next with no date chosen keeps the pager on page 1.
        dob.click(R.id.signupBorn_tvNext)
        assertEquals(1, pager().currentItem)

        dob.click(R.id.etDOB)
        // The picker's maxDate is compared by year and day of year with today minus 16 years, so
        // the time of day does not matter.
        val latest = Calendar.getInstance().apply { timeInMillis = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.maxDate }
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -16) }
        assertEquals(limit.get(Calendar.YEAR), latest.get(Calendar.YEAR))
        assertEquals(limit.get(Calendar.DAY_OF_YEAR), latest.get(Calendar.DAY_OF_YEAR))

        // Back returns one page; Back on the first page returns Home
        dob.click(R.id.signupBorn_tvBack)
        assertEquals(0, pager().currentItem)
        page<SignUpWelcomeFragment>().click(R.id.signupWelcome_tvBack)
        assertEquals(HomeActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        assertTrue(signUp.isFinishing)
    }

    @Test
    fun aRecreatedWizardHoldsOnlyItsOwnPages() {
        // turning the device builds the wizard again, with new pages
        val controller = Robolectric.buildActivity(SignUpActivity::class.java).setup()
        // The lambda reads the view again on each call, because controller.get() returns the new
        // activity after recreate.
        val pager = { controller.get().findViewById<ViewPager>(R.id.view_pager) }
        assertTrue(AppHost.idleUntil { pager().adapter != null })
        controller.recreate()
        assertTrue(AppHost.idleUntil { pager().adapter != null })
        val adapter = pager().adapter as GlobalViewPagerAdapter
        assertTrue(AppHost.idleUntil { adapter.getItem(0).isResumed })
        // After recreate, the manager must hold exactly the adapter's first two pages, with no
        // fragments left over from the old activity.
        assertEquals(listOf(adapter.getItem(0), adapter.getItem(1)), controller.get().supportFragmentManager.fragments)
    }

    @Test
    fun emailAndCodeRules() {
        // Jumps straight to the e-mail page, skipping the earlier pages.
        signUp.navigateToViewPagerFromFragment(2)
        val email = page<SignUpEmailFragment>()
        email.type(R.id.etEmailAddress, "not-an-address")
        email.click(R.id.signupEmailAddress_tvNext)
        assertEquals(2, pager().currentItem)
        assertEquals("Please enter a valid email address", snackbar())
        // its time passes, as for a user: a snackbar waiting behind it is only weakly held
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // An invalid address sends no verification-code request at all.
        assertFalse(server.requests().any { it.startsWith("POST users/verification-code") })

        // a registered address: the server answers -1 and the app says so
        email.type(R.id.etEmailAddress, "player.one@example.com")
        email.click(R.id.signupEmailAddress_tvNext)
        // A registered address gets an error dialog back from the server, and the wizard stays on
        // page 2.
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog() != null })
        assertEquals("Email address already registered.",
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())

        signUp.navigateToViewPagerFromFragment(2)
        email.type(R.id.etEmailAddress, "second.player@example.com")
        email.click(R.id.signupEmailAddress_tvNext)
        assertTrue(AppHost.idleUntil { code("second.player@example.com").length == 6 })
        val code = page<SignUpCodeFragment>()
        assertTrue(code.requireView().findViewById<TextView>(R.id.signupConfirmPhone_tvLabelCheckSixDigit).text.contains("second.player@example.com"))

        // a wrong code is refused
        val wrong = ((code("second.player@example.com").toInt() + 1) % 1000000).toString().padStart(6, '1')
        val boxes = listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6)
        wrong.forEachIndexed { i, digit -> code.type(boxes[i], digit.toString()) }
        code.click(R.id.login_btnResendConfirmationCode)
        // A refused code keeps the pager on page 3 and shows a snackbar.
        assertEquals(3, pager().currentItem)
        assertEquals("Code is not valid.", snackbar())

        // resend asks for a new code; pasting it fills all six boxes
        code.click(R.id.signupConfirmPhone_tvResent)
        // Three requests in total: the registered address, the second address and the resend,
        // since the invalid address sent none.
        assertTrue(AppHost.idleUntil { server.requests().count { it.startsWith("POST users/verification-code") } == 3 })
        AppHost.idleUntil(1) { false }
        val clipboard = signUp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code("second.player@example.com")))
        // The boxes are emptied first, so a filled result can only come from the paste.
        boxes.forEach { code.type(it, "") }
        // Pasting into the first box spreads the six digits over all the boxes, which the joined
        // text then confirms.
        code.requireView().findViewById<EditText>(R.id.et1).onTextContextMenuItem(android.R.id.paste)
        assertEquals(code("second.player@example.com"), boxes.joinToString("") { code.requireView().findViewById<EditText>(it).text.toString() })
        code.click(R.id.login_btnResendConfirmationCode)
        assertEquals(4, pager().currentItem)
    }

    @Test
    fun phoneIsValidatedForItsCountryAndPasswordNeedsEveryRule() {
        // Jumps to the phone page; the number is checked against the chosen country's calling
        // code.
        signUp.navigateToViewPagerFromFragment(4)
        val phone = page<SignUpPhoneNumberFragment>()
        phone.pickCountry(R.id.tvCountryFlag, "JPN")
        phone.type(R.id.etPhoneNumber, "81234567")
        phone.click(R.id.signupPhoneNumber_tvNext)
        assertEquals("a Singapore number is no Japanese number", 4, pager().currentItem)
        // ivPhoneCountry also opens CountriesActivity, and choosing SGP makes the same number
        // valid.
        phone.pickCountry(R.id.ivPhoneCountry, "SGP")
        phone.type(R.id.etPhoneNumber, "81234567")
        phone.click(R.id.signupPhoneNumber_tvNext)
        assertEquals(5, pager().currentItem)
        // an empty number is allowed
        signUp.navigateToViewPagerFromFragment(4)
        phone.type(R.id.etPhoneNumber, "")
        phone.click(R.id.signupPhoneNumber_tvNext)
        assertEquals(5, pager().currentItem)
        // An empty number leaves the phone number in userAccountsService null.
        assertEquals(null, signUp.userAccountsService?.phoneNumber)

        val password = page<SignUpPasswordFragment>()
        val view = password.requireView()
        // Each of these passwords fails exactly one rule: too short, no digit, no special
        // character and no upper-case letter; each one keeps the pager on page 5.
        for (weak in listOf("Tab#1", "Table#Tennis", "TableTennis1", "table#tennis1")) {
            password.type(R.id.etPassword, weak)
            password.click(R.id.signupChoosePassword_tvNext)
            assertEquals(weak, 5, pager().currentItem)
        }
        // each rule is ticked as typed: "table#tennis1" misses only the upper-case letter
        assertEquals(signUp.resources.getColor(R.color.Red_Color), view.findViewById<TextView>(R.id.tv1orMoreAlphabet).currentTextColor)
        assertEquals(signUp.resources.getColor(R.color.Green_Color), view.findViewById<TextView>(R.id.tv2OrMoreNumbers).currentTextColor)
        password.type(R.id.etPassword, "Table#Tennis1")
        assertEquals(signUp.resources.getColor(R.color.Green_Color), view.findViewById<TextView>(R.id.tv1orMoreAlphabet).currentTextColor)
        password.click(R.id.signupChoosePassword_tvNext)
        assertEquals(6, pager().currentItem)
        // The password that passed is stored unchanged in userAccountsService.
        assertEquals("Table#Tennis1", signUp.userAccountsService?.password)
    }
}

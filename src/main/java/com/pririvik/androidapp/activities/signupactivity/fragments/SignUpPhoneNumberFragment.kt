/*
 * Builds the phone-number step: it inflates the layout, preselects a country from saved
 * preferences, and shows that country's flag, dialling code and a formatter matched to its region.
 * Each country choice goes through selectCountry, which sets telCode and countryCode, saves the
 * country name and rebuilds the formatter. A picker result arriving in onActivityResult calls it
 * again with a list position. Validation hands the dialling code to the CountryCodePicker, which
 * holds the registered phone field, and PhoneTextChangeListener runs it on each edit to enable
 * Next.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.fields.CountryPickerClickListener
import app.signup.fields.OtpNavigateClickListener
import app.signup.fields.PhoneCountryClickListener
import app.signup.fields.PhoneCountryPickerClickListener
import app.signup.fields.PhoneNextClickListener
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.PreferenceUtils

class SignUpPhoneNumberFragment : Fragment() {

    var nextButton: TextView? = null
    var backButton: TextView? = null

    var activity: SignUpActivity? = null
    var phoneField: EditText? = null
    var countryCodeField: EditText? = null
    var flagImage: ImageView? = null
    var flagLabel: TextView? = null
    /**
     * Set by selectCountry and read by updatePhoneFormatter to find the number's region.
     */
    var telCode: String? = null
    var countryCode: String? = null
    var countryCodePicker: CountryCodePicker? = null
    /**
     * Kept so the old formatter can be removed before a new one is added; otherwise each country
     * change would stack another formatting watcher on the field.
     */
    private var phoneFormatter: PhoneNumberFormattingTextWatcher? = null

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate layout
        val view = inflater.inflate(R.layout.activity_sign_up_phone_number, container, false)

        // Assign views
        nextButton = view?.findViewById(R.id.signupPhoneNumber_tvNext)
        backButton = view?.findViewById(R.id.signupPhoneNumber_tvBack)
        phoneField = view?.findViewById(R.id.etPhoneNumber)
        countryCodeField = view?.findViewById(R.id.etCountryCode)
        flagImage = view?.findViewById(R.id.ivPhoneCountry)
        flagLabel = view?.findViewById(R.id.tvCountryFlag)
        countryCodePicker = view?.findViewById(R.id.ccp_signup)

        // Country code picker
        countryCodePicker?.enableHint(false)
        // Throws if the layout has no etPhoneNumber. Registering the field lets the picker judge
        // validity from its text.
        countryCodePicker?.registerPhoneNumberTextView(phoneField!!)

        //Select the country saved in the preferences
        try {
            // Any exception from the lookup, the list access or the flag load is swallowed, so the
            // screen still opens with no country applied and telCode left null.
            val position = -1 //-1 selects the saved country
            selectCountry(position)
        } catch (ex: Exception) {
        }

        // Click Listeners
        flagLabel?.setOnClickListener(CountryPickerClickListener(this))
        flagImage?.setOnClickListener(PhoneCountryClickListener(this))
        countryCodeField?.setOnClickListener(PhoneCountryPickerClickListener(this))
        nextButton?.setOnClickListener(PhoneNextClickListener(this))
        backButton?.setOnClickListener(OtpNavigateClickListener(this))

        // Utilities
        updatePhoneFormatter()

        // Validation
        phoneField?.addTextChangedListener(PhoneTextChangeListener(this))
        // Next starts enabled and orange whatever the field holds; the text listener can only
        // enable it again.
        enableNextButton()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A non-SignUpActivity host throws ClassCastException here.
        activity = getActivity() as SignUpActivity?
    }

    /**
     * Position -1 resolves the name saved in preferences; any other value takes the name at that
     * position in the activity's list. Both paths then look up the index in CountriesModel. That
     * one index is used in the activity's list for the flag and in CountriesModel's list for the
     * code and name, so the two lists are expected to share the same order.
     */
    fun selectCountry(position: Int) {
        var countryIndex = 0
        if (position == -1) {
            val usercountryname = PreferenceUtils.getCountryName(GlobalApplication.appContext)
            countryIndex = CountriesModel.getCountryIndex(usercountryname)
        } else {
            val countryName: String? = activity?.countriesDataList?.get(position)?.countryName
            countryIndex = CountriesModel.getCountryIndex(countryName)
        }
        // Throws if flagImage is null; if activity is null, Glide is given a null URL.
        Glide.with(this)
            .load(activity?.countriesDataList?.get(countryIndex)?.completeFlagURL)
            .into(flagImage!!)

        val countriesDataList: ArrayList<CountriesDTO>? = CountriesModel.countryDataList
        telCode = countriesDataList?.get(countryIndex)?.telCode
        countryCodeField?.setText(countriesDataList?.get(countryIndex)?.telCode)
        countriesDataList?.get(countryIndex)?.telCode
        val countryName: String? = countriesDataList?.get(countryIndex)?.countryName
        // Saving the name means a later call with -1 reselects this country.
        PreferenceUtils.saveUserCountry(countryName)

        countryCode = countriesDataList?.get(countryIndex)?.countryCode
        // Rebuilds the formatter so it matches the new telCode.
        updatePhoneFormatter()
    }

    private fun updatePhoneFormatter() {
        phoneFormatter?.let { phoneField?.removeTextChangedListener(it) }
        // The watcher takes a two-letter region, found from the country's dialling code.
        val region = telCode?.removePrefix("+")?.trim()?.toIntOrNull()
            ?.let { PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(it) }
        val formatter = PhoneNumberFormattingTextWatcher(region ?: "US")
        phoneFormatter = formatter
        phoneField?.addTextChangedListener(formatter)
    }

    /**
     * Returns true only when the country-code field is non-empty and the picker calls the
     * registered phone field valid.
     */
    fun validatePhoneNumber(showError: Boolean): Boolean {
        val countryCode =
            if (!countryCodeField?.text?.toString().isNullOrEmpty()) countryCodeField?.text
                ?.toString() else ""
        val phoneNumber = phoneField!!.text.toString()
        val isValid = if (!countryCode.isNullOrEmpty())
        {
            // toInt accepts a leading plus, so "+44" gives 44, but any other non-digit text throws
            // NumberFormatException. The !! on the next line throws if the picker is null.
            countryCodePicker?.setCountryForPhoneCode(countryCode.toInt())
            countryCodePicker?.isValid!!
        }
        else {
            false
        }
        // A valid number clears any error. An invalid one sets the error only when showError is
        // false, so a call with true leaves any earlier error as it was.
        if (isValid) {
            phoneField?.error = null
        } else if (!showError) {
            phoneField?.error = "Invalid phone number"
        }
        return isValid
    }

    fun enableNextButton() {
        nextButton?.setTextColor(resources.getColor(R.color.Orange_Color))
        nextButton?.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with code 1001 that carries COUNTRY_SELECTED_POSITION applies. If that
        // extra could not be read, the default -1 would reselect the saved country.
        if (resultCode == 1001 && data != null)
        {
            if (data.hasExtra("COUNTRY_SELECTED_POSITION"))
            {
                selectCountry(data.getIntExtra("COUNTRY_SELECTED_POSITION", -1))
            }
        }
    }
}

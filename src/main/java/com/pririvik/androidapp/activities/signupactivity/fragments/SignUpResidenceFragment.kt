/*
 * Collects the residence step of sign-up: a postal code field and a country chosen elsewhere,
 * whose position comes back through onActivityResult. The host SignUpActivity, captured in
 * onAttach, supplies countriesDataList. A result is looked up there by position, then by a
 * name-derived index, and stored in the public selected-country fields that listeners holding this
 * fragment can read. onCreateView must have run before a result arrives, because the flag view is
 * dereferenced with !!.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.utils.CountriesModel
import app.signup.fields.ResidenceBackClickListener
import app.signup.fields.ResidenceCountriesClickListener
import app.signup.fields.ResidenceCountryClickListener

class SignUpResidenceFragment : Fragment() {

    /**
     * Cast from the host in onAttach: null if there is no activity, and a ClassCastException if
     * the host is some other activity type.
     */
    var signUpActivity: SignUpActivity? = null

    private var nextButton: TextView? = null
    private var backButton: TextView? = null

    /**
     * Public, unlike the buttons, so code holding this fragment can read the entered postal code.
     */
    var postalCodeEditText: EditText? = null

    private var spinnerLayout: ConstraintLayout? = null

    private var flagImageView: ImageView? = null
    private var nationalityTextView: TextView? = null

    /**
     * These three stay null until a result with a valid position arrives, and each later valid
     * result overwrites them.
     */
    var selectedCountryName: String? = null
    var selectedCountryCode: String? = null
    var countryPositionInList: Int? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without this extra are ignored, whatever their requestCode or resultCode.
        if (data != null && data.hasExtra("COUNTRY_SELECTED_POSITION")) {
            // -1 marks a missing or unset position; nothing is updated in that case.
            val countryPositionInList = data.getIntExtra("COUNTRY_SELECTED_POSITION", -1)

            if (countryPositionInList != -1) {
                // If signUpActivity or its list is null, the name becomes null, while a position
                // outside the list makes get throw.
                selectedCountryName =
                    signUpActivity?.countriesDataList?.get(countryPositionInList)?.countryName
                // The stored index is recomputed from the name rather than copied from the result,
                // so they can differ; for example, a returned 5 whose name resolves to 3 stores 3.
                // The !! below needs that index to be non-null.
                this@SignUpResidenceFragment.countryPositionInList =
                    CountriesModel.getCountryIndex(selectedCountryName)
                // code, flag and name are read at the index resolved from the country name
                selectedCountryCode =
                    signUpActivity?.countriesDataList?.get(this@SignUpResidenceFragment.countryPositionInList!!)?.countryCode

                // Glide ties the load to this fragment's lifecycle.
                Glide.with(this@SignUpResidenceFragment)
                    .load(signUpActivity?.countriesDataList?.get(this@SignUpResidenceFragment.countryPositionInList!!)?.completeFlagURL)
                    .into(flagImageView!!)

                // Reveals the flag hidden in onCreateView, only after a valid selection.
                flagImageView?.visibility = View.VISIBLE

                nationalityTextView?.text =
                    signUpActivity?.countriesDataList?.get(this@SignUpResidenceFragment.countryPositionInList!!)?.countryName
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signUpActivity = activity as SignUpActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val layout = inflater.inflate(
            R.layout.activity_signup_select_residence,
            container,
            false
        )

        nextButton = layout?.findViewById(R.id.signupSelectResidence_tvNext)
        backButton = layout?.findViewById(R.id.signupSelectResidence_tvBack)

        spinnerLayout = layout?.findViewById(R.id.layoutSpinner)

        postalCodeEditText = layout?.findViewById(R.id.etPostalCode)

        flagImageView = layout?.findViewById(R.id.spinnerFlagImageView)
        nationalityTextView = layout?.findViewById(R.id.tvFirstNationality)

        // initially keep the flag hidden
        flagImageView?.visibility = View.GONE


        // Each listener receives this fragment itself, not the views, and is recreated on every
        // onCreateView.
        spinnerLayout?.setOnClickListener(
            ResidenceCountriesClickListener(this@SignUpResidenceFragment)
        )
        nextButton?.setOnClickListener(
            ResidenceCountryClickListener(this@SignUpResidenceFragment)
        )
        backButton?.setOnClickListener(ResidenceBackClickListener(this))

        return layout
    }


}

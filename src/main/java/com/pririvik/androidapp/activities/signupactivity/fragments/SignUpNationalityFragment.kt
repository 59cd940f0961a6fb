/*
 * Runs the nationality page of the sign-up wizard. Tapping the first or second nationality row
 * hands this fragment to a click listener. The picked country comes back through onActivityResult,
 * which stores its code and shows its flag and name. Only a first pick turns Next on; Next and
 * Back hand this fragment to NationalitySubmitClickListener and ResidencyClickListener.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.signup.fields.NationalityPickClickListener
import app.signup.fields.NationalitySubmitClickListener
import app.signup.fields.ResidencyClickListener
import app.signup.fields.SecondNationalityClickListener
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

/**
 * Wizard page of the first and (optional) second nationality, each picked in CountriesActivity.
 * firstNationality and secondNationality hold the picked country codes.
 */
class SignUpNationalityFragment : Fragment() {

    var signUpActivity: SignUpActivity? = null
    /**
     * Set to the same host reference as signUpActivity in onAttach.
     */
    var hostActivity: SignUpActivity? = null

    private var nextButton: TextView? = null
    private var backButton: TextView? = null

    private var firstNationalityLayout: ConstraintLayout? = null
    private var secondNationalityLayout: ConstraintLayout? = null
    private var firstNationalityFlag: ImageView? = null
    private var secondNationalityFlag: ImageView? = null
    private var firstNationalityTextView: TextView? = null
    private var secondNationalityTextView: TextView? = null

    var firstNationality: String? = null
    var secondNationality: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signUpActivity = activity as SignUpActivity?
        hostActivity = signUpActivity
    }

    /**
     * CountriesActivity returns the index of the picked country and, for the second pick, the
     * SECOND_NATIONALITY flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without the position extra are dropped. resultCode is not consulted, so the
        // extra alone decides whether a pick happened.
        if (data == null || !data.hasExtra("COUNTRY_SELECTED_POSITION")) return
        val position = data.getIntExtra("COUNTRY_SELECTED_POSITION", -1)
        // The position indexes the activity's country list. A -1 or an index past its end makes
        // getOrNull return null, and the result is then ignored instead of throwing.
        val country = signUpActivity?.countriesDataList?.getOrNull(position) ?: return
        if (data.getBooleanExtra("SECOND_NATIONALITY", false)) {
            secondNationality = country.countryCode
            showCountry(secondNationalityFlag, secondNationalityTextView, country.completeFlagURL, country.countryName)
        } else {
            // Only the first nationality unlocks Next; a second pick changes neither its colour
            // nor its enabled state.
            firstNationality = country.countryCode
            showCountry(firstNationalityFlag, firstNationalityTextView, country.completeFlagURL, country.countryName)
            nextButton?.setTextColor(resources.getColor(R.color.Orange_Color))
            nextButton?.isEnabled = true
        }
    }

    private fun showCountry(flag: ImageView?, label: TextView?, flagUrl: String?, name: String?) {
        if (flag != null) {
            // Glide.with(this) ties the image request to this fragment's lifecycle. A null label
            // is skipped and a null name clears the label's text.
            Glide.with(this).load(flagUrl).into(flag)
            flag.visibility = View.VISIBLE
        }
        label?.text = name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.activity_signup_select_nationality, container, false)
        nextButton = view?.findViewById(R.id.signupSelectNationality_tvNext)
        backButton = view?.findViewById(R.id.signupSelectNationality_tvBack)
        firstNationalityLayout = view?.findViewById(R.id.layoutFirstNationality)
        secondNationalityLayout = view?.findViewById(R.id.layoutSecondNationality)
        firstNationalityFlag = view?.findViewById(R.id.ivFirstNationalityCountryFlag)
        secondNationalityFlag = view?.findViewById(R.id.ivSecondNationalityCountryFlag)
        firstNationalityTextView = view?.findViewById(R.id.tvFirstNationality)
        secondNationalityTextView = view?.findViewById(R.id.tvSecondNationalityCountry)

        // flags stay hidden until a country is picked
        firstNationalityFlag?.visibility = View.GONE
        secondNationalityFlag?.visibility = View.GONE

        firstNationalityLayout?.setOnClickListener(NationalityPickClickListener(this))
        secondNationalityLayout?.setOnClickListener(SecondNationalityClickListener(this))
        nextButton?.setOnClickListener(NationalitySubmitClickListener(this))
        backButton?.setOnClickListener(ResidencyClickListener(this))
        // Next stays off until the first nationality is picked.
        nextButton?.setTextColor(resources.getColor(R.color.Orange_40percent))
        // Only a first-nationality result in onActivityResult turns this back on. The view is
        // rebuilt disabled each time, even if firstNationality already holds a code.
        nextButton?.isEnabled = false
        return view
    }
}

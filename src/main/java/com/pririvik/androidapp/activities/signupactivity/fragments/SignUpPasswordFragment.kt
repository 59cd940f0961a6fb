/*
 * Builds the password step of sign-up: it inflates the layout, keeps its field, labels and buttons
 * in public properties, and wires the click and text listeners. PasswordTextChangeListener reads
 * those properties and writes the has* flags, so the fragment and listener share this state.
 * onAttach must run before validatePasswordLength, which reads the length threshold from the host
 * activity.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.signup.fields.PasswordContinueClickListener
import app.signup.fields.PhoneNumberClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

class SignUpPasswordFragment : Fragment() {

    var nextButton: TextView? = null
    var backButton: TextView? = null

    /**
     * Set in onAttach; validatePasswordLength needs it for the length threshold.
     */
    var activity: SignUpActivity? = null
    var passwordField: EditText? = null
    var lengthLabel: TextView? = null
    var numberLabel: TextView? = null
    var specialCharLabel: TextView? = null
    var alphabetLabel: TextView? = null
    /**
     * Each flag stays false until the first text change, and only PasswordTextChangeListener
     * writes them.
     */
    var hasMinLength = false
    var hasNumber = false
    var hasSpecialChar = false
    var hasAlphabet = false

    companion object {
        const val ZERO = 0
    }

    fun validatePasswordLength(showError: Boolean): Boolean {
        // The !! throws if activity is null, as it is before onAttach. If passwordField is null,
        // toString on the null text yields "null", so the length compared is 4.
        val isValid: Boolean = passwordField?.text.toString().length >= activity?.PASSWORD_VALIDATION_LENGTH!!
        // Both the field error and the toast appear only when showError is false, so a call with
        // true is a silent check.
        if (!isValid && !showError) {
            passwordField?.error = "Please provide correct password"
        }
        if (!isValid && !showError) {
            Toast.makeText(getActivity(), "Please provide correct password.", Toast.LENGTH_LONG).show()
        }
        return isValid
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null host passes the nullable cast, but a host of any other type throws
        // ClassCastException.
        activity = getActivity() as SignUpActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate layout
        val view = inflater.inflate(R.layout.activity_signup_choose_password, container, false)

        // Assign views
        nextButton = view?.findViewById(R.id.signupChoosePassword_tvNext)
        backButton = view?.findViewById(R.id.signupChoosePassword_tvBack)
        view?.findViewById<EditText>(R.id.etConfirmPassword)
        passwordField = view?.findViewById(R.id.etPassword)
        alphabetLabel = view?.findViewById(R.id.tv1orMoreAlphabet)
        lengthLabel = view?.findViewById(R.id.tv10OrMoreCharacters)
        numberLabel = view?.findViewById(R.id.tv2OrMoreNumbers)
        specialCharLabel = view?.findViewById(R.id.tv2OrMoreSpecialCharacters)

        // Click Listeners
        nextButton?.setOnClickListener(PasswordContinueClickListener(this))
        backButton?.setOnClickListener(PhoneNumberClickListener(this))


        // Utilities
        nextButton?.setTextColor(resources.getColor(R.color.Orange_40percent))

        // Validation
        passwordField?.addTextChangedListener(PasswordTextChangeListener(this))


        return view
    }

}

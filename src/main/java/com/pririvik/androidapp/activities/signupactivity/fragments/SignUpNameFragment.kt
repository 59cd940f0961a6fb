/*
 * Collects the first and last name and a name-order choice for the sign-up wizard. Each keystroke
 * in either field runs updateNextButton, which calls validateNames strictly and recolours Next.
 * validateNames also stores per-field flags that showErrors reads, so showErrors reflects
 * whichever validateNames call ran last. The radio group reports to onCheckedChanged, and the Next
 * and Back clicks go to NameSubmitClickListener and NameNavClickListener, each given this
 * fragment.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.fields.NameNavClickListener
import app.signup.fields.NameSubmitClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

/**
 * Wizard page of the first and last name and the order they are shown in. selectedGender holds
 * the chosen name format ("FirstNameFirst" or "LastNameFirst"), which the page hands on with the
 * names.
 */
class SignUpNameFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

    var signUpActivity: SignUpActivity? = null

    private var nextButton: TextView? = null
    private var backButton: TextView? = null

    var firstNameField: EditText? = null
    var lastNameField: EditText? = null

    /**
     * The name format radio group.
     */
    var genderGroup: RadioGroup? = null

    val firstNameFirstValue: String = "FirstNameFirst"
    val lastNameFirstValue: String = "LastNameFirst"

    var selectedGender: String? = firstNameFirstValue

    private var firstNameValid = false
    private var lastNameValid = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is an activity of another type.
        signUpActivity = activity as SignUpActivity?
    }

    /**
     * A name needs at least the activity's VALIDATION_LENGTH characters. With skipBlankValues a
     * field still left blank does not count as invalid (used while typing).
     */
    fun validateNames(skipBlankValues: Boolean): Boolean {
        // Falls back to 2 when no activity is attached. Names are trimmed, so with a minimum of 2,
        // "  Al " passes as "Al" while "A" fails. A blank field passes only when skipBlankValues
        // is true.
        val minLength = signUpActivity?.VALIDATION_LENGTH ?: 2
        val firstName = firstNameField?.text?.toString()?.trim() ?: ""
        val lastName = lastNameField?.text?.toString()?.trim() ?: ""
        firstNameValid = firstName.length >= minLength || (skipBlankValues && firstName.isEmpty())
        lastNameValid = lastName.length >= minLength || (skipBlankValues && lastName.isEmpty())
        return firstNameValid && lastNameValid
    }

    fun showErrors() {
        // Only the flags set false by the latest validateNames call get an error, so validateNames
        // has to run first.
        if (!firstNameValid) firstNameField?.error = getString(R.string.validation_first_name)
        if (!lastNameValid) lastNameField?.error = getString(R.string.validation_last_name)
    }

    fun clearErrors() {
        firstNameField?.error = null
        lastNameField?.error = null
    }

    fun updateNextButton() {
        val complete = validateNames(false)
        // Next is only recoloured here, not disabled, so taps still reach NameSubmitClickListener
        // while the names are incomplete.
        nextButton?.setTextColor(resources.getColor(if (complete) R.color.Orange_Color else R.color.Orange_40percent))
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id other than the last-name-first button, including -1 when the group is cleared,
        // falls back to first-name-first.
        selectedGender = if (checkedId == R.id.rbLastNameFirst) lastNameFirstValue else firstNameFirstValue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.activity_signup_personal_info, container, false)
        nextButton = view?.findViewById(R.id.signupPersonalInfo_tvNext)
        backButton = view?.findViewById(R.id.signupPersonalInfo_tvBack)
        firstNameField = view?.findViewById(R.id.etFirstName)
        lastNameField = view?.findViewById(R.id.etLastName)
        genderGroup = view?.findViewById(R.id.radioGroup_nameFormat)

        // One watcher serves both fields and only afterTextChanged acts, so the colour is
        // recomputed once per edit of either name.
        val nameWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        firstNameField?.addTextChangedListener(nameWatcher)
        lastNameField?.addTextChangedListener(nameWatcher)
        genderGroup?.setOnCheckedChangeListener(this)

        nextButton?.setOnClickListener(NameSubmitClickListener(this))
        backButton?.setOnClickListener(NameNavClickListener(this))
        // Starts dimmed, matching two empty fields.
        nextButton?.setTextColor(resources.getColor(R.color.Orange_40percent))
        return view
    }
}

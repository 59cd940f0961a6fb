/*
 * After every edit to the password field, re-runs four checks on the whole text, sets each rule
 * label to green with a tick or red with a cross, and stores each outcome in the fragment's has*
 * flags. Those flags are then combined with the fragment's own length check to decide how the Next
 * button looks. It reads and writes the fragment's public views and fields directly, so they must
 * be assigned in onCreateView before any text change arrives.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.text.Editable
import android.text.TextWatcher
import com.pririvik.androidapp.R
import java.util.regex.Pattern

class PasswordTextChangeListener(private val fragment: SignUpPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Reads the field itself rather than the s argument, and throws if passwordField is null.
        val str: String = fragment.passwordField!!.text.toString()

        //- Contains atleast 8 characters
        if (str!!.length >= 8) {
            fragment.lengthLabel?.setTextColor(fragment.resources.getColor(R.color.Green_Color))
            fragment.lengthLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick, 0, 0, 0)
            fragment.hasMinLength = true
        } else {
            fragment.lengthLabel?.setTextColor(fragment.resources.getColor(R.color.Red_Color))
            fragment.lengthLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross, 0, 0, 0)
            fragment.hasMinLength = false
        }
        //- Contains atleast 1 number
        if (Pattern.compile(".*([0-9]).*").matcher(str).matches()) {
            fragment.numberLabel?.setTextColor(fragment.resources.getColor(R.color.Green_Color))
            fragment.numberLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick, 0, 0, 0)
            fragment.hasNumber = true
        } else {
            fragment.numberLabel?.setTextColor(fragment.resources.getColor(R.color.Red_Color))
            fragment.numberLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross, 0, 0, 0)
            fragment.hasNumber = false
        }

        //- Contains atleast 1 special character
        if (Pattern.compile(".*([\$&+,:;=?@#|!`~_*()^%]).*").matcher(str).matches()) {
            fragment.specialCharLabel?.setTextColor(fragment.resources.getColor(R.color.Green_Color))
            fragment.specialCharLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick, 0, 0, 0)
            fragment.hasSpecialChar = true
        } else {
            fragment.specialCharLabel?.setTextColor(fragment.resources.getColor(R.color.Red_Color))
            fragment.specialCharLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross, 0, 0, 0)
            fragment.hasSpecialChar = false
        }
        //- Contains atleast 1 uppercase letter
        if (Pattern.compile(".*[A-Z]+.*").matcher(str).matches()) {
            fragment.alphabetLabel?.setTextColor(fragment.resources.getColor(R.color.Green_Color))
            fragment.alphabetLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick, 0, 0, 0)
            fragment.hasAlphabet = true
        } else {
            fragment.alphabetLabel?.setTextColor(fragment.resources.getColor(R.color.Red_Color))
            fragment.alphabetLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross, 0, 0, 0)
            fragment.hasAlphabet = false
        }

        //- Enable "Next" button
        if (!fragment.validatePasswordLength(true) || !fragment.hasMinLength || !fragment.hasNumber || !fragment.hasSpecialChar || !fragment.hasAlphabet) {
            fragment.nextButton?.setTextColor(fragment.resources.getColor(R.color.Orange_40percent))
        } else {
            fragment.nextButton?.setTextColor(fragment.resources.getColor(R.color.Orange_Color))
            fragment.nextButton?.isEnabled=true
        }
    }
}

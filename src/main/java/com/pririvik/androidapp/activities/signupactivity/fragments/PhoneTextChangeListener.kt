/*
 * After each edit, asks the fragment to validate the number without showing an error and enables
 * Next on success; a failing number leaves the button as it was.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.text.Editable
import android.text.TextWatcher

class PhoneTextChangeListener(private val fragment: SignUpPhoneNumberFragment) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun afterTextChanged(editable: Editable?) {
        if (fragment.validatePhoneNumber(true)) {
            fragment.enableNextButton()
        }
    }
}

/*
 * Email step of sign-up: an email field, a dimmed next button and a back button, with both buttons
 * wired to listeners that receive this fragment. A private text watcher calls validateEmail
 * silently on every edit. Once the text matches Android's email address pattern, the watcher turns
 * the next button bright and enables it. Calling validateEmail with false also shows the localized
 * error on the field.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.fields.EmailBackClickListener
import app.signup.fields.EmailSubmitClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

class SignUpEmailFragment : Fragment() {

    private var nextButton: TextView? = null
    private var backButton: TextView? = null
    var signUpActivity: SignUpActivity? = null
    var emailField: EditText? = null

    fun validateEmail(dontDisplayError: Boolean): Boolean {
        val emailAddress = emailField?.text.toString()
        return if (Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            true
        } else {
            if (!dontDisplayError) {
                emailField?.error = resources.getString(R.string.validation_email_address)
            }
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signUpActivity = activity as SignUpActivity?
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.activity_signup_email_address,
            container, false)

        nextButton = view?.findViewById(R.id.signupEmailAddress_tvNext)
        backButton = view?.findViewById(R.id.signupEmailAddress_tvBack)
        emailField = view?.findViewById(R.id.etEmailAddress)

        nextButton?.setOnClickListener(EmailSubmitClickListener(this))
        backButton?.setOnClickListener(EmailBackClickListener(this))
        emailField?.addTextChangedListener(OnTextChangeListener(this))
        // Next starts dimmed until the watcher sees a valid address.
        nextButton?.setTextColor((resources.getColor(R.color.Orange_40percent)))
        return view
    }

    private class OnTextChangeListener(private val fragment: SignUpEmailFragment) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Passes true so typing never puts an error on the field; only the button's color and
            // enabled state change.
            if (fragment.validateEmail(true)) {
                fragment.nextButton?.setTextColor(
                    fragment.resources.getColor(R.color.Orange_Color)
                )
                fragment.nextButton?.isEnabled = true

            } else {
                // A failing address only dims the color; the enabled state is left as it was.
                fragment.nextButton?.setTextColor(fragment.resources.getColor(R.color.Orange_40percent))
            }
        }
    }

    companion object {
        const val initialValue: Int = 0
    }
}

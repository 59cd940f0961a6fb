/*
 * Shows the date-of-birth step of sign-up: a tappable date field, a dimmed continue button and a
 * back button, each wired to a listener that receives this fragment. Every change to the field's
 * text runs areAllFieldsValidated through the private text watcher. The watcher brightens and
 * enables the continue button once the text is at least two characters long, and dims it
 * otherwise. Fields such as dobField, dobValue and signUpActivity are public so the listeners
 * built from this fragment can reach them.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.fields.DobBackClickListener
import app.signup.fields.DobContinueClickListener
import app.signup.fields.DobDateSetListener
import app.signup.fields.DobPickerClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

class FirstDOBFragment : Fragment() {

    private var nextButton: TextView? = null
    private var backButton: TextView? = null
    var dividerLine: View? = null
    var signUpActivity: SignUpActivity? = null
    var dobField: TextView? = null
    var dobValue: String? = null

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * Treats any text of two or more characters as valid. Shorter text, such as an empty field,
     * sets the localized error on the field and returns false.
     */
    fun areAllFieldsValidated(): Boolean {
        return if (dobField?.text.toString().length >= 2) {
            true
        } else {
            dobField?.error = getString(R.string.validation_dob)
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the host activity; a host that is not a SignUpActivity makes this cast throw.
        signUpActivity = activity as SignUpActivity?
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? =
            inflater.inflate(R.layout.activity_sign_up_initial_born, container, false)
        nextButton = view?.findViewById(R.id.signupBorn_tvNext)
        backButton = view?.findViewById(R.id.signupBorn_tvBack)
        dobField = view?.findViewById(R.id.etDOB)
        dividerLine = view?.findViewById(R.id.tvLabelLineOrange)

        // One date-set listener is created here and handed to the picker click listener, and both
        // are given this fragment.
        var dobDateSetListener = DobDateSetListener(this)
        dobField?.setOnClickListener(DobPickerClickListener(this, dobDateSetListener))
        nextButton?.setOnClickListener(DobContinueClickListener(this))
        backButton?.setOnClickListener(DobBackClickListener(this))
        // Continue starts dimmed, and only the text watcher below brightens it.
        nextButton?.setTextColor(resources.getColor(R.color.Orange_40percent))
        dobField?.addTextChangedListener(OnTextChangeListener(this))
        return view
    }

    private class OnTextChangeListener(private val fragment: FirstDOBFragment) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Because this calls areAllFieldsValidated, editing the text below two characters also
         * puts the error on the field. The else branch changes only the color, not the enabled
         * state.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (fragment.areAllFieldsValidated()) {
                fragment.nextButton?.setTextColor(
                    fragment.resources.getColor(R.color.Orange_Color)
                )
                fragment.nextButton?.isEnabled = true
            } else {
                fragment.nextButton?.setTextColor(
                    fragment.resources.getColor(R.color.Orange_40percent)
                )
            }
        }
    }
}

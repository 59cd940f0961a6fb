/*
 * Final sign-up step, where the user accepts the terms of use and the privacy policy with two
 * switches, may turn on two kinds of notification, and submits through a register button. The
 * register button follows the two acceptance switches: updateRegisterButton runs once while the
 * view is built, and the checked-change listeners attached to those switches are given this
 * fragment. Enabling and disabling always pair the button's enabled state with its background
 * opacity. onServiceError restores the button and hides the loading image so the user can submit
 * again. The notification switches and loadingView are public so the external listeners can use
 * them.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.fields.CompleteProcessCheckedListener
import app.signup.fields.CompleteProcessNavListener
import app.signup.fields.CompleteProcessSubmitListener
import app.signup.fields.CompleteProcessSwitchListener
import app.signup.fields.PrivacyLinkClickListener
import app.signup.fields.TermsLinkClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

class SignUpCompleteProcessFragment : Fragment() {
    var signUpActivity: SignUpActivity? = null
    private var backTextView: TextView? = null
    private var privacyPolicyLabel: TextView? = null
    private var termsOfUseLabel: TextView? = null
    var enableNotificationSwitch: Switch? = null
    private var registerButton: Button? = null
    private var termsOfUseSwitch: Switch? = null
    private var privacyPolicySwitch: Switch? = null
    var emailNotificationSwitch: Switch? = null
    var loadingView: ImageView? = null

    // Registration is allowed only once both the terms of use and the privacy policy are accepted.
    fun updateRegisterButton() {
        // Both switches are dereferenced with !!, so this must run only after onCreateView has
        // found them. Calling it earlier, or with a layout lacking either switch, throws.
        if (termsOfUseSwitch!!.isChecked && privacyPolicySwitch!!.isChecked) {
            enableRegisterButton()
        } else {
            disableRegisterButton()
        }
    }

    fun disableRegisterButton() {
        // An alpha of 77 out of 255 leaves the background at about 30 percent opacity as the
        // disabled look.
        registerButton?.background?.setAlpha(77)
        registerButton?.isEnabled = false
    }

    fun enableRegisterButton() {
        // Full opacity, 255, undoes the dimming applied in disableRegisterButton.
        registerButton?.background?.setAlpha(255)
        registerButton?.isEnabled = true
    }

    /**
     * Re-enables the button whatever the switch states are, and hides the loading image.
     */
    fun onServiceError() {
        enableRegisterButton()
        loadingView?.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signUpActivity = activity as SignUpActivity?
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var nextButton: TextView?
        val view: View? = inflater.inflate(R.layout.activity_signup_complete_process,
            container, false)
        if (view != null) {
            nextButton = view.findViewById(R.id.signupCompleteProcess_tvNext)
        }
        backTextView = view?.findViewById(R.id.signupCompleteProcess_tvBack)

        registerButton = view?.findViewById(R.id.signupCompleteProcess_btnRegisterNow)
        termsOfUseSwitch = view?.findViewById(R.id.switch_TermsOfUse)
        privacyPolicySwitch = view?.findViewById(R.id.switch_PrivacyPolicy)
        emailNotificationSwitch = view?.findViewById(R.id.switch_EnableEmailNotification)
        enableNotificationSwitch = view?.findViewById(R.id.switch_EnableNotification)
        privacyPolicyLabel = view?.findViewById(R.id.signupCompleteProcess_tvLabelPrivacyPolicy)
        termsOfUseLabel = view?.findViewById(R.id.signupCompleteProcess_tvLabelTermsofUse)
        loadingView = view?.findViewById(R.id.viewLoading)

        termsOfUseLabel?.setOnClickListener(TermsLinkClickListener(this))
        privacyPolicyLabel?.setOnClickListener(PrivacyLinkClickListener(this))
        registerButton?.setOnClickListener(CompleteProcessSubmitListener(this))
        backTextView?.setOnClickListener(CompleteProcessNavListener(this))
        // Sets the initial state before the checked-change listeners are attached, so this first
        // check reads the switches as inflated rather than through a listener.
        updateRegisterButton()

        // Each acceptance switch gets its own listener class, and both are given this fragment.
        termsOfUseSwitch?.setOnCheckedChangeListener(CompleteProcessCheckedListener(this))
        privacyPolicySwitch?.setOnCheckedChangeListener(CompleteProcessSwitchListener(this))

        return view
    }

    companion object {
        const val initialValue: Int = 0
    }
}

/*
 * Shows the welcome step of sign-up and hands its next and back taps to listeners that receive
 * this fragment. The host SignUpActivity is kept from onAttach, and the buttons exist only after
 * onCreateView.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import app.signup.fields.WelcomeAccountClickListener
import app.signup.fields.WelcomeNavigateClickListener

class SignUpWelcomeFragment : Fragment() {

    private var nextButton: TextView? = null
    private var backButton: TextView? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null if detached, and a ClassCastException is thrown if the host is not a SignUpActivity.
     */
    var signUpActivity: SignUpActivity? = null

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
            R.layout.activity_sign_up_new_welcome,
            container,
            false
        )


        nextButton = layout?.findViewById(R.id.signupWelcome_tvNext)

        backButton = layout?.findViewById(R.id.signupWelcome_tvBack)

        // New listeners are bound to this fragment on every view creation, so a recreated view
        // gets fresh ones.
        nextButton?.setOnClickListener(
            WelcomeNavigateClickListener(this@SignUpWelcomeFragment)
        )

        backButton?.setOnClickListener(
            WelcomeAccountClickListener(this@SignUpWelcomeFragment)
        )

        return layout
    }

}

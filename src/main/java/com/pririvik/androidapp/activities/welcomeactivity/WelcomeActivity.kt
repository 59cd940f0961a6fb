/*
 * Shows the sign-up completion screen with the user's first name, read from the session
 * preference, and a return-home button whose tap goes to a listener given this activity.
 */
package com.pririvik.androidapp.activities.welcomeactivity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.utils.UserSessionPreference
import app.welcome.listeners.WelcomeHomeClickListener

class WelcomeActivity : AppCompatActivity() {

    companion object {
        /**
         * Used as the index of the first entry in the session's profile object.
         */
        const val DEFAULT_VALUE = 0
    }

    private var returnHomeButton: Button? = null
    private var nameTextView: TextView? = null

    /**
     * Filled in onCreate from profile entry 0 cast to UsersModel. An empty profile or an entry of
     * another type throws, and a null firstName becomes the text "null".
     */
    private var userName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_completed_final)

        //fetch user first Name from session preference
        userName = (UserSessionPreference.getInstance().getProfileObject()[DEFAULT_VALUE] as UsersModel).firstName.toString()

        returnHomeButton = findViewById(R.id.signupCompleted_btnReturnHome)
        nameTextView = findViewById(R.id.tvName)

        returnHomeButton?.setOnClickListener(WelcomeHomeClickListener(this))

        nameTextView?.text = userName
    }
}

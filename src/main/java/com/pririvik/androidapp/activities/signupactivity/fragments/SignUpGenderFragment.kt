/*
 * Gender step of sign-up: a radio group whose choice is mapped to a code stored in selectedGender,
 * plus next and back buttons wired to listeners that receive this fragment. The fragment itself
 * listens to the radio group. Each checked change compares the chosen button's visible label with
 * the localized strings and picks the matching code. Next starts dimmed and is brightened and
 * enabled by a selection.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signup.fields.GenderNavClickListener
import app.signup.fields.GenderSubmitClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity

class SignUpGenderFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

    private var nextButton: TextView? = null
    private var backButton: TextView? = null
    var signUpActivity: SignUpActivity? = null
    private var genderGroup: RadioGroup? = null

    val maleValue: String = "M"
    val femaleValue: String = "F"
    val nonBinaryValue: String = "non_binary"
    val noneOfTheseValue: String = "none_of_these"
    val preferNotToSayValue: String = "not_preferred_to_say"

    /**
     * Empty until a radio button is checked; afterwards it holds one of the five codes above.
     */
    var selectedGender: String = ""

    companion object {
        const val initialValue: Int = 0
    }

    fun updateNextButton() {
        nextButton?.setTextColor(resources.getColor(R.color.Orange_Color))
        nextButton?.isEnabled = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signUpActivity = activity as SignUpActivity?
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The cast assumes the checked id belongs to a RadioButton inside the group; a null group
        // or a missing view makes the cast throw.
        val radio: RadioButton = group?.findViewById<View>(checkedId) as RadioButton
        if (radio.isChecked) {
            val gender = radio.text.toString()

            // Matching uses the displayed label, so it depends on the current locale's strings.
            // Any label that matches none of the four strings falls to noneOfTheseValue.
            selectedGender = when (gender) {
                getString(R.string.AccRegistration_Male) -> maleValue
                getString(R.string.AccRegistration_Female) -> femaleValue
                getString(R.string.AccRegistration_Non_binary) -> nonBinaryValue
                getString(R.string.AccRegistration_Prefer_not_to_say) -> preferNotToSayValue
                else -> noneOfTheseValue
            }
            // Runs only after a checked button is found, so next is enabled only once a choice
            // exists.
            updateNextButton()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.activity_signup_choose_gender,
            container, false)
        nextButton = view?.findViewById(R.id.signupChooseGender_tvNext)
        backButton = view?.findViewById(R.id.signupChooseGender_tvBack)
        genderGroup = view?.findViewById(R.id.radioGroup_gender)

        genderGroup?.setOnCheckedChangeListener(this)
        nextButton?.setOnClickListener(GenderSubmitClickListener(this))
        backButton?.setOnClickListener(GenderNavClickListener(this))
        // Dimmed at start; updateNextButton is the only place that brightens it.
        nextButton?.setTextColor(resources.getColor(R.color.Orange_40percent))
        return view
    }
}

/*
 * Runs when the save button is tapped. It shows the progress bar, maps the checked gender and
 * name-format radio buttons to values on the activity, and validates the names. It then decides
 * whether to save with or without phone validation. saveProfile is reached only after
 * validateNames(false) passes, and the bar is hidden at the end unless activity.saving is set.
 */
package app.editprofile

import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class SaveProfileClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.progressBar?.visibility = View.VISIBLE

        // With no gender checked, checkedRadioButtonId is -1, findViewById finds nothing, and the
        // null result falls to genderNoneOfThese.
        val gender =
            activity.findViewById<View>(activity.genderGroup!!.checkedRadioButtonId) as RadioButton?
        if (gender != null) {
            val selectedType = gender.text

            // The button label is compared with the localized strings, so a label matching none of
            // the four falls back to genderNoneOfThese.
            if (selectedType == activity.getString(R.string.AccRegistration_Male)
            ) {
                activity.gender = activity.genderMale
            } else if (selectedType == activity.getString(
                    R.string.AccRegistration_Female
                )
            ) {
                activity.gender = activity.genderFemale
            } else if (selectedType == activity.getString(
                    R.string.AccRegistration_Non_binary
                )
            ) {
                activity.gender = activity.genderNonBinary
            } else if (selectedType == activity.getString(
                    R.string.AccRegistration_Prefer_not_to_say
                )
            ) {
                activity.gender = activity.genderPreferNotToSay
            } else {
                activity.gender = activity.genderNoneOfThese
            }
        } else {
            activity.gender = activity.genderNoneOfThese
        }

        val btn = activity.findViewById<View>(activity.nameFormatGroup!!.checkedRadioButtonId) as RadioButton
        val selectedtext = btn.text

        val format = activity.getString(R.string.AccRegistration_LastNameFirstName)
        val firstNameFirstFormat = activity.getString(R.string.AccRegistration_FirstNameLastName)

        // The match ignores case, and any other label gives "FirstNameFirst".
        if (selectedtext.toString().equals(format, true)) {
            activity.nameFormat = "LastNameFirst"
        } else {
            activity.nameFormat = "FirstNameFirst"
        }

        // If the names fail validation, nothing is saved and control falls through to hiding the
        // bar.
        if (activity.validateNames(false)) {
            // A missing or placeholder phone number is saved without phone validation
            if ((activity.countryCodeField?.text?.toString().isNullOrEmpty()) &&
                activity.phoneNumberField?.text?.toString().equals("-")
            ) {
                activity.saveProfile()
            } else if (activity.countryCodeField?.text?.toString()
                    .isNullOrEmpty() && activity.phoneNumberField?.text?.toString()
                    .isNullOrEmpty()
            ) {
                activity.saveProfile()
            } else if (activity.countryCodeField?.text.toString().isEmpty()) {
                Toast.makeText(
                    activity,
                    "Select country code",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // A code is present, so the number is checked before saving; a failed check only
                // shows a toast.
                if (activity.validatePhoneNumber(false)) {
                    activity.saveProfile()
                } else {
                    Toast.makeText(
                        activity,
                        "Invalid phone number",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // A save that started keeps the spinner until its reply arrives.
        if (!activity.saving) activity.progressBar?.visibility = View.GONE
    }
}

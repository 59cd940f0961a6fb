/*
 * Opens CountriesActivity for a result when the second nationality field is tapped, then sets
 * slide animations for the screen change.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.countriesactivity.CountriesActivity
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNationalityFragment

// Listener for second nationality field
class SecondNationalityClickListener(
    private val fragment: SignUpNationalityFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Request code 1001 is what this fragment's onActivityResult receives back with the
        // result.
        fragment.startActivityForResult(
            android.content.Intent(
                fragment.getActivity(),
                CountriesActivity::class.java
            ).apply {
                // The SPINNER_TYPE extra marks this request as being for the second nationality
                // field.
                putExtra("SPINNER_TYPE", "SECOND_NATIONALITY")
            },
            1001
        )
        fragment.hostActivity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}

/*
 * Reacts to any checkbox change on the final sign-up screen by having the fragment recompute its
 * register button. The new checked state is not used here.
 */
package app.signup.fields

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCompleteProcessFragment

class CompleteProcessCheckedListener(private val fragment: SignUpCompleteProcessFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.updateRegisterButton()
    }
}

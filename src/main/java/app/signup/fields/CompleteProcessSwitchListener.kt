/*
 * Recomputes the register button whenever a notification switch on the final screen changes. Like
 * the checkbox listener, it ignores the new checked value itself.
 */
package app.signup.fields

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCompleteProcessFragment

class CompleteProcessSwitchListener(private val fragment: SignUpCompleteProcessFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.updateRegisterButton()
    }
}

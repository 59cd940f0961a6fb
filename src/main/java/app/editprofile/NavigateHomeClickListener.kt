/*
 * On the dialog button, returns to HomeActivity with CLEAR_TOP and NEW_TASK, so activities above
 * an existing HomeActivity are removed. It then finishes the edit screen.
 */
package app.editprofile

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity

class NavigateHomeClickListener(private val activity: EditProfileActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val mActivity =
            Intent(activity, HomeActivity::class.java)
        mActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(mActivity)
        activity.finish()
    }
}

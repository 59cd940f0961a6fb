/*
 * Starts account deletion for the signed-in user once the delete button is confirmed, then shows
 * the progress bar.
 */
package app.editprofile

import android.content.DialogInterface
import android.view.View
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.utils.UserSessionPreference

class DeleteAccountConfirmListener(private val activity: EditProfileActivity?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, arg1: Int) {

        // The first stored profile object supplies the id, so the session must hold at least one
        // profile.
        val pjd_id = UserSessionPreference.getInstance().profileObject[0].aD_ID

        activity!!.homeViewModel.callAzureDeleteAccountService(pjd_id)

        if (activity.progressBar != null) activity.progressBar!!.visibility = View.VISIBLE
    }
}

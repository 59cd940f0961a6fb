/*
 * A stateless dialog button handler shared through one static instance; on a click it reads a
 * static int from EditProfileActivity and makes no call on the dialog.
 */
package app.editprofile;

import android.content.DialogInterface;

import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity;

public final class EditProfileCancelListener implements DialogInterface.OnClickListener {
    public static final EditProfileCancelListener INSTANCE = new EditProfileCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultCode = EditProfileActivity.defaultCode;
    }
}

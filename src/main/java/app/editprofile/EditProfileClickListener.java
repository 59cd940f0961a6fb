/*
 * A stateless dialog button handler shared through one static instance; on a click it reads a
 * static int from EditProfileActivity and makes no call on the dialog.
 */
package app.editprofile;

import android.content.DialogInterface;

import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity;

public final class EditProfileClickListener implements DialogInterface.OnClickListener {
    public static final EditProfileClickListener INSTANCE = new EditProfileClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultCode = EditProfileActivity.defaultCode;
    }
}

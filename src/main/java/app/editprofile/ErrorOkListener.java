package app.editprofile;

import android.content.DialogInterface;

/**
 * OK of an error dialog: closes the dialog. Stateless, so the single shared instance serves every
 * dialog that uses it.
 */
public final class ErrorOkListener implements DialogInterface.OnClickListener {
    public static final ErrorOkListener instance = new ErrorOkListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

package app.startup

import android.content.DialogInterface
import com.pririvik.androidapp.activities.ServerMaintenanceActivity

// Closes the maintenance screen when the dialog button is pressed
class ServerMaintenanceClickListener(private val activity: ServerMaintenanceActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val ZERO = ServerMaintenanceActivity.NO_VALUE
        activity.finish()
    }
}

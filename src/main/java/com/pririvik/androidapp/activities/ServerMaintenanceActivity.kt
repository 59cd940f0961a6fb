/*
 * Shows a server-maintenance dialog when the activity is created. The dialog can't be cancelled,
 * has a custom bold title view, and its OK button is handled by ServerMaintenanceClickListener.
 */
package com.pririvik.androidapp.activities

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.startup.ServerMaintenanceClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.utils.GlobalUtils

class ServerMaintenanceActivity : AppCompatActivity() {
    companion object {
        const val NO_VALUE = 0
    }


    fun displayServerMaintenanceAlertDialog() {
        val titleSpan: String =
            getString(R.string.we_apologize)
        val messageSpan: String =
            getString(R.string.server_maintenance_message)
        // A plain TextView stands in for the dialog title so that padding, weight, colour and size
        // can be set. The padding is 24 dp on each side and 16 dp top and bottom, converted to
        // pixels by GlobalUtils.dpToPx.
        val titleTextView = TextView(this)
        titleTextView.setPadding(
            GlobalUtils.dpToPx(24),
            GlobalUtils.dpToPx(16),
            GlobalUtils.dpToPx(24),
            GlobalUtils.dpToPx(16)
        )
        titleTextView.text = titleSpan
        titleTextView.setTypeface(null, Typeface.BOLD)
        titleTextView.setTextColor(Color.BLACK)
        // Using the COMPLEX_UNIT_SP unit makes the 16 size follow the user's font-scale setting.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setMessage(messageSpan)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), ServerMaintenanceClickListener(this))
        // The custom title has to be set on the builder before create(), since the dialog is built
        // from the builder's state at that moment.
        builder.setCustomTitle(titleTextView)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_maintenance)
        displayServerMaintenanceAlertDialog()
    }
}

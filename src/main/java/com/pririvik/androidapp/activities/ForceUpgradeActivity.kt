/*
 * Shows a dialog that can't be dismissed as soon as the activity is created, and its only button
 * hands control to ForceUpgradeClickListener. The screen reports itself to analytics under a fixed
 * view name.
 */
package com.pririvik.androidapp.activities

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.startup.ForceUpgradeClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.analytics.IAnalytics

class ForceUpgradeActivity : AppCompatActivity(), IAnalytics {
    companion object {
        const val DEFAULT_INT = 0
    }

    val APP_PACKAGE_NAME = "com.pririvik.androidapp"
    /**
     * The getter always returns FORCED_UPGRADE and the setter discards any value it is given.
     */
    override var analyticViewName: String?
        get() = "FORCED_UPGRADE"
        set(value) {}

    fun displayForcedUpgradeAlertDialog() {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setMessage(resources.getString(R.string.forced_upgrade_message))
            .setTitle(resources.getString(R.string.thank_you))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok), ForceUpgradeClickListener(this))
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_upgrade)
        displayForcedUpgradeAlertDialog()
    }
}

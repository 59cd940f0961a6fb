/*
 * Base activity that redirects or hands setup to its subclass. onCreate inflates the subclass's
 * layout from getContentViewId and colours the system bars. It then either opens
 * ForceUpgradeActivity, ServerMaintenanceActivity or HomeActivity and finishes itself, or calls
 * onCreateFromParent. Subclasses therefore put their setup in onCreateFromParent rather than
 * onCreate. attachBaseContext wraps every subclass's context in the device locale.
 */
package com.pririvik.androidapp.activities.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.ForceUpgradeActivity
import com.pririvik.androidapp.activities.ServerMaintenanceActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.language.LocaleHelper
import com.pririvik.androidapp.utils.GlobalUtils

abstract class BaseActivity : AppCompatActivity()
{
  /**
   * When true at onCreate, the user is sent to HomeActivity and subclass setup is skipped.
   */
  var isAppProcessKilled = false

  var versionCode: Int = 3063

  /**
   * Runs only when no redirect branch fires, after the layout is already inflated.
   */
  abstract fun onCreateFromParent(savedInstanceState: Bundle?)

  abstract fun getContentViewId(): Int

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    // Inflated before the redirect checks, so it happens even when the activity finishes
    // immediately.
    setContentView(getContentViewId())

    setStatusBarColor()

    if (isForcedUpgradeRequired())
    {
      startActivity(Intent(this, ForceUpgradeActivity::class.java))
      // Finishing means Back from the redirect screen does not return here.
      finish()
    }
    // the maintenance flag is fixed to "NO" in this build
    else if ("NO".isNotEmpty() && "NO".equals("Yes", ignoreCase = true))
    {
      startActivity(Intent(this, ServerMaintenanceActivity::class.java))
      finish()
    }
    else if (isAppProcessKilled)
    {
      // If app process is killed, this will reinitialize the app for the user.
      startActivity(Intent(this, HomeActivity::class.java))
      finish()
    }
    else
    {
      onCreateFromParent(savedInstanceState)
    }
  }

  fun setStatusBarColor()
  {
    val window: Window = window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Bar colours take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is added above.
    window.statusBarColor = resources.getColor(R.color.colorPrimary)
    window.navigationBarColor = resources.getColor(R.color.colorPrimary)
  }

  override fun attachBaseContext(newBase: Context?)
  {
    // The locale comes from the application context, not from newBase.
    super.attachBaseContext(LocaleHelper.onAttach(newBase, GlobalUtils.getDeviceLocale(GlobalApplication.appContext).toString()))
  }

  /**
   * With versionCode 3063, this returns true only when the parsed minimum exceeds 3063.
   */
  fun isForcedUpgradeRequired(): Boolean
  {
    // "1" is the minimum supported version code
    return ("1".isNotEmpty()
            && "1".toInt() > versionCode)
  }
}

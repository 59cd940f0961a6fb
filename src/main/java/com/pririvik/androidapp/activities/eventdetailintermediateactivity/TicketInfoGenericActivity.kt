/*
 * Shows ticket information for one event as a single fragment placed into a frame of its layout,
 * under a toolbar and a back button. onCreate reads an optional colour from the intent's "bundle"
 * extra to tint the back button, and attaches the close listener. It adds the fragment only on a
 * fresh start. loadBuyTicketPage opens a fixed ticket page in a Custom Tab.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.FragmentTicketInfo
import app.eventdetail.dialogs.TicketInfoGenericCloseListener

class TicketInfoGenericActivity : AppCompatActivity() {

    var toolbar: Toolbar? = null

    companion object{
        const val DEFAULT_POSITION = 0
    }
    /**
     * Stays null unless the intent's bundle carries a non-null "data" entry, and while it is null
     * the back button keeps its layout tint.
     */
    var colorCode: String?=null


    var backButton: ImageView? = null

    /**
     * Unlike TicketInfoActivity, the address is fixed inside this method. Every exception is
     * caught and printed, and a short message tells the user the page could not be opened.
     */
    fun loadBuyTicketPage(){

        try {
            // creating a custom tab
            val customTabIntent = CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(resources.getColor(R.color.light_black))
                .setShowTitle(true)
                /**
                 *  Transition animations
                 */
                .setStartAnimations(this, R.anim.slide_in_left, R.anim.no_change_animation)
                .setExitAnimations(this, R.anim.no_change_animation, R.anim.slide_in_right)
                .build()
            customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Setting http request intent to a new task
            // Uri.parse does not check the address; a string that no app can open fails at
            // startActivity and ends in the toast below.
            customTabIntent.intent.data = Uri.parse("https://www.thaiticketmajor.com/sport/wtt-star-contender-bangkok-2023.html") // setting content uri for http request
            startActivity(customTabIntent.intent)

        }
        catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to open the ticket page", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_ticket_info_generic)
        toolbar = findViewById(R.id.toolbarTicketInfo)

        backButton = findViewById(R.id.ticketInfoHeaderBackButton)

        val bundle : Bundle?
        val intent = intent
        bundle = intent.getBundleExtra("bundle")
        // The colour is read only when a "bundle" extra exists and its "data" entry is non-null.
        if (bundle?.getSerializable("data") != null) {
            val eventTitle = intent.getBundleExtra("bundle")?.getString("eventTitle")
            var eventID = intent.getBundleExtra("bundle")?.getString("eventID")
            colorCode = intent.getBundleExtra("bundle")?.getString("colorCode")

        }

        Log.d("","")


        // parse color string into apk color
        val code = colorCode
        if(code!=null)
        {
            // A string that Color.parseColor cannot read throws IllegalArgumentException, and
            // nothing in onCreate catches it.
            val desiredColor = Color.parseColor(code)
            backButton?.backgroundTintList = ColorStateList.valueOf(desiredColor)

        }

        backButton?.setOnClickListener(TicketInfoGenericCloseListener(this))


        setSupportActionBar(toolbar)

        Log.d("TICKET INFO","------- BANGKOK TICKET INFO LOADED ---------")
        val fragment = FragmentTicketInfo()
        // On recreation the fragment manager restores the fragment it already holds, so this check
        // stops a second copy being added to the frame.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.frameLayoutTicketInfoGeneric, fragment, "ticketinfogeneric")
                .commit()
        }

    }
}

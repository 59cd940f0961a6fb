/*
 * Hosts a subclass's own layout inside a shared frame that has a bottom navigation bar, and turns
 * each tap on the bar into a launch of HomeActivity carrying a route string. Subclasses supply
 * layoutRes and navigationMenuItemId. onCreate inflates the subclass layout into base_layout, then
 * looks up the navigation view and styles it through initBottomNavigation.
 * updateNavigationBarState checks the subclass's own item, and it needs onCreate to have run first
 * because selectBottomNavigationBarItem dereferences bottomNavigationView with !!.
 */
package com.pririvik.androidapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity

open class BaseNavigationActivity : AppCompatActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Subclasses override this with the menu item id that stands for them, and
     * updateNavigationBarState marks that item checked.
     */
    open val navigationMenuItemId: Int
        get() = 0
    open val layoutRes: Int
        get() = 0
    var bottomNavigationView: BottomNavigationViewEx? = null
    fun openHomeWithRoute(route: String) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("NAVIGATION_ROUTE", route)
        startActivity(intent)
        // Passing 0 for both animations switches screens with no transition.
        overridePendingTransition(0, 0)
    }

    open fun initBottomNavigation() {
        bottomNavigationView?.enableAnimation(false)
        bottomNavigationView?.enableShiftingMode(false)
        bottomNavigationView?.enableItemShiftingMode(false)
        bottomNavigationView?.setTextSize(10f)
        bottomNavigationView?.setOnNavigationItemSelectedListener(this)
        // A null tint list draws the icons in their own drawable colours instead of tinting them
        // by checked state.
        bottomNavigationView?.itemIconTintList = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_class_layout)
        val baseLayout = findViewById<View>(R.id.base_layout) as ViewGroup
        val layoutInflater = layoutInflater
        // attachToRoot set to true adds the subclass content straight into base_layout, inside the
        // shared frame.
        layoutInflater.inflate(layoutRes, baseLayout, true)
        bottomNavigationView = findViewById(R.id.navigation)
        initBottomNavigation()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val className = localClassName
        // On the player profile screen, the activity finishes itself before the route below still
        // starts HomeActivity.
        if(className == "activities.playerprofile.PlayerProfileActivity"){
            finish()
        }
        // Returning true lets the bar show the tapped item as selected. An id not listed below
        // leaves this false and starts nothing.
        var verdict = false
        when (item.itemId) {
            R.id.bottom_navigation_events -> {
                openHomeWithRoute("ROUTE_TO_EVENTS")
                verdict = true
            }
            R.id.bottom_navigation_latest -> {
                openHomeWithRoute("ROUTE_TO_LATEST")
                verdict = true
            }
            R.id.bottom_navigation_rankings -> {
                openHomeWithRoute("ROUTE_TO_PLAYERS")
                verdict = true
            }
            R.id.bottom_navigation_video -> {
                openHomeWithRoute("ROUTE_TO_VIDEOS")
                verdict = true
            }
            R.id.bottom_navigation_profile -> {
                openHomeWithRoute("ROUTE_TO_PROFILE")
                verdict = true
            }
        }
        return verdict
    }

    /**
     * Scans the menu and stops at the first item whose id matches. If no item matches, nothing
     * changes.
     */
    open fun selectBottomNavigationBarItem(itemId: Int, isEnabled: Boolean) {
        val menu = bottomNavigationView!!.menu
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (item.itemId == itemId) {
                item.isChecked = true
                item.isEnabled = isEnabled
                break
            }
        }
    }

    open fun updateNavigationBarState(isEnabled: Boolean) {
        selectBottomNavigationBarItem(navigationMenuItemId, isEnabled)
    }
}

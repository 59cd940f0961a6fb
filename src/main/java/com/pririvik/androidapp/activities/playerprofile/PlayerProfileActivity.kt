package com.pririvik.androidapp.activities.playerprofile

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.BaseNavigationActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.adapters.OnMelvoZoButtonTapped
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.utils.GlobalConstants
import ui.playerprofile.listeners.DialogAllCapsListener
import ui.playerprofile.listeners.LogoutDialogListener
import ui.playerprofile.listeners.MelvoZoObserver
import ui.playerprofile.listeners.PlayerProfileAttributesObserver
import ui.playerprofile.listeners.PlayerProfileListObserver
import ui.playerprofile.listeners.PlayerProfileModelObserver

/**
 * A player's profile. Opened with the "PLAYER_ID" extra (plus "IS_DOUBLE_TYPE" and, from the
 * players list, "SUB_EVENT_CODE" and "CATEGORY_CODE"), or from a link that carries a playerId
 * query parameter. The list itself is built by PlayerProfileModelObserver once the view model
 * posts the profile.
 */
class PlayerProfileActivity : BaseNavigationActivity(), IAdapterClicked, OnMelvoZoButtonTapped {

    override val layoutRes: Int
        get() = R.layout.activity_player_profile
    override val navigationMenuItemId: Int
        get() = R.id.bottom_navigation_rankings

    lateinit var playerProfileViewModel: PlayerProfileViewModel
    var homeViewModel: HomeViewModel? = null
    var progressBar: ProgressBar? = null
    lateinit var recyclerView: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    var playerRecyclerAdapter: PlayerRecyclerAdapter? = null

    var playerIdentifier: String? = null
    var isDoubles: Boolean = false
    var playerNames: String? = null
    var ittfId: String? = null
    private var subEventCode: String? = null
    private var categoryCode: String? = null

    /**
     * Set when the screen was opened from a link: if the profile cannot be loaded, the player's
     * web page at externalUrl is opened instead and this screen closes.
     */
    var isExternalLink: Boolean = false
    var externalUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerProfileViewModel = ViewModelProvider(this).get(PlayerProfileViewModel::class.java)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        recyclerView = findViewById(R.id.rvPlayerProfile)
        progressBar = findViewById(R.id.progressBar)
        // The header photo is sized from the screen height.
        GlobalApplication.screenHeight = resources.displayMetrics.heightPixels

        if (intent.data != null) {
            playerIdentifier = intent.data?.getQueryParameter("playerId")
            isExternalLink = true
            externalUrl = prepareUrlLink(playerIdentifier.toString())
        } else {
            playerIdentifier = intent.getStringExtra("PLAYER_ID")
            isDoubles = intent.getBooleanExtra("IS_DOUBLE_TYPE", false)
            subEventCode = intent.getStringExtra("SUB_EVENT_CODE")
            categoryCode = intent.getStringExtra("CATEGORY_CODE")
        }

        playerProfileViewModel.observePlayerProfile().observe(this, PlayerProfileModelObserver(this))
        homeViewModel?.observeMelvoZoResponse()?.observe(this, MelvoZoObserver(this))
        homeViewModel?.observeFavoritePlayersList()?.observe(this, PlayerProfileListObserver(this))
        homeViewModel?.observePJUpdateProfileService()?.observe(this, PlayerProfileAttributesObserver(this))

        setStatusBarColor()

        progressBar?.visibility = View.VISIBLE
        playerProfileViewModel.callPlayerProfileService(playerIdentifier, isDoubles, subEventCode, categoryCode)
    }

    override fun onResume() {
        super.onResume()
        updateNavigationBarState(true)
    }

    fun setStatusBarColor() {
        val window: Window = this@PlayerProfileActivity.window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    fun prepareUrlLink(playerId: String): String? {
        // WEB_URL, "playerProfile?playerId=" and the id are joined as they are.
        return StringBuilder().append(GlobalConstants.WEB_URL)
            .append("playerProfile?playerId=").append(playerId)
            .toString()
    }

    fun shareUrl(link: String) {
        ShareCompat.IntentBuilder.from(this).setType("text/plain")
            .setChooserTitle("Share via")
            .setText(link).startChooser()
    }

    fun showErrorDialog() {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setMessage(getString(R.string.something_went_wrong))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.ok_button), null)
        builder.create().show()
    }

    // Favourite button. isFavorite is the state the tap started from (FavoriteClickListener): the
    // update takes whether the player is already a favourite (true removes, false adds). The
    // reply comes to MelvoZoObserver, which reloads the favourites list.
    override fun getMelvoZoId(playerId: String?, isFavorite: Boolean) {
        progressBar?.visibility = View.VISIBLE
        homeViewModel?.callSaveMelvoZoService(playerId, isFavorite)
    }

    override fun displayLoginAlertDialogFromPlayerProfile() {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setTitle(getString(R.string.player_profile_favourite_title))
            .setMessage(getString(R.string.player_profile_login_to_favourite))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.sign_in), LogoutDialogListener(this))
            .setNegativeButton(getString(R.string.cancel), null)
        val alert = builder.create()
        alert.setOnShowListener(DialogAllCapsListener)
        alert.show()
    }

    override fun displayAlertWhenMelvoZoLimitReached() {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setTitle(getString(R.string.player_profile_favourite_title))
            .setMessage(getString(R.string.player_profile_favourite_limit))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.ok_button), null)
        builder.create().show()
    }

    override fun itemPosition(position: Int) {
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    // "bio & stats" in the header: the description row is the second item of the list.
    override fun scrollToSecondPosition() {
        linearLayoutManager.scrollToPositionWithOffset(1, 0)
    }

    override fun onBackButtonTapped() {
        finish()
    }

    override fun displayAlertDialog(position: Int) {
        showErrorDialog()
    }
}

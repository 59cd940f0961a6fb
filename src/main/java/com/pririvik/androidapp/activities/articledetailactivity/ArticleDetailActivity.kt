/*
 * Shows one article's detail screen. onCreate binds the views, then gets the article in one of two
 * ways: as a serialized LatestData in the intent's "bundle" extra, or as an "artId" query
 * parameter on the intent's URI. It then registers an observer on the HomeViewModel detail
 * response, shows the progress bar and requests the article detail. Only the bundle path fills the
 * header fields and the player list at once. The URI path leaves them for the response.
 */
package com.pririvik.androidapp.activities.articledetailactivity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersNamesRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.LatestData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalUtils
import app.article.ArticleDetailObserver
import app.article.ArticleShareClickListener
import app.article.ArticleVideoClickListener

class ArticleDetailActivity : AppCompatActivity(), IAdapterClicked {

    /**
     * Set only when the intent carries the "bundle" extra. It stays null on the URI path, so every
     * read of it is null-safe.
     */
    var latestData: LatestData?= null
    var tvContentType: TextView? = null
    var tvPublishedTime: TextView? = null
    var tvTitle: TextView? = null
    var ivBackgroundImage: ImageView? = null
    var tvContent: TextView? = null
    var tvAuthor: TextView? = null
    var rvPlayers: RecyclerView? = null
    var pendingText: String = ""
    /**
     * Set to true in onCreate for video and quote-with-news articles, together with showing
     * ivPlayButton.
     */
    var showPlayButton: Boolean = false
    var ivPlayButton: ImageView? = null
    /**
     * Row height in dp for each player entry. updatePlayersList multiplies it by the participant
     * count.
     */
    val itemHeight: Int = 32


    /**
     * Assigned in onCreate before the observer is registered and before any service call.
     */
    lateinit var homeViewModel: HomeViewModel
    var articleWebId: String? = ""
    var dataKey: String = ""
    var progressBar: ProgressBar? = null
    var webView: WebView? = null
    var constraintLayout: ConstraintLayout? = null
    /**
     * Decides which id onCreate sends to callArticleDetailService: queryArtId when true,
     * articleWebId when false.
     */
    var isFromUri: Boolean = false
    var queryArtId: String? = "";
    var intentDataUri: String? = ""
    var tvLabelBy: TextView? = null
    /**
     * Fills rvPlayers with the article's participants in a vertical list. If the participants are
     * null, the list is hidden instead.
     */
    fun updatePlayersList() {
        if (latestData?.participants != null) {
            val playersNamesRecyclerAdapter =
                PlayersNamesRecyclerAdapter(
                    this,
                    this
                )
            latestData?.participants?.let { playersNamesRecyclerAdapter.setData(it) }
            val layoutManager =
                LinearLayoutManager(this)
            rvPlayers?.layoutManager = layoutManager
            rvPlayers?.adapter = playersNamesRecyclerAdapter

            // The list height is fixed so that all rows fit. For example, 4 participants give 4 ×
            // 32 = 128 dp, which dpToPx turns into pixels. An empty list gets height 0.
            var layoutParams = rvPlayers?.layoutParams
            layoutParams?.height = GlobalUtils.dpToPx(latestData?.participants!!.size * itemHeight)

            rvPlayers?.layoutParams = layoutParams

        } else {
            rvPlayers?.visibility = View.GONE
        }
    }

    /**
     * Copies the category name, formatted date and author into the text views, then loads the
     * default image by its slug. It needs onCreate to have looked up ivBackgroundImage first.
     */
    fun bindArticleDetails() {
        tvContentType?.text = latestData?.category?.name
        tvPublishedTime?.text = latestData?.formattedDate

        val author = latestData?.author?.name

        // A null or empty author hides the "by" label. tvAuthor is left as it is.
        if (author.isNullOrEmpty()) {
            tvLabelBy?.visibility = View.GONE
        } else {
            tvAuthor?.text = author
        }

        Glide.with(this)
            .load(latestData?.defaultImage?.slug)
            .into(ivBackgroundImage!!)

    }

    /**
     * For a webId of "42", this gives WEB_URL followed by "description?artId=42".
     */
    fun buildWebUrl() =
        "${GlobalConstants.WEB_URL}description?artId=${latestData?.webId}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        tvContentType = findViewById(R.id.articleDetail_tvCategory)
        tvPublishedTime = findViewById(R.id.articleDetail_tvTime)
        tvTitle = findViewById(R.id.articleDetail_tvTitle)
        tvAuthor = findViewById(R.id.articleDetail_tvAuthor)
        tvContent = findViewById(R.id.articleDetail_tvTitleDescriptionContent)
        rvPlayers = findViewById(R.id.articlesDetail_rvPlayers)
        ivBackgroundImage = findViewById(R.id.articleDetail_ivImageContent)
        ivPlayButton = findViewById(R.id.ivPlayButton)
        tvLabelBy = findViewById(R.id.articleDetail_tvLabelBy)
        progressBar = findViewById(R.id.progressBar)
        webView = findViewById(R.id.webView)
        constraintLayout = findViewById(R.id.ctlParent)

        // The bundle path: the serialized LatestData supplies the id, and it also decides whether
        // the play button is shown.
        if (intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
            latestData =
                intent.getBundleExtra("bundle")
                    ?.getSerializable("data") as LatestData
            articleWebId = latestData?.webId
            if (latestData?.isVideo_M_Type() == true || latestData?.isVideo_L_XL_Type() == true
                || latestData?.isQuote_withNewsType() == true
            ) {
                showPlayButton = true
                ivPlayButton?.visibility = View.VISIBLE
            }
        } else {
         // The URI path: only the artId query parameter is kept, and latestData stays null.
         if (intent.data != null) {
                intentDataUri = intent.data.toString()
                isFromUri = true
                queryArtId = intent?.data?.getQueryParameter("artId")
                Log.e("artId", articleWebId!!)
            }
        }
        // Uses this activity as the lifecycle owner, so the observer is registered before the
        // request below is sent.
        homeViewModel.observeArticleDetailResponse().observe(this, ArticleDetailObserver(this))
        progressBar?.visibility = View.VISIBLE

        ivBackgroundImage?.setOnClickListener(ArticleVideoClickListener(this))

        constraintLayout?.setOnClickListener(ArticleShareClickListener(this))

        setStatusBarColor()

        // On the URI path nothing is bound here, because there is no LatestData yet. The bundle
        // path binds the intent's data right away while the request is still pending.
        if (isFromUri) {
            homeViewModel.callArticleDetailService(true, queryArtId, "false")
        } else {
            homeViewModel.callArticleDetailService(true, articleWebId, "false")
            bindArticleDetails()
            updatePlayersList()
        }

    }

    /**
     * The window flag lets the window draw the system bar backgrounds, so the status and
     * navigation bar colours set below take effect.
     */
    fun setStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor =
            resources.getColor(R.color.colorPrimary)
    }

    companion object {
        const val ZERO: Int = 0
    }

    /**
     * Every IAdapterClicked callback does nothing on this screen.
     */
    override fun itemPosition(position: Int) {

    }

    override fun scrollToSecondPosition() {

    }

    override fun displayAlertDialog(position: Int) {
    }

    override fun onBackButtonTapped() {

    }
}

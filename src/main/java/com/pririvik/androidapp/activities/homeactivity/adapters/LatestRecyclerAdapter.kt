/*
 * Fills a RecyclerView with mixed home-feed items. getItemViewType sorts each LatestDataType into
 * a view type by testing its data predicates in a fixed order. onCreateViewHolder inflates the
 * layout and holder for that type, and onBindViewHolder runs the same tests again to cast the
 * holder and fill it, either inline or through the bind helpers. The item list is shared state set
 * by setData and read by position from every method, so it must be non-null before the
 * RecyclerView asks for a count. Click listeners get this adapter plus the bound position, and the
 * public launch methods open the article screen or a video player, passing the item's fields as
 * intent extras.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.dto.Participant
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped
import com.pririvik.androidapp.activities.homeactivity.viewholders.CelebrationViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.DefaultViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.GalleryViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.HighlightVideoViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.LNewsViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.LiveVideoViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.MNewsViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.MVideoViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.QouteGeneralViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.QouteNewsViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.SNewsViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.SinglePhotoViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.XLNewsViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.XLVideoViewHolder
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.PreferenceUtils
import app.adapter.listeners.ArticleOrDetailClickListener
import app.adapter.listeners.GalleryOpenClickListener
import app.adapter.listeners.LatestDetailClickListener
import app.adapter.listeners.LatestDetailFallbackClickListener
import app.adapter.listeners.LatestItemClickListener
import app.adapter.listeners.LatestItemClickListener2
import app.adapter.listeners.LatestItemDetailClickListener
import app.adapter.listeners.LatestItemOpenClickListener
import app.adapter.listeners.LatestItemPositionClickListener
import app.adapter.listeners.LatestItemPositionClickListenerB
import app.adapter.listeners.LatestItemPositionClickListenerC
import app.adapter.listeners.LatestItemPositionClickListenerD
import app.adapter.listeners.LatestItemPositionClickListenerE
import app.adapter.listeners.LatestItemTapListener
import app.adapter.listeners.LiveVideoClickListener

/**
 * Takes the host context, a click callback, a FragmentManager and a live-video callback, and
 * implements IAdapterClicked itself so that `this` can be passed as the callback to each nested
 * PlayersNamesRecyclerAdapter and to the click listener classes.
 */
class LatestRecyclerAdapter(
    val context: Context,
    val iAdapterClicked: IAdapterClicked,
    val fm: FragmentManager,
    val iOnLiveVideoTapped: IOnLiveVideoTapped,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IAdapterClicked {

    /**
     * View-type ids only need to be distinct and to match the cases in onCreateViewHolder. The
     * extra-large news type has no named constant; it uses the literal 0 in both getItemViewType
     * and onCreateViewHolder. The ids 12 and 16 and above are not used, and live video takes 15.
     */
    private val viewTypeNewsLarge = 1
    private val viewTypeNewsMedium = 2
    private val viewTypeNewsSmall = 3
    private val viewTypeVideoHighlight = 4
    private val viewTypeVideoLongform = 5
    private val viewTypeVideoMedium = 6
    private val viewTypeLiveVideo = 15
    private val viewTypeQuoteNews = 7
    private val viewTypeVideoWithNews = 8
    private val viewTypeQuoteGeneral = 9
    private val viewTypeGallery = 10
    private val viewTypeCelebration = 11
    private val viewTypeSinglePhoto = 13
    private val viewTypeBlank = 14

    /**
     * Height of one row in the nested participants list, in dp, used to size that list as a whole:
     * 3 participants give 3 * 32 = 96 dp before GlobalUtils.dpToPx converts it to pixels.
     */
    private val playerItemHeightDp = 32

    /**
     * Copies of the constructor arguments kept in nullable vars. The inflater in
     * onCreateViewHolder uses mutableContext, while image loading and intents use the
     * constructor's context.
     */
    private var mutableContext: Context? = context
    private var listener: IAdapterClicked? = iAdapterClicked

    /**
     * Public and mutable, so a caller can swap or null out the live-video callback after
     * construction.
     */
    var mutableLiveVideoListener: IOnLiveVideoTapped? = iOnLiveVideoTapped


    /**
     * Backing list for every position lookup. It stays null until setData runs, and every bind
     * method reads from it by adapter position.
     */
    var items: List<LatestDataType>? = null

    /**
     * The `!!` throws if setData has not yet supplied a non-null list, so the list has to be set
     * before the adapter is attached or notified. An empty list gives a count of 0.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * The first predicate that matches decides the type, so an item that matches several
     * predicates is classified by the earliest one. For example, an item that is both video-medium
     * and plain video gets viewTypeVideoMedium. The casts in onBindViewHolder rely on the
     * predicates being tested in this same order. An item that matches none of them, or a null
     * item or data, falls through to viewTypeBlank.
     */
    override fun getItemViewType(position: Int): Int {

        // Each `== true` comparison turns a null from the safe-call chain into false, so a missing
        // item or data moves on to the next test instead of throwing.
        return if (items?.get(position)?.data?.isNews_XL_Type() == true)
            0
        else if (items?.get(position)?.data?.isNEW_L_Type() == true)
            viewTypeNewsLarge
        else if (items?.get(position)?.data?.isNews_M_Type() == true)
            viewTypeNewsMedium
        else if (items?.get(position)?.data?.isNews_S_Type() == true)
            viewTypeNewsSmall
        else if (items?.get(position)?.data?.isVideo_L_XL_Type() == true)
            viewTypeVideoLongform
        else if (items?.get(position)?.data?.isVideo_M_Type() == true)
            viewTypeVideoMedium
        else if (items?.get(position)?.data?.isVIDEOType() == true)
            viewTypeVideoHighlight
        else if (items?.get(position)?.data?.isLiveVideoType() == true)
            viewTypeLiveVideo
        else if (items?.get(position)?.data?.isVideo_withNews_Type() == true)
            viewTypeVideoWithNews
        else if (items?.get(position)?.data?.isQuote_withNewsType() == true)
            viewTypeQuoteNews
        else if (items?.get(position)?.data?.isQuoteType() == true)
            viewTypeQuoteGeneral
        else if (items?.get(position)?.data?.isGalleryType() == true)
            viewTypeGallery

        else if (items?.get(position)?.data?.isSinglePhotoType() == true)
            viewTypeSinglePhoto
        else if (items?.get(position)?.data?.isChampionType() == true)
            viewTypeCelebration
        else viewTypeBlank
    }

    /**
     * Repeats the classification from getItemViewType, then casts the recycled holder to the class
     * that onCreateViewHolder built for that type. Each branch sets every view it controls,
     * visible or gone, so a holder recycled from another item of the same type shows nothing left
     * over from before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = items?.get(position)

        // The four news sizes (XL, L, M, S) share one binding pattern: date, category, title, read
        // time, a tinted chevron, a position-bound click listener and a participants list. XL, L
        // and M also trim the teaser, ellipsize it at the end, and load the default image. Only
        // the listener class differs between them.
        if (element?.data?.isNews_XL_Type() == true) {
            val newsXlViewHolder = holder as XLNewsViewHolder
            newsXlViewHolder.tvPublishedTime.text = element.data.formattedDate
            newsXlViewHolder.tvContentType.text = element.data.category?.name
            newsXlViewHolder.tvTitle.text = element.data.title
            newsXlViewHolder.tvContent.text = element.data.teaser?.trim()
            newsXlViewHolder.tvReadTime.text = element.data.readTime
            newsXlViewHolder.tvContent.ellipsize = TextUtils.TruncateAt.END

            // The listener receives this adapter and the position as it was at bind time. If the
            // list changes without a rebind, that position can point at a different item.
            newsXlViewHolder.itemView.setOnClickListener(LatestItemPositionClickListenerC(this, position))
            newsXlViewHolder.ivChevron?.let {
                val color = ColorStateList.valueOf(Color.parseColor("#FF7F00"))
                it.backgroundTintList = color
            }
            // Loads the image as a bitmap at high priority, with no transition animation,
            // preferring 32-bit ARGB decoding. A null slug passes a null model to Glide.
            Glide.with(context)
                .asBitmap()
                .load(element.data.defaultImage?.slug)
                .priority(Priority.HIGH)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(newsXlViewHolder.ivBackgroundImage)


            // A non-null participants list gets a fresh nested adapter and LinearLayoutManager on
            // every bind, and the nested list's height is fixed to count * playerItemHeightDp. An
            // empty list therefore gets a height of 0 but is still marked VISIBLE. A null list
            // hides the nested RecyclerView.
            element?.data?.participants?.let { list ->

                PlayersNamesRecyclerAdapter(context, this).apply {
                    this.setData(list)
                    newsXlViewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                    newsXlViewHolder.rvPlayers.adapter = this
                }
                val layoutParams = newsXlViewHolder.rvPlayers.layoutParams
                // Sets the height explicitly, presumably so the nested list is measured without
                // scrolling inside the outer feed. If layoutParams is null, the safe call skips
                // the height and the same null is assigned back.
                layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
                newsXlViewHolder.rvPlayers.layoutParams = layoutParams
                newsXlViewHolder.rvPlayers.visibility = View.VISIBLE

            } ?: run { newsXlViewHolder.rvPlayers.visibility = View.GONE }


        } else if (element?.data?.isNEW_L_Type() == true) {
            val newsLViewHolder = holder as LNewsViewHolder
            newsLViewHolder.tvPublishedTime.text = element.data.formattedDate
            newsLViewHolder.tvContentType.text = element.data.category?.name
            newsLViewHolder.tvTitle.text = element.data.title
            newsLViewHolder.tvContent.text = element.data.teaser?.trim()
            newsLViewHolder.tvReadTime.text = element.data.readTime
            newsLViewHolder.tvContent.ellipsize = TextUtils.TruncateAt.END
            // Set chevron color
            newsLViewHolder.ivChevron?.let {
                val color = ColorStateList.valueOf(Color.parseColor("#FF7F00"))
                it.backgroundTintList = color
            }
            // Medium news uses LatestItemPositionClickListenerB, small news uses D and extra-large
            // uses C. Each receives the same pair of adapter and position.
            newsLViewHolder.itemView.setOnClickListener(
                LatestItemPositionClickListener(
                    this, position
                )
            )

            Glide.with(context)
                .asBitmap()
                .load(element.data.defaultImage?.slug)
                .priority(Priority.HIGH)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(newsLViewHolder.ivBackgroundImage)

            element?.data?.participants?.let { list ->

                PlayersNamesRecyclerAdapter(context, this).apply {
                    this.setData(list)
                    newsLViewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                    newsLViewHolder.rvPlayers.adapter = this
                }
                val layoutParams = newsLViewHolder.rvPlayers.layoutParams
                layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
                newsLViewHolder.rvPlayers.layoutParams = layoutParams
                newsLViewHolder.rvPlayers.visibility = View.VISIBLE

            } ?: run { newsLViewHolder.rvPlayers.visibility = View.GONE }


        } else if (element?.data?.isNews_M_Type() == true) {
            val newsMViewHolder = holder as MNewsViewHolder
            newsMViewHolder.tvPublishedTime.text = element.data.formattedDate
            newsMViewHolder.tvContentType.text = element.data.category?.name
            newsMViewHolder.tvTitle.text = element.data.title
            newsMViewHolder.tvContent.text = element.data.teaser?.trim()
            newsMViewHolder.tvReadTime.text = element.data.readTime
            newsMViewHolder.tvContent.ellipsize = TextUtils.TruncateAt.END

            // Set chevron color
            newsMViewHolder.ivChevron?.let {
                val color = ColorStateList.valueOf(Color.parseColor("#FF7F00"))
                it.backgroundTintList = color
            }
            newsMViewHolder.itemView.setOnClickListener(
                LatestItemPositionClickListenerB(
                    this, position
                )
            )

            Glide.with(context)
                .asBitmap()
                .load(element.data.defaultImage?.slug)
                .priority(Priority.HIGH)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(newsMViewHolder.ivBackgroundImage)

            element?.data?.participants?.let { list ->

                PlayersNamesRecyclerAdapter(context, this).apply {
                    this.setData(list)
                    newsMViewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                    newsMViewHolder.rvPlayers.adapter = this
                }
                val layoutParams = newsMViewHolder.rvPlayers.layoutParams
                layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
                newsMViewHolder.rvPlayers.layoutParams = layoutParams
                newsMViewHolder.rvPlayers.visibility = View.VISIBLE

            } ?: run { newsMViewHolder.rvPlayers.visibility = View.GONE }


        } else if (element?.data?.isNews_S_Type() == true) {
            // Small news cards bind no teaser and no image. Only the text fields, chevron, click
            // listener and participants are set.
            val newsSViewHolder = holder as SNewsViewHolder
            newsSViewHolder.tvPublishedTime.text = element.data.formattedDate
            newsSViewHolder.tvContentType.text = element.data.category?.name
            newsSViewHolder.tvTitle.text = element.data.title
            newsSViewHolder.tvReadTime.text = element.data.readTime

            newsSViewHolder.ivChevron?.let {
                val color = ColorStateList.valueOf(Color.parseColor("#FF7F00"))
                it.backgroundTintList = color
            }

            newsSViewHolder.itemView.setOnClickListener(
                LatestItemPositionClickListenerD(
                    this, position
                )
            )
            element?.data?.participants?.let { list ->

                PlayersNamesRecyclerAdapter(context, this).apply {
                    this.setData(list)
                    newsSViewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                    newsSViewHolder.rvPlayers.adapter = this
                }
                val layoutParams = newsSViewHolder.rvPlayers.layoutParams
                layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
                newsSViewHolder.rvPlayers.layoutParams = layoutParams
                newsSViewHolder.rvPlayers.visibility = View.VISIBLE

            } ?: run { newsSViewHolder.rvPlayers.visibility = View.GONE }

        } else if (element?.data?.isVideo_L_XL_Type() == true) {
            // For long-form video, the read-more area depends on isNewsDataExistsInVideoType. With
            // news data, the teaser is shown and LatestDetailClickListener is attached. Without
            // it, the teaser is hidden, the label comes from readMoreLabelText, and
            // LatestItemClickListener is attached instead.
            val videoViewHolder = holder as XLVideoViewHolder

            if (element.data.isNewsDataExistsInVideoType()) {
                videoViewHolder.tvContent.text = element.data.teaser?.trim()
                videoViewHolder.readMoreLayout?.setOnClickListener(LatestDetailClickListener(this, position))
                videoViewHolder.tvContent.visibility = View.VISIBLE
            } else {
                videoViewHolder.tvReadMore?.text = element.data.readMoreLabelText
                videoViewHolder.readMoreLayout?.setOnClickListener(LatestItemClickListener(this, position))
                videoViewHolder.tvContent.visibility = View.GONE
            }
            videoViewHolder.tvPublishedTime.text = element.data.formattedDate
            videoViewHolder.tvContentType.text = element.data.category?.name
            videoViewHolder.tvTitle.text = element.data.title
            videoViewHolder.tvReadTime.text = element.data.readTime

            // Taps on the background image go to LatestDetailFallbackClickListener whichever
            // read-more branch was taken above.
            videoViewHolder.ivBackgroundImage.setOnClickListener(
                LatestDetailFallbackClickListener(
                    this, position
                )
            )
            Glide.with(context)
                .asBitmap()
                .load(element.data.defaultImage?.slug)
                .priority(Priority.HIGH)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(videoViewHolder.ivBackgroundImage)

            videoViewHolder.ivChevron?.let {
                val color = ColorStateList.valueOf(Color.parseColor("#FF7F00"))
                it.backgroundTintList = color
            }
            element?.data?.participants?.let { list ->

                PlayersNamesRecyclerAdapter(context, this).apply {
                    this.setData(list)
                    videoViewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                    videoViewHolder.rvPlayers.adapter = this
                }
                val layoutParams = videoViewHolder.rvPlayers.layoutParams
                layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
                videoViewHolder.rvPlayers.layoutParams = layoutParams
                videoViewHolder.rvPlayers.visibility = View.VISIBLE

            } ?: run { videoViewHolder.rvPlayers.visibility = View.GONE }


        } else if (element?.data?.isVideo_M_Type() == true) {
            // Medium video has its own bind helper because it chooses among three listener setups.
            // Items that are both medium and plain video reach this branch, since the medium test
            // comes first.
            val videoMViewHolder = holder as MVideoViewHolder
            bindMVideoViewHolder(videoMViewHolder, position)

        } else if (element?.data?.isVIDEOType() == true) {
            // Highlight videos bind only the date, category, title, one item-wide click listener
            // and the image. They have no read time, teaser or participants.
            val videoHighlight = holder as HighlightVideoViewHolder
            videoHighlight.tvPublishedTime.text = element.data.formattedDate
            videoHighlight.tvContentType.text = element.data.category?.name
            videoHighlight.tvTitle.text = element.data.title

            videoHighlight.itemView.setOnClickListener(
                LatestItemOpenClickListener(
                    this,
                    position
                )
            )

            Glide.with(context)
                .asBitmap()
                .load(element.data.defaultImage?.slug)
                .priority(Priority.HIGH)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(videoHighlight.ivBackgroundImage)

        } else if (element?.data?.isLiveVideoType() == true) {
            // Live video takes its title and thumbnail from liveVideoData rather than from the
            // item's own title and default image, so a null liveVideoData leaves both empty.
            val liveVideo = holder as LiveVideoViewHolder

            liveVideo.videoTitle.text = element.data.liveVideoData?.title

            Glide.with(context)
                .asBitmap()
                .load(element.data.liveVideoData?.thumbnail)
                .priority(Priority.HIGH)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(liveVideo.videoThumbnail)

            // LiveVideoClickListener gets this adapter and the position. The constructor's
            // IOnLiveVideoTapped is not passed to it here.
            liveVideo.itemView.setOnClickListener(
                LiveVideoClickListener(
                    this,
                    position
                )
            )

        } else if (element?.data?.isQuote_withNewsType() == true) {
            // Both quote types are tested here in the same relative order as in getItemViewType,
            // so quotes that carry news reach the news holder first.
            val qouteNewsViewHolder = holder as QouteNewsViewHolder
            bindQuoteNewsViewHolder(qouteNewsViewHolder, position)

        } else if (element?.data?.isQuoteType() == true) {
            val qouteViewHolder = holder as QouteGeneralViewHolder
            bindQuoteGeneralViewHolder(qouteViewHolder, position)


        } else if (element?.data?.isGalleryType() == true) {
            val galleryViewHolder = holder as GalleryViewHolder
            bindGalleryViewHolder(galleryViewHolder, position)

        } else if (element?.data?.isSinglePhotoType() == true) {
            val singlePhotoViewHolder = holder as SinglePhotoViewHolder
            bindSinglePhotoViewHolder(singlePhotoViewHolder, position)
        } else if (element?.data?.isChampionType() == true) {
            // Celebration items are only cast to their holder class. No fields are bound for them.
            val celebrationViewHolder = holder as CelebrationViewHolder

        }
    }


    /**
     * Only swaps the list reference and does not notify the RecyclerView. The caller has to call a
     * notify method afterwards, or counts and positions go stale.
     */
    fun setData(dataList: List<LatestDataType>?) {
        items = dataList
    }

    /**
     * Maps each id from getItemViewType to a layout and holder class. The video-with-news type and
     * the blank or unknown fallback both use DefaultViewHolder, but with different layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates through mutableContext. Each layout is inflated with the parent's layout params
        // but is not attached, so the RecyclerView can attach it itself.
        val layoutInflater = LayoutInflater.from(mutableContext)
        return when (viewType) {

            // Literal 0 matches the extra-large news value returned first in getItemViewType.
            0 -> {
                XLNewsViewHolder(layoutInflater.inflate(R.layout.latest_article_extra_large, parent, false))
            }

            viewTypeNewsLarge -> {
                LNewsViewHolder(layoutInflater.inflate(R.layout.latest_article_large, parent, false))
            }

            viewTypeNewsMedium -> {
                MNewsViewHolder(layoutInflater.inflate(R.layout.latest_article_medium, parent, false))
            }

            viewTypeNewsSmall -> {
                SNewsViewHolder(layoutInflater.inflate(R.layout.latest_article_small, parent, false))
            }

            viewTypeVideoLongform -> {
                XLVideoViewHolder(layoutInflater.inflate(R.layout.latest_video_longform, parent, false))
            }

            viewTypeVideoMedium -> {
                MVideoViewHolder(layoutInflater.inflate(R.layout.latest_video_medium, parent, false))
            }

            // Video-with-news rows reuse the gallery layout inside a DefaultViewHolder, and
            // onBindViewHolder has no branch that matches them.
            viewTypeVideoWithNews -> {
                DefaultViewHolder(layoutInflater.inflate(R.layout.latest_gallery, parent, false))
            }

            viewTypeVideoHighlight -> {
                HighlightVideoViewHolder(layoutInflater.inflate(R.layout.latest_video_highlight, parent, false))
            }

            viewTypeLiveVideo -> {
                LiveVideoViewHolder(layoutInflater.inflate(R.layout.latest_live_video, parent, false))
            }

            viewTypeQuoteNews -> {
                QouteNewsViewHolder(layoutInflater.inflate(R.layout.latest_article_playerquote, parent, false))
            }

            viewTypeQuoteGeneral -> {
                QouteGeneralViewHolder(layoutInflater.inflate(R.layout.latest_quote_general, parent, false))
            }

            viewTypeGallery -> {
                GalleryViewHolder(layoutInflater.inflate(R.layout.latest_gallery, parent, false))
            }

            viewTypeSinglePhoto -> {
                SinglePhotoViewHolder(layoutInflater.inflate(R.layout.latest_news_single, parent, false))
            }

            viewTypeCelebration -> {
                CelebrationViewHolder(layoutInflater.inflate(R.layout.latest_celebration, parent, false))
            }

            else -> {
                // Catches viewTypeBlank and any id not listed above, so an unknown type still gets
                // a holder.
                DefaultViewHolder(layoutInflater.inflate(R.layout.latest_blank, parent, false))
            }
        }
    }

    /**
     * Shows the quote body as the title. The attribution line appears only when attribution is
     * non-null. Participants follow the same sized nested-list pattern as the news cards, but
     * there is no click listener or image.
     */
    fun bindQuoteGeneralViewHolder(quoteItemHolder: QouteGeneralViewHolder, position: Int) {
        val data = items?.get(position)?.data

        quoteItemHolder.tvTitle.text = data?.quote?.body
        // Uses `?.let ... ?: run`, so the author view is hidden only when attribution is null. An
        // empty string still counts as present and is shown.
        data?.quote?.attribution?.let {
            quoteItemHolder.authorName.visibility = View.VISIBLE
            quoteItemHolder.authorName.text = data?.quote?.attribution
        } ?: run { quoteItemHolder.authorName.visibility = View.GONE }
        data?.participants?.let { list ->

            PlayersNamesRecyclerAdapter(context, this).apply {
                this.setData(list)
                quoteItemHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                quoteItemHolder.rvPlayers.adapter = this
            }
            val layoutParams = quoteItemHolder.rvPlayers.layoutParams
            layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
            quoteItemHolder.rvPlayers.layoutParams = layoutParams
            quoteItemHolder.rvPlayers.visibility = View.VISIBLE

        } ?: run { quoteItemHolder.rvPlayers.visibility = View.GONE }


    }

    /**
     * Binds a quote that carries news: the quote body goes into the content line, and the image
     * comes from the quote's default image, not the item's own. Either an author name or a
     * participants list is shown, never both.
     */
    fun bindQuoteNewsViewHolder(viewHolder: QouteNewsViewHolder, position: Int) {
        val element = items?.get(position)
        viewHolder.tvPublishedTime.text = element?.data?.formattedDate
        viewHolder.tvContentType.text = element?.data?.category?.name
        viewHolder.tvTitle.text = element?.data?.title
        viewHolder.tvContent.text = element?.data?.quote?.body
        viewHolder.tvReadTime?.text = element?.data?.readTime

        viewHolder.tvContent.ellipsize = TextUtils.TruncateAt.END

        // Unlike the other cards, this image is loaded without asBitmap or a decode format, so
        // Glide's default format and any default transition apply.
        Glide.with(context)
            .load(element?.data?.quote?.defaultImage?.slug)
            .priority(Priority.HIGH)
            .dontAnimate()
            .into(viewHolder.ivBackgroundImage)
        viewHolder.itemView.setOnClickListener(LatestItemPositionClickListenerE(this, position))

        // A non-null author takes priority over participants, even when a participants list is
        // also present.
        if (element?.data?.author != null) {
            // INVISIBLE rather than GONE keeps the nested list's space in the layout while the
            // author name is shown.
            viewHolder.rvPlayers.visibility = View.INVISIBLE
            viewHolder.tvAuthor.visibility = View.VISIBLE
            viewHolder.tvAuthor.text = element.data.author?.name
        } else {

            // Without an author, participants decide what shows: the sized list when the list is
            // non-null, and nothing when it is null. In both cases the author view is hidden.
            element?.data?.participants?.let { list ->

                viewHolder.rvPlayers.visibility = View.VISIBLE
                viewHolder.tvAuthor.visibility = View.GONE

                PlayersNamesRecyclerAdapter(context, this).apply {
                    this.setData(list)
                    viewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                    viewHolder.rvPlayers.adapter = this
                }
                val layoutParams = viewHolder.rvPlayers.layoutParams
                layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
                viewHolder.rvPlayers.layoutParams = layoutParams

            } ?: run {
                viewHolder.rvPlayers.visibility = View.GONE
                viewHolder.tvAuthor.visibility = View.GONE
            }


        }


    }

    /**
     * Binds the medium video card. The read-more area starts visible on every bind, so a recycled
     * holder that was hidden by an earlier plain-video item is reset before the branches below
     * run.
     */
    fun bindMVideoViewHolder(viewHolder: MVideoViewHolder, position: Int) {
        val element = items?.get(position)
        viewHolder.readMoreLayout.visibility = View.VISIBLE
        // Plain video hides read-more and gives the image LatestItemTapListener. Video with news
        // data gives read-more ArticleOrDetailClickListener. Any other case sets the read-more
        // label and attaches LatestItemDetailClickListener. In the last two cases the image gets
        // LatestItemClickListener2.
        if (element?.data?.isVIDEOType() == true) {
            viewHolder.readMoreLayout.visibility = View.GONE
            viewHolder.ivBackgroundImage.setOnClickListener(LatestItemTapListener(this, position))

        } else if (element?.data?.isNewsDataExistsInVideoType() == true) {
            // readMoreLayout was just dereferenced without a safe call, so the `?.` here changes
            // nothing.
            viewHolder.readMoreLayout?.setOnClickListener(ArticleOrDetailClickListener(this, position))

            viewHolder.ivBackgroundImage.setOnClickListener(LatestItemClickListener2(this, position))
        } else {
            // The label text is set only in this branch. The news-data branch keeps whatever text
            // the layout or an earlier bind left there.
            viewHolder.tvReadMore?.text = element?.data?.readMoreLabelText
            viewHolder.readMoreLayout?.setOnClickListener(LatestItemDetailClickListener(this, position))
            viewHolder.ivBackgroundImage.setOnClickListener(LatestItemClickListener2(this, position))
        }

        // playbacktime is shown as given, with no formatting applied here.
        viewHolder.videoDuration.text = element?.data?.playbacktime
        viewHolder.tvPublishedTime.text = element?.data?.formattedDate
        viewHolder.tvContentType.text = element?.data?.category?.name
        viewHolder.tvTitle.text = element?.data?.title

        val color2 = "#FF7F00"
        val color = Color.parseColor(color2)

        viewHolder.ivChevron?.let {
            it.backgroundTintList = ColorStateList.valueOf(color);
        }

        // The teaser is shown only when it is non-null, and an empty teaser still shows an empty
        // line. This is unlike the long-form card, which decides on isNewsDataExistsInVideoType
        // instead.
        if (element?.data?.teaser != null) {
            viewHolder.tvContent.text = element.data.teaser?.trim()
            viewHolder.tvContent.visibility = View.VISIBLE
        } else {
            viewHolder.tvContent.visibility = View.GONE
        }
        Glide.with(context)
            .asBitmap()
            .load(element?.data?.defaultImage?.slug)
            .priority(Priority.HIGH)
            .dontAnimate()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .into(viewHolder.ivBackgroundImage)

        // Same participants sizing as the news cards: 2 participants give a nested list height of
        // dpToPx(64).
        element?.data?.participants?.let { list ->
            PlayersNamesRecyclerAdapter(context, this).apply {
                this.setData(list)
                viewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                viewHolder.rvPlayers.adapter = this
            }
            val layoutParams = viewHolder.rvPlayers.layoutParams
            layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
            viewHolder.rvPlayers.layoutParams = layoutParams
            viewHolder.rvPlayers.visibility = View.VISIBLE

        } ?: run { viewHolder.rvPlayers.visibility = View.GONE }

    }

    /**
     * Binds a gallery card. The teaser fills the title slot, and the photo count is printed with a
     * trailing space. Up to three thumbnails fill the left, center and right slots, and the whole
     * card opens through GalleryOpenClickListener.
     */
    fun bindGalleryViewHolder(viewHolder: GalleryViewHolder, position: Int) {
        val element = items?.get(position)
        viewHolder.tvPublishedTime.text = element?.data?.formattedDate
        viewHolder.tvContentType.text = element?.data?.category?.name
        viewHolder.tvTitle.text = element?.data?.teaser?.trim()

        // For example, seven photos show "7 ", while only the first three are loaded into the
        // thumbnail slots below.
        viewHolder.tvTotalPhotos.text = "${element?.data?.photos?.size} "
        // With no list, or zero or one photo, the three slots are cleared.
        element?.data?.photos?.let { photoList ->

            if (photoList.size > 1 && photoList.size >= 3) {
                // The first test needs at least three photos; the `> 1` part adds nothing. Photos
                // 0, 1 and 2 go into the left, center and right slots in that order.
                Glide.with(context)
                    .load(photoList[0]?.slug)
                    .into(viewHolder.leftPhoto)

                Glide.with(context)
                    .load(photoList[1]?.slug)
                    .into(viewHolder.centerPhoto)

                Glide.with(context)
                    .load(photoList[2]?.slug)
                    .into(viewHolder.rightPhoto)

            } else if (photoList.size > 1) {
                Glide.with(context)
                    .load(photoList[0]?.slug)
                    .into(viewHolder.leftPhoto)

                Glide.with(context)
                    .load(photoList[1]?.slug)
                    .into(viewHolder.centerPhoto)

                // With only two photos the first one fills the right slot
                Glide.with(context)
                    .load(photoList[0]?.slug)
                    .into(viewHolder.rightPhoto)

            } else {
                // Glide's clear cancels any pending load and releases the image for the view, so a
                // recycled holder does not keep another gallery's thumbnails.
                Glide.with(context).clear(viewHolder.leftPhoto)
                Glide.with(context).clear(viewHolder.centerPhoto)
                Glide.with(context).clear(viewHolder.rightPhoto)
            }


        } ?: run {
            Glide.with(context).clear(viewHolder.leftPhoto)
            Glide.with(context).clear(viewHolder.centerPhoto)
            Glide.with(context).clear(viewHolder.rightPhoto)
        }

        // The click listener is attached whatever the photo count, including galleries with no
        // photos.
        viewHolder.itemView.setOnClickListener(GalleryOpenClickListener(this, position))
    }

    /**
     * Binds a single-photo card from the first entry of photos. Its participants come from that
     * photo rather than from the item, so the item's own participants list is ignored here.
     */
    fun bindSinglePhotoViewHolder(viewHolder: SinglePhotoViewHolder, position: Int) {
        val element = items?.get(position)

        viewHolder.tvPublishedTime.text = element?.data?.formattedDate
        viewHolder.tvContentType.text = element?.data?.category?.name
        viewHolder.tvTitle.text = element?.data?.teaser?.trim()

        // get(0) needs a non-empty list once photos is non-null. With a null photos list the safe
        // call passes a null model to Glide.
        Glide.with(context)
            .load(element?.data?.photos?.get(0)?.slug)
            .into(viewHolder.ivBackgroundImage)

        // A null first photo or null participants hides the nested list. Otherwise the list is
        // sized at count * 32 dp.
        element?.data?.photos?.get(0)?.participants?.let { list ->

            PlayersNamesRecyclerAdapter(context, this).apply {
                this.setData(list)
                viewHolder.rvPlayers.layoutManager = LinearLayoutManager(context)
                viewHolder.rvPlayers.adapter = this
            }
            val layoutParams = viewHolder.rvPlayers.layoutParams
            layoutParams?.height = GlobalUtils.dpToPx(list.size * playerItemHeightDp)
            viewHolder.rvPlayers.layoutParams = layoutParams
            viewHolder.rvPlayers.visibility = View.VISIBLE
        } ?: run { viewHolder.rvPlayers.visibility = View.GONE }


    }


    /**
     * Builds a nested participants adapter with this class as its callback, the same way the bind
     * methods do inline, but without setting a layout manager or height.
     */
    private fun createPlayersAdapter(participants: List<Participant>): PlayersNamesRecyclerAdapter {
        return PlayersNamesRecyclerAdapter(context, this).apply {
            setData(participants)
        }
    }

    /**
     * Launches a player for an item whose playable URL is in data.video.slug, and sends the video
     * title, the web id as VIDEO_ID, the creation time and the video teaser as extras.
     */
    fun startVideoPlayerFromVideo(element: LatestDataType?) {

        // Records that an article or video screen is being launched before the activity starts.
        // What reads this flag is not in this class.
        PreferenceUtils.setArticleLaunchFlag(true)

        // A case-insensitive "youtu" substring match picks YoutubePlayerActivity, so both
        // "youtu.be/x" and "YouTube.com/x" match. A null slug makes the chain null, which is not
        // equal to true, so VideoPlayerActivity is used.
        val player = if ((element?.data?.video?.slug)?.contains("youtu", true) == true) {
            Intent(context, YoutubePlayerActivity::class.java)
        } else {
            Intent(context, VideoPlayerActivity::class.java)
        }

        // The map collects the category and web id, but it is not passed to the intent or used
        // anywhere else in this method.
        val params = HashMap<String, String?>()
        params["category"] = element?.data?.category?.name
        params["video_id"] = element?.data?.webId

        // The video URL extra uses the plain key "videoURL", while the title and id use
        // GlobalConstants keys. The player activity has to read them under these exact names.
        player.putExtra("videoURL", element?.data?.video?.slug)
        player.putExtra(GlobalConstants.VIDEO_TITLE, element?.data?.video?.title)
        player.putExtra(GlobalConstants.VIDEO_ID, element?.data?.webId)
        // The string template turns a null createdAt or teaser into the literal text null rather
        // than leaving the extra absent.
        player.putExtra("dateTime", "${element?.data?.createdAt}")
        player.putExtra("description", "${element?.data?.video?.teaser}")
        context.startActivity(player)

    }

    /**
     * Opens ArticleDetailActivity with the whole data object serialized into a nested bundle,
     * after recording the feed position and setting the launch flag.
     */
    fun openArticleDetail(element: LatestDataType?, position: Int) {
        // Stores the tapped position through GlobalUtils so the home feed has it recorded for
        // returning to that place.
        GlobalUtils.setHomeScrolledPosition(position)

        PreferenceUtils.setArticleLaunchFlag(true)

        // The receiving activity has to unpack the "bundle" extra first and then read "data" from
        // it, not from the intent directly.
        val intent = Intent(context, ArticleDetailActivity::class.java)
        val bundle = Bundle()
        // putSerializable requires the data object to be Serializable. A null element or data
        // stores a null value under "data".
        bundle.putSerializable("data", element?.data)
        // Set the data to the intent
        intent.putExtra("bundle", bundle)
        context.startActivity(intent)

    }

    /**
     * Same as startVideoPlayerFromVideo, except that the URL and teaser come from the item's own
     * slug and teaser rather than from its video object, and no VIDEO_TITLE extra is sent.
     */
    fun startVideoPlayerFromData(element: LatestDataType?) {

        // The same "youtu" test as above, applied to data.slug. The player is chosen before the
        // launch flag is set, and the order of those two steps does not affect the outcome.
        val player = if ((element?.data?.slug)?.contains("youtu", true) == true) {
            Intent(context, YoutubePlayerActivity::class.java)
        } else {
            Intent(context, VideoPlayerActivity::class.java)
        }
        PreferenceUtils.setArticleLaunchFlag(true)

        val params = HashMap<String, String?>()
        params["category"] = element?.data?.category?.name
        params["video_id"] = element?.data?.webId
        // VIDEO_ID carries webId, and "videoURL" carries the data slug itself.
        player.putExtra("videoURL", element?.data?.slug)
        player.putExtra(GlobalConstants.VIDEO_ID, element?.data?.webId)
        player.putExtra("dateTime", "${element?.data?.createdAt}")
        player.putExtra("description", "${element?.data?.teaser}")
        context.startActivity(player)

    }

    /**
     * These IAdapterClicked overrides have empty bodies, so any callback that reaches this adapter
     * through them, for example from a nested participants adapter, does nothing.
     */
    override fun displayAlertDialog(position: Int) {

    }

    override fun itemPosition(position: Int) {

    }

    override fun onBackButtonTapped() {

    }

    override fun scrollToSecondPosition() {

    }

    /**
     * Accepts a fragment name and does nothing with it; no state changes.
     */
    fun setFragmentName(fragmentName: String) {

    }


}

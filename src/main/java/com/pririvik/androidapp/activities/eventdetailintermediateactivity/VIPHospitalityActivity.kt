/*
 * Builds the VIP hospitality screen from a fixed layout: two image carousels backed by pager
 * adapters, section and package titles from string resources, notes that start with a red
 * asterisk, a description with one colored phrase, and a labelled event breakdown list. All the
 * work happens in one pass of onCreate. It looks up every view first, then builds the image, title
 * and description lists and attaches the adapters. Next it reads an optional color from the
 * launching intent to tint the back button and fills in all the texts. Last, it wires the five
 * click listeners, each built with this activity.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.VIPHospitalitySuiteLocPagerAdapter
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.VIPHospitalityTheSuitesPagerAdapter
import com.pririvik.androidapp.utils.OrderedListSpan
import app.eventdetail.dialogs.SuiteLocNextClickListener
import app.eventdetail.dialogs.SuiteLocPreviousClickListener
import app.eventdetail.dialogs.TheSuitesNextClickListener
import app.eventdetail.dialogs.TheSuitesPreviousClickListener
import app.eventdetail.dialogs.VipHospitalityCloseListener

class VIPHospitalityActivity : AppCompatActivity() {
    /**
     * Stays null unless the intent's "bundle" extra holds a non-null "data" entry. When set, it is
     * parsed with Color.parseColor.
     */
    var colorCode: String? = null
    var backButton: ImageView? = null
    /**
     * The lateinit fields are assigned only in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerTheSuites: ViewPager
    lateinit var viewPagerSuiteLoc: ViewPager
    lateinit var viewPagerTheSuitesAdapter: VIPHospitalityTheSuitesPagerAdapter
    lateinit var viewPagerSuiteLocAdapter: VIPHospitalitySuiteLocPagerAdapter
    /**
     * Holds drawable resource ids in page order. It is passed to the adapter together with the
     * title and description lists.
     */
    lateinit var imageListTheSuites: List<Int>
    lateinit var titleListTheSuites: List<String>
    lateinit var descListTheSuites: List<String>
    lateinit var imageListSuiteLoc: List<Int>
    lateinit var btnSuitesLeftNav: ImageButton
    lateinit var btnSuitesRightNav: ImageButton
    lateinit var btnSuiteLayoutLeftNav: ImageButton
    lateinit var btnSuiteLayoutRightNav: ImageButton
    /**
     * The nullable view fields are filled by findViewById and only used through safe calls. If a
     * view id is missing, its text assignment is skipped instead of crashing.
     */
    var vipDetailsText: TextView? = null
    var notes01Text: TextView? = null
    var notes02Text: TextView? = null
    var notes03Text: TextView? = null
    var segmentHeader02View: View? = null
    var segmentTitle02Text: TextView? = null
    var segmentHeader03View: View? = null
    var segmentTitle03Text: TextView? = null
    var segmentHeader04View: View? = null
    var segmentTitle04Text: TextView? = null
    var packagesTitle01View: View? = null
    var packagesTitle02View: View? = null
    var packagesTitle03View: View? = null
    var packagesTitle01Text: TextView? = null
    var packagesTitle02Text: TextView? = null
    var packagesTitle03Text: TextView? = null
    var eventBreakdownText: TextView? = null

    companion object {
        /**
         * Starting index for the event breakdown loop in onCreate.
         */
        const val DEFAULT_INDEX = 0
    }

    // Note text prefixed with a highlighted asterisk
    fun buildNoteText(noteNumber: String): SpannableStringBuilder {
        // The colored span covers only index 0 to 1, the single asterisk. Its EXCLUSIVE_EXCLUSIVE
        // flag stops the note text appended after it from taking the color. Only "01", "02" and
        // "03" append note text, so any other argument returns just the red asterisk.
        val boldIndicator = "*"
        val note = SpannableStringBuilder()
        val boldText = SpannableStringBuilder(boldIndicator)
        boldText.setSpan(ForegroundColorSpan(getColor(R.color.Pantone_Red_VIP)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        note.append(boldText)
        when (noteNumber) {
            "01" -> note.append(resources.getString(R.string.notes_01))
            "02" -> note.append(resources.getString(R.string.notes_02))
            "03" -> note.append(resources.getString(R.string.notes_03))
        }
        return note
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_hospitality)
        backButton = findViewById(R.id.vipBackButton)
        vipDetailsText = findViewById(R.id.textViewVIPDetails)

        // THE SUITES/OVERVIEW
        // region
        viewPagerTheSuites = findViewById<View>(R.id.viewpager_suites) as ViewPager
        // Each + creates a new list with one more id, replacing the empty ArrayList. The append
        // order sets the page order, so the suites carousel has four pages with these images.
        imageListTheSuites = ArrayList()
        imageListTheSuites = imageListTheSuites + R.drawable.vip_hospitality_suites_full_service_lounge
        imageListTheSuites = imageListTheSuites + R.drawable.vip_hospitality_suites_unique_experiences
        imageListTheSuites = imageListTheSuites + R.drawable.vip_hospitality_suites_special_perks
        imageListTheSuites = imageListTheSuites + R.drawable.vip_hospitality_suites_great_views
        titleListTheSuites = ArrayList()
        val titleArray =
            resources.getStringArray(R.array.the_suites_image_titles)
        // Titles and descriptions come from string arrays, so their length and order depend on the
        // resources rather than on the four images above.
        titleListTheSuites = titleArray.toList()
        descListTheSuites = ArrayList()
        val descArray =
            resources.getStringArray(R.array.the_suites_image_desc)
        descListTheSuites = descArray.toList()
        btnSuitesLeftNav = findViewById<View>(R.id.imageButton_suites_left_nav) as ImageButton
        btnSuitesRightNav =
            findViewById<View>(R.id.imageButton_suites_right_nav) as ImageButton
        viewPagerTheSuitesAdapter = VIPHospitalityTheSuitesPagerAdapter(
            this,
            imageListTheSuites,
            titleListTheSuites,
            descListTheSuites
        )
        // The adapter is attached only after all three lists are built, so the pager is never
        // given partial data.
        viewPagerTheSuites.setAdapter(viewPagerTheSuitesAdapter)

        notes01Text = findViewById(R.id.textview_notes_01)
        notes02Text = findViewById(R.id.textview_notes_02)
        segmentHeader02View = findViewById<View>(R.id.includeSegmentHeader02)
        // Each included header uses the same textViewSegmentTitle id. Searching inside each header
        // view keeps them apart, while a search on the activity would return only the first match.
        segmentTitle02Text = segmentHeader02View?.findViewById(R.id.textViewSegmentTitle)

        // SUITE LOCATION
        //region
        segmentHeader03View = findViewById<View>(R.id.includeSegmentHeader03)
        segmentTitle03Text = segmentHeader03View?.findViewById(R.id.textViewSegmentTitle)

        viewPagerSuiteLoc = findViewById<View>(R.id.viewpager_suite_layout) as ViewPager
        imageListSuiteLoc = ArrayList()
        // Five layout images are added in this order, which gives the suite location carousel five
        // pages.
        imageListSuiteLoc = imageListSuiteLoc + R.drawable.vip_hospitalilty_suitelayout1
        imageListSuiteLoc = imageListSuiteLoc + R.drawable.vip_hospitalilty_suitelayout2
        imageListSuiteLoc = imageListSuiteLoc + R.drawable.vip_hospitalilty_suitelayout3
        imageListSuiteLoc = imageListSuiteLoc + R.drawable.vip_hospitalilty_suitelayout4
        imageListSuiteLoc = imageListSuiteLoc + R.drawable.vip_hospitalilty_suitelayout5
        btnSuiteLayoutLeftNav = findViewById<View>(R.id.imageButton_suite_layout_left_nav) as ImageButton
        btnSuiteLayoutRightNav = findViewById<View>(R.id.imageButton_suite_layout_right_nav) as ImageButton
        viewPagerSuiteLocAdapter = VIPHospitalitySuiteLocPagerAdapter(this, imageListSuiteLoc)
        viewPagerSuiteLoc.setAdapter(viewPagerSuiteLocAdapter)
        notes03Text = findViewById(R.id.textview_notes_03)
        //endregion

        // PACKAGES
        //region
        segmentHeader04View = findViewById<View>(R.id.includeSegmentHeader04)
        segmentTitle04Text = segmentHeader04View?.findViewById(R.id.textViewSegmentTitle)

        packagesTitle01View = findViewById(R.id.includePackagesTitle01)
        packagesTitle02View = findViewById(R.id.includePackagesTitle02)
        packagesTitle03View = findViewById(R.id.includePackagesTitle03)
        // The three package includes share one title id, so each lookup is scoped to its own
        // include, just like the segment headers.
        packagesTitle01Text = packagesTitle01View?.findViewById(R.id.textViewPackagesSegmentTitle)
        packagesTitle02Text = packagesTitle02View?.findViewById(R.id.textViewPackagesSegmentTitle)
        packagesTitle03Text = packagesTitle03View?.findViewById(R.id.textViewPackagesSegmentTitle)

        //endregion

        eventBreakdownText = findViewById(R.id.textViewEventBreakdown)



        val intent = intent
        // The color is read only when the "data" entry is present. Otherwise colorCode stays null
        // and the back button keeps its layout tint.
        if (intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
            intent.getBundleExtra("bundle")?.getString("eventTitle")
            intent.getBundleExtra("bundle")?.getString("eventID")
            colorCode = intent.getBundleExtra("bundle")?.getString("colorCode")
        }
        Log.d("", "")

        // Copying the mutable property into a local val lets the null check smart-cast it.
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException for
        // unknown strings.
        val code = colorCode
        if(code!=null){
            val desiredColor = Color.parseColor(code)
            backButton?.setBackgroundTintList(ColorStateList.valueOf(desiredColor))
        }


        // For VIP_DESCRIPTION
        //region

        if(vipDetailsText!=null) {
            val text1 = resources.getString(R.string.vip_description_part_01)
            val text2 = "New for 2023, experience an unparalleled atmosphere and an unbeatable view on all the action – THE SUITES at \n"
            val withHighlight = "SINGAPORE SMASH"
            val text3 = " - your bespoke, high-end table tennis experience."
            val text4 = resources.getString(R.string.vip_description_part_03)

            // The description is assembled in this order: part 01, a blank line, the fixed
            // sentence, the highlighted name, the trailing sentence, another blank line, then part
            // 03. The span is set on highlightText before appending. Appending a Spanned copies
            // its spans, so only that phrase is colored.
            val vipDescription = SpannableStringBuilder()
            val highlightText = SpannableStringBuilder(withHighlight)
            val highlightColor =
                ForegroundColorSpan(getColor(R.color.Pantone_Red_VIP))
            // The span runs from 0 to the phrase length, so the whole phrase is colored and no
            // other text is.
            highlightText.setSpan(highlightColor, 0, withHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            vipDescription.append(text1)
            vipDescription.append("\n\n")
            vipDescription.append(text2)
            vipDescription.append(highlightText)
            vipDescription.append(text3)
            vipDescription.append("\n\n")
            vipDescription.append(text4)

            vipDetailsText?.text = vipDescription
        }

        // NOTES
        notes01Text?.text = buildNoteText("01")
        segmentTitle02Text?.text = resources.getString(R.string.segment_title_02)

        // EVENT Breakdown
        //region

        val eventBreakdown = SpannableStringBuilder()
        // Passed unchanged as the first argument of every OrderedListSpan in the loop below.
        val eventBreakdownTextFormat = 280

        // Labels are matched to values by index, so both arrays must stay the same length. Each
        // currently has four entries.
        val boldTexteventBreakdownList = arrayOf("DATES","LOCATION","SESSION","MATCHES")
        val eventBreakdownList = arrayOf(resources.getString(R.string.event_dates),
            resources.getString(R.string.event_location),
            resources.getString(R.string.event_sessions),
            resources.getString(R.string.event_matches))

        var idx = DEFAULT_INDEX
        // Each value is appended together with its own newline, and the span labelled from the
        // parallel array covers that range. An extra newline follows every item except the last.
        // With four items, blank lines appear after indexes 0, 1 and 2 only, so the text does not
        // end with an empty line.
        while(idx < eventBreakdownList.count()){
            var currIndex = eventBreakdownList[idx]
            // The three-argument SpannableStringBuilder.append attaches the given span to exactly
            // the appended range, here one item and its newline.
            eventBreakdown.append("$currIndex" + "\n", OrderedListSpan(eventBreakdownTextFormat, boldTexteventBreakdownList[idx]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if(idx < eventBreakdownList.count() - 1)
                eventBreakdown.append("\n")
            idx++
        }
        eventBreakdownText?.text = eventBreakdown

        //endregion

        // NOTES
        //region

        notes02Text?.text = buildNoteText("02")
        //endregion

        // NOTES
        //region

        notes03Text?.text = buildNoteText("03")
        //endregion

        //SEGMENT Title
        // region
        segmentTitle03Text?.text = resources.getString(R.string.segment_title_03)
        // Segment titles are set only after their header views were resolved earlier in onCreate.
        segmentTitle04Text?.text = resources.getString(R.string.segment_title_04)

        //endregion
        packagesTitle01Text?.text = resources.getString(R.string.suite_package_titles_01)
        packagesTitle02Text?.text = resources.getString(R.string.suite_package_titles_02)
        packagesTitle03Text?.text = resources.getString(R.string.suite_package_titles_03)

        // Listeners are attached last, after both pagers and adapters exist. Each one is built
        // with this activity.
        this.backButton?.setOnClickListener(VipHospitalityCloseListener(this))
        this.btnSuitesLeftNav.setOnClickListener(TheSuitesPreviousClickListener(this))
        this.btnSuitesRightNav.setOnClickListener(TheSuitesNextClickListener(this))
        this.btnSuiteLayoutLeftNav.setOnClickListener(SuiteLocPreviousClickListener(this))
        this.btnSuiteLayoutRightNav.setOnClickListener(SuiteLocNextClickListener(this))
    }
}

/*
 * Builds a score display for one match from the event, match and score models given to the
 * constructor. onCreateView inflates the layout, shows the event name and the event country's
 * flag, and loads a flag for each side only when the match is live or completed. It then writes
 * the event's match count. Every flag URL comes from getCountryFlagUrl, which looks the code up in
 * CountriesModel.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments.subfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.EventDetails
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.MatchDetails
import com.pririvik.androidapp.activities.homeactivity.dto.scoremodel.ScoreBugCustomModel
import com.pririvik.androidapp.utils.CountriesModel

class ScoreBugFragment(var eventDetails: EventDetails, var matchDetails: MatchDetails, var scoreCustomModel: ScoreBugCustomModel) : Fragment() {

    /**
     * Returns an empty string when the code has no index (-1). If the list or the entry's URL is
     * null, Kotlin's toString on null gives the text "null".
     */
    private fun getCountryFlagUrl(
        countryCode: String
    ): String {
        val index =
            CountriesModel.getCountryIndexFromCountryCode(countryCode)
        return if (index != -1) {
            CountriesModel.getCountryDataList()?.get(index)?.completeFlagURL.toString()
        } else {
            ""
        }
    }

    var flagImageView: ImageView?=null
    var eventNameText: TextView?=null
    var leftFlagImage: ImageView?=null
    var rightFlagImage: ImageView?=null
    var matchCountText: TextView?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_score_bug, container, false)

        flagImageView = view.findViewById(R.id.flag_image)
        eventNameText = view.findViewById(R.id.event_name)
        val timeText = view.findViewById<TextView>(R.id.time)
        val leftNameText = view.findViewById<TextView>(R.id.left_name)
        val rightNameText = view.findViewById<TextView>(R.id.right_name)
        val scoreText = view.findViewById<TextView>(R.id.score)
        leftFlagImage = view.findViewById(R.id.left_flag)
        rightFlagImage = view.findViewById(R.id.right_flag)
        val leftScoreText = view.findViewById<TextView>(R.id.left_score)
        val rightScoreText = view.findViewById<TextView>(R.id.right_score)
        matchCountText = view.findViewById(R.id.match_count)
        val update = view.findViewById<TextView>(R.id.update)


        // These locals shadow the properties, so the rest of the method reads one fixed pair of
        // models.
        val eventDetails = eventDetails;
        val matchDetails = matchDetails;
        eventNameText?.text = eventDetails.eventName
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
            .load(
                getCountryFlagUrl(
                    eventDetails.countryCode
                )
            )
            .into(flagImageView!!)

        // The status check ignores case, so "LIVE" or "Completed" also loads the side flags. Any
        // other status leaves both side images as inflated.
        if (matchDetails.status.equals("live", ignoreCase = true) || matchDetails.status.equals("completed", ignoreCase = true)
        ) {
            // Each side flag uses its own side's country code. A participant's id is its side's
            // id, so the right side is the first participant whose id differs from the first one's.
            Glide.with(this)
                .load(
                    getCountryFlagUrl(
                        matchDetails.participants[0].countryCode
                    )
                )
                .into(leftFlagImage!!)

            // For participant ids A, A, B the right flag comes from the third entry. An empty list
            // fails at index 0, and a list whose ids are all equal makes first throw.
            Glide.with(this)
                .load(
                    getCountryFlagUrl(
                        matchDetails.participants.first { it.id != matchDetails.participants[0].id }.countryCode
                    )
                )
                .into(rightFlagImage!!)
        }
        // The match count is written whatever the status.
        matchCountText?.text = eventDetails.getMatchCount().toString()

        return view
    }

}

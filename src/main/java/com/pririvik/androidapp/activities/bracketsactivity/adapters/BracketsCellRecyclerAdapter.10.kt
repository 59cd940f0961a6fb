package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity

/**
 * Adapter for bracket cells that each show two matches. The context supplies the placeholder
 * strings, the Glide loads and the activity launches.
 */
class BracketsCellRecyclerAdapter(
    @JvmField val context: Context,
    @JvmField var dataSets: ArrayList<BracketsCustomDataSet>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sent unchanged with the team match screen's extras. Nothing in this adapter derives it from
     * dataSets.
     */
    @JvmField
    var firstTeamGamesWon: String? = null
    @JvmField
    var secondTeamGamesWon: String? = null
    @JvmField
    var firstPlayerCountryName: String? = null
    @JvmField
    var secondPlayerCountryName: String? = null
    @JvmField
    var firstPlayerCountryCode: String? = null
    @JvmField
    var secondPlayerCountryCode: String? = null
    @JvmField
    var glideOptions: RequestOptions? = null

    /**
     * Opens a single match. isDoubleItem travels as IS_DOUBLE_ITEM alongside the ids and the
     * colour.
     */
    fun openEventMatch(eventID: String?, matchID: String?, isDoubleItem: Boolean, colorCode: String?) {
        val intent = Intent(context, EventMatchActivity::class.java)
        intent.putExtra("MATCH_ID", matchID)
        intent.putExtra("EVENT_ID", eventID)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("IS_DOUBLE_ITEM", isDoubleItem)
        context.startActivity(intent)
    }

    fun openTeamMatchInfo(eventID: String?, matchDate: String?, teamMatchID: String?, colorCode: String?) {
        val intent = Intent(context, TeamsGroupMatchInfoActivity::class.java)
        intent.putExtra("colorCode", colorCode)
        intent.putExtra("eventID", eventID)
        intent.putExtra("matchDate", matchDate)
        intent.putExtra("teamMatchID", teamMatchID)
        intent.putExtra("isQualifier", false)
        intent.putExtra("firstTeamGamesWon", firstTeamGamesWon)
        intent.putExtra("secondTeamGamesWon", secondTeamGamesWon)
        // The codes are recomputed from the current country names on every call. This overwrites
        // any values set on these fields beforehand.
        firstPlayerCountryCode = getCountryCodeFromName(firstPlayerCountryName)
        secondPlayerCountryCode = getCountryCodeFromName(secondPlayerCountryName)
        // The receiving activity has to read the first code under this exact key spelling.
        intent.putExtra("firsPlayerCountryCode", firstPlayerCountryCode)
        intent.putExtra("secondPlayerCountryCode", secondPlayerCountryCode)
        context?.startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun bind(holder: BracketsCellViewHolder, itemPosition: Int) {

        // The name is compared with the localized bye, qualifier and TBD strings, so placeholder
        // names only match when they arrive in the device's language. A null name never equals
        // these, so its flag stays visible.
        if (dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.firstMatch_firstTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.firstMatch_firstTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.firstMatch_secondTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.firstMatch_secondTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.secondMatch_firstTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.secondMatch_firstTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        if (dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_)) || dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) || dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd))) {
            holder.secondMatch_secondTeam_firstPlayerCountry?.visibility = View.GONE
        } else {
            holder.secondMatch_secondTeam_firstPlayerCountry?.visibility = View.VISIBLE
        }

        // A null name or the literal text "null" leaves the label as it was. A reused holder then
        // keeps its previous text.
        if (dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName != null && !dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName.equals("null")) {
            holder.firstMatch_firstTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.firstMatch_firstTeam_firstPlayerLastName).toString()
            }
        }

        // A null or empty rank shows "-" instead.
        if (!dataSets?.get(itemPosition)?.firstMatch_firstTeamPlayerRank.isNullOrEmpty())
            holder.firstMatch_firstTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.firstMatch_firstTeamPlayerRank
        else holder.firstMatch_firstTeam_firstPlayerRank?.text = "-"

        // colorCode has to be a string Color.parseColor accepts, such as "#1A2B3C". The same value
        // tints all four rank labels.
        holder.firstMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        if (dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName != null && !dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName.equals("null")) {
            holder.firstMatch_secondTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerLastName).toString()
            }
        }

        if (!dataSets?.get(itemPosition)?.firstMatch_secondTeamPlayerRank.isNullOrEmpty())
            holder.firstMatch_secondTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.firstMatch_secondTeamPlayerRank
        else holder.firstMatch_secondTeam_firstPlayerRank?.text = "-"

        holder.firstMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        if (dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName != null
                && !dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName.equals("null")) {
            holder.secondMatch_firstTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.secondGame_firstTeam_firstPlayerLastName).toString()
            }
        } else {
            // Only this branch touches secondMatchLayout, and only to hide it. Nothing in this
            // method makes it visible again for a later row.
            holder.secondMatchLayout?.visibility = View.GONE
        }

        if (!dataSets?.get(itemPosition)?.secondGame_firstTeamPlayerRank.isNullOrEmpty())
            holder.secondMatch_firstTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.secondGame_firstTeamPlayerRank
        else holder.secondMatch_firstTeam_firstPlayerRank?.text = "-"

        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        if (dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName != null
                && !dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName.equals("null")) {
            holder.secondMatch_secondTeam_firstPlayerLastName?.let {
                it.text = java.lang.StringBuilder()
                        .append(dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerFirstName).append(" ")
                        .append(dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerLastName).toString()
            }
        }

        if (!dataSets?.get(itemPosition)?.secondGame_secondTeamPlayerRank.isNullOrEmpty())
            holder.secondMatch_secondTeam_firstPlayerRank?.text = dataSets?.get(itemPosition)?.secondGame_secondTeamPlayerRank
        else holder.secondMatch_secondTeam_firstPlayerRank?.text = "-"

        holder.secondMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(itemPosition)?.colorCode))

        // These run after the names, ranks and flag visibility above are set, so they override any
        // of those views they also change. The flag loads below run after them.
        bindCell(holder, itemPosition)
        bindSecondaryCell(holder, itemPosition)

        bindCell2(holder, itemPosition)
        bindCell3(holder, itemPosition)

        // Kotlin's apply only calls getRequestOptions() here; the options are not applied to the load
        if (!dataSets?.get(itemPosition)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            // The four flag loads run last and only when a URL is present. With no URL the
            // ImageView keeps whatever image it already held. The holder must provide the flag
            // view whenever a URL exists, since !! throws otherwise.
            Glide.with(context)
                    .apply { getRequestOptions() }
                    .load(dataSets?.get(itemPosition)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL)
                    .into(holder.firstMatch_firstTeam_firstPlayerCountry!!)
        }

        if (!dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                    .apply { getRequestOptions() }
                    .load(dataSets?.get(itemPosition)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL)
                    .into(holder.firstMatch_secondTeam_firstPlayerCountry!!)
        }

        if (!dataSets?.get(itemPosition)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                    .apply { getRequestOptions() }
                    .load(dataSets?.get(itemPosition)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL)
                    .into(holder.secondMatch_firstTeam_firstPlayerCountry!!)
        }

        if (!dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                    .apply { getRequestOptions() }
                    .load(dataSets?.get(itemPosition)?.secondGame_secondTeam_firstPlayerCompleteFlagURL)
                    .into(holder.secondMatch_secondTeam_firstPlayerCountry!!)
        }
    }
}

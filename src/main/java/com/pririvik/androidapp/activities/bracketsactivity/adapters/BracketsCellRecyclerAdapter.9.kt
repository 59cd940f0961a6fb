package com.pririvik.androidapp.activities.bracketsactivity.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder

class BracketsCellRecyclerAdapter(
    val context: Context,
    var dataSets: ArrayList<BracketsCustomDataSet?>?,
    val bracketType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var bracketTitle: String? = null
    var bracketSubtitle: String? = null


    @SuppressLint("SetTextI18n")
    fun bindCellViews(holder: DoublesBracketsCellViewHolder, i: Int) {
        // These four first names are captured before any binding so the placeholder checks at the
        // end can compare the raw data value rather than the text written to the label.
        val firstMatch_firstTeam_firstPlayerFirstName = dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName
        val firstMatch_secondTeam_firstPlayerFirstName = dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName
        val secondGame_firstTeam_firstPlayerFirstName = dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName
        val secondGame_secondTeam_firstPlayerFirstName = dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName

//first match first team
        if (dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName.equals("null")
        ) {
            (holder.firstMatch_firstTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_firstTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_firstTeam_firstPlayerLastName
            ))

        } else {
            holder.firstMatch_firstTeam_firstPlayerLastName?.setText("-")
        }


        if (dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerFirstName.equals("null")
        ) {
            (holder.firstMatch_firstTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_firstTeam_secondPlayerLastName
            ))
        } else {
            holder.firstMatch_firstTeam_secondPlayerLastName?.setText("-")

        }

        // A null or empty rank shows "-". Otherwise the rank text is shown as given.
        if (dataSets?.get(i)?.firstMatch_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.firstMatch_firstTeam_firstPlayerRank?.setText("-")
        } else {
            holder.firstMatch_firstTeam_firstPlayerRank?.setText(dataSets?.get(i)?.firstMatch_firstTeamPlayerRank)
        }
        // The rank label takes the row's colour, so every rank label in the cell shares one
        // colour.
        holder.firstMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))


//first match second team
        if (dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName.equals("")
        ) {
            holder.firstMatch_secondTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_secondTeam_firstPlayerLastName
            )
        }



        if (dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerFirstName.equals("null")
        ) {
            holder.firstMatch_secondTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.firstMatch_secondTeam_secondPlayerLastName
            )

        } else {
            holder.firstMatch_secondTeam_secondPlayerLastName?.setText("-")
        }


        if (dataSets?.get(i)?.firstMatch_secondTeamPlayerRank.isNullOrEmpty()) {
            holder.firstMatch_secondTeam_firstPlayerRank?.setText("-")
        } else {
            holder.firstMatch_secondTeam_firstPlayerRank?.setText(dataSets?.get(i)?.firstMatch_secondTeamPlayerRank)
        }

        holder.firstMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))


//second match first team

        if (dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName.equals("null")
        ) {
            (holder.secondMatch_firstTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_firstTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_firstTeam_firstPlayerLastName
            ))
        } else {
            holder.secondMatch_firstTeam_firstPlayerLastName?.setText("-")

        }


        if (dataSets?.get(i)?.secondGame_firstTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_firstTeam_secondPlayerFirstName.equals("null")
        ) {

            holder.secondMatch_firstTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_firstTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_firstTeam_secondPlayerLastName
            )
        } else {
            holder.secondMatch_firstTeam_secondPlayerLastName?.setText("-")
        }

        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))

        if (dataSets?.get(i)?.secondGame_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText("-")
        } else {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText(dataSets?.get(i)?.secondGame_firstTeamPlayerRank)
        }

//second match second team
        holder.secondMatch_secondTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))

        if (dataSets?.get(i)?.secondGame_secondTeamPlayerRank.isNullOrEmpty()) {

            holder.secondMatch_secondTeam_firstPlayerRank?.setText("-")
        } else {
            holder.secondMatch_secondTeam_firstPlayerRank?.setText(dataSets?.get(i)?.secondGame_secondTeamPlayerRank)
        }

        if (dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName.equals("null")
        ) {
            (holder.secondMatch_secondTeam_firstPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_secondTeam_firstPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_secondTeam_firstPlayerLastName
            ))
        } else {
            holder.secondMatch_secondTeam_firstPlayerLastName?.setText("-")
        }


        if (dataSets?.get(i)?.secondGame_secondTeam_secondPlayerFirstName != null &&
            !dataSets?.get(i)?.secondGame_secondTeam_secondPlayerFirstName.equals("null")
        ) {
            (holder.secondMatch_secondTeam_secondPlayerLastName?.setText(
                dataSets?.get(i)?.secondGame_secondTeam_secondPlayerFirstName + " " + dataSets?.get(
                    i
                )?.secondGame_secondTeam_secondPlayerLastName
            ))
        } else {
            holder.secondMatch_secondTeam_secondPlayerLastName?.setText("-")
        }

        holder.secondMatch_firstTeam_firstPlayerRank?.setTextColor(Color.parseColor(dataSets?.get(i)?.colorCode))

        if (dataSets?.get(i)?.secondGame_firstTeamPlayerRank.isNullOrEmpty()) {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText("-")
        } else {
            holder.secondMatch_firstTeam_firstPlayerRank?.setText(dataSets?.get(i)?.secondGame_firstTeamPlayerRank)
        }

        // These calls run after the inline text binding and before the flag loads and placeholder
        // checks below. Those checks therefore have the last word on the first-player name labels
        // and on flag visibility.
        bindHolder(holder, i)

        bindCellViewHolder(holder, i)

        bindDoublesViewHolder(holder, i)

        bindSecondMatchSecondTeam(holder, i)



        // requestOptions is read here but not applied to the load request
        if (!dataSets?.get(i)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            // A flag loads only when its URL is non-null and non-empty. Otherwise no request
            // starts and the image view keeps its current image.
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.firstMatch_firstTeam_FirstPlayerCompleteFlagURL)
                .into(holder.firstMatch_firstTeam_firstPlayerCountry)
        }

        if (!dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.firstMatch_firstTeam_secondPlayerCompleteFlagURL)
                .into(holder.firstMatch_firstTeam_secondPlayerCountry)
        }


        if (!dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.firstMatch_secondTeam_firstPlayerCompleteFlagURL)
                .into(holder.firstMatch_secondTeam_firstPlayerCountry)
        }


        if (!dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.firstMatch_secondTeam_secondPlayerCompleteFlagURL)
                .into(holder.firstMatch_secondTeam_secondPlayerCountry)
        }

        if (!dataSets?.get(i)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.secondGame_firstTeam_FirstPlayerCompleteFlagURL)
                .into(holder.secondMatch_firstTeam_firstPlayerCountry)
        }



        if (!dataSets?.get(i)?.secondGame_firstTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.secondGame_firstTeam_secondPlayerCompleteFlagURL)
                .into(holder.secondMatch_firstTeam_secondPlayerCountry)
        }

        if (!dataSets?.get(i)?.secondGame_secondTeam_firstPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.secondGame_secondTeam_firstPlayerCompleteFlagURL)
                .into(holder.secondMatch_secondTeam_firstPlayerCountry)
        }

        if (!dataSets?.get(i)?.secondGame_secondTeam_secondPlayerCompleteFlagURL.isNullOrEmpty()) {
            Glide.with(context)
                .also { requestOptions }
                .load(dataSets?.get(i)?.secondGame_secondTeam_secondPlayerCompleteFlagURL)
                .into(holder.secondMatch_secondTeam_secondPlayerCountry)
        }

        // This compares against localised strings from resources, so a placeholder is recognised
        // only when the data uses the same text as the current locale. A null first name never
        // equals any of them, so it is treated as a real player and the flags stay visible.
        if (!firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !firstMatch_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            // Holders are reused across rows, so a real player must clear any placeholder text
            // left by an earlier row. Both flags must also be made visible again.
            holder.tvTBD_Qualifier_firstTeam_firstPlayer?.setText("")
            // Visibility is set after the Glide calls above, so a flag that was loaded can still
            // end up hidden.
            holder.firstMatch_firstTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            // The second player's flag follows the first player's name check, so one placeholder
            // hides both flags of the team.
            holder.firstMatch_firstTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            // For a TBD, qualifier or bye entry, the name label is emptied and the placeholder
            // text moves to its own label. This also overwrites the "First Last" text set earlier.
            holder.firstMatch_firstTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_firstTeam_firstPlayer?.setText(firstMatch_firstTeam_firstPlayerFirstName)
            // GONE rather than INVISIBLE, so the hidden flags give up their layout space to the
            // placeholder label.
            holder.firstMatch_firstTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.firstMatch_firstTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }


        // This is the same placeholder rule as for the first match's first team, applied to its
        // second team.
        if (!firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !firstMatch_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            holder.tvTBD_Qualifier_firstTeam_secondPlayer?.setText("")
            holder.firstMatch_secondTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.firstMatch_secondTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            holder.firstMatch_secondTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_firstTeam_secondPlayer?.setText(firstMatch_secondTeam_firstPlayerFirstName)
            holder.firstMatch_secondTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.firstMatch_secondTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }


        // This is the same placeholder rule applied to the second match's first team. It pairs
        // with the tvTBD_Qualifier_secondTeam_firstPlayer label.
        if (!secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !secondGame_firstTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            holder.tvTBD_Qualifier_secondTeam_firstPlayer?.setText("")
            holder.secondMatch_firstTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.secondMatch_firstTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            holder.secondMatch_firstTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_secondTeam_firstPlayer?.setText(secondGame_firstTeam_firstPlayerFirstName)
            holder.secondMatch_firstTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.secondMatch_firstTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }


        // This is the same placeholder rule applied to the second match's second team. It pairs
        // with the tvTBD_Qualifier_secondTeam_secondPlayer label.
        if (!secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.tbd)) &&
            !secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string.qualifier)) &&
            !secondGame_secondTeam_firstPlayerFirstName.equals(context.getString(R.string._bye_))
        ) {
            holder.tvTBD_Qualifier_secondTeam_secondPlayer?.setText("")
            holder.secondMatch_secondTeam_firstPlayerCountry?.setVisibility(View.VISIBLE)
            holder.secondMatch_secondTeam_secondPlayerCountry?.setVisibility(View.VISIBLE)
        } else {
            holder.secondMatch_secondTeam_firstPlayerLastName?.setText("")
            holder.tvTBD_Qualifier_secondTeam_secondPlayer?.setText(secondGame_secondTeam_firstPlayerFirstName)
            holder.secondMatch_secondTeam_firstPlayerCountry?.setVisibility(View.GONE)
            holder.secondMatch_secondTeam_secondPlayerCountry?.setVisibility(View.GONE)
        }
    }


}

/*
 * Caches the views of one bracket cell, which has two match blocks, each with two teams' player
 * details, seven numbered score slots plus a total, and schedule views. The constructor looks
 * every view up once by ID in the inflated item layout, and the public fields let code holding the
 * holder set text, images and visibility directly. setAnimation plays a 60 ms SlideAnimation on
 * both match blocks using their current heights, so the heights it passes are only meaningful once
 * the layouts have been measured.
 */
package com.pririvik.androidapp.activities.bracketsactivity.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.bracketsactivity.animation.SlideAnimation;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;

public class BracketsCellViewHolder extends RecyclerView.ViewHolder {
    /**
     * Refers to the most recent SlideAnimation made by setAnimation; after a call it holds the
     * second match layout's animation, because the first one is overwritten.
     */
    public Animation animation;

    public TextView wrTitleText_textview;
    public TextView wrTitleText_secondteam_textview;
    /**
     * The two match containers; setAnimation slides each of them and reads their heights.
     */
    public LinearLayout firstMatchLayout;
    public LinearLayout secondMatchLayout;
    /**
     * Images the item layout must provide under these IDs; if the layout lacks one, findViewById
     * returns null and any later call on that field throws.
     */
    public ImageView ivLine;
    public ImageView lastline;
    public ImageView imageView9;
    public ImageView imageView5;
    public ConstraintLayout bracketCompleteLayout;

    /*firstMatchFirstTeam*/
    public TextView firstMatch_firstTeam_firstPlayerRank;
    /**
     * Each team block has a rank text, a country image and first and last name texts for one
     * player.
     */
    public ImageView firstMatch_firstTeam_firstPlayerCountry;
    public TextView firstMatch_firstTeam_firstPlayerFirstName;
    public TextView firstMatch_firstTeam_firstPlayerLastName;
    /*firstMatchSecondTeam,*/
    public TextView firstMatch_secondTeam_firstPlayerRank;
    /**
     * Bound in the constructor to IDs named tvFirstTeam_secondPlayer... and
     * ivFirstTeam_playerCountry1, so the layout IDs and these field names use different words for
     * the same views.
     */
    public ImageView firstMatch_secondTeam_firstPlayerCountry;
    public TextView firstMatch_secondTeam_firstPlayerFirstName;
    public TextView firstMatch_secondTeam_firstPlayerLastName;
    /**
     * Guideline references kept so code using the holder can move the player rows through them
     * without another lookup.
     */
    public Guideline guidelineFirstTeamFirstPlayer;
    public Guideline guidelineFirstTeamSecondPlayer;

    /*secondMatchFirstTeam*/
    public TextView secondMatch_firstTeam_firstPlayerRank;
    public ImageView secondMatch_firstTeam_firstPlayerCountry;
    public TextView secondMatch_firstTeam_firstPlayerFirstName;
    public TextView secondMatch_firstTeam_firstPlayerLastName;

    /*secondMatchSecondTeam*/
    public TextView secondMatch_secondTeam_firstPlayerRank;
    public ImageView secondMatch_secondTeam_firstPlayerCountry;
    public TextView secondMatch_secondTeam_firstPlayerFirstName;
    public TextView secondMatch_secondTeam_firstPlayerLastName;
    public Guideline guidelineSecondTeamFirstPlayer;
    public Guideline guidelineSecondTeamSecondPlayer;

    /*scoreRanking*/
    /*firstMatch_firstTeam_score*/
    public TextView tvFirstMatch_firstTeam_totalWin;
    /**
     * Score slots are declared from 7 down to 1; each scoreN field is bound to the ID with the
     * same number N, not to its position in this list.
     */
    public TextView tvFirstMatch_firstTeam_score7;
    public TextView tvFirstMatch_firstTeam_score6;
    public TextView tvFirstMatch_firstTeam_score5;
    public TextView tvFirstMatch_firstTeam_score4;
    public TextView tvFirstMatch_firstTeam_score3;
    public TextView tvFirstMatch_firstTeam_score2;
    public TextView tvFirstMatch_firstTeam_score1;

    /*firstMatch_SecondTeam_score*/
    public TextView tvFirstMatch_secondTeam_totalWin;
    public TextView tvFirstMatch_secondTeam_score7;
    public TextView tvFirstMatch_secondTeam_score6;
    public TextView tvFirstMatch_secondTeam_score5;
    public TextView tvFirstMatch_secondTeam_score4;
    public TextView tvFirstMatch_secondTeam_score3;
    public TextView tvFirstMatch_secondTeam_score2;
    public TextView tvFirstMatch_secondTeam_score1;

    /*secondMatch_firstTeam_score*/
    public TextView tvSecondMatch_firstTeam_totalWin;
    public TextView tvSecondMatch_firstTeam_score7;
    public TextView tvSecondMatch_firstTeam_score6;
    public TextView tvSecondMatch_firstTeam_score5;
    public TextView tvSecondMatch_firstTeam_score4;
    public TextView tvSecondMatch_firstTeam_score3;
    public TextView tvSecondMatch_firstTeam_score2;
    public TextView tvSecondMatch_firstTeam_score1;

    /*secondMatch_secondTeam_score*/
    public TextView tvSecondMatch_secondTeam_totalWin;
    public TextView tvSecondMatch_secondTeam_score7;
    public TextView tvSecondMatch_secondTeam_score6;
    public TextView tvSecondMatch_secondTeam_score5;
    public TextView tvSecondMatch_secondTeam_score4;
    public TextView tvSecondMatch_secondTeam_score3;
    public TextView tvSecondMatch_secondTeam_score2;
    public TextView tvSecondMatch_secondTeam_score1;

    /*scheduleTableDetails*/
    public Button firstMatch_tableButton;
    /**
     * Schedule views for the first match: a button, a time text and a details text.
     */
    public TextView firstMatch_tableTime;
    public TextView firstMatch_tableDetails;

    /**
     * The second match's schedule IDs mix styles (second_match_table_button, secondMatch_time,
     * second_match_tableDetails), so renaming must follow each ID as written.
     */
    public Button secondMatch_tableButton;
    public TextView secondMatch_tableTime;
    public TextView secondMatch_tableDetails;

    /**
     * Text views bound to the gold and bronze title IDs; like every other field they stay null
     * when the inflated layout lacks those IDs.
     */
    public TextView tvOlympicTitleTextGold;
    public TextView tvOlympicTitleTextBronze;


    /**
     * Resolves every view exactly once, which spares repeated searches of the view tree each time
     * the cell is reused; the lookups have no order dependency, and any ID missing from the layout
     * leaves its field null.
     */
    public BracketsCellViewHolder(View itemView) {
        super(itemView);
        wrTitleText_textview = itemView.findViewById(R.id.tv_wr_title_text);
        wrTitleText_secondteam_textview = itemView.findViewById(R.id.tv_wr_title_text_second_team);
        firstMatchLayout = itemView.findViewById(R.id.first_match_layout);
        secondMatchLayout = itemView.findViewById(R.id.second_match_layout);
        ivLine = itemView.findViewById(R.id.ivLineFirst);
        lastline = itemView.findViewById(R.id.lastline);
        imageView9 = itemView.findViewById(R.id.imageView9);
        imageView5 = itemView.findViewById(R.id.imageView5);
        bracketCompleteLayout = itemView.findViewById(R.id.bracketCompleteLayout);

        /*firstMatchFirstTeam*/
        firstMatch_firstTeam_firstPlayerRank = itemView.findViewById(R.id.tvFirstTeam_firstPlayerRank);
        // First match, first team: these IDs carry the tvFirstTeam_firstPlayer prefix.
        firstMatch_firstTeam_firstPlayerCountry = itemView.findViewById(R.id.ivFirstTeam_playerCountry);
        firstMatch_firstTeam_firstPlayerFirstName = itemView.findViewById(R.id.tvFirstTeam_firstPlayerFirstName);
        firstMatch_firstTeam_firstPlayerLastName = itemView.findViewById(R.id.tvFirstTeam_firstPlayerLastName);

        /*firstMatchSecondTeam,*/
        firstMatch_secondTeam_firstPlayerRank = itemView.findViewById(R.id.tvFirstTeam_secondPlayerRank);
        // First match, second team: IDs use the FirstTeam_secondPlayer spelling, while the fields
        // say secondTeam_firstPlayer.
        firstMatch_secondTeam_firstPlayerCountry = itemView.findViewById(R.id.ivFirstTeam_playerCountry1);
        firstMatch_secondTeam_firstPlayerFirstName = itemView.findViewById(R.id.tvFirstTeam_secondPlayerFirstName);
        firstMatch_secondTeam_firstPlayerLastName = itemView.findViewById(R.id.tvFirstTeam_secondPlayerLastName);
        // Both first-match guidelines are looked up with the player views of the first match's
        // second team.
        guidelineFirstTeamFirstPlayer = itemView.findViewById(R.id.guidelineForFirstTeamFirstPlayer);
        guidelineFirstTeamSecondPlayer = itemView.findViewById(R.id.guidelineForFirstTeamSecondPlayer);

        /*secondMatchFirstTeam*/
        secondMatch_firstTeam_firstPlayerRank = itemView.findViewById(R.id.secondMatch_playerProfile_tvRankingNumber);
        // Second match, first team: IDs use the secondMatch_playerProfile prefix, and the
        // last-name view is the one called tvPlayerSecondName.
        secondMatch_firstTeam_firstPlayerCountry = itemView.findViewById(R.id.secondMatch_playerProfile_ivCountryRepresentingRanking);
        secondMatch_firstTeam_firstPlayerFirstName = itemView.findViewById(R.id.secondMatch_playerProfile_tvPlayerFirstName);
        secondMatch_firstTeam_firstPlayerLastName = itemView.findViewById(R.id.secondMatch_playerProfile_tvPlayerSecondName);

        /*secondMatchSecondTeam*/
        secondMatch_secondTeam_firstPlayerRank = itemView.findViewById(R.id.playerProfile_tvRankingNumber_secondMatch_SecondTeam);
        // Second match, second team: the four IDs follow three different naming patterns, so each
        // must be matched by hand when editing the layout.
        secondMatch_secondTeam_firstPlayerCountry = itemView.findViewById(R.id.secondMatch_secondTeam_ivCountryRepresentingRanking);
        secondMatch_secondTeam_firstPlayerFirstName = itemView.findViewById(R.id.secondMatchSecondTeam_tvPlayerFirstName);
        secondMatch_secondTeam_firstPlayerLastName = itemView.findViewById(R.id.secondMatch_secondTeam_playerProfile_tvPlayerSecondName);
        // Second-match guidelines, paired with the first-match ones found earlier.
        guidelineSecondTeamFirstPlayer = itemView.findViewById(R.id.guidelineForSecondTeamFirstPlayer);
        guidelineSecondTeamSecondPlayer = itemView.findViewById(R.id.guidelineForSecondTeamSecondPlayer);

        /*scoreRanking*/
        /*firstMatch_firstTeam_score*/
        tvFirstMatch_firstTeam_totalWin = itemView.findViewById(R.id.tvFirstTeam_totalWins);
        // First match, first team: score7 maps to the Player7 ID and so on down to score1, and the
        // total comes from tvFirstTeam_totalWins.
        tvFirstMatch_firstTeam_score7 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer7NumberRanking);
        tvFirstMatch_firstTeam_score6 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer6NumberRanking);
        tvFirstMatch_firstTeam_score5 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer5NumberRanking);
        tvFirstMatch_firstTeam_score4 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer4NumberRanking);
        tvFirstMatch_firstTeam_score3 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer3NumberRanking);
        tvFirstMatch_firstTeam_score2 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer2NumberRanking);
        tvFirstMatch_firstTeam_score1 = itemView.findViewById(R.id.firstMatchFirstTeam_tvPlayer1NumberRanking);

        /*firstMatch_SecondTeam_score*/
        tvFirstMatch_secondTeam_totalWin = itemView.findViewById(R.id.tvFirstTeam_secondTotalWins);
        // First match, second team: same 7-to-1 mapping; its total is bound to
        // tvFirstTeam_secondTotalWins, whose name still says FirstTeam.
        tvFirstMatch_secondTeam_score7 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer7NumberRanking);
        tvFirstMatch_secondTeam_score6 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer6NumberRanking);
        tvFirstMatch_secondTeam_score5 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer5NumberRanking);
        tvFirstMatch_secondTeam_score4 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer4NumberRanking);
        tvFirstMatch_secondTeam_score3 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer3NumberRanking);
        tvFirstMatch_secondTeam_score2 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer2NumberRanking);
        tvFirstMatch_secondTeam_score1 = itemView.findViewById(R.id.firstMatchSecondTeam_tvPlayer1NumberRanking);

        /*secondMatch_firstTeam_score*/
        tvSecondMatch_firstTeam_totalWin = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayerTotalNumberRanking);
        // Second match totals use ...TotalNumberRanking IDs instead of the totalWins style used
        // for the first match.
        tvSecondMatch_firstTeam_score7 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer7NumberRanking);
        tvSecondMatch_firstTeam_score6 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer6NumberRanking);
        tvSecondMatch_firstTeam_score5 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer5NumberRanking);
        tvSecondMatch_firstTeam_score4 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer4NumberRanking);
        tvSecondMatch_firstTeam_score3 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer3NumberRanking);
        tvSecondMatch_firstTeam_score2 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer2NumberRanking);
        tvSecondMatch_firstTeam_score1 = itemView.findViewById(R.id.secondMatch_firstTeam_tvPlayer1NumberRanking);

        /*secondMatch_secondTeam_score*/
        tvSecondMatch_secondTeam_totalWin = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayerTotalNumberRanking);
        tvSecondMatch_secondTeam_score7 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer7NumberRanking);
        tvSecondMatch_secondTeam_score6 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer6NumberRanking);
        tvSecondMatch_secondTeam_score5 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer5NumberRanking);
        tvSecondMatch_secondTeam_score4 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer4NumberRanking);
        tvSecondMatch_secondTeam_score3 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer3NumberRanking);
        tvSecondMatch_secondTeam_score2 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer2NumberRanking);
        tvSecondMatch_secondTeam_score1 = itemView.findViewById(R.id.secondMatch_secondTeam_tvPlayer1NumberRanking);

        /*scheduleTableDetails*/
        firstMatch_tableButton = itemView.findViewById(R.id.firstMatch_tableButton);
        // The time and details views of the first match use IDs firstMatch_time and
        // firstMatch_tableDetails.
        firstMatch_tableTime = itemView.findViewById(R.id.firstMatch_time);
        firstMatch_tableDetails = itemView.findViewById(R.id.firstMatch_tableDetails);

        secondMatch_tableButton = itemView.findViewById(R.id.second_match_table_button);
        secondMatch_tableTime = itemView.findViewById(R.id.secondMatch_time);
        secondMatch_tableDetails = itemView.findViewById(R.id.second_match_tableDetails);

        tvOlympicTitleTextGold = itemView.findViewById(R.id.olympic_title_text_gold);
        tvOlympicTitleTextBronze = itemView.findViewById(R.id.olympic_title_text_bronze);
    }

    /**
     * Builds a new SlideAnimation for each match layout with a linear interpolator and a 60 ms
     * duration, attaches it and starts it at once; position is handed to SlideAnimation unchanged
     * for both layouts.
     */
    public void setAnimation(int position, BracketsCustomDataSet dataSets) {
        // The height is read when this method runs; before the view's first layout pass getHeight
        // returns 0, so SlideAnimation receives 0.
        animation = new SlideAnimation(firstMatchLayout, firstMatchLayout.getHeight(), position);
        animation.setInterpolator(new LinearInterpolator());
        // Duration is in milliseconds; with a linear interpolator progress advances evenly, so
        // half the time gives half the progress.
        animation.setDuration(60);
        firstMatchLayout.setAnimation(animation);
        // startAnimation sets the animation to begin on its next drawn frame and invalidates the
        // view, so the slide starts from the beginning even if one was already attached.
        firstMatchLayout.startAnimation(animation);


        // The field is reassigned here, so afterwards it refers only to the second layout's slide;
        // the first animation keeps playing through the first layout's own reference.
        animation = new SlideAnimation(secondMatchLayout, secondMatchLayout.getHeight(), position);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(60);
        secondMatchLayout.setAnimation(animation);
        secondMatchLayout.startAnimation(animation);
    }
}

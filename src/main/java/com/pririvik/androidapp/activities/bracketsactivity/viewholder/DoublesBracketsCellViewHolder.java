/*
 * Caches the view references for one bracket cell that shows two doubles matches, each between two
 * teams of two players, so that binding code can fill names, ranks, flags, scores and match
 * details without searching the view tree again. The constructor resolves every view once against
 * the inflated item layout, and the public fields are then read and written directly by whatever
 * binds this holder. setAnimation runs a short slide on both match containers and keeps the most
 * recent animation in currentAnimation. The constructor must have run before setAnimation, which
 * also reads each container's height at the moment it is called.
 */
package com.pririvik.androidapp.activities.bracketsactivity.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.bracketsactivity.animation.SlideAnimation;

/**
 * As a RecyclerView.ViewHolder, one instance is reused for many positions, so every view keeps the
 * text, image and visibility from its previous binding until binding code sets them again.
 */
public class DoublesBracketsCellViewHolder extends RecyclerView.ViewHolder {

        /**
         * The two match containers. Besides holding the rows, they are the only views that
         * setAnimation moves.
         */
        public LinearLayout firstMatchLayout;
        public LinearLayout  secondMatchLayout;
        /**
         * These four line images are only looked up here. Nothing in this class reads them or
         * changes them.
         */
        public ImageView ivLine;
        public ImageView lastline;
        public ImageView imageView9;
        public ImageView imageView5;
        /**
         * Stays null until setAnimation is first called. After each call it refers only to the
         * second match's animation, because the first one is overwritten.
         */
        public Animation currentAnimation;
        /**
         * Looked up without a cast, so its type comes from generic inference on findViewById.
         */
        public ConstraintLayout bracketCompleteLayout;

//First Team
        public TextView firstMatch_firstTeam_firstPlayerRank;
        /**
         * Each team has one rank view, for its first player only, while both players get a country
         * image and split first and last name views.
         */
        public ImageView  firstMatch_firstTeam_firstPlayerCountry;
        public TextView firstMatch_firstTeam_firstPlayerFirstName;
        public TextView firstMatch_firstTeam_firstPlayerLastName;
        public TextView firstMatch_firstTeam_secondPlayerFirstName;
        public TextView firstMatch_firstTeam_secondPlayerLastName;
        public ImageView  firstMatch_firstTeam_secondPlayerCountry;
 //Second Team
        public TextView  firstMatch_secondTeam_firstPlayerRank;
        public ImageView firstMatch_secondTeam_firstPlayerCountry;
        public TextView firstMatch_secondTeam_firstPlayerFirstName;
        public TextView firstMatch_secondTeam_firstPlayerLastName;
        public TextView firstMatch_secondTeam_secondPlayerFirstName;
        public TextView firstMatch_secondTeam_secondPlayerLastName;
        public ImageView firstMatch_secondTeam_secondPlayerCountry;

//Third Team
        public TextView secondMatch_firstTeam_firstPlayerRank;
        public ImageView secondMatch_firstTeam_firstPlayerCountry;
        public TextView secondMatch_firstTeam_firstPlayerFirstName;
        public TextView secondMatch_firstTeam_firstPlayerLastName;
        public TextView secondMatch_firstTeam_secondPlayerFirstName;
        public TextView secondMatch_firstTeam_secondPlayerLastName;
        public ImageView secondMatch_firstTeam_secondPlayerCountry;
//Fourth Team
        public TextView secondMatch_secondTeam_firstPlayerRank;
        public ImageView secondMatch_secondTeam_firstPlayerCountry;
        public TextView secondMatch_secondTeam_firstPlayerFirstName;
        public TextView secondMatch_secondTeam_firstPlayerLastName;
        public TextView secondMatch_secondTeam_secondPlayerFirstName;
        public TextView secondMatch_secondTeam_secondPlayerLastName;
        public ImageView secondMatch_secondTeam_secondPlayerCountry;


        //First Match First team
        public TextView tvFirstMatch_firstTeam_totalWin;
        public TextView tvFirstMatch_firstTeam_score1;
        public TextView tvFirstMatch_firstTeam_score2;
        public TextView tvFirstMatch_firstTeam_score3;
        public TextView tvFirstMatch_firstTeam_score4;
        public TextView tvFirstMatch_firstTeam_score5;
        public TextView tvFirstMatch_firstTeam_score6;
        public TextView tvFirstMatch_firstTeam_score7;

        //First Match Second team
        public TextView tvFirstMatch_secondTeam_totalWin;
        /**
         * Same slot layout as the first team. The score1 to score7 numbers line up across the two
         * teams.
         */
        public TextView tvFirstMatch_secondTeam_score1;
        public TextView tvFirstMatch_secondTeam_score2;
        public TextView tvFirstMatch_secondTeam_score3;
        public TextView tvFirstMatch_secondTeam_score4;
        public TextView tvFirstMatch_secondTeam_score5;
        public TextView tvFirstMatch_secondTeam_score6;
        public TextView tvFirstMatch_secondTeam_score7;

        //Second match first team
        public TextView tvSecondMatch_firstTeam_totalWin;
        /**
         * The second match's score rows for its first team, mirroring the first match's rows.
         */
        public TextView tvSecondMatch_firstTeam_score1;
        public TextView tvSecondMatch_firstTeam_score2;
        public TextView tvSecondMatch_firstTeam_score3;
        public TextView tvSecondMatch_firstTeam_score4;
        public TextView tvSecondMatch_firstTeam_score5;
        public TextView tvSecondMatch_firstTeam_score6;
        public TextView tvSecondMatch_firstTeam_score7;

        //Second match second team
        public TextView tvSecondMatch_secondTeam_totalWin;
        /**
         * The second match's score rows for its second team.
         */
        public TextView tvSecondMatch_secondTeam_score1;
        public TextView tvSecondMatch_secondTeam_score2;
        public TextView tvSecondMatch_secondTeam_score3;
        public TextView tvSecondMatch_secondTeam_score4;
        public TextView tvSecondMatch_secondTeam_score5;
        public TextView tvSecondMatch_secondTeam_score6;
        public TextView tvSecondMatch_secondTeam_score7;




        /**
         * Each match has its own button, time and details views, kept as three separate fields per
         * match.
         */
        public Button firstMatch_tableButton;
        public TextView firstMatch_tableTime;
        public TextView firstMatch_tableDetails;
        public Button secondMatch_tableButton;
        public TextView secondMatch_tableTime;
        public TextView secondMatch_tableDetails;
        /**
         * One label for each player position of the two teams. These are looked up by ids that
         * share the field names.
         */
        public TextView tvTBD_Qualifier_firstTeam_firstPlayer;
        public TextView tvTBD_Qualifier_firstTeam_secondPlayer;
        public TextView tvTBD_Qualifier_secondTeam_firstPlayer;
        public TextView tvTBD_Qualifier_secondTeam_secondPlayer;
        public TextView tvWRTitleText;
        /**
         * ConstraintLayout guidelines, one per player position. Code can move them at run time to
         * reposition the views constrained to them.
         */
        public Guideline guidelineFirstTeamFirstPlayer;
        public Guideline guidelineFirstTeamSecondPlayer;
        public Guideline guidelineSecondTeamFirstPlayer;
        public Guideline guidelineSecondTeamSecondPlayer;
        /**
         * Two title labels, looked up like the rest. This class never touches them.
         */
        public TextView tvOlympicTitleTextGold;
        public TextView tvOlympicTitleTextBronze;


    /**
     * Every lookup goes through itemView, so it only finds views inside this cell's layout. If an
     * id is not in the inflated layout, findViewById returns null, and that field fails only when
     * it is first used. If a view's type differs from the field's type, the cast fails here at
     * construction instead.
     */
    public DoublesBracketsCellViewHolder(@NonNull View itemView) {
            // Must be the first statement. The base ViewHolder stores itemView, and the lookups
            // below rely on it.
            super(itemView);

            // These explicit casts give the same result as the inferred generic form used for the
            // later fields.
            firstMatchLayout = (LinearLayout)itemView.findViewById(R.id.double_first_match_layout);
            secondMatchLayout = (LinearLayout)itemView.findViewById(R.id.double_second_match_layout);
            ivLine = (ImageView) itemView.findViewById(R.id.ivLineFirst);
            lastline = (ImageView)itemView.findViewById(R.id.lastline);
            imageView9 = (ImageView) itemView.findViewById(R.id.imageView9);
            imageView5 = (ImageView) itemView.findViewById(R.id.imageView5);
            bracketCompleteLayout = itemView.findViewById(R.id.bracketCompleteLayout_doubles);
            // The first match's ids use a 1stTeam prefix for the match, and a trailing 1st or 2nd
            // for the team. For example, tv1stTeamFirstPlayer2ndFirstName belongs to the first
            // match's second team, first player. The second-player country ids break this pattern
            // and use firstTeam_ and secondTeam_ names instead.
            firstMatch_firstTeam_firstPlayerRank = itemView.findViewById(R.id.playerProfile_tv1stTeamFirstPlayer1stRankingNumber);
            firstMatch_firstTeam_firstPlayerCountry = itemView.findViewById(R.id.playerProfile_iv1stTeamFirstPlayer1stCountryRepresentingRanking);
            firstMatch_firstTeam_firstPlayerFirstName = itemView.findViewById(R.id.playerProfile_tv1stTeamFirstPlayer1stFirstName);
            firstMatch_firstTeam_firstPlayerLastName = itemView.findViewById(R.id.playerProfile_tv1stTeamFirstPlayer1stLastName);
            firstMatch_firstTeam_secondPlayerFirstName = itemView.findViewById(R.id.playerProfile_tv1stTeamSecondPlayer1stFirstName);
            firstMatch_firstTeam_secondPlayerLastName = itemView.findViewById(R.id.playerProfile_tv1stTeamSecondPlayer1stLastName);
            firstMatch_firstTeam_secondPlayerCountry = itemView.findViewById(R.id.firstTeam_secondPlayerCountry);
            // The rank and country ids for the second team use 2nd right after 1stTeam, for
            // example tv1stTeam2ndRankingNumber, which is a different word order from the name ids
            // beside them.
            firstMatch_secondTeam_firstPlayerRank = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndRankingNumber);
            firstMatch_secondTeam_firstPlayerCountry = itemView.findViewById(R.id.playerProfile_iv1stTeam2ndCountryRepresentingRanking);
            firstMatch_secondTeam_firstPlayerFirstName = itemView.findViewById(R.id.playerProfile_tv1stTeamFirstPlayer2ndFirstName);
            firstMatch_secondTeam_firstPlayerLastName = itemView.findViewById(R.id.playerProfile_tv1stTeamFirstPlayer2ndLastName);
            firstMatch_secondTeam_secondPlayerFirstName = itemView.findViewById(R.id.playerProfile_tv1stTeamSecondPlayer2ndFirstName);
            firstMatch_secondTeam_secondPlayerLastName = itemView.findViewById(R.id.playerProfile_tv1stTeamSecondPlayer2ndLastName);
            firstMatch_secondTeam_secondPlayerCountry = itemView.findViewById(R.id.secondTeam_secondPlayerCountry);

            // The second match's ids use a 2ndTeam prefix, and the trailing 1st or 2nd again picks
            // the team. The second-player country ids here carry an explicit secondMatch_ prefix,
            // unlike those of the first match.
            secondMatch_firstTeam_firstPlayerRank = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stRankingNumber);
            secondMatch_firstTeam_firstPlayerCountry = itemView.findViewById(R.id.playerProfile_iv2ndTeam1stCountryRepresentingRanking);
            secondMatch_firstTeam_firstPlayerFirstName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamFirstPlayer1stFirstName);
            secondMatch_firstTeam_firstPlayerLastName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamFirstPlayer1stLastName);
            secondMatch_firstTeam_secondPlayerFirstName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamSecondPlayer1stFirstName);
            secondMatch_firstTeam_secondPlayerLastName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamSecondPlayer1stLastName);
            secondMatch_firstTeam_secondPlayerCountry = itemView.findViewById(R.id.secondMatch_firstTeam_secondPlayerCountry);
            secondMatch_secondTeam_firstPlayerRank = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndRankingNumber);
            secondMatch_secondTeam_firstPlayerCountry = itemView.findViewById(R.id.playerProfile_iv2ndTeam2ndCountryRepresentingRanking);
            secondMatch_secondTeam_firstPlayerFirstName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamFirstPlayer2ndFirstName);
            secondMatch_secondTeam_firstPlayerLastName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamFirstPlayer2ndLastName);
            secondMatch_secondTeam_secondPlayerFirstName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamSecondPlayer2ndFirstName);
            secondMatch_secondTeam_secondPlayerLastName = itemView.findViewById(R.id.playerProfile_tvPlayer2ndTeamSecondPlayer2ndLastName);
            secondMatch_secondTeam_secondPlayerCountry = itemView.findViewById(R.id.secondMatch_secondTeam_secondPlayerCountry);

//        First Match First Team Score
        tvFirstMatch_firstTeam_totalWin = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayerTotalNumberRanking);
        tvFirstMatch_firstTeam_score1 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer1NumberRanking);
            tvFirstMatch_firstTeam_score2 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer2NumberRanking);
            tvFirstMatch_firstTeam_score3 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer3NumberRanking);
            tvFirstMatch_firstTeam_score4 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer4NumberRanking);
            tvFirstMatch_firstTeam_score5 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer5NumberRanking);
            tvFirstMatch_firstTeam_score6 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer6NumberRanking);
            tvFirstMatch_firstTeam_score7 = itemView.findViewById(R.id.playerProfile_tv1stTeam1stPlayer7NumberRanking);

        //First Match Second Team Score
            tvFirstMatch_secondTeam_totalWin = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayerTotalNumberRanking);
            tvFirstMatch_secondTeam_score1 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer1NumberRanking);
            tvFirstMatch_secondTeam_score2 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer2NumberRanking);
            tvFirstMatch_secondTeam_score3 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer3NumberRanking);
            tvFirstMatch_secondTeam_score4 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer4NumberRanking);
            tvFirstMatch_secondTeam_score5 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer5NumberRanking);
            tvFirstMatch_secondTeam_score6 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer6NumberRanking);
            tvFirstMatch_secondTeam_score7 = itemView.findViewById(R.id.playerProfile_tv1stTeam2ndPlayer7NumberRanking);

        //Second Match First Team Score
            tvSecondMatch_firstTeam_totalWin = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayerTotalNumberRanking);
            tvSecondMatch_firstTeam_score1 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer1NumberRanking);
            tvSecondMatch_firstTeam_score2 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer2NumberRanking);
            tvSecondMatch_firstTeam_score3 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer3NumberRanking);
            tvSecondMatch_firstTeam_score4 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer4NumberRanking);
            tvSecondMatch_firstTeam_score5 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer5NumberRanking);
            tvSecondMatch_firstTeam_score6 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer6NumberRanking);
            tvSecondMatch_firstTeam_score7 = itemView.findViewById(R.id.playerProfile_tv2ndTeam1stPlayer7NumberRanking);

        //Second Match Second Team Score
        tvSecondMatch_secondTeam_totalWin = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayerTotalNumberRanking);
        tvSecondMatch_secondTeam_score1 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer1NumberRanking);
        tvSecondMatch_secondTeam_score2 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer2NumberRanking);
        tvSecondMatch_secondTeam_score3 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer3NumberRanking);
        tvSecondMatch_secondTeam_score4 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer4NumberRanking);
        tvSecondMatch_secondTeam_score5 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer5NumberRanking);
        tvSecondMatch_secondTeam_score6 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer6NumberRanking);
        tvSecondMatch_secondTeam_score7 = itemView.findViewById(R.id.playerProfile_tv2ndTeam2ndPlayer7NumberRanking);




           // The id spellings here are not uniform. Some are snake case, like
           // first_match_table_button, and some are mixed, like firstMatch_time. Any edit must
           // match the layout's spelling exactly.
           firstMatch_tableButton = itemView.findViewById(R.id.first_match_table_button);
           firstMatch_tableTime = itemView.findViewById(R.id.firstMatch_time);
            firstMatch_tableDetails = itemView.findViewById(R.id.first_match_tableDetails);

           // The second match's button, time and details, paired with the first match's three
           // views above.
           secondMatch_tableButton = itemView.findViewById(R.id.second_match_table_button);
           secondMatch_tableTime = itemView.findViewById(R.id.secondMatch_time);
            secondMatch_tableDetails = itemView.findViewById(R.id.second_match_tableDetails);
            // The four qualifier labels are found by ids named exactly like their fields.
            tvTBD_Qualifier_firstTeam_firstPlayer = itemView.findViewById(R.id.tvTBD_Qualifier_firstTeam_firstPlayer);
            tvTBD_Qualifier_firstTeam_secondPlayer = itemView.findViewById(R.id.tvTBD_Qualifier_firstTeam_secondPlayer);
            tvTBD_Qualifier_secondTeam_firstPlayer = itemView.findViewById(R.id.tvTBD_Qualifier_secondTeam_firstPlayer);
            tvTBD_Qualifier_secondTeam_secondPlayer = itemView.findViewById(R.id.tvTBD_Qualifier_secondTeam_secondPlayer);
            tvWRTitleText = itemView.findViewById(R.id.tv_wr_title_text);
            // Guideline extends View, so findViewById can return it like any other widget in the
            // cell.
            guidelineFirstTeamFirstPlayer = itemView.findViewById(R.id.guidelineForFirstTeamFirstPlayer);
            guidelineFirstTeamSecondPlayer = itemView.findViewById(R.id.guidelineForFirstTeamSecondPlayer);
            guidelineSecondTeamFirstPlayer = itemView.findViewById(R.id.guidelineForSecondTeamFirstPlayer);
            guidelineSecondTeamSecondPlayer = itemView.findViewById(R.id.guidelineForSecondTeamSecondPlayer);
            // The last lookups. Every field except currentAnimation is now set, or null if its id
            // was missing.
            tvOlympicTitleTextGold = itemView.findViewById(R.id.olympic_title_text_gold);
            tvOlympicTitleTextBronze = itemView.findViewById(R.id.olympic_title_text_bronze);
        }

   /**
    * Builds a SlideAnimation for each match container from the container, its current height and
    * viewPosition, and starts both one after the other. If the holder has not been laid out yet,
    * getHeight returns 0 and that 0 is what is passed.
    */
   public void setAnimation(int viewPosition) {
       // The height is read now, not when the animation runs, so a later change in layout does not
       // reach this animation.
       currentAnimation = new SlideAnimation(firstMatchLayout,firstMatchLayout.getHeight(),viewPosition);
       currentAnimation.setInterpolator(new LinearInterpolator());
       // Runs for 40 ms. With a LinearInterpolator, progress grows evenly, reaching one half at 20
       // ms.
       currentAnimation.setDuration(40);
       firstMatchLayout.setAnimation(currentAnimation);
       // startAnimation replaces any animation already running on this view, so calling this again
       // during a slide restarts it.
       firstMatchLayout.startAnimation(currentAnimation);
       // Reassigning the field drops the reference to the first match's animation. Code that
       // cancels through currentAnimation will reach only the second match.
       currentAnimation = new SlideAnimation(secondMatchLayout,secondMatchLayout.getHeight(),viewPosition);
       currentAnimation.setInterpolator(new LinearInterpolator());
       currentAnimation.setDuration(40);
       secondMatchLayout.setAnimation(currentAnimation);
       // The second slide starts right after the first, so both containers move together for the
       // same 40 ms.
       secondMatchLayout.startAnimation(currentAnimation);
   }


}

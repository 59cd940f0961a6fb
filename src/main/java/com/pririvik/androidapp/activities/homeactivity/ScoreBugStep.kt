package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO

/**
 * Last step of a score bug load: hands the built DTO to the score bug LiveData on the main thread.
 */
suspend fun scoreBugStep(model: HomeViewModel, scoreBugDTO: ScoreBugDTO?) {
    model.postScoreBug(scoreBugDTO)
}

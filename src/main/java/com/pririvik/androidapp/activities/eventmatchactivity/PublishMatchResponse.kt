/*
 * Copies the match list and index values the caller collected into a MatchResponseObject. It then
 * publishes that object through the model's matchResponseLiveData.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchResponseObject
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchesCustomModel
import kotlin.jvm.internal.Ref

/**
 * Each Ref is read only through element at call time, so the caller must finish filling them
 * before calling.
 */
internal suspend fun publishMatchResponse(
    matchResponse: MatchResponseObject,
    model: MatchesViewModel,
    matchDataArrayList: ArrayList<MatchesCustomModel>,
    scoreIndexForTeam1: Ref.IntRef,
    scoreIndexForTeam2: Ref.IntRef,
    matchStatsHeaderMainItemIndex: Ref.IntRef,
    headToHeadHeaderMainItemIndex: Ref.IntRef,
    firstTeamID: Ref.ObjectRef<String>,
    secondTeamID: Ref.ObjectRef<String>
) {
    // success is always set to true here, whatever the inputs hold.
    matchResponse.success = true
    matchResponse.gameLive = model.isLiveGame
    matchResponse.matchDataList = matchDataArrayList
    matchResponse.scoreIndexForTeam1 = scoreIndexForTeam1.element
    matchResponse.scoreIndexForTeam2 = scoreIndexForTeam2.element
    matchResponse.matchStatsFirstItemIndexForAppSync = matchStatsHeaderMainItemIndex.element
    matchResponse.headToHeadHeaderIndexForAppSync = headToHeadHeaderMainItemIndex.element
    matchResponse.firstTeamID = firstTeamID.element
    matchResponse.secondTeamID = secondTeamID.element
    // This throws if matchResponseLiveData is null. setValue also has to run on the main thread.
    model.matchResponseLiveData!!.setValue(matchResponse)
}

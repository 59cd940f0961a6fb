/*
 * Turns an entries JSON string into a flat list of display rows and publishes it on the main
 * thread. Gson parsing runs on the caller's dispatcher. A parse failure or missing data instead
 * calls initErrorObjectForEventEntries on Main and stops. Otherwise the list starts with one
 * static header row. Each sub-event then adds a header row, but only when it has players, followed
 * by one row per entry, with up to two players per row. The list is wrapped in EntriesCustomModel
 * and assigned to entriesData, and colorCode on the view model is set as a side effect.
 */
package com.pririvik.androidapp.activities.eventsdetail

import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.EntriesCustomModel
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.EntriesDTO
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventsViewModel.parseEntriesRoutine(gsonInstance: com.google.gson.Gson, data: String?)
{
    // Any Gson exception becomes null, so malformed JSON takes the same error path as a payload
    // without data.
    val entryDTO = try{
        gsonInstance.fromJson(data?.toString(),
            EntriesDTO::class.java)
    }catch(ex:Exception){
        null
    }
    // Both failure branches call the error initializer on Main and return, so nothing is posted to
    // entriesData for a null DTO or a DTO whose data is null.
    if(entryDTO!=null){
        if(entryDTO?.data==null){
            withContext(Dispatchers.Main){
                initErrorObjectForEventEntries()
            }//MAIN

            return
        }
    }else{
        withContext(Dispatchers.Main){
            initErrorObjectForEventEntries()
        }

        return
    }

    val finalList = ArrayList<NormalPlayersData>()
    // The row with staticHeaderItem set always sits at index 0, even when no sub-event adds rows.
    val headerNormal = NormalPlayersData()
    headerNormal.staticHeaderItem = true
    finalList.add(headerNormal)


    // Falls back to a fixed hex colour when the event type gives none; every player row copies
    // this value below.
    this.colorCode = eventsData?.eventType?.colorCode?:"#ff7f00"

    // Sub-events are walked in JSON order, and their rows are appended in that same order.
    for(m in 0 until entryDTO?.data?.subEvents?.size!!){
        val title = entryDTO?.data?.subEvents?.get(m)?.key
        val code = entryDTO?.data?.subEvents?.get(m)?.code
        val subPlayerList = entryDTO?.data?.subEvents?.get(m)?.data?.players
        if(subPlayerList!=null){
            if(subPlayerList.isNotEmpty()){

                val normalItem = NormalPlayersData()
                normalItem.headerItem = true
                normalItem.headerLabel = title
                finalList.add(normalItem)

            }
        }

        // A null player list adds neither a header nor rows; an empty list adds no header and its
        // inner loop runs zero times.
        if (subPlayerList == null) continue
        for (k in 0 until subPlayerList.size){

            val itemNormal = NormalPlayersData()

            // playersData is sorted in place before it is read, so which player counts as "first"
            // follows the element type's natural ordering.
            subPlayerList[k]?.playersData?.sort()

            // These defaults survive when an entry has no players, so that entry still yields a
            // single-player row with empty names.
            var firstPlayerRank:String? = ""
            var secondPlayerRank:String? = ""
            var  firstPlayerCountry:String? = ""
            var  secondPlayerCountry:String? = ""
            var  firstPlayerFirstName = ""
            var  firstPlayerLastName = ""
            var  secondPlayerFirstName = ""
            var  secondPlayerLastName = ""
            var firstPlayerId:String? = ""
            var secondPlayerId:String? = ""
            var teamId:String? = null

            for (i in 0 until (subPlayerList[k]?.playersData?.size ?: 0)){


                val singlePlayer = subPlayerList[k]?.playersData?.get(i)
                // Only indexes 0 and 1 are read, so a third or later player is ignored; with two
                // players, teamId ends up as the second player's.
                when (i) {
                    0 -> {

                        val firstPlayer = singlePlayer?.name?.split(" ")

                        firstPlayerFirstName = getPlayerFirstName(firstPlayer)
                        firstPlayerLastName = getPlayerLastName(firstPlayer)

                        firstPlayerCountry = singlePlayer?.countryCode


                        // Rank "0" is shown as "-"; a null rank stays null, because equals on a
                        // null receiver returns false here.
                        firstPlayerRank = if(singlePlayer?.rank.equals("0")){
                            "-"
                        }else{
                            singlePlayer?.rank
                        }

                        firstPlayerId = singlePlayer?.playerId
                        teamId = singlePlayer?.teamId

                    }

                    1 -> {

                        val firstPlayerOrg = singlePlayer?.name?.split(" ")

                        secondPlayerFirstName = getPlayerFirstName(firstPlayerOrg)
                        secondPlayerLastName = getPlayerLastName(firstPlayerOrg)


                        secondPlayerCountry = singlePlayer?.countryCode


                        secondPlayerRank = if(singlePlayer?.rank.equals("0")){
                            "-"
                        }else{
                            singlePlayer?.rank
                        }

                        secondPlayerId = singlePlayer?.playerId
                        teamId = singlePlayer?.teamId

                    }

                    else -> {

                    }
                }


            }

            // Two or more players make a doubles row. Equal country codes, including both null,
            // set the same-country flag; fewer than two players give a single-player row.
            if((subPlayerList[k]?.playersData?.size ?: 0)>1) {
                if (firstPlayerCountry.equals(secondPlayerCountry)) {
                    itemNormal.doubleSameCountryItem = true
                } else {
                    itemNormal.doubleDifferentCountryItem = true
                }
            }else{
                itemNormal.singlePlayerItem = true
            }

            itemNormal.countryCode = firstPlayerCountry
            itemNormal.firstName = firstPlayerFirstName
            itemNormal.lastName = firstPlayerLastName
            // firstPlayerRank was already mapped from "0" to "-" above, so this check repeats that
            // mapping.
            itemNormal.rank = if (firstPlayerRank == "0") "-" else firstPlayerRank
            itemNormal.playerId = firstPlayerId
            itemNormal.teamId = teamId
            itemNormal.secondPlayerCountryCode = secondPlayerCountry
            itemNormal.secondPlayerFirstName = secondPlayerFirstName
            itemNormal.secondPlayerLastName = secondPlayerLastName
            itemNormal.secondPlayerRank = secondPlayerRank
            itemNormal.secondPlayerId = secondPlayerId

            // colorCode cannot be null here, because it was assigned with a default earlier in
            // this function.
            itemNormal.colorCode = colorCode!!

            finalList.add(itemNormal)

        }

    }


    // The value is assigned on the main thread; serverOccurred set to false marks a successful
    // parse for whoever reads entriesData.
    withContext(Dispatchers.Main)
    {
        val playersData = EntriesCustomModel()
        playersData.dataList = finalList
        playersData.serverOccurred = false
        this@parseEntriesRoutine.entriesData.value = playersData
    }
}

/*
 * Gives DiffUtil the two row lists to compare: it first pairs old and new rows with
 * areItemsTheSame, then calls areContentsTheSame only on matched pairs to decide which rows need
 * rebinding. Both lists are read by position and are not changed here.
 */
package com.pririvik.androidapp.activities.homeactivity.diffUtilities

import androidx.recyclerview.widget.DiffUtil
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData

/**
 * Compares the rankings list before and after setDataList. Rows are the same item when their ids
 * match; their content is the same when every value and row flag the list binds is unchanged.
 */
class PlayerListDiffUtil(
    private val oldList: ArrayList<PlayersListData>,
    private val newList: ArrayList<PlayersListData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The last-updated row has no id; it is matched by its flag.
        if (oldItem.isLastUpdatedDateItem || newItem.isLastUpdatedDateItem) {
            // If either row is the last-updated row, that alone decides the match: two such rows
            // pair, and one never pairs with a player row, whatever the ids.
            return oldItem.isLastUpdatedDateItem == newItem.isLastUpdatedDateItem
        }
        // Id and sub-event code together identify a row: id 5 under codes A and B gives two
        // distinct rows, which DiffUtil tracks separately.
        return oldItem.id == newItem.id && oldItem.subEventCode == newItem.subEventCode
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Kotlin == calls equals, so data compares by its equals, or by reference if its type does
        // not override it; any differing field or flag marks the row changed.
        return oldItem.currentRank == newItem.currentRank &&
                oldItem.rankingDifference == newItem.rankingDifference &&
                oldItem.rankingPosition == newItem.rankingPosition &&
                oldItem.rankingPointsYtd == newItem.rankingPointsYtd &&
                oldItem.points == newItem.points &&
                oldItem.lastUpdatedDate == newItem.lastUpdatedDate &&
                oldItem.data == newItem.data &&
                oldItem.isFeaturedItem == newItem.isFeaturedItem &&
                oldItem.isFeaturedDoubleItem == newItem.isFeaturedDoubleItem &&
                oldItem.isDoublesPlayersSameCountry == newItem.isDoublesPlayersSameCountry &&
                oldItem.isDoublesPlayersDifferentCountry == newItem.isDoublesPlayersDifferentCountry &&
                oldItem.isSearchSingleItem == newItem.isSearchSingleItem &&
                oldItem.isSearchDoubleItem == newItem.isSearchDoubleItem &&
                oldItem.isMelvoZoSingleItem == newItem.isMelvoZoSingleItem &&
                oldItem.isMelvoZoDoubleItem == newItem.isMelvoZoDoubleItem
    }
}

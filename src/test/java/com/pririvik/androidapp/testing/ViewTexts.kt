package com.pririvik.androidapp.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** What a screen shows as text: the texts of the shown TextViews (buttons too) under a view, in layout order. */
object ViewTexts {

    fun of(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The texts of each row a list shows, by adapter position. */
    fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { list.getChildAt(it) }
            .sortedBy { list.getChildAdapterPosition(it) }.map { of(it) }

    /** The row of a list that shows the text. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in of(it) }
            ?: throw AssertionError("no row shows \"$text\" in ${rows(list)}")
}

package com.pririvik.androidapp.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The texts a view shows: it is measured and laid out at 1080 x height px first (so that a list
 * binds every row that fits), then the visible, non-empty TextViews are read in layout order.
 */
fun shownTexts(view: View, height: Int = 20000): List<String> {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, height)
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}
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

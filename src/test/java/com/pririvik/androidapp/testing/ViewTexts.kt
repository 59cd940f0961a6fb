package com.pririvik.androidapp.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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

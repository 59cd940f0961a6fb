package com.pririvik.androidapp.activities

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation bar whose items can be kept still: no label scaling between the selected and
 * other items (enableAnimation(false)), every label shown with no shifting (enableShiftingMode /
 * enableItemShiftingMode(false)), and one label text size for all items (setTextSize, in sp).
 */
class BottomNavigationViewEx : BottomNavigationView {

    private var animationEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Without animation the selected item's label has the same size as the others, so nothing
     * scales when the selection changes.
     */
    fun enableAnimation(enable: Boolean) {
        animationEnabled = enable
        if (!enable) {
            val labels = ArrayList<TextView>()
            collectLabels(this, labels)
            val size = labels.minOfOrNull { it.textSize } ?: return
            for (label in labels) label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    /**
     * Shifting mode shows only the selected item's label; without it every label is shown.
     */
    fun enableShiftingMode(enable: Boolean) {
        labelVisibilityMode = if (enable) NavigationBarView.LABEL_VISIBILITY_SELECTED
        else NavigationBarView.LABEL_VISIBILITY_LABELED
    }

    /**
     * Item shifting moves the items sideways when the selection changes.
     */
    fun enableItemShiftingMode(enable: Boolean) {
        isItemHorizontalTranslationEnabled = enable
        if (!enable && labelVisibilityMode == NavigationBarView.LABEL_VISIBILITY_AUTO) {
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        }
    }

    /**
     * Sets the text size (sp) of every item label, selected or not.
     */
    fun setTextSize(sp: Float) {
        val labels = ArrayList<TextView>()
        collectLabels(this, labels)
        for (label in labels) label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    private fun collectLabels(view: View, labels: MutableList<TextView>) {
        if (view is TextView) {
            labels.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectLabels(view.getChildAt(i), labels)
        }
    }
}

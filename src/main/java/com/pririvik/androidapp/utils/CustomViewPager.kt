/*
 * A ViewPager whose paging can be switched off. While disableScroll(true) is in effect, both touch
 * hooks return false, so the pager neither steals gestures from its children nor pages on its own
 * touches.
 */
package com.pririvik.androidapp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    private var scrollDisabled = false

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    fun disableScroll(disable: Boolean) {
        scrollDisabled = disable
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (scrollDisabled) false else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (scrollDisabled) false else super.onTouchEvent(event)
    }
}

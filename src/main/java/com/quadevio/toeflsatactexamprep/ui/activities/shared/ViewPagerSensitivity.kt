/*
 * Makes a ViewPager2 slower to start a swipe by multiplying the touch slop of its inner
 * RecyclerView, reaching both private fields by reflection.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerSensitivity {

    // Multiplies the touch slop of the pager's inner RecyclerView via reflection
    fun ViewPager2.reduceDragSensitivity(factor: Int) {
        // getDeclaredField throws NoSuchFieldException if the library's private field names
        // differ.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField[this] as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // With a slop of 8 px and a factor of 3, a drag must travel 24 px; each further call
        // multiplies again.
        val touchSlop: Int = touchSlopField[recyclerView] as Int
        touchSlopField[recyclerView] = touchSlop * factor
    }
}

/*
 * Receives SegmentTabLayout clicks: onTabSelect for a new position, onTabReselect for the current
 * one.
 */
package com.brivira.android.app.widget.tablayout

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}

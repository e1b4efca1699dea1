/*
 * Holds a named list item whose selected property reads and writes isSelected.
 */
package com.brivira.android.data.bindadapter

data class ListSelectBean(val itemName: String, var isSelected: Boolean = false) {
    var selected: Boolean get() = isSelected; @JvmName("selectedSet") set(v) { isSelected = v }
}

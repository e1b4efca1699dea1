/*
 * Lists three DSP product kinds and checks whether a string is exactly one of their constant
 * names.
 */
package com.brivira.android.data.model.enums

enum class DSPProductType {
    /**
     * ZERO
     */
    ZERO,

    /**
     * ONE
     */
    ONE,

    /**
     * TANYA
     */
    TANYA;

    companion object {
        /**
         * The match is exact and case-sensitive, so "ZERO" returns true and "zero" returns false.
         */
        fun isValidName(name: String) : Boolean {
            val values = DSPProductType.values()
            for (item in values) {
                if (item.name == name) {
                    return true
                }
            }
            return false
        }
    }
}

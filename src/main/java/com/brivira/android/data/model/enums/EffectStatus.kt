/*
 * Defines the review states of an effect, each with a display name, looked up by position.
 */
package com.brivira.android.data.model.enums

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R

enum class EffectStatus(val statusName: String) {

    /**
     * Three names are read from resources only once, when the enum class first loads, so a later
     * language switch leaves them unchanged.
     */
    PENDING_APPROVAL(
        StringUtils.getString(R.string.my_sort_in_review)!!
    ), // 待审核

    SELECTED(
        StringUtils.getString(R.string.my_sort_excellent)!!
    ), // 已精选

    PASSED_NO_SELECTED("已通过未精选"),

    REVIEW_FAILED(
        StringUtils.getString(R.string.my_sort_rejected)!!
    ),

    Removed("下架");

    companion object {
        //Query the status name based on index
        fun getStatusNameByIndex(index: Int) = values().getOrNull(index)?.statusName
    }
}

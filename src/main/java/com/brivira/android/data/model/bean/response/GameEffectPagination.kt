/*
 * Holds paging counters: current page, page, page size and total count.
 */
package com.brivira.android.data.model.bean.response

data class GameEffectPagination(
    val currentPage: Int,
    val page: Int,
    val pageSize: Int,
    val total: Int
)

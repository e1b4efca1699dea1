/*
 * Holds the paging numbers that go with one page of results.
 */
package com.brivira.android.data.model.bean.response

data class ChoicEeffectPagination(
    val currentPage: Int,
    val page: Int,
    val pageSize: Int,
    val total: Int
)

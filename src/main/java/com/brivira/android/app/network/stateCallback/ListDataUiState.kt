package com.brivira.android.app.network.stateCallback

/**
 * 分页列表数据的请求结果
 */
data class ListDataUiState<T>(
    //是否请求成功
    val isSuccess: Boolean,
    //错误信息
    val errMessage: String = "",
    //是否为刷新（第一页）
    val isRefresh: Boolean = false,
    //本次数据是否为空
    val isEmpty: Boolean = false,
    //是否还有下一页
    val hasMore: Boolean = false,
    //第一页就没有数据
    val isFirstEmpty: Boolean = false,
    //列表数据
    val listData: ArrayList<T> = arrayListOf()
)

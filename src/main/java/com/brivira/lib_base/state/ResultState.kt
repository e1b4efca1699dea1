/*
 * Carries either a request's data or its AppException. Error extends ResultState<Nothing>, so
 * through covariance it fits any ResultState<T>.
 */
package com.brivira.lib_base.state

import com.brivira.lib_base.network.AppException

/**
 * 网络请求结果，由 request 发出，由 parseState 解析
 */
sealed class ResultState<out T> {

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val error: AppException) : ResultState<Nothing>()
}

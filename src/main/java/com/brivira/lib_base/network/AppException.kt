/*
 * Wraps a failure message with an optional cause. The secondary constructor falls back to
 * toString() when the throwable has no message.
 */
package com.brivira.lib_base.network

/**
 * 请求异常：业务失败（服务器返回的 msg）或请求过程中抛出的异常
 */
class AppException(val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause) {

    constructor(e: Throwable) : this(e.message ?: e.toString(), e)
}

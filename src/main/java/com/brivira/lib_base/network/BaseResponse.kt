package com.brivira.lib_base.network

/**
 * 服务器返回数据的基类，由 App 的 ApiResponse 实现
 */
abstract class BaseResponse<T> {

    //请求是否成功
    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String
}

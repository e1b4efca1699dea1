/*
 * Wraps a server reply of message, numeric code and payload for BaseResponse; only code 0 counts
 * as success, whatever the HTTP status.
 */
package com.brivira.android.app.network

import com.brivira.lib_base.network.BaseResponse

data class ApiResponse<T>(val msg: String, val code: Int, val data: T): BaseResponse<T>() {
    override fun isSucces(): Boolean {
        return code == 0
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return msg
    }
}

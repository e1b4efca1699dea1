/*
 * Packages the registration request as a suspend function value with an untyped Any payload.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求注册
 */
internal class RequestUserVMRegisterClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        // A null body throws NullPointerException at this point.
        return apiService.register(requestBody!!)
    }
}

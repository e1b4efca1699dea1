/*
 * Packages the login request as a suspend function value whose body is sent only when it is
 * invoked.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.LoginResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求登录
 */
internal class RequestUserVMLoginClosure3(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<LoginResponse> {
    override suspend fun invoke(): BaseResponse<LoginResponse> {
        // A null body throws NullPointerException here rather than at construction.
        return apiService.login(requestBody!!)
    }
}

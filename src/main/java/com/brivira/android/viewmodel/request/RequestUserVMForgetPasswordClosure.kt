/*
 * Packages the forgot-password request as a suspend function value whose body is sent only when a
 * caller invokes it.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

/**
 * 请求找回密码
 */
internal class RequestUserVMForgetPasswordClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<EmptyResponse> {
    override suspend fun invoke(): BaseResponse<EmptyResponse> {
        // A null body passes construction but throws NullPointerException here, at invoke time.
        return apiService.forgetPassword(requestBody!!)
    }
}

/*
 * Has the same shape as the phone variant but calls emailSendCode with the stored string.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.lib_base.network.BaseResponse

/**
 * 邮箱 获取验证码
 */
internal class RequestUserVMSendCodeClosure2(
    private val phoneEmail: String
) : suspend () -> BaseResponse<EmptyResponse> {
    override suspend fun invoke(): BaseResponse<EmptyResponse> {
        // The phoneEmail value is not checked here and goes to the service as given.
        return apiService.emailSendCode(phoneEmail)
    }
}

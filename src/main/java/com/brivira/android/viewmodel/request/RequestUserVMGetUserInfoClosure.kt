/*
 * Packages the user-info request, which takes no arguments, as a suspend function value.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.UserInfoResponse
import com.brivira.lib_base.network.BaseResponse

/**
 * 请求用户信息
 */
internal class RequestUserVMGetUserInfoClosure : suspend () -> BaseResponse<UserInfoResponse> {
    override suspend fun invoke(): BaseResponse<UserInfoResponse> {
        // The class holds no state, so one instance can be invoked repeatedly and reaches the
        // service each time.
        return apiService.getUserInfo()
    }
}

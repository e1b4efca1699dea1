/*
 * Packages the quick-guide-by-device-name request as a suspend function value that yields the same
 * ArticlerResponse type as the article request.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.ArticlerResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

/**
 * 按设备名获取快速指南
 */
internal class RequestUserVMGetQuickGuideByDeviceNameClosure2(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<ArticlerResponse> {
    override suspend fun invoke(): BaseResponse<ArticlerResponse> {
        // A null body throws NullPointerException here rather than at construction.
        return apiService.getQuickGuideByDeviceName(requestBody!!)
    }
}

/*
 * Packages the OTA-list-by-device-name request as a suspend function value that returns a list of
 * OTAResponse.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

/**
 * 按设备名获取 OTA 版本列表
 */
internal class RequestUserVMGetOTAVersionClosure3(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<List<OTAResponse>> {
    override suspend fun invoke(): BaseResponse<List<OTAResponse>> {
        // A null body passes construction but throws NullPointerException when this line runs.
        return apiService.getOTAListByDeviceName(requestBody!!)
    }
}

/*
 * Holds a nullable request body and, on invocation, queries
 * apiService.getSupportDeviceListByDeviceName for a DspsDeviceListResponse.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.DspsDeviceListResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

internal class RequestSoundEffectsVMGetHeadsetDeviceListClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<DspsDeviceListResponse> {
    /**
     * The body is passed through as is, and a null value throws NullPointerException at the !!.
     */
    override suspend fun invoke(): BaseResponse<DspsDeviceListResponse> {
        return apiService.getSupportDeviceListByDeviceName(requestBody!!)
    }
}

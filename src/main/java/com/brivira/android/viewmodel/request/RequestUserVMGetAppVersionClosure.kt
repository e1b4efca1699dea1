/*
 * Packages the app-version request as a suspend function value, holding the request body until it
 * is invoked.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.AppVersionUpdate
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

/**
 * 获取App 版本
 */
internal class RequestUserVMGetAppVersionClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<AppVersionUpdate> {
    override suspend fun invoke(): BaseResponse<AppVersionUpdate> {
        // A null body fails here with NullPointerException, not when the object is constructed.
        return apiService.getAppVersion(requestBody!!)
    }
}

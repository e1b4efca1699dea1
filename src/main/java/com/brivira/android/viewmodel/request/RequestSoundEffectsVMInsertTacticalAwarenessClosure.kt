/*
 * Wraps one apiService.insertTacticalAwareness call in a suspend function object that holds its
 * request body and sends nothing until invoked.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

//感知策略
internal class RequestSoundEffectsVMInsertTacticalAwarenessClosure(private val requestBody: RequestBody?) :
    suspend () -> BaseResponse<EmptyResponse> {
    override suspend fun invoke(): BaseResponse<EmptyResponse> {
        // A null body is accepted by the constructor but throws NullPointerException here, at
        // invoke time.
        return apiService.insertTacticalAwareness(requestBody!!)
    }
}

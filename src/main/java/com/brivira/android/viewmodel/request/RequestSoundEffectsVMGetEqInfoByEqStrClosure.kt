/*
 * Holds a nullable request body that is sent to apiService.getEqInfoByEqStr each time this
 * suspending function runs.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.EqDataQueryEqNameResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

internal class RequestSoundEffectsVMGetEqInfoByEqStrClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<EqDataQueryEqNameResponse> {
    /**
     * The response comes back unwrapped, and a null requestBody throws NullPointerException at the
     * !!.
     */
    override suspend fun invoke(): BaseResponse<EqDataQueryEqNameResponse> {
        return apiService.getEqInfoByEqStr(requestBody!!)
    }
}

/*
 * Wraps an apiService.setCntById call in a suspend function object holding the eqType and eqId to
 * send.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.SetCntByIdResponse
import com.brivira.lib_base.network.BaseResponse

//算数统计
internal class RequestSoundEffectsVMSetCntByIdClosure(private val eqType: Int, private val eqId: String) :
    suspend () -> BaseResponse<SetCntByIdResponse> {
    override suspend fun invoke(): BaseResponse<SetCntByIdResponse> {
        // Each invoke calls setCntById again with the same two captured values, unchecked.
        return apiService.setCntById(eqType, eqId)
    }
}

/*
 * Captures a nullable request body and, when invoked as a suspending function, fetches the
 * excellent EQ list through apiService.getExcellentEqList.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

internal class RequestSoundEffectsVMGetExcellentEqListClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<CommunityChoicEeffectResponse> {
    /**
     * requestBody must be set to a non-null value; otherwise the !! throws before any request is
     * made.
     */
    override suspend fun invoke(): BaseResponse<CommunityChoicEeffectResponse> {
        return apiService.getExcellentEqList(requestBody!!)
    }
}

/*
 * Packages one tactical-awareness delete as a suspending no-argument function that holds the id to
 * send.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.lib_base.network.BaseResponse

internal class RequestSoundEffectsVMDeleteTacticalAwarenessClosure(
    private val tacticalAwarenessId: String
) : suspend () -> BaseResponse<EmptyResponse> {
    /**
     * Every invocation repeats the request with the same captured id and returns the response as
     * is.
     */
    override suspend fun invoke(): BaseResponse<EmptyResponse> {
        return apiService.deleteTacticalAwarenessById(tacticalAwarenessId)
    }
}

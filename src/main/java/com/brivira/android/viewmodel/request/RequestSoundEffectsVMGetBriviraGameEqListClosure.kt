/*
 * Holds a nullable request body and, on invocation, sends it to apiService.getEqGameListByType for
 * the game EQ list.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.GameEffectResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

internal class RequestSoundEffectsVMGetBriviraGameEqListClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<GameEffectResponse> {
    /**
     * A null requestBody fails here with NullPointerException rather than reaching the service
     * call.
     */
    override suspend fun invoke(): BaseResponse<GameEffectResponse> {
        return apiService.getEqGameListByType(requestBody!!)
    }
}

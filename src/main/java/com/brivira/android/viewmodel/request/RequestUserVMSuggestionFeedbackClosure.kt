/*
 * Suspend function object that sends the stored body to apiService.suggestionFeedback and returns
 * the server's response.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.RequestBody

internal class RequestUserVMSuggestionFeedbackClosure(
    private val requestBody: RequestBody?
) : suspend () -> BaseResponse<EmptyResponse> {

    /**
     * A null body throws NullPointerException before any request is made.
     */
    override suspend fun invoke(): BaseResponse<EmptyResponse> = apiService.suggestionFeedback(requestBody!!)
}

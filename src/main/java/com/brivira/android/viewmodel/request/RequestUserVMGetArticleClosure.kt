/*
 * Packages the article request for one id as a suspend function value.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.ArticlerResponse
import com.brivira.lib_base.network.BaseResponse

/**
 * 请求文章
 */
internal class RequestUserVMGetArticleClosure(
    private val id: String
) : suspend () -> BaseResponse<ArticlerResponse> {
    override suspend fun invoke(): BaseResponse<ArticlerResponse> {
        // Each invocation calls the service again, and no result is kept between calls.
        return apiService.getArticle(id)
    }
}

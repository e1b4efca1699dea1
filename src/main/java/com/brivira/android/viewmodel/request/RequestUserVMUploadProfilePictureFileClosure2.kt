/*
 * Suspend function object that sends an already built multipart file part to
 * apiService.uploadProfilePictureFile and returns the server's upload response.
 */
package com.brivira.android.viewmodel.request

import com.brivira.android.app.network.apiService
import com.brivira.android.data.model.bean.response.UploadProfilePictureResponse
import com.brivira.lib_base.network.BaseResponse
import okhttp3.MultipartBody

internal class RequestUserVMUploadProfilePictureFileClosure2(
    private val filePart: MultipartBody.Part?
) : suspend () -> BaseResponse<UploadProfilePictureResponse> {

    /**
     * A null part throws NullPointerException before any request is made.
     */
    override suspend fun invoke(): BaseResponse<UploadProfilePictureResponse> =
        apiService.uploadProfilePictureFile(filePart!!)
}

/*
 * Carries the image URL that a profile picture upload response returns.
 */
package com.brivira.android.data.model.bean.response

data class UploadProfilePictureResponse(
    val imgUrl: String
)

/*
 * Wraps a single ChoicEeffectContent, which is carried in the content field.
 */
package com.brivira.android.data.model.bean.response

data class SetCntByIdResponse(
    val content: ChoicEeffectContent
)

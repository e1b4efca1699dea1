/*
 * Article response model with title, content, type and image list, where language is typed Any.
 */
package com.brivira.android.data.model.bean.response

data class ArticlerResponse(
    val content: String,
    val id: String,
    val images: List<String>,
    val language: Any,
    val title: String,
    val type: String
)

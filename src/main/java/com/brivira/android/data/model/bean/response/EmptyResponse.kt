/*
 * Holds a single untyped value; callers must cast it before use.
 */
package com.brivira.android.data.model.bean.response

data class EmptyResponse(
    val any: Any
)

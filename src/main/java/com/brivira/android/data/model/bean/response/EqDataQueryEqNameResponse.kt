/*
 * Pairs an eqGroup string with its content kept as raw Gson JSON.
 */
package com.brivira.android.data.model.bean.response

import com.google.gson.JsonObject

data class EqDataQueryEqNameResponse(
    val eqGroup: String,
    val content: JsonObject
)

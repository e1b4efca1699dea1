/*
 * Wraps one page of official sound effects together with its pagination data.
 */
package com.brivira.android.data.model.bean.response

import java.util.ArrayList

data class OfficialSoundEffectResponse(
    val content: ArrayList<OfficialEffectContent>,
    val pagination: OfficialEffectPagination
)

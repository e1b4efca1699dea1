/*
 * Pairs one page of content items, kept in a mutable ArrayList, with its paging numbers.
 */
package com.brivira.android.data.model.bean.response

import java.util.ArrayList

data class CommunityChoicEeffectResponse(
    val content:ArrayList<ChoicEeffectContent>,
    val pagination: ChoicEeffectPagination
)

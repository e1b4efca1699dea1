/*
 * Holds one page of game effect entries plus its pagination.
 */
package com.brivira.android.data.model.bean.response

data class GameEffectResponse(
    val content: ArrayList<GameEffectContent>,
    val pagination: GameEffectPagination
)

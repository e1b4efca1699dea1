package com.brivira.android.data.model.enums

/**
 * @describe 社区-音效分类
 *
 */
enum class CommunityEffectType {
    /**
     * Declaration order fixes ordinal and values() order, so reordering changes both.
     */
    COMMUNITY_OFFICIAL,//官方
    COMMUNITY_CHOICE,//精选
    COMMUNITY_MINE,//我的
    COMMUNITY_HISTORY, // 历史
}

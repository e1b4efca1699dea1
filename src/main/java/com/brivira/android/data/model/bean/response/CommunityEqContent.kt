package com.brivira.android.data.model.bean.response

/**
 * EQ内容备注，存放读取到的json
 */
data class CommunityEqContent(
    val createTime: String,// 创建时间
    val deviceName: String,// 设备名
    val downloadCnt: Int, // 下载量
    val downloaded: Any,
    val eqData: String, // EQ的数据
    val eqDetail: String = "", // EQ详情
    val eqDetailZhHant: String = "", // EQ详情繁体中文
    val eqDetailEn: String = "", // EQ详情英语
    val eqDetailJa: String = "", // EQ详情日语
    var eqName: String = "", // 自定义eq名
    var eqNameZhHant: String = "", // 自定义eq繁体中文名
    var eqNameEn: String = "", // 自定义eq英文名
    var eqNameJa: String = "", // 自定义eq日文名
    val eqPointNum: Int, // EQ频率点数量
    val preamp: Double = 0.0,
    val id: String,
    val likeCnt: Int,
    val liked: Any,
    val member: CommunityEqContentMember,//用户数据
    val notes: Any,
    val status: String,
    val unlikeCnt: Int,//  不喜欢数
    val updateTime: String,//更新时间
    val userId: String
)

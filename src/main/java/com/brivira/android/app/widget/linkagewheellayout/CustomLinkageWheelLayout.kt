package com.brivira.android.app.widget.linkagewheellayout

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout

/**
 * 自定义按键的联动滚轮（耳机部位 + 操作方式），数据由 CustomButtonLikeProvider 提供
 */
class CustomLinkageWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinkageWheelLayout(context, attrs, defStyleAttr)

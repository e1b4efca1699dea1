package com.brivira.android.app.widget.gradient

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * 渐变单选组：子项为 VirtualChannelGradientRadioButton，选中项自行绘制渐变边框
 */
class GradientRadioGroup @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : RadioGroup(context, attrs)

package com.brivira.android.app.bindadapter

import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Switch
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

/**
 * DataBinding 自定义属性绑定适配器
 *
 * 提供自定义的 BindingAdapter，用于补充系统未提供的监听器绑定方式。
 */
object CustomBindAdapter {

    /**
     * 绑定 CheckBox 的 checked 状态变化监听器
     *
     * @param checkbox 目标 CheckBox 控件
     * @param listener 监听回调
     */
    @JvmStatic
    @BindingAdapter("checkChange")
    fun checkChange(
        checkbox: CheckBox,
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        // Replaces any listener set earlier on this CheckBox.
        checkbox.setOnCheckedChangeListener(listener)
    }

    /**
     * 绑定 Switch 的 checked 状态变化监听器
     *
     * @param s        目标 Switch 控件
     * @param listener 监听回调
     */
    @JvmStatic
    @BindingAdapter("switchChange")
    fun switchChange(
        s: Switch,
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        s.setOnCheckedChangeListener(listener)
    }

    /**
     * With requireAll = false, an unbound setBoldWhenChecked is passed as false, not the Kotlin
     * default, so bold needs it bound to true.
     */
    @JvmStatic
    @BindingAdapter("android:checked", "setBoldWhenChecked", requireAll = false)
    fun setBoldWhenChecked(radioButton: RadioButton, isChecked: Boolean, setBold: Boolean = true) {
        // Setting only on change avoids firing check listeners again and looping the binding.
        if (radioButton.isChecked != isChecked) radioButton.isChecked = isChecked
        // A null typeface switches the button to the default font family.
        radioButton.setTypeface(null, if (isChecked && setBold) Typeface.BOLD else Typeface.NORMAL)
    }

}

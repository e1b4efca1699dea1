/*
 * Lists presets by a language-dependent name and marks the selected one. It shows an arrow on the
 * custom entry and, for some device models, a detail line.
 */
package com.brivira.android.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.device.deviceInfo.DeviceInfoHelper

class OfficialPresetAdapter(data: ArrayList<ChoicEeffectContent>) :
    BaseQuickAdapter<ChoicEeffectContent, BaseViewHolder>(R.layout.item_official_preset, data) {
    override fun convert(helper: BaseViewHolder, item: ChoicEeffectContent) {
        helper.setText(R.id.tv_official_preset_name, LanguagHelper.basedOnLanguageEqName(item))

        val tv = helper.getView<TextView>(R.id.tv_official_preset_name)
        val iv = helper.getView<ImageView>(R.id.iv_official_preset_select)
        iv.isSelected = item.isSelect
        // The arrow shows only when the displayed name equals the custom_sound string, so this
        // check depends on the text of the current language.
        helper.setVisible(
            R.id.iv_arrow_right,
            tv.text == StringUtils.getString(R.string.custom_sound)
        )


        // The detail text is written only when it is non-empty. When it is empty,
        // showRitaDecription below is false and the view is hidden, so old text never shows.
        if (!TextUtils.isEmpty(LanguagHelper.basedOnLanguageEqDetail(item))) {
            helper.setText(R.id.tv_official_preset_detail, LanguagHelper.basedOnLanguageEqDetail(item))
        }


        //仅 RITA、REVO、SOVA 且描述非空时显示描述
        val showRitaDecription = (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isREVO() || DeviceInfoHelper.isSOVA()) && !TextUtils.isEmpty(LanguagHelper.basedOnLanguageEqDetail(item))

        // For example, a REVO device shows a non-empty detail, while any other model hides the
        // line even when a detail exists.
        helper.setGone(R.id.tv_official_preset_detail, !showRitaDecription)


    }

}

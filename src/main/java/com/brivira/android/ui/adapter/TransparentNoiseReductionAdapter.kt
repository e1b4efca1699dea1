/*
 * Binds each noise-mode item's icon, name, description and selection mark to
 * item_transparent_noise_reduction. It also reports whether at least two items are selected.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.TransparentNoiseReductionBean

class TransparentNoiseReductionAdapter(data: ArrayList<TransparentNoiseReductionBean>) :
    BaseQuickAdapter<TransparentNoiseReductionBean, BaseViewHolder>(R.layout.item_transparent_noise_reduction, data) {
    override fun convert(holder: BaseViewHolder, item: TransparentNoiseReductionBean) {
        holder.setImageResource(R.id.iv_pic, item.imgRes)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_desc, item.desc)
        // The mark's selected state follows item.isSelected, so refreshing a row redraws it.
        holder.getView<ImageView>(R.id.iv_is_selected).isSelected = item.isSelected
    }

    /** 每只耳机至少选择两种模式 */
    fun isMinimumSelectNum(): Boolean = data.count { it.isSelected } >= 2
}

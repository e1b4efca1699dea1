/*
 * Binds each SoundFilterBean to an item_sound_filter row, writing its name into tv_filter.
 */
package com.brivira.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.SoundFilterBean

class SoundFilterAdapter( data: ArrayList<SoundFilterBean>) : BaseQuickAdapter<SoundFilterBean, BaseViewHolder>(
    R.layout.item_sound_filter,
    data
){
    override fun convert(holder: BaseViewHolder, item: SoundFilterBean) {
        holder.setText(R.id.tv_filter, item.name)
        holder.getView<TextView>(R.id.tv_filter).also {
            // isSelect sets both the selected state and a fake-bold paint flag, so the chosen
            // filter is highlighted and bolded together.
            it.isSelected = item.isSelect
            it.paint.isFakeBoldText = item.isSelect
        }
    }
}

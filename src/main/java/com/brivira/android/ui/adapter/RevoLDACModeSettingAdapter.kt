/*
 * Binds RevoModeBean entries to item_revo_ldac_mode_setting rows, each with a picture, a name, a
 * description and a marker whose selected state mirrors isSelected. The binding matches the game
 * mode adapter; only the layout differs.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.RevoModeBean

class RevoLDACModeSettingAdapter(data: ArrayList<RevoModeBean>) :
    BaseQuickAdapter<RevoModeBean, BaseViewHolder>(R.layout.item_revo_ldac_mode_setting, data) {
    override fun convert(holder: BaseViewHolder, item: RevoModeBean) {
        holder.setImageResource(R.id.iv_pic, item.imgRes)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_desc, item.desc)
        // The marker is assigned on every bind, so a reused row drops a stale selection.
        holder.getView<ImageView>(R.id.iv_is_selected).isSelected = item.isSelected
    }
}

/*
 * Lists TacticalAwarenessEnhanceBean entries by name, each with a selection marker.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.TacticalAwarenessEnhanceBean

class SimpleTacticalAwarenessAdapter(data: ArrayList<TacticalAwarenessEnhanceBean>) :
    BaseQuickAdapter<TacticalAwarenessEnhanceBean, BaseViewHolder>(R.layout.item_simple_tactical_awareness, data) {
    override fun convert(holder: BaseViewHolder, item: TacticalAwarenessEnhanceBean) {
        holder.setText(R.id.tv_name, item.name)
        val iv_is_selected = holder.getView<ImageView>(R.id.iv_is_selected)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        // Both the marker and the name take isSelected, so a selected row shows both views in
        // their selected state and an unselected row clears both.
        iv_is_selected.isSelected = item.isSelected
        tv_name.isSelected = item.isSelected
    }
}

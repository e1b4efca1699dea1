/*
 * Binds each ListSelectBean to an item_decoding_parameter row, writing its itemName into tv_item.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.bindadapter.ListSelectBean

class SingleSelectListAdapter(data: ArrayList<ListSelectBean>) :
    BaseQuickAdapter<ListSelectBean, BaseViewHolder>(
        R.layout.item_decoding_parameter,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: ListSelectBean) {
        helper.setText(R.id.tv_item, item.itemName)
        val textView = helper.getView<TextView>(R.id.tv_item)
        val imageView = helper.getView<ImageView>(R.id.iv_item)
        // The label and the icon both take isSelected, so any selected-state styling in the layout
        // switches on both together on every rebind.
        textView.isSelected = item.isSelected
        imageView.isSelected = item.isSelected
    }
}

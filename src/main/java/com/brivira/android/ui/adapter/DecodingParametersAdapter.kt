/*
 * Binds decoding parameter rows: each row shows parameterName, and its text and icon share the
 * item's isSelected flag as their selected state.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.DecodingParametersBean

class DecodingParametersAdapter(data: ArrayList<DecodingParametersBean>) : BaseQuickAdapter<DecodingParametersBean, BaseViewHolder>(R.layout.item_decoding_parameter, data) {
    override fun convert(helper: BaseViewHolder, item: DecodingParametersBean) {
        helper.setText(R.id.tv_item, item.parameterName)
        val tvItemName = helper.getView<TextView>(R.id.tv_item)
        val ivItem = helper.getView<ImageView>(R.id.iv_item)
        // Both views are set on every bind, so a recycled row never keeps the previous item's
        // selection.
        tvItemName.isSelected = item.isSelected
        ivItem.isSelected = item.isSelected
    }
}

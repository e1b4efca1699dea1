/*
 * Lists headset names, one row each, with a check icon on the chosen one.
 */
package com.brivira.android.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.bean.response.HeadsetDeviceContent

class HeadPhoneAdapter(data: ArrayList<HeadsetDeviceContent>) :
    BaseQuickAdapter<HeadsetDeviceContent, BaseViewHolder>(R.layout.item_head_phone, data) {
    override fun convert(holder: BaseViewHolder, item: HeadsetDeviceContent) {
        holder.setText(R.id.tv_head_phone_name, item.deviceName)
        // isSelect is an Int here: only the value 1 shows the icon, and 0 or any other number
        // hides it.
        holder.setVisible(R.id.iv_is_selected, item.isSelect == 1)
    }
}

/*
 * Binds each DeviceBean to one row of the item_device layout. convert fills in the model
 * abbreviation, the full name and the picture from deviceBaseInfo. It shows the handshake state
 * through the label's text, its selected state and its boldness, and then picks backgrounds by
 * model. The adapter keeps no state of its own, so every value shown comes from the item passed to
 * convert.
 */
package com.brivira.android.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.data.model.enums.DeviceBaseInfo

class DeviceAdapter(data: ArrayList<DeviceBean>) ://设备列表
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device, data) {

    override fun convert(helper: BaseViewHolder, item: DeviceBean) {
        // A null deviceBaseInfo makes both string templates render the literal text null.
        helper.setText(R.id.tv_device_model, "${item.deviceBaseInfo?.abbreviation}")
        helper.setText(R.id.tv_device_name, "${item.deviceBaseInfo?.fullName}")

        // The picture is set only when deviceBaseInfo is present; a null skips this call.
        item.deviceBaseInfo?.let {
            helper.setImageResource(R.id.iv_device, it.itemPic)
        }

        //手机与耳机是否握手成功
        helper.setText(
            R.id.tv_connect_state,
            StringUtils.getString(if (item.deviceConnectState) R.string.hand_connected else R.string.unhand_connected)
        )
        // The selected state and the fake-bold paint both follow deviceConnectState, so true gives
        // a selected, bold label and false gives a plain one.
        val tv_connect_state = helper.getView<TextView>(R.id.tv_connect_state)
        tv_connect_state.isSelected = item.deviceConnectState

        tv_connect_state.paint.isFakeBoldText = item.deviceConnectState

        // Every branch sets both root and ll_device_info, so a recycled row never keeps the
        // previous item's backgrounds. LUNA_AT, ORIGIN_AT, MINO_AT and SPACE_PRO_AT each get their
        // own root drawable with a transparent info area. Any other model, or null, gets a
        // transparent root and a white info area.
        when {
            item.deviceBaseInfo == DeviceBaseInfo.LUNA_AT -> {
                helper.setBackgroundResource(R.id.root, R.drawable.bg_item_luna_at)
                helper.setBackgroundResource(R.id.ll_device_info, android.R.color.transparent)
            }

            item.deviceBaseInfo == DeviceBaseInfo.ORIGIN_AT -> {
                helper.setBackgroundResource(R.id.root, R.drawable.bg_item_origin_at)
                helper.setBackgroundResource(R.id.ll_device_info, android.R.color.transparent)
            }

            item.deviceBaseInfo == DeviceBaseInfo.MINO_AT -> {
                helper.setBackgroundResource(R.id.root, R.drawable.bg_item_mino_at)
                helper.setBackgroundResource(R.id.ll_device_info, android.R.color.transparent)
            }

            item.deviceBaseInfo == DeviceBaseInfo.SPACE_PRO_AT -> {
                helper.setBackgroundResource(R.id.root, R.drawable.bg_item_space_pro_at)
                helper.setBackgroundResource(R.id.ll_device_info, android.R.color.transparent)
            }

            else -> {
                helper.setBackgroundResource(R.id.root, android.R.color.transparent)
                helper.setBackgroundResource(R.id.ll_device_info, android.R.color.white)
            }
        }
    }
}

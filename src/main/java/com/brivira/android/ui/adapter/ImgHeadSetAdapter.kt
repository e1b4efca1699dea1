/*
 * Shows headsets as picture cards with a name, highlighting the one whose isSelect equals 1 and
 * fading the others.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.widget.gradient.GradientConstraintLayout
import com.brivira.android.data.model.bean.response.HeadsetDeviceContent
import com.brivira.lib_base.base.getAppContext

class ImgHeadSetAdapter(data: ArrayList<HeadsetDeviceContent>) :
    BaseQuickAdapter<HeadsetDeviceContent, BaseViewHolder>(R.layout.item_img_headset, data) {

    override fun convert(holder: BaseViewHolder, item: HeadsetDeviceContent) {
        holder.setText(R.id.tv_headset_name, item.deviceName)

        val iv_headset = holder.getView<ImageView>(R.id.iv_headset)
        val tv_headset_name = holder.getView<TextView>(R.id.tv_headset_name)

        // The image path is appended directly to ApiService.BASEPATH, and no placeholder is set.
        Glide.with(getAppContext())
            .load(ApiService.BASEPATH + item.deviceImage)
            .into(iv_headset)

        val cl_root = holder.getView<GradientConstraintLayout>(R.id.cl_root)
        // Only the value 1 counts as selected, and it drives the root's selected state.
        cl_root.isSelected = item.isSelect == 1

        // Any value other than 1 fades the picture and the name to 40% opacity, and 1 restores
        // both to full. Both opacities are set on every bind because rows are recycled.
        if (item.isSelect != 1) {
            iv_headset.alpha = 0.4F
            tv_headset_name.alpha = 0.4F
        } else {
            iv_headset.alpha = 1F
            tv_headset_name.alpha = 1F
        }
    }
}

/*
 * Binds history entries into item_community_history rows with the same localized text, author
 * avatar, apply-button styling and expandable detail as the choice list, but without counts or
 * their states. Once laid out, it chooses between the inline and alternate device-name views from
 * measured text widths. Expansion state lives on each item, and a tap on the detail flips it and
 * rebinds that row.
 */
package com.brivira.android.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.ext.calculateTextWidth
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.lib_base.base.appContext

class CommunityHistoryAdapter(data: ArrayList<ChoicEeffectContent>) :
    BaseQuickAdapter<ChoicEeffectContent, BaseViewHolder>(
        R.layout.item_community_history,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: ChoicEeffectContent) {
        helper.setText(R.id.tv_eqName, LanguagHelper.basedOnLanguageEqName(item))
        helper.setText(R.id.tv_eqDetail, LanguagHelper.basedOnLanguageEqDetail(item))
        helper.setText(R.id.tv_device_name, item.deviceName)
        helper.setText(R.id.tv_device_name_alt, item.deviceName)
        // member?.name is passed through unchanged, so a null member or null name becomes null
        // text.
        helper.setText(R.id.tv_user_name, item.member?.name)

        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        // An empty or missing avatar path loads the bundled default. Otherwise BASEPATH plus the
        // relative path is loaded with the default as a placeholder. Both cases are
        // circle-cropped, and the request is bound to appContext rather than to the screen.
        if (TextUtils.isEmpty(item.member?.avatar)) {
            Glide.with(appContext).load(R.drawable.ic_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(iv_avatar);
        } else {
            Glide.with(appContext)
                .load(ApiService.BASEPATH + item.member?.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(iv_avatar)
        }

        var tv_use = helper.getView<GradientTextView>(R.id.tv_use)
        // isSelect sets the selected state, the in_use_eq or apply_eq label, and the
        // background-versus-border gradient choice.
        tv_use.isSelected = item.isSelect
        helper.setText(
            R.id.tv_use,
            StringUtils.getString(if (item.isSelect) R.string.in_use_eq else R.string.apply_eq)
        )
        if (item.isSelect) {
            tv_use.setBackgroundGradient(
                R.color.yellow_EBDBC4,
                R.color.grey_D1DDE9
            )
        } else {
            tv_use.setBorderGradient(
                R.color.yellow_EBDBC4,
                R.color.grey_D1DDE9
            )
        }

        var ll_name = helper.getView<LinearLayout>(R.id.ll_name)
        var tv_eqName = helper.getView<TextView>(R.id.tv_eqName)
        val tv_device_name = helper.getView<TextView>(R.id.tv_device_name)
        val tv_device_name_alt = helper.getView<TextView>(R.id.tv_device_name_alt)
        val tv_effect_status = helper.getView<GradientTextView>(R.id.tv_effect_status)
        val tv_effect_status_alt = helper.getView<GradientTextView>(R.id.tv_effect_status_alt)

        // 根据可用宽度决定设备名显示在同一行还是下一行
        ll_name.post {
            // Posted so that ll_name.width holds the laid-out width. The device name fits inline
            // when name + 8dp + device name + 16dp ≤ that width; for example, 200 + 24 + 120 + 48
            // = 392 px fits a 400 px row but not a 380 px one.
            val availableWidth = ll_name.width
            val eqNameWidth = calculateTextWidth(tv_eqName)
            val deviceNameWidth = calculateTextWidth(tv_device_name)
            val effectDeviceWidth =
                calculateTextWidth(tv_eqName) + SizeUtils.dp2px(8f) + calculateTextWidth(
                    tv_device_name
                ) + SizeUtils.dp2px(16f)

            val effectStatusWidth =
                calculateTextWidth(tv_eqName) + SizeUtils.dp2px(8f) + calculateTextWidth(
                    tv_device_name
                ) + SizeUtils.dp2px(16f) + calculateTextWidth(tv_effect_status) + SizeUtils.dp2px(
                    16f
                ) + SizeUtils.dp2px(8f)

            // The two device-name views always get opposite visibility, so exactly one shows.
            tv_device_name.visibility = if (effectDeviceWidth <= availableWidth) {
                View.VISIBLE
            } else {
                View.GONE
            }

            tv_device_name_alt.visibility = if (effectDeviceWidth <= availableWidth) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        val tv_eqDetail = helper.getView<TextView>(R.id.tv_eqDetail)
        // Collapsed limits the detail to two lines with a trailing ellipsis; expanded lifts the
        // limit.
        if (item.isExpanded) {
            tv_eqDetail.maxLines = Integer.MAX_VALUE;
            tv_eqDetail.ellipsize = null;
        } else {
            tv_eqDetail.maxLines = 2;
            tv_eqDetail.ellipsize = TextUtils.TruncateAt.END;
        }
        tv_eqDetail.setOnClickListener {// 在点击事件中处理展开/收起逻辑
            // bindingAdapterPosition is read on click, not at bind time, so the refresh targets
            // the row's current position.
            val position = helper.bindingAdapterPosition
            item.isExpanded = !item.isExpanded
            // 通知RecyclerView该项数据已更新
            this@CommunityHistoryAdapter.notifyItemChanged(position)
        }
    }

}

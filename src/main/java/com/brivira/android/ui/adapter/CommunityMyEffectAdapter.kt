/*
 * Binds the user's own uploaded effects into item_community_my rows: localized text, device name,
 * counts, review status, apply-button styling and an expandable detail. After layout, a posted
 * block uses measured text widths to decide whether the device name and status sit inline or in
 * their alternate views. It then overrides that result for statuses that are hidden or need their
 * own color and icon, applied through updateEffectStatus. Expansion state is stored on the item
 * and toggled by tapping the detail.
 */
package com.brivira.android.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.ext.calculateTextWidth
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.enums.EffectStatus

class CommunityMyEffectAdapter(data: ArrayList<ChoicEeffectContent>) :
    BaseQuickAdapter<ChoicEeffectContent, BaseViewHolder>(
        R.layout.item_community_my,
        data
    ) {


    override fun convert(helper: BaseViewHolder, item: ChoicEeffectContent) {
        helper.setText(R.id.tv_eqName, LanguagHelper.basedOnLanguageEqName(item))
        helper.setText(R.id.tv_eqDetail, LanguagHelper.basedOnLanguageEqDetail(item))
        helper.setText(R.id.tv_device_name, item.deviceName)
        helper.setText(R.id.tv_device_name_alt, item.deviceName)
        helper.setText(R.id.tv_effect_download, item.downloadCnt.toString())
        helper.setText(R.id.tv_like, item.likeCnt.toString())
        // The same status text goes into both status views, so whichever one the layout block
        // shows already has it.
        helper.setText(
            R.id.tv_effect_status,
            EffectStatus.getStatusNameByIndex(item.status.toInt())
        )
        helper.setText(
            R.id.tv_effect_status_alt,
            EffectStatus.getStatusNameByIndex(item.status.toInt())
        )
        var tv_use = helper.getView<GradientTextView>(R.id.tv_use)
        // isSelect picks the label, the selected state and whether the background or the border
        // gradient is applied.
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

        var tv_effect_download = helper.getView<TextView>(R.id.tv_effect_download)
        // Only "1" selects the view; a null flag leaves its selected state untouched.
        item.downloaded?.apply {
            tv_effect_download.isSelected = item.downloaded.equals("1")
        }
        var tv_like = helper.getView<TextView>(R.id.tv_like)
        item.liked?.apply {
            tv_like.isSelected = item.liked.equals("1")
        }
        var ll_name = helper.getView<LinearLayout>(R.id.ll_name)
        var tv_eqName = helper.getView<TextView>(R.id.tv_eqName)
        val tv_device_name = helper.getView<GradientTextView>(R.id.tv_device_name)
        val tv_device_name_alt = helper.getView<GradientTextView>(R.id.tv_device_name_alt)
        val tv_effect_status = helper.getView<GradientTextView>(R.id.tv_effect_status)
        val tv_effect_status_alt = helper.getView<GradientTextView>(R.id.tv_effect_status_alt)


        // 根据可用宽度决定设备名和审核状态显示在同一行还是下一行
        ll_name.post {
            // Posted so ll_name.width reflects layout. Inline device width is name + 8dp + device
            // + 16dp: at 3x density, 200 + 24 + 120 + 48 = 392 px.
            val availableWidth = ll_name.width
            val eqNameWidth = calculateTextWidth(tv_eqName)
            val deviceNameWidth = calculateTextWidth(tv_device_name)
            val effectDeviceWidth =
                calculateTextWidth(tv_eqName) + SizeUtils.dp2px(8f) + calculateTextWidth(
                    tv_device_name
                ) + SizeUtils.dp2px(16f)

            // The status check extends that sum by status text + 16dp + 8dp. Continuing the
            // example, a 90 px status gives 392 + 90 + 48 + 24 = 554 px.
            val effectStatusWidth =
                calculateTextWidth(tv_eqName) + SizeUtils.dp2px(8f) + calculateTextWidth(
                    tv_device_name
                ) + SizeUtils.dp2px(16f) + calculateTextWidth(tv_effect_status) + SizeUtils.dp2px(
                    16f
                ) + SizeUtils.dp2px(8f)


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


            // The status may stay inline only if the device name does; once the device name wraps,
            // the status uses its alternate view. In the example, a 600 px row keeps both inline,
            // a 500 px row moves only the status, and a 380 px row moves both.
            if (effectDeviceWidth <= availableWidth) {
                tv_effect_status.visibility = if (effectStatusWidth <= availableWidth) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                tv_effect_status_alt.visibility = if (effectStatusWidth <= availableWidth) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            } else {
                tv_effect_status.visibility = View.GONE
                tv_effect_status_alt.visibility = View.VISIBLE
            }

            // Runs after the width decision and overrides it, hiding both status views. The
            // comparison is against the enum ordinal, so status numbers must follow EffectStatus
            // declaration order.
            if (item.status.toInt() == EffectStatus.PASSED_NO_SELECTED.ordinal) {
                tv_effect_status.visibility = View.GONE
                tv_effect_status_alt.visibility = View.GONE
                LogUtils.d("已通过 未精选", item.eqName)
            }

            // Pending and failed statuses restyle both views, since either may be the visible one.
            // Other statuses keep whatever color and icon the views already have.
            if (item.status.toInt() == EffectStatus.PENDING_APPROVAL.ordinal) {
                updateEffectStatus(
                    tv_effect_status,
                    R.color.black_25a,
                    R.drawable.shape_not_yet_reviewed_point
                )
                updateEffectStatus(
                    tv_effect_status_alt,
                    R.color.black_25a,
                    R.drawable.shape_not_yet_reviewed_point
                )
            } else if (item.status.toInt() == EffectStatus.REVIEW_FAILED.ordinal) {
                updateEffectStatus(
                    tv_effect_status,
                    R.color.red_CC4545,
                    R.drawable.shape_pending_approval_point
                )
                updateEffectStatus(
                    tv_effect_status_alt,
                    R.color.red_CC4545,
                    R.drawable.shape_pending_approval_point
                )
            }
        }

        val tv_eqDetail = helper.getView<TextView>(R.id.tv_eqDetail)
        if (item.isExpanded) {
            tv_eqDetail.maxLines = Integer.MAX_VALUE;
            tv_eqDetail.ellipsize = null;
        } else {
            tv_eqDetail.maxLines = 2;
            tv_eqDetail.ellipsize = TextUtils.TruncateAt.END;
        }
        tv_eqDetail.setOnClickListener {// 在点击事件中处理展开/收起逻辑
            // The position is taken at click time; notifyItemChanged rebinds the row so the
            // toggled isExpanded sets maxLines and ellipsize.
            val position = helper.bindingAdapterPosition
            item.isExpanded = !item.isExpanded
            // 通知RecyclerView该项数据已更新
            this@CommunityMyEffectAdapter.notifyItemChanged(position)
        }

    }


    /**
     * Applies one color to the text and, through setUniformColor, over the view's measured width
     * and height, then sets the left drawable. It is called from the posted block, after
     * visibility for that pass has been assigned.
     */
    private fun updateEffectStatus(
        view: GradientTextView,
        colorRes: Int,
        drawableLeft: Int
    ) {

        LogUtils.d(
            "tv_effect_status宽高",
            SizeUtils.getMeasuredWidth(view),
            SizeUtils.getMeasuredHeight(view),
            view.text
        )
        val width = SizeUtils.getMeasuredWidth(view)
        val height = SizeUtils.getMeasuredHeight(view)

        view.setTextColor(ColorUtils.getColor(colorRes))
        view.setUniformColor(
            width,
            height,
            ColorUtils.getColor(colorRes)
        )

        view.setDrawableLeft(drawableLeft)
    }

}

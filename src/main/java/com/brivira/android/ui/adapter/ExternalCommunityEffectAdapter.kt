/*
 * Shows community sound-effect entries, each with a name, a description, an author name and a
 * round avatar, and dims the rows that are not selected. Selection lives in each item's isSelect
 * flag: convert reads it and clearSelected resets it for the whole list.
 */
package com.brivira.android.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.widget.gradient.GradientConstraintLayout
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.lib_base.base.getAppContext

class ExternalCommunityEffectAdapter(data: ArrayList<ChoicEeffectContent>) :
    BaseQuickAdapter<ChoicEeffectContent, BaseViewHolder>(R.layout.item_external_community_effects, data) {


    /**
     * Sets isSelect to false on every item and then redraws the whole list, because any row may
     * have been the selected one.
     */
    fun clearSelected() {
        data.forEach { it.isSelect = false }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ChoicEeffectContent) {
        helper.setText(R.id.tv_effect_name, item.eqName)
        helper.setText(R.id.tv_effect_desc, item.eqDetail)

        //用户名字
        if (TextUtils.isEmpty(item.member?.name)) {
            helper.setText(R.id.tv_user_name, "")
        } else {
            helper.setText(R.id.tv_user_name, item.member?.name)
        }
        val iv_user_head = helper.getView<ImageView>(R.id.iv_user_head)
        //加载头像
        if (TextUtils.isEmpty(item.member?.avatar)) {
            Glide.with(getAppContext())
                .load(R.drawable.ic_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(iv_user_head)
        } else {
            Glide.with(getAppContext())
                .load(ApiService.BASEPATH + item.member?.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(iv_user_head)
        }

        val tv_user_name = helper.getView<TextView>(R.id.tv_user_name)
        val tv_effect_name = helper.getView<TextView>(R.id.tv_effect_name)
        val tv_effect_desc = helper.getView<TextView>(R.id.tv_effect_desc)
        val cl_root = helper.getView<GradientConstraintLayout>(R.id.cl_root)
        cl_root.isSelected = item.isSelect
        // Unselected rows drop the avatar and all three texts to 40% opacity, and selected rows
        // restore full opacity. Both branches set all four views because rows are recycled.
        if (!item.isSelect) {
            iv_user_head.alpha = 0.4F
            tv_user_name.alpha = 0.4F
            tv_effect_name.alpha = 0.4F
            tv_effect_desc.alpha = 0.4F
        } else {
            iv_user_head.alpha = 1F
            tv_user_name.alpha = 1F
            tv_effect_name.alpha = 1F
            tv_effect_desc.alpha = 1F
        }
    }
}

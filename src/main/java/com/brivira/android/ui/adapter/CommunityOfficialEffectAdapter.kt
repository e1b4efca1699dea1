/*
 * Binds official effects into item_community_official cards: icon, localized name and detail,
 * device name and like count. The card's selected state follows isSelect, and the like view
 * follows the liked flag.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.gradient.GradientConstraintLayout
import com.brivira.android.data.model.bean.response.ChoicEeffectContent

class CommunityOfficialEffectAdapter(data: ArrayList<ChoicEeffectContent>) :
    BaseQuickAdapter<ChoicEeffectContent, BaseViewHolder>(
        R.layout.item_community_official,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: ChoicEeffectContent) {
        // The icon URL is BASEPATH plus the item's relative eqIcon. Glide.with(itemView) scopes
        // the load to the row's view, and a failed load shows the default effects icon.
        Glide.with(helper.itemView).load(ApiService.BASEPATH+item.eqIcon)
            .error(R.drawable.ic_default_sound_effects)
            .into(helper.getView<ImageView>(R.id.iv_sound_effects))
        helper.setText(R.id.tv_sound_effects, LanguagHelper.basedOnLanguageEqName(item))
        helper.setText(R.id.tv_sound_effects_detail, LanguagHelper.basedOnLanguageEqDetail(item))
        helper.setText(R.id.tv_device_name, item.deviceName)
        helper.setText(R.id.tv_like, item.likeCnt.toString())
        val cl_root = helper.getView<GradientConstraintLayout>(R.id.cl_root)
        cl_root.isSelected=item.isSelect

        var tv_like = helper.getView<TextView>(R.id.tv_like)
        // Only "1" selects the like view; a null flag leaves it as it was.
        item.liked?.apply {
            tv_like.isSelected = item.liked.equals("1")
        }
    }

}

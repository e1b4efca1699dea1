/*
 * Binds game entries to cards that show a language-dependent name, a rounded picture loaded over
 * the network and a use button. The button's look, label and boldness all follow the item's
 * isSelect flag.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.data.model.bean.response.GameEffectContent
import com.brivira.lib_base.base.getAppContext

class GameEffectAdapter(data: ArrayList<GameEffectContent>) :
    BaseQuickAdapter<GameEffectContent, BaseViewHolder>(R.layout.item_game_effect, data) {

    override fun convert(holder: BaseViewHolder, item: GameEffectContent) {
        holder.setText(R.id.tv_game_name, LanguagHelper.basedOnLanguage(item))

        val iv_game = holder.getView<ImageView>(R.id.iv_game)
        // The corner radius is 6 dp converted to pixels for the screen density, for example 18 px
        // at density 3.
        val options = RequestOptions().transform(
            RoundedCorners(
                SizeUtils.dp2px(6f)
            )
        )
        // A slash is placed between BASEPATH and gameImage to build the image address.
        Glide.with(getAppContext())
            .load(ApiService.BASEPATH + "/" + item.gameImage)
            .apply(options)
            .into(iv_game)


        val tv_use = holder.getView<GradientTextView>(R.id.tv_use)

        tv_use.isSelected = item.isSelect

        // A selected item gets a filled gradient background, and an unselected one gets only a
        // gradient border; both use the same two colours.
        if (item.isSelect) {
            tv_use.setBackgroundGradient(R.color.yellow_EBDBC4, R.color.grey_D1DDE9)
        } else {
            tv_use.setBorderGradient(R.color.yellow_EBDBC4, R.color.grey_D1DDE9)
        }
        // The label switches between in_use_eq and apply_eq, and the text is bold only while the
        // item is selected.
        holder.setText(
            R.id.tv_use,
            StringUtils.getString(if (item.isSelect) R.string.in_use_eq else R.string.apply_eq)
        )

        tv_use.paint.isFakeBoldText = item.isSelect

    }
}

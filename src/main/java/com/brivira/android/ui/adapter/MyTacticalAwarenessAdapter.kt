/*
 * Lists game entries by name, with a picture. The picture's selected state, the name's selected
 * state and the name's boldness all follow isSelect.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.app.ext.setBold
import com.brivira.android.data.model.bean.response.GameEffectContent

class MyTacticalAwarenessAdapter(data: ArrayList<GameEffectContent>) :
    BaseQuickAdapter<GameEffectContent, BaseViewHolder>(R.layout.item_my_tactical_awareness, data) {
    override fun convert(holder: BaseViewHolder, item: GameEffectContent) {
        // The name is always gameNameZh, used as stored rather than passed through LanguagHelper.
        holder.setText(R.id.tv_name, item.gameNameZh)

        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val iv_pic = holder.getView<ImageView>(R.id.iv_pic)

        tv_name.isSelected = item.isSelect
        iv_pic.isSelected = item.isSelect
        // setBold receives the selection flag, so the name is bold only for the selected entry.
        tv_name.setBold(item.isSelect)
    }
}

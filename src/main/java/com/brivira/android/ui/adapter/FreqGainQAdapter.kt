/*
 * Lists FreqGainQBean entries, one row each, showing freq, gain and q as plain text.
 */
package com.brivira.android.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.FreqGainQBean

class FreqGainQAdapter(data: ArrayList<FreqGainQBean>) :
    BaseQuickAdapter<FreqGainQBean, BaseViewHolder>(R.layout.item_freq_gain_q, data) {

    override fun convert(holder: BaseViewHolder, item: FreqGainQBean) {
        // Each value becomes text through toString, with no rounding or units added.
        holder.setText(R.id.tv_freq, item.freq.toString())
        holder.setText(R.id.tv_gain, item.gain.toString())
        holder.setText(R.id.tv_q, item.q.toString())

    }
}

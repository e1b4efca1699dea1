/*
 * A popup attached to an anchor view that lists sound filters. Tapping a row reports its position
 * to the listener and closes the popup. setSelectList sets the list and the highlighted entry. It
 * can run before onCreate because the adapter is created lazily and attached later.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.AttachPopupView
import com.brivira.android.R
import com.brivira.android.app.ext.init
import com.brivira.android.app.widget.item.VerticalSpaceItemDecoration
import com.brivira.android.data.model.SoundFilterBean
import com.brivira.android.ui.adapter.SoundFilterAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SoundFilterBubbleAttachPopup(context: Context) : AttachPopupView(context) {

    private var onSelectListener: ((position: Int) -> Unit)? = null

    private lateinit var srvFilter: SwipeRecyclerView

    private val mSoundFilterAdapter by lazy {
        SoundFilterAdapter(arrayListOf())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sound_filter_bubble
    }

    override fun onCreate() {
        super.onCreate()

        srvFilter = findViewById(R.id.srv_filter)
        srvFilter.addItemDecoration(VerticalSpaceItemDecoration(8))

        srvFilter.init(
            layoutManager = LinearLayoutManager(context),
            adapter = mSoundFilterAdapter
        )
        // There is no confirm step: the position is reported as soon as a row is tapped, even if
        // that row is already selected.
        mSoundFilterAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectListener?.invoke(position)
            dismiss()
        }
    }

    fun setSelectList(
        currentSelectPosition: Int,
        list: ArrayList<SoundFilterBean>
    ): SoundFilterBubbleAttachPopup {
        // Only the item at currentSelectPosition is set to selected, and other items keep their
        // existing isSelect values. A position outside the list marks none.
        list.forEachIndexed { index, itemBean ->
            if (index == currentSelectPosition) {
                itemBean.isSelect = true
            }
        }

        mSoundFilterAdapter.setList(list)
        return this
    }

    fun setOnSelectListener(listener: (Int) -> Unit): SoundFilterBubbleAttachPopup {
        onSelectListener = listener
        return this
    }
}

/*
 * A centered popup that lists options and lets the user pick one before confirming. The setters
 * store the title, tip, list and listener. onCreate then binds the views, builds the list and
 * applies the stored title and tip, so title and tip must be set before the popup is created.
 * Tapping a row marks it selected and clears every other row. Confirm passes the chosen index to
 * the listener only when a row has been picked; otherwise it shows a toast and stays open.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.ext.init
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.app.widget.item.VerticalSpaceItemDecoration
import com.brivira.android.data.bindadapter.ListSelectBean
import com.brivira.android.ui.adapter.SingleSelectListAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SingleSelectListDialog(context: Context) : CenterPopupView(context) {

    private lateinit var titleTextView: TextView
    private lateinit var tvTip: TextView

    private lateinit var srvLanguage: SwipeRecyclerView
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: GradientTextView

    private var mTitle = ""
    private var mTip = ""
    /**
     * A value of -1 means nothing is chosen. It is set either by setSelectList, when an item's
     * name matches the current selection, or by a row tap.
     */
    private var mSelectIndex = -1
    private var onConfirmClickListener: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_language_list
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView = findViewById(R.id.tv_title)
        tvTip = findViewById(R.id.tv_tip)
        srvLanguage = findViewById(R.id.srv_language)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)
        initList()
        // An empty title leaves the layout's own text in place. The tip view is made visible only
        // when a tip was set.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTextView.text = mTitle
        }
        if (!TextUtils.isEmpty(mTip)) {
            tvTip.text = mTip
            tvTip.visibility = VISIBLE
        }
        confirmButton.setOnClickListener {
            if (mSelectIndex > -1) {
                onConfirmClickListener?.invoke(mSelectIndex)
                dismiss()
            } else ToastUtils.showShort(R.string.select_earphone)
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Lazy so that setSelectList can fill it before onCreate runs. The same instance is later
     * attached to the list in initList.
     */
    private val mSingleSelectListAdapter: SingleSelectListAdapter by lazy { SingleSelectListAdapter(ArrayList()) }

    private fun initList() {
        srvLanguage.init(
            layoutManager = LinearLayoutManager(context),
            adapter = mSingleSelectListAdapter
        )
        srvLanguage.addItemDecoration(VerticalSpaceItemDecoration(23))
        // For example, tapping row 2 in a list of 4 rows sets row 2 to selected and rows 0, 1 and
        // 3 to unselected, then redraws every row.
        mSingleSelectListAdapter.setOnItemClickListener { _, _, position ->

            mSelectIndex = position

            val listSelectBean: ListSelectBean = mSingleSelectListAdapter.data[position]
            listSelectBean.selected = true
            for (i in mSingleSelectListAdapter.data.indices) {
                if (i != position) {
                    val bean: ListSelectBean = mSingleSelectListAdapter.data[i]
                    bean.selected = false
                }
            }
            mSingleSelectListAdapter.notifyDataSetChanged()
        }
    }

    fun setSelectList(
        currentSelect: String,
        list: ArrayList<ListSelectBean>
    ): SingleSelectListDialog {
        // Marks each item whose itemName equals currentSelect. If several match, the index of the
        // last one is kept. If none match, mSelectIndex keeps its previous value.
        list.forEachIndexed { index, itemBean ->
            if (currentSelect == itemBean.itemName) {
                itemBean.selected = true
                mSelectIndex = index
            }
        }
        mSingleSelectListAdapter.setList(list)
        return this
    }

    fun setTitle(title: String): SingleSelectListDialog {
        mTitle = title
        return this
    }

    fun setTip(tvTip: String): SingleSelectListDialog {
        mTip = tvTip
        return this
    }

    fun setOnConfirmClickListener(listener: (Int) -> Unit): SingleSelectListDialog {
        onConfirmClickListener = listener
        return this
    }
}

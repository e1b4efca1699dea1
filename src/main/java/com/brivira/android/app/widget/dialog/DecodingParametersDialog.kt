/*
 * Centered popup that lists decoding parameters for a single choice. The caller chains setTitle,
 * setDecodingParameters and setOnConfirmClickListener before the popup is created. onCreate binds
 * the views, sets up the list and applies the title. Item clicks move both the selected flag and
 * mSelectIndex. Confirm reports the name and value of the item at mSelectIndex and then dismisses;
 * cancel only dismisses.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.ext.init
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.app.widget.item.VerticalSpaceItemDecoration
import com.brivira.android.data.DecodingParametersBean
import com.brivira.android.ui.adapter.DecodingParametersAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.ArrayList

class DecodingParametersDialog(context: Context) : CenterPopupView(context) {

    private lateinit var titleTextView: TextView
    private lateinit var srvDecodingParameter: SwipeRecyclerView
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: GradientTextView

    private var mTitle = ""
    private var onConfirmClickListener: ((name: String, parameter: String) -> Unit)? = null
    /**
     * Index of the item reported on confirm; it stays 0 when no name matched in
     * setDecodingParameters.
     */
    private var mSelectIndex = 0

    /**
     * Lazy, so setDecodingParameters can fill it before onCreate has run.
     */
    private val mDecodingParametersAdapter by lazy { DecodingParametersAdapter(ArrayList()) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_decoding_parameter
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView = findViewById(R.id.tv_title)
        srvDecodingParameter = findViewById(R.id.srv_decoding_parameter)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)
        initList()

        // The title is applied only here, so setTitle has to be called before the popup is
        // created.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTextView.text = mTitle
        }

        confirmButton.setOnClickListener {
            // Reads whatever item sits at mSelectIndex, whether or not it is flagged as selected.
            val decodingParametersBean =
                mDecodingParametersAdapter.data[mSelectIndex] as DecodingParametersBean
            onConfirmClickListener?.invoke(
                decodingParametersBean.parameterName,
                decodingParametersBean.parameterValue
            )
            dismiss()
        }
        cancelButton.setOnClickListener { dismiss() }
    }

    private fun initList() {
        srvDecodingParameter.init(LinearLayoutManager(context), mDecodingParametersAdapter)
        srvDecodingParameter.addItemDecoration(VerticalSpaceItemDecoration(23))

        // Keeps exactly one item flagged: the clicked one is set, every other is cleared, and the
        // whole list is redrawn.
        mDecodingParametersAdapter.setOnItemClickListener { _, _, position ->
            mSelectIndex = position
            (mDecodingParametersAdapter.data[position] as DecodingParametersBean).isSelected = true
            for (index in 0 until mDecodingParametersAdapter.data.size) {
                if (index != position) {
                    (mDecodingParametersAdapter.data[index] as DecodingParametersBean).isSelected = false
                }
            }
            mDecodingParametersAdapter.notifyDataSetChanged()
        }
    }

    fun setTitle(title: String): DecodingParametersDialog {
        mTitle = title
        return this
    }

    fun setDecodingParameters(
        currentDecodingParameter: String,
        list: ArrayList<DecodingParametersBean>
    ): DecodingParametersDialog {

        // If several names equal the current one, each is flagged and the index of the last match
        // wins. Items that don't match keep whatever flag they already had.
        for (index in 0 until list.size) {
            val decodingParametersBean = list[index]
            if (currentDecodingParameter == decodingParametersBean.parameterName) {
                decodingParametersBean.isSelected = true
                mSelectIndex = index
            }
        }

        mDecodingParametersAdapter.setList(list)
        return this
    }

    /**
     * Receives the chosen item's name and value; without a listener, confirm only dismisses.
     */
    fun setOnConfirmClickListener(listener: (name: String, parameter: String) -> Unit): DecodingParametersDialog {
        onConfirmClickListener = listener
        return this
    }
}

/*
 * Centered confirm/cancel popup for deleting the item named by an effect id. The setters only
 * store values, and onCreate reads them when the popup is first built, so they must be called
 * before show. Confirm hands the stored id to the listener and then dismisses; cancel only
 * dismisses.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.widget.gradient.GradientTextView

class EQDeleteDialog(context: Context) : CenterPopupView(context) {

    private var mTitle = ""
    private var mTip = ""

    private lateinit var titleTextView: TextView
    private lateinit var tipTextView: TextView
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: GradientTextView
    private var onConfirmClickListener: ((effectId: String) -> Unit)? = null

    private var mEffectId = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_eq_delete
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView = findViewById(R.id.tv_title)
        tipTextView = findViewById(R.id.tv_tip)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)

        confirmButton.setOnClickListener {
            onConfirmClickListener?.invoke(mEffectId)
            dismiss()
        }
        cancelButton.setOnClickListener {
            dismiss()
        }

        // An empty title leaves whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(mTitle)) {
            titleTextView.text = mTitle
        }
        tipTextView.text = mTip
    }

    fun setTitle(title: String): EQDeleteDialog {
        this.mTitle = title
        return this
    }

    fun setTip(tip: String): EQDeleteDialog {
        this.mTip = tip
        return this
    }

    fun setEffectId(effectId: String): EQDeleteDialog {
        this.mEffectId = effectId
        return this
    }

    fun setOnConfirmClickListener(listener: (effectId: String) -> Unit): EQDeleteDialog {
        this.onConfirmClickListener = listener
        return this
    }

}

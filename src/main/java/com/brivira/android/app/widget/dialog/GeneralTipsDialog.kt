/*
 * Builds a centered popup dialog with a title, a tip text and confirm and cancel buttons, inflated
 * from its own layout. The chained setters only store values in fields, and onCreate copies them
 * onto the views once, so every setter must be called before the popup is first created. Calls
 * made after that change nothing on screen. Both buttons close the dialog, but the confirm button
 * first runs the optional listener.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.widget.gradient.GradientTextView

class GeneralTipsDialog(context: Context) : CenterPopupView(context) {
    private var mTitle = ""
    private var mTip = ""
    /**
     * By default the tip is centered both ways; setContentGravity replaces the whole value rather
     * than adding to it.
     */
    private var mContentGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    private var mCancelVisible = true
    private var mConfirmButtonText = ""
    private var onConfirmClickListener: (() -> Unit)? = null
    private lateinit var titleTextView: TextView
    private lateinit var tipTextView: TextView
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: GradientTextView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_general_tip
    }

    override fun onCreate() {
        super.onCreate()

        titleTextView = findViewById(R.id.tv_title)
        tipTextView = findViewById(R.id.tv_tip)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)

        confirmButton.setOnClickListener {
            // The listener runs before dismiss; with no listener set, confirm just closes the
            // dialog.
            onConfirmClickListener?.invoke()
            dismiss()
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        titleTextView.text = mTitle
        tipTextView.text = mTip
        tipTextView.gravity=mContentGravity
        // For example, a screen 1920 px tall caps the tip at 640 px, and longer text scrolls
        // inside the view.
        tipTextView.maxHeight = ScreenUtils.getScreenHeight() / 3
        tipTextView.movementMethod = ScrollingMovementMethod.getInstance()
        if (mCancelVisible) {
            cancelButton.visibility = View.VISIBLE
        } else {
            // GONE also frees the space the button would take in the layout.
            cancelButton.visibility = View.GONE
        }
        // An empty string keeps the confirm label set in the layout.
        if (!TextUtils.isEmpty(mConfirmButtonText)) {
            confirmButton.text = mConfirmButtonText
        }
    }

    fun setTitle(title: String): GeneralTipsDialog {
        mTitle = title
        return this
    }

    fun setTip(tip: String): GeneralTipsDialog {
        mTip = tip
        return this
    }

    fun setContentGravity(gravity:Int):GeneralTipsDialog{
        mContentGravity=gravity
        return this
    }

    fun setOnConfirmClickListener(listener: () -> Unit): GeneralTipsDialog {
        onConfirmClickListener = listener; return this
    }

    fun setCancelVisible(cancelVisible: Boolean): GeneralTipsDialog {
        mCancelVisible = cancelVisible; return this
    }

    fun setConfirmButton(confirmButtonText: String): GeneralTipsDialog {
        mConfirmButtonText = confirmButtonText; return this
    }
}

/*
 * Collects an effect name and description in a centred popup and passes both strings to a listener
 * the caller sets with setConfirmClickListener. The confirm handler checks the name first, then
 * the description. On the first empty field it shows an error toast and keeps the dialog open.
 * Cancel just dismisses.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.app.widget.toast.CustomToast

class SubmitEffectConfigurationDialog(context: Context) : CenterPopupView(context) {

    private var mConfirmClickListener: OnConfirmClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_submit_effect_configuration
    }

    override fun onCreate() {
        super.onCreate()
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = findViewById<GradientTextView>(R.id.tv_cancel)
        val etEffectDesc = findViewById<TextView>(R.id.et_effect_desc)
        val etEffectName = findViewById<TextView>(R.id.et_effect_name)
        val tvWordCount = findViewById<TextView>(R.id.tv_word_count)
        tvConfirm.setOnClickListener {
            // TextUtils.isEmpty only tests for null or zero length, so a name made only of spaces
            // passes.
            if (TextUtils.isEmpty(etEffectName.text)) {
                CustomToast.show(StringUtils.getString(R.string.insert_my_eq_name_null), type = CustomToast.IconType.ERROR)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etEffectDesc.text)) {
                CustomToast.show(StringUtils.getString(R.string.insert_my_eq_detail_null), type = CustomToast.IconType.ERROR)
                return@setOnClickListener
            }
            // With no listener registered, the entered text is dropped, yet the dialog still
            // dismisses.
            mConfirmClickListener?.confirm(etEffectName.text.toString(), etEffectDesc.text.toString())
            dismiss()
        }
        // Shows the current description length against the 100 character limit
        etEffectDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The watcher only writes the counter, for example 42 typed characters shows
                // 42/100; it does not trim text past that limit.
                tvWordCount.text = "${s?.length ?: 0}/100"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setConfirmClickListener(confirmClickListener: OnConfirmClickListener) {
        this.mConfirmClickListener = confirmClickListener
    }

    interface OnConfirmClickListener {
        fun confirm(effectName: String, effectDesc: String)
    }
}

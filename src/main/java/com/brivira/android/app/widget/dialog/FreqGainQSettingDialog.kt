/*
 * Centered popup for typing one number with a unit, checked against a range before it is accepted.
 * Setters store title, tip, unit, default text, range and input type, and onCreate copies them
 * into the views, so they must be called before show. On confirm the text is parsed as a Double
 * and compared with the inclusive bounds; a valid value goes to the listener as the typed string
 * and closes the popup, while anything else shows the tip as an error toast and keeps the popup
 * open.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.app.widget.toast.CustomToast

class FreqGainQSettingDialog(context: Context) : CenterPopupView(context) {

    private var mTitle = ""
    private var mTip = ""
    private var mUnit = ""
    private var mDefaultValue = ""

    private lateinit var titleTextView: TextView
    private lateinit var tipTextView: TextView
    private lateinit var valueEditText: EditText
    private lateinit var unitTextView: TextView
    private lateinit var confirmButton: TextView
    private lateinit var cancelButton: GradientTextView
    private var onConfirmClickListener: ((value: String) -> Unit)? = null

    /**
     * lateinit, so setRangeValue must be called before the user taps confirm, or reading the
     * bounds throws.
     */
    private lateinit var mMinValue: Number
    private lateinit var mMaxValue: Number

    /**
     * Recomputed on every confirm tap.
     */
    private var isReasonable = true

    /**
     * Digits plus a decimal point; no sign flag, so a minus sign cannot be typed unless
     * setValueInputType adds InputType.TYPE_NUMBER_FLAG_SIGNED.
     */
    private var mValueInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_freq_gain_q_set
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView = findViewById(R.id.tv_title)
        tipTextView = findViewById(R.id.tv_tip)
        valueEditText = findViewById(R.id.et_value)
        unitTextView = findViewById(R.id.tv_unit)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)

        confirmButton.setOnClickListener {
            // Empty or non-numeric text gives null and is rejected; with range 20 to 20000, "25.5"
            // and "20000" pass because both bounds are inclusive, while "19.9" fails.
            val result = valueEditText.text.toString().toDoubleOrNull()
            if(result != null){
                if(result < mMinValue.toDouble()){
                    isReasonable = false
                } else if(result > mMaxValue.toDouble()){
                    isReasonable = false
                } else {
                    isReasonable = true
                }
            } else {
                isReasonable = false
            }
            if (isReasonable) {
                // The listener gets the text as typed, not the parsed Double, so "050" arrives as
                // "050".
                onConfirmClickListener?.invoke(valueEditText.text.toString())
                dismiss()
            } else {
                // The tip text doubles as the error message.
                CustomToast.show(mTip, iconType = CustomToast.IconType.ERROR)
            }
        }
        cancelButton.setOnClickListener {
            dismiss()
        }

        titleTextView.text = mTitle
        tipTextView.text = mTip
        unitTextView.text = mUnit
        valueEditText.setText(mDefaultValue)
        valueEditText.setInputType(mValueInputType)
        // Puts the cursor after the prefilled default value.
        valueEditText.setSelection(valueEditText.text.length)
    }

    fun setTitle(title: String): FreqGainQSettingDialog {
        this.mTitle = title
        return this
    }

    fun setTip(tip: String): FreqGainQSettingDialog {
        this.mTip = tip
        return this
    }

    fun setUnit(unit: String): FreqGainQSettingDialog {
        this.mUnit = unit
        return this
    }

    fun setDefaultValue(defaultValue: String): FreqGainQSettingDialog {
        this.mDefaultValue = defaultValue
        return this
    }

    /**
     * Any Number works, since both bounds are compared as Double.
     */
    fun setRangeValue(minValue: Number, maxValue: Number): FreqGainQSettingDialog {
        this.mMinValue = minValue
        this.mMaxValue = maxValue
        return this
    }

    fun setOnConfirmClickListener(listener: (value: String) -> Unit): FreqGainQSettingDialog {
        this.onConfirmClickListener = listener
        return this
    }

    fun setValueInputType(inputType: Int): FreqGainQSettingDialog {
        this.mValueInputType = inputType
        return this
    }

}

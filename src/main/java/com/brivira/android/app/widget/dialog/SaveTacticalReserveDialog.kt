/*
 * A centered popup that asks for a name for a new tactical reserve entry. The confirm handler
 * rejects an empty name, or one equal to the gameNameZh of any item in the list given at
 * construction. In either case it shows an error toast and keeps the popup open. Otherwise it
 * passes the name to the registered listener and dismisses. The listener is optional; without one,
 * a valid confirm just closes the popup.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.widget.gradient.GradientTextView
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.GameEffectContent

class SaveTacticalReserveDialog(
    context: Context,
    data: List<GameEffectContent>
) : CenterPopupView(context) {

    private var mConfirmClickListener: OnConfirmClickListener? = null

    /**
     * Existing entries, used only for the duplicate check. The comparison is exact and
     * case-sensitive.
     */
    lateinit var tacticalData: List<GameEffectContent>

    init {
        this.tacticalData = data
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_tactical_reserve
    }

    override fun onCreate() {
        super.onCreate()
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = findViewById<GradientTextView>(R.id.tv_cancel)
        val etEffectName = findViewById<TextView>(R.id.et_effect_name)

        tvConfirm.setOnClickListener {
            val name: String = etEffectName.text.toString()
            if (TextUtils.isEmpty(name)) {
                CustomToast.show(
                    StringUtils.getString(R.string.enter_tactical_reserve_name_tip),
                    iconType = CustomToast.IconType.ERROR,
                )
                // Returning from the lambda skips dismiss, so the user can correct the name.
                return@setOnClickListener
            }
            tacticalData.forEach {
                if (name == it.gameNameZh) {
                    CustomToast.show(
                        StringUtils.getString(R.string.tactical_reserve_already_exists),
                        iconType = CustomToast.IconType.ERROR,
                    )
                    return@setOnClickListener
                }
            }

            mConfirmClickListener?.confirm(name)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setConfirmClickListener(confirmClickListener: OnConfirmClickListener) {
        mConfirmClickListener = confirmClickListener
    }

    /**
     * Implemented by the caller to receive the name once it has passed both checks.
     */
    interface OnConfirmClickListener {
        fun confirm(effectName: String)
    }
}

/*
 * Shows a centered popup with a percentage label and a horizontal bar for an update's progress.
 * changeProgress may be called from any thread because it posts its work to the UI thread. Updates
 * that arrive before onCreate has bound the views are dropped.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R
import com.brivira.android.app.widget.progressBar.HorizontalProgressBar

class OTAUpdateDialog(context: Context) : CenterPopupView(context) {

    private lateinit var tvProgress: TextView
    private lateinit var gpbOTA: HorizontalProgressBar

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ota_update
    }

    override fun onCreate() {
        super.onCreate()

        tvProgress = findViewById(R.id.tv_progress)
        gpbOTA = findViewById(R.id.gpb_ota)
    }

    /**
     * For example, 50 shows "50%" and moves the bar to 50. Only a value of exactly 100 dismisses
     * the popup.
     */
    fun changeProgress(progress: Int) {
        ThreadUtils.runOnUiThread {
            // Views exist only after onCreate
            if (::tvProgress.isInitialized) {
                tvProgress.text = "$progress%"
                gpbOTA.setProgress(progress)

                if (progress == 100) {
                    dismiss()
                }
            }
        }
    }
}

/*
 * TextView countdown: start() disables the view and its parent and shows the remaining seconds on
 * each tick. When the timer finishes or the view is detached, the earlier text and enabled state
 * return.
 */
package com.brivira.android.app.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 验证码倒计时：发送成功后 start()，倒计时期间不可点击，结束后恢复原文字
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 倒计时总秒数
    private val totalSeconds = 60
    private var timer: CountDownTimer? = null
    private var originalText: CharSequence = ""

    fun start() {
        // The label is captured only when no timer is running, so restarting mid-count keeps the
        // real label rather than text like "42s".
        if (timer == null) originalText = text
        timer?.cancel()
        setClickEnabled(false)
        // Each call restarts the full 60 s count with a 1 s tick.
        timer = object : CountDownTimer(totalSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59001 ms gives (59001 + 999) / 1000 = 60, shown as "60s", and 500
                // ms shows "1s".
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                text = originalText
                setClickEnabled(true)
                timer = null
            }
        }.start()
    }

    // 本身及点击所在的父容器（发送验证码按钮）一起禁用/恢复
    private fun setClickEnabled(enabled: Boolean) {
        isEnabled = enabled
        (parent as? View)?.isEnabled = enabled
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancel, onFinish never runs, so the label and enabled state are restored here;
        // otherwise the view would stay disabled on a countdown label.
        timer?.cancel()
        if (timer != null) {
            text = originalText
            setClickEnabled(true)
            timer = null
        }
    }
}

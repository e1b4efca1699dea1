/*
 * Centered loading popup showing an animated GIF and an optional title. setTitle only stores the
 * text, which onCreate applies, so it must be called before show. Nothing is bound or loaded
 * unless the context is an Activity that is neither finishing nor destroyed.
 */
package com.brivira.android.app.widget.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.R

class GeneralLoadingDialog(context: Context) : CenterPopupView(context) {

    private var mTitle = ""
    private lateinit var tvTitle: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_default_loading
    }

    override fun onCreate() {
        super.onCreate()
        // Skips view setup and the Glide load when the host activity is gone, since Glide rejects
        // loads for a destroyed activity.
        if (context is Activity) {
            val activity = context as? Activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val gifImageView = findViewById<ImageView>(R.id.gifImageView)
                tvTitle = findViewById(R.id.tv_title)

                // An empty title keeps the layout's text.
                if (!TextUtils.isEmpty(mTitle)) {
                    tvTitle.text = mTitle
                }

                if (gifImageView != null) {
                    // Glide.with(this) ties the GIF load to this view rather than to the activity.
                    Glide.with(this)
                        .asGif()
                        .load(R.drawable.ic_loading)
                        .into(gifImageView)
                }
            }
        }
    }

    fun setTitle(title: String): GeneralLoadingDialog {
        this.mTitle = title
        return this
    }

}

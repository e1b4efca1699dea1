/*
 * Shows TacticalAwarenessEnhanceBean items as item_tactical_awareness rows, each with a name, a
 * tick image and a background that is either a static unselected icon or a Lottie animation.
 * convert sets the selected state on the name and tick, then passes isSelected and isClick to
 * changeBgImg. changeBgImg picks the artwork by the row's layout position, not by any field of the
 * item, so the list order must match the five animations. Selecting a row plays its animation and
 * hides the icon, and deselecting cancels the animation and shows the icon.
 */
package com.brivira.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivira.android.R
import com.brivira.android.data.model.TacticalAwarenessEnhanceBean

class TacticalAwarenessAdapter(data: ArrayList<TacticalAwarenessEnhanceBean>) :
    BaseQuickAdapter<TacticalAwarenessEnhanceBean, BaseViewHolder>(
        R.layout.item_tactical_awareness,
        data
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: TacticalAwarenessEnhanceBean
    ) {
        holder.setText(R.id.tv_name, item.name)
        val imageView = holder.getView<ImageView>(R.id.iv_is_selected)
        val textView = holder.getView<TextView>(R.id.tv_name)
        imageView.isSelected = item.isSelected
        textView.isSelected = item.isSelected
        // isClick is used only to decide whether a selected row's animation progress is set to 1f
        // after it is loaded.
        changeBgImg(
            holder,
            item.isSelected,
            item.isClick
        )
    }

    /**
     * Each position 0 to 4 loads its own Lottie file when selected, or sets its own unselected
     * drawable on iv_tactical_awareness otherwise. Any other position changes neither, and only
     * the shared steps at the end apply to it.
     */
    private fun changeBgImg(
        holder: BaseViewHolder,
        isSelected: Boolean,
        isClick: Boolean,
    ) {
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.cl_bg)
        val lottieAnimationView =
            holder.getView<LottieAnimationView>(R.id.lottie_animation_view)
        when (holder.layoutPosition) {
            0 -> {
                if (isSelected) {
                    if (isClick) {
                        lottieAnimationView?.setAnimation(R.raw.lotte_step_sound_enhancement)
                    } else {
                        lottieAnimationView?.setAnimation(R.raw.lotte_step_sound_enhancement)
                        lottieAnimationView?.progress = 1f
                    }
                } else {
                    holder.setImageResource(
                        R.id.iv_tactical_awareness,
                        R.drawable.ic_step_sound_enhancemen_unselected
                    )
                }
            }

            1 ->{
                if (isSelected) {
                    if (isClick) {
                        lottieAnimationView?.setAnimation(R.raw.lotte_step_sound_direction_enhancement)
                    } else {
                        lottieAnimationView?.setAnimation(R.raw.lotte_step_sound_direction_enhancement)
                        lottieAnimationView?.progress = 1f
                    }
                } else {
                    holder.setImageResource(
                        R.id.iv_tactical_awareness,
                        R.drawable.ic_step_sound_direction_enhancement_unselected
                    )
                }
            }

            2 -> {
                if (isSelected) {
                    if (isClick) {
                        lottieAnimationView?.setAnimation(R.raw.lotte_sound_gunshots_weakens_ear_sensation)
                        // Only positions 2 and 4 scale the animation view to 1.6 on both axes, and
                        // the other cases leave the scale as it is.
                        lottieAnimationView?.scaleX = 1.6f
                        lottieAnimationView?.scaleY = 1.6f
                    } else {
                        lottieAnimationView?.setAnimation(R.raw.lotte_sound_gunshots_weakens_ear_sensation)
                        lottieAnimationView?.scaleX = 1.6f
                        lottieAnimationView?.scaleY = 1.6f
                        lottieAnimationView?.progress = 1.0f
                    }
                } else {
                    holder.setImageResource(
                        R.id.iv_tactical_awareness,
                        R.drawable.ic_sound_gunshots_weakens_ear_sensation_unselected
                    )
                }
            }

            3 -> {
                if (isSelected) {
                    if (isClick) {
                        lottieAnimationView?.setAnimation(R.raw.lotte_enhanced_directional_perception_gunshots)
                    } else {
                        lottieAnimationView?.setAnimation(R.raw.lotte_enhanced_directional_perception_gunshots)
                        lottieAnimationView?.progress = 1.0f
                    }
                } else {
                    holder.setImageResource(
                        R.id.iv_tactical_awareness,
                        R.drawable.ic_enhanced_directional_perception_gunshots_unselected
                    )
                }
            }

            4 -> {
                if (isSelected) {
                    if (isClick) {
                        lottieAnimationView?.setAnimation(R.raw.lotte_enhanced_sense_impact)
                        lottieAnimationView?.scaleX = 1.6f
                        lottieAnimationView?.scaleY = 1.6f
                    } else {
                        lottieAnimationView?.setAnimation(R.raw.lotte_enhanced_sense_impact)
                        lottieAnimationView?.progress = 1.0f
                        lottieAnimationView?.scaleX = 1.6f
                        lottieAnimationView?.scaleY = 1.6f
                    }
                } else {
                    holder.setImageResource(
                        R.id.iv_tactical_awareness,
                        R.drawable.ic_enhanced_sense_impact_unselected
                    )
                }
            }
        }

        // The background container takes the same selected state as the name and the tick.
        constraintLayout.isSelected = isSelected
        // Playback starts only for selected rows and is cancelled for unselected ones, because a
        // recycled view may still be running an earlier row's animation.
        if(isSelected){
            lottieAnimationView.playAnimation()
        } else {
            lottieAnimationView.cancelAnimation()
        }
        // Only one of the icon and the animation view is visible at a time. For example,
        // deselecting row 1 cancels its animation, shows
        // ic_step_sound_direction_enhancement_unselected and hides the Lottie view.
        holder.setVisible(R.id.iv_tactical_awareness, !isSelected)
        holder.setVisible(R.id.lottie_animation_view, isSelected)
    }
}

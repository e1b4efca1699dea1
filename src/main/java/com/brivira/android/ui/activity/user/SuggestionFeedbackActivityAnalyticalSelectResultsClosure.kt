/*
 * Replaces the feedback picture grid's contents with a new media selection and refreshes the
 * picture counter. It clears the adapter's data list, refills it from the selection, announces the
 * change, and then writes the new count into the view model.
 */
package com.brivira.android.ui.activity.user

import com.luck.picture.lib.entity.LocalMedia

class SuggestionFeedbackActivityAnalyticalSelectResultsClosure internal constructor(private val result: ArrayList<LocalMedia>, private val activity: SuggestionFeedbackActivity): Runnable {
    override fun run() {
        val size = result.size
        val isAddPicture =
            size == activity.mGridImageAdapter.selectMax
        val oldSize = activity.mGridImageAdapter.data.size
        // When the new selection reaches selectMax, the removal range covers one position beyond
        // the old data count. For example, with selectMax 3, a selection of 3 and 2 old items,
        // positions 0 to 2 are removed.
        activity.mGridImageAdapter.notifyItemRangeRemoved(
            0,
            if (isAddPicture) oldSize + 1 else oldSize
        )
        activity.mGridImageAdapter.data.clear()
        activity.mGridImageAdapter.data.addAll(result)
        activity.mGridImageAdapter.notifyDataSetChanged()
        // The denominator is a fixed 3 and does not follow selectMax. Two pictures show as "2/3".
        activity.mViewModel.pictureNumLimit.set("${activity.mGridImageAdapter.data.size}/3")
    }
}

/*
 * Uploads each picture in the feedback grid through the user request view model, one at a time in
 * list order, suspending 300 ms after each one.
 */
package com.brivira.android.ui.activity.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SuggestionFeedbackActivityProxyClickSubmitClickClosure2(private val activity: SuggestionFeedbackActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toList copies the adapter data first, so changes to the grid during the delays do not
        // alter this loop.
        for (media in activity.mGridImageAdapter.data.toList()) {
            activity.mRequestUserVM.uploadProfilePictureFile(
                activity,
                media.realPath,
                media.mimeType
            )
            // The pause suspends the coroutine rather than blocking the thread. If the scope is
            // cancelled, the remaining uploads are skipped.
            delay(300)
        }
    }
}

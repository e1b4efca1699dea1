/*
 * Suspend block that only dismisses the activity's loading indicator, leaving its scope unused.
 */
package com.brivira.android.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class OfficialPresetActivitySetSoundEffectsClosure1x3(
    private val activity: OfficialPresetActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissLoading()
    }
}

/*
 * Captures the pleasant-ear switch state so that a coroutine can later pass it to
 * MinoCommand.setPleasantEarEnable when invoked.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.mino.MinoCommand
import kotlinx.coroutines.CoroutineScope

internal class MoreFeaturesActivityHandlePleasantEarChangeClosure(
    private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MinoCommand.setPleasantEarEnable(isChecked)
    }
}

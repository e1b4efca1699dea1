/*
 * Suspend lambda that keeps the switch state given at construction, so invoking it later sends
 * that value rather than the switch's current state.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.mino.MinoCommand

import kotlinx.coroutines.CoroutineScope

// MINO：Pleasant Ear Sound 开关更新
internal class SoundSettingActivityHandlePleasantEarChangeClosure(
    private val isChecked: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MinoCommand.setPleasantEarEnable(isChecked)
    }
}

/*
 * Suspend lambda that keeps a position value and, when invoked, passes it unchanged to the Revo
 * game mode command.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.revo.RevoCommand

import kotlinx.coroutines.CoroutineScope

// REVO：设置 Game Mode 模式
internal class SoundSettingActivityInitSrvGameModeClosure1x1x1(
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RevoCommand.setGameMode(position)
    }
}

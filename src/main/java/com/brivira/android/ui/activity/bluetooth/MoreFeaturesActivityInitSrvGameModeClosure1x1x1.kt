/*
 * Holds a selected game-mode position and, when run as a suspend block, hands it unchanged to
 * RevoCommand.setGameMode.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.revo.RevoCommand
import kotlinx.coroutines.CoroutineScope

internal class MoreFeaturesActivityInitSrvGameModeClosure1x1x1(
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RevoCommand.setGameMode(position)
    }
}

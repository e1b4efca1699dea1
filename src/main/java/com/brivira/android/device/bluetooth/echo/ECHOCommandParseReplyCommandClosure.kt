/*
 * Suspend callback that requests the ECHO customize-button settings, then shows a toast with the
 * setting_save string resource.
 */
package com.brivira.android.device.bluetooth.echo

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.toast.CustomToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ECHOCommandParseReplyCommandClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs first, so the toast appears only after this call returns.
        ECHOCommand.getCustomizeButtonSettings()
        // The toast has to be shown on the main thread
        withContext(Dispatchers.Main) {
            // withContext suspends until this block finishes on the main dispatcher, so invoke
            // returns only after the toast call.
            CustomToast.show(StringUtils.getString(R.string.setting_save))
        }
    }
}

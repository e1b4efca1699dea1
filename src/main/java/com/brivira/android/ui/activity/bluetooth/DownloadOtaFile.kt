/*
 * Downloads the OTA firmware file into the app's external data directory under bin, handing
 * progress and the finished file to OtaDownLoadListener for the given activity.
 */
package com.brivira.android.ui.activity.bluetooth

import com.blankj.utilcode.util.PathUtils
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.lib_base.ext.download.DownLoadManager

internal suspend fun otaDownLoadTask(otaDownloadUrl: String, otaFileName: String, activity: FirmwareUpgradeActivity, otaResponse: OTAResponse?) {
    val path = PathUtils.getExternalAppDataPath() + "/bin"
    DownLoadManager.downLoad(otaDownloadUrl, otaDownloadUrl, path, otaFileName, false, OtaDownLoadListener(activity, otaResponse))
}

/*
 * Receives callbacks for the OTA firmware download, mostly only logging them. On success it checks
 * the file's MD5 against the server's fileKey. On a match it records the path on the activity and
 * starts the upgrade; otherwise it hides the loading indicator and shows an error toast.
 */
package com.brivira.android.ui.activity.bluetooth

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.brivira.android.R
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.lib_base.ext.download.OnDownLoadListener

class OtaDownLoadListener(
    private val activity: FirmwareUpgradeActivity,
    private val otaResponse: OTAResponse?
) : OnDownLoadListener{
    override fun onDownLoadPrepare(key: String) {
        Log.d("OTA固件", "onDownLoadPrepare $key")
    }

    override fun onDownLoadError(key: String, throwable: Throwable) {
        activity.dismissLoading()
        Log.d("OTA固件", "onDownLoadError $key $throwable")
    }

    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
        Log.d("OTA固件", "onDownLoadSuccess $key $path")
        val fileMD5ToString: String = FileUtils.getFileMD5ToString(path)
        // If otaResponse is null the digest is compared with null and never matches, so the error
        // branch runs; the match is also case-sensitive.
        if (fileMD5ToString.equals(otaResponse?.fileKey)){
            activity.mOTAFilePath = path
            activity.btnStartOta(path)
        }else{
            activity.dismissLoading()
            CustomToast.show(activity.getString(R.string.ota_exception), type = CustomToast.IconType.ERROR)
        }
    }

    override fun onDownLoadPause(key: String) {
        Log.d("OTA固件", "onDownLoadPause $key")
    }

    override fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) {
        Log.d("OTA固件", "onUpdate $key $progress $read $count $done")
    }

}

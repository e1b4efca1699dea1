/*
 * Launches the system picker to serve as PicChooser's gallery engine. It builds an intent from the
 * selector config and registers a one-shot result callback on the activity's registry. The
 * callback turns the returned URIs into strings capped at the selection limit and hands them to
 * chooser.onPicked. On cancel, onPicked still runs, with an empty list.
 */
package com.brivira.android.app.widget.pictureselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import spa.lyh.cn.chooser.PicChooser
import spa.lyh.cn.chooser.engine.OpenGalleryEngine

/**
 * 用系统相册选择（Android 13 起为系统照片选择器，无需存储权限），选中的 Uri 交回 PicChooser
 */
class AndroidGalleryEngine : OpenGalleryEngine {

    override fun launch(context: Context, chooser: PicChooser) {
        // The cast requires a ComponentActivity; any other context throws ClassCastException.
        val activity = context as ComponentActivity
        val config = chooser.selectorConfig
        // Single-select mode forces a limit of 1, whatever maxSelectNum is.
        val maxNum = if (config.selectionMode == SelectModeConfig.SINGLE) 1 else config.maxSelectNum
        // null stands for both images and videos.
        val mimeType = when (config.chooseMode) {
            SelectMimeType.TYPE_IMAGE -> SelectMimeType.SYSTEM_IMAGE
            SelectMimeType.TYPE_VIDEO -> SelectMimeType.SYSTEM_VIDEO
            else -> null // 图片和视频
        }
        // ACTION_PICK_IMAGES is the system photo picker from API 33 (TIRAMISU) on.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                // With no type set, the picker offers both images and videos.
                mimeType?.let { type = it }
                // The max extra is sent only above 1; without it the photo picker selects a single
                // item.
                if (maxNum > 1) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxNum)
            }
        } else {
            // CATEGORY_OPENABLE restricts results to URIs that can be opened as streams.
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = mimeType ?: "*/*"
                if (mimeType == null) {
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(SelectMimeType.SYSTEM_IMAGE, SelectMimeType.SYSTEM_VIDEO))
                }
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1)
            }
        }
        // The launcher is declared before registration so the callback can unregister that same
        // launcher.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "AndroidGalleryEngine", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = result.data
            val paths = mutableListOf<String>()
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Multiple selections arrive in clipData; a single one arrives in data.
                val clip = data.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) paths.add(clip.getItemAt(i).uri.toString())
                } else {
                    data.data?.let { paths.add(it.toString()) }
                }
            }
            // take caps the list at the limit, since GET_CONTENT with multiple selection has no
            // limit; for example, 12 picks with a limit of 9 keep the first 9. A cancel or a
            // missing result gives an empty list.
            chooser.onPicked(paths.take(maxNum))
        }
        launcher.launch(intent)
    }
}

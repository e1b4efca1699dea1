// Replaces LightCompressor's config classes (com.abedelazizshe.lightcompressorlibrary.config, not on Maven Central).
// Kotlin, because the app builds them with named arguments.
package com.abedelazizshe.lightcompressorlibrary.config

import android.content.Context
import android.os.Environment
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import java.io.File

/** how to compress; videoNames[i] names the output of uris[i] (quality and resizer: see VideoCompressor) */
data class Configuration(
    val quality: VideoQuality,
    val isMinBitrateCheckEnabled: Boolean,
    val videoNames: List<String>,
    val resizer: VideoResizer? = null,
)

/** the longest side a compressed video may have (not applied: see VideoCompressor) */
class VideoResizer private constructor(val limit: Double) {
    companion object {
        fun limitSize(limit: Double): VideoResizer = VideoResizer(limit)
    }
}

enum class SaveLocation(val directory: String) {
    pictures(Environment.DIRECTORY_PICTURES), downloads(Environment.DIRECTORY_DOWNLOADS), movies(Environment.DIRECTORY_MOVIES)
}

/** where a compressed video is written */
interface StorageConfiguration {
    fun createFileToSave(context: Context, fileName: String): File
}

/** the shared folder saveAt (Movies by default), in subFolderName when given */
class SharedStorageConfiguration(
    private val saveAt: SaveLocation? = null,
    private val subFolderName: String? = null,
) : StorageConfiguration {
    override fun createFileToSave(context: Context, fileName: String): File {
        var folder = Environment.getExternalStoragePublicDirectory((saveAt ?: SaveLocation.movies).directory)
        if (!subFolderName.isNullOrEmpty()) folder = File(folder, subFolderName)
        folder.mkdirs()
        return File(folder, fileName)
    }
}

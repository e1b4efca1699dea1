// Replaces LightCompressor (com.abedelazizshe.lightcompressorlibrary, not on Maven Central). Kotlin, because the app
// calls it with named arguments. Each video is copied as it is (LightCompressor's MediaCodec re-encoding only runs on a
// phone, so quality, resizer and isStreamable are accepted but not applied) to the file the storage configuration
// gives for videoNames[i]. The copy runs on a background thread; every listener call is posted to the main thread.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import java.io.File
import kotlin.concurrent.thread

enum class VideoQuality { LOW }

interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}

object VideoCompressor {
    private val main = Handler(Looper.getMainLooper())

    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        storageConfiguration: StorageConfiguration,
        configureWith: Configuration,
        listener: CompressionListener,
    ) {
        val appContext = context.applicationContext
        thread(name = "VideoCompressor") {
            uris.forEachIndexed { index, uri ->
                main.post { listener.onStart(index) }
                try {
                    val name = configureWith.videoNames.getOrNull(index) ?: uri.lastPathSegment ?: "video_$index.mp4"
                    val out = storageConfiguration.createFileToSave(appContext, name)
                    val resolver = appContext.contentResolver
                    val total = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                        ?.use { if (it.moveToFirst()) it.getLong(0) else -1L } ?: File(uri.path ?: "").length()
                    resolver.openInputStream(uri)!!.use { input ->
                        out.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            var done = 0L
                            var shown = -1
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val percent = if (total > 0) (done * 100 / total).toInt() else -1
                                if (percent > shown) {
                                    shown = percent
                                    main.post { listener.onProgress(index, percent.toFloat()) }
                                }
                            }
                        }
                    }
                    main.post { listener.onSuccess(index, out.length(), out.path) }
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }
    }
}

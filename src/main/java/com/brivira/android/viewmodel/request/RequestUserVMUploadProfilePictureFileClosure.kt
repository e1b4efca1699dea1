/*
 * Compresses the chosen media into the shared Movies location, then uploads the compressed file as
 * multipart data through the view model's request helper, which fills
 * uploadProfilePictureFileData. Compression runs asynchronously and reports back through a
 * listener. On success the listener stores the file in the shared AtomicReference, builds the
 * multipart part and starts the upload. On failure it sends an exception through the same request
 * path.
 */
package com.brivira.android.viewmodel.request

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.VideoResizer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.brivira.android.app.network.apiService
import com.brivira.lib_base.ext.request
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * uploadFile is an AtomicReference so the listener callback can store the compressed file where
 * the reference's other holders can read it.
 */
internal class RequestUserVMUploadProfilePictureFileClosure(
    private val context: Context,
    private val uris: MutableList<Uri>,
    private val uploadFile: AtomicReference<File?>,
    private val viewModel: RequestUserVM
) : suspend (CoroutineScope) -> Unit {

    // Compresses the selected media, then uploads the compressed file as the profile picture
    override suspend fun invoke(scope: CoroutineScope) {
        // Output goes under the shared Movies location, in a subfolder named after the app.
        val configurationStorage = SharedStorageConfiguration(saveAt = SaveLocation.movies, subFolderName = AppUtils.getAppName())
        val configurationVideo = Configuration(
            quality = VideoQuality.LOW,
            isMinBitrateCheckEnabled = false,
            videoNames = uris.map { uri -> uri.pathSegments.last() },
            resizer = VideoResizer.limitSize(1280.0),
        )

        // invoke returns without waiting for compression, and the upload starts only from the
        // listener callbacks.
        VideoCompressor.start(
            context = context,
            uris = uris,
            isStreamable = false,
            storageConfiguration = configurationStorage,
            configureWith = configurationVideo,
            listener = object : CompressionListener {
                override fun onStart(index: Int) {
                    // Compression start
                    LogUtils.d("HTTP文件大小开始压缩", "")
                }

                override fun onSuccess(index: Int, size: Long, path: String?) {
                    LogUtils.d("HTTP文件大小", size, path)
                    // A null or empty path leaves uploadFile unchanged and starts no upload.
                    if (!TextUtils.isEmpty(path)) {
                        // The file is stored first because the get() calls below read it back from
                        // the reference.
                        uploadFile.set(path?.let { File(it) })
                        val requestFile = RequestBody.create(
                            MediaType.parse("multipart/form-data"), uploadFile.get()!!
                        )
                        // The server receives the file in the form field file, under the
                        // compressed file's name.
                        val part =
                            MultipartBody.Part.createFormData(
                                "file",
                                uploadFile.get()!!.name,
                                requestFile
                            )
                        // The upload result goes into uploadProfilePictureFileData through the
                        // view model's shared request helper.
                        viewModel.request(
                            { apiService.uploadProfilePictureFile(part) },
                            viewModel.uploadProfilePictureFileData
                        )
                    }
                }

                override fun onFailure(index: Int, failureMessage: String) {
                    LogUtils.d("HTTP文件大小失败", failureMessage)
                    // Throwing inside the request block sends the compression failure through the
                    // same helper and into the same result holder used by the upload.
                    viewModel.request(
                        { throw Exception(failureMessage) },
                        viewModel.uploadProfilePictureFileData
                    )

                }

                // Progress and cancellation are ignored, so a cancelled compression posts nothing
                // to uploadProfilePictureFileData.
                override fun onProgress(index: Int, percent: Float) {

                }

                override fun onCancelled(index: Int) {
                }
            }
        )
    }
}

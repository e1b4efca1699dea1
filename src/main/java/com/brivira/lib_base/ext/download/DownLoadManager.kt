/*
 * Downloads a URL with OkHttp on the IO dispatcher and posts prepare, progress, success and error
 * callbacks on the main dispatcher. Calls are keyed by tag. Unless reDownload is set, a call for a
 * tag already in the downloading set returns at once. A per-tag mutex makes calls for the same tag
 * run one after another, so two of them never write the same temporary file.
 */
package com.brivira.lib_base.ext.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * 文件下载：用 OkHttp 下载到 savePath/saveName，进度与结果在主线程回调
 */
object DownLoadManager {

    private val client by lazy { OkHttpClient() }

    //正在下载的任务
    private val downloading = ConcurrentHashMap.newKeySet<String>()

    //同一任务串行执行，避免同时写同一个临时文件
    private val locks = ConcurrentHashMap<String, Mutex>()

    /**
     * @param tag 任务标识，回调中的 key
     * @param reDownload 同一任务正在下载时是否仍重新下载
     */
    suspend fun downLoad(
        tag: String,
        url: String,
        savePath: String,
        saveName: String,
        reDownload: Boolean = false,
        loadListener: OnDownLoadListener
    ) {
        // Set.add returns false when the tag is already present, so without reDownload a second
        // caller returns with no callback at all. With reDownload it goes on and waits on the
        // mutex.
        if (!downloading.add(tag) && !reDownload) return
        val lock = locks.getOrPut(tag) { Mutex() }
        var locked = false
        try {
            lock.lock()
            locked = true
            // Re-adding after the lock covers a caller that waited: the previous holder removed
            // the tag in finally before unlocking.
            downloading.add(tag)
            withContext(Dispatchers.Main) { loadListener.onDownLoadPrepare(tag) }
            val file = withContext(Dispatchers.IO) {
                val response = client.newCall(Request.Builder().url(url).build()).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP ${response.code()} ${response.message()}")
                }
                val body = response.body()!!
                val count = body.contentLength()
                val dir = File(savePath).apply { mkdirs() }
                //先写临时文件，完成后再改名
                val temp = File(dir, "$saveName.tmp")
                var read = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val len = input.read(buffer)
                            if (len < 0) break
                            output.write(buffer, 0, len)
                            read += len
                            // Integer division gives whole percents: with count 2000 and 1000
                            // bytes read, 1000*100/2000 is 50. An unknown length, where count is
                            // -1, stays at 0 until the final call.
                            val progress = if (count > 0) (read * 100 / count).toInt() else 0
                            // Only a changed percent is posted, so the code hops to the main
                            // thread once per percentage step rather than once per 8 KB buffer.
                            if (progress != lastProgress) {
                                lastProgress = progress
                                withContext(Dispatchers.Main) { loadListener.onUpdate(tag, progress, read, count, false) }
                            }
                        }
                    }
                }
                val file = File(dir, saveName)
                file.delete()
                if (!temp.renameTo(file)) throw IOException("rename failed: $file")
                withContext(Dispatchers.Main) { loadListener.onUpdate(tag, 100, read, count, true) }
                file
            }
            withContext(Dispatchers.Main) { loadListener.onDownLoadSuccess(tag, file.absolutePath, file.length()) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { loadListener.onDownLoadError(tag, e) }
        } finally {
            // Cleanup runs only when this call holds the lock, because unlocking a Mutex that is
            // not locked throws.
            if (locked) {
                downloading.remove(tag)
                lock.unlock()
            }
        }
    }
}

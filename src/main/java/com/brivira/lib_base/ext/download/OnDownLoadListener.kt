package com.brivira.lib_base.ext.download

/**
 * 下载回调，均在主线程调用
 */
interface OnDownLoadListener {

    fun onDownLoadPrepare(key: String)

    fun onDownLoadError(key: String, throwable: Throwable)

    fun onDownLoadSuccess(key: String, path: String, size: Long)

    fun onDownLoadPause(key: String)

    /**
     * @param progress 0..100
     * @param read 已下载字节数
     * @param count 总字节数（未知时为 -1）
     */
    fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean)
}

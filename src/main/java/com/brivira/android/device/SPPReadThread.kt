/*
 * Reads a Bluetooth provider's input stream on its own thread and posts each chunk to the app-wide
 * view model, both as a hex string and as raw bytes. run loops until close clears the running flag
 * or a read fails. close clears the flag before closing the stream, so a read that then throws is
 * treated as a normal stop. On any other failure it reports a communication exception on the UI
 * thread and asks DeviceCommunicateHelper to drop the thread.
 */
package com.brivira.android.device

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.lib_device_connect.provider.BaseIoConnectProvider
import com.brivira.lib_device_connect.util.ByteUtils

import java.io.IOException

class SPPReadThread(private val connectProvider: BaseIoConnectProvider) : Thread() {
    private var running = false
    /**
     * Guards close so the stream is closed at most once for each run.
     */
    private var isClosed = false

    //存放最近一次读到的数据
    private var receiveDataString = ""

    override fun run() {
        running = true
        isClosed = false
        var receiveBuffer: ByteArray
        var read: Int
        val inputStream = connectProvider.inputStream
        while (running) {
            // A null stream ends the thread at once, before the stop log.
            if (inputStream == null) {
                return
            }
            try {
                // Each read gets a new 128-byte buffer, so a burst longer than 128 bytes arrives
                // as several updates.
                receiveBuffer = ByteArray(128) //假设所接收的一次数据量小于128
                read = inputStream.read(receiveBuffer)
                if (read > 0) {
                    synchronized(this) {
                        // Create a new array for the exactly read data

                        val actualData = ByteArray(read)
                        System.arraycopy(receiveBuffer, 0, actualData, 0, read)
                        LogUtils.d("收到服务端数据", ByteUtils.byteArrToHexString(actualData))

                        val findData: String = ByteUtils.byteArrToHexString(actualData)

                        // The last chunk is kept for the failure path below.
                        receiveDataString = findData
                        ThreadUtils.runOnUiThread {
                            mAppGlobalVM.deviceReviceData.value = findData
                            mAppGlobalVM.deviceReviceByteData.value = actualData
                        }
                    }
                }
            } catch (e: Exception) {
                // close clears running before it closes the stream, so the exception that ends a
                // blocked read lands here and leaves the loop quietly.
                if (!running) break // 主动关闭，不算异常
                running = false
                Log.d("蓝牙数据读取线程", "Data read exception$e")
                ThreadUtils.runOnUiThread {
                    mAppGlobalVM.bluetoothCommunicationException.postValue(true)
                    // If the last chunk was exactly this frame, it is posted again before cleanup.
                    if (receiveDataString == "FF A2 02 2E 01 AA") {
                        mAppGlobalVM.deviceReviceData.value = receiveDataString
                        receiveDataString = ""
                    }
                    // The helper closes its current reader and clears its reference.
                    DeviceCommunicateHelper.instance.stopReadThread()
                }
            }
        }
        Log.d("蓝牙数据读取线程", "The read thread stop.")
    }

    fun close() {
        if (!isClosed)  // 避免重复关闭
        {
            running = false
            isClosed = true
            try {
                val inputStream = connectProvider.inputStream
                inputStream?.close()
            } catch (e: IOException) {
                LogUtils.e("关闭输入流异常", e)
            } catch (e: NullPointerException) {
                LogUtils.e("输入流已为null", e)
            } catch (e: Exception) {
                LogUtils.e("关闭读线程异常", e)
            }
        }
    }
}

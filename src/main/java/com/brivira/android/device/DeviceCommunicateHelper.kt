/*
 * Keeps one shared link to a device over USB or Bluetooth and moves commands and replies through
 * it. An init method closes any old link, installs a new provider and calls connect. For USB,
 * connect asks for permission, and the grant callbacks reopen the provider on the UI thread and
 * publish its connection to the app-wide view model and listeners. For Bluetooth, connect reopens
 * the provider and starts an SPPReadThread that posts incoming data itself. sendCommand feeds
 * processCommandData, which either only writes or writes and reads, and decodes replies for USB
 * only; baseConnectProvider must be set by an init method before connect runs.
 */
package com.brivira.android.device

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.EquipmentManagementActivity
import com.brivira.android.ui.activity.MainActivity
import com.brivira.lib_base.ext.lifecycle.KtxActivityManger
import com.brivira.lib_device_connect.device.usb.UsbHelper
import com.brivira.lib_device_connect.listener.UsbPermissionListener
import com.brivira.lib_device_connect.provider.BaseConnectProvider
import com.brivira.lib_device_connect.provider.BaseIoConnectProvider
import com.brivira.lib_device_connect.provider.BluetoothConnectProvider
import com.brivira.lib_device_connect.provider.UsbConnectProvider
import com.brivira.lib_device_connect.util.ByteUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * APP和设备驱动通信类，只要和设备有关系的数据都可以在此类中实行，独立出来不耦合于UI数据，单独对通信数据进行处理
 */
class DeviceCommunicateHelper private constructor() {
    companion object {
        /**
         * The JvmName renames the property getter to instanceValue so it does not clash with
         * getInstance() below for Java callers; both return the same lazily created object.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceCommunicateHelper() }
        fun getInstance() = instance
    }

    /**
     * Set only by the two init methods; disconnect and processCommandData check isInitialized
     * before using it.
     */
    lateinit var baseConnectProvider: BaseConnectProvider
        private set
    /**
     * Only the USB init sets this, so after a Bluetooth init it still holds the last USB device.
     */
    private var mCurrentUsbDevice: UsbDevice? = null
    private var usbPermissionGrantedListener: OnUsbPermissionGrantedListener? = null
    private var usbPermissiononGrantedSuccessListener: OnUsbPermissiononGrantedSuccessListener? = null
    /**
     * Set by startReadThread and cleared to null by stopReadThread.
     */
    var mReadThread: SPPReadThread? = null

    /**
     * The old provider is closed before it is replaced; connect then starts a permission request
     * rather than opening the device directly.
     */
    fun initConnectProvider(usbDevice: UsbDevice?) {
        disconnect()
        baseConnectProvider = UsbConnectProvider(usbDevice)
        this.mCurrentUsbDevice = usbDevice
        connect()
    }

    /**
     * 初始化蓝牙连接
     */
    fun initBluetoothConnectProvider(bluetoothDevice: BluetoothDevice?) {
        // The old reader is stopped before its provider is closed, so it stops reading the stream
        // that is about to close.
        stopReadThread()
        disconnect()
        baseConnectProvider = BluetoothConnectProvider(bluetoothDevice)
        connect()
    }

    /**
     * 连接设备
     * 通过 baseConnectProvider是蓝牙还是USB来进行不同的逻辑处理
     */
    fun connect() {
        when (baseConnectProvider) {
            is UsbConnectProvider -> {
                // The device is opened only later in these callbacks, through onGrantedDevice.
                UsbHelper.getInstance().requestPermission(mCurrentUsbDevice, object : UsbPermissionListener {
                    override fun onGranted(usbDevice: UsbDevice?) {
                        onGrantedDevice(usbDevice)
                    }

                    override fun onGrantedSuccess(usbDevice: UsbDevice?) {
                        /**
                         * DSP设备需要在非主页或者非设备连接页面设备热插拔的时候设备断开连接
                         */
                        if (!isSpecificActivity() && DeviceInfoHelper.isDSPDevice()) {
                            GlobalScope.launch(Dispatchers.Main) {
                                disconnect()
                            }
                        }
                        /**
                         * 定制协议设备，获取权限后重新初始化连接
                         */
                        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                            // If a success listener is also set, onGrantedDevice runs a second
                            // time below, so the device is closed and reopened twice.
                            onGrantedDevice(usbDevice)
                        }
                        /**
                         * 配置了授权成功监听时，重新初始化设备并回调
                         * 设备连接页面手动选择设备允许权限也会触发这个回调，连接设备之前调用的是 setOnUsbPermissionGrantedSuccessListener
                         */
                        if (usbPermissiononGrantedSuccessListener != null) {
                            // The device is reinitialized before the listener is told of the
                            // grant.
                            onGrantedDevice(usbDevice)
                            usbPermissiononGrantedSuccessListener?.onGrantedSuccess(usbDevice)
                        }
                    }

                    // On denial, permission is asked again for the same device, this time without
                    // a listener.
                    override fun onDenied(usbDevice: UsbDevice) {
                        UsbHelper.getInstance()
                            .requestPermission(mCurrentUsbDevice)
                    }
                })
            }
            /**
             * 新连接蓝牙，首先关闭老的连接，准备就绪再重新初始化连接
             */
            is BluetoothConnectProvider -> {
                // Closing first means open starts from a closed state even when connect is called
                // again on the same provider.
                baseConnectProvider.close()
                val open = baseConnectProvider.open()
                // Reading starts only when open returns 0.
                if (open == 0 && (baseConnectProvider is BluetoothConnectProvider)) {
                    // The previous reader is closed so it stops reading before the new thread
                    // starts.
                    mReadThread?.close()
                    LogUtils.d("开启数据", "启动线程")
                    val ioProvider = baseConnectProvider as BaseIoConnectProvider?
                    ioProvider?.let {
                        startReadThread(it)
                    }
                }
            }
        }
    }

    /**
     * On the UI thread it closes and reopens the USB provider, then hands provider.connection to
     * the global view model and to the granted listener.
     */
    private fun onGrantedDevice(usbDevice: UsbDevice?) {
        when (baseConnectProvider) {
            is UsbConnectProvider -> {
                ThreadUtils.runOnUiThread {
                    baseConnectProvider.close()
                    val provider = baseConnectProvider as UsbConnectProvider
                    baseConnectProvider.open()
                    mAppGlobalVM.usbDeviceConnection.value = provider.connection
                    usbPermissionGrantedListener?.onGranted(usbDevice, provider.connection)
                }
            }
        }
    }

    fun disconnect() {
        // Does nothing before an init method has set the provider.
        if (::baseConnectProvider.isInitialized) {
            baseConnectProvider.close()
        }
    }

    /**
     * 发送命令 Hex格式，发送数据字符串解析后转换
     *
     * @param cmd：要发送的数据 十六进制字符串
     * @param isOnlyWrite：是否只写入数据不读取，默认false
     * @param noCheckWrite、isHidEmitDevice、byPassHeadset：为true时同样只写入不读取
     * cmd=""时，不属于合法命令，不能发送
     */
    fun sendCommand(
        cmd: String, isOnlyWrite: Boolean = false, noCheckWrite: Boolean = false,
        isHidEmitDevice: Boolean = false, byPassHeadset: Boolean = false
    ) {
        LogUtils.d("发送的数据", cmd)
        // Spaces are removed, so "AA 01" and "AA01" give the same bytes, and a string of only
        // spaces counts as empty and is not sent.
        val processData = cmd.replace(" ", "")
        if (processData.isEmpty()) {
            LogUtils.d("发送数据为空，取消发送")
            return
        }
        val sendDataHex: ByteArray = ByteUtils.hexStringToByteArr(processData)
        // Any one of the four flags makes the send write-only; the string form passes true, so a
        // timed-out read is reported with this command.
        processCommandData(sendDataHex, isOnlyWrite || noCheckWrite || isHidEmitDevice || byPassHeadset, true)
    }

    /**
     * 发送命令 byte数组格式
     *
     * @param sendDataHex：要发送的数据 十六进制byte数组
     * @param isOnlyWrite：是否只写入数据不读取，默认false
     * sendDataHex为空时，不属于合法命令，不能发送
     */
    fun sendCommand(sendDataHex: ByteArray, isOnlyWrite: Boolean = false) {
        if (sendDataHex.isEmpty()) {
            LogUtils.d("发送字节数组为空，取消发送")
            return
        }
        // Byte-array sends pass false, so a timed-out read only logs an error.
        processCommandData(sendDataHex, isOnlyWrite, false)
    }

    /**
     * 处理发送的命令数据
     *
     * @param sendDataHex 要发送的数据 十六进制byte数组
     * @param isOnlyWrite 是否只写入数据不读取
     * @param isParseString 读取超时时是否进行超时处理
     */
    private fun processCommandData(
        sendDataHex: ByteArray,
        isOnlyWrite: Boolean,
        isParseString: Boolean
    ) {
        if (::baseConnectProvider.isInitialized) {
            // The reply buffer takes the provider's max packet size, and a value of 0 or less
            // falls back to 128, so 64 gives a 64-byte buffer and -1 gives 128.
            val packetSize = baseConnectProvider.maxPacket().takeIf { it > 0 } ?: 128
            val receiveBuffer = ByteArray(packetSize)

            if (isOnlyWrite) {
                // Write-only skips the state check and returns at once; the write status is only
                // logged.
                val stats: Int = baseConnectProvider.write(sendDataHex)
                LogUtils.d("写入状态数据", stats, "数据: ${ByteUtils.byteArrToHexString(sendDataHex)}")
                return
            }

            // A write and read runs only when the provider state is 0; any other state is logged
            // and nothing is sent.
            if (baseConnectProvider.state == 0) {
                val readResult =
                    baseConnectProvider.read(sendDataHex, receiveBuffer, 5000)
                // Only USB results are handled here; Bluetooth replies come through SPPReadThread
                // instead.
                if (baseConnectProvider is UsbConnectProvider) {
                    LogUtils.d("读取数据状态", readResult)
                    handleReadResult(readResult, receiveBuffer, isParseString, sendDataHex)
                }
            } else {
                LogUtils.d("连接状态异常，无法发送命令，状态: ${baseConnectProvider.state}")
            }
        }
    }

    /**
     * 处理读取结果并更新UI
     *
     * @param readResult 读取结果状态码
     * @param buffer 数据缓冲区
     * @param isParseString 读取超时时是否进行超时处理
     * @param sendDataHex 发送的命令，超时处理按它补数据
     */
    private fun handleReadResult(readResult: Int, buffer: ByteArray, isParseString: Boolean, sendDataHex: ByteArray) {
        when {
            // A positive result is a byte count, so only that prefix is kept, e.g. 6 bytes out of
            // a 128-byte buffer; a result of 0 matches no branch and is dropped.
            readResult > 0 -> {
                val receivedData = buffer.copyOf(readResult)
                val hexString = ByteUtils.byteArrToHexString(receivedData)
                LogUtils.d("接收到的数据", hexString)
                val dataArray = ByteUtils.byteArrToHexStrArr(receivedData)
                // Both values are set on the UI thread, the array form first.
                ThreadUtils.runOnUiThread {
                    mAppGlobalVM.deviceReviceArrayData.value = dataArray
                    mAppGlobalVM.deviceReviceData.value = hexString
                }
            }

            // A result of -1 goes to CommandProcessingCenter with the command's hex only for
            // string sends; otherwise it falls through to the error log below.
            readResult == -1 && isParseString -> {
                CommandProcessingCenter.timeoutHandling(ByteUtils.byteArrToHexString(sendDataHex))
            }

            readResult < 0 -> {
                LogUtils.e("数据读取错误，错误码: $readResult")
            }
        }
    }


    /**
     * 开启蓝牙单独的接受数据的线程进行操作
     */
    fun startReadThread(baseIoConnectProvider: BaseIoConnectProvider) {
        // connect closes the previous thread before calling this; the reference is simply
        // replaced.
        mReadThread = SPPReadThread(baseIoConnectProvider)
        mReadThread?.start()
    }

    /**
     * 停止读取线程的方法
     *
     */
    fun stopReadThread() {
        // The reference is cleared in finally, so a failing close still lets a later start create
        // a new thread.
        try {
            mReadThread?.close()
        } catch (e: Exception) {
            LogUtils.e("关闭读线程异常", e)
        } finally {
            mReadThread = null
        }
    }

    interface OnUsbPermissionGrantedListener {
        fun onGranted(usbDevice: UsbDevice?, usbDeviceConnection: UsbDeviceConnection)
    }

    fun setOnUsbPermissionGrantedListener(listener: OnUsbPermissionGrantedListener?) {
        this.usbPermissionGrantedListener = listener
    }

    interface OnUsbPermissiononGrantedSuccessListener {
        fun onGrantedSuccess(usbDevice: UsbDevice?)
    }

    /**
     * 获取到权限初始化指针的时候回调
     */
    fun setOnUsbPermissionGrantedSuccessListener(listener: OnUsbPermissiononGrantedSuccessListener?) {
        this.usbPermissiononGrantedSuccessListener = listener
    }

    /**
     * True when the foreground activity is MainActivity or EquipmentManagementActivity, which are
     * the screens where the DSP disconnect on hot-plug is skipped.
     */
    private fun isSpecificActivity(): Boolean {
        val currentActivity = KtxActivityManger.currentActivity
        val isSquareEqualizerActivity =
            currentActivity is MainActivity || currentActivity is EquipmentManagementActivity
        return isSquareEqualizerActivity
    }
}

/*
 * Drives firmware updates for a USB-attached device and reports results through OtaCallback.
 * handleUsbConnected stores the device and connection, then works out a device type, first from a
 * numeric connection type and then from the VID/PID pair. For some types it starts an XOtaThread,
 * which downloads the firmware from mBurnFilePath and decrypts it with a key derived from mCode.
 * The thread then runs either the hand-coded bulk-transfer sequence in performKTOta (type 12) or
 * the Odt_api update in performCBOta (type 14). The burn path, code and rescue flag are shared
 * mutable state. They are set by rescue or startFirmwareUpgrade and cleared after each attempt or
 * by cleanup. The OTA methods assume handleUsbConnected has already stored a device and
 * connection.
 */
package com.garnerel.ota_update

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.os.SystemClock
import android.util.Log
import com.garnerel.ota_update.spv40Odt.BurnPack
import com.garnerel.ota_update.spv40Odt.Odt_api
import com.garnerel.ota_update.usblib.manager.BESImpl
import com.garnerel.ota_update.usblib.utils.FileEncryptorUtils
import com.garnerel.ota_update.usblib.utils.FileUtils
import com.garnerel.ota_update.usblib.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.file.Files
import java.util.ArrayList
import org.dom4j.Document

/**
 * USB设备OTA升级工具类
 * 用于处理USB设备的OTA升级流程，包括设备连接、固件升级和救援模式等功能
 * 内部使用普通类实例维护状态，通过回调函数将结果通知给调用方
 */
class USBOtaUtil(private var mContext: Context?, private var mOtaCallback: OtaCallback?) {

    /**
     * OTA升级结果回调接口
     */
    interface OtaCallback {
        fun onProgressUpdate(progress: Int)
        fun onDeviceConnected(deviceType: Int, initDeviceType: Int)
        fun onDeviceDisconnected()
        fun onRescue(pid: String, vid: String)
        fun onOtaCompleted(success: Boolean, message: String)
    }

    /**
     * Created only when handleUsbConnected receives connection type 4.
     */
    var otaImpl: BESImpl? = null

    /**
     * Set to true only when the type-4 BESImpl reports a CDC device; cleanup does not reset it.
     */
    var isInOtaMode = false

    val TAG = ""

    /**
     * Opened with java.net.URL, so it must be a URL string rather than a plain file path.
     */
    private var mBurnFilePath = ""
    /**
     * Input to FileEncryptorUtils.md516, whose result is the AES key used to decrypt the
     * downloaded firmware.
     */
    private var mCode = ""
    /**
     * When true, performCBOta goes on to the download even if no burn path is set, instead of
     * calling onRescue.
     */
    private var isRescue = false

    /**
     * Final value comes from determineDeviceTypeByVidPid; it selects which OTA routine XOtaThread
     * runs.
     */
    private var mDeviceType = 0
    /**
     * Assigned only for connection types 2 and 3 (15 or 16), so other types keep the previous
     * value (0 after cleanup). performKTOta uses it to choose the packet format.
     */
    private var mInitDeviceType = 0

    private var mUsbDevice: UsbDevice? = null
    private var mUsbDevConn: UsbDeviceConnection? = null
    private var mDeviceDoc: Document? = null

    /**
     * Holds the most recently started OTA thread so that startOtaThread and cleanup can interrupt
     * it.
     */
    private var otaThread: XOtaThread? = null

    /**
     * 救援模式升级固件
     */
    fun rescue(burnFilePath: String, code: String) {
        // Path and code are stored before reconnecting, so the thread started below reads them.
        mBurnFilePath = burnFilePath
        mCode = code
        isRescue = true
        // Reuses the stored device and connection with type 0, so the device type comes only from
        // VID/PID. If nothing is stored yet, this only reports a disconnection.
        handleUsbConnected(mUsbDevice, mUsbDevConn, 0)
    }

    /**
     * 处理USB设备连接事件
     */
    fun handleUsbConnected(
        usbDevice: UsbDevice?,
        usbDevConn: UsbDeviceConnection?,
        type: Int
    ) {
        // A missing device or connection is reported as a disconnection, and the previously stored
        // state is left unchanged.
        if (usbDevice == null || usbDevConn == null) {
            mOtaCallback?.onDeviceDisconnected()
            return
        }
        mUsbDevice = usbDevice
        mUsbDevConn = usbDevConn

        // Reset first so that an unlisted type, such as 0 from rescue, falls back to 0 if VID/PID
        // also gives no match.
        mDeviceType = 0
        when (type) {
            1 -> mDeviceType = 13;
            2 -> {
                mInitDeviceType = 15;
                mDeviceType = mInitDeviceType;
            }

            3 -> {
                mInitDeviceType = 16;
                mDeviceType = mInitDeviceType;
            }

            // Type 4 builds and initialises BESImpl on the new connection; a CDC device switches
            // the object into OTA mode and clears the hand-mode flag.
            4 -> {
                mDeviceType = 1;
                otaImpl = BESImpl()
                otaImpl!!.init(mContext, mUsbDevConn, mUsbDevice)
                val bool = otaImpl!!.isCdcDevice;
                if (bool) {
                    isInOtaMode = true
                    otaImpl!!.setHandModeFlag(false);
                }
            }
        }

        // The VID/PID result replaces the value set above unless no pair matches. Example: type 2
        // with VID 0x8888 and PID 0xCDC0 gives mDeviceType 12 and mInitDeviceType 15, so
        // performKTOta uses the type-15 packet format.
        val vid = mUsbDevice!!.vendorId
        val pid = mUsbDevice!!.productId
        val identifiedDeviceType = determineDeviceTypeByVidPid(vid, pid)

        mDeviceType = identifiedDeviceType
        log("Identified device type: $mDeviceType, init device type: $mInitDeviceType")
        // This may start the OTA thread, so thread callbacks can arrive before or during the
        // onDeviceConnected call below.
        handleDeviceBasedOnType()
        mOtaCallback?.onDeviceConnected(mDeviceType, mInitDeviceType)
    }

    /**
     * 资源清理
     */
    fun cleanup() {
        log("Cleaning up resources")
        // The thread is only interrupted and dereferenced; otaImpl and isInOtaMode are left as
        // they are.
        if (otaThread != null) {
            otaThread!!.interrupt()
            otaThread = null
        }
        mDeviceType = 0
        mInitDeviceType = 0
        mUsbDevice = null
        mUsbDevConn = null
        mDeviceDoc = null
        mBurnFilePath = ""
        mCode = ""
        isRescue = false
        // Reported even when nothing was connected.
        mOtaCallback?.onDeviceDisconnected()
    }

    /**
     * 根据VID/PID确定设备类型
     */
    private fun determineDeviceTypeByVidPid(vendorId: Int, productId: Int): Int {
        // && binds tighter than ||, so the type-12 case matches either of two VID/PID pairs. An
        // unknown pair returns the type already set from the connection type.
        return when {
            vendorId == 0xBE57 && productId == 0x0101 -> 1
            vendorId == 0x8888 && productId == 0xCDC0 || (vendorId == 0x31B2 && productId == 0xFFF8) -> 12
            vendorId == 0x0666&& productId == 0x0888 -> 14
            else -> mDeviceType
        }
    }

    /**
     * 根据设备类型处理相应的OTA流程
     */
    private fun handleDeviceBasedOnType() {
        // Only types 10, 12 and 14 start the background thread; every other type just gets the
        // connection callback.
        log("Handling device based on type: $mDeviceType")
        // 启动OTA线程
        if (mDeviceType == 10 ||
            mDeviceType == 12 ||
            mDeviceType == 14
        ) {
            startOtaThread()
        }
    }

    /**
     * 启动OTA线程
     */
    private fun startOtaThread() {
        log("Starting OTA thread, deviceType: $mDeviceType, initDeviceType: $mInitDeviceType")
        // Any earlier thread is interrupted and replaced, so only the newest thread is tracked.
        if (otaThread != null) {
            otaThread!!.interrupt()
            otaThread = null
        }
        otaThread = XOtaThread()
        otaThread!!.start()
    }

    /**
     * KT设备OTA升级处理
     */
    private fun performKTOta(): Boolean {
        // Each step must succeed or the method returns false, usually without any callback. Only a
        // download or decrypt IOException also sends onOtaCompleted(false), after which XOtaThread
        // sends a second failure report.
        log("Performing KT device OTA, initDeviceType: $mInitDeviceType")

        var usbInterface: UsbInterface? = null
        var usbEndpointWrite: UsbEndpoint? = null
        var usbEndpointRead: UsbEndpoint? = null
        // 检查设备配置
        val configurationCount = mUsbDevice!!.configurationCount
        // Only the first configuration is searched, for the first interface with more than one
        // endpoint that has an OUT endpoint.
        if (configurationCount <= 0) return false
        val configuration = mUsbDevice!!.getConfiguration(0)
        val interfaceCount = configuration.interfaceCount
        for (i in 0 until interfaceCount) {
            usbInterface = configuration.getInterface(i)
            val endpointCount = usbInterface.endpointCount
            if (endpointCount > 1) {
                for (j in 0 until endpointCount) {
                    val endpoint = usbInterface.getEndpoint(j)
                    if (endpoint.direction == UsbConstants.USB_DIR_OUT) {
                        usbEndpointWrite = endpoint
                        // The read endpoint is taken as the other of indices 0 and 1: index 1 when
                        // OUT is 0, and index 0 when OUT is 1.
                        usbEndpointRead = usbInterface.getEndpoint((j + 1) % 2)
                        break
                    }
                }
            }
            if (usbEndpointWrite != null) {
                break
            }
        }
        if (usbInterface == null || usbEndpointWrite == null) {
            return false
        }

        // 声明接口并发送控制传输
        mUsbDevConn!!.claimInterface(usbInterface, true)
        val rxData = ByteArray(1000)
        // A fixed control-transfer sequence whose results are not checked. The 7 bytes read into
        // rxData are overwritten by the next bulk read.
        mUsbDevConn!!.controlTransfer(0x00, 0x09, 0x0001, 0x0000, null, 0, 0)
        mUsbDevConn!!.controlTransfer(0xA1, 0x21, 0x0000, 0x0000, rxData, 7, 0)
        mUsbDevConn!!.controlTransfer(0x21, 0x22, 0x0000, 0x0000, null, 0, 0)
        mUsbDevConn!!.controlTransfer(0x21, 0x20, 0x0000, 0x0000, ByteArray(7), 7, 0)

        // 发送握手指令
        var cmdBytes = byteArrayOf(0x1e, 0x4B, 'T'.code.toByte(), 'M'.code.toByte())
        // A timeout of 0 makes the write block until it finishes; a write shorter than the command
        // aborts.
        if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, cmdBytes, cmdBytes.size, 0) < cmdBytes.size) {
            return false
        }

        // 检查握手响应
        var numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
        if (numBytesRead > 0) {
            var response = false
            for (m in 0 until numBytesRead) {
                if (rxData[m] == 0x78.toByte()) {
                    response = true
                }
            }
            if (!response) {
                return false
            }
            // 读取固件文件
            var firmwareDecryptFile: File? = null ;
            var firmwareData = ByteArray(0)
            var bytesRead = 0
            try {
                // The firmware is streamed from the URL into a temporary file before decryption.
                val url = URL(mBurnFilePath)
                val urlConnection = url.openConnection()
                val mInputStream = urlConnection.getInputStream()
                val outputFile = File.createTempFile("tmp", ".bin")
                val mFileOutputStream = FileOutputStream(outputFile)
                val buffer = ByteArray(1024)
                var len1 = 0
                while ((mInputStream.read(buffer).also { len1 = it }) != -1) {
                    mFileOutputStream.write(buffer, 0, len1)
                }
                mFileOutputStream.close()
                mInputStream.close()

                // The decrypted file is read fully into firmwareData, which is sized to the file
                // length, and both temporary files are deleted afterwards.
                val keyBytes: ByteArray = FileEncryptorUtils.md516(mCode)
                firmwareDecryptFile = FileEncryptorUtils.decryptFileAES(outputFile, keyBytes)
                val length = firmwareDecryptFile!!.length()
                firmwareData = ByteArray(length.toInt())
                val decryptFileInputStream = FileInputStream(firmwareDecryptFile)
                val data = ByteArray(1024)
                var len = 0
                while ((decryptFileInputStream.read(data).also { len = it }) != -1) {
                    for (j in 0 until len) {
                        firmwareData[bytesRead + j] = data[j]
                    }
                    bytesRead += len
                }
                decryptFileInputStream.close()
                outputFile.delete()
                firmwareDecryptFile.delete()
            } catch (e: IOException) {
                notifyOtaCompleted(false, "文件验证失败")
                e.printStackTrace()
                return false
            }
            // Guards against reading fewer bytes than the reported file length.
            if (bytesRead != firmwareData.size) {
                return false
            }
            // 发送升级指令
            cmdBytes = byteArrayOf(0xD2.toByte(), 'C'.code.toByte(), 'H'.code.toByte(), 'P'.code.toByte())
            if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, cmdBytes, cmdBytes.size, 0) < cmdBytes.size) {
                return false
            }

            // 检查升级响应
            numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
            // The reply must be longer than 12 bytes. Bytes 4 to 10 are compared with firmware
            // bytes 0x10 to 0x16; for example, k=0 compares rxData[4] with firmwareData[16].
            if (numBytesRead > 12) {
                // 校验设备应答与固件数据
                for (k in 0 until 7) {
                    if (rxData[k + 4] != firmwareData[0x10 + k]) {
                        // For init type 16 a mismatch stops the comparison and the update
                        // continues; for other types it aborts.
                        if (mInitDeviceType != 16) {
                            return false
                        }
                        break
                    }
                }
            } else {
                return false
            }

            // 发送空包
            if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, ByteArray(10), 10, 0) < cmdBytes.size) {
                return false
            }
            numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
            if (numBytesRead > 0) {
                var response = false
                for (l in 0 until numBytesRead) {
                    if (rxData[l] == 0x78.toByte()) {
                        response = true
                    }
                }
                if (!response) {
                    return false
                }
                // Sends 4 zero bytes and expects another 0x78 acknowledgement before continuing.
                if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, ByteArray(4), 4, 0) < cmdBytes.size) {
                    return false
                }

                numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
                if (numBytesRead > 0) {
                    response = false
                    for (l in 0 until numBytesRead) {
                        if (rxData[l] == 0x78.toByte()) {
                            response = true
                        }
                    }
                    if (!response) {
                        return false
                    }
                    // Init type 16 expects one extra acknowledged reply before the next command.
                    if (mInitDeviceType == 16) {
                        numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
                        if (numBytesRead <= 0) {
                            return false
                        }
                        response = false
                        for (l in 0 until numBytesRead) {
                            if (rxData[l] == 0x78.toByte()) {
                                response = true
                            }
                        }
                        if (!response) {
                            return false
                        }
                    }
                    // 发送指令
                    cmdBytes = byteArrayOf(0x4B.toByte(), 'S'.code.toByte(), 'T'.code.toByte(), 'A'.code.toByte())
                    if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, cmdBytes, cmdBytes.size, 0) < cmdBytes.size) {
                        return false
                    }
                    numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
                    if (numBytesRead > 0) {
                        response = false
                        for (l in 0 until numBytesRead) {
                            if (rxData[l] == 0x78.toByte()) {
                                response = true
                            }
                        }
                        if (!response) {
                            return false
                        }
                        // Rounds up to whole 1024-byte packets. Example: 2500 bytes gives 2 full
                        // packets plus 1, so totalPackets is 3.
                        var totalPackets: Int = (firmwareData.size / 1024)
                        if (firmwareData.size % 1024 != 0) {
                            totalPackets++
                        }

                        // 逐包发送固件数据，序号可能在循环中跳转
                        var seq = 0
                        // The loop is inclusive, so it makes totalPackets + 1 passes. For types 15
                        // and 16 the last pass sends PackBINFirstData; with 2500 bytes, seq 0 to 2
                        // carry data and seq 3 carries the first-data packet.
                        while (seq <= totalPackets) {
                            val packet = ByteArray(1034)
                            var packetLength = 0
                            // For any other init type packetLength stays 0, and the zero-length
                            // write passes the check below.
                            when (mInitDeviceType) {
                                11 -> {
                                    // Type 11 jumps from packet 4 to 8 and skips the pass where
                                    // seq equals totalPackets.
                                    if (seq == 4) {
                                        seq = 8
                                    }
                                    if (seq == totalPackets) {
                                        seq++
                                        continue
                                    }
                                    packetLength = BurnPack.PackBINData(0, seq, firmwareData, packet)
                                }
                                15 -> {
                                    if (seq == totalPackets) {
                                        // The patch size depends on whether firmware byte 15
                                        // equals 0x31; type 16 always uses 0x8000.
                                        val patchSize =
                                            if (firmwareData[15] == 0x31.toByte()) 0x8000 else 0
                                        packetLength = BurnPack.PackBINFirstData(
                                            patchSize,
                                            firmwareData,
                                            packet
                                        )

                                    } else {
                                        val patchSize =
                                            if (firmwareData[15] == 0x31.toByte()) 0x8000 else 0
                                        packetLength = BurnPack.PackBINData2(
                                            1,
                                            seq,
                                            patchSize,
                                            firmwareData,
                                            packet
                                        )
                                    }
                                }
                                16 -> {
                                    if (seq == totalPackets) {
                                        packetLength = BurnPack.PackBINFirstData(0x8000, firmwareData, packet)
                                    } else {
                                        packetLength = BurnPack.PackBINData2(
                                            1,
                                            seq,
                                            0x8000,
                                            firmwareData,
                                            packet
                                        )
                                    }
                                }
                            }
                            if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, packet, packetLength, 0) < packetLength) {
                                return false
                            }
                            // seq advances before the acknowledgement wait, so a failed wait
                            // aborts the whole update without retrying the packet.
                            seq++
                            var isSuccess = false
                            // Up to 10 reads with a 20 ms timeout each wait for a 0xA5 byte;
                            // without one the update fails.
                            for (n in 0..9) {
                                val bytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 20)
                                for (o in 0 until bytesRead) {
                                    if (rxData[o] == 0xa5.toByte()) { isSuccess = true }
                                }
                                if (isSuccess) { break }
                            }
                            if (!isSuccess) {
                                return false
                            }
                        }
                        // Type 11 ends the data phase with 26 zero bytes and waits for the same
                        // 0xA5 acknowledgement.
                        if (mInitDeviceType == 11) {
                            val emptyData = ByteArray(26)
                            if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, emptyData, 26, 0) < 26) {
                                return false
                            }
                            var isSuccess = false
                            for (i2 in 0..9) {
                                val bytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 20)
                                for (o in 0 until bytesRead) {
                                    if (rxData[o] == 0xa5.toByte()) { isSuccess = true; break }
                                }
                                if (isSuccess) { break }
                            }
                            if (!isSuccess) {
                                return false
                            }
                        }
                        // 发送指令
                        cmdBytes = byteArrayOf(0x96.toByte(), 'S'.code.toByte(), 'T'.code.toByte(), 'P'.code.toByte())
                        // The closing command must also be answered with a 0x78 byte.
                        if (mUsbDevConn!!.bulkTransfer(usbEndpointWrite, cmdBytes, cmdBytes.size, 0) < cmdBytes.size) {
                            return false
                        }
                        numBytesRead = mUsbDevConn!!.bulkTransfer(usbEndpointRead, rxData, rxData.size, 1000)
                        if (numBytesRead > 0) {
                            response = false
                            for (l in 0 until numBytesRead) {
                                if (rxData[l] == 0x78.toByte()) {
                                    response = true
                                }
                            }
                            if (!response) {
                                return false
                            }
                        } else {
                            return false
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        } else {
            return false
        }

        // Progress is reported only once, as 100, and the final command's transfer result is
        // ignored.
        cmdBytes = byteArrayOf(0x5A.toByte(), 'R'.code.toByte(), 'S'.code.toByte(), 'T'.code.toByte())
        notifyProgressUpdate(100)
        log("")
        mUsbDevConn!!.bulkTransfer(usbEndpointWrite, cmdBytes, cmdBytes.size, 0)
        // The update parameters are cleared only on success; failure returns leave them for
        // XOtaThread to clear.
        mCode = ""
        mBurnFilePath = ""
        isRescue = false
        return true
    }

    /**
     * CB设备OTA升级处理
     */
    private fun performCBOta(): Boolean {
        // Stays -1 unless instance.update runs, so the method returns true only when update
        // returns 0.
        var otaResult = -1
        try {
            val idData = ArrayList<Byte>()
            val instance = Odt_api.getInstance()
            // Work continues only when the handshake returns 0; any other result returns false
            // with no callback.
            instance.odt_init(mUsbDevice, mUsbDevConn)
            // 握手检查设备是否就绪
            if (instance.odt_cmd_handshake(idData) == 0) {
                // 如果没有固件文件，进入救援模式
                if (mBurnFilePath == "" && !isRescue) {
                    // With no burn path and no rescue in progress, the device ID is passed to
                    // onRescue and no update is attempted. A caller can then call rescue with a
                    // path and code.
                    var id = instance.id
                    mOtaCallback!!.onRescue(id.pid, id.vid);
                    return false
                }

                // 下载和验证固件
                var outputFile:File? = null;
                var firmwareDecryptFile: File? = null ;
                try {
                    val url = URL(mBurnFilePath)
                    val urlConnection = url.openConnection()
                    outputFile = File.createTempFile("tmp", ".bin")
                    // Both streams are closed by use, even if the copy fails.
                    urlConnection.getInputStream().use { mInputStream ->
                        FileOutputStream(outputFile).use { mFileOutputStream ->
                            val buffer = ByteArray(1024)
                            var len1 = 0
                            while ((mInputStream.read(buffer).also { len1 = it }) != -1) {
                                mFileOutputStream.write(buffer, 0, len1)
                            }
                        }
                    }

                    val keyBytes: ByteArray = FileEncryptorUtils.md516(mCode)
                    firmwareDecryptFile = FileEncryptorUtils.decryptFileAES(outputFile, keyBytes)
                    // error() throws IllegalStateException, which the catch below turns into a
                    // failure report.
                    if (firmwareDecryptFile == null) error("Required value was null.")
                    // 执行OTA升级
                    otaResult = instance.update(Files.newInputStream(firmwareDecryptFile.toPath())){progress->
                        notifyProgressUpdate(progress);
                    }
                    // Progress values from instance.update are forwarded unchanged to
                    // onProgressUpdate.
                    log(""+otaResult)
                } catch (e: Exception) {
                    e.printStackTrace()
                    notifyOtaCompleted(false, "文件验证失败")
                }finally {
                    // The finally block deletes both temporary files whether the update succeeded
                    // or failed.
                    if (outputFile!=null&&outputFile.exists()){
                        outputFile.delete()
                    }
                    if (firmwareDecryptFile!=null&&firmwareDecryptFile.exists()){
                        firmwareDecryptFile.delete()
                    }
                }

                // 重置升级参数
                mCode = ""
                // Cleared after any attempt that passed the handshake, successful or not.
                mBurnFilePath = ""
                isRescue = false
            }
        } catch (e: IOException) {
            // An IOException from init or handshake is only printed, so the method returns false.
            e.printStackTrace()
        }
        return otaResult == 0
    }

    /**
     * 启动固件升级
     */
    fun startFirmwareUpgrade(burnFilePath: String, code: String) {
        // Stored before validation, so empty arguments still overwrite the previous values.
        mBurnFilePath = burnFilePath
        mCode = code
        // 检查参数有效性
        if (!(burnFilePath.length > 0 && mCode.length > 0)) {
            // This returns before any thread starts if either the path or the code is empty.
            return
        }

        // 根据设备类型执行相应的升级流程
        Thread {
            // Runs on a new thread per call and only prepares the device; it does not download or
            // flash firmware.
            when (mDeviceType) {
                13 -> {
                    val stateModeNormal = Odt_api.getInstance()
                    // Up to three toUpdateState attempts, 200 ms apart. Only the third failure is
                    // reported; for example, -101 gives the message "-101, " followed by its
                    // mapped text.
                    stateModeNormal.odt_init(mUsbDevice, mUsbDevConn)
                    // Switch device into update state
                    if (stateModeNormal.toUpdateState() != 0) {
                        // Retry if failed
                        SystemClock.sleep(200)
                        if (stateModeNormal.toUpdateState() != 0) {
                            SystemClock.sleep(200)
                            val toUpdateStateResult = stateModeNormal.toUpdateState()
                            if (toUpdateStateResult != 0) {
                                notifyOtaCompleted(
                                    false,
                                    "$toUpdateStateResult, ${mapUpdateStateError(toUpdateStateResult)}"
                                )
                                return@Thread
                            }
                        }
                    }
                }

                16, 15, 11 -> {
                    // Types 16, 15 and 11 find the first OUT endpoint as performKTOta does and
                    // send one fixed 11-byte command.
                    try {
                        // 获取USB接口和端点
                        val configurationCount = mUsbDevice!!.configurationCount
                        var usbInterface: UsbInterface? = null
                        var usbEndpointWrite: UsbEndpoint? = null
                        if (configurationCount > 0) {
                            val configuration = mUsbDevice!!.getConfiguration(0)
                            val interfaceCount = configuration.interfaceCount
                            for (i in 0 until interfaceCount) {
                                usbInterface = configuration.getInterface(i)
                                val endpointCount = usbInterface.endpointCount
                                if (endpointCount > 1) {
                                    for (j in 0 until endpointCount) {
                                        val endpoint = usbInterface.getEndpoint(j)
                                        if (endpoint.direction == UsbConstants.USB_DIR_OUT) {
                                            usbEndpointWrite = endpoint
                                            break
                                        }
                                    }
                                }
                                if (usbEndpointWrite != null) {
                                    break
                                }
                            }
                        }
                        if (usbInterface == null || usbEndpointWrite == null) {
                            return@Thread
                        }

                        // 声明接口并发送命令
                        mUsbDevConn!!.claimInterface(usbInterface, true)
                        val u =
                            byteArrayOf(0x54, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x00, 0x00)
                        // The transfer result is ignored; any exception in this branch is printed
                        // and swallowed.
                        mUsbDevConn!!.bulkTransfer(usbEndpointWrite, u, u.size, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }

    /**
     * 通知升级进度
     */
    private fun notifyProgressUpdate(progress: Int) {
        mOtaCallback?.onProgressUpdate(progress)
    }

    /**
     * 通知升级完成
     */
    private fun notifyOtaCompleted(success: Boolean, message: String) {
        mOtaCallback?.onOtaCompleted(success, message)
    }

    /**
     * 日志记录
     */
    private fun log(message: String?) {
        // Null is logged to Logcat as an empty string, but only non-null messages go to the log
        // file.
        Log.d(TAG, message ?: "")
        if (message != null) {
            LogUtils.writeComm(TAG, FileUtils.USB_OTA_FILE, message)
        }
    }

    fun isConnected(): Boolean {
        // Calls onDeviceDisconnected as a side effect whenever it returns false.
        if (mUsbDevice == null || mUsbDevConn == null) {
            mOtaCallback?.onDeviceDisconnected()
            return false
        }
        return true
    }

    /**
     * 升级状态错误码映射
     */
    private fun mapUpdateStateError(errorCode: Int): String {
        // Codes -105, -106 and -100 map to empty text, giving messages such as "-105, ". Unknown
        // codes return the code itself.
        return when (errorCode) {
            -101 -> "第一次USB传输失败，可能是USB连接不稳定"
            -103 -> "不支持的芯片型号，设备不兼容当前OTA升级"
            -104 -> "第二次USB传输失败，可能是USB连接不稳定"
            -105 -> ""
            -106 -> ""
            -107 -> "最终USB传输失败，可能是USB连接不稳定"
            -100 -> ""
            else -> "$errorCode"
        }
    }

    /**
     * OTA升级线程类
     */
    private inner class XOtaThread : Thread() {
        /**
         * A burn path must be set for any update to run. Types 1 and 10 run nothing and so report
         * failure. Type 14 without a path calls performCBOta only as a handshake probe, whose
         * result is not reported.
         */
        override fun run() {
            super.run()

            var otaSuccess = false
            if (mBurnFilePath.length > 0) {
                try {
                    when (mDeviceType) {
                        1, 10 -> {

                        }
                        12 -> {
                            otaSuccess = performKTOta()
                        }
                        14 -> {
                            otaSuccess = performCBOta()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a null device, becomes a failure report rather than
                    // ending the thread abnormally.
                    log("OTA exception: ${e.message}")
                    otaSuccess = false
                }

                // 通知升级结果
                if (otaSuccess) {
                    // The result is reported before the shared update state is cleared.
                    notifyOtaCompleted(true, "OTA completed success")
                } else {
                    notifyOtaCompleted(false, "OTA completed fail")
                }

                // 清理状态
                mBurnFilePath = ""
                mCode = ""
                isRescue = false
            } else if (mDeviceType == 14) {
                // 未指定固件时进行握手检测
                performCBOta()
            }
        }
    }
}

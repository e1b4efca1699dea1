/*
 * Runs a firmware upgrade over its own SPP link, in two phases on background threads. The
 * constructor starts a setup thread that connects, starts a daemon reader, queries the version,
 * sets the upgrade user if needed and then reports readiness. The caller must call setOtaConfig
 * and then startDataTransfer, which runs the start, block and end exchange on a third thread.
 * Every exchange goes through request, which writes one frame and waits on the reply queue that
 * readLoop fills, so requests must not overlap. Every ending path goes through close, via fail for
 * refusals and via linkClosed for timeouts and I/O errors.
 */
package com.brivira.lib_bes_ota.bessdk.service;

import static com.brivira.lib_bes_ota.bessdk.BesSdkConstants.*;

import android.content.Context;

import com.brivira.lib_bes_ota.bessdk.connect.BTService;
import com.brivira.lib_bes_ota.bessdk.service.base.BesServiceConfig;
import com.brivira.lib_bes_ota.bessdk.service.base.BesServiceListener;
import com.brivira.lib_bes_ota.bessdk.utils.LogUtils;
import com.brivira.lib_bes_ota.sdk.device.HmDevice;
import com.brivira.lib_bes_ota.sdk.ota.OTADfuInfo;
import com.brivira.lib_bes_ota.sdk.ota.OTATask;
import com.brivira.lib_bes_ota.sdk.ota.RemoteOTAConfig;
import com.brivira.lib_bes_ota.sdk.utils.OTAStatus;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

/**
 * BES 固件升级（经典蓝牙 SPP）
 * <p>
 * 链路：构造后即由 BTService 向 HmDevice.deviceMAC 打开一条自己的 RFCOMM 连接（SPP UUID
 * 00001101-0000-1000-8000-00805F9B34FB，BluetoothDevice.createRfcommSocketToServiceRecord），
 * 与 App 平时的 SPP 连接分开；升级成功、出错或超时后关闭。
 * <p>
 * 帧格式（双向相同，多字节数值均为小端）：BE 5A | cmd(1) | len(2) | payload(len)
 * <pre>
 * App -> 设备                                          设备 -> App（cmd | 0x80；除 81 外 payload 只有 status(1)，0 = 成功）
 * 01 取版本   无                                        81 version(4)            5 s 未回复 -> onErrorMessage(2384)
 * 02 设置用户 user(1)（仅 USER_FLAG == 1 时发送）        82 status                5 s 未回复 -> 2387，status != 0 -> 2374
 *    以上完成后上报 onStateChangedMessage(2307)（设置了用户则为 2312），界面随即调用 startDataTransfer
 * 03 开始     size(4) | crc32(4) 整个文件 | block(2) 块大小 4096 | side(1) imageSideSelection | type(1) curUpgateType
 *                                                      83 status：0 开始，1 不支持该耳机侧 -> 2369，其他 -> 2370
 * 04 数据块   offset(4) | crc32(4) 本块 | 本块数据（最后一块可短于 4096）
 *                                                      84 status：0 已收下 -> 上报进度，其他（本块 CRC 不符）-> 2371
 *    按 offset 从 0 起依次发送，收到 84 后才发下一块
 * 05 结束     无                                        85 status：0 整包校验通过并已安装 -> onSuccessMessage(0x960)，
 *                                                         1 整包 CRC 不符 -> 2372，其他 -> 2373
 * 03/04/05 的回复 10 s 未到，或链路断开：关闭链路，上报 onStateChangedMessage(444)
 * </pre>
 * 升级文件原样发送（RemoteOTAConfig.localPath，App 已校验 MD5）；crc32 为 java.util.zip.CRC32。
 */
public class BesOtaService implements OTATask {
    private static final String TAG = "BesOtaService";

    /**
     * Each reply carries the same command byte with bit 0x80 set, for example 0x04 answered by
     * 0x84.
     */
    private static final int CMD_VERSION = 0x01, CMD_SET_USER = 0x02, CMD_START = 0x03, CMD_BLOCK = 0x04, CMD_END = 0x05;
    /**
     * Bytes of image data per block frame; the value is also sent in the start frame so the device
     * knows the block size.
     */
    private static final int BLOCK_SIZE = 4096;
    /**
     * Times in milliseconds: 5 s for the version and user replies, 10 s for the start, block and
     * end replies.
     */
    private static final int HANDSHAKE_TIMEOUT = 5000, REPLY_TIMEOUT = 10000;
    //读线程发现链路断开时放入队列的标记
    private static final byte[] LINK_LOST = new byte[0];

    private final BesServiceConfig mConfig;
    private final BesServiceListener mListener;
    private final Context mContext;
    private final HmDevice mDevice;
    /**
     * Shared by readLoop, which adds frames, and request, which takes them; frames are paired with
     * a request only by command byte.
     */
    private final LinkedBlockingQueue<byte[]> mReplies = new LinkedBlockingQueue<>();
    /**
     * volatile because the setup thread sets it and startDataTransfer reads it on the caller's
     * thread.
     */
    private volatile BTService mLink;
    private volatile Thread mReader;
    /**
     * Set by close before the socket is shut, so the IOException this causes in readLoop is not
     * reported as a lost link.
     */
    private volatile boolean mClosed;
    /**
     * Written by setOtaConfig and read by startDataTransfer; it must be set before that call.
     */
    private RemoteOTAConfig mOtaConfig;

    public BesOtaService(BesServiceConfig config, BesServiceListener listener, Context context) {
        mConfig = config;
        mListener = listener;
        mContext = context;
        mDevice = config.getDevice();
        // Connecting blocks, so setup starts at once on its own thread, and the listener callbacks
        // from setup arrive on that thread.
        new Thread(this::prepare, "BesOtaService").start();
    }

    @Override
    public void setOtaConfig(RemoteOTAConfig config) {
        mOtaConfig = config;
    }

    @Override
    public void startDataTransfer(OTADfuInfo dfuInfo, StatusListener listener) {
        String path = mOtaConfig == null ? null : mOtaConfig.getLocalPath();
        // Also fails while setup is still connecting, because mLink stays null until connect
        // returns.
        if (mLink == null || mClosed || path == null || !new File(path).canRead()) {
            fail(OTA_ERROR_CONFIG_BEFORE_START);
            return;
        }
        LogUtils.d(TAG, "startDataTransfer " + dfuInfo);
        // The transfer blocks on each reply, so it runs on its own thread.
        new Thread(() -> transfer(path, listener), "BesOtaTransfer").start();
    }

    //连接设备，取版本（需要时设置升级用户），就绪后上报状态
    private void prepare() {
        try {
            // If connect fails, linkClosed reports the disconnect and BES_CONNECT_ERROR, and no
            // version request is sent.
            mLink = BTService.connect(mContext, mConfig);
        } catch (IOException e) {
            LogUtils.d(TAG, "connect failed " + e);
            linkClosed();
            return;
        }
        mListener.onTotaConnectState(true, mDevice);
        mReader = new Thread(this::readLoop, "BesOtaReader");
        // A daemon thread, so a reader blocked on the socket does not keep the JVM from exiting.
        mReader.setDaemon(true);
        mReader.start();
        try {
            // The reply payload holds the 4-byte version; it is only logged, never checked.
            byte[] version = request(CMD_VERSION, new byte[0], HANDSHAKE_TIMEOUT);
            if (version == null) {
                fail(OTA_ERROR_GET_VERSION_TIMEOUT);
                return;
            }
            LogUtils.d(TAG, "version " + Arrays.toString(version));
            // Unless USER_FLAG is exactly 1, the handshake ends here and the caller may start the
            // transfer.
            if (mConfig.getUSER_FLAG() != 1) {
                mListener.onStateChangedMessage(OTA_STATE_VERSION_READY, "version ready", mDevice);
                return;
            }
            // Only the low 8 bits of curUser are sent.
            byte[] reply = request(CMD_SET_USER, new byte[]{(byte) mConfig.getCurUser()}, HANDSHAKE_TIMEOUT);
            if (reply == null) {
                fail(OTA_ERROR_GET_USER_TIMEOUT);
            } else if (status(reply) != 0) {
                fail(OTA_ERROR_SET_USER);
            } else {
                mListener.onStateChangedMessage(OTA_STATE_USER_READY, "user ready", mDevice);
            }
        } catch (IOException e) {
            linkClosed();
        }
    }

    private void transfer(String path, StatusListener listener) {
        try {
            // The whole file is held in memory so that the CRC of the full image can go into the
            // start frame before any block is sent.
            byte[] image = Files.readAllBytes(new File(path).toPath());
            CRC32 crc = new CRC32();
            crc.update(image);
            listener.onOTAStatusChanged(OTAStatus.STATUS_STARTED, mDevice);

            // Layout: size at bytes 0 to 3, CRC at 4 to 7, block size at 8 and 9, side at 10 and
            // type at 11. Example: a 10,000-byte file gives the size bytes 10 27 00 00.
            byte[] start = new byte[12];
            put(start, 0, image.length, 4);
            // CRC32 returns an unsigned 32-bit value in a long; the int cast keeps its low 32
            // bits, and put writes them as 4 bytes.
            put(start, 4, (int) crc.getValue(), 4);
            put(start, 8, BLOCK_SIZE, 2);
            start[10] = (byte) mConfig.getImageSideSelection();
            start[11] = (byte) mConfig.getCurUpgateType();
            byte[] reply = request(CMD_START, start, REPLY_TIMEOUT);
            // A missing start reply is handled like a dropped link, not as a device error.
            if (reply == null) {
                linkClosed();
                return;
            }
            if (status(reply) != 0) {
                // Status 1 means the device refused the chosen side; any other nonzero status is a
                // refused start.
                fail(status(reply) == 1 ? OTA_ERROR_CHOOSE_SIDE : OTA_ERROR_CONFIG_BEGIN_START);
                return;
            }

            // Example: a 10,000-byte file gives blocks at offsets 0, 4096 and 8192, with lengths
            // 4096, 4096 and 1808.
            for (int offset = 0; offset < image.length; offset += BLOCK_SIZE) {
                int len = Math.min(BLOCK_SIZE, image.length - offset);
                // One CRC32 instance is reused for every block, so it must be reset before each
                // one or the sums would run on.
                crc.reset();
                crc.update(image, offset, len);
                // The 8-byte header of offset and block CRC comes before the data, and the frame's
                // length field covers both.
                byte[] block = new byte[8 + len];
                put(block, 0, offset, 4);
                put(block, 4, (int) crc.getValue(), 4);
                System.arraycopy(image, offset, block, 8, len);
                reply = request(CMD_BLOCK, block, REPLY_TIMEOUT);
                if (reply == null) {
                    linkClosed();
                    return;
                }
                if (status(reply) != 0) {
                    fail(OTA_ERROR_PERCENT_CRC);
                    return;
                }
                // Progress is reported after each accepted block and computed in long so the
                // multiplication cannot overflow. For 10,000 bytes it reports 40, 81 and then 100.
                listener.onOTAProgressChanged((int) ((offset + len) * 100L / image.length), mDevice);
            }

            // The end frame has no payload; the device checks the whole image against the CRC sent
            // in the start frame.
            reply = request(CMD_END, new byte[0], REPLY_TIMEOUT);
            if (reply == null) {
                linkClosed();
            } else if (status(reply) != 0) {
                fail(status(reply) == 1 ? OTA_ERROR_WHOLE_CRC : OTA_ERROR_WHOLE_IMAGE);
            } else {
                // The link is closed first, so the reader stops and the socket is released before
                // the listener hears of success.
                close();
                mListener.onSuccessMessage(OTA_SUCCESS, mDevice);
            }
        } catch (IOException e) {
            LogUtils.d(TAG, "transfer " + e);
            linkClosed();
        }
    }

    //发送一帧并等待其回复（cmd | 0x80）的 payload；超时返回 null，链路断开抛出 IOException
    private byte[] request(int cmd, byte[] payload, int timeout) throws IOException {
        // Drops replies left over from earlier requests, so a late answer cannot be taken as the
        // reply to this one.
        mReplies.clear();
        byte[] frame = new byte[5 + payload.length];
        frame[0] = (byte) 0xBE;
        frame[1] = 0x5A;
        frame[2] = (byte) cmd;
        // The length takes two little-endian bytes, so a payload must be under 65,536 bytes; a
        // full block frame carries a 4104-byte payload.
        put(frame, 3, payload.length, 2);
        System.arraycopy(payload, 0, frame, 5, payload.length);
        // The deadline is set after the write, so a slow write does not count against the timeout.
        mLink.write(frame);
        long deadline = System.currentTimeMillis() + timeout;
        try {
            // Loops until the deadline because replies to other commands are skipped; each poll
            // waits only for the time remaining.
            for (long wait = timeout; wait > 0; wait = deadline - System.currentTimeMillis()) {
                byte[] reply = mReplies.poll(wait, TimeUnit.MILLISECONDS);
                if (reply == LINK_LOST) {
                    throw new IOException("link lost");
                }
                // reply[0] is a signed byte and must be masked: 0x84 would otherwise read as a
                // negative number and never match.
                if (reply != null && (reply[0] & 0xFF) == (cmd | 0x80)) {
                    // Strips the command byte, so callers get the payload, whose first byte is the
                    // status.
                    return Arrays.copyOfRange(reply, 1, reply.length);
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait is reported as an IOException, so callers handle it like a lost
            // link.
            throw new IOException(e);
        }
        return null;
    }

    //读线程：按帧拆分设备数据，放入队列（首字节为 cmd）
    private void readLoop() {
        DataInputStream in = new DataInputStream(mLink.getInputStream());
        try {
            while (true) {
                // Scans for the BE 5A header and discards any bytes read before it matches.
                if (in.readUnsignedByte() != 0xBE || in.readUnsignedByte() != 0x5A) {
                    continue;
                }
                int cmd = in.readUnsignedByte();
                // The length is little-endian: the bytes 10 00 give 16.
                int len = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
                byte[] reply = new byte[1 + len];
                reply[0] = (byte) cmd;
                // Blocks until the whole payload arrives. End of stream throws EOFException, which
                // ends the loop.
                in.readFully(reply, 1, len);
                mReplies.add(reply);
            }
        } catch (IOException e) {
            // When close() shut the link on purpose, no lost-link marker is queued.
            if (!mClosed) {
                mReplies.add(LINK_LOST);
            }
        }
    }

    private static int status(byte[] reply) {
        // The status is signed, so a status byte of 0xFF reads as -1, the same as an empty
        // payload; both count as failure.
        return reply.length == 0 ? -1 : reply[0];
    }

    private void close() {
        mClosed = true;
        if (mReader != null) {
            // The reader ends when closing the link below makes its blocked read throw.
            mReader.interrupt();
        }
        if (mLink != null) {
            mLink.close();
        }
    }

    private void fail(int error) {
        LogUtils.d(TAG, "error " + error);
        close();
        // The link is closed before the error is reported to the listener.
        mListener.onErrorMessage(error, mDevice);
    }

    private void linkClosed() {
        close();
        // Reports the disconnect first, then BES_CONNECT_ERROR.
        mListener.onTotaConnectState(false, mDevice);
        mListener.onStateChangedMessage(BES_CONNECT_ERROR, "closed", mDevice);
    }

    /**
     * Writes count bytes of value, least significant byte first: 4096 with a count of 2 gives 00
     * 10.
     */
    private static void put(byte[] b, int at, int value, int count) {
        for (int i = 0; i < count; i++) {
            b[at + i] = (byte) (value >> (8 * i));
        }
    }
}

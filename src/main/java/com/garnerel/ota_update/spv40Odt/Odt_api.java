package com.garnerel.ota_update.spv40Odt;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeoutException;

/**
 * TTGK 设备（STARGATE II、DSP M、SPACE II/PRO/PRO AT、OLA II DSP）的 USB 固件升级
 * <p>
 * 连接：odt_init 传入 App 已打开的 UsbDevice / UsbDeviceConnection（UsbConnectProvider 已 claim 接口 0，这里不再 claim），
 * 使用接口 0 的 OUT、IN 端点（批量或中断）。写：bulkTransfer；读：写之前先 UsbRequest.initialize(连接, IN 端点)，
 * 写完后 queue 一个 IN 端点 maxPacketSize（为 0 时取 64）大小的缓冲并 requestWait，一次收一整包，需要时再收下一包。
 * 设备的每个回复都以 0 补齐到 maxPacketSize 的整数倍。
 * <pre>
 * 1. toUpdateState()：正常模式的设备（64 字节命令帧，同 StarGate2Command）
 *    App 发 4B 80 0E 00 00 + 0 补齐到 64 字节（读芯片 ID）；设备回 4B 80 0E xx id0 id1 id2 id3 …（64 字节），
 *    id0..id3 须为 80 40 01 49、80 40 00 49、80 40 53 49、80 41 03 49、80 41 01 49、80 44 01 49、80 44 11 49、80 44 21 49 之一；
 *    App 再发 4B 01 0F 01 00 01 + 0 补齐到 64 字节（进入升级模式，不回复）。设备随即断开，以升级加载器
 *    VID 0x0666 / PID 0x0888 重新枚举，App 授权后由 USBOtaUtil 按 type 14 握手并 update。
 *    返回 0 成功；-100 未初始化，-101 读芯片 ID 失败，-103 芯片不支持，-104 切换命令发送失败
 * 2. 加载器上为 Message 协议（见 Message，多字节数值均为小端）：
 *    42 55 58 58 | cmd(2) | seq(1) | flag(1) | length(2) | 头 crc32(4，前 10 字节)，length > 0 时再跟 content(length) | crc32(4，content)
 *    请求 cmd = 命令 | 0x0100，flag 0；回复 cmd = 命令 | 0x0200，seq 同请求，flag 为结果（0 成功）
 *    握手 0x0010：请求无内容；回复内容 = 原设备 vid(2) | pid(2)（如 02 33 D4 F3），getId() 以十进制字符串给出
 *    update(固件流)：用 Spv_app 解析固件，对每个 size > 0 的 bin 文件依次发
 *      0x0020 设置写区域：内容 addr(4) | size(4)（即 bin 文件的 addr、size），回复 flag 0
 *      0x0021 写数据：该 bin 文件的数据按顺序分段，每条最多 1024 字节，每条回复 flag 0
 *    最后 0x0024 结束并重启（无内容），回复 flag 0。进度 0..100 通过回调上报（0 最先，100 在结束之后）
 *    返回 0 成功；-1 固件解析失败，-3 USB 收发失败或超时，-4 设备回复错误
 * </pre>
 */
public class Odt_api {
    private static volatile Odt_api sInstance;

    private static final int[] SUPPORTED_CHIPS = {0x80400149, 0x80400049, 0x80405349, 0x80410349,
            0x80410149, 0x80440149, 0x80441149, 0x80442149};
    private static final int CMD_FRAME = 64, DATA_CHUNK = 1024, TIMEOUT = 5000;

    private UsbDeviceConnection mConnection;
    private UsbEndpoint mOut, mIn;
    private byte mSeq;
    private final DeviceId mId = new DeviceId();

    /**
     * 握手得到的原设备 VID/PID（十进制字符串）
     */
    public static class DeviceId {
        public String vid = "";
        public String pid = "";
    }

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    //收到一包数据，返回 true 表示已收完
    private interface PacketSink {
        boolean accept(byte[] packet);
    }

    public static Odt_api getInstance() {
        if (sInstance == null) {
            synchronized (Odt_api.class) {
                if (sInstance == null) {
                    sInstance = new Odt_api();
                }
            }
        }
        return sInstance;
    }

    public void odt_init(UsbDevice device, UsbDeviceConnection connection) {
        mConnection = connection;
        mOut = null;
        mIn = null;
        if (device == null || connection == null || device.getInterfaceCount() == 0) {
            return;
        }
        UsbInterface usbInterface = device.getInterface(0);
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_INT) {
                continue;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                if (mIn == null) {
                    mIn = endpoint;
                }
            } else if (mOut == null) {
                mOut = endpoint;
            }
        }
    }

    public DeviceId getId() {
        return mId;
    }

    /**
     * 正常模式下让设备切换到升级加载器
     */
    public int toUpdateState() {
        if (mConnection == null || mOut == null || mIn == null) {
            return -100;
        }
        byte[] cmd = new byte[CMD_FRAME];
        cmd[0] = 0x4B;
        cmd[1] = (byte) 0x80;
        cmd[2] = 0x0E;
        byte[][] reply = new byte[1][];
        if (!exchange(cmd, packet -> {
            reply[0] = packet;
            return true;
        }) || reply[0].length < 8) {
            return -101;
        }
        byte[] r = reply[0];
        int chip = ((r[4] & 0xFF) << 24) | ((r[5] & 0xFF) << 16) | ((r[6] & 0xFF) << 8) | (r[7] & 0xFF);
        if (r[0] != 0x4B || r[1] != (byte) 0x80 || r[2] != 0x0E || Arrays.stream(SUPPORTED_CHIPS).noneMatch(c -> c == chip)) {
            return -103;
        }
        cmd = new byte[CMD_FRAME];
        cmd[0] = 0x4B;
        cmd[1] = 0x01;
        cmd[2] = 0x0F;
        cmd[3] = 0x01;
        cmd[5] = 0x01;
        if (mConnection.bulkTransfer(mOut, cmd, cmd.length, TIMEOUT) != cmd.length) {
            return -104;
        }
        return 0;
    }

    /**
     * 与加载器握手，idOut 收到握手回复的内容
     */
    public int odt_cmd_handshake(ArrayList<Byte> idOut) {
        Message rsp = command(Message.MSG_CMD_HANDSHAKE, new byte[0]);
        if (rsp == null || rsp.msg_head.flag != 0 || rsp.msg_head.length < 4) {
            return -1;
        }
        byte[] id = rsp.msg_body.content;
        for (byte b : id) {
            idOut.add(b);
        }
        mId.vid = String.valueOf((id[0] & 0xFF) | (id[1] & 0xFF) << 8);
        mId.pid = String.valueOf((id[2] & 0xFF) | (id[3] & 0xFF) << 8);
        return 0;
    }

    public void startShakingHands() {
        odt_cmd_handshake(new ArrayList<>());
    }

    public int firmwareWriting(InputStream firmware) {
        return update(firmware, null);
    }

    /**
     * 把固件写入设备并重启
     */
    public int update(InputStream firmware, ProgressCallback callback) {
        Spv_app app = new Spv_app();
        if (firmware == null || app.try_decode(firmware) != 0) {
            return -1;
        }
        long total = 0;
        for (Bin_file file : app.bin_files) {
            total += Math.max(file.size, 0);
        }
        long sent = 0;
        int percent = 0;
        progress(callback, 0);
        for (Bin_file file : app.bin_files) {
            if (file.size <= 0) {
                continue;
            }
            byte[] area = new byte[8];
            System.arraycopy(Message.intToBytes(file.addr), 0, area, 0, 4);
            System.arraycopy(Message.intToBytes(file.size), 0, area, 4, 4);
            int result = check(command(Message.MSG_CMD_SET_FLASH_WRITE_AREA, area));
            for (int at = 0; result == 0 && at < file.size; at += DATA_CHUNK) {
                byte[] chunk = Arrays.copyOfRange(file.data, at, Math.min(file.size, at + DATA_CHUNK));
                result = check(command(Message.MSG_CMD_WRITE_FLASH_DATA, chunk));
                sent += chunk.length;
                //100 留到结束并重启之后
                if ((int) (sent * 99 / total) != percent) {
                    percent = (int) (sent * 99 / total);
                    progress(callback, percent);
                }
            }
            if (result != 0) {
                return result;
            }
        }
        int result = check(command(Message.MSG_CMD_END_AND_REBOOT, new byte[0]));
        if (result == 0) {
            progress(callback, 100);
        }
        return result;
    }

    private static void progress(ProgressCallback callback, int progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    private static int check(Message rsp) {
        return rsp == null ? -3 : rsp.msg_head.flag == 0 ? 0 : -4;
    }

    //发送一条请求并收取对应回复，失败返回 null
    private Message command(short cmd, byte[] content) {
        Message req = new Message();
        byte seq = mSeq++;
        req.msg_create((short) (cmd | Message.msg_cmd_type_req), seq, (byte) 0, content);
        Message rsp = new Message();
        rsp.msg_recv_init();
        boolean[] done = new boolean[1];
        if (!exchange(req.msg_to_array(), packet -> {
            for (byte b : packet) {
                if (rsp.msg_recv_handler(b)) {
                    return done[0] = true;
                }
            }
            return false;
        }) || !done[0]) {
            return null;
        }
        if (rsp.msg_head.cmd != (short) (cmd | Message.msg_cmd_type_rsp) || rsp.msg_head.seq != seq) {
            return null;
        }
        return rsp;
    }

    //先建好 IN 端点的 UsbRequest，写出 out，再逐包收取交给 sink，直到 sink 返回 true；失败或超时返回 false
    private boolean exchange(byte[] out, PacketSink sink) {
        if (mConnection == null || mOut == null || mIn == null) {
            return false;
        }
        UsbRequest request = new UsbRequest();
        if (!request.initialize(mConnection, mIn)) {
            return false;
        }
        try {
            if (mConnection.bulkTransfer(mOut, out, out.length, TIMEOUT) != out.length) {
                return false;
            }
            int size = mIn.getMaxPacketSize() > 0 ? mIn.getMaxPacketSize() : 64;
            while (true) {
                ByteBuffer buffer = ByteBuffer.allocate(size);
                if (!request.queue(buffer)) {
                    return false;
                }
                try {
                    if (mConnection.requestWait(TIMEOUT) != request) {
                        return false;
                    }
                } catch (TimeoutException e) {
                    request.cancel();
                    return false;
                }
                if (sink.accept(Arrays.copyOf(buffer.array(), buffer.position()))) {
                    return true;
                }
            }
        } finally {
            request.close();
        }
    }
}

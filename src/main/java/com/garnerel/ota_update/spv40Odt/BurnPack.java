package com.garnerel.ota_update.spv40Odt;

/**
 * KT 加载器的固件数据包：1034 字节 = 10 字节包头 + 1024 字节数据
 * 包头：55 AA | mode(1) | seq(2) | 写入地址(4) | 校验(1，1024 个数据字节之和的低 8 位)，多字节为小端；
 * 数据取自固件第 seq 个 1024 字节，超出固件末尾的部分补 FF。
 * mode 2 为首包（seq 0，最后发送，加载器收到后整包生效）
 */
public class BurnPack {
    private static final int HEAD_SIZE = 10, DATA_SIZE = 1024;

    //第 seq 包，地址 seq * 1024
    public static int PackBINData(int mode, int seq, byte[] firmware, byte[] packet) {
        return pack(mode, seq, seq * DATA_SIZE, firmware, packet);
    }

    //首包，地址 patchSize
    public static int PackBINFirstData(int patchSize, byte[] firmware, byte[] packet) {
        return pack(2, 0, patchSize, firmware, packet);
    }

    //第 seq 包，地址 patchSize + seq * 1024
    public static int PackBINData2(int mode, int seq, int patchSize, byte[] firmware, byte[] packet) {
        return pack(mode, seq, patchSize + seq * DATA_SIZE, firmware, packet);
    }

    private static int pack(int mode, int seq, int addr, byte[] firmware, byte[] packet) {
        packet[0] = 0x55;
        packet[1] = (byte) 0xAA;
        packet[2] = (byte) mode;
        packet[3] = (byte) seq;
        packet[4] = (byte) (seq >> 8);
        System.arraycopy(Message.intToBytes(addr), 0, packet, 5, 4);
        int sum = 0;
        for (int i = 0; i < DATA_SIZE; i++) {
            int at = seq * DATA_SIZE + i;
            packet[HEAD_SIZE + i] = at < firmware.length ? firmware[at] : (byte) 0xFF;
            sum += packet[HEAD_SIZE + i];
        }
        packet[9] = (byte) sum;
        return HEAD_SIZE + DATA_SIZE;
    }
}

// Replaces the Bluetrum FOTA SDK's DataReader (com.bluetrum.fota, a vendor AAR with no public artifact): the firmware
// image ABOta sends, opened by the app and read by ABOta.
package com.bluetrum.fota.manager;

import java.io.IOException;

public interface DataReader {
    void open() throws IOException;

    int getSize() throws IOException;

    /** 4 bytes the device checks the received image against */
    byte[] getHash() throws IOException;

    /** copies length bytes from image offset srcPos into dst at dstPos; returns how many were copied */
    int read(int srcPos, byte[] dst, int dstPos, int length) throws IOException;

    void close() throws IOException;
}

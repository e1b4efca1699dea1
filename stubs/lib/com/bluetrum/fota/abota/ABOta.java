// Replaces the Bluetrum FOTA SDK's ABOta (com.bluetrum.fota, a vendor AAR with no public artifact): runs a firmware
// upgrade over the earbuds' serial link. Frames go out through SendCallback (the app calls nextRun() once a frame is
// handed to the link); the earbuds' bytes come back through handleData(); status goes to EventListener.onStatusChanged:
// 0 ready, 1 start, 2 updating (value = percent), 5 success, 6 waiting for the device to finish, 7 error (value = code:
// the device's code, 4099 no reply within 10 s, 4101 DataReader failed). 3 pause / 4 continue are never reported.
//
// Framing, both ways: AB 0A | cmd | len (2 bytes LE) | payload (len bytes) | sum, where sum is the low byte of the
// sum of cmd, the two len bytes and the payload. Numbers are little-endian. Bytes before a valid frame are skipped.
//   app -> device
//     01 INFO   (no payload)                           asks for version, channel and TWS state
//     02 START  size (4) | hash (4) | block size (2)   the image to come; hash = DataReader.getHash()
//     03 DATA   offset (4) | image bytes (<= 512)      one packet; a block (4096 bytes, the last may be shorter) is
//                                                      sent as consecutive packets, then the app waits for 83
//     04 FINISH (no payload)                           the whole image was sent: check it and install it
//   device -> app; every reply starts with code (2): 0 = fine, else the upgrade fails with that code
//     81 INFO   code | version (4) | left (1) | tws (1) | tws connected (1)
//                                                      -> onReceiveChannel(left == 1), onReceiveTwsInfo(tws == 1,
//                                                         connected == 1), onReceiveVersion(version), status 0
//     82 START  code                                   -> the first block is sent
//     83 ACK    code | next offset (4)                 the device has everything before next offset: status 2 with
//                                                      the percent, then the block at next offset (or 04 at the end)
//     84 FINISH code                                   -> status 5
package com.bluetrum.fota.abota;

import android.os.Handler;
import android.os.Looper;
import com.bluetrum.fota.manager.DataReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;

public class ABOta {

    public interface EventListener {
        void onStatusChanged(int status, int value);

        void onReceiveChannel(boolean left);

        void onReceiveTwsInfo(boolean tws, boolean twsConnected);

        void onReceiveVersion(int version);
    }

    public interface SendCallback {
        void sendData(byte[] data);
    }

    private static final int BLOCK = 4096, PACKET = 512, TIMEOUT_MS = 10_000;
    private static final int ERROR_TIMEOUT = 4099, ERROR_READER = 4101;

    private EventListener eventListener;
    private SendCallback sendCallback;
    private DataReader dataReader;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> fail(ERROR_TIMEOUT);
    private final ArrayDeque<byte[]> outgoing = new ArrayDeque<>();
    private byte[] received = new byte[0];
    private boolean running, sending, pumping;
    private int size;

    public void setEventListener(EventListener listener) { eventListener = listener; }

    public void setSendCallback(SendCallback callback) { sendCallback = callback; }

    public void setDataReader(DataReader reader) { dataReader = reader; }

    /** asks the device for its version; the app sets the DataReader when it arrives */
    public void prepareToUpdate() { request(0x01, new byte[0]); }

    public void startOTA() {
        byte[] hash;
        try {
            if (dataReader == null) throw new IOException("no DataReader");
            size = dataReader.getSize();
            hash = dataReader.getHash();
        } catch (IOException e) {
            fail(ERROR_READER);
            return;
        }
        running = true;
        eventListener.onStatusChanged(1, 0);
        byte[] start = new byte[10];
        put(start, 0, size, 4);
        System.arraycopy(hash, 0, start, 4, 4);
        put(start, 8, BLOCK, 2);
        request(0x02, start);
    }

    /** the last frame is on its way: the next one may go */
    public void nextRun() {
        sending = false;
        pump();
    }

    /** bytes from the device, in any pieces */
    public void handleData(byte[] data) {
        byte[] all = new byte[received.length + data.length];
        System.arraycopy(received, 0, all, 0, received.length);
        System.arraycopy(data, 0, all, received.length, data.length);
        int at = 0;
        while (all.length - at >= 6) {
            if ((all[at] & 0xFF) != 0xAB || all[at + 1] != 0x0A) { at++; continue; }
            int len = get(all, at + 3, 2);
            if (all.length - at < len + 6) break;
            int sum = 0;
            for (int i = at + 2; i < at + 5 + len; i++) sum += all[i];
            if ((sum & 0xFF) != (all[at + 5 + len] & 0xFF)) { at++; continue; }
            int cmd = all[at + 2] & 0xFF;
            byte[] payload = new byte[len];
            System.arraycopy(all, at + 5, payload, 0, len);
            at += len + 6;
            onReply(cmd, payload);
        }
        received = new byte[all.length - at];
        System.arraycopy(all, at, received, 0, received.length);
    }

    private void onReply(int cmd, byte[] p) {
        if (cmd != 0x81 && !running) return;
        handler.removeCallbacks(timeout);
        int code = get(p, 0, 2);
        if (code != 0) { fail(code); return; }
        switch (cmd) {
            case 0x81:
                eventListener.onReceiveChannel(p[6] == 1);
                eventListener.onReceiveTwsInfo(p[7] == 1, p[8] == 1);
                eventListener.onReceiveVersion(get(p, 2, 4));
                eventListener.onStatusChanged(0, 0);
                break;
            case 0x82:
                sendBlock(0);
                break;
            case 0x83:
                int next = get(p, 2, 4);
                eventListener.onStatusChanged(2, (int) (next * 100L / size));
                if (next < size) sendBlock(next);
                else {
                    eventListener.onStatusChanged(6, 0);
                    request(0x04, new byte[0]);
                }
                break;
            case 0x84:
                finish();
                eventListener.onStatusChanged(5, 0);
                break;
        }
    }

    private void sendBlock(int offset) {
        int end = Math.min(size, offset + BLOCK);
        try {
            for (int at = offset; at < end; at += PACKET) {
                int len = Math.min(PACKET, end - at);
                byte[] packet = new byte[4 + len];
                put(packet, 0, at, 4);
                if (dataReader.read(at, packet, 4, len) != len) throw new IOException("short read at " + at);
                outgoing.add(frame(0x03, packet));
            }
        } catch (IOException e) {
            fail(ERROR_READER);
            return;
        }
        awaitReply();
    }

    private void request(int cmd, byte[] payload) {
        outgoing.add(frame(cmd, payload));
        awaitReply();
    }

    private void awaitReply() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
        pump();
    }

    // hands queued frames to the app one at a time; nextRun() called inside sendData just lets this loop go on
    private void pump() {
        if (pumping) return;
        pumping = true;
        while (!sending && !outgoing.isEmpty()) {
            sending = true;
            sendCallback.sendData(outgoing.poll());
        }
        pumping = false;
    }

    private void fail(int code) {
        finish();
        eventListener.onStatusChanged(7, code);
    }

    private void finish() {
        running = false;
        handler.removeCallbacks(timeout);
        outgoing.clear();
        try {
            if (dataReader != null) dataReader.close();
        } catch (IOException ignored) {
        }
    }

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = (byte) 0xAB;
        f[1] = 0x0A;
        f[2] = (byte) cmd;
        put(f, 3, payload.length, 2);
        System.arraycopy(payload, 0, f, 5, payload.length);
        int sum = 0;
        for (int i = 2; i < f.length - 1; i++) sum += f[i];
        f[f.length - 1] = (byte) sum;
        return f;
    }

    private static void put(byte[] b, int at, int value, int count) {
        for (int i = 0; i < count; i++) b[at + i] = (byte) (value >> (8 * i));
    }

    private static int get(byte[] b, int at, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) value |= (b[at + i] & 0xFF) << (8 * i);
        return value;
    }
}

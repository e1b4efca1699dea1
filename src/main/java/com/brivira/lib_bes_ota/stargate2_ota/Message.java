/*
 * Builds and parses framed messages. Each frame has a 14-byte little-endian header (magic,
 * command, seq, flag, length, then a CRC32 over the first 10 header bytes) and, when length is
 * nonzero, the content followed by its own CRC32. msg_create fills msg_head and msg_body, and
 * msg_to_array serialises them. For receiving, msg_recv_init resets the parser, and
 * msg_recv_handler is fed one byte at a time; it returns true once a frame with matching CRCs has
 * been assembled into those same msg_head and msg_body fields. Because both directions share these
 * two fields, a received frame overwrites a built one.
 */
package com.brivira.lib_bes_ota.stargate2_ota;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.CRC32;

public class Message {

    /**
     * Only the 14-byte encoding in msg_head_to_array defines the wire layout; these Java fields
     * follow the same order.
     */
    public class msg_head_type                           // packed!!!
    {
        public int magic = 0;                             //'B'+'U'+'X'+'X'
        public short cmd = 0;
        public byte seq = 0;
        public byte flag = 0;
        public short length = 0;
        public int crc = 0;
    }

    public class msg_body_type                          // packed!!!
    {
        public byte[] content = new byte[0];
        public int crc = 0;
    }

    /**
     * Packs the magic little-endian, so the wire carries 'B', 'U', 'X', 'X' in that order, which
     * is the sequence the receiver matches byte by byte.
     */
    public final int msg_magic = 'B' + ('U' << 8) + ('X' << 16) + ('X' << 24);
    /**
     * Type values sit in the high byte, clear of the command codes below, which all fit in the low
     * byte.
     */
    public static final short msg_cmd_type_req = 0x100;
    public static final short msg_cmd_type_rsp = 0x200;
    public static final short msg_cmd_type_ntf = 0x300;

    public static final short MSG_CMD_HANDSHAKE = 0x10;

    public static final short MSG_CMD_SET_FLASH_WRITE_AREA = 0x20;
    public static final short MSG_CMD_WRITE_FLASH_DATA = 0x21;

    public static final short MSG_CMD_SET_FLASH_READ_AREA = 0x22;
    public static final short MSG_CMD_READ_FLASH_DATA = 0x23;
    public static final short MSG_CMD_END_AND_REBOOT = 0x24;
    public static final short MSG_CMD_READ_FLASH_ID = 0x25;
    public static final short MSG_CMD_READ_FLASH_SR = 0x26;
    public static final short MSG_CMD_WRITE_FLASH_SR = 0x27;

    public static final short MSG_CMD_SET_RAM_WRITE_AREA = 0x28;
    public static final short MSG_CMD_WRITE_RAM_DATA = 0x29;
    public static final short MSG_CMD_SET_RAM_READ_AREA = 0x2A;
    public static final short MSG_CMD_READ_RAM_DATA = 0x2B;
    public static final short MSG_CMD_RAM_JUMP = 0x2C;
    public static final short MSG_CMD_SWITCH_FLASH = 0x2F;

    /**
     * Receive states in the order they are visited. msg_step holds the current state, and
     * msg_field_offset counts the bytes already taken within a multi-byte field or the content.
     */
    final int msg_step_magic = 0;
    final int msg_step_cmd = 1;
    final int msg_step_seq = 2;
    final int msg_step_flag = 3;
    final int msg_step_length = 4;
    final int msg_step_head_crc = 5;
    final int msg_step_content = 6;
    final int msg_step_body_crc = 7;

    private int msg_step = msg_step_magic;
    private int msg_field_offset = 0;


    public msg_head_type msg_head = new msg_head_type();
    public msg_body_type msg_body = new msg_body_type();

    /**
     * Little-endian read: the loop starts at bytes[offset+3] and shifts each earlier byte in below
     * it, so {01,00,00,00} gives 1. offset+3 must lie inside the array.
     */
    public static int bytesToInt(byte[] bytes, int offset) {
        int ret = 0;
        for (int i = 0; i < 4; i++) {
            ret <<= 8;
            ret |= ((int) bytes[offset + 3 - i] & 0xff);
        }
        return ret;
    }

    /**
     * Inverse of bytesToInt, lowest byte first: 0x12345678 becomes 78 56 34 12.
     */
    public static byte[] intToBytes(int number) {
        byte[] ret = new byte[4];
        ret[0] = (byte) (number & 0xFF);
        ret[1] = (byte) ((number >> 8) & 0xFF);
        ret[2] = (byte) ((number >> 16) & 0xFF);
        ret[3] = (byte) ((number >> 24) & 0xFF);
        return ret;
    }

    public static byte[] toPrimitives(ArrayList<Byte> oBytes) {
        byte[] bytes = new byte[oBytes.size()];

        for (int i = 0; i < oBytes.size(); i++) {
            bytes[i] = oBytes.get(i);
        }
        return bytes;
    }

    /**
     * Sets the header, then computes its CRC, and builds the body only when length is nonzero;
     * with empty content msg_body keeps whatever it held before. The length is stored as a short,
     * so content over 32767 bytes wraps to a negative value.
     */
    public void msg_create(short cmd, byte seq, byte flag, byte[] content) {
        msg_head.magic = msg_magic;
        msg_head.cmd = cmd;
        msg_head.seq = seq;
        msg_head.flag = flag;
        msg_head.length = (short) content.length;
        CRC32 crc32 = new CRC32();
        // Only bytes 0–9 (magic through length) are hashed, so the stale crc still present in
        // bytes 10–13 does not affect the result.
        crc32.update(msg_head_to_array(), 0, 10);
        // getValue returns an unsigned 32-bit value in a long; the int cast keeps the same bits,
        // which is the form the receiver compares against.
        msg_head.crc = (int) crc32.getValue();

        if (msg_head.length != 0) {
            msg_body.content = new byte[msg_head.length];
            msg_body.content = Arrays.copyOf(content, content.length);

            byte[] content_for_crc = msg_body.content;
            crc32.reset();
            crc32.update(content_for_crc);
            msg_body.crc = (int) crc32.getValue();
        }
    }

    /**
     * Casting each shifted value to byte keeps its low 8 bits, giving magic at 0–3, cmd at 4–5,
     * seq at 6, flag at 7, length at 8–9 and crc at 10–13.
     */
    public byte[] msg_head_to_array() {
        ArrayList<Byte> out = new ArrayList<>();
        out.add((byte) (msg_head.magic));
        out.add((byte) (msg_head.magic >> 8));
        out.add((byte) (msg_head.magic >> 16));
        out.add((byte) (msg_head.magic >> 24));
        out.add((byte) (msg_head.cmd));
        out.add((byte) (msg_head.cmd >> 8));
        out.add(msg_head.seq);
        out.add(msg_head.flag);
        out.add((byte) (msg_head.length));
        out.add((byte) (msg_head.length >> 8));
        out.add((byte) (msg_head.crc));
        out.add((byte) (msg_head.crc >> 8));
        out.add((byte) (msg_head.crc >> 16));
        out.add((byte) (msg_head.crc >> 24));

        return toPrimitives(out);
    }

    /**
     * Returns the content followed by the body CRC, lowest byte first, so the result is
     * content.length + 4 bytes long.
     */
    public byte[] msg_body_to_array() {
        ArrayList<Byte> out = new ArrayList<>();
        for (int i = 0; i < msg_body.content.length; ++i) {
            out.add((msg_body.content[i]));
        }
        out.add((byte) (msg_body.crc));
        out.add((byte) (msg_body.crc >> 8));
        out.add((byte) (msg_body.crc >> 16));
        out.add((byte) (msg_body.crc >> 24));
        return toPrimitives(out);
    }

    /**
     * Returns the header alone when length is 0. For example, 3 content bytes give 14 + 3 + 4 = 21
     * bytes.
     */
    public byte[] msg_to_array() {
        ArrayList<Byte> out = new ArrayList<>();
        byte[] head = msg_head_to_array();
        for (int i = 0; i < head.length; i++) {
            out.add(head[i]);
        }

        if (msg_head.length != 0) {
            byte[] body = msg_body_to_array();
            for (int i = 0; i < body.length; i++) {
                out.add(body[i]);
            }
        }
        return toPrimitives(out);
    }

    /**
     * Restarts the magic search and discards any partial frame; the fields of msg_head and
     * msg_body are left as they were.
     */
    public void msg_recv_init() {
        msg_step = msg_step_magic;
        msg_field_offset = 0;
    }

    /**
     * Consumes one byte and returns true only on the byte that completes a frame whose header CRC,
     * and body CRC if present, both match. need_see_again runs the same byte through the switch a
     * second time after a mismatch, so that byte can begin a new magic.
     */
    public boolean msg_recv_handler(byte datain) {

        boolean need_see_again;
        boolean recv_complete = false;

        do {
            need_see_again = false;

            switch (msg_step) {
                case msg_step_magic:
                    // The magic bytes must arrive consecutively; a non-matching byte at offset 0
                    // is simply skipped.
                    if (msg_field_offset == 0) {
                        if (datain == (byte) msg_magic) {
                            msg_field_offset++;
                        }
                    } else if (msg_field_offset == 1) {
                        if (datain == (byte) (msg_magic >> 8)) {
                            msg_field_offset++;
                        } else {
                            // Re-examining the byte lets it restart the match, so "B B U X X"
                            // still syncs on the second 'B'.
                            msg_field_offset = 0;

                            need_see_again = true;
                        }
                    } else if (msg_field_offset == 2) {
                        if (datain == (byte) (msg_magic >> 16)) {
                            msg_field_offset++;
                        } else {
                            msg_field_offset = 0;

                            need_see_again = true;
                        }
                    } else if (msg_field_offset == 3) {
                        if (datain == (byte) (msg_magic >> 24)) {
                            msg_field_offset = 0;
                            // The header is cleared once the full magic is seen, because the later
                            // steps OR or add partial values into these fields.
                            msg_head.magic = msg_magic;
                            msg_head.cmd = 0;
                            msg_head.seq = 0;
                            msg_head.flag = 0;
                            msg_head.length = 0;
                            msg_head.crc = 0;

                            msg_step = msg_step_cmd;
                        } else {
                            msg_field_offset = 0;

                            need_see_again = true;
                        }
                    }
                    break;

                case msg_step_cmd:
                    if (msg_field_offset == 0) {
                        msg_head.cmd = (short) (datain & 0xff);
                        msg_field_offset++;
                    } else if (msg_field_offset == 1) {
                        // datain << 8 sign-extends the byte, but the short cast keeps only 16
                        // bits, so exactly those 8 bits fill the high byte. For example, 0xFF
                        // gives 0xFF00.
                        msg_head.cmd |= (short) (datain << 8);
                        msg_field_offset = 0;

                        msg_step = msg_step_seq;
                    }
                    break;

                case msg_step_seq:
                    msg_head.seq = datain;
                    msg_step = msg_step_flag;

                    break;

                case msg_step_flag:
                    msg_head.flag = datain;
                    msg_step = msg_step_length;

                    break;

                case msg_step_length:
                    if (msg_field_offset == 0) {
                        msg_head.length = (short) (datain & 0xff);
                        msg_field_offset++;
                    } else if (msg_field_offset == 1) {

                        // Same high-byte assembly as cmd; a high byte of 0x80 or more makes the
                        // short length negative.
                        msg_head.length |= (short) (datain << 8);
                        msg_field_offset = 0;

                        msg_step = msg_step_head_crc;
                    }
                    break;

                case msg_step_head_crc:
                    // Each byte is sign-extended before shifting and added; the masks below cut
                    // the total back to the bytes received so far. For example, 0x80 at offset 0
                    // yields 0xFFFFFF80, which masks to 0x80. At offset 3, the extra high bits
                    // fall off the int.
                    msg_head.crc += datain << (msg_field_offset * 8);
                    switch (msg_field_offset) {
                        case 0:
                            msg_head.crc &= 0xff;
                            break;
                        case 1:
                            msg_head.crc &= 0xffff;
                            break;
                        case 2:
                            msg_head.crc &= 0xffffff;
                            break;
                    }
                    msg_field_offset++;

                    if (msg_field_offset >= 4) {
                        msg_field_offset = 0;

                        // Recomputes the CRC over the 10 header bytes just received and compares
                        // it with the received crc.
                        byte[] head = msg_head_to_array();
                        CRC32 crc32 = new CRC32();
                        crc32.update(head, 0, 10);
                        int crc = (int) crc32.getValue();

                        if (crc == msg_head.crc) {
                            // A zero-length frame is complete here, with no body or body CRC to
                            // wait for.
                            if (msg_head.length == 0) {
                                msg_step = msg_step_magic;

                                recv_complete = true;
                            } else {
                                // Allocates the body buffer from the received length;
                                // msg_field_offset then indexes into it.
                                msg_body.content = new byte[msg_head.length];
                                msg_body.crc = 0;
                                msg_step = msg_step_content;
                            }
                        } else {
                            // On a header CRC mismatch the last CRC byte is re-run in the magic
                            // state, where it counts only if it equals 'B'.
                            msg_step = msg_step_magic;

                            need_see_again = true;
                        }
                    }
                    break;

                case msg_step_content:
                    // Bytes fill the content in order; once length bytes have arrived, the state
                    // moves on to the 4 body CRC bytes.
                    msg_body.content[msg_field_offset++] = datain;
                    if (msg_field_offset >= msg_head.length) {
                        msg_field_offset = 0;

                        msg_step = msg_step_body_crc;
                    }
                    break;

                case msg_step_body_crc:
                    // Works like the head CRC but uses OR; because lower bits are masked and each
                    // new byte sits above them, OR and + give the same result.
                    msg_body.crc |= datain << (msg_field_offset * 8);
                    switch (msg_field_offset) {
                        case 0:
                            msg_body.crc &= 0xff;
                            break;
                        case 1:
                            msg_body.crc &= 0xffff;
                            break;
                        case 2:
                            msg_body.crc &= 0xffffff;
                            break;
                    }
                    msg_field_offset++;

                    if (msg_field_offset >= 4) {
                        msg_field_offset = 0;

                        msg_body_to_array();
                        CRC32 crc32 = new CRC32();
                        crc32.update(msg_body.content);
                        int crc = (int) crc32.getValue();

                        // On a body CRC mismatch the final byte is re-run as a possible magic
                        // start; in both cases the parser returns to the magic search.
                        if (crc == msg_body.crc)
                            recv_complete = true;
                        else
                            need_see_again = true;

                        msg_step = msg_step_magic;
                    }
                    break;

                default:
                    msg_step = msg_step_magic;
                    break;
            }
        }
        while (need_see_again);

        return recv_complete;
    }
}

/*
 * Builds and parses frames of a little-endian binary protocol. Each frame has a 14-byte head
 * (magic, command, sequence, flag, content length, and a CRC32 of the first 10 head bytes). When
 * the length is nonzero, the head is followed by the content and a CRC32 of that content. For
 * sending, msg_create fills msg_head and msg_body, and msg_to_array serializes them. For
 * receiving, msg_recv_init resets a byte-at-a-time state machine, and msg_recv_handler is fed each
 * incoming byte until it returns true for a frame whose CRCs match. Both directions use the same
 * msg_head and msg_body, so parsing overwrites whatever msg_create stored there.
 */
package com.garnerel.ota_update.spv40Odt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.CRC32;

public class Message
{
    public static final short MSG_CMD_HANDSHAKE = 0x0010;
    public static final short  MSG_CMD_SET_FLASH_WRITE_AREA = 0x0020;
    public static final short  MSG_CMD_WRITE_FLASH_DATA = 0x0021;
    public static final short  MSG_CMD_SET_FLASH_READ_AREA = 0x0022;
    public static final short  MSG_CMD_READ_FLASH_DATA = 0x0023;
    public static final short  MSG_CMD_END_AND_REBOOT = 0x0024;
    public static final short  MSG_CMD_READ_FLASH_ID = 0x0025;
    public static final short  MSG_CMD_READ_FLASH_SR = 0x0026;
    public static final short  MSG_CMD_WRITE_FLASH_SR = 0x0027;
    public static final short  MSG_CMD_SET_RAM_WRITE_AREA = 0x0028;
    public static final short  MSG_CMD_WRITE_RAM_DATA = 0x0029;
    public static final short  MSG_CMD_SET_RAM_READ_AREA = 0x002A;
    public static final short  MSG_CMD_READ_RAM_DATA = 0x002B;
    public static final short  MSG_CMD_RAM_JUMP = 0x002C;
    public static final short  MSG_CMD_SWITCH_FLASH = 0x002F;

    public static final short msg_cmd_type_req = 0x0100;
    public static final short msg_cmd_type_rsp = 0x0200;
    public static final short msg_cmd_type_ntf = 0x0300;

    /**
     * Compared byte by byte, lowest byte first, both when writing the head and when searching for
     * a frame start.
     */
    public final int msg_magic = 0x58585542;
    public msg_head_type msg_head;
    public msg_body_type msg_body;

    /**
     * Wire layout in serialization order: magic 4 bytes, cmd 2, seq 1, flag 1, length 2, crc 4,
     * all little-endian, for 14 bytes in total.
     */
    public class msg_head_type
    {
        public int magic = 0;
        public short cmd = 0;
        public byte seq = 0;
        public byte flag = 0;
        public short length = 0;
        public int crc = 0;
    }

    /**
     * Holds the content together with the CRC32 of that content; the CRC is appended after the
     * content on the wire.
     */
    public class msg_body_type
    {
        public byte[] content = {};
        public int crc = 0;
    }

    // reads a little-endian int starting at offset
    public static int bytesToInt(byte[] bytes, int offset)
    {
        // Each byte is masked to 0..255 before shifting, so a negative byte cannot smear sign bits
        // into higher positions; for example, bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513. Reads
        // bytes[offset] through bytes[offset+3], so the array must hold at least offset+4 bytes.
        int value = 0;
        for (int i = 0; i < 4; i++)
        {
            int shift = i * 8;
            value += (bytes[i + offset] & 0x000000FF) << shift;
        }
        return value;
    }

    /**
     * Inverse of bytesToInt: splits the value into four bytes, least significant first.
     */
    public static byte[] intToBytes(int value)
    {
        byte[]  src = new byte[4];
        src[0] = (byte) (value & 0xFF);
        src[1] = (byte) ((value>>8) & 0xFF);
        src[2] = (byte) ((value>>16) & 0xFF);
        src[3] = (byte) ((value>>24) & 0xFF);

        return src;
    }

    public static byte[] toPrimitives(ArrayList<Byte> oBytes)
    {
        // Unboxes each Byte into a fresh array; a null element would throw NullPointerException
        // during unboxing.
        byte[] bytes = new byte[oBytes.size()];
        for(int i = 0; i < oBytes.size(); ++i)
        {
            bytes[i] = oBytes.get(i);
        }

        return bytes;
    }
    public Message()
    {
        msg_head = new msg_head_type();
        msg_body = new msg_body_type();
    }
    public void msg_create(short msg_cmd,
            byte  msg_seq,
            byte  msg_flag,
            byte[] msg_cont
            )
    {
        CRC32 crc32;

        msg_head.magic = msg_magic;
        msg_head.cmd = msg_cmd;
        msg_head.seq = msg_seq;
        msg_head.flag = msg_flag;
        // The length field carries the content byte count cast to 16 bits.
        msg_head.length = (short)msg_cont.length;

        crc32 = new CRC32();
        // The CRC covers only the first 10 serialized bytes, so the crc field's current value
        // (bytes 10 to 13) does not affect the result.
        crc32.update(this.msg_head_to_array(), 0, 10);
        msg_head.crc = (int)crc32.getValue();

        // With empty content, msg_body keeps whatever it held before; msg_to_array omits the body
        // in that case, so the stale data is never sent.
        if (msg_head.length != 0)
        {
            msg_body.content = new byte[msg_head.length];
            msg_body.content = Arrays.copyOf(msg_cont, msg_cont.length);

            crc32.reset();
            crc32.update(msg_body.content);
            msg_body.crc = (int) crc32.getValue();
        }
    }

    /**
     * Always returns 14 bytes, which both msg_create and the receive-side head check run CRC32
     * over.
     */
    public byte[] msg_head_to_array()
    {
        ArrayList<Byte> output = new ArrayList<>();
        output.add((byte)(msg_head.magic));
        output.add((byte)(msg_head.magic>>8));
        output.add((byte)(msg_head.magic>>16));
        output.add((byte)(msg_head.magic>>24));

        output.add((byte)(msg_head.cmd));
        output.add((byte)(msg_head.cmd>>8));

        output.add((byte)(msg_head.seq));

        output.add((byte)(msg_head.flag));

        output.add((byte)(msg_head.length));
        output.add((byte)(msg_head.length>>8));

        output.add((byte)(msg_head.crc));
        output.add((byte)(msg_head.crc>>8));
        output.add((byte)(msg_head.crc>>16));
        output.add((byte)(msg_head.crc>>24));

        return  toPrimitives(output);
    }

    /**
     * Content followed by its CRC, so the result is content.length + 4 bytes long.
     */
    public byte[] msg_body_to_array()
    {
        ArrayList<Byte> output = new ArrayList<>();

        for(int i = 0; i < msg_body.content.length; ++i)
        {
            output.add(msg_body.content[i]);
        }

        output.add((byte)(msg_body.crc));
        output.add((byte)(msg_body.crc>>8));
        output.add((byte)(msg_body.crc>>16));
        output.add((byte)(msg_body.crc>>24));

        return  toPrimitives(output);
    }
    /**
     * Head plus, only when length is nonzero, content and body CRC; for example, 3 content bytes
     * give 14 + 3 + 4 = 21 bytes.
     */
    public byte[] msg_to_array()
    {
        ArrayList<Byte> output = new ArrayList<>();
        byte[] msg_head_array = msg_head_to_array();
        byte[] msg_body_array;

        for(int i = 0; i < msg_head_array.length; ++i)
        {
            output.add(msg_head_array[i]);
        }

        // Tests the head's length field rather than msg_body.content, so content left over from an
        // earlier frame is not appended.
        if (msg_head.length != 0)
        {
            msg_body_array = msg_body_to_array();
            for(int i = 0; i < msg_body_array.length; ++i)
            {
                output.add(msg_body_array[i]);
            }
        }

        return toPrimitives(output);
    }
    /**
     * Parser states in wire order; the handler advances with msg_step++, so these values must stay
     * consecutive and in this sequence.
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
    /**
     * Byte position inside the current multi-byte field; it is reset to 0 whenever msg_step
     * changes.
     */
    private int msg_field_offset = 0;

    /**
     * Returns the parser to the search for a magic start; msg_head and msg_body are left as they
     * are.
     */
    public void msg_recv_init()
    {
        msg_step = msg_step_magic;
        msg_field_offset = 0;
    }

    // On a framing or CRC error the same byte is examined again as a possible start of the magic.
    public boolean msg_recv_handler(byte recv_dat)
    {
        // next_msg set to true means the current byte must be run through the state machine again
        // after the state has been reset.
        CRC32 crc32 = null;
        boolean next_msg = true;
        boolean ret = false;

        do
        {
            next_msg = false;
            switch (msg_step)
            {
                case msg_step_magic:
                {
                    switch (msg_field_offset)
                    {
                        case 0:
                        {
                            // A non-matching byte at offset 0 is simply dropped, because it cannot
                            // start a frame.
                            if (recv_dat == (byte)msg_magic)
                            {
                                msg_field_offset++;
                            }
                            next_msg = false;
                            break;
                        }
                        case 1:
                        {
                            // On a mismatch the byte is retried as offset 0. For example, in the
                            // stream 0x42 0x42 0x55, the second 0x42 fails here, then matches as a
                            // fresh first magic byte, and 0x55 then matches this check.
                            if (recv_dat == (byte) (msg_magic >> 8))
                            {
                                msg_field_offset++;
                            }
                            else
                            {
                                msg_field_offset = 0;
                                next_msg = true;
                            }
                            break;
                        }
                        case 2:
                        {
                            if (recv_dat == (byte) (msg_magic >> 16))
                            {
                                msg_field_offset++;
                            }
                            else
                            {
                                msg_field_offset = 0;
                                next_msg = true;
                            }
                            break;
                        }
                        case 3:
                        {
                            if (recv_dat == (byte) (msg_magic >> 24))
                            {
                                msg_step++;
                                msg_field_offset = 0;
                                msg_head.magic = msg_magic;

                                // Clearing crc matters because the head CRC is accumulated with +=
                                // below; a leftover value would corrupt it.
                                msg_head.cmd = 0;
                                msg_head.seq = 0;
                                msg_head.flag = 0;
                                msg_head.length = 0;
                                msg_head.crc = 0;
                            }
                            else
                            {
                                msg_field_offset = 0;
                                next_msg = true;
                            }
                            break;
                        }
                    }
                    break;
                }
                case msg_step_cmd:
                {
                    switch (msg_field_offset)
                    {
                        case 0:
                        {
                            // Low byte first; the high byte is ORed in on the next call.
                            msg_head.cmd = recv_dat;
                            msg_field_offset++;

                            next_msg = false;
                            break;
                        }
                        case 1:
                        {
                            msg_head.cmd = (short) (msg_head.cmd | (recv_dat << 8));
                            msg_field_offset = 0;
                            msg_step++;

                            next_msg = false;
                            break;
                        }
                    }
                    break;
                }
                case msg_step_seq:
                {
                    msg_head.seq = recv_dat;
                    msg_step++;
                    next_msg = false;
                    break;
                }
                case msg_step_flag:
                {
                    msg_head.flag = recv_dat;
                    msg_step++;
                    next_msg = false;
                    break;
                }
                case msg_step_length:
                {
                    switch (msg_field_offset)
                    {
                        case 0:
                        {
                            // Both bytes are masked, so lengths from 0 to 65535 are assembled
                            // without sign extension.
                            msg_head.length = (short) (recv_dat & 0xFF);
                            msg_field_offset++;
                            break;
                        }
                        case 1:
                        {
                            msg_head.length = (short) ((msg_head.length & 0xFF) | ((recv_dat & 0xFF) << 8));
                            msg_field_offset = 0;
                            msg_step++;
                            break;
                        }
                    }
                    next_msg = false;
                    break;
                }
                case msg_step_head_crc:
                {
                    // recv_dat is a signed byte, so a value of 0x80 or above sign-extends. The
                    // masks below cut the result back to the bytes received so far. At offset 3,
                    // the shift by 24 pushes any extension past bit 31, so no mask is needed.
                    msg_head.crc += recv_dat << (8 * msg_field_offset);
                    switch (msg_field_offset)
                    {
                        case 0:
                        {
                            msg_head.crc &= (int) 0x000000FF;
                            break;
                        }
                        case 1:
                            msg_head.crc &= (int) 0x0000FFFF;
                        {
                            break;
                        }
                        case 2:
                            msg_head.crc &= (int) 0x00FFFFFF;
                        {
                            break;
                        }
                    }
                    msg_field_offset++;
                    if (msg_field_offset >= 4)
                    {
                        msg_field_offset = 0;
                        // The head is re-serialized from the received fields, and the CRC over its
                        // first 10 bytes must equal the transmitted crc.
                        byte[] head_array = msg_head_to_array();
                        crc32 = new CRC32();
                        crc32.update(head_array, 0, 10);
                        if ((int) crc32.getValue() == msg_head.crc)
                        {
                            // A frame with no content is complete here, and the body from any
                            // earlier frame is left untouched.
                            if (msg_head.length == 0)
                            {
                                msg_step = msg_step_magic;
                                ret = true;
                                next_msg = false;
                            }
                            else
                            {
                                // The length is masked to treat the short as unsigned, so a length
                                // byte pair 0x00 0x80 allocates 32768 bytes instead of a negative
                                // size.
                                msg_body.content = new byte[msg_head.length & 0xFFFF];
                                msg_body.crc = 0;
                                msg_step++;
                                next_msg = false;
                            }
                        }
                        else
                        {
                            // On a bad head CRC, the last CRC byte is re-examined as a possible
                            // first magic byte; msg_field_offset is already 0.
                            next_msg = true;
                            msg_step = msg_step_magic;
                        }
                    }
                    else
                    {
                        next_msg = false;
                    }

                    break;
                }

                case msg_step_content:
                {
                    // The state moves on after exactly length bytes, so content bytes are never
                    // checked against the magic.
                    msg_body.content[msg_field_offset++] = recv_dat;

                    if (msg_field_offset >= msg_body.content.length)
                    {
                        msg_field_offset = 0;
                        msg_step++;
                    }
                    next_msg = false;

                    break;
                }

                case msg_step_body_crc:
                {
                    // Uses OR, relying on msg_body.crc having been set to 0 when the content
                    // buffer was allocated; the masks again strip sign extension from negative
                    // bytes.
                    msg_body.crc = (msg_body.crc | (recv_dat << (8 * msg_field_offset)));
                    switch (msg_field_offset)
                    {
                        case 0:
                        {
                            msg_body.crc &= 0x000000FF;
                            break;
                        }
                        case 1:
                        {
                            msg_body.crc &= 0x0000FFFF;
                            break;
                        }
                        case 2:
                            msg_body.crc &= 0x00FFFFFF;
                        {
                            break;
                        }
                    }
                    msg_field_offset++;

                    if (msg_field_offset >= 4)
                    {
                        msg_field_offset = 0;
                        msg_body_to_array();
                        crc32 = new CRC32();
                        crc32.update(msg_body.content);

                        // CRC32.getValue returns a long; casting to int keeps the low 32 bits,
                        // which is what the four received bytes form.
                        if ((int) crc32.getValue() == msg_body.crc)
                        {
                            ret = true;
                            next_msg = false;
                        }
                        else
                        {
                            // As with the head, a body CRC mismatch reprocesses this byte as a
                            // possible frame start, since msg_step is set back to the magic state
                            // just below.
                            next_msg = true;
                        }
                        // The parser restarts the magic search whether or not the CRC matched, so
                        // the next call begins a new frame.
                        msg_step = msg_step_magic;
                    }

                    break;
                }
                default:
                {
                    // Recovers from any msg_step value outside the defined states by restarting
                    // the frame search.
                    msg_step = msg_step_magic;
                    next_msg = false;
                    break;
                }
            }
        } while(next_msg);

        return ret;
    }
}

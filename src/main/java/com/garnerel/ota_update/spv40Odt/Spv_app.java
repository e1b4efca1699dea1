/*
 * Parses a firmware image held in memory into header fields, a table of embedded binaries and
 * build date and time strings. The file and stream overloads read every byte and pass the result
 * to the byte-array overload, which returns 0 on success and -1 as soon as any check fails. Fields
 * are set in order as parsing proceeds, so after a -1 some may hold values from this attempt and
 * others from an earlier call.
 */
package com.garnerel.ota_update.spv40Odt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Spv_app {
    private final int const_tag_magic = 0x40565053;

    public int tag_magic;
    public int encrypt_addr;
    public int user_flag;
    public int encrypt_size;
    public int build_date_addr;
    public int build_time_addr;
    public int num_of_bin_files;

    public Bin_file[] bin_files;

    public String build_date;
    public String build_time;

    public  int app_size;
    public byte[] app_datas;

    public int try_decode(byte[] datas)
    {
        // Inputs shorter than 0x1000 bytes are rejected before any field is changed.
        if (datas.length < 0x1000)
        {
            return -1;
        }

        app_datas = datas;

        app_size = datas.length;

        tag_magic = Message.bytesToInt(app_datas, 4);
        if(tag_magic!=const_tag_magic){
            return -1;
        }

        encrypt_addr = Message.bytesToInt(app_datas, 8);

        user_flag = Message.bytesToInt(app_datas, 12);
        // Only the low byte of user_flag may vary; the upper three bytes must match this fixed
        // value.
        if((user_flag&0xFFFFFF00)!=0x4F414D00){
            return -1;
        }

        encrypt_size = Message.bytesToInt(app_datas, 0x10);

        build_date_addr = Message.bytesToInt(app_datas, 0x14);
        build_time_addr = Message.bytesToInt(app_datas, 0x18);

        num_of_bin_files = Message.bytesToInt(app_datas, 0x1C);
        // Each table entry takes 16 bytes after the 0x20-byte header, so the count is capped to
        // fit; a 0x1000-byte image allows at most (0x1000-0x20)/16 = 254 entries.
        if (num_of_bin_files < 0 || num_of_bin_files > (app_size - 0x20) / 16)
        {
            return -1;
        }

        bin_files = new Bin_file[num_of_bin_files];

        try
        {
            for(int i=0;i<num_of_bin_files;i++)
            {
                Bin_file one_file = new Bin_file();

                // Entry layout is a 4-byte name with NULs stripped, then addr, size and checksum
                // at offsets +4, +8 and +12.
                one_file.name = new String(Arrays.copyOfRange(app_datas,0x20+16*i, 0x24+16*i)).replaceAll("\0","");
                one_file.addr = Message.bytesToInt(app_datas, 0x24+16*i);
                one_file.size = Message.bytesToInt(app_datas, 0x28+16*i);
                one_file.check_sum = Message.bytesToInt(app_datas, 0x2c+16*i);

                if(one_file.size>0)
                {
                    // Only the low 24 bits of addr are used as the offset, so 0x08001000 gives
                    // 0x1000. Entries with size zero or less keep data null.
                    int start = (one_file.addr&0xffffff);
                    if(start > app_size || one_file.size > app_size - start)
                    {
                        return -1;
                    }
                    one_file.data = Arrays.copyOfRange(app_datas, start, start+one_file.size);
                }

                bin_files[i] = one_file;
            }
        }
        catch (Exception ex)
        {
            // Any exception thrown while reading the table makes decoding fail.
            return -1;
        }

        ArrayList<Byte> build = new ArrayList<>();

        //get build date
        int index_date = (build_date_addr & 0xffffff);
        // The date string runs to the first NUL, and a missing terminator before the image end is
        // rejected.
        while(index_date < app_size && app_datas[index_date]!=0){
            build.add(app_datas[index_date]);
            index_date += 1;
        }
        if(index_date >= app_size){
            return -1;
        }
        this.build_date = new String(Message.toPrimitives(build));

        //get build time
        build.clear();
        int index_time = (build_time_addr & 0xffffff);
        while(index_time < app_size && app_datas[index_time]!=0){
            build.add(app_datas[index_time]);
            index_time += 1;
        }
        if(index_time >= app_size){
            return -1;
        }
        this.build_time = new String(Message.toPrimitives(build));

        return 0;
    }

    public int try_decode(String file)
    {
        byte[] app_data;
    	try
    	{
            FileInputStream in = new FileInputStream(file);

            File path = new File(file);
            // The buffer is sized from the file length, cast to int.
            app_data = new byte[(int) path.length()];

            in.read(app_data);
        }
    	catch (Exception ex)
    	{
            return -1;
        }

    	return try_decode(app_data);
    }

    public int try_decode(InputStream file_stream)
    {
    	ArrayList<Byte> byte_datas = new ArrayList<>();
    	try
    	{
    	    byte[] buffer = new byte[512];
    	    int reads_size = 0;
    	    // Reads 512-byte chunks until end of stream, boxing each byte into the list.
    	    while((reads_size = file_stream.read(buffer))!=-1){
    	    	for(int i=0;i<reads_size;i++)
    				byte_datas.add(buffer[i]);
            }
        }
    	catch (Exception ex)
    	{
            return -1;
        }

    	return try_decode(Message.toPrimitives(byte_datas));
    }
}

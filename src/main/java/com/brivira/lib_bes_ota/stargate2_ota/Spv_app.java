package com.brivira.lib_bes_ota.stargate2_ota;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Spv_app {
    public byte[] app_datas;//app的所有数据
    public int app_size;//app的size
    public int tag_magic;//magic值，有固定的值，用于校验
    public int encrypt_addr;//app数据加密地址
    public int user_flag;//标志位
    public int encrypt_size;//app数据加密size
    public int build_date_addr;//build地址
    public String build_date;//build日期
    public int build_time_addr;//build时间地址
    public String build_time;//build时间
    public int num_of_bin_files;//包含多少个bin文件
    public Bin_file[] bin_files;//bin文件列表

    private final int const_tag_magic = 0x40565053;//magic固定值

    public int try_decode(byte[] datain) {
        if (datain.length < 4 * 1024)//如果app小于4k，显然格式上就有问题
            return -1;

        app_datas = datain;
        app_size = app_datas.length;//app的size

        tag_magic = Message.bytesToInt(app_datas, 4);//解析magic值
        if (tag_magic != const_tag_magic) {//判断是否固定值，不是则不是stargate2的app数据
            return -1;//return -1
        }

        encrypt_addr = Message.bytesToInt(app_datas, 8);//解析出加密地址
        user_flag = Message.bytesToInt(app_datas, 12);//解析user_flag

        if ((user_flag & (~0xff)) != 0x4f414d00)
            return -1;

        encrypt_size = Message.bytesToInt(app_datas, 16);//解析出加密size
        build_date_addr = Message.bytesToInt(app_datas, 20);//解析出build地址
        build_time_addr = Message.bytesToInt(app_datas, 24);//解析出时间地址
        num_of_bin_files = Message.bytesToInt(app_datas, 28);//解析出bin文件个数
        if (num_of_bin_files < 0 || num_of_bin_files > (app_size - 32) / 16)
            return -1;
        bin_files = new Bin_file[num_of_bin_files];//bin文件列表初始化

        try {
            for (int i = 0; i < num_of_bin_files; i++) {//解析bin文件
                Bin_file bin_file = new Bin_file();//bin对象
                bin_file.name = new String(Arrays.copyOfRange(app_datas, 32 + i * 16, 32 + i * 16 + 4)).replaceAll("\u0000", "");//解析出名字
                bin_file.addr = Message.bytesToInt(app_datas, 32 + i * 16 + 4);//解析出地址
                bin_file.size = Message.bytesToInt(app_datas, 32 + i * 16 + 8);//解析出size
                bin_file.check_sum = Message.bytesToInt(app_datas, 32 + i * 16 + 12);//解析出检验和
                if (bin_file.size > 0) {//如果大小大于0，获取bin文件的data
                    if ((bin_file.addr & 0xffffff) > app_size || bin_file.size > app_size - (bin_file.addr & 0xffffff))
                        return -1;
                    bin_file.data = Arrays.copyOfRange(app_datas, bin_file.addr & 0xffffff, (bin_file.addr & 0xffffff) + bin_file.size);
                }

                bin_files[i] = bin_file;//添加到bin文件列表
            }
        }
        catch(Exception e)
        {
            return -1;
        }

        ArrayList<Byte> oBytes = new ArrayList<Byte>();//动态数组
        int offset = 0;//默认为0
        offset = build_date_addr & 0x00ffffff;//解析build_date的信息
        if (offset >= app_size)
            return -1;
        while (offset < app_size && this.app_datas[offset] != 0)//开始赋值
        {
            oBytes.add(this.app_datas[offset]);
            offset++;
        }
        byte[] bytes = Message.toPrimitives(oBytes);//转换为byte数组
        build_date = new String(bytes);//保存date
        oBytes.clear();

        offset = build_time_addr & 0x00ffffff;//解析build_time的信息
        if (offset >= app_size)
            return -1;
        while (offset < app_size && this.app_datas[offset] != 0)//开始赋值
        {
            oBytes.add(this.app_datas[offset]);
            offset++;
        }
        bytes = Message.toPrimitives(oBytes);
        build_time = new String(bytes);

        return 0;//返回
    }

    public int try_decode(String file) {
        InputStream is;
        byte[] bytes;
        try {
            is = new FileInputStream(file);
            bytes = new byte[(int) (new File(file).length())];
            is.read(bytes);
        } catch (Exception e) {
            return -1;
        }

        return try_decode(bytes);
    }

    public int try_decode(InputStream instream) {
        ArrayList<Byte> oBytes = new ArrayList<Byte>();
        int nSize = -1;
        try {
            byte[] buff = new byte[512];
            while ((nSize = instream.read(buff)) != -1) {
                for (int i = 0; i < nSize; i++) {
                    oBytes.add(buff[i]);
                }
            }
        } catch (Exception e) {
            return -1;
        }

        byte[] bytes = Message.toPrimitives(oBytes);
        return try_decode(bytes);
    }

}

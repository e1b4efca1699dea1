package com.brivira.lib_bes_ota.stargate2_ota;

/**
 * One bin entry of an app image; data stays null when size is zero.
 */
public class Bin_file {
    public String name;//bin文件名
    public int addr;//bin文件地址
    public int size;//bin文件size
    public int check_sum;//bin文件校验和
    public byte[] data;//bin文件数据
}

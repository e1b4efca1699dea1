package com.garnerel.ota_update.usblib.utils;

public class FileUtils {
    //USB 升级日志文件名（在应用 files 目录下）
    public static final String USB_OTA_FILE = "usb_ota.log";
}

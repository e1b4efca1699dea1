/*
 * Appends one "time tag message" line per call to a file in the app's files directory. The method
 * is synchronized, so callers in this process write whole lines one at a time, and a failed open
 * or write is dropped without notice.
 */
package com.garnerel.ota_update.usblib.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {

    /**
     * 追加一行日志到应用 files 目录下的 fileName
     */
    public static synchronized void writeComm(String tag, String fileName, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(Utils.getApp().getFilesDir(), fileName), true)) {
            writer.write(time + " " + tag + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}

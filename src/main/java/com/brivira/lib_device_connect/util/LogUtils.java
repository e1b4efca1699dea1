package com.brivira.lib_device_connect.util;

import android.util.Log;

/**
 * All logging goes through one tag and stays silent until init(true) is called.
 */
public class LogUtils {

    private static final String TAG = "DEVICE_CONNECTOR";
    /**
     * Defaults to false, so nothing is written before init.
     */
    private static boolean debug = false;

    private LogUtils() {}

    /**
     * 初始化日志设置
     *
     * @param debug 是否开启调试模式
     */
    public static void init(boolean debug) {
        LogUtils.debug = debug;
    }

    /**
     * 信息级别日志
     *
     * @param msg 日志消息
     */
    public static void i(String msg) {
        // Level methods return before building any log call when debug is off.
        if (!debug) { return; }
        Log.i(TAG, msg);
    }

    /**
     * 警告级别日志
     *
     * @param msg 日志消息
     */
    public static void w(String msg) {
        if (!debug) { return; }
        Log.w(TAG, msg);
    }

    /**
     * 错误级别日志
     *
     * @param msg 日志消息
     */
    public static void e(String msg) {
        if (!debug) { return; }
        Log.e(TAG, msg);
    }

    /**
     * 错误级别日志，带异常信息
     *
     * @param msg 日志消息
     * @param e   异常对象
     */
    public static void e(String msg, Exception e) {
        if (!debug) { return; }
        Log.e(TAG, msg, e);
    }

    public static boolean isDebug() {
        return debug;
    }

}

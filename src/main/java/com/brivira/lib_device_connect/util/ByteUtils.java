/*
 * Converts between hex text and byte arrays: hexStringToByteArr parses text such as "0a 1B" into
 * bytes, and the two reverse methods render each byte as a two-digit pair. byteArrToHexString
 * joins the pairs with spaces in uppercase, while byteArrToHexStrArr returns them as a lowercase
 * array. Any bad parsing input is logged as a warning and yields an empty array rather than null.
 */
package com.brivira.lib_device_connect.util;

public class ByteUtils {

    /**
     * 将十六进制字符串转换为字节数组
     *
     * @param strHex 十六进制字符串
     * @return 字节数组
     */
    public static byte[] hexStringToByteArr(String strHex) {

        if (strHex == null || strHex.isEmpty()) {
            LogUtils.w("hexStringToByteArr: 输入字符串为空");
            return new byte[0];
        }

        // Whitespace is removed before the length check, so "0A 1B" counts as four digits and
        // gives {0x0A, 0x1B}, while "12 3" becomes odd-length and returns empty.
        String stripped = strHex.replaceAll("\\s+", ""); // 去除空格
        String hexString = stripped.toUpperCase();

        if (hexString.length() % 2 != 0) {
            LogUtils.w("hexStringToByteArr: 十六进制字符串长度不是偶数: " + hexString);
            return new byte[0]; // 返回空数组而非null
        }

        // 验证字符合法性
        if (!hexString.matches("^[0-9A-F]+$")) {
            LogUtils.w("hexStringToByteArr: 包含无效的十六进制字符: " + hexString);
            return new byte[0];
        }

        try {
            int byteLen = hexString.length() / 2;
            byte[] bs = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                String tmpHexStr = hexString.substring(i * 2, i * 2 + 2);
                // parseInt yields 0..255 and the byte cast wraps values above 127, so "FF" is
                // stored as -1.
                bs[i] = (byte) Integer.parseInt(tmpHexStr, 16);
            }
            return bs;
        } catch (NumberFormatException e) {
            LogUtils.w("hexStringToByteArr: 解析十六进制字符串失败: " + strHex + " " + e);
            return new byte[0];
        } catch (Exception e) { // 捕获其他可能的异常
            LogUtils.w("hexStringToByteArr: 转换过程中发生未知错误: " + strHex + " " + e);
            return new byte[0];
        }
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param arr 字节数组
     * @return 十六进制字符串
     */
    public static String byteArrToHexString(byte[] arr) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, and adding 0x100 forces three
            // digits so the leading zero survives: 0x0A gives "10a", and characters 1..3 give
            // "0a".
            String hex = Integer.toString((arr[i] & 0xFF) + 0x100, 16);
            ret.append(hex, 1, 3); //获取16进制最后两位
            if (i < arr.length - 1) { ret.append(" "); }
        }
        // Uppercasing is done once at the end, so {10, -1} yields "0A FF"; an empty array yields
        // "".
        return ret.toString().toUpperCase();
    }

    public static String[] byteArrToHexStrArr(byte[] arr) {
        String[] ret = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            String hex = Integer.toString((arr[i] & 0xFF) + 0x100, 16);
            // Same padding as above, but entries stay lowercase and unseparated, so -1 gives "ff".
            ret[i] = hex.substring(1, 3);
        }
        return ret;
    }

}

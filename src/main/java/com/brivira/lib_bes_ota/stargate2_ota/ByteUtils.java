/*
 * Static converters between hex text and byte arrays, with each byte mapped to exactly two hex
 * digits.
 */
package com.brivira.lib_bes_ota.stargate2_ota;

public class ByteUtils {

    public static byte[] hexStringToByteArr(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Takes two digits per byte, so an odd trailing digit is dropped. Values above 7F wrap
            // to negative bytes: "FF" parses to 255 and byteValue gives -1.
            result[i] = (byte) (Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue());
        }
        return result;
    }

    public static String byteArrToHexString(byte[] byteArr) {
        StringBuilder upgradedThree = new StringBuilder();
        for (int i = 0; i < byteArr.length; i++) {
            // Adding 0x100 forces three digits, and substring(1) keeps a zero-padded pair. For
            // example, 0x0A becomes "10a" and then "0a".
            String hex = Integer.toString((byteArr[i] & 0xFF) + 0x100, 16).substring(1);
            upgradedThree.append(hex);
            if (i < byteArr.length - 1) {
                upgradedThree.append(" ");
            }
        }
        // Bytes are space-separated with no trailing space, and the letters are uppercased only
        // here.
        return upgradedThree.toString().toUpperCase();
    }

    public static String[] byteArrToHexStrArr(byte[] byteArr) {
        String[] result = new String[byteArr.length];
        for (int i = 0; i < byteArr.length; i++) {
            // Same padding trick as above, but each pair stays lowercase in its own array slot.
            String hex = Integer.toString((byteArr[i] & 0xFF) + 0x100, 16).substring(1);
            result[i] = hex;
        }
        return result;
    }

}

/*
 * Turns a code string into an AES-128 key, and decrypts a whole file with it into a new temporary
 * file in the same folder. md516 supplies the key that decryptFileAES expects; the caller gets the
 * new file or null.
 */
package com.garnerel.ota_update.usblib.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 固件文件解密：AES/ECB/PKCS5Padding，密钥为校验码的 16 位 MD5
 */
public class FileEncryptorUtils {

    /**
     * 16 位 MD5：code（UTF-8）的 MD5 小写十六进制串的第 9~24 个字符，其 ASCII 字节作为 AES-128 密钥
     */
    public static byte[] md516(String code) {
        // The 32-character hex digest is put into lower case before characters 8 to 23 are cut
        // out, so the same code always gives the same 16 ASCII bytes, which make a 128-bit key.
        return EncryptUtils.encryptMD5ToString(code.getBytes(StandardCharsets.UTF_8))
                .toLowerCase(Locale.ROOT).substring(8, 24).getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * 解密到同目录下的新文件；密钥不对或文件损坏时返回 null
     */
    public static File decryptFileAES(File in, byte[] key) {
        File out = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            // The whole file is held in memory. A wrong key usually fails the padding check here
            // and lands in the catch.
            byte[] plain = cipher.doFinal(Files.readAllBytes(in.toPath()));
            out = File.createTempFile("dec", ".bin", in.getParentFile());
            Files.write(out.toPath(), plain);
            return out;
        } catch (Exception e) {
            // A temp file that was created before the write failed is deleted, so no partial
            // output is left beside the input.
            if (out != null) {
                out.delete();
            }
            return null;
        }
    }
}

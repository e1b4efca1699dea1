/*
 * Parses date text, validates contact input, and reads hex fields from space-separated byte
 * strings.
 */
package com.brivira.android.app.ext

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import java.text.SimpleDateFormat
import java.util.Locale

fun String.dateStr2TimeStamp(): Long {
    val simpleDateFormat = SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.getDefault())
    // Text that does not match the pattern makes parse throw instead of returning 0; times use the
    // default zone.
    val parse = simpleDateFormat.parse(this)
    return parse?.time ?: 0L
}

fun verifyPhoneOrEmail(phoneEmail: String): Boolean {
    if (TextUtils.isEmpty(phoneEmail)) {
        return false
    }
    return RegexUtils.isMobileExact(phoneEmail) || RegexUtils.isEmail(phoneEmail)
}

fun String.hexToSignedDecimal(): Int {
    val unsignedValue = this.toInt(16) and 0xFFFF // 转换为无符号 16 位整数
    // "FFFE" gives 65534, which has bit 0x8000 set, so the result is -2; "1FFFF" masks to 0xFFFF
    // and gives -1.
    return if (unsignedValue and 0x8000 != 0) {
        // 如果 hexString 是负数（即最高位为1，表示负数）
        unsignedValue - 0x10000 // 减去 0x10000 以获得负数的十进制表示
    } else {
        unsignedValue // 如果 hexString 是正数，直接返回无符号值
    }
}

fun String.extractHexSubstring(target: String, length: Int = 2): String {
    val v1 = this.replace(" ", "")
    val v2 = target.replace(" ", "")
    val index = v1.indexOf(v2)

    // Spaces are stripped from both, so "AA BB CC" with target "BB" yields "CC"; a missing target
    // or too little data gives "".
    if (index != -1 && index + v2.length + length <= v1.length) {
        return v1.substring(index + v2.length, index + v2.length + length)
    } else {
        return ""
    }
}

fun String.hexToAscii(): String {
    // The whole string becomes one char, so "41" gives "A".
    return this.toInt(16).toChar().toString()
}


fun String.insertBeforeLastNumberSimple(insertStr: String): String {
    val trimmedStr = this.trim()
    val words = trimmedStr.split(" ")
    // A token count divisible by three gets insertStr appended; otherwise it goes before the last
    // token, so "1 2" gives "1 x 2".
    if (words.size % 3 == 0) {
        return "${this.trim()} $insertStr"
    }
    val lastSpaceIndex = trimmedStr.lastIndexOf(' ')

    if (lastSpaceIndex == -1) return this // 如果没有空格，直接返回原字符串

    val before = trimmedStr.substring(0, lastSpaceIndex)
    val lastValue = trimmedStr.substring(lastSpaceIndex + 1)

    return "$before $insertStr $lastValue"
}

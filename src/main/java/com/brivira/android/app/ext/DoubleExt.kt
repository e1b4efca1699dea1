/*
 * Formats byte counts, distances and durations as display text, and rounds doubles so that whole
 * results come back as Int. The size and distance formatters pick a unit by threshold, then use
 * keepDecimals to show two fixed places. The convert-if-possible helpers round first, then test
 * the remainder modulo 1.
 */
package com.brivira.android.app.ext

import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.pow

fun Int.memorySizeConvert(): String {
    val num = this.toLong()
    return when {
        // Anything under one MB, including zero and negatives, falls to the else branch and shows
        // "---".
        num >= MemoryConstants.MB && num < MemoryConstants.GB -> ConvertUtils.byte2MemorySize(
            num,
            MemoryConstants.MB
        ).keepDecimals(2) + "MB"

        num >= MemoryConstants.GB -> ConvertUtils.byte2MemorySize(
            num,
            MemoryConstants.GB
        ).keepDecimals(2) + "GB"

        else -> {
            "---"
        }
    }
}

fun Long.memorySizeConvert(): String {
    return when {
        // Unlike the Int version, sizes under one MB, negatives included, are shown in KB.
        this < MemoryConstants.MB -> ConvertUtils.byte2MemorySize(this, MemoryConstants.KB).keepDecimals(2) + "KB"
        this >= MemoryConstants.MB && this < MemoryConstants.GB -> ConvertUtils.byte2MemorySize(
            this,
            MemoryConstants.MB
        ).keepDecimals(2) + "MB"

        this >= MemoryConstants.GB -> ConvertUtils.byte2MemorySize(
            this,
            MemoryConstants.GB
        ).keepDecimals(2) + "GB"

        else -> {
            "---"
        }
    }
}

fun Double.distanceConvert(): String {
    // NaN fails both comparisons and lands on "---"; 1500.0 gives "1.50km".
    return when {
        this < 1000 -> this.keepDecimals(2) + "m"
        this >= 1000 -> (this / 1000).keepDecimals(2) + "km"
        else -> {
            "---"
        }
    }
}

fun Double.keepDecimals(decimalPoint: Int): String {
    // BigDecimal(Double) keeps the exact binary value, so HALF_EVEN only acts on true ties; NaN or
    // infinity throws.
    return BigDecimal(this).setScale(decimalPoint, RoundingMode.HALF_EVEN).toPlainString()
}

fun Int.formatSeconds(): String {
    // 3725 gives "01:02:05"; hours are not capped at 24.
    return String.format("%02d:%02d:%02d", this / (60 * 60), (this % (60 * 60)) / 60, this % 60)
}

fun Long.millisFormatTime(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Reads the Int as milliseconds and shows only minutes and seconds in UTC, so 3725000 gives
 * "02:05".
 */
fun Int.formatTime(): String {
    val dateFormat = SimpleDateFormat("mm:ss")
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(Date(this.toLong()))
}

fun Double.roundToOneDecimalPlace(reservedDigits: Int = 1): Double {
    val scale = 10.0.pow(reservedDigits.toDouble())
    // Math.round rounds halves upward, so 1.25 with one digit becomes 12.5, then 13, then 1.3.
    return Math.round(this * scale) / scale * 1.0
}

fun Double.convertDoubleToIntIfPossible(): Number {
    val d = this.roundToOneDecimalPlace()
    val n = if (d % 1 == 0.0) {
        d.toInt()
    } else {
        d
    }
    return n
}

fun Double.convertDoubleToIntIfPossible(reservedDigits: Int): Number {
    val d = this.roundToOneDecimalPlace(reservedDigits)
    val n = if (d % 1 == 0.0) {
        d.toInt()
    } else {
        d
    }
    return n
}

fun Double.roundToTwoDecimalPlace(): Double {
    return Math.round(this * 100) / 100.0
}

fun Double.convertDoubleToIntIfPossible2(): Number {
    val d = this.roundToTwoDecimalPlace()
    val n = if (d % 1 == 0.0) {
        d.toInt()
    } else {
        d
    }
    return n
}

fun Double.removeDecimalPoint(): Number {
    // No rounding happens here, so 3.0 becomes 3 but 3.0000001 stays a Double.
    return if (this % 1 == 0.0) {
        this.toInt()
    } else {
        this
    }
}

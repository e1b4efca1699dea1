/*
 * Decides whether a newer version exists by comparing dotted numeric version strings part by part.
 * isNeedUpdate compares the installed app's version name with a given one, while
 * availableNewVersion compares two given strings after stripping every character except digits and
 * dots. Both treat missing trailing parts as zero, so "1.2" equals "1.2.0".
 */
package com.brivira.android.app.util

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import kotlin.math.max

object VersionHelper {
    fun isNeedUpdate(latestVersion: String): Boolean {
        if (TextUtils.isEmpty(latestVersion)) return false

        val currentVersion = AppUtils.getAppVersionName()

        // If any part of either string is not numeric, parseVersion returns an empty array, which
        // compares as all zeros. For example, current "1.0-beta" against latest "1.0.1" reports an
        // update.
        val current = parseVersion(currentVersion)
        val new = parseVersion(latestVersion)

        val maxLength = max(current.size, new.size)

        for (i in 0 until maxLength) {
            val currentPart = if (i in current.indices) current[i] else 0
            val newPart = if (i in new.indices) new[i] else 0

            // The first differing part decides the result. For example, current 1.10.0 against
            // latest 1.9.5 stops at index 1 because 9 < 10, and returns false.
            if (newPart > currentPart) return true
            if (newPart < currentPart) return false
        }

        return false
    }

    // 解析失败时返回空数组
    private fun parseVersion(version: String): IntArray {
        return try {
            // A single bad part, such as the empty part in "1..2" or after a trailing dot, throws
            // and discards the whole version.
            version.split(".")
                .map { it.toInt() }
                .toIntArray()
        } catch (e: Exception) {
            IntArray(0)
        }
    }

    /**
     * 判断网络上的版本号是否比当前版本号新
     * @param currentVersion 当前版本
     * @param networkVersion 网络版版本
     */
    fun availableNewVersion(currentVersion: String, networkVersion: String): Boolean {
        // Stripping turns "v1.2.3-rc" into "1.2.3".
        val current = currentVersion.replace("[^\\d.]".toRegex(), "")
        val network = networkVersion.replace("[^\\d.]".toRegex(), "")
        // 分割版本号
        val currentParts: List<Int> = current.split(".").mapNotNull { it.toIntOrNull() }

        val networkParts: List<Int> = network.split(".").mapNotNull { it.toIntOrNull() }

        // 比较版本号
        val length: Int = max(currentParts.size, networkParts.size)

        for (i in 0 until length) {
            val networkPart =
                if (i < networkParts.size) networkParts.get(i) else 0
            val currentPart =
                if (i < currentParts.size) currentParts.get(i) else 0
            if (networkPart > currentPart) {
                return true
            }
            if (networkPart < currentPart) {
                return false
            }
        }

        // 两个版本号完全相同时
        return false
    }
}

/*
 * Maps language choices to a numeric code and a display text, and the text is resolved once, when
 * the enum is first used.
 */
package com.brivira.android.data.model.enums

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import java.util.Objects

enum class LanguageType(val value: Int, val text: String) {
    ZH(0, Objects.requireNonNull(StringUtils.getString(R.string.zh), "getString(...) must not be null")),
    ZHHANT(1, Objects.requireNonNull(StringUtils.getString(R.string.zhHant), "getString(...) must not be null")),
    EN(2, Objects.requireNonNull(StringUtils.getString(R.string.en), "getString(...) must not be null")),
    JAPANESE(3, Objects.requireNonNull(StringUtils.getString(R.string.japanese), "getString(...) must not be null"));

    companion object {
        /**
         * Returns null for codes outside 0–3; for example, 2 gives EN and 4 gives null.
         */
        fun fromValue(value: Int): LanguageType? {
            return LanguageType.values().find { it.value == value }
        }
    }
}

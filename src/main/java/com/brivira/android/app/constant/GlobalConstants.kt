package com.brivira.android.app.constant

import com.blankj.utilcode.util.AppUtils

/**
 * umengKey is picked once, from the debug flag, when this object is first used.
 */
object GlobalConstants {
     //---------------user guide help document URL ID Start----------------------
    val ENGLISH_HELP_DOCUMENT: String = "10"
    val JAPANESE_HELP_DOCUMENT: String = "11"
    val CHINESE_HELP_DOCUMENT: String = "12"
    val ECHO_QUICK_USER_GUIDE_ID: String = "15" // echo quick start Card ID
    val MINO_QUICK_USER_GUIDE_ID: String = "19" // mino quick start card ID
    //---------------user guide help document URL ID End----------------------
    val umengKey =
        if (AppUtils.isAppDebug()) {
            ""
        } else {
            "YOUR_UMENG_APP_KEY"
        }
    /**
     * Sent as the channel value.
     */
    const val UmengChancel = "Android"
}

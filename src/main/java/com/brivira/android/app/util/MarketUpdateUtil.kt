/*
 * Opens this app's store listing, preferring an installed store app over the web page.
 */
package com.brivira.android.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketUpdateUtil {

    /**
     * 打开应用商店中本应用的页面，没有应用商店时用浏览器打开
     */
    fun goToMarket(context: Context) {
        val packageName = context.packageName
        try {
            // The market scheme needs an app that handles it; without one,
            // ActivityNotFoundException leads to the web URL.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}

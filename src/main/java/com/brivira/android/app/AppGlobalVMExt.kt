package com.brivira.android.app

//Java 风格的取法（App.kt 的 AppKt 已有 getMAppGlobalVM 这个 getter，故放在此文件）
fun getMAppGlobalVM(): AppGlobalVM = mAppGlobalVM

package com.brivira.android.app

val mAppGlobalVM: AppGlobalVM by lazy { AppGlobalVM() }

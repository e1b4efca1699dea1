package com.brivira.android.app.network

//函数写法（NetworkApiKt 中已有 apiService 的 getter，故放在此文件）
fun getApiService(): ApiService = apiService

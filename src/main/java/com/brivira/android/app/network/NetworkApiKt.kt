/*
 * Exposes one lazily built, thread-safe ApiService, bound to SERVER_URL as read at first access.
 */
@file:JvmName("NetworkApiKt")

package com.brivira.android.app.network

import kotlin.LazyThreadSafetyMode

val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.SERVER_URL)
}

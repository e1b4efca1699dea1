package com.brivira.lib_base.base

import android.content.Context

/**
 * 获取全局 Context（与 appContext 分文件，避免 JVM 上 getAppContext() 签名冲突）
 */
fun getAppContext(): Context = appContext

/*
 * Application entry point that, when the process starts, stores itself as the shared app context.
 * It then sets up activity tracking, the utility library, MMKV storage and LoadSir's error and
 * empty page callbacks, all before any screen runs.
 */
package com.brivira.android.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.brivira.android.app.loadCallBack.EmptyCallback
import com.brivira.android.app.loadCallBack.ErrorCallback
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.lifecycle.KtxActivityManger
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV

/**
 * This single global instance is built directly on first access rather than taken from any
 * Activity's ViewModelStore, so it is not tied to one screen's lifecycle.
 */
val mAppGlobalVM: AppGlobalVM by lazy { AppGlobalVM() }

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        //Activity 栈管理
        registerActivityLifecycleCallbacks(KtxActivityManger.activityLifecycleCallbacks)
        //工具类（设备连接模块通过 Utils.getApp() 取 Context）
        Utils.init(this)
        MMKV.initialize(this)
        //界面加载状态：空数据、错误
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .commit()
    }
}

/*
 * Keeps a list of live activities ordered so that the most recently created or resumed one is
 * last, which currentActivity reads. The list is filled only after activityLifecycleCallbacks is
 * registered with the application.
 */
package com.brivira.lib_base.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity 管理：App 启动时 registerActivityLifecycleCallbacks(KtxActivityManger.activityLifecycleCallbacks)
 */
object KtxActivityManger {

    /**
     * Holds strong references to the activities until onActivityDestroyed removes them.
     */
    private val activities = mutableListOf<Activity>()

    //当前（最上层）Activity
    val currentActivity: Activity?
        get() = activities.lastOrNull()

    val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            //回到前台的 Activity 移到最上层
            activities.remove(activity)
            // Example: with the list [A, B], A resuming gives [B, A], so currentActivity becomes
            // A.
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}

/*
 * Lets callers start an Activity while ignoring a repeat launch of the same target inside a short
 * time window. It keeps one shared record of the last target class name and launch time.
 * startTargetActivity checks and updates that record, startTargetActivityAndFinish builds on it,
 * and the other two methods clear the record or change the window.
 */
package com.brivira.android.app.util

import android.app.Activity
import android.content.Intent

/**
 * Activity跳转防重复工具类
 * 防止快速重复点击导致的多次跳转问题
 */
object ActivityJumpUtil {
    
    // 记录最后一次跳转的Activity名称和时间
    private var lastActivityName: String? = null
    private var lastJumpTime: Long = 0
    /**
     * Window in milliseconds within which a second launch of the same target is refused; only
     * setMinInterval changes it.
     */
    private var MIN_INTERVAL: Int = 800
    /**
     * 安全跳转到目标Activity
     * @param currentActivity 当前Activity
     * @param targetIntent 目标Intent
     * @return 是否成功跳转
     */
    fun startTargetActivity(currentActivity: Activity, targetIntent: Intent): Boolean {
        // An Intent with no explicit component, such as one that only names an action, is refused
        // here without being started.
        val targetActivityName = targetIntent.component?.className ?: return false
        val currentTime = System.currentTimeMillis()
        
        // 检查是否重复跳转
        if (targetActivityName == lastActivityName && 
            (currentTime - lastJumpTime) < MIN_INTERVAL) {
            // A refused launch leaves the record unchanged, so the window runs from the last
            // launch that went through. With an 800 ms window, a launch of A at 1000 and another
            // of A at 1500 gives 500 < 800, so it is refused; a launch of B at 1500 goes through.
            return false
        }
        
        // 更新记录
        lastActivityName = targetActivityName
        lastJumpTime = currentTime
        
        // 执行跳转
        currentActivity.startActivity(targetIntent)
        return true
    }
    
    /**
     * 安全跳转到目标Activity并关闭当前Activity
     * @param currentActivity 当前Activity
     * @param targetIntent 目标Intent
     * @return 是否成功跳转
     */
    fun startTargetActivityAndFinish(currentActivity: Activity, targetIntent: Intent): Boolean {
        val success = startTargetActivity(currentActivity, targetIntent)
        if (success) {
            // The current Activity is finished only when the launch went through, so a refused
            // repeat keeps the user on the same screen.
            currentActivity.finish()
        }
        return success
    }
    
    /**
     * 重置跳转记录
     */
    fun resetJumpRecord() {
        lastActivityName = null
        lastJumpTime = 0
    }
    
    /**
     * 设置最小间隔时间
     * @param interval 时间间隔（毫秒）
     */
    fun setMinInterval(interval: Int) {
        // Values under 100 are ignored and the previous window stays.
        if (interval >= 100) { // 最小100ms
            MIN_INTERVAL = interval
        }
    }
}

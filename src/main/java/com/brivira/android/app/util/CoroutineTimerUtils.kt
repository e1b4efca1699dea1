/*
 * Runs delayed and repeating coroutine tasks on the main dispatcher and tracks each launched Job
 * under a string id in a concurrent map, so callers can cancel one task by the id they get back or
 * cancel all of them. Every task is a child of one SupervisorJob, so a failing task does not
 * cancel the others. Starting a periodic task first cancels every tracked task. Once shutdown has
 * run, the shared parent job stays cancelled.
 */
package com.brivira.android.app.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CoroutineTimerUtils {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val tasks = ConcurrentHashMap<String, Job>()

    /**
     * 延迟执行
     * @param delay 延迟时间
     * @param timeUnit 时间单位
     * @param taskId 任务ID（可选）
     * @param block 要执行的代码块
     * @return 任务ID
     */
    fun executeDelayed(
        delay: Long,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        taskId: String = generateTaskId(),
        block: suspend CoroutineScope.() -> Unit
    ): String {
        // The delay is converted to milliseconds, so 2 with TimeUnit.SECONDS waits 2000 ms before
        // block runs.
        val job = scope.launch {
            delay(timeUnit.toMillis(delay))
            block()
        }

        // Reusing an id replaces the map entry without cancelling the earlier job, which then can
        // no longer be reached through cancelTask.
        tasks[taskId] = job
        return taskId
    }

    /**
     * 定时重复执行
     * @param initialDelay 首次延迟
     * @param period 执行间隔
     * @param timeUnit 时间单位
     * @param taskId 任务ID（可选）
     * @param block 要执行的代码块
     * @return 任务ID
     */
    fun executePeriodically(
        initialDelay: Long,
        period: Long,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        taskId: String = generateTaskId(),
        block: suspend CoroutineScope.() -> Unit
    ): String {
        // This cancels every tracked task, delayed ones included, so at most one periodic loop
        // started here stays tracked at a time.
        cancelAllTasks()
        val job = scope.launch {
            // 首次延迟
            delay(timeUnit.toMillis(initialDelay))

            // Stops quietly if the task was cancelled right after the first delay, before block
            // runs.
            if (!this.isActive) return@launch

            block() // 首次执行

            // 重复执行
            while (true) {
                // The period is counted from the end of each block call, so a slow block stretches
                // the spacing between runs.
                delay(timeUnit.toMillis(period))

                if (!this.isActive) return@launch

                block()
            }
        }

        tasks[taskId] = job
        return taskId
    }

    /**
     * 取消指定任务
     * @param taskId 任务ID
     */
    fun cancelTask(taskId: String) {
        tasks[taskId]?.cancel()
        tasks.remove(taskId)
    }

    /**
     * 取消所有任务
     */
    fun cancelAllTasks() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
    }

    /**
     * 关闭管理器
     */
    fun shutdown() {
        cancelAllTasks()
        job.cancel()
    }

    /**
     * Builds an id of the form "<current millis>-<0..1000 inclusive>".
     */
    private fun generateTaskId(): String {
        return "${System.currentTimeMillis()}-${(0..1000).random()}"
    }
}

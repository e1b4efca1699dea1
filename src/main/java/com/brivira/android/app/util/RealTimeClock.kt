/*
 * Records the current time once per second on a background Timer thread, which starts when the
 * object is first used. getCurrentTime returns the Date from the latest tick, and every listener
 * is called on that timer thread.
 */
package com.brivira.android.app.util

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

object RealTimeClock {
    private val timer = Timer()
    private var currentDate = Date()
    private val listeners = CopyOnWriteArrayList<(Date) -> Unit>()

    init {
        timer.schedule(object : TimerTask() {
            override fun run() {
                currentDate = Date()
                listeners.forEach { it.invoke(currentDate) }
            }
        }, 0, 1000)
    }

    fun getCurrentTime(): Date {
        return currentDate
    }

    fun addOnTimeChangedListener(listener: (Date) -> Unit) {
        listeners.add(listener)
    }

    fun removeOnTimeChangedListener(listener: (Date) -> Unit) {
        // Removal matches by equality, so the same lambda instance that was added must be passed.
        listeners.remove(listener)
    }
}

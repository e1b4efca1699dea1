/*
 * Checks that EventLiveData does not replay a value set before an observer subscribes: with the
 * owner already RESUMED, an observer added after "old" must see only "new". The owner is a
 * LifecycleOwner whose own registry goes straight to RESUMED, so the lifecycle never holds
 * delivery back.
 */
package com.brivira.lib_base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.brivira.lib_base.callback.livedata.event.EventLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLiveDataTest {
    @Test
    fun aNewObserverGetsOnlyValuesSetAfterIt() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val live = EventLiveData<String>()
        live.value = "old"
        val got = mutableListOf<String>()
        live.observe(owner) { got += it }
        live.value = "new"
        assertEquals(listOf("new"), got)
    }
}

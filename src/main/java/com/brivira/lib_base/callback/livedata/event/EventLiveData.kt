/*
 * Makes LiveData non-sticky by counting every setValue and letting each observer receive only
 * values whose count is greater than the count at the time it registered.
 */
package com.brivira.lib_base.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件型 LiveData：新注册的观察者不会收到注册之前发送的旧值（非粘性）
 */
class EventLiveData<T> : MutableLiveData<T>() {

    //每次 setValue 加一，观察者只接收注册之后发出的值
    private var eventVersion = 0

    override fun setValue(value: T?) {
        eventVersion++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = eventVersion
        // Example: if eventVersion is 3 at registration, the current value replayed when the owner
        // starts is dropped because 3 > 3 is false; the next setValue raises it to 4 and is
        // delivered.
        super.observe(owner, Observer<T> { if (eventVersion > startVersion) observer.onChanged(it) })
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        // Removes the observer when the fragment's view is destroyed, not when the fragment itself
        // is.
        observe(fragment.viewLifecycleOwner, observer)
    }
}

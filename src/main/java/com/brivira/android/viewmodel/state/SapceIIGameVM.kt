/*
 * Holds game sound-effect binding state: effect names, a device type that defaults to the phone
 * value, a selected index, one-shot reset and change events, and a one-shot String event for EQ
 * data. The visibility and name fields compute from mAppGlobalVM.gameEffectDeviceType on each
 * get(). Without declared dependencies they update only when observers are notified elsewhere.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.IntObservableField
import com.brivira.lib_base.callback.databind.StringObservableField
import com.brivira.lib_base.callback.livedata.event.EventLiveData

class SapceIIGameVM : BaseViewModel() {
    val currentEffect = StringObservableField()

    /** 游戏音效模式名称*/
    var currentGameEffect = StringObservableField()
    val currentDeviceType = IntObservableField(EffectDeviceType.Phone.value)

    val resetEffect = EventLiveData<Boolean>()

    /**
     * Delivers a String payload as a one-shot event, separate from the effect events.
     */
    val eqDataLiveData = EventLiveData<String>()

    /**
     * Starts at -1, before any index is set.
     */
    var selectIndex = ObservableInt().apply {
        set(-1)
    }
    val changeGameEffect = EventLiveData<Boolean>()

    /**
     * Visible only when the global device type is 1, 2 or 3; any other value, such as 0, gives
     * GONE.
     */
    var effectDeviceTypeVisible = object : ObservableInt() {
        override fun get(): Int {
            return if (mAppGlobalVM.gameEffectDeviceType.get() in 1..3) View.VISIBLE else View.GONE
        }
    }

    /**
     * When fromValue returns null, the null name becomes the text "null" through Kotlin's nullable
     * toString.
     */
    var effectDeviceType = object : StringObservableField() {
        override fun get(): String {
            return EffectDeviceType.fromValue(mAppGlobalVM.gameEffectDeviceType.get())?.name.toString()
        }
    }
}

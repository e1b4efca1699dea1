/*
 * Backs a game sound-effect list screen. Its visibility and device-type text are computed from the
 * global device type on each read. The event fields carry one-off signals to observers.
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

class Space2GameListVM : BaseViewModel() {

    val currentEffect = StringObservableField()
    var currentGameEffect:StringObservableField = StringObservableField()

    /**
     * 设备类型为 1~3 时可见，否则隐藏
     */
    var effectDeviceTypeVisible : ObservableInt = object : ObservableInt(){
        // Read fresh from global state each time. For example, 2 gives VISIBLE, while 0 or 4 gives
        // GONE. No change notification is tied to the global value here, so views see a new result
        // only when they read this field again.
        override fun get(): Int {
            val value = mAppGlobalVM.gameEffectDeviceType.get()
            return if (value in 1..3){
                 View.VISIBLE
            } else{
                View.GONE
            }
        }
    }

    /**
     * 手机模式或者Pc/Mac/等
     */
    var effectDeviceType : StringObservableField = object : StringObservableField(){
        // Computed on each read like the field above. An unmatched value yields "null".
        override fun get(): String {
            return EffectDeviceType.fromValue(mAppGlobalVM.gameEffectDeviceType.get())?.name.toString()
        }
    }

    /**
     * Starts at the Phone value of EffectDeviceType.
     */
    val currentDeviceType = IntObservableField().apply { set(EffectDeviceType.Phone.value) }

    /**
     * Event holder for a reset signal. Observers receive each posted Boolean.
     */
    val resetEffect = EventLiveData<Boolean>()

    /** 选择的音效位置**/
    var selectIndex = ObservableInt().apply { set(-1)  }

    /**切换游戏音效**/
    val changeGameEffect = EventLiveData<Boolean>()

}

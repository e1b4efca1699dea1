/*
 * Holds app-wide UI state through the single mAppGlobalVM instance: current device info, raw and
 * parsed data from USB or Bluetooth headphones, the selected sound effect, and many per-feature
 * result flags. Most members are EventLiveData or observable fields with no logic of their own, so
 * other code writes them and observes them. getDeviceName combines the stored device info with the
 * chosen headphone. deviceSendData differs from the rest: an observer is attached as soon as the
 * instance is built, so each value posted to it is saved with saveCustomButtonSetting.
 */
package com.brivira.android.app

import android.hardware.usb.UsbDeviceConnection
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.brivira.android.R
import com.brivira.android.data.CustomButtonBean
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.HeadphoneStatus
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.data.model.EqDataIIR
import com.brivira.android.data.model.FreqGainQBean
import com.brivira.android.data.model.LeftRightMode
import com.brivira.android.data.model.bean.response.UserInfoResponse
import com.brivira.android.data.model.enums.MinoColor
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.bluetooth.saveCustomButtonSetting
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.IntObservableField
import com.brivira.lib_base.callback.databind.StringObservableField
import com.brivira.lib_base.callback.livedata.event.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 一般将需要全局使用的界面相关数据放在这里
 */
class AppGlobalVM : BaseViewModel() {

    //当前设备信息
    var deviceInfo = UnPeekLiveData.Builder<DeviceBean>().setAllowNullValue(true).create()

    //USB/蓝牙耳机接收到的数据
    val deviceReviceArrayData = EventLiveData<Array<String>>()

    //USB/蓝牙耳机接收到的数据
    val deviceReviceData = EventLiveData<String>()

    //USB/蓝牙耳机接收到的数据(8H串口)
    val deviceReviceByteData = EventLiveData<ByteArray>()

    //用户鉴定
    val userInfoResponse: MutableLiveData<UserInfoResponse> by lazy { MutableLiveData<UserInfoResponse>() }

    //耳机连接状态
    val deviceConnectState = EventLiveData<Boolean>()

    val gameEffectDeviceType = IntObservableField()

    /**
     * 选择了可选耳机时返回所选耳机名称，否则返回设备简称
     */
    fun getDeviceName(): String? {
        // Reads the global mAppGlobalVM rather than this, so any instance reports the shared
        // device state.
        val bean = mAppGlobalVM.deviceInfo.value
        val abbreviation = bean?.deviceBaseInfo?.abbreviation
        // Any?.toString() turns a null abbreviation into the text "null", so with no device info
        // and no headphone choice the result is "null", not null.
        val basicName = abbreviation.toString()
        // The chosen headphone is used only when the device allows optional headphones and the
        // value is not the localized "select earphone" placeholder. For example, a selected "X"
        // returns "X", while the placeholder text falls back to the abbreviation.
        return if (DeviceInfoHelper.optionalHeadphones() && mAppGlobalVM.currentHeadPhone.get() != StringUtils.getString(
                R.string.select_earphone
            )
        ) {
            mAppGlobalVM.currentHeadPhone.get()
        } else basicName
    }
    /**
     * The JvmName is needed because the property's default getter would also compile to
     * getDeviceName() and clash with the function above. toString() makes a null result from
     * getDeviceName() read as "null".
     */
    val deviceName: String @JvmName("deviceNameValue") get() = getDeviceName().toString()

    //音效分类
    val soundEffectType = StringObservableField()

    //音效名称
    val soundEffectName = StringObservableField()

    //音效id
    val soundEffectId = StringObservableField()

    //自定义音效的用户名
    val soundEffectUserName = StringObservableField()

    val soundEffectEqData = StringObservableField()
    val currenEffect = EventLiveData<String>()

    val currentEffectDeviceName = StringObservableField()

    //当前选择的耳机
    var currentHeadPhone = StringObservableField()

    //进入古典、流行、游戏音效的eq序列
    val eqNumberIndex = IntObservableField()

    //耳放固件版本
    val decodingEarAmplifierFirmwareVersion = IntObservableField()

    //蓝牙模式检测
    val bluetoothHeadsetMode = EventLiveData<Int>()

    //左右耳机电池电量
    val leftRightHeadphoneBatteryLevel = EventLiveData<HeadphoneBattery>()

    //蓝牙耳机的固件版本
    val bluetoothHeadsetFirmwareVersion: StringObservableField = StringObservableField().apply { set("V0.0.0") }

    //迷你设备 颜色
    val minoColor = EventLiveData<MinoColor>()

    //自定义按键
    val customButtonSet = EventLiveData<CustomButtonBean>()

    //自定义按键指令下发给耳机
    val deviceSendData = EventLiveData<String>().apply {
        // observeForever must be called on the main thread, so it is posted through runOnUiThread.
        // The observer is never removed, and each value it receives starts a new viewModelScope
        // coroutine on the IO dispatcher to save the custom button setting.
        ThreadUtils.runOnUiThread { observeForever { viewModelScope.launch(Dispatchers.IO) { saveCustomButtonSetting(it) } } }
    }

    //左右耳
    val leftRightMode = EventLiveData<LeftRightMode>()

    //左右耳机音量
    val earphoneVolumeValue = EventLiveData<Int>()

    //TWS 等关机记忆 是否启用
    val volMemoryEnable = EventLiveData<Boolean>()

    //是否是适耳模式
    val pleasantEarEnable = EventLiveData<Boolean>()

    //EQ数据 进入下一界面前默认值设置
    val earphoneEqDataIirStr = EventLiveData<EqDataIIR>()

    // 用户EQ选中的下标
    val presetEqIndex = EventLiveData<Int>()

    //EQ 数据设置是否成功
    val eqDataSetCallback = EventLiveData<Boolean>()

    //透明降噪数据设置是否成功
    val transparentNoiseReductionCallback = EventLiveData<Boolean>()

    //音量数据设置是否成功
    val volumeSetCallback = EventLiveData<Boolean>()

    //提示音性质
    val musicTipCallback = EventLiveData<Boolean>()

    //VOI/CVC 是否能够设置（设置关麦和手语是否可以点击）
    val canSetVoice = EventLiveData<Boolean>()

    //关麦开启回调
    val voiceSetSuccess = EventLiveData<Boolean>()

    //8H 耳机混响EQ段数据和回声消除模式
    val echoFreqGainQList = EventLiveData<ArrayList<FreqGainQBean>>()

    //混响/助听 效果是否保存成功
    val echoCustomEffectSaveState = EventLiveData<Boolean>()

    //充电状态
    val headphoneChargingStatus = EventLiveData<Boolean>()

    //BAO-7H 恢复出厂
    val resetAllCallback = EventLiveData<Boolean>()

    //BAO-7H 耳机语言
    val earphoneLanguage = IntObservableField().apply { set(1) }

    //BAO-7H 当前是否为游戏模式
    val isGameMode = EventLiveData<Boolean>()

    //BAO-7H 当前是否为LDAC模式
    val isLDACMode = EventLiveData<Boolean>()

    //BAO-7H 导播 收音机模式 关闭开启  callback
    val revoModeSetCallback = EventLiveData<Boolean>()

    //BAO-7H 充电仓电池剩余电量
    val chargeCompartmentBatteryLevel = EventLiveData<Int>()

    //蓝牙通讯异常
    val bluetoothCommunicationException = EventLiveData<Boolean>()

    //Saber-4 左右耳机状态
    val leftRightHeadphoneStatus = EventLiveData<HeadphoneStatus>()

    //USB 监听
    val usbDeviceConnection = EventLiveData<UsbDeviceConnection>()

    //BAO-5 频响设置值回调
    val dacValueCallback = EventLiveData<Double>()

    //oz126c
    @get:JvmName("currentBluetoothDeviceConnect") val isCurrentBluetoothDeviceConnect = BooleanObservableField()
    fun isCurrentBluetoothDeviceConnect() = isCurrentBluetoothDeviceConnect

    //ADC 增益
    val adcGain = EventLiveData<Int>()

    //固件版本号
    var firmwareVersion = EventLiveData<String>()

    val dualDeviceModeEnable = EventLiveData<Boolean>()

    val isEqException = BooleanObservableField()

    val customSoundEffectsRereading = BooleanObservableField()
}

/*
 * Holds one bindable text per earphone button action (play/pause, previous and next track, volume
 * up and down, voice assistant) plus a flag for whether earphone repair is enabled. None of these
 * fields gets an initial value here.
 */
package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class CustomButtonVM : BaseViewModel() {

    /**
     * 播放暂停
     */
    var palyPause = StringObservableField()

    /**
     * 上一首
     */
    var previousSong = StringObservableField()

    /**
     * 下一首
     */
    var nextSong = StringObservableField()

    /**
     * 音量增大
     */
    var volumeIncrease = StringObservableField()

    /**
     * 音量减小
     */
    var volumeDown = StringObservableField()

    /**
     * 语音助手
     */
    var voiceAssistant = StringObservableField()

    /**
     * 是否修复耳机
     */
    var isRepairEnable: BooleanObservableField = BooleanObservableField()
}

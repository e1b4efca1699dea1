/*
 * Lets the user view and set a device's microphone gain in dB with a seek bar and minus and plus
 * buttons. On start it sets the bar's range by device protocol, shows 0 and asks the device for
 * its current value. Replies come through the global received-data observer, are decoded on an IO
 * coroutine, then update the label and bar on the main thread. mADCValue holds the current gain
 * and is written by slider callbacks, button clicks and device replies. Each user change is sent
 * with saveDigitalAdc, and the buttons' enabled state follows that value against the bar's limits.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.applyGrayScaleAndOpacity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.seekbar.MicrophoneADCSeekBarView
import com.brivira.android.databinding.ActivityMicrophoneGainSetBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.viewmodel.state.MicrophoneGainSetVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MicrophoneGainSetActivity :
    BaseDBActivity<MicrophoneGainSetVM, ActivityMicrophoneGainSetBinding>() {
    private var mADCValue = 0
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initToolBar()
        // TTGK protocol devices get -15..15 dB, all others -60..12 dB; the minus and plus handlers
        // clamp to whichever range is set here.
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            mDatabind.sbMicrophone.setRange(-15, 15)
        } else {
            mDatabind.sbMicrophone.setRange(-60, 12)
        }
        mDatabind.sbMicrophone.setADCValue(0)
        mDatabind.ivMinus.applyGrayScaleAndOpacity(false)
        mDatabind.ivPlus.applyGrayScaleAndOpacity(false)
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(
            StringUtils.getString(R.string.typec_mic)
        ) {
            finish()
        }
        initADCSeekBar()
        // The answer to this request is handled in createObserver, not by the seek bar listener.
        CommandProcessingCenter.getDigitalAdc()
    }

    private fun initADCSeekBar() {
        mDatabind.sbMicrophone.setOnADCChangeListener(object :
            MicrophoneADCSeekBarView.OnADCChangeListener {
            // During a drag this only updates the label and buttons. Only onStopTrackingTouch
            // sends the value, so one drag sends one command.
            override fun onDACChanged(value: Int, fromUser: Boolean) {
                mADCValue = value
                mViewModel.currentADC.set("$mADCValue dB")
                LogUtils.d("onDACChanged", value, fromUser)
                changePlusMinusState()
            }

            override fun onStopTrackingTouch(value: Int) {
                mADCValue = value
                changePlusMinusState()
                mViewModel.currentADC.set("$mADCValue dB")
                CommandProcessingCenter.saveDigitalAdc(mADCValue)
            }

            override fun onStartTrackingTouch() {

            }
        })
    }

    /**
     * Only one limit is checked per call. At the maximum only plus is disabled, and at the minimum
     * only minus is disabled. For example, on -15..15 a value of 15 greys out plus, and stepping
     * to 14 re-enables both buttons.
     */
    private fun changePlusMinusState() {
        if (mADCValue >= mDatabind.sbMicrophone.getMaxValue()) {
            mDatabind.ivPlus.isEnabled = false
            mDatabind.ivPlus.applyGrayScaleAndOpacity(true)
        } else if (mADCValue <= mDatabind.sbMicrophone.getMinValue()) {
            mDatabind.ivMinus.isEnabled = false
            mDatabind.ivMinus.applyGrayScaleAndOpacity(true)
        } else {
            mDatabind.ivPlus.isEnabled = true
            mDatabind.ivMinus.isEnabled = true
            mDatabind.ivMinus.applyGrayScaleAndOpacity(false)
            mDatabind.ivPlus.applyGrayScaleAndOpacity(false)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mAppGlobalVM.deviceReviceArrayData.observeInActivity(this) {
            // Decoding runs off the main thread. Data that does not decode as a gain returns null
            // and is ignored, leaving the loading state as it is.
            CoroutineScope(Dispatchers.IO).launch {
                if (CommandProcessingCenter.decodeDigitalAdc(it!!) != null) {
                    mADCValue = CommandProcessingCenter.decodeDigitalAdc(it!!)!!
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                        mViewModel.currentADC.set("$mADCValue dB")
                        mDatabind.sbMicrophone.setADCValue(mADCValue)
                    }

                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            ActivityJumpUtil.startTargetActivity(
                activity,
                Intent(
                    activity,
                    MicrophoneGainSetActivity::class.java
                )
            )
            // The connection provider is set up only for DSP devices, after the activity has been
            // launched.
            if (DeviceInfoHelper.isDSPDevice()) {
                DeviceCommunicateHelper.instance.initConnectProvider(mAppGlobalVM.deviceInfo.value?.useDevice)
            }
        }
    }

    inner class ProxyClick {
        fun minusClick() {
            // Out-of-range steps are clamped and still sent. For example, at -60 on the wider
            // range, the value drops to -61, is reset to -60, and -60 is saved again.
            mADCValue--

            if (mADCValue < mDatabind.sbMicrophone.getMinValue()) {
                mADCValue = mDatabind.sbMicrophone.getMinValue()
                mDatabind.sbMicrophone.setADCValue(mADCValue)
                CommandProcessingCenter.saveDigitalAdc(mADCValue)
            } else {
                mDatabind.sbMicrophone.setADCValue(mADCValue)
                CommandProcessingCenter.saveDigitalAdc(mADCValue)
            }

        }

        fun plusClick() {
            // Mirrors minusClick. At 12 on the wider range the value becomes 13, is clamped back
            // to 12, and is sent.
            mADCValue++

            if (mADCValue > mDatabind.sbMicrophone.getMaxValue()) {
                mADCValue = mDatabind.sbMicrophone.getMaxValue()
                mDatabind.sbMicrophone.setADCValue(mADCValue)
                CommandProcessingCenter.saveDigitalAdc(mADCValue)
            } else {
                mDatabind.sbMicrophone.setADCValue(mADCValue)
                CommandProcessingCenter.saveDigitalAdc(mADCValue)
            }
        }

    }
}

/*
 * Runs the decoding amplifier settings screen for the connected device: volume, channel balance,
 * filter, gain, DAC output mode, lighting and the DRE switch. The screen opens with a loading
 * dialog. The LUNACommand and Space2Command listeners copy device replies into the view model's
 * observable fields and the widgets, and onDacBack or onBalanceBack closes the dialog. Releasing a
 * slider stamps lastTouchTimestamp and launches a block in balanceScope, which can serialize work
 * through balanceMutex. Touching a slider cancels every CoroutineTimerUtils task, including the
 * periodic poll that loopVolumeGain starts. Choices made in the dialogs update the view model
 * first and then send their value code to the device.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.ext.isViewAlive
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.CoroutineTimerUtils
import com.brivira.android.app.widget.dialog.DecodingParametersDialog
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.seekbar.ChannelBalanceView
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.DecodingParametersBean
import com.brivira.android.databinding.FragmentDecodingEarAmplifierBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.luna.LUNACommand
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.ui.activity.MicrophoneGainSetActivity
import com.brivira.android.ui.activity.bluetooth.SoundSettingActivity
import com.brivira.android.ui.activity.typec.SpaceIIGameActivity
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.DecodingEarAmplifierVM
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The base class supplies mDatabind and mViewModel. The DRE checkbox relies on
 * isUserDREInteraction so that device-driven check changes do not send commands back to the
 * device.
 */
class DecodingEarAmplifierFragment :
    BaseDBFragment<DecodingEarAmplifierVM, FragmentDecodingEarAmplifierBinding>() {

    /** 用户DRE交互。设置和获取成功后，再次设置该控件的checked会触动这个
     *  CompoundButton.OnCheckedChangeListener()回调，导致发送指令。
     *  所以使用这个控制面板状态设置由手工触发还是UI控件自动回调触发
     */
    private var isUserDREInteraction = true

    // 支持DRE的最低固件版本
    private val LUNA_DRE_VERSION_LIMIT = 7
    /**
     * Only devices where isSPACE is true use this limit; LUNA-series devices use 7. For example,
     * firmware 8 shows the DRE tip on a SPACE device but not on a LUNA one.
     */
    private val SPACE_DRE_VERSION_LIMIT = 9

    private val mRequestUserVM: RequestUserVM by viewModels()

    // 音量/平衡设置任务的协程作用域
    private val balanceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    //保证一次只有一个后台操作在执行
    internal val balanceMutex = Mutex()

    /**
     * Holds the epoch milliseconds of the most recent release of either slider. Each release
     * stores its time here and passes the same value to its launched block, so a block's copy
     * stops matching this field as soon as a later release happens.
     */
    internal val lastTouchTimestamp = AtomicLong(0)

    /**
     * The loading dialog opened here stays up until a device reply calls dismissLoading or
     * onLoadingTimeout runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        showLoading(StringUtils.getString(R.string.reading_data))

    }

    override fun initData() {
        super.initData()
        //初始化seekBar滑动事件
        initSeekBar()
        // The slider listeners are attached before the per-device layout changes, so both sliders
        // respond as soon as data starts arriving.
        updateUI()

    }

    /**
     * The first chain picks exactly one model branch. The later checks are independent and can
     * stack on top of it; for example, a DRE-capable SPACE PRO AT device gets both the DRE rows
     * and the blue slider styling. Microphone gain and the effect entrance are made visible only
     * in the SPACEII branch and otherwise keep their layout default.
     */
    private fun updateUI() {
        if (DeviceInfoHelper.isSPACE()) {
            mDatabind.llSamplingRate.isVisible = false
            mDatabind.llDacOutputMode.isVisible = false
            mDatabind.llLighting.isVisible = true
        } else if (DeviceInfoHelper.isSPACEII()) {
            mDatabind.llSamplingRate.isVisible = false
            mDatabind.llDacOutputMode.isVisible = true
            mDatabind.llLighting.isVisible = false
            mDatabind.llMicrophoneGainSetting.isVisible = true
            mDatabind.cvEffectEntrance.isVisible = true
        } else {
            mDatabind.llSamplingRate.isVisible = true
            mDatabind.llDacOutputMode.isVisible = true
            mDatabind.llLighting.isVisible = false
        }

        if (DeviceInfoHelper.isLUNAAT()) {
            mDatabind.volumeProgressView.setProgressColors(
                R.color.grey_8B8A8C,
                R.color.grey_D3D1D1
            )
            mDatabind.channelBalanceView.setThumbDrawable(R.drawable.ic_luna_at_audio_channel_thumb)
            mDatabind.cbDreEnable.setButtonDrawable(R.drawable.cb_switch_luna_at_selector)
        }

        // The DRE rows are only ever shown here, never hidden, so non-DRE devices rely on the
        // layout's initial visibility.
        if (DeviceInfoHelper.isDRE()) {
            mDatabind.cvDacControl.isVisible = true
            mDatabind.clDreEnable.isVisible = true
        }

        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            mDatabind.channelBalanceView.setParameter(127F, 1F)
        }

        if (DeviceInfoHelper.isSPACEPROAT()) {
            mDatabind.volumeProgressView.setProgressColors(
                R.color.blue_EDF4FF,
                R.color.blue_CDDDF7
            )
            mDatabind.channelBalanceView.setThumbDrawable(R.drawable.ic_space_pro_audio_channel_thumb)
            mDatabind.channelBalanceView.setLeftRightArrow(
                R.drawable.ic_space_pro_channel_left_adjust,
                R.drawable.ic_space_pro_channel_right_adjust
            )
            mDatabind.cbDreEnable.setButtonDrawable(R.drawable.cb_switch_space_pro_selector)
        }
    }

    private fun initSeekBar() {
        // 设置 SeekBar 滑动监听器
        setupVolumeControl()
        setupBalanceChangeListener()
    }

    private fun setupVolumeControl() {
        mDatabind.volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This fires for programmatic changes too, such as the progress assignment in
            // onVolumeBack, so the progress view tracks the seek bar whatever moved it; no command
            // is sent from here.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 更新进度视图
                mDatabind.volumeProgressView.setProgress(progress.toFloat())
            }

            // Stops the periodic poll from loopVolumeGain, among other timer tasks. Nothing in
            // this file restarts the poll until another onDacModeBack arrives.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 开始滑动时取消所有任务
                CoroutineTimerUtils.cancelAllTasks()
            }

            // The timestamp is stored before the launch, so the block always sees a field value at
            // least as new as its own copy.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val currentTimestamp = System.currentTimeMillis()
                lastTouchTimestamp.set(currentTimestamp)

                // 启动音量停止滑动的任务
                balanceScope.launch(
                    block = DecodingEarAmplifierFragmentSetupVolumeControlOnStopTrackingTouchClosure1x1(
                        this@DecodingEarAmplifierFragment,
                        currentTimestamp,
                        seekBar
                    )
                )
            }
        })
    }

    //  配置 ChannelBalanceView 的平衡变化监听器。
    //  负责处理用户交互，包括触摸开始、触摸停止
    private fun setupBalanceChangeListener() {
        mDatabind.channelBalanceView.setOnSeekBarChangeListener(object :
            ChannelBalanceView.OnSeekBarChangeListener {
            override fun onStartTrackingTouch() {
                // 立即停止所有正在进行的异步任务
                CoroutineTimerUtils.cancelAllTasks()
                LogUtils.d("拖动", "开始拖动")
            }

            // The balance is sent only on release, with the final value and the side flag from the
            // view; the empty onProgressChanged below means dragging itself sends nothing.
            override fun onStopTrackingTouch(value: Float, isLeft: Boolean) {
                // 记录本次触摸事件的时间戳
                val currentTimestamp = System.currentTimeMillis()
                lastTouchTimestamp.set(currentTimestamp)

                // 在 balanceScope 中启动停止拖动的任务
                balanceScope.launch(
                    block = DecodingEarAmplifierFragmentSetupBalanceChangeListenerOnStopTrackingTouchClosure1x1(
                        this@DecodingEarAmplifierFragment,
                        currentTimestamp,
                        isLeft,
                        value
                    )
                )
            }

            override fun onProgressChanged(value: Float, isLeft: Boolean, fromUser: Boolean) {
            }

        })
    }

    override fun createObserver() {
        super.createObserver()
        // Runs in the view lifecycle scope, so the block is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = DecodingEarAmplifierFragmentCreateObserverClosure()
        )

        // Each received packet launches on a fresh IO scope that is not tied to any lifecycle, so
        // that work can outlive the view.
        mAppGlobalVM.deviceReviceData.observeInFragment(this,
            { data ->
                CoroutineScope(Dispatchers.IO).launch(
                    block = DecodingEarAmplifierFragmentCreateObserverClosure2x1(data)
                )
            })

        // Every callback checks isViewAlive first because device replies can arrive after the view
        // binding is gone.
        LUNACommand.setLUNADataListener(object : LUNACommand.OnLUNADataListener {
            override fun onVolumeBack(volume: Int, balance: Float) {
                if (!isViewAlive()) return
                mViewModel.currentVolume.set(volume)
                mViewModel.channelBalance.set(balance)
                // Maps a device volume of 0 to 60 onto a 0 to 100 progress, truncating toward
                // zero. For example, 45 gives 75, and 31 gives 51.67, which becomes 51.
                val progress = (volume.toDouble() / 60 * 100).toInt().toFloat()
                mDatabind.volumeProgressView.setProgress(progress)
                // Setting the progress fires the seek bar's onProgressChanged with fromUser false.
                // That only refreshes the progress view, because commands are sent only when
                // tracking stops.
                mDatabind.volumeSeekbar.progress = progress.toInt()
                mDatabind.channelBalanceView.setBalance(balance)
            }


            override fun onVolumeSuccessBack(volume: Int) {

            }

            override fun onBalanceSuccessBack(balance: Float) {
            }


            override fun onFilterBack(filter: String, gain: String, led: String) {
                if (!isViewAlive()) return
                mViewModel.filter.set(filter)
                mViewModel.gain.set(gain)
                mViewModel.lighting.set(led)
            }

            override fun onFsBack(fs: String) {
                if (!isViewAlive()) return
                mViewModel.samplingRate.set(fs)
            }

            // dismissLoading runs whether or not the view is alive, so the loading dialog closes
            // even when the reply is otherwise ignored.
            override fun onDacBack(dacMode: String) {
                if (isViewAlive()) {
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = DecodingEarAmplifierFragmentCreateObserverOnDacBackClosure3x1(
                            this@DecodingEarAmplifierFragment
                        )
                    )
                    mViewModel.dacOutputMode.set(dacMode)
                }
                dismissLoading()
            }

            // Goes through updateDreCheckState so that reflecting the device state does not send a
            // DRE command back.
            override fun onDreBack(dreEnable: Boolean) {
                if (!isViewAlive()) return
                updateDreCheckState(dreEnable)
            }

        })

        Space2Command.setSpace2DataListener(object : Space2Command.OnSpace2DataListener {

            override fun onVolumeBack(volume: Int) {
                if (!isViewAlive()) return
                mViewModel.currentVolume.set(volume)
                // Uses the same 0 to 60 to 0 to 100 scaling as the LUNA volume callback; this
                // listener does not receive a balance value with the volume.
                val progress = (volume.toDouble() / 60 * 100).toInt().toFloat()
                mDatabind.volumeProgressView.setProgress(progress)
                mDatabind.volumeSeekbar.progress = progress.toInt()
            }

            // Posts into the global LiveData, and the observer registered below turns it into the
            // gain text.
            override fun onADCGain(gain: Int) {
                if (!isViewAlive()) return
                mAppGlobalVM.adcGain.postValue(gain)
            }

            override fun onFilterBack(filter: String) {
                if (!isViewAlive()) return
                mViewModel.filter.set(filter)
            }

            override fun onDACGain(dacGain: String) {
                if (!isViewAlive()) return
                mViewModel.gain.set(dacGain)
            }

            override fun onDacModeBack(dacMode: String) {
                if (!isViewAlive()) return
                mViewModel.dacOutputMode.set(dacMode)
                // Each DAC-mode reply from a Space2 device starts the periodic poll.
                loopVolumeGain()
            }


            override fun onDreBack(dreEnable: Boolean) {
                if (!isViewAlive()) return
                updateDreCheckState(dreEnable)
            }

            // For Space2 devices, the balance reply is what closes the loading dialog.
            override fun onBalanceBack(balance: Float) {
                if (!isViewAlive()) return
                mViewModel.channelBalance.set(balance)
                mDatabind.channelBalanceView.setBalance(balance)
                dismissLoading()
            }

        })

        // A null gain shows "---dB"; a value of 6 shows "6dB". Updates are dropped while the view
        // is not alive.
        mAppGlobalVM.adcGain.observeInFragment(this,
            Observer {
                if (isViewAlive()) {
                    mViewModel.dacGain.set(if (null == it) "---dB" else "${it}dB")
                }
            })

    }

    /**
     * 根据DRE启用状态({@code enabled})更新DRE勾选按钮的状态
     *
     * @param enabled 如果为 {@code true}，则复选框将被设置为选中状态；如果为 {@code false}，则设置为未选中状态。
     */
    private fun updateDreCheckState(enabled: Boolean) {
        // 标记：禁用用户交互回调，防止代码修改勾选状态时触发变化监听器
        isUserDREInteraction = false
        // CompoundButton calls its listener synchronously only when the state actually changes.
        // The listener therefore sees the flag as false, skips handleDREChange and resets the flag
        // itself; the reset below covers the case where no callback fired.
        mDatabind.cbDreEnable.isChecked = enabled
        // 保存当前DRE启用状态到ViewModel
        mViewModel.isDREEnable.set(enabled)
        // 标记：恢复用户交互回调
        isUserDREInteraction = true
    }

    /**
     * 判断设备的固件版本号是否低于支持DRE的版本，是则需要显示DRE提示
     *
     * @param fireVersion 设备的当前固件版本号，用于进行判断。
     * @return boolean 如果满足弹框规则，返回 {@code true}，否则返回 {@code false}。
     */
    private fun isShowDreTip(fireVersion: Int): Boolean {
        // Defaults to false for devices that are neither LUNA series nor SPACE. LUNA devices are
        // checked first, so a device matching both uses the LUNA limit of 7.
        var header = false
        // 判断当前设备是否属于 LUNA 系列
        if (DeviceInfoHelper.isLUNASeries()) {
            if (fireVersion < LUNA_DRE_VERSION_LIMIT) header = true

        } else {
            if (DeviceInfoHelper.isSPACE()) {
                if (fireVersion < SPACE_DRE_VERSION_LIMIT) {
                    header = true
                }
            }
        }
        return header
    }

    //  处理DRE状态改变。用户改变UI控件的回调。
    private fun handleDREChange(enable: Boolean) {
        // Skips the call when the view model already holds this value, so repeated callbacks with
        // the same state send nothing.
        if (mViewModel.isDREEnable.get() == enable) return
        //UI状态同步更新
        mViewModel.isDREEnable.set(enable)
        // 在IO线程中处理DRE变更
        lifecycleScope.launch(
            Dispatchers.IO,
            block = DecodingEarAmplifierFragmentHandleDREChangeClosure(enable)
        )
        // The toast appears as soon as the IO task is launched and does not wait for its outcome.
        CustomToast.show(StringUtils.getString(R.string.setting_save))
    }

    // 周期性启动音量增益任务
    internal fun loopVolumeGain() {
        // The two timings in milliseconds are passed as given. Each tick launches on the
        // fragment's lifecycleScope with the IO dispatcher, so ticks keep running after the view
        // is gone until the timer tasks are cancelled.
        CoroutineTimerUtils.executePeriodically(2000L, 3000L) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = DecodingEarAmplifierFragmentLoopVolumeGainClosure1x1(this@DecodingEarAmplifierFragment)
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the periodic poll and any other timer tasks once the fragment leaves its
        // activity; balanceScope is not cancelled here.
        CoroutineTimerUtils.cancelAllTasks();
    }

    override fun onLoadingTimeout() {
        super.onLoadingTimeout()
        // Stops when the fragment is no longer added to its activity, because the view lifecycle
        // owner is used below.
        if (!isAdded) return
        // Only SPACE and LUNA-series devices reopen the loading dialog and launch another block;
        // other devices get only the base timeout handling.
        if (DeviceInfoHelper.isSPACE() || DeviceInfoHelper.isLUNASeries()) {
            showLoading(StringUtils.getString(R.string.reading_data))
            viewLifecycleOwner.lifecycleScope.launch(
                block = DecodingEarAmplifierFragmentOnLoadingTimeoutClosure()
            )
        }
    }

    /**
     * The layout reaches these handlers through mDatabind.click, which initView sets.
     */
    inner class ProxyClick {

        /**
         * A firmware version of 0 skips the version check. Below the limit, the tip is shown and
         * the box is forced off. Otherwise the change is forwarded only when the user made it, and
         * the flag is always left at true afterwards.
         */
        var onDREEnableListener = CompoundButton.OnCheckedChangeListener { _, isSelect ->
            val firmwareVersion = mAppGlobalVM.decodingEarAmplifierFirmwareVersion.get()
            if ((firmwareVersion != 0) && isShowDreTip(firmwareVersion)) {
                showDRETip(true)
                mDatabind.cbDreEnable.isChecked = false
            } else {
                // 仅当是用户操作时处理DRE状态改变
                if (isUserDREInteraction) {
                    handleDREChange(isSelect)
                }
                // 重置标志，表示用户交互结束
                isUserDREInteraction = true
            }
        }

        /**
         * The dialog compares display names, not codes. A confirm with a different name stores
         * that name and sends its code, "00" for low gain or "01" for high gain.
         */
        fun gainClick() {
            val gainItems = arrayListOf<DecodingParametersBean>()
            gainItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.low_gain),
                    "00"
                )
            )
            gainItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.high_gain),
                    "01"
                )
            )
            // The dialog is null when the fragment has no context, and the chained calls below
            // then do nothing.
            val dialog = context?.let { ctx -> DecodingParametersDialog(ctx) }
            dialog?.setTitle(StringUtils.getString(R.string.gain_setting))
                ?.setDecodingParameters(
                    mViewModel.gain.get(),
                    gainItems
                )
                ?.setOnConfirmClickListener { name, value ->
                    if (!mViewModel.gain.get().equals(name)) {
                        mViewModel.gain.set(name)
                        CommandProcessingCenter.changeGain(value)
                        CustomToast.show(StringUtils.getString(R.string.setting_save))
                    }
                }
            XPopup.Builder(context).asCustom(dialog).show()

        }

        /**
         * The filter codes shift up by one on SPACEII. For example, low latency is sent as "01"
         * there and as "00" on other devices, and non-over-sampling is sent as "05" versus "04".
         */
        fun filterClick() {
            val filterItems = arrayListOf<DecodingParametersBean>()
            filterItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.low_latency),
                    if (DeviceInfoHelper.isSPACEII()) "01" else "00"
                )
            )
            filterItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.fast_steep),
                    if (DeviceInfoHelper.isSPACEII()) "02" else "01"
                )
            )
            filterItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.slow_descent),
                    if (DeviceInfoHelper.isSPACEII()) "03" else "02"
                )
            )
            filterItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.slow_steep),
                    if (DeviceInfoHelper.isSPACEII()) "04" else "03"
                )
            )
            filterItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.non_over_sampling),
                    if (DeviceInfoHelper.isSPACEII()) "05" else "04"
                )
            )
            val dialog = context?.let { ctx -> DecodingParametersDialog(ctx) }
            dialog?.setTitle(StringUtils.getString(R.string.filter_settings))
                ?.setDecodingParameters(
                    mViewModel.filter.get(),
                    filterItems
                )
                ?.setOnConfirmClickListener { name, value ->
                    if (!mViewModel.filter.get().equals(name)) {
                        mViewModel.filter.set(name)
                        CommandProcessingCenter.changeFilter(value)
                        CustomToast.show(StringUtils.getString(R.string.setting_save))
                    }

                }
            XPopup.Builder(context).asCustom(dialog).show()

        }

        /**
         * These labels are fixed strings, so a match against dacOutputMode depends on the device
         * reply using the same text.
         */
        fun dacOutputModeClick() {
            val dacItems = arrayListOf<DecodingParametersBean>()
            dacItems.add(
                DecodingParametersBean(
                    "Class AB",
                    "00"
                )
            )
            dacItems.add(
                DecodingParametersBean(
                    "Class H",
                    "01"
                )
            )
            val dialog = context?.let { ctx -> DecodingParametersDialog(ctx) }
            dialog?.setTitle(StringUtils.getString(R.string.dac_seeting))
                ?.setDecodingParameters(
                    mViewModel.dacOutputMode.get(),
                    dacItems
                )
                ?.setOnConfirmClickListener { name, value ->
                    if (!mViewModel.dacOutputMode.get().equals(name)) {
                        mViewModel.dacOutputMode.set(name)
                        CommandProcessingCenter.changeDacMode(value)
                        CustomToast.show(StringUtils.getString(R.string.setting_save))
                    }
                }
            XPopup.Builder(context).asCustom(dialog).show()

        }

        /**
         * Lighting uses the codes "00" for on and "02" for off. Unlike the other settings, it is
         * sent through LUNACommand directly.
         */
        fun lightingClick() {
            val lightingItems = ArrayList<DecodingParametersBean>()
            lightingItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.open_led),
                    "00"
                )
            )
            lightingItems.add(
                DecodingParametersBean(
                    StringUtils.getString(R.string.close_led),
                    "02"
                )
            )
            val dialog = context?.let { ctx -> DecodingParametersDialog(ctx) }
            dialog?.setTitle(StringUtils.getString(R.string.lighting_settings))
                ?.setDecodingParameters(
                    mViewModel.lighting.get(),
                    lightingItems
                )
                ?.setOnConfirmClickListener { name, value ->
                    if (!mViewModel.lighting.get().equals(name)) {
                        mViewModel.lighting.set(name)
                        LUNACommand.changeLight(value)
                        CustomToast.show(StringUtils.getString(R.string.setting_save))
                    }
                }
            XPopup.Builder(context).asCustom(dialog).show()

        }

        /**
         * With headerTipVisible true on a device that is not SPACEII, the firmware-update notice
         * and a newline come before the DRE description. Otherwise only the description is shown.
         */
        fun showDRETip(headerTipVisible: Boolean = false) {
            DialogHelper.showOnlyConfirmTipDialog(
                StringUtils.getString(R.string.kind_tips),
                (if (headerTipVisible) (if (DeviceInfoHelper.isSPACEII()) "" else getString(R.string.dre_need_ota) + "\n") else "")
                        + getString(R.string.dre_func_description)
            )
        }


        /**
         * Shows the same DRE description text, with no firmware prefix.
         */
        fun showGainProtectionTip() {
            DialogHelper.showOnlyConfirmTipDialog(
                StringUtils.getString(R.string.kind_tips), getString(R.string.dre_func_description)
            )
        }

        /**
         * requireActivity throws if the fragment is detached. The same applies to the two
         * launchers below.
         */
        fun soundSettings() {
            SoundSettingActivity.start(requireActivity())
        }

        fun microphoneGainSetting() {
            MicrophoneGainSetActivity.start(requireActivity())
        }

        fun gameEffect() {
            SpaceIIGameActivity.start(requireActivity())
        }

    }


}

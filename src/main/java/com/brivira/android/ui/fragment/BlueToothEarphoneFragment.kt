/*
 * Shows a connected Bluetooth earphone's status page and routes the user's sound, mode, LDAC and
 * firmware actions to the device. initView binds the layout, shows a loading dialog and sends the
 * start-up commands on an IO coroutine. It then adapts the layout to the device model and, except
 * on Mino AT, checks for firmware one second later. createObserver hands raw device data to
 * CommandProcessingCenter and reacts to global LiveData for mode, battery, EQ string, preset index
 * and LDAC. Resolved EQ info is recorded in Room through insertProductEQDataDB. The flags
 * isUserAction and isUserLDACInteraction separate programmatic control updates from user taps, so
 * that device-driven changes do not send commands back.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.CoroutineTimerUtils
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.util.SoundEffectHelper
import com.brivira.android.app.util.VersionHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.gradient.HeadsetProfileGradientRadioButton
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.model.bean.response.CommunityEqContent
import com.brivira.android.data.model.bean.response.GameEqContent
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.data.model.bean.response.PresetsEqContent
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.android.databinding.FragmentBluetoothEarphoneBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.revo.RevoCommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.CustomizeEffectsActivity
import com.brivira.android.ui.activity.EffectsCommunityActivity
import com.brivira.android.ui.activity.GameSoundEffectsActivity
import com.brivira.android.ui.activity.MainActivity
import com.brivira.android.ui.activity.OfficialPresetActivity
import com.brivira.android.ui.activity.bluetooth.CustomButtonActivity
import com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity
import com.brivira.android.ui.activity.bluetooth.MoreFeaturesActivity
import com.brivira.android.ui.activity.bluetooth.QuickUserGuideActivity
import com.brivira.android.ui.activity.bluetooth.SoundSettingActivity
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.BlueToothEarphoneVM
import com.brivira.android.viewmodel.state.EquipmentManagementVM
import com.brivira.lib_base.ext.parseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds BlueToothEarphoneVM to the layout, but reads and writes much of its state through
 * mAppGlobalVM rather than its own view model.
 */
class BlueToothEarphoneFragment :
    BaseDBFragment<BlueToothEarphoneVM, FragmentBluetoothEarphoneBinding>() {

    /**
     * Latest OTA record, set from the first element of a non-empty otaData result; it stays null
     * until then, so moreSettings can pass null.
     */
    private var mOTAResponse: OTAResponse? = null
    /**
     * Assigned first thing in initView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    /**
     * Reconnection attempts; the exception observer only reconnects while this is 0 and nothing
     * here resets it, so each fragment instance reconnects at most once.
     */
    private var mReconnectionTimes = 0;

    /**
     * 是否为用户操作
     */
    private var isUserAction = true

    /**
     * Scoped to the host activity, so it sees the device chosen there; the exception observer
     * takes the device to reconnect from it.
     */
    private val mEquipmentManagementVM: EquipmentManagementVM by activityViewModels()

    //音效相关 VM
    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()

    /**
     * 当前EQ 数据
     */
    internal var mCurrentEqData = ""


    /**
     * 是否为用户操作LDAC
     */
    private var isUserLDACInteraction = true

    //用户相关 viewModel
    private val mRequestUserVM: RequestUserVM by viewModels()

    /**
     * Order matters: the DAO is assigned before any observer can insert, and the bindings are set
     * before the device UI is adjusted. The loading dialog opens before the commands go out; in
     * this class only the OTA error path dismisses it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao =
            BriviRaDataBase.getDatabase(requireActivity()).productEQDataDao()
        //ViewModel通过bind载入
        mDatabind.viewmodel = mViewModel
        //点击事件
        mDatabind.click = ProxyClick()
        showLoading(StringUtils.getString(R.string.reading_data))
        bluetoothEarphoneInitialization()
        //界面设置
        initDeviceUI()
        // Mino AT skips both the OTA version query and the post-upgrade restore prompt.
        if (!DeviceInfoHelper.isMinoAT()) {
            //Mino AT 都不需要 获取 检查新版本接口和恢复出厂设置
            lifecycleScope.launch {
                // Runs on the fragment's lifecycleScope, so it is cancelled if the fragment is
                // destroyed within the second. replace strips every "V", so "V1.2.3" is sent as
                // "1.2.3".
                delay(1000)
                //进入到此页面则检查新版本
                mRequestUserVM.getOTAVersion(
                    mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get().replace("V", "")
                )
                //检查恢复出厂设置
                ritaRestoreFactorySettings()
            }
        }
    }

    /**
     * RITA 恢复出厂设置成功需要弹出提示框
     */
    private fun ritaRestoreFactorySettings() {
        // Reached from a delayed coroutine, so the fragment may no longer be attached; in that
        // case nothing is shown.
        if (isAdded) {
            //成功升级后重置所有设置
            if (CacheUtil.successfulFirmwareVersion.equals(mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get())) {
                // Prompts only when the cached successful firmware version equals the current one.
                // The resetAllCallback observer clears that cache on success, so the prompt does
                // not return after a reset.
                DialogHelper.showOnlyConfirmTipDialog(
                    StringUtils.getString(R.string.important_note),
                    StringUtils.getString(R.string.prompt_after_successful_firmware_upgrade) + "\n" + StringUtils.getString(
                        R.string.prompt_after_successful_firmware_upgrade2
                    )
                ) {
                    // The confirm button launches the restore closure on IO, away from the main
                    // thread.
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BlueToothEarphoneFragmentRitaRestoreFactorySettingsClosure1x1()
                    )
                }
            }
        }
    }

    /**
     * 按设备型号初始化界面
     */
    private fun initDeviceUI() {
        // The mode card and its radio listener come together: initRGMode runs only when the card
        // is made visible.
        if (DeviceInfoHelper.isECHO() || DeviceInfoHelper.isREVO()) {
            //ECHO以及REVO没有降噪通透设置
            mDatabind.cvModeSetting.visibility = View.GONE
        } else {
            mDatabind.cvModeSetting.visibility = View.VISIBLE
            initRGMode()
        }
        // RITA and SOVA show one earphone battery in place of the left and right gauges, and hide
        // the custom button row.
        if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
            //RITA以及SOVA 不展示左右耳电量
            mDatabind.cvLeftEarBattery.visibility = View.GONE
            mDatabind.cvRightEarBattery.visibility = View.GONE
            //RITA、SOVA 不展示自定义按键功能
            mDatabind.llCustomButton.visibility = View.GONE
            //RITA SOVA 耳机自身保护电量
            mDatabind.llEarphoneBattery.visibility = View.VISIBLE
        }
        // The LDAC card starts hidden in the layout path shown here and is revealed only for these
        // three models.
        if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
            //REVO、RITA、SOVA 支持LDAC
            mDatabind.cvLadc.visibility = View.VISIBLE
        }
        // The Mino AT colours are applied here; the Mino AT mode icons are swapped later in
        // lazyLoadData.
        if (DeviceInfoHelper.isMinoAT()) {
            minoATSoundEffectsUI()
        }
        // ECHO gets its own entry block and battery row and hides the top area; every other model
        // shows the common entry card.
        if (DeviceInfoHelper.isECHO()) {
            mDatabind.clEchoEntry.visibility = View.VISIBLE
            mDatabind.llTop.visibility = View.GONE
            mDatabind.llEchoBattery.visibility = View.VISIBLE
        } else {
            mDatabind.cvOtherHeadphoneEntry.visibility = View.VISIBLE
        }
    }


    /**
     * 初始化MinoAT音效UI
     */
    private fun minoATSoundEffectsUI() {
        // Gives Mino AT a distinct background for the current effect and white and yellow text.
        mDatabind.llCurrentSoundEffects.setBackgroundResource(R.drawable.shape_mino_at_current_sound_effects)
        mDatabind.tvCurrentEffect.setTextColor(ColorUtils.getColor(R.color.white))
        mDatabind.tvGameCurrentEffect.setTextColor(ColorUtils.getColor(R.color.yellow_F3D28D))
    }

    /**
     * 获取降噪通透设置
     */
    private fun getDenoiseTransparencySetting() {
        // Only the Mino series polls. Each tick launches the query closure on IO, and onDetach
        // cancels all CoroutineTimerUtils tasks to stop it.
        if (DeviceInfoHelper.isMinoSeries()) {
            CoroutineTimerUtils.executePeriodically(
                1000, 2000
            ) {
                // Uses the view lifecycle scope, so launched queries are cancelled together with
                // the view.
                viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BlueToothEarphoneFragmentGetDenoiseTransparencySettingClosure1x1(
                        this@BlueToothEarphoneFragment
                    )
                )
            }
        }
    }

    /**
     * 初始化降噪模式
     */
    private fun initRGMode() {
        // Fires for taps and for setHeadsetProfile's programmatic checks; isUserAction is false
        // during the latter, so only user taps send commands. Close, bridge and noise reduction
        // each launch their own closure on IO.
        mDatabind.rgMode.setOnCheckedChangeListener { group, checkedId ->
            if (isUserAction) {//用户操作
                if (checkedId == R.id.rb_close_mode) {//正常模式
                    viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BlueToothEarphoneFragmentInitRGModeClosure1x1()
                    )
                } else if (checkedId == R.id.rb_bridge_mode) {//桥梁模式
                    viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BlueToothEarphoneFragmentInitRGModeClosure1x2()
                    )
                } else if (checkedId == R.id.rb_noise_reduction) {
                    viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BlueToothEarphoneFragmentInitRGModeClosure1x3()
                    )
                }
            }
        }
    }

    /**
     * 蓝牙耳机初始化
     */
    private fun bluetoothEarphoneInitialization() {
        // The whole start-up sequence runs in one IO coroutine, with UNIFIED_DELAY_TIME between
        // commands so they reach the device one after another.
        lifecycleScope.launch(Dispatchers.IO) {
            // Models other than Mino and ECHO read the EQ data first, then do the LDAC exchange if
            // they support it, then run the shared initialization.
            if (!DeviceInfoHelper.isMinoSeries() && !DeviceInfoHelper.isECHO()) {
                CommandProcessingCenter.getEQData()
                if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                    //Revo进入此页面之后跟LDAC交互
                    delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
                    // Only for REVO, RITA and SOVA, the same models whose LDAC card initDeviceUI
                    // shows.
                    RevoCommand.sendLdacCommands()
                }
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
                CommandProcessingCenter.bluetoothEarphoneInitialization()
            } else {
                // Mino and ECHO read the preset EQ, then initialize, then start the denoise
                // polling. That polling itself runs only for Mino.
                CommandProcessingCenter.getPresetEq()
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
                CommandProcessingCenter.bluetoothEarphoneInitialization()
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
                getDenoiseTransparencySetting()
            }
        }
    }

    /**
     * LDAC检查框交互
     */
    private fun ldacCheck(isChecked: Boolean) {
        // Sends only while isUserLDACInteraction is true, and sets it back to true after every
        // call, so any suppression covers just one call.
        if (isUserLDACInteraction) {
            handleLDACChange(isChecked)
        }
        isUserLDACInteraction = true
    }

    /**
     * 处理LDAC的变化
     */
    private fun handleLDACChange(isChecked: Boolean) {
        // The bound flag changes at once, before the IO closure runs, so the checkbox state does
        // not wait for the device.
        mViewModel.isLDACEnable.set(isChecked)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BlueToothEarphoneFragmentHandleLDACChangeClosure(isChecked)
        )
    }

    /**
     * All observers are registered against this fragment. Device bytes, mode, battery, EQ and
     * preset updates drive the UI and the Room records.
     */
    override fun createObserver() {
        super.createObserver()
        //蓝牙相关数据返回
        mAppGlobalVM.deviceReviceData.observeInFragment(this) {
            // Each received device payload is parsed by CommandProcessingCenter.
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }
        //耳机模式变更
        mAppGlobalVM.bluetoothHeadsetMode.observeInFragment(this)
        {
            // A mode value from the device updates the radio group without sending a command back.
            setHeadsetProfile(it)
        }
        //耳机电量变更（左右）
        mAppGlobalVM.leftRightHeadphoneBatteryLevel.observeInFragment(this) { headphoneBattery ->
            LogUtils.d("电量数据", headphoneBattery)
            setLeftRightBattery(headphoneBattery)
        }
        // Handles a communication exception by rebuilding the Bluetooth provider for the
        // activity's current device and running a follow-up closure on IO.
        mAppGlobalVM.bluetoothCommunicationException.observeInFragment(this) {
            Log.d("蓝牙读取线程", "蓝牙异常 重新连接")
            // Only while the page is resumed and before any earlier attempt; later exceptions are
            // just logged.
            if (isResumed && mReconnectionTimes == 0) {
                DeviceCommunicateHelper.getInstance()
                    .initBluetoothConnectProvider(mEquipmentManagementVM.currentDeviceBean?.bluetoothDevice)
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BlueToothEarphoneFragmentCreateObserverClosure4x1()
                )
                // Raised after the first attempt, which blocks any further reconnect from this
                // fragment.
                mReconnectionTimes++
            }
        }

        //充电仓电量变更
        mAppGlobalVM.chargeCompartmentBatteryLevel.observeInFragment(this) {
            LogUtils.d("充电仓电量", it)
            // The charging case level feeds its progress view directly.
            mDatabind.batteryLevelProgressView.setProgress(it)
        }

        //均衡器数据变更
        mAppGlobalVM.earphoneEqDataIirStr.observeInFragment(this) { eqData ->
            lifecycleScope.launch(
                Dispatchers.IO,
                block = BlueToothEarphoneFragmentCreateObserverClosure6x1()
            )
            // toString on a null abbreviation gives "null". Any name containing "MINO" collapses
            // to "MINO", so "MINO AT" is looked up as "MINO".
            var deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
            if (deviceName.contains("MINO")) {
                deviceName = "MINO"
            }
            // Stored before the lookup, so the global EQ string is current even when the lookup is
            // skipped.
            mAppGlobalVM.soundEffectEqData.set(eqData.eqData)
            // Mino and ECHO on an official preset skip the server lookup; the presetEqIndex
            // observer records those instead.
            if ((DeviceInfoHelper.isMinoSeries() || DeviceInfoHelper.isECHO()) && mAppGlobalVM.soundEffectType.get()
                    .equals(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
            ) {

            } else {
                // The result arrives in the getEqInfoByEqStr observer below.
                mRequestSoundEffectsVM.getEqInfoByEqStr(
                    deviceName,
                    eqData.eqData, eqData.iir
                )
            }
        }

        //根据EQ 信息的解析
        mRequestSoundEffectsVM.getEqInfoByEqStr.observe(this) {
            // Dispatches on eqGroup; each known group parses content into its own bean and records
            // it under the matching EffectType. Only gameEq passes a device type; the other groups
            // pass 0.
            parseState(it, { data ->
                when (data.eqGroup) {
                    "gameEq" -> {
                        val fromJson =
                            Gson().fromJson(data.content as JsonElement, GameEqContent::class.java)
                        // The id, the language-picked name, deviceType as Int and the game EQ
                        // string are stored as a game effect.
                        insertProductEQDataDB(
                            EffectType.GAME_SOUND_EFFECTS.effectName,
                            fromJson.id,
                            LanguagHelper.basedOnLanguage(fromJson),
                            fromJson.deviceType.toInt(),
                            fromJson.gameEqData
                        )
                    }

                    "presetsEq" -> {
                        val fromJson = Gson().fromJson(
                            data.content as JsonElement,
                            PresetsEqContent::class.java
                        )
                        insertProductEQDataDB(
                            EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                            fromJson.id,
                            LanguagHelper.basedOnLanguageEqName(fromJson),
                            0,
                            fromJson.eqData
                        )
                    }

                    "forumEq" -> {
                        // forumEq and myEq parse the same CommunityEqContent and also pass the
                        // member name. They differ only in the effect type they record.
                        val fromJson = Gson().fromJson(
                            data.content as JsonElement,
                            CommunityEqContent::class.java
                        )
                        insertProductEQDataDB(
                            EffectType.SOUND_COMMUNITY.effectName,
                            fromJson.id,
                            LanguagHelper.basedOnLanguageEqName(fromJson),
                            0,
                            fromJson.eqData, fromJson.member.name
                        )
                    }

                    "myEq" -> {
                        val fromJson = Gson().fromJson(
                            data.content as JsonElement,
                            CommunityEqContent::class.java
                        )
                        insertProductEQDataDB(
                            EffectType.MY_EFFECTS.effectName,
                            fromJson.id,
                            LanguagHelper.basedOnLanguageEqName(fromJson),
                            0,
                            fromJson.eqData, fromJson.member.name
                        )
                    }

                    else -> {
                        // An unknown group is recorded as a custom effect with id "-1", an empty
                        // name and mCurrentEqData.
                        insertProductEQDataDB(
                            EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
                            "-1",
                            "",
                            0,
                            mCurrentEqData
                        )
                    }
                }
            }, {
                // On failure the error state goes to a closure on IO together with the fragment.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BlueToothEarphoneFragmentCreateObserverClosure7x2x1(
                        this@BlueToothEarphoneFragment,
                        it
                    )
                )
            })
        }

        mAppGlobalVM.currenEffect.observeInFragment(this) {
            // Rebuilds the current effect label whenever the global current effect changes.
            changeCurrentEffect()
        }
        //EQ 声音预设
        mAppGlobalVM.presetEqIndex.observeInFragment(this) {
            // ECHO runs an extra closure on every index change, before the index check below.
            if (DeviceInfoHelper.isECHO()) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BlueToothEarphoneFragmentCreateObserverClosure9x1()
                )
            }
            // Index 12 goes to its own closure and returns early, so nothing is recorded for it.
            if (it == 12) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = BlueToothEarphoneFragmentCreateObserverClosure9x2()
                )
                return@observeInFragment
            }
            LogUtils.d("官方预设索引", it)
            // Official presets are stored with device -1, empty EQ data and the preset name for
            // the index, e.g. index 3 gets id "3".
            insertProductEQDataDB(
                EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                it.toString(),
                CommandProcessingCenter.getPresetName(it),
                -1,
                ""
            )
            // Runs after the insert is launched; both use separate IO coroutines, so their order
            // is not guaranteed.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = BlueToothEarphoneFragmentCreateObserverClosure9x3()
            )
        }

        mAppGlobalVM.isLDACMode.observeInFragment(this) {
            // A device-reported LDAC state updates only the bound flag and sends nothing.
            mViewModel.isLDACEnable.set(it)
        }

        //OTA 升级返回状态
        mRequestUserVM.otaData.observe(this) {
            // Only the first OTA record is used; an empty list leaves mOTAResponse and
            // availableNewVersion unchanged.
            parseState(
                it,
                {
                    if (it.size > 0) {
                        mOTAResponse = it[0]
                        // Compares the device firmware version with the server version to decide
                        // whether an update is offered.
                        mViewModel.availableNewVersion.set(
                            VersionHelper.availableNewVersion(
                                mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get(),
                                mOTAResponse?.version.toString()
                            )
                        )
                        // ECHO overrides the comparison, so it never shows an update.
                        if (DeviceInfoHelper.isECHO()) {
                            //ECHO 不需要升级
                            mViewModel.availableNewVersion.set(false)
                        }
                        //强制升级检查
                        if (mOTAResponse != null && mOTAResponse?.forceUpgrade == 1) {
                            // A forced upgrade (forceUpgrade == 1) shows a confirm-only dialog.
                            // Its action opens FirmwareUpgradeActivity with the record and the
                            // force flag.
                            if (isAdded) {
                                DialogHelper.showOnlyConfirmTipDialog(
                                    StringUtils.getString(R.string.kind_tips),
                                    DeviceInfoHelper.getDeviceName() + " " + StringUtils.getString(
                                        R.string.latest_version_info
                                    ) + " V" + mOTAResponse?.version + "\n\n" + LanguagHelper.basedOnLanguageOTAInfo(
                                        mOTAResponse
                                    ),
                                    3,
                                    StringUtils.getString(R.string.go_update_firmware)
                                ) {
                                    // Re-checked because the user may confirm after the fragment
                                    // has been detached.
                                    if (isAdded) {
                                        FirmwareUpgradeActivity.start(
                                            requireActivity(),
                                            mOTAResponse,
                                            mViewModel.availableNewVersion.get(),
                                            mOTAResponse?.forceUpgrade == 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                {
                    // Failure closes the loading dialog opened in initView and shows the server
                    // message.
                    dismissLoading()
                    CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
                },
            )
        }

        //恢复设置
        mAppGlobalVM.resetAllCallback.observeInFragment(this) {
            // On success the cached upgraded version is cleared and every activity except
            // MainActivity is finished.
            if (it) {
                CacheUtil.successfulFirmwareVersion = ""
                CustomToast.show(StringUtils.getString(R.string.restore_settings_success))
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            } else {
                CustomToast.show(
                    StringUtils.getString(R.string.restore_settings_fail),
                    iconType = CustomToast.IconType.ERROR
                )
            }
        }
    }


    /**
     * 设置蓝牙耳机播放模式
     */
    private fun setHeadsetProfile(it: Int) {
        // Suppresses the radio listener during these checks. The device values map as 0 to close,
        // 1 to noise reduction and 2 to bridge; any other value changes no button.
        isUserAction = false
        when (it) {
            0 -> {
                mDatabind.rbCloseMode.isChecked = true
                setBorderGradient(mDatabind.rbCloseMode)
            }

            1 -> {
                mDatabind.rbNoiseReduction.isChecked = true
                setBorderGradient(mDatabind.rbNoiseReduction)
            }

            2 -> {
                mDatabind.rbBridgeMode.isChecked = true
                setBorderGradient(mDatabind.rbBridgeMode)
            }
        }
        // Restored even when the value matched no branch.
        isUserAction = true
    }


    /**
     * 设置左右耳电量及耳机电量
     */
    private fun setLeftRightBattery(headphoneBattery: HeadphoneBattery) {
        // Left and right gauges take their own values; the single earphone gauge used by RITA and
        // SOVA shows the left value.
        mDatabind.leftCircleprogress.setProgress(headphoneBattery.leftBattery)
        mDatabind.rightCircleprogress.setProgress(headphoneBattery.rightBattery)
        mDatabind.cpEarBattery.setProgress(headphoneBattery.leftBattery)
    }

    /**
     * Stops the polling set up in getDenoiseTransparencySetting when the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        CoroutineTimerUtils.cancelAllTasks()
    }

    /**
     * 耳机摸设置边框渐变色
     * 落日 #EBDBC4
     * 神秘灰 #D1DDE9
     */
    private fun setBorderGradient(radioButton: HeadsetProfileGradientRadioButton) {
        // Mino AT uses a yellow pair for the border gradient; other models use the sunset and grey
        // pair above.
        if (DeviceInfoHelper.isMinoAT()) {
            radioButton.setBorderGradient(R.color.yellow_F7E9B7, R.color.yellow_F3D28D)
        } else {
            radioButton.setBorderGradient(R.color.yellow_EBDBC4, R.color.grey_D1DDE9)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The Mino AT icons are swapped here, on lazy load, not in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        changeMinoAtUI()
    }

    /**
     * Mino AT 模式切换UI
     */
    private fun changeMinoAtUI() {
        if (DeviceInfoHelper.isMinoAT()) {
            // Replaces the top drawable of each mode button with the Mino AT selector.
            mDatabind.rbCloseMode.setDrawTop(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_at_close_mode_selector
                ), 0
            )
            mDatabind.rbBridgeMode.setDrawTop(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_at_bridge_mode_selector
                ), 0
            )
            mDatabind.rbNoiseReduction.setDrawTop(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_at_noise_reduction_selector
                ), 0
            )
        }
    }

    /**
     * 插入EQ 预设
     */
    internal fun insertProductEQDataDB(
        soundEffectType: String = "",
        soundEffectId: String,
        soundEffectName: String = "",
        gameEffectDevice: Int = 0,
        eqData: String = "",
        soundEffectUserName: String = ""
    ) {
        // Captured in a local so the closure receives the DAO instance itself, along with all
        // fields and the fragment.
        val mProductEQDataDao = mProductEQDataDao
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BlueToothEarphoneFragmentInsertProductEQDataDBClosure1x1(
                soundEffectUserName,
                soundEffectId,
                soundEffectType,
                soundEffectName,
                gameEffectDevice,
                eqData,
                mProductEQDataDao,
                this@BlueToothEarphoneFragment
            )
        )
    }

    /**
     * 更新EQ后的名称
     */
    internal suspend fun updateEqName(productEQData: ProductEQDataDB) {
        // Switches to the main thread with the closure as the context element. The caller suspends
        // until it completes.
        withContext(
            Dispatchers.Main,
            BlueToothEarphoneFragmentUpdateEqNameClosure2(productEQData, this@BlueToothEarphoneFragment)
        )
    }

    /**
     * 更改当前音效UI
     */
    internal fun changeCurrentEffect() {
        // Builds the current effect label from the global type, name and user name. A game effect
        // also shows its device type, through the Mino AT or the standard type view.
        if (mAppGlobalVM.soundEffectType.get()
                .equals(EffectType.GAME_SOUND_EFFECTS.effectName)
        ) {
            val deviceType = mAppGlobalVM.gameEffectDeviceType.get()
            // The stored integer is converted through EffectDeviceType.fromValue before it is
            // bound.
            mViewModel.effectDeviceType.set(EffectDeviceType.fromValue(deviceType).toString())
            mDatabind.cvGameEffect.visibility = View.VISIBLE
            if (DeviceInfoHelper.isMinoAT()) {
                mDatabind.tvMinoAtEffectType.visibility = View.VISIBLE
            } else {
                mDatabind.tvEffectType.visibility = View.VISIBLE
            }
            mViewModel.currenEffect.set(StringUtils.getString(R.string.current_eq))
            mViewModel.currentGameEffect.set(
                mAppGlobalVM.soundEffectType.get() + "-" + mAppGlobalVM.soundEffectName.get()
            )
        } else {
            mDatabind.tvEffectType.visibility = View.GONE
            mDatabind.tvMinoAtEffectType.visibility = View.GONE
            // Non-game effects hide both device type views but still show the same card.
            mDatabind.cvGameEffect.visibility = View.VISIBLE
            mViewModel.currenEffect.set(StringUtils.getString(R.string.current_eq))
            if (mAppGlobalVM.soundEffectType.get()
                    .equals(EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName)
            ) {
                // A custom effect shows only its type, because it has no name.
                mViewModel.currentGameEffect.set(mAppGlobalVM.soundEffectType.get().toString())
            } else {
                // With user names enabled, type A, user U and name N give "A-U-N"; otherwise the
                // label is "A-N".
                if (SoundEffectHelper.isAddUserName2SoundEffect()) {
                    mViewModel.currentGameEffect.set(
                        mAppGlobalVM.soundEffectType.get() + "-" + mAppGlobalVM.soundEffectUserName.get() + "-" + mAppGlobalVM.soundEffectName.get()
                    )
                } else {
                    mViewModel.currentGameEffect.set(
                        mAppGlobalVM.soundEffectType.get() + "-" + mAppGlobalVM.soundEffectName.get()
                    )
                }
            }
        }
    }

    /**
     * When loading times out while attached, a confirm-only dialog is shown and closes the host
     * activity.
     */
    override fun onLoadingTimeout() {
        super.onLoadingTimeout()
        if (!isAdded) {
            return
        }
        DialogHelper.showOnlyConfirmTipDialog(
            StringUtils.getString(R.string.kind_tips),
            getString(R.string.bluetooth_headset_data_abnormal)
        ) {
            activity?.finish()
        }
    }

    /**
     * Click handlers bound to the layout through mDatabind.click; each one opens the screen for
     * its row.
     */
    inner class ProxyClick {
        fun soundSettings() {
            // On ECHO the sound settings entry opens the official presets screen.
            if (DeviceInfoHelper.isECHO()) {
                OfficialPresetActivity.start(requireActivity())
            } else {
                SoundSettingActivity.start(requireActivity())
            }
        }

        fun customButton() {
            // Returns early only for RITA that is not SOVA; every other model opens
            // CustomButtonActivity.
            if (DeviceInfoHelper.isRITA() && !DeviceInfoHelper.isSOVA()) {
                return
            }
            CustomButtonActivity.start(requireActivity())
        }

        fun quickUserGuide() {
            QuickUserGuideActivity.start(
                requireActivity(),
                StringUtils.getString(R.string.quick_user_guide)
            )
        }

        fun upgradeOta() {
            // Opens the upgrade screen without the OTA record, unlike the forced-upgrade dialog.
            FirmwareUpgradeActivity.start(requireActivity())
        }

        fun officialPreset() {
            OfficialPresetActivity.start(requireActivity())
        }

        fun gameSoundEffects() {
            GameSoundEffectsActivity.start(requireActivity())
        }

        fun communitySoundEffects() {
            EffectsCommunityActivity.start(requireActivity())
        }

        fun customizeSoundEffects() {
            CustomizeEffectsActivity.start(requireActivity())
        }

        fun moreSettings() {
            // Passes the latest OTA record, which may still be null, and the update flag.
            MoreFeaturesActivity.start(
                requireActivity(),
                mOTAResponse,
                mViewModel.availableNewVersion.get()
            )
        }

        /**
         * LDAC启用点击
         */
        fun ldacEnableClick() {
            // Branches on the current bound state: off means enable, on means disable.
            if (!mViewModel.isLDACEnable.get()) {//启用
                if (DeviceInfoHelper.isREVO()) {
                    // REVO unticks the box first and enables only if the user confirms the
                    // dual-device warning; cancelling leaves LDAC off.
                    mDatabind.cbLdacEnable.isChecked = false
                    DialogHelper.showTipDialog(
                        StringUtils.getString(R.string.kind_tips),
                        StringUtils.getString(R.string.ldac_dual_device_conflict)
                    ) {
                        ldacCheck(true)
                    }
                } else {
                    ldacCheck(true)
                }
            } else {//不启用啊
                // Disabling, like enabling on other models, needs no confirmation.
                ldacCheck(false)
            }
        }
    }
}

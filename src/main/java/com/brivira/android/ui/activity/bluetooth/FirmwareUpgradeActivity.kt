/*
 * Runs the firmware upgrade screen for the connected device. It takes the candidate firmware from
 * the Intent extras, or from the otaData list that RequestUserVM requests, and keeps it in
 * mOTAList. After the user confirms, it picks one of three update paths. Devices for which
 * isTTGKProtocolDevice() holds go through Stargate2OTAHelper, using startUpdate normally and
 * rescue when the screen was started with a UsbDevice. The Mino series goes through BesOtaService
 * over SPP, and RITA, REVO and SOVA go through ABOta, fed with bytes observed on mAppGlobalVM.
 * Progress is shown in the single OTAUpdateDialog held in mOTAUpdateDialog, and success finishes
 * every activity except MainActivity.
 */
package com.brivira.android.ui.activity.bluetooth

import android.app.Activity
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bluetrum.fota.abota.ABOta
import com.bluetrum.fota.manager.DataReader
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.setHelpInfo
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.VersionHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.OTAUpdateDialog
import com.brivira.android.app.widget.dialog.SingleSelectListDialog
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.bindadapter.ListSelectBean
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.data.model.enums.MinoColor
import com.brivira.android.databinding.ActivityFirmwareUpgradeBinding
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.rita.RitaDataReader
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.MainActivity
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.FirmwareUpgradeVM
import com.brivira.lib_base.ext.parseState
import com.brivira.lib_bes_ota.bessdk.BesSdkConstants
import com.brivira.lib_bes_ota.bessdk.connect.BTService
import com.brivira.lib_bes_ota.bessdk.service.BesOtaService
import com.brivira.lib_bes_ota.bessdk.service.base.BesServiceConfig
import com.brivira.lib_bes_ota.bessdk.service.base.BesServiceListener
import com.brivira.lib_bes_ota.sdk.device.HmDevice
import com.brivira.lib_bes_ota.sdk.ota.OTADfuInfo
import com.brivira.lib_bes_ota.sdk.ota.OTATask
import com.brivira.lib_bes_ota.sdk.ota.RemoteOTAConfig
import com.brivira.lib_bes_ota.sdk.utils.DeviceProtocol
import com.brivira.lib_bes_ota.sdk.utils.OTAStatus
import com.brivira.lib_bes_ota.stargate2_ota.Stargate2OTAHelper
import com.brivira.lib_device_connect.util.ByteUtils
import java.util.UUID
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state lives in the fields below and in mAppGlobalVM, and device-type checks are repeated
 * at each step through DeviceInfoHelper.
 */
class FirmwareUpgradeActivity : BaseDBActivity<FirmwareUpgradeVM, ActivityFirmwareUpgradeBinding>() {

    /**
     * Replaced by each showUpdateDialog call; callbacks reach it with ?., so progress that arrives
     * before any dialog exists is dropped silently.
     */
    private var mOTAUpdateDialog: OTAUpdateDialog? = null

    private val mRequestUserVM: RequestUserVM by viewModels()

    /**
     * Non-null only when the screen was launched through startAbnormalMode. It then selects the
     * rescue update, the VID/PID monitoring and the forced dialog after the version list loads.
     */
    private var usbDevice: UsbDevice? = null

    /**
     * Set from the "isForceUpgrade" extra. It switches to the confirm-only dialog, caches the
     * version after a RITA success, and makes onDestroy stop the read thread and finish other
     * activities.
     */
    private var mIsForceUpgrade = false

    /**
     * Created only in ritaOTAUpdate. Until then the byte observer forwards nothing because of the
     * ?. call.
     */
    private var mRITAOta: ABOta? = null

    /**
     * The binding gets mViewModel and a ProxyClick instance so the layout can read
     * availableNewVersion and trigger firmwareOTAUpgrade.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        initToolBar()
        initDeviceInfo()
        //检查固件版本
        val deviceUpdateResponse = intent.getParcelableExtra<OTAResponse>("OTAResponse")
        // The extra keys read here must match the ones written by the companion start functions.
        val availableNewVersion = intent.getBooleanExtra("availableNewVersion", false)
        usbDevice = intent.getParcelableExtra("UsbDevice")
        mIsForceUpgrade = intent.getBooleanExtra("isForceUpgrade", false)

        //对于MINO AT的版本要特殊处理
        if (deviceUpdateResponse != null && !DeviceInfoHelper.isMinoAT()) {
            mOTAList.add(deviceUpdateResponse)
            mViewModel.availableNewVersion.set(availableNewVersion)
            if (mIsForceUpgrade) {
                // A forced upgrade skips the version prompt and opens the confirm-only dialog at
                // once.
                showForcedUpgradeDialog(deviceUpdateResponse)
            }
        } else {
            // The result arrives later through the otaData observer registered in createObserver.
            mRequestUserVM.getOTAVersion()
        }

        // Runs after usbDevice is read, because initTTGKOTA branches on it.
        initTTGKOTA()
    }

    /**
     * Prepares the Stargate2 helper. The normal mode and the abnormal (usbDevice) mode register
     * different listeners.
     */
    private fun initTTGKOTA() {
        // Both the device and the USB connection come from mAppGlobalVM and may be null at this
        // point.
        Stargate2OTAHelper.getInstance().init(this, mAppGlobalVM.deviceInfo.value?.useDevice, mAppGlobalVM.usbDeviceConnection.value)
        //正常模式
        if (usbDevice == null && DeviceInfoHelper.isTTGKProtocolDevice()) {
            //注册usb监听模式切换
            stargate2Callback()
        }
        //异常模式：显示当前版本，并监听设备的VID/PID
        //正常模式不需要这段，异常模式会自动执行到这段
        if (usbDevice != null && mAppGlobalVM.usbDeviceConnection.value != null) {
            val ttgkCurVersion = mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get()
            // The version label is left unset when the stored version equals the literal "0.0.0".
            if (ttgkCurVersion != "0.0.0") {
                mViewModel.currentFirmwareVersion.set(getString(R.string.current_version) + ":V" + ttgkCurVersion)
            }
            // A device bean is created for every reported VID/PID pair, even an unrecognised one.
            // Progress monitoring starts only when StarGate2Command maps the pair to a known
            // DeviceBaseInfo.
            Stargate2OTAHelper.getInstance().setVidPidCallback { vid, pid ->
                //判断vid和pid是不是目标设备
                val ttgkDev = StarGate2Command.getDeviceByVidPid(vid, pid)
                DeviceInfoHelper.createDeviceBean(this.usbDevice, ttgkDev)
                if (ttgkDev != DeviceBaseInfo.UNKNOWN) {
                    TTGKOTAUpgradeMonitor()
                }
            }
        }
    }


    /**
     * Installs the Stargate2 progress callback. It is called from stargate2Callback, from the
     * VID/PID callback and from showUpdateDialog in abnormal mode.
     */
    private fun TTGKOTAUpgradeMonitor() {
        Stargate2OTAHelper.getInstance().setUpdateProgressCallback(object :
            Stargate2OTAHelper.Stargate2OTAUpdateCallback {
            override fun onUpdateStart() {
                showUpdateDialog()
            }

            override fun onProgressUpdate(progress: Int) {
                // This is not switched to the UI thread, unlike onUpdateComplete; the dialog is
                // updated from whatever thread the helper reports on.
                mOTAUpdateDialog?.changeProgress(progress)
            }

            override fun onUpdateComplete(result: Boolean) {
                // The helper may finish off the main thread, so dialog and toast work are posted
                // to the UI thread.
                ThreadUtils.runOnUiThread {
                    mOTAUpdateDialog?.dismiss()
                    if (result) {
                        otaUpdateComplete()
                    } else {
                        CustomToast.show(
                            getString(R.string.OTA_update) + getString(R.string.fail),
                            iconType = CustomToast.IconType.ERROR
                        )
                        // A failure also closes every activity except MainActivity, so the user
                        // does not stay on a screen whose device is mid-update.
                        ActivityUtils.finishOtherActivities(MainActivity::class.java)
                    }
                }
            }
        })
    }

    /**
     * Image choice order: Mino AT gets a fixed picture and other Mino models a colour-based one.
     * ECHO gets its own picture, and everything else uses itemPic from the device info, if
     * present.
     */
    private fun initDeviceInfo() {
        if (DeviceInfoHelper.isMinoSeries()) {
            if (DeviceInfoHelper.isMinoAT()) {
                mDatabind.ivDevice.setImageResource(R.drawable.ic_item_mino_at)
            } else {
                changeDeviceImg()
            }
        } else if (DeviceInfoHelper.isECHO()) {
            mDatabind.ivDevice.setImageResource(R.drawable.ic_item_echo)
        } else {
            mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.itemPic?.let {
                mDatabind.ivDevice.setImageResource(it)
            }
        }

        // The help text uses the first matching branch. A device that matches neither branch keeps
        // the text from the layout.
        if (DeviceInfoHelper.isTTGKProtocolDevice() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
            mDatabind.tvHelpInfo.setHelpInfo(R.string.ttgk_update_tip)
        } else if (DeviceInfoHelper.isBluetoothHeadset()) {
            mDatabind.tvHelpInfo.setHelpInfo(R.string.update_tip)
        }
    }

    private fun changeDeviceImg() {
        // A null or unlisted colour leaves the image unchanged.
        when (mAppGlobalVM.minoColor.value) {
            MinoColor.BLACK -> {
                mDatabind.ivDevice.setImageResource(R.drawable.ic_mino_black_ota)
            }

            MinoColor.WHITE -> {
                mDatabind.ivDevice.setImageResource(R.drawable.ic_mino_white_ota)
            }

            MinoColor.PINK -> {
                mDatabind.ivDevice.setImageResource(R.drawable.ic_mino_pink_ota)
            }

            else -> {}
        }
    }

    /**
     * Normal Stargate2 mode waits for USB permission through Stargate2GrantedListener and
     * registers the progress monitor at once.
     */
    private fun stargate2Callback() {
        //监听USB权限授予成功
        DeviceCommunicateHelper.getInstance().setOnUsbPermissionGrantedSuccessListener(Stargate2GrantedListener())
        TTGKOTAUpgradeMonitor()
    }


    /**
     * 点击事件代理
     */
    inner class ProxyClick {
        /**
         * Entry point from the layout's upgrade button. It rejects a placeholder version, sends
         * Mino AT to language selection and otherwise checks availableNewVersion before prompting.
         */
        fun firmwareOTAUpgrade() {
            // The comparison is against the literal "V0.0.0"; initTTGKOTA checks "0.0.0" without
            // the prefix.
            if (mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get() == "V0.0.0") {
                CustomToast.show(
                    getString(R.string.error_version),
                    iconType = CustomToast.IconType.ERROR
                )
                return
            }
            if (mOTAList.size > 0) {
                // The Mino AT path does not consult availableNewVersion, so language selection is
                // offered even when no newer version was found.
                if (DeviceInfoHelper.isMinoAT()) {
                    minoATFirmwareUpgrade()
                } else {
                    // Only the first list entry is treated as the upgrade candidate.
                    val otaResponse = mOTAList[0]
                    //非MINO AT的版本更新
                    if (mOTAList.size > 0) {
                        if (!mViewModel.availableNewVersion.get()) {
                            CustomToast.show(getString(R.string.latest_version))
                            return
                        }
                        universalFirmwareUpgrade(otaResponse)
                    } else {
                        CustomToast.show(getString(R.string.latest_version))
                    }
                }

            } else {
                CustomToast.show(getString(R.string.latest_version))
            }
        }
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(
            getString(R.string.OTA_update),
            onLeftClick = {
                finish()
            }
        )
    }

    /**
     * Filled either from the Intent extra or from the otaData result, which clears it first. Index
     * 0 is the candidate for every path except Mino AT.
     */
    var mOTAList = arrayListOf<OTAResponse>()

    /**
     * First of two confirmations. This one shows the target version, and confirming opens
     * showUpgradeTipDialog, which in turn calls performUpgrade.
     */
    private fun universalFirmwareUpgrade(otaResponse: OTAResponse?) {
        DialogHelper.showTipDialog(
            title = getString(R.string.kind_tips),
            content = getString(R.string.latest_version_info) + "${otaResponse?.version},\n${
                getString(
                    R.string.is_update
                )
            }", confirm = {
                showUpgradeTipDialog(otaResponse)
            })
    }

    /**
     * Bluetooth headsets get a keep-connected warning (one string for RITA/SOVA, another for the
     * rest). Every other device reuses the ttgk_update_tip text.
     */
    private fun promptDuringUpgradeProcess(): String {
        return if (DeviceInfoHelper.isBluetoothHeadset()) {
            if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                getString(R.string.rita_update_keep_connect_tips)
            } else {
                getString(R.string.mino_update_keep_connect_tips)
            }
        } else {
            getString(R.string.ttgk_update_tip)
        }
    }

    private fun showUpgradeTipDialog(otaResponse: OTAResponse?) {
        DialogHelper.showTipDialog(title = getString(R.string.important_note),
            content = promptDuringUpgradeProcess(),
            confirm = {
                performUpgrade(otaResponse)
            }
        )
    }

    /**
     * Same warning as showUpgradeTipDialog, but the dialog has only a confirm button, so the user
     * can only proceed.
     */
    private fun showForcedUpgradeDialog(otaResponse: OTAResponse?) {
        DialogHelper.showOnlyConfirmTipDialog(title = getString(R.string.important_note),
            content = promptDuringUpgradeProcess(),
            confirm = {
                performUpgrade(otaResponse)
            }
        )
    }

    /**
     * Full download URL built in performUpgrade and passed to the Stargate2 helper.
     */
    private var mTTGKOTAUrl = ""
    private var mTTGKOTACode: String? = ""

    /**
     * Builds the download URL and a local file name, then picks the update path. For example,
     * version "1.2.3", url "fw/a.bin" and deviceName "X" give the name with the fixed prefix plus
     * "-X-1-2-3.bin".
     */
    private fun performUpgrade(otaResponse: OTAResponse?) {
        mTTGKOTAUrl = ApiService.BASEPATH + otaResponse?.url//获取固件升级URL,使用完整地址

        mTTGKOTACode = otaResponse!!.verificationCode

        // Dots are replaced with dashes so the version can sit inside the dash-separated file
        // name.
        val otaVersion = otaResponse?.version?.replace(".", "-")
        // The empty-string default means a URL with no dot yields a name ending in a bare ".".
        val extName = otaResponse?.url?.substringAfterLast(".", "")
        val otaFileName = "BRIVIRA-${otaResponse?.deviceName}-${otaVersion}.$extName"
        val otaFilePath = PathUtils.getExternalAppDataPath() + "/bin/" + otaFileName
        val otaFileExitsFlag = FileUtils.isFileExists(otaFilePath)
        // The MD5 is computed before the branch, so it is also computed on the Stargate2 path,
        // which does not use it.
        val mlocalMD5 = FileUtils.getFileMD5ToString(otaFilePath)

        // The loading indicator is shown before every path; showUpdateDialog or an error handler
        // dismisses it later.
        setloadingTimeout(30)
        showLoading(getString(R.string.download_apk_ing))
        // Stargate2 devices download through the helper, so the local-file check below does not
        // apply to them.
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            //异常模式下，进行Stargate2更新
            if (usbDevice != null) {
                Stargate2OTAHelper.getInstance().rescue(mTTGKOTAUrl, otaResponse!!.verificationCode)
            } else {
                Stargate2OTAHelper.getInstance().startUpdate(mTTGKOTAUrl, otaResponse!!.verificationCode)
            }
        } else if (otaFileExitsFlag && mlocalMD5 == otaResponse?.fileKey) {
            // Must be set before btnStartOta, because startOta reads mOTAFilePath once the BES
            // service reports readiness.
            mOTAFilePath = otaFilePath
            btnStartOta(otaFilePath)
        } else {
            //下载文件
            otaDownLoad(otaResponse, mTTGKOTAUrl, otaFileName)
        }
    }

    /**
     * Offers three language variants of Mino AT firmware and works out the currently installed
     * one. The device version is stripped to digits and dots, so "V1.2.3 (zh)" becomes "1.2.3".
     */
    private fun minoATFirmwareUpgrade() {
        //提取主要版本号
        val mainVersion = mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get().replace(Regex("[^\\d.]"), "")
        var languageString = ""
        var zhOTAResponse: OTAResponse? = null
        var jaOTAResponse: OTAResponse? = null
        var defOTAResponse: OTAResponse? = null
        //根据当前MINO显示的版本号，判断当前语言
        mOTAList.forEach {
            if (it.version == mainVersion) {
                languageString = when {
                    it.remarkZh?.contains("中文") == true -> {
                        getString(R.string.lang_zh)
                    }

                    it.remarkZh?.contains("日文") == true -> {
                        getString(R.string.lang_ja)
                    }

                    it.remarkZh?.contains("默认") == true -> {
                        getString(R.string.lang_default)
                    }

                    else -> {
                        // An entry with the current version but no known marker keeps the language
                        // found so far.
                        languageString
                    }
                }
            }

            if (it.remarkZh?.contains("中文") == true) {
                zhOTAResponse = it
            } else if (it.remarkZh?.contains("日文") == true) {
                jaOTAResponse = it
            } else if (it.remarkZh?.contains("默认") == true) {
                defOTAResponse = it
            }
        }

        //与语言选项按位置一一对应
        val otaResponseList = listOf(zhOTAResponse, jaOTAResponse, defOTAResponse)

        val languageList = ArrayList<ListSelectBean>().apply {
            add(ListSelectBean(getString(R.string.lang_zh)))
            add(ListSelectBean(getString(R.string.lang_ja)))
            add(ListSelectBean(getString(R.string.lang_default)))
        }
        // A detected current language means the installed version was found in the list, so the
        // tip reports it as latest; otherwise the generic upgrade tip is shown.
        val tipRes =
            if (languageString.isNotEmpty()) R.string.mino_at_islatest_version else R.string.mino_at_upgrade_tip
        XPopup.Builder(this@FirmwareUpgradeActivity).asCustom(SingleSelectListDialog(this).apply {
            setTitle(getString(R.string.kind_tips))
            setTip(getString(tipRes))
            // The detected language string is passed along with the options; it is empty when no
            // entry matched the current version.
            setSelectList(languageString, languageList)
            setOnConfirmClickListener { position ->
                //所选语言没有对应固件时不升级
                otaResponseList.getOrNull(position)?.let { otaResponse ->
                    //展示提示框，确认更新
                    showUpgradeTipDialog(otaResponse)
                }
            }
        }).show()
    }

    /**
     * Path of the firmware file handed to the BES task in startOta.
     */
    internal var mOTAFilePath: String = ""

    /**
     * Wires the version list result and the device data streams that feed the RITA and Stargate2
     * protocols.
     */
    override fun createObserver() {
        super.createObserver()
        mRequestUserVM.otaData.observe(this) {
            parseState(it, {
                // An empty result leaves mOTAList unchanged, so the button then reports the latest
                // version.
                if (it.size > 0) {
                    mOTAList.clear()
                    mOTAList.addAll(it)
                    val otaResponse = mOTAList[0]
                    // The device's current version is compared against the first entry only.
                    val availableNewVersion = VersionHelper.availableNewVersion(
                        mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get(),
                        "${otaResponse.version}"
                    )
                    // ECHO devices never show a new version as available, whatever the comparison
                    // says.
                    mViewModel.availableNewVersion.set(
                        if (DeviceInfoHelper.isECHO()) false else availableNewVersion
                    )
                    // Debug builds always mark a new version as available, which overrides the
                    // ECHO rule as well.
                    if (AppUtils.isAppDebug()) {
                        mViewModel.availableNewVersion.set(true)
                    }

                    //异常模式下，检测到有新版本，就进行更新
                    if (usbDevice != null) {
                        //强制更新
                        showForcedUpgradeDialog(otaResponse)
                    }
                }
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }

        // Raw bytes from the device drive the ABOta state machine; nothing reaches it until
        // ritaOTAUpdate has created mRITAOta.
        mAppGlobalVM.deviceReviceByteData.observeInActivity(this) {
            if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isREVO() || DeviceInfoHelper.isSOVA()) {
                mRITAOta?.handleData(it)
            }
        }

        //监听消息，判断是否是模式切换的消息
        mAppGlobalVM.deviceReviceData.observeInActivity(this) {
            //判断是否是升级模式切换的消息
            if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                // Replies are parsed here so that Stargate2 can see mode-switch acknowledgements.
                StarGate2Command.parseReplyCommand(it)
            }
        }

        //异常模式下设备信息变化时，刷新设备信息并重新获取OTA版本
        mAppGlobalVM.deviceInfo.observeInActivity(this) { device ->
            if (usbDevice != null) {
                initDeviceInfo()
                mRequestUserVM.getOTAVersion()
            }
        }
    }


    /**
     * Assigned only in minoOTAUpdate. startOta relies on it, and it is reached only from that
     * task's own state listener.
     */
    private lateinit var otaTask: OTATask

    /**
     * The download runs on the IO dispatcher and is given this activity as its context.
     */
    private fun otaDownLoad(otaResponse: OTAResponse?, url: String, otaFileName: String) {
        GlobalScope.launch(Dispatchers.IO) {   // 使用IO上下文进行异步操作
            otaDownLoadTask(url, otaFileName, this@FirmwareUpgradeActivity, otaResponse)
        }
    }

    /**
     * Used as the service UUID in the BES configuration built by minoOTAUpdate.
     */
    val BES_OTA_SERVICE_OTA_UUID: UUID =
        UUID.fromString("66666666-6666-6666-6666-666666666666") //用来区分后续面向的是哪个service

    fun getDeviceConnectState(serviceConfig: BesServiceConfig): BesSdkConstants.BesConnectState {
        return BTService.getDeviceConnectState(this@FirmwareUpgradeActivity, serviceConfig)
    }

    /**
     * Starts flashing a file that is already local. Device types outside Mino and RITA/REVO/SOVA
     * do nothing here.
     */
    internal fun btnStartOta(otaFilePath: String) {
        if (DeviceInfoHelper.isMinoSeries()) {
            minoOTAUpdate(otaFilePath)
        } else if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isREVO() || DeviceInfoHelper.isSOVA()) {
            //先显示升级进度框
            showUpdateDialog()
            // The dialog is opened first because ABOta reports progress only through
            // mOTAUpdateDialog.
            ritaOTAUpdate(otaFilePath)
        } else {
            return
        }
    }

    /**
     * Builds an SPP configuration for the connected Bluetooth device and creates the BES OTA task.
     * Transfer begins only later, when the task's state listener reports state 2307 or 2312.
     */
    private fun minoOTAUpdate(otaFilePath: String) {
        Log.d("固件包地址", otaFilePath);
        val hmDevice = HmDevice()
        // The name and MAC come from the global device info; a null bluetoothDevice leaves them
        // null.
        hmDevice.deviceName = mAppGlobalVM.deviceInfo.value?.bluetoothDevice?.name
        hmDevice.deviceMAC = mAppGlobalVM.deviceInfo.value?.bluetoothDevice?.address
        hmDevice.preferredProtocol = DeviceProtocol.PROTOCOL_SPP

        val besServiceConfig = BesServiceConfig()
        besServiceConfig.setDevice(hmDevice)
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP)

        besServiceConfig.setServiceUUID(BES_OTA_SERVICE_OTA_UUID)
        besServiceConfig.setCharacteristicsUUID(null)
        besServiceConfig.setDescriptorUUID(null)
        besServiceConfig.setTotaConnect(false)
        besServiceConfig.setUseTotaV2(false)
        besServiceConfig.setUSER_FLAG(0)
        besServiceConfig.setCurUser(1)
        besServiceConfig.setCurUpgateType(1)
        besServiceConfig.setCurAckType(false)
        besServiceConfig.setImageSideSelection(0)
        besServiceConfig.setIsWithoutResponse(false)

        getDeviceConnectState(besServiceConfig)
        // The listener methods below are the only way this screen learns about connection, errors
        // and success for the Mino path.
        otaTask = BesOtaService(besServiceConfig,
            object : BesServiceListener {
                override fun onTotaConnectState(curDeviceStatus: Boolean, mouse: HmDevice?) {
                    Log.d("固件升级", "onTotaConnectState$curDeviceStatus")
                }

                // Each listed error code shows a specific error string. Any other code only
                // dismisses the progress dialog, without a toast.
                override fun onErrorMessage(error: Int, mouse: HmDevice?) {
                    Log.d("固件升级mino", "onErrorMessage $error")
                    ThreadUtils.runOnUiThread {
                        mOTAUpdateDialog?.dismiss()
                        when (error) {
                            2384 -> {
                                errorToast(R.string.ota_error_get_version_timeout)
                            }

                            2387 -> {
                                errorToast(R.string.ota_error_get_user_timeout)
                            }

                            2368 -> {
                                errorToast(R.string.ota_error_config_before_start)
                            }

                            2369 -> {
                                errorToast(R.string.ota_error_choose_side)
                            }

                            2370 -> {
                                errorToast(R.string.ota_error_config_begin_start)
                            }

                            2371 -> {
                                errorToast(R.string.ota_error_percent_crc)
                            }

                            2372 -> {
                                errorToast(R.string.ota_error_whole_crc)
                            }

                            2373 -> {
                                errorToast(R.string.ota_error_whole_image)
                            }

                            2374 -> {
                                errorToast(R.string.ota_error_set_user)
                            }
                        }
                    }
                }

                // States 2307 and 2312 both start the data transfer, and state 444 closes the
                // dialog. All other states are ignored.
                override fun onStateChangedMessage(state: Int, stateInfo: String?, mouse: HmDevice?) {
                    ThreadUtils.runOnUiThread {
                        when (state) {
                            2307, 2312 -> {
                                startOta()
                            }

                            444 -> {
                                mOTAUpdateDialog?.dismiss()
                            }
                        }
                    }
                }

                // Completion handles its own thread switch, so no runOnUiThread wrapper is needed
                // here.
                override fun onSuccessMessage(successCode: Int, mouse: HmDevice?) {
                    otaUpdateComplete()
                }
            }, this@FirmwareUpgradeActivity
        )
    }

    private fun errorToast(errorCode: Int) {
        CustomToast.show(getString(errorCode), iconType = CustomToast.IconType.ERROR)
    }

    /**
     * Points the task at mOTAFilePath and starts the transfer. The status callback opens the
     * dialog on demand, and the progress callback feeds it.
     */
    private fun startOta() {
        // 设置ota参数
        val remoteOTAConfig = RemoteOTAConfig()
        remoteOTAConfig.setLocalPath(mOTAFilePath)
        otaTask.setOtaConfig(remoteOTAConfig)
        // The DFU info arguments are passed as fixed values.
        val otadfuInfo = OTADfuInfo("001", 1)
        otaTask.startDataTransfer(otadfuInfo, object : OTATask.StatusListener {
            //status 升级状态  mouse：设备信息
            override fun onOTAStatusChanged(status: OTAStatus, mouse: HmDevice?) {
                Log.d("固件升级", "onOTAStatusChanged")
                ThreadUtils.runOnUiThread {
                    // The dialog is opened only when it is not already showing, so repeated status
                    // changes do not stack dialogs.
                    if (mOTAUpdateDialog?.isShow != true) {
                        showUpdateDialog()
                    }
                }
            }

            //progress 进度  mouse：设备信息
            override fun onOTAProgressChanged(progress: Int, mouse: HmDevice?) {
                Log.d("固件升级", "${progress}%")
                mOTAUpdateDialog?.changeProgress(progress)

            }
        })
    }

    /**
     * Creates a new progress dialog on the top activity that cannot be closed by back or outside
     * touch, and clears the loading indicator.
     */
    private fun showUpdateDialog() {
        mOTAUpdateDialog = OTAUpdateDialog(this@FirmwareUpgradeActivity)
        XPopup.Builder(ActivityUtils.getTopActivity()).autoOpenSoftInput(false).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(mOTAUpdateDialog).show()
        dismissLoading()
        if (usbDevice != null) {
            // In abnormal mode the Stargate2 progress callback is registered again each time a
            // dialog is opened.
            TTGKOTAUpgradeMonitor()
        }
    }

    /**
     * Shared by all three paths. It toasts success and closes every activity except MainActivity,
     * which also ends this screen.
     */
    private fun otaUpdateComplete() {
        ThreadUtils.runOnUiThread {
            CustomToast.show(getString(R.string.OTA_update) + getString(R.string.success))
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
    }

    /**
     * Drives ABOta. prepareToUpdate comes first and startOTA follows one second later. When the
     * device reports its version, the file reader is attached, and each outgoing chunk is sent to
     * the device before nextRun asks for the next one.
     */
    private fun ritaOTAUpdate(otaFilePath: String) {
        mRITAOta = ABOta()
        mRITAOta?.setEventListener(object : ABOta.EventListener {
            override fun onStatusChanged(status: Int, value: Int) {

                when (status) {
                    0 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_READY")
                    }

                    1 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_START")
                    }

                    2 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_UPDATING")
                        mOTAUpdateDialog?.changeProgress(value)
                    }

                    3 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_PAUSE")
                    }

                    4 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_CONTINUE")
                    }

                    5 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_SUCCESS")
                        // In forced mode, the cached and global version is rewritten with a "V"
                        // prefix, so "1.2.3" becomes "V1.2.3".
                        if (mIsForceUpgrade && mOTAList.size > 0 && mOTAList[0] != null) {
                            mOTAList[0].run {
                                val ver = "V${mOTAList[0].version}"
                                CacheUtil.setSuccessfulFirmwareVersion(ver)
                                mAppGlobalVM.bluetoothHeadsetFirmwareVersion.set(ver)
                            }
                        }
                        otaUpdateComplete()
                    }

                    6 -> {
                        Log.d("RITA固件升级", "OTA_STATUS_WAIT_FINISH")
                    }

                    //升级出错，value为错误码
                    7 -> {
                        otaStatusFail(value)
                    }
                }
            }

            override fun onReceiveChannel(p0: Boolean) {
            }

            override fun onReceiveTwsInfo(p0: Boolean, p1: Boolean) {
            }

            // The data reader is attached only after the device reports its version, so the
            // transfer cannot read the file before this point.
            override fun onReceiveVersion(p0: Int) {
                receiveRitaVersion(p0)
                var dataReader: DataReader = RitaDataReader(otaFilePath)
                try {
                    dataReader.open()
                } catch (e: Exception) {
                    Log.e("RITA固件升级", "Failed to open OTA file", e)
                    mOTAUpdateDialog?.dismiss()
                    CustomToast.show(
                        getString(R.string.ota_exception),
                        iconType = CustomToast.IconType.ERROR
                    )
                    // On failure no data reader is set, and the dialog and a toast report the
                    // problem.
                    return
                }
                mRITAOta?.setDataReader(dataReader)
                Log.d("RITA固件升级", "setDataReader")
            }
        })

        mRITAOta?.setSendCallback(object : ABOta.SendCallback {
            override fun sendData(data: ByteArray?) {
                val dataSize = data?.size
                val commandStr = ByteUtils.byteArrToHexString(data)
                Log.d("RITA固件升级", "sendData $dataSize $commandStr")
                data?.let { DeviceCommunicateHelper.getInstance().sendCommand(it, true) }
                // nextRun is called after each send to pump the next chunk; without it the
                // transfer would stall after the first packet.
                mRITAOta?.nextRun()
            }
        })

        mRITAOta?.prepareToUpdate()
        // The delay runs in lifecycleScope, so it is cancelled if the activity is destroyed within
        // that second.
        lifecycleScope.launch {
            delay(1000)
            mRITAOta?.startOTA()
        }
    }

    /**
     * The error code chooses only the logged text. The user always sees the generic ota_exception
     * toast, and the dialog is closed.
     */
    private fun otaStatusFail(errorCode: Int) {
        val errorMessage = when (errorCode) {
            1 -> "固件相同"
            2 -> "Key不对应"
            11 -> "CRC错误"
            4097 -> "设备拒绝升级"
            4099 -> "接收超时"
            4100 -> "TWS已断开，停止升级"
            4101 -> "DataReader错误"
            else -> "未知错误"
        }

        val logMsg = String.format(Locale.getDefault(), "升级出错: %s", errorMessage)
        Log.d("RITA固件升级", logMsg)
        CustomToast.show(getString(R.string.ota_exception), iconType = CustomToast.IconType.ERROR)
        mOTAUpdateDialog?.dismiss()
    }

    private fun receiveRitaVersion(version: Int) {
        val ver = String.format(
            Locale.getDefault(),
            "%d.%d.%d.%d",
            version shr 12 and 0xF,
            version shr 8 and 0xF,
            version shr 4 and 0xF,
            version and 0xF
        )
        Log.d("RITA固件升级", ver)
    }

    companion object {

        /**
         * With no extras, initView falls back to requesting the version list.
         */
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, FirmwareUpgradeActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }

        /**
         * Used when the caller already holds the version check result; the extra keys must match
         * those read in initView.
         */
        fun start(
            activity: Activity,
            otaResponse: OTAResponse?,
            availableNewVersion: Boolean,
            isForceUpgrade: Boolean = false
        ) {
            val intent = Intent(activity, FirmwareUpgradeActivity::class.java)
            intent.putExtra("OTAResponse", otaResponse)
            intent.putExtra("availableNewVersion", availableNewVersion)
            intent.putExtra("isForceUpgrade", isForceUpgrade)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }

        /**
         * Abnormal-mode entry. Only the UsbDevice is passed, so the version list is always fetched
         * and then forced.
         */
        fun startAbnormalMode(activity: Activity, usbDevice: UsbDevice) {
            val intent = Intent(activity, FirmwareUpgradeActivity::class.java)
            intent.putExtra("UsbDevice", usbDevice)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Stargate2 helper is cleaned up on every exit, whichever update path ran.
        Stargate2OTAHelper.getInstance().cleanup()
        // Leaving a forced headset upgrade stops the device read thread and returns to
        // MainActivity.
        if (mIsForceUpgrade && DeviceInfoHelper.isBluetoothHeadset()) {
            DeviceCommunicateHelper.getInstance().stopReadThread()
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
    }
}

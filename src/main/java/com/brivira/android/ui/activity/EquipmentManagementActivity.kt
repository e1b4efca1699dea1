/*
 * Shows the detail screen for a connected audio device. It reads a DeviceBean from the launching
 * intent and styles the product image, toolbar and status bar. It then attaches one product
 * fragment, chosen by how the device is connected. Observers on the app-wide view model keep the
 * connected label, title, battery readouts and firmware version up to date. For SPACEII devices, a
 * firmware version change starts an OTA lookup; the first result decides whether the update red
 * dot shows and is passed on to FirmwareUpgradeActivity when the version area is tapped. On
 * destroy, the screen stops the headset read thread and clears the shared sound-effect state.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initImmersiveClose
import com.brivira.android.app.ext.setDrawableLeft
import com.brivira.android.app.ext.setHeight
import com.brivira.android.app.ext.setMarginTop
import com.brivira.android.app.ext.setPaddingBottom
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.VersionHelper
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.databinding.ActivityEquipmentManagementBinding
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity
import com.brivira.android.ui.fragment.BlueToothEarphoneFragment
import com.brivira.android.ui.fragment.DecodingEarAmplifierFragment
import com.brivira.android.ui.fragment.WireRodFragment
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.EquipmentManagementVM
import com.brivira.lib_base.ext.parseState

class EquipmentManagementActivity : BaseDBActivity<EquipmentManagementVM, ActivityEquipmentManagementBinding>() {
    private val mRequestUserVM: RequestUserVM by viewModels()
    /**
     * Holds the first entry of the last usable OTA result. It stays null until otaData delivers a
     * non-empty list while the headset firmware is not "V0.0.0", and it is passed to
     * FirmwareUpgradeActivity even when still null.
     */
    private var mOTAResponse: OTAResponse? = null
    public companion object {
        @JvmStatic
        fun start(activity: Activity,deviceBean: DeviceBean) {
            val intent = Intent(activity, EquipmentManagementActivity::class.java)
            // The extra key "deviceBean" must match the key read back in initDeviceInfo.
            intent.putExtra("deviceBean",deviceBean)
           ActivityJumpUtil.startTargetActivity(activity,intent)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mAppGlobalVM.currentHeadPhone.set("")
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        LogUtils.d("导航栏高度",BarUtils.getNavBarHeight(),SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()))
        // Pads the fragment container by the navigation bar height so the bottom of the product
        // content is not drawn under that bar.
        mDatabind.flProductLayout.setPaddingBottom(BarUtils.getNavBarHeight())
        mDatabind.viewmodel = mViewModel
        if (DeviceInfoHelper.isSPACEPROAT()){
            mDatabind.ivProduct.setHeight(450f)
        }
        // initDeviceInfo works from the intent's bean, while initToolBar, createFragment and the
        // ORIGIN_AT checks below read the global deviceInfo instead, so the two sources can
        // differ.
        initDeviceInfo()
        initToolBar()
        initFragment()
        // Starts in the connected look; the observers in createObserver switch it later.
        mDatabind.tvConnected.isSelected = true
        val currentDeviceBaseInfo = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        if (currentDeviceBaseInfo == DeviceBaseInfo.ORIGIN_AT) {
            mDatabind.ivOriginAt.visibility = View.VISIBLE
        } else {
            mDatabind.ivOriginAt.visibility = View.GONE
        }
        // For ORIGIN_AT, the connected label turns green, status bar icons switch to light mode
        // and the scroll view gets a 60f threshold.
        if(currentDeviceBaseInfo == DeviceBaseInfo.ORIGIN_AT){
            mDatabind.tvConnected.setTextColor(ColorUtils.getColor(R.color.green_738B60))
            BarUtils.setStatusBarLightMode(this,true)
            mDatabind.nestedScrollView.setScrollThreshold(60f)
        }
        // The status view is hidden exactly when initToolBar picks the dark back icon, so the two
        // stay consistent.
        mDatabind.viewStatus.visibility = if (DeviceInfoHelper.isSpecialProductPic()) View.GONE else View.VISIBLE
    }

    private fun initDeviceInfo(){
        // The bean is null if the screen was started without the extra; the product name and image
        // are then left unset.
        mViewModel.currentDeviceBean = intent.getParcelableExtra<DeviceBean>("deviceBean")
        val currentDeviceBean = mViewModel.currentDeviceBean
        if (currentDeviceBean != null) {
            // The !! throws if the bean carries no deviceBaseInfo.
            mViewModel.productName.set(DeviceBaseInfo.actualDisplayName(currentDeviceBean.deviceBaseInfo!!))
            val productImage = currentDeviceBean.deviceBaseInfo?.detailPic
            if (productImage != null) {
                mDatabind.ivProduct.setImageResource(productImage)
            }
        }
        // Stores the name reported by DeviceInfoHelper, not the name from the intent's bean, as
        // the last connected device.
        CacheUtil.setLastConnectDevice(DeviceInfoHelper.getDeviceName())
    }

    private fun initToolBar(){
        mDatabind.llToolbar.setMarginTop(BarUtils.getStatusBarHeight())
        var ivLeftRes =
            if (DeviceInfoHelper.isSpecialProductPic()) R.drawable.ic_back else R.drawable.ic_white_back
        // The back arrow simply finishes this activity.
        mDatabind.includeToolbar.toolbar.initImmersiveClose(mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.title.toString(),ivLeftRes) {
            finish()
        }
        // SPACEII, LUNA series and SPACE all show the version area instead of the right icon. Only
        // SPACEII reacts to the tap, because only SPACEII requests OTA data in createObserver.
        if (DeviceInfoHelper.isSPACEII() || DeviceInfoHelper.isLUNASeries() || DeviceInfoHelper.isSPACE()){
            mDatabind.includeToolbar.llRightVersion.visibility = View.VISIBLE
            mDatabind.includeToolbar.ivRight.visibility = View.GONE
            mDatabind.includeToolbar.llRightVersion.setOnClickListener {
                if (DeviceInfoHelper.isSPACEII()){
                    FirmwareUpgradeActivity.start(this,mOTAResponse,mViewModel.availableNewVersion.get())
                }
            }
            if (DeviceInfoHelper.isSPACEPROAT()){
                mDatabind.includeToolbar.tvVersionName.setTextColor(ColorUtils.getColor(R.color.black_65a))
            }
        }
    }

    private fun initFragment(){
        // Uses add, not replace, so each call stacks another fragment in the container.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_product_layout, createFragment())
            .commit()
    }
    private fun createFragment(): Fragment {
        // Picks the fragment by connection type. A non-null useDevice gives
        // DecodingEarAmplifierFragment or WireRodFragment. Otherwise a non-null bluetoothDevice
        // gives BlueToothEarphoneFragment. When deviceInfo is null or neither field is set,
        // WireRodFragment is used.
        val deviceBean = mAppGlobalVM.deviceInfo.value
        if (deviceBean?.useDevice != null) {
            return if (DeviceInfoHelper.isDecodingEarAmplifier()){
                DecodingEarAmplifierFragment()
            } else {
                WireRodFragment()
            }
        }
        if (deviceBean?.bluetoothDevice != null) {
            return BlueToothEarphoneFragment()
        }
        return WireRodFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(DeviceInfoHelper.isBluetoothHeadset()){
            // The read thread is only stopped for Bluetooth headsets, matching the only devices
            // whose disconnects are ignored below.
            DeviceCommunicateHelper.getInstance().stopReadThread()
        }
        // Clears the shared sound-effect state so the next device screen does not inherit this
        // session's EQ data, type or reread flag.
        mAppGlobalVM.soundEffectEqData.set("")
        mAppGlobalVM.soundEffectType.set("")
        mAppGlobalVM.customSoundEffectsRereading.set(false)
    }

    override fun createObserver() {
        super.createObserver()
        //连接状态
        mAppGlobalVM.deviceConnectState.observeInActivity(this) {
            // Only disconnects of non-Bluetooth devices reach the UI here. A true value is
            // ignored; the deviceInfo observer handles reconnects.
            if (!it&&!DeviceInfoHelper.isBluetoothHeadset())connectStateChange(it)
        }


        mAppGlobalVM.deviceInfo.observeInActivity(this) {
            // Every new deviceInfo is taken as a connection: it replaces the bean and refreshes
            // the label and title.
            mViewModel.currentDeviceBean = it
            connectStateChange(true)
        }
        mAppGlobalVM.leftRightHeadphoneBatteryLevel.observeInActivity(this) {
            // The !! throws if a null battery value is posted.
            setLeftRightBattery(it!!)
        }

        mAppGlobalVM.firmwareVersion.observeInActivity(this) {
            mDatabind.includeToolbar.tvVersionName.text = it
            if (DeviceInfoHelper.isSPACEII()){
                mRequestUserVM.getOTAVersion()
            }
        }
        mRequestUserVM.otaData.observe(this) {
            parseState(it, { data ->
                if (data.size > 0 && mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get() != "V0.0.0"){
                    mOTAResponse = data[0]
                    mViewModel.availableNewVersion.set(
                        VersionHelper.availableNewVersion(
                            mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get().replace("V", "", false),
                            mOTAResponse?.version.toString()))
                    mDatabind.includeToolbar.idRedPoint.visibility = if (mViewModel.availableNewVersion.get()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            },{
            })
        }
    }

    /**
     * 连接状态
     */
    private fun connectStateChange(connectState: Boolean) {
        // Looked up by id from the whole window, which reaches the title inside the included
        // toolbar.
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        mDatabind.tvConnected.isSelected = connectState

        if (connectState) {
            // The !! throws if the current bean is null or has no deviceBaseInfo.
            mViewModel.productName.set(
                DeviceBaseInfo.actualDisplayName(mViewModel.currentDeviceBean?.deviceBaseInfo!!)
            )
            mDatabind.tvConnected.text = StringUtils.getString(R.string.hand_connected)
            // Only ORIGIN_AT recolours the label here; other models keep whatever colour the label
            // already had.
            if (mViewModel.currentDeviceBean?.deviceBaseInfo == DeviceBaseInfo.ORIGIN_AT)
                mDatabind.tvConnected.setTextColor(ColorUtils.getColor(R.color.green_738B60))
            tvTitle.text = mViewModel.currentDeviceBean?.deviceBaseInfo?.title.toString()
        } else {
            // Disconnecting blanks both the product name and the toolbar title.
            mDatabind.tvConnected.text = StringUtils.getString(R.string.unhand_connected)
            mViewModel.productName.set("")
            tvTitle.text = ""
        }
    }

    /**
     * 设置左右电池百分比，请注意这是以左右为基准而不是主次
     */
    private fun setLeftRightBattery(headphoneBattery: HeadphoneBattery) {
        // These checks are independent ifs, so a model matching several groups fills several
        // readouts. RITA and SOVA show one value, taken from leftBattery.
        if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
            mDatabind.tvRitaElectricity.visibility = View.VISIBLE
            mDatabind.tvRitaElectricity.text = "${headphoneBattery.leftBattery}%"
            updateRITABattery(headphoneBattery.leftBattery)
        }
        if (DeviceInfoHelper.isREVO()){
            mDatabind.llRevoElectricity.visibility = View.VISIBLE
            mDatabind.tvRevoLeftElectricity.text = "${headphoneBattery.leftBattery}%"
            mDatabind.tvRevoRightElectricity.text = "${headphoneBattery.rightBattery}%"
        }
        if (DeviceInfoHelper.isMinoSeries()) {
            mDatabind.llMinoElectricity.visibility = View.VISIBLE
            mDatabind.tvMinoLeftElectricity.text = "${headphoneBattery.leftBattery}%"
            mDatabind.tvMinoRightElectricity.text = "${headphoneBattery.rightBattery}%"
            // Mino AT additionally gets its own icons and text colour.
            if (DeviceInfoHelper.isMinoAT()) {
                minoATBatteryUI()
            }
        }
    }

    /**
     * 刷新 Rita 耳机电池
     */
    private fun updateRITABattery(batteryPercent: Int) {
        // Maps the percent to one of six icons in 20-point steps. For example, -5 or 0 gives icon
        // 0, 35 falls in 21–40 and gives icon 2, and 81 or more gives icon 5.
        val batteryResourceId = when {
            batteryPercent <= 0 ->
                R.drawable.iv_bluetooth_earphones_electricity_0

            batteryPercent <= 20 ->
                R.drawable.iv_bluetooth_earphones_electricity_1

            batteryPercent <= 40 ->
                R.drawable.iv_bluetooth_earphones_electricity_2

            batteryPercent <= 60 ->
                R.drawable.iv_bluetooth_earphones_electricity_3

            batteryPercent <= 80 ->
                R.drawable.iv_bluetooth_earphones_electricity_4

            else ->
                R.drawable.iv_bluetooth_earphones_electricity_5
        }
        // Places the icon left of the text with a 4dp gap.
        mDatabind.tvRitaElectricity.setDrawableLeft(batteryResourceId, 0, null, SizeUtils.dp2px(4f))

    }

    /**
     * Swaps in the Mino AT icons for left, charging case and right, but recolours only the left
     * and right texts.
     */
    private fun minoATBatteryUI(){
        mDatabind.tvMinoLeftElectricity.setDrawableLeft(R.drawable.ic_mino_at_left_electricity)
        mDatabind.tvMinoChargingChamberElectricity.setDrawableLeft(R.drawable.ic_mino_at_charging_chamber_electricity)
        mDatabind.tvMinoRightElectricity.setDrawableLeft(R.drawable.ic_mino_at_right_electricity)
        mDatabind.tvMinoLeftElectricity.setTextColor(ColorUtils.getColor(R.color.yellow_A47420))
        mDatabind.tvMinoRightElectricity.setTextColor(ColorUtils.getColor(R.color.yellow_A47420))
    }
}

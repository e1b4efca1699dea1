/*
 * Main screen that lists attached USB devices and bonded Bluetooth devices in one RecyclerView and
 * sends a tapped entry on to device management, firmware upgrade or an error dialog. initView
 * resets the global headphone name, builds the toolbar and list, registers the USB plug receiver,
 * then either shows the hint layouts or asks for Bluetooth permissions; a full grant registers the
 * Bluetooth listeners and adds bonded devices. The adapter's data list is the shared state: USB
 * callbacks, the Bluetooth connection listener, pull-to-refresh and color changes all edit it, and
 * listDataChange then picks which of the three layouts is visible. A USB tap chains USB
 * permission, microphone permission and then usbGrant.
 */
package com.brivira.android.ui.activity

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initFooter
import com.brivira.android.app.ext.initMainToolBar
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.MarketUpdateUtil
import com.brivira.android.app.util.VersionHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.LeftDrawerPopup
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.data.model.enums.MinoColor
import com.brivira.android.databinding.ActivityMainBinding
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity
import com.brivira.android.ui.activity.bluetooth.QuickUserGuideActivity
import com.brivira.android.ui.adapter.DeviceAdapter
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.MainVm
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import com.brivira.lib_device_connect.device.bluetooth.BluetoothHelper
import com.brivira.lib_device_connect.device.bluetooth.scanner.BluetoothClassicScanner
import com.brivira.lib_device_connect.device.usb.UsbHelper
import com.brivira.lib_device_connect.listener.BluetoothStateListener
import com.brivira.lib_device_connect.listener.ConnectedListener
import com.brivira.lib_device_connect.listener.UsbPermissionListener
import com.brivira.lib_device_connect.listener.UsbPlugListener
import com.brivira.lib_device_connect.util.BluetoothUtils

/**
 * @Description: 页面入口
 */
class MainActivity : BaseDBActivity<MainVm, ActivityMainBinding>() {
    /**
     * Time of the last back press that showed the hint toast. Starting at 0 makes the first press
     * take the toast branch.
     */
    private var backPressedTime: Long = 0
    /**
     * Window in milliseconds for the double back press. For example, presses at 10000 and 11500
     * differ by 1500, which is under 2000, so the app exits.
     */
    private val TOAST_DURATION = 2000

    /**
     * Created through viewModels() and scoped to this activity. The same instance fetches the app
     * version and is handed to the left drawer popup.
     */
    private val mRequestUserVM: RequestUserVM by viewModels()

    /**
     * The single backing list is shared by the USB listener, the Bluetooth callbacks, refresh and
     * click handling. Its size decides the visible layout in listDataChange.
     */
    private val mDeviceAdapter: DeviceAdapter by lazy {
        DeviceAdapter(arrayListOf())
    }

    /** 蓝牙连接的权限 */
    private val mRequiredPermissions =
        arrayOf(
            Permission.BLUETOOTH_CONNECT,
            Permission.BLUETOOTH_SCAN,
        )

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No intent flags are added, so callers should pass an Activity context rather than
            // the application context.
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

    }


    /**
     * Order matters here. initDeviceList attaches the adapter before initUSBMonitor inserts USB
     * entries, and the permission branch below reads the adapter after those entries exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //将连接设备名称初始为null
        mAppGlobalVM.currentHeadPhone.set("")
        //初始化标题栏
        initToolBar()
        //设置耳机列表
        initDeviceList()
        //初始化USB监听
        initUSBMonitor()
        //判断权限
        if (CacheUtil.isBluetoothPermissionDenied) {
            // A previous denial skips the request. If a USB device is already listed, the list
            // stays visible; otherwise only the permission tip is shown.
            if (mDeviceAdapter.data.isNotEmpty()) {
                mDatabind.layoutNoBluetoothTtip.visibility = View.GONE
                mDatabind.swipeRefresh.visibility = View.VISIBLE
                mDatabind.layoutBluetoothPermissionTip.visibility = View.GONE
            } else {
                mDatabind.layoutNoBluetoothTtip.visibility = View.GONE
                mDatabind.swipeRefresh.visibility = View.GONE
                mDatabind.layoutBluetoothPermissionTip.visibility = View.VISIBLE
            }
        } else {
            // Runs only while no denial is cached. A full grant shows the list and registers
            // Bluetooth handling.
            requestPermissions()
        }
        // After the user confirms the tip dialog, opens the system permission page for
        // BLUETOOTH_CONNECT.
        mDatabind.tvOpenPermissionSetting.setOnClickListener {
            DialogHelper.showTipDialog(
                StringUtils.getString(R.string.kind_tips),
                StringUtils.getString(R.string.bluethooth_scan_nearby_devices_tips)
            ) {
                XXPermissions.startPermissionActivity(
                    this@MainActivity,
                    Permission.BLUETOOTH_CONNECT
                )
            }
        }
        // The result is observed in createObserver, which decides whether to show the update
        // dialog.
        mRequestUserVM.getAppVersion()
    }

    /**
     * Snapshots the devices already attached, then registers the receiver so later plug events
     * arrive through the listener set below.
     */
    private fun initUSBMonitor(){
        //初始化数据
        val usbList = UsbHelper.getDeviceList()
        //开始注册USB状态监听
        UsbHelper.getInstance().registerReceiver()
        //接口回调
        UsbHelper.getInstance().setUsbPlugListener(object : UsbPlugListener {
            // The new entry is inserted at index 0 so USB devices sit at the top. The
            // communication provider is set up for it immediately and the list scrolls back so the
            // entry is visible.
            override fun onAttached(usbDevice: UsbDevice?) {
                LogUtils.d("USB状态插入数据", usbDevice?.deviceName)
                val bean = DeviceInfoHelper.createDeviceBean(usbDevice)
                mDeviceAdapter.addData(0, bean)
                DeviceCommunicateHelper.getInstance().initConnectProvider(usbDevice)
                listDataChange()
                mDatabind.recyclerView.scrollToPosition(0)
                mAppGlobalVM.deviceConnectState.postValue(true)
            }

            // Entries are matched by deviceName, and only the first match is removed. When no
            // entry matches, the list is unchanged, but the layouts are still recomputed and a
            // false state is posted.
            override fun onDetached(usbDevice: UsbDevice?) {
                LogUtils.d("USB状态拔出", usbDevice?.deviceName)
                val index = mDeviceAdapter.data.indexOfFirst {
                    it.useDevice?.deviceName == usbDevice?.deviceName
                }
                if (index != -1) {
                    mDeviceAdapter.data.removeAt(index)
                    mDeviceAdapter.notifyItemRemoved(index)
                }
                listDataChange()
                mAppGlobalVM.deviceConnectState.postValue(false)
            }

        })
        //列表添加数据
        usbList.forEach { item ->
            val deviceBean = DeviceInfoHelper.createDeviceBean(item)
            // Each device is inserted at index 0, so the list ends up reversed: a snapshot of [A,
            // B] becomes [B, A].
            mDeviceAdapter.addData(0, deviceBean)
        }
        // This only switches from the permission tip to the list. The permission branch in
        // initView runs afterwards and may change the layouts again.
        if (usbList.size>0){
            mDatabind.layoutBluetoothPermissionTip.visibility = View.GONE
            mDatabind.swipeRefresh.visibility = View.VISIBLE
        }

    }

    private fun initDeviceList() {

        // Sets the layout manager and the shared adapter. The footer callback is left empty.
        mDatabind.recyclerView.init(
            LinearLayoutManager(this@MainActivity), mDeviceAdapter
        ).initFooter {

        }
        // Pull-to-refresh rebuilds the whole list from scratch.
        mDatabind.swipeRefresh.init {
            refreshDeviceList()
        }
        // The position check drops stale clicks after the list was cleared. The Bluetooth branch
        // needs a connected entry; an unconnected entry gets a toast. The USB block below runs
        // either way, so an unconnected USB entry shows the toast and still asks for USB
        // permission.
        mDeviceAdapter.setOnItemClickListener { _, view, position: Int ->
            if (position in 0..<mDeviceAdapter.data.size) {
                val currentDeviceOrigin = mDeviceAdapter.data[position]
                if (currentDeviceOrigin.deviceConnectState) {
                    //蓝牙连接
                    if (currentDeviceOrigin.bluetoothDevice != null) {

                        // The running read thread is stopped before the provider is re-initialised
                        // for the tapped Bluetooth device.
                        DeviceCommunicateHelper.getInstance().stopReadThread()
                        val currentBluetoothDevice = currentDeviceOrigin.bluetoothDevice
                        // This global value is what the disconnect handler compares device names
                        // against.
                        mAppGlobalVM.deviceInfo.value = currentDeviceOrigin
                        //去连接当前设备
                        DeviceCommunicateHelper.getInstance()
                            .initBluetoothConnectProvider(currentBluetoothDevice)
                        EquipmentManagementActivity.start(
                            this@MainActivity,
                            currentDeviceOrigin
                        )
                        // Marks a Bluetooth device as the active one. The Bluetooth state and
                        // connection listeners read this flag to decide whether to return to the
                        // main screen; usbGrant clears it.
                        mAppGlobalVM.isCurrentBluetoothDeviceConnect().set(true)
                    }
                } else {
                    ToastUtils.showShort(R.string.unhand_connected)
                }


                if (currentDeviceOrigin.useDevice != null) {
                    // Microphone permission is requested only after the USB permission callback
                    // reports a grant. A refusal ends the chain silently.
                    UsbHelper.getInstance().requestPermission(
                        currentDeviceOrigin.useDevice,
                        object : UsbPermissionListener {
                            override fun onGranted(usbDevice: UsbDevice?, isGranted: Boolean) {
                                if (isGranted) {
                                    //USB权限已授予，继续申请录音权限
                                    requestRecordingPermissions(
                                        currentDeviceOrigin,
                                        usbDevice
                                    )
                                }
                            }

                        })
                }
            }
        }
    }

    /**
     * USB授权后连接设备并跳转对应页面
     */
    private fun usbGrant(device: DeviceBean, usbDevice: UsbDevice?) {
        // The provider is set up for the USB device first; the bean is then stored globally and
        // read back before routing.
        DeviceCommunicateHelper.getInstance().initConnectProvider(device.useDevice)
        mAppGlobalVM.deviceInfo.value = device
        val value = mAppGlobalVM.deviceInfo.value as DeviceBean?
        if (value != null) {
            // Routing works in three steps. A recognised type opens equipment management. An
            // unknown type with vendorId 1638 and productId 2184 opens firmware upgrade in
            // abnormal mode. Any other unknown device gets a confirm-only dialog.
            if (device.deviceBaseInfo != DeviceBaseInfo.UNKNOWN) {
                EquipmentManagementActivity.start(this@MainActivity, value)
            } else if (usbDevice != null && usbDevice.vendorId == 1638 && usbDevice.productId == 2184) {
                //设备处于异常模式，进入固件升级
                FirmwareUpgradeActivity.startAbnormalMode(this@MainActivity, usbDevice)
            } else {
                DialogHelper.showOnlyConfirmTipDialog(
                    StringUtils.getString(R.string.device_identification_anomaly),
                    StringUtils.getString(R.string.device_identification_anomaly_tip),
                    confirmText = StringUtils.getString(R.string.got_it)
                )
            }
            // Cleared so that a later Bluetooth state-off event refreshes the list instead of
            // finishing the screens opened for this USB device.
            mAppGlobalVM.isCurrentBluetoothDeviceConnect().set(false)
        }
    }


    /**
     * 初始化标题栏
     */
    private fun initToolBar() {

        // The navigation icon opens the left drawer popup, which is destroyed on dismiss. The menu
        // item opens the quick guide titled with the help string.
        mDatabind.includeToolbar.toolbar.initMainToolBar(
            onNavigationClick = {
                XPopup.Builder(this@MainActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(LeftDrawerPopup(this@MainActivity).apply {
                        setRequestUserVM(mRequestUserVM)
                    }).show()
            }, onMenuItemClick = {
                QuickUserGuideActivity.start(
                    this@MainActivity, StringUtils.getString(R.string.help)
                )
            }
        )

    }

    /**
     * 搜索设备需要的权限管理
     */
    private fun requestPermissions() {
        // The description dialog is shown only while a permission is missing. When both are
        // already granted it is null, hence the safe calls in the callbacks.
        val dialog = if (XXPermissions.isGranted(
                this@MainActivity, mRequiredPermissions
            )
        ) {
            null
        } else {
            DialogHelper.showPermissionDescription(
                StringUtils.getString(R.string.bluethooth_open_scan_tips),
                BarUtils.getActionBarHeight()
            )
        }
        XXPermissions.with(this@MainActivity).permission(*mRequiredPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // With a partial grant nothing happens: the layouts stay unchanged and the
                    // description dialog is not dismissed.
                    if (all) {
                        mDatabind.swipeRefresh.visibility = View.VISIBLE
                        mDatabind.layoutBluetoothPermissionTip.visibility = View.GONE
                        // initBluetooth registers the listeners and scanner before
                        // addBondedDevices fills the list.
                        initBluetooth()
                        addBondedDevices()
                        dialog?.dismiss()
                    }
                }

                // Caching the denial makes the next initView skip the request. listDataChange then
                // picks the layout for the current list.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    dialog?.dismiss()
                    ToastUtils.showShort(getString(R.string.bluethooth_open_setting8))
                    CacheUtil.isBluetoothPermissionDenied = true
                    listDataChange()
                }
            })
    }

    /**
     * 申请录音权限
     * */
    private fun requestRecordingPermissions(
        currentDeviceOrigin: DeviceBean,
        usbDevice: UsbDevice?
    ) {
        // Same pattern as requestPermissions. The dialog is null when RECORD_AUDIO is already
        // granted.
        val dialog = if (XXPermissions.isGranted(
                this@MainActivity, Permission.RECORD_AUDIO
            )
        ) {
            null
        } else {
            DialogHelper.showPermissionDescription(
                StringUtils.getString(R.string.request_microphone_permission_tip),
                BarUtils.getActionBarHeight()
            )
        }

        XXPermissions.with(this@MainActivity).permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Dismissed on any grant callback, but usbGrant runs only when every requested
                    // permission was granted.
                    dialog?.dismiss()
                    if (all) {
                        usbGrant(currentDeviceOrigin, usbDevice)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * 初始化蓝牙相关
     */
    private fun initBluetooth() {
        // The receiver is registered before the adapter check, so it stays registered even when
        // the early return below is taken.
        BluetoothHelper.getInstance().registerReceiver()

        val adapter = BluetoothUtils.getBluetoothAdapter()
        // Without an adapter, the method returns after an error toast, and no state listener,
        // scanner or connection listener is set.
        if (adapter == null) {
            val tip = getString(R.string.bluetooth_not_available)
            CustomToast.show(tip, icon = CustomToast.IconType.ERROR)
            return
        }
        BluetoothHelper.getInstance()
            .setBluetoothStateListener(object : BluetoothStateListener {
                // When Bluetooth turns on, the no-device tip is hidden and the list is refreshed
                // only if permissions are granted. When it turns off, the main screen refreshes if
                // it is on top. Otherwise, if a Bluetooth device is active, the user gets a toast
                // and is returned to the main screen; if not, the list is refreshed.
                override fun onBluetoothState(boolean: Boolean) {

                    mAppGlobalVM.deviceConnectState.postValue(boolean)
                    if (boolean) {
                        //蓝牙开启
                        mDatabind.layoutNoBluetoothTtip.visibility = View.GONE
                        if (XXPermissions.isGranted(appContext, mRequiredPermissions)) {
                            mDatabind.swipeRefresh.visibility = View.VISIBLE
                            mDatabind.layoutBluetoothPermissionTip.visibility = View.GONE
                            refreshDeviceList()
                        }
                    } else {
                        if (ActivityUtils.getTopActivity() is MainActivity) {
                            refreshDeviceList()
                            listDataChange()

                        } else {
                            if (mAppGlobalVM.isCurrentBluetoothDeviceConnect().get()) {
                                //非首页 跳转首页并且抛出异常提示
                                ToastUtils.showShort(R.string.connection_is_disconnected)
                                ActivityUtils.finishOtherActivities(MainActivity::class.java)
                                //这里如果页面栈只有首页的话无效
                            } else {
                                refreshDeviceList()
                                listDataChange()
                            }
                        }
                    }
                }
            })
        BluetoothHelper.getInstance().setBluetoothScanner(BluetoothClassicScanner())
        BluetoothHelper.getInstance()
            .setConnectedListener(object : ConnectedListener<BluetoothDevice> {
                // Every entry holding this device gets the new state, and the state is posted once
                // per match. On connect the whole list is then rebuilt, so these flags are
                // replaced by freshly created beans.
                override fun onResult(bluetoothDevice: BluetoothDevice?, boolean: Boolean) {
                    LogUtils.d("蓝牙连接状态", boolean, bluetoothDevice?.name)
                    mDeviceAdapter.data.forEach { item ->
                        if (bluetoothDevice == item.bluetoothDevice) {
                            item.deviceConnectState = boolean
                            mDeviceAdapter.notifyDataSetChanged()
                            mAppGlobalVM.deviceConnectState.postValue(boolean)
                        }
                    }
                    if (boolean) {
                        //蓝牙连接
                        refreshDeviceList()
                    } else {
                        // Kotlin's nullable String.equals returns true when both names are null,
                        // so a null-named device also counts as the active one when the stored
                        // name is null too.
                        if (mAppGlobalVM.isCurrentBluetoothDeviceConnect().get() && bluetoothDevice?.name.equals(
                                (mAppGlobalVM.deviceInfo.value as DeviceBean?)?.bluetoothDevice?.name
                            )
                        ) {

                            if (ActivityUtils.getTopActivity() is MainActivity) {
                                //当前页是首页，断开无需跳转
                            } else {
                                //非首页 跳转首页并且抛出异常提示
                                ActivityUtils.finishOtherActivities(MainActivity::class.java)
                                //这里如果页面栈只有首页的话无效
                            }

                            // Shown for a disconnect of the active device whether or not the
                            // screens were unwound.
                            ToastUtils.showShort(R.string.connection_is_disconnected)
                        }
                    }
                }
            })
        // Bluetooth is off, but the warning appears only for an empty list. With a USB entry
        // already listed, no toast is shown.
        if (!adapter.isEnabled) {
            if (mDeviceAdapter.data.size == 0) {
                val tip = getString(R.string.confirm_open_bluetooth)
                CustomToast.show(tip, icon = CustomToast.IconType.ERROR)
            }
        }
    }

    /**
     * 搜索已经配对过的设备
     * */
    private fun addBondedDevices() {
        // Only bonded devices whose name contains the expected marker text and whose type is
        // recognised are added.
        val bondedDevices = BluetoothUtils.getBondedDevices()

        val instance = BluetoothHelper.getInstance()
        bondedDevices.forEach { item ->
            //这里过滤掉不合规定的数据
            if (item != null && item.name != null && item.name.contains("BRIVIRA")) {
                val deviceBean = DeviceInfoHelper.createDeviceBean(
                    item, instance.isBluetoothDeviceConnected(item?.address)
                )
                LogUtils.d("数据搜索到的蓝牙设备", item?.name, item?.address, deviceBean.deviceConnectState)
                if (deviceBean.deviceBaseInfo != DeviceBaseInfo.UNKNOWN) {
                    // Connected devices go near the top. If the head entry is connected, the new
                    // one goes to index 1, so [X connected] becomes [X, Y]; if not, it goes to
                    // index 0, so [X] becomes [Y, X]. Unconnected devices, and any device when the
                    // list is empty, are appended.
                    if (deviceBean.deviceConnectState && mDeviceAdapter.data.size > 0)
                        mDeviceAdapter.addData(
                            if (mDeviceAdapter.data[0].deviceConnectState) {
                                1
                            } else {
                                0
                            }, deviceBean
                        )
                    else
                        mDeviceAdapter.addData(deviceBean)
                    mDeviceAdapter.notifyDataSetChanged()
                }
            }
        }
        // Runs once after the loop, even when nothing was added, so the layouts always match the
        // final list.
        listDataChange()

    }

    override fun createObserver() {
        super.createObserver()
        //接收硬件回复的数据
        mAppGlobalVM.deviceReviceData.observeInActivity(this) {
            // Hardware reply data from the global model is parsed as a Mino command.
            MinoCommand.parseReplyCommand(it)
        }
        // Each color change updates the pictures of the matching list entries.
        mAppGlobalVM.minoColor.observeInActivity(this) {
            changeMinoCOlor(it)
        }


        mRequestUserVM.getAppVersionData.observe(this) { value ->
            parseState(value, {
                // The flag is set before the dialog opens, so the update prompt appears at most
                // once while the cache keeps it true. Confirming stores the current version code
                // and opens the market. Failures fall into the empty error branch.
                if (VersionHelper.isNeedUpdate(it.version) && !CacheUtil.isShowAppUpdateDialog) {
                    CacheUtil.isShowAppUpdateDialog = true
                    CacheUtil.setLastVersionShowTime(System.currentTimeMillis())
                    DialogHelper.showAppUpdateTipDialog(
                        StringUtils.getString(R.string.kind_tips), it
                    ) {
                        CacheUtil.setLastVersionCode(AppUtils.getAppVersionCode())
                        MarketUpdateUtil.goToMarket(this@MainActivity)
                    }
                }
            }, {

            })
        }
    }

    /**
     * Mino颜色变化，动态改变Item图片
     * */
    fun changeMinoCOlor(minoColor: MinoColor) {
        // Only connected Bluetooth entries of type MINO or MINO_I are updated, each through
        // notifyItemChanged at its own position.
        for (position in 0..<mDeviceAdapter.data.size) {
            val item = mDeviceAdapter.data[position]

            if (item.deviceConnectState && item.bluetoothDevice != null && (item.deviceBaseInfo == DeviceBaseInfo.MINO || item.deviceBaseInfo == DeviceBaseInfo.MINO_I)) {
                item.deviceBaseInfo?.setItemDetailPic(minoColor.itemPic, minoColor.detailPic)
                mDeviceAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 下拉刷新蓝牙设备列表
     */
    private fun refreshDeviceList() {
        // Clearing first means refresh fully replaces the list. USB entries are re-added in
        // reverse snapshot order, and bonded devices only with permission.
        mDeviceAdapter.data.clear()
        mDeviceAdapter.notifyDataSetChanged()
        val usbList = UsbHelper.getDeviceList()
        if (usbList.size>0){

            usbList.forEach { item ->
                val deviceBean = DeviceInfoHelper.createDeviceBean(item)
                mDeviceAdapter.addData(0, deviceBean)

            }
        }
        // Without permission, the layouts are not recomputed here. The callers at the Bluetooth
        // state handler call listDataChange themselves afterwards.
        if (XXPermissions.isGranted(
                this@MainActivity, mRequiredPermissions
            )
        ) {

            addBondedDevices()
        }
        // Stops the pull-to-refresh spinner whatever was found.
        mDatabind.swipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
    }

    ///暂无设备提示
    private fun showNoBluetoothTip() {
        // Shows the no-device layout and hides the list; the permission tip layout is left as it
        // is.
        mDatabind.layoutNoBluetoothTtip.visibility = View.VISIBLE
        mDatabind.swipeRefresh.visibility = View.GONE
        val bluetoothSetName = StringUtils.getString(R.string.bluethooth_open_setting)
        val restartTipName = StringUtils.getString(R.string.bluethooth_open_setting3)
        val tipStr = StringUtils.getString(R.string.bluethooth_open) +
                "$bluetoothSetName" +
                StringUtils.getString(R.string.bluethooth_open_setting1) +
                StringUtils.getString(R.string.bluethooth_open_setting2) +
                "$restartTipName" +
                StringUtils.getString(R.string.bluethooth_open_setting11)

        val spannableString = SpannableString(tipStr)
        // Each span starts at the first occurrence of its name. For example, a name found at index
        // 5 with length 4 gets the span [5, 9).
        val startIndex = tipStr.indexOf(bluetoothSetName)
        val endIndex = startIndex + bluetoothSetName.length
        val startIndex1 = tipStr.indexOf(restartTipName)
        val endIndex1 = startIndex1 + restartTipName.length

        // The span's onClick is empty: it only gives link styling. Taps are handled by the
        // TextView click listener below, as the existing comment notes.
        spannableString.setSpan(
            object : ClickableSpan() {
                //点击由整个文本的监听处理
                override fun onClick(widget: View) {
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            },
            startIndex1,
            endIndex1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tvNoDataTip.text = spannableString
        mDatabind.tvNoDataTip.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight color stops the tapped span from showing a colored background.
        mDatabind.tvNoDataTip.highlightColor = Color.TRANSPARENT
        mDatabind.tvNoDataTip.setOnClickListener {
            // Any tap on the tip opens the system Bluetooth settings.
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }


        // The Type-C tip is rebuilt every time the no-device layout is shown.
        showTypeCTip()
    }

    ///Type-C连接提示
    private fun showTypeCTip() {
        // The trailing spaces are part of the pieces, so the Type-C span also covers the space
        // after its name.
        val firstTip = StringUtils.getString(R.string.type_c_tip1) + " "
        val typeCName = StringUtils.getString(R.string.type_c_tip2) + " "
        val tipStr = firstTip + typeCName + getString(R.string.type_c_tip3)
        val spannableString = SpannableString(tipStr)
        val startIndex = tipStr.indexOf(typeCName)
        val endIndex = startIndex + typeCName.length
        // The span is styling only. No click listener is set on this TextView.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvTypeCTip.text = spannableString
        mDatabind.tvTypeCTip.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvTypeCTip.highlightColor = Color.TRANSPARENT

    }

    ///搜索到蓝牙设备的提示
    private fun showBluetoothList() {
        mDatabind.layoutNoBluetoothTtip.visibility = View.GONE
        mDatabind.swipeRefresh.visibility = View.VISIBLE
        mDatabind.layoutBluetoothPermissionTip.visibility = View.GONE
    }

    /**
     * 监听设备的数量更改
     */
    private fun listDataChange() {
        // A non-empty list shows the list. With an empty list and no cached denial, the no-device
        // tip is shown. A cached denial with permissions still missing shows the permission tip
        // once and resets the flag, so the next empty-list call shows the no-device tip and the
        // next initView requests permissions again.
        if (mDeviceAdapter.data.size > 0) {
            showBluetoothList()
        } else {
            if (!CacheUtil.isBluetoothPermissionDenied) {
                showNoBluetoothTip()
            } else if (!XXPermissions.isGranted(this@MainActivity, mRequiredPermissions)) {
                //  蓝牙权限被拒绝且仍未授予，显示权限提示
                CacheUtil.isBluetoothPermissionDenied = false
                mDatabind.layoutNoBluetoothTtip.visibility = View.GONE
                mDatabind.swipeRefresh.visibility = View.GONE
                mDatabind.layoutBluetoothPermissionTip.visibility = View.VISIBLE
            } else {
                showNoBluetoothTip()
            }
        }
    }

    /**
     * finishAffinity closes every activity of this task, not only this screen.
     */
    override fun onBackPressed() {
        // 检查两次之间的时间间隔
        if (System.currentTimeMillis() - backPressedTime < TOAST_DURATION) {
            // 如果在2秒内再次按下返回键，则退出应用程序
            finishAffinity() // 完全退出应用程序
        } else {
            // 如果第一次按下返回键或者时间间隔超过2秒钟，则提示用户再次按下返回键
            backPressedTime = System.currentTimeMillis()
            ToastUtils.showShort(getString(R.string.press_back_button_again))
        }

    }

    /**
     * Unregisters the USB receiver and closes the device link through the shared helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        UsbHelper.getInstance().unregisterReceiver()
        DeviceCommunicateHelper.getInstance().disconnect()
    }
}

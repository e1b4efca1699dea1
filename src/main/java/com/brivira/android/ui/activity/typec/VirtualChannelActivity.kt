/*
 * Lets the user pick a virtual channel sound effect by pairing a space size (big, general or
 * small) with 5.1 or 7.1 surround, then sends the matching gain commands to the device and records
 * the choice. initView gets the DAO, registers both radio-group listeners and then restores the
 * saved selection. A user change in the space group builds EQ data from the view model and starts
 * an IO coroutine. That coroutine sends each command, saves registers, updates the Room row and
 * the global view model fields, then dismisses the loading dialog on the main thread. The
 * isUserAction flag and the two last-checked ids are shared by both listeners to tell user taps
 * from programmatic checks.
 */
package com.brivira.android.ui.activity.typec

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.RadioButton

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initVirtualChannelToolbar
import com.brivira.android.app.ext.setMarginTop
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.VirtualChannelType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.ActivityVirtualChannelBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.viewmodel.state.VirtualChannelVM
import com.brivira.lib_base.base.appContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirtualChannelActivity : BaseDBActivity<VirtualChannelVM,ActivityVirtualChannelBinding>() {

    /**
     * Assigned in initView and later used from the IO coroutine in updateEqData, so nothing may
     * touch it before initView runs.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    /**
     * Holds the coroutine most recently started by setSoundEffects; each new send overwrites it.
     */
    private var job: Job? = null

    // false while checks are set programmatically, so no commands are sent
    private var isUserAction = true

    /**
     * Id of the space button whose effect was last built, or -1 before any. It is used to restore
     * the space selection and to choose which space label is bold.
     */
    private var mLastSpaceCheckId = -1
    /**
     * Id of the surround button that was checked when the space was last built. The surround
     * listener compares against it to decide whether to re-check mLastSpaceCheckId.
     */
    private var mLastSurroundSoundCheckId = -1

    override fun initView(savedInstanceState: Bundle?) {
        val database = BriviRaDataBase.getDatabase(appContext)
        mProductEQDataDao = database.productEQDataDao()
        mDatabind.click= ProxyClick()
        mDatabind.viewmodel = mViewModel
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        initToolBar()
        // Both listeners are registered before initCheck, so restoring the checks runs them: the
        // preview image and last-checked ids update, while isUserAction being false stops any
        // sending.
        initVirtualChannelSpaceCheckedChangeListener()
        initVirtualSurroundCheckedChangeListener()
        initCheck()
    }

    /**
     * Checks every VirtualChannelType whose eqData contains the current global EQ string. If
     * several match, each one calls setCheckState in turn, so the last match in entries order
     * wins.
     */
    private fun initCheck() {
        isUserAction = false
        val soundEffectEqData = mAppGlobalVM.soundEffectEqData.get()
        Log.d("当前EQDATA",soundEffectEqData)
        VirtualChannelType.entries.forEach {
            if (it.eqData.contains(soundEffectEqData)) {
                setCheckState(it)
            }
        }
        isUserAction = true
    }

    /**
     * Surround buttons are set before space buttons, because the space listener reads
     * rb51VirtualSurroundSound to choose between 5.1 and 7.1 data.
     */
    private fun setCheckState(virtualChannelType: VirtualChannelType) {
        with(mDatabind) {
            rb51VirtualSurroundSound.isChecked = virtualChannelType.is51Surround
            rb71VirtualSurroundSound.isChecked = virtualChannelType.is71Surround
            rbBigSpace.isChecked = virtualChannelType.isBigSpace
            rbGeneralSpace.isChecked = virtualChannelType.isGeneralSpace
            rbSmallSpace.isChecked = virtualChannelType.isSmallSpace
        }
    }

    private fun initToolBar() {
        // Moves the toolbar container down by the status bar height; the toolbar's back action
        // finishes the activity.
        mDatabind.llToolbar.setMarginTop(BarUtils.getStatusBarHeight())
        initVirtualChannelToolbar(mDatabind.includeToolbar.toolbar, StringUtils.getString(R.string.virtual_channel),
            R.drawable.ic_back,R.color.black_85a){
            finish()
        }
    }

    private fun initVirtualChannelSpaceCheckedChangeListener() {
        // Captured by the listener, so it keeps the last chosen type between callbacks. It is read
        // only when eqData is non-empty, which happens only after a branch has set it.
        var soundEffectName = VirtualChannelType.BIG_SPACE_5_1_SURROUND
        mDatabind.rgVirtualChannelSpace.setOnCheckedChangeListener { group, checkedId ->
            var eqData = ""
            // Each branch acts only if its button is actually checked, otherwise eqData stays
            // empty. The 5.1 variant is chosen when the 5.1 button is checked, and 7.1 in every
            // other case. For example, general space with 7.1 checked gives
            // GENERAL_SPACE_7_1_SURROUND, the 7.1 general image, and mLastSurroundSoundCheckId set
            // to rb71's id.
            when (checkedId) {
                R.id.rb_big_space -> {
                    if (mDatabind.rbBigSpace.isChecked) {
                        mLastSpaceCheckId = checkedId
                        if (mDatabind.rb51VirtualSurroundSound.isChecked) {
                            soundEffectName = VirtualChannelType.BIG_SPACE_5_1_SURROUND
                            eqData = mViewModel.assemblyEQData(soundEffectName)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_virtual_channel_5_1_big_space)
                            mLastSurroundSoundCheckId = mDatabind.rb51VirtualSurroundSound.id
                        } else {
                            soundEffectName = VirtualChannelType.BIG_SPACE_7_1_SURROUND
                            eqData = mViewModel.assemblyEQData(soundEffectName)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_virtual_channel_7_1_big_space)
                            mLastSurroundSoundCheckId = mDatabind.rb71VirtualSurroundSound.id
                        }
                    }
                }

                R.id.rb_general_space -> {
                    if (mDatabind.rbGeneralSpace.isChecked) {
                        mLastSpaceCheckId = checkedId
                        if (mDatabind.rb51VirtualSurroundSound.isChecked) {
                            soundEffectName = VirtualChannelType.GENERAL_SPACE_5_1_SURROUND
                            eqData = mViewModel.assemblyEQData(soundEffectName)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_virtual_channel_5_1_general_space)
                            mLastSurroundSoundCheckId = mDatabind.rb51VirtualSurroundSound.id
                        } else {
                            soundEffectName = VirtualChannelType.GENERAL_SPACE_7_1_SURROUND
                            eqData = mViewModel.assemblyEQData(soundEffectName)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_virtual_channel_7_1_general_space)
                            mLastSurroundSoundCheckId = mDatabind.rb71VirtualSurroundSound.id
                        }
                    }
                }

                R.id.rb_small_space -> {
                    if (mDatabind.rbSmallSpace.isChecked) {
                        mLastSpaceCheckId = checkedId
                        if (mDatabind.rb51VirtualSurroundSound.isChecked) {
                            soundEffectName = VirtualChannelType.SMALL_SPACE_5_1_SURROUND
                            eqData = mViewModel.assemblyEQData(soundEffectName)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_virtual_channel_5_1_small_space)
                            mLastSurroundSoundCheckId = mDatabind.rb51VirtualSurroundSound.id
                        } else {
                            soundEffectName = VirtualChannelType.SMALL_SPACE_7_1_SURROUND
                            eqData = mViewModel.assemblyEQData(soundEffectName)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_virtual_channel_7_1_small_space)
                            mLastSurroundSoundCheckId = mDatabind.rb71VirtualSurroundSound.id
                        }
                    }
                }
            }
            // Commands go out only for a real user change. Programmatic checks from initCheck or
            // from the surround listener's restore also build eqData, but isUserAction is false
            // for them. Devices that are not Bluetooth headsets get connect() first.
            if (eqData.isNotEmpty() && isUserAction){
                if (!DeviceInfoHelper.isBluetoothHeadset()){
                    DeviceCommunicateHelper.instance.connect()
                }
                showLoading(StringUtils.getString(R.string.eq_in_use))
                setSoundEffects(
                    eqData,
                    CommandProcessingCenter.getTypeCQGain(
                        DeviceInfoHelper.getDeviceName(),
                        eqData,
                        true
                    ),
                    soundEffectName
                )
            }
            // The bold label follows mLastSpaceCheckId rather than checkedId. After clearCheck
            // (checkedId -1), the previously built space label stays bold.
            if (group != null) {
                val viewGroup = group as ViewGroup
                for (i in 0 until viewGroup.childCount) {
                    val childAt = viewGroup.getChildAt(i) as RadioButton
                    childAt.typeface = Typeface.defaultFromStyle(
                        if (childAt.getId() == mLastSpaceCheckId) Typeface.BOLD else Typeface.NORMAL
                    )
                }
            }
        }
    }

    private fun initVirtualSurroundCheckedChangeListener() {
        // A user switch of surround clears the space group, so the user must pick a space again to
        // send. Returning to the surround mode that was in use restores the old space without
        // sending. Example: big space applied with 5.1, switch to 7.1 and the space is cleared;
        // switch back to 5.1 and rb_big_space is re-checked while isUserAction is false.
        mDatabind.rgVirtualSurround.setOnCheckedChangeListener { group, checkedId ->
            if (isUserAction)
                mDatabind.rgVirtualChannelSpace.clearCheck()
            if (mLastSurroundSoundCheckId == checkedId && mLastSpaceCheckId != -1){
                isUserAction = false
                mDatabind.rgVirtualChannelSpace.check(mLastSpaceCheckId)
                isUserAction = true
            }
            if (group != null) {
                // Unlike the space group, this bolds the button that was just checked.
                val viewGroup = group as ViewGroup
                for (i in 0 until viewGroup.childCount) {
                    val childAt = viewGroup.getChildAt(i) as RadioButton
                    childAt.typeface = Typeface.defaultFromStyle(
                        if (childAt.getId() == checkedId) Typeface.BOLD else Typeface.NORMAL
                    )
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, VirtualChannelActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    /**
     * Set as the binding's click variable in initView; it declares no handlers.
     */
    inner class ProxyClick {

    }

    /**
     * 设置音效
     */
    private fun setSoundEffects(
        eqData: String,
        typeCQGain: Array<String>,
        soundEffectName: VirtualChannelType
    ) {

        LogUtils.d("数据eqData", eqData)
        for (s in typeCQGain) {
            LogUtils.d("数据 typeCQGain", s)
        }

        // Runs on the IO dispatcher and sends the commands one by one in array order, pausing
        // UNIFIED_DELAY_TIME after each. Only after all of them have been sent does it call
        // saveReg, then the database update, then switch to Main to close the loading dialog that
        // the space listener opened.
        job = CoroutineScope(Dispatchers.IO).launch {
            for (item in typeCQGain) {
                DeviceCommunicateHelper.instance.sendCommand(item,DeviceInfoHelper.isTTGKProtocolDevice())
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
            }
            CommandProcessingCenter.saveReg()
            // Still on the IO dispatcher here, so the DAO write stays off the main thread.
            updateEqData(eqData,soundEffectName)
            withContext(Dispatchers.Main) {
                savedSuccessfully()
            }
        }
    }

    private fun updateEqData(eqData: String, soundEffectName: VirtualChannelType) {
        // The surround type's effectName becomes the stored type, and the space name becomes the
        // effect name.
        val originType = soundEffectName.surroundSoundType.effectName
        val effectName = soundEffectName.virtualChannelSpace_2
        // The row is keyed by the device abbreviation and the id "-1". If deviceInfo or its fields
        // are null, toString() passes the text "null" as the product name.
        mProductEQDataDao.updateEffectDataByProductName(mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
            "-1",
            originType,
            effectName,
            eqData)
        // Builds the label shown for the current effect: the current_eq string, a colon, then type
        // and effect name joined by "-".
        val format =
            StringUtils.getString(R.string.current_eq) + ":" + originType + "-" + effectName
        // The global fields mirror the values just written to the database, so initCheck can find
        // this choice through soundEffectEqData the next time the screen opens.
        mAppGlobalVM.soundEffectId.set("-1")
        mAppGlobalVM.soundEffectType.set(originType)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        mAppGlobalVM.soundEffectName.set(effectName)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        // postValue is used because this runs on a background thread.
        mAppGlobalVM.currenEffect.postValue(format)

    }

    /**
     * Called on the main thread once saving is done; closes the loading dialog shown before
     * sending.
     */
    private fun savedSuccessfully() {
        dismissLoading()
        CustomToast.show(StringUtils.getString(R.string.successfully_saved))
    }
}

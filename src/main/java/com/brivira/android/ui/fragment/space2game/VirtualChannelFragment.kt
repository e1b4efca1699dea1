/*
 * Lets the user pick a virtual channel as one space (big, general or small) combined with one
 * surround mode (5.1 or 7.1), using two radio groups, and applies it to the connected device.
 * Picking a space builds EQ data for the combined type through the view model, shows the matching
 * image and a loading indicator, and launches an IO coroutine with the device's gain values.
 * updateEqData stores an applied result in the EQ table and global state, and savedSuccessfully
 * dismisses the loading. isUserAction is lowered around each programmatic check so that syncing
 * the radios from eqDataLiveData never resends EQ data.
 */
package com.brivira.android.ui.fragment.space2game

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.model.enums.VirtualChannelType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.FragmentVirtualChannelBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.typec.VirtualChannelActivity
import com.brivira.android.viewmodel.state.SapceIIGameVM
import com.brivira.android.viewmodel.state.VirtualChannelVM
import com.brivira.lib_base.base.appContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VirtualChannelFragment :
    BaseDBFragment<VirtualChannelVM, FragmentVirtualChannelBinding>() {

    /**
     * Holds the most recently launched apply coroutine; each new apply overwrites it.
     */
    private var job: Job? = null
    /**
     * False while the code checks radios itself, so the space listener skips sending EQ and the
     * surround listener skips clearing the space group; each place that lowers it sets it back to
     * true right after.
     */
    private var isUserAction = true // ✅ 标记用户交互状态
    /**
     * Id of the space radio last checked with a real selection, or -1 before any; it decides which
     * space button is bold and which space is restored when the matching surround is chosen again.
     */
    private var mLastSpaceCheckId = -1
    /**
     * Id of the surround radio paired with mLastSpaceCheckId, -1 until a space is picked.
     */
    private var mLastSurroundSoundCheckId = -1

    private val mSapceIIGameVM by activityViewModels<SapceIIGameVM>()
    lateinit var mProductEQDataDao: ProductEQDataDao


    override fun initView(savedInstanceState: Bundle?) {
        // mProductEQDataDao is assigned here; using it before initView runs throws
        // UninitializedPropertyAccessException.
        mProductEQDataDao = BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mDatabind.viewmodel = mViewModel
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()

        // Both groups get their listeners here, so any later isChecked change, including those
        // made by initCheck, runs them.
        initVirtualChannelSpaceCheckedChangeListener()
        initVirtualSurroundCheckedChangeListener()
    }

    /**
     * Checks the radios that match the given EQ data, with isUserAction lowered so the listener
     * calls this causes do not send EQ back to the device.
     */
    private fun initCheck(currentEqData: String) {
        isUserAction = false
        Log.d("当前EQDATA", currentEqData)
        // Each entry whose eqData is a substring of currentEqData is applied in turn; if several
        // match, the last in enum order decides the radios, and if none match the radios stay as
        // they are.
        VirtualChannelType.entries.forEach { vcType ->
            Log.d("遍历EQDATA", vcType.eqData)
            if (currentEqData.contains(vcType.eqData)) {
                // 如果eqData中包含该项，选中该项
                setCheckState(vcType)
            }
        }
        isUserAction = true
    }

    /**
     * Sets all five radio buttons from the type's flags; setting isChecked fires the groups'
     * checked-change listeners, so callers lower isUserAction first.
     */
    private fun setCheckState(virtualChannelType: VirtualChannelType) {
        mDatabind.rb51VirtualSurroundSound.isChecked = virtualChannelType.is51Surround
        mDatabind.rb71VirtualSurroundSound.isChecked = virtualChannelType.is71Surround
        mDatabind.rbBigSpace.isChecked = virtualChannelType.isBigSpace
        mDatabind.rbGeneralSpace.isChecked = virtualChannelType.isGeneralSpace
        mDatabind.rbSmallSpace.isChecked = virtualChannelType.isSmallSpace
    }

    private fun initVirtualChannelSpaceCheckedChangeListener() {
        // Captured by the listener and kept across calls; it is only read when eqData was set, and
        // every branch that sets eqData also assigns it, so this initial value is never sent.
        var virtualChannelType = VirtualChannelType.BIG_SPACE_5_1_SURROUND
        // 虚拟频道逻辑
        mDatabind.rgVirtualChannelSpace.setOnCheckedChangeListener { group, checkedId ->
            var eqData = ""
            // Each branch pairs the checked space with whichever surround radio is checked. For
            // example, general space with 7.1 checked gives GENERAL_SPACE_7_1_SURROUND, the 7.1
            // general-space image, and mLastSurroundSoundCheckId set to the 7.1 radio. A checkedId
            // of -1 from clearCheck matches no branch, so eqData stays empty.
            when (checkedId) {
                R.id.rb_big_space -> {
                    // Skips the work when the reported button is not actually checked.
                    if (mDatabind.rbBigSpace.isChecked) {
                        mLastSpaceCheckId = checkedId
                        if (mDatabind.rb51VirtualSurroundSound.isChecked) {
                            virtualChannelType = VirtualChannelType.BIG_SPACE_5_1_SURROUND
                            eqData =
                                mViewModel.assemblyEQData(VirtualChannelType.BIG_SPACE_5_1_SURROUND)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_fragment_virtual_channel_5_1_big_space)
                            mLastSurroundSoundCheckId = mDatabind.rb51VirtualSurroundSound.id
                        } else {
                            virtualChannelType = VirtualChannelType.BIG_SPACE_7_1_SURROUND
                            eqData =
                                mViewModel.assemblyEQData(VirtualChannelType.BIG_SPACE_7_1_SURROUND)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_fragment_virtual_channel_7_1_big_space)
                            mLastSurroundSoundCheckId = mDatabind.rb71VirtualSurroundSound.id
                        }
                    }
                }

                R.id.rb_general_space -> {
                    if (mDatabind.rbGeneralSpace.isChecked) {
                        mLastSpaceCheckId = checkedId
                        if (mDatabind.rb51VirtualSurroundSound.isChecked) {
                            virtualChannelType = VirtualChannelType.GENERAL_SPACE_5_1_SURROUND
                            eqData =
                                mViewModel.assemblyEQData(VirtualChannelType.GENERAL_SPACE_5_1_SURROUND)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_fragment_virtual_channel_5_1_general_space)
                            mLastSurroundSoundCheckId = mDatabind.rb51VirtualSurroundSound.id
                        } else {
                            virtualChannelType = VirtualChannelType.GENERAL_SPACE_7_1_SURROUND
                            eqData =
                                mViewModel.assemblyEQData(VirtualChannelType.GENERAL_SPACE_7_1_SURROUND)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_fragment_virtual_channel_7_1_general_space)
                            mLastSurroundSoundCheckId = mDatabind.rb71VirtualSurroundSound.id
                        }
                    }
                }

                R.id.rb_small_space -> {
                    if (mDatabind.rbSmallSpace.isChecked) {
                        mLastSpaceCheckId = checkedId
                        if (mDatabind.rb51VirtualSurroundSound.isChecked) {
                            virtualChannelType = VirtualChannelType.SMALL_SPACE_5_1_SURROUND
                            eqData =
                                mViewModel.assemblyEQData(VirtualChannelType.SMALL_SPACE_5_1_SURROUND)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_fragment_virtual_channel_5_1_small_space)
                            mLastSurroundSoundCheckId = mDatabind.rb51VirtualSurroundSound.id
                        } else {
                            virtualChannelType = VirtualChannelType.SMALL_SPACE_7_1_SURROUND
                            eqData =
                                mViewModel.assemblyEQData(VirtualChannelType.SMALL_SPACE_7_1_SURROUND)
                            mDatabind.ivVirtualChannelType.setImageResource(R.drawable.bg_fragment_virtual_channel_7_1_small_space)
                            mLastSurroundSoundCheckId = mDatabind.rb71VirtualSurroundSound.id
                        }
                    }
                }
            }

            // 只在用户操作时设置 EQ
            if (!TextUtils.isEmpty(eqData) && isUserAction) {
                val loadingStr = StringUtils.getString(R.string.eq_in_use)
                showLoading(loadingStr)
                // Gains are computed from the device name and the new EQ data; the loading shown
                // above is dismissed by savedSuccessfully.
                val typeCQGain = CommandProcessingCenter.getTypeCQGain(
                    DeviceInfoHelper.getDeviceName(),
                    eqData,
                    true
                )
                setSoundEffects(eqData, typeCQGain, virtualChannelType)
            }
            // Bolds only the last applied space, so after clearCheck the previous space stays
            // bold. Every child is cast to RadioButton, so the group must hold nothing else.
            if (group != null) {
                val radioGroup = group as ViewGroup

                for (j in 0 until radioGroup.childCount) {
                    val checkedButton = radioGroup.getChildAt(j) as RadioButton

                    if (checkedButton.id == mLastSpaceCheckId) {
                        checkedButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        checkedButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }
        }
    }

    private fun initVirtualSurroundCheckedChangeListener() {
        mDatabind.rgVirtualSurround.setOnCheckedChangeListener { group, checkedId ->
            if (isUserAction) {
                mDatabind.rgVirtualChannelSpace.clearCheck()
            }

            // Choosing the surround of the last applied pair again restores its space silently.
            // For example, after big space with 5.1 is applied, tapping 7.1 clears the space, and
            // tapping 5.1 again re-checks big space without resending EQ.
            if (mLastSurroundSoundCheckId == checkedId) {
                if (mLastSpaceCheckId != -1) {
                    isUserAction = false
                    mDatabind.rgVirtualChannelSpace.check(mLastSpaceCheckId)
                    isUserAction = true
                }
            }

            if (group != null) {
                val radioGroup = group as ViewGroup

                // Bolds the newly checked surround button and sets all the others to normal.
                for (j in 0 until radioGroup.childCount) {
                    val checkedButton = radioGroup.getChildAt(j) as RadioButton

                    if (checkedButton.id == checkedId) {
                        checkedButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        checkedButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }
        }
    }

    private fun setSoundEffects(
        eqData: String,
        typeCQGain: Array<String>,
        virtualChannelType: VirtualChannelType,
    ) {
        LogUtils.d("数据eqData", eqData)
        for (str in typeCQGain) {
            LogUtils.d("数据 typeCQGain", str)
        }

        // Launches on a scope created here on Dispatchers.IO; the closure receives the gains, this
        // fragment, the EQ data and the type, and the reference is kept in job.
        job = CoroutineScope(Dispatchers.IO).launch(
            block = VirtualChannelFragmentSetSoundEffectsClosure(
                typeCQGain,
                this@VirtualChannelFragment,
                eqData,
                virtualChannelType
            )
        )
    }

    /**
     * Records an applied virtual channel: writes the EQ data to the table entry for the device's
     * abbreviation, then mirrors the effect into the global view model. Null device info becomes
     * the product name string "null" through toString().
     */
    internal fun updateEqData(eqData: String, virtualChannelType: VirtualChannelType) {
        val soundEffectName = virtualChannelType.surroundSoundType.effectName
        val virtualChannelSpace = virtualChannelType.virtualChannelSpace_2
        val deviceBean = mAppGlobalVM.deviceInfo.value
        //更新Eq数据表
        mProductEQDataDao.updateEffectDataByProductName(
            deviceBean?.deviceBaseInfo?.abbreviation.toString(),
            "-1",
            soundEffectName,
            virtualChannelSpace,
            eqData
        )
        // Builds the display label as "<current_eq text>:<effect name>-<space>".
        val currenEffect =
            StringUtils.getString(R.string.current_eq) + ":" + soundEffectName + "-" + virtualChannelSpace
        // The id "-1" matches the id passed to the DAO update above.
        mAppGlobalVM.soundEffectId.set("-1")
        mAppGlobalVM.soundEffectType.set(soundEffectName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        mAppGlobalVM.soundEffectName.set(virtualChannelSpace)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        // 通知其他界面刷新
        mSapceIIGameVM.eqDataLiveData.postValue(eqData)
        mAppGlobalVM.currenEffect.postValue(currenEffect)
    }

    /**
     * Ends the loading started when a space was picked and confirms the save.
     */
    internal fun savedSuccessfully() {
        dismissLoading()
        val str = StringUtils.getString(R.string.successfully_saved)
        CustomToast.show(str)
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() =
            VirtualChannelFragment().apply {
                arguments = Bundle()
            }

        @JvmStatic
        fun start(activity: Activity) {
            // Opens VirtualChannelActivity from the given activity.
            val i = Intent(activity, VirtualChannelActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, i)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each EQ value posted, including by updateEqData, re-syncs the radios; a null value
        // throws at the non-null assertion.
        mSapceIIGameVM.eqDataLiveData.observeInFragment(this) { eqData ->
            initCheck(eqData!!)
            // If the global effect type is neither virtual channel surround, no space stays
            // checked and 5.1 becomes the default surround; isUserAction is true here, so that
            // change runs the surround listener as a user change.
            if (!(mAppGlobalVM.soundEffectType.get() == EffectType.VIRTUAL_CHANNEL_5_1_SURROUND.effectName || mAppGlobalVM.soundEffectType.get() == EffectType.VIRTUAL_CHANNEL_7_1_SURROUND.effectName)) {
                mDatabind.rgVirtualChannelSpace.clearCheck()
                mDatabind.rb51VirtualSurroundSound.isChecked = true
            }
        }
    }
}

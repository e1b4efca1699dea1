/*
 * Runs the "more features" screen for a connected earphone and shows only the sections that the
 * current device series supports. The device reports its state through the shared mAppGlobalVM
 * LiveData. The observers in createObserver copy that state into the checkboxes, the seek bar and
 * the mode lists. User actions go the other way: they update MoreFeaturesVM and launch device
 * commands on Dispatchers.IO. Three interaction flags stop a checkbox that is changed in code from
 * sending the same value back to the device as if the user had picked it.
 */
package com.brivira.android.ui.activity.bluetooth

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.VolumeUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.seekbar.MinoVolumeSeekBarView
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.RevoModeBean
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.databinding.ActivityMoreFeaturesBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.MainActivity
import com.brivira.android.ui.adapter.RevoGameModeSettingAdapter
import com.brivira.android.ui.adapter.RevoLDACModeSettingAdapter
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.MoreFeaturesVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreFeaturesActivity : BaseDBActivity<MoreFeaturesVM, ActivityMoreFeaturesBinding>() {
    /**
     * Last known volume in seek-bar units, not system stream units. It is set by the user's drag
     * and by device reports, and handleVolMemoryChange sends it along with the memory flag.
     */
    private var mCurrentVolume = 0
    private var mOTAResponse: OTAResponse? = null
    /**
     * When false, the next checked-change callback of the matching checkbox is treated as
     * programmatic and skipped. The listener resets it to true after every callback, and the
     * update...CheckState helpers lower it just around their own isChecked writes.
     */
    private var isUserVolMemoryInteraction = true  // 是否为用户交互
    private var isUserPleasantInteraction = true  // 是否为用户交互
    private var isUserDualDeviceModeInteraction = true  // 是否为用户交互
    private val mRequestUserVM: RequestUserVM by viewModels()

    /**
     * Backing data for the two mode adapters. Entries are added only by initSrvGameMode and
     * initSrvLdacMode, so both lists stay empty for device series that skip those calls.
     */
    val mGameModeList = arrayListOf<RevoModeBean>()
    val mLdacModeList = arrayListOf<RevoModeBean>()
    private val mGameModeAdapter by lazy { RevoGameModeSettingAdapter(arrayListOf()) }
    private val mLdacModeAdapter by lazy { RevoLDACModeSettingAdapter(arrayListOf()) }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, MoreFeaturesActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }

        /**
         * Adds the OTA data and the new-version flag as extras under the keys that initView reads
         * back. The no-argument overload leaves both out, so initView falls back to null and
         * false.
         */
        fun start(activity: Activity, otaResponse: OTAResponse?, availableNewVersion: Boolean) {
            val intent = Intent(activity, MoreFeaturesActivity::class.java)
            intent.putExtra("OTAResponse", otaResponse)
            intent.putExtra("availableNewVersion", availableNewVersion)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        initToolBar()
        // The closure object runs on the IO dispatcher, so it proceeds in parallel with the rest
        // of initView rather than before it.
        lifecycleScope.launch(Dispatchers.IO, block = MoreFeaturesActivityInitViewClosure())
        initUI()
        // Gives null when the screen was opened through the overload without extras;
        // firmwareOTAUpgrade passes that null on unchanged.
        mOTAResponse = intent.getParcelableExtra<OTAResponse>("OTAResponse")
        val availableNewVersion = intent.getBooleanExtra("availableNewVersion", false)
        mViewModel.availableNewVersion.set(availableNewVersion)
    }

    private fun initUI() {
        // Mino devices get the volume, volume-memory and pleasant-ear cards. REVO, RITA and SOVA
        // get the restore and mode cards. The layout decides what a device matching neither branch
        // sees.
        if (DeviceInfoHelper.isMinoSeries()) {
            mDatabind.cvVolumeCalibration.visibility = View.VISIBLE
            mDatabind.cvVolMemoryEnable.visibility = View.VISIBLE
            mDatabind.cvPleasantEarEnable.visibility = View.VISIBLE
            initVolumeSeekBar()
        }
        val isRevoSeries = DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()
        if (isRevoSeries) {
            mDatabind.cvRestoreSettings.visibility = View.VISIBLE
            mDatabind.cvRevoMode.visibility = View.VISIBLE

            // Only REVO fills the game-mode list. RITA and SOVA instead show the dual-device card
            // and hide the custom-button and game-mode rows, while all three get the LDAC list.
            if (DeviceInfoHelper.isREVO()) {
                initSrvGameMode()
            } else {
                mDatabind.cvDualDeviceMode.visibility = View.VISIBLE // SOVA、RITA双设备入口
                mDatabind.rlCustomButton.visibility = View.GONE  // SOVA、RITA隐藏自定按键入口
                mDatabind.llGameMode.visibility = View.GONE  // 隐藏游戏模式
            }
            initSrvLdacMode()
        }
    }

    private fun initVolumeSeekBar() {
        mDatabind.sbVolume.setOnVolumeChangeListener(object : MinoVolumeSeekBarView.OnVolumeChangeListener {
            override fun onStopTrackingTouch(value: Int) {
                val maxVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC)
                // Converts the seek-bar value to the stream's own scale. For example, a stream
                // maximum of 15, a bar maximum of 100 and a value of 50 give 15 / 100.0 * 50 =
                // 7.5, which truncates to 7.
                val progress = (maxVolume / mDatabind.sbVolume.getMaxValue().toDouble() * value).toInt()
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI)
                mDatabind.tvCurrentVolume.text = StringUtils.getString(R.string.vol_now) + "$value"
                // The label and mCurrentVolume keep the bar value (50 in the example above), not
                // the converted stream index.
                mCurrentVolume = value
                // Sends the chosen value to the device only when the drag ends. The empty start
                // and change callbacks mean nothing is sent while the thumb is still moving.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = MoreFeaturesActivityInitVolumeSeekBarOnStopTrackingTouchClosure1x1(value, this@MoreFeaturesActivity)
                )
            }

            override fun onStartTrackingTouch() {
            }

            override fun onVolumeChanged(value: Int, fromUser: Boolean) {
            }
        })
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.more_features)) {
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Raw data received from the device is passed to CommandProcessingCenter for parsing. The
        // other mAppGlobalVM values observed below are presumably filled by that parsing.
        mAppGlobalVM.deviceReviceData.observeInActivity(this) {
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }
        // Reflects a volume reported by the device without going back through onStopTrackingTouch,
        // so a report does not trigger another command or another system volume change.
        mAppGlobalVM.earphoneVolumeValue.observeInActivity(this) {
            mViewModel.currentVolumeStr.set(StringUtils.getString(R.string.vol_now) + it)
            mDatabind.sbVolume.setVolumeValue(it)
            mCurrentVolume = it
        }
        // Routed through the update helpers so the checkbox listener knows the change came from
        // the device and sends no command.
        mAppGlobalVM.volMemoryEnable.observeInActivity(this) {
            updateVolMemoryCheckState(it)
        }
        mAppGlobalVM.pleasantEarEnable.observeInActivity(this) {
            updatePleasantEarCheckState(it)
        }
        mAppGlobalVM.resetAllCallback.observeInActivity(this) {
            if (it) {
                CustomToast.show(StringUtils.getString(R.string.restore_settings_success))
                // ActivityUtils.finishOtherActivities closes every activity except MainActivity,
                // including this one, after a successful factory reset.
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            } else {
                CustomToast.show(StringUtils.getString(R.string.restore_settings_fail), iconType = CustomToast.IconType.ERROR)
            }
        }
        mAppGlobalVM.volumeSetCallback.observeInActivity(this) {
            // Skips the toast when the result arrives after the user has already left the screen.
            if (!isFinishing) {
                if (it) {
                    CustomToast.show(StringUtils.getString(R.string.setting_save))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }
        // The indexes follow the insertion order in initSrvGameMode, where 0 is normal mode and 1
        // is game mode. The observer therefore expects that list to have been filled.
        mAppGlobalVM.isGameMode.observeInActivity(this) {
            (mGameModeAdapter.data[0]).isSelected = !it
            (mGameModeAdapter.data[1]).isSelected = it
            mGameModeAdapter.notifyDataSetChanged()
        }
        // The indexes follow the insertion order in initSrvLdacMode, where 0 is AAC/SBC and 1 is
        // LDAC. The observer expects that list to have been filled for the current device.
        mAppGlobalVM.isLDACMode.observeInActivity(this) {
            (mLdacModeAdapter.data[0]).isSelected = !it
            (mLdacModeAdapter.data[1]).isSelected = it
            mLdacModeAdapter.notifyDataSetChanged()
        }
        mAppGlobalVM.revoModeSetCallback.observeInActivity(this) {
            if (!isFinishing) {
                if (it) {
                    CustomToast.show(StringUtils.getString(R.string.set_successfully))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }
        mAppGlobalVM.dualDeviceModeEnable.observeInActivity(this) {
            updateDualDeviceModeCheckState(it)
        }
        mAppGlobalVM.eqDataSetCallback.observeInActivity(this) {
            if (!isFinishing) {
                // Closes the loading indicator that was opened for an EQ save before showing the
                // result of that save.
                dismissLoading()
                if (it) {
                    CustomToast.show(StringUtils.getString(R.string.setting_save))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }
    }

    /**
     * Click targets bound through data binding as `click`. The methods and listener fields here
     * are called from the layout, not from Kotlin code in this class.
     */
    inner class ProxyClick {
        fun customButton() {
            CustomButtonActivity.start(this@MoreFeaturesActivity)
        }

        fun quickUserGuide() {
            QuickUserGuideActivity.start(this@MoreFeaturesActivity, StringUtils.getString(R.string.quick_user_guide))
        }

        fun firmwareOTAUpgrade() {
            FirmwareUpgradeActivity.start(this@MoreFeaturesActivity, mOTAResponse, mViewModel.availableNewVersion.get())
        }

        /**
         * Expands or collapses the volume panel. The arrow's selected state mirrors the expansion
         * so its drawable can point the right way.
         */
        fun volumeCalibration() {
            if (mDatabind.llVolumSet.visibility == View.GONE) {
                mDatabind.llVolumSet.visibility = View.VISIBLE
                mDatabind.ivArrow.isSelected = true
            } else {
                mDatabind.llVolumSet.visibility = View.GONE
                mDatabind.ivArrow.isSelected = false
            }
        }

        fun gameMode() {
            if (mDatabind.srvGameMode.visibility == View.GONE) {
                mDatabind.srvGameMode.visibility = View.VISIBLE
                mDatabind.ivGameModeArrow.isSelected = true
            } else {
                mDatabind.srvGameMode.visibility = View.GONE
                mDatabind.ivGameModeArrow.isSelected = false
            }
        }

        fun ldacMode() {
            if (mDatabind.srvLdacMode.visibility == View.GONE) {
                mDatabind.srvLdacMode.visibility = View.VISIBLE
                mDatabind.ivLdacModeArrow.isSelected = true
            } else {
                mDatabind.srvLdacMode.visibility = View.GONE
                mDatabind.ivLdacModeArrow.isSelected = false
            }
        }

        fun showVolMemoryEnableTip() {
            DialogHelper.showOnlyConfirmTipDialog(StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.vol_memory_tip))
        }

        fun showPleasantEarEnable() {
            DialogHelper.showOnlyConfirmTipDialog(StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.mino_pleasant_ear_enable_tip))
        }

        /**
         * The reset command is launched only when the user confirms the dialog. The success or
         * failure toast comes later, from the resetAllCallback observer.
         */
        fun restoreSettings() {
            DialogHelper.showTipDialog(StringUtils.getString(R.string.restore_settings), StringUtils.getString(R.string.restore_settings_tips)) {
                lifecycleScope.launch(Dispatchers.IO, block = MoreFeaturesActivityProxyClickRestoreSettingsClosure1x1())
            }
        }

        fun showDualDeviceModeTip() {
            DialogHelper.showOnlyConfirmTipDialog(StringUtils.getString(R.string.kind_tips), getString(R.string.dual_device_mode_tips))
        }


        /**
         * Whether or not the change is handled, the flag is reset to true. A suppressed
         * programmatic change therefore cancels only that single callback.
         */
        var onVolMemoryEnableListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            // 只有用户交互时才处理逻辑
            if (isUserVolMemoryInteraction) {
                handleVolMemoryChange(isChecked)
            }
            isUserVolMemoryInteraction = true
        }
        var onPleasantEarEnableListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            // 只有用户交互时才处理逻辑
            if (isUserPleasantInteraction) {
                handlePleasantEarChange(isChecked)
            }
            isUserPleasantInteraction = true
        }
        var onDualDeviceModeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            // 只有用户交互时才处理逻辑
            if (isUserDualDeviceModeInteraction) {
                handleDualDeviceModeChange(isChecked)
            }
            isUserDualDeviceModeInteraction = true
        }
    }

    private fun handleVolMemoryChange(isChecked: Boolean) {
        // Returns early when the view model already holds this value. This stops a repeated
        // callback with the same state from sending a duplicate command.
        if (mViewModel.isVolMemoryEnable.get() == isChecked) {
            return
        }
        mViewModel.isVolMemoryEnable.set(isChecked)
        lifecycleScope.launch(Dispatchers.IO) {
            // The memory toggle goes out in the same command as the current volume, so the last
            // known volume is sent again each time the toggle changes.
            MinoCommand.setVol(mCurrentVolume, isChecked)
        }
    }

    private fun handlePleasantEarChange(isChecked: Boolean) {
        if (mViewModel.isPleasantEarEnable.get() == isChecked) {
            return
        }
        mViewModel.isPleasantEarEnable.set(isChecked)
        lifecycleScope.launch(Dispatchers.IO, block = MoreFeaturesActivityHandlePleasantEarChangeClosure(isChecked))
        // Shows the saved toast straight away, without waiting for any reply from the device.
        CustomToast.show(StringUtils.getString(R.string.setting_save))
    }

    private fun handleDualDeviceModeChange(isChecked: Boolean) {
        if (mViewModel.isDualDeviceMode.get() == isChecked) {
            return
        }
        mViewModel.isDualDeviceMode.set(isChecked)
        lifecycleScope.launch(Dispatchers.IO, block = MoreFeaturesActivityHandleDualDeviceModeChangeClosure(isChecked))
    }

    private fun updateVolMemoryCheckState(isChecked: Boolean) {
        // CompoundButton calls its listener synchronously inside the isChecked setter, and only
        // when the state actually changes. Lowering the flag first lets onVolMemoryEnableListener
        // recognise the write as programmatic. Raising it again afterwards covers the case where
        // the state was unchanged and no callback ran to reset it.
        isUserVolMemoryInteraction = false
        mDatabind.cbVolMemoryEnable.isChecked = isChecked
        mViewModel.isVolMemoryEnable.set(isChecked)
        isUserVolMemoryInteraction = true
    }

    private fun updatePleasantEarCheckState(isChecked: Boolean) {
        isUserPleasantInteraction = false
        mDatabind.cbPleasantEar.isChecked = isChecked
        mViewModel.isPleasantEarEnable.set(isChecked)
        isUserPleasantInteraction = true
    }

    private fun updateDualDeviceModeCheckState(isChecked: Boolean) {
        isUserDualDeviceModeInteraction = false
        mDatabind.cbDualDeviceMode.isChecked = isChecked
        mViewModel.isDualDeviceMode.set(isChecked)
        isUserDualDeviceModeInteraction = true
    }

    /**
     * Both entries start unselected. The isLDACMode observer marks one of them once the device
     * reports its mode.
     */
    private fun initSrvLdacMode() {
        mLdacModeList.add(RevoModeBean(R.drawable.ic_aac_sbc_mode, "AAC/SBC", R.string.aac_sbc_info, false))
        mLdacModeList.add(RevoModeBean(R.drawable.ic_ldac_mode, "LDAC", R.string.ldac_info, false))
        mDatabind.srvLdacMode.init(LinearLayoutManager(this), mLdacModeAdapter)
        mLdacModeAdapter.setList(mLdacModeList)

        // Keeps exactly one item selected. Tapping the item that is already selected does nothing,
        // and tapping the other one selects it, clears every other item and sends its position to
        // the device.
        mLdacModeAdapter.setOnItemClickListener { adapter, view, position ->
            if (mLdacModeAdapter.data[position].isSelected) {
                return@setOnItemClickListener
            }
            mLdacModeAdapter.data[position].isSelected = true
            for (i in 0 until mLdacModeAdapter.data.size) {
                if (i != position) {
                    mLdacModeAdapter.data[i].isSelected = false
                }
            }
            // The position is captured by value, so the command uses the tapped index even if the
            // list is redrawn before the IO work runs.
            lifecycleScope.launch(Dispatchers.IO, block = MoreFeaturesActivityInitSrvLdacModeClosure1x1x1(position))
            mLdacModeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Labels are resolved to strings now, while the info texts stay as resource IDs. Both entries
     * start unselected until the isGameMode observer reports which mode is active.
     */
    private fun initSrvGameMode() {
        mGameModeList.add(RevoModeBean(R.drawable.ic_mode_normal, StringUtils.getString(R.string.mino_mode_normal), R.string.mino_mode_normal_tips, false))
        mGameModeList.add(RevoModeBean(R.drawable.ic_mode_game, StringUtils.getString(R.string.mino_mode_game), R.string.mino_mode_game_tips, false))
        mDatabind.srvGameMode.init(LinearLayoutManager(this), mGameModeAdapter)
        mGameModeAdapter.setList(mGameModeList)

        // The same single-selection rule as the LDAC list applies here. The command is launched
        // before notifyDataSetChanged redraws the list, and the two run independently because the
        // command runs on the IO dispatcher.
        mGameModeAdapter.setOnItemClickListener { adapter, view, position ->
            if (mGameModeAdapter.data[position].isSelected) {
                return@setOnItemClickListener
            }
            mGameModeAdapter.data[position].isSelected = true
            for (i in 0 until mGameModeAdapter.data.size) {
                if (i != position) {
                    mGameModeAdapter.data[i].isSelected = false
                }
            }
            lifecycleScope.launch(Dispatchers.IO, block = MoreFeaturesActivityInitSrvGameModeClosure1x1x1(position))
            mGameModeAdapter.notifyDataSetChanged()
        }
    }
}

/*
 * Shows the connected audio device's official EQ presets as a list and applies the one the user
 * taps. The list is built in two stages. For Mino-series and ECHO devices, getPresetEq first fills
 * it with the built-in preset names from the device's command class. Then, except for ECHO, a
 * server request appends localized presets through the briviraEqList observer. A tap stores
 * mSelectIndex, marks the row and launches a device-specific coroutine or a CQ gain write; the
 * app-global callbacks (eqDataSetCallback, voiceSetSuccess) later read mSelectIndex to confirm the
 * choice, fix the selection and write the preset back through updateEqName.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.setCardViewConstraintMaxHeight
import com.brivira.android.app.ext.setHelpInfo
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.item.VerticalDividerDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.ActivityOfficialPresetBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.echo.ECHOCommand
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.adapter.OfficialPresetAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.OfficialPresetVM
import com.brivira.lib_base.ext.parseState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Works against app-global state in mAppGlobalVM, so the selection shown here comes from
 * soundEffectId, soundEffectType and related fields. updateEqName writes those same fields after a
 * successful save.
 */
class OfficialPresetActivity : BaseDBActivity<OfficialPresetVM, ActivityOfficialPresetBinding>() {
    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    private var mCurrentDeviceBaseInfo: DeviceBaseInfo? = null
    /**
     * Backing list for the adapter. getPresetEq replaces it with built-in presets, and the server
     * observer appends to it, so built-in entries come before server entries.
     */
    var mDefaultOfficialPreset: ArrayList<ChoicEeffectContent> = arrayListOf()
    lateinit var mProductEQDataDao: ProductEQDataDao
    /**
     * Row of the last tap. It is read later by the asynchronous eqDataSetCallback and
     * voiceSetSuccess observers, so it must be set before any device write starts.
     */
    internal var mSelectIndex: Int = 0
    /**
     * Holds the coroutine most recently started by setSoundEffects.
     */
    private var job: Job? = null

    internal val mOfficialPresetAdapter: OfficialPresetAdapter by lazy {
        OfficialPresetAdapter(arrayListOf())
    }

    /**
     * For optional headphones the title is the device name, a space, then the eq_presets string.
     * On ECHO the sound_settings string replaces the whole title.
     */
    private fun initToolBar() {
        var title = (if (DeviceInfoHelper.optionalHeadphones()) "${DeviceInfoHelper.getDeviceName()} " else "") +
                StringUtils.getString(R.string.eq_presets)

        if (DeviceInfoHelper.isECHO()) {
            title = StringUtils.getString(R.string.sound_settings)
        }
        mDatabind.includeToolbar.toolbar.initBoldClose(title) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao = BriviRaDataBase.getDatabase(this).productEQDataDao()
        mCurrentDeviceBaseInfo = (mAppGlobalVM.deviceInfo.value)?.deviceBaseInfo
        initToolBar()
        initList()
        getPresetEq()
        mDatabind.tvHelpInfo.visibility = if (DeviceInfoHelper.optionalHeadphones()) View.VISIBLE else View.GONE
        if (DeviceInfoHelper.optionalHeadphones()) {
            mDatabind.tvHelpInfo.setHelpInfo(R.string.preset_setting_tips)
        }
        dynamicCalculation()
    }

    /**
     * Nested post calls defer the measurement until both the logo and the help text have been laid
     * out, so ivLogo.bottom and the tip height are real values. Max card height = screen height −
     * 40dp − logo bottom − visible tip height − 40dp. For example, a 2000px screen at 2.75 density
     * (40dp = 110px), a logo bottom of 500 and a 150px tip give 2000 − 110 − 500 − 150 − 110 =
     * 1130px.
     */
    private fun dynamicCalculation() {
        mDatabind.ivLogo.post {
            mDatabind.tvHelpInfo.post {
                var realHeight =
                    ScreenUtils.getScreenHeight() - SizeUtils.dp2px(40f) - mDatabind.ivLogo.bottom

                var tipHeight = 0
                // A hidden (GONE) tip contributes no height, so the card can take that space.
                if (mDatabind.tvHelpInfo.visibility == View.VISIBLE) {
                    tipHeight = SizeUtils.getMeasuredHeight(mDatabind.tvHelpInfo)
                }

                realHeight = realHeight - tipHeight - SizeUtils.dp2px(40f)

                runOnUiThread {
                    mDatabind.cvOfficialPreset.setCardViewConstraintMaxHeight(realHeight)
                }
            }
        }
    }

    /**
     * Built-in preset ids are their list positions as strings ("0", "1", …), which initSelect and
     * the ECHO branch compare with the stored soundEffectId. Devices in neither branch keep the
     * empty initial list and depend on request() alone.
     */
    private fun getPresetEq() {
        if (DeviceInfoHelper.isMinoSeries()) {
            mDefaultOfficialPreset = arrayListOf()
            for (item in 0 until MinoCommand.getDefaultOfficialPreset().size) {
                val id = item.toString()
                mDefaultOfficialPreset.add(
                    ChoicEeffectContent(
                        eqName = MinoCommand.getDefaultOfficialPreset()[item]!!,
                        id = id
                    )
                )
            }
            mOfficialPresetAdapter.setList(mDefaultOfficialPreset)
        } else if (DeviceInfoHelper.isECHO()) {
            mDefaultOfficialPreset = arrayListOf()
            for (item in 0 until ECHOCommand.getDefaultOfficialPreset().size) {
                val id = item.toString()
                mDefaultOfficialPreset.add(
                    ChoicEeffectContent(
                        eqName = ECHOCommand.getDefaultOfficialPreset()[item]!!,
                        id = id, isSelect = id == mAppGlobalVM.soundEffectId.get()
                    )
                )
            }
            mOfficialPresetAdapter.setList(mDefaultOfficialPreset)

            // On ECHO the help text shows music_tip instead of the preset tip set in initView.
            mDatabind.tvHelpInfo.setText(R.string.music_tip)
        }
        request()
    }

    override fun createObserver() {
        super.createObserver()
        // Each emission is parsed into a success or error branch. On success the localized server
        // presets are appended, the adapter is reset and the stored selection is restored.
        mRequestSoundEffectsVM.briviraEqList.observe(this) {
            parseState(it, {
                val contents =
                    LanguagHelper.listLocalization(it.content)
                mDefaultOfficialPreset.addAll(contents)
                mOfficialPresetAdapter.setList(mDefaultOfficialPreset)
                initSelect()
                dismissLoading()
            }, {
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
            // Runs on every emission, whether the request succeeded or failed.
            if (DeviceInfoHelper.isBluetoothHeadset()) {
                lifecycleScope.launch(Dispatchers.IO, block = OfficialPresetActivityCreateObserverClosure1x3())
            }
        }

        // Each raw payload received from the device goes to the shared parser, which in turn may
        // fire the callbacks observed below.
        mAppGlobalVM.deviceReviceData.observeInActivity(this) {
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }

        // Any index other than 12 marks that row directly. For 12, every row whose eqData equals
        // the stored soundEffectEqData is marked instead.
        mAppGlobalVM.presetEqIndex.observeInActivity(this) {
            if (it == null) return@observeInActivity
            if (it != 12) {
                mOfficialPresetAdapter.data[it].isSelect = true
                mOfficialPresetAdapter.notifyItemChanged(it)
            } else {
                //Find the currently used ECHO EQ from the list
                for (item in mOfficialPresetAdapter.data.indices) {
                    val findECHOEQData = mOfficialPresetAdapter.data[item]
                    if (findECHOEQData.eqData == mAppGlobalVM.soundEffectEqData.get()) {
                        findECHOEQData.isSelect = true
                        mOfficialPresetAdapter.notifyItemChanged(item)
                    }
                }
            }
        }

        // Ignored once the activity is finishing. On true, the row at mSelectIndex becomes the
        // current effect. Its data and the device name go into AtomicReferences handed to the IO
        // coroutine, while updateEqName runs right away on the observer's thread.
        mAppGlobalVM.eqDataSetCallback.observeInActivity(this) {
            if (this.isFinishing.not()) {
                dismissLoading()
                if (it) {
                    val currentData = mOfficialPresetAdapter.data[mSelectIndex]
                    val currentDataRef = AtomicReference<ChoicEeffectContent?>(currentData)
                    val deviceNameRef = AtomicReference<String?>("")
                    var currentHeadphone = ""
                    val isOptionalHeadphones = DeviceInfoHelper.optionalHeadphones()
                    if (isOptionalHeadphones) {
                        deviceNameRef.set(DeviceInfoHelper.getDeviceName())
                        // Only optional headphones get the "name " prefix in the current-effect
                        // text; other devices pass an empty string.
                        currentHeadphone = "${deviceNameRef.get()} "
                    }
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = OfficialPresetActivityCreateObserverClosure4x1(
                            this@OfficialPresetActivity, currentDataRef, deviceNameRef
                        )
                    )
                    updateEqName(
                        currentData.id, LanguagHelper.basedOnLanguageEqName(currentData),
                        currentHeadphone, currentData.eqData
                    )
                    CustomToast.show(StringUtils.getString(R.string.successfully_saved))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }

        mAppGlobalVM.musicTipCallback.observeInActivity(this) {
            if (this.isFinishing.not()) {
                DialogHelper.showOnlyConfirmTipDialog(
                    StringUtils.getString(R.string.kind_tips),
                    StringUtils.getString(R.string.music_tip)
                )
            }
        }

        // Each emission starts the coroutine on IO with this activity, so it can reach the
        // activity's members.
        mAppGlobalVM.canSetVoice.observeInActivity(this) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = OfficialPresetActivityCreateObserverClosure7x1(this@OfficialPresetActivity)
            )
        }

        // The row at mSelectIndex becomes the only selected one; a full refresh redraws every
        // checkmark.
        mAppGlobalVM.voiceSetSuccess.observeInActivity(this) {
            mOfficialPresetAdapter.data[mSelectIndex].isSelect = true
            for (item in mOfficialPresetAdapter.data.indices) {
                if (item != mSelectIndex) {
                    mOfficialPresetAdapter.data[item].isSelect = false
                }
            }
            mOfficialPresetAdapter.notifyDataSetChanged()
            CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        }
    }

    /**
     * The server key is the device abbreviation, and any abbreviation containing MINO collapses to
     * MINO. If deviceInfo is null, toString() yields the text "null". ECHO returns before any
     * request, so its list stays built-in only.
     */
    private fun request() {
        var device = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        if (device.contains("MINO")) {
            device = "MINO"
        }
        if (DeviceInfoHelper.isECHO()) {
            return
        }

        //FISSION is requested by its full name
        if (DeviceInfoHelper.isFISSION()) {
            // FISSION overrides the abbreviation with the device's full name.
            device = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.fullName.toString()
        }
        mRequestSoundEffectsVM.getBriviraEqList(device)
    }

    /**
     * Writes the gain pack on a coroutine scope of its own rather than lifecycleScope, so the
     * write is not cancelled when the activity is destroyed.
     */
    private fun setSoundEffects(
        cqGainPack: Array<String>
    ) {
        job = CoroutineScope(Dispatchers.IO).launch(
            block = OfficialPresetActivitySetSoundEffectsClosure(cqGainPack, this)
        )
    }

    private fun initList() {
        mDatabind.srvOfficialPreset.init(
            LinearLayoutManager(this), mOfficialPresetAdapter
        )
        mDatabind.srvOfficialPreset.addItemDecoration(VerticalDividerDecoration())

        // Monitor events
        mOfficialPresetAdapter.addChildClickViewIds(R.id.iv_arrow_right)
        // Taps on positions out of range or on the already selected row do nothing, so a preset is
        // never re-sent.
        mOfficialPresetAdapter.setOnItemClickListener { adapter, view, position ->

            val data = mOfficialPresetAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            //Click the selected preset to return directly
            if (data.isSelect) return@setOnItemClickListener

            // Devices that are not Bluetooth headsets are asked to connect before any command is
            // sent.
            if (!DeviceInfoHelper.isBluetoothHeadset()) {
                DeviceCommunicateHelper.instance.connect()
            }

            // ECHO only records the index and leaves the rows as they are. The voiceSetSuccess
            // observer later marks the row at mSelectIndex.
            if (DeviceInfoHelper.isECHO()) {
                mSelectIndex = position
                lifecycleScope.launch(Dispatchers.IO, block = OfficialPresetActivityInitListClosure1x1x1())
                return@setOnItemClickListener
            }
            // The global EQ index is set before the loading dialog, so the device callbacks that
            // dismiss it can see which preset was chosen.
            mAppGlobalVM.eqNumberIndex.set(position)
            showLoading(StringUtils.getString(R.string.eq_in_use))

            mSelectIndex = position
            mOfficialPresetAdapter.data[position].isSelect = true
            when {
                DeviceInfoHelper.isMinoSeries() -> {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = OfficialPresetActivityInitListClosure1x1x2(
                            mOfficialPresetAdapter, position, this@OfficialPresetActivity
                        )
                    )
                }

                DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA() -> {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = OfficialPresetActivityInitListClosure1x1x3(mOfficialPresetAdapter, position)
                    )
                }

                DeviceInfoHelper.isREVO() -> {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = OfficialPresetActivityInitListClosure1x1x4(mOfficialPresetAdapter, position)
                    )
                }

                else -> {
                    // Remaining devices get a CQ gain array built from the device name, the
                    // preset's eqData, the flag true and its preamp truncated to Int.
                    setSoundEffects(
                        CommandProcessingCenter.getTypeCQGain(
                            DeviceInfoHelper.getDeviceName(),
                            mOfficialPresetAdapter.data[position].eqData,
                            true,
                            mOfficialPresetAdapter.data[position].preamp.toInt()
                        )
                    )
                }
            }

            // Clears every other row so at most one stays selected while the command is in flight.
            for (item in 0 until mOfficialPresetAdapter.data.size) {
                if (item != position) {
                    mOfficialPresetAdapter.data[item].isSelect = false
                }
            }
            mOfficialPresetAdapter.notifyDataSetChanged()
        }
        // Only the right arrow registered above reacts; it opens the custom effects screen.
        mOfficialPresetAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_arrow_right) {
                CustomizeEffectsActivity.start(this@OfficialPresetActivity)
            }
        }

    }

    /**
     * Restores the checkmark only when the stored effect type is a valid name equal to the
     * official type. All rows are cleared first, and the adapter is notified only when a match is
     * found.
     */
    private fun initSelect() {
        val gameEffectsType = mAppGlobalVM.soundEffectType.get()
        val gameEffectsName = mAppGlobalVM.soundEffectName.get()
        val gameEffectsId = mAppGlobalVM.soundEffectId.get()
        if (EffectType.isValidName(gameEffectsType.toString()) && gameEffectsType == EffectType.OFFICIAL_SOUND_EFFECTS.effectName) {
            //Clear first
            for (item in mOfficialPresetAdapter.data) {
                item.isSelect = false
            }
            val data = if (DeviceInfoHelper.isSPACEII()) {
                mOfficialPresetAdapter.data.find {
                    // On SPACEII a stored name equal to no_sound_effects is matched by localized
                    // preset name instead of id.
                    if (gameEffectsName == getString(R.string.no_sound_effects)) {
                        LanguagHelper.basedOnLanguageEqName(it) == getString(R.string.no_sound_effects)
                    } else it.id == gameEffectsId
                }
            } else if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                //default sound mapping
                mOfficialPresetAdapter.data.find {
                    // On REVO, RITA and SOVA a stored default_sound name is matched by localized
                    // name the same way; any other name falls back to id.
                    if (gameEffectsName == getString(R.string.default_sound)) {
                        LanguagHelper.basedOnLanguageEqName(it) == getString(R.string.default_sound)
                    } else it.id == gameEffectsId
                }
            } else {
                mOfficialPresetAdapter.data.find { it.id == gameEffectsId }
            }
            if (data != null) {
                data.isSelect = true
                mOfficialPresetAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Records the chosen official preset in the global view-model. The summary reads current_eq, a
     * colon, the headphone prefix, the official type name, a dash and the title. With an empty
     * prefix it becomes "<current_eq>:<type>-<title>".
     */
    internal fun updateEqName(
        soundEffectId: String, recommendedTitle: String,
        currentHeadphone: String, eqData: String
    ) {
        val currenEffect =
            "${StringUtils.getString(R.string.current_eq)}:${currentHeadphone}${EffectType.OFFICIAL_SOUND_EFFECTS.effectName}-${recommendedTitle}"
        mAppGlobalVM.soundEffectName.set(recommendedTitle)
        mAppGlobalVM.soundEffectType.set(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        mAppGlobalVM.currentEffectDeviceName.set(mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.title)
        mAppGlobalVM.soundEffectId.set(soundEffectId)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        // Posted rather than set, so it can be called from a non-main thread.
        mAppGlobalVM.currenEffect.postValue(currenEffect)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, OfficialPresetActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }

    }
}

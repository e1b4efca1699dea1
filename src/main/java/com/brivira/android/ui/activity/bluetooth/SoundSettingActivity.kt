/*
 * Shows the sound-settings screen for the connected headset: the active EQ preset and its
 * frequency-response curve, the headset models whose community EQs can be chosen, and per-device
 * controls for volume, volume memory, pleasant-ear, game mode, LDAC mode, earphone language and
 * factory reset. initView builds the UI, chooses the controls for the device type, and either
 * reads the EQ from the device or looks up the cached EQ string. Device replies and server results
 * arrive through LiveData observers on mAppGlobalVM and mRequestSoundEffectsVM. Those observers
 * write the effect type, name, id and EQ string back into mAppGlobalVM, store them through
 * ProductEQDataDao, and redraw the curve from parseEQData. mAppGlobalVM acts as shared state
 * across screens, and the local simulated arrays and dacOffset feed the chart.
 */
package com.brivira.android.ui.activity.bluetooth

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.VolumeUtils
import com.google.gson.Gson
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.loadListData
import com.brivira.android.app.ext.loadServiceInit
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.CurrentHeadsetHelper
import com.brivira.android.app.util.CustomizeEffectHelper
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.util.SoundEffectHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.SingleSelectListDialog
import com.brivira.android.app.widget.seekbar.MinoVolumeSeekBarView
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.bindadapter.ListSelectBean
import com.brivira.android.data.model.RevoModeBean
import com.brivira.android.data.model.bean.response.CommunityEqContent
import com.brivira.android.data.model.bean.response.GameEqContent
import com.brivira.android.data.model.bean.response.PresetsEqContent
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.CommunityEffectHistoryDao
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.CommunityEffectHistoryDB
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.android.databinding.ActivitySoundSettingBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.CustomizeEffectsActivity
import com.brivira.android.ui.activity.EffectsCommunityActivity
import com.brivira.android.ui.activity.GameSoundEffectsActivity
import com.brivira.android.ui.activity.OfficialPresetActivity
import com.brivira.android.ui.adapter.ExternalCommunityEffectAdapter
import com.brivira.android.ui.adapter.ImgHeadSetAdapter
import com.brivira.android.ui.adapter.RevoGameModeSettingAdapter
import com.brivira.android.ui.adapter.RevoLDACModeSettingAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.SoundSettingVM
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen state lives in two places: mViewModel holds the bound labels and switch states, and
 * mAppGlobalVM holds the current effect (type, name, id, EQ string, headset), which the observers
 * below keep updating.
 */
class SoundSettingActivity : BaseDBActivity<SoundSettingVM, ActivitySoundSettingBinding>() {


    /**
     * Assigned in initView before any observer or click handler can use it; insertProductEQDataDB
     * and generalSoundEffectsSettings write through it.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    /**
     * Assigned in initView; generalSoundEffectsSettings adds one history row each time a community
     * effect is applied.
     */
    lateinit var mCommunityEffectHistoryDao: CommunityEffectHistoryDao
    /**
     * Drives the server lookups: headset list, excellent EQ list, EQ info by EQ string and the use
     * counter.
     */
    internal val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    /**
     * Wraps the community effect list in initView so loadListData can switch it between loading,
     * empty and content states.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Holds the coroutine started by getEqData or setSoundEffects; each call replaces the previous
     * handle.
     */
    private var job: Job? = null
    /**
     * Position of the community effect last tapped; generalSoundEffectsSettings reads the adapter
     * item at this index, so it must be set before the apply step finishes.
     */
    private var mSelectIndex = 0
    /**
     * Volume on the seek bar's own scale, not the system stream scale; set by the slider and by
     * earphoneVolumeValue, and sent with the volume-memory command.
     */
    private var mCurrentVolume = 0

    /**
     * Fallback EQ string stored as a custom effect when the server returns no known group or
     * fails.
     */
    internal var mCurrentEqData = ""

    /**
     * Both flags are false only while the code itself sets a checkbox, so the checked-change
     * listeners in ProxyClick can tell device-driven updates from user taps.
     */
    private var isUserVolMemoryInteraction = true
    private var isUserPleasantInteraction = true

    //parseEQData数据
    private var simulatedFreqs: FloatArray = floatArrayOf(20f, 100f, 250f, 500f, 1000f, 5000f, 10000f, 16000f, 70f, 80f, 20f, 100f)
    /**
     * Together with simulatedFreqs these hold 12 filter slots (frequency, gain, Q) that
     * updateCurve plots; the defaults are drawn in initView before any real EQ is parsed, and
     * parseEQData overwrites only as many leading slots as it parses.
     */
    private var simulatedGains: FloatArray = floatArrayOf(2f, 4f, -3f, 1f, -2f, -1f, 3f, 5f, 0f, 0f, 0f, 0f)
    private var simulatedQs: FloatArray = floatArrayOf(0.7f, 1.0f, 0.9f, 0.8f, 0.6f, 1.2f, 0.75f, 3f, 0.1f, 0.1f, 0.1f, 0.1f)
    /**
     * Overall gain offset added to the curve; parseEQData sets it from a trailing fourth field,
     * and the community click path sets it from the effect's preamp.
     */
    private var dacOffset = 0
    /**
     * Set to the connected device name when the stored effect belongs to that device itself, and
     * cleared or kept otherwise; changeCurrentEffect uses it to pick which headset name prefixes
     * an official preset.
     */
    private var mDBcurrentHeadPhone = ""

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, SoundSettingActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    /**
     * Order matters here: the DAOs must exist before the observers registered in createObserver
     * can insert rows, and updateCurve draws the default simulated arrays so the chart is never
     * empty while the real EQ is loading.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initToolBar()
        mCommunityEffectHistoryDao = BriviRaDataBase.getDatabase(appContext).communityEffectHistoryDao()
        mProductEQDataDao = BriviRaDataBase.getDatabase(this@SoundSettingActivity).productEQDataDao()

        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // Runs its start-up closure on the IO dispatcher within the activity's lifecycle scope, so
        // it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityInitViewClosure())
        deviceUI()
        initImgHeadSetList()
        initExternalCommunityEffectList()
        updateCurve()
        loadsir = loadServiceInit(mDatabind.srvEarphoneCommunityEffect) {}
        // The result arrives in the getHeadsetDeviceList observer, which picks the selected
        // headset and then requests its community EQ list.
        mRequestSoundEffectsVM.getHeadsetDeviceList()

        // With no cached EQ string, or with the global exception flag set, the EQ is read again
        // from the device; otherwise the cached string is sent to the server to identify which
        // preset it is.
        if (TextUtils.isEmpty(mAppGlobalVM.soundEffectEqData.get())) {
            getEqData()
        } else {
            if (mAppGlobalVM.isEqException.get()) {
                getEqData()
            } else {
                queryEqInfoByEqData(mAppGlobalVM.soundEffectEqData.get())
            }
        }
    }

    /**
     * Shows a blocking loading dialog first, then starts the read on the IO dispatcher; the
     * closure is responsible for ending that dialog.
     */
    internal fun getEqData() {
        val title = StringUtils.getString(R.string.reading_data)
        showLoading(title)
        // Uses a standalone CoroutineScope instead of lifecycleScope, and keeps the handle in job.
        job = CoroutineScope(Dispatchers.IO).launch(block = SoundSettingActivityGetEqDataClosure())
    }

    internal fun queryEqInfoByEqData(eqData: String) {
        // Passes the EQ string and this activity into the closure on a standalone IO scope.
        CoroutineScope(Dispatchers.IO).launch(block = SoundSettingActivityQueryEqInfoByEqDataClosure(eqData, this))
    }

    /**
     * 初始化设备模块
     */
    private fun deviceUI() {
        // The seek bar is wired for every device, but the Mino-only cards are the ones made
        // visible next.
        initVolumeSeekBar()
        if (DeviceInfoHelper.isMinoSeries()) {
            mDatabind.cvVolumeCalibration.visibility = View.VISIBLE
            mDatabind.cvVolMemoryEnable.visibility = View.VISIBLE
            mDatabind.cvPleasantEarEnable.visibility = View.VISIBLE
        }
        // REVO, RITA and SOVA all get restore and mode cards and the LDAC list; only REVO gets the
        // game-mode list, and the others hide its container.
        if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
            mDatabind.cvRestoreSettings.visibility = View.VISIBLE
            mDatabind.cvRevoMode.visibility = View.VISIBLE

            if (DeviceInfoHelper.isREVO()) {
                initSrvGameMode()
            } else {
                mDatabind.llGameMode.visibility = View.GONE
            }
            initSrvLdacMode()
        }
        // SPACEII hides the forum, custom and game entry rows; its reset action lives in the
        // toolbar instead.
        if (DeviceInfoHelper.isSPACEII()) {
            mDatabind.rlEarphoneEqForum.visibility = View.GONE
            mDatabind.rlCustomEffect.visibility = View.GONE
            mDatabind.rlEqGame.visibility = View.GONE
        }

    }

    private fun initVolumeSeekBar() {
        mDatabind.sbVolume.setOnVolumeChangeListener(object :
            MinoVolumeSeekBarView.OnVolumeChangeListener {
            // Intermediate values are ignored; only the release in onStopTrackingTouch applies a
            // volume.
            override fun onVolumeChanged(value: Int, fromUser: Boolean) {
                // 实时变化回调（如果需要）
            }

            override fun onStartTrackingTouch() {
                // 开始滑动
            }

            // Maps the bar value onto the music stream's range. For example, a stream max of 15, a
            // bar max of 100 and a value of 50 give 15 / 100.0 × 50 = 7.5, which truncates to 7.
            override fun onStopTrackingTouch(value: Int) {
                val max = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC)
                val currentVolume = (max / mDatabind.sbVolume.getMaxValue().toDouble() * value).toInt()
                // FLAG_SHOW_UI lets the system volume panel appear as the phone volume changes.
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI)


                // 滑动结束，发送最终值到耳机
                mDatabind.tvCurrentVolume.text = StringUtils.getString(R.string.vol_now) + value
                // Stored on the bar's scale so the volume-memory command later sends the same
                // units the bar shows.
                mCurrentVolume = value
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SoundSettingActivityInitVolumeSeekBarOnStopTrackingTouchClosure1x1(value, this@SoundSettingActivity)
                )
            }
        })
    }

    private fun initToolBar() {
        // The tips icon (resource 0 means none) is only set for SPACEII, where a tap asks for
        // confirmation before resetting the sound effect.
        mDatabind.includeToolbar.toolbar.initBoldClose(
            StringUtils.getString(R.string.online_sound_effect_community),
            onBack = { finish() },
            title_tips_backgroud = if (DeviceInfoHelper.isSPACEII()) R.drawable.ic_effects_reset else 0,title_tips_click = {
                DialogHelper.showTipDialog(
                    StringUtils.getString(R.string.kind_tips),
                    StringUtils.getString(R.string.reset_sound_prompt)
                ) {
                    showLoading(StringUtils.getString(R.string.eq_in_use))
                    // Builds the gain command for the default EQ with the flag set to true and an
                    // offset of 0, rather than using the device's own preamp.
                    val typeCQGain = CommandProcessingCenter.getTypeCQGain(DeviceInfoHelper.deviceName, Space2Command.DEFAULT_EFFECT_EQ, true, 0)
                    // The true flag is passed through to the closure; updateEqData uses the same
                    // flag to choose restSoundEffectsSettings over the community path.
                    setSoundEffects(Space2Command.DEFAULT_EFFECT_EQ, typeCQGain,true)
                    mDatabind.llEqPreviewCurve.visibility = View.VISIBLE
                }
            })

    }

    /**
     * Every observer is tied to this activity, so replies from the device or server that arrive
     * after it is gone are not delivered here.
     */
    override fun createObserver() {
        super.createObserver()
        // Raw replies from the device go to the central parser, which in turn publishes the typed
        // LiveData values observed below.
        mAppGlobalVM.deviceReviceData.observeInActivity(this) { reviceData ->
            CommandProcessingCenter.bluetoothEarphoneParse(reviceData)
        }
        // The earphone's reported volume updates the label, the bar and mCurrentVolume together,
        // so a later volume-memory toggle sends the value shown.
        mAppGlobalVM.earphoneVolumeValue.observeInActivity(this) {
            mViewModel.currentVolumeStr.set(StringUtils.getString(R.string.vol_now) + it)
            mDatabind.sbVolume.setVolumeValue(it)
            mCurrentVolume = it
        }

        // Device-reported switch states go through the update helpers, which suppress the
        // listeners so the value is not sent back to the device.
        mAppGlobalVM.volMemoryEnable.observeInActivity(this) { enable ->
            updateVolMemoryCheckState(enable)
        }
        mAppGlobalVM.pleasantEarEnable.observeInActivity(this) { enable ->
            updatePleasantEarCheckState(enable)
        }

        // Every Mino variant is looked up under the single model name MINO.
        mAppGlobalVM.earphoneEqDataIirStr.observeInActivity(this) {
            var modelName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
            if (modelName.contains("MINO")) modelName = "MINO"
            // The received EQ string becomes the global current EQ before any lookup, so
            // parseEQData can plot it once currenEffect fires.
            mAppGlobalVM.soundEffectEqData.set(it.eqData)
            // For Mino and ECHO, an official preset already identifies itself, so the server
            // lookup is skipped; every other case asks the server which preset matches this EQ and
            // IIR data.
            if ((DeviceInfoHelper.isMinoSeries() || DeviceInfoHelper.isECHO()) && mAppGlobalVM.soundEffectType.get()
                    .equals(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
            ) {
            } else {
                // The answer arrives in the getEqInfoByEqStr observer below.
                mRequestSoundEffectsVM.getEqInfoByEqStr(modelName, it.eqData, it.iir)
            }
        }

        // Records whether the posted effect label names the connected device itself, then
        // refreshes the label and the curve.
        mAppGlobalVM.currenEffect.observeInActivity(this) {
            if (it.contains(DeviceInfoHelper.deviceName)) {
                mDBcurrentHeadPhone = DeviceInfoHelper.deviceName
            }else{
                mDBcurrentHeadPhone = ""
            }
            changeCurrentEffect()
            parseEQData()
        }

        mAppGlobalVM.volumeSetCallback.observeInActivity(this) {
            // Skips the toast once the activity is finishing.
            if (!isFinishing()) {
                if (it) {
                    CustomToast.show(StringUtils.getString(R.string.setting_save))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }


        // Turns the server's match for the current EQ into a stored effect record; the eqGroup
        // string selects how the JSON content is parsed and which effect type, name and EQ field
        // are saved.
        mRequestSoundEffectsVM.getEqInfoByEqStr.observe(this, Observer { resultState ->
            parseState(resultState, {
                when (it.eqGroup) {
                    "virtualAudioChannel" -> {
                        val data = Gson().fromJson(it.content, GameEqContent::class.java)
                        // The localized name is expected as "group - name"; with fewer than two
                        // parts nothing is stored for this group.
                        val other = LanguagHelper.basedOnLanguageEqName(data).split(" - ")
                        if (other.size > 1) {
                            val effectTypeGroup: String = other[0]
                            val eqName: String = other[1]
                            insertProductEQDataDB(
                                data.id,
                                data.deviceName,
                                effectTypeGroup,
                                eqName,
                                0,
                                Space2Command.supplementaryFrequencyPoints(data.gameEqData)
                            )
                        }
                    }

                    "gameEq" -> {
                        // Game effects are stored without a headset name and with the device type
                        // from the response as gameEffectDevice, which changeCurrentEffect later
                        // shows through effectDeviceType.
                        val data = Gson().fromJson(it.content, GameEqContent::class.java)
                        insertProductEQDataDB(
                            data.id, "", EffectType.GAME_SOUND_EFFECTS.effectName,
                            LanguagHelper.basedOnLanguage(data), data.deviceType.toInt(), data.gameEqData
                        )

                    }

                    "presetsEq" -> {
                        val data = Gson().fromJson(it.content, PresetsEqContent::class.java)
                        insertProductEQDataDB(
                            data.id,
                            data.deviceName,
                            EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                            LanguagHelper.basedOnLanguageEqName(data),
                            0,
                            data.eqData
                        )
                    }

                    "forumEq" -> {
                        val data = Gson().fromJson(it.content, CommunityEqContent::class.java)
                        insertProductEQDataDB(
                            data.id,
                            data.deviceName,
                            EffectType.SOUND_COMMUNITY.effectName,
                            LanguagHelper.basedOnLanguageEqName(data),
                            0,
                            data.eqData,
                            data.member.name
                        )
                    }

                    "myEq" -> {
                        val data = Gson().fromJson(it.content, CommunityEqContent::class.java)
                        insertProductEQDataDB(
                            data.id,
                            data.deviceName,
                            EffectType.MY_EFFECTS.effectName,
                            LanguagHelper.basedOnLanguageEqName(data),
                            0,
                            data.eqData,
                            data.member.name
                        )
                    }

                    "tacticalReserve" -> {
                        val data = Gson().fromJson(it.content, GameEqContent::class.java)
                        var gameNameZh = data.gameNameZh
                        // Only the entry whose Chinese game name is exactly that literal gets a
                        // localized name; the others keep gameNameZh as the stored name.
                        if (data.gameNameZh.equals("自定义战术")) {
                            gameNameZh = LanguagHelper.basedOnLanguageEqName(data)
                        }
                        insertProductEQDataDB(
                            data.id,
                            "",
                            EffectType.TACTICAL_RESERVE.effectName,
                            gameNameZh,
                            0,
                            data.gameEqData
                        )
                    }

                    else -> {
                        // An unknown group is stored as a custom effect with id "-1" and the
                        // locally held EQ string.
                        insertProductEQDataDB(
                            "-1",
                            mAppGlobalVM.deviceName.toString(),
                            EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
                            "",
                            0,
                            mCurrentEqData
                        )
                    }
                }
            }, {
                // On failure the EQ is also stored as custom, but with gameEffectDevice −1; the
                // "find null" message means no match was found and is not shown as an error.
                insertProductEQDataDB(
                    "-1",
                    mAppGlobalVM.deviceName.toString(),
                    EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
                    "",
                    -1,
                    mCurrentEqData
                )
                if (it.errorMsg != "find null") {
                    CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
                }
            })
        })

        // A successful reset restarts the whole app so every screen reloads the device defaults.
        mAppGlobalVM.resetAllCallback.observeInActivity(this) {
            if (it) {
                CustomToast.show(StringUtils.getString(R.string.restore_settings_success))
                AppUtils.relaunchApp() //重启应用
            } else {
                CustomToast.show(StringUtils.getString(R.string.restore_settings_fail),iconType = CustomToast.IconType.ERROR)
            }
        }

        // Index 0 is the normal entry and index 1 the game entry, in the order initSrvGameMode
        // adds them; exactly one is marked.
        mAppGlobalVM.isGameMode.observeInActivity(this) {
            (mGameModeAdapter.data[0] as RevoModeBean).isSelected = !it
            (mGameModeAdapter.data[1] as RevoModeBean).isSelected = it
            mGameModeAdapter.notifyDataSetChanged()
        }

        // Index 0 is AAC/SBC and index 1 LDAC, in the order initSrvLdacMode adds them.
        mAppGlobalVM.isLDACMode.observeInActivity(this) {
            (mLdacModeAdapter.data[0] as RevoModeBean).isSelected = !it
            (mLdacModeAdapter.data[1] as RevoModeBean).isSelected = it
            mLdacModeAdapter.notifyDataSetChanged()
        }

        mAppGlobalVM.revoModeSetCallback.observeInActivity(this) { success ->
            if (!isFinishing()) {
                if (success) {
                    CustomToast.show(StringUtils.getString(R.string.set_successfully))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }
        // Chooses which headset model is highlighted. The first item is the default; any item
        // matching the global current headset or the value stored in CurrentHeadsetHelper is
        // marked, and the last such match becomes the selection.
        mRequestSoundEffectsVM.getHeadsetDeviceList.observe(this, Observer { resultState ->
            parseState(resultState, { dspsDeviceListResponse ->
                for (item in dspsDeviceListResponse.content) {
                    // Names are compared without the "BRIVIRA-" prefix from here on.
                    item.deviceName = item.deviceName.replace("BRIVIRA-", "")
                }
                if (dspsDeviceListResponse.content.isEmpty()) return@parseState
                var selectedHeadset = dspsDeviceListResponse.content[0] // 默认选择第一项

                for (headset in dspsDeviceListResponse.content) {
                    if (!TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get()) && headset.deviceName == mAppGlobalVM.currentHeadPhone.get()) {
                        headset.isSelect = 1
                        selectedHeadset = headset
                    }
                    if (!TextUtils.isEmpty(CurrentHeadsetHelper.getDeviceHeadset()) && headset.deviceName == CurrentHeadsetHelper.getDeviceHeadset()) {
                        headset.isSelect = 1
                        selectedHeadset = headset
                    }
                }

                // Without a global headset, the chosen item (the first one unless a stored match
                // was found) is marked so one item is always highlighted.
                if (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get())) {
                    selectedHeadset.isSelect = 1
                }
                mAppGlobalVM.currentHeadPhone.set(selectedHeadset.deviceName)
                headphonePrefix(selectedHeadset.deviceName)
                mImgHeadSetAdapter.setList(dspsDeviceListResponse.content)
                // Loads the community effects for the chosen model; the excellentEqList observer
                // shows them.
                mRequestSoundEffectsVM.getExcellentEqList(selectedHeadset.deviceName, 0, 0, true, 3)

                //滚动到定位
                var index = -1
                // Scrolls to the first marked item; if two items were marked above, the earlier
                // one wins.
                for (i in mImgHeadSetAdapter.data.indices) {
                    if (mImgHeadSetAdapter.data[i].isSelect == 1) {
                        index = i
                        break
                    }
                }
                mDatabind.srvImgHeadset.scrollToPosition(index)
            })
        })
        // The community section is hidden entirely when the chosen headset has no effects.
        mRequestSoundEffectsVM.excellentEqList.observe(this, Observer { state ->
            if (state.listData.size > 0) {
                mDatabind.llEarphoneCommunityEffect.visibility = View.VISIBLE
                loadListData(state, mExternalCommunityEffectAdapter, loadsir, mDatabind.srvEarphoneCommunityEffect)

                mAppGlobalVM.soundEffectType.get()
                mAppGlobalVM.soundEffectId.get()
            } else {
                mDatabind.llEarphoneCommunityEffect.visibility = View.GONE
            }
        })

        // Array replies from the device are handled in a closure on a standalone IO scope.
        mAppGlobalVM.deviceReviceArrayData.observeInActivity(this) {
            CoroutineScope(Dispatchers.IO).launch(block = SoundSettingActivityCreateObserverClosure15x1(it, this@SoundSettingActivity))
        }
    }

    /**
     * Records the current effect in the local EQ table and updates the global effect state. The
     * headset argument defaults to the global deviceName; empty headsets and the connected
     * device's own name do not replace currentHeadPhone.
     */
    private fun insertProductEQDataDB(
        soundEffectId: String,
        currentHeadphone: String = mAppGlobalVM.deviceName.toString(),
        soundEffectType: String = "",
        soundEffectName: String = "",
        gameEffectDevice: Int = 0,
        eqData: String = "",
        soundEffectUserName: String = "",
    ) {
        if (!TextUtils.isEmpty(currentHeadphone) && currentHeadphone != DeviceInfoHelper.deviceName) {
            mAppGlobalVM.currentHeadPhone.set(currentHeadphone)
        }
        // When the effect belongs to the connected device, the row is stored with that name as its
        // headset; in every other case the previous mDBcurrentHeadPhone is kept.
        if (currentHeadphone == DeviceInfoHelper.deviceName){
            mDBcurrentHeadPhone = DeviceInfoHelper.deviceName
        }
        // The type is set at once on the calling thread, while the id is only set after the row is
        // inserted on IO.
        mAppGlobalVM.soundEffectType.set(soundEffectType)

        mProductEQDataDao.let {
            lifecycleScope.launch(Dispatchers.IO) {
                // The first field is passed as 0; the stored headset is mDBcurrentHeadPhone rather
                // than the argument.
                val productEQData = ProductEQDataDB(
                    0,
                    DeviceInfoHelper.deviceName,
                    soundEffectId,
                    soundEffectType,
                    soundEffectName,
                    if (TextUtils.isEmpty(soundEffectUserName)) "" else soundEffectUserName,
                    gameEffectDevice,
                    mDBcurrentHeadPhone,
                    0,
                    eqData,
                )
                it.insert(productEQData)
                mAppGlobalVM.soundEffectId.set(soundEffectId)
                // Switches back to the main thread to update the displayed name from the stored
                // row.
                updateEqName(productEQData)
            }
        }
    }


    /**
     * 切换当前音效
     */
    internal fun changeCurrentEffect() {
        if (mAppGlobalVM.soundEffectType.get().equals(EffectType.GAME_SOUND_EFFECTS.effectName)) {
            val intValue = mAppGlobalVM.gameEffectDeviceType.get()
            // Converts the stored integer through EffectDeviceType.fromValue so the label shows
            // the enum's text.
            mViewModel.effectDeviceType.set(EffectDeviceType.fromValue(intValue).toString())
            mDatabind.cvGameEffect.visibility = View.VISIBLE
            mDatabind.tvEffectType.visibility = View.VISIBLE
            mViewModel.currenEffect.set(StringUtils.getString(R.string.current_eq))
            mViewModel.currentGameEffect.set(
                "${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}"
            )
        } else {
            mDatabind.tvEffectType.visibility = View.GONE
            mDatabind.cvGameEffect.visibility = View.VISIBLE
            mViewModel.currenEffect.set(StringUtils.getString(R.string.current_eq))
            if (mAppGlobalVM.soundEffectType.get().equals(EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName)) {
                mViewModel.currentGameEffect.set(mAppGlobalVM.soundEffectType.get().toString())
            } else if (mAppGlobalVM.soundEffectType.get().equals(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)){
                if (mDBcurrentHeadPhone == DeviceInfoHelper.deviceName){
                    mViewModel.currentGameEffect.set("${DeviceInfoHelper.deviceName} ${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
                }else{
                    mViewModel.currentGameEffect.set("${mAppGlobalVM.currentHeadPhone.get()} ${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
                }
            } else if (SoundEffectHelper.isProhibitViewEQ()) {
                mViewModel.currentGameEffect.set("${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
            } else if (SoundEffectHelper.isAddUserName2SoundEffect()) {
                mViewModel.currentGameEffect.set("${mAppGlobalVM.currentHeadPhone.get()} ${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectUserName.get()}-${mAppGlobalVM.soundEffectName.get()}")
            } else {
                mViewModel.currentGameEffect.set("${mAppGlobalVM.currentHeadPhone.get()} ${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
            }
        }
        // Only a community effect keeps a highlighted card: the item whose id equals the global
        // soundEffectId is selected and every other item is cleared.
        if (mAppGlobalVM.soundEffectType.get().equals(EffectType.SOUND_COMMUNITY.effectName)) {
            val effectName = mAppGlobalVM.soundEffectId.get()
            mExternalCommunityEffectAdapter.data.forEach {
                if (it.id == effectName) {
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
            }
            mExternalCommunityEffectAdapter.notifyDataSetChanged()
        } else {
            mExternalCommunityEffectAdapter.clearSelected()
        }

        // When isProhibitViewEQ is true the curve container is left as it is, neither shown nor
        // hidden here.
        if (!SoundEffectHelper.isProhibitViewEQ()) {
            mDatabind.llEqPreviewCurve.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the command only when the requested state differs from the bound state, so repeated
     * callbacks with the same value send nothing.
     */
    private fun handleVolMemoryChange(isChecked: Boolean) {
        if (mViewModel.isVolMemoryEnable.get() != isChecked) {
            mViewModel.isVolMemoryEnable.set(isChecked)
            lifecycleScope.launch(Dispatchers.IO) {
                // The current volume is sent with the flag, so the device receives both in one
                // command.
                MinoCommand.setVol(mCurrentVolume, isChecked)
            }
        }
    }

    private fun handlePleasantEarChange(isChecked: Boolean) {
        // Same guard as handleVolMemoryChange; the toast appears at once, before the IO closure
        // has run.
        if (mViewModel.isPleasantEarEnable.get() == isChecked) return
        mViewModel.isPleasantEarEnable.set(isChecked)
        lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityHandlePleasantEarChangeClosure(isChecked))
        CustomToast.show(StringUtils.getString(R.string.setting_save))
    }


    /**
     * The checkbox listener fires synchronously inside isChecked, while the flag is false, so the
     * device-reported state is shown without being sent back; the flag is restored even if the
     * state did not change and the listener never fired.
     */
    private fun updateVolMemoryCheckState(checked: Boolean) {
        //防止 接口参数来回变化
        isUserVolMemoryInteraction = false
        mDatabind.cbVolMemoryEnable.isChecked = checked
        mViewModel.isVolMemoryEnable.set(checked)
        isUserVolMemoryInteraction = true
    }

    private fun updatePleasantEarCheckState(checked: Boolean) {
        //防止 接口参数来回变化
        isUserPleasantInteraction = false
        mDatabind.cbPleasantEar.isChecked = checked
        mViewModel.isPleasantEarEnable.set(checked)
        isUserPleasantInteraction = true
    }

    private val mImgHeadSetAdapter by lazy {
        ImgHeadSetAdapter(arrayListOf())
    }

    private val mExternalCommunityEffectAdapter by lazy {
        ExternalCommunityEffectAdapter(arrayListOf())
    }

    private fun initImgHeadSetList() {
        mDatabind.srvImgHeadset.init(LinearLayoutManager(this@SoundSettingActivity, LinearLayoutManager.HORIZONTAL, false), mImgHeadSetAdapter)
        // Single selection: every item is cleared, then the tapped one is marked.
        mImgHeadSetAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in mImgHeadSetAdapter.data.indices) {
                mImgHeadSetAdapter.data[i].isSelect = 0
            }
            mImgHeadSetAdapter.data[position].isSelect = 1
            val bean = mImgHeadSetAdapter.data[position]
            // Keeps the text after the last '-', or the whole name when there is none: "A-B2"
            // becomes "B2".
            val afterLast = bean.deviceName.substringAfterLast("-", bean.deviceName)
            mAppGlobalVM.currentHeadPhone.set(afterLast)
            headphonePrefix(afterLast)
            mImgHeadSetAdapter.notifyDataSetChanged()
            // Remembers the choice through CurrentHeadsetHelper, which the headset-list observer
            // checks when choosing the selection.
            CurrentHeadsetHelper.putDeviceHeadset(afterLast)

            mRequestSoundEffectsVM.getExcellentEqList(afterLast, 0, 0, true, 3)
        }
        /// 滚动指示器
        initSrvImgHeadsetindIcator()
    }

    private fun initSrvImgHeadsetindIcator() {
        mDatabind.srvImgHeadset.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Moves the indicator along its track in proportion to the scroll. For example, a
            // range of 1000, an extent of 400 and an offset of 300 give 300 / 600 = 0.5; a track
            // of 120 with a 40-wide indicator gives 80 × 0.5 = 40.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent() // 可见宽度
                val computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange() // 总宽度
                val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset() // 偏移量

                // 计算实际滚动范围
                val scrollableRange = computeHorizontalScrollRange - computeHorizontalScrollExtent
                // When the content fits without scrolling, the indicator stays at the start, and
                // the division below is never reached with zero.
                if (scrollableRange <= 0) {
                    mDatabind.viewIndicator.translationX = 0f
                    return
                }

                // 计算滚动百分比（0.0 到 1.0）
                val scrollProgress = computeHorizontalScrollOffset.toFloat() / scrollableRange

                // 计算指示器的最大移动距离（轨道宽度 - 指示器宽度）
                val maxIndicatorMove = mDatabind.rlIndicator.width - mDatabind.viewIndicator.width

                // 根据滚动比例设置指示器位置
                mDatabind.viewIndicator.translationX = maxIndicatorMove * scrollProgress
            }
        })

    }

    /**
     * Only filled for REVO (game) and REVO/RITA/SOVA (LDAC), through deviceUI.
     */
    val mGameModeList = ArrayList<RevoModeBean>()
    val mLdacModeList = ArrayList<RevoModeBean>()
    private val mGameModeAdapter by lazy {
        RevoGameModeSettingAdapter(arrayListOf())
    }
    private val mLdacModeAdapter by lazy {
        RevoLDACModeSettingAdapter(arrayListOf())
    }

    private fun initSrvGameMode() {
        mGameModeList.add(RevoModeBean(R.drawable.ic_mode_normal, StringUtils.getString(R.string.mino_mode_normal), R.string.mino_mode_normal_tips, false))
        mGameModeList.add(RevoModeBean(R.drawable.ic_mode_game, StringUtils.getString(R.string.mino_mode_game), R.string.mino_mode_game_tips, false))

        mDatabind.srvGameMode.init(LinearLayoutManager(this@SoundSettingActivity), mGameModeAdapter)
        mGameModeAdapter.setList(mGameModeList)
        // Taps on the already selected mode do nothing; a new choice is marked exclusively and its
        // position sent to the device on IO.
        mGameModeAdapter.setOnItemClickListener { adapter, view, position ->
            if (!(mGameModeAdapter.data[position] as RevoModeBean).isSelected) {
                (mGameModeAdapter.data[position] as RevoModeBean).isSelected = true
                val size = mGameModeAdapter.data.size
                for (i in 0 until size) {
                    if (i != position) {
                        (mGameModeAdapter.data[i] as RevoModeBean).isSelected = false
                    }
                }
                lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityInitSrvGameModeClosure1x1x1(position))
                mGameModeAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initSrvLdacMode() {
        mLdacModeList.add(RevoModeBean(R.drawable.ic_aac_sbc_mode, "AAC/SBC", R.string.aac_sbc_info, false))
        mLdacModeList.add(RevoModeBean(R.drawable.ic_ldac_mode, "LDAC", R.string.ldac_info, false))

        mDatabind.srvLdacMode.init(LinearLayoutManager(this@SoundSettingActivity), mLdacModeAdapter)
        mLdacModeAdapter.setList(mLdacModeList)
        // Same exclusive-selection rule as the game-mode list; position 0 is AAC/SBC and 1 is
        // LDAC.
        mLdacModeAdapter.setOnItemClickListener { adapter, view, position ->
            if (!(mLdacModeAdapter.data[position] as RevoModeBean).isSelected) {
                (mLdacModeAdapter.data[position] as RevoModeBean).isSelected = true
                val size = mLdacModeAdapter.data.size
                for (i in 0 until size) {
                    if (i != position) {
                        (mLdacModeAdapter.data[i] as RevoModeBean).isSelected = false
                    }
                }
                lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityInitSrvLdacModeClosure1x1x1(position))
                mLdacModeAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initExternalCommunityEffectList() {
        mDatabind.srvEarphoneCommunityEffect.init(LinearLayoutManager(this@SoundSettingActivity, LinearLayoutManager.HORIZONTAL, false), mExternalCommunityEffectAdapter)
        // Applies a tapped community effect to the device. getOrNull ignores positions that no
        // longer exist in the adapter's data.
        mExternalCommunityEffectAdapter.setOnItemClickListener { adapter, view, selectIndex ->
            mExternalCommunityEffectAdapter.data.getOrNull(selectIndex)?.let { content ->
                mIsSetCntUse = true
                mAppGlobalVM.eqNumberIndex.set(5)
                // Devices that are not Bluetooth headsets are connected through
                // DeviceCommunicateHelper before the EQ is sent.
                if (!DeviceInfoHelper.isBluetoothHeadset()) {
                    DeviceCommunicateHelper.getInstance().connect()
                }

                showLoading(StringUtils.getString(R.string.eq_in_use))
                // Saved so generalSoundEffectsSettings can find this item after the device has
                // accepted the EQ.
                mSelectIndex = selectIndex
                content.isSelect = true

                // The EQ string is held in an AtomicReference so the branches and closures work on
                // one mutable value.
                val mCurrentEq = AtomicReference<String?>(content.eqData)
                // Mino, RITA/SOVA and REVO each have their own IO closure; all other devices build
                // the gain command here.
                if (DeviceInfoHelper.isMinoSeries()) {
                    lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityInitExternalCommunityEffectListClosure1x1x1(mCurrentEq))
                } else if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                    lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityInitExternalCommunityEffectListClosure1x1x2(content))
                } else if (DeviceInfoHelper.isREVO()) {
                    lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityInitExternalCommunityEffectListClosure1x1x3(content))
                } else {
                    if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                        // TTGK-protocol devices get the EQ padded to their point count with the
                        // preamp before the command is built.
                        mCurrentEq.set(StarGate2Command.getSoundEffectsSupplement(mCurrentEq.get() as String, content.eqPointNum, content.preamp))
                    }
                    val isPk = SoundEffectHelper.isPk()
                    // The preamp, truncated to an integer, becomes dacOffset both for the command
                    // and for the plotted curve.
                    dacOffset = content.preamp.toInt()
                    val typeCQGain = CommandProcessingCenter.getTypeCQGain(DeviceInfoHelper.deviceName, mCurrentEq.get() as String, isPk, dacOffset)
                    setSoundEffects(mCurrentEq.get() as String, typeCQGain)
                    mDatabind.llEqPreviewCurve.visibility = View.VISIBLE
                }

                for (mExternalCommunityEffectIndex in mExternalCommunityEffectAdapter.data.indices) {
                    if (mExternalCommunityEffectIndex != selectIndex) {
                        mExternalCommunityEffectAdapter.data[mExternalCommunityEffectIndex].isSelect = false
                    }
                }
                mExternalCommunityEffectAdapter.notifyDataSetChanged()
                // Logged-in users report the use once per effect not already marked as downloaded.
                if (CacheUtil.isLogin() && content.downloaded != "1") {
                    content.id?.let {
                        mRequestSoundEffectsVM.setCntById(1, it)
                    }
                }
            }
        }
    }

    private var mIsSetCntUse = true
    /**
     * Bound to the layout as click; each function answers one row or toggle on the screen.
     */
    inner class ProxyClick {

        fun officialPreset() {
            OfficialPresetActivity.start(this@SoundSettingActivity)
        }

        fun gameSoundEffects() {
            GameSoundEffectsActivity.start(this@SoundSettingActivity)
        }

        fun communitySoundEffects() {
            EffectsCommunityActivity.start(this@SoundSettingActivity)
        }

        fun customizeSoundEffects() {
            // Under isProhibitViewEQ the custom editor is not opened; a tip dialog explains why.
            if (SoundEffectHelper.isProhibitViewEQ()) {
                DialogHelper.showOnlyConfirmTipDialog(
                    StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.virtual_audio_channel_tips)
                )
            } else {
                CustomizeEffectsActivity.start(this@SoundSettingActivity)
            }
        }

        fun volumeCalibration() {
            // Toggles the volume panel and flips the arrow's selected state to match.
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
            DialogHelper.showOnlyConfirmTipDialog(
                StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.vol_memory_tip)
            )
        }

        fun showPleasantEarEnable() {
            DialogHelper.showOnlyConfirmTipDialog(
                StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.mino_pleasant_ear_enable_tip)
            )
        }

        fun switchLanguageEarphone() {
            showSwitchLanguageEarphoneDialog()
        }

        fun restoreSettings() {
            DialogHelper.showTipDialog(StringUtils.getString(R.string.restore_settings),
                StringUtils.getString(R.string.restore_settings_tips), {
                    // The outcome comes back through resetAllCallback, which restarts the app on
                    // success.
                    lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityProxyClickRestoreSettingsClosure1x1())
                })
        }

        /**
         * Skips the handler while a device-driven update is in progress; the flag is reset to true
         * in either case.
         */
        var onVolMemoryEnableListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isUserVolMemoryInteraction) {
                handleVolMemoryChange(isChecked)
            }
            isUserVolMemoryInteraction = true
        }

        var onPleasantEarEnableListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isUserPleasantInteraction) {
                handlePleasantEarChange(isChecked)
            }
            isUserPleasantInteraction = true
        }
    }

    /**
     * 关键业务 解析cq
     */
    fun parseEQData() {
        // Parses the global EQ string as space-separated triples of gain, frequency and Q, plus an
        // optional trailing offset. For example, "3 100 0.7 -2 1000 1.0 5" has 7 parts: 2 triples
        // and, since 7 % 3 == 1, an offset of 5.
        val split = mAppGlobalVM.soundEffectEqData.get().split(" ")
        val eqGroupNum = split.size / 3
        val eqGroupMax = DeviceInfoHelper.eqPointNum
        // At most eqPointNum triples are read; slots past that keep their earlier values.
        val maxGroupCount = if (eqGroupNum > eqGroupMax) eqGroupMax else eqGroupNum
        for (index in 0 until maxGroupCount) {
            val startIndex = index * 3
            val gain =
                split[startIndex].toDouble().convertDoubleToIntIfPossible()
            val frequency = split[startIndex + 1].toInt()

            // REVO, RITA, SOVA and TTGK devices keep Q to two decimal places, all others to one.
            val decimalPlaces = if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA() || DeviceInfoHelper.isTTGKProtocolDevice()) 2 else 1
            val q =
                (split[startIndex + 2].toDouble()).convertDoubleToIntIfPossible(decimalPlaces)

            simulatedFreqs[index] = frequency.toFloat()
            simulatedGains[index] = gain.toFloat()
            simulatedQs[index] = q.toFloat()
        }

        // A remainder of 2 leaves dacOffset unchanged; a remainder of 0 clears it.
        if (split.size % 3 == 1) {
            dacOffset = split.last().toInt()
        } else if (split.size % 3 == 0) {
            dacOffset = 0
        }
        updateCurve()
    }

    private fun updateCurve() {
        // 频率序列
        val freqs = CustomizeEffectHelper.generateFrequencyPoints(20f, 20000f, 1000)

        // 计算整体频响曲线（包含DAC偏移）
        val combinedGains = CustomizeEffectHelper.calculateCombinedAmplitude(
            freqs,
            simulatedFreqs,
            simulatedGains,
            simulatedQs,
            dacOffset,
            96000
        )

        // 更新图表
        mDatabind.TTGKCustomLineChartView.updateWithCombinedCurve(freqs, combinedGains)
    }

    private suspend fun updateEqName(productEQData: ProductEQDataDB) {
        // Runs the closure on the main thread, since the caller is on the IO dispatcher.
        withContext(Dispatchers.Main, SoundSettingActivityUpdateEqNameClosure2(productEQData, this))
    }

    fun headphonePrefix(currentHeadphone: String) {
        // The forum and custom labels name the chosen headset, while the presets label always
        // names the connected device.
        mDatabind.tvEarphoneCommunityEffect.text = "$currentHeadphone ${StringUtils.getString(R.string.earphone_eq_forum)}"
        mDatabind.tvCustomizeHeadphoneSoundEffects.text = "$currentHeadphone ${StringUtils.getString(R.string.custom_sound)}"
        mDatabind.tvWireSoundEffects.text = "${DeviceInfoHelper.deviceName} ${StringUtils.getString(R.string.eq_presets)}"
    }

    /**
     * Re-marks the headset items from the global currentHeadPhone and scrolls to the first match.
     */
    fun changeImgHeadSet() {
        for (i in mImgHeadSetAdapter.data.indices) {
            val bean = mImgHeadSetAdapter.data[i]
            bean.isSelect = if (bean.deviceName == mAppGlobalVM.currentHeadPhone.get()) {
                1
            } else {
                0
            }
        }
        mImgHeadSetAdapter.notifyDataSetChanged()
        //滚动到定位
        var index = -1
        for (i in mImgHeadSetAdapter.data.indices) {
            if (mImgHeadSetAdapter.data[i].isSelect == 1) {
                index = i
                break
            }
        }
        mDatabind.srvImgHeadset.scrollToPosition(index)
    }

    /**
     * When isRestEffect is true the run is treated as the default-EQ reset from the toolbar; the
     * handle replaces job.
     */
    private fun setSoundEffects(eqData: String,typeCQGain: Array<String>,isRestEffect:Boolean = false) {
        job = CoroutineScope(Dispatchers.IO).launch(block = SoundSettingActivitySetSoundEffectsClosure(typeCQGain, this, eqData, isRestEffect))
    }

    /**
     * Chooses between storing the tapped community effect and the reset to no effect. With
     * optionalHeadphones and a deviceName of "AB", the label prefix becomes "AB "; otherwise both
     * values are empty.
     */
    fun updateEqData(eqData: String, isRestEffect: Boolean = false) {
        val currentHeadphone = if (DeviceInfoHelper.optionalHeadphones()) {
            mAppGlobalVM.deviceName
        } else {
            ""
        }
        val currentHeadphoneStr = if (DeviceInfoHelper.optionalHeadphones()) {
            "$currentHeadphone "
        } else {
            ""
        }
        if (!isRestEffect){
            generalSoundEffectsSettings(eqData, currentHeadphone, currentHeadphoneStr)
        }else{
            restSoundEffectsSettings(eqData)
        }
    }

    private fun generalSoundEffectsSettings(
        eqData: String,
        currentHeadphone: String,
        currentHeadphoneStr: String
    ) {
        // Reads the item at mSelectIndex, so it relies on the click handler having set that index
        // for the current list.
        val content = mExternalCommunityEffectAdapter.data[mSelectIndex]
        // Updates the stored effect for this device to the community effect, with the headset
        // passed in.
        mProductEQDataDao.updateEffectDataByProductName(
            DeviceInfoHelper.deviceName,
            content.id,
            EffectType.SOUND_COMMUNITY.effectName,
            content.eqName,
            eqData,
            0,
            0,
            currentHeadphone,
            ""
        )
        // The whole item is serialized to JSON so the history row can rebuild it later.
        val json = GsonUtils.toJson(content)
        mCommunityEffectHistoryDao.insert(
            CommunityEffectHistoryDB(
                effectId = content.id,
                deviceName = content.deviceName,
                eqPointNum = DeviceInfoHelper.eqPointNum,
                effectContentJson = json
            )
        )
        // For example, "Current EQ:AB Community-Bass" when a headset prefix applies.
        val name = "${StringUtils.getString(R.string.current_eq)}:$currentHeadphoneStr${EffectType.SOUND_COMMUNITY.effectName}-${content.eqName}"
        mAppGlobalVM.currentEffectDeviceName.set(mAppGlobalVM.deviceName)
        mAppGlobalVM.soundEffectName.set(content.eqName)
        mAppGlobalVM.soundEffectType.set(EffectType.SOUND_COMMUNITY.effectName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        // An empty eqData argument falls back to the item's own EQ string.
        if (!TextUtils.isEmpty(eqData)) {
            mAppGlobalVM.soundEffectEqData.set(eqData)
        } else {
            mAppGlobalVM.soundEffectEqData.set(content.eqData)
        }
        mAppGlobalVM.soundEffectId.set(content.id)
        // postValue lets this run from a background thread; the currenEffect observer then
        // refreshes the label and the curve.
        mAppGlobalVM.currenEffect.postValue(name)
        parseEQData()
    }

    private fun restSoundEffectsSettings(eqData: String) {
        // Resets the global state to the official "no sound effects" entry, with the default EQ
        // and id from Space2Command when eqData is empty.
        val name = "${StringUtils.getString(R.string.current_eq)}:${DeviceInfoHelper.deviceName}${EffectType.OFFICIAL_SOUND_EFFECTS.effectName}-${getString(R.string.no_sound_effects)}"
        mAppGlobalVM.currentEffectDeviceName.set(DeviceInfoHelper.deviceName)
        mAppGlobalVM.soundEffectName.set(getString(R.string.no_sound_effects))
        mAppGlobalVM.soundEffectType.set(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        if (!TextUtils.isEmpty(eqData)) {
            mAppGlobalVM.soundEffectEqData.set(eqData)
        } else {
            mAppGlobalVM.soundEffectEqData.set(Space2Command.DEFAULT_EFFECT_EQ)
        }
        mAppGlobalVM.soundEffectId.set(Space2Command.DEFAULT_EFFECT_ID)
        mAppGlobalVM.currenEffect.postValue(name)
        parseEQData()
    }

    private fun showSwitchLanguageEarphoneDialog() {
        // The four entries map to stored language values 1 to 4, in this order.
        val dataList = ArrayList<ListSelectBean>()
        dataList.add(ListSelectBean(StringUtils.getString(R.string.lang_default)))
        dataList.add(ListSelectBean(StringUtils.getString(R.string.lang_zh)))
        dataList.add(ListSelectBean(StringUtils.getString(R.string.lang_en)))
        dataList.add(ListSelectBean(StringUtils.getString(R.string.lang_ja)))

        // earphoneLanguage is read as 1-based: 1 selects the default entry and 4 the Japanese one.
        val selectItemString = dataList[mAppGlobalVM.earphoneLanguage.get() - 1].itemName
        val dialog = SingleSelectListDialog(this@SoundSettingActivity)
        dialog.setSelectList(
            selectItemString, dataList
        )?.setTitle(
            StringUtils.getString(R.string.switch_language_earphone)
        )?.setOnConfirmClickListener {
            // The confirmed value is converted to Int and sent on IO; the success toast appears
            // immediately, without waiting for the device.
            lifecycleScope.launch(Dispatchers.IO, block = SoundSettingActivityShowSwitchLanguageEarphoneDialogClosure1x1(it.toInt()))

            CustomToast.show(
                StringUtils.getString(R.string.switch_language_earphone) + " " + StringUtils.getString(R.string.success)
            )
        }
        XPopup.Builder(this@SoundSettingActivity).asCustom(dialog).show()
    }
}

/*
 * Shows the sound-effect hub for a wired device and keeps a database row of the effect currently
 * on it. initView shows a loading message, starts reading the device's EQ on a background
 * coroutine, picks which entry rows to show for the device type, and loads the headphone list when
 * headphones are optional. When a result arrives on mRequestSoundEffectsVM.getEqInfoByEqStr, it is
 * parsed by eqGroup into a ProductEQDataDB row, inserted on the IO dispatcher, and then a block
 * runs on the main thread. The fields of mAppGlobalVM (currentHeadPhone, soundEffectType,
 * soundEffectName and others) are shared state: this fragment writes them, and
 * outHeadPhoneListVisible reads them to build the "current effect" texts whenever currenEffect
 * changes.
 */
package com.brivira.android.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.setDrawableLeft
import com.brivira.android.app.ext.setViewMarginTop
import com.brivira.android.app.ext.setViewVerticalMargins
import com.brivira.android.app.util.CurrentHeadsetHelper
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.util.SoundEffectHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.CommunityEqContent
import com.brivira.android.data.model.bean.response.GameEqContent
import com.brivira.android.data.model.bean.response.PresetsEqContent
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.model.enums.VirtualChannelType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.android.databinding.FragmentWireRodBinding
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.CustomizeEffectsActivity
import com.brivira.android.ui.activity.EffectsCommunityActivity
import com.brivira.android.ui.activity.GameSoundEffectsActivity
import com.brivira.android.ui.activity.MicrophoneGainSetActivity
import com.brivira.android.ui.activity.OfficialPresetActivity
import com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity
import com.brivira.android.ui.activity.typec.VirtualChannelActivity
import com.brivira.android.ui.adapter.HeadPhoneAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.WireRodVM
import com.brivira.lib_base.ext.parseState
import com.brivira.lib_bes_ota.stargate2_ota.Stargate2OTAHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses WireRodVM for screen text fields and FragmentWireRodBinding for views; the global app view
 * model is also bound into the layout in initView.
 */
class WireRodFragment : BaseDBFragment<WireRodVM, FragmentWireRodBinding>() {
    /**
     * Assigned first in initView, so an insert made before initView runs would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    /**
     * Scoped to this fragment, so its LiveData results are delivered only to the observers
     * registered in createObserver.
     */
    internal val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    /**
     * Used as the eqData of the customize row saved in the success else branch and on failure, and
     * compared against VirtualChannelType.eqData on FOLA devices; internal, so other classes in
     * the module can write it.
     */
    internal var mCurrentEqData = ""
    /**
     * Written on the IO dispatcher in insertProductEQDataDB and on the main thread in the
     * currenEffect observer; outHeadPhoneListVisible compares it with its argument, which is the
     * same value when called from that observer.
     */
    private var mDBcurrentHeadPhone = ""
    /**
     * onLoadingTimeout reads the device again for as long as this stays empty.
     */
    internal var mCurrentEQData = ""
    /**
     * Holds the most recent reading coroutine; it is replaced on each getEqData call.
     */
    private var job: Job? = null
    /**
     * One adapter feeds both headphone RecyclerViews, so a selection made in one list also shows
     * in the other.
     */
    private val mHeadPhoneAdapter: HeadPhoneAdapter by lazy {
        HeadPhoneAdapter(arrayListOf())
    }

    // 是否需要选择外置耳机
    private var isNeedExternalHeadphones: Boolean = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val mActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    /**
     * Allows one extra read after a failed lookup on TTGK-protocol devices; nothing here clears
     * it, so a fragment instance retries at most once.
     */
    private var mRereadFlag = false

    /**
     * The DAO is fetched before getEqData because any later insert depends on it; the view model,
     * global view model and click proxy are bound before the UI helpers run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao = BriviRaDataBase.getDatabase(requireContext()).productEQDataDao()
        mDatabind.viewmodel = mViewModel
        mDatabind.appGlobalVM = mAppGlobalVM
        mDatabind.click = ProxyClick()
        getEqData()
        getHeadphoneList()
        judgeMicrophoneGainSet()
        specialUI()
    }

    /**
     * The three checks are independent, so a device that matches more than one gets every matching
     * change.
     */
    private fun specialUI() {
        if (DeviceInfoHelper.isOriginAt()){
            mDatabind.llCurrentSoundEffects.setBackgroundResource(R.drawable.shape_gradient_current_sound_effects_origin_at)
            mDatabind.tvWireSoundEffects.setDrawableLeft(R.drawable.ic_wire_sound_effects_origin_at)
            mDatabind.tvWireGameEffects.setDrawableLeft(R.drawable.ic_wire_game_effects_origin_at)
            mDatabind.tvEarphoneCommunity.setDrawableLeft(R.drawable.ic_earphone_community_origin_at)
            mDatabind.tvCustomizeSoundEffects.setDrawableLeft(R.drawable.ic_customize_sound_effects_origin_at)
            mDatabind.tvCurrentEffect.setTextColor(ColorUtils.getColor(R.color.green_738B60))
        }
        if (DeviceInfoHelper.isTTGKProtocolDevice()){
            mDatabind.rlOtaUpdate.isVisible = true
        }
        if (DeviceInfoHelper.isFOLA() || DeviceInfoHelper.isDSPM()){
            mDatabind.rlVirtualChannel.isVisible = true
        }
    }

    /**
     * A null abbreviation becomes the text "null" through toString, which matches no case and
     * falls into the else branch.
     */
    private fun judgeMicrophoneGainSet() {
        // 星门II 显示所有的列表
        when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()) {
            // STARGATE_II shows the gain row and all three EQ rows but hides the combined
            // microphone layout.
            DeviceBaseInfo.STARGATE_II.abbreviation -> {
                mDatabind.llMicrophoneSoundEffectLayout.isVisible = false
                mDatabind.rlMicrophoneGainSet.isVisible = true

                mDatabind.rlEqGame.isVisible = true
                mDatabind.rlEqPresets.isVisible = true
                mDatabind.rlEarphoneEqForum.isVisible = true
            }

            else -> {
                // When the gain setting is hidden, the three EQ rows show; otherwise the
                // microphone layout shows, the EQ rows are hidden, and dynamicSet adjusts the card
                // margins for that layout.
                if (DeviceInfoHelper.microphoneGainSetGone()) {
                    //  判断麦克设置是否显示
                    mDatabind.llMicrophoneSoundEffectLayout.isVisible = false
                    mDatabind.rlMicrophoneGainSet.isVisible = false

                    mDatabind.rlEqGame.isVisible = true
                    mDatabind.rlEqPresets.isVisible = true
                    mDatabind.rlEarphoneEqForum.isVisible = true

                } else {
                    mDatabind.llMicrophoneSoundEffectLayout.isVisible = true
                    mDatabind.rlMicrophoneGainSet.isVisible = true
                    mDatabind.rlEqGame.isVisible = false
                    mDatabind.rlEqPresets.isVisible = false
                    mDatabind.rlEarphoneEqForum.isVisible = false
                    dynamicSet()
                }
            }
        }
    }

    /**
     * Passes 16 and 0 to the margin extension helpers; it runs only on the branch that shows the
     * microphone layout.
     */
    private fun dynamicSet() {
        mDatabind.cvOfficialPreset.setViewVerticalMargins(16)
        mDatabind.cvGameSoundEffects.setViewMarginTop(16)
        mDatabind.cvCommunitySoundEffects.setViewMarginTop(16)
        mDatabind.cvEntrance.setViewMarginTop(0)
    }

    /**
     * An empty current headphone greys both labels and arrows to show that nothing is selected
     * yet.
     */
    private fun getHeadphoneList() {

        if (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get())) {
            mDatabind.tvCurrentHeadPhone.setTextColor(ColorUtils.getColor(R.color.black_45a))
            mDatabind.ivArrow.setImageResource(R.drawable.ic_arrow_grey_selector)
            mDatabind.tvCurrentHeadPhoneIn.setTextColor(ColorUtils.getColor(R.color.black_45a))
            mDatabind.ivArrowIn.setImageResource(R.drawable.ic_arrow_grey_selector)
        } else {
            mDatabind.tvCurrentHeadPhone.setTextColor(ColorUtils.getColor(R.color.black))
            mDatabind.ivArrow.setImageResource(R.drawable.ic_arrow_selector)
            mDatabind.tvCurrentHeadPhoneIn.setTextColor(ColorUtils.getColor(R.color.black))
            mDatabind.ivArrowIn.setImageResource(R.drawable.ic_arrow_selector)
        }
        var currentDeviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation

        // Only devices with optional headphones get the prefixed title, the lists and the network
        // request; the click listener below is set in every case.
        if (DeviceInfoHelper.optionalHeadphones()) {
            mDatabind.tvWireSoundEffects.text =
                currentDeviceName.plus(" ").plus(
                    StringUtils.getString(
                        R.string.eq_presets
                    )
                )
            // Relabels the community and customize entries with the saved headphone name; it does
            // nothing when the name is empty.
            updateCurrentHeadPhone(mAppGlobalVM.currentHeadPhone.get())
            isNeedExternalHeadphones = true
            // Both lists share mHeadPhoneAdapter, so the result of the request below fills both at
            // once.
            mDatabind.srvHeadphoneList.init(
                LinearLayoutManager(requireContext()),
                mHeadPhoneAdapter
            )
            mDatabind.srvHeadphoneListIn.init(
                LinearLayoutManager(requireContext()),
                mHeadPhoneAdapter
            )
            // The response is handled by the getHeadsetDeviceList observer in createObserver,
            // which strips the prefix, marks the current headphone and fills the adapter.
            mRequestSoundEffectsVM.getHeadsetDeviceList()
        }

        // Single selection: every row is cleared, then only the tapped row is set to 1.
        mHeadPhoneAdapter.setOnItemClickListener { adapter, view, position ->
            for(x in 0 until mHeadPhoneAdapter.data.size){
                mHeadPhoneAdapter.data[x].isSelect = 0
            }
            mHeadPhoneAdapter.data[position].isSelect = 1
            // Keeps the text after the last hyphen, or the whole name when there is none; for
            // example "AB-X1" gives "X1" and "X1" stays "X1".
            var deviceName = mHeadPhoneAdapter.data[position].deviceName.substringAfterLast("-",mHeadPhoneAdapter.data[position].deviceName)
            mAppGlobalVM.currentHeadPhone.set(deviceName)
            updateCurrentHeadPhone(deviceName)
            mDatabind.srvHeadphoneList.isVisible = false
            mDatabind.srvHeadphoneListIn.isVisible = false
            mDatabind.tvCurrentHeadPhone.setTextColor(ColorUtils.getColor(R.color.black))
            // Auto-size is turned off before the fixed 14 sp size is applied, so the chosen name
            // is not shrunk or grown to fit.
            mDatabind.tvCurrentHeadPhone.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            mDatabind.tvCurrentHeadPhone.textSize = 14f
            mDatabind.ivArrow.setImageResource(R.drawable.ic_arrow_selector)
            mDatabind.ivArrow.isSelected = false
            mDatabind.tvCurrentHeadPhoneIn.setTextColor(ColorUtils.getColor(R.color.black))
            mDatabind.tvCurrentHeadPhoneIn.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            mDatabind.tvCurrentHeadPhoneIn.textSize = 14f
            mDatabind.ivArrowIn.setImageResource(R.drawable.ic_arrow_selector)
            mDatabind.ivArrowIn.isSelected = false
            // Redraws both lists so the cleared and newly set isSelect values show.
            mHeadPhoneAdapter.notifyDataSetChanged()
            // Hands the chosen name to CurrentHeadsetHelper after the global field and the labels
            // have been updated.
            CurrentHeadsetHelper.putDeviceHeadset(deviceName)
        }
    }

    /**
     * Turns the labels black and resets the arrows only for a non-empty name; an empty name leaves
     * their colours as they were.
     */
    internal fun initCurrentHeadPhone(currentHeadPhone: String?) {
        updateCurrentHeadPhone(currentHeadPhone)
        if (!TextUtils.isEmpty(currentHeadPhone)) {
            mDatabind.tvCurrentHeadPhone.setTextColor(ColorUtils.getColor(R.color.black))
            mDatabind.tvCurrentHeadPhoneIn.setTextColor(ColorUtils.getColor(R.color.black))
            mDatabind.ivArrow.setImageResource(R.drawable.ic_arrow_selector)
            mDatabind.ivArrow.isSelected = false
            mDatabind.ivArrowIn.setImageResource(R.drawable.ic_arrow_selector)
            mDatabind.ivArrowIn.isSelected = false
        }
    }

    /**
     * The default arguments are evaluated at each call, so productName falls back to the device
     * name current at that moment.
     */
    private fun insertProductEQDataDB(
        soundEffectId: String,
        productName: String = mAppGlobalVM.deviceName.toString(),
        soundEffectType: String = "",
        soundEffectName: String = "",
        gameEffectDevice: Int = 0,
        eqData: String = "",
        soundEffectUserName: String = ""
    ) {
        // Set before the loop and before the database work so that observers of the global field
        // see the new device name first.
        mAppGlobalVM.currentEffectDeviceName.set(productName)
        // Marks every row whose deviceName contains productName, so a short name can match several
        // rows; rows selected earlier are not cleared here.
        for (data in mHeadPhoneAdapter.data) {
            if (!TextUtils.isEmpty(productName) && data.deviceName.contains(productName)) {
                mAppGlobalVM.currentHeadPhone.set(productName)
                data.isSelect = 1
                initCurrentHeadPhone(productName)
            }
        }
        // lifecycleScope cancels this coroutine when the fragment is destroyed, which can stop the
        // insert or the main-thread block.
        lifecycleScope.launch(Dispatchers.IO) {
            // Falls back to DeviceInfoHelper.getDeviceName() when no headphone is selected, so
            // currentHeadphone is always filled from one source or the other.
            mDBcurrentHeadPhone = if (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get())) {
                DeviceInfoHelper.getDeviceName()
            } else {
                mAppGlobalVM.currentHeadPhone.get()
            }
            // The productName column takes the device abbreviation, not the productName argument;
            // the argument is only passed on to the main-thread block.
            val productEQDataDB = ProductEQDataDB(
                productName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
                soundEffectId = soundEffectId,
                soundEffectType = soundEffectType,
                soundEffectName = soundEffectName,
                soundEffectUserName = if (TextUtils.isEmpty(soundEffectUserName)) "" else soundEffectUserName,
                gameEffectDevice = gameEffectDevice,
                currentHeadphone = mDBcurrentHeadPhone,
                eqData = eqData,
            )
            // The insert finishes before the switch to the main thread, so the block runs after
            // the row is written.
            mProductEQDataDao.insert(productEQDataDB)
            // Runs the block object on the main thread, handing it this call's arguments and this
            // fragment.
            withContext(
                Dispatchers.Main,
                WireRodFragmentInsertProductEQDataDBClosure2x1x1(
                    soundEffectId,
                    gameEffectDevice,
                    this@WireRodFragment,
                    soundEffectType,
                    soundEffectName,
                    soundEffectUserName,
                    productName
                )
            )
        }

    }

    /**
     * Also called again by onLoadingTimeout and by the one-time retry on failure; each call shows
     * the loading message again and replaces job.
     */
    private fun getEqData() {
        val messageReading = StringUtils.getString(R.string.reading_data)
        showLoading(messageReading)
        // The scope is created here rather than taken from the lifecycle, so this read is not
        // cancelled when the fragment is destroyed.
        job = CoroutineScope(Dispatchers.IO).launch(block = WireRodFragmentGetEqDataClosure())
    }

    override fun createObserver() {
        super.createObserver()
        // Each byte array that arrives starts its own IO coroutine running the block with that
        // array and this fragment, so several can run at once.
        mAppGlobalVM.deviceReviceArrayData.observeInFragment(this) { uByteArray ->
            CoroutineScope(Dispatchers.IO).launch(
                block = WireRodFragmentCreateObserverClosure1x1(uByteArray, this@WireRodFragment)
            )
        }
        // The success lambda turns the content into a row according to eqGroup; the failure lambda
        // saves a fallback row or retries.
        mRequestSoundEffectsVM.getEqInfoByEqStr.observe(this) {
            parseState(it, { data ->
                when (data.eqGroup) {
                    "gameEq" -> {

                        // Integer.parseInt throws NumberFormatException when deviceType is not a
                        // plain integer, and then no row is inserted.
                        val bean = Gson().fromJson(data.content, GameEqContent::class.java)
                        insertProductEQDataDB(
                            soundEffectId = bean.id,
                            productName = bean.deviceName,
                            soundEffectType = EffectType.GAME_SOUND_EFFECTS.effectName,
                            soundEffectName = LanguagHelper.basedOnLanguage(bean),
                            gameEffectDevice = Integer.parseInt(bean.deviceType),
                            eqData = bean.gameEqData
                        )
                    }


                    "presetsEq" -> {
                        // Official presets keep the default gameEffectDevice of 0 and save no user
                        // name.
                        val bean = Gson().fromJson(data.content, PresetsEqContent::class.java)
                        insertProductEQDataDB(
                            soundEffectId = bean.id,
                            productName = bean.deviceName,
                            soundEffectType = EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                            soundEffectName = LanguagHelper.basedOnLanguageEqName(bean),
                            eqData = bean.eqData
                        )
                    }

                    "forumEq" -> {
                        // Community and my-effects entries use the same content class and differ
                        // only in the effect type saved; both record the author's member name.
                        val bean = Gson().fromJson(data.content, CommunityEqContent::class.java)
                        insertProductEQDataDB(
                            soundEffectId = bean.id,
                            productName = bean.deviceName,
                            soundEffectType = EffectType.SOUND_COMMUNITY.effectName,
                            soundEffectName = LanguagHelper.basedOnLanguageEqName(bean),
                            eqData = bean.eqData,
                            soundEffectUserName = bean.member.name
                        )
                    }

                    "myEq" -> {
                        val bean = Gson().fromJson(data.content, CommunityEqContent::class.java)
                        insertProductEQDataDB(
                            soundEffectId = bean.id,
                            productName = bean.deviceName,
                            soundEffectType = EffectType.MY_EFFECTS.effectName,
                            soundEffectName = LanguagHelper.basedOnLanguageEqName(bean),
                            eqData = bean.eqData,
                            soundEffectUserName = bean.member.name
                        )
                    }

                    "virtualAudioChannel" -> {

                        // The localized name is split on " - ": for example "Surround - Cinema"
                        // gives type "Surround" and name "Cinema"; a name without that separator
                        // inserts nothing, and any parts after the second are dropped.
                        val bean = Gson().fromJson(data.content, GameEqContent::class.java)
                        val soundEffectType =
                            LanguagHelper.basedOnLanguageEqName(bean).split(" - ")
                        if (soundEffectType.size > 1) {
                            insertProductEQDataDB(
                                soundEffectId = bean.id,
                                productName = bean.deviceName,
                                soundEffectType = soundEffectType[0],
                                soundEffectName = soundEffectType[1],
                                gameEffectDevice = 0,
                                eqData = Space2Command.supplementaryFrequencyPoints(bean.gameEqData)
                            )
                        }
                    }

                    else -> {
                        // Any other group is saved as a customize effect with id "-1" and the EQ
                        // last read into mCurrentEqData.
                        insertProductEQDataDB(
                            soundEffectId = "-1",
                            productName = mAppGlobalVM.deviceName.toString(),
                            soundEffectType = EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
                            soundEffectName = "",
                            gameEffectDevice = 0,
                            eqData = mCurrentEqData
                        )
                    }
                }
            }, {
                // On FOLA devices, the first virtual channel whose eqData equals the EQ just read
                // is saved, and return@parseState skips both the retry and the customize fallback
                // below.
                if (DeviceInfoHelper.isFOLA()){
                    VirtualChannelType.values().forEach {
                        if (it.eqData == mCurrentEqData){
                            insertProductEQDataDB(
                                soundEffectId ="-1",
                                soundEffectType = it.surroundSoundType.effectName,
                                soundEffectName = it.virtualChannelSpace_2,
                                eqData = mCurrentEqData,
                                productName = mAppGlobalVM.deviceName.toString(),
                                gameEffectDevice = -1
                            )
                            return@parseState
                        }
                    }
                }
                // The first failure on a TTGK-protocol device closes the loading message and reads
                // again; any later failure, and every failure on other devices, saves a customize
                // row.
                if (DeviceInfoHelper.isTTGKProtocolDevice() && !mRereadFlag) {
                    dismissLoading()
                    getEqData()
                    mRereadFlag = true
                } else {
                    insertProductEQDataDB(
                        soundEffectId = "-1",
                        productName = mAppGlobalVM.deviceName.toString(),
                        soundEffectType = EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
                        eqData = mCurrentEqData,
                        gameEffectDevice = -1)
                    // A failure whose message is exactly "find null" saves the fallback row
                    // without showing a toast.
                    if (!it.errorMsg.equals("find null")) {
                        CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
                    }
                }
            })

        }
        // currentEffectDeviceName is copied into mDBcurrentHeadPhone before the call, so the
        // equality check in outHeadPhoneListVisible holds for this path.
        mAppGlobalVM.currenEffect.observeInFragment(this) {
            mDBcurrentHeadPhone = mAppGlobalVM.currentEffectDeviceName.get()
            outHeadPhoneListVisible(mDBcurrentHeadPhone)
        }
        mRequestSoundEffectsVM.getHeadsetDeviceList.observe(this) {
            parseState(it, { data ->
                for(deviceData in data.content){
                    // replace removes every "BRIVIRA-" in the name, not only a leading one.
                    deviceData.deviceName = deviceData.deviceName.replace("BRIVIRA-","")
                }
                // Here a row is marked only on an exact name match, unlike the contains match used
                // in insertProductEQDataDB.
                for (deviceData in data.content) {
                    if (!TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get()) &&
                        deviceData.deviceName == mAppGlobalVM.currentHeadPhone.get()
                    ) {
                        deviceData.isSelect = 1
                    }
                }
                // setList replaces the adapter data, so marks made on earlier rows are lost unless
                // the new rows carry them.
                mHeadPhoneAdapter.setList(data.content)

            })
        }
        // This reply observer is registered only for TTGK-protocol devices.
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            mAppGlobalVM.deviceReviceData.observeInFragment(this) { byteArray ->
                StarGate2Command.parseReplyCommand(byteArray)
            }
        }
    }

    /**
     * The guard stops work when the fragment is detached or its view is gone, because every branch
     * below touches mDatabind.
     */
    internal fun outHeadPhoneListVisible(headPhone: String) {
        if (isAdded && view != null) {
            val optionalHeadphones: Boolean = DeviceInfoHelper.optionalHeadphones()
            // Game effects show the effect-type label and the game-effect card, and the headphone
            // card only when headphones are optional; the text is "type-name".
            if (mAppGlobalVM.soundEffectType.get() == EffectType.GAME_SOUND_EFFECTS.effectName) {
                if (optionalHeadphones) {
                    mDatabind.cvHeadphoneList.isVisible = true

                }
                // EffectDeviceType.fromValue maps the stored device type to the text shown as the
                // effect device type.
                var effectDeviceType = mAppGlobalVM.gameEffectDeviceType.get()
                mViewModel.effectDeviceType.set(
                    EffectDeviceType.fromValue(effectDeviceType).toString()
                )
                mDatabind.tvEffectType.isVisible = true
                mDatabind.cvSelectHeadPhoneListIn.isVisible = false
                mDatabind.cvGameEffect.isVisible = true
                mViewModel.currenEffect.set(StringUtils.getString(R.string.current_eq))
                mViewModel.currentGameEffect.set("${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
            } else {
                mDatabind.cvHeadphoneList.isVisible = false
                mDatabind.tvEffectType.isVisible = false
                if (optionalHeadphones) {
                    mDatabind.cvSelectHeadPhoneListIn.isVisible = true
                    mDatabind.cvGameEffect.isVisible = false
                    // A customize effect shows as "current_eq:type", with no headphone or name.
                    if (mAppGlobalVM.soundEffectType.get() == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName) {
                        mViewModel.currenEffect.set(
                            "${StringUtils.getString(R.string.current_eq)}:${mAppGlobalVM.soundEffectType.get()}"
                        )
                    } else {
                        // When the names differ, the current-effect text is left as it was.
                        if (mDBcurrentHeadPhone == headPhone) {
                            // With the user-name option the text reads "current_eq:headphone
                            // type-user-name"; without it, "current_eq:headphone type-name".
                            if (SoundEffectHelper.isAddUserName2SoundEffect()) {
                                mViewModel.currenEffect.set(
                                    "${StringUtils.getString(R.string.current_eq)}:${headPhone} ${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectUserName.get()}-${mAppGlobalVM.soundEffectName.get()}"
                                )
                            } else {
                                mViewModel.currenEffect.set(
                                    "${StringUtils.getString(R.string.current_eq)}:${headPhone} ${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}"
                                )
                            }

                        }
                    }

                } else {
                    // Without optional headphones the heading is just current_eq, and the effect
                    // goes on the game-effect card.
                    mDatabind.cvSelectHeadPhoneListIn.isVisible = false
                    mDatabind.cvGameEffect.isVisible = true
                    mViewModel.currenEffect.set(StringUtils.getString(R.string.current_eq))
                    if (mAppGlobalVM.soundEffectType.get() == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName) {
                        mViewModel.currentGameEffect.set("${mAppGlobalVM.soundEffectType.get()}")
                    } else {
                        if (SoundEffectHelper.isAddUserName2SoundEffect()) {
                            mViewModel.currentGameEffect.set("${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectUserName.get()}-${mAppGlobalVM.soundEffectName.get()}")
                        } else {
                            mViewModel.currentGameEffect.set("${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
                        }
                    }
                }
            }
            // An empty headphone puts the select_earphone text on both labels, and ProxyClick
            // compares against that same text to block entries.
            if (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get())){
                mDatabind.tvCurrentHeadPhoneIn.setText(StringUtils.getString(R.string.select_earphone))
                mDatabind.tvCurrentHeadPhone.setText(StringUtils.getString(R.string.select_earphone))
            }
        }
    }

    /**
     * Does nothing for an empty name or when headphones are not optional, so the default entry
     * titles stay.
     */
    private fun updateCurrentHeadPhone(currentHeadPhone: String?) {
        if (TextUtils.isEmpty(currentHeadPhone) || !DeviceInfoHelper.optionalHeadphones()) {
            return
        }
        mDatabind.tvEarphoneCommunity.setText("${currentHeadPhone} ${StringUtils.getString(R.string.earphone_eq_forum)}")
        mDatabind.tvCustomizeSoundEffects.setText("${currentHeadPhone} ${StringUtils.getString(R.string.earphone_eq_customize)}")
    }

    /**
     * Starts the customize screen through the launcher registered at construction.
     */
    private fun startCustomizeEffectsActivity() {
        val intent = Intent(requireContext(), CustomizeEffectsActivity::class.java)
        mActivityResultLauncher.launch(intent)
    }

    /**
     * A new read starts on every timeout while mCurrentEQData is still empty, so the retries
     * repeat until it is filled.
     */
    override fun onLoadingTimeout() {
        super.onLoadingTimeout()
        if (TextUtils.isEmpty(mCurrentEQData)) {
            getEqData()
        }
    }

    /**
     * Bound to the layout as click in initView; each method opens a screen or toggles views.
     */
    inner class ProxyClick {
        fun officialPreset() {
            OfficialPresetActivity.start(requireActivity())
        }

        fun gameSoundEffects() {
            GameSoundEffectsActivity.start(requireActivity())
        }

        fun virtualChannel() {
            VirtualChannelActivity.start(requireActivity())
        }

        /**
         * Blocks the entry when a headphone is needed and either the global name is empty or the
         * label still shows the select_earphone text.
         */
        fun communitySoundEffects() {
            val messageSelectEarphone =
                StringUtils.getString(R.string.please_select_device)
            val selectEarphone = StringUtils.getString(R.string.select_earphone)
            val earphoneInput = mDatabind.tvCurrentHeadPhoneIn.text.toString()
            // 判断是否选择
            if (isNeedExternalHeadphones && (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get()) || earphoneInput == selectEarphone)) {
                CustomToast.show(messageSelectEarphone, iconType = CustomToast.IconType.ERROR)
                return
            }
            EffectsCommunityActivity.start(requireActivity())
        }

        fun customizeSoundEffects() {
            val messageSelectEarphone =
                StringUtils.getString(R.string.please_select_device)
            val selectEarphone = StringUtils.getString(R.string.select_earphone)
            val earphoneInput = mDatabind.tvCurrentHeadPhoneIn.text.toString()
            // 判断是否选择
            if (isNeedExternalHeadphones && (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get()) || earphoneInput == selectEarphone)) {
                CustomToast.show(messageSelectEarphone, iconType = CustomToast.IconType.ERROR)
                return
            }

            // On FOLA devices, when the current effect type is a virtual channel's surround type,
            // a tip dialog is shown and the customize screen is not opened.
            if (DeviceInfoHelper.isFOLA()){
                for (type in VirtualChannelType.values()) {
                    if (type.surroundSoundType.effectName == mAppGlobalVM.soundEffectType.get()) {
                        val indexOfEffectTips = StringUtils.getString(R.string.kind_tips)
                        val virtualAudioChannelTips = StringUtils.getString(R.string.virtual_audio_channel_tips)
                        DialogHelper.showOnlyConfirmTipDialog(indexOfEffectTips,virtualAudioChannelTips)
                        return
                    }
                }
            }
            startCustomizeEffectsActivity()
        }

        fun microphoneGainSetClick() {
            MicrophoneGainSetActivity.start(requireActivity())
        }

        /**
         * Nothing happens unless both the USB device and its connection are present; the OTA
         * helper is set up before the upgrade screen opens.
         */
        fun otaUpdateClick() {
            if (mAppGlobalVM.deviceInfo.value?.useDevice != null && mAppGlobalVM.usbDeviceConnection.value != null) {
                Stargate2OTAHelper.getInstance().init(
                    activity,
                    mAppGlobalVM.deviceInfo.value?.useDevice,
                    mAppGlobalVM.usbDeviceConnection.value
                )
                FirmwareUpgradeActivity.start(requireActivity())
            }
        }

        /**
         * Both lists are toggled together; both arrows follow srvHeadphoneList, so they stay in
         * step with that list.
         */
        fun visibleHeadPhoneList() {
            mDatabind.srvHeadphoneList.isVisible = !mDatabind.srvHeadphoneList.isVisible
            mDatabind.srvHeadphoneListIn.isVisible = !mDatabind.srvHeadphoneListIn.isVisible
            mDatabind.ivArrow.isSelected = mDatabind.srvHeadphoneList.isVisible
            mDatabind.ivArrowIn.isSelected = mDatabind.srvHeadphoneList.isVisible
        }

    }
}

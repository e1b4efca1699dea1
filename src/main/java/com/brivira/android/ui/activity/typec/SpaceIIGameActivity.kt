/*
 * Hosts a three-tab game sound-effect screen in which a segment tab bar and a ViewPager are kept
 * in step, and each tab's fragment is resumed when it is chosen. On start it either launches the
 * getEqData coroutine or resolves the EQ string already held in mAppGlobalVM through
 * mRequestSoundEffectsVM. A resolved effect becomes a ProductEQDataDB row that is inserted on the
 * IO dispatcher. After the insert, the EQ name is updated on the main thread, the EQ string is
 * posted to mViewModel, and the tab matching the global sound effect type is selected, which also
 * dismisses the loading dialog. Applying a preset or using the reset action goes through
 * setSoundEffects, and the closures share state through this activity's internal fields and
 * mAppGlobalVM.
 */
package com.brivira.android.ui.activity.typec

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.tablayout.OnTabSelectListener
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.CommunityEqContent
import com.brivira.android.data.model.bean.response.GameEqContent
import com.brivira.android.data.model.bean.response.PresetsEqContent
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.android.databinding.ActivitySpace2GameBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.ui.adapter.GameListPagerAdapter
import com.brivira.android.ui.fragment.space2game.Space2GameListFragment
import com.brivira.android.ui.fragment.space2game.TacticalAwarenessFragment
import com.brivira.android.ui.fragment.space2game.VirtualChannelFragment
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.SapceIIGameVM
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpaceIIGameActivity : BaseDBActivity<SapceIIGameVM, ActivitySpace2GameBinding>() {
    /**
     * Assigned in initView before any insert can run; because it is lateinit, touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    private lateinit var mGameListPagerAdapter: GameListPagerAdapter
    internal val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    /**
     * Tab titles, whose order must match the fragments added in initTabLayout and the indices used
     * in switcByEffectType: 0 is game, 1 is tactical and 2 is virtual channel.
     */
    private val mDeviceType = arrayOf(StringUtils.getString(R.string.space2_game_type), StringUtils.getString(R.string.space2_tactical_type), StringUtils.getString(R.string.space2_virtual_type))
    /**
     * Empty icon array, passed to setTabData together with the titles.
     */
    private val mDeviceImages = intArrayOf()
    /**
     * Headphone name written into every inserted row; insertProductEQDataDB only changes it when
     * currentHeadphone equals DeviceInfoHelper.deviceName, so otherwise it keeps its last value,
     * which is empty at first.
     */
    private var mDBcurrentHeadPhone = ""
    /**
     * Holds the coroutine most recently started by getEqData or setSoundEffects; each call
     * replaces the reference.
     */
    private var job: Job? = null
    /**
     * EQ string used as eqData by the customize fallback rows in the getEqInfoByEqStr observer.
     */
    internal var mCurrentEqData = ""

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Opens this screen from any activity through ActivityJumpUtil.
            val intent = Intent(activity, SpaceIIGameActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The DAO must be fetched first, because every later insert goes through it.
        mProductEQDataDao = BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mDatabind.viewmodel = mViewModel
        initToolBar()
        initTabLayout()
        // An empty cached EQ string, or a set isEqException flag, leads to getEqData; only a
        // non-empty string with no exception flag is resolved directly, for example a cached
        // string with isEqException false goes to queryEqInfoByEqData.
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

    internal fun getEqData() {
        // Clears any loading dialog already shown before showing the reading message;
        // switcByEffectType dismisses it once a row is stored.
        dismissLoading()
        showLoading(StringUtils.getString(R.string.reading_data))
        // The block runs on a fresh IO scope, not lifecycleScope, and its handle is kept in job.
        job = CoroutineScope(Dispatchers.IO).launch(block = SpaceIIGameActivityGetEqDataClosure())

    }
    private fun initTabLayout() {
        mGameListPagerAdapter = GameListPagerAdapter(this.supportFragmentManager)
        // With three pages, a limit of 2 keeps every page alive from any position.
        mDatabind.vp.offscreenPageLimit = 2
        mGameListPagerAdapter.addFragment(Space2GameListFragment.newInstance(0), "${mDeviceType[0]}")
        mGameListPagerAdapter.addFragment(TacticalAwarenessFragment.newInstance(), "${mDeviceType[1]}")
        mGameListPagerAdapter.addFragment(VirtualChannelFragment.newInstance(), "${mDeviceType[2]}")
        mDatabind.vp.adapter = mGameListPagerAdapter
        mDatabind.segmentTabLayout.setTabData(mDeviceType, mDeviceImages)
        mDatabind.segmentTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mDatabind.vp.currentItem = position
                // Setting currentItem also fires onPageSelected below when the page changes, which
                // syncs the tab and calls onResume on the fragment again.
                mGameListPagerAdapter.getItem(position).onResume()
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mDatabind.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step when the user swipes the pager.
                mDatabind.segmentTabLayout.currentTab = position
                mGameListPagerAdapter.getItem(position).onResume()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initToolBar() {
        // The reset icon is shown only on SPACE II devices, and 0 means no icon. The action
        // confirms through a dialog, builds gain commands for the default EQ and applies them with
        // the default id and the no-effects name.
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.eq_game),
            0,{finish()}, if (DeviceInfoHelper.isSPACEII()) R.drawable.ic_effects_reset else 0,{
                DialogHelper.showTipDialog(StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.reset_sound_prompt)){
                    showLoading(StringUtils.getString(R.string.eq_in_use))
                    val effectSetting = CommandProcessingCenter.getTypeCQGain(
                        DeviceInfoHelper.deviceName,
                        Space2Command.DEFAULT_EFFECT_EQ,
                        true,
                        0
                    )
                    setSoundEffects(
                        effectSetting,
                        Space2Command.DEFAULT_EFFECT_ID,
                        getString(R.string.no_sound_effects),
                        Space2Command.DEFAULT_EFFECT_EQ
                    )

                }
            })
    }

    /**
     * The parameter mCurrentEqData shadows the field of the same name, and it is the parameter
     * that is passed to the closure.
     */
    private fun setSoundEffects(
        effectSetting: Array<String>,
        soundEffectId: String,
        eqName: String,
        mCurrentEqData: String
    ) {
        job = CoroutineScope(Dispatchers.IO).launch(
            block = SpaceIIGameActivitySetSoundEffectsClosure(
                effectSetting,
                this@SpaceIIGameActivity,
                soundEffectId,
                eqName,
                mCurrentEqData
            )
        )
    }

    override fun createObserver() {
        super.createObserver()
        // On success only content[0] is applied, so a successful result must carry at least one
        // item; on failure the error message is shown as a toast.
        mRequestSoundEffectsVM.briviraEqList.observe(this) {
            parseState(it, {

                this.setSoundEffects(
                    CommandProcessingCenter.getTypeCQGain(
                        DeviceInfoHelper.deviceName,
                        it.content[0].eqData,
                        true
                    ), it.content[0].id, it.content[0].eqName,it.content[0].eqData
                )
            }, {
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
        mRequestSoundEffectsVM.getEqInfoByEqStr.observe(this) {
            parseState(it, {

                // Maps the server group to an effect type. Each branch parses the same content
                // JSON into that group's class before building the row.
                when (it.eqGroup) {
                    "gameEq" -> {
                        val gameEqContent =
                            Gson().fromJson(it.content, GameEqContent::class.java)
                        // deviceType is parsed with toInt, so non-numeric text throws
                        // NumberFormatException.
                        insertProductEQDataDB(
                            gameEqContent.id, "", EffectType.GAME_SOUND_EFFECTS.effectName,
                            LanguagHelper.basedOnLanguage(gameEqContent),
                            gameEqContent.deviceType.toInt(),
                            gameEqContent.gameEqData,
                        )
                    }
                    "presetsEq" -> {
                        val presetsEqContent = Gson().fromJson(it.content, PresetsEqContent::class.java)
                        // 官方预设
                        insertProductEQDataDB(presetsEqContent.id, presetsEqContent.deviceName, EffectType.OFFICIAL_SOUND_EFFECTS.effectName, LanguagHelper.basedOnLanguageEqName(presetsEqContent), 0, presetsEqContent.eqData)

                    }

                    "forumEq" -> {
                        val communityEqContent = Gson().fromJson(it.content, CommunityEqContent::class.java)
                        // 社区音效
                        insertProductEQDataDB(communityEqContent.id, communityEqContent.deviceName, EffectType.SOUND_COMMUNITY.effectName, LanguagHelper.basedOnLanguageEqName(communityEqContent), 0, communityEqContent.eqData, communityEqContent.member.name)

                    }
                    "myEq"-> {
                        val myEffectContent = Gson().fromJson(it.content, CommunityEqContent::class.java)
                        // 我的音效
                        insertProductEQDataDB(myEffectContent.id, myEffectContent.deviceName, EffectType.MY_EFFECTS.effectName, LanguagHelper.basedOnLanguageEqName(myEffectContent), 0, myEffectContent.eqData, myEffectContent.member.name)

                    }
                    "virtualAudioChannel" -> {
                        val content = Gson().fromJson(it.content, GameEqContent::class.java)
                        //虚拟音效
                        val equalizerNameAndId = LanguagHelper.basedOnLanguageEqName(content).split(" - ")
                        if(equalizerNameAndId.size > 1) {
                            val deviceName = equalizerNameAndId[0]
                            val soundEffectType = equalizerNameAndId[1]
                            insertProductEQDataDB(content.id, "", deviceName,
                                soundEffectType,
                                0,
                                Space2Command.supplementaryFrequencyPoints(content.gameEqData))
                        }

                    }
                    "tacticalReserve" -> {
                        val content = Gson().fromJson(it.content, GameEqContent::class.java)
                        // 自定义战术 uses the localized name
                        var gameNameZh = content.gameNameZh
                        // Only this exact game name is replaced by the language-based name; every
                        // other game keeps gameNameZh.
                        if (content.gameNameZh == "自定义战术") {
                            gameNameZh = LanguagHelper.basedOnLanguageEqName(content)
                        }
                        insertProductEQDataDB(content.id, "", EffectType.TACTICAL_RESERVE.effectName, gameNameZh, 0, content.gameEqData)
                    }
                    else -> insertProductEQDataDB("-1",  mAppGlobalVM.deviceName.toString(),EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName, "", 0, mCurrentEqData)
                }
            }, {
                // On failure the same customized row is stored, but with gameEffectDevice -1. A
                // "find null" error falls back silently without a toast.
                insertProductEQDataDB("-1", mAppGlobalVM.deviceName.toString(),EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName, "", -1, mCurrentEqData)
                if (it.errorMsg != "find null") {
                    CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
                }
            })
        }
        // Each array received from the device is handled in its own IO coroutine.
        mAppGlobalVM.deviceReviceArrayData.observeInActivity(this) {
            CoroutineScope(Dispatchers.IO).launch(
                block = SpaceIIGameActivityCreateObserverClosure3x1(it, this@SpaceIIGameActivity)
            )
        }
    }

    internal fun queryEqInfoByEqData(eqData: String) {
        // Resolving the EQ string runs off the main thread, and its result arrives through the
        // getEqInfoByEqStr observer above.
        CoroutineScope(Dispatchers.IO).launch(
            block = SpaceIIGameActivityQueryEqInfoByEqDataClosure(eqData, this@SpaceIIGameActivity)
        )
    }

    /**
     * Every caller passes the id; the other parameters default to the global device name and empty
     * values.
     */
    private fun insertProductEQDataDB(
        soundEffectId: String,
        currentHeadphone: String? = mAppGlobalVM.deviceName.toString(),
        soundEffectType: String = "",
        soundEffectName: String = "",
        gameEffectDevice: Int = 0,
        eqData: String = "",
        soundEffectUserName: String = ""
    ) {
        // Example: with currentHeadphone "A" and deviceName "B", the global currentHeadPhone
        // becomes "A" and mDBcurrentHeadPhone stays as it was. With both equal to "B", only
        // mDBcurrentHeadPhone becomes "B". An empty name changes neither.
        if (!TextUtils.isEmpty(currentHeadphone) && currentHeadphone != DeviceInfoHelper.deviceName) {
            mAppGlobalVM.currentHeadPhone.set(currentHeadphone)
        }
        if (currentHeadphone == DeviceInfoHelper.deviceName) {
            mDBcurrentHeadPhone = DeviceInfoHelper.deviceName
        }
        // mDBcurrentHeadPhone is read inside this coroutine, after the checks above have already
        // updated it.
        lifecycleScope.launch(Dispatchers.IO) {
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
            // The row is written before soundEffectId is set and before the UI is updated, so
            // later steps run after the insert.
            mProductEQDataDao.insert(productEQData)
            mAppGlobalVM.soundEffectId.set(soundEffectId)
            updateEqName(productEQData)
        }

    }

    private suspend fun updateEqName(productEQData: ProductEQDataDB) {
        // The name update runs on the main thread, and this suspends until it finishes before the
        // EQ data is posted.
        withContext(
            Dispatchers.Main,
            SpaceIIGameActivityUpdateEqNameClosure2(productEQData, this@SpaceIIGameActivity)
        )
        // postValue is used because this point is reached from the IO coroutine in
        // insertProductEQDataDB.
        mViewModel.eqDataLiveData.postValue(productEQData.eqData)
        switcByEffectType()
    }

    private fun switcByEffectType()  {
        // Posted to the UI thread because the caller runs on IO. Types matching none of the
        // branches leave the current tab as it is, but loading is still dismissed.
        ThreadUtils.runOnUiThread {
            when (mAppGlobalVM.soundEffectType.get()) {
                EffectType.GAME_SOUND_EFFECTS.effectName -> {
                    mDatabind.segmentTabLayout.currentTab  = 0
                    mDatabind.vp.currentItem =0
                }
                EffectType.TACTICAL_RESERVE.effectName -> {
                    mDatabind.segmentTabLayout.currentTab  = 1
                    mDatabind.vp.currentItem =1
                }
                // Both surround variants share the virtual channel tab at index 2.
                EffectType.VIRTUAL_CHANNEL_5_1_SURROUND.effectName ,
                EffectType.VIRTUAL_CHANNEL_7_1_SURROUND.effectName  -> {
                    mDatabind.segmentTabLayout.currentTab  = 2
                    mDatabind.vp.currentItem =2
                }
            }
            LogUtils.d("switcByEffectType切换",mAppGlobalVM.soundEffectType.get(),mDatabind.vp.currentItem)
            dismissLoading()
        }
    }
}

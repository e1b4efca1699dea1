/*
 * Shows a paged list of game sound effects for one device type and applies the one the user picks
 * to the connected device. The device type comes from the fragment arguments and drives both the
 * list request and which device messages this instance reacts to. Tapping "use" marks the row,
 * then either hands the EQ data to a device-family coroutine or turns it into command strings that
 * setSoundEffects sends one by one. After sending, updateEqData writes the choice to the Room
 * table and updateEqName copies it into the shared view models. The shared selectIndex in
 * GameSoundEffectVM links the tapped row to what gets saved.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.kingja.loadsir.core.LoadService
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initFooter
import com.brivira.android.app.ext.loadListData
import com.brivira.android.app.ext.loadServiceInit
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.item.VerticalDividerDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.GameEffectContent
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.FragmentGameListBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.rita.RITACommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.typec.SpaceIIGameActivity
import com.brivira.android.ui.adapter.GameEffectAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.GameListVM
import com.brivira.android.viewmodel.state.GameSoundEffectVM
import com.brivira.android.viewmodel.state.SapceIIGameVM
import com.brivira.lib_base.base.appContext
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class GameListFragment : BaseDBFragment<GameListVM, FragmentGameListBinding>() {

    /**
     * Scoped to this fragment, so each device-type page keeps its own list request state.
     */
    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    /**
     * Shared with the activity; it holds selectIndex and currentDeviceType, which every page of
     * the same activity reads.
     */
    private val mGameSoundEffectVM: GameSoundEffectVM by activityViewModels()
    private val mSapceIIGameVM: SapceIIGameVM by activityViewModels()

    private lateinit var job: Job

    /**
     * Assigned in initView; updateEqData dereferences it, so initView must run before any effect
     * is applied.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    /**
     * Page counter for the list request; it starts at 1, and each load-more call raises it before
     * requesting.
     */
    private var pageNo = 1

    private lateinit var loadsir: LoadService<Any>

    /**
     * Stays 0 until initView reads the "deviceType" argument; a missing key also yields 0.
     */
    private var mDeviceType = 0
    private val mGameEffectAdapter by lazy { GameEffectAdapter(arrayListOf()) }
    private var mCurrentDeviceBaseInfo: DeviceBaseInfo? = null
    override fun initView(savedInstanceState: Bundle?) {

        // The DAO comes from the app-wide database, not from the fragment context, so it outlives
        // this view.
        mProductEQDataDao =
            BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mCurrentDeviceBaseInfo = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo

        mDatabind.srvGameList.init(
            LinearLayoutManager(context),
            mGameEffectAdapter
        ).initFooter(SwipeRecyclerView.LoadMoreListener {
            // Incremented before the request so the next page is asked for; with pageNo 1 the
            // first scroll to the end asks for page 2.
            pageNo++
            mRequestSoundEffectsVM.getBriviraGameEqList(
                mDeviceType,
                pageNo
            )
            LogUtils.d("列表加载", mDeviceType, pageNo)
        })

        mDatabind.srvGameList.addItemDecoration(VerticalDividerDecoration())
        mGameEffectAdapter.addChildClickViewIds(R.id.tv_use)
        mGameEffectAdapter.addChildClickViewIds(R.id.tv_like)
        // Both tv_use and tv_like are registered above; only tv_use has behaviour.
        mGameEffectAdapter.setOnItemChildClickListener { _, view, position ->
            val gameEffectContent = mGameEffectAdapter.data[position]
            when (view.id) {
                R.id.tv_use -> {

                    //如果选择是相同的话,就不进行执行
                    if (gameEffectContent.isSelect) return@setOnItemChildClickListener

                    // The assigned number is kept as it stands.
                    mAppGlobalVM.eqNumberIndex.set(6)

                    // A connect call is issued unless the device is a Bluetooth headset.
                    if (!DeviceInfoHelper.isBluetoothHeadset()) {
                        DeviceCommunicateHelper.getInstance().connect()
                    }
                    //显示loading
                    showLoading(StringUtils.getString(R.string.eq_in_use))

                    // Stored in the shared view model so updateEqData can later find this row by
                    // index.
                    mGameSoundEffectVM.selectIndex.set(position)

                    mGameEffectAdapter.data[position].isSelect = true


                    // Wrapped in an AtomicReference so the coroutine blocks below and the TTGK
                    // branch can read or replace the same value.
                    val eqData = AtomicReference<String?>(mGameEffectAdapter.data[position].gameEqData)

                    // Device-family checks run in order; the first match wins, and only the final
                    // else path goes through setSoundEffects.
                    if (DeviceInfoHelper.isMinoSeries()) {
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = GameListFragmentInitViewClosure2x1x1(eqData)
                        )
                    } else if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = GameListFragmentInitViewClosure2x1x2(mGameEffectAdapter, position, eqData)
                        )
                    } else if (DeviceInfoHelper.isREVO()) {
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = GameListFragmentInitViewClosure2x1x3(mGameEffectAdapter, position, eqData)
                        )
                    } else {
                        //兼容stargate2
                        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                            // For TTGK-protocol devices the raw data is replaced by
                            // StarGate2Command's supplemented form before gains are computed.
                            eqData.set(
                                StarGate2Command.getSoundEffectsSupplement(
                                    mGameEffectAdapter.data[position].gameEqData
                                )
                            )
                        }
                        // getTypeCQGain yields an array of command strings; the possibly
                        // supplemented eqData is both converted and passed on for saving.
                        setSoundEffects(
                            CommandProcessingCenter.getTypeCQGain(
                                DeviceInfoHelper.deviceName,
                                eqData.get() as String,
                                false,
                                0
                            ), eqData.get() as String
                        )
                    }

                    // Clears every other row so at most one row stays selected after a tap.
                    mGameEffectAdapter.data.forEachIndexed { index, _ ->
                        if (index != position) {
                            mGameEffectAdapter.data[index].isSelect = false
                        }
                    }

                    mGameEffectAdapter.notifyDataSetChanged()

                }
                R.id.tv_like -> {

                }
            }
        }

        arguments?.let {
            mDeviceType = it.getInt("deviceType")
        }

        loadsir = mDatabind.srvGameList.loadServiceInit {

        }
    }

    override fun initData() {
        super.initData()
        // The loading dialog is dismissed by the eqGameListByType observer once the first page
        // arrives.
        showLoading(StringUtils.getString(R.string.net_loading))
        mRequestSoundEffectsVM.getBriviraGameEqList(mDeviceType, pageNo)
        LogUtils.d("列表加载", mDeviceType, pageNo)
    }

    override fun createObserver() {
        super.createObserver()
        mRequestSoundEffectsVM.eqGameListByType.observe(viewLifecycleOwner) {
            loadListData(
                it,
                mGameEffectAdapter,
                loadsir,
                mDatabind.srvGameList
            )

            // Inside SpaceIIGameActivity the list result does not dismiss the loading dialog here.
            if (activity !is SpaceIIGameActivity) {
                dismissLoading()
            }
        }

        mGameSoundEffectVM.resetEffect.observeInFragment(this) {
            dismissLoading()
        }

        mAppGlobalVM.deviceReviceData.observeInFragment(this) {
            // Several list fragments may share the activity; only the one whose type matches
            // currentDeviceType parses incoming device data.
            if (mGameSoundEffectVM.currentDeviceType.get() == mDeviceType) {
                CommandProcessingCenter.bluetoothEarphoneParse(it)
            }
        }

        // Loading is dismissed for every instance, before the resumed and device-type check.
        mAppGlobalVM.eqDataSetCallback.observeInFragment(this) {
            //如果不是当前页面，而是游戏列表页面的话，不执行消息监听

            dismissLoading()

            // Only the visible page whose type matches currentDeviceType runs the follow-up and
            // shows a toast, so the message appears once.
            if (isResumed && mGameSoundEffectVM.currentDeviceType.get() == mDeviceType) {

                if (it) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = GameListFragmentCreateObserverClosure4x1(this@GameListFragment)
                    )
                    //显示提示语 已保存
                    CustomToast.show(StringUtils.getString(R.string.successfully_saved))

                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }

            }
        }
    }

    /**
     * 应用音效
     * */
    private fun setSoundEffects(
        soundEffectList: Array<String>,
        eqData: String
    ) {
        // Commands run on IO; if the fragment is no longer added, nothing is sent or saved.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!isAdded || isDetached) return@launch

            // Commands go out one at a time with UNIFIED_DELAY_TIME between them, so three strings
            // take three delays before saveReg is called.
            soundEffectList.forEach {

                LogUtils.d("转换后的数组", it.toString())

                DeviceCommunicateHelper.getInstance()
                    .sendCommand(it, DeviceInfoHelper.isTTGKProtocolDevice())
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)

            }

            CommandProcessingCenter.saveReg()

            //这里更新DB
            updateEqData(eqData)

            // Switches to the main thread only after sending and saving have finished.
            withContext(Dispatchers.Main, GameListFragmentSetSoundEffectsClosure1x2(this@GameListFragment))

        }
    }

    /**
     * 更新游戏列表EQ数据
     * */
    internal fun updateEqData(eqData: String) {
        // An index of -1 means no game row is selected, so the official default preset with id "0"
        // is stored instead.
        if (mGameSoundEffectVM.selectIndex.get() == -1) {
            mProductEQDataDao.updateEffectDataByProductName(
                mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
                "0",
                EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                StringUtils.getString(R.string.eq_name_default),
                RITACommand.OFFICIAL_PRESET_DEFAULT_SOUND_EFFECTS,
                mGameSoundEffectVM.currentDeviceType.get()
            )
            updateEqName(
                EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                StringUtils.getString(R.string.eq_name_default),
                RITACommand.OFFICIAL_PRESET_DEFAULT_SOUND_EFFECTS,
                "0"
            )

            // Adapter changes must happen on the main thread, and this method may be called from
            // IO.
            CoroutineScope(Dispatchers.Main).launch {

                if (!isAdded || isDetached) return@launch

                mGameEffectAdapter.data.forEach {
                    it.isSelect = false
                }

                mGameEffectAdapter.notifyDataSetChanged()

            }
        } else {
            // Requires selectIndex to be a valid position in the current adapter data.
            val gameEffectContent = mGameEffectAdapter.data[mGameSoundEffectVM.selectIndex.get()]

            // The product key is the device abbreviation turned into a string, so a missing device
            // info gives the text "null".
            mProductEQDataDao.updateEffectDataByProductName(
                (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation).toString(),
                gameEffectContent.id,
                EffectType.GAME_SOUND_EFFECTS.effectName,
                LanguagHelper.basedOnLanguage(gameEffectContent),
                eqData,
                mDeviceType
            )

            updateEqName(
                EffectType.GAME_SOUND_EFFECTS.effectName,
                LanguagHelper.basedOnLanguage(gameEffectContent),
                eqData,
                gameEffectContent.id
            )
        }
    }

    /**
     * 更新游戏的名称
     */
    private fun updateEqName(
        effectName: String,
        gameName: String,
        eqData: String,
        soundEffectId: String
    ) {

        // Returns without touching any shared state once the fragment is detached.
        if (!isAdded || isDetached) return

        // Joined as "effect-game"; effect "A" and game "B" give "A-B".
        mGameSoundEffectVM.currentEffect.set("$effectName-$gameName")
        mAppGlobalVM.gameEffectDeviceType.set(mDeviceType)
        mGameSoundEffectVM.effectDeviceTypeVisible.set(mDeviceType)
        mGameSoundEffectVM.effectDeviceType.set(EffectDeviceType.fromValue(mDeviceType)?.name.toString())
        mAppGlobalVM.soundEffectName.set(gameName)
        mAppGlobalVM.soundEffectType.set(effectName)
        // Changes that other screens observe are posted, so they are safe to send from the IO
        // thread that calls this path.
        mGameSoundEffectVM.changeGameEffect.postValue(true)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        mAppGlobalVM.soundEffectId.set(soundEffectId)
        mSapceIIGameVM.eqDataLiveData.postValue(eqData)
        // Prefixed with the localized current-EQ label and a colon, for example "label:A-B".
        mAppGlobalVM.currenEffect.postValue("${StringUtils.getString(R.string.current_eq)}:$effectName-$gameName")

    }

    override fun onResume() {
        super.onResume()

        if (!isAdded || isDetached) return

        // The list is rebuilt through initGameList only when the adapter data really is an
        // ArrayList; otherwise it is left unchanged.
        val basedOnLanguage = mGameEffectAdapter.data as? ArrayList<GameEffectContent>
        if (basedOnLanguage != null) {
            val gameList = mRequestSoundEffectsVM.initGameList(basedOnLanguage)
            mGameEffectAdapter.data.clear()
            mGameEffectAdapter.setList(gameList)
        }
    }

    /**
     * Snapshot of the full list while a search is active; null means no search is in progress.
     */
    private var mAllGames: ArrayList<GameEffectContent>? = null

    /** 按游戏名称搜索当前列表, 关键字为空时恢复 */
    fun searchGame(keyword: String) {
        if (!isAdded || isDetached) return
        // The first search copies the adapter data; later searches add any adapter rows not yet in
        // the snapshot, such as newly loaded pages.
        val all = mAllGames?.also { s -> mGameEffectAdapter.data.forEach { if (it !in s) s.add(it) } }
            ?: ArrayList(mGameEffectAdapter.data).also { mAllGames = it }
        // An empty keyword clears the snapshot, yet the filter below still runs, and contains("")
        // matches every row, so the full list comes back.
        if (keyword.isEmpty()) mAllGames = null
        // Matching is case-insensitive on the language-dependent name; "war" matches "Warzone".
        mGameEffectAdapter.setList(all.filter { LanguagHelper.basedOnLanguage(it).contains(keyword, true) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Checked first because reading an unassigned lateinit property throws.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    //创建伴生对象
    companion object {
        /**
         * The argument key must match the "deviceType" key read in initView.
         */
        fun newInstance(deviceType: Int): GameListFragment {
            val bundle = Bundle()
            bundle.putInt("deviceType", deviceType)
            val fragment = GameListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}

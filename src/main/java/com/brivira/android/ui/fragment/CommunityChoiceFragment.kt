/*
 * Shows a paged list of community EQ effects, lets the user apply one to the connected device or
 * like it, and keeps the selected row in step with the app-wide current-effect state. Pages come
 * from RequestSoundEffectsVM through the excellentEqList observer, while search results arrive
 * from the activity-shared EffectsCommunityVM and go through loadList. Tapping "use" marks the
 * row, picks a device-family coroutine block on IO, and reports a use count, whose reply is merged
 * back by the setCntById observer. The fields mSelectIndex, mIsSetCntUse, pageNo and
 * mSoundFilterPosition are shared between the click handlers, the observers and updateEqData.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initFooter
import com.brivira.android.app.ext.loadListData
import com.brivira.android.app.ext.loadServiceInit
import com.brivira.android.app.ext.showEmpty
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.SoundFilterBubbleAttachPopup
import com.brivira.android.app.widget.item.BottomOffsetDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.SoundFilterBean
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.CommunityEffectHistoryDao
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.CommunityEffectHistoryDB
import com.brivira.android.databinding.FragmentCommunityChoiceBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.adapter.CommunityChoiceEffectAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.CommunityChoiceVM
import com.brivira.android.viewmodel.state.EffectsCommunityVM
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunityChoiceFragment :
    BaseDBFragment<CommunityChoiceVM, FragmentCommunityChoiceBinding>() {
    /**
     * Loading/empty/success overlay around the list, created in initView; it is lateinit, so
     * touching it earlier throws.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Both DAOs are assigned in initView and used by updateEqData.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    lateinit var mCommunityEffectHistoryDao: CommunityEffectHistoryDao
    /**
     * Fetches the DAOs and binds the view model and click proxy before building the list, because
     * the list setup and the observers rely on them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao =
            BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mCommunityEffectHistoryDao =
            BriviRaDataBase.getDatabase(appContext).communityEffectHistoryDao()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        loadsir = loadServiceInit(mDatabind.srvCommunityChoiceList) {
        }
        initChoiceEffectList()
    }

    /**
     * The first request always uses sort position 0 with isRefresh, whatever mSoundFilterPosition
     * holds; the loading dialog is dismissed by the excellentEqList observer.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        showLoading(StringUtils.getString(R.string.net_loading))
        mRequestSoundEffectsVM.getExcellentEqList(
            mEffectsCommunityVM.deviceName,
            0, isRefresh = true
        )
    }

    private fun initChoiceEffectList() {
        mDatabind.srvCommunityChoiceList.init(
            LinearLayoutManager(context),
            mCommunityChoiceEffectAdapter
        )
        // Adds 20f of bottom spacing to each row.
        mDatabind.srvCommunityChoiceList.addItemDecoration(BottomOffsetDecoration(20f))

        // Only views registered here trigger the child click listener below.
        mCommunityChoiceEffectAdapter.addChildClickViewIds(R.id.tv_use)
        mCommunityChoiceEffectAdapter.addChildClickViewIds(R.id.tv_like)
        // getOrNull turns a stale position into a no-op instead of an index error.
        mCommunityChoiceEffectAdapter.setOnItemChildClickListener { _, view, position ->
            mCommunityChoiceEffectAdapter.data.getOrNull(position)?.let {
                when (view.id) {
                    // A second tap on a row that is already selected does nothing.
                    R.id.tv_use -> {
                        //判断是否选中该效果，如果没有选中，则使用
                        if (!it.isSelect) {
                            //是否设置CNT +1
                            mIsSetCntUse = true
                            //设置音效后切换EQ显示
                            mAppGlobalVM.eqNumberIndex.set(5)
                            // Devices that are not Bluetooth headsets are connected through
                            // DeviceCommunicateHelper before any EQ is sent.
                            if (!DeviceInfoHelper.isBluetoothHeadset()) {
                                DeviceCommunicateHelper.getInstance().connect()
                            }
                            // This dialog is closed by the eqDataSetCallback observer, but only if
                            // the fragment is resumed.
                            showLoading(StringUtils.getString(R.string.eq_in_use))
                            //先设置为当前选中项
                            mSelectIndex = position
                            it.isSelect = true
                            // An AtomicReference lets the TTGK step below and the launched blocks
                            // read or replace the EQ string.
                            val eqValue = AtomicReference<String?>(it.eqData)
                            // Branch order decides the path: Mino is checked first, then
                            // RITA/SOVA, then REVO, and every other device takes the gain-command
                            // path.
                            if (DeviceInfoHelper.isMinoSeries()) {
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = CommunityChoiceFragmentInitChoiceEffectListClosure1x1x1(eqValue)
                                )
                            } else if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = CommunityChoiceFragmentInitChoiceEffectListClosure1x1x2(eqValue, it)
                                )
                            } else if (DeviceInfoHelper.isREVO()) {
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = CommunityChoiceFragmentInitChoiceEffectListClosure1x1x3(it)
                                )
                            } else {
                                // On TTGK-protocol devices a supplement built from the point count
                                // and preamp replaces the EQ string before conversion; a null
                                // eqData throws at the !! here.
                                if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                                    eqValue.set(
                                        StarGate2Command.getSoundEffectsSupplement(
                                            eqValue.get()!!,
                                            it.eqPointNum,
                                            it.preamp
                                        )
                                    )
                                }
                                val soundEffects = CommandProcessingCenter.getTypeCQGain(
                                    DeviceInfoHelper.deviceName,
                                    eqValue.get()!!, true, it.preamp.toInt()
                                )
                                setSoundEffects(eqValue.get(), soundEffects)
                            }
                            // Clears the flag on every other row, so at most this row stays
                            // selected, then redraws the whole list.
                            mCommunityChoiceEffectAdapter.data.forEachIndexed { index, content ->
                                if (index != position) content.isSelect = false
                            }

                            mCommunityChoiceEffectAdapter.notifyDataSetChanged()

                            // A use count (type 1) is sent only for logged-in users and only when
                            // downloaded is not "1"; mIsSetCntUse, set above, tells the reply
                            // handler this was a use.
                            if (CacheUtil.isLogin() && "1" != it.downloaded) {
                                it.id?.let { id ->
                                    mRequestSoundEffectsVM.setCntById(1, id)
                                }
                            }
                        }
                    }

                    // Likes send type 2 and clear mIsSetCntUse; logged-out users get a tip dialog
                    // whose confirm opens the login screen.
                    R.id.tv_like -> {
                        if (CacheUtil.isLogin()) {
                            mIsSetCntUse = false
                            showLoading(StringUtils.getString(R.string.net_loading))
                            it.id?.let { id ->
                                mRequestSoundEffectsVM.setCntById(2, id)
                            }
                        } else {
                            DialogHelper.showTipDialog(
                                StringUtils.getString(R.string.kind_tips),
                                StringUtils.getString(R.string.get_my_eq_node)
                            ) {
                                LoginRegisterActivity.start(requireActivity())

                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // Calls init again on the same list, this time also attaching the load-more footer.
        mDatabind.srvCommunityChoiceList.init(
            LinearLayoutManager(context),
            mCommunityChoiceEffectAdapter
        ).initFooter {
            // pageNo is raised before the request, keeping the current sort; sort changes and
            // loadList reset it to 1, so the next load-more asks for page 2.
            pageNo++
            mRequestSoundEffectsVM.getExcellentEqList(
                mEffectsCommunityVM.deviceName,
                mSoundFilterPosition, pageNo, false
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        // loadListData fills the adapter and overlay from the result state; it also closes the
        // dialog shown by lazyLoadData or a sort change.
        mRequestSoundEffectsVM.excellentEqList.observe(viewLifecycleOwner) { resultState ->
            loadListData(resultState, mCommunityChoiceEffectAdapter, loadsir, mDatabind.srvCommunityChoiceList)
            dismissLoading()
        }
        // Observed with the fragment itself as owner, not the view lifecycle owner.
        mRequestSoundEffectsVM.setCntById.observe(this) { result ->
            parseState(result, {
                dismissLoading()
                //把返回的数据刷新到原来的列表，记录 select 状态
                val item = it.content
                if (mIsSetCntUse) {
                    item.isSelect = mIsSetCntUse
                }
                // The reply replaces the row with the same id; e.g. liking row 3 while
                // mSelectIndex is 1 and the global id differs leaves row 3 unselected.
                val index = mCommunityChoiceEffectAdapter.data.indexOfFirst {
                    (it.id == item.id)
                }
                if ((item.id.equals(mAppGlobalVM.soundEffectId.get()))) {
                    item.isSelect = true
                } else {
                    item.isSelect = index == mSelectIndex
                }
                // If no row has that id, for example after the list was replaced, the reply is
                // dropped.
                if ((index) != -1) {
                    mCommunityChoiceEffectAdapter.data[index] = item
                    mCommunityChoiceEffectAdapter.notifyItemChanged(index)
                }

            }, {
                dismissLoading()
                CustomToast.show(
                    it.errorMsg,
                    type = CustomToast.IconType.ERROR
                )
            })
        }
        // Search results replace the list only while this fragment is resumed.
        mEffectsCommunityVM.searchResponse.observeInFragment(this) {
            if (isResumed){
                loadList(it)
            }
        }
        // Raw device replies are handed to CommandProcessingCenter for parsing.
        mAppGlobalVM.deviceReviceData.observeInFragment(this) {
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }
        // Only the resumed fragment reacts to the EQ write result; on success a block receiving
        // this fragment runs on IO, then a toast is shown.
        mAppGlobalVM.eqDataSetCallback.observeInFragment(this) {
            if (!isResumed) {
                return@observeInFragment
            }
            dismissLoading()
            if (it) {
                CoroutineScope(Dispatchers.IO).launch(
                    block = CommunityChoiceFragmentCreateObserverClosure5x1(this)
                )
                CustomToast.show(StringUtils.getString(R.string.successfully_saved))

            } else {
                CustomToast.show(StringUtils.getString(R.string.save_fail))

            }
        }

    }

    /**
     * Holds the most recent coroutine started by setSoundEffects; each call overwrites it.
     */
    private var job: Job? = null

    /**
     * Writes the selected row to Room (effect data and history) synchronously on the caller's
     * thread, then publishes it as the global current effect; returns early when mSelectIndex is
     * at or past the list size.
     */
    internal fun updateEqData(eqData: String) {
        val deviceName: String
        // For optional-headphone devices the global device name goes to the DAO and, with a
        // trailing space, into the label (e.g. "X" becomes "X "); otherwise both are empty.
        val currentSoundEffectDeviceName = if (DeviceInfoHelper.optionalHeadphones()) {
            deviceName = mAppGlobalVM.deviceName
            deviceName + " "
        } else {
            deviceName = ""
            ""
        }
        if (mSelectIndex >= mCommunityChoiceEffectAdapter.data.size) return

        val contentBean = mCommunityChoiceEffectAdapter.data[mSelectIndex]
        // A missing abbreviation becomes the text "null" through toString on a nullable value.
        val deceData = (mAppGlobalVM.deviceInfo.value)?.deviceBaseInfo?.abbreviation.toString()
        mProductEQDataDao.updateEffectDataByProductName(
            deceData, contentBean.id,
            EffectType.SOUND_COMMUNITY.effectName,
            LanguagHelper.basedOnLanguageEqName(contentBean),
            eqData,
            deviceName = deviceName, userName = contentBean.member?.name.toString()
        )
        // The history row keeps the whole bean as JSON together with the device's current EQ point
        // count.
        val json = GsonUtils.toJson(contentBean)
        mCommunityEffectHistoryDao.insert(
            CommunityEffectHistoryDB(
                effectId = contentBean.id,
                deviceName = contentBean.deviceName,
                eqPointNum = DeviceInfoHelper.getEqPointNum(),
                effectContentJson = json
            )
        )
        // Label format: current_eq string, a colon, the optional device prefix, the
        // SOUND_COMMUNITY effect name, a dash, then the language-specific EQ name.
        val currentEffect =
            StringUtils.getString(R.string.current_eq) + ":${currentSoundEffectDeviceName}${EffectType.SOUND_COMMUNITY.effectName}-${
                LanguagHelper.basedOnLanguageEqName(contentBean)
            }"
        mAppGlobalVM.currentEffectDeviceName.set(mAppGlobalVM.deviceName)
        mAppGlobalVM.soundEffectName.set(LanguagHelper.basedOnLanguageEqName(contentBean))
        mAppGlobalVM.soundEffectType.set(EffectType.SOUND_COMMUNITY.effectName)
        // A null or empty member name is stored as "".
        mAppGlobalVM.soundEffectUserName.set(
            if (TextUtils.isEmpty(contentBean.member?.name)) {
                ""
            } else {
                contentBean.member?.name
            }
        )
        mAppGlobalVM.gameEffectDeviceType.set(0)
        // Uses the eqData argument when it is non-empty and falls back to the bean's own eqData.
        if (!TextUtils.isEmpty(eqData)) {
            mAppGlobalVM.soundEffectEqData.set(eqData)
        } else {
            mAppGlobalVM.soundEffectEqData.set(contentBean.eqData)
        }
        mAppGlobalVM.soundEffectId.set(contentBean.id)
        // postValue allows calls from a background thread; if several are posted before delivery,
        // the last wins.
        mAppGlobalVM.currenEffect.postValue(currentEffect)

    }

    /**
     * eqValue must be non-null (!!); the block runs in a new IO scope that is not tied to the
     * fragment lifecycle.
     */
    private fun setSoundEffects(eqValue: String?, soundEffects: Array<String>) {
        job = CoroutineScope(Dispatchers.IO).launch(
            block = CommunityChoiceFragmentSetSoundEffectsClosure(soundEffects, this, eqValue!!)
        )
    }

    /**
     * Index into mSortType; 0 is default sorting.
     */
    private var mSoundFilterPosition = 0

    //排序类型（0:默认，1:下载，2:点赞，3:时间
    private fun createSoundFilterDialog() {
        // Options are rebuilt unselected on every open, and the popup highlights
        // mSoundFilterPosition.
        val mProductNames: ArrayList<SoundFilterBean> = java.util.ArrayList()
        mSortType.forEach {
            mProductNames.add(SoundFilterBean(it, false))
        }
        val mSoundFilterBubbleAttachPopup: SoundFilterBubbleAttachPopup? = context?.let {
            SoundFilterBubbleAttachPopup(it)
        }
        mSoundFilterBubbleAttachPopup?.setSelectList(
            mSoundFilterPosition, mProductNames
        )
        // Resets paging, stores the position, and updates the label and the shared sort; it
        // refetches only when there is no search text.
        mSoundFilterBubbleAttachPopup?.setOnSelectListener { position: Int ->
            pageNo = 1
            mSoundFilterPosition = position
            mViewModel.sortType.set(mSortType[mSoundFilterPosition])
            mEffectsCommunityVM.currentSortType.postValue(mSoundFilterPosition)
            if (TextUtils.isEmpty(mEffectsCommunityVM.searchText.value)){
                showLoading(StringUtils.getString(R.string.net_loading))
                mRequestSoundEffectsVM.getExcellentEqList(
                    mEffectsCommunityVM.deviceName,
                    mSoundFilterPosition, isRefresh = true
                )
            }
        }

        // Anchors the popup to the sort label, 20dp right and 40dp up, without a shadowed
        // background.
        val builder = XPopup.Builder(context)
            .atView(mDatabind.tvSortType)
            .offsetX(SizeUtils.dp2px(20f))
            .hasShadowBg(false)
            .offsetY(SizeUtils.dp2px(-40f))
        builder.asCustom(mSoundFilterBubbleAttachPopup)
            .show()
    }


    /**
     * The copy shares element objects with the input, so flags are set on the same beans; the row
     * whose id matches the global soundEffectId is selected and its index saved.
     */
    private fun initSelectList(mutableList: ArrayList<ChoicEeffectContent>): ArrayList<ChoicEeffectContent> {
        val newList = ArrayList<ChoicEeffectContent>()
        val soundEffectType = mAppGlobalVM.soundEffectType.get()
        val soundEffectName = mAppGlobalVM.soundEffectName.get()
        val soundEffectId = mAppGlobalVM.soundEffectId.get()
        newList.addAll(mutableList)
        // Flags and mSelectIndex stay untouched unless the global effect type is a valid
        // EffectType name.
        if (EffectType.isValidName(soundEffectType.toString())) {
            newList.forEach {
                if (it.id.equals(soundEffectId)) {
                    it.isSelect = true
                    // indexOf returns the first equal element, so with equal duplicates the
                    // earlier index is kept.
                    mSelectIndex = newList.indexOf(it)
                } else {
                    it.isSelect = false
                }
            }
        }
        return newList
    }

    /**
     * A null content list is treated as empty, which shows the empty overlay.
     */
    private fun loadList(data: CommunityChoicEeffectResponse) {
        val content = data.content ?: arrayListOf()
        val list=initSelectList(content)

        if (list.size > 0) {
            loadsir.showSuccess()
        } else {

            showEmpty(loadsir)

        }
        dismissLoading()
        // Resetting to 1 makes the next load-more request page 2.
        pageNo = 1
        //设置新的数据
        mCommunityChoiceEffectAdapter.setList(list)

    }

    private var pageNo = 1
    /**
     * Bound to the layout as click and opens the sort popup.
     */
    inner class ProxyClick {
        fun showSortType() {
            createSoundFilterDialog()

        }

    }

    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    private val mEffectsCommunityVM: EffectsCommunityVM by activityViewModels()
    /**
     * -1 means no row selected; set by use taps and initSelectList, and read by the setCntById
     * observer and updateEqData.
     */
    private var mSelectIndex = -1

    /**
     * True after a use tap, false after a like.
     */
    private var mIsSetCntUse = true

    /**
     * Array order is the sort code sent to the server, 0 to 3; strings are resolved when the
     * fragment is constructed.
     */
    private val mSortType = arrayOf(
        StringUtils.getString(R.string.default_sort),
        StringUtils.getString(R.string.download_sort),
        StringUtils.getString(R.string.like_sort),
        StringUtils.getString(R.string.time_sort))

    /**
     * Starts empty and is filled by loadListData or setList.
     */
    private val mCommunityChoiceEffectAdapter: CommunityChoiceEffectAdapter by lazy {
        CommunityChoiceEffectAdapter(arrayListOf())
    }
}

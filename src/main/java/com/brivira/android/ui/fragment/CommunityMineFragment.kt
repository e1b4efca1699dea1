/*
 * Shows the signed-in user's uploaded EQ effects in a paged list that can be filtered by review
 * status, or a login prompt when signed out. Requests go through RequestSoundEffectsVM, whose
 * myEqList observer fills the adapter. Search results from the activity-shared EffectsCommunityVM
 * replace the list while this page is resumed. "Use" marks an item and sends its EQ to the device
 * by a path chosen by device family, and eqDataSetCallback reports the outcome. "Delete" goes
 * through a dialog to deletEeffectSubmit, whose observer removes the row. mSelectIndex,
 * mDeleteIndex, mSortPosition and pageNo carry state between these callbacks.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.brivira.android.app.widget.dialog.EQDeleteDialog
import com.brivira.android.app.widget.dialog.SoundFilterBubbleAttachPopup
import com.brivira.android.app.widget.item.BottomOffsetDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.SoundFilterBean
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.FragmentCommunityMineBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.adapter.CommunityMyEffectAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.CommunityMineVM
import com.brivira.android.viewmodel.state.EffectsCommunityVM
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 音效社区-我的: 我上传的音效, 排序(审核状态), 未登录提示, 使用, 删除
 */
class CommunityMineFragment : BaseDBFragment<CommunityMineVM, FragmentCommunityMineBinding>() {
    /**
     * Created in initView around the list; shows the success and empty states.
     */
    private lateinit var loadsir: LoadService<Any>
    lateinit var mProductEQDataDao: ProductEQDataDao
    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()
    /**
     * Scoped to the host activity, so device name, search text, search results and sort type are
     * shared with the activity's other fragments.
     */
    private val mEffectsCommunityVM: EffectsCommunityVM by activityViewModels()
    /**
     * Adapter index of the item in use, or -1; kept in step with deletions and list reloads.
     */
    private var mSelectIndex = -1
    /**
     * Row awaiting a delete result, read by the deletEeffectSubmit observer.
     */
    private var mDeleteIndex = -1
    /**
     * Index into mSortType, also sent as the sort parameter of every list request.
     */
    private var mSortPosition = 0
    /**
     * Last page requested; reset to 1 whenever the list reloads from the start.
     */
    private var pageNo = 1
    private var job: Job? = null

    //排序类型（0:全部，1:已精选，2:审核中，3:未通过）
    private val mSortType = arrayOf(
        StringUtils.getString(R.string.my_sort_all),
        StringUtils.getString(R.string.my_sort_excellent),
        StringUtils.getString(R.string.my_sort_in_review),
        StringUtils.getString(R.string.my_sort_rejected))

    /**
     * Created on first use and shared by initMyEffectList and every observer.
     */
    private val mCommunityMyEffectAdapter: CommunityMyEffectAdapter by lazy {
        CommunityMyEffectAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao = BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mDatabind.viewmodel = mViewModel
        // Gives the layout's click variable a ProxyClick, so layout actions can reach showSortType
        // and toLoginClick.
        mDatabind.click = ProxyClick()
        loadsir = loadServiceInit(mDatabind.srvCommunityMyList) {
        }
        initMyEffectList()
        // 默认判断是否是登陆状态
        mViewModel.isLogin.set(CacheUtil.isLogin())
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Signed-out users get no request; the login observer below loads the list later.
        if (CacheUtil.isLogin()) {
            showLoading(StringUtils.getString(R.string.net_loading))
            mRequestSoundEffectsVM.getMyEqList(mEffectsCommunityVM.deviceName, mSortPosition, isRefresh = true)
        }
    }

    private fun initMyEffectList() {
        mDatabind.srvCommunityMyList.init(
            LinearLayoutManager(context),
            mCommunityMyEffectAdapter
        ).initFooter {
            // pageNo is incremented before the call, so the first load-more asks for page 2.
            // Passing false appends instead of refreshing.
            pageNo++
            mRequestSoundEffectsVM.getMyEqList(mEffectsCommunityVM.deviceName, mSortPosition, pageNo, false)
        }
        mDatabind.srvCommunityMyList.addItemDecoration(BottomOffsetDecoration(20f))

        mCommunityMyEffectAdapter.addChildClickViewIds(R.id.tv_use, R.id.tv_delete)
        mCommunityMyEffectAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mCommunityMyEffectAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_use -> {
                    // Tapping Use on the item already in use does nothing.
                    if (item.isSelect) return@setOnItemChildClickListener
                    mAppGlobalVM.eqNumberIndex.set(5)
                    // Devices that are not Bluetooth headsets connect through
                    // DeviceCommunicateHelper first.
                    if (!DeviceInfoHelper.isBluetoothHeadset()) {
                        DeviceCommunicateHelper.getInstance().connect()
                    }
                    showLoading(StringUtils.getString(R.string.eq_in_use))
                    mSelectIndex = position
                    item.isSelect = true
                    // The AtomicReference lets a device branch replace the EQ string before it is
                    // read, and it is handed to the closures as is.
                    val eqValue = AtomicReference<String?>(item.eqData)
                    // Mino, RITA or SOVA, and REVO devices each get their own closure on
                    // lifecycleScope's IO dispatcher. All other devices build the gain command
                    // right here.
                    if (DeviceInfoHelper.isMinoSeries()) {
                        lifecycleScope.launch(Dispatchers.IO, block = CommunityMineFragmentInitChoiceEffectListClosure1x1x1(eqValue))
                    } else if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                        lifecycleScope.launch(Dispatchers.IO, block = CommunityMineFragmentInitChoiceEffectListClosure1x1x2(eqValue, item))
                    } else if (DeviceInfoHelper.isREVO()) {
                        lifecycleScope.launch(Dispatchers.IO, block = CommunityMineFragmentInitChoiceEffectListClosure1x1x3(item))
                    } else {
                        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                            // TTGK-protocol devices replace the EQ string with a supplemented one
                            // built from eqData, eqPointNum and preamp.
                            eqValue.set(StarGate2Command.getSoundEffectsSupplement(item.eqData, item.eqPointNum, item.preamp))
                        }
                        // The !! throws when the item has no eqData and no supplement replaced it.
                        val soundEffects = CommandProcessingCenter.getTypeCQGain(
                            DeviceInfoHelper.deviceName, eqValue.get()!!, true, item.preamp.toInt()
                        )
                        // Runs in a standalone scope, not lifecycleScope, and keeps the Job in
                        // job.
                        job = CoroutineScope(Dispatchers.IO).launch(
                            block = CommunityMineFragmentSetSoundEffectsClosure(soundEffects, this, eqValue.get().toString())
                        )
                    }
                    // Keeps one selection: every other item is cleared and the whole list rebinds.
                    // This happens right away, before the device reports a result.
                    mCommunityMyEffectAdapter.data.forEachIndexed { index, content ->
                        if (index != position) content.isSelect = false
                    }
                    mCommunityMyEffectAdapter.notifyDataSetChanged()
                }

                R.id.tv_delete -> {
                    // The confirm callback passes the dialog's value straight to
                    // deletEeffectSubmit.
                    XPopup.Builder(context).asCustom(
                        EQDeleteDialog(requireContext())
                            .setTitle(StringUtils.getString(R.string.delete))
                            .setTip(LanguagHelper.basedOnLanguageEqName(item))
                            .setEffectId(item.id)
                            .setOnConfirmClickListener {
                                showLoading(StringUtils.getString(R.string.net_loading))
                                // Remembered for the delete observer, which runs after the request
                                // returns.
                                mDeleteIndex = position
                                mRequestSoundEffectsVM.deletEeffectSubmit(it)
                            }
                    ).show()
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mRequestSoundEffectsVM.myEqList.observe(viewLifecycleOwner) {
            // loadListData handles refreshing or appending and the load states; loading is
            // dismissed after each list result.
            loadListData(it, mCommunityMyEffectAdapter, loadsir, mDatabind.srvCommunityMyList)
            dismissLoading()
        }
        mRequestSoundEffectsVM.deletEeffectSubmit.observe(viewLifecycleOwner) { result ->
            parseState(result, {
                dismissLoading()
                // The index check skips removal if the list changed while the delete was pending.
                if (mDeleteIndex in mCommunityMyEffectAdapter.data.indices) {
                    mCommunityMyEffectAdapter.removeAt(mDeleteIndex)
                    // Keeps mSelectIndex on the same item. With the selected item at 4, deleting
                    // row 1 gives 3, deleting row 4 gives -1, and deleting row 6 leaves 4.
                    if (mSelectIndex == mDeleteIndex) mSelectIndex = -1 else if (mSelectIndex > mDeleteIndex) mSelectIndex--
                }
                // An empty list after a delete switches to the empty state.
                if (mCommunityMyEffectAdapter.data.isEmpty()) showEmpty(loadsir)
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
        mEffectsCommunityVM.searchResponse.observeInFragment(this) {
            // Only the resumed fragment applies a search result, so sibling pages that share the
            // view model ignore it.
            if (isResumed) {
                loadList(it)
            }
        }
        mAppGlobalVM.deviceReviceData.observeInFragment(this) {
            // Device data is passed to the parser only while this fragment's observer is active.
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }
        mAppGlobalVM.eqDataSetCallback.observeInFragment(this) {
            // Only the resumed fragment reacts, so other pages neither dismiss loading nor toast.
            if (!isResumed) {
                return@observeInFragment
            }
            dismissLoading()
            if (it) {
                // On success, CommunityMineFragmentCreateObserverClosure7x1 is launched on IO with
                // this fragment, and the toast is shown without waiting for it.
                CoroutineScope(Dispatchers.IO).launch(block = CommunityMineFragmentCreateObserverClosure7x1(this))
                CustomToast.show(StringUtils.getString(R.string.successfully_saved))
            } else {
                CustomToast.show(StringUtils.getString(R.string.save_fail))
            }
        }
        // 监听用户信息：登录事件
        mAppGlobalVM.userInfoResponse.observe(this) {
            // Non-null user info counts as a login: the page switches to the list, resets paging
            // and reloads with the current sort.
            it?.let {
                mViewModel.isLogin.set(true)
                pageNo = 1
                showLoading(StringUtils.getString(R.string.net_loading))
                mRequestSoundEffectsVM.getMyEqList(mEffectsCommunityVM.deviceName, mSortPosition, isRefresh = true)
            }
        }
    }

    /**
     * 更新当前使用的音效(数据库和全局状态)
     */
    fun updateEqData(eqData: String) {
        // Does nothing when no valid item is selected.
        if (mSelectIndex !in mCommunityMyEffectAdapter.data.indices) return
        val contentBean = mCommunityMyEffectAdapter.data[mSelectIndex]
        // Only optionalHeadphones devices keep a device name; an empty name also drops the device
        // prefix from the label.
        val deviceName = if (DeviceInfoHelper.optionalHeadphones()) mAppGlobalVM.deviceName else ""
        val eqName = LanguagHelper.basedOnLanguageEqName(contentBean)
        val userName = contentBean.member?.name ?: ""
        // The first argument is the abbreviation passed through toString, so a missing deviceInfo
        // or abbreviation is stored as the text "null".
        mProductEQDataDao.updateEffectDataByProductName(
            (mAppGlobalVM.deviceInfo.value)?.deviceBaseInfo?.abbreviation.toString(), contentBean.id,
            EffectType.MY_EFFECTS.effectName, eqName,
            if (TextUtils.isEmpty(eqData)) contentBean.eqData else eqData,
            deviceName = deviceName, userName = userName
        )
        mAppGlobalVM.currentEffectDeviceName.set(mAppGlobalVM.deviceName)
        mAppGlobalVM.soundEffectName.set(eqName)
        mAppGlobalVM.soundEffectType.set(EffectType.MY_EFFECTS.effectName)
        mAppGlobalVM.soundEffectUserName.set(userName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        // An empty eqData falls back to the item's own data, the same choice as the database
        // write.
        mAppGlobalVM.soundEffectEqData.set(if (TextUtils.isEmpty(eqData)) contentBean.eqData else eqData)
        mAppGlobalVM.soundEffectId.set(contentBean.id)
        // With device name D, type T and name N the label is "current_eq:D T-N"; an empty device
        // name gives "current_eq:T-N".
        mAppGlobalVM.currenEffect.postValue(
            StringUtils.getString(R.string.current_eq) + ":${if (deviceName.isEmpty()) "" else "$deviceName "}${EffectType.MY_EFFECTS.effectName}-$eqName"
        )
    }

    private fun loadList(data: CommunityChoicEeffectResponse) {
        // Null content is treated as an empty list.
        val list = mRequestSoundEffectsVM.initCommunityList(data.content ?: arrayListOf())
        if (list.size > 0) loadsir.showSuccess() else showEmpty(loadsir)
        dismissLoading()
        // A search result restarts paging at page 1.
        pageNo = 1
        // The in-use item is found by its isSelect flag; -1 if none is flagged.
        mSelectIndex = list.indexOfFirst { it.isSelect }
        mCommunityMyEffectAdapter.setList(list)
    }

    private fun createSoundFilterDialog() {
        val sortList = ArrayList<SoundFilterBean>()
        // Labels are wrapped as unselected, and the popup gets mSortPosition to mark the current
        // choice.
        mSortType.forEach { sortList.add(SoundFilterBean(it, false)) }
        val popup = SoundFilterBubbleAttachPopup(requireContext())
        popup.setSelectList(mSortPosition, sortList)
        // A choice resets paging, the label and the shared sort type. The list reloads only when
        // there is no search text and the user is signed in.
        popup.setOnSelectListener { position: Int ->
            pageNo = 1
            mSortPosition = position
            mViewModel.sortType.set(mSortType[position])
            mEffectsCommunityVM.currentSortType.postValue(position)
            if (TextUtils.isEmpty(mEffectsCommunityVM.searchText.value) && CacheUtil.isLogin()) {
                showLoading(StringUtils.getString(R.string.net_loading))
                mRequestSoundEffectsVM.getMyEqList(mEffectsCommunityVM.deviceName, position, isRefresh = true)
            }
        }
        // Anchored to the sort label, shifted by dp-based offsets, with no dimmed background.
        XPopup.Builder(context)
            .atView(mDatabind.tvSortType)
            .offsetX(SizeUtils.dp2px(20f))
            .hasShadowBg(false)
            .offsetY(SizeUtils.dp2px(-40f))
            .asCustom(popup)
            .show()
    }

    /**
     * An inner class, so its handlers can call the fragment's members directly.
     */
    inner class ProxyClick {
        fun showSortType() {
            createSoundFilterDialog()
        }

        fun toLoginClick() {
            // Does nothing when the fragment is not attached to an activity.
            activity?.let { LoginRegisterActivity.start(it) }
        }
    }
}

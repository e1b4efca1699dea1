/*
 * Shows the user's favourited community sound effects for the current device and lets them apply
 * one to the connected device or remove it. Pages come from RequestSoundEffectsVM. Each result is
 * copied into mCurrentHistoryList, so the shared search text filters the loaded items and not the
 * already filtered adapter contents. Tapping "use" marks one item selected, records its position
 * in mSelectIndex and sends its EQ string through a path chosen by device family. updateEqData
 * later reads that same index to publish the applied effect to the app-wide view model. Nothing
 * loads until the user is logged in, either at first lazy load or when a user-info event arrives.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.kingja.loadsir.core.LoadService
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
import com.brivira.android.app.widget.item.BottomOffsetDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.databinding.FragmentCommunityHistoryBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.adapter.CommunityChoiceEffectAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.CommunityHistoryVM
import com.brivira.android.viewmodel.state.EffectsCommunityVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class CommunityHistoryFragment : BaseDBFragment<CommunityHistoryVM, FragmentCommunityHistoryBinding>() {
    private val mEffectsCommunityVM: EffectsCommunityVM by activityViewModels()
    private lateinit var loadsir: LoadService<Any>
    /**
     * Set to true once a login event has started a load, so a later lazyLoadData neither repeats
     * the request nor shows the login prompt.
     */
    private var mIsLoadedData = false
    /**
     * Adapter position of the applied effect. It is written on a "use" tap and by initSelectList,
     * and read by updateEqData.
     */
    private var mSelectIndex = 0
    private var job: Job? = null
    private val mCommunityCollectAdapter: CommunityChoiceEffectAdapter by lazy {
        CommunityChoiceEffectAdapter(arrayListOf())
    }


    // 当前页面展示的音效列表
    private var mCurrentHistoryList = ArrayList<ChoicEeffectContent>()

    /**
     * Bound to the layout as its click handler. When the fragment is detached it falls back to the
     * nullable activity, so a late click cannot throw from requireActivity.
     */
    inner class ProxyClick {
        fun toLoginClick() {

            if (isAdded) {
                LoginRegisterActivity.start(requireActivity())
            } else {
                activity?.let { LoginRegisterActivity.start(it) }
            }


        }
    }

    /**
     * 请求获得音效列表
     */
    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()

    /**
     * The footer increments this before each request, so the first footer load asks for page 2,
     * the next for page 3. loadList resets it to 1 after a search result.
     */
    private var pageNo = 1

    /**
     * The load service must be created before initHistoryEffectList because the like handler and
     * the observers call into loadsir.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        loadsir =
            (mDatabind as FragmentCommunityHistoryBinding).srvCommunityHistoryList.loadServiceInit {
            }

        initHistoryEffectList()
        // 默认判断是否是登陆状态
        mViewModel.isLogin.set(CacheUtil.isLogin())
    }

    /**
     * 初始化历史
     */
    private fun initHistoryEffectList() {

        (mDatabind as FragmentCommunityHistoryBinding).srvCommunityHistoryList.init(
            LinearLayoutManager(context),
            mCommunityCollectAdapter,
        ).initFooter {
            // The page number is incremented before the request, and it stays incremented even if
            // that page fails to load.
            pageNo++
            mRequestSoundEffectsVM.getCollectEq(
                mEffectsCommunityVM.deviceName,
                page = pageNo,
                isShowLoading = false
            )

        }


        (mDatabind as FragmentCommunityHistoryBinding).srvCommunityHistoryList.addItemDecoration(
            BottomOffsetDecoration(20f)
        )

        // Child views must be registered here, or setOnItemChildClickListener never fires for
        // them.
        mCommunityCollectAdapter.addChildClickViewIds(R.id.tv_use)

        mCommunityCollectAdapter.addChildClickViewIds(R.id.tv_like)

        mCommunityCollectAdapter.setOnItemChildClickListener { adapter, view, position ->


            val data = mCommunityCollectAdapter.data.getOrNull(position)

            data?.let {
                when (view.id) {
                    R.id.tv_use -> {
                        val selectData = mCommunityCollectAdapter.data.getOrNull(position)
                        // 正在使用
                        if (selectData == null || selectData.isSelect) {
                            return@setOnItemChildClickListener
                        }

                        mAppGlobalVM.eqNumberIndex.set(5)
                        // Devices that are not Bluetooth headsets get a connect call before any
                        // data is sent.
                        if (!DeviceInfoHelper.isBluetoothHeadset()) {
                            DeviceCommunicateHelper.getInstance().connect()
                        }

                        showLoading(StringUtils.getString(R.string.eq_in_use))

                        // The index and the selected flag are set before the send starts, so
                        // updateEqData and a list redraw already see this item as the applied one.
                        mSelectIndex = position

                        selectData.isSelect = true

                        // Held in an AtomicReference so a launched closure and the TTGK branch
                        // below can read or replace the EQ string through one shared holder.
                        val notifyData = AtomicReference<String?>(selectData.eqData)
                        // Mino, RITA/SOVA and REVO devices each send through their own closure on
                        // the IO dispatcher inside lifecycleScope, so that work is cancelled when
                        // the fragment's lifecycle is destroyed. All other devices compute gains
                        // here.
                        if (DeviceInfoHelper.isMinoSeries()) {
                            lifecycleScope.launch(
                                Dispatchers.IO,
                                block = CommunityHistoryFragmentInitHistoryEffectListClosure2x1x1(notifyData)
                            )
                        } else if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isSOVA()) {
                            lifecycleScope.launch(
                                Dispatchers.IO,
                                block = CommunityHistoryFragmentInitHistoryEffectListClosure2x1x2(notifyData, selectData)
                            )
                        } else if (DeviceInfoHelper.isREVO()) {
                            lifecycleScope.launch(
                                Dispatchers.IO,
                                block = CommunityHistoryFragmentInitHistoryEffectListClosure2x1x3(selectData)
                            )
                        } else {
                            // For TTGK-protocol devices the stored string is first extended with
                            // the item's point count and preamp, and the gains are then computed
                            // from that extended string.
                            if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                                notifyData.set(
                                    StarGate2Command.getSoundEffectsSupplement(
                                        notifyData.get() as String,
                                        selectData.eqPointNum,
                                        selectData.preamp
                                    )
                                )
                            }
                            // The preamp is truncated to Int before it is passed on. For example,
                            // 3.7 becomes 3.
                            val gains = CommandProcessingCenter.getTypeCQGain(
                                DeviceInfoHelper.getDeviceName(),
                                notifyData.get() as String,
                                true,
                                selectData.preamp.toInt()
                            )

                            setSoundEffects(notifyData.get() as String, gains)
                        }

                        // 除了当前点击的项外设置为不选中
                        for (index in 0 until mCommunityCollectAdapter.data.size) {
                            if (index != position) {
                                mCommunityCollectAdapter.data[index].isSelect = false
                            }

                        }
                        mCommunityCollectAdapter.notifyDataSetChanged()
                    }
                    R.id.tv_like -> {
                        // setCntById(2, id) is sent only when the item has an id. The item is
                        // removed locally either way, and an empty result switches the load
                        // service to its empty state.
                        it.id?.let { id ->
                            mRequestSoundEffectsVM.setCntById(2, id)
                        }
                        mCommunityCollectAdapter.remove(it)
                        if (mCommunityCollectAdapter.data.size == 0) {
                            loadsir.showEmpty()
                        }

                    }
                }
            }
        }
    }

    /**
     * Runs on a standalone IO scope rather than lifecycleScope, so the send is not cancelled with
     * the fragment. The latest launch is kept in job.
     */
    private fun setSoundEffects(notifyData: String, gains: Array<String>) {
        job = CoroutineScope(Dispatchers.IO).launch(
            block = CommunityHistoryFragmentSetSoundEffectsClosure(gains, this@CommunityHistoryFragment, notifyData)
        )
    }


    /**
     * When logged in, the first page is requested with a loading dialog. Otherwise a tip dialog is
     * shown whose confirm action opens login only if the fragment is still attached.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        if (!mIsLoadedData) {
            if (CacheUtil.isLogin()) {
                showLoading(StringUtils.getString(R.string.net_loading))
                mRequestSoundEffectsVM.getCollectEq(mEffectsCommunityVM.deviceName, isShowLoading = true)
            } else {
                if (!isAdded) {
                    return
                }
                DialogHelper.showTipDialog(getString(R.string.view_favorite_sound_effect_configurations),
                    StringUtils.getString(R.string.get_my_eq_node)) {
                    if (isAdded)
                        LoginRegisterActivity.start(requireActivity())
                }
            }
        }

    }

    override fun createObserver() {
        super.createObserver()

        // 监听搜索框文本变化事件
        mEffectsCommunityVM.searchText.observeInFragment(this) { keyword ->
            val searchText = keyword ?: ""
            if (isResumed) {
                val itemList = mCurrentHistoryList
                val searchList = ArrayList<ChoicEeffectContent>()
                itemList.forEach {

                    var isMatch = false
                    val isNameContain = it.eqName?.contains(searchText) ?: false
                    if (isNameContain) {
                        isMatch = true
                    } else {
                        val isDetailContain = it.eqDetail?.contains(searchText) ?: false
                        if (isDetailContain) {
                            isMatch = true
                        }
                    }

                    // 重新过滤
                    if (isMatch) {
                        searchList.add(it)
                    }
                }

                mCommunityCollectAdapter.setList(searchList)
            }
        }

        // Raw data received from the device is handed straight to the parser.
        mAppGlobalVM.deviceReviceData.observeInFragment(this) {

            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }

        // Only a resumed fragment reacts. It hides the loading dialog, and on success launches a
        // closure with this fragment on the IO dispatcher and shows the saved toast. On failure it
        // shows the save-failed toast.
        mAppGlobalVM.eqDataSetCallback.observeInFragment(this) { ret ->
            if (isResumed) {
                dismissLoading()
                if (ret) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = CommunityHistoryFragmentCreateObserverClosure3x1(this@CommunityHistoryFragment)
                    )

                    CustomToast.show(StringUtils.getString(R.string.successfully_saved))
                } else {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }
        }

        // loadListData fills the adapter, appending or replacing according to the response. The
        // adapter contents are then copied so that later searches filter against the full loaded
        // list.
        mRequestSoundEffectsVM.getCollectEqList.observe(viewLifecycleOwner) {
            loadListData(
                it,
                mCommunityCollectAdapter,
                loadsir,
                (mDatabind as FragmentCommunityHistoryBinding).srvCommunityHistoryList
            )
            mCurrentHistoryList = ArrayList(mCommunityCollectAdapter.data)
            dismissLoading()
        }

        // A search result replaces the list only while the fragment is resumed.
        mEffectsCommunityVM.searchResponse.observeInFragment(this) {
            if (isResumed) {
                loadList(it)
            }
        }


        // 监听用户信息：登录事件
        mAppGlobalVM.userInfoResponse.observe(this) {
            it?.let { user ->
                mIsLoadedData = true
                mViewModel.isLogin.set(true)
                showLoading(StringUtils.getString(R.string.net_loading))
                mRequestSoundEffectsVM.getCollectEq(mEffectsCommunityVM.deviceName, isShowLoading = true)

            }

        }
    }

    /**
     * 更新eq点值类表的数据
     */
    fun updateEqData(eqData: String) {
        // An index that no longer fits the adapter data, for example after removals, makes this a
        // no-op.
        if (mSelectIndex >= mCommunityCollectAdapter.data.size) {
            return
        }
        val currentSoundEffectDO = mCommunityCollectAdapter.data[mSelectIndex]
        // Builds a label of the form "<current_eq>:<SOUND_COMMUNITY name>-<localized effect
        // name>".
        val desc = StringBuilder().apply {
            append(StringUtils.getString(R.string.current_eq))
            append(":")
            append(EffectType.SOUND_COMMUNITY.effectName)
            append("-")
            append(LanguagHelper.basedOnLanguageEqName(currentSoundEffectDO))
        }.toString()
        mAppGlobalVM.soundEffectName.set(LanguagHelper.basedOnLanguageEqName(currentSoundEffectDO))
        mAppGlobalVM.soundEffectType.set(EffectType.SOUND_COMMUNITY.effectName)
        // A null or empty member name is stored as "".
        mAppGlobalVM.soundEffectUserName.set(if (TextUtils.isEmpty(currentSoundEffectDO.member?.name)) "" else currentSoundEffectDO.member?.name)
        mAppGlobalVM.gameEffectDeviceType.set(0)

        // 存在 eqData 取 eqData
        if (!TextUtils.isEmpty(eqData)) {
            mAppGlobalVM.soundEffectEqData.set(eqData)
        } else {
            mAppGlobalVM.soundEffectEqData.set(currentSoundEffectDO.eqData)
        }

        mAppGlobalVM.soundEffectId.set(currentSoundEffectDO.id)
        // 设置当前的音效
        mAppGlobalVM.currenEffect.postValue(desc)
    }

    /**
     * 加载音效列表
     */
    private fun loadList(data: CommunityChoicEeffectResponse) {
        // A null content list is treated as empty, which shows the empty state.
        val content = data.content ?: arrayListOf()
        val size = content.size
        if (size > 0) {
            loadsir.showSuccess()
        } else {
            loadsir.showEmpty()
        }
        dismissLoading()
        // Resetting the page to 1 means the next footer load requests page 2 of the new result
        // set.
        pageNo = 1
        val list = initSelectList(content)
        mCommunityCollectAdapter.setList(list)

    }

    /**
     * Returns a new list that holds the same item objects, so the isSelect changes below also
     * affect the caller's items. Items are marked only when the stored effect type is a valid
     * EffectType name. In that case the item whose id equals the stored soundEffectId is selected,
     * its index becomes mSelectIndex, and every other item is cleared.
     */
    private fun initSelectList(content: ArrayList<ChoicEeffectContent>): ArrayList<ChoicEeffectContent> {
        val list = ArrayList<ChoicEeffectContent>()
        list.addAll(content)

        // 当前选中的类型
        val selectType = mAppGlobalVM.soundEffectType.get()
        val selelctName = mAppGlobalVM.soundEffectName.get()
        val selectId = mAppGlobalVM.soundEffectId.get()

        if (EffectType.isValidName(selectType.toString())) {
            list.forEach {
                if (it.id.equals(selectId)) {
                    it.isSelect = true
                    mSelectIndex = list.indexOf(it)

                } else {
                    it.isSelect = false
                }
            }

        }
        return list

    }
}

/*
 * Shows the official sound-effect list in a two-column grid and applies a tapped effect to the
 * connected device. The list is requested in lazyLoadData, and loadList fills it, either from the
 * request observer or from search results shared through the activity-scoped EffectsCommunityVM.
 * Tapping a card marks it selected, clears every other selection and sends its EQ data through
 * setSoundEffects on an IO coroutine. Tapping like, or selecting while logged in, calls
 * setCntById, and that observer swaps in the server's copy of the item. mSelectIndex and the
 * global soundEffectId decide which item stays selected across these paths.
 */
package com.brivira.android.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.kingja.loadsir.core.LoadService
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.loadServiceInit
import com.brivira.android.app.ext.showEmpty
import com.brivira.android.app.ext.showError
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.item.WaterfallItemDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.FragmentCommunityOfficialBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.adapter.CommunityOfficialEffectAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.CommunityOfficialVM
import com.brivira.android.viewmodel.state.EffectsCommunityVM
import com.brivira.lib_base.ext.parseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class CommunityOfficialFragment : BaseDBFragment<CommunityOfficialVM, FragmentCommunityOfficialBinding>() {
    /**
     * Holds the most recent coroutine launched by setSoundEffects; a new launch replaces the
     * reference.
     */
    private var job: Job? = null

    //状态页配置类
    private lateinit var loadsir: LoadService<Any>
    /**
     * Assigned in initView from the Room database, so it is only usable after initView has run.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao

    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()

    /**
     * Starts empty and is filled by loadList through setList; internal so helper classes in this
     * package can reach it.
     */
    internal val mCommunityOfficialEffectAdapter: CommunityOfficialEffectAdapter by lazy { CommunityOfficialEffectAdapter(ArrayList()) }

    /**
     * Adapter position of the selected effect, or -1 when none is selected; set on card tap and by
     * initSelectList.
     */
    internal var mSelectIndex = -1

    private val mEffectsCommunityVM: EffectsCommunityVM by activityViewModels()

    /**
     * True when the pending setCntById call came from selecting a card, false when it came from a
     * like tap.
     */
    private var mIsSetCntUse = true

    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao = BriviRaDataBase.getDatabase(requireContext()).productEQDataDao()

        loadsir = loadServiceInit(mDatabind.srvCommunityOfficialList) {
            // 点击重试回调
        }

        initOfficialEffectList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // This loading dialog is dismissed in loadList or in the request's error branch.
        showLoading(StringUtils.getString(R.string.net_loading))
        mRequestSoundEffectsVM.getBriviraEqList(mAppGlobalVM.deviceName)
    }

    private fun initOfficialEffectList() {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDatabind.srvCommunityOfficialList.init(staggeredGridLayoutManager, mCommunityOfficialEffectAdapter)
        mDatabind.srvCommunityOfficialList.addItemDecoration(WaterfallItemDecoration())
        mCommunityOfficialEffectAdapter.apply {
            // Only these two child views trigger the child-click listener below.
            addChildClickViewIds(R.id.tv_like)
            addChildClickViewIds(R.id.cv_root)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_like -> {
                        data.getOrNull(position)?.let {
                            // A logged-out user gets a tip dialog whose confirm action opens
                            // login, and no request is sent.
                            if (!CacheUtil.isLogin()) {
                                // 未登录弹出登录提示框
                                DialogHelper.showTipDialog(
                                    StringUtils.getString(R.string.kind_tips),
                                    StringUtils.getString(R.string.get_my_eq_node)
                                ) {
                                    // 跳转到登录页
                                    LoginRegisterActivity.start(requireActivity())
                                }
                            } else {
                                mIsSetCntUse = false
                                showLoading(StringUtils.getString(R.string.net_loading))
                                // Count type 2 is sent for a like; the request is skipped if the
                                // item has no id.
                                it.id?.let { id -> mRequestSoundEffectsVM.setCntById(2, id) }
                            }
                        }
                    }

                    R.id.cv_root -> {
                        data.getOrNull(position)?.let { choicEeffectContent ->
                            if (!choicEeffectContent.isSelect) {
                                mIsSetCntUse = true
                                // Records the tapped position in the global eqNumberIndex before
                                // the device connection is started.
                                mAppGlobalVM.eqNumberIndex.set(position)
                                DeviceCommunicateHelper.getInstance().connect()

                                showLoading(StringUtils.getString(R.string.eq_in_use))
                                mSelectIndex = position
                                choicEeffectContent.isSelect = true
                                var eqData = choicEeffectContent.eqData
                                // For TTGK-protocol devices the EQ string is extended with the
                                // point count and preamp, and the gain below is computed from that
                                // extended string.
                                if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                                    eqData = StarGate2Command.getSoundEffectsSupplement(
                                        eqData = eqData,
                                        eqPointNum = choicEeffectContent.eqPointNum,
                                        dac = choicEeffectContent.preamp)
                                }
                                setSoundEffects(
                                    eqData, CommandProcessingCenter.getTypeCQGain(
                                        DeviceInfoHelper.getDeviceName(),
                                        eqData,
                                        true,
                                        choicEeffectContent.preamp.toInt()
                                    )
                                )

                                // Keeps exactly one selected item: every index except mSelectIndex
                                // is cleared, then the whole list is redrawn.
                                for (index in 0 until mCommunityOfficialEffectAdapter.data.size) {
                                    if (index != mSelectIndex) {
                                        mCommunityOfficialEffectAdapter.data[index].isSelect = false
                                    }
                                }
                                mCommunityOfficialEffectAdapter.notifyDataSetChanged()

                                if (CacheUtil.isLogin()) {
                                    // Count type 1 is reported only for logged-in users, and only
                                    // when the item's downloaded flag is not "1".
                                    if (choicEeffectContent.downloaded != "1") {
                                        choicEeffectContent.id?.let { mRequestSoundEffectsVM.setCntById(1, it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mRequestSoundEffectsVM.briviraEqList.observe(this) { resultState ->
            parseState(resultState, { communityChoicEeffectResponse ->
                loadList(communityChoicEeffectResponse)
            }, {
                // On failure the loading dialog is closed, the server message is shown, and the
                // list switches to its error state.
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
                loadsir.showError()
            })
        }
        // Search results are applied only while this fragment is resumed, so an off-screen
        // instance leaves its list unchanged.
        mEffectsCommunityVM.searchResponse.observeInFragment(this) { communityChoicEeffectResponse ->
            if (isResumed) loadList(communityChoicEeffectResponse!!)
        }

        mRequestSoundEffectsVM.setCntById.observe(this) { response ->
            parseState(response, { response2 ->
                dismissLoading()
                val data = mCommunityOfficialEffectAdapter.data
                val choicEeffectContent = response2.content
                if (mIsSetCntUse) {
                    choicEeffectContent.isSelect = mIsSetCntUse
                }
                val targetIndex = mCommunityOfficialEffectAdapter.data.indexOfFirst { item ->
                    item.id == choicEeffectContent.id
                }
                // The server copy is selected if its id matches the globally active effect id;
                // otherwise it is selected only if it sits at mSelectIndex. For example, with
                // mSelectIndex 3 and a match found at index 3, it stays selected.
                choicEeffectContent.isSelect =
                    if (choicEeffectContent.id.equals(mAppGlobalVM.soundEffectId.get())) true else targetIndex == mSelectIndex
                // An id not present in the current list (targetIndex -1) leaves the adapter
                // unchanged.
                if (targetIndex != -1) {
                    mCommunityOfficialEffectAdapter.data[targetIndex] = choicEeffectContent
                    mCommunityOfficialEffectAdapter.notifyItemChanged(targetIndex)
                }
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
    }

    private fun setSoundEffects(eqData: String, typeCQGain: Array<String>) {
        // Both names default to empty strings and are filled only for optional-headphone devices,
        // where the effect name becomes the device name plus a trailing space.
        val earbudName = AtomicReference<String?>("")
        val effectName = AtomicReference<String?>("")
        if (DeviceInfoHelper.optionalHeadphones()) {
            earbudName.set(mAppGlobalVM.getDeviceName())
            effectName.set("${earbudName.get()} ")
        }
        job = CoroutineScope(Dispatchers.IO).launch(
            block = CommunityOfficialFragmentSetSoundEffectsClosure(typeCQGain, this, eqData, earbudName, effectName)
        )
    }

    /**
     * 默认选中使用中的
     */
    private fun initSelectList(arrayList: ArrayList<ChoicEeffectContent>): ArrayList<ChoicEeffectContent> {
        // Builds a new list holding the same item objects, so the isSelect changes below also
        // apply to the caller's items.
        val newList = ArrayList<ChoicEeffectContent>()
        newList.addAll(arrayList)
        val effectType = mAppGlobalVM.soundEffectType.get()
        val effectName = mAppGlobalVM.soundEffectName.get()
        val effectId = mAppGlobalVM.soundEffectId.get()
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.title
        val isSameDevice = deviceName.equals(mAppGlobalVM.currentEffectDeviceName.get())
        // Selection is restored only when the global effect type is the official one; any other
        // type keeps the flags the items came with.
        if (EffectType.isValidName(effectType.toString())) {
            when (effectType) {
                EffectType.OFFICIAL_SOUND_EFFECTS.effectName -> {
                    newList.forEach { effect ->
                        if (effect.id.equals(effectId)) {
                            effect.isSelect = true
                            // Points mSelectIndex at the item whose id matches the active effect
                            // id, so later setCntById responses keep that item selected.
                            mSelectIndex = newList.indexOf(effect)
                        } else {
                            effect.isSelect = false
                        }
                    }
                }
            }
        }
        return newList
    }

    private fun loadList(data: CommunityChoicEeffectResponse) {
        // A null content list is treated like an empty one and shows the empty state.
        val arrayList = data.content ?: ArrayList()
        val size = arrayList.size
        if (size > 0) {
            loadsir.showSuccess()
        } else {
            showEmpty(loadsir)
        }
        dismissLoading()
        // Items are localized first, then the active effect is marked, and the result replaces the
        // adapter's data.
        mCommunityOfficialEffectAdapter.setList(initSelectList(LanguagHelper.listLocalization(arrayList)))
    }

}

/*
 * Lets the user build a game EQ preset by toggling five fixed enhancement items, apply it to the
 * connected device, and save, apply or delete named presets kept on the server. Each item carries
 * three-token EQ entries; getEQData flattens the selected entries and pads them to the device's
 * point count, and that string then goes through CommandProcessingCenter.getTypeCQGain and
 * setSoundEffects. The shared eqDataLiveData in SapceIIGameVM is both written by updateEqData and
 * observed here, so applying data re-marks the items and refetches the saved list. Server results
 * arrive through RequestSoundEffectsVM observers that refresh the saved-preset list, its selection
 * and the empty-list tip.
 */
package com.brivira.android.ui.fragment.space2game

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.ext.init
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.EQDeleteDialog
import com.brivira.android.app.widget.dialog.SaveTacticalReserveDialog
import com.brivira.android.app.widget.item.VerticalDividerDecoration
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.TacticalAwarenessEnhanceBean
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.FragmentTacticalAwarenessBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.adapter.MyTacticalAwarenessAdapter
import com.brivira.android.ui.adapter.SimpleTacticalAwarenessAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.SapceIIGameVM
import com.brivira.android.viewmodel.state.TacticalAwarenessVM
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TacticalAwarenessFragment: BaseDBFragment<TacticalAwarenessVM,FragmentTacticalAwarenessBinding>(){

    /**
     * Holds the last coroutine started by setSoundEffects; each call replaces it.
     */
    private var job: Job? = null
    lateinit var mProductEQDataDao : ProductEQDataDao

    /**
     * Filled once by initList in initView and shared by reference with the item adapter via
     * setList, so flag changes made through either reach the same beans.
     */
    val mTacticalAwarenessEnhanceBeans = ArrayList<TacticalAwarenessEnhanceBean>()

    //每个模式对应的数据
    var mModeCorrespondsEQ = ArrayList<String>()

    private val mTacticalAwarenessAdapter by lazy{ SimpleTacticalAwarenessAdapter(ArrayList()) }

    private val mMyTacticalAwarenessAdapter by lazy{MyTacticalAwarenessAdapter(ArrayList())}

    private val mSapceIIGameVM : SapceIIGameVM by activityViewModels()

    internal val mRequestSoundEffectsVM : RequestSoundEffectsVM by viewModels()

    /**
     * Index of the saved preset whose delete request is pending; the delete observer removes this
     * row on success, and -1 means no delete was requested.
     */
    private var deleteIndex : Int = -1

    /**
     * Name of the preset being uploaded, written outside this class; the insert observer marks it
     * current on success.
     */
    internal var mUploadNewTacticalReserves = ""

    /**
     * Display name that updateEqData stores with the EQ data; callers must set it before
     * setSoundEffects.
     */
    private var mCurrentTacticsName = StringUtils.getString(R.string.custom_tactics)


    /**
     * The DAO is created before any list or observer can reach updateEqData, which writes through
     * it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao = BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initSrvTacticalAwareness()
    }


    private fun initSrvTacticalAwareness(){
        initList(mTacticalAwarenessEnhanceBeans)
        mDatabind.srvTacticalAwareness.init(LinearLayoutManager(context), mTacticalAwarenessAdapter)

        mDatabind.srvTacticalAwareness.addItemDecoration(VerticalDividerDecoration())
        mTacticalAwarenessAdapter.setList(mTacticalAwarenessEnhanceBeans)

        // Tapping an item toggles it; isClick is set when an item turns on and is never cleared
        // here.
        mTacticalAwarenessAdapter.setOnItemClickListener{ _, _, i ->
            mTacticalAwarenessAdapter.data[i].isSelected = !mTacticalAwarenessAdapter.data[i].isSelected
            if (mTacticalAwarenessAdapter.data[i].isSelected){
                mTacticalAwarenessAdapter.data[i].isClick = true
            }
            mTacticalAwarenessAdapter.notifyItemChanged(i)
        }

        mDatabind.srvMyTacticalAwareness.init(LinearLayoutManager(context), mMyTacticalAwarenessAdapter)
        mMyTacticalAwarenessAdapter.addChildClickViewIds(R.id.tv_delete)
        // Delete asks for confirmation first; on confirm the row index is remembered for the
        // server result.
        mMyTacticalAwarenessAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.tv_delete){
                XPopup.Builder(context)
                    .asCustom(context?.let {
                        EQDeleteDialog(it).apply {
                            setTip(StringUtils.getString(R.string.delete_tactical_reserve_tip))?.setEffectId(mMyTacticalAwarenessAdapter.data[i].id)?.setOnConfirmClickListener {
                                showLoading(StringUtils.getString(R.string.net_loading))
                                deleteIndex = i
                                mRequestSoundEffectsVM.deleteTacticalAwareness(it)
                                // If the deleted preset is the current one, the label is reset at
                                // once, before the server replies.
                                if (mMyTacticalAwarenessAdapter.data[i].gameNameZh == mViewModel.currentTacticalReserves.get()){
                                    mViewModel.currentTacticalReserves.set(StringUtils.getString(R.string.please_select_tactic))
                                }
                            }
                        }
                    }).show()
            }
        }
        // Applying a saved preset marks it current, checks the enhancement items its data
        // contains, and sends the data to the device under the preset's name.
        mMyTacticalAwarenessAdapter.setOnItemClickListener { _, _, i ->
            val effectDataItem: String = mMyTacticalAwarenessAdapter.data[i].gameEqData
            mViewModel.currentTacticalReserves.set(mMyTacticalAwarenessAdapter.data[i].gameNameZh)
            showLoading(StringUtils.getString(R.string.eq_in_use))
            initTacticalReserves()
            initEnhanceSelect(effectDataItem)
            val gain: Array<String> = CommandProcessingCenter.getTypeCQGain(
                DeviceInfoHelper.getDeviceName(),
                effectDataItem,
                true,
                - 6
            )
            mCurrentTacticsName = mMyTacticalAwarenessAdapter.data[i].gameNameZh
            setSoundEffects(effectDataItem,gain)
        }
        noDataTipVisible()
    }

    /**
     * Marks every row whose gameNameZh equals the current label; rows with the same name are all
     * marked.
     */
    private fun initTacticalReserves(){
        mMyTacticalAwarenessAdapter.data.forEach {
            if (mViewModel.currentTacticalReserves.get() == it.gameNameZh){
                it.isSelect = true
            }else{
                it.isSelect = false
            }
        }
        mMyTacticalAwarenessAdapter.notifyDataSetChanged()
    }

    /**
     * The last item also passes "-6" as a fourth argument, which the other four leave out.
     */
    private fun initList(tacticalAwarenessEnhanceBean: ArrayList<TacticalAwarenessEnhanceBean>){
        tacticalAwarenessEnhanceBean.add(TacticalAwarenessEnhanceBean(R.string.step_sound_enhancement,false, arrayListOf("5 3000 1")))
        tacticalAwarenessEnhanceBean.add(TacticalAwarenessEnhanceBean(R.string.step_sound_direction_enhancement,false, arrayListOf("4 4000 4")))
        tacticalAwarenessEnhanceBean.add(TacticalAwarenessEnhanceBean(R.string.sound_gunshots_weakens_ear_sensation,false, arrayListOf("-8 6000 0.7")))
        tacticalAwarenessEnhanceBean.add(TacticalAwarenessEnhanceBean(R.string.enhanced_directional_perception_gunshots,false, arrayListOf("4 8500 2","2 10000 1.5")))
        tacticalAwarenessEnhanceBean.add(TacticalAwarenessEnhanceBean(R.string.enhanced_sense_impact,false, arrayListOf("5 150 1"),"-6"))
        tacticalAwarenessEnhanceBean.forEach {
            mModeCorrespondsEQ.addAll(it.freqGainQ)
        }
    }


    /**
     * Selected items contribute their entries in list order. For example, selecting the first and
     * fourth items gives "5 3000 1", "4 8500 2" and "2 10000 1.5"; with a point count of 10, seven
     * filler entries follow, and joining them gives 30 space-separated tokens. No selection
     * returns "", which both ProxyClick actions treat as "nothing chosen".
     */
    private fun getEQData(): String{
        val select =
            mTacticalAwarenessAdapter.data.filter { it.isSelected }.map { it.freqGainQ }.flatten()
        if (select.isEmpty()) return ""
        //剩余的EQ点位用平直参数补齐
        val surplusArray =
            Array(DeviceInfoHelper.getEqPointNum() - select.size) { "0 20 0.75" }
        return (select + surplusArray).joinToString(" ")
    }

    /**
     * Bound to the layout through mDatabind.click, so these methods run from view clicks.
     */
    inner class ProxyClick {
        fun saveEffect() {
            // The EQ string is held in an AtomicReference so it can be passed on to the
            // confirm-listener object.
            val eqData = AtomicReference<String?>()
            eqData.set(getEQData())
            if (TextUtils.isEmpty(eqData.get())) {
                CustomToast.showError(StringUtils.getString(R.string.please_select_tactic))
            } else {
                // Saving needs a login; otherwise a tip dialog offers to open the login screen.
                if (CacheUtil.isLogin()) {
                    val dialog = SaveTacticalReserveDialog(
                        requireContext(),
                        mMyTacticalAwarenessAdapter.data
                    )
                    // The dialog cannot be closed by back or an outside touch, so it ends only
                    // through its own buttons.
                    XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(dialog).show()
                    dialog.setConfirmClickListener(
                        TacticalAwarenessFragmentProxyClickSaveEffectClosure(this@TacticalAwarenessFragment, eqData)
                    )
                } else {
                    DialogHelper.showTipDialog(
                        StringUtils.getString(R.string.insert_my_eq),
                        StringUtils.getString(R.string.get_my_eq_node)
                    ) {
                        LoginRegisterActivity.start(requireActivity())
                    }
                }
            }

        }

        fun effectUse() {
            val eqData: String = getEQData()
            if (TextUtils.isEmpty(eqData)) {
                CustomToast.showError(StringUtils.getString(R.string.please_select_tactic))
            } else {
                showLoading(StringUtils.getString(R.string.eq_in_use))
                val gain: Array<String> = CommandProcessingCenter.getTypeCQGain(
                    DeviceInfoHelper.getDeviceName(),
                    eqData,
                    true,
                    - 6
                )
                // A hand-built mix is always stored under the generic custom-tactics name.
                mCurrentTacticsName = StringUtils.getString(R.string.custom_tactics)
                setSoundEffects(eqData,gain)
            }
        }

        fun visibleTacticalEeserves() {
            // The arrow's selected state tracks whether the saved list is shown, and the empty tip
            // is rechecked after each toggle.
            mDatabind.srvMyTacticalAwareness.visibility = if (mDatabind.srvMyTacticalAwareness.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            mDatabind.ivArrow.isSelected = mDatabind.srvMyTacticalAwareness.visibility == View.VISIBLE
            noDataTipVisible()
        }
    }

    private fun setSoundEffects(eqData: String, typeCQGain: Array<String>) {
        // Runs on the IO dispatcher in a new scope that is not tied to the fragment's lifecycle.
        job = CoroutineScope(Dispatchers.IO).launch(
            block = TacticalAwarenessFragmentSetSoundEffectsClosure(typeCQGain, this, eqData)
        )
    }

    /**
     * Saves the data under id "-1" and the tactical-perception category, then fills the global
     * sound-effect fields with the same values.
     */
    internal fun updateEqData(eqData: String) {
        val productName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        val eqCategory = StringUtils.getString(R.string.tactical_perception)
        val eqName = mCurrentTacticsName
        mProductEQDataDao.updateEffectDataByProductName(productName,"-1",eqCategory,eqName,eqData)
        val currenEffect = StringUtils.getString(R.string.current_eq) + ":" + eqCategory + "-" + eqName
        mAppGlobalVM.soundEffectId.set("-1")
        mAppGlobalVM.soundEffectType.set(eqCategory)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        mAppGlobalVM.soundEffectName.set(eqName)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        // postValue allows calling from off the main thread; this fragment's own eqDataLiveData
        // observer then re-marks the items and, when logged in, refetches the saved list.
        mSapceIIGameVM.eqDataLiveData.postValue(eqData)

        mAppGlobalVM.currenEffect.postValue(currenEffect)
    }

    /**
     * An item counts as selected only if every one of its entries appears in the data; the fourth
     * item needs both "4 8500 2" and "2 10000 1.5". Matching compares the strings exactly, so "4.0
     * 8500 2" would not match.
     */
    private fun initEnhanceSelect( eqData: String){
        val list = splitEqDataToArrayList(eqData)
        for (target in mTacticalAwarenessEnhanceBeans){
            val freqGainQ = target.freqGainQ
            target.isSelected = freqGainQ.all {
                list.contains(it)
            }
        }
        mTacticalAwarenessAdapter.notifyDataSetChanged()
    }

    /**
     * Groups tokens three at a time, so "5 3000 1 0 20 0.75" becomes "5 3000 1" and "0 20 0.75"; a
     * token count not divisible by three leaves a shorter last group.
     */
    fun splitEqDataToArrayList(eqData: String): ArrayList<String> {
        val list = ArrayList<String>()
        val dataList = eqData.split(" ")
        dataList.chunked(3).forEach {
            val joinToString = it.joinToString(" ")
            list.add(joinToString)
        }
        return list
    }

    override fun createObserver() {
        super.createObserver()

        mSapceIIGameVM.eqDataLiveData.observeInFragment(this){
            initEnhanceSelect(it!!)
            if(CacheUtil.isLogin()){
                mRequestSoundEffectsVM.getBriviraGameEqList(EffectDeviceType.TACTICAL_AWARENESS.value)
            }else{
                noDataTipVisible()
            }
        }

        // An empty result leaves the previous rows in place and only updates the tip. The loading
        // indicator is dismissed for every result.
        mRequestSoundEffectsVM.eqGameListByType.observe(viewLifecycleOwner){ result->
            if (result.listData.size > 0){
                mMyTacticalAwarenessAdapter.setList(result.listData)
                result.listData.forEach {
                    // This is a substring test on the global EQ string; if several presets match,
                    // the last one in the list becomes current.
                    if (mAppGlobalVM.soundEffectEqData.get().contains(it.gameEqData)){
                        mViewModel.currentTacticalReserves.set(it.gameNameZh)
                    }
                }
                initTacticalReserves()
                noDataTipVisible()
            }else{
                noDataTipVisible()
            }
            dismissLoading()
        }

        mRequestSoundEffectsVM.insertTacticalAwareness.observe(this) {
            parseState(it,{
                dismissLoading()
                // The list is refetched with isRefresh so the new preset appears before it is
                // marked current.
                mRequestSoundEffectsVM.getBriviraGameEqList(EffectDeviceType.TACTICAL_AWARENESS.value, isRefresh = true)
                CustomToast.show(StringUtils.getString(R.string.successfully_saved))
                mViewModel.currentTacticalReserves.set(mUploadNewTacticalReserves)
                mDatabind.llMyTactics.visibility = View.VISIBLE
            },{
                dismissLoading()
                CustomToast.show(it.errorMsg, icon = CustomToast.IconType.ERROR)

            })
        }
        mRequestSoundEffectsVM.deleteTacticalAwareness.observe(this){
            parseState(it,{
                // A result with no index recorded removes nothing but still ends the loading
                // indicator.
                if (deleteIndex >= 0){
                    mMyTacticalAwarenessAdapter.removeAt(deleteIndex)
                    CustomToast.show(StringUtils.getString(R.string.delete) + " " + StringUtils.getString(R.string.success))
                    if (mMyTacticalAwarenessAdapter.data.size == 0){
                        noDataTipVisible()
                    }
                }
                dismissLoading()
            },{
                dismissLoading()
                CustomToast.show(it.errorMsg, icon = CustomToast.IconType.ERROR)
            })
        }

        // Any non-null user info, including one set right after login, triggers a fresh fetch of
        // the saved list.
        mAppGlobalVM.userInfoResponse.observe(this) {
            run {
                if (it != null){
                    showLoading(StringUtils.getString(R.string.net_loading))
                    mRequestSoundEffectsVM.getBriviraGameEqList(EffectDeviceType.TACTICAL_AWARENESS.value)
                }
            }
        }
    }

    /**
     * The tip shows only while the saved list is visible and the user is logged out or has no
     * presets; a hidden list always hides it.
     */
    private fun noDataTipVisible(){
        if (mDatabind.srvMyTacticalAwareness.visibility == View.VISIBLE){
            if (!CacheUtil.isLogin() || mMyTacticalAwarenessAdapter.data.size == 0){
                mDatabind.tvNoDataTip.visibility = View.VISIBLE
            }else{
                mDatabind.tvNoDataTip.visibility = View.GONE
            }
        }else{
            mDatabind.tvNoDataTip.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance() = TacticalAwarenessFragment().apply {
            arguments = Bundle()
        }
    }
}

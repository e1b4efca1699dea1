/*
 * Hosts the EQ community screen, where a radio group picks one of four community fragments and a
 * search bar queries effects for the selected type. changeFragment is the only place that swaps
 * the fragment in flContainer and records mCurrentEffectType, whose ordinal is sent with every
 * search. Text changes and sort-type changes both call RequestSoundEffectsVM.searchEqList. The
 * observed result goes to the view model's searchResponse, or to an error toast. initView runs
 * initRG first, so the intent extra or the global effect type can then replace the default
 * fragment it chose.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.CommunityEffectType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.ui.fragment.CommunityChoiceFragment
import com.brivira.android.ui.fragment.CommunityHistoryFragment
import com.brivira.android.ui.fragment.CommunityMineFragment
import com.brivira.android.ui.fragment.CommunityOfficialFragment
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.EffectsCommunityVM
import com.brivira.android.databinding.ActivityEffectsCommunityBinding
import com.brivira.lib_base.ext.parseState

class EffectsCommunityActivity : BaseDBActivity<EffectsCommunityVM, ActivityEffectsCommunityBinding>() {
    /**
     * 用于searchText变化的时候判断是否需要调用searchList
     */
    var isChangeEffectType = false

    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()

    /**
     * 当前EQ社区类型
     */
    private var mCurrentEffectType = CommunityEffectType.COMMUNITY_CHOICE

    /**
     * 当前搜索文本
     */
    private var mSearchText: String = ""

    /**
     * Taken from the global view model when the activity is constructed; initToolBar overwrites it
     * with "MINO" when the global name contains "MINO", so searches then send "MINO" rather than
     * the full name.
     */
    var deviceName = mAppGlobalVM.deviceName

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        initToolBar()
        initRG()
        // The "isToMy" extra is set only by startToMy and opens the mine tab regardless of the
        // global effect type.
        if (intent.getBooleanExtra("isToMy", false)) {
            changeFragment("CommunityMine")
            mDatabind.rbMine.isChecked = true
        } else {
            initCurrentSoundEffectType()
        }
        initSearchBar()
    }

    /**
     * 根据[AppGlobalVM.soundEffectType]初始化当前的 fragment/ 回到当前EQ类型对应的Fragment
     */
    private fun initCurrentSoundEffectType() {
        // Values other than the three listed leave initRG's default fragment in place, as does the
        // official type when rbOfficial was hidden by initRG.
        when (mAppGlobalVM.soundEffectType.get()) {
            EffectType.OFFICIAL_SOUND_EFFECTS.effectName -> {
                if (mDatabind.rbOfficial.visibility == View.VISIBLE) {
                    changeFragment("CommunityOfficial")
                    mDatabind.rbOfficial.isChecked = true
                }
            }

            EffectType.SOUND_COMMUNITY.effectName -> {
                changeFragment("CommunityChoice")
                mDatabind.rbChoice.isChecked = true
            }

            EffectType.MY_EFFECTS.effectName -> {
                changeFragment("CommunityMine")
                mDatabind.rbMine.isChecked = true
            }
        }
    }

    private fun initSearchBar() {
        mDatabind.searchCommunityName.setOnTextSearchListener(onTextChanged = {
            if (!TextUtils.isEmpty(it) || !isChangeEffectType) {
                isChangeEffectType = false
                mSearchText = it
                mViewModel.searchText.postValue(mSearchText)
                // Mine and history tabs search only when CacheUtil.isLogin() is true; every other
                // tab searches without that check, and neither path searches while currentSortType
                // has no value.
                if (
                    mCurrentEffectType == CommunityEffectType.COMMUNITY_MINE
                    ||
                    mCurrentEffectType == CommunityEffectType.COMMUNITY_HISTORY
                ) {
                    if (CacheUtil.isLogin())
                        mViewModel.currentSortType.value?.let {
                            mRequestSoundEffectsVM.searchEqList(
                                deviceName,
                                mSearchText,
                                it,
                                mCurrentEffectType.ordinal
                            )
                        }
                } else if (
                    mCurrentEffectType != CommunityEffectType.COMMUNITY_HISTORY
                    && mCurrentEffectType != CommunityEffectType.COMMUNITY_MINE
                ) {
                    mViewModel.currentSortType.value?.let {
                        mRequestSoundEffectsVM.searchEqList(
                            deviceName,
                            mSearchText,
                            it,
                            mCurrentEffectType.ordinal
                        )
                    }
                }
                LogUtils.d("Search", "文本变化: $it")
            }
        }, onSearch = {
            LogUtils.d("Search", "执行搜索: $it")
        })
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(
            (if (mAppGlobalVM.deviceName?.contains("MINO") == true) {
                deviceName = "MINO"
                "MINO"
            } else {
                deviceName
            }) + " " + StringUtils.getString(R.string.earphone_eq_forum)
        ) {
            finish()
        }
    }

    /**
     * 初始化RadioGroup的监听事件, SingleSelect 使用 RadioButton 来切换选择社区和我的社区
     */
    private fun initRG() {
        // The official tab is shown only when DeviceInfoHelper.optionalHeadphones() holds and the
        // global device name is not "OTHER"; otherwise the choice tab is the default.
        if (DeviceInfoHelper.optionalHeadphones() && mAppGlobalVM.deviceName != "OTHER") {
            mCurrentEffectType = CommunityEffectType.COMMUNITY_OFFICIAL
            mDatabind.rbOfficial.visibility = View.VISIBLE
            changeFragment("CommunityOfficial")
            mDatabind.rbOfficial.isChecked = true
            // The visible tabs are spaced 4dp apart when the official button is shown and 16dp
            // apart when it is hidden.
            changeRadioButtonMarginEnd(4f)
        } else {
            changeFragment("CommunityChoice")
            mDatabind.rbOfficial.visibility = View.GONE
            mDatabind.rbChoice.isChecked = true
            mCurrentEffectType = CommunityEffectType.COMMUNITY_CHOICE
            changeRadioButtonMarginEnd(16f)
        }

        // This listener is registered after initRG's own isChecked calls, so those do not trigger
        // it, but checking a button later, as initView does, runs it and replaces the fragment
        // again.
        mDatabind.rgCommunity.setOnCheckedChangeListener { radioGroup, i ->
            isChangeEffectType = true
            mDatabind.searchCommunityName.clearText()
            when (i) {
                R.id.rb_official -> {
                    changeFragment("CommunityOfficial")
                }

                R.id.rb_choice -> {
                    changeFragment("CommunityChoice")
                }

                R.id.rb_mine -> {
                    changeFragment("CommunityMine")
                }

                R.id.rb_history -> {
                    changeFragment("CommunityHistory")
                }
            }
        }
    }

    /**
     * 设置 RadioButton 的间距
     */
    private fun changeRadioButtonMarginEnd(left: Float) {

        // Stops before the last child, so the final button keeps its layout margin; each
        // RadioButton's params must be LinearLayout.LayoutParams or the cast throws.
        for (i in 0 until mDatabind.rgCommunity.childCount - 1) {
            val childAt = mDatabind.rgCommunity.getChildAt(i)
            if (childAt is RadioButton) {
                val layoutParams = childAt.layoutParams
                (layoutParams as LinearLayout.LayoutParams).marginEnd = SizeUtils.dp2px(left)
                childAt.layoutParams = layoutParams
            }
        }
    }

    /**
     * 切换Fragment
     */
    fun changeFragment(tag: String) {
        // Each call commits a fresh fragment instance via replace, so the previous tab's fragment
        // is discarded rather than reused.
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // An unknown tag leaves mCurrentEffectType unchanged and commits an empty transaction.
        when (tag) {
            "CommunityOfficial" -> {
                mCurrentEffectType = CommunityEffectType.COMMUNITY_OFFICIAL
                fragmentTransaction.replace(mDatabind.flContainer.id, CommunityOfficialFragment())
            }

            "CommunityChoice" -> {
                mCurrentEffectType = CommunityEffectType.COMMUNITY_CHOICE
                fragmentTransaction.replace(mDatabind.flContainer.id, CommunityChoiceFragment())
            }

            "CommunityMine" -> {
                mCurrentEffectType = CommunityEffectType.COMMUNITY_MINE
                fragmentTransaction.replace(mDatabind.flContainer.id, CommunityMineFragment())
            }

            "CommunityHistory" -> {
                mCurrentEffectType = CommunityEffectType.COMMUNITY_HISTORY
                fragmentTransaction.replace(mDatabind.flContainer.id, CommunityHistoryFragment())
            }
        }
        // commit() is asynchronous, so the new fragment is attached after this method returns,
        // while mCurrentEffectType is already updated.
        fragmentTransaction.commit()
        mDatabind.searchCommunityName.switchButton()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.currentSortType.observe(this) {
            // A sort change re-runs the search only when the user is actually searching, meaning
            // the field is focused or holds text.
            if (mDatabind.searchCommunityName.searchEdit.isFocused || !TextUtils.isEmpty(mDatabind.searchCommunityName.searchEdit.text))
            //if isFocused or text has value
                mRequestSoundEffectsVM.searchEqList(deviceName, mSearchText, it, mCurrentEffectType.ordinal)
        }

        mRequestSoundEffectsVM.searchEqList.observe(this) { resultState ->
            parseState(resultState, {
                mViewModel.searchResponse.postValue(it)
                dismissLoading()
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
    }

    companion object {
        /**
         *启动 EffectsCommunityActivity
         */
        @JvmStatic
        fun start(activity: Activity) {
            // Opens the screen without the "isToMy" extra, so the initial tab comes from initRG
            // and the global effect type.
            val intent = Intent(activity, EffectsCommunityActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }

        /**
         * 启动 EffectsCommunityActivity 同时进入我的Fragment
         */
        @JvmStatic
        fun startToMy(activity: Activity) {
            // The extra makes initView open the mine fragment and check rbMine.
            val intent = Intent(activity, EffectsCommunityActivity::class.java).apply {
                putExtra("isToMy", true)
            }
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }
}

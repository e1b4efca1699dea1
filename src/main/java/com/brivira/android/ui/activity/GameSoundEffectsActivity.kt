/*
 * Lists game EQ presets in three tabs, Phone, PC and Switch, with one GameListFragment per tab,
 * created with platform number 1, 2 or 3. The ViewPager and the segment tab layout keep each
 * other's selection in step, and the activity opens on the platform of the game effect in use.
 * Search text goes to the fragment on the visible page. On SPACE II devices a toolbar reset button
 * asks for confirmation, then runs a reset coroutine on the IO dispatcher. Observers of
 * changeGameEffect and resetEffect refresh the current-effect card, and a reset also refreshes
 * every page.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.tablayout.OnTabSelectListener
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.ActivityGameSoundEffectsBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.ui.adapter.GameListPagerAdapter
import com.brivira.android.ui.fragment.GameListFragment
import com.brivira.android.viewmodel.state.GameSoundEffectVM
import com.brivira.lib_base.base.appContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 游戏音效: 按平台(Phone/PC/Switch)分页的游戏EQ列表, 与SPACE II的游戏页共用GameListPagerAdapter和GameListFragment
 */
class GameSoundEffectsActivity : BaseDBActivity<GameSoundEffectVM, ActivityGameSoundEffectsBinding>() {
    /**
     * Assigned at the start of initView; reading it earlier throws because it is lateinit.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao
    private lateinit var mGameListPagerAdapter: GameListPagerAdapter
    /**
     * mDeviceType and mDeviceImages are parallel arrays: index i gives the tab title and the icon,
     * and page i gets GameListFragment.newInstance(i + 1).
     */
    private val mDeviceType = arrayOf("Phone", "PC", "Switch")
    private val mDeviceImages = intArrayOf(R.drawable.ic_effect_type_phone, R.drawable.ic_effect_type_pc, R.drawable.ic_effect_type_switch)
    /**
     * Holds the reset coroutine, which runs in its own scope rather than the activity's, so
     * onDestroy can cancel it.
     */
    private var job: Job? = null

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, GameSoundEffectsActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The DAO and the view model binding are set up before the toolbar, the tabs and the
        // effect card, which all read them.
        mProductEQDataDao = BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mDatabind.viewmodel = mViewModel
        initToolBar()
        initTabLayout()
        // The current effect is rewritten only when the stored type name is valid. A type A with
        // name B gives "A-B". Otherwise currentEffect keeps its earlier value. A null type becomes
        // the text "null" and fails the check.
        if (EffectType.isValidName(mAppGlobalVM.soundEffectType.get().toString())) {
            mViewModel.currentEffect.set("${mAppGlobalVM.soundEffectType.get()}-${mAppGlobalVM.soundEffectName.get()}")
        }
        // Must run after currentEffect is set, because it copies that value onto the card.
        showCurrentEffect()
        // The cast to GameListFragment holds because initTabLayout adds only GameListFragment
        // pages. onSearch is a no-op, so filtering follows each text change.
        mDatabind.searchGameName.setOnTextSearchListener(onTextChanged = {
            (mGameListPagerAdapter.getItem(mDatabind.vp.currentItem) as GameListFragment).searchGame(it)
        }, onSearch = {})
    }

    private fun initToolBar() {
        // The reset icon is passed only on SPACE II; other devices get 0 as the icon resource.
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.eq_game),
            0, { finish() }, if (DeviceInfoHelper.isSPACEII()) R.drawable.ic_effects_reset else 0, {
                // The reset runs only after the user confirms the tip dialog.
                DialogHelper.showTipDialog(StringUtils.getString(R.string.kind_tips), StringUtils.getString(R.string.reset_sound_prompt)) {
                    showLoading(StringUtils.getString(R.string.eq_in_use))
                    // Clears the list selection to -1 before the default EQ command is sent.
                    mViewModel.selectIndex.set(-1)
                    // The gain command is built on the calling thread; only the closure passed as
                    // the block runs on IO.
                    job = CoroutineScope(Dispatchers.IO).launch(
                        block = GameSoundEffectsActivitySetSoundEffectsClosure(
                            CommandProcessingCenter.getTypeCQGain(DeviceInfoHelper.deviceName, Space2Command.DEFAULT_EFFECT_EQ, true, 0),
                            this, Space2Command.DEFAULT_EFFECT_ID, getString(R.string.no_sound_effects), Space2Command.DEFAULT_EFFECT_EQ
                        )
                    )
                }
            })
    }

    private fun initTabLayout() {
        mGameListPagerAdapter = GameListPagerAdapter(supportFragmentManager)
        // With three pages, a limit of 2 keeps all three fragments alive from any page, so the
        // search can reach any of them.
        mDatabind.vp.offscreenPageLimit = 2
        // Page index it (0 to 2) becomes platform number it + 1 (1 to 3).
        repeat(mDeviceType.size) {
            mGameListPagerAdapter.addFragment(GameListFragment.newInstance(it + 1), mDeviceType[it])
        }
        mDatabind.vp.adapter = mGameListPagerAdapter
        mDatabind.segmentTabLayout.setTabData(mDeviceType, mDeviceImages)
        // 打开当前使用的游戏音效所在的平台
        val deviceType = mAppGlobalVM.gameEffectDeviceType.get()
        // Reopens the stored platform only when the effect in use is a game effect and the
        // platform is 1 to 3; otherwise the first tab opens. A stored 3 gives position 2 (Switch);
        // a stored 0 gives Phone.
        val position = if (EffectType.GAME_SOUND_EFFECTS.effectName == mAppGlobalVM.soundEffectType.get() && deviceType in 1..3) deviceType - 1 else 0
        // currentDeviceType is 1-based, matching the platform numbers given to the fragments.
        mViewModel.currentDeviceType.set(position + 1)
        mDatabind.vp.currentItem = position
        mDatabind.segmentTabLayout.currentTab = position
        // Tab taps move the pager, and the pager listener below moves the tab back, so both stay
        // on the same index. Reselecting a tab does nothing.
        mDatabind.segmentTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mDatabind.vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mDatabind.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mDatabind.segmentTabLayout.currentTab = position
                mViewModel.currentDeviceType.set(position + 1)
                // Calls the page fragment's onResume directly on each page change, outside the
                // lifecycle.
                mGameListPagerAdapter.getItem(position).onResume()
            }
        })
    }

    /** 当前音效卡片: 名称和游戏平台 */
    private fun showCurrentEffect() {
        // Copies currentEffect onto the card field. notifyChange forces bound views to re-read
        // effectDeviceType even when its value did not change.
        mViewModel.currentGameEffect.set(mViewModel.currentEffect.get())
        mDatabind.tvEffectType.visibility = mViewModel.effectDeviceTypeVisible.get()
        mViewModel.effectDeviceType.notifyChange()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.changeGameEffect.observeInActivity(this) {
            showCurrentEffect()
        }
        // A reset refreshes the card and calls onResume on every page, not only the visible one.
        mViewModel.resetEffect.observeInActivity(this) {
            showCurrentEffect()
            repeat(mGameListPagerAdapter.count) {
                mGameListPagerAdapter.getItem(it).onResume()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a reset coroutine that is still running, so it cannot touch the activity after it
        // is destroyed.
        job?.cancel()
    }
}

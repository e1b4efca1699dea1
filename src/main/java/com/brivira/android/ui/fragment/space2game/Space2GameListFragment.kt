/*
 * Shows a three-page pager of game lists, one page per device type (Phone, PC, Switch), and keeps
 * a radio group and the pager in step in both directions. The pages and the radio listeners are
 * built once in initView. Each emission of the activity-shared eqDataLiveData then moves both
 * controls to the page for the globally stored device type. When the global sound effect is the
 * "no sound effects" one, or is not a game effect, it also calls onResume on each page fragment.
 */
package com.brivira.android.ui.fragment.space2game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBFragment
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.FragmentSpace2GameListBinding
import com.brivira.android.ui.activity.GameSoundEffectsActivity
import com.brivira.android.ui.adapter.GameListPagerAdapter
import com.brivira.android.ui.fragment.GameListFragment
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.SapceIIGameVM
import com.brivira.android.viewmodel.state.Space2GameListVM
import com.brivira.lib_base.base.appContext
import kotlinx.coroutines.Job

class Space2GameListFragment  : BaseDBFragment<Space2GameListVM,FragmentSpace2GameListBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, GameSoundEffectsActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity,intent)
        }

        /**
         * The device type goes into the arguments bundle under the key "deviceType".
         */
        fun newInstance(deviceType: Int) : Space2GameListFragment{
            val args = Bundle().apply {
                putInt("deviceType",deviceType)
            }
            return Space2GameListFragment().apply {
                arguments = args
            }
        }

    }

    private var job: Job? = null

    private lateinit var mGameListPagerAdapter: GameListPagerAdapter


    /**
     * Assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao

    private val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()

    private val mDeviceType = arrayOf("Phone", "PC", "Switch")
    private val mDeviceImages = intArrayOf(R.drawable.ic_effect_type_phone, R.drawable.ic_effect_type_pc, R.drawable.ic_effect_type_switch)

    /**
     * Activity-scoped, so this instance is shared with other fragments hosted by the same
     * activity.
     */
    private val mSapceIIGameVM: SapceIIGameVM by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mProductEQDataDao = BriviRaDataBase.getDatabase(appContext).productEQDataDao()
        mDatabind.viewmodel = mViewModel
        initTabLayout()
        initData()
    }

    private fun initTabLayout(){
        mGameListPagerAdapter = GameListPagerAdapter(childFragmentManager)

        // With three pages, a limit of 2 keeps every page alive whichever one is showing.
        mDatabind.vp.offscreenPageLimit = 2

        // Each page gets a 1-based device type and its index as title, e.g. index 0 gives type 1
        // and title "0", index 2 gives type 3.
        repeat(mDeviceType.size) {
            mGameListPagerAdapter.addFragment(GameListFragment.newInstance(it+1),it.toString())
        }
        mDatabind.vp.adapter = mGameListPagerAdapter
        // This listener and the page listener below drive each other, so tapping a button or
        // swiping both leave the two controls agreeing.
        mDatabind.rgGameType.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_phone -> mDatabind.vp.currentItem = 0
                R.id.rb_pc -> mDatabind.vp.currentItem = 1
                R.id.rb_switch -> mDatabind.vp.currentItem = 2
            }
        }


        mDatabind.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                rgGamePositionCheck(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })




    }

    /**
     * Positions outside 0..2 leave the radio group as it is.
     */
    private fun rgGamePositionCheck(position: Int){
        when(position){
            0->mDatabind.rgGameType.check(R.id.rb_phone)
            1->mDatabind.rgGameType.check(R.id.rb_pc)
            2->mDatabind.rgGameType.check(R.id.rb_switch)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mSapceIIGameVM.eqDataLiveData.observeInFragment(this) {

            // Device types are 1-based, pager pages are 0-based
            val deviceType = mAppGlobalVM.gameEffectDeviceType.get()
            // For example, a stored type of 3 selects page 2 (Switch); zero or a negative value
            // falls back to page 0.
            if (deviceType>0){

                mDatabind.vp.currentItem = deviceType-1

                rgGamePositionCheck(deviceType-1)

            }else{
                mDatabind.vp.currentItem = 0
                rgGamePositionCheck(0)
            }

            // Calls onResume directly on the fragment the adapter returns for each position,
            // outside the normal lifecycle.
            if (mAppGlobalVM.soundEffectName.get() == getString(R.string.no_sound_effects)
                || mAppGlobalVM.soundEffectType.get() != EffectType.GAME_SOUND_EFFECTS.effectName) {
                repeat(mGameListPagerAdapter.count) {
                    mGameListPagerAdapter.getItem(it).onResume()
                }
            }
        }
    }

}

/*
 * Shows a screen where each earbud gets a list of three mode entries that the user can toggle on
 * and off. It asks the earphone for its current setting on an IO coroutine and shows a loading
 * dialog until the reply arrives. Raw device data from the global view model is passed to
 * CommandProcessingCenter. The leftRightMode observer turns the per-ear numeric codes into check
 * patterns on the two adapters. On save, the patterns are turned back into codes and sent, and the
 * transparentNoiseReductionCallback observer reports success or failure with a toast.
 */
package com.brivira.android.ui.activity.bluetooth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.setHelpInfo
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.TransparentNoiseReductionBean
import com.brivira.android.databinding.ActivityTransparentNoiseReductionSettingBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.ui.adapter.TransparentNoiseReductionAdapter
import com.brivira.android.viewmodel.state.TransparentNoiseReductionSettingVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransparentNoiseReductionSettingActivity : BaseDBActivity<TransparentNoiseReductionSettingVM
        , ActivityTransparentNoiseReductionSettingBinding>() {


    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, TransparentNoiseReductionSettingActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    val mNoiseReductionMode = ArrayList<TransparentNoiseReductionBean>()
    // Each ear has its own backing list, so toggling an entry for one ear never changes the other
    // ear's entries.
    val mLeftNoiseReductionMode = ArrayList<TransparentNoiseReductionBean>()
    val mRightNoiseReductionMode = ArrayList<TransparentNoiseReductionBean>()

    // Created empty and filled later by setList in initSrvLeftEar; lazy so the adapter exists the
    // first time either the view setup or an observer touches it.
    private val mLeftTransparentNoiseReductionAdapter by lazy {
        TransparentNoiseReductionAdapter(ArrayList())
    }
    private val mRightTransparentNoiseReductionAdapter by lazy {
        TransparentNoiseReductionAdapter(ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolBar()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        initSrvLeftEar()
        initSrvRightEar()

        // The dialog stays up until the leftRightMode observer calls dismissLoading; if the device
        // never replies, it is not dismissed here.
        showLoading(StringUtils.getString(R.string.reading_data))
        lifecycleScope.launch(Dispatchers.IO) {
            MinoCommand.getDenoiseTransparencyFun()
        }

        mDatabind.tvHelpInfo.setHelpInfo(R.string.mino_transparency_denoise_tip)
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar
                .initBoldClose(StringUtils.getString(R.string.mino_transparency_denoise_setting)
                ) {
                    finish()
                }
    }

    private fun initSrvLeftEar() {
        initList(mLeftNoiseReductionMode)
        mDatabind.srvLeftEar.init(LinearLayoutManager(this), mLeftTransparentNoiseReductionAdapter
        )
        mLeftTransparentNoiseReductionAdapter.setList(mLeftNoiseReductionMode)
        // A tap only flips isSelected in memory and redraws that row; nothing is sent to the
        // earphone until saveSetting runs.
        mLeftTransparentNoiseReductionAdapter.setOnItemClickListener { _, _, position ->
            mLeftTransparentNoiseReductionAdapter.data[position].isSelected =
                    !mLeftTransparentNoiseReductionAdapter.data[position].isSelected
            mLeftTransparentNoiseReductionAdapter.notifyItemChanged(position)
        }
    }

    private fun initSrvRightEar() {
        initList(mRightNoiseReductionMode)
        mDatabind.srvRightEar.init(LinearLayoutManager(this), mRightTransparentNoiseReductionAdapter
        )
        mRightTransparentNoiseReductionAdapter.setList(mRightNoiseReductionMode)
        mRightTransparentNoiseReductionAdapter.setOnItemClickListener { _, _, position ->
            mRightTransparentNoiseReductionAdapter.data[position].isSelected =
                    !mRightTransparentNoiseReductionAdapter.data[position].isSelected
            mRightTransparentNoiseReductionAdapter.notifyItemChanged(position)
        }
    }

    // Appends exactly three entries in a fixed order: index 0 close, index 1 transparency, index 2
    // denoise. updateModeList and getValueModeFromSelection both depend on this index order and on
    // the count of three. Calling this twice on the same list would give six entries, and
    // getValueModeFromSelection would then always return 0.
    private fun initList(list: ArrayList<TransparentNoiseReductionBean>) {
        list.add(
                TransparentNoiseReductionBean(
                        R.drawable.ic_close_mode_checked, R.string.mino_transparency_denoise_colse,
                        R.string.mino_transparency_denoise_colse_tip, false
                )
        )

        list.add(
                TransparentNoiseReductionBean(
                        R.drawable.ic_bridge_mode_checked, R.string.mino_transparency,
                        R.string.mino_transparency_tip, false
                )
        )

        list.add(
                TransparentNoiseReductionBean(
                        R.drawable.ic_noise_reduction_checked, R.string.mino_denoise,
                        R.string.mino_denoise_tip, false
                )
        )
    }

    override fun createObserver() {
        super.createObserver()
        // Every payload received from the device is handed to the shared parser for the earphone
        // protocol.
        mAppGlobalVM.deviceReviceData.observeInActivity(this) {
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }

        // Fires with both ears' codes at once; both lists are refreshed before the loading dialog
        // is closed.
        mAppGlobalVM.leftRightMode.observeInActivity(this) {
            updateModeList(true, it.leftValue, mLeftTransparentNoiseReductionAdapter)
            updateModeList(false, it.rightValue, mRightTransparentNoiseReductionAdapter)
            dismissLoading()
        }

        // Reports the result of a save started in saveSetting; true shows the saved message, false
        // shows the failure message.
        mAppGlobalVM.transparentNoiseReductionCallback.observeInActivity(this) {
            dismissLoading()
            if (it) {
                CustomToast.show(StringUtils.getString(R.string.setting_save))
            } else {
                CustomToast.show(StringUtils.getString(R.string.save_fail))
            }
        }
    }

    private fun updateModeList(isLeft: Boolean
                               , valueMode: Int
                               , adapter: TransparentNoiseReductionAdapter) {

        // Maps a device code to on/off flags for indexes close, transparency, denoise. For
        // example, 2 gives close and transparency on and denoise off, and 4 gives transparency and
        // denoise on. Code 0 depends on the ear: on the left it gives the same pattern as 1, and
        // on the right the same as 2. Any other code returns early and leaves the list unchanged.
        val selection = when (valueMode) {
            1 -> listOf(true, false, true)
            0 -> {
                if (isLeft) listOf(true, false, true) else listOf(true, true, false)
            }

            2 -> listOf(true, true, false)
            3 -> listOf(true, true, true)
            4 -> listOf(false, true, true)
            else -> return
        }

        selection.forEachIndexed { index, isSelected ->
            adapter.data.getOrNull(index)?.isSelected = isSelected
        }

        adapter.notifyDataSetChanged()
    }

    // Reverses updateModeList by building the list of flags and matching it against the known
    // patterns. For example, left [on, off, on] gives 0, while the same pattern on the right gives
    // 1. Right [on, on, off] gives 0, while on the left it gives 2. As a result, a left ear
    // reported as 1 is written back as 0.
    private fun getValueModeFromSelection(isLeft: Boolean
                                          , list: List<TransparentNoiseReductionBean>): Int {
        val selection = ArrayList<Boolean>()
        list.forEach {
            selection.add(it.isSelected)
        }

        // Any list that is not exactly three entries long falls back to code 0.
        if (selection.size != 3) {
            return 0
        }

        val result = when (selection) {
            listOf(true, false, true) -> {
                if (isLeft && selection == listOf(true, false, true)) {
                    0
                } else {
                    1
                }
            }

            listOf(true, true, false) -> {
                if (!isLeft && selection == listOf(true, true, false)) {
                    0
                } else {
                    2
                }
            }

            listOf(true, true, true) -> 3
            listOf(false, true, true) -> 4
            else -> 0
        }

        return result
    }

    inner class ProxyClick {

        /**
         * Expands or collapses the left list and sets the arrow's selected state to match, so the
         * arrow drawable can show whether the list is open.
         */
        fun leftEar() {
            if (mDatabind.srvLeftEar.visibility == View.GONE) {
                mDatabind.srvLeftEar.visibility = View.VISIBLE
                mDatabind.ivLeftEarArrow.isSelected = true
            } else {
                mDatabind.srvLeftEar.visibility = View.GONE
                mDatabind.ivLeftEarArrow.isSelected = false
            }
        }

        fun rightEar() {
            if (mDatabind.srvRightEar.visibility == View.GONE) {
                mDatabind.srvRightEar.visibility = View.VISIBLE
                mDatabind.ivRightEarArrow.isSelected = true
            } else {
                mDatabind.srvRightEar.visibility = View.GONE
                mDatabind.ivRightEarArrow.isSelected = false
            }
        }

        fun saveSetting() {
            // Both adapters must pass isMinimumSelectNum; otherwise an error toast is shown and no
            // command is built or sent.
            if (mLeftTransparentNoiseReductionAdapter.isMinimumSelectNum()
                    && mRightTransparentNoiseReductionAdapter.isMinimumSelectNum()
            ) {
                val leftCmd = getValueModeFromSelection(
                        true
                        , mLeftTransparentNoiseReductionAdapter.data
                )

                val rightCmd = getValueModeFromSelection(
                        false
                        , mRightTransparentNoiseReductionAdapter.data
                )
                // The write goes out on an IO coroutine; its outcome arrives later through
                // transparentNoiseReductionCallback, not as a return value.
                lifecycleScope.launch(Dispatchers.IO) {
                    MinoCommand.setDenoiseTransparencyFun(leftCmd, rightCmd)
                }
            } else {
                CustomToast.show(
                        StringUtils.getString(R.string.save_noise_setting_error)
                        , iconType = CustomToast.IconType.ERROR
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // The save-result observer is detached once the activity finishes, so a late reply no
        // longer shows a toast for this screen.
        mAppGlobalVM.transparentNoiseReductionCallback.removeObservers(this)
    }
}

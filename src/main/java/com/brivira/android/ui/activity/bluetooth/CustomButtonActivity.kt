/*
 * Lets the user choose which earphone gesture drives each of six media functions, then turns that
 * choice into a command string and posts it to the shared send LiveData in mAppGlobalVM. Opening
 * the screen shows a loading state and calls loadCustomButtonData on an IO coroutine; the
 * customButtonSet observer then fills the ViewModel labels and dismisses loading. Each ProxyClick
 * handler opens a popup, and a selection edits the shared CustomButtonBean in place and reposts
 * it, which refreshes the labels. Saving builds a command whose layout depends on the device
 * series, checks it for repeated gesture codes, and asks for confirmation before sending when it
 * finds any.
 */
package com.brivira.android.ui.activity.bluetooth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.setHelpInfo
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.dialog.CustomButtonPopup
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.GeneralTipsDialog
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.ButtonInfoBean
import com.brivira.android.data.CustomButtonBean
import com.brivira.android.databinding.ActivityCustomButtonBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.viewmodel.state.CustomButtonVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomButtonActivity : BaseDBActivity<CustomButtonVM, ActivityCustomButtonBinding>() {

    /**
     * Bound to the layout as the click handler. Each gesture method passes the current
     * ButtonInfoBean and a setter lambda that names which CustomButtonBean field the popup's
     * selection overwrites.
     */
    inner class ProxyClick {

        fun palyPause() {
            // If the global set or this field is null, showBottomSelect returns and no popup
            // opens.
            showBottomSelect(mAppGlobalVM.customButtonSet?.value?.playPauseButton) { customButtonBean, buttonInfo ->
                customButtonBean.playPauseButton = buttonInfo
            }

        }

        fun previousSong() {
            showBottomSelect(mAppGlobalVM.customButtonSet?.value?.previousButton) { customButtonBean, buttonInfo ->
                customButtonBean.previousButton = buttonInfo
            }

        }

        fun nextSong() {
            showBottomSelect(mAppGlobalVM.customButtonSet?.value?.nextButton) { customButtonBean, buttonInfo ->
                customButtonBean.nextButton = buttonInfo
            }
        }

        fun volumeIncrease() {
            showBottomSelect(mAppGlobalVM.customButtonSet?.value?.voiceAddButton) { customButtonBean, buttonInfo ->
                customButtonBean.voiceAddButton = buttonInfo
            }

        }

        fun volumeDown() {
            showBottomSelect(mAppGlobalVM.customButtonSet?.value?.voiceReduceButton) { customButtonBean, buttonInfo ->
                customButtonBean.voiceReduceButton = buttonInfo
            }

        }

        fun voiceAssistant() {
            showBottomSelect(mAppGlobalVM.customButtonSet?.value?.voiceAssistantButton) { customButtonBean, buttonInfo ->
                customButtonBean.voiceAssistantButton = buttonInfo
            }
        }

        /**
         * Only updates the ViewModel flag. echoCustomButtonSetConvertCommand reads it later when
         * the command is built.
         */
        var onRepairEnableListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.isRepairEnable.set(isChecked)

        }

        fun transparencyDenoiseSetting() {
            TransparentNoiseReductionSettingActivity.start(this@CustomButtonActivity)
        }

        fun saveSetting() {
            // The duplicate check runs on this same string, so what is checked is exactly what
            // gets posted.
            val customButtonCommand: String = customButtonSetConvertCommand()
            // 指令检测重复
            if (customButtonIsDuplicate(customButtonCommand)) {
                // The command is sent only if the user confirms this dialog. With no duplicates it
                // is sent straight away in the else branch.
                DialogHelper.showTipDialog(
                    StringUtils.getString(R.string.kind_tips),
                    StringUtils.getString(R.string.key_prompt)
                ) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // postValue is the LiveData call that may be made from the IO dispatcher.
                        // The actual send happens in whatever observes deviceSendData.
                        mAppGlobalVM.deviceSendData?.postValue(customButtonCommand)
                    }
                }

            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    mAppGlobalVM.deviceSendData?.postValue(customButtonCommand)
                }
            }
        }

        /**
         * 判断自定义按键是否重复
         * @param customButtonCommand 自定义按键指令
         * @return true：重复 false：不重复
         */
        fun customButtonIsDuplicate(customButtonCommand: String): Boolean {
            // Each 31, 32 or 33 is replaced by two codes before comparison. For example, "31 11"
            // becomes "11 21 11", which repeats 11 and counts as a duplicate.
            if (DeviceInfoHelper.isMinoSeries()) {
                return minoHasDuplicates(customButtonCommand.replace("31".toRegex(), "11 21").replace("32".toRegex(), "12 22").replace("33".toRegex(), "13 23"))
            }
            // ECHO ignores the command string and compares the button values read straight from
            // the shared bean.
            if (DeviceInfoHelper.isECHO()) return echoHasDuplicates();
            if (DeviceInfoHelper.isREVO()) {
                // REVO first rewrites "03" pairs into two pairs, then looks for a repeated pair.
                return revoHasDuplicateParts(revoCustomButtonCommandTransform(customButtonCommand))
            }
            // Any other device is never reported as having duplicates.
            return false
        }


        fun showRepairEnableTip() {
            DialogHelper.showOnlyConfirmTipDialog(
                StringUtils.getString(R.string.kind_tips),
                StringUtils.getString(R.string.re_pair_tip_line1) + "\n" + StringUtils.getString(R.string.re_pair_tip_line2) + "\n" + StringUtils.getString(R.string.re_pair_tip_line3)
            )
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        initToolBar()

        // Dismissed by the customButtonSet observer in createObserver once data arrives.
        showLoading(StringUtils.getString(R.string.reading_data))

        lifecycleScope.launch(Dispatchers.IO) {
            loadCustomButtonData()
        }
        // Mino shows the transparency card and hides re-pair. REVO hides both cards. Every other
        // device shows only re-pair.
        if (DeviceInfoHelper.isMinoSeries()) {
            mDatabind.cvRepair.visibility = View.GONE
            mDatabind.cvTransparencyDenoiseSetting.visibility = View.VISIBLE
        } else {
            if (DeviceInfoHelper.isREVO()) {
                mDatabind.cvRepair.visibility = View.GONE
            } else {
                mDatabind.cvRepair.visibility = View.VISIBLE
            }
            mDatabind.cvTransparencyDenoiseSetting.visibility = View.GONE
        }
        mDatabind.tvHelpInfo.setHelpInfo(R.string.tip_common)
    }

    /**
     * 初始化标题栏
     */
    private fun initToolBar() {
        // The right icon resets to defaults, but only after the confirmation dialog.
        // resetDefaultSettings runs on IO.
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.custom_button),
            onBack = { finish() }, rightImg = R.drawable.ic_effects_reset, onRight = {
                showTipDialog(
                    StringUtils.getString(R.string.kind_tips),
                    StringUtils.getString(R.string.reset_default_settings)
                ) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        resetDefaultSettings()
                    }
                }
            })
    }

    private fun minoHasDuplicates(input: String): Boolean {
        // Tokens are split on single spaces and "00" tokens are ignored. A repeat makes the set
        // smaller than the list: "11 00 00 12" gives [11, 12] and is not a duplicate.
        val values = input.split(" ").filter { it != "00" }
        return (values.size != values.toSet().size)
    }

    private fun echoHasDuplicates(): Boolean {
        val values = mutableListOf<String>()
        // A null bean or value becomes the text "null" through toString.
        values.add((mAppGlobalVM.customButtonSet?.value)?.previousButton?.value.toString())
        values.add((mAppGlobalVM.customButtonSet?.value)?.playPauseButton?.value.toString())
        values.add((mAppGlobalVM.customButtonSet?.value)?.nextButton?.value.toString())
        values.add((mAppGlobalVM.customButtonSet?.value)?.voiceAddButton?.value.toString())
        values.add((mAppGlobalVM.customButtonSet?.value)?.voiceAssistantButton?.value.toString())

        val processedValues = mutableListOf<String>()

        for (value in values) {
            // 如果字符长度不超过 5，直接保留
            if (value.length <= 5) {
                processedValues.add(value)
            } else {
                // 否则按照两个一组进行拆解
                val pairs = splitIntoPairs(value)
                processedValues.addAll(pairs)
            }
        }

        return processedValues.distinct().size != processedValues.size
    }

    fun buttonEnable(hexValue: String): String {
        // The leading space lets the result be appended directly after a key, as in "01" + " 01".
        return if (hexValue.isEmpty()) " 00" else " 01"
    }

    // 根据 HexValue 的长度决定前缀
    fun hexValueLength(hexValue: String): String {
        // Counts space-separated tokens. "11" gives 1 token and " 00"; "11 21" gives 2 and " 01";
        // "11 21 12 22" gives 4 and " 02".
        return when (hexValue.split(" ").size) {
            0 -> " 00"
            2 -> " 01"
            4 -> " 02"
            else -> " 00"
        }
    }

    fun splitIntoPairs(input: String): List<String> {
        // Groups tokens two at a time. An odd count leaves the last token alone, so "11 21 12"
        // gives "11 21" and "12".
        return input.split(" ").chunked(2).map { it.joinToString(" ") }
    }

    // REVO
    fun revoHasDuplicateParts(data: String): Boolean {
        val parts = data.split(" ")
        // 确保 parts 的数量是偶数
        val endIndex = if (parts.size % 2 == 0) {
            parts.size
        } else {
            parts.size - 1
        }
        val seen = mutableSetOf<String>()

        for (i in 0 until endIndex step 2) {
            if (i + 1 < parts.size) {
                val pair = "${parts[i]} ${parts[i + 1]}"
                // Pairs of "00 00" are skipped, so several such pairs never count as a repeat.
                // Example: "01 11 02 11" yields "01 11" and "02 11", so it returns false.
                if (pair == "00 00") {
                    continue
                }
                if (pair in seen) {
                    return true // 发现重复组合
                }
                seen.add(pair)
            }
        }
        return false // 未发现重复组合
    }

    private fun customButtonSetConvertCommand(): String {
        // Mino and REVO share the same layout. An unknown device gets an empty string.
        if (DeviceInfoHelper.isMinoSeries()) {
            return minoCustomButtonSetConvertCommand()
        }
        if (DeviceInfoHelper.isECHO()) {
            return echoCustomButtonSetConvertCommand()
        }
        if (DeviceInfoHelper.isREVO()) {
            return minoCustomButtonSetConvertCommand()
        }
        return ""
    }


    /**
     * Writes the six values in a fixed order (previous, play/pause, next, volume up, volume down,
     * assistant), separated by single spaces. A missing value adds an empty string, which leaves
     * two adjacent spaces.
     */
    private fun minoCustomButtonSetConvertCommand(): String {
        with(mAppGlobalVM.customButtonSet?.value) {
            if (null == this) {
                return ""
            }
            val customButtonCommand = StringBuilder()
            customButtonCommand.append("${this.previousButton?.value ?: ""} ")
            customButtonCommand.append("${this.playPauseButton?.value ?: ""} ")
            customButtonCommand.append("${this.nextButton?.value ?: ""} ")
            customButtonCommand.append("${this.voiceAddButton?.value ?: ""} ")
            customButtonCommand.append("${this.voiceReduceButton?.value ?: ""} ")
            customButtonCommand.append("${this.voiceAssistantButton?.value ?: ""}")
            return customButtonCommand.toString()
        }
    }

    private fun echoCustomButtonSetConvertCommand(): String {
        with(mAppGlobalVM.customButtonSet?.value) {
            if (null == this) {
                return ""
            }
            // This order (play/pause, volume up, volume down, previous, next, assistant) is used
            // for both loops below.
            val list = listOf<ButtonInfoBean?>(
                this.playPauseButton,
                this.voiceAddButton,
                this.voiceReduceButton,
                this.previousButton,
                this.nextButton,
                this.voiceAssistantButton
            )
            // Copies the switch state into the shared bean as a side effect, without reposting it.
            this.repairFunction = mViewModel.isRepairEnable.get()
            val customButtonCommand = StringBuilder()
            list.forEach {
                // First section: each button's key followed by " 01" if it has a value, else "
                // 00". For example, key "01" with value "11 21" gives "01 01 ".
                customButtonCommand.append("${it?.key ?: ""}${buttonEnable(it?.value ?: "")}").append(" ")
            }
            // The middle section carries the re-pair flag between two "06" tokens.
            customButtonCommand.append("06 ${if (this.repairFunction) "01 " else "00 "}06 ")
            list.forEach {
                var value = it?.value ?: ""
                if (TextUtils.isEmpty(value)) {
                    // An empty value is sent as "04 00". Each value is followed by its key, so key
                    // "01" with value "11 21" gives "11 21 01 ".
                    value = "04 00"
                }
                LogUtils.d("保存命令拆分", "$value ${it?.key ?: ""}")
                customButtonCommand.append("$value ${it?.key ?: ""} ")
            }
            LogUtils.d("保存命令", customButtonCommand.toString())
            return customButtonCommand.toString()
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Fires on the first load and again after every repost from showBottomSelect. Each label
        // is the button's earphonePosition text followed by its earphoneOperation text.
        mAppGlobalVM.customButtonSet?.observeInActivity(this) {
            mViewModel.previousSong.set(it.previousButton.earphonePosition + it.previousButton.earphoneOperation)
            mViewModel.palyPause.set(it.playPauseButton.earphonePosition + it.playPauseButton.earphoneOperation)
            mViewModel.nextSong.set(it.nextButton.earphonePosition + it.nextButton.earphoneOperation)
            mViewModel.volumeIncrease.set(it.voiceAddButton.earphonePosition + it.voiceAddButton.earphoneOperation)
            mViewModel.volumeDown.set(it.voiceReduceButton.earphonePosition + it.voiceReduceButton.earphoneOperation)
            mViewModel.voiceAssistant.set(it.voiceAssistantButton.earphonePosition + it.voiceAssistantButton.earphoneOperation)
            mViewModel.isRepairEnable.set(it.repairFunction)
            dismissLoading()
        }
        mAppGlobalVM.deviceReviceData?.observeInActivity(this) {
            // The !! throws if a null is ever posted to deviceReviceData.
            CommandProcessingCenter.bluetoothEarphoneParse(it!!)
        }
        mAppGlobalVM.eqDataSetCallback?.observeInActivity(this) {
            // Skips the dialog and toast while the activity is closing.
            if (isFinishing) return@observeInActivity
            dismissLoading()
            if (it) {
                CustomToast.show(StringUtils.getString(R.string.setting_save))
            } else {
                CustomToast.show(StringUtils.getString(R.string.save_fail))
            }
        }

    }


    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // The launch itself is delegated to ActivityJumpUtil.
            val intent = Intent(activity, CustomButtonActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    // 弹框显示

    private fun showTipDialog(title: String, tip: String, confirmAction: () -> Unit) {
        // Both the dialog and the popup use the top activity rather than this one. Back and
        // outside touches do not dismiss it, and its title, tip and confirm listener are set after
        // show().
        val dialog = GeneralTipsDialog(ActivityUtils.getTopActivity())
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog).show()
        dialog.setTitle(title).setTip(tip).setOnConfirmClickListener {
            confirmAction()
        }
    }

    private fun showBottomSelect(buttonInfo: ButtonInfoBean?, propertySetter: (CustomButtonBean, ButtonInfoBean) -> Unit) {
        // A null field means no current selection to show, so no popup opens.
        if (buttonInfo == null) {
            return
        }
        val popupView = CustomButtonPopup(this, buttonInfo)
        popupView.setOnSelectedListener(object : CustomButtonPopup.OnSelectedListener {
            override fun onSelected(buttonInfo: ButtonInfoBean) {
                // 将选中的按键写回全局配置
                mAppGlobalVM.customButtonSet?.value?.let {
                    propertySetter(it, buttonInfo)
                    mAppGlobalVM.customButtonSet?.postValue(it)
                }
            }
        })

        // The popup is destroyed on dismiss, so each tap builds a new CustomButtonPopup.
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(popupView)
            .show()
    }

    // REVO
    private fun revoCustomButtonCommandTransform(customButtonCommand: String): String {
        val parts = customButtonCommand.split(" ")
        val result = mutableListOf<String>()
        var i = 0
        while (i < parts.size) {
            // Reads tokens as property/value pairs. A "03" pair becomes "01 v 02 v", and any other
            // pair is copied unchanged.
            if (i + 1 < parts.size) { // 确保属性和值成对存在
                val property = parts[i]
                val value = parts[i + 1]
                // Example: "03 11 04 12" becomes "01 11 02 11 04 12".
                if (property == "03") { // 特别处理 03 属性
                    result.add("01") // 添加 01
                    result.add(value) // 添加后续值
                    result.add("02") // 添加 02
                    result.add(value) // 再次添加相同值
                } else {
                    // 默认处理
                    result.add(property)
                    result.add(value)
                }
                i += 2 // 跳过已处理的属性和值
            } else {
                // 如果没有成对的值，直接添加属性
                result.add(parts[i])
                i++
            }
        }

        return result.joinToString(" ")
    }

}

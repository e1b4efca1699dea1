/*
 * Runs a screen for editing a custom equalizer. It parses a space-separated EQ string from the
 * global view model into gain, frequency and Q rows, shows them in a list where each value is
 * edited through a range-limited dialog, and redraws a response curve after every change. The
 * adapter rows and the three parallel float arrays are matched by index and must change together.
 * convertEQData rebuilds the string from the adapter, and isChangeEQData compares that string with
 * the snapshot taken after the list is first filled. Device checks choose the value ranges,
 * whether the DAC bar shows, and which background coroutine applies the settings.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.app.ext.init
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.ext.setCardViewConstraintMaxHeight
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.CustomizeEffectHelper
import com.brivira.android.app.util.SoundEffectHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.FreqGainQSettingDialog
import com.brivira.android.app.widget.dialog.SubmitEffectConfigurationDialog
import com.brivira.android.app.widget.item.VerticalDividerDecoration
import com.brivira.android.app.widget.seekbar.DACSeekBarView
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.FreqGainQBean
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.databinding.ActivityCustomizeEffectsBinding
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.adapter.FreqGainQAdapter
import com.brivira.android.viewmodel.request.RequestSoundEffectsVM
import com.brivira.android.viewmodel.state.CustomizeEffectsVM
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.ext.parseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 功能描述：自定义音效
 */
class CustomizeEffectsActivity : BaseDBActivity<CustomizeEffectsVM, ActivityCustomizeEffectsBinding>() {

    /**
     * Set in initView before any other setup, so updateEqData must not run before initView.
     */
    lateinit var mProductEQDataDao: ProductEQDataDao

    internal val mRequestSoundEffectsVM: RequestSoundEffectsVM by viewModels()

    private var job: Job? = null

    /**
     * Passed to the curve calculation as an extra term, and appended as the last token of the EQ
     * string on TTGK protocol devices.
     */
    internal var dacOffset = 0  // 音量偏移量

    /**
     * Set only in setSoundEffects, and returned to the caller through finish as the
     * RETRIEVE_AGAIN_EQ_DATA extra.
     */
    internal var mIsRetrieveAgainEqData = false //是否再次获取过EQ数值（为true时说明EQ发生过过修改）

    /**
     * The three arrays feed the curve, and index i of each matches adapter row i. These twelve
     * default points are drawn until parseEQData or the echo list observer replaces them.
     */
    private var simulatedFreqs: FloatArray = floatArrayOf(20f, 100f, 250f, 500f, 1000f, 5000f, 10000f, 16000f, 70f, 80f, 20f, 100f)
    private var simulatedGains: FloatArray = floatArrayOf(2.0f, 4.0f, -3.0f, 1.0f, -2.0f, -1.0f, 3.0f, 5.0f, 0f, 0f, 0f, 0f)
    private var simulatedQs: FloatArray = floatArrayOf(0.7f, 1.0f, 0.9f, 0.8f, 0.6f, 1.2f, 0.75f, 3.0f, 0.1f, 0.1f, 0.1f, 0.1f)

    internal val mFreqGainQAdapter by lazy { FreqGainQAdapter(ArrayList()) }

    /**
     * Format is repeated triples of gain, frequency and Q, separated by single spaces, with a
     * trailing DAC token on TTGK protocol devices.
     */
    internal var mEqData = ""              // 定制音效要保存的 mEqData 字符串
    private var mOriginalEqData = ""       // 页面初始化时的数据 用来判断数据是否发生改变

    /**
     * Defaults used when initRang matches neither device family: 30 to 20000 Hz, gain -12 to 12, Q
     * 0.1 to 10. The dialogs read these values when a row is clicked.
     */
    var mFreqRangTip = R.string.freq_rang
    var mGainRangTip = R.string.typec_gain_rang
    var mQRangTip = R.string.typec_q_rang

    var mMinFreq = 30
    var mMaxFreq = 20000

    var mMinGain = -12
    var mMaxGain = 12

    var mMinQ = 0.1
    var mMaxQ = 10


    /**
     * Order matters here: initFreqGainQList runs parseEQData, which fills the simulated arrays and
     * dacOffset, so the list must be set up before the chart draws from them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //数据库
        val database = BriviRaDataBase.getDatabase(appContext)
        mProductEQDataDao = database.productEQDataDao()

        //DataBinding
        mDatabind.click = ProxyClick()

        //获取EQ值
        mEqData = mAppGlobalVM.soundEffectEqData.get()
        // Starts on the IO dispatcher and is tied to the activity lifecycle, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = CustomizeEffectsActivityInitViewClosure())

        //TOOLBAR
        initToolBar()

        //频率，增益和Q范围
        initRang()

        //DAC
        initDacSeekBar()

        //频率，增益和Q列表
        initFreqGainQList()

        //图表
        initEffectLineChart()
        // Draws the same curve that initEffectLineChart just produced, using the same inputs.
        updateCurve()

        //ECHO隐藏社区
        if (DeviceInfoHelper.isECHO()) {
            // Hides both the community entry and the submit button on ECHO devices.
            mDatabind.tvEffectCommunity.visibility = View.GONE
            mDatabind.gcvEffectSubmit.visibility = View.GONE
        }
        //动态计算
        dynamicCalculation()
    }

    /**
     * The nested posts run only after both the chart and the button bar are laid out. The card's
     * maximum height is the gap between the chart's bottom and the buttons' top, minus the DAC bar
     * height when it is visible, minus 40dp. For example, with the chart bottom at 800, the
     * buttons top at 1600, a DAC bar of 200 and 40dp equal to 120 px, the result is 480.
     */
    private fun dynamicCalculation() {
        mDatabind.TTGKCustomLineChartView.post {
            mDatabind.llBottomButton.post {
                val graph = mDatabind.TTGKCustomLineChartView.bottom
                val space = mDatabind.llBottomButton.top - graph
                val dac = if (mDatabind.llDac.visibility == View.VISIBLE) SizeUtils.getMeasuredHeight(mDatabind.llDac) else 0
                val value = space - dac - SizeUtils.dp2px(40f)
                runOnUiThread {
                    mDatabind.cvSrv.setCardViewConstraintMaxHeight(value)
                }
            }
        }
    }

    /**
     * Shows the DAC bar only for TTGK protocol, RITA, REVO and SOVA devices. RITA gets a range of
     * -12 to +3, REVO gets -10 to +3, and other devices keep the view's own range.
     */
    private fun initDacSeekBar() {
        // 初始化DAC SeekBar
        var isDnyEPName = false
        if (DeviceInfoHelper.isTTGKProtocolDevice() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isREVO() || DeviceInfoHelper.isSOVA()) {
            isDnyEPName = true
        }
        var bluetoothDAC = false
        if (DeviceInfoHelper.isRITA() || DeviceInfoHelper.isREVO() || DeviceInfoHelper.isSOVA()) bluetoothDAC = true
        if (isDnyEPName) {
            mDatabind.llDac.visibility = View.VISIBLE
            if (DeviceInfoHelper.isRITA())
                mDatabind.dacSeekbarView.setDACRange(-12, +3)
            else if (DeviceInfoHelper.isREVO())
                mDatabind.dacSeekbarView.setDACRange(-10, +3)
            mDatabind.dacSeekbarView.setOnDACChangeListener(object :
                DACSeekBarView.OnDACChangeListener {
                override fun onDACChanged(progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch() {
                }

                // Only the release of the bar acts, so dragging does not send a value at every
                // step.
                override fun onStopTrackingTouch(progress: Int) {
                    dacOffset = progress
                    if (bluetoothDAC) {
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = CustomizeEffectsActivityInitDacSeekBarOnStopTrackingTouchClosure1x1(progress)
                        )
                    } else {
                        // For devices other than RITA, REVO and SOVA, the DAC is folded into
                        // mEqData before the coroutine starts and before the global EQ value is
                        // stored.
                        mEqData = SoundEffectHelper.eqChangeDac(mEqData, dacOffset)
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = CustomizeEffectsActivityInitDacSeekBarOnStopTrackingTouchClosure1x2(this@CustomizeEffectsActivity)
                        )
                        mAppGlobalVM.soundEffectEqData.set(mEqData)
                    }
                    // Redraws the curve with the new dacOffset on both paths.
                    updateCurve()
                }
            })
        }
    }

    //解析 EQ 数据
    fun parseEQData(): ArrayList<FreqGainQBean> {
        // Reads the global EQ string rather than mEqData. It makes floor(size / 3) triples, capped
        // at the device's point count. For example, "3 100 0.7 -2 1000 1.0 5" has 7 tokens, giving
        // 2 triples and 1 leftover token.
        val eqData = mAppGlobalVM.soundEffectEqData.get()
        val rawEqData = eqData.split(" ")
        var status = 1
        val eqDataArrayList = ArrayList<FreqGainQBean>()
        // An empty string splits into one empty token, so arraySize is 0 and no rows are made.
        val arraySize = rawEqData.size / 3
        val pointNum = if (arraySize > DeviceInfoHelper.getEqPointNum()) DeviceInfoHelper.getEqPointNum() else arraySize
        // Grows the arrays so every index below pointNum fits, and leaves existing entries in
        // place.
        simulatedFreqs = simulatedFreqs.copyOf(maxOf(simulatedFreqs.size, pointNum))
        simulatedGains = simulatedGains.copyOf(maxOf(simulatedGains.size, pointNum))
        simulatedQs = simulatedQs.copyOf(maxOf(simulatedQs.size, pointNum))

        for (i in 0 until pointNum) {
            val param = i * 3
            // A token that is not numeric throws NumberFormatException here and ends the parse.
            val gain = rawEqData[param].toDouble().convertDoubleToIntIfPossible()
            var freq = rawEqData[1 + param].toInt()
            // Frequencies below 20 are raised to 20, so 10 becomes 20. The else branch parses the
            // same token again.
            if (freq < 20)
                freq = 20//修正频率数值
            else freq = rawEqData[1 + param].toInt()
            // Q is converted with argument 2 on REVO, RITA and TTGK protocol devices and with 1
            // otherwise, which is the same choice the Q dialog makes.
            if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA()|| DeviceInfoHelper.isTTGKProtocolDevice()) status = 2
            val qFactor = rawEqData[1 + 1 + param].toDouble().convertDoubleToIntIfPossible(status)

            eqDataArrayList.add(
                FreqGainQBean(
                    freq = freq,
                    gain = gain,
                    q = qFactor
                )
            )

            simulatedFreqs[i] = freq.toFloat()
            simulatedGains[i] = gain.toFloat()
            simulatedQs[i] = qFactor.toFloat()
        }

        // 处理最后的DAC值
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            // A single leftover token is read as the DAC, and a token that fails to parse gives 0.
            // In the 7-token example above, dacOffset becomes 5.
            if (rawEqData.size % 3 == 1) { // 如果有不满3组的数据
                dacOffset = try {
                    rawEqData.last().toInt()
                } catch (e: Exception) {
                    0
                }
            } else {
                dacOffset = 0
            }
            // When gain protection is disabled, the stored custom DAC replaces the parsed value.
            if (!CacheUtil.isGainProtectionEnable()) dacOffset = StarGate2Command.getCustomEffectDac() // 保护增益！
            mDatabind.dacSeekbarView.setDACValue(dacOffset)
        }

        // Trims the arrays to the triple count. When no triple was parsed, the arrays keep their
        // previous length.
        if (arraySize > 0) {
            // 按数据组数截取点位数组
            simulatedFreqs = simulatedFreqs.copyOf(arraySize)
            simulatedGains = simulatedGains.copyOf(arraySize)
            simulatedQs = simulatedQs.copyOf(arraySize)
        }

        return eqDataArrayList
    }

    /**
     * 初始化Toolbar
     */
    private fun initToolBar() {
        // Closing goes through the overridden finish, so the result extra is set.
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.earphone_eq_customize)) { finish() }
    }

    //初始化频率，增益和Q列表
    private fun initFreqGainQList() {
        //RecyclerView
        mDatabind.srvFreqGainQ.init(LinearLayoutManager(this), mFreqGainQAdapter)
        mDatabind.srvFreqGainQ.addItemDecoration(VerticalDividerDecoration()) //分割线
        //点击事件
        mFreqGainQAdapter.addChildClickViewIds(R.id.ll_freq, R.id.ll_gain, R.id.ll_q)
        // position indexes adapter.data, and the dialog writes back to that same row.
        mFreqGainQAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_freq -> {
                    // Frequency cannot be edited on ECHO devices.
                    if (!DeviceInfoHelper.isECHO()) showValueSetDialog(
                        position,
                        StringUtils.getString(R.string.frequency_setting),
                        StringUtils.getString(mFreqRangTip),
                        "Hz",
                        mFreqGainQAdapter.data[position].freq.toString(),
                        mMinFreq,
                        mMaxFreq,
                        InputType.TYPE_CLASS_NUMBER
                    )
                }

                R.id.ll_gain -> {
                    showValueSetDialog(
                        position,
                        StringUtils.getString(R.string.gain_setting),
                        StringUtils.getString(mGainRangTip),
                        "dB",
                        mFreqGainQAdapter.data[position].gain.toString(),
                        mMinGain,
                        mMaxGain,
                        InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    )
                }

                R.id.ll_q -> {
                    // ECHO devices use a Q range of 0 to 15 with their own tip. Other devices use
                    // the fields that initRang set.
                    val qTip = if (DeviceInfoHelper.isECHO()) StringUtils.getString(
                        R.string.ttgk_echo_q_rang
                    ) else StringUtils.getString(mQRangTip)
                    val minQ = if (DeviceInfoHelper.isECHO()) 0 else mMinQ
                    val miaxQ = if (DeviceInfoHelper.isECHO()) 15 else mMaxQ
                    showValueSetDialog(
                        position,
                        StringUtils.getString(R.string.Q_setting),
                        qTip,
                        "",
                        mFreqGainQAdapter.data[position].q.toString(),
                        minQ,
                        miaxQ,
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                    )
                }
            }
        }

        //解析EQ数据并刷新列表
        val freqGainQList = parseEQData()
        mFreqGainQAdapter.setList(freqGainQList)
        // The original snapshot on the next line is taken after the list is filled, so it matches
        // what convertEQData will produce if nothing changes.
        updateHeight(freqGainQList.size)

        //记录初始数据，用于判断数据是否改变
        mOriginalEqData = convertEQData()

    }

    //平衡高度和cardview
    private fun updateHeight(listSize: Int) {
        // Skipped for TTGK protocol devices. With 15 or fewer rows the card wraps its content.
        // With 16 or more it takes MATCH_CONSTRAINT, so its height comes from its constraints.
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            return
        }
        val layoutParams = mDatabind.cvSrv.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            height = if (listSize <= 15) {
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
        }
        mDatabind.cvSrv.layoutParams = layoutParams
    }

    /**
     * 显示值设置对话框
     */
    private fun showValueSetDialog(
        position: Int,
        title: String,
        tip: String,
        unit: String,
        defaultValue: String,
        minValue: Number,
        maxValue: Number,
        inputType: Int
    ) {
        // The dialog is shown first and then configured through the chained setters.
        val freqGainQSettingDialog = FreqGainQSettingDialog(this)
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(freqGainQSettingDialog)
            .show()
        freqGainQSettingDialog.setTitle(title)
            .setTip(tip)
            .setUnit(unit)
            .setDefaultValue(defaultValue)
            .setRangeValue(minValue, maxValue)
            .setValueInputType(inputType)
            .setOnConfirmClickListener {
                // The unit string picks the field: "Hz" is frequency, "dB" is gain, and an empty
                // string is Q. Each confirmed value is written to the adapter row and the
                // simulated array at the same index, so the list and the curve stay in step.
                if (unit == "Hz") {
                    mFreqGainQAdapter.data[position].freq = it.toInt()
                    simulatedFreqs[position] = it.toFloat()
                } else if (unit == "dB") {
                    mFreqGainQAdapter.data[position].gain = it.toDouble().convertDoubleToIntIfPossible()
                    simulatedGains[position] = it.toFloat()
                } else if (unit == "") {
                    var dec = 1
                    if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA() || DeviceInfoHelper.isTTGKProtocolDevice()) dec = 2
                    mFreqGainQAdapter.data[position].q = it.toDouble().convertDoubleToIntIfPossible(dec)
                    simulatedQs[position] = it.toFloat()
                }
                // Refreshes only the edited row, then redraws the curve from the updated arrays.
                mFreqGainQAdapter.notifyItemChanged(position)
                updateCurve()
            }
    }

    /**
     * 初始化图表
     */
    private fun initEffectLineChart() {
        // Passes 1000 to generateFrequencyPoints over the range 20 to 20000 Hz, then passes the
        // points, the three arrays, dacOffset and a 96000 Hz sample rate to
        // calculateCombinedAmplitude.
        val frequencyStep = 1000 //频率步长 n等分
        val frequencyMin = 20f //最低频率
        val frequencyMax = 20000f //最大频率

        // 2. 生成频率点位数组 (0 到 n)
        val frequencyPoints =
            CustomizeEffectHelper.generateFrequencyPoints(frequencyMin, frequencyMax, frequencyStep)

        // 3. 计算组合幅度
        val sampleRate = 96000 // 采样率（Hz）

        // 4. 使用初始数据更新图表
        val combinedAmplitude =
            CustomizeEffectHelper.calculateCombinedAmplitude(
                frequencyPoints,
                simulatedFreqs, simulatedGains, simulatedQs, dacOffset, sampleRate
            )
        mDatabind.TTGKCustomLineChartView.updateWithCombinedCurve(
            frequencyPoints,
            combinedAmplitude
        )
    }

    /**
     * Uses the same parameters as initEffectLineChart, and is called after every edit, DAC change
     * or list replacement.
     */
    private fun updateCurve() {
        // 更新组合响应曲线
        val frequencyScale = 1000
        val freqMin = 20f
        val freqMax = 20000f

        // 2. 生成频率点位数组 (0 到 n)
        val freqPoints =
            CustomizeEffectHelper.generateFrequencyPoints(freqMin, freqMax, frequencyScale)

        // 3. 计算组合幅度
        val sampleRate = 96000 // 采样率（Hz）
        val amplitudes = CustomizeEffectHelper.calculateCombinedAmplitude(
            freqPoints,
            simulatedFreqs,
            simulatedGains,
            simulatedQs,
            dacOffset,
            sampleRate
        )

        // 4. 更新图表
        mDatabind.TTGKCustomLineChartView.updateWithCombinedCurve(freqPoints, amplitudes)
    }

    //将Adapter数据转换成EQ文件
    internal fun convertEQData(): String {
        // Writes "gain freq q " for each row and raises frequencies below 20 to 20. On TTGK
        // protocol devices it appends dacOffset, then drops one trailing space. For example, the
        // row (3, 10, 0.7) gives "3 20 0.7", and on TTGK with a DAC of -2 it gives "3 20 0.7 -2".
        val sb = StringBuilder()
        for (eqGain in mFreqGainQAdapter.data) {
            sb.apply {
                append("${eqGain.gain} ")
                append("${if (eqGain.freq >= 20) eqGain.freq else 20} ")
                append("${eqGain.q} ") // q值
            }
        }
        if (DeviceInfoHelper.isTTGKProtocolDevice()) sb.append(dacOffset)
        var eqData = sb.toString()
        // Without TTGK, the loop leaves a trailing space. An empty adapter gives an empty string.
        if (eqData.endsWith(" ")) {
            eqData = eqData.substring(0, eqData.length - 1)
        }
        return eqData
    }

    /**
     * 设置音效
     */
    private fun setSoundEffects(eqData: String, typeCQGain: Array<String>, isDacChange: Boolean = false) {
        // 记录耳机音效配置被修改过
        mIsRetrieveAgainEqData = true
        // The flag is set before the launch. This coroutine runs in a new scope that is not tied
        // to the activity lifecycle, so it is not cancelled when the activity is destroyed.
        job = CoroutineScope(Dispatchers.IO).launch(
            block = CustomizeEffectsActivitySetSoundEffectsClosure(typeCQGain, isDacChange, this, eqData)
        )
    }

    /**
     *  注册观察者
     */
    override fun createObserver() {
        super.createObserver()
        // Dismisses the loading view in both the success and error branches.
        mRequestSoundEffectsVM.insertMyEqList.observe(this) { resultState ->
            parseState(resultState, {
                dismissLoading()
                CustomToast.show("${StringUtils.getString(R.string.contribute_settings)} ${StringUtils.getString(R.string.success)}")
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
        // Raw device replies are handed to the shared parser while the activity is observing.
        mAppGlobalVM.deviceReviceData.observeInActivity(this) {
            //解析耳机设备返回数据
            CommandProcessingCenter.bluetoothEarphoneParse(it)
        }
        // Replaces the list and rebuilds all three arrays from the beans, so the array length
        // matches the new row count.
        mAppGlobalVM.echoFreqGainQList.observeInActivity(this) {
            this.mFreqGainQAdapter.setList(it)
            updateHeight(it.size)
            simulatedFreqs = it.map { bean -> bean.freq.toFloat() }.toFloatArray()
            simulatedGains = it.map { bean -> bean.gain.toFloat() }.toFloatArray()
            simulatedQs = it.map { bean -> bean.q.toFloat() }.toFloatArray()
            updateCurve()
        }
        mAppGlobalVM.echoCustomEffectSaveState.observeInActivity(this) {
            dismissLoading()
            CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        }
        // Dismisses loading. When the value is true, it starts a background coroutine and shows a
        // success message; otherwise it shows a failure message.
        mAppGlobalVM.eqDataSetCallback.observeInActivity(this) {
            dismissLoading()
            if (it) {
                CoroutineScope(Dispatchers.IO).launch(
                    block = CustomizeEffectsActivityCreateObserverClosure5x1(this@CustomizeEffectsActivity)
                )
                CustomToast.show(StringUtils.getString(R.string.successfully_saved))
            } else {
                CustomToast.show(StringUtils.getString(R.string.save_fail))
            }
        }
        mAppGlobalVM.earphoneEqDataIirStr.observeInActivity(this) {
            val deviceBean = mAppGlobalVM.deviceInfo.value
            val isMino = deviceBean?.deviceBaseInfo?.abbreviation.toString().contains("MINO")
            // Must come before parseEQData, which reads the global value rather than the observed
            // one.
            mAppGlobalVM.soundEffectEqData.set(it.eqData)
            val parseEQData = parseEQData()
            mFreqGainQAdapter.setList(parseEQData)
            updateHeight(parseEQData.size)
        }
        // Moves the DAC bar to the reported value, converted to Int.
        mAppGlobalVM.dacValueCallback.observeInActivity(this) {
            mDatabind.dacSeekbarView.setDACValue(it.toInt())
        }
    }

    /**
     * 更新音效数据
     */
    internal fun updateEqData(eqData: String) {
        // 更新音效数据
        val deviceBean = mAppGlobalVM.deviceInfo.value
        // Saves the string under the product abbreviation with id "-1", the custom effect type and
        // an empty name. It then resets the global effect state to that same custom entry.
        mProductEQDataDao.updateEffectDataByProductName(
            deviceBean?.deviceBaseInfo?.abbreviation.toString(),
            "-1",
            EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
            "",
            eqData
        )
        // 更新状态变量显示当前音效
        val effectName =
            StringUtils.getString(R.string.current_eq) + ":" + EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName
        // 初始化音效信息数据
        mAppGlobalVM.soundEffectId.set("-1")
        mAppGlobalVM.soundEffectType.set(EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        mAppGlobalVM.soundEffectName.set("")
        // 更新
        mAppGlobalVM.currenEffect.postValue(effectName)
    }

    /**
     * 频率，增益和Q范围
     * 蓝牙耳机范围
     */
    private fun changeBluetoothHeadsetRang() {
        // Bluetooth headset ranges: 20 to 20000 Hz and gain -11 to 12. REVO and RITA get a Q
        // minimum of 0.01 with their own tip; other headsets get 0.1. The Q maximum is 10.
        mFreqRangTip = R.string.ttgk_freq_rang
        mGainRangTip = R.string.mino_gain_rang
        mQRangTip = R.string.mino_q_rang

        if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA())  mQRangTip = R.string.rita_q_rang

        mMinFreq = 20
        mMaxFreq = 20000

        mMinGain = -11
        mMaxGain = 12
        mMinQ = 0.1
        if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isRITA()) mMinQ = 0.01

        mMaxQ = 10
    }

    /**
     * 频率，增益和Q范围
     * stargate2范围
     */
    private fun changeStargate2Rang() {
        // TTGK protocol ranges: 20 to 20000 Hz, gain -10 to 10, Q 0.1 to 5.
        mFreqRangTip = R.string.ttgk_freq_rang
        mGainRangTip = R.string.ttgk_gain_rang
        mQRangTip = R.string.ttgk_q_rang

        mMinFreq = 20
        mMaxFreq = 20000

        mMinGain = -10
        mMaxGain = 10

        mMinQ = 0.1
        mMaxQ = 5
    }

    /**
     * 频率，增益和Q范围
     */
    private fun initRang() {
        /** 蓝牙耳机 频率，增益和Q范围 */
        if (DeviceInfoHelper.isBluetoothHeadset()) {
            // Checked first and then returns, so a device that matches both checks gets the
            // Bluetooth headset ranges.
            changeBluetoothHeadsetRang()
            return
        }

        /** STARGATE 2 频率，增益和Q范围 */
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            changeStargate2Rang()
        }
    }

    /**
     * 返回时回传EQ是否被修改过
     */
    override fun finish() {
        // Every exit that calls this finish reports RESULT_OK together with whether settings were
        // sent.
        val intent: Intent = Intent()
        intent.putExtra("RETRIEVE_AGAIN_EQ_DATA", mIsRetrieveAgainEqData)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    private fun isChangeEQData(): Boolean {
        //从游戏EQ跳转 直接接收
        if (mAppGlobalVM.soundEffectType.get() == EffectType.GAME_SOUND_EFFECTS.effectName) {
            return true
        }
        //STARGATE 2 对比时需要去掉末尾的 DAC
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            // Drops the last token, the DAC, before comparing. So "3 100 0.7 -2" and "3 100 0.7 0"
            // count as unchanged.
            return mOriginalEqData.split(" ").dropLast(1) != mEqData.split(" ").dropLast(1)
        }
        return mEqData != mOriginalEqData
    }

    // 保存成功提示
    internal fun savedSuccessfully() {
        dismissLoading()
        CustomToast.show(StringUtils.getString(R.string.successfully_saved))
    }

    /**
     * Set as the binding's click handler in initView.
     */
    inner class ProxyClick {
        fun effectCommunity() {
            EffectsCommunityActivity.startToMy(this@CustomizeEffectsActivity)
        }

        fun effectSubmit() {
            // Submitting requires login. Otherwise a tip dialog offers the login screen.
            if (CacheUtil.isLogin()) {
                val submitEffectConfigurationDialog =
                    SubmitEffectConfigurationDialog(this@CustomizeEffectsActivity)
                XPopup.Builder(this@CustomizeEffectsActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(submitEffectConfigurationDialog)
                    .show()
                submitEffectConfigurationDialog.setConfirmClickListener(
                    CustomizeEffectsActivityProxyClickEffectSubmitClosure(this@CustomizeEffectsActivity)
                )
            } else {
                DialogHelper.showTipDialog(
                    StringUtils.getString(R.string.insert_my_eq),
                    StringUtils.getString(R.string.get_my_eq_node)
                ) { LoginRegisterActivity.start(this@CustomizeEffectsActivity) }
            }
        }

        /**
         * Order: connect if the device is not a Bluetooth headset, show loading, and then choose a
         * path. ECHO launches a coroutine with no change check. MINO rebuilds the string and
         * checks it before launching. All others set eqNumberIndex to 20, rebuild and check the
         * string, then branch to RITA, REVO or the general command path.
         */
        fun effectUse() {
            //非蓝牙耳机时连接设备
            if (!DeviceInfoHelper.isBluetoothHeadset()) {
                DeviceCommunicateHelper.getInstance().connect()
            }
            //耳机-自定义EQ-使用按钮点击事件
            showLoading(StringUtils.getString(R.string.eq_in_use))
            //使用设置
            if (DeviceInfoHelper.isECHO()) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = CustomizeEffectsActivityProxyClickEffectUseClosure(this@CustomizeEffectsActivity)
                )
                return
            }

            //判断是否为MINO系列
            if (DeviceInfoHelper.isMinoSeries()) {
                // 数据拼装，界面数据 + dac = eq数据
                mEqData = convertEQData()
                // An unchanged MINO setting only closes the loading view and shows success.
                if (!isChangeEQData()) {
                    savedSuccessfully()
                    return
                }

                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = CustomizeEffectsActivityProxyClickEffectUseClosure2(this@CustomizeEffectsActivity)
                )
                return
            }

            mAppGlobalVM.eqNumberIndex.set(20)
            // 数据拼装，界面数据 + dac = eq数据
            mEqData = convertEQData()
            // 判断音效数据是否被修改
            if (!isChangeEQData()) {
                savedSuccessfully()
                return
            }

            // 保存自定义的音效
            if (DeviceInfoHelper.isRITA()) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = CustomizeEffectsActivityProxyClickEffectUseClosure3(this@CustomizeEffectsActivity)
                )
                return
            }

            //REVO
            if (DeviceInfoHelper.isREVO()) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = CustomizeEffectsActivityProxyClickEffectUseClosure4(this@CustomizeEffectsActivity)
                )
                return
            }

            // 判断音效数据是否被修改
            if (!isChangeEQData()) {
                savedSuccessfully()
                return
            }

            // Builds the device command from mEqData and dacOffset, then sends it through
            // setSoundEffects, which also marks the EQ as retrieved again.
            setSoundEffects(
                mEqData,
                CommandProcessingCenter.getTypeCQGain(DeviceInfoHelper.getDeviceName(), mEqData, true, dacOffset)
            )

        }

    }

    companion object {

        /**
         * Opens this screen from the given activity through ActivityJumpUtil.
         */
        @JvmStatic
        fun start(
            activity: Activity,
        ) {
            val intent = Intent(activity, CustomizeEffectsActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

}

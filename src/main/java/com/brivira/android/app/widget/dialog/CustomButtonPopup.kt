/*
 * Bottom popup for assigning an earphone button action: a linkage wheel picks a position and then
 * an operation, and each pick is written straight into the ButtonInfoBean passed in, so the
 * caller's object changes in place. On confirm, the chosen texts become a device-specific value by
 * looking up their indices in string arrays that differ for Mino series, ECHO and REVO devices.
 * The same bean then goes to the OnSelectedListener. With no listener set, confirm only dismisses
 * and the bean is not converted.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.brivira.android.R
import com.brivira.android.app.widget.linkagewheellayout.CustomLinkageWheelLayout
import com.brivira.android.data.ButtonInfoBean
import com.brivira.android.device.deviceInfo.DeviceInfoHelper

class CustomButtonPopup(context: Context, buttonInfo: ButtonInfoBean) : BottomPopupView(context) {

    /**
     * Same object as the constructor argument, not a copy, so every edit below lands on the
     * caller's bean.
     */
    lateinit var buttonInfoBean: ButtonInfoBean

    /**
     * Position and operation texts as they were at construction; they become the wheel defaults
     * and the starting values of the bean.
     */
    private var firstContent = ""
    private var secondContent = ""

    private var listener: OnSelectedListener? = null
    private var linkageWheelLayout: CustomLinkageWheelLayout? = null

    init {
        firstContent = buttonInfo.earphonePosition
        secondContent = buttonInfo.earphoneOperation
        buttonInfoBean = buttonInfo;
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_button
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)

        linkageWheelLayout = findViewById(R.id.wheel_picker_custom_button)
        linkageWheelLayout?.setDefaultValue(firstContent, secondContent, "")
        buttonInfoBean.earphonePosition = firstContent
        buttonInfoBean.earphoneOperation = secondContent

        // 任一项为关闭功能时，部位和动作都设为关闭功能
        if (firstContent.equals(StringUtils.getString(R.string.turn_off_function)) || secondContent.equals(
                StringUtils.getString(
                    R.string.turn_off_function
                )
            )
        ) {
            buttonInfoBean.earphonePosition = StringUtils.getString(R.string.turn_off_function)
            buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
        }

        linkageWheelLayout?.setData(CustomButtonLikeProvider())
        // Each wheel change overwrites both texts with the toString of the first and second level;
        // the third level is ignored.
        linkageWheelLayout?.setOnLinkageSelectedListener(object : OnLinkageSelectedListener {
            override fun onLinkageSelected(first: Any?, second: Any?, third: Any?) {
                buttonInfoBean.earphonePosition = first.toString()
                buttonInfoBean.earphoneOperation = second.toString()
            }
        })

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            listener?.let {
                if (DeviceInfoHelper.isMinoSeries()) {
                    // Mino: value is the position index followed by the operation index with no
                    // separator, so indices 2 and 1 give "21". It is built before the zero checks,
                    // so a 0 index still appears in value while only the texts switch to turn-off.
                    val earphonePosition = StringUtils.getStringArray(R.array.earphone_position_array)
                        .indexOf(buttonInfoBean.earphonePosition)
                    val earphoneOperation = StringUtils.getStringArray(R.array.earphone_operation_array)
                        .indexOf(buttonInfoBean.earphoneOperation)
                    buttonInfoBean.value = earphonePosition.toString() + earphoneOperation.toString()
                    if (earphonePosition == 0) {
                        buttonInfoBean.earphonePosition = ""
                        buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
                    }
                    if (earphoneOperation == 0) {
                        buttonInfoBean.earphonePosition = ""
                        buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
                    }
                } else if (DeviceInfoHelper.isECHO()) {
                    // 统一转换成对应协议
                    val earphonePosition = StringUtils.getStringArray(R.array.echo_earphone_position_array)
                        .indexOf(buttonInfoBean.earphonePosition).toString()
                    // ECHO: position becomes "0" plus its index, and operation becomes "0" plus
                    // its index except for the two-second press. Position index 1 with operation
                    // index 2 gives "01 02"; position index 1 with the two-second press gives "01
                    // 12".
                    var earphoneOperation: String
                    if (buttonInfoBean.earphoneOperation.equals(
                            StringUtils.getString(
                                R.string.press_two_seconds
                            )
                        )
                    ) {
                        earphoneOperation =
                            12.toString()   // 长按两秒对应的值 0x0c
                    } else {
                        earphoneOperation =
                            "0" + StringUtils.getStringArray(R.array.echo_earphone_operation_array)
                                .indexOf(buttonInfoBean.earphoneOperation).toString()
                    }
                    buttonInfoBean.value =
                        "0$earphonePosition $earphoneOperation"

                    // These checks run after value is set, so value keeps the converted codes
                    // while only the display texts change.
                    if (earphonePosition.toInt() == 3/*关闭功能*/) {
                        buttonInfoBean.earphonePosition = ""
                        buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
                    }
                    if (earphoneOperation == "04"/*关闭*/) {
                        buttonInfoBean.earphonePosition = ""
                        buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
                    }
                } else if (DeviceInfoHelper.isREVO()) {
                    // 统一转换成对应协议
                    val earphonePosition = StringUtils.getStringArray(R.array.revo_earphone_position_array)
                        .indexOf(buttonInfoBean.earphonePosition).toString()

                    // REVO: each index gets a leading "0" and the two are joined by a space, so
                    // indices 2 and 3 give "02 03".
                    val earphoneOperation =
                        StringUtils.getStringArray(R.array.revo_earphone_operation_array2)
                            .indexOf(buttonInfoBean.earphoneOperation).toString()

                    buttonInfoBean.value =
                        "0$earphonePosition 0$earphoneOperation"

                    // Unlike the other branches, a 0 index here also resets value to "00 00", so
                    // either half being 0 clears both.
                    if (earphonePosition.toInt() == 0) {
                        buttonInfoBean.earphonePosition = ""
                        buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
                        buttonInfoBean.value = "00 00"
                    }
                    if (earphoneOperation.toInt() == 0) {
                        buttonInfoBean.earphonePosition = ""
                        buttonInfoBean.earphoneOperation = StringUtils.getString(R.string.turn_off_function)
                        buttonInfoBean.value = "00 00"
                    }
                }

                // For a device matching none of the branches, the bean arrives with the wheel
                // texts and its value untouched.
                listener?.onSelected(buttonInfoBean)
            }
            dismiss()
        }

    }

    /**
     * Caps the popup at 30% of screen height, for example 600 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.3f).toInt()
    }

    override fun onBackPressed(): Boolean {
        // 拦截返回键
        return true
    }

    /**
     * Called once per confirm, and only when a listener is set, with the bean passed to the
     * constructor.
     */
    interface OnSelectedListener {
        fun onSelected(buttonInfo: ButtonInfoBean)
    }
}

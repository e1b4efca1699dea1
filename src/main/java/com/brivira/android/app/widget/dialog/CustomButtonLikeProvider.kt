/*
 * Supplies the wheelpicker library's linkage picker with two visible columns: earphone positions
 * and operations. Each column is read from string-array resources chosen by DeviceInfoHelper's
 * device-series checks. The operation column ignores the selected position, so every position
 * offers the same list. The find methods rebuild a list from resources and map a value back to its
 * index, falling back to 0 when the value is missing. The third column is hidden and always empty.
 */
package com.brivira.android.app.widget.dialog

import com.blankj.utilcode.util.StringUtils
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.brivira.android.R
import com.brivira.android.device.deviceInfo.DeviceInfoHelper

class CustomButtonLikeProvider : LinkageProvider {

    override fun provideFirstData(): List<String> {
        val list: List<String>
        // Mino devices and the fallback branch use the same position array. Only REVO or ECHO
        // devices switch to the echo array.
        if (DeviceInfoHelper.isMinoSeries()) {
            list = StringUtils.getStringArray(R.array.earphone_position_array2).toList()
        } else if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isECHO()) {
            list = StringUtils.getStringArray(R.array.echo_earphone_position_array).toList()
        } else {
            list = StringUtils.getStringArray(R.array.earphone_position_array2).toList()

        }
        return list
    }

    /**
     * firstIndex is unused, so changing the position never changes the operation list.
     */
    override fun linkageSecondData(firstIndex: Int): List<String> {
        val list: List<String>

        if (DeviceInfoHelper.isMinoSeries()) {
            list = StringUtils.getStringArray(R.array.earphone_operation_array2).toList()
        } else if (DeviceInfoHelper.isECHO()) {
            list =
                StringUtils.getStringArray(R.array.echo_earphone_operation_array).toList()
        } else if (DeviceInfoHelper.isREVO()) {
            list = StringUtils.getStringArray(R.array.revo_earphone_operation_array).toList()
        } else {
            list =
                StringUtils.getStringArray(R.array.earphone_operation_array2).toList()
        }

        return list
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<String> {
        // The empty list matches thirdLevelVisible returning false.
        return ArrayList()
    }

    override fun findFirstIndex(firstValue: Any): Int {
        // The list is rebuilt from resources on every call rather than cached. REVO or ECHO
        // devices select the echo array, and every other device selects the default one.
        var firstList: List<String> = StringUtils.getStringArray(R.array.earphone_position_array2).toList()
    if (DeviceInfoHelper.isREVO() || DeviceInfoHelper.isECHO()) {
        firstList =
            StringUtils.getStringArray(R.array.echo_earphone_position_array).toList()
    }

    // indexOf takes Any. A value that is not an equal String, such as null or an Int, yields -1,
    // so the first entry is selected.
    val firstindex = firstList.indexOf(firstValue)
        if (firstindex >= 0) return firstindex
        return 0
    }

    override fun findSecondIndex(
        firstIndex: Int,
        secondValue: Any
    ): Int {
        var secondList: List<String> =
            StringUtils.getStringArray(R.array.earphone_operation_array2).toList()


        // Mino is not checked here, so a Mino device that is neither ECHO nor REVO keeps the
        // default operation array.
        if (DeviceInfoHelper.isECHO()) {
            secondList =
                StringUtils.getStringArray(R.array.echo_earphone_operation_array).toList()
        } else if (DeviceInfoHelper.isREVO()) {
            secondList =
                StringUtils.getStringArray(R.array.revo_earphone_operation_array).toList()
        }

        val secondindex = secondList.indexOf(secondValue)

        if (secondindex >= 0) return secondindex
        return 0
    }

    /**
     * Always 0 because the third column is hidden and has no entries.
     */
    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any): Int {
        return 0
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }

}

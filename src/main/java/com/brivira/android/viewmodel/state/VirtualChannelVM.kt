/*
 * Returns the eqData string stored on the given virtual channel type, unchanged.
 */
package com.brivira.android.viewmodel.state

import com.brivira.android.data.model.enums.VirtualChannelType
import com.brivira.lib_base.base.viewmodel.BaseViewModel

class VirtualChannelVM : BaseViewModel() {
    fun assemblyEQData(virtualChannelType: VirtualChannelType) : String {
        return virtualChannelType.eqData
    }

}

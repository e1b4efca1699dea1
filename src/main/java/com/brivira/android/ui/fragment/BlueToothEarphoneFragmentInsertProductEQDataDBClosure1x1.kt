/*
 * Builds a ProductEQDataDB row from the captured effect fields and the global device name, then
 * inserts it through the DAO. After the insert, it stores the new id in mAppGlobalVM and has the
 * fragment refresh its effect display from that same row. The steps run in order in one suspend
 * call, so the fragment update happens only after insert returns.
 */
package com.brivira.android.ui.fragment

import android.text.TextUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.ProductEQDataDB
import kotlinx.coroutines.CoroutineScope

internal class BlueToothEarphoneFragmentInsertProductEQDataDBClosure1x1(
    private val soundEffectUserName: String,
    private val soundEffectId: String,
    private val soundEffectType: String,
    private val soundEffectName: String,
    private val gameEffectDevice: Int,
    private val eqData: String,
    private val dao: ProductEQDataDao,
    private val fragment: BlueToothEarphoneFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every row gets the constants 0, "" and 0 in those positions, and the device name is
        // taken from mAppGlobalVM.deviceName through toString.
        val productEQData = ProductEQDataDB(
                0,
                mAppGlobalVM.deviceName.toString(),
                soundEffectId,
                soundEffectType,
                soundEffectName,
                if (TextUtils.isEmpty(soundEffectUserName)) "" else soundEffectUserName,
                gameEffectDevice,
                "",
                0,
                eqData
            )
            dao.insert(productEQData)
            mAppGlobalVM.soundEffectId.set(soundEffectId)
            // Passing the object built above means the fragment shows exactly the values just
            // inserted.
            fragment.updateEqName(productEQData)
    }
}

package com.brivira.android.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 的 Observer 实现类，
 * 它通过 Lambda 函数来处理 LiveData 发出的数据变化。
 *
 * @param T 表示 LiveData 持有的数据类型。
 * @property function 用于处理数据变化的 Lambda 函数。
 */
internal class CommunityMineFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two adapters wrapping the same function compare equal, and hashCode follows the function to
     * stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

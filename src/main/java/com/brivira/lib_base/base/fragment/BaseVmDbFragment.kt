/*
 * Builds a fragment whose binding is inflated in onCreateView and whose view model is fetched in
 * onViewCreated, both from its generic type arguments. onViewCreated runs initView, createObserver
 * and initData in that order. onResume then schedules lazyLoadData once for each created view,
 * after lazyLoadTime() milliseconds, on the view's lifecycle scope.
 */
package com.brivira.lib_base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.ext.getTypeClazz
import com.brivira.lib_base.ext.inflateBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment 基类 -- ViewModel + DataBinding，二者都由泛型反射创建
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    //是否第一次加载
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * 创建 LiveData 观察者，在 initView 之后调用
     */
    abstract fun createObserver()

    /**
     * 懒加载，第一次 onResume 后 lazyLoadTime() 毫秒执行一次
     */
    abstract fun lazyLoadData()

    abstract fun lazyLoadTime(): Long

    abstract fun showLoading(message: String, isCancel: Boolean = false)

    abstract fun dismissLoading()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = inflateBinding(1, inflater, container)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every new view, so a fragment whose view is recreated loads lazily again on its
        // next resume.
        isFirst = true
        // Uses the view's lifecycle rather than the fragment's, so the binding stops observing
        // when the view is destroyed even if the fragment instance survives.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this).get(getTypeClazz<VM>(0))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // The view lifecycle scope cancels the pending load if the view is destroyed before
            // the delay ends. With lazyLoadTime() of 300, lazyLoadData runs about 300 ms after the
            // first resume.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(lazyLoadTime())
                lazyLoadData()
            }
        }
    }
}

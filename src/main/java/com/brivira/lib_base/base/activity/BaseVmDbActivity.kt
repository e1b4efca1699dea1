/*
 * Builds an activity whose binding and view model are created from its own generic type arguments
 * before any subclass hook runs. onCreate then calls initView and createObserver in that order, so
 * both can use mViewModel and mDatabind.
 */
package com.brivira.lib_base.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.ext.getTypeClazz
import com.brivira.lib_base.ext.inflateBinding

/**
 * Activity 基类 -- ViewModel + DataBinding，二者都由泛型反射创建
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建 LiveData 观察者，在 initView 之后调用
     */
    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 1 picks DB and index 0 picks VM from the subclass's generic arguments; a null
        // parent inflates the layout without container layout params.
        mDatabind = inflateBinding(1, layoutInflater, null)
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        mViewModel = ViewModelProvider(this).get(getTypeClazz<VM>(0))
        initView(savedInstanceState)
        createObserver()
    }
}

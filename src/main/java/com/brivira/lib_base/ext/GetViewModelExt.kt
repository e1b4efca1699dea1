/*
 * Resolves a class's generic type arguments by reflection, so the base classes can create view
 * models and bindings without subclasses naming those classes.
 */
package com.brivira.lib_base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/**
 * 获取当前类泛型中第 index 个实际类型（ViewModel 或 Binding）
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.getTypeClazz(index: Int): Class<T> {
    // Walks up from the runtime class until a superclass declaration gives a concrete Class at
    // index. Example: for Home : BaseVmDbActivity<HomeVm, HomeBinding>, index 0 gives HomeVm; a
    // type variable at that index is skipped and the walk moves one level up.
    var clazz: Class<*> = javaClass
    while (true) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) (type.actualTypeArguments[index] as? Class<*>)?.let { return it as Class<T> }
        clazz = clazz.superclass
    }
}

/**
 * 反射调用泛型中 Binding 类的静态 inflate 方法创建 Binding
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB> Any.inflateBinding(index: Int, inflater: LayoutInflater, container: ViewGroup?): VB =
    getTypeClazz<VB>(index)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, false) as VB

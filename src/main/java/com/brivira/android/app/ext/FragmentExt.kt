/*
 * Reports whether a fragment is attached and still holds a view.
 */
package com.brivira.android.app.ext

import androidx.fragment.app.Fragment

fun Fragment.isViewAlive(): Boolean = isAdded && view != null

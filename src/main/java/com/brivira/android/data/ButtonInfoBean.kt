/*
 * Holds four mutable string fields, each with a default, so a no-argument constructor is
 * available.
 */
package com.brivira.android.data

data class ButtonInfoBean (var key: String = "",
                           var earphonePosition:String ="",
                           var earphoneOperation:String="",
                           var value:String = ""
)

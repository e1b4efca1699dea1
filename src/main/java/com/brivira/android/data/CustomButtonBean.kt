/*
 * Groups six ButtonInfoBean values with a Boolean flag that defaults to false; the generated
 * equals compares all seven properties, nested beans included.
 */
package com.brivira.android.data

data class CustomButtonBean(
    var previousButton: ButtonInfoBean,
    var playPauseButton: ButtonInfoBean,
    var nextButton: ButtonInfoBean,
    var voiceAddButton: ButtonInfoBean,
    var voiceReduceButton: ButtonInfoBean,
    var voiceAssistantButton: ButtonInfoBean,
    var repairFunction:Boolean = false
)

/*
 * Holds the feedback text and a picture-limit label for a feedback form.
 */
package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class SuggestionFeedbackVM : BaseViewModel() {

    var suggestContent : StringObservableField = StringObservableField()

    /**
     * Starts as the text "0/3".
     */
    var pictureNumLimit : StringObservableField = StringObservableField().apply {
        set("0/3")
    }
}

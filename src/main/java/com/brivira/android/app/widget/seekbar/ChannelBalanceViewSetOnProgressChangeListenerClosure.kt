/*
 * Adapts a ChannelBalanceView.OnProgressChangeListener to the OnBalanceChangeListener interface by
 * passing each balance change's value and side flag unchanged to the wrapped listener.
 */
package com.brivira.android.app.widget.seekbar

class ChannelBalanceViewSetOnProgressChangeListenerClosure :
    ChannelBalanceView.OnBalanceChangeListener {

    private val listener: ChannelBalanceView.OnProgressChangeListener

    internal constructor(listener: ChannelBalanceView.OnProgressChangeListener) {
        this.listener = listener
    }

    override fun onBalanceChanged(value: Float, isLeft: Boolean) {
        this.listener.onProgressChanged(value, isLeft)
    }
}
